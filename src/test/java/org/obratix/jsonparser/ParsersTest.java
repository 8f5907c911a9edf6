/*
 * Feeds hand-written JSON to each JSON parser and checks the DTOs they build, comparing many
 * getters in one assert by joining them into a space-separated string. Most DTO types have a
 * module-form parser, which receives the JSON wrapped in a ViewPagerTagCustomObject, and a
 * hero-shot parser, which receives the bare JSONObject and takes the header title from modulename.
 * The tests give both forms the same JSON and expect the same fields. arrayParsers and
 * heroShotParsers hold each parser as a lambda, so the thumbnail and media rules are checked
 * across all of them through the reflective helpers get, media and questions.
 */
package org.obratix.jsonparser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.commonutils.ViewPagerTagCustomObject;
import org.obratix.dto.AnswerDTO;
import org.obratix.dto.BallotsDTO;
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.CategoriesData;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.NewsData;
import org.obratix.dto.PollsDTO;
import org.obratix.dto.QuestionDTO;
import org.obratix.dto.QuizAnswersDTO;
import org.obratix.dto.QuizResultsDTO;
import org.obratix.dto.SaulsDTO;
import org.obratix.dto.SaulsTakeQuizDTO;
import org.obratix.dto.SurveysDTO;
import org.obratix.dto.TickerDTO;
import org.obratix.dto.TumbleDTO;
import org.obratix.dto.UsersDTO;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server's JSON into DTOs. Module items come with media as JSON arrays, hero-shot
 * items with media as strings ("$|" between videos, commas between images).
 */
@RunWith(RobolectricTestRunner.class)
public class ParsersTest {

	/**
	 * The video id abc after v= in YT reappears in the YT_THUMB path, which is the thumbnail
	 * expected whenever a parser falls back to the first video.
	 */
	private static final String YT = "https://www.youtube.com/watch?v=abc";
	private static final String YT_THUMB = "https://img.youtube.com/vi/abc/0.jpg";
	/**
	 * Questions shared by the poll, survey and quiz tests: Q1 has two answers and Q2 one, so the
	 * expected strings show both the question order and each question's answer count.
	 */
	private static final String Q1 = "{'Title':'Which?','index':'1','typeofquestion':'choice','Answerslist':"
			+ "{'Answer':[{'index':'a','answer':'North'},{'index':'b','answer':'South'}]}}";
	private static final String Q2 = "{'Title':'When?','index':'2','typeofquestion':'text','Answerslist':"
			+ "{'Answer':[{'index':'c','answer':'Now'}]}}";

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void eventParsersFillEventsDTO() throws Exception {
		// Every value is distinct, so a field read from the wrong key shows up as a misplaced word
		// in the joined line.
		JSONObject json = json("{'id':7,'modulename':'Events','startdate':'d1','starttime':'t1','endtime':'t2',"
				+ "'enddate':'d2','title':'Fair','description':'Food','location':'Park','cost':'5','city':'Ikeja',"
				+ "'state':'LA','zip':'100','notes':'Water','ispaid':true,'addtocalender':false,'isbreakingnews':'yes'}");
		// The module form gets the object wrapped in a tag named Events, the hero-shot form gets
		// it bare, and both must produce the same line.
		for (EventsDTO event : new EventsDTO[] {
				EventJsonParser.getInstance().getEventsObject(context, tag("Events", json)),
				EventHeroShotJsonParser.getInstance().getEventsObject(context, json) }) {
			assertEquals("Events 7 d1 t1 d2 t2 Fair Food Park 5 Ikeja LA 100 Water true false yes",
					join(event.getHeaderTitle(), event.getEventId(), event.getStartDate(), event.getStartTime(),
							event.getEndDate(), event.getEndTime(), event.getEventsTitle(), event.getEventsDescription(),
							event.getLocation(), event.getPrice(), event.getCity(), event.getState(), event.getZipCode(),
							event.getNotes(), event.getIsPaid(), event.getAddToCalendar(), event.getIsBreakingNews()));
		}
	}

