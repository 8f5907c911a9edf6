/*
 * Groups one question's id, text and type with its list of QuizAnswersDTO, whose entries carry the
 * correct and selected flags.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * The result of one quiz question: its id, text, type and the answers given.
 */
public class QuizResultsDTO {
	
	private String questionId;
	private String questionText;
	private String questionType;
	/**
	 * Null until setQuizAnswersList runs. The getter returns this list itself, so the caller
	 * shares it.
	 */
	private ArrayList<QuizAnswersDTO> quizAnswersList;
	
	public String getQuestionId() {
		return questionId;
	}
	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}
	public String getQuestionText() {
		return questionText;
	}
	public void setQuestionText(String questionText) {
		this.questionText = questionText;
	}
	public String getQuestionType() {
		return questionType;
	}
	public void setQuestionType(String questionType) {
		this.questionType = questionType;
	}
	public ArrayList<QuizAnswersDTO> getQuizAnswersList() {
		return quizAnswersList;
	}
	public void setQuizAnswersList(ArrayList<QuizAnswersDTO> quizAnswersList) {
		this.quizAnswersList = quizAnswersList;
	}
}
