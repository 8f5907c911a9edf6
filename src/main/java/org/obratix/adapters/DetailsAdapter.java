/*
 * Shows each MediaDTO of a list as one ImageView page in a PagerAdapter. instantiateItem builds
 * the view, adds it to the container, starts the image load and returns the view itself as the
 * page key. destroyItem removes that same object, and isViewFromObject matches a page by identity.
 * The list is held, not copied, so changing it needs notifyDataSetChanged on the adapter.
 */
package org.obratix.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.obratix.commonutils.CommonMethods;
import org.obratix.dto.MediaDTO;

/**
 * One page per media item: its image, or its video's YouTube thumbnail.
 */
public class DetailsAdapter extends PagerAdapter {

	private ArrayList<MediaDTO> mediaList;
	private Activity activity;
	private DisplayImageOptions options;

	public DetailsAdapter(ArrayList<MediaDTO> mediaList, Activity activity, DisplayImageOptions options) {
		this.mediaList = mediaList;
		this.activity = activity;
		this.options = options;
	}

	@Override
	public int getCount() {
		return mediaList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		MediaDTO media = mediaList.get(position);
		// A media whose image is "" is treated as a video and shown by its YouTube thumbnail.
		// image must not be null, or equals throws. A video URL with no id yields "" from
		// youtubeThumbnail.
		String url = media.getImage().equals("") ? CommonMethods.youtubeThumbnail(media.getVideo()) : media.getImage();
		ImageView imageView = new ImageView(activity);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The view joins the container before loading starts. The same object is returned so
		// destroyItem and isViewFromObject can find it.
		container.addView(imageView);
		ImageLoader.getInstance().displayImage(url, imageView, options);
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