	@Test
	public void arrayFormListsVideosThenImagesAfterTheThumbnail() throws Exception {
		// The first image is the thumbnail only; an empty image list falls back to the first video's.
		String ids = "'id':4,'newsid':4,'userid':4,'quizid':'4','Pollform':{},'surveyform':{},'quizform':{}";
		// The spaces around V1 and b.jpg are gone in the expected media; t.jpg, the first image,
		// becomes the thumbnail and does not appear among the media.
		JSONObject withImages = json("{" + ids + ",'videos':[' V1 '],'images':['t.jpg',' b.jpg ']}");
		// With an empty images array the thumbnail comes from YT, the first video, and not from
		// the second one.
		JSONObject noImages = json("{" + ids + ",'videos':['" + YT + "','https://youtu.be/zzz'],'images':[]}");
		for (Map.Entry<String, Function<JSONObject, Object>> parser : arrayParsers().entrySet()) {
			Object dto = parser.getValue().apply(withImages);
			assertEquals(parser.getKey(), "t.jpg", get(dto, "getThumbnail"));
			// Videos are listed first, then images from the second on: 4:V1: is a video entry
			// whose image reads as an empty string, and 4::b.jpg an image entry with an empty
			// video.
			assertEquals(parser.getKey(), "4:V1:, 4::b.jpg", media(dto));
			assertEquals(parser.getKey(), YT_THUMB, get(parser.getValue().apply(noImages), "getThumbnail"));
		}
	}

	@Test
	public void heroShotFormSplitsMediaStrings() throws Exception {
		// Here the media are strings: $| separates the two videos and a comma separates the two
		// images, and the spaces around each part are trimmed in the expected list.
		JSONObject json = json("{'id':4,'newsid':4,'modulename':'Hero','videos':' V1 $| V2','images':'t.jpg, b.jpg'}");
		// A JSON null reads as the text "null", which means no media, like an empty string.
		JSONObject none = json("{'id':4,'newsid':4,'videos':null,'images':''}");
		for (Map.Entry<String, Function<JSONObject, Object>> parser : heroShotParsers().entrySet()) {
			Object dto = parser.getValue().apply(json);
			assertEquals(parser.getKey(), "t.jpg", get(dto, "getThumbnail"));
			// The media carry the item's id (the convention form once left it 0).
			assertEquals(parser.getKey(), "4:V1:, 4:V2:, 4::b.jpg", media(dto));
			// NewsData is left out of the header check; for the other DTOs the header comes from
			// modulename, here Hero.
			if (!(dto instanceof NewsData)) {
				assertEquals(parser.getKey(), "Hero", get(dto, "getHeaderTitle"));
			}
			Object empty = parser.getValue().apply(none);
			// With no media the thumbnail stays null rather than empty, and the media list is
			// empty.
			assertNull(parser.getKey(), get(empty, "getThumbnail"));
			assertEquals(parser.getKey(), "", media(empty));
		}
	}

	@Test
	public void blogParsersMapTheirFields() throws Exception {
		JSONObject json = json("{'id':11,'modulename':'Blogs','title':'Notes','date':'d1','form':'Body',"
				+ "'link':'http://b.org','author':'Ann','postedon':'d0'}");
		// Same pairing as the events test: the module form wraps the object in a Blogs tag, and
		// the hero-shot form takes it bare.
		for (BlogsDTO blog : new BlogsDTO[] { BlogJsonParser.getInstance().getBlogsObject(context, tag("Blogs", json)),
				BlogHeroShotJsonParser.getInstance().getBlogsObject(context, json) }) {
			assertEquals("Blogs 11 Notes d1 Body http://b.org Ann d0", join(blog.getHeaderTitle(), blog.getBlogId(),
					blog.getBlogTitle(), blog.getBlogDate(), blog.getBlogDescription(), blog.getBlogLink(),
					blog.getBlogAuthor(), blog.getBlogPostedDate()));
		}
	}

