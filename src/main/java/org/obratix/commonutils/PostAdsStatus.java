package org.obratix.commonutils;

import android.content.Context;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.lagop.R;
import org.obratix.threads.AdPostHttpThread;

/**
 * This class is used to post the ads status data to server.
 *
 */
public class PostAdsStatus {
    public static PostAdsStatus postAdsStatus = null;

    private PostAdsStatus() {

    }

    /**
     * Lazily creates the one shared instance on first call and returns it after that.
     */
    public static PostAdsStatus getInstance() {
        if (postAdsStatus == null) {
            postAdsStatus = new PostAdsStatus();
        }
        return postAdsStatus;

    }

    /**
     * This method is used to Post ads data to server
     *
     * @param context context of the Activity
     * @param id      Advertisement Id
     * @param type    Post Type
     */
    public void sendAdsStatus(Context context, int id, AdPostType type) {

        // Stays empty when type is neither viewed nor clicked, so an empty CodeName is posted.
        String codeName = "";
        if (type == AdPostType.POST_TYPE_VIEWED) {

            codeName = context.getString(R.string.adviewed);

        } else if (type == AdPostType.POST_TYPE_CLICKED) {

            codeName = context.getString(R.string.adclicked);

        }
        try {
            JSONObject jsonObject = new JSONObject();
            // The id is sent as a string, e.g. 42 becomes "42".
            jsonObject.put("id", id + "");
            jsonObject.put("CodeName", codeName);

            AdPostHttpThread thread = new AdPostHttpThread(context, jsonObject);
            // The target URL is base_url followed directly by post_ads_status_url, so the two
            // resources must join without a missing or doubled separator.
            thread.execute(context.getString(R.string.base_url) + context.getString(R.string.post_ads_status_url));

        } catch (JSONException e) {
            Logger.getLogger(PostAdsStatus.class.getName()).log(Level.SEVERE, null, e);
        }

    }

}
