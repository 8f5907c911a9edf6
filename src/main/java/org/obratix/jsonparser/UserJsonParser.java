/*
 * Maps a user profile JSONObject into a UsersDTO using opt* getters, so absent fields become "", 0
 * or false instead of throwing. The gender code is turned into a word. If present, the
 * "questionsanswers" array becomes QuestionDTOs, each holding its AnswerDTOs with a selection
 * flag. Nothing here catches exceptions.
 */
package org.obratix.jsonparser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.obratix.dto.AnswerDTO;
import org.obratix.dto.QuestionDTO;
import org.obratix.dto.UsersDTO;

public class UserJsonParser {

    public static UserJsonParser userJsonParser = null;

    private UserJsonParser() {
        super();
    }

    public static UserJsonParser getInstance() {
        if (userJsonParser == null) {
            userJsonParser = new UserJsonParser();
        }
        return userJsonParser;
    }

    /**
     * Each scalar field is copied with optString, which yields "" for a missing key.
     */
    public UsersDTO getUserData(JSONObject userObject){

        UsersDTO usersDTO = new UsersDTO();
        usersDTO.setFirstName(userObject.optString("firstname"));
        usersDTO.setLastName(userObject.optString("lastname"));
        // Any value other than "M" or "m", including a missing gender, maps to "Female".
        usersDTO.setGender(getGender(userObject.optString("gender")));
        usersDTO.setYearOfBirth(userObject.optString("yearofbirth"));
        usersDTO.setEmail(userObject.optString("email"));
        usersDTO.setZipCode(userObject.optString("zipcode"));
        usersDTO.setAddress(userObject.optString("address"));
        usersDTO.setMobile(userObject.optString("mobilenumber"));
        usersDTO.setLandLine(userObject.optString("landline"));
        usersDTO.setImage(userObject.optString("image"));

        // The question list is set only when this key exists; otherwise setQuestionsList is never
        // called.
        if (userObject.has("questionsanswers")) {
            JSONArray questionArray = userObject.optJSONArray("questionsanswers");
            int questionLength = questionArray.length();

            ArrayList<QuestionDTO> questionsList = new ArrayList<QuestionDTO>();
            for (int j = 0; j < questionLength; j++) {
                QuestionDTO questionDTO = new QuestionDTO();

                JSONObject questionObj = questionArray.optJSONObject(j);

                questionDTO.setQuestionTitle(questionObj.optString("questiontext"));
                // optInt yields 0 when "questionid" is missing, so the index becomes "0"; a
                // present id of 7 becomes "7".
                questionDTO.setQuestionIndex(String.valueOf(questionObj.optInt("questionid")));

                // A question without an "answers" array gets no answers.
                JSONArray ansArray = questionObj.optJSONArray("answers");
                int answerLength = ansArray == null ? 0 : ansArray.length();

                ArrayList<AnswerDTO> answersList = new ArrayList<AnswerDTO>();
                for (int k = 0; k < answerLength; k++) {
                    AnswerDTO answerDTO = new AnswerDTO();

                    JSONObject ansObj = ansArray.optJSONObject(k);

                    // A missing "answerindexid" gives the index "0", and a missing "isselected"
                    // reads as false.
                    answerDTO.setAnswerIndex(String.valueOf(ansObj.optInt("answerindexid")));
                    answerDTO.setAnswerTitle(ansObj.optString("answertext"));
                    answerDTO.setIsSelected(ansObj.optBoolean("isselected"));

                    answersList.add(answerDTO);

                }
                questionDTO.setAnswersList(answersList);
                questionsList.add(questionDTO);

            }
            usersDTO.setQuestionsList(questionsList);
        }

        return usersDTO;
    }

    /**
     * The comparison ignores case, so "M" and "m" both give "Male".
     */
    private String getGender(String gender) {
        String genderTxt;
        if(gender.equalsIgnoreCase("M")){
            genderTxt = "Male";
        } else {
            genderTxt = "Female";
        }
        return genderTxt;
    }

}
