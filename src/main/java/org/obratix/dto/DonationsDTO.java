/*
 * Gathers a donation form's values as strings, with no validation or formatting of its own: each
 * setter stores its argument and each getter returns it. It is not Serializable, so it can't be
 * put whole into an Intent extra. Every field stays null until its setter runs.
 */
package org.obratix.dto;

/**
 * The donor, card and recurrence details of one donation, all kept as strings.
 */
public class DonationsDTO {
	
	private String keyCode;
	private String siteCode;
	private String firstName;
	private String lastName;
	private String address;
	private String city;
	/**
	 * A string keeps a leading zero, e.g. "02134", which an int would drop.
	 */
	private String postalCode;
	private String state;
	private String occupation;
	private String employer;
	private String emailId;
	/**
	 * Kept as text, so the amount stays exactly as entered, e.g. "10.50" stays "10.50", with no
	 * rounding or currency handling.
	 */
	private String amount;
	/**
	 * Month and year as strings keep leading zeros, e.g. "03" stays "03" where an int would give
	 * 3.
	 */
	private String cardMonth;
	private String cardYear;
	/**
	 * A card number as a string avoids overflow, since 16 digits exceed the int maximum of
	 * 2147483647. It also keeps the digits exactly as typed.
	 */
	private String cardNumber;
	/**
	 * The recurrence code and its expiry month and year are stored uninterpreted. Their values
	 * aren't defined or checked here.
	 */
	private String recurrFrequencyCode;
	private String recurrExpirationMonth;
	private String recurrExpirationYear;
	/**
	 * fromDate and toDate are plain strings. Neither their format nor their order is checked, so a
	 * toDate before fromDate is accepted.
	 */
	private String fromDate;
	private String toDate;
	
	public String getKeyCode() {
		return keyCode;
	}
	public void setKeyCode(String keyCode) {
		this.keyCode = keyCode;
	}
	public String getSiteCode() {
		return siteCode;
	}
	public void setSiteCode(String siteCode) {
		this.siteCode = siteCode;
	}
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
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getPostalCode() {
		return postalCode;
	}
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getOccupation() {
		return occupation;
	}
	public void setOccupation(String occupation) {
		this.occupation = occupation;
	}
	public String getEmployer() {
		return employer;
	}
	public void setEmployer(String employer) {
		this.employer = employer;
	}
	public String getEmailId() {
		return emailId;
	}
	public void setEmailId(String emailId) {
		this.emailId = emailId;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getCardMonth() {
		return cardMonth;
	}
	public void setCardMonth(String cardMonth) {
		this.cardMonth = cardMonth;
	}
	public String getCardYear() {
		return cardYear;
	}
	public void setCardYear(String cardYear) {
		this.cardYear = cardYear;
	}
	public String getCardNumber() {
		return cardNumber;
	}
	public void setCardNumber(String cardNumber) {
		this.cardNumber = cardNumber;
	}
	public String getRecurrFrequencyCode() {
		return recurrFrequencyCode;
	}
	public void setRecurrFrequencyCode(String recurrFrequencyCode) {
		this.recurrFrequencyCode = recurrFrequencyCode;
	}
	public String getRecurrExpirationMonth() {
		return recurrExpirationMonth;
	}
	public void setRecurrExpirationMonth(String recurrExpirationMonth) {
		this.recurrExpirationMonth = recurrExpirationMonth;
	}
	public String getRecurrExpirationYear() {
		return recurrExpirationYear;
	}
	public void setRecurrExpirationYear(String recurrExpirationYear) {
		this.recurrExpirationYear = recurrExpirationYear;
	}
	public String getFromDate() {
		return fromDate;
	}
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	public String getToDate() {
		return toDate;
	}
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}
}
