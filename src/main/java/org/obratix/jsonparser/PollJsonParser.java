/*
 * Turns one module's JSON object, taken from a ViewPagerTagCustomObject, into a PollsDTO holding
 * the poll's header, dates, flags, media list, thumbnail and questions with their answers. Fields
 * are read in a fixed order inside one try block, so the first JSON error stops parsing and is
 * logged. Fields set before that point are kept, and the DTO is still returned.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.commonutils.CommonMethods;
import org.obratix.commonutils.ViewPagerTagCustomObject;
import org.obratix.dto.AnswerDTO;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.PollsDTO;
import org.obratix.dto.QuestionDTO;

public class PollJsonParser {
	public static PollJsonParser pollJsonParser = null;

	private PollJsonParser() {
	}

	/*
	 * Creating and Instance of class PollJsonParser
	 */
	public static PollJsonParser getInstance() {
		// The instance is created on the first call, and later calls return that same object.
		if (pollJsonParser == null) {
			pollJsonParser = new PollJsonParser();
		}
		return pollJsonParser;
	}

	public PollsDTO getPollsObject(Context context, ViewPagerTagCustomObject customObject) {

		ArrayList<QuestionDTO> questionsList = new ArrayList<QuestionDTO>();
		
		/*
		Initialization of poll id as blank to avoid parsing error.
		*/
		String pollId = "";

		PollsDTO pollsDTO = new PollsDTO();

		// Here List types of MediaObjects
		ArrayList<MediaDTO> pollsMediaList = new ArrayList<MediaDTO>();
		
		// This is read before the try block; a null object only fails at the first has() call
		// below, which the generic catch handles, so the header title is still set.
		JSONObject pollsObject = customObject.getModuleJsonObject();
		
		try {

			pollsDTO.setHeaderTitle(customObject.getModuleName());

			if (pollsObject.has("id")) {
				// The numeric id is stored as a string, so 42 becomes "42". A non-numeric id
				// throws, and every later field stays unset.
				pollId = "" + pollsObject.getInt("id");
				pollsDTO.setPollId(pollId);
			}

			if (pollsObject.has("startDate")) {
				pollsDTO.setPollStartDate(pollsObject.getString("startDate"));
			}

			if (pollsObject.has("enddate")) {
				pollsDTO.setPollEndDate(pollsObject.getString("enddate"));
			}

			if (pollsObject.has("starttime")) {
				pollsDTO.setPollStartTime(pollsObject.getString("starttime"));
			}

			if (pollsObject.has("endtime")) {
				pollsDTO.setPollEndTime(pollsObject.getString("endtime"));
			}

			if (pollsObject.has("title")) {
				pollsDTO.setPollTitle(pollsObject.getString("title"));
			}

			if (pollsObject.has("premable")) {
				pollsDTO.setPollDescription(pollsObject.getString("premable"));
			}

			if (pollsObject.has("ispolled")) {
				pollsDTO.setIsPolled(pollsObject.getString("ispolled"));
			}

			if (pollsObject.has("isresultvisible")) {
				pollsDTO.setResultVisible(pollsObject.getBoolean("isresultvisible"));
			}

			if (pollsObject.has("visiblemessage")) {
				pollsDTO.setVisibleMessage(pollsObject.getString("visiblemessage"));
			}

			// Each video entry becomes its own MediaDTO with an empty image. Videos are added
			// first, so they come before images in the media list.
			if (pollsObject.has("videos")) {
				JSONArray jArray = pollsObject.getJSONArray("videos");
				int arrSize = jArray.length();

				for (int j = 0; j < arrSize; j++) {
					MediaDTO pollsMediaDTO = new MediaDTO();
					pollsMediaDTO.setId(pollId);

					pollsMediaDTO.setVideo(jArray.get(j).toString().trim());
					pollsMediaDTO.setImage("");

					pollsMediaList.add(pollsMediaDTO);
				}
			}

			if (pollsObject.has("images")) {
				JSONArray jArray = pollsObject.getJSONArray("images");
				int arrSize = jArray.length();

				// getting thumbnail
				if (arrSize != 0) {
					// The first image is used only as the thumbnail and is not added to the list.
					// For images ["a","b"] and videos ["v"], the thumbnail is "a" and the media
					// list is [v, b]. The video fallback below runs only when an images key exists
					// but its array is empty.
					pollsDTO.setThumbnail(jArray.get(0).toString().trim());
				} else if (pollsMediaList.size() > 0) {
					pollsDTO.setThumbnail(CommonMethods.youtubeThumbnail(pollsMediaList.get(0)
							.getVideo()));
				}

				for (int j = 1; j < arrSize; j++) {
					MediaDTO pollsMediaDTO = new MediaDTO();
					pollsMediaDTO.setId(pollId);

					pollsMediaDTO.setImage(jArray.get(j).toString().trim());
					pollsMediaDTO.setVideo("");
					pollsMediaList.add(pollsMediaDTO);
				}

			}

			// Here the HAS_DRAW variable brings the information whether that particular Poll has Price Draw feature or not
			// Here we are Saving the 'yes' and 'no' values of that Variable as 1 and 0.
			if (pollsObject.has("hasdraw")) {
				// The boolean is stored as an int: true becomes 1 and false becomes 0.
				pollsDTO.setPollIsPrizeDraw(pollsObject.getBoolean("hasdraw") ? 1 : 0);
			}

			// Here the DRAW_ID variable brings the information for the Prize Draw Id of the particular Poll, if it Has Prize Draw
			if (pollsObject.has("drawid")) {
				pollsDTO.setPollPrizeDrawId("" + pollsObject.getInt("drawid"));
			}

			// The media list is attached before the poll form is read, so media survives a failure
			// in the question section.
			pollsDTO.setMediaList(pollsMediaList);

			// This call is not guarded by has(), so a missing Pollform throws and the poll is
			// returned with an empty question list.
			JSONObject pollFormObject = pollsObject.getJSONObject("Pollform");

			if (pollFormObject.has("QuestionList")) {

				JSONObject questionObject = pollFormObject.getJSONObject("QuestionList");

				if (questionObject.has("Question")) {
					// Question must be a JSON array here. A single object under Question throws,
					// and no questions are kept.
					JSONArray questionArray = questionObject.getJSONArray("Question");

					int questionLength = questionArray.length();

					for (int j = 0; j < questionLength; j++) {
						QuestionDTO questionDTO = new QuestionDTO();


						// Each question gets the poll id, which is "" when the object had no id.
						questionDTO.setPollId(pollId);

						ArrayList<AnswerDTO> answersList = new ArrayList<AnswerDTO>();

						JSONObject questionObj = questionArray.getJSONObject(j);

						if (questionObj.has("Title")) {
							questionDTO.setQuestionTitle(questionObj.getString("Title"));
						}

						if (questionObj.has("index")) {
							questionDTO.setQuestionIndex(questionObj.getString("index"));
						}

						if (questionObj.has("Answerslist")) {


							JSONObject answersObjParent = questionObj.getJSONObject("Answerslist");

							if (answersObjParent.has("Answer")) {
								JSONArray ansArray = answersObjParent.getJSONArray("Answer");

								int answerLength = ansArray.length();

								for (int k = 0; k < answerLength; k++) {

									AnswerDTO answerDTO = new AnswerDTO();

									JSONObject ansObj = ansArray.getJSONObject(k);
									if (ansObj.has("index")) {
										answerDTO.setAnswerIndex(ansObj.getString("index"));
									}
									if (ansObj.has("answer")) {
										answerDTO.setAnswerTitle(ansObj.getString("answer"));
									}
									answersList.add(answerDTO);
								}

								// The answers list is set only when an Answer key exists;
								// otherwise the question's answers are left unset.
								questionDTO.setAnswersList(answersList);
							}
						}

						questionsList.add(questionDTO);
					}
				}
			}
		} catch (JSONException e) {
			Logger.getLogger(PollJsonParser.class.getName()).log(Level.SEVERE, null, e);
		} catch (Exception e) {
			Logger.getLogger(PollJsonParser.class.getName()).log(Level.SEVERE, null, e);
		}

		// This runs after the catch blocks, so questions parsed before a failure are still
		// returned.
		pollsDTO.setQuestionsList(questionsList);
		return pollsDTO;
	}

}
