/*
 * Shares text and pictures through SMS, Gmail and Twitter on behalf of one host Activity, kept in
 * a single shared instance. onCreate must run first: it stores the Activity, which every other
 * method uses for strings, toasts and starting intents, and it loads the Twitter settings. When
 * there is no saved login, shareWithTwitter stores the text and picture and starts the login web
 * page. The host must forward its result to onActivityResult, which trades the verifier for an
 * access token, saves it to preferences and then posts. UpdateTwitterStatus posts in the
 * background using the saved tokens. The static request token and client carry state from the
 * login step to that callback.
 */
package org.obratix.commonutils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.Html;
import android.util.Log;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.lagop.R;
import org.obratix.lagop.SocialMediaWebActivity;

import twitter4j.StatusUpdate;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

/***
 * Share Action class is used for posting message or images through Gmail, Sms
 * and Twitter
 *
 */
public class ShareAction {

	/**
	 * The one instance returned by getInstance; each caller shares it, so the Activity from the
	 * most recent onCreate is the one used.
	 */
	private static ShareAction shareActionObj = null;

	/**
	 * Host Activity set by onCreate; null until then, so calling a share method first fails.
	 */
	private Activity cntx = null;
	/**
	 * title and thumbnail keep the last text and picture URL given to shareWithTwitter, so they
	 * can be posted after the login round trip.
	 */
	private String title, description, thumbnail;
	private boolean isLoggedIn; // Status for twitter Authentication
	private String consumerKey = null;
	private String consumerSecret = null;
	private String callbackUrl = null;
	/**
	 * Resource string used as the extras key under which the login page returns the verifier.
	 */
	private String oAuthVerifier = null;
	/**
	 * Static so the token made in loginToTwitter is still there when onActivityResult needs it.
	 */
	private static RequestToken requestToken = null;
	/**
	 * The host Activity's onActivityResult must pass this code through, or the login result is
	 * ignored.
	 */
	public static final int WEBVIEW_REQUEST_CODE = 100;
	/**
	 * Client built in loginToTwitter and reused by onActivityResult and saveTwitterInfo.
	 */
	private static Twitter twitter = null;

	private ShareAction() {
	}

	public static ShareAction getInstance() {
		if (shareActionObj == null) {
			shareActionObj = new ShareAction();
		}
		return shareActionObj;
	}

	private String url;

	public void onCreate(Activity act, Bundle savedInstanceState) {
		cntx = act;
		initTwitterConfigs();

		// permitAll lifts StrictMode thread checks, so the network calls in shareViaGmail and
		// loginToTwitter, which run on the caller's thread, are not flagged.
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);

	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {

		// Only a successful result from the login page is handled; a cancel or another request
		// code does nothing.
		if (requestCode == WEBVIEW_REQUEST_CODE) {
			if (responseCode == Activity.RESULT_OK) {
				String verifier = data.getExtras().getString(oAuthVerifier);
				try {
					// If the exchange or the save throws, the error is logged and nothing is
					// posted.
					AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
					saveTwitterInfo(accessToken);
					// Posts the text and picture stored before login started.
					new UpdateTwitterStatus(thumbnail, title).execute();
				} catch (Exception e) {
					Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
				}
			}
		}
	}

	/**
	 * This method is to share Message or Multimedia via Sms
	 */
	public void shareViaSMS(String sms) {

		if (sms != null) {

			Intent sendIntent = null;
			// From KitKat on, the send targets the default SMS app. Older versions fall back to an
			// sms: view intent carrying an sms_body extra.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

				String myPackageName = Telephony.Sms.getDefaultSmsPackage(cntx);
				sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				// Html.fromHtml strips markup, e.g. "<b>Hi</b>" is sent as "Hi".
				sendIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(Html.fromHtml(sms)));
				if (myPackageName != null) { // Can be null in case that there is
												// no
					// default, then the user would be
					// able to choose any app that
					// supports this intent.
					sendIntent.setPackage(myPackageName);
				}

			} else {

				sendIntent = new Intent(Intent.ACTION_VIEW);
				sendIntent.setData(Uri.parse("sms:"));
				sendIntent.putExtra("sms_body", String.valueOf(Html.fromHtml(sms)));

			}