	@Test
	public void newsParsersMapTheirFieldsAndType() throws Exception {
		// hasdraw is given as the boolean true, and getNewsisdraw returns it as 1; the other
		// fields pass through as given.
		JSONObject json = json("{'newsid':12,'title':'Vote','desc':'Today','publicationname':'Daily','date':'d1',"
				+ "'originalarticlelink':'http://src','author':'Ann','hasdraw':true,'drawid':31,"
				+ "'newscategory':'Local','category':'Alerts'}");
		NewsData news = NewsJsonParser.getInstance().getNewsData(context, json);
		NewsData hero = NewsHeroShotJsonParser.getInstance().getNewsData(context, json);
		NewsData notification = NewsNotificationJsonParser.getInstance().getNewsObject(context, json);
		// All three news parsers must agree on these nine fields; only the type differs between
		// them.
		for (NewsData item : new NewsData[] { news, hero, notification }) {
			assertEquals("12 Vote Today Daily d1 http://src Ann 1 31", join(item.getNewsId(), item.getNewsTitle(),
					item.getNewsDescription(), item.getPubName(), item.getDate(), item.getSourceLink(), item.getAuthor(),
					item.getNewsisdraw(), item.getNewsdrawid()));
		}
		// The module form leaves the type to the caller (ModuleSelction sets the key name).
		assertNull(news.getNewsType());
		// The same object carries both newscategory and category, so the two expectations show
		// that the hero-shot form reads newscategory (Local) and the notification form reads
		// category (Alerts).
		assertEquals("Local", hero.getNewsType());
		assertEquals("Alerts", notification.getNewsType());
	}

	@Test
	public void conventionParsersMapTheirFields() throws Exception {
		// ballots is a number and ballotmodulename a name; the check joins the two with | so they
		// stay apart in the expected line.
		JSONObject json = json("{'id':13,'modulename':'Conventions','ballots':3,'ballotmodulename':'Ballots',"
				+ "'title':'State','startdate':'d1','starttime':'t1','enddate':'d2','endtime':'t2',"
				+ "'description':'Annual','cost':'10','ispaid':true,'location':'Hall','notes':'Badge'}");
		for (ConventionDTO c : new ConventionDTO[] {
				ConventionJsonParser.getInstance().getConventionsObject(context, tag("Conventions", json)),
				ConventionHeroShotJsonParser.getInstance().getConventionsObject(context, json) }) {
			assertEquals("Conventions 13 3 Ballots|Ballots State d1 t1 d2 t2 Annual 10 true Hall Badge",
					join(c.getHeaderTitle(), c.getConventionId(),
							c.getConventionBallots() + "|" + c.getConventionBallotName(), c.getConventionTitle(),
							c.getConventionStartDate(), c.getConventionStartTime(), c.getConventionEndDate(),
							c.getConventionEndTime(), c.getConventionDescription(), c.getConventionPrice(), c.getIsPaid(),
							c.getConventionLocation(), c.getNotes()));
		}
	}

	@Test
	public void ballotParsersMapTheirFields() throws Exception {
		// The keys coventionname and premable are read with those spellings; isvisible true comes
		// back from isVisible as a boolean.
		JSONObject json = json("{'id':14,'modulename':'Ballots','startdate':'d1','starttime':'t1','endtime':'t2',"
				+ "'enddate':'d2','location':'Hall','title':'Primary','counties':'North','districts':'D1',"
				+ "'ballotregistrationstartdate':'r1','ballotregistrationstarttime':'rt1',"
				+ "'ballotregistrationenddate':'r2','ballotregistrationendtime':'rt2','description':'Vote',"
				+ "'coventionname':'State','visiblemessage':'Closed','orgname':'Org','isvisible':true}");
		for (BallotsDTO ballot : new BallotsDTO[] {
				BallotJsonParser.getInstance().getBallotObject(context, tag("Ballots", json)),
				BallotHeroShotJsonParser.getInstance().getBallotObject(context, json) }) {
			assertEquals("Ballots 14 d1 t1 d2 t2 Hall Primary North D1 r1 rt1 r2 rt2 Vote State Closed Org true", join(
					ballot.getHeaderTitle(), ballot.getBallotId(), ballot.getStartDate(), ballot.getStartTime(),
					ballot.getEndDate(), ballot.getEndTime(), ballot.getLocation(), ballot.getBallotTitle(),
					ballot.getCounty(), ballot.getDistrict(), ballot.getRegistrationStartDate(),
					ballot.getRegistrationStartTime(), ballot.getRegistrationEndDate(), ballot.getRegistrationEndTime(),
					ballot.getBallotDescription(), ballot.getConventionName(), ballot.getVisibleMessage(),
					ballot.getOrgName(), ballot.isVisible()));
		}
	}

