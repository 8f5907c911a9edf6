/*
 * Exercises the ad path from JSON to screen. AdsJsonParser.getBlogAds picks the first ad whose
 * adslots equals the requested slot, but only from a response whose status is true.
 * AdsModule.setAdsToDisplay then shows that ad in an AdBlock or hides the block. setUp builds a
 * new AdBlock on the Robolectric application before each test, so visibility set in one test never
 * carries into another.
 */
package org.obratix.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.obratix.dto.AdsDTO;
import org.obratix.dto.MediaDTO;
import org.obratix.jsonparser.AdsJsonParser;
import org.obratix.layouts.AdBlock;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdsModuleTest {

	/**
	 * org.json accepts the single quotes. The blog slot appears twice, with ids 7 and 8, so the
	 * parse test can prove the first match wins. The home ad comes first, so a match is not simply
	 * the first entry. The news ad has no bannerimage.
	 */
	private static final String ADS = "{'status':true,'ad':["
			+ "{'adslots':'home','adid':3,'bannerimage':'http://localhost:8765/media/home.png'},"
			+ "{'adslots':'blog','adid':7,'targeurl':'http://example.org/fair','bannerimage':'http://localhost:8765/media/fair.png, http://localhost:8765/media/fair2.png',"
			+ "'videos':['https://youtu.be/vid1'],'images':['http://localhost:8765/media/i0.png','http://localhost:8765/media/i1.png']},"
			+ "{'adslots':'blog','adid':8,'bannerimage':'http://localhost:8765/media/later.png'},"
			+ "{'adslots':'news','adid':9}]}";

	private Application app;
	private AdBlock adBlock;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		adBlock = new AdBlock(app);
	}

	@Test
	public void slotAdIsShownAndReportedAsViewed() throws Exception {
		// StandIn.start() runs before the ad is shown, because the viewed report for ad 7 is
		// expected on the output captured below.
		StandIn.start();
		ByteArrayOutputStream serverLog = new ByteArrayOutputStream();
		PrintStream console = System.out;
		// System.out is swapped for an auto-flushing stream so the report line can be polled. The
		// finally block restores the console even when an assertion fails.
		System.setOut(new PrintStream(serverLog, true));
		try {
			AdsDTO ad = AdsJsonParser.getInstance().getBlogAds(app, new JSONObject(ADS), "blog");
			// Starting from GONE proves that setAdsToDisplay itself makes the block visible.
			adBlock.setVisibility(View.GONE);
			AdsModule.getInstance().setAdsToDisplay(app, ad, adBlock);

			assertEquals(View.VISIBLE, adBlock.getVisibility());
			assertNotNull(adBlock.imageView.getTag()); // the banner's Glide request
			// The report is polled rather than asserted at once, since it may arrive after
			// setAdsToDisplay returns.
			StandIn.waitFor(() -> serverLog.toString().contains("ad report: id=7 CodeName=viewed"));
		} finally {
			System.setOut(console);
		}
	}

	@Test
	public void firstAdOfTheSlotIsParsed() throws Exception {
		AdsDTO ad = AdsJsonParser.getInstance().getBlogAds(app, new JSONObject(ADS), "blog");

		assertEquals(7, ad.getAdId());
		assertEquals("http://example.org/fair", ad.getTargetUrl());
		// Banner pieces are not trimmed.
		assertEquals(" http://localhost:8765/media/fair2.png", ad.getBannerImages().get(1));
		// Videos first, then every image, each with the ad's id.
		assertEquals(3, ad.getMediaList().size());
		MediaDTO video = ad.getMediaList().get(0), image = ad.getMediaList().get(1);
		assertEquals("https://youtu.be/vid1", video.getVideo());
		assertEquals("http://localhost:8765/media/i0.png", image.getImage());
		assertEquals("http://localhost:8765/media/i1.png", ad.getMediaList().get(2).getImage());
		assertEquals("7", image.getId());

		// Slot matching is case-sensitive, so "Blog" finds nothing. A false status gives null even
		// though a blog ad exists.
		assertNull(AdsJsonParser.getInstance().getBlogAds(app, new JSONObject(ADS), "Blog"));
		assertNull(AdsJsonParser.getInstance().getBlogAds(app, new JSONObject(ADS.replace("true", "false")), "blog"));
	}

	@Test
	public void blockIsHiddenWithoutAnAdOrABanner() throws Exception {
		// A null ad hides the block.
		AdsModule.getInstance().setAdsToDisplay(app, null, adBlock);
		assertEquals(View.GONE, adBlock.getVisibility());

		// The block starts VISIBLE here so that hiding an ad with no banner can be seen.
		adBlock.setVisibility(View.VISIBLE);
		AdsDTO noBanner = AdsJsonParser.getInstance().getBlogAds(app, new JSONObject(ADS), "news");
		AdsModule.getInstance().setAdsToDisplay(app, noBanner, adBlock);
		assertEquals(View.GONE, adBlock.getVisibility());
	}
}
