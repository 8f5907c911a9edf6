/*
 * Maps one news JSON object onto a NewsData, copying each text field only when its key exists and
 * turning the draw flag into 1 or 0. Media arrive as delimited strings rather than JSON arrays:
 * videos are split on the literal "$|" and images on commas. The first image is the thumbnail, and
 * the remaining images follow the videos in the media list. No video thumbnail is used when images
 * are missing. Only JSONException is caught, so other runtime exceptions reach the caller.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.NewsData;

public class NewsHeroShotJsonParser {
	public static NewsHeroShotJsonParser newsHeroShotJsonParser = null;

	// Singleton class
	private NewsHeroShotJsonParser() {

	}

	// Class instance
	public static NewsHeroShotJsonParser getInstance() {
		if (newsHeroShotJsonParser == null) {
			newsHeroShotJsonParser = new NewsHeroShotJsonParser();
		}
		return newsHeroShotJsonParser;
	}
    
	 //getting news data from json response
	public NewsData getNewsData(Context context, JSONObject newsObject) {
        // Declared outside the try so the media entries built later can reuse it; it stays 0
        // without a "newsid" key.
        int newsId = 0;
		NewsData newsData = new NewsData();
        ArrayList<MediaDTO> newsMediaList=new ArrayList<MediaDTO>();
        
		try {
            
            if(newsObject.has("newsid")){
                newsId = newsObject.getInt("newsid");
                newsData.setNewsId(newsId+"");
            }
            
            if(newsObject.has("title")){
                String title = newsObject.getString("title");
                newsData.setNewsTitle(title);
            }
            
            if(newsObject.has("newscategory")){
            	newsData.setNewsType(newsObject.getString("newscategory"));
            }
            if(newsObject.has("desc")){
                String description = newsObject.getString("desc");
                newsData.setNewsDescription(description);
            }
            if(newsObject.has("author")){
                String author = newsObject.getString("author");
                newsData.setAuthor(author);
            }
            
            if(newsObject.has("publicationname")){
                String pubName = newsObject.getString("publicationname");
                newsData.setPubName(pubName);
            }            
            if(newsObject.has("date")){
                String date = newsObject.getString("date");
                newsData.setDate(date);
            }

            if(newsObject.has("originalarticlelink")){
                String sourceLink = newsObject.getString("originalarticlelink");
                newsData.setSourceLink(sourceLink);
            }            

            if(newsObject.has("hasdraw")){
                // getBoolean throws a JSONException when the value cannot be read as a boolean.
                // Because this happens before media parsing, the media list is then never set.
                int hasdraw = newsObject.getBoolean("hasdraw")?1:0;
                newsData.setNewsisdraw(hasdraw);
            }

            if(newsObject.has("drawid")){
                String drawid = newsObject.getInt("drawid")+"";
                newsData.setNewsdrawid(drawid);
            }

    		if (newsObject.has("videos")) {
                
                String videoList=newsObject.getString("videos");
                // Also rejects the literal text "null". A string like "v1$|v2" yields two trimmed
                // video entries.
                if(videoList != null && !videoList.equals("") && !videoList.equals("null")) {
                    String[] videos =  videoList.split(Pattern.quote("$|"));
                    int arrSize = videos.length;
                    for (int j = 0; j < arrSize; j++) {
                        MediaDTO newsMediaDTO = new MediaDTO();
                        newsMediaDTO.setId(newsId+"");
                        newsMediaDTO.setVideo(videos[j].trim());
                        newsMediaDTO.setImage("");
                        newsMediaList.add(newsMediaDTO);
                    }
                }
			}
    		if (newsObject.has("images")) {
                
                String imageList=newsObject.getString("images");
                if(imageList != null && !imageList.equals("") && !imageList.equals("null")) {
                    String[] images =  imageList.split(",");
                    int arrSize = images.length;
                    // split can return an empty array, for example for a lone ",", so the
                    // thumbnail is set only when at least one element exists.
                    if (arrSize != 0) {
                        newsData.setThumbnail(images[0].trim());
                    }
                    // Starts at 1 because images[0] is already the thumbnail: "a.jpg, b.jpg" gives
                    // thumbnail a.jpg and one media entry b.jpg.
                    for (int j = 1; j < arrSize; j++) {
                        MediaDTO newsMediaDTO = new MediaDTO();
                        newsMediaDTO.setId(newsId+"");
                        newsMediaDTO.setImage(images[j].trim());
                        newsMediaDTO.setVideo("");
                        newsMediaList.add(newsMediaDTO);
                    }
                    
                }
			}
			// Reached only if every read above succeeded.
			newsData.setMediaList(newsMediaList);
		} catch (JSONException ex) {
			Logger.getLogger(NewsHeroShotJsonParser.class.getName()).log(
					Level.SEVERE, null, ex);
		}
		return newsData;
	}

}
