/*
 * Drives ShareAction's SMS, Gmail and Twitter sharing from a live DashboardActivity. Results are
 * read from started intents, toasts, preferences and the log. HTML in the shared text is stripped
 * before it is sent. The Twitter test walks the whole sign-in: the auth page opens in
 * SocialMediaWebActivity for a result, its callback is intercepted, and the result is fed back to
 * the dashboard. The post is confirmed by polling for a toast, because it completes in the
 * background.
 */
package org.obratix.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.obratix.lagop.DashboardActivity;
import org.obratix.lagop.R;
import org.obratix.lagop.SocialMediaWebActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActionTest {

	private Activity activity;
	private ShareAction share;

	@Before
	public void setUp() throws Exception {
		StandIn.start();
		// The dashboard's About Us screen binds ShareAction to it, as in the app.
		activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		// getInstance returns the shared object the dashboard bound, so its intents land on this
		// activity's shadow.
		share = ShareAction.getInstance();
	}

	private static String toastText() {
		Toast toast = ShadowToast.getLatestToast();
		// Returns an empty string when no toast has been shown, so the polled comparisons never
		// meet null.
		return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
	}

	private void installGmailWithAccount() {
		PackageInfo gmail = new PackageInfo();
		gmail.packageName = "com.google.android.gm";
		// Both the Gmail package and an account of type com.google are registered before Gmail
		// sharing is tried again.
		shadowOf(activity.getPackageManager()).installPackage(gmail);
		shadowOf(AccountManager.get(activity)).addAccount(new Account("member@example.org", "com.google"));
	}

	@Test
	public void smsSendsThePlainText() {
		share.shareViaSMS("<b>Vote</b> on Sunday");
		Intent sms = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sms.getAction());
		// The bold tags are removed from the SMS text.
		assertEquals("Vote on Sunday", sms.getStringExtra(Intent.EXTRA_TEXT));

		share.shareViaSMS(null);
		// Null text is refused with a toast instead of an intent.
		assertEquals("NO data to share", toastText());
	}

	// Native graphics decode the picture for real, so content that is not an image gives no bitmap.
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void gmailSendsSubjectTextAndPicture() {
		share.shareViaGmail("Picnic", "Join <i>us</i>", "http://localhost:8765/media/picnic.png");
		// Before the package is installed, the call only toasts.
		assertEquals("Gmail is not installed", toastText());

		installGmailWithAccount();
		share.shareViaGmail("Picnic", "Join <i>us</i>", "http://localhost:8765/media/picnic.png");
		Intent mail = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("com.google.android.gm", mail.getPackage());
		assertEquals("Picnic", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Join us", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", mail.getType());
		// The picture is saved in the device's image store and attached from there.
		assertTrue(mail.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));

		// A picture that does not download leaves a text mail.
		share.shareViaGmail(null, "Join us", "http://localhost:8765/missing.png");
		mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("text/plain", mail.getType());
		// A null subject is sent as an empty subject.
		assertEquals("", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		// So does a link that answers with something other than an image.
		share.shareViaGmail("Picnic", "Join us", "http://localhost:8765/organisations?column=aboutus");
		mail = shadowOf(activity).getNextStartedActivity();
		assertEquals("text/plain", mail.getType());
		assertEquals("Join us", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void twitterSignsInThenPosts() throws Exception {
		share.shareWithTwitter("Meeting on <b>Monday</b>", null);

		// Not signed in: the sign-in screen opens at the stand-in's authentication page.
		ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
		// The request code lets the dashboard match the returned result to this sign-in.
		assertEquals(ShareAction.WEBVIEW_REQUEST_CODE, signIn.requestCode);
		String authUrl = signIn.intent.getStringExtra(SocialMediaWebActivity.EXTRA_URL);
		assertTrue(authUrl.startsWith("http://localhost:8765/twitter/oauth/authenticate?oauth_token="));

		// The user signs in: the page goes on to the callback, which the screen intercepts.
		HttpURLConnection page = (HttpURLConnection) new URL(authUrl).openConnection();
		// Redirects are not followed, so the Location header, which is the callback URL, can be
		// read and handed to the web view client.
		page.setInstanceFollowRedirects(false);
		String callback = page.getHeaderField("Location");
		SocialMediaWebActivity web = Robolectric.buildActivity(SocialMediaWebActivity.class, signIn.intent).setup().get();
		WebView webView = (WebView) shadowOf(web).getContentView();
		assertEquals(authUrl, shadowOf(webView).getLastLoadedUrl());
		// Returning true means the client consumed the callback; the screen then finishes with
		// RESULT_OK.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, callback));
		assertTrue(web.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());

		// Delivering the result to the dashboard resumes the pending post. The login flag and the
		// username are stored along the way.
		shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, shadowOf(web).getResultIntent());
		StandIn.waitFor(() -> "Posted to Twitter".equals(toastText()));
		assertTrue(PreferenceConnector.readBoolean(activity, "pref_key_twitter_login", false));
		assertEquals("Stand-in User", PreferenceConnector.readString(activity, "pref_key_username", ""));
		List<ShadowLog.LogItem> posted = ShadowLog.getLogsForTag("Status");
		// The first post is logged with its HTML. The repost with null text below is logged
		// stripped, which shows the stored text is the stripped one.
		assertEquals("Meeting on <b>Monday</b>", posted.get(posted.size() - 1).msg);

		// Signed in: posted at once; a null text posts the stored one again.
		ShadowToast.reset();
		share.shareWithTwitter(null, null);
		StandIn.waitFor(() -> "Posted to Twitter".equals(toastText()));
		posted = ShadowLog.getLogsForTag("Status");
		assertEquals("Meeting on Monday", posted.get(posted.size() - 1).msg);

		// Cut to 139 characters from 140 on.
		ShadowToast.reset();
		// Builds a string of 140 x characters by replacing the null characters of a new char
		// array.
		share.shareWithTwitter(new String(new char[140]).replace('\0', 'x'), null);
		StandIn.waitFor(() -> "Posted to Twitter".equals(toastText()));
		posted = ShadowLog.getLogsForTag("Status");
		// A 140-character text is cut to 139.
		assertEquals(139, posted.get(posted.size() - 1).msg.length());
	}

	@Test
	public void refusedPostShowsTheFailure() throws Exception {
		PreferenceConnector.writeBoolean(activity, "pref_key_twitter_login", true);
		// With the login flag set, sharing skips sign-in and posts with this stored token. The
		// post is refused, which gives the failure toast.
		PreferenceConnector.writeString(activity, "pref_key_oauth_token", "1001-unknown");
		share.shareWithTwitter("Hello", null);
		StandIn.waitFor(() -> "Could not post to Twitter".equals(toastText()));
	}
}
