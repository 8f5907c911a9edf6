/*
 * Builds the Intent that opens the screen for a push notification's module, but only once the
 * stored registration flag is set. The module name is matched, ignoring case, against a fixed list
 * of names. Each match picks one destination activity and puts the item id under that module's own
 * extra key, and in most cases the module's display label too. The method returns null when the
 * user is not registered or the name matches no branch, so callers must handle a null Intent.
 */
package org.obratix.commonutils;

import android.content.Context;
import android.content.Intent;

import org.obratix.lagop.BallotDetailsActivity;
import org.obratix.lagop.BlogDetailsActivity;
import org.obratix.lagop.ConventionDetailsActivity;
import org.obratix.lagop.DashboardActivity;
import org.obratix.lagop.EventsDetailsActivity;
import org.obratix.lagop.GeneralDetailsActivity;
import org.obratix.lagop.NewsDetailsActivity;
import org.obratix.lagop.PollsDetailActivity;
import org.obratix.lagop.R;
import org.obratix.lagop.SaulsTakeQuizActivity;
import org.obratix.lagop.SurveysDetailsActivity;

/**
 * This class is used to get Intent based on Selected Module name for Push
 * Notification.
 * 
 */

public class NotificationModule {

	public Intent getSelectedModuleIntent(Context context, String moduleName, String Id, String moduleRename) {

		Intent intent = null;
		// Lower-casing lets "News" or "NEWS" match "news". A null moduleName throws
		// NullPointerException here, so callers must pass a non-null name.
		moduleName = moduleName.toLowerCase();
		// The flag defaults to false when it was never stored, so on a fresh install every branch
		// is skipped and null is returned.
		boolean mFlag = PreferenceConnector.readBoolean(context, context.getString(R.string.reg_status), false);
		if (mFlag) {
			// Each branch uses a different resource key for the id extra, so the receiving
			// activity must read the key that matches its own module.
			if (moduleName.equals("news")) {
				intent = new Intent(context, NewsDetailsActivity.class);
				intent.putExtra(context.getString(R.string.news_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("events")) {
				intent = new Intent(context, EventsDetailsActivity.class);
				intent.putExtra(context.getString(R.string.events_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("polls")) {
				intent = new Intent(context, PollsDetailActivity.class);
				intent.putExtra(context.getString(R.string.polls_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("surveys")) {
				intent = new Intent(context, SurveysDetailsActivity.class);
				intent.putExtra(context.getString(R.string.surveys_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("blogs")) {
				intent = new Intent(context, BlogDetailsActivity.class);
				intent.putExtra(context.getString(R.string.blog_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("conventions")) {
				intent = new Intent(context, ConventionDetailsActivity.class);
				intent.putExtra(context.getString(R.string.conventions_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("ballots")) {
				intent = new Intent(context, BallotDetailsActivity.class);
				intent.putExtra(context.getString(R.string.ballot_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("custommodule")) {
				intent = new Intent(context, GeneralDetailsActivity.class);
				intent.putExtra(context.getString(R.string.general_id), Id);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
			} else if (moduleName.equals("tumblelogs")) {
				// This branch carries no id. CLEAR_TOP reuses an existing dashboard and drops the
				// activities above it, and NEW_TASK allows the start from a context that is not an
				// Activity.
				intent = new Intent(context, DashboardActivity.class);
				intent.putExtra(context.getString(R.string.module_rename), moduleRename);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			} 
			else if (moduleName.equals("saulsquizzes")) {
				// The quiz branch adds a true marker extra in place of the module label.
				intent = new Intent(context, SaulsTakeQuizActivity.class);
				intent.putExtra(context.getString(R.string.quiz_id), Id);
				intent.putExtra(context.getString(R.string.notification_sauls), true);
			}

		}

		// Null here means not registered or an unknown module name.
		return intent;
	}

}
