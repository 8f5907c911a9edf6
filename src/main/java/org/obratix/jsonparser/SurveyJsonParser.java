/*
 * Builds one SurveysDTO from a survey module's JSON, which it reads from a
 * ViewPagerTagCustomObject. It copies the top-level survey fields and merges the "videos" and
 * "images" arrays into one media list. It then walks surveyform.QuestionList.Question, and each
 * question's Answerslist.Answer, into question and answer DTOs. One instance is created lazily and
 * handed out by getInstance. Any exception stops parsing where it happens and is logged. The DTO
 * is still returned, holding every field set before that point and the questions collected so far.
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
import org.obratix.dto.MediaDTO;
import org.obratix.dto.SurveysAnswerDTO;
import org.obratix.dto.SurveysDTO;
import org.obratix.dto.SurveysQuestionDTO;

public class SurveyJsonParser {

    /**
     * Holds the single instance that getInstance returns; it stays null until the first call.
     */
    public static SurveyJsonParser surveyJsonParser = null;

    private SurveyJsonParser() {
        super();
    }

    /**
     * The first call creates the instance and every later call returns that same object.
     */
    public static SurveyJsonParser getInstance() {
        if (surveyJsonParser == null) {
            surveyJsonParser = new SurveyJsonParser();
        }
        return surveyJsonParser;
    }

    /**
     * The question list is attached after the try/catch, so even a failed parse returns a DTO with
     * a list, which may be empty.
     */
    public SurveysDTO getSurveysObject(Context context, ViewPagerTagCustomObject pagerTagObj) {

        ArrayList<SurveysQuestionDTO> questionsList = new ArrayList<SurveysQuestionDTO>();
        ArrayList<MediaDTO> surveysMediaList = new ArrayList<MediaDTO>();
        SurveysDTO surveysDTO = new SurveysDTO();

        // Stays empty when the JSON has no "id", and this value is stamped on every media item and
        // question built below.
        String surveyId = "";
        try {

            JSONObject surveyObject = pagerTagObj.getModuleJsonObject();
            surveysDTO.setHeaderTitle(pagerTagObj.getModuleName());

            if (surveyObject.has("id")) {
                // getInt accepts a number or a numeric string, so 42 or "42" both become "42"; any
                // other value throws and ends the whole parse.
                surveyId = "" + surveyObject.getInt("id");
                surveysDTO.setSurveyId(surveyId);
            }

            if (surveyObject.has("premable")) {
                surveysDTO.setSurveyDescription(surveyObject.getString("premable"));
            }

            if (surveyObject.has("title")) {
                surveysDTO.setSurveyTitle(surveyObject.getString("title"));
            }

            // getString returns the string form of any non-null value, so a JSON boolean arrives
            // here as "true" or "false".
            if (surveyObject.has("issurveyed")) {
                surveysDTO.setIsSurveyed(surveyObject.getString("issurveyed"));
            }

            if (surveyObject.has("startDate")) {
                surveysDTO.setSurveyStartDate(surveyObject.getString("startDate"));
            }

            if (surveyObject.has("enddate")) {
                surveysDTO.setSurveyEndDate(surveyObject.getString("enddate"));
            }

            if (surveyObject.has("starttime")) {
                surveysDTO.setSurveyStartTime(surveyObject.getString("starttime"));
            }

            if (surveyObject.has("endtime")) {
                surveysDTO.setSurveyEndTime(surveyObject.getString("endtime"));
            }

            if (surveyObject.has("isresultvisible")) {
                // getBoolean accepts a boolean or the strings "true" or "false"; anything else
                // throws and skips all remaining parsing.
                surveysDTO.setResultVisible(surveyObject.getBoolean("isresultvisible"));
            }

            if (surveyObject.has("visiblemessage")) {
                surveysDTO.setVisibleMessage(surveyObject.getString("visiblemessage"));
            }

            // Videos are added before images, so they always come first in the media list; each
            // video entry gets an empty image.
            if (surveyObject.has("videos")) {
                JSONArray jArray = surveyObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for (int j = 0; j < arrSize; j++) {
                    MediaDTO surveysMediaDTO = new MediaDTO();
                    surveysMediaDTO.setId(surveyId);
                    surveysMediaDTO.setVideo(jArray.get(j).toString().trim());
                    surveysMediaDTO.setImage("");
                    surveysMediaList.add(surveysMediaDTO);
                }
            }
            // The "images" array is split into a thumbnail and media items. For example, two
            // videos plus images ["a","b","c"] give thumbnail "a" and media v1, v2, b, c. If
            // "images" is absent altogether, no thumbnail is set, not even from a video.
            if (surveyObject.has("images")) {
                JSONArray jArray = surveyObject.getJSONArray("images");
                int arrSize = jArray.length();
                if (arrSize != 0) {
                    surveysDTO.setThumbnail(jArray.get(0).toString().trim());
                } else {
                    // This fallback runs only when "images" is present but empty. It builds a
                    // YouTube thumbnail from the first video, and sets nothing if there are no
                    // videos.
                    if (surveysMediaList.size() > 0) {
                        surveysDTO.setThumbnail(CommonMethods.youtubeThumbnail(surveysMediaList.get(0).getVideo()));
                    }
                }
                // Starts at 1 because the image at index 0 is already used as the thumbnail.
                for (int j = 1; j < arrSize; j++) {
                    MediaDTO surveysMediaDTO = new MediaDTO();
                    surveysMediaDTO.setId(surveyId);
                    surveysMediaDTO.setImage(jArray.get(j).toString().trim());
                    surveysMediaDTO.setVideo("");
                    surveysMediaList.add(surveysMediaDTO);
                }
            }
            // The media list is set before the draw and question parsing, so a later exception
            // does not lose it.
            surveysDTO.setMediaList(surveysMediaList);

            if (surveyObject.has("hasdraw")) {
                // The JSON boolean is stored as 1 for true and 0 for false.
                surveysDTO.setSurveyIsPrizeDraw(surveyObject.getBoolean("hasdraw") ? 1 : 0);
            }

            if (surveyObject.has("drawid")) {
                surveysDTO.setSurveyPrizeDrawId(surveyObject.getInt("drawid") + "");
            }

            // getJSONObject throws when "surveyform" is missing. The catch below then leaves the
            // question list empty, while every field set above is kept.
            JSONObject surveyFormObject = surveyObject.getJSONObject("surveyform");

            if (surveyFormObject.has("QuestionList")) {
                JSONObject questionObject = surveyFormObject.getJSONObject("QuestionList");
                if (questionObject.has("Question")) {
                    JSONArray questionArray = questionObject.getJSONArray("Question");
                    int questionLength = questionArray.length();

                    // Each question is tagged with the survey id so it can be matched back to this
                    // survey.
                    for (int j = 0; j < questionLength; j++) {
                        SurveysQuestionDTO questionDTO = new SurveysQuestionDTO();
                        questionDTO.setSurveyId(surveyId);
                        ArrayList<SurveysAnswerDTO> answersList = new ArrayList<SurveysAnswerDTO>();

                        JSONObject questionObj = questionArray.getJSONObject(j);


                        if (questionObj.has("Title")) {
                            questionDTO.setQuestionTitle(questionObj.getString("Title"));
                        }

                        if (questionObj.has("index")) {
                            questionDTO.setQuestionIndex(questionObj.getString("index"));
                        }

                        if (questionObj.has("typeofquestion")) {
                            questionDTO.setQuestionType(questionObj.getString("typeofquestion"));
                        }

                        if (questionObj.has("Answerslist")) {
                            JSONObject answersObjParent = questionObj.getJSONObject("Answerslist");
                            if (answersObjParent.has("Answer")) {
                                JSONArray ansArray = answersObjParent.getJSONArray("Answer");
                                int answerLength = ansArray.length();

                                for (int k = 0; k < answerLength; k++) {
                                    SurveysAnswerDTO answerDTO = new SurveysAnswerDTO();

                                    JSONObject ansObj = ansArray.getJSONObject(k);


                                    if (ansObj.has("index")) {
                                        answerDTO.setAnswerIndex(ansObj.getString("index"));
                                    }
                                    if (ansObj.has("answer")) {
                                        answerDTO.setAnswerTitle(ansObj.getString("answer"));
                                    }

                                    answersList.add(answerDTO);

                                }
                                // setAnswersList is called only when both "Answerslist" and its
                                // "Answer" array exist; other questions never receive this call.
                                questionDTO.setAnswersList(answersList);
                            }
                        }

                        // A question is added only after all its answers parse. An exception
                        // partway through drops that question and every one after it.
                        questionsList.add(questionDTO);

                    }
                }
            }
        } catch (JSONException e) {
            // Both handlers log at SEVERE with no message and then fall through to return the
            // partial DTO.
            Logger.getLogger(SurveyJsonParser.class.getName()).log(Level.SEVERE, null, e);
        } catch (Exception e) {
            Logger.getLogger(SurveyJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }
        surveysDTO.setQuestionsList(questionsList);
        return surveysDTO;
    }

}
