/*
 * Holds one item's texts and URLs, stored and returned as set, with no logic or checks.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * One tumblelog item: header, title, thumbnail and its media, each entry with an image or video
 * URL.
 */
public class TumbleDTO {
	
	private String headerTitle;
	private String title;
	private String videoUrl;
	private String imageUrl;
	private String thumbnail;
	/**
	 * The list holds the same type, so each media entry is itself a TumbleDTO whose videoUrl or
	 * imageUrl is read. Nothing here limits the nesting, and the list is null until set.
	 */
	private ArrayList<TumbleDTO> mediaList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVideoUrl() {
		return videoUrl;
	}
	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public ArrayList<TumbleDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<TumbleDTO> mediaList) {
		this.mediaList = mediaList;
	}
}
