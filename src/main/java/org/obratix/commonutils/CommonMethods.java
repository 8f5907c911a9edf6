/*
 * Static helpers used across the app: a progress dialog, a connectivity check, debug logging,
 * image-loader options, a map intent for an address and a package check. It also builds a YouTube
 * thumbnail URL from a video link using the YOUTUBE_ID pattern.
 */
package org.obratix.commonutils;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers shared by the screens, parsers and share actions.
 */
public class CommonMethods {

	private static final String TAG = "Lagop";

	/** The video id follows "watch?v=", "youtu.be/" or "embed/" in a YouTube URL. */
	private static final Pattern YOUTUBE_ID = Pattern.compile("(?:[?&]v=|youtu\\.be/|/embed/)([\\w-]+)");

	private CommonMethods() {
	}

	/**
	 * Shows a progress dialog with the message and returns it, so the caller only dismisses it.
	 */
	public static Dialog getProgressDialog(Context context, String message) {
		// Indeterminate and not cancelable, so the back key doesn't close it. The caller must
		// dismiss the returned dialog itself.
		return ProgressDialog.show(context, null, message, true, false);
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when no network is active, so that case counts as
		// unavailable.
		return networkInfo != null && networkInfo.isConnected();
	}

	public static void getLog(String message) {
		Log.d(TAG, message);
	}

	/**
	 * Display options for the media pager: cached in memory and on disk.
	 */
	public static DisplayImageOptions returnDisplayOptions() {
		return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * Opens the map application at the address.
	 */
	public static void displayLocation(Context context, String address) {
		// The 0,0 point with a q query lets the map app search the address text. Uri.encode turns
		// "10 Main St" into "10%20Main%20St". If no app handles the intent, startActivity throws
		// ActivityNotFoundException.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
		context.startActivity(intent);
	}

	public static boolean isPackageInstalled(String packageName, Context context) {
		try {
			// getPackageInfo throws NameNotFoundException for a package that isn't installed, and
			// that is the only path that returns false.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * The thumbnail image URL of a YouTube video, e.g. "https://youtu.be/abc" gives
	 * "https://img.youtube.com/vi/abc/0.jpg". A URL with no video id gives "".
	 */
	public static String youtubeThumbnail(String videoUrl) {
		Matcher matcher = YOUTUBE_ID.matcher(videoUrl);
		if (matcher.find()) {
			return "https://img.youtube.com/vi/" + matcher.group(1) + "/0.jpg";
		}
		return "";
	}
}