	@Test
	public void pollParsersMapFieldsQuestionsAndAnswers() throws Exception {
		// ispolled is the text false and comes back as text, isresultvisible is a boolean, and
		// hasdraw true becomes 1 in getPollIsPrizeDraw.
		JSONObject json = json("{'id':6,'modulename':'Polls','startDate':'d1','enddate':'d2','starttime':'t1',"
				+ "'endtime':'t2','title':'Roads','premable':'Fix them?','ispolled':'false','isresultvisible':true,"
				+ "'visiblemessage':'Soon','hasdraw':true,'drawid':31}");
		// The module form holds the form as an object, the hero-shot form as JSON text, one level deeper,
		// where Question may be a single object.
		json.put("Pollform", json("{'QuestionList':{'Question':[" + Q1 + "," + Q2 + "]}}"));
		// The same json object is reused, and each put replaces Pollform before the next parser
		// call, so each parse must happen before the following put.
		PollsDTO poll = PollJsonParser.getInstance().getPollsObject(context, tag("Polls", json));
		json.put("Pollform", heroForm("ArrayOfPollClass", "PollClass", json(Q1)));
		// Here the form is JSON text, with a single Question object in place of an array.
		PollsDTO heroOne = PollHeroShotJsonParser.getInstance().getPollsObject(context, json);
		json.put("Pollform", heroForm("ArrayOfPollClass", "PollClass", new JSONArray().put(json(Q1)).put(json(Q2))));
		PollsDTO heroMany = PollHeroShotJsonParser.getInstance().getPollsObject(context, json);
		// heroMany is left out of the field loop; only its questions are compared.
		for (PollsDTO item : new PollsDTO[] { poll, heroOne }) {
			assertEquals("Polls 6 d1 t1 d2 t2 Roads Fix them? false true Soon 1 31", join(item.getHeaderTitle(),
					item.getPollId(), item.getPollStartDate(), item.getPollStartTime(), item.getPollEndDate(),
					item.getPollEndTime(), item.getPollTitle(), item.getPollDescription(), item.getIsPolled(),
					item.isResultVisible(), item.getVisibleMessage(), item.getPollIsPrizeDraw(),
					item.getPollPrizeDrawId()));
		}
		// Each question string starts with the poll's id 6, showing that questions carry their
		// parent's id; the single-object hero form yields only Q1, and the array form yields both.
		String both = "6/1 Which? [a=North, b=South]; 6/2 When? [c=Now]";
		assertEquals(both, questions(poll.getQuestionsList()));
		assertEquals("6/1 Which? [a=North, b=South]", questions(heroOne.getQuestionsList()));
		assertEquals(both, questions(heroMany.getQuestionsList()));
	}

	@Test
	public void surveyParsersMapFieldsQuestionsAndAnswers() throws Exception {
		JSONObject json = json("{'id':5,'modulename':'Surveys','premable':'Tell us','title':'Parks',"
				+ "'issurveyed':'false','startDate':'d1','enddate':'d2','starttime':'t1','endtime':'t2',"
				+ "'isresultvisible':true,'visiblemessage':'Soon','hasdraw':true,'drawid':32}");
		json.put("surveyform", json("{'QuestionList':{'Question':[" + Q1 + "," + Q2 + "]}}"));
		// As with polls, surveyform is replaced between calls, so the order of parse and put
		// matters here too.
		SurveysDTO survey = SurveyJsonParser.getInstance().getSurveysObject(context, tag("Surveys", json));
		json.put("surveyform", heroForm("ArrayOfSurvey", "Survey", json(Q1)));
		SurveysDTO heroOne = SurveyHeroShotsJsonParser.getInstance().getSurveysObject(context, json);
		json.put("surveyform", heroForm("ArrayOfSurvey", "Survey", new JSONArray().put(json(Q1)).put(json(Q2))));
		SurveysDTO heroMany = SurveyHeroShotsJsonParser.getInstance().getSurveysObject(context, json);
		for (SurveysDTO item : new SurveysDTO[] { survey, heroOne }) {
			assertEquals("Surveys 5 Tell us Parks false d1 t1 d2 t2 true Soon 1 32", join(item.getHeaderTitle(),
					item.getSurveyId(), item.getSurveyDescription(), item.getSurveyTitle(), item.getIsSurveyed(),
					item.getSurveyStartDate(), item.getSurveyStartTime(), item.getSurveyEndDate(), item.getSurveyEndTime(),
					item.isResultVisible(), item.getVisibleMessage(), item.getSurveyIsPrizeDraw(),
					item.getSurveyPrizeDrawId()));
		}
		// Survey questions also carry their typeofquestion value, shown in parentheses, which poll
		// questions do not.
		String both = "5/1 Which? (choice) [a=North, b=South]; 5/2 When? (text) [c=Now]";
		assertEquals(both, questions(survey.getQuestionsList()));
		assertEquals("5/1 Which? (choice) [a=North, b=South]", questions(heroOne.getQuestionsList()));
		assertEquals(both, questions(heroMany.getQuestionsList()));
	}

