/*
 * Holds the strings of one media entry. DetailsAdapter uses the image when it isn't "" and
 * otherwise shows the video's YouTube thumbnail.
 */
package org.obratix.dto;

import java.io.Serializable;

/**
 * One image or video of a module item, with the id of the item it belongs to. Only
 * one of image and video is filled; the other is an empty string.
 */
public class MediaDTO implements Serializable {
	
	private String id;
	/**
	 * Must hold "" rather than null when unused, since DetailsAdapter calls equals("") on it.
	 */
	private String image;
	private String video;
	private String categoryID;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getVideo() {
		return video;
	}
	public void setVideo(String video) {
		this.video = video;
	}
	public String getCategoryID() {
		return categoryID;
	}
	public void setCategoryID(String categoryID) {
		this.categoryID = categoryID;
	}
}
