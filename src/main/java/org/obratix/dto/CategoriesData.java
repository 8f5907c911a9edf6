/*
 * Holds one category with a name and key name (both empty by default), a navigation flag and a
 * numeric id. Its natural order is by ascending id, so sorting a list of these orders it by
 * categoryId.
 */
package org.obratix.dto;

import java.io.Serializable;

public class CategoriesData implements Comparable,Serializable {
	
	private String categoryName;
	private String keyName = "";
	private boolean navigationStatus;
	private int categoryId;

	public boolean getNavigationStatus() {
		return navigationStatus;
	}

	public void setNavigationStatus(boolean navigationStatus) {
		this.navigationStatus = navigationStatus;
	}

	public CategoriesData() {
		categoryName = "";
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getKeyName() {
		return keyName;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	@Override
	public int compareTo(Object another) {
		// The argument is cast without a check, so comparing against anything other than a
		// CategoriesData throws ClassCastException.
		int categoryId=((CategoriesData)another).getCategoryId();
		// Returns the difference of the ids: with id 3 against id 7 it gives -4, so 3 sorts first;
		// equal ids give 0.
		return this.categoryId-categoryId;
	}

}
