/*
 * Builds an EventsDTO from one event JSON object whose videos and images arrive as delimited
 * strings. getInstance returns a shared parser; getEventsObject copies each optional field
 * present, splits the video and image strings into one MediaDTO list with videos first and the
 * first image kept as the thumbnail, then reads the address, notes and flag fields. Exceptions are
 * logged and the DTO filled up to that point is returned.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.MediaDTO;

public class EventHeroShotJsonParser
{

    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    public static EventHeroShotJsonParser eventHeroShotJsonParser = null;

    private EventHeroShotJsonParser()
    {
    }

    public static EventHeroShotJsonParser getInstance()
    {
        if (eventHeroShotJsonParser == null)
        {
            eventHeroShotJsonParser = new EventHeroShotJsonParser();
        }
        return eventHeroShotJsonParser;
    }

    /**
     * Fields are copied in sequence, so an exception while parsing media also leaves city, state,
     * zip, notes and the flags unset, since those are read only after setMediaList.
     */
    public EventsDTO getEventsObject(Context context, JSONObject eventObject)
    {
        EventsDTO eventsDTO = new EventsDTO();
        // Defaults to 0 so media entries carry an id even without an "id" key; it is set before
        // the media loops read it.
        int id = 0;
        ArrayList<MediaDTO> eventMediaList = new ArrayList<MediaDTO>();
        try
        {
            if (eventObject.has("modulename"))
            {
                eventsDTO.setHeaderTitle(eventObject.getString("modulename"));
            }

            if (eventObject.has("id"))
            {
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
                String videoString = eventObject.getString("videos");

                // Empty text and the text "null", which getString returns for a JSON null, produce
                // no video entries.
                if (videoString != null && !videoString.equals("") && !videoString.equals("null"))
                {
                    // Quoting makes $ and | literal rather than regex operators; "clip1$|clip2 "
                    // yields the entries "clip1" and "clip2".
                    String[] videoArray = videoString.split(Pattern.quote("$|"));

                    for (String video : videoArray)
                    {
                        MediaDTO mediaDTO = new MediaDTO();
                        mediaDTO.setId(id + "");
                        mediaDTO.setVideo(video.trim());
                        mediaDTO.setImage("");
                        eventMediaList.add(mediaDTO);
                    }
                }

            }

            if (eventObject.has("images"))
            {
                String imageString = eventObject.getString("images");
                if (imageString != null && !imageString.equals("") && !imageString.equals("null"))
                {
                    // For "x.png,y.png", x.png becomes the thumbnail and y.png the only image
                    // media entry, placed after the videos.
                    String[] imageArray = imageString.split(",");

                    int arrSize = imageArray.length;

                    // Guards inputs like ",," whose split yields an empty array because trailing
                    // empty parts are dropped.
                    if (arrSize != 0)
                    {
                        eventsDTO.setThumbnail(imageArray[0].trim());
                    }
                    for (int i = 1; i < arrSize; i++)
                    {
                        MediaDTO mediaDTO = new MediaDTO();
                        mediaDTO.setId(id + "");
                        mediaDTO.setImage(imageArray[i].trim());
                        mediaDTO.setVideo("");
                        eventMediaList.add(mediaDTO);
                    }
                }
            }

            // Set before the remaining fields, so the list stays attached even if one of the later
            // reads throws.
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
                // getBoolean accepts a boolean or its text form and throws otherwise; the value is
                // stored as "true" or "false".
                boolean isPaid = eventObject.getBoolean("ispaid");

                eventsDTO.setIsPaid(isPaid + "");
            }
            if (eventObject.has("addtocalender"))
            {
                // Same coercion as ispaid, kept as the text "true" or "false".
                Boolean addToCalender = eventObject.getBoolean("addtocalender");

                eventsDTO.setAddToCalendar(addToCalender.toString());
            }
            if (eventObject.has("isbreakingnews"))
            {
                // Read with getString, so a JSON boolean true is stored as the text "true", and a
                // number as its text form.
                String isBreakingNews = eventObject.getString("isbreakingnews");

                eventsDTO.setIsBreakingNews(isBreakingNews);
            }


        }
        catch (JSONException ex)
        {
            Logger.getLogger(EventHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        catch (Exception ex)
        {
            Logger.getLogger(EventHeroShotJsonParser.class.getName()).log(Level.SEVERE, null, ex);
        }
        return eventsDTO;
    }
}
