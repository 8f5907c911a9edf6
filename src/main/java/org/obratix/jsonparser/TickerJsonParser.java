/*
 * Turns a JSON array of ticker module entries into TickerDTOs and sorts them by ascending
 * "moduleorder" using the inner comparator. Each entry is parsed inside its own try, so a
 * malformed entry is logged and skipped while the rest are kept.
 */
package org.obratix.jsonparser;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obratix.dto.TickerDTO;

public class TickerJsonParser {

    public static TickerJsonParser tickerJsonParser = null;

    private TickerJsonParser() {
        super();
    }

    public static TickerJsonParser getInstance() {
        if (tickerJsonParser == null) {
            tickerJsonParser = new TickerJsonParser();
        }
        return tickerJsonParser;
    }

    /**
     * The context argument is not read here. The result holds one DTO for each entry that parsed
     * without a JSONException.
     */
    public ArrayList<TickerDTO> getTickerList(Context context, JSONArray tickerArray) {
        ArrayList<TickerDTO> tickerList = new ArrayList<TickerDTO>();

        int tickerSize = tickerArray.length();
        for (int i = 0; i < tickerSize; i++) {

            // The try sits inside the loop, so a failure affects only entry i and the loop moves
            // on to the next one.
            try {
                JSONObject tickerObject = tickerArray.getJSONObject(i);
                TickerDTO tickerDTO = new TickerDTO();

                if (tickerObject.has("moduleorder")) {
                    tickerDTO.setModuleOrder(tickerObject.getInt("moduleorder"));
                }

                if (tickerObject.has("modulename")) {
                    tickerDTO.setModuleName(tickerObject.getString("modulename"));
                }

                if (tickerObject.has("moduleid")) {
                    tickerDTO.setModuleId(tickerObject.getInt("moduleid"));
                }

                if (tickerObject.has("modulenavigation")) {
                    tickerDTO.setModuleNavigation(tickerObject.getBoolean("modulenavigation"));
                }

                if (tickerObject.has("keyname")) {
                    tickerDTO.setModuleKeyName(tickerObject.getString("keyname"));
                }

                if (tickerObject.has("navigationtype")) {
                    tickerDTO.setModuleNavigationType(tickerObject.getString("navigationtype"));
                }

                // A DTO is added only after all its fields have been read; a throw on any field
                // drops the whole entry.
                tickerList.add(tickerDTO);

            } catch (JSONException e) {
                Logger.getLogger(TickerJsonParser.class.getName()).log(Level.SEVERE, null, e);
            }
        }
        // Collections.sort is stable, so entries with equal orders keep their array order. For
        // example, orders 3a, 1, 3b sort to 1, 3a, 3b.
        Collections.sort(tickerList, new ObjectComparable());
        return tickerList;
    }

    /**
     * This is a non-static inner class, so it can only be created through a TickerJsonParser
     * instance, as done above.
     */
    public class ObjectComparable implements Comparator<TickerDTO> {
        @Override
        public int compare(TickerDTO tickerDTO1, TickerDTO tickerDTO2) {
            // Returns -1, 0 or 1 by direct comparison, which avoids the int overflow that
            // subtracting two orders could cause.
            return (tickerDTO1.getModuleOrder() < tickerDTO2.getModuleOrder() ? -1 : (tickerDTO1.getModuleOrder() == tickerDTO2.getModuleOrder() ? 0 : 1));
        }
    }

}
