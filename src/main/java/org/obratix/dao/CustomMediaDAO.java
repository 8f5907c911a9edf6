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
 * CustomMediaDAO is the class and performs all the database operations. Table types
 * increase as per the requirement and for which overridden methods are defined
 * in the DataBaseConnector interface.
 * 
 */
public class CustomMediaDAO implements DataBaseConnector {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static CustomMediaDAO customMediaDAO = null;
	private MediaDTO customMediaDTO = null;
	
	private CustomMediaDAO() {
		
	}
	/**
	 * The private constructor makes this the only way to get an instance, and every call returns
	 * the same object.
	 */
	public static CustomMediaDAO getInstance() {
		if(customMediaDAO == null) {
			customMediaDAO = new CustomMediaDAO();
		}
		return customMediaDAO;
	}
	/*******************************************************************
	* Not supported for this table; use insertByID instead
	* @param arrayList list of values for inserting
	* @param dbObject object for database connectivity
	* @returns boolean always false
	*******************************************************************/
	@Override
	public boolean insert(ArrayList arrayList, SQLiteDatabase dbObject) {
		return false;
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
	public ArrayList<Object> getRecords(SQLiteDatabase dbObject) {
		return null;
	}
	
	
	/*******************************************************************
	* getRecordsByID
	* Fetches records from the Table based on the ID 
	* @param dbObject object for database connectivity
	* @ param ID unique custom id
	* @returns list of custom media records matching the ID
	*******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getRecordsByID(SQLiteDatabase dbObject, String ID) {
		Cursor cursor = null;
		customMediaDTO = null;
		ArrayList<MediaDTO> mediaDTOArrayList = new ArrayList<MediaDTO>();
		try {
			// Matches on id only, so media from every category under that id come back. The
			// three-argument overload also narrows by category.
			cursor = dbObject.rawQuery("SELECT * FROM custom_media_table where id = ?", new String[] { ID });
			if (cursor.moveToFirst()) {
				do {
					customMediaDTO = new MediaDTO();
					// Indexes 0 to 3 assume the table columns run id, image, video, categoryID,
					// the order insertByID writes them.
					customMediaDTO.setId(cursor.getString(0));
					customMediaDTO.setImage(cursor.getString(1)); 
					customMediaDTO.setVideo(cursor.getString(2)); 
					customMediaDTO.setCategoryID(cursor.getString(3));
					mediaDTOArrayList.add(customMediaDTO);
					// Cleared so the shared field does not keep the last row after the call.
					customMediaDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception exception) {
			// A failure partway through returns the rows read so far.
			Logger.getLogger(CustomMediaDAO.class.getName()).log(Level.SEVERE, null, exception);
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
		
	}
	
	
	/*******************************************************************
	* Insert media records for the given category
	* @returns boolean false if a row fails to insert, otherwise true
	*******************************************************************/
	@SuppressWarnings("unchecked")
	public boolean insertByID(ArrayList arrayList, SQLiteDatabase dbObject, String custom_id) {
		try {
			// Unchecked cast: every element must be a MediaDTO. A null image or video makes
			// bindString throw, which ends the loop with earlier rows kept.
			ArrayList<MediaDTO> mediaDTOArrayList = arrayList;
			for(MediaDTO mediaDTO:mediaDTOArrayList){
				SQLiteStatement insertStat = dbObject.compileStatement("INSERT INTO custom_media_table (id, image, video, categoryID) VALUES (?, ?, ?, ?)");
				insertStat.bindString(1, mediaDTO.getId());
				insertStat.bindString(2, mediaDTO.getImage());
				insertStat.bindString(3, mediaDTO.getVideo());
				// Every row takes custom_id as its category, whatever categoryID the DTO holds.
				insertStat.bindString(4, custom_id);
				long insertRow = insertStat.executeInsert();
				// A negative row id marks a failed insert. Rows written before it stay.
				if (insertRow < 0) {
					return false;
				}
			}
		} catch (Exception e) {
			Logger.getLogger(CustomMediaDAO.class.getName()).log(Level.SEVERE, null, e);
			return false;
		}  finally {
			dbObject.close();
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public ArrayList getRecordsByID(SQLiteDatabase dbObject, String ID, String categoryID) {
		Cursor cursor = null;
		customMediaDTO = null;
		ArrayList<MediaDTO> mediaDTOArrayList = new ArrayList<MediaDTO>();
		try {
			// Both values are bound, and a row must match the id and the category.
			cursor = dbObject.rawQuery("SELECT * FROM custom_media_table where id = ? AND categoryID = ?",
					new String[] { ID, categoryID });
			if (cursor.moveToFirst()) {
				do {
					customMediaDTO = new MediaDTO();
					customMediaDTO.setId(cursor.getString(0));
					customMediaDTO.setImage(cursor.getString(1)); 
					customMediaDTO.setVideo(cursor.getString(2)); 
					customMediaDTO.setCategoryID(cursor.getString(3));
					mediaDTOArrayList.add(customMediaDTO);
					customMediaDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception exception) {
			Logger.getLogger(CustomMediaDAO.class.getName()).log(Level.SEVERE, null, exception);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return mediaDTOArrayList;
	}
	
	/**
	 * Deletes by id across all categories, the same match as the two-argument getRecordsByID, and
	 * closes dbObject afterwards.
	 */
	public void deleteRecordsByID(SQLiteDatabase dbObject, String custom_id) {
		try {
			SQLiteStatement deleteStatement = dbObject.compileStatement("DELETE FROM custom_media_table where id = ?");
			deleteStatement.bindString(1, custom_id);
			deleteStatement.execute();
		} catch (Exception exception) {
			Logger.getLogger(CustomMediaDAO.class.getName()).log(Level.SEVERE, null, exception);
		} finally {
			dbObject.close();
		}
	}
}
