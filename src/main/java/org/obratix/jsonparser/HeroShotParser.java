/*
 * Loads a hero image into an ImageView through the Universal Image Loader. It prefers the second
 * entry of a comma-separated "images" string and falls back to a thumbnail of the first entry of a
 * "$|"-separated "videos" string. The same ImageLoadingListener, built around the given
 * ProgressBar, is passed to whichever load runs. Any exception is logged and the view is left as
 * it was.
 */
package org.obratix.jsonparser;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.obratix.commonutils.CommonMethods;
import org.obratix.commonutils.ImageLoadingListener;

public class HeroShotParser {

	//***************** singleton class ***************//
	 public static HeroShotParser heroShotParser = null;
	 private HeroShotParser(){
		 
	 }	
	 public static HeroShotParser getInstance(){
		 if(heroShotParser == null){
			 heroShotParser = new HeroShotParser();
		 }
		 return heroShotParser;
	 }
	 
	    //getting images for heroshot
		public void getHeroShotObject(JSONObject jObjects, ImageView imageView,ProgressBar progressBar){
	        boolean imageShown = false;
			
			try {
				ImageLoadingListener imageLoadingListener = new ImageLoadingListener(progressBar);
	        	if(jObjects.has("images")){
                    String allImages=jObjects.getString("images");
                    // Also rejects the literal text "null" as well as an empty string.
                    if(allImages != null && !allImages.equals("") && !allImages.equals("null")){
                        String[] images =  allImages.split(",");
                        // Index 1, not 0, is shown: "a.jpg,b.jpg" displays b.jpg. A lone "a.jpg"
                        // yields one element, so control drops through to the video branch.
                        if(images.length >= 2 && !images[1].trim().equals("")){
                      	  	imageShown = true;
                      	  	// FIT_XY is applied only on this branch; the video branch keeps the
                      	  	// view's current scale type.
                      	  	imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                      	  ImageLoader.getInstance().displayImage(images[1].trim(),imageView,imageLoadingListener);
                          }
                    }
                }
	        	if(jObjects.has("videos") && !imageShown){
                    String allVideos=jObjects.getString("videos");
                       if(allVideos != null && !allVideos.equals("") && !allVideos.equals("null")){
                           // Pattern.quote is needed because $ and | are regex metacharacters. The
                           // length check below covers split dropping trailing empty strings; for
                           // example, "$|" yields no elements.
                           String[] videos = allVideos.split(Pattern.quote("$|"));
                          if(videos.length >= 1 && !videos[0].equals("")){
                              ImageLoader.getInstance().displayImage(CommonMethods.youtubeThumbnail(videos[0]),imageView,imageLoadingListener);
                          }
                    }
                }

			} catch (Exception ex) {
				Logger.getLogger(HeroShotParser.class.getName()).log(
						Level.SEVERE, null, ex);
			}
	    }
}
