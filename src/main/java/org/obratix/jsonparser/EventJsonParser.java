/*
 * Builds an EventsDTO from the module JSON of a ViewPagerTagCustomObject, with videos and images
 * given as JSON arrays. The shared parser from getInstance takes the header from the custom
 * object, copies each optional field, and builds one MediaDTO list with videos ahead of images;
 * the thumbnail falls back to the first video when the images array is empty. The address, notes
 * and flag fields are read after the media list is set. Exceptions are logged and the partly
 * filled DTO is returned.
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
import org.obratix.dto.EventsDTO;
import org.obratix.dto.MediaDTO;

public class EventJsonParser
{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static EventJsonParser eventJsonParser = null;

    private EventJsonParser()
    {
    }

    public static EventJsonParser getInstance()
    {
        if (eventJsonParser == null)
        {
            eventJsonParser = new EventJsonParser();
        }
        return eventJsonParser;
    }

    /**
     * Fields are copied in sequence, so an exception stops the copy there and every later field
     * stays unset.
     */
    public EventsDTO getEventsObject(Context context, ViewPagerTagCustomObject customObject)
    {
        EventsDTO eventsDTO = new EventsDTO();
        ArrayList<MediaDTO> eventMediaList = new ArrayList<MediaDTO>();
        int id = 0;
        // Outside the try: a null customObject reaches the caller as an exception, while a null
        // JSON object fails at the first has call and is logged.
        JSONObject eventObject = customObject.getModuleJsonObject();
        try
        {
            // The header comes from the custom object's module name, not from the JSON.
            eventsDTO.setHeaderTitle(customObject.getModuleName());
            if (eventObject.has("id"))
            {
                // Stays 0 without an "id" key; each media entry copies this value as its id.
                id = eventObject.getInt("id");
                eventsDTO.setEventId(id + "");

            }
            if (eventObject.has("startdate"))
            {
                String startDate = eventObject.getString("startdate");

                eventsDTO.setStartDate(startDate);

            }
            if (eventObject.has("starttime"))
            {
                String startTime = eventObject.getString("starttime");

                eventsDTO.setStartTime(startTime);

            }
            if (eventObject.has("endtime"))
            {
                String endTime = eventObject.getString("endtime");

                eventsDTO.setEndTime(endTime);

            }
            if (eventObject.has("enddate"))
            {
                String endDate = eventObject.getString("enddate");

                eventsDTO.setEndDate(endDate);

            }
            if (eventObject.has("title"))
            {
                eventsDTO.setEventsTitle(eventObject.getString("title"));

            }
            if (eventObject.has("description"))
            {
                String description = eventObject.getString("description");

                eventsDTO.setEventsDescription(description);

            }
            if (eventObject.has("location"))
            {
                String location = eventObject.getString("location");

                eventsDTO.setLocation(location);

            }
            if (eventObject.has("cost"))
            {
                String price = eventObject.getString("cost");

                eventsDTO.setPrice(price);

            }

            if (eventObject.has("videos"))
            {
                // getJSONArray throws if the value is not an array, which skips the media list and
                // every field read after it.
                JSONArray jArray = eventObject.getJSONArray("videos");

                int arrSize = jArray.length();

                for (int i = 0; i < arrSize; i++)
                {

                    MediaDTO eventsMediaDTO = new MediaDTO();

                    eventsMediaDTO.setId(id + "");
                    // toString turns non-string elements into text, so a number is kept in its
                    // text form.
                    eventsMediaDTO.setVideo(jArray.get(i).toString().trim());
                    eventsMediaDTO.setImage("");
                    eventMediaList.add(eventsMediaDTO);
                }
            }

            if (eventObject.has("images"))
            {
                JSONArray jArray = eventObject.getJSONArray("images");

                int arrSize = jArray.length();

                // For images ["p.jpg","q.jpg"] the thumbnail is "p.jpg". For images [] with videos
                // present, it is what CommonMethods.youtubeThumbnail returns for the first video.
                // Without an "images" key, no thumbnail is set.
                if (arrSize != 0)
                {
                    eventsDTO.setThumbnail(jArray.get(0).toString().trim());
                }
                else if (eventMediaList.size() > 0)
                {
                    eventsDTO.setThumbnail(CommonMethods.youtubeThumbnail(eventMediaList.get(0).getVideo()));
                }
                // Starts at 1 because the first image is already the thumbnail; the remaining
                // images follow the videos in the list.
                for (int i = 1; i < arrSize; i++)
                {
                    MediaDTO eventsMediaDTO = new MediaDTO();

                    eventsMediaDTO.setId(id + "");
                    eventsMediaDTO.setImage(jArray.get(i).toString().trim());
                    eventsMediaDTO.setVideo("");
                    eventMediaList.add(eventsMediaDTO);
                }
            }

            // Attached before the remaining fields, so a failure in a later read still leaves the
            // media on the DTO.
            eventsDTO.setMediaList(eventMediaList);

            if (eventObject.has("city"))
            {
                String city = eventObject.getString("city");
                eventsDTO.setCity(city);

            }
            if (eventObject.has("state"))
            {
                String state = eventObject.getString("state");

                eventsDTO.setState(state);

            }
            if (eventObject.has("zip"))
            {
                String zip = eventObject.getString("zip");

                eventsDTO.setZipCode(zip);

            }
            if (eventObject.has("notes"))
            {
                String notes = eventObject.getString("notes");
                eventsDTO.setNotes(notes);

            }
            if (eventObject.has("ispaid"))
            {
                // getBoolean accepts a boolean or its text form and throws otherwise; stored as
                // "true" or "false".
                boolean isPaid = eventObject.getBoolean("ispaid");

                eventsDTO.setIsPaid(isPaid + "");
            }
            if (eventObject.has("addtocalender"))
            {
                Boolean addToCalender = eventObject.getBoolean("addtocalender");

                eventsDTO.setAddToCalendar(addToCalender.toString());
            }
            if (eventObject.has("isbreakingnews"))
            {
                // getString also accepts a JSON boolean, storing true as the text "true".
                String isBreakingNews = eventObject.getString("isbreakingnews");
                eventsDTO.setIsBreakingNews(isBreakingNews);
            }
        }
        catch (JSONException ex)
        {
            Logger.getLogger(EventJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (Exception ex)
        {
            Logger.getLogger(EventJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return eventsDTO;
    }
}