	@Test
	public void generalParsersCarryTheCategoryToItemAndMedia() throws Exception {
		// The module form reads the text from "desc", the hero-shot form from "description".
		JSONObject json = json("{'id':15,'modulename':'Team page','title':'Team','desc':'Short','description':'Long'}");
		// json.put returns the same object, so the module-form call sees videos as an array, and
		// the hero-shot call, made after it, sees them replaced by a string.
		GeneralDTO general = GeneralJsonParser.getInstance().getGeneralObject(context,
				tag("Team page", json.put("videos", new JSONArray().put("V1"))), "5");
		// The tag is named Other while the header expected is Team page, so the hero-shot general
		// parser takes its header from modulename; the category id 5 passed to both parsers must
		// end up on the item and on its first media entry.
		GeneralDTO hero = GeneralHeroShotJsonParser.getInstance().getGeneralObject(context,
				tag("Other", json.put("videos", "V1")), "5");
		for (GeneralDTO item : new GeneralDTO[] { general, hero }) {
			assertEquals("Team page 15 Team 5 5", join(item.getHeaderTitle(), item.getId(), item.getTitle(),
					item.getCategoryID(), item.getMediaList().get(0).getCategoryID()));
		}
		assertEquals("Short", general.getDescription());
		assertEquals("Long", hero.getDescription());
	}

	@Test
	public void quizParserReadsSummaryResultsQuizAndAnswers() throws Exception {
		// One SaulsParser instance reads four shapes: a quiz summary, a previous result, a quiz to
		// take with its questions, and a question with its answers.
		SaulsParser parser = SaulsParser.getInstance();
		SaulsDTO summary = parser.getSaulsData(context, tag("Quiz", json("{'id':'9','title':'History',"
				+ "'startdate':'d1','enddate':'d2','endtime':'t2','starttime':'t1','hasquiz':true}")));
		assertEquals("9 History d1 t1 d2 t2 true", join(summary.getSaulsId(), summary.getTitle(), summary.getStartDate(),
				summary.getStartTime(), summary.getEndDate(), summary.getEndTime(), summary.isHasQuiz()));

		// userid and percentage are numbers here and quizid is text; join prints them all the same
		// way, as 42, 80 and 9.
		SaulsDTO previous = parser.getSaulsPreviousResultsData(context, tag("Quiz", json("{'userid':42,'quizid':'9',"
				+ "'quiztitle':'History','percentage':80,'startdate':'d1'}")));
		assertEquals("42 9 History 80 d1", join(previous.getUserId(), previous.getSaulsId(), previous.getTitle(),
				previous.getPercentage(), previous.getStartDate()));

		JSONObject quizJson = json("{'id':9,'description':'Ten questions','title':'History','hasquiz':true,"
				+ "'startdate':'d1','enddate':'d2','starttime':'t1','endtime':'t2','quizform':{'QuestionList':"
				+ "{'Question':[" + Q1 + "," + Q2 + "]}}}");
		// The quiz form holds Q1 and Q2 as an object, like the module forms of polls and surveys,
		// and the question ids come from the quiz id 9.
		SaulsTakeQuizDTO quiz = parser.getSaulsTakeQuiz(context, tag("Quiz", quizJson));
		assertEquals("9 Ten questions History true d1 t1 d2 t2", join(quiz.getSaulsId(), quiz.getDescription(),
				quiz.getTitle(), quiz.isHasQuiz(), quiz.getStartDate(), quiz.getStartTime(), quiz.getEndDate(),
				quiz.getEndTime()));
		assertEquals("9/1 Which? (choice) [a=North, b=South]; 9/2 When? (text) [c=Now]",
				questions(quiz.getQuestionsList()));

		// Only the first answer has its own questiontype, so the second answer's type is not
		// checked.
		QuizResultsDTO result = parser.getQuizAnswers(context, tag("Quiz", json("{'questionid':3,"
				+ "'questiontext':'Capital?','questiontype':'single','answers':[{'answerid':1,'answertitle':'Abuja',"
				+ "'questiontype':'single','iscorrectanswer':true},{'answerid':2,'answertitle':'Lagos',"
				+ "'iscorrectanswer':false}]}")));
		assertEquals("3 Capital? single", join(result.getQuestionId(), result.getQuestionText(), result.getQuestionType()));
		List<QuizAnswersDTO> answers = result.getQuizAnswersList();
		assertEquals("1 Abuja single true", join(answers.get(0).getAnswerId(), answers.get(0).getAnswerTitle(),
				answers.get(0).getQuestiontype(), answers.get(0).isCorrectAnswer()));
		assertEquals("2 Lagos false", join(answers.get(1).getAnswerId(), answers.get(1).getAnswerTitle(),
				answers.get(1).isCorrectAnswer()));
	}

