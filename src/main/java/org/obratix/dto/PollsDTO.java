/*
 * Holds one poll, with its timings and texts as strings, plus two flags and lists of media and
 * questions. Being Serializable, it can be passed whole between screens. Each QuestionDTO in
 * questionsList is then serialized too, so that class has to be Serializable, or writing a poll
 * with questions throws NotSerializableException. Getters return the stored lists themselves.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One poll: its dates and times as strings, texts, result visibility, prize draw (1 or 0),
 * thumbnail, media and questions. isPolled is the text "true" or "false".
 */
public class PollsDTO implements Serializable {
	
	private String headerTitle;
	private String pollId;
	/**
	 * Start and end dates and times are four separate strings. The class checks none of them.
	 */
	private String pollStartDate;
	private String pollEndDate;
	private String pollStartTime;
	private String pollEndTime;
	private String pollTitle;
	private String pollDescription;
	/**
	 * Testing it as text, "true".equals(getIsPolled()) is false for null as well as for "false".
	 * Boolean.parseBoolean gives the same results and also ignores case.
	 */
	private String isPolled;
	/**
	 * A real boolean, unlike isPolled. It defaults to false until set.
	 */
	private boolean resultVisible;
	private String visibleMessage;
	private String thumbnail;
	/**
	 * Defaults to 0, meaning no draw, if setPollIsPrizeDraw never runs.
	 */
	private int pollIsPrizeDraw;
	private String pollPrizeDrawId;
	private ArrayList<MediaDTO> mediaList;
	/**
	 * Null until setQuestionsList runs.
	 */
	private ArrayList<QuestionDTO> questionsList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getPollId() {
		return pollId;
	}
	public void setPollId(String pollId) {
		this.pollId = pollId;
	}
	public String getPollStartDate() {
		return pollStartDate;
	}
	public void setPollStartDate(String pollStartDate) {
		this.pollStartDate = pollStartDate;
	}
	public String getPollEndDate() {
		return pollEndDate;
	}
	public void setPollEndDate(String pollEndDate) {
		this.pollEndDate = pollEndDate;
	}
	public String getPollStartTime() {
		return pollStartTime;
	}
	public void setPollStartTime(String pollStartTime) {
		this.pollStartTime = pollStartTime;
	}
	public String getPollEndTime() {
		return pollEndTime;
	}
	public void setPollEndTime(String pollEndTime) {
		this.pollEndTime = pollEndTime;
	}
	public String getPollTitle() {
		return pollTitle;
	}
	public void setPollTitle(String pollTitle) {
		this.pollTitle = pollTitle;
	}
	public String getPollDescription() {
		return pollDescription;
	}
	public void setPollDescription(String pollDescription) {
		this.pollDescription = pollDescription;
	}
	public String getIsPolled() {
		return isPolled;
	}
	public void setIsPolled(String isPolled) {
		this.isPolled = isPolled;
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
	public int getPollIsPrizeDraw() {
		return pollIsPrizeDraw;
	}
	public void setPollIsPrizeDraw(int pollIsPrizeDraw) {
		this.pollIsPrizeDraw = pollIsPrizeDraw;
	}
	public String getPollPrizeDrawId() {
		return pollPrizeDrawId;
	}
	public void setPollPrizeDrawId(String pollPrizeDrawId) {
		this.pollPrizeDrawId = pollPrizeDrawId;
	}
	public ArrayList<MediaDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<MediaDTO> mediaList) {
		this.mediaList = mediaList;
	}
	public ArrayList<QuestionDTO> getQuestionsList() {
		return questionsList;
	}
	public void setQuestionsList(ArrayList<QuestionDTO> questionsList) {
		this.questionsList = questionsList;
	}
}
