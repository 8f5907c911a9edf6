/*
 * Plain holder for an ad, filled by setters and read by getters with no checks. Unlike the DTOs
 * that implement Serializable, it can't be put whole into an Intent extra. Getters return the
 * stored lists themselves, so changes a caller makes show up in the ad.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * One ad: its slots, id, target, contact details, banner images and media. bannerImages
 * starts as an empty list, so an ad without a banner has no images rather than null.
 */
public class AdsDTO {
	
	private String adSlots;
	/**
	 * Stays 0 until setAdId is called.
	 */
	private int adId;
	private String targetUrl;
	private String adType;
	/**
	 * Coordinates are kept as text. A caller needing numbers must parse them, e.g. with
	 * Double.parseDouble, which throws on null or non-numeric text.
	 */
	private String latitude;
	private String longitude;
	private String phoneNumber;
	private String pdfUrl;
	private String address;
	/**
	 * The empty-list default holds only until setBannerImages is called. Passing null there makes
	 * getBannerImages return null.
	 */
	private ArrayList<String> bannerImages = new ArrayList<String>();
	/**
	 * Null until setMediaList is called, unlike bannerImages.
	 */
	private ArrayList<MediaDTO> mediaList;
	
	public String getAdSlots() {
		return adSlots;
	}
	public void setAdSlots(String adSlots) {
		this.adSlots = adSlots;
	}
	public int getAdId() {
		return adId;
	}
	public void setAdId(int adId) {
		this.adId = adId;
	}
	public String getTargetUrl() {
		return targetUrl;
	}
	public void setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}
	public String getAdType() {
		return adType;
	}
	public void setAdType(String adType) {
		this.adType = adType;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getPhoneNumber() {
		return phoneNumber;
	}
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	public String getPdfUrl() {
		return pdfUrl;
	}
	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public ArrayList<String> getBannerImages() {
		return bannerImages;
	}
	public void setBannerImages(ArrayList<String> bannerImages) {
		this.bannerImages = bannerImages;
	}
	public ArrayList<MediaDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<MediaDTO> mediaList) {
		this.mediaList = mediaList;
	}
}
