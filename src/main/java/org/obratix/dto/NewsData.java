/*
 * Holds one news item for display, with strings for text and links and an int flag for its draw.
 * It is Serializable with its MediaDTO list, so an item can travel whole in an Intent or Bundle.
 * No serialVersionUID is declared, so the runtime derives one from the fields.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One news item: id, category, title, text, publisher, date, source link, author, thumbnail,
 * media and its prize draw (newsisdraw is 1 when it has one, else 0).
 */
public class NewsData implements Serializable {
	
	private String newsId;
	/**
	 * newsType is free text here. The class defines no set of values for it.
	 */
	private String newsType;
	private String newsTitle;
	private String newsDescription;
	private String pubName;
	/**
	 * The date is kept as received, and nothing here parses it.
	 */
	private String date;
	private String sourceLink;
	private String thumbnail;
	private String author;
	private ArrayList<MediaDTO> mediaList;
	/**
	 * An int defaults to 0, so an item whose setter never runs reads as having no draw.
	 */
	private int newsisdraw;
	/**
	 * The class doesn't tie this to newsisdraw. A 0 flag with a set id, or 1 with a null id, is
	 * stored as given.
	 */
	private String newsdrawid;
	
	public String getNewsId() {
		return newsId;
	}
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}
	public String getNewsType() {
		return newsType;
	}
	public void setNewsType(String newsType) {
		this.newsType = newsType;
	}
	public String getNewsTitle() {
		return newsTitle;
	}
	public void setNewsTitle(String newsTitle) {
		this.newsTitle = newsTitle;
	}
	public String getNewsDescription() {
		return newsDescription;
	}
	public void setNewsDescription(String newsDescription) {
		this.newsDescription = newsDescription;
	}
	public String getPubName() {
		return pubName;
	}
	public void setPubName(String pubName) {
		this.pubName = pubName;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getSourceLink() {
		return sourceLink;
	}
	public void setSourceLink(String sourceLink) {
		this.sourceLink = sourceLink;
	}
	public String getThumbnail() {
		return thumbnail;
	}
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getAuthor() {
		return author;
	}
	public void setAuthor(String author) {
		this.author = author;
	}
	public ArrayList<MediaDTO> getMediaList() {
		return mediaList;
	}
	public void setMediaList(ArrayList<MediaDTO> mediaList) {
		this.mediaList = mediaList;
	}
	public int getNewsisdraw() {
		return newsisdraw;
	}
	public void setNewsisdraw(int newsisdraw) {
		this.newsisdraw = newsisdraw;
	}
	public String getNewsdrawid() {
		return newsdrawid;
	}
	public void setNewsdrawid(String newsdrawid) {
		this.newsdrawid = newsdrawid;
	}
}
