/*
 * Picks one advertisement for a requested slot out of an ad-service JSON response and copies its
 * fields into an AdsDTO. getInstance hands out one shared parser. getBlogAds checks the response's
 * status flag, walks the "ad" array, and passes the first entry whose "adslots" text equals the
 * slot type to getAdsObject, which builds the DTO and its media list. The adsDTO field holds the
 * result between those steps and is reset at the start of every getBlogAds call, so each answer
 * comes from that call alone.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.AdsDTO;
import org.obratix.dto.MediaDTO;

public class AdsJsonParser {
    /**
     * Result of the latest getBlogAds call; it stays null until a matching ad is found.
     */
    private AdsDTO adsDTO;
    public static AdsJsonParser adsJsonParser=null;

    public AdsJsonParser() {
        adsDTO = null;
    }

    /**
     * Creates the shared instance on the first call and returns that same object on later calls.
     */
    public static AdsJsonParser getInstance()
    {
        if(adsJsonParser==null)
        {
            adsJsonParser=new AdsJsonParser();
        }
        return adsJsonParser;
    }

    /**
     * Returns null when the status flag is false or missing, when there is no "ad" array, when no
     * entry's "adslots" equals slotType, or when reading the response throws JSONException, which
     * is logged. Entries without "adslots" are skipped, and the break keeps the first match: with
     * slots ["top","side","top"] and slotType "top", the entry at index 0 wins.
     */
    public AdsDTO getBlogAds(Context appContext, JSONObject adsobject,String slotType) {
        adsDTO = null;

        // Defaults to false, so a response without "status" is treated as having no ads.
        boolean adStatus = false;
        try {
            if (adsobject.has("status")) {
                adStatus = adsobject.getBoolean("status");
            }

            if (adsobject.has("message")) {
                adsobject.getString("message");
            }

            if (adStatus) {
                if (adsobject.has("ad")) {
                    JSONArray adArray = adsobject.getJSONArray("ad");
                    int adSize = adArray.length();
                    for (int i = 0; i < adSize; i++) {
                        JSONObject adObject = adArray.getJSONObject(i);
                        if (adObject.has("adslots")) {
                            String slot = adObject.getString("adslots");

                            if(slot.equals(slotType)){
                                adsDTO = getAdsObject(adObject);
                                break;
                            }

                        }
                    }
                }
            }

        } catch (JSONException ex) {
            Logger.getLogger(AdsJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return adsDTO;
    }

    /**
     * Builds a DTO from one ad entry. "adslots" is read unconditionally, so if it is absent the
     * call throws at once and the DTO comes back with nothing set. A JSONException later on keeps
     * the fields set so far but skips setMediaList.
     */
    private AdsDTO getAdsObject(JSONObject adObject) {
        AdsDTO adsDTO=new AdsDTO();
        ArrayList<MediaDTO> adsMediaList = new ArrayList<MediaDTO>();

        // Stays 0 when "adid" is absent. Every media item below is tagged with this id as text, so
        // adid 42 gives "42".
        int id=0;
        try {
            adsDTO.setAdSlots(adObject.getString("adslots"));

            if(adObject.has("adid")){
                id=adObject.getInt("adid");
                adsDTO.setAdId(id);
            }
            if (adObject.has("targeurl")) {
                adsDTO.setTargetUrl(adObject.getString("targeurl"));
            }
            if (adObject.has("adtype")) {
                adsDTO.setAdType(adObject.getString("adtype"));
            }

            if (adObject.has("latitude")) {
                adsDTO.setLatitude(adObject.getString("latitude"));
            }
            if (adObject.has("logitude")) {
                adsDTO.setLongitude(adObject.getString("logitude"));
            }
            if (adObject.has("phonenumber")) {
                adsDTO.setPhoneNumber(adObject.getString("phonenumber"));
            }
            if (adObject.has("pdfurl")) {
                adsDTO.setPdfUrl(adObject.getString("pdfurl"));
            }
            if (adObject.has("address")) {
                adsDTO.setAddress(adObject.getString("address"));
            }

            if(adObject.has("bannerimage")){
                String bannerImageStr=adObject.getString("bannerimage");
                // Splits the comma-separated value without trimming. "a.jpg,b.jpg" yields two
                // entries, an empty value yields one empty entry, and a trailing comma adds none.
                String bannerImages[]=bannerImageStr.split(",");
                int bannerImagesSize=bannerImages.length;
                ArrayList<String> bannerImagesList=new ArrayList<String>();
                for(int j=0;j<bannerImagesSize;j++){
                    bannerImagesList.add(bannerImages[j]);
                }
                adsDTO.setBannerImages(bannerImagesList);
            }

            // Videos are added before images, so every video comes first in the media list. Each
            // item carries only one kind of URL, and the other is set to empty text.
            if (adObject.has("videos")) {
                JSONArray videosArray = adObject.getJSONArray("videos");
                int videosSize = videosArray.length();
                for (int j = 0; j < videosSize; j++) {
                    MediaDTO adsMediaDTO = new MediaDTO();
                    adsMediaDTO.setId(id+"");
                    adsMediaDTO.setVideo(videosArray.get(j).toString().trim());
                    adsMediaDTO.setImage("");
                    adsMediaList.add(adsMediaDTO);
                }
            }
            if (adObject.has("images")) {
                JSONArray imagesArray = adObject.getJSONArray("images");
                int imagesSize = imagesArray.length();

                for (int j = 0; j < imagesSize; j++) {
                    MediaDTO adsMediaDTO = new MediaDTO();
                    adsMediaDTO.setId(id+"");
                    adsMediaDTO.setImage(imagesArray.get(j).toString().trim());
                    adsMediaDTO.setVideo("");
                    adsMediaList.add(adsMediaDTO);
                }

            }
            adsDTO.setMediaList(adsMediaList);

        } catch (JSONException ex) {
            Logger.getLogger(AdsJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }

        return adsDTO;
    }
}
