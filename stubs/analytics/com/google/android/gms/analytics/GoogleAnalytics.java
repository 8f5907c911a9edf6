/*
 * Stand-in for Google Analytics (play-services-analytics), which no registry reachable here
 * serves. Only the members this app calls; its trackers log their hits instead of sending them.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

	private static GoogleAnalytics instance;

	private GoogleAnalytics() {
	}

	public static synchronized GoogleAnalytics getInstance(Context context) {
		if (instance == null) {
			instance = new GoogleAnalytics();
		}
		return instance;
	}

	public Tracker newTracker(String trackerId) {
		return new Tracker(trackerId);
	}
}
