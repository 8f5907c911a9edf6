/*
 * Runs the dashboard under Robolectric and checks the About Us screen: organisation details and
 * contact rows filled from the server response, a media pager with one indicator dot per page, a
 * cached copy when offline, the server's message on a false status, and the intents started by
 * call, map and mail taps. Every test goes through startDashboard, which waits until the title has
 * text or a toast has appeared, so the assertions run after loading ends on either path. The
 * offline tests write the cached preference and drop the active network before calling
 * startDashboard, and the tests rely on that order.
 */
package org.obratix.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.obratix.commonutils.PreferenceConnector;
import org.obratix.lagop.DashboardActivity;
import org.obratix.lagop.R;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutUsFragmentTest {

	/**
	 * The Robolectric application, reset before each test, used for preferences, system services,
	 * the package manager and the account manager.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		app = RuntimeEnvironment.getApplication();
		// Started before every test, including the offline ones, so every startDashboard call
		// comes after it.
		StandIn.start();
	}

	/**
	 * Builds the activity through its full lifecycle, then blocks until the title has text
	 * (loading succeeded) or any toast has been shown (offline or error path); without the toast
	 * half, the tests whose title stays empty would wait on a condition that never turns true.
	 */
	private Activity startDashboard() throws InterruptedException {
		Activity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		TextView title = activity.findViewById(R.id.about_us_title);
		StandIn.waitFor(() -> title.length() > 0 || ShadowToast.shownToastCount() > 0);
		return activity;
	}

	/**
	 * Casts the found view to TextView, so the id must name a TextView or the cast fails.
	 */
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
	 */
	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/**
	 * The toasts carry a custom view, so the message is read from its toast_text child and not
	 * from the toast itself.
	 */
	private static String toastText(Toast toast) {
		return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
	}

	/**
	 * Reads, through the Robolectric shadow, the resource the dot's drawable was created from, so
	 * active and inactive dots are told apart by resource id.
	 */
	private static int dotResource(LinearLayout dots, int index) {
		return shadowOf(((ImageView) dots.getChildAt(index)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * A null active network info is what these tests use for no connection.
	 */
	private void goOffline() {
		ConnectivityManager manager = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
		shadowOf(manager).setActiveNetworkInfo(null);
	}

	@Test
	public void startShowsTheOrganisationFromTheServer() throws Exception {
		// One online start supplies every field, so each contact row and the pager can be checked
		// in a single run.
		Activity activity = startDashboard();

		assertEquals("Springfield Civic League", text(activity, R.id.about_us_title));
		// The description keeps a line break between sentences, so the check looks for the newline
		// inside the text.
		assertTrue(text(activity, R.id.about_us_text).contains("events.\nMembers meet"));
		assertTrue(shown(activity, R.id.contact_information));
		assertEquals("555-0142", text(activity, R.id.contact_number));
		assertEquals("555-0199", text(activity, R.id.landline_number));
		assertEquals("info@springfield-civic.example", text(activity, R.id.email_id));
		assertEquals("12 Elm Street, Springfield", text(activity, R.id.location));
		// All four contact rows must be visible because each of the four fields has a value.
		for (int row : new int[] { R.id.mobile_tr, R.id.land_line_tr, R.id.email_tr, R.id.location_tr }) {
			assertTrue(shown(activity, row));
		}
		// The response is cached for the offline path.
		assertTrue(PreferenceConnector.readString(app, "about_us_data", "").contains("Springfield"));

		// Two videos, then the three images: five pages, one dot each, following the page.
		ViewPager pager = activity.findViewById(R.id.about_us_pager);
		assertEquals(5, pager.getAdapter().getCount());
		LinearLayout dots = activity.findViewById(R.id.indicator_layout);
		assertTrue(shown(activity, R.id.indicator_layout));
		assertEquals(5, dots.getChildCount());
		// Dot 0 is active first because the pager opens on page 0; after moving to page 2, dot 0
		// turns inactive and dot 2 takes dot_active.
		assertEquals(R.drawable.dot_active, dotResource(dots, 0));
		pager.setCurrentItem(2);
		assertEquals(R.drawable.dot_inactive, dotResource(dots, 0));
		assertEquals(R.drawable.dot_active, dotResource(dots, 2));
	}

	@Test
	public void screenViewIsReportedToAnalytics() throws Exception {
		startDashboard();

		// The first entry logged under the GAv4 tag is taken as the screen-view hit; passing it as
		// the assert message prints the whole hit when a field is missing.
		String hit = ShadowLog.getLogsForTag("GAv4").get(0).msg;
		for (String field : new String[] { "&cd=About Us", "&an=LAGOP", "&sto=300", "&av=1.0", "&t=screenview" }) {
			assertTrue(hit, hit.contains(field));
		}
	}

	@Test
	public void offlineShowsTheCachedCopy() throws Exception {
		// The cached copy has an empty phone number and the text null for the email, and no media.
		PreferenceConnector.writeString(app, "about_us_data",
				"{\"status\":true,\"departmentname\":\"Cached League\",\"phonenumber\":\"\",\"emailid\":\"null\"}");
		goOffline();
		Activity activity = startDashboard();

		// The network toast is shown, and the cached copy is still rendered after it.
		assertEquals("No network connection", toastText(ShadowToast.getLatestToast()));
		assertEquals("Cached League", text(activity, R.id.about_us_title));
		// "" keeps a row hidden, and so does "null"; with no row shown the heading stays hidden.
		assertFalse(shown(activity, R.id.mobile_tr));
		assertFalse(shown(activity, R.id.email_tr));
		assertFalse(shown(activity, R.id.contact_information));
		assertFalse(shown(activity, R.id.indicator_layout));
	}

	@Test
	public void offlineWithoutCacheAsksToTryAgain() throws Exception {
		goOffline();
		startDashboard();

		// With no network and nothing cached, two toasts appear, and the last one asks to try
		// again.
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Something went wrong. Please try again.", toastText(ShadowToast.getLatestToast()));
	}

	@Test
	public void falseStatusShowsTheServersMessage() throws Exception {
		// A cached status of false carries a message; the screen toasts that message and leaves
		// the title empty.
		PreferenceConnector.writeString(app, "about_us_data", "{\"status\":false,\"message\":\"Organisation not found\"}");
		goOffline();
		Activity activity = startDashboard();

		assertEquals("Organisation not found", toastText(ShadowToast.getLatestToast()));
		assertEquals("", text(activity, R.id.about_us_title));
		assertFalse(shown(activity, R.id.contact_information));
	}

	@Test
	public void contactTapsCallMapAndMail() throws Exception {
		Activity activity = startDashboard();

		activity.findViewById(R.id.contact_number).performClick();
		// The shadow queues each started intent, and getNextStartedActivity takes them in order,
		// returning null when nothing was started.
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:555-0142", call.getDataString());
		activity.findViewById(R.id.landline_number).performClick();
		assertEquals("tel:555-0199", shadowOf(activity).getNextStartedActivity().getDataString());
		activity.findViewById(R.id.location).performClick();
		// The address goes into the geo query URL-encoded: each space becomes %20 and the comma
		// %2C.
		assertEquals("geo:0,0?q=12%20Elm%20Street%2C%20Springfield", shadowOf(activity).getNextStartedActivity().getDataString());

		// Email: Gmail missing, then installed with no Google account, then with one.
		View email = activity.findViewById(R.id.email_id);
		email.performClick();
		assertEquals("Gmail is not installed", toastText(ShadowToast.getLatestToast()));
		// Installing a PackageInfo with the Gmail package name is enough for the screen to treat
		// Gmail as installed.
		PackageInfo gmail = new PackageInfo();
		gmail.packageName = "com.google.android.gm";
		shadowOf(app.getPackageManager()).installPackage(gmail);
		email.performClick();
		assertEquals("Please sign in to a Google account in Gmail", toastText(ShadowToast.getLatestToast()));
		// While no Google account exists, the tap only toasts and starts no intent.
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Adding an account of type com.google is what lets the next tap start the send intent
		// aimed at the Gmail package.
		shadowOf(AccountManager.get(app)).addAccount(new Account("member@example.org", "com.google"));
		email.performClick();
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("com.google.android.gm", mail.getPackage());
		assertEquals("info@springfield-civic.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}
}
