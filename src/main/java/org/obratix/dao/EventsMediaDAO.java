package org.obratix.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.UsersDTO;

/**
 * EventsMediaDAO is the class and performs all the database operations. Table types
 * increase as per the requirement and for which overridden methods are defined
 * in the DataBaseConnector interface.
 * 
 */
public class EventsMediaDAO implements DataBaseConnector {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static EventsMediaDAO eventsMediaDAO = null;
	private MediaDTO eventsMediaDTO = null;
	
	private EventsMediaDAO() {
		
	}
	
	/**
	 * The private constructor makes this the only way to get an instance, and every call returns
	 * the same object.
	 */
	public static EventsMediaDAO getInstance() {
		if(eventsMediaDAO == null) {
			eventsMediaDAO = new EventsMediaDAO();
		}
		
		return eventsMediaDAO;
		
	}
	
	/*******************************************************************
	* Insert event media records into a table, stopping at the first failed row
	* @param arrayList list of values for inserting
	* @param dbObject object for database connectivity
	* @returns boolean false if a row fails to insert, otherwise true
	*******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public boolean insert(ArrayList arrayList, SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			// Unchecked cast: every element must be a MediaDTO. A null image or video makes
			// bindString throw, which ends the loop with earlier rows kept.
			ArrayList<MediaDTO> mediaDTOArrayList = arrayList;
			for(MediaDTO mediaDTO:mediaDTOArrayList){
				// The event_id column is filled from the DTO's id, and getRecordsByID reads it
				// back into setId at index 0.
				SQLiteStatement insertStat = dbObject.compileStatement("INSERT INTO events_media_table (event_id, image, video) VALUES (?, ?, ?)");
				insertStat.bindString(1, mediaDTO.getId());
				insertStat.bindString(2, mediaDTO.getImage());
				insertStat.bindString(3, mediaDTO.getVideo());
				long insertRow = insertStat.executeInsert();
				// Stops at the first failed row. Rows before it stay inserted, and the rest of the
				// list is skipped.
				if (insertRow < 0) {
					result = false;
					break;
				}
			}
		} catch (Exception e) {
			Logger.getLogger(EventsMediaDAO.class.getName()).log(Level.SEVERE, null, e);
			result = false;
		}  finally {
			dbObject.close();
		}
		return result;
	}
	
	/*******************************************************************
	* Not supported for this table
	* @param usersDTO value for inserting
	* @param dbObject object for database connectivity
	* @returns boolean always false
	*******************************************************************/
	@Override
	public boolean insert(UsersDTO usersDTO, SQLiteDatabase dbObject) {
		return false;
	}


	/*******************************************************************
	* Not supported for this table
	* @param dbObject object for database connectivity
	* @returns always null
	*******************************************************************/
	@Override
	public ArrayList getRecords(SQLiteDatabase dbObject) {
		return null;
	}
	
	
	/*******************************************************************
	* getRecordsByID
	* Fetches events media records from the Table based on the event ID
	* @param dbObject object for database connectivity
	* @ param eventID Event ID
	* @returns All records from the events media table which are matched with ID
	*******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getRecordsByID(SQLiteDatabase dbObject, String eventID) {
		Cursor cursor = null;
		eventsMediaDTO = null;
		ArrayList<MediaDTO> mediaDTOArrayList = new ArrayList<MediaDTO>();
		try {
			// This table has no category column, so rows match on event id alone. An unknown id
			// gives an empty list.
			cursor = dbObject.rawQuery("SELECT * FROM events_media_table where event_id = ?", new String[] { eventID });
			if (cursor.moveToFirst()) {
				do {
					eventsMediaDTO = new MediaDTO();
					eventsMediaDTO.setId(cursor.getString(0));
					eventsMediaDTO.setImage(cursor.getString(1)); 
					eventsMediaDTO.setVideo(cursor.getString(2)); 
					mediaDTOArrayList.add(eventsMediaDTO);
					// Cleared so the shared field does not keep the last row after the call.
					eventsMediaDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.getLogger(EventsMediaDAO.class.getName()).log(Level.SEVERE, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			// The connection is closed on every path, so each call needs a freshly opened
			// database.
			dbObject.close();
		}
		return mediaDTOArrayList;
	}

	@Override
	public ArrayList<String> getNewsTypes(SQLiteDatabase dbObject) {
		return null;
	}
	@Override
	public ArrayList<Object> getRecordsByType(SQLiteDatabase dbObject,
			String type) {
		return null;
	}

	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {
		
		try {
			// Clears media for every event at once. This class has no delete for a single event.
			SQLiteStatement deleteStatement = dbObject.compileStatement("DELETE FROM events_media_table");
			deleteStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(EventsMediaDAO.class.getName()).log(Level.SEVERE, null, e);
		} finally {
			dbObject.close();
		}
	}

}
