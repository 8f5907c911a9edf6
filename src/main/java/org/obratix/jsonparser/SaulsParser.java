/*
 * Turns the module JSON held by a ViewPagerTagCustomObject into DTOs for four things: a content
 * item, an earlier quiz result, a quiz to take, and one answered quiz question. Each public method
 * reads that object through getModuleJsonObject and copies each key only when the key is present.
 * Each method catches JSONException itself, logs it, and returns whatever it had filled in before
 * the failure. Three of the methods build media the same way: every video becomes a MediaDTO, the
 * first image becomes the thumbnail, and the remaining images follow the videos in the media list.
 * The methods keep no state between calls apart from the shared instance returned by getInstance.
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
import org.obratix.dto.QuizAnswersDTO;
import org.obratix.dto.QuizResultsDTO;
import org.obratix.dto.SaulsDTO;
import org.obratix.dto.SaulsTakeQuizDTO;
import org.obratix.dto.SurveysAnswerDTO;
import org.obratix.dto.SurveysQuestionDTO;

public class SaulsParser {
    
    /**
     * Shared instance, created lazily by getInstance. It is public and non-final, so code
     * elsewhere can read or replace it directly.
     */
    public static SaulsParser saulsParser = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SaulsParser getInstance(){
        if(saulsParser == null)
            saulsParser = new SaulsParser();
        return saulsParser;
    }

    /**
     * Builds a SaulsDTO from the module JSON. Fields whose keys are absent keep the DTO's
     * defaults.
     */
    public SaulsDTO getSaulsData(Context context,ViewPagerTagCustomObject viewPagerTagCustomObject){
        SaulsDTO saulsDTO = new SaulsDTO();
        JSONObject jsonObject = viewPagerTagCustomObject.getModuleJsonObject();
        try {
            String saulsId = "";
            // The id is kept in a local as well, because every MediaDTO below is tagged with it.
            // If "id" is absent, the media ids stay as the empty string.
            if (jsonObject.has("id")){
                saulsId = jsonObject.getString("id");
                saulsDTO.setSaulsId(saulsId);
            }
            if (jsonObject.has("title")){
                String title = jsonObject.getString("title");
                saulsDTO.setTitle(title);
            }
            if (jsonObject.has("startdate")){
                String startdate = jsonObject.getString("startdate");
                saulsDTO.setStartDate(startdate);
            }
            if (jsonObject.has("enddate")){
                String endDate = jsonObject.getString("enddate");
                saulsDTO.setEndDate(endDate);
            }
            if (jsonObject.has("endtime")){
                String endTime = jsonObject.getString("endtime");
                saulsDTO.setEndTime(endTime);
            }
            if (jsonObject.has("starttime")){
                String startTime = jsonObject.getString("starttime");
                saulsDTO.setStartTime(startTime);
            }
            // The "hasquiz" key is read as a boolean. A value that is not a boolean throws
            // JSONException, which skips all the media parsing below.
            if (jsonObject.has("hasquiz")){
                boolean hasQuiz = jsonObject.getBoolean("hasquiz");
                saulsDTO.setHasQuiz(hasQuiz);
            }

            // Videos are added before images, so the list order is all videos, then images from
            // the second one on.
            ArrayList<MediaDTO> saulsMediaList = new ArrayList<MediaDTO>();
            if (jsonObject.has("videos")){
                JSONArray jArray = jsonObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for(int j = 0 ; j < arrSize ; j++){
                    MediaDTO saulsMediaDTO = new MediaDTO();
                    // Each video entry is stored trimmed, and its image slot is set to the empty
                    // string so that a MediaDTO holds exactly one kind of media.
                    saulsMediaDTO.setId(saulsId);
                    saulsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    saulsMediaDTO.setImage("");
                    saulsMediaList.add(saulsMediaDTO);
                }
            }
            // Thumbnail rule. A non-empty "images" array gives its first element. An empty array
            // falls back to a thumbnail built from the first video. A missing "images" key leaves
            // no thumbnail at all, even when videos exist.
            if (jsonObject.has("images")){
                JSONArray jArray = jsonObject.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    saulsDTO.setThumbnail(jArray.get(0).toString().trim());
                }else{
                    // The fallback depends on the videos block having run first. For example, with
                    // images [] and videos ["v1"], the thumbnail comes from
                    // youtubeThumbnail("v1").
                    if(saulsMediaList.size() > 0){
                        saulsDTO.setThumbnail(CommonMethods.youtubeThumbnail(saulsMediaList.get(0).getVideo()));
                    }
                }
                // The loop starts at 1 because image 0 is already the thumbnail. For example, with
                // videos [v1, v2] and images [i1, i2, i3], the thumbnail is i1 and the media list
                // is v1, v2, i2, i3.
                for(int j = 1 ; j < arrSize ; j++){
                    MediaDTO saulsMediaDTO = new MediaDTO();
                    saulsMediaDTO.setId(saulsId);
                    saulsMediaDTO.setImage(jArray.get(j).toString().trim());
                    saulsMediaDTO.setVideo("");
                    saulsMediaList.add(saulsMediaDTO);
                }
            }
            // Reached only when nothing above threw. After a JSONException the DTO has no media
            // list set.
            saulsDTO.setMediaList(saulsMediaList);
        } catch (JSONException e) {
            // The error is logged at SEVERE with no message, and the method goes on to return the
            // partly filled DTO.
            Logger.getLogger(SaulsParser.class.getName()).log(Level.SEVERE, null, e);
        }
        // Never returns null, but fields may be unset if a key was missing or of the wrong type.
        return  saulsDTO;
    }

    /**
     * Reads a past result into a SaulsDTO. The quiz's "quizid" and "quiztitle" are stored in the
     * same id and title fields that getSaulsData uses.
     */
    public SaulsDTO getSaulsPreviousResultsData(Context context,ViewPagerTagCustomObject viewPagerTagCustomObject){
        SaulsDTO saulsPreviousResultsDTO = new SaulsDTO();
        JSONObject jsonObject = viewPagerTagCustomObject.getModuleJsonObject();
        try {
            // "userid" must be an integer. It is stored as text, for example 42 becomes "42".
            int userId = 0;
            if (jsonObject.has("userid")){
                userId = jsonObject.getInt("userid");
                saulsPreviousResultsDTO.setUserId(userId+"");
            }
            if (jsonObject.has("quizid")){
                String quizId = jsonObject.getString("quizid");
                saulsPreviousResultsDTO.setSaulsId(quizId);
            }
            if (jsonObject.has("quiztitle")){
                String quizTitle = jsonObject.getString("quiztitle");
                saulsPreviousResultsDTO.setTitle(quizTitle);
            }
            if (jsonObject.has("percentage")){
                String percentage = jsonObject.getString("percentage");
                saulsPreviousResultsDTO.setPercentage(percentage);
            }
            if (jsonObject.has("startdate")){
                String startDate = jsonObject.getString("startdate");
                saulsPreviousResultsDTO.setStartDate(startDate);
            }
            // This first images pass only sets the thumbnail. The second pass below sets the same
            // value again when the array is non-empty, and adds the remaining images.
            if (jsonObject.has("images")){
                JSONArray jArray = jsonObject.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    saulsPreviousResultsDTO.setThumbnail(jArray.get(0).toString().trim());
                }
            }

            // The media list is built after the id fields are set, because each MediaDTO takes its
            // id from the DTO's saulsId.
            ArrayList<MediaDTO> saulsPreviousList = new ArrayList<MediaDTO>();
            if (jsonObject.has("videos")){
                JSONArray jArray = jsonObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for(int j = 0 ; j < arrSize ; j++){
                    MediaDTO saulsMediaPreviousDTO = new MediaDTO();
                    // If "quizid" was absent, this passes along whatever getSaulsId returns on a
                    // fresh DTO.
                    saulsMediaPreviousDTO.setId(saulsPreviousResultsDTO.getSaulsId());
                    saulsMediaPreviousDTO.setVideo(jArray.get(j).toString().trim());
                    saulsMediaPreviousDTO.setImage("");
                    saulsPreviousList.add(saulsMediaPreviousDTO);
                }
            }
            // Same thumbnail and media rule as in getSaulsData: the first image is the thumbnail,
            // or else the first video's derived thumbnail when the array is empty, and images
            // after the first are appended behind the videos.
            if (jsonObject.has("images")){
                JSONArray jArray = jsonObject.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    saulsPreviousResultsDTO.setThumbnail(jArray.get(0).toString().trim());
                }else{
                    if(saulsPreviousList.size() > 0){
                        saulsPreviousResultsDTO.setThumbnail(
                                CommonMethods.youtubeThumbnail(saulsPreviousList.get(0).getVideo()));
                    }
                }
                for(int j = 1 ; j < arrSize ; j++){
                    MediaDTO saulsMediaPreviousDTO = new MediaDTO();
                    saulsMediaPreviousDTO.setId(saulsPreviousResultsDTO.getSaulsId());
                    saulsMediaPreviousDTO.setImage(jArray.get(j).toString().trim());
                    saulsMediaPreviousDTO.setVideo("");
                    saulsPreviousList.add(saulsMediaPreviousDTO);
                }
            }
            // Skipped when any earlier read throws. The thumbnail and other fields set before that
            // point remain.
            saulsPreviousResultsDTO.setMediaList(saulsPreviousList);
        } catch (JSONException e) {
            Logger.getLogger(SaulsParser.class.getName()).log(Level.SEVERE, null, e);
        }
        return  saulsPreviousResultsDTO;
    }

    /**
     * Builds a quiz: its header fields, its media with the same thumbnail rule as above, and its
     * questions with their answer choices.
     */
    public SaulsTakeQuizDTO getSaulsTakeQuiz(Context context,ViewPagerTagCustomObject viewPagerTagCustomObject){
        SaulsTakeQuizDTO saulsTakeQuizDTO = new SaulsTakeQuizDTO();
        try {
            JSONObject saulsQuizObject = viewPagerTagCustomObject.getModuleJsonObject();
            // Here the id is read as an int. A non-numeric "id" throws and stops all parsing. An
            // absent id leaves 0, so media and questions are tagged "0".
            int quizId = 0;
            if (saulsQuizObject.has("id")){
                quizId = saulsQuizObject.getInt("id");
                saulsTakeQuizDTO.setSaulsId(quizId);
            }
            if (saulsQuizObject.has("description")){
                saulsTakeQuizDTO.setDescription(saulsQuizObject.getString("description"));
            }
            if (saulsQuizObject.has("title")){
                saulsTakeQuizDTO.setTitle(saulsQuizObject.getString("title"));
            }
            if (saulsQuizObject.has("hasquiz")){
                saulsTakeQuizDTO.setHasQuiz(saulsQuizObject.getBoolean("hasquiz"));
            }
            if (saulsQuizObject.has("startdate")){
                saulsTakeQuizDTO.setStartDate(saulsQuizObject.getString("startdate"));
            }
            if (saulsQuizObject.has("enddate")){
                saulsTakeQuizDTO.setEndDate(saulsQuizObject.getString("enddate"));
            }
            if (saulsQuizObject.has("starttime")){
                saulsTakeQuizDTO.setStartTime(saulsQuizObject.getString("starttime"));
            }
            if (saulsQuizObject.has("endtime")){
                saulsTakeQuizDTO.setEndTime(saulsQuizObject.getString("endtime"));
            }
            // The media are built and attached before the quiz form is touched, so a missing or
            // broken "quizform" still leaves the media list and thumbnail in place.
            ArrayList<MediaDTO> saulsQuizMediaList = new ArrayList<MediaDTO>();
            if (saulsQuizObject.has("videos")){
                JSONArray jArray = saulsQuizObject.getJSONArray("videos");
                int arrSize = jArray.length();
                for(int j = 0 ; j < arrSize ; j++){
                    MediaDTO saulsMediaDTO = new MediaDTO();
                    saulsMediaDTO.setId(quizId+"");
                    saulsMediaDTO.setVideo(jArray.get(j).toString().trim());
                    saulsMediaDTO.setImage("");
                    saulsQuizMediaList.add(saulsMediaDTO);
                }
            }
            // When "images" is empty, the thumbnail falls back to the first video. The images
            // after the first are appended behind the videos.
            if (saulsQuizObject.has("images")){
                JSONArray jArray = saulsQuizObject.getJSONArray("images");
                int arrSize = jArray.length();
                if(arrSize != 0){
                    saulsTakeQuizDTO.setThumbnail(jArray.get(0).toString().trim());
                }else{
                    if(saulsQuizMediaList.size() > 0){
                        saulsTakeQuizDTO.setThumbnail(CommonMethods.youtubeThumbnail(saulsQuizMediaList.get(0).getVideo()));
                    }
                }
                for(int j = 1 ; j < arrSize ; j++){
                    MediaDTO saulsMediaDTO = new MediaDTO();
                    saulsMediaDTO.setId(quizId+"");
                    saulsMediaDTO.setImage(jArray.get(j).toString().trim());
                    saulsMediaDTO.setVideo("");
                    saulsQuizMediaList.add(saulsMediaDTO);
                }
            }
            saulsTakeQuizDTO.setMediaList(saulsQuizMediaList);

            // getJSONObject throws JSONException when "quizform" is absent or not an object. The
            // catch below then leaves the questions list unset.
            JSONObject quizFormObj = saulsQuizObject.getJSONObject("quizform");
            ArrayList<SurveysQuestionDTO> surveysQuestionList = new ArrayList<SurveysQuestionDTO>();
            if(quizFormObj != null){
                if(quizFormObj.has("QuestionList")){
                    JSONObject questionObject = quizFormObj.getJSONObject("QuestionList");
                    if(questionObject.has("Question")){
                        // "Question" must be a JSON array here. A single question given as a bare
                        // object throws.
                        JSONArray questionArray = questionObject.getJSONArray("Question");
                        int questionLength = questionArray.length();
                        for(int j = 0 ; j < questionLength ; j++){
                            SurveysQuestionDTO questionDTO = new SurveysQuestionDTO();
                            // Every question carries the quiz id as its survey id, so these DTOs
                            // share the SurveysQuestionDTO type with survey parsing.
                            questionDTO.setSurveyId(quizId + "");
                            ArrayList<SurveysAnswerDTO> answersList = new ArrayList<SurveysAnswerDTO>();
                            JSONObject questionObj = questionArray.getJSONObject(j);
                            if(questionObj.has("Title"))
                                questionDTO.setQuestionTitle(questionObj.getString("Title"));
                            if(questionObj.has("index"))
                                questionDTO.setQuestionIndex(questionObj.getString("index"));
                            if(questionObj.has("typeofquestion"))
                                questionDTO.setQuestionType(questionObj.getString("typeofquestion"));
                            // Answers are attached only when "Answerslist" holds an "Answer"
                            // array. Otherwise the question keeps no answers list.
                            if(questionObj.has("Answerslist")){
                                JSONObject answersObjParent = questionObj.getJSONObject("Answerslist");
                                if(answersObjParent != null){
                                    if(answersObjParent.has("Answer")){
                                        JSONArray ansArray = answersObjParent.getJSONArray("Answer");
                                        int answerLength = ansArray.length();
                                        // Answers keep their array order. Their "index" and
                                        // "answer" strings are copied as given, without checking
                                        // them for duplicates or gaps.
                                        for(int k = 0 ; k < answerLength ; k++){
                                            SurveysAnswerDTO answerDTO = new SurveysAnswerDTO();
                                            JSONObject ansObj = ansArray.getJSONObject(k);
                                            if(ansObj.has("index"))
                                                answerDTO.setAnswerIndex(ansObj.getString("index"));
                                            if(ansObj.has("answer"))
                                                answerDTO.setAnswerTitle(ansObj.getString("answer"));
                                            answersList.add(answerDTO);
                                        }
                                        questionDTO.setAnswersList(answersList);
                                    }
                                }
                            }
                            surveysQuestionList.add(questionDTO);
                        }
                    }
                }
            }
            // A failure inside any question, such as an element that is not an object, skips this
            // line, so no question from the quiz is attached.
            saulsTakeQuizDTO.setQuestionsList(surveysQuestionList);
        } catch (JSONException e) {
            // The DTO returned after this keeps its header fields and media, but has no questions
            // list.
            Logger.getLogger(SaulsParser.class.getName()).log(Level.SEVERE, null, e);
        }
        return  saulsTakeQuizDTO;
    }

    /**
     * Reads one answered question into a QuizResultsDTO. Each answer records whether it is correct
     * and whether it was selected.
     */
    public QuizResultsDTO getQuizAnswers(Context context,ViewPagerTagCustomObject viewPagerTagCustomObject){
        QuizResultsDTO quizResultsDTO = new QuizResultsDTO();
        JSONObject quizResultsObject = viewPagerTagCustomObject.getModuleJsonObject();
        try {

            if(quizResultsObject.has("questionid")){
                quizResultsDTO.setQuestionId(quizResultsObject.getInt("questionid") + "");
            }
            if(quizResultsObject.has("questiontext")){
                quizResultsDTO.setQuestionText(quizResultsObject.getString("questiontext"));
            }
            if(quizResultsObject.has("questiontype")){
                quizResultsDTO.setQuestionType(quizResultsObject.getString("questiontype"));
            }
            // Without "answers", the answer list is never set on the DTO.
            if(quizResultsObject.has("answers")){
                JSONArray ansArray = quizResultsObject.getJSONArray("answers");
                int answerLength = ansArray.length();
                ArrayList<QuizAnswersDTO> quizAnswersList = new ArrayList<QuizAnswersDTO>();
                for(int k = 0 ; k < answerLength ; k++){
                    QuizAnswersDTO answerDTO = new QuizAnswersDTO();
                    JSONObject ansObj = ansArray.getJSONObject(k);
                    if(ansObj.has("answerid"))
                        answerDTO.setAnswerId(ansObj.getInt("answerid"));
                    if(ansObj.has("answertitle"))
                        answerDTO.setAnswerTitle(ansObj.getString("answertitle"));
                    if(ansObj.has("questiontype"))
                        answerDTO.setQuestiontype(ansObj.getString("questiontype"));
                    if(ansObj.has("iscorrectanswer"))
                        answerDTO.setIsCorrectAnswer(ansObj.getBoolean("iscorrectanswer"));
                    // The key spelling "isselectd" must match the incoming JSON. A correctly
                    // spelled key would not be found.
                    if(ansObj.has("isselectd"))
                        answerDTO.setIsSelected(ansObj.getBoolean("isselectd"));
                    quizAnswersList.add(answerDTO);
                }
                // If any answer fails, for example because "answerid" is not an int, this is
                // skipped and no answers are attached.
                quizResultsDTO.setQuizAnswersList(quizAnswersList);
            }
        }catch (JSONException je){
            Logger.getLogger(SaulsParser.class.getName()).log(Level.SEVERE, null, je);
        }

        // Returns the DTO with whatever was read before any failure.
        return quizResultsDTO;
    }
}
