/*
 * With the item and title keys both 0, it shows only the quiz_id extra under the default title.
 */
package org.obratix.lagop;

import android.content.Intent;

import java.io.Serializable;

public class SaulsTakeQuizActivity extends DetailsActivity<Serializable> {

	public SaulsTakeQuizActivity() {
		super(0, 0, R.string.quiz_id);
	}

	/**
	 * Opened from a notification, the quiz has no screen below it: back goes to the dashboard.
	 */
	@Override
	public void onBackPressed() {
		// The dashboard starts before super finishes this screen, so the user lands on it.
		if (getIntent().getBooleanExtra(getString(R.string.notification_sauls), false)) {
			startActivity(new Intent(this, DashboardActivity.class));
		}
		super.onBackPressed();
	}
}
