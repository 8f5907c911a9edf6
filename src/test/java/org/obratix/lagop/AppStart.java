package org.obratix.lagop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does, with the stand-in server, and prints what its first screen
 * shows. Not part of the test run: mvn test -Dtest=AppStart (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		StandIn.start();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
		Class<? extends Activity> launcherClass = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
		Activity activity = Robolectric.buildActivity(launcherClass, launcher).setup().get();
		TextView title = activity.findViewById(R.id.about_us_title);
		StandIn.waitFor(() -> title.length() > 0);

		System.out.println("== " + activity.getTitle() + " ==");
		System.out.println("Department: " + title.getText());
		System.out.println("Description: " + text(activity, R.id.about_us_text));
		System.out.println("Contact heading shown: " + shown(activity, R.id.contact_information));
		int[][] rows = { { R.id.mobile_tr, R.id.contact_number }, { R.id.land_line_tr, R.id.landline_number },
				{ R.id.email_tr, R.id.email_id }, { R.id.location_tr, R.id.location } };
		for (int[] row : rows) {
			System.out.println(activity.getResources().getResourceEntryName(row[0]) + ": "
					+ (shown(activity, row[0]) ? text(activity, row[1]) : "(hidden)"));
		}
		ViewPager pager = activity.findViewById(R.id.about_us_pager);
		System.out.println("Media pages: " + pager.getAdapter().getCount());
		ViewGroup dots = activity.findViewById(R.id.indicator_layout);
		System.out.println("Dots: " + (shown(activity, R.id.indicator_layout) ? dots.getChildCount() : 0));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static boolean shown(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}
}
