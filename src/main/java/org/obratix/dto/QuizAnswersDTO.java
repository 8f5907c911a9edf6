/*
 * Holds one answer of a quiz result with two flags. It isn't Serializable.
 */
package org.obratix.dto;

/**
 * One answer in a quiz result, with whether it is correct and whether the user chose it.
 */
public class QuizAnswersDTO {
	
	/**
	 * answerId is an int here, while the question id in QuizResultsDTO is a string.
	 */
	private int answerId;
	private String answerTitle;
	private String questiontype;
	/**
	 * Both flags default to false, so an answer whose setters never run reads as wrong and not
	 * chosen.
	 */
	private boolean isCorrectAnswer;
	private boolean isSelected;
	
	public int getAnswerId() {
		return answerId;
	}
	public void setAnswerId(int answerId) {
		this.answerId = answerId;
	}
	public String getAnswerTitle() {
		return answerTitle;
	}
	public void setAnswerTitle(String answerTitle) {
		this.answerTitle = answerTitle;
	}
	public String getQuestiontype() {
		return questiontype;
	}
	public void setQuestiontype(String questiontype) {
		this.questiontype = questiontype;
	}
	public boolean isCorrectAnswer() {
		return isCorrectAnswer;
	}
	public void setIsCorrectAnswer(boolean isCorrectAnswer) {
		this.isCorrectAnswer = isCorrectAnswer;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
