/*
 * Parses a survey JSON object, which the caller passes in directly, into a SurveysDTO holding
 * header fields, media and questions. Videos and images arrive as delimited strings rather than
 * arrays. The question form arrives as a JSON text that is parsed a second time, and it can hold
 * either a single question object or an array of them. getSurveysObject walks that nested form and
 * hands each question to getQuestionDTO. Both methods log and swallow their own exceptions, so a
 * partly parsed survey is still returned.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.SurveysAnswerDTO;
import org.obratix.dto.SurveysDTO;
import org.obratix.dto.SurveysQuestionDTO;

public class SurveyHeroShotsJsonParser {
    /**
     * Shared instance, created lazily by getInstance. The constructor is private, but this field
     * is public and non-final.
     */
    public static SurveyHeroShotsJsonParser surveyHeroShotsJsonParser = null;

    private SurveyHeroShotsJsonParser(){

    }

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static SurveyHeroShotsJsonParser getInstance() {
        if (surveyHeroShotsJsonParser == null)
            surveyHeroShotsJsonParser = new SurveyHeroShotsJsonParser();
        return surveyHeroShotsJsonParser;
    }
    /**
     * Builds the survey DTO. The questions list is attached even when parsing stops partway, so
     * questions read before a failure are kept.
     */
    public SurveysDTO getSurveysObject(Context context,JSONObject jsonObject){
        ArrayList<SurveysQuestionDTO> questionsList = new ArrayList<SurveysQuestionDTO>();
        String surveyId = "";
        SurveysDTO surveysDTO = new SurveysDTO();
        ArrayList<MediaDTO> surveysMediaList = new ArrayList<MediaDTO>();

        try{

            if(jsonObject.has("modulename")){
                surveysDTO.setHeaderTitle(jsonObject.getString("modulename"));
            }

            if(jsonObject.has("id")){
                // The id must be numeric. It is kept as text so that media and question DTOs can
                // be tagged with it. If it is absent, they get the empty string.
                surveyId = jsonObject.getInt("id") + "";
                surveysDTO.setSurveyId(surveyId);
            }
            if(jsonObject.has("premable")){
                surveysDTO.setSurveyDescription(jsonObject.getString("premable"));
            }
            if(jsonObject.has("title")){
                surveysDTO.setSurveyTitle(jsonObject.getString("title"));
            }
            if(jsonObject.has("issurveyed")){
                surveysDTO.setIsSurveyed(jsonObject.getString("issurveyed"));
            }
            if(jsonObject.has("startDate")){
                surveysDTO.setSurveyStartDate(jsonObject.getString("startDate"));
            }
            if(jsonObject.has("enddate")){
                surveysDTO.setSurveyEndDate(jsonObject.getString("enddate"));
            }
            if(jsonObject.has("starttime")){
                surveysDTO.setSurveyStartTime(jsonObject.getString("starttime"));
            }
            if(jsonObject.has("endtime")){
                surveysDTO.setSurveyEndTime(jsonObject.getString("endtime"));
            }
            if(jsonObject.has("isresultvisible")){
                surveysDTO.setResultVisible(jsonObject.getBoolean("isresultvisible"));
            }
            if(jsonObject.has("visiblemessage")){
                surveysDTO.setVisibleMessage(jsonObject.getString("visiblemessage"));
            }
            if(jsonObject.has("hasdraw")){
                // The boolean "hasdraw" is stored as 1 or 0.
                surveysDTO.setSurveyIsPrizeDraw(jsonObject.getBoolean("hasdraw")?1:0);
            }
            if(jsonObject.has("drawid")){
                surveysDTO.setSurveyPrizeDrawId(jsonObject.getInt("drawid") + "");
            }

            if(jsonObject.has("videos")){
                String videosStr = jsonObject.getString("videos");
                // The text "null" is treated the same as an empty value, so no media entries are
                // created from it.
                if(videosStr != null && !videosStr.equals("") && !videosStr.equals("null")){
                    // Pattern.quote makes the "$|" separator literal; without it, both characters
                    // would act as regex operators. For example, "a$|b" gives the videos "a" and
                    // "b".
                    String[] videos = videosStr.split(Pattern.quote("$|"));
                    int arrSize = videos.length;
                    for(int j = 0 ; j < arrSize ; j++){
                        MediaDTO surveysMediaDTO = new MediaDTO();
                        surveysMediaDTO.setId(surveyId);
                        surveysMediaDTO.setVideo(videos[j].trim());
                        surveysMediaDTO.setImage("");
                        surveysMediaList.add(surveysMediaDTO);
                    }
                }
            }
            if(jsonObject.has("images")){
                String imageStr = jsonObject.getString("images");
                if(imageStr != null && !imageStr.equals("") && !imageStr.equals("null")){
                    // Images are comma separated, and each part is trimmed. For example, "x.jpg,
                    // y.jpg" gives the thumbnail "x.jpg" and one image entry "y.jpg". Unlike the
                    // other parsers, there is no fallback to a video thumbnail.
                    String[] images = imageStr.split(",");
                    int arrSize = images.length;
                    if(arrSize != 0){
                        surveysDTO.setThumbnail(images[0].trim());
                    }
                    for(int j = 1 ; j < arrSize ; j++){
                        MediaDTO surveysMediaDTO = new MediaDTO();
                        surveysMediaDTO.setId(surveyId);
                        surveysMediaDTO.setImage(images[j].trim());
                        surveysMediaDTO.setVideo("");
                        surveysMediaList.add(surveysMediaDTO);
                    }
                }
            }
            surveysDTO.setMediaList(surveysMediaList);
            if(jsonObject.has("surveyform")){
                String surveyFormString = jsonObject.getString("surveyform");
                // The form is a JSON document stored as a string, so it is parsed again here.
                // Malformed text throws JSONException and ends parsing.
                JSONObject surveyFormObject = new JSONObject(surveyFormString);
                if(surveyFormObject.has("ArrayOfSurvey")){
                    JSONObject arrayOfSurveyObj = surveyFormObject.getJSONObject("ArrayOfSurvey");
                    if(arrayOfSurveyObj.has("Survey")){
                        JSONObject surveyObj = arrayOfSurveyObj.getJSONObject("Survey");
                        if(surveyObj.has("QuestionList")){
                            JSONObject questionsListObj = surveyObj.getJSONObject("QuestionList");
                            if(questionsListObj.has("Question")){
                                // A lone question appears as an object, and several appear as an
                                // array. Both forms are handled, and any other type is silently
                                // ignored.
                                if(questionsListObj.get("Question") instanceof JSONObject){
                                    JSONObject questionObject = questionsListObj.getJSONObject("Question");
                                    SurveysQuestionDTO questionDTO = getQuestionDTO(questionObject);
                                    questionDTO.setSurveyId(surveyId);
                                    questionsList.add(questionDTO);
                                }else if(questionsListObj.get("Question") instanceof JSONArray){
                                    JSONArray questionsJsonArray = questionsListObj.getJSONArray("Question");
                                    int questionsSize = questionsJsonArray.length();
                                    // If an element of the array is not an object, getJSONObject
                                    // throws. The questions added before it stay in the list.
                                    for(int j = 0 ; j < questionsSize ; j++){
                                        JSONObject questionJsonObject = questionsJsonArray.getJSONObject(j);
                                        SurveysQuestionDTO questionDTO = getQuestionDTO(questionJsonObject);
                                        questionDTO.setSurveyId(surveyId);
                                        questionsList.add(questionDTO);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            surveysDTO.setQuestionsList(questionsList);

        } catch (JSONException e) {
            Logger.getLogger(SurveyHeroShotsJsonParser.class.getName()).log(Level.SEVERE, null, e);
        } catch (Exception e){
            Logger.getLogger(SurveyHeroShotsJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }

        // This runs after either catch, so the questions gathered before a failure still reach the
        // DTO.
        surveysDTO.setQuestionsList(questionsList);
        return surveysDTO;
    }

    /**
     * Reads one question and its answers. Errors are caught here, so the caller always gets a DTO
     * back, possibly without answers.
     */
    private  SurveysQuestionDTO getQuestionDTO(JSONObject questionJsonObject){
        SurveysQuestionDTO questionDTO = new SurveysQuestionDTO();
        try {
            ArrayList<SurveysAnswerDTO> answersList = new ArrayList<SurveysAnswerDTO>();
            if(questionJsonObject.has("Title"))
                questionDTO.setQuestionTitle(questionJsonObject.getString("Title"));
            if(questionJsonObject.has("index"))
                questionDTO.setQuestionIndex(questionJsonObject.getString("index"));
            if(questionJsonObject.has("typeofquestion"))
                questionDTO.setQuestionType(questionJsonObject.getString("typeofquestion"));
            if(questionJsonObject.has("Answerslist")){
                JSONObject ansListObj = questionJsonObject.getJSONObject("Answerslist");
                // "Answer" must be an array. A single answer given as an object throws, and the
                // question is left with no answers list.
                if(ansListObj.has("Answer")){
                    JSONArray answersArray = ansListObj.getJSONArray("Answer");
                    int answersSize = answersArray.length();
                    for(int k = 0 ; k < answersSize ; k++){
                        JSONObject ansObject = answersArray.getJSONObject(k);
                        SurveysAnswerDTO answerDTO = new SurveysAnswerDTO();
                        if(ansObject.has("index"))
                            answerDTO.setAnswerIndex(ansObject.getString("index"));
                        if(ansObject.has("answer"))
                            answerDTO.setAnswerTitle(ansObject.getString("answer"));
                        answersList.add(answerDTO);
                    }
                    // The list is attached only after every answer has parsed. A failure midway
                    // drops all of that question's answers.
                    questionDTO.setAnswersList(answersList);
                }
            }
        } catch (JSONException e) {
            Logger.getLogger(SurveyHeroShotsJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }catch (Exception e){
            Logger.getLogger(SurveyHeroShotsJsonParser.class.getName()).log(Level.SEVERE, null, e);
        }
        return  questionDTO;
    }
}
