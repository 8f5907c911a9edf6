/*
 * Models one poll question: the poll id, the question index and title (all empty by default), a
 * poll count, and its answer options as AnswerDTO items.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionDTO implements Serializable {
	
	private String pollId = "";
	private String questionIndex = "";
	private String questionTitle = "";
	/**
	 * Starts at 0 and is changed only through setNumberOfPolls.
	 */
	private int numberOfPolls = 0;
	/**
	 * Created empty so callers can add answers straight away through getAnswersList.
	 * setAnswersList replaces the list, and passing null makes the getter return null.
	 */
	private ArrayList<AnswerDTO> answersList = new ArrayList<AnswerDTO>();
	
	public int getNumberOfPolls() {
		return numberOfPolls;
	}
	public void setNumberOfPolls(int numberOfPolls) {
		this.numberOfPolls = numberOfPolls;
	}
	public String getPollId() {
		return pollId;
	}
	public void setPollId(String pollId) {
		this.pollId = pollId;
	}
	public String getQuestionIndex() {
		return questionIndex;
	}
	public void setQuestionIndex(String questionIndex) {
		this.questionIndex = questionIndex;
	}
	public String getQuestionTitle() {
		return questionTitle;
	}
	public void setQuestionTitle(String questionTitle) {
		this.questionTitle = questionTitle;
	}
	public ArrayList<AnswerDTO> getAnswersList() {
		return answersList;
	}
	public void setAnswersList(ArrayList<AnswerDTO> answersList) {
		this.answersList = answersList;
	}
}
