/*
 * Carries one survey from the data source to the screens: SurveysDetailsActivity takes it from its
 * intent extras under survey_ticker_id and shows headerTitle, surveyTitle and surveyDescription,
 * the last one read as HTML. Being Serializable is what lets it travel as an extra. Serializing it
 * also writes both lists, so every MediaDTO and SurveysQuestionDTO in them must be Serializable
 * too, or the write fails with NotSerializableException. The getters and setters only store and
 * return values.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One survey: its dates and times as strings, texts, result visibility, prize draw (1 or 0),
 * thumbnail, media and questions. isSurveyed is the text "true" or "false".
 */
public class SurveysDTO implements Serializable {
	
	private String headerTitle;
	/**
	 * The survey id is text here, while SaulsTakeQuizDTO keeps its id as an int; nothing converts
	 * between them.
	 */
	private String surveyId;
	private String surveyDescription;
	private String surveyTitle;
	/**
	 * Held as text, so callers must compare strings, as in "true".equals(getIsSurveyed()); the
	 * default null equals neither value.
	 */
	private String isSurveyed;
	private String surveyStartDate;
	private String surveyEndDate;
	private String surveyStartTime;
	private String surveyEndTime;
	private boolean resultVisible;
	private String visibleMessage;
	private String thumbnail;
	/**
	 * Both lists are stored as handed in, not copied, and stay null until set, so readers must
	 * check for null before iterating.
	 */
	private ArrayList<MediaDTO> mediaList;
	/**
	 * This is a primitive int, so an unset survey reads 0, the same as a survey with no prize
	 * draw.
	 */
	private int surveyIsPrizeDraw;
	private String surveyPrizeDrawId;
	private ArrayList<SurveysQuestionDTO> questionsList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}
	public String getSurveyDescription() {
		return surveyDescription;
	}
	public void setSurveyDescription(String surveyDescription) {
		this.surveyDescription = surveyDescription;
	}
	public String getSurveyTitle() {
		return surveyTitle;
	}
	public void setSurveyTitle(String surveyTitle) {
		this.surveyTitle = surveyTitle;
	}
	public String getIsSurveyed() {
		return isSurveyed;
	}
	public void setIsSurveyed(String isSurveyed) {
		this.isSurveyed = isSurveyed;
	}
	public String getSurveyStartDate() {
		return surveyStartDate;
	}
	public void setSurveyStartDate(String surveyStartDate) {
		this.surveyStartDate = surveyStartDate;
	}
	public String getSurveyEndDate() {
		return surveyEndDate;
	}
	public void setSurveyEndDate(String surveyEndDate) {
		this.surveyEndDate = surveyEndDate;
	}
	public String getSurveyStartTime() {
		return surveyStartTime;
	}
	public void setSurveyStartTime(String surveyStartTime) {
		this.surveyStartTime = surveyStartTime;
	}
	public String getSurveyEndTime() {
		return surveyEndTime;
	}
	public void setSurveyEndTime(String surveyEndTime) {
		this.surveyEndTime = surveyEndTime;
	}
	public boolean isResultVisible() {
		return resultVisible;
	}
	public void setResultVisible(boolean resultVisible) {
		this.resultVisible = resultVisible;
	}
	public String getVisibleMessage() {
		return visibleMessage;
	}
	public void setVisibleMessage(String visibleMessage) {
		this.visibleMessage = visibleMessage;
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
	public int getSurveyIsPrizeDraw() {
		return surveyIsPrizeDraw;
	}
	public void setSurveyIsPrizeDraw(int surveyIsPrizeDraw) {
		this.surveyIsPrizeDraw = surveyIsPrizeDraw;
	}
	public String getSurveyPrizeDrawId() {
		return surveyPrizeDrawId;
	}
	public void setSurveyPrizeDrawId(String surveyPrizeDrawId) {
		this.surveyPrizeDrawId = surveyPrizeDrawId;
	}
	public ArrayList<SurveysQuestionDTO> getQuestionsList() {
		return questionsList;
	}
	public void setQuestionsList(ArrayList<SurveysQuestionDTO> questionsList) {
		this.questionsList = questionsList;
	}
}
