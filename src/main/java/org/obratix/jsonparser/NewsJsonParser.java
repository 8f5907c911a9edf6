/*
 * Maps one news JSON object onto a NewsData, copying each text field only when its key exists.
 * Videos and images come as JSON arrays. Videos are added to the media list first, so when the
 * images array is present but empty, the first video's link can be turned into the thumbnail
 * through CommonMethods.youtubeThumbnail. The media list is stored before the draw fields are
 * read, so a failure there still leaves the media in place. A JSONException ends parsing early and
 * the partly filled object is returned.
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

public class NewsJsonParser {
	public static NewsJsonParser newsJsonParser = null;

	// Singleton class
	private NewsJsonParser() {

	}

	// Class instance
	public static NewsJsonParser getInstance() {
		if (newsJsonParser == null) {
			newsJsonParser = new NewsJsonParser();
		}
		return newsJsonParser;
	}

	// getting news data from json response
	public NewsData getNewsData(Context context, JSONObject jObjects) {
		NewsData newsData = new NewsData();
        ArrayList<MediaDTO> newsMediaList=new ArrayList<MediaDTO>();
		try {
            
            // Must be set before the media loops, which stamp it on every entry; it stays 0
            // without a "newsid" key.
            int newsId = 0;
            
            if(jObjects.has("newsid")){
                newsId = jObjects.getInt("newsid");
                newsData.setNewsId(newsId+"");
            }
            
            if(jObjects.has("title")){
                String title = jObjects.getString("title");
                newsData.setNewsTitle(title);
            }
            if(jObjects.has("desc")){
                String description = jObjects.getString("desc");
                newsData.setNewsDescription(description);
            }
            if(jObjects.has("publicationname")){
                String pubName = jObjects.getString("publicationname");
                newsData.setPubName(pubName);
            }
            if(jObjects.has("date")){
                String date = jObjects.getString("date");
                newsData.setDate(date);
            }
            if(jObjects.has("originalarticlelink")){
                String sourceLink = jObjects.getString("originalarticlelink");
                newsData.setSourceLink(sourceLink);
            }
            if(jObjects.has("author")){
                String author = jObjects.getString("author");
                newsData.setAuthor(author);
            }
			if (jObjects.has("videos")) {
				JSONArray jArray = jObjects.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j = 0; j < arrSize; j++) {
                    MediaDTO newsMediaDTO = new MediaDTO();
                    newsMediaDTO.setId(newsId+"");
                    // Each element is converted with toString and trimmed, so numbers or nested
                    // values are stored as text rather than causing a failure.
                    newsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    newsMediaDTO.setImage("");
                    newsMediaList.add(newsMediaDTO);
                }                
			}
            
			if (jObjects.has("images")) {
				JSONArray jArray = jObjects.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    // Only the first image becomes the thumbnail. The loop below starts at 1, so
                    // ["a.jpg","b.jpg"] adds just b.jpg to the media list, after any videos.
                    newsData.setThumbnail(jArray.get(0).toString().trim());
                }else{
                    //if there is no image available and any video link is available then get the thumbnail of first video
                    if(newsMediaList.size()>0){
                        // Runs only for an empty images array; without an "images" key, no
                        // thumbnail is set even if videos exist.
                        newsData.setThumbnail(CommonMethods.youtubeThumbnail(newsMediaList.get(0).getVideo()));                    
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
			newsData.setMediaList(newsMediaList);
            
            if(jObjects.has("hasdraw")){
                // True maps to 1 and false to 0. A value that cannot be read as a boolean throws,
                // and drawid is then not read.
                int hasdraw = jObjects.getBoolean("hasdraw")?1:0;
                newsData.setNewsisdraw(hasdraw);
            }
            if(jObjects.has("drawid")){
                String drawid = jObjects.getInt("drawid")+"";
                newsData.setNewsdrawid(drawid);
            }
		}

		catch (JSONException ex) {
			Logger.getLogger(NewsJsonParser.class.getName()).log(Level.SEVERE,
					null, ex);
		}
		return newsData;
	}
}
