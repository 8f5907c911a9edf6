/*
 * Universal Image Loader listener that keeps one ProgressBar in step with an image load. The bar
 * is shown when loading starts and hidden when the load completes, fails or is cancelled.
 */
package org.obratix.commonutils;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadingListener extends SimpleImageLoadingListener {

	/**
	 * The one bar this listener toggles; it must be non-null, since every callback uses it.
	 */
	private ProgressBar pBar;

	/**
	 * This Class will set the progressbar incase of failure, succes on loading
	 * images by universal image loader
	 * 
	 * @param pBar
	 *            ProgressBar
	 */
	public ImageLoadingListener(ProgressBar pBar) {
		this.pBar = pBar;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		pBar.setVisibility(View.VISIBLE);
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failURL) {

		// Every failure type falls through to default, so any failure just hides the bar.
		switch (failURL.getType()) {
		default:
			pBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		pBar.setVisibility(View.GONE);
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		pBar.setVisibility(View.GONE);
	}
}
