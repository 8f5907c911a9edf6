package org.obratix.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.UsersDTO;

/**
 * EventsDAO is the class and performs all the database operations. Table types
 * increase as per the requirement and for which overridden methods are defined
 * in the DataBaseConnector interface.
 *
 */
public class EventsDAO implements DataBaseConnector {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static EventsDAO eventsDAO = null;
	private EventsDTO eventsDTO = null;

	private EventsDAO(){

	}

	/**
	 * The private constructor makes this the only way to get an instance, and every call returns
	 * the same object.
	 */
	public static EventsDAO getInstance(){
		if(eventsDAO == null) {
			eventsDAO = new EventsDAO();
		}
		return eventsDAO;

	}


	/*******************************************************************
	 * Insert event records into a table, stopping at the first failed row
	 * @param arrayList list of values for inserting
	 * @param dbObject object for database connectivity
	 * @returns boolean false if a row fails to insert, otherwise true
	 *******************************************************************/

	@SuppressWarnings("unchecked")
	@Override
	public boolean insert(ArrayList arrayList, SQLiteDatabase dbObject) {
		{
			boolean result = true;
			try {
				// Unchecked cast: every element must be an EventsDTO, or a ClassCastException ends
				// the loop and is logged.
				ArrayList<EventsDTO> eventsDTOs = arrayList;
				for(EventsDTO eventsDTO:eventsDTOs){
					// Placeholders 1 to 17 follow this column list. getRecords reads indexes 0 to
					// 16 and assumes the table stores the columns in this order.
					SQLiteStatement insertStat = dbObject.compileStatement("INSERT INTO events_table (event_id, title, start_date, start_time, end_date, end_time, description, location, cost, city, state, zip_code, notes, is_paid, add_to_calender, is_breaking_news, thumbnail) "
							+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					insertStat.bindString(1, eventsDTO.getEventId());
					insertStat.bindString(2, eventsDTO.getEventsTitle());
					insertStat.bindString(3, eventsDTO.getStartDate());
					insertStat.bindString(4, eventsDTO.getStartTime());
					insertStat.bindString(5, eventsDTO.getEndDate());
					insertStat.bindString(6, eventsDTO.getEndTime());
					insertStat.bindString(7, eventsDTO.getEventsDescription());
					insertStat.bindString(8, eventsDTO.getLocation());
					// The cost column is filled from the DTO's price, and getRecords maps it back
					// through setPrice.
					insertStat.bindString(9, eventsDTO.getPrice());
					insertStat.bindString(10, eventsDTO.getCity());
					insertStat.bindString(11, eventsDTO.getState());
					insertStat.bindString(12, eventsDTO.getZipCode());
					insertStat.bindString(13, eventsDTO.getNotes());
					insertStat.bindString(14, eventsDTO.getIsPaid());
					insertStat.bindString(15, eventsDTO.getAddToCalendar());
					insertStat.bindString(16, eventsDTO.getIsBreakingNews());
					// bindString does not accept null, so a missing thumbnail becomes an empty
					// string. The other fields have no such guard: a null there throws and ends
					// the loop.
					if(eventsDTO.getThumbnail() != null) {
						insertStat.bindString(17, eventsDTO.getThumbnail());
					} else {
						insertStat.bindString(17, "");
					}


					long insertRow = insertStat.executeInsert();
					// Stops at the first failed row. Rows before it stay inserted, and the rest of
					// the list is skipped.
					if (insertRow < 0) {
						result = false;
						break;
					}
				}
			} catch (Exception e) {
				Logger.getLogger(EventsDAO.class.getName()).log(Level.SEVERE, null, e);
				result = false;
			}  finally {
				dbObject.close();
			}
			return result;
		}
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
	 * Get all the lists records from the table
	 * @param dbObject object for database connectivity
	 * @returns list of Object for events category
	 *******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getRecords(SQLiteDatabase dbObject) {
		Cursor cursor = null;
		eventsDTO = null;
		ArrayList<EventsDTO> eventsDTOs = new ArrayList<EventsDTO>();
		try {
			// Reads the whole table with no ordering clause, so rows come back in whatever order
			// SQLite returns.
			cursor = dbObject.rawQuery("SELECT * FROM events_table", null);
			if (cursor.moveToFirst()) {
				do {
					eventsDTO = new EventsDTO();
					eventsDTO.setEventId(cursor.getString(0));
					eventsDTO.setEventsTitle(cursor.getString(1));
					eventsDTO.setStartDate(cursor.getString(2));
					eventsDTO.setStartTime(cursor.getString(3));
					eventsDTO.setEndDate(cursor.getString(4));
					eventsDTO.setEndTime(cursor.getString(5));
					eventsDTO.setEventsDescription(cursor.getString(6));
					eventsDTO.setLocation(cursor.getString(7));
					eventsDTO.setPrice(cursor.getString(8));
					eventsDTO.setCity(cursor.getString(9));
					eventsDTO.setState(cursor.getString(10));
					eventsDTO.setZipCode(cursor.getString(11));
					eventsDTO.setNotes(cursor.getString(12));
					eventsDTO.setIsPaid(cursor.getString(13));
					eventsDTO.setAddToCalendar(cursor.getString(14));
					eventsDTO.setIsBreakingNews(cursor.getString(15));
					eventsDTO.setThumbnail(cursor.getString(16));
					eventsDTOs.add(eventsDTO);
					// Cleared so the shared field does not keep the last row after the call.
					eventsDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// A failure partway through returns the events read so far.
			Logger.getLogger(EventsDAO.class.getName()).log(Level.SEVERE, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			// The connection is closed on every path, so each call needs a freshly opened
			// database.
			dbObject.close();
		}
		return eventsDTOs;
	}

	@Override
	public ArrayList<Object> getRecordsByID(SQLiteDatabase dbObject,
			String id) {
		return null;
	}

	/*******************************************************************
	 * Not supported for this table
	 * @param dbObject object for database connectivity
	 * @returns always null
	 *******************************************************************/
	@Override
	public ArrayList<String> getNewsTypes(SQLiteDatabase dbObject) {
		return null;
	}
	
	/*******************************************************************
	* Not supported for this table
	* @param dbObject object for database connectivity
	* @returns always null
	*******************************************************************/
	@Override
	public ArrayList<Object> getRecordsByType(SQLiteDatabase dbObject,
			String type) {
		return null;
	}

	/*******************************************************************
	 * Delete all the records from the table
	 * @param dbObject object for database connectivity
	 *******************************************************************/
	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {
		try {
			// Removes every event row. Rows in events_media_table are not touched here.
			SQLiteStatement deleteStatement = dbObject.compileStatement("DELETE FROM events_table");
			deleteStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(EventsDAO.class.getName()).log(Level.SEVERE, null, e);
		} finally {
			dbObject.close();
		}
	}
}
