/*
 * Builds its two children in code, for both plain construction and XML inflation.
 */
package org.obratix.layouts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The block an ad banner shows in, with the progress bar of its loading on top.
 */
public class AdBlock extends FrameLayout {

	public ImageView imageView;

	public ProgressBar progressBar;

	public AdBlock(Context context) {
		this(context, null);
	}

	public AdBlock(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A FrameLayout draws its children in the order they are added, so the centred progress
		// bar, added last, sits over the image, which FIT_XY stretches to fill the block.
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		progressBar = new ProgressBar(context);
		// Starts hidden and takes no space until it is made visible.
		progressBar.setVisibility(GONE);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