	@Test
	public void tickerIsSortedByModuleOrder() throws Exception {
		// The entries come in moduleorder 3, 1, 2 and must come back ascending, so News, with
		// order 3, ends up last.
		ArrayList<TickerDTO> ticker = TickerJsonParser.getInstance().getTickerList(context, array("["
				+ "{'moduleorder':3,'modulename':'News','moduleid':30,'modulenavigation':true,'keyname':'news',"
				+ "'navigationtype':'list'},{'moduleorder':1,'modulename':'Events'},"
				+ "{'moduleorder':2,'modulename':'Polls'}]"));
		assertEquals("Events Polls News", join(ticker.get(0).getModuleName(), ticker.get(1).getModuleName(),
				ticker.get(2).getModuleName()));
		TickerDTO news = ticker.get(2);
		// Only the News entry has the extra fields, so only it is checked for them.
		assertEquals("3 30 true news list", join(news.getModuleOrder(), news.getModuleId(), news.isModuleNavigation(),
				news.getModuleKeyName(), news.getModuleNavigationType()));
	}

	@Test
	public void tumblelogTakesTitleAndThumbnail() throws Exception {
		// The first image becomes the thumbnail; the header comes from the tag's module name.
		TumbleDTO tumble = TumblelogParser.getInstance().getTumblelogObject(context,
				tag("Tumblelog", json("{'title':'Week','images':['t.jpg','b.jpg']}")));
		assertEquals("Tumblelog", tumble.getHeaderTitle());
		assertEquals("Week", tumble.getTitle());
		assertEquals("t.jpg", tumble.getThumbnail());
		// Without images the first video's thumbnail is taken; each media entry keeps its own URL.
		tumble = TumblelogParser.getInstance().getTumblelogObject(context,
				tag("Tumblelog", json("{'videos':['" + YT + "','https://youtu.be/last'],'images':[]}")));
		// Both videos stay in the media list in their given order, while only the first one
		// decides the thumbnail.
		assertEquals(YT_THUMB, tumble.getThumbnail());
		assertEquals(2, tumble.getMediaList().size());
		assertEquals(YT, tumble.getMediaList().get(0).getVideoUrl());
		assertEquals("https://youtu.be/last", tumble.getMediaList().get(1).getVideoUrl());
	}

	@Test
	public void userParserMapsProfileAnswersAndGender() throws Exception {
		UsersDTO user = UserJsonParser.getInstance().getUserData(json("{'firstname':'Ada','lastname':'Obi',"
				+ "'gender':'M','yearofbirth':'1990','email':'ada@x.org','zipcode':'100','address':'1 Road',"
				+ "'mobilenumber':'080','landline':'01','image':'me.jpg','questionsanswers':[{'questionid':5,"
				+ "'questiontext':'Member?','answers':[{'answerindexid':2,'answertext':'Yes','isselected':true},"
				+ "{'answerindexid':3,'answertext':'No'}]}]}"));
		// The gender M comes back as Male, while every other field keeps the text it was given.
		assertEquals("Ada Obi Male 1990 ada@x.org 100 1 Road 080 01 me.jpg", join(user.getFirstName(), user.getLastName(),
				user.getGender(), user.getYearOfBirth(), user.getEmail(), user.getZipCode(), user.getAddress(),
				user.getMobile(), user.getLandLine(), user.getImage()));
		QuestionDTO question = user.getQuestionsList().get(0);
		AnswerDTO yes = question.getAnswersList().get(0);
		AnswerDTO no = question.getAnswersList().get(1);
		// Answer ids, titles and selection are read per answer; the second answer has no
		// isselected key and comes back false.
		assertEquals("5 Member? 2 Yes true 3 No false", join(question.getQuestionIndex(), question.getQuestionTitle(),
				yes.getAnswerIndex(), yes.getAnswerTitle(), yes.isSelected(), no.getAnswerIndex(), no.getAnswerTitle(),
				no.isSelected()));

		// Only M, in either case, is Male.
		UserJsonParser parser = UserJsonParser.getInstance();
		assertEquals("Male", parser.getUserData(json("{'gender':'m'}")).getGender());
		assertEquals("Female", parser.getUserData(json("{'gender':'F'}")).getGender());
		// A missing gender key also gives Female.
		assertEquals("Female", parser.getUserData(json("{}")).getGender());

		// A question without answers is kept, with none.
		assertEquals(0, parser.getUserData(json("{'questionsanswers':[{'questionid':6,'questiontext':'Why?'}]}"))
				.getQuestionsList().get(0).getAnswersList().size());
	}

