/*
 * Holds one survey answer option: an index and title (empty by default) and a count in
 * optionSurveys, which stays 0 until set.
 */
package org.obratix.dto;

import java.io.Serializable;

public class SurveysAnswerDTO implements Serializable {
	
	private String answerIndex = "";
	private String answerTitle = "";
	private int optionSurveys;
	
	public String getAnswerIndex() {
		return answerIndex;
	}
	public void setAnswerIndex(String answerIndex) {
		this.answerIndex = answerIndex;
	}
	public String getAnswerTitle() {
		return answerTitle;
	}
	public void setAnswerTitle(String answerTitle) {
		this.answerTitle = answerTitle;
	}
	public int getOptionSurveys() {
		return optionSurveys;
	}
	public void setOptionSurveys(int optionSurveys) {
		this.optionSurveys = optionSurveys;
	}
}
