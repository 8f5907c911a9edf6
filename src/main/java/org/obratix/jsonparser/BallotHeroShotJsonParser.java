/*
 * Turns one ballot record, given as a plain JSON object, into a BallotsDTO. getInstance hands out
 * a single shared parser. getBallotObject copies each known key that is present into the DTO, then
 * splits the video and image strings into MediaDTO items. Videos arrive as one string separated by
 * "$|", and images as one comma-separated string whose first entry becomes the thumbnail instead
 * of a media item. Any exception is logged, and the partly filled DTO is still returned rather
 * than null.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.BallotsDTO;
import org.obratix.dto.MediaDTO;

public class BallotHeroShotJsonParser {
    public static BallotHeroShotJsonParser ballotHeroShotJsonParser=null;

    private BallotHeroShotJsonParser() {
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static BallotHeroShotJsonParser getInstance()
    {
        if(ballotHeroShotJsonParser==null)
        {
            ballotHeroShotJsonParser=new BallotHeroShotJsonParser();
        }
        return ballotHeroShotJsonParser;
    }

    /**
     * Every key is optional, and an absent key leaves its DTO field untouched. If a value has a
     * type the getter cannot convert, the getter throws and parsing stops there, so later fields
     * and the media list stay unset.
     */
    public BallotsDTO getBallotObject(Context appContext, JSONObject jsonObject) {
        BallotsDTO ballotsDTO=new BallotsDTO();
        ArrayList<MediaDTO> ballotsMediaList = new ArrayList<MediaDTO>();

        // Stays 0 without an "id" key. It tags every media item as text, so id 17 gives "17".
        int id=0;
        try {
            if (jsonObject.has("modulename")) {
                ballotsDTO.setHeaderTitle(jsonObject.getString("modulename"));
            }
            if (jsonObject.has("id")) {
                id=jsonObject.getInt("id");
                ballotsDTO.setBallotId(id+"");
            }
            if (jsonObject.has("startdate")) {
                String startDate=jsonObject.getString("startdate");
                ballotsDTO.setStartDate(startDate);
            }
            if (jsonObject.has("starttime")) {
                String startTime=jsonObject.getString("starttime");
                ballotsDTO.setStartTime(startTime);
            }
            if (jsonObject.has("endtime")) {
                String endTime=jsonObject.getString("endtime");
                ballotsDTO.setEndTime(endTime);

            }
            if (jsonObject.has("enddate")) {
                String endDate=jsonObject.getString("enddate");
                ballotsDTO.setEndDate(endDate);
            }
            if (jsonObject.has("location")) {
                ballotsDTO.setLocation(jsonObject.getString("location"));
            }
            if (jsonObject.has("title")) {
                ballotsDTO.setBallotTitle(jsonObject.getString("title"));
            }
            if (jsonObject.has("counties")) {
                ballotsDTO.setCounty(jsonObject.getString("counties"));
            }
            if (jsonObject.has("districts")) {
                ballotsDTO.setDistrict(jsonObject.getString("districts"));
            }
            if (jsonObject.has("ballotregistrationstartdate")) {
                ballotsDTO.setRegistrationStartDate(jsonObject.getString("ballotregistrationstartdate"));
            }
            if (jsonObject.has("ballotregistrationstarttime")) {
                ballotsDTO.setRegistrationStartTime(jsonObject.getString("ballotregistrationstarttime"));
            }
            if (jsonObject.has("ballotregistrationenddate")) {
                ballotsDTO.setRegistrationEndDate(jsonObject.getString("ballotregistrationenddate"));
            }
            if (jsonObject.has("ballotregistrationendtime")) {
                ballotsDTO.setRegistrationEndTime(jsonObject.getString("ballotregistrationendtime"));
            }

            if (jsonObject.has("description")) {
                String description = jsonObject.getString("description");
                ballotsDTO.setBallotDescription(description);
            }

            if (jsonObject.has("coventionname")) {
                ballotsDTO.setConventionName(jsonObject.getString("coventionname"));
            }
            if (jsonObject.has("orgname")) {
                ballotsDTO.setOrgName(jsonObject.getString("orgname"));
            }

            if (jsonObject.has("visiblemessage")){
                ballotsDTO.setVisibleMessage(jsonObject.getString("visiblemessage"));
            }

            if (jsonObject.has("isvisible")){
                // org.json's getBoolean also accepts the strings "true" and "false" here.
                ballotsDTO.setVisible(jsonObject.getBoolean("isvisible"));
            }

            if (jsonObject.has("videos")) {
                String videosStr = jsonObject.getString("videos");
                // The empty string and the literal text "null" both mean there are no videos.
                if (videosStr != null && !videosStr.equals("") && !videosStr.equals("null")) {
                    // Pattern.quote is needed because "$" and "|" are regex metacharacters.
                    // Quoted, "v1 $| v2" splits into "v1 " and " v2", which trim turns into "v1"
                    // and "v2".
                    String[] videos = videosStr.split(Pattern.quote("$|"));
                    int arrSize = videos.length;
                    for (int j = 0; j < arrSize; j++) {
                        MediaDTO ballotsMediaDTO = new MediaDTO();
                        ballotsMediaDTO.setId(id + "");
                        ballotsMediaDTO.setVideo(videos[j].trim());
                        ballotsMediaDTO.setImage("");
                        ballotsMediaList.add(ballotsMediaDTO);
                    }
                }
            }
            if (jsonObject.has("images")) {

                String imagesStr = jsonObject.getString("images");
                if (imagesStr != null && !imagesStr.equals("") && !imagesStr.equals("null")) {
                    // split drops trailing empty pieces, so a value made only of commas gives zero
                    // entries and the thumbnail stays unset. "a.jpg,b.jpg,c.jpg" makes a.jpg the
                    // thumbnail and b.jpg and c.jpg the media items.
                    String[] images = imagesStr.split(",");
                    int arrSize = images.length;
                    // the first image serves as the thumbnail
                    if (arrSize != 0) {
                        ballotsDTO.setThumbnail(images[0].trim());
                    }
                    // Starts at 1 because index 0 has already become the thumbnail.
                    for (int j = 1; j < arrSize; j++) {
                        MediaDTO ballotsMediaDTO = new MediaDTO();
                        ballotsMediaDTO.setId(id + "");
                        ballotsMediaDTO.setImage(images[j].trim());
                        ballotsMediaDTO.setVideo("");
                        ballotsMediaList.add(ballotsMediaDTO);
                    }
                }

            }

            ballotsDTO.setMediaList(ballotsMediaList);

        } catch (JSONException ex) {
            Logger.getLogger(BallotHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }catch(Exception e){
            Logger.getLogger(BallotHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }
        return ballotsDTO;
    }
}
