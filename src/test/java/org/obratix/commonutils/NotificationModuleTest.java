/*
 * Checks NotificationModule.getSelectedModuleIntent, which maps a module name from a notification
 * to an intent for that module's details screen. The item id and a display name travel as string
 * extras. The method returns null until the registration flag in PreferenceConnector is true, so
 * every routing test calls register() first. Several intents are also launched through Robolectric
 * to check what the opened screen shows.
 */
package org.obratix.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.StandIn;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationModuleTest {

	private Application app;
	private NotificationModule notifications = new NotificationModule();

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
	}

	private void register() {
		// The preference key is itself a string resource, so it is read through the app.
		PreferenceConnector.writeBoolean(app, app.getString(R.string.reg_status), true);
	}

	@Test
	public void newsNotificationOpensTheNewsScreen() {
		register();
		// "News" with a capital letter still routes to the news screen.
		Intent intent = notifications.getSelectedModuleIntent(app, "News", "77", "Headlines");

		Activity screen = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
		// The display name becomes the screen title, and the details title shows the id passed in.
		assertEquals("Headlines", screen.getTitle());
		assertEquals("77", ((TextView) screen.findViewById(R.id.details_title)).getText().toString());
	}

	@Test
	public void nothingOpensBeforeRegistration() {
		// An unset flag and a flag written as false both give null.
		assertNull(notifications.getSelectedModuleIntent(app, "news", "77", "Headlines"));
		PreferenceConnector.writeBoolean(app, app.getString(R.string.reg_status), false);
		assertNull(notifications.getSelectedModuleIntent(app, "news", "77", "Headlines"));
	}

	@Test
	public void eachModuleOpensItsScreenWithItsIdAndName() {
		register();
		// Each row holds a module name, the expected screen and the resource naming its id extra.
		// The names are upper-cased below to show that case is ignored.
		Object[][] routes = { { "news", NewsDetailsActivity.class, R.string.news_id },
				{ "events", EventsDetailsActivity.class, R.string.events_id },
				{ "polls", PollsDetailActivity.class, R.string.polls_id },
				{ "surveys", SurveysDetailsActivity.class, R.string.surveys_id },
				{ "blogs", BlogDetailsActivity.class, R.string.blog_id },
				{ "conventions", ConventionDetailsActivity.class, R.string.conventions_id },
				{ "ballots", BallotDetailsActivity.class, R.string.ballot_id },
				{ "custommodule", GeneralDetailsActivity.class, R.string.general_id } };
		for (Object[] route : routes) {
			Intent intent = notifications.getSelectedModuleIntent(app, ((String) route[0]).toUpperCase(), "5", "Renamed");
			assertEquals(((Class<?>) route[1]).getName(), intent.getComponent().getClassName());
			assertEquals("5", intent.getStringExtra(app.getString((Integer) route[2])));
			assertEquals("Renamed", intent.getStringExtra(app.getString(R.string.module_rename)));
		}
		// An unknown module gives null rather than some default screen.
		assertNull(notifications.getSelectedModuleIntent(app, "weather", "5", "Renamed"));
	}

	@Test
	public void tumblelogsOpenTheDashboardUnderItsName() throws Exception {
		StandIn.start();
		register();
		// tumblelogs needs no id. The intent must carry exactly the new-task and clear-top flags,
		// since the flags are compared as a whole value.
		Intent intent = notifications.getSelectedModuleIntent(app, "tumblelogs", null, "Stories");
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());

		// The dashboard opened this way takes the display name as its title.
		assertEquals("Stories", Robolectric.buildActivity(DashboardActivity.class, intent).setup().get().getTitle());
	}

	@Test
	public void quizFromANotificationGoesBackToTheDashboard() {
		register();
		Intent intent = notifications.getSelectedModuleIntent(app, "SaulsQuizzes", "9", "Quiz");
		assertEquals(SaulsTakeQuizActivity.class.getName(), intent.getComponent().getClassName());
		// A notification flag marks the quiz as opened from a notification.
		assertTrue(intent.getBooleanExtra(app.getString(R.string.notification_sauls), false));

		Activity quiz = Robolectric.buildActivity(SaulsTakeQuizActivity.class, intent).setup().get();
		assertEquals("9", ((TextView) quiz.findViewById(R.id.details_title)).getText().toString());
		// With that flag set, back starts the dashboard and finishes the quiz instead of simply
		// returning.
		quiz.onBackPressed();
		assertEquals(DashboardActivity.class.getName(),
				shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
		assertTrue(quiz.isFinishing());
	}
}
