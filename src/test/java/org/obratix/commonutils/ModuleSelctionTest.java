/*
 * Checks the routing in ModuleSelction. setSelectionModule dispatches on the tag's nav type and
 * setHeroShotModuleSelection on its key name. Each starts one details or results screen, with the
 * parsed item or its id as intent extras. select() and heroShot() drive the two entry points with
 * tags built by tag(). next() then pops the single started intent from the host activity's shadow.
 * Some tests go on to build the target activity from that intent and read what it shows.
 */
package org.obratix.commonutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.dto.BallotsDTO;
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.NewsData;
import org.obratix.dto.PollsDTO;
import org.obratix.dto.SurveysDTO;
import org.obratix.lagop.BallotDetailsActivity;
import org.obratix.lagop.BlogDetailsActivity;
import org.obratix.lagop.ConventionDetailsActivity;
import org.obratix.lagop.EventsDetailsActivity;
import org.obratix.lagop.GeneralDetailsActivity;
import org.obratix.lagop.NewsDetailsActivity;
import org.obratix.lagop.PollsDetailActivity;
import org.obratix.lagop.PollsGraphsActivity;
import org.obratix.lagop.R;
import org.obratix.lagop.SaulsGetQuizResultsActivity;
import org.obratix.lagop.SaulsTakeQuizActivity;
import org.obratix.lagop.SurveysDetailsActivity;
import org.obratix.lagop.SurveysResultsActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screen a tapped item or hero-shot item opens, and what its intent carries.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleSelctionTest {

	/**
	 * A bare host activity. Intents it starts queue on its shadow until next() takes them.
	 */
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void tappedEventOpensItsDetailsScreenShowingIt() throws Exception {
		// The numeric id 7 comes back as the string "7". The HTML in the description is stripped
		// on the details screen.
		select("events", "Events", "{'id':7,'title':'Fair','description':'<b>Food</b> and games'}");

		Intent intent = next(EventsDetailsActivity.class);
		EventsDTO event = (EventsDTO) extra(intent, R.string.event_data);
		assertEquals("7", event.getEventId());
		// The screen title comes from the module name passed to select, not from the item's own
		// title.
		Activity screen = Robolectric.buildActivity(EventsDetailsActivity.class, intent).setup().get();
		assertEquals("Events", screen.getTitle().toString());
		assertEquals("Fair", text(screen, R.id.details_title));
		assertEquals("Food and games", text(screen, R.id.details_text));
	}

	@Test
	public void heroShotNewsOpensNewsDetailsWithItsCategory() throws Exception {
		// The key is matched in lower case; the category extra is the parsed "newscategory".
		heroShot("NewsSlotsModel", "{'newsid':3,'title':'Budget','newscategory':'Local','desc':'Passed'}");

		Intent intent = next(NewsDetailsActivity.class);
		assertEquals("3", ((NewsData) extra(intent, R.string.key_news_dto)).getNewsId());
		assertEquals("Local", extra(intent, R.string.category_name));
		Activity screen = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
		// The news screen is titled with the category, not with the headline.
		assertEquals("Local", screen.getTitle().toString());
		assertEquals("Budget", text(screen, R.id.details_title));
		assertEquals("Passed", text(screen, R.id.details_text));
	}

	@Test
	public void surveyOpensResultsOnlyWhenSurveyedAndResultsVisible() throws Exception {
		// issurveyed is a string while isresultvisible is a boolean. With both set, the results
		// screen opens with only the id and header, and no survey object.
		select("surveys", "Surveys", "{'id':5,'issurveyed':'true','isresultvisible':true,'surveyform':{}}");
		Intent results = next(SurveysResultsActivity.class);
		assertEquals("5", extra(results, R.string.key_surveys_id));
		assertEquals("Surveys", extra(results, R.string.results_header));
		assertNull(extra(results, R.string.survey_ticker_id));

		// Otherwise the survey itself; only the exact text "true" counts as surveyed.
		for (String form : new String[] { "'issurveyed':'true','isresultvisible':false",
				"'issurveyed':'false','isresultvisible':true", "'issurveyed':'True','isresultvisible':true" }) {
			select("surveys", "Surveys", "{'id':5,'title':'Parks','surveyform':{}," + form + "}");
			SurveysDTO survey = (SurveysDTO) extra(next(SurveysDetailsActivity.class), R.string.survey_ticker_id);
			// The form string doubles as the assertion message, so a failure names the flag
			// combination that routed wrong.
			assertEquals(form, "Parks", survey.getSurveyTitle());
		}
	}

	@Test
	public void pollOpensGraphsOnlyWhenPolledAndResultsVisible() throws Exception {
		// The poll data uses the key Pollform with a capital P, unlike the surveys' surveyform.
		select("polls", "Polls", "{'id':6,'ispolled':'true','isresultvisible':true,'Pollform':{}}");
		Intent graphs = next(PollsGraphsActivity.class);
		assertEquals("6", extra(graphs, R.string.key_poll_id));
		assertEquals("Polls", extra(graphs, R.string.results_header));

		for (String form : new String[] { "'ispolled':'true','isresultvisible':false",
				"'ispolled':'false','isresultvisible':true" }) {
			select("polls", "Polls", "{'id':6,'title':'Roads','Pollform':{}," + form + "}");
			PollsDTO poll = (PollsDTO) extra(next(PollsDetailActivity.class), R.string.poll_ticker_id);
			assertEquals(form, "Roads", poll.getPollTitle());
		}
	}

	@Test
	public void quizOpensTheQuizWhenItHasOneElseItsResults() throws Exception {
		// The id is given as a string here. With hasquiz true the take-quiz screen opens without a
		// title extra; with false the results screen opens and carries the title.
		select("SaulsQuiz", "Quiz", "{'id':'9','title':'History','hasquiz':true}");
		Intent take = next(SaulsTakeQuizActivity.class);
		assertEquals("9", extra(take, R.string.quiz_id));
		assertNull(extra(take, R.string.quiz_title_bundle));

		select("SaulsQuiz", "Quiz", "{'id':'9','title':'History','hasquiz':false}");
		Intent results = next(SaulsGetQuizResultsActivity.class);
		assertEquals("9", extra(results, R.string.quiz_id));
		assertEquals("History", extra(results, R.string.quiz_title_bundle));
	}

	@Test
	public void otherTypesOpenTheirDetailsScreens() throws Exception {
		select("blogs", "Blogs", "{'id':11,'title':'Notes'}");
		assertEquals("11", ((BlogsDTO) extra(next(BlogDetailsActivity.class), R.string.blogs_data)).getBlogId());

		// News: the news type is the module key name, the category extra the module name.
		ViewPagerTagCustomObject news = tag("local_news", "Local News", "{'newsid':12,'title':'Vote'}");
		news.setModuleNavType("news");
		// setSelectionModule is called directly because select() would make the nav type equal to
		// the key name.
		ModuleSelction.getInstance().setSelectionModule(activity, news);
		Intent newsIntent = next(NewsDetailsActivity.class);
		NewsData newsData = (NewsData) extra(newsIntent, R.string.key_news_dto);
		assertEquals("12", newsData.getNewsId());
		assertEquals("local_news", newsData.getNewsType());
		assertEquals("Local News", extra(newsIntent, R.string.category_name));

		select("conventions", "Conventions", "{'id':13,'title':'State'}");
		assertEquals("13", ((ConventionDTO) extra(next(ConventionDetailsActivity.class), R.string.convention_data))
				.getConventionId());
		select("ballots", "Ballots", "{'id':14,'title':'Primary'}");
		assertEquals("14", ((BallotsDTO) extra(next(BallotDetailsActivity.class), R.string.ballot_data)).getBallotId());
		select("custommodule", "About", "{'id':15,'title':'Team'}");
		GeneralDTO general = (GeneralDTO) extra(next(GeneralDetailsActivity.class), R.string.general_data);
		assertEquals("15", general.getId());
		// The JSON has no category, and the general item's category then reads "0".
		assertEquals("0", general.getCategoryID());
	}

	@Test
	public void unknownTypeStartsNothing() throws Exception {
		// The type is matched as written: "saulsquiz" is not "SaulsQuiz".
		for (String type : new String[] { "tumblelogs", "saulsquiz", "Events" }) {
			select(type, "Any", "{'id':1,'title':'X'}");
			// getNextStartedActivity returns null when nothing was started, so each type is
			// checked on its own.
			assertNull(type, shadowOf(activity).getNextStartedActivity());
		}
	}

	@Test
	public void heroShotKeysOpenTheirScreens() throws Exception {
		// Hero-shot keys route in mixed case as well as in lower case. The modulename in the JSON
		// becomes the item's header title.
		heroShot("ConventionsSlotsModel", "{'id':21,'modulename':'Conventions'}");
		ConventionDTO convention = (ConventionDTO) extra(next(ConventionDetailsActivity.class), R.string.convention_data);
		assertEquals("21", convention.getConventionId());
		assertEquals("Conventions", convention.getHeaderTitle());
		heroShot("eventsslotsmodel", "{'id':22}");
		assertEquals("22", ((EventsDTO) extra(next(EventsDetailsActivity.class), R.string.event_data)).getEventId());
		heroShot("ballotsslotsmodel", "{'id':23}");
		assertEquals("23", ((BallotsDTO) extra(next(BallotDetailsActivity.class), R.string.ballot_data)).getBallotId());
		heroShot("DynamicMenuSlots", "{'id':24,'modulename':'About'}");
		GeneralDTO general = (GeneralDTO) extra(next(GeneralDetailsActivity.class), R.string.general_data);
		assertEquals("24", general.getId());
		assertEquals("About", general.getHeaderTitle());

		// Polls ("pollsslotmodel", no "s" after "slot") and surveys follow the results-or-details rule.
		heroShot("PollsSlotModel", "{'id':25,'modulename':'Polls','ispolled':'true','isresultvisible':true}");
		Intent graphs = next(PollsGraphsActivity.class);
		assertEquals("25", extra(graphs, R.string.key_poll_id));
		assertEquals("Polls", extra(graphs, R.string.results_header));
		// The same poll with its results hidden falls back to the details screen.
		heroShot("pollsslotmodel", "{'id':25,'ispolled':'true','isresultvisible':false}");
		assertEquals("25", ((PollsDTO) extra(next(PollsDetailActivity.class), R.string.poll_ticker_id)).getPollId());
		heroShot("SurveysSlotsModel", "{'id':26,'modulename':'Surveys','issurveyed':'true','isresultvisible':true}");
		Intent results = next(SurveysResultsActivity.class);
		assertEquals("26", extra(results, R.string.key_surveys_id));
		assertEquals("Surveys", extra(results, R.string.results_header));
		heroShot("surveysslotsmodel", "{'id':26,'issurveyed':'false','isresultvisible':true}");
		assertEquals("26", ((SurveysDTO) extra(next(SurveysDetailsActivity.class), R.string.survey_ticker_id))
				.getSurveyId());

		// Blogs have no hero-shot route, so nothing starts.
		heroShot("blogsslotsmodel", "{'id':27}");
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void select(String navType, String moduleName, String json) throws JSONException {
		// The nav type is set equal to the key name; tests that need the two to differ build the
		// tag themselves.
		ViewPagerTagCustomObject tag = tag(navType, moduleName, json);
		tag.setModuleNavType(navType);
		ModuleSelction.getInstance().setSelectionModule(activity, tag);
	}

	private void heroShot(String keyName, String json) throws JSONException {
		// Hero-shot tags carry no module name, so any header must come from the JSON's modulename.
		ModuleSelction.getInstance().setHeroShotModuleSelection(activity, tag(keyName, null, json));
	}

	private static ViewPagerTagCustomObject tag(String keyName, String moduleName, String json) throws JSONException {
		ViewPagerTagCustomObject tag = new ViewPagerTagCustomObject();
		tag.setModuleKeyName(keyName);
		tag.setModuleName(moduleName);
		// Swapping quotes lets the test data be written without escaping double quotes.
		tag.setModuleJsonObject(new JSONObject(json.replace('\'', '"')));
		return tag;
	}

	/** The one screen started since the last call, checked to be of the expected class. */
	private Intent next(Class<? extends Activity> screen) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// An empty queue afterwards proves exactly one screen was started by the call.
		assertNull(shadowOf(activity).getNextStartedActivity());
		return intent;
	}

	private Serializable extra(Intent intent, int key) {
		// Extra keys are string resources, so they are resolved through the activity to match the
		// keys the app used.
		return intent.getSerializableExtra(activity.getString(key));
	}

	private static String text(Activity screen, int id) {
		// The cast assumes the id names a TextView in the screen's layout.
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
