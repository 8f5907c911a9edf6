/*
 * Holds one answer option of a poll question: its index and title as strings (empty until set),
 * whether the user selected it, and its poll count. QuestionDTO keeps a list of these.
 */
package org.obratix.dto;

import java.io.Serializable;

public class AnswerDTO implements Serializable {
	
	private String answerIndex = "";
	private String answerTitle = "";
	private boolean isSelected;
	/**
	 * Defaults to 0 until setOptionPolls is called.
	 */
	private int optionPolls;
	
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
	public int getOptionPolls() {
		return optionPolls;
	}
	public void setOptionPolls(int optionPolls) {
		this.optionPolls = optionPolls;
	}
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * The setter is named setIsSelected while the getter is isSelected, so callers must use these
	 * exact names.
	 */
	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
}
