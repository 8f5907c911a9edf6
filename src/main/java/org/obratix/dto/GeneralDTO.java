/*
 * Holds one item of a general page as strings plus its media list, filled by setters and read back
 * unchanged. It is Serializable together with its MediaDTO list, so the item can be passed between
 * screens.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a custom (general) page: id, title, description, category, header, thumbnail
 * and media.
 */
public class GeneralDTO implements Serializable {
	
	private String id;
	private String title;
	private String description;
	/**
	 * MediaDTO has a categoryID string of the same name. This class does not link the two.
	 */
	private String categoryID;
	private String headerTitle;
	private String thumbnail;
	/**
	 * Null until set. getMediaList returns this list, not a copy.
	 */
	private ArrayList<MediaDTO> mediaList;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getCategoryID() {
		return categoryID;
	}
	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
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