	@Test
	public void newsCategoriesAreSortedById() throws Exception {
		// The id may come as text or as a number.
		ArrayList<CategoriesData> categories = NewsCategoriesJsonParser.getInstance().getCategoriesList(array(
				"[{'KeyName':'sport','CategoryName':'Sport','CategoryId':'12'},"
						+ "{'KeyName':'local','CategoryName':'Local','CategoryId':3}]"));
		// The ids 12 and 3 come back as 3, then 12, a numeric order; compared as text, 12 would
		// have come before 3.
		assertEquals("3 local Local", join(categories.get(0).getCategoryId(), categories.get(0).getKeyName(),
				categories.get(0).getCategoryName()));
		assertEquals("12 sport Sport", join(categories.get(1).getCategoryId(), categories.get(1).getKeyName(),
				categories.get(1).getCategoryName()));
	}

	/** Each module-form parser with a thumbnail and media, by name, returning its DTO. */
	private Map<String, Function<JSONObject, Object>> arrayParsers() {
		// A LinkedHashMap keeps the listed order, and each key is passed as the assert message, so
		// a failure names the parser it came from.
		Map<String, Function<JSONObject, Object>> parsers = new LinkedHashMap<>();
		parsers.put("events", o -> EventJsonParser.getInstance().getEventsObject(context, tag("M", o)));
		parsers.put("blogs", o -> BlogJsonParser.getInstance().getBlogsObject(context, tag("M", o)));
		// Both news forms take the bare object; every other module-form parser gets it wrapped in
		// a tag named M.
		parsers.put("news", o -> NewsJsonParser.getInstance().getNewsData(context, o));
		parsers.put("news notification", o -> NewsNotificationJsonParser.getInstance().getNewsObject(context, o));
		parsers.put("conventions", o -> ConventionJsonParser.getInstance().getConventionsObject(context, tag("M", o)));
		parsers.put("ballots", o -> BallotJsonParser.getInstance().getBallotObject(context, tag("M", o)));
		parsers.put("polls", o -> PollJsonParser.getInstance().getPollsObject(context, tag("M", o)));
		parsers.put("surveys", o -> SurveyJsonParser.getInstance().getSurveysObject(context, tag("M", o)));
		// The general parser also needs a category id, given here as 0.
		parsers.put("general", o -> GeneralJsonParser.getInstance().getGeneralObject(context, tag("M", o), "0"));
		parsers.put("quiz summary", o -> SaulsParser.getInstance().getSaulsData(context, tag("M", o)));
		parsers.put("quiz results", o -> SaulsParser.getInstance().getSaulsPreviousResultsData(context, tag("M", o)));
		parsers.put("take quiz", o -> SaulsParser.getInstance().getSaulsTakeQuiz(context, tag("M", o)));
		return parsers;
	}

