/*
 * Holds one user's profile as fields set through setters and read back through getters, with no
 * checks or conversion. The answered-questions list stores QuestionDTO entries, which are a
 * different type from the survey questions. Contact, birth-year and zip values are all text, so
 * nothing here validates their form.
 */
package org.obratix.dto;

import java.util.ArrayList;

/**
 * The user's profile and answered questions. The org, auth, group, app, device, version and
 * platform values are empty strings and have no setters.
 */
public class UsersDTO {
	
	private String firstName;
	private String lastName;
	private String gender;
	/**
	 * This is text, not a number, so comparing two years with compareTo only works while both have
	 * the same number of digits.
	 */
	private String yearOfBirth;
	private String email;
	private String zipCode;
	private String address;
	private String mobile;
	private String landLine;
	private String image;
	/**
	 * Stored as handed in, not copied, so changes the caller makes to the list later show through
	 * getQuestionsList.
	 */
	private ArrayList<QuestionDTO> questionsList;
	/**
	 * Because these start as empty strings and no code here reassigns them, their getters never
	 * return null, unlike the profile fields above, which stay null until their setters run.
	 */
	private String orgId = "";
	private String authId = "";
	private String groups = "";
	private String appId = "";
	private String deviceId = "";
	private String appVersion = "";
	private String appPlatform = "";
	
	public String getFirstName() {
		return firstName;
	}
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
	public String getGender() {
		return gender;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public String getYearOfBirth() {
		return yearOfBirth;
	}
	public void setYearOfBirth(String yearOfBirth) {
		this.yearOfBirth = yearOfBirth;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getLandLine() {
		return landLine;
	}
	public void setLandLine(String landLine) {
		this.landLine = landLine;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public ArrayList<QuestionDTO> getQuestionsList() {
		return questionsList;
	}
	public void setQuestionsList(ArrayList<QuestionDTO> questionsList) {
		this.questionsList = questionsList;
	}
	public String getOrgId() {
		return orgId;
	}
	public String getAuthId() {
		return authId;
	}
	public String getGroups() {
		return groups;
	}
	public String getAppId() {
		return appId;
	}
	public String getDeviceId() {
		return deviceId;
	}
	public String getAppVersion() {
		return appVersion;
	}
	public String getAppPlatform() {
		return appPlatform;
	}
}
