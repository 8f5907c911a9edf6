/*
 * Builds a ConventionDTO from the module JSON carried by a ViewPagerTagCustomObject, where videos
 * and images arrive as JSON arrays. getInstance returns one shared parser, and
 * getConventionsObject takes the header from the custom object, copies each optional field present
 * in the JSON, then builds one MediaDTO list with videos ahead of images. When the images array is
 * empty but there are videos, the thumbnail is derived from the first video. Exceptions inside the
 * parse are logged and the partly filled DTO is returned.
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
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.MediaDTO;

public class ConventionJsonParser
{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static ConventionJsonParser conventionJsonParser = null;

    private ConventionJsonParser()
    {
    }

    public static ConventionJsonParser getInstance()
    {
        if (conventionJsonParser == null)
        {
            conventionJsonParser = new ConventionJsonParser();
        }
        return conventionJsonParser;
    }

    public ConventionDTO getConventionsObject(Context context, ViewPagerTagCustomObject customObject)
    {
        int id = 0;
        ConventionDTO conventionDTO = new ConventionDTO();
        ArrayList<MediaDTO> conventionMediaList = new ArrayList<MediaDTO>();
        
            // Read before the try, so a null customObject throws to the caller instead of being
            // logged; a null JSON object fails at the first has call inside the try and is logged.
            JSONObject conventionObject = customObject.getModuleJsonObject();
        try
        {
            // The header comes from the custom object's module name, not from a "modulename" key
            // in the JSON.
            conventionDTO.setHeaderTitle(customObject.getModuleName());

            if (conventionObject.has("id"))
            {
                // Stays 0 when the key is absent; every media entry below copies it as its id.
                id = conventionObject.getInt("id");
                conventionDTO.setConventionId(conventionObject.getInt("id") + "");
            }

            if (conventionObject.has("ballots") && conventionObject.has("ballotmodulename"))
            {
                conventionDTO.setConventionBallots(conventionObject.getInt("ballots") + " " + conventionObject.getString("ballotmodulename"));
                conventionDTO.setConventionBallotName(conventionObject.getString("ballotmodulename"));
            }

            if (conventionObject.has("title"))
            {
                conventionDTO.setConventionTitle(conventionObject.getString("title"));
            }

            if (conventionObject.has("startdate"))
            {
                conventionDTO.setConventionStartDate(conventionObject.getString("startdate"));
            }

            if (conventionObject.has("starttime"))
            {
                conventionDTO.setConventionStartTime(conventionObject.getString("starttime"));
            }

            if (conventionObject.has("enddate"))
            {
                conventionDTO.setConventionEndDate(conventionObject.getString("enddate"));
            }

            if (conventionObject.has("endtime"))
            {
                conventionDTO.setConventionEndTime(conventionObject.getString("endtime"));
            }

            if (conventionObject.has("description"))
            {
                conventionDTO.setConventionDescription(conventionObject.getString("description"));
            }

            if (conventionObject.has("cost"))
            {
                conventionDTO.setConventionPrice(conventionObject.getString("cost"));
            }

            if (conventionObject.has("ispaid"))
            {
                conventionDTO.setIsPaid(conventionObject.getBoolean("ispaid")+"");
            }

            if (conventionObject.has("location"))
            {
                conventionDTO.setConventionLocation(conventionObject.getString("location"));
            }

            if (conventionObject.has("notes"))
            {
                conventionDTO.setNotes(conventionObject.getString("notes"));
            }
           
            if (conventionObject.has("videos"))
            {
                // getJSONArray throws when the value is not an array, such as a delimited string,
                // which ends the parse here so the media list is never set.
                JSONArray jArray = conventionObject.getJSONArray("videos");

                int arrSize = jArray.length();

                for (int i = 0; i < arrSize; i++)
                {

                    MediaDTO conventionMediaDTO = new MediaDTO();
                    conventionMediaDTO.setId(id + "");
                    // toString turns elements that are not strings, such as numbers, into text
                    // before trimming.
                    conventionMediaDTO.setVideo(jArray.get(i).toString().trim());
                    conventionMediaDTO.setImage("");
                    conventionMediaList.add(conventionMediaDTO);
                }
            }

            if (conventionObject.has("images"))
            {
                JSONArray jArray = conventionObject.getJSONArray("images");

                int arrSize = jArray.length();

                // The first image becomes the thumbnail. With an empty images array and at least
                // one video, the thumbnail is what CommonMethods.youtubeThumbnail returns for the
                // first video; if the "images" key is missing, no thumbnail is set at all.
                if (arrSize != 0)
                {
                    conventionDTO.setThumbnail(jArray.get(0).toString().trim());
                }
                else if (conventionMediaList.size() > 0)
                {
                    conventionDTO.setThumbnail(CommonMethods.youtubeThumbnail(conventionMediaList.get(0).getVideo()));
                }
                // Starts at 1 because index 0 already went to the thumbnail; for ["a","b","c"]
                // only "b" and "c" are appended, after the videos.
                for (int i = 1; i < arrSize; i++)
                {
                    MediaDTO conventionMediaDTO = new MediaDTO();
                    conventionMediaDTO.setId(id + "");
                    conventionMediaDTO.setImage(jArray.get(i).toString().trim());
                    conventionMediaDTO.setVideo("");
                    conventionMediaList.add(conventionMediaDTO);
                }
            }
            conventionDTO.setMediaList(conventionMediaList);
        }        
        catch (JSONException ex)
        {
            Logger.getLogger(ConventionJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (Exception ex)
        {
            Logger.getLogger(ConventionJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return conventionDTO;
    }
}
