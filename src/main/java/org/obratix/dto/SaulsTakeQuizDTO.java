/*
 * Holds one quiz's data as plain fields that are set one by one and read back through matching
 * getters, with no checks or conversion. Its questions use the same SurveysQuestionDTO as surveys,
 * so a quiz and a survey share one question and answer shape. Unlike SurveysDTO it is not
 * Serializable, so it can't be the item a DetailsActivity reads from its extras.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * A quiz to take: its numeric id, texts, dates and times, thumbnail, media and questions.
 */
public class SaulsTakeQuizDTO {
	
	private int saulsId;
	private String description;
	private String title;
	private boolean hasQuiz;
	/**
	 * Dates and times are kept as text, and nothing here parses or checks their format.
	 */
	private String startDate;
	private String endDate;
	private String startTime;
	private String endTime;
	private String thumbnail;
	/**
	 * The setters keep the caller's list itself, not a copy, so later changes to that list show
	 * through here; until it is set, the getter returns null.
	 */
	private ArrayList<MediaDTO> mediaList;
	private ArrayList<SurveysQuestionDTO> questionsList;
	
	public int getSaulsId() {
		return saulsId;
	}
	public void setSaulsId(int saulsId) {
		this.saulsId = saulsId;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public boolean isHasQuiz() {
		return hasQuiz;
	}
	public void setHasQuiz(boolean hasQuiz) {
		this.hasQuiz = hasQuiz;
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
	public ArrayList<SurveysQuestionDTO> getQuestionsList() {
		return questionsList;
	}
	public void setQuestionsList(ArrayList<SurveysQuestionDTO> questionsList) {
		this.questionsList = questionsList;
	}
}
