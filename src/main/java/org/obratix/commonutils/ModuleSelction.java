/*
 * Opens the detail or result screen for an item tapped in a module list or a hero-shot slot. Both
 * methods read the type from a ViewPagerTagCustomObject and parse its JSON into a DTO with the
 * matching parser singleton. They then start an activity with that DTO, or a few of its fields, as
 * intent extras. Polls and surveys open their result screens only when already answered with
 * results visible, and quizzes open the quiz screen or its results depending on isHasQuiz. Unknown
 * types do nothing.
 */
package org.obratix.commonutils;

import android.content.Context;
import android.content.Intent;

import org.obratix.dto.BallotsDTO;
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.NewsData;
import org.obratix.dto.PollsDTO;
import org.obratix.dto.SaulsDTO;
import org.obratix.dto.SurveysDTO;
import org.obratix.jsonparser.BallotHeroShotJsonParser;
import org.obratix.jsonparser.BallotJsonParser;
import org.obratix.jsonparser.BlogJsonParser;
import org.obratix.jsonparser.ConventionHeroShotJsonParser;
import org.obratix.jsonparser.ConventionJsonParser;
import org.obratix.jsonparser.EventHeroShotJsonParser;
import org.obratix.jsonparser.EventJsonParser;
import org.obratix.jsonparser.GeneralHeroShotJsonParser;
import org.obratix.jsonparser.GeneralJsonParser;
import org.obratix.jsonparser.NewsHeroShotJsonParser;
import org.obratix.jsonparser.NewsJsonParser;
import org.obratix.jsonparser.PollHeroShotJsonParser;
import org.obratix.jsonparser.PollJsonParser;
import org.obratix.jsonparser.SaulsParser;
import org.obratix.jsonparser.SurveyHeroShotsJsonParser;
import org.obratix.jsonparser.SurveyJsonParser;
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

public class ModuleSelction {

	/**
	 * Holds the shared instance once getInstance first creates it.
	 */
	public static ModuleSelction moduleSelction;

	public static boolean enableRefreshData = false;

	private ModuleSelction() {

	}

	/**
	 * Creates the instance on the first call; later calls return the same object.
	 */
	public static ModuleSelction getInstance() {
		if (moduleSelction == null) {
			moduleSelction = new ModuleSelction();
		}
		return moduleSelction;
	}

