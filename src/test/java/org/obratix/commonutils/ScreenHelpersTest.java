/*
 * Exercises small view helpers: CustomToast, TextViewsHiding, UIWidgets, NotificationID, the
 * application class, and the VisibilityManager validators. The validators either fill a TextView
 * with a labelled value or hide it. CommonMethods.youtubeThumbnail is also covered. Each test
 * starts from a new TextView holding "before", so a helper that leaves the text alone can be
 * detected.
 */
package org.obratix.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.lagop.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreenHelpersTest {

	private Activity activity;
	private TextView text;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		text = new TextView(activity);
		text.setText("before");
	}

	@Test
	public void helpersShowToastsTextsAndWidgets() {
		CustomToast.customToast(activity, "Saved");
		Toast toast = ShadowToast.getLatestToast();
		assertEquals(Gravity.CENTER, toast.getGravity());
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
		assertEquals("Saved", ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString());
		ImageView logo = toast.getView().findViewById(R.id.toast_logo);
		// The logo is checked by the resource it was created from, since drawables cannot be
		// compared directly.
		assertEquals(R.drawable.logo, shadowOf(logo.getDrawable()).getCreatedFromResId());

		TextViewsHiding.getInstance().setTextView(text, "today", "Date");
		assertEquals("Date today", text.getText().toString());
		// The literal string "null" counts as missing and hides the view.
		TextViewsHiding.getInstance().setTextView(text, "null", "Date");
		assertEquals(View.GONE, text.getVisibility());

		activity.setContentView(R.layout.activity_details);
		// getWidget with a null second argument finds the view in the activity's content.
		assertSame(activity.findViewById(R.id.details_title), UIWidgets.getInstance().getWidget(activity, null, R.id.details_title));
		int id = NotificationID.getID();
		// Successive calls hand out consecutive ids.
		assertEquals(id + 1, NotificationID.getID());
		assertTrue(activity.getApplication() instanceof AppLifeCycleStorage);
	}

	@Test
	public void dateShowsItsFirstWord() {
		// The value is trimmed and cut at its first space, then placed after the label and a
		// space.
		VisibilityManager.validateDateData(text, " 2024-05-01 10:00 ", "On");
		assertEquals("On 2024-05-01", text.getText().toString());
		text.setText("before");
		// Blank input neither sets nor hides: text and visibility stay as they were, unlike null,
		// which hides.
		VisibilityManager.validateDateData(text, "   ", "On");
		assertEquals("before", text.getText().toString());
		assertEquals(View.VISIBLE, text.getVisibility());
		VisibilityManager.validateDateData(text, null, "On");
		assertEquals(View.GONE, text.getVisibility());
	}

	@Test
	public void authorAndPublicationAreJoinedOrShownAlone() {
		// With both values present the combined label is used. If either is "null" or empty, the
		// other appears under its own label. If neither is present, the view is hidden.
		VisibilityManager.validateAuthorPublicationData(text, "Ann", "Daily");
		assertEquals("Author/Publication: Ann, Daily", text.getText().toString());
		VisibilityManager.validateAuthorPublicationData(text, "Ann", "null");
		assertEquals("Author: Ann", text.getText().toString());
		VisibilityManager.validateAuthorPublicationData(text, "", "Daily");
		assertEquals("Publication: Daily", text.getText().toString());
		VisibilityManager.validateAuthorPublicationData(text, null, "");
		assertEquals(View.GONE, text.getVisibility());
	}

	@Test
	public void plainValueAndSourceLinkHideWhenEmpty() {
		VisibilityManager.validateNormalData(text, "Park", "Where:");
		assertEquals("Where: Park", text.getText().toString());
		// The link is URL-decoded, with plus becoming a space, and placed on a new line under its
		// label.
		VisibilityManager.validateSourceLinkData(text, "http%3A%2F%2Fexample.org%2Fa+b");
		assertEquals("Original Source Link: \nhttp://example.org/a b", text.getText().toString());
		VisibilityManager.validateNormalData(text, "", "Where:");
		assertEquals(View.GONE, text.getVisibility());
		TextView link = new TextView(activity);
		// A new view is used so that GONE can only come from the "null" check.
		VisibilityManager.validateSourceLinkData(link, "null");
		assertEquals(View.GONE, link.getVisibility());
	}

	@Test
	public void youtubeThumbnailReadsEachUrlForm() {
		String thumb = "https://img.youtube.com/vi/Ab_1-x/0.jpg";
		// The id is taken from the v parameter wherever it sits in the query, or from the path
		// after youtu.be or embed, with any trailing parameters dropped. Any other URL gives an
		// empty string.
		assertEquals(thumb, CommonMethods.youtubeThumbnail("https://www.youtube.com/watch?v=Ab_1-x&t=30"));
		assertEquals(thumb, CommonMethods.youtubeThumbnail("https://m.youtube.com/watch?feature=share&v=Ab_1-x"));
		assertEquals(thumb, CommonMethods.youtubeThumbnail("https://youtu.be/Ab_1-x?t=2"));
		assertEquals(thumb, CommonMethods.youtubeThumbnail("https://www.youtube.com/embed/Ab_1-x"));
		assertEquals("", CommonMethods.youtubeThumbnail("https://example.org/video.mp4"));
	}
}
