/*
 * Builds a GeneralDTO from the module JSON of a ViewPagerTagCustomObject whose videos and images
 * arrive as delimited strings. getGeneralObject stamps the given category id on the DTO and on
 * every media entry, copies the optional fields present, and turns the strings into one MediaDTO
 * list with videos first and the first image kept as the thumbnail. Exceptions are logged and the
 * partly filled DTO is returned.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.commonutils.ViewPagerTagCustomObject;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.MediaDTO;

public class GeneralHeroShotJsonParser
{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static GeneralHeroShotJsonParser generalHeroShotJsonParser = null;

    private GeneralHeroShotJsonParser()
    {
    }

    public static GeneralHeroShotJsonParser getInstance()
    {
        if (generalHeroShotJsonParser == null)
        {
            generalHeroShotJsonParser = new GeneralHeroShotJsonParser();
        }
        return generalHeroShotJsonParser;
    }

    public GeneralDTO getGeneralObject(Context context, ViewPagerTagCustomObject customObject, String categoryID)
    {
        GeneralDTO generalDTO = new GeneralDTO();
        int id = 0;

        ArrayList<MediaDTO> mediaList = new ArrayList<MediaDTO>();

        JSONObject generalObject = customObject.getModuleJsonObject();
        try
        {
            // Set first, so the category id is kept even when the JSON read fails.
            generalDTO.setCategoryID(categoryID);

            // The header comes from a "modulename" key in the JSON, not from the custom object's
            // module name.
            if (generalObject.has("modulename"))
            {
                generalDTO.setHeaderTitle(generalObject.getString("modulename"));
            }
            if (generalObject.has("id"))
            {
                id = generalObject.getInt("id");
                generalDTO.setId(id + "");
            }

            if (generalObject.has("title"))
            {
                generalDTO.setTitle(generalObject.getString("title"));

            }
            if (generalObject.has("description"))
            {
                String description = generalObject.getString("description");

                generalDTO.setDescription(description);

            }

            if (generalObject.has("videos"))
            {
                String videoString = generalObject.getString("videos");
                if (videoString != null && !videoString.equals("") && !videoString.equals("null"))
                {
                    // Quoting makes $ and | literal; "a$|b" gives the two video entries "a" and
                    // "b".
                    String[] videoArray = videoString.split(Pattern.quote("$|"));

                    for (String video : videoArray)
                    {
                        MediaDTO mediaDTO = new MediaDTO();
                        mediaDTO.setId(id + "");
                        mediaDTO.setVideo(video.trim());
                        mediaDTO.setImage("");
                        mediaDTO.setCategoryID(categoryID);
                        mediaList.add(mediaDTO);
                    }
                }

            }

            if (generalObject.has("images"))
            {
                String imageString = generalObject.getString("images");
                if (imageString != null && !imageString.equals("") && !imageString.equals("null"))
                {
                    // For "m.jpg,n.jpg", m.jpg becomes the thumbnail and n.jpg a media entry. With
                    // no images, no thumbnail is set, because videos are not used as a fallback
                    // here.
                    String[] imageArray = imageString.split(",");

                    int arrSize = imageArray.length;

                    // An input such as "," splits to an empty array, since trailing empty parts
                    // are dropped; this guard prevents reading index 0.
                    if (arrSize != 0)
                    {
                        generalDTO.setThumbnail(imageArray[0].trim());
                    }
                    for (int i = 1; i < arrSize; i++)
                    {
                        MediaDTO mediaDTO = new MediaDTO();
                        mediaDTO.setId(id + "");
                        mediaDTO.setImage(imageArray[i].trim());
                        mediaDTO.setVideo("");
                        mediaDTO.setCategoryID(categoryID);
                        mediaList.add(mediaDTO);
                    }
                }
            }

            generalDTO.setMediaList(mediaList);
        }
        catch (JSONException ex)
        {
            Logger.getLogger(GeneralHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (Exception ex)
        {
            Logger.getLogger(GeneralHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }

        return generalDTO;
    }
}