	/**
	 * Routes by getModuleNavType with exact, case-sensitive string matches, so "Events" falls to
	 * default and nothing opens. "SaulsQuiz" is the only mixed-case key.
	 */
	public void setSelectionModule(Context mContext, ViewPagerTagCustomObject viewPagerTagCustomObject) {

		String moduleNavKey = viewPagerTagCustomObject.getModuleNavType();
		
		// The module name is used only by the news case, as the category title extra.
		String moduleName = viewPagerTagCustomObject.getModuleName();

		switch (moduleNavKey) {
		case "events":

			// The events, blogs, conventions and ballots parsers take the whole tag object, while
			// the news parser below takes only its JSON object.
			EventsDTO eventsDTO = EventJsonParser.getInstance()
					.getEventsObject(mContext, viewPagerTagCustomObject);

			Intent eventIntent = new Intent(mContext, EventsDetailsActivity.class);
			// Extra keys come from string resources, so the receiving activity must read them with
			// the same resource key.
			eventIntent.putExtra(mContext.getString(R.string.event_data), eventsDTO);
			mContext.startActivity(eventIntent);
			break;
		case "blogs":

			BlogsDTO blogsDTO = BlogJsonParser.getInstance().getBlogsObject(
					mContext, viewPagerTagCustomObject);

			Intent blogIntent = new Intent(mContext, BlogDetailsActivity.class);
			blogIntent.putExtra(mContext.getString(R.string.blogs_data), blogsDTO);
			mContext.startActivity(blogIntent);
			break;
		case "news":

			NewsData newsData = NewsJsonParser.getInstance().getNewsData(
					mContext, viewPagerTagCustomObject.getModuleJsonObject());

			// Sets the news type from the module key name before the DTO is sent.
			newsData.setNewsType(viewPagerTagCustomObject.getModuleKeyName());

			Intent newsIntent = new Intent(mContext, NewsDetailsActivity.class);
			newsIntent.putExtra(mContext.getString(R.string.key_news_dto), newsData);
			// The category title here is the module name, while the hero-shot path uses the DTO's
			// own news type.
			newsIntent.putExtra(mContext.getString(R.string.category_name), moduleName);
			mContext.startActivity(newsIntent);
			break;
		case "conventions":

			ConventionDTO conventionDTO = ConventionJsonParser.getInstance()
					.getConventionsObject(mContext, viewPagerTagCustomObject);

			Intent conventionIntent = new Intent(mContext,
					ConventionDetailsActivity.class);
			conventionIntent.putExtra(mContext.getString(R.string.convention_data),
					conventionDTO);
			mContext.startActivity(conventionIntent);

			break;
		case "ballots":

			BallotsDTO ballotsDTO = BallotJsonParser.getInstance()
					.getBallotObject(mContext, viewPagerTagCustomObject);

			Intent ballotIntent = new Intent(mContext, BallotDetailsActivity.class);
			ballotIntent.putExtra(mContext.getString(R.string.ballot_data),
					ballotsDTO);
			mContext.startActivity(ballotIntent);

			break;
		case "surveys":
			SurveysDTO surveysDTO = SurveyJsonParser.getInstance()
					.getSurveysObject(mContext, viewPagerTagCustomObject);

			// Results open only when getIsSurveyed is exactly the string "true" and results are
			// visible. For example, "true" with hidden results still opens the survey form.
			if (surveysDTO.getIsSurveyed().equals("true")
					&& surveysDTO.isResultVisible()) {
				Intent surveyResultIntent = new Intent(mContext,
						SurveysResultsActivity.class);
				// The results screen gets only the survey id and header title, not the DTO.
				surveyResultIntent.putExtra(mContext.getString(R.string.key_surveys_id),
						surveysDTO.getSurveyId());
				surveyResultIntent.putExtra(mContext.getString(R.string.results_header),
						surveysDTO.getHeaderTitle());
				mContext.startActivity(surveyResultIntent);
			} else {
				Intent surveyIntent = new Intent(mContext,SurveysDetailsActivity.class);
				// The survey form receives the whole SurveysDTO under the survey_ticker_id key.
				surveyIntent.putExtra(mContext.getString(R.string.survey_ticker_id),surveysDTO);
				mContext.startActivity(surveyIntent);
			}
			break;
		case "polls":

			PollsDTO pollsDTO = PollJsonParser.getInstance().getPollsObject(
					mContext, viewPagerTagCustomObject);
			// Same rule as surveys: exactly "true" plus visible results opens the graph screen
			// with id and header; otherwise the poll form gets the whole DTO.
			if (pollsDTO.getIsPolled().equals("true")
					&& pollsDTO.isResultVisible()) {
				Intent pollResultIntent = new Intent(mContext,
						PollsGraphsActivity.class);
				pollResultIntent.putExtra(mContext.getString(R.string.key_poll_id),
						pollsDTO.getPollId());
				pollResultIntent.putExtra(mContext.getString(R.string.results_header),
						pollsDTO.getHeaderTitle());
				mContext.startActivity(pollResultIntent);
			} else {
				Intent pollIntent = new Intent(mContext, PollsDetailActivity.class);
				pollIntent.putExtra(mContext.getString(R.string.poll_ticker_id),
						pollsDTO);
				mContext.startActivity(pollIntent);
			}

			break;
		case "custommodule":

			// Passes the literal "0" as the parser's third argument; the hero-shot path passes the
			// same.
			GeneralDTO generalDTO = GeneralJsonParser.getInstance().getGeneralObject(mContext,viewPagerTagCustomObject, "0");

			Intent generalIntent = new Intent(mContext,GeneralDetailsActivity.class);
			generalIntent.putExtra(mContext.getString(R.string.general_data),generalDTO);
			mContext.startActivity(generalIntent);

			break;
		case "SaulsQuiz":
			
			SaulsDTO saulsDTO = SaulsParser.getInstance().getSaulsData(mContext, viewPagerTagCustomObject);
			
			// When isHasQuiz is true, the quiz-taking screen opens with the quiz id; when false,
			// the results screen opens and also gets the title.
			if(saulsDTO.isHasQuiz()) {
				Intent intentSauls = new Intent(mContext,SaulsTakeQuizActivity.class);
				intentSauls.putExtra(mContext.getString(R.string.quiz_id), saulsDTO.getSaulsId());
				mContext.startActivity(intentSauls);
			} else {
				Intent intentSauls = new Intent(mContext,SaulsGetQuizResultsActivity.class);
				intentSauls.putExtra(mContext.getString(R.string.quiz_id), saulsDTO.getSaulsId());
				intentSauls.putExtra(mContext.getString(R.string.quiz_title_bundle),saulsDTO.getTitle());
				mContext.startActivity(intentSauls);
			}

			break;
		// Unrecognised nav types fall through silently, with no screen opened and no error.
		default:
			break;
		}
	}