	/**
	 * The hero-shot forms, which take the bare object; only general still needs a tag and a
	 * category id, and the news notification parser is not listed.
	 */
	private Map<String, Function<JSONObject, Object>> heroShotParsers() {
		Map<String, Function<JSONObject, Object>> parsers = new LinkedHashMap<>();
		parsers.put("events", o -> EventHeroShotJsonParser.getInstance().getEventsObject(context, o));
		parsers.put("blogs", o -> BlogHeroShotJsonParser.getInstance().getBlogsObject(context, o));
		parsers.put("news", o -> NewsHeroShotJsonParser.getInstance().getNewsData(context, o));
		parsers.put("conventions", o -> ConventionHeroShotJsonParser.getInstance().getConventionsObject(context, o));
		parsers.put("ballots", o -> BallotHeroShotJsonParser.getInstance().getBallotObject(context, o));
		parsers.put("polls", o -> PollHeroShotJsonParser.getInstance().getPollsObject(context, o));
		parsers.put("surveys", o -> SurveyHeroShotsJsonParser.getInstance().getSurveysObject(context, o));
		parsers.put("general", o -> GeneralHeroShotJsonParser.getInstance().getGeneralObject(context, tag("M", o), "0"));
		return parsers;
	}

	/** JSON written with single quotes, for readability. */
	private static JSONObject json(String text) throws JSONException {
		// Every single quote becomes a double quote, so no value in these strings can contain an
		// apostrophe.
		return new JSONObject(text.replace('\'', '"'));
	}

	private static JSONArray array(String text) throws JSONException {
		return new JSONArray(text.replace('\'', '"'));
	}

	/**
	 * The module-form input: the module name and the item's JSON, carried together.
	 */
	private static ViewPagerTagCustomObject tag(String moduleName, JSONObject json) {
		ViewPagerTagCustomObject tag = new ViewPagerTagCustomObject();
		tag.setModuleName(moduleName);
		tag.setModuleJsonObject(json);
		return tag;
	}

	/** The hero-shot form: {outer:{inner:{QuestionList:{Question:question}}}} as JSON text. */
	private static String heroForm(String outer, String inner, Object question) throws JSONException {
		// question may be a single JSONObject or a JSONArray of them; the whole form is returned
		// as text because the hero-shot parsers receive their forms as JSON strings.
		JSONObject questionList = new JSONObject().put("QuestionList", new JSONObject().put("Question", question));
		return new JSONObject().put(outer, new JSONObject().put(inner, questionList)).toString();
	}

	/** The values, space-separated, to check many fields in one assert. */
	private static String join(Object... values) {
		StringBuilder text = new StringBuilder();
		for (Object value : values) {
			// The separator is added only from the second value on, and a null value appends as
			// the text null.
			text.append(text.length() > 0 ? " " : "").append(value);
		}
		return text.toString();
	}

	/** A getter the DTOs share by name but not by type. */
	private static Object get(Object dto, String getter) throws Exception {
		// getMethod finds only public methods, inherited ones included; a missing getter throws
		// NoSuchMethodException, which fails the test.
		return dto.getClass().getMethod(getter).invoke(dto);
	}

	/** The DTO's media as "id:video:image", in order. */
	private static String media(Object dto) throws Exception {
		List<String> text = new ArrayList<>();
		for (Object item : (List<?>) get(dto, "getMediaList")) {
			MediaDTO media = (MediaDTO) item;
			// Each entry prints as id, video and image joined by colons; for example, a video
			// entry with id 4 prints 4:V1: when its image is empty.
			text.add(media.getId() + ":" + media.getVideo() + ":" + media.getImage());
		}
		return String.join(", ", text);
	}

	/** Questions as "id/index title (type) [answer index=title, ...]"; poll questions have no type. */
	private static String questions(List<?> questions) throws Exception {
		List<String> text = new ArrayList<>();
		for (Object question : questions) {
			List<String> answers = new ArrayList<>();
			for (Object answer : (List<?>) get(question, "getAnswersList")) {
				answers.add(get(answer, "getAnswerIndex") + "=" + get(answer, "getAnswerTitle"));
			}
			// A QuestionDTO is taken as a poll question, so it prints getPollId and no type; any
			// other class prints getSurveyId and its type, which is the path the quiz questions
			// take too, as the 9/1 expectations show.
			boolean poll = question instanceof QuestionDTO;
			text.add(get(question, poll ? "getPollId" : "getSurveyId") + "/" + get(question, "getQuestionIndex") + " "
					+ get(question, "getQuestionTitle") + (poll ? "" : " (" + get(question, "getQuestionType") + ")") + " "
					+ answers);
		}
		// Questions are separated by semicolons and each answer list prints in List form, such as
		// [a=North, b=South].
		return String.join("; ", text);
	}
}
