/*
 * Carries one convention for display: id, title, description, location, notes, header title,
 * thumbnail, ballot text and ballot name, price and paid flag, start and end date and time, and a
 * list of MediaDTO items. Every value is kept as given. There are no parsing, defaults or checks,
 * so every field is null until set.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class ConventionDTO implements Serializable {
	
	private String conventionId;
	private String conventionTitle;
	/**
	 * Ballots are held as one String and are not split or parsed here, so their format is whatever
	 * the setter receives.
	 */
	private String conventionBallots;
	private String conventionDescription;
	/**
	 * Start and end are kept as four separate strings for date and time. Nothing checks their
	 * format or that the end comes after the start.
	 */
	private String conventionStartDate;
	private String conventionStartTime;
	private String conventionEndTime;
	private String conventionEndDate;
	/**
	 * The price is kept as text, so any number formatting or currency comes with the value and no
	 * arithmetic is done here.
	 */
	private String conventionPrice;
	private String conventionLocation;
	/**
	 * The paid flag is a String, not a boolean, so callers compare its text rather than test it.
	 */
	private String isPaid;
	private String notes;
	private String thumbnail;
	/**
	 * Null until set. setMediaList keeps the caller's list reference rather than a copy.
	 */
	private ArrayList<MediaDTO> mediaList;
	private String headerTitle;
	/**
	 * Held separately from conventionBallots, and nothing here keeps the two in step.
	 */
	private String conventionBallotName;
	
	public String getConventionId() {
		return conventionId;
	}
	public void setConventionId(String conventionId) {
		this.conventionId = conventionId;
	}
	public String getConventionBallots() {
		return conventionBallots;
	}
	public void setConventionBallots(String conventionBallots) {
		this.conventionBallots = conventionBallots;
	}
	public String getConventionTitle() {
		return conventionTitle;
	}
	public void setConventionTitle(String conventionTitle) {
		this.conventionTitle = conventionTitle;
	}
	public String getConventionDescription() {
		return conventionDescription;
	}
	public void setConventionDescription(String conventionDescription) {
		this.conventionDescription = conventionDescription;
	}
	public String getConventionStartDate() {
		return conventionStartDate;
	}
	public void setConventionStartDate(String conventionStartDate) {
		this.conventionStartDate = conventionStartDate;
	}
	public String getConventionStartTime() {
		return conventionStartTime;
	}
	public void setConventionStartTime(String conventionStartTime) {
		this.conventionStartTime = conventionStartTime;
	}
	public String getConventionEndTime() {
		return conventionEndTime;
	}
	public void setConventionEndTime(String conventionEndTime) {
		this.conventionEndTime = conventionEndTime;
	}
	public String getConventionEndDate() {
		return conventionEndDate;
	}
	public void setConventionEndDate(String conventionEndDate) {
		this.conventionEndDate = conventionEndDate;
	}
	public String getConventionPrice() {
		return conventionPrice;
	}
	public void setConventionPrice(String conventionPrice) {
		this.conventionPrice = conventionPrice;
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
	public String getConventionLocation() {
		return conventionLocation;
	}
	public void setConventionLocation(String conventionLocation) {
		this.conventionLocation = conventionLocation;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getConventionBallotName() {
		return conventionBallotName;
	}
	public void setConventionBallotName(String conventionBallotName) {
		this.conventionBallotName = conventionBallotName;
	}
}
