/*
 * Launcher screen: it lays out activity_dashboard, takes an optional title from its intent, and
 * relays activity results to ShareAction.
 */
package org.obratix.lagop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.obratix.commonutils.ShareAction;

/**
 * The launcher screen, showing About Us. A notification may name the module it opens for as the
 * title.
 */
public class DashboardActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dashboard);
		String moduleRename = getIntent().getStringExtra(getString(R.string.module_rename));
		// Without the extra, as on a normal launch, the title stays as the manifest or theme sets
		// it.
		if (moduleRename != null) {
			setTitle(moduleRename);
		}
	}

	/**
	 * Hands the Twitter sign-in screen's result on to ShareAction, which started it from here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// super runs first so that FragmentActivity can still route results meant for its
		// fragments.
		super.onActivityResult(requestCode, resultCode, data);
		ShareAction.getInstance().onActivityResult(requestCode, resultCode, data);
	}
}
