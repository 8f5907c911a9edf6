/*
 * Checks which image HeroShotParser hands to Universal Image Loader for a hero-shot item, and when
 * it shows the ProgressBar. The second comma-separated image is preferred; with a single image the
 * first video's YouTube thumbnail is requested; with no media nothing is requested and the bar
 * stays hidden. loadingUri reads back the URI the loader has recorded for the view, so the choice
 * can be checked without waiting for a download.
 */
package org.obratix.jsonparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeroShotParserTest {

	private Application app;
	private ImageView image;
	private ProgressBar bar;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		image = new ImageView(app);
		bar = new ProgressBar(app);
		// The bar starts GONE, so a later VISIBLE can only come from the parser.
		bar.setVisibility(View.GONE);
	}

	/** The URL being loaded into the image (the loader's key adds the size after a "_"). */
	private String loadingUri() {
		String key = ImageLoader.getInstance().getLoadingUriForView(image);
		// lastIndexOf, not indexOf, so an underscore inside the URL itself is kept; a null key,
		// with nothing loading for the view, passes through as null.
		return key == null ? null : key.substring(0, key.lastIndexOf('_'));
	}

	private void show(String json) throws Exception {
		HeroShotParser.getInstance().getHeroShotObject(new JSONObject(json), image, bar);
	}

	@Test
	public void heroShowsTheSecondImageWithTheBarWhileLoading() throws Exception {
		StandIn.start();
		show("{'images':'http://localhost:8765/media/first.png, http://localhost:8765/media/hero.png','videos':'https://youtu.be/v1'}");

		assertEquals(View.VISIBLE, bar.getVisibility());
		assertEquals("http://localhost:8765/media/hero.png", loadingUri());
		// The bar goes back to GONE once loading ends, and the view then holds a drawable.
		StandIn.waitFor(() -> bar.getVisibility() == View.GONE);
		assertNotNull(image.getDrawable());
	}

	@Test
	public void withoutASecondImageTheFirstVideosThumbnailIsShown() throws Exception {
		// Paused, so the thumbnail is only asked for, not fetched from YouTube.
		ImageLoader.getInstance().pause();
		try {
			show("{'images':'http://localhost:8765/media/only.png','videos':'https://youtu.be/v1$|https://youtu.be/v2'}");
			assertEquals("https://img.youtube.com/vi/v1/0.jpg", loadingUri());
		} finally {
			// stop drops the pending thumbnail request and resume undoes the pause, so the loader
			// works again for the second half of the test.
			ImageLoader.getInstance().stop();
			ImageLoader.getInstance().resume();
		}

		bar.setVisibility(View.GONE);
		// The text null for images and an empty video string both mean no media: no URI is
		// requested and the bar stays GONE.
		show("{'images':'null','videos':''}");
		assertNull(loadingUri());
		assertEquals(View.GONE, bar.getVisibility());
	}
}
