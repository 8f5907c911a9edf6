/*
 * Holds one ballot, with every date and time kept as a separate string, so comparing or sorting
 * them needs the caller to join and parse them. The class itself does no checks. Being
 * Serializable, with a media list of Serializable MediaDTO objects, a ballot can be passed whole
 * in an Intent or Bundle. No serialVersionUID is declared, so the runtime derives one from the
 * class's members, and adding or renaming a field changes it.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One ballot as sent by the server: dates and times as strings, place, registration period,
 * description, visibility and media.
 */
public class BallotsDTO implements Serializable {
	
	/**
	 * Every String field stays null until its setter runs, because the class gives no defaults.
	 */
	private String headerTitle;
	private String ballotId;
	/**
	 * Date and time are held apart. A start instant needs startDate and startTime combined before
	 * parsing, in whatever format the server sends.
	 */
	private String startDate;
	private String startTime;
	private String endTime;
	private String endDate;
	private String location;
	private String ballotTitle;
	private String county;
	private String district;
	/**
	 * The registration window has its own date and time pairs, separate from the ballot's start
	 * and end, and nothing here checks that one precedes the other.
	 */
	private String registrationStartDate;
	private String registrationStartTime;
	private String registrationEndDate;
	private String registrationEndTime;
	private String ballotDescription;
	private String conventionName;
	private String visibleMessage;
	private String orgName;
	/**
	 * Defaults to false until setVisible is called, so a ballot built without it reads as not
	 * visible.
	 */
	private boolean visible;
	private String thumbnail;
	/**
	 * Null until set. getMediaList returns this list itself, not a copy.
	 */
	private ArrayList<MediaDTO> mediaList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getBallotId() {
		return ballotId;
	}
	public void setBallotId(String ballotId) {
		this.ballotId = ballotId;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getBallotTitle() {
		return ballotTitle;
	}
	public void setBallotTitle(String ballotTitle) {
		this.ballotTitle = ballotTitle;
	}
	public String getCounty() {
		return county;
	}
	public void setCounty(String county) {
		this.county = county;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getRegistrationStartDate() {
		return registrationStartDate;
	}
	public void setRegistrationStartDate(String registrationStartDate) {
		this.registrationStartDate = registrationStartDate;
	}
	public String getRegistrationStartTime() {
		return registrationStartTime;
	}
	public void setRegistrationStartTime(String registrationStartTime) {
		this.registrationStartTime = registrationStartTime;
	}
	public String getRegistrationEndDate() {
		return registrationEndDate;
	}
	public void setRegistrationEndDate(String registrationEndDate) {
		this.registrationEndDate = registrationEndDate;
	}
	public String getRegistrationEndTime() {
		return registrationEndTime;
	}
	public void setRegistrationEndTime(String registrationEndTime) {
		this.registrationEndTime = registrationEndTime;
	}
	public String getBallotDescription() {
		return ballotDescription;
	}
	public void setBallotDescription(String ballotDescription) {
		this.ballotDescription = ballotDescription;
	}
	public String getConventionName() {
		return conventionName;
	}
	public void setConventionName(String conventionName) {
		this.conventionName = conventionName;
	}
	public String getVisibleMessage() {
		return visibleMessage;
	}
	public void setVisibleMessage(String visibleMessage) {
		this.visibleMessage = visibleMessage;
	}
	public String getOrgName() {
		return orgName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public boolean isVisible() {
		return visible;
	}
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public ArrayList<MediaDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<MediaDTO> mediaList) {
		this.mediaList = mediaList;
	}
}
