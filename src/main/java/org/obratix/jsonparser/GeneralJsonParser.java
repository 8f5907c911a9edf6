/*
 * Builds a GeneralDTO from the module JSON carried by a ViewPagerTagCustomObject. It copies the
 * id, title and description, and turns the "videos" and "images" arrays into a list of MediaDTO
 * entries tagged with the given category ID. Videos are read before images, so the first video can
 * supply the thumbnail when the image array is empty. A single lazily created instance is handed
 * out by getInstance. Parse failures are logged and the partly filled DTO is still returned.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.commonutils.CommonMethods;
import org.obratix.commonutils.ViewPagerTagCustomObject;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.MediaDTO;

public class GeneralJsonParser {
	public static GeneralJsonParser generalJsonParser = null;

	// Singleton class
	private GeneralJsonParser() {

	}

	// Class instance
	public static GeneralJsonParser getInstance() {
		// The instance is created on the first call and the same object is returned on every later
		// call.
		if (generalJsonParser == null) {
			generalJsonParser = new GeneralJsonParser();
		}
		return generalJsonParser;
	}

	// Parsing general module
	public GeneralDTO getGeneralObject(Context context,
			ViewPagerTagCustomObject customObject, String categoryID) {
		// Stays 0 when the object has no "id" key, so every media entry then carries the id "0".
		int id = 0;
		GeneralDTO generalDTO = new GeneralDTO();
		ArrayList<MediaDTO> generalMediaList = new ArrayList<MediaDTO>();
		JSONObject generalObject = customObject.getModuleJsonObject();
		try {
			generalDTO.setCategoryID(categoryID);
			generalDTO.setHeaderTitle(customObject.getModuleName());

			if (generalObject.has("id")) {
				id = generalObject.getInt("id");
				generalDTO.setId("" + id);
			}

			if (generalObject.has("title")) {
				String title = generalObject.getString("title");
				generalDTO.setTitle(title);
			}

			if (generalObject.has("desc")) {
				String description = generalObject.getString("desc");
				generalDTO.setDescription(description);
			}

			if (generalObject.has("videos")) {
				JSONArray jArray = generalObject.getJSONArray("videos");
				int arrSize = jArray.length();
				for (int j = 0; j < arrSize; j++) {
					MediaDTO mediaDTO = new MediaDTO();
					mediaDTO.setId("" + id);
					mediaDTO.setVideo(jArray.get(j).toString().trim());
					mediaDTO.setImage("");
					mediaDTO.setCategoryID(categoryID);
					generalMediaList.add(mediaDTO);
				}
			}

			if (generalObject.has("images")) {
				JSONArray jArray = generalObject.getJSONArray("images");
				int arrSize = jArray.length();
				if (arrSize != 0) {
					// Only the first image becomes the thumbnail. The loop below starts at 1, so
					// ["a.jpg","b.jpg"] adds just b.jpg to the media list, after any videos.
					generalDTO.setThumbnail(jArray.get(0).toString().trim());
				} else {
					// if there is no image available and any video link is
					// available then get the thumbnail of first video
					if (generalMediaList.size() > 0) {
						// Runs only when an "images" key exists but holds an empty array. With no
						// "images" key at all, no thumbnail is set even if videos exist.
						generalDTO.setThumbnail(CommonMethods
								.youtubeThumbnail(generalMediaList.get(0)
										.getVideo()));
					}
				}
				for (int j = 1; j < arrSize; j++) {
					MediaDTO mediaDTO = new MediaDTO();
					mediaDTO.setId("" + id);
					mediaDTO.setImage(jArray.get(j).toString().trim());
					mediaDTO.setVideo("");
					mediaDTO.setCategoryID(categoryID);
					generalMediaList.add(mediaDTO);
				}
			}

			// Skipped if any read above throws, which leaves the DTO's media list unset.
			generalDTO.setMediaList(generalMediaList);
		} catch (JSONException ex) {
			Logger.getLogger(GeneralJsonParser.class.getName()).log(
					Level.SEVERE, null, ex);
		} catch (Exception ex) {
			// Also catches runtime exceptions, such as one raised by the thumbnail helper, so they
			// are logged and not passed to the caller.
			Logger.getLogger(GeneralJsonParser.class.getName()).log(
					Level.SEVERE, null, ex);
		}

		return generalDTO;
	}
}