	/**
	 * Routes by getModuleKeyName lower-cased first, so "NewsSlotsModel" and "newsslotsmodel" both
	 * match. Every parser here gets only the module JSON object except the dynamic menu one, which
	 * gets the whole tag object.
	 */
	public void setHeroShotModuleSelection(Context context, ViewPagerTagCustomObject viewPagerTagCustomObject) {

		String moduleKey = viewPagerTagCustomObject.getModuleKeyName().toLowerCase();

		switch (moduleKey) {
		case "newsslotsmodel":

			NewsData newsData = NewsHeroShotJsonParser.getInstance()
					.getNewsData(context, viewPagerTagCustomObject.getModuleJsonObject());

			Intent newsIntent = new Intent(context, NewsDetailsActivity.class);
			newsIntent.putExtra(context.getString(R.string.key_news_dto), newsData);
			// The category title comes from the parsed DTO's news type, since no module name is
			// read here.
			newsIntent.putExtra(context.getString(R.string.category_name), newsData.getNewsType());
			context.startActivity(newsIntent);
			break;
		case "conventionsslotsmodel":

			ConventionDTO conventionDTO = ConventionHeroShotJsonParser.getInstance().getConventionsObject(context, viewPagerTagCustomObject.getModuleJsonObject());

			Intent convIntent = new Intent(context,ConventionDetailsActivity.class);
			convIntent.putExtra(context.getString(R.string.convention_data),conventionDTO);

			context.startActivity(convIntent);

			break;
		case "eventsslotsmodel":

			EventsDTO eventsDTO = EventHeroShotJsonParser.getInstance()
					.getEventsObject(context, viewPagerTagCustomObject.getModuleJsonObject());

			Intent eventIntent = new Intent(context, EventsDetailsActivity.class);
			eventIntent.putExtra(context.getString(R.string.event_data), eventsDTO);

			context.startActivity(eventIntent);

			break;
		case "ballotsslotsmodel":

			BallotsDTO ballotsDTO = BallotHeroShotJsonParser.getInstance()
					.getBallotObject(context, viewPagerTagCustomObject.getModuleJsonObject());

			Intent ballotIntent = new Intent(context,BallotDetailsActivity.class);
			ballotIntent.putExtra(context.getString(R.string.ballot_data),ballotsDTO);

			context.startActivity(ballotIntent);
			break;
		// This key is "pollsslotmodel", with "slot" singular, so a tag must carry exactly that
		// spelling in any case.
		case "pollsslotmodel":

			PollsDTO pollsDTO = PollHeroShotJsonParser.getInstance()
					.getPollsObject(context, viewPagerTagCustomObject.getModuleJsonObject());

			// Same result-screen rule as the list path: an exact "true" and visible results.
			if (pollsDTO.getIsPolled().equals("true") && pollsDTO.isResultVisible()) {
				Intent pollIntent = new Intent(context, PollsGraphsActivity.class);
				pollIntent.putExtra(context.getString(R.string.key_poll_id),pollsDTO.getPollId());
				pollIntent.putExtra(context.getString(R.string.results_header),pollsDTO.getHeaderTitle());
				context.startActivity(pollIntent);
			} else {

				Intent pollIntent = new Intent(context,PollsDetailActivity.class);
				pollIntent.putExtra(context.getString(R.string.poll_ticker_id),pollsDTO);

				context.startActivity(pollIntent);
			}
			break;
		case "surveysslotsmodel":

			SurveysDTO surveysDTO = SurveyHeroShotsJsonParser.getInstance()
					.getSurveysObject(context,viewPagerTagCustomObject.getModuleJsonObject());

			// Same rule for surveys: an exact "true" and visible results.
			if (surveysDTO.getIsSurveyed().equals("true")&& surveysDTO.isResultVisible()) {
				
				Intent surveyResultIntent = new Intent(context,SurveysResultsActivity.class);
				surveyResultIntent.putExtra(context.getString(R.string.key_surveys_id),surveysDTO.getSurveyId());
				surveyResultIntent.putExtra(context.getString(R.string.results_header),surveysDTO.getHeaderTitle());

				context.startActivity(surveyResultIntent);
			} else {
				Intent surveyIntent = new Intent(context,SurveysDetailsActivity.class);
				surveyIntent.putExtra(context.getString(R.string.survey_ticker_id),surveysDTO);

				context.startActivity(surveyIntent);
			}

			break;
		case "dynamicmenuslots":

			// Unlike the other hero-shot cases, this parser receives the whole tag object, with
			// the same "0" argument as the custommodule case.
			GeneralDTO generalDTO = GeneralHeroShotJsonParser.getInstance()
					.getGeneralObject(context, viewPagerTagCustomObject,"0");

			Intent genIntent = new Intent(context, GeneralDetailsActivity.class);
			genIntent.putExtra(context.getString(R.string.general_data),generalDTO);

			context.startActivity(genIntent);
			break;

		// Unknown keys open nothing.
		default:
			break;
		}
	}
}
