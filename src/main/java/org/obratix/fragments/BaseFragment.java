/*
 * Shared base for the app's fragments: onAttach keeps the host activity so that
 * screenNamesAnalytics can reach the application object and its analytics tracker.
 */
package org.obratix.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import org.obratix.commonutils.AppLifeCycleStorage;
import org.obratix.lagop.R;
import org.obratix.threads.HttpConnectThread;

/**
 * The screens' base: holds the host activity once attached, the screen's running fetch, and
 * reports screen views to analytics.
 */
public class BaseFragment extends Fragment {

	protected Activity activity;

	protected HttpConnectThread httpConnectThread;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * Sends a screen view with the screen's name.
	 */
	public void screenNamesAnalytics(String screenName) {
		// Needs the fragment to be attached, because activity is null before onAttach. The
		// application must also be an AppLifeCycleStorage, or the cast fails.
		Tracker tracker = ((AppLifeCycleStorage) activity.getApplication())
				.getTracker(getString(R.string.ga_tracker_id));
		tracker.setScreenName(screenName);
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
}
