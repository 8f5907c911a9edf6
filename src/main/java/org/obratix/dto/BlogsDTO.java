/*
 * Holds one blog post for display, with every field but the media as strings set once and read
 * back unchanged. It is Serializable together with its MediaDTO list, so a post can be handed
 * between screens in an Intent or Bundle.
 */
package org.obratix.dto;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One blog post: id, title, dates, text, link, author, thumbnail and media.
 */
public class BlogsDTO implements Serializable {
	
	private String headerTitle;
	private String blogId;
	private String blogTitle;
	/**
	 * Two date strings are kept, blogDate and blogPostedDate. This class neither parses nor
	 * relates them.
	 */
	private String blogDate;
	private String blogDescription;
	private String blogLink;
	private String blogAuthor;
	private String blogPostedDate;
	private String thumbnail;
	/**
	 * Null until setMediaList runs. The getter hands out this same list, so edits by a caller
	 * change the post.
	 */
	private ArrayList<MediaDTO> mediaList;
	
	public String getHeaderTitle() {
		return headerTitle;
	}
	public void setHeaderTitle(String headerTitle) {
		this.headerTitle = headerTitle;
	}
	public String getBlogId() {
		return blogId;
	}
	public void setBlogId(String blogId) {
		this.blogId = blogId;
	}
	public String getBlogTitle() {
		return blogTitle;
	}
	public void setBlogTitle(String blogTitle) {
		this.blogTitle = blogTitle;
	}
	public String getBlogDate() {
		return blogDate;
	}
	public void setBlogDate(String blogDate) {
		this.blogDate = blogDate;
	}
	public String getBlogDescription() {
		return blogDescription;
	}
	public void setBlogDescription(String blogDescription) {
		this.blogDescription = blogDescription;
	}
	public String getBlogLink() {
		return blogLink;
	}
	public void setBlogLink(String blogLink) {
		this.blogLink = blogLink;
	}
	public String getBlogAuthor() {
		return blogAuthor;
	}
	public void setBlogAuthor(String blogAuthor) {
		this.blogAuthor = blogAuthor;
	}
	public String getBlogPostedDate() {
		return blogPostedDate;
	}
	public void setBlogPostedDate(String blogPostedDate) {
		this.blogPostedDate = blogPostedDate;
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
