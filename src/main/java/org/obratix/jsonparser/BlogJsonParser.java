/*
 * Turns a blog module carried by a ViewPagerTagCustomObject into a BlogsDTO. The header title
 * comes from the wrapper's module name and the other fields from its JSON object, with videos and
 * images read as JSON arrays. getInstance hands out one shared parser. Videos are read before
 * images so that the thumbnail can fall back to the first video when the image array is empty.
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
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.MediaDTO;

public class BlogJsonParser {
    public static BlogJsonParser blogJsonParser=null;

    private BlogJsonParser() {
    }

    public static BlogJsonParser getInstance()
    {
        if(blogJsonParser==null)
        {
            blogJsonParser=new BlogJsonParser();
        }
        return blogJsonParser;
    }

    /**
     * Only JSONException is caught and logged, and the DTO then holds the fields set before the
     * failure. A null module object makes the first has call throw NullPointerException, which is
     * not caught here and reaches the caller.
     */
    public BlogsDTO getBlogsObject(Context appContext, ViewPagerTagCustomObject blogcustomObject) {
        BlogsDTO blogsDTO = new BlogsDTO();
        ArrayList<MediaDTO> blogMediaList = new ArrayList<MediaDTO>();
        JSONObject blogobject = blogcustomObject.getModuleJsonObject();
        // Stays 0 without "id" and tags each media item as text.
        int id = 0;

        try {
            blogsDTO.setHeaderTitle(blogcustomObject.getModuleName());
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
            // "form" supplies the description.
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
                // Entries become trimmed text, and non-string entries keep their JSON text.
                JSONArray jArray = blogobject.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j = 0; j < arrSize; j++) {
                    MediaDTO blogsMediaDTO = new MediaDTO();
                    blogsMediaDTO.setId(id + "");
                    blogsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    blogsMediaDTO.setImage("");
                    blogMediaList.add(blogsMediaDTO);
                }
            }
            if (blogobject.has("images")) {
                JSONArray jArray = blogobject.getJSONArray("images");
                // Images ["a.jpg","b.jpg"] give thumbnail a.jpg and one media item, b.jpg. The
                // video fallback finds a video at index 0 because videos were added first, and
                // without an "images" key no thumbnail is set.
                int arrSize = jArray.length();
                // the first image serves as the thumbnail, otherwise the first video's preview
                if (arrSize != 0) {
                    blogsDTO.setThumbnail(jArray.get(0).toString().trim());
                } else if (blogMediaList.size() > 0) {
                    blogsDTO.setThumbnail(CommonMethods.youtubeThumbnail(blogMediaList.get(0).getVideo()));
                }
                // Starts at 1 because index 0 has already become the thumbnail.
                for (int j = 1; j < arrSize; j++) {
                    MediaDTO blogsMediaDTO = new MediaDTO();
                    blogsMediaDTO.setId(id + "");
                    blogsMediaDTO.setImage(jArray.get(j).toString().trim());
                    blogsMediaDTO.setVideo("");
                    blogMediaList.add(blogsMediaDTO);
                }
            }

            blogsDTO.setMediaList(blogMediaList);
        } catch (JSONException ex) {
            Logger.getLogger(BlogJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return blogsDTO;
    }
}
