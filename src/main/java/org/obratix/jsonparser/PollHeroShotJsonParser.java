package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.AnswerDTO;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.PollsDTO;
import org.obratix.dto.QuestionDTO;

/**
 * Parses a poll whose videos arrive as one "$|"-separated string, whose images arrive as one
 * comma-separated string, and whose "Pollform" holds JSON text nested as ArrayOfPollClass >
 * PollClass > QuestionList.
 */
public class PollHeroShotJsonParser {
	public static PollHeroShotJsonParser pollHeroShotJsonParser = null;

	private PollHeroShotJsonParser() {
	}

	/*
	 * Creating and Instance of class PollHeroShotJsonParser
	 */
	public static PollHeroShotJsonParser getInstance() {
		if (pollHeroShotJsonParser == null) {
			pollHeroShotJsonParser = new PollHeroShotJsonParser();
		}
		return pollHeroShotJsonParser;
	}

	/**
	 * Never returns null. If parsing fails, the DTO keeps whatever was set before the failure, and
	 * the questions list is still attached, possibly empty or partial.
	 */
	public PollsDTO getPollsObject(Context context, JSONObject pollsObject) {
		ArrayList<QuestionDTO> questionsList = new ArrayList<QuestionDTO>();

		/*
		 * Initialization of poll id as blank to avoid parsing error.
		 */
		String pollId = "";

		PollsDTO pollsDTO = new PollsDTO();

		/*
		 * Here List types of MediaObjects
		 */
		ArrayList<MediaDTO> pollsMediaList = new ArrayList<MediaDTO>();

		try {

			if (pollsObject.has("modulename")) {
				pollsDTO.setHeaderTitle(pollsObject.getString("modulename"));
			}
			if (pollsObject.has("id")) {
				// getInt fails on a non-numeric id, and that ends all further parsing. Without an
				// id, media and questions carry "" as their poll id.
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

			// if PollHeroShotJsonArray Poll id has the prize draw variable then
			// put the value according whether it is 0 or 1, 0 for'no' , 1 is
			// for 'yes'
			if (pollsObject.has("hasdraw")) {
				/*
				 * Here the HAS_DRAW variable brings the information whether
				 * that particular Poll has Price Draw feature or not.
				 */
				pollsDTO.setPollIsPrizeDraw(pollsObject.getBoolean("hasdraw") ? 1 : 0);
			}

			if (pollsObject.has("drawid")) {
				/*
				 * Here the DRAW_ID variable brings the information for the
				 * Prize Draw Id of the particular Poll, if it Has Prize Draw
				 */
				pollsDTO.setPollPrizeDrawId("" + pollsObject.getInt("drawid"));
			}

			// Getting the VideoObject
			if (pollsObject.has("videos")) {
				String videosStr = pollsObject.getString("videos");
				// The literal text "null" is treated the same as an absent or empty value, so no
				// media entry is created for it.
				if (videosStr != null && !(videosStr.equals("")) && !(videosStr.equals("null"))) {

					// split takes a regex and both $ and | are metacharacters, so the separator is
					// quoted. For example, "a.mp4$|b.mp4" gives ["a.mp4", "b.mp4"].
					String videos[] = videosStr.split(Pattern.quote("$|"));

					int arrSize = videos.length;

					for (int j = 0; j < arrSize; j++) {
						MediaDTO pollsMediaDTO = new MediaDTO();
						pollsMediaDTO.setId(pollId);
						pollsMediaDTO.setVideo(videos[j].trim());
						pollsMediaDTO.setImage("");

						pollsMediaList.add(pollsMediaDTO);
					}
				}
			}
			// Getting ImagesObject
			if (pollsObject.has("images")) {
				String imageStr = pollsObject.getString("images");

				if (imageStr != null && !(imageStr.equals("")) && !(imageStr.equals("null"))) {
					// For "t.jpg,a.jpg,b.jpg", t.jpg becomes the thumbnail only, and a.jpg and
					// b.jpg are added to media after any videos. Input "," splits to zero
					// elements, which is why the size check below is needed.
					String images[] = imageStr.split(",");
					int arrSize = images.length;

					// getting thumbnail
					if (arrSize != 0) {
						pollsDTO.setThumbnail(images[0].trim());
					}

					for (int j = 1; j < arrSize; j++) {
						MediaDTO pollsMediaDTO = new MediaDTO();
						pollsMediaDTO.setId(pollId);

						pollsMediaDTO.setImage(images[j].trim());
						pollsMediaDTO.setVideo("");
						pollsMediaList.add(pollsMediaDTO);
					}
				}
			}
			pollsDTO.setMediaList(pollsMediaList);

			if (pollsObject.has("Pollform")) {

				String pollFormString = pollsObject.getString("Pollform");
				// Pollform carries JSON as text, so it is parsed a second time here.
				JSONObject pollFormObject = new JSONObject(pollFormString);

				if (pollFormObject.has("ArrayOfPollClass")) {
					JSONObject arrayOfPollClassObj = pollFormObject.getJSONObject("ArrayOfPollClass");

					if (arrayOfPollClassObj.has("PollClass")) {

						JSONObject pollClass = arrayOfPollClassObj.getJSONObject("PollClass");

						if (pollClass.has("QuestionList")) {

							JSONObject questionListJsonObject = pollClass.getJSONObject("QuestionList");

							if (questionListJsonObject.has("Question")) {

								// Question may be a single object or an array, and both are
								// accepted. Any other type yields no questions.
								if (questionListJsonObject.get("Question") instanceof JSONObject) {

									JSONObject questionJsonObject = questionListJsonObject
											.getJSONObject("Question");

									QuestionDTO questionDTO = getQuestionDTO(questionJsonObject);

									/**
									 * Setting the PollID to the question DTO
									 */
									questionDTO.setPollId(pollId);

									questionsList.add(questionDTO);

								} else if (questionListJsonObject.get("Question") instanceof JSONArray) {

									JSONArray questionsJsonArray = questionListJsonObject.getJSONArray("Question");

									int questionsSize = questionsJsonArray.length();

									for (int j = 0; j < questionsSize; j++) {
										// A non-object entry throws out of the whole loop.
										// Questions added before it are kept, because the list is
										// attached after the catch.
										QuestionDTO questionDTO = getQuestionDTO(questionsJsonArray.getJSONObject(j));

										/**
										 * Setting the PollID to the question
										 * DTO
										 */
										questionDTO.setPollId(pollId);

										questionsList.add(questionDTO);
									}

								}
							}
						}
					}

				}
			}

		} catch (JSONException e) {
			Logger.getLogger(PollHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, e);
		} catch (Exception e) {
			Logger.getLogger(PollHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, e);
		}
		// Adding the list of questions to the PollsDTO
		pollsDTO.setQuestionsList(questionsList);

		return pollsDTO;
	}

	/*
	 * Method to parse the QuestionDTO From the JSON object And return it.
	 */

	private QuestionDTO getQuestionDTO(JSONObject questionObj) {
		QuestionDTO questionDTO = new QuestionDTO();

		try {
			ArrayList<AnswerDTO> answersList = new ArrayList<AnswerDTO>();

			/*
			 * Getting the Question Title and storing them into the dto
			 */
			if (questionObj.has("Title")) {
				questionDTO.setQuestionTitle(questionObj.getString("Title"));
			}

			/*
			 * Getting the Question index and storing them into the dto
			 */
			if (questionObj.has("index")) {
				questionDTO.setQuestionIndex(questionObj.getString("index"));
			}

			/*
			 * Making JSONObject next nested Array of Objects who hold the list
			 * of Answers
			 */
			if (questionObj.has("Answerslist")) {
				JSONObject answersObjParent = questionObj.getJSONObject("Answerslist");
				if (answersObjParent.has("Answer")) {
					// Answer must be an array. A single object throws, and the question then keeps
					// its title and index but gets no answers list.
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

					/*
					 * Adding the answersList to the question DTO
					 */
					questionDTO.setAnswersList(answersList);
				}
			}
		} catch (JSONException e) {
			Logger.getLogger(PollHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, e);
		}
		return questionDTO;
	}
}
