/*
 * Turns one blog post, given as a plain JSON object, into a BlogsDTO. getInstance hands out one
 * shared parser. getBlogsObject copies each key that is present, taking the description from
 * "form". It then splits a "$|"-separated video string and a comma-separated image string into
 * MediaDTO items, keeping the first image aside as the thumbnail.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.MediaDTO;

public class BlogHeroShotJsonParser {
    public static BlogHeroShotJsonParser blogHeroShotJsonParser=null;

    private BlogHeroShotJsonParser() {
    }

    public static BlogHeroShotJsonParser getInstance()
    {
        if(blogHeroShotJsonParser==null)
        {
            blogHeroShotJsonParser=new BlogHeroShotJsonParser();
        }
        return blogHeroShotJsonParser;
    }

    /**
     * Only JSONException is caught: it is logged, and the DTO comes back with the fields set
     * before the failing key, and without a media list if the failure comes first. Other runtime
     * exceptions, such as those from a null blogobject, reach the caller.
     */
    public BlogsDTO getBlogsObject(Context appContext,JSONObject blogobject) {
        BlogsDTO blogsDTO = new BlogsDTO();
        ArrayList<MediaDTO> blogMediaList = new ArrayList<MediaDTO>();
        // Stays 0 without "id". Each media item is tagged with it as text.
        int id = 0;

        try {
            if (blogobject.has("modulename")) {
                blogsDTO.setHeaderTitle(blogobject.getString("modulename"));
            }
            if (blogobject.has("id")) {
                id = blogobject.getInt("id");
                blogsDTO.setBlogId(id + "");
            }

            if (blogobject.has("title")) {
                String title = blogobject.getString("title");
                blogsDTO.setBlogTitle(title);
            }
            if (blogobject.has("date")) {
                String date = blogobject.getString("date");
                blogsDTO.setBlogDate(date);
            }
            if (blogobject.has("form")) {
                String description = blogobject.getString("form");
                blogsDTO.setBlogDescription(description);
            }
            if (blogobject.has("link")) {
                String link = blogobject.getString("link");
                blogsDTO.setBlogLink(link);
            }
            if (blogobject.has("author")) {
                String author = blogobject.getString("author");
                blogsDTO.setBlogAuthor(author);
            }
            if (blogobject.has("postedon")) {
                String postedDate = blogobject.getString("postedon");
                blogsDTO.setBlogPostedDate(postedDate);
            }
            if (blogobject.has("videos")) {
                String videosStr = blogobject.getString("videos");
                // The empty string and the literal text "null" both mean there are no videos.
                if(videosStr!=null && !videosStr.equals("") && !videosStr.equals("null")){
                    // Quoted because "$" and "|" are regex metacharacters; "v1$|v2" splits into v1
                    // and v2.
                    String[] videos=videosStr.split(Pattern.quote("$|"));
                    int arrSize = videos.length;

                    for (int j = 0; j < arrSize; j++) {
                        MediaDTO blogsMediaDTO = new MediaDTO();
                        blogsMediaDTO.setId(id + "");
                        blogsMediaDTO.setVideo(videos[j].trim());
                        blogsMediaDTO.setImage("");
                        blogMediaList.add(blogsMediaDTO);
                    }
                }
            }
            if (blogobject.has("images")) {
                String imagesStr = blogobject.getString("images");
                if(imagesStr!=null && !imagesStr.equals("") && !imagesStr.equals("null")) {
                    // split drops trailing empty pieces, so "," gives zero entries and no
                    // thumbnail, while "a.jpg,b.jpg" gives thumbnail a.jpg and one media item,
                    // b.jpg.
                    String[] images=imagesStr.split(",");
                    int arrSize = images.length;
                    // the first image serves as the thumbnail
                    if (arrSize != 0) {
                        blogsDTO.setThumbnail(images[0].trim());
                    }
                    // Starts at 1 since index 0 has already become the thumbnail.
                    for (int j = 1; j < arrSize; j++) {
                        MediaDTO blogsMediaDTO = new MediaDTO();
                        blogsMediaDTO.setId(id + "");
                        blogsMediaDTO.setImage(images[j].trim());
                        blogsMediaDTO.setVideo("");
                        blogMediaList.add(blogsMediaDTO);
                    }
                }

            }

            blogsDTO.setMediaList(blogMediaList);
        } catch (JSONException ex) {
            Logger.getLogger(BlogHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return blogsDTO;
    }
}
