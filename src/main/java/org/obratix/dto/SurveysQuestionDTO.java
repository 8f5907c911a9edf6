/*
 * Carries one question and its answer options for the survey and quiz holders, which both list it.
 * It is Serializable so that a SurveysDTO holding it can pass through intent extras, which means
 * each SurveysAnswerDTO in answersList must be Serializable as well.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One survey or quiz question: the survey id, title, index, type and answer options.
 */
public class SurveysQuestionDTO implements Serializable {
	
	private String surveyId;
	private String questionTitle;
	/**
	 * The index and the type are plain text; nothing here parses or orders them.
	 */
	private String questionIndex;
	private String questionType;
	private ArrayList<SurveysAnswerDTO> answersList;
	
	public String getSurveyId() {
		return surveyId;
	}
	public void setSurveyId(String surveyId) {
		this.surveyId = surveyId;
	}
	public String getQuestionTitle() {
		return questionTitle;
	}
	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}
	public String getQuestionIndex() {
		return questionIndex;
	}
	public void setQuestionIndex(String questionIndex) {
		this.questionIndex = questionIndex;
	}
	public String getQuestionType() {
		return questionType;
	}
	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}
	public ArrayList<SurveysAnswerDTO> getAnswersList() {
		return answersList;
	}
	public void setAnswersList(ArrayList<SurveysAnswerDTO> answersList) {
		this.answersList = answersList;
	}
}
