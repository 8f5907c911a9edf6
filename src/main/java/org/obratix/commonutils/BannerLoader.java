/*
 * Lazily created singleton that loads a banner image from a URL into an ImageView with Glide,
 * skipping null or blank URLs and logging any exception instead of throwing it.
 */
package org.obratix.commonutils;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BannerLoader {

	public static BannerLoader bannerLoader = null;

	private BannerLoader() {

	}

	public static BannerLoader getInstance() {
		if (bannerLoader == null) {
			bannerLoader = new BannerLoader();
		}
		return bannerLoader;
	}

	public void setBannerImage(Context context, ImageView bannerView,
			ProgressBar pBar, String url) {

		try {
			// The blank check trims first, so a URL of only spaces is skipped too.
			if (url != null && !url.trim().equals("")) {
				Glide.with(context).load(url).into(bannerView);
			}
		} catch (Exception e) {
			Logger.getLogger(BannerLoader.class.getName()).log(Level.SEVERE,
					null, e);
		}
	}
}
