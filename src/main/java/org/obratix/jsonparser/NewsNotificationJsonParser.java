/*
 * Maps one news JSON object onto a NewsData, reading the news type from a "category" key and
 * otherwise the same fields as NewsJsonParser. Videos and images are JSON arrays. Videos are
 * listed first, so an empty images array can fall back to a thumbnail derived from the first
 * video. The media list is stored last, after the draw fields, so any exception before that point
 * leaves it unset. Both JSONException and other exceptions are logged, and the partly filled
 * object is returned.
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
import org.obratix.dto.MediaDTO;
import org.obratix.dto.NewsData;

public class NewsNotificationJsonParser {
	public static NewsNotificationJsonParser newsNotificationJsonParser = null;

	// Singleton class
	private NewsNotificationJsonParser() {

	}

	// Class instance
	public static NewsNotificationJsonParser getInstance() {
		if (newsNotificationJsonParser == null) {
			newsNotificationJsonParser = new NewsNotificationJsonParser();
		}
		return newsNotificationJsonParser;
	}

	public NewsData getNewsObject(Context context, JSONObject newsObject) {
        // Declared before the try and left at 0 without a "newsid" key; every media entry carries
        // it as a string.
        int newsId = 0;
		NewsData newsDTO = new NewsData();
       	ArrayList<MediaDTO> newsMediaList=new ArrayList<MediaDTO>();
		try {
            
            if(newsObject.has("category")){
            	newsDTO.setNewsType(newsObject.getString("category"));
            }

            if(newsObject.has("newsid")){
                newsId = newsObject.getInt("newsid");
                newsDTO.setNewsId(newsId+"");
            }
            
            if(newsObject.has("title")){
                String title = newsObject.getString("title");
                newsDTO.setNewsTitle(title);
            }

            if(newsObject.has("desc")){
                String description = newsObject.getString("desc");
                newsDTO.setNewsDescription(description);
            }
            if(newsObject.has("publicationname")){
                String pubName = newsObject.getString("publicationname");
                newsDTO.setPubName(pubName);
            }
            if(newsObject.has("date")){
                String date = newsObject.getString("date");
                newsDTO.setDate(date);
            }
            if(newsObject.has("originalarticlelink")){
                String sourceLink = newsObject.getString("originalarticlelink");
                newsDTO.setSourceLink(sourceLink);
            }
            if(newsObject.has("author")){
                String author = newsObject.getString("author");
                newsDTO.setAuthor(author);
            }
			if (newsObject.has("videos")) {
				JSONArray jArray = newsObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j = 0; j < arrSize; j++) {
                    MediaDTO newsMediaDTO = new MediaDTO();
                    newsMediaDTO.setId(newsId+"");
                    // Each array element is converted to text and trimmed, so a video entry of "
                    // v1 " is stored as "v1".
                    newsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    newsMediaDTO.setImage("");
                    newsMediaList.add(newsMediaDTO);
                }                
			}
            
			if (newsObject.has("images")) {
				JSONArray jArray = newsObject.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    // The first image is the thumbnail only; images from index 1 onward follow the
                    // videos in the media list.
                    newsDTO.setThumbnail(jArray.get(0).toString().trim());
                }else{
                    //if there is no image available and any video link is available then get the thumbnail of first video
                    if(newsMediaList.size()>0){
                    	// Reached only when an "images" key holds an empty array and at least one
                    	// video was parsed above.
                    	newsDTO.setThumbnail(CommonMethods.youtubeThumbnail(newsMediaList.get(0).getVideo()));                    
                    }
                }
                
                for (int j = 1; j < arrSize; j++) {
                    MediaDTO newsMediaDTO = new MediaDTO();
                    newsMediaDTO.setId(newsId+"");
                    newsMediaDTO.setImage(jArray.get(j).toString().trim());
                    newsMediaDTO.setVideo("");
                    newsMediaList.add(newsMediaDTO);
                }
			}

            if(newsObject.has("hasdraw")){
                // True maps to 1 and false to 0. An unreadable value throws, which skips both
                // drawid and the media list assignment.
                int hasdraw = newsObject.getBoolean("hasdraw")?1:0;
                newsDTO.setNewsisdraw(hasdraw);
            }
            if(newsObject.has("drawid")){
                String drawid = newsObject.getInt("drawid")+"";
                newsDTO.setNewsdrawid(drawid);
            }
            // Kept last, so media are attached only when every earlier read succeeded.
            newsDTO.setMediaList(newsMediaList);
        
		} catch (JSONException ex) {
			Logger.getLogger(NewsNotificationJsonParser.class.getName()).log(
					Level.SEVERE, null, ex);
		} catch (Exception ex) {
			// Runtime exceptions from the body are logged here too, instead of reaching the
			// caller.
			Logger.getLogger(NewsNotificationJsonParser.class.getName()).log(
					Level.SEVERE, null, ex);
		}
		return newsDTO;
	}
}
