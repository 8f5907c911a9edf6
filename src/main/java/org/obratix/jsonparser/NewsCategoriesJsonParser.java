/*
 * Turns a JSON array of category objects into a list of CategoriesData, sorted by that class's
 * natural ordering. Each element is parsed in its own try block, so a malformed element is logged
 * and left out while the rest are kept. A null array gives an empty list.
 */
package org.obratix.jsonparser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.obratix.dto.CategoriesData;

public class NewsCategoriesJsonParser {
	public static NewsCategoriesJsonParser newsCategoriesJsonParser = null;

	// Singleton class
	private NewsCategoriesJsonParser() {

	}

	// Class instance
	public static NewsCategoriesJsonParser getInstance() {
		if (newsCategoriesJsonParser == null) {
			newsCategoriesJsonParser = new NewsCategoriesJsonParser();
		}
		return newsCategoriesJsonParser;
	}

	public ArrayList<CategoriesData> getCategoriesList(
			JSONArray jArry) {

		ArrayList<CategoriesData> categoriesList = new ArrayList<CategoriesData>();

		if (jArry != null) {
			
			int length = jArry.length();

			for (int i = 0; i < length; i++) {
				try {
					JSONObject categoryObject = jArry.getJSONObject(i);
					CategoriesData categoriesData = new CategoriesData();
					if (categoryObject.has("KeyName")) {
						categoriesData.setKeyName(categoryObject
								.getString("KeyName"));
					}
					if (categoryObject.has("CategoryName")) {
						categoriesData.setCategoryName(categoryObject
								.getString("CategoryName"));
					}
					if (categoryObject.has("CategoryId")) {
						// CategoryId is read as a string and then parsed, so "12" gives 12. A
						// non-numeric value throws, and the whole element is dropped because the
						// add below is never reached.
						categoriesData.setCategoryId(Integer.parseInt(categoryObject
								.getString("CategoryId")));
					}
					categoriesList.add(categoriesData);
				} catch (Exception e) {
					Logger.getLogger(getClass().getName()).log(Level.SEVERE,
							null, e);
				}
			}
		}
		Collections.sort(categoriesList);
		return categoriesList;
	}

}
