/*
 * Turns a ballot module carried by a ViewPagerTagCustomObject into a BallotsDTO. getInstance hands
 * out one shared parser. getBallotObject takes the header title from the wrapper's module name and
 * every other field from the wrapped JSON object, reading videos and images as JSON arrays. Videos
 * are read before images because the thumbnail falls back to the first video when the image array
 * is empty. Any exception is logged, and the partly filled DTO is returned rather than null.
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
import org.obratix.dto.BallotsDTO;
import org.obratix.dto.MediaDTO;

public class BallotJsonParser {
    public static BallotJsonParser ballotJsonParser=null;

    private BallotJsonParser() {
    }

    /**
     * Creates the shared instance on the first call; later calls return the same object.
     */
    public static BallotJsonParser getInstance()
    {
        if(ballotJsonParser==null)
        {
            ballotJsonParser=new BallotJsonParser();
        }
        return ballotJsonParser;
    }

    /**
     * Absent keys leave DTO fields untouched. The first value of a type the getter cannot convert
     * throws and stops parsing there, so later fields and the media list stay unset. Because
     * Exception is caught too, a null wrapper or a null module object still yields a DTO with
     * nothing set rather than a crash.
     */
    public BallotsDTO getBallotObject(Context appContext, ViewPagerTagCustomObject customObject) {
        BallotsDTO ballotsDTO=new BallotsDTO();
        ArrayList<MediaDTO> ballotsMediaList = new ArrayList<MediaDTO>();

        try {
            // Stays 0 without an "id" key and tags every media item as text, so 5 becomes "5".
            int id=0;
            JSONObject jsonObject=customObject.getModuleJsonObject();
            ballotsDTO.setHeaderTitle(customObject.getModuleName());


           if(jsonObject.has("id")){
               id=jsonObject.getInt("id");
               ballotsDTO.setBallotId(id+"");
           }
           if(jsonObject.has("startdate")){
               String startDate=jsonObject.getString("startdate");
               ballotsDTO.setStartDate(startDate);
           }
            if(jsonObject.has("starttime")){
                String startTime=jsonObject.getString("starttime");
                ballotsDTO.setStartTime(startTime);
            }
            if(jsonObject.has("endtime")){
                String endTime=jsonObject.getString("endtime");
                ballotsDTO.setEndTime(endTime);

            }
            if(jsonObject.has("enddate")){
                String endDate=jsonObject.getString("enddate");
                ballotsDTO.setEndDate(endDate);
            }
            if(jsonObject.has("location")){
                ballotsDTO.setLocation(jsonObject.getString("location"));
            }

            if(jsonObject.has("title")){
                ballotsDTO.setBallotTitle(jsonObject.getString("title"));
            }

            if(jsonObject.has("counties")){
                ballotsDTO.setCounty(jsonObject.getString("counties"));
            }
            if(jsonObject.has("districts")){
                ballotsDTO.setDistrict(jsonObject.getString("districts"));
            }
            if(jsonObject.has("ballotregistrationstartdate")){
                ballotsDTO.setRegistrationStartDate(jsonObject.getString("ballotregistrationstartdate"));
            }
            if(jsonObject.has("ballotregistrationstarttime")){
                ballotsDTO.setRegistrationStartTime(jsonObject.getString("ballotregistrationstarttime"));
            }
            if(jsonObject.has("ballotregistrationenddate")){
                ballotsDTO.setRegistrationEndDate(jsonObject.getString("ballotregistrationenddate"));
            }
            if (jsonObject.has("ballotregistrationendtime")) {
                ballotsDTO.setRegistrationEndTime(jsonObject.getString("ballotregistrationendtime"));
            }
            if (jsonObject.has("description")) {
                String description=jsonObject.getString("description");
                ballotsDTO.setBallotDescription(description);
            }
            if (jsonObject.has("coventionname")) {
                ballotsDTO.setConventionName(jsonObject.getString("coventionname"));
            }

            if (jsonObject.has("visiblemessage")) {
                ballotsDTO.setVisibleMessage(jsonObject.getString("visiblemessage"));
            }

            if(jsonObject.has("orgname")){
                ballotsDTO.setOrgName(jsonObject.getString("orgname"));
            }

            if (jsonObject.has("isvisible")){
                ballotsDTO.setVisible(jsonObject.getBoolean("isvisible"));
            }

            if(jsonObject.has("videos")){
                // Each array entry is turned into text and trimmed, so a non-string entry is
                // stored as its JSON text.
                JSONArray jArray = jsonObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j = 0; j < arrSize; j++) {
                    MediaDTO ballotsMediaDTO=new MediaDTO();
                    ballotsMediaDTO.setId(id+"");
                    ballotsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    ballotsMediaDTO.setImage("");
                    ballotsMediaList.add(ballotsMediaDTO);
                }
            }
            if(jsonObject.has("images")){
                JSONArray jArray = jsonObject.getJSONArray("images");
                // With images ["a.jpg","b.jpg"], a.jpg is the thumbnail and only b.jpg joins the
                // media list. The video fallback works because videos were added before this
                // point, so index 0 holds a video. If the "images" key is missing, no thumbnail is
                // set at all.
                int arrSize = jArray.length();
                // the first image serves as the thumbnail, otherwise the first video's preview
                if (arrSize != 0) {
                    ballotsDTO.setThumbnail(jArray.get(0).toString().trim());
                } else if (ballotsMediaList.size() > 0) {
                    ballotsDTO.setThumbnail(CommonMethods.youtubeThumbnail(ballotsMediaList.get(0).getVideo()));
                }
                // Index 0 is skipped because it has already become the thumbnail.
                for (int j = 1; j < arrSize; j++) {
                    MediaDTO ballotsMediaDTO=new MediaDTO();
                    ballotsMediaDTO.setId(id+"");
                    ballotsMediaDTO.setImage(jArray.get(j).toString().trim());
                    ballotsMediaDTO.setVideo("");
                    ballotsMediaList.add(ballotsMediaDTO);
                }
            }

            ballotsDTO.setMediaList(ballotsMediaList);

        } catch (JSONException ex) {
            Logger.getLogger(BallotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }catch(Exception e){
            Logger.getLogger(BallotJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }
        return ballotsDTO;
    }
}
