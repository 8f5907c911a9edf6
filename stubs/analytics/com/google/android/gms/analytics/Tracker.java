/*
 * Stand-in for Google Analytics' Tracker (see GoogleAnalytics.java): it keeps its fields and logs
 * each hit, with those fields, under the tag "GAv4" instead of sending it.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

	private final Map<String, String> fields = new HashMap<String, String>();

	Tracker(String trackerId) {
		fields.put("&tid", trackerId);
	}

	public void setAppName(String appName) {
		fields.put("&an", appName);
	}

	public void setAppVersion(String appVersion) {
		fields.put("&av", appVersion);
	}

	public void setSessionTimeout(long seconds) {
		fields.put("&sto", String.valueOf(seconds));
	}

	public void setScreenName(String screenName) {
		fields.put("&cd", screenName);
	}

	public void send(Map<String, String> hit) {
		Map<String, String> sent = new HashMap<String, String>(fields);
		sent.putAll(hit);
		Log.i("GAv4", "hit " + sent);
	}
}
