/*
 * Builds a TumbleDTO for a tumblelog module: the header title, the title, a thumbnail and a media
 * list made of further TumbleDTO entries. Videos come first in that list, then every image after
 * the first. The first image, or failing that the first video's YouTube thumbnail, becomes the
 * thumbnail. A JSONException is logged, and the DTO is returned with whatever was filled in up to
 * that point.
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
import org.obratix.dto.TumbleDTO;

public class TumblelogParser {

    public static TumblelogParser tumblelogParser = null;

    private TumblelogParser() {
        super();
    }

    public static TumblelogParser getInstance() {
        if (tumblelogParser == null) {
            tumblelogParser = new TumblelogParser();
        }
        return tumblelogParser;
    }

    /**
     * The context argument is not read; all data comes from pagerTagObj.
     */
    public TumbleDTO getTumblelogObject(Context context, ViewPagerTagCustomObject pagerTagObj){

        TumbleDTO tumbleDTO = new TumbleDTO();
        ArrayList<TumbleDTO> tumblelogMediaList = new ArrayList<TumbleDTO>();
        // Items are added to this list after it is passed to setMediaList, and setMediaList is not
        // called again.
        tumbleDTO.setMediaList(tumblelogMediaList);
        // Fetched outside the try, so only JSON parsing errors below are caught here.
        JSONObject tumblelogObject = pagerTagObj.getModuleJsonObject();
        try {

            tumbleDTO.setHeaderTitle(pagerTagObj.getModuleName());

            if (tumblelogObject.has("title")){
                String title = tumblelogObject.getString("title");
                tumbleDTO.setTitle(title);
            }

            if (tumblelogObject.has("videos")){
                JSONArray jArray = tumblelogObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j=0; j<arrSize; j++){
                    TumbleDTO mediaDTO = new TumbleDTO();
                    mediaDTO.setVideoUrl(jArray.get(j).toString().trim());
                    mediaDTO.setImageUrl("");
                    tumblelogMediaList.add(mediaDTO);
                }
            }
            if (tumblelogObject.has("images")){
                JSONArray jArray = tumblelogObject.getJSONArray("images");
                int arrSize = jArray.length();
                // For example, images ["a","b"] give thumbnail "a" and one media item "b". An
                // empty "images" array falls back to the first video, while an absent one sets no
                // thumbnail.
                if (arrSize!=0){
                    tumbleDTO.setThumbnail(jArray.get(0).toString().trim());
                } else {
                    if (tumblelogMediaList.size()>0){
                        tumbleDTO.setThumbnail(CommonMethods.youtubeThumbnail(tumblelogMediaList.get(0).getVideoUrl()));
                    }
                }
                // Index 0 is skipped because it is already the thumbnail; each image entry gets an
                // empty video URL.
                for (int j=1; j<arrSize; j++){
                    TumbleDTO mediaDTO = new TumbleDTO();
                    mediaDTO.setImageUrl(jArray.get(j).toString().trim());
                    mediaDTO.setVideoUrl("");
                    tumblelogMediaList.add(mediaDTO);
                }
            }

        } catch (JSONException e) {
            // Logs at SEVERE, then returns the DTO with the fields and media read before the
            // failure.
            Logger.getLogger(TumblelogParser.class.getName()).log(Level.SEVERE, null, e);
        }

        return tumbleDTO;
    }
}
