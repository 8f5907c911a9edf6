/*
 * Application subclass that sets up Universal Image Loader with default settings at startup. It
 * also holds process-wide values that screens read and write through plain getters and setters: a
 * boolean state flag, a post title and description, a downtime flag and an ads JSON object. These
 * start as false or null and last only as long as the process.
 */
package org.obratix.commonutils;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.json.JSONObject;
import org.obratix.lagop.R;

public class AppLifeCycleStorage extends Application {

	private boolean fbShareSuccess;
	private String fbPostTitle;
	private String fbPostDesc;
	private String downtimeFlag;
	private JSONObject adsJsonObject;

	/**
	 * Sets up Universal Image Loader once, before any screen loads images.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public JSONObject getAdsJsonObject() {
		return adsJsonObject;
	}

	public void setAdsJsonObject(JSONObject adsJsonObject) {
		this.adsJsonObject = adsJsonObject;
	}

	public boolean getState() {
		return fbShareSuccess;
	}

	public void setState(boolean success) {
		fbShareSuccess = success;
	}

	public String getPostTitle() {
		return fbPostTitle;
	}

	public void setPostTitle(String title) {
		fbPostTitle = title;
	}

	public String getPostDesc() {
		return fbPostDesc;
	}

	public void setPostDesc(String desc) {
		fbPostDesc = desc;
	}

	public String getDowntimeFlag() {
		return downtimeFlag;
	}

	public void setDowntimeFlag(String downtimeFlag) {
		this.downtimeFlag = downtimeFlag;
	}

	/**
	 * Synchronized on the Application. Nothing is cached, so each call configures a new tracker
	 * with the upper-cased organisation name, a 300-second session timeout and the app version
	 * string.
	 */
	synchronized public Tracker getTracker(String trackerId) {

		GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);

		Tracker mTracker = analytics.newTracker(trackerId);

		mTracker.setAppName(getString(R.string.organisation_name).toUpperCase());

		mTracker.setSessionTimeout(300);

		mTracker.setAppVersion(getString(R.string.tracker_version));

		return mTracker;
	}
}
