/*
 * Holds one event for display, with every value, including flags and price, stored as text. Being
 * Serializable along with its MediaDTO list, an event can be passed whole between screens. No
 * serialVersionUID is declared, so changing the fields changes the derived one. Getters return
 * stored references, so the media list a caller gets is the one inside the event.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One event as sent by the server. Dates, times, price and the paid, calendar and breaking
 * news flags are all kept as strings.
 */
public class EventsDTO implements Serializable {
	
	private String headerTitle;
	private String eventId;
	private String eventsTitle;
	/**
	 * Dates and times are separate strings. A caller joins and parses them, and the class doesn't
	 * check that the end follows the start.
	 */
	private String startDate;
	private String startTime;
	private String endDate;
	private String endTime;
	private String eventsDescription;
	private String location;
	/**
	 * Price as text stays unchanged, e.g. "12.00" is never turned into 12.
	 */
	private String price;
	private String city;
	private String state;
	/**
	 * A string zip code keeps leading zeros.
	 */
	private String zipCode;
	private String notes;
	/**
	 * The three flags are strings, so a test needs equals on exact text, which this class doesn't
	 * define. A null flag must be handled before calling equals on it, or the call throws.
	 */
	private String isPaid;
	private String addToCalendar;
	private String isBreakingNews;
	private String thumbnail;
	/**
	 * Null until set.
	 */
	private ArrayList<MediaDTO> mediaList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	public String getEventsTitle() {
		return eventsTitle;
	}
	public void setEventsTitle(String eventsTitle) {
		this.eventsTitle = eventsTitle;
	}
	public String getStartDate() {
		return startDate;
	}
	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getEventsDescription() {
		return eventsDescription;
	}
	public void setEventsDescription(String eventsDescription) {
		this.eventsDescription = eventsDescription;
	}
	public String getLocation() {
		return location;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}
	public String getNotes() {
		return notes;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public String getIsPaid() {
		return isPaid;
	}
	public void setIsPaid(String isPaid) {
		this.isPaid = isPaid;
	}
	public String getAddToCalendar() {
		return addToCalendar;
	}
	public void setAddToCalendar(String addToCalendar) {
		this.addToCalendar = addToCalendar;
	}
	public String getIsBreakingNews() {
		return isBreakingNews;
	}
	public void setIsBreakingNews(String isBreakingNews) {
		this.isBreakingNews = isBreakingNews;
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
}