			cntx.startActivity(sendIntent);

		} else {
			CustomToast.customToast(cntx, "NO data to share");
		}
	}

	/**
	 * This method is used to check Gmail account availability
	 */
	public int gMailAccountAvailability() {

		// Counts only accounts of type com.google, e.g. two Google accounts plus one other account
		// give 2.
		Account[] accounts = AccountManager.get(cntx).getAccounts();
		List<String> count = new ArrayList<String>();
		for (Account account : accounts) {
			if (account.type.equals("com.google")) {
				count.add(account.type);

			}
		}

		return count.size();
	}

	/**
	 * This method is to share Message or multimedia via Gmail
	 */
	public void shareViaGmail(String subject, String sms, String picUrl) {

		// Gmail must be installed, or the not-installed toast is shown; a count above zero is then
		// needed, or the logged-out toast is shown.
		if (CommonMethods.isPackageInstalled(cntx.getString(R.string.gmail_package), cntx)) {

			int countSize = gMailAccountAvailability();
			if (countSize > 0) {

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				// An image is attached only when picUrl is non-empty and the download opens and
				// decodes as an image. Otherwise the mail stays text/plain.
				if (picUrl != null && !picUrl.equals("")) {

					URL imageURL = null;
					try {
						imageURL = new URL(picUrl);
					} catch (MalformedURLException e) {

						Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
					}

					InputStream in = null;
					HttpURLConnection connection = null;
					if (imageURL != null) {
						try {
							// The download runs on the caller's thread. On an IOException in stays
							// null and the mail goes out without a picture.
							connection = (HttpURLConnection) imageURL.openConnection();
							connection.setDoInput(true);
							connection.connect();
							in = connection.getInputStream();

						} catch (IOException e) {
							Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
						}
					}

					Bitmap icon = null;
					if (in != null) {
						// decodeStream returns null for data it cannot decode, which also skips
						// the attachment.
						icon = BitmapFactory.decodeStream(in);
						try {
							in.close();
						} catch (IOException e) {
							Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
						}
						connection.disconnect();
					}
					if (icon != null) {

						// Create a new Bitmap that's mutable and draw the drawable to it.
						Bitmap icon2 = icon.copy(Bitmap.Config.ARGB_8888, true);
						// An empty View is drawn onto the copy before it is saved.
						View v = new View(cntx);
						v.draw(new Canvas(icon2));
						Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(cntx.getContentResolver(),
								icon2, "Nur", null));
						emailIntent.setType("image/*");
						emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
					}

				}
				// A null subject or text is sent as an empty string.
				String subjectData = "";
				String msg = "";

				if (subject != null) {
					subjectData = String.valueOf(Html.fromHtml(subject));

				}

				if (sms != null) {
					msg = String.valueOf(Html.fromHtml(sms));

				}
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, subjectData);

				emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

				// Setting the package sends the intent straight to Gmail instead of showing a
				// chooser.
				emailIntent.setPackage(cntx.getString(R.string.gmail_package));
				cntx.startActivity(emailIntent);

			} else {

				CustomToast.customToast(cntx, cntx.getString(R.string.gmail_account_logout));
			}

		} else {

			CustomToast.customToast(cntx, cntx.getString(R.string.gmail_not_installed));
		}

	}

	/**
	 * Opens Gmail with one recipient and no subject or body. It applies the same install and
	 * account checks as shareViaGmail.
	 */
	public void shareViaGmailABoutUS(String mailID) {
		if (CommonMethods.isPackageInstalled(cntx.getString(R.string.gmail_package), cntx)) {

			int countSize = gMailAccountAvailability();
			if (countSize > 0) {

				Intent emailIntent = new Intent(Intent.ACTION_SEND);
				emailIntent.setType("text/plain");
				emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { mailID });
				emailIntent.setPackage(cntx.getString(R.string.gmail_package));
				cntx.startActivity(emailIntent);

			} else {

				CustomToast.customToast(cntx, cntx.getString(R.string.gmail_account_logout));
			}

		} else {

			CustomToast.customToast(cntx, cntx.getString(R.string.gmail_not_installed));
		}

	}

	/**
	 * Reads cntx, so it must run after cntx is set, as onCreate does.
	 */
	private void initTwitterConfigs() {
		consumerKey = cntx.getString(R.string.twitter_consumer_key);
		consumerSecret = cntx.getString(R.string.twitter_secret_key);
		callbackUrl = cntx.getString(R.string.twitter_callback);
		oAuthVerifier = cntx.getString(R.string.twitter_oauth_verifier);
	}

	/**
	 * A null argument keeps the value stored by an earlier call instead of clearing it.
	 */
	public void shareWithTwitter(String sms, String picUrl) {

		if (sms != null) {
			this.title = sms;

		}
		if (picUrl != null) {
			this.thumbnail = picUrl;
		}

		// This flag is set to true only by saveTwitterInfo after a successful login.
		isLoggedIn = PreferenceConnector.readBoolean(cntx, cntx.getString(R.string.pref_key_twitter_login), false);
		if (!isLoggedIn) {
			// Nothing is posted on this path; the post happens in onActivityResult once login
			// succeeds.
			loginToTwitter();
		} else {
			String status = "Shared Text";

			if (status.equals("")) {

				CustomToast.customToast(cntx, "Please enter something to share");
			} else {

				// A null text reuses the stored title. Text of 140 or more characters is cut to
				// its first 139, e.g. 200 characters become 139.
				sms = this.title;
				if (sms.length() >= 140) {
					sms = sms.substring(0, 139);

				}

				// The text has already been cut to at most 139 characters before markup is
				// stripped.
				new UpdateTwitterStatus(picUrl, String.valueOf(Html.fromHtml(sms)))
						.execute();
			}
		}

	}

	/**
	 * Function to login twitter
	 */
	private void loginToTwitter() {

		// Builds a new client from the resource keys each time login starts.
		ConfigurationBuilder builder = new ConfigurationBuilder();
		builder.setOAuthConsumerKey(cntx.getString(R.string.twitter_consumer_key));
		builder.setOAuthConsumerSecret(cntx.getString(R.string.twitter_secret_key));
		Configuration configuration = builder.build();
		TwitterFactory factory = new TwitterFactory(configuration);
		twitter = factory.getInstance();
		try {
			// The callback URL is where the login page sends the user back. The authentication URL
			// from the token is passed on for the web activity to load.
			requestToken = twitter.getOAuthRequestToken(callbackUrl);
			Intent intent = new Intent(cntx, SocialMediaWebActivity.class);
			intent.putExtra(SocialMediaWebActivity.EXTRA_URL, requestToken.getAuthenticationURL());
			cntx.startActivityForResult(intent, WEBVIEW_REQUEST_CODE);

		} catch (TwitterException e) {
			// On failure the error is logged and no login page opens, so the share silently stops.
			Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
		} catch (Exception e) {
			Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
		}
	}

	/**
	 * Saving user information, after user is authenticated for the first time.
	 * You don't need to show user to login, until user has a valid access
	 * toke
	 */
	private void saveTwitterInfo(AccessToken accessToken) {

		long userID = accessToken.getUserId();
		User user;
		try {
			// Looks up the display name. If this call fails, no tokens are saved and the login
			// flag stays false, so the next share starts login again.
			user = twitter.showUser(userID);
			String username = user.getName();

			/* Storing oAuth tokens to shared preferences */
			PreferenceConnector.writeString(cntx, cntx.getString(R.string.pref_key_oauth_token), accessToken.getToken());
			PreferenceConnector.writeString(cntx, cntx.getString(R.string.pref_key_oauth_secret),
					accessToken.getTokenSecret());
			// Setting this flag makes later shares skip login and post directly.
			PreferenceConnector.writeBoolean(cntx, cntx.getString(R.string.pref_key_twitter_login), true);
			PreferenceConnector.writeString(cntx, cntx.getString(R.string.pref_key_username), username);

		} catch (TwitterException e) {

			Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
		}

	}

	/**
	 * Posts one status in the background and shows progress. The text comes from the constructor
	 * and the picture from the outer thumbnail field.
	 */
	class UpdateTwitterStatus extends AsyncTask<String, String, String> {

		private ProgressDialog progressDialog;
		private String thumbImage = url;
		private String title;

		UpdateTwitterStatus(String picurl, String sms) {
			this.title = sms;
		}

		/**
		 * Before starting background thread Show Progress Dialog
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();

			// Runs on the UI thread and cannot be cancelled, so it stays up until onPostExecute.
			progressDialog = new ProgressDialog(cntx);
			progressDialog.setMessage("Posting to twitter...");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();

		}

		/**
		 * Posts the status, attaching the thumbnail image when one is set
		 */
		@Override
		protected String doInBackground(String... args) {
			String response = null;
			InputStream is = null;
			try {

				ConfigurationBuilder builder = new ConfigurationBuilder();
				builder.setOAuthConsumerKey(consumerKey);
				builder.setOAuthConsumerSecret(consumerSecret);

				// Access Token
				String access_token = PreferenceConnector.readString(cntx,
						cntx.getString(R.string.pref_key_oauth_token), "");
				// Access Token Secret
				String access_token_secret = PreferenceConnector.readString(cntx,
						cntx.getString(R.string.pref_key_oauth_secret), "");

				// Tokens come from preferences and default to empty strings when they were never
				// saved.
				AccessToken accessToken = new AccessToken(access_token, access_token_secret);
				Twitter twitter = new TwitterFactory(builder.build()).getInstance(accessToken);
				// The login-callback path reaches here without being shortened, so text of 140 or
				// more characters is cut to its first 139 here.
				if(title.length()>=140){

					title = title.substring(0,139);
				}
				StatusUpdate statusUpdate = new StatusUpdate(title);

				// If the URL is malformed or cannot be opened, the error is logged and the post
				// goes out as text only.
				if (thumbnail != null && !thumbnail.equals("")) {

					try {
						URL url = new URL(thumbnail);
						is = url.openStream();

						// The name is passed along with the upload stream.
						statusUpdate.setMedia("right.jpg", is);
					} catch (MalformedURLException e) {

						Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
					} catch (IOException e) {
						Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
					}

				}
				twitter4j.Status status = twitter.updateStatus(statusUpdate);
				Log.d("Status", status.getText());

				// The result is set only after updateStatus returns. A TwitterException leaves it
				// null, and onPostExecute shows the failure toast.
				response = "success";

			} catch (TwitterException e) {

				CommonMethods.getLog("Error code::::" + e.getStatusCode());
				CommonMethods.getLog("Error Message ::" + e.getMessage());

				Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
			} finally {
				// The picture's stream is closed once the post is done or has failed.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
						Logger.getLogger(ShareAction.class.getName()).log(Level.SEVERE, null, e);
					}
				}
			}
			return response;

		}

		/**
		 * After completing background task Dismiss the progress dialog and show
		 * the result
		 **/
		@Override
		protected void onPostExecute(String response) {

			// Closes the dialog first, then any non-null result shows the success toast.
			progressDialog.dismiss();
			if (response != null) {
				CustomToast.customToast(cntx, cntx.getString(R.string.posted_twitter_successfully));
			} else {
				CustomToast.customToast(cntx, cntx.getString(R.string.posted_twitter_failed));
			}
		}

	}

}
