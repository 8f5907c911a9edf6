/*
 * Builds a ConventionDTO from one convention JSON object whose videos and images arrive as
 * delimited strings. getInstance hands out one shared parser, and getConventionsObject copies each
 * optional field that is present, then turns the video and image strings into one MediaDTO list
 * with videos ahead of images. Any exception is logged and the DTO filled so far is returned, so
 * callers get an object whose fields may be partly unset.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.MediaDTO;

public class ConventionHeroShotJsonParser
{

    /**
     * Holds the shared instance; getInstance creates it on the first call and returns the same
     * object afterwards.
     */
    public static ConventionHeroShotJsonParser conventionHeroShotJsonParser = null;

    private ConventionHeroShotJsonParser()
    {
    }

    public static ConventionHeroShotJsonParser getInstance()
    {
        if (conventionHeroShotJsonParser == null)
        {
            conventionHeroShotJsonParser = new ConventionHeroShotJsonParser();
        }
        return conventionHeroShotJsonParser;
    }

    /**
     * Each key is optional, and an absent key leaves its DTO field untouched. Fields are copied in
     * a fixed order, so an exception stops the copy partway and every later field, including the
     * media list, stays unset.
     */
    public ConventionDTO getConventionsObject(Context context, JSONObject conventionObject)
    {
        // Starts at 0 so media entries still get an id when the JSON has no "id" key; it is set
        // before the media loops that copy it.
        int id = 0;
        ConventionDTO conventionDTO = new ConventionDTO();
        ArrayList<MediaDTO> conventionMediaList = new ArrayList<MediaDTO>();
           
        try
        {
            if (conventionObject.has("modulename"))
            {
                conventionDTO.setHeaderTitle(conventionObject.getString("modulename"));
            }

            if (conventionObject.has("id"))
            {
                id = conventionObject.getInt("id");
                conventionDTO.setConventionId(conventionObject.getInt("id") + "");
            }

            // Both keys are needed; for ballots 3 and ballotmodulename "Votes" the ballots text
            // becomes "3 Votes", and the name alone is kept as well.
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
                // getBoolean accepts a JSON boolean or the text "true"/"false" and throws on
                // anything else; the value is stored as the string "true" or "false".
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
                String videoString =conventionObject.getString("videos");
                
                // Skips an empty value and the text "null", which is what getString yields for a
                // JSON null.
                if(videoString!=null && !videoString.equals("") && !videoString.equals("null"))
                {
                    // Pattern.quote makes $ and | literal, since both are regex metacharacters;
                    // "v1 $| v2" gives the entries "v1" and "v2" after trimming.
                    String [] videoArray=videoString.split(Pattern.quote("$|"));
                    
                    for (String video : videoArray) 
                    {
                        MediaDTO conventionMediaDTO = new MediaDTO();
                        conventionMediaDTO.setId(id + "");
                        conventionMediaDTO.setVideo(video.trim());
                        conventionMediaDTO.setImage("");
                        conventionMediaList.add(conventionMediaDTO);
                    }
                }
               
            }

            if (conventionObject.has("images"))
            {
                String imageString  = conventionObject.getString("images");
                if(imageString!=null && !imageString.equals("") && !imageString.equals("null") )
                {
                    // For "a.jpg, b.jpg, c.jpg" the first part becomes the thumbnail and only
                    // "b.jpg" and "c.jpg" become media entries, after any videos.
                    String  [] imageArray =imageString.split(",");
                    
                    int arrSize = imageArray.length;
               
                    // String.split drops trailing empty parts, so an input such as "," gives an
                    // empty array, and this guard keeps index 0 from being read.
                    if (arrSize != 0)
                    {
                        conventionDTO.setThumbnail(imageArray[0].trim());
                    }
                    for (int i = 1; i < arrSize; i++)
                    {
                        MediaDTO conventionMediaDTO = new MediaDTO();
                        conventionMediaDTO.setId(id + "");
                        conventionMediaDTO.setImage(imageArray[i].trim());
                        conventionMediaDTO.setVideo("");
                        conventionMediaList.add(conventionMediaDTO);
                    }
                    
                }
            }
            // Reached only when nothing above threw.
            conventionDTO.setMediaList(conventionMediaList);
        }
        catch (JSONException ex)
        {
            // Logs at SEVERE and falls through to return the partly filled DTO instead of
            // rethrowing.
            Logger.getLogger(ConventionHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (Exception ex)
        {
            Logger.getLogger(ConventionHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return conventionDTO;
    }
}
