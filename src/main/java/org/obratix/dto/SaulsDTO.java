/*
 * Plain holder with setters and getters and no checks. Fields a given use leaves unset stay null,
 * or false for hasQuiz. Unlike the ballot or poll DTOs it is not Serializable, so it can't be put
 * whole into an Intent.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * One quiz summary or past quiz result: ids, title, dates and times, score, thumbnail and
 * media.
 */
public class SaulsDTO {
	
	private String saulsId;
	private String title;
	private String startDate;
	private String endDate;
	private String endTime;
	private String startTime;
	/**
	 * Defaults to false. The getter is named isHasQuiz, which bean-style tools read as a property
	 * called hasQuiz.
	 */
	private boolean hasQuiz;
	private String thumbnail;
	/**
	 * Null until set.
	 */
	private ArrayList<MediaDTO> mediaList;
	private String userId;
	/**
	 * Percentage is text, so "75" or "75.5" is stored as given and any math needs parsing first.
	 */
	private String percentage;
	
	public String getSaulsId() {
		return saulsId;
	}
	public void setSaulsId(String saulsId) {
		this.saulsId = saulsId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public boolean isHasQuiz() {
		return hasQuiz;
	}
	public void setHasQuiz(boolean hasQuiz) {
		this.hasQuiz = hasQuiz;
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
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String getPercentage() {
		return percentage;
	}
	public void setPercentage(String percentage) {
		this.percentage = percentage;
	}
}
