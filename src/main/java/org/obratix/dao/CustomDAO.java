package org.obratix.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.UsersDTO;

/**
 * CustomDAO is the class and performs all the database operations. Table types
 * increase as per the requirement and for which overridden methods are defined
 * in the DataBaseConnector interface.
 * 
 */
public class CustomDAO implements DataBaseConnector {
	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static CustomDAO customDAO = null;
	/**
	 * Holds the row being read. It lives on the shared instance, so getRecordsByID resets it to
	 * null before and after each row.
	 */
	private GeneralDTO generalDTO = null;
	
	private CustomDAO() {
		
	}
	/**
	 * The private constructor makes this the only way to get an instance, and every call returns
	 * the same object.
	 */
	public static CustomDAO getInstance() {
		if(customDAO == null) {
			customDAO = new CustomDAO();
		}
		return customDAO;
	}
	/*******************************************************************
	* Insert custom records into a table
	* @param arrayList list of values for inserting
	* @param dbObject object for database connectivity
	* @returns boolean false if a row fails to insert, otherwise true
	*******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public boolean insert(ArrayList arrayList, SQLiteDatabase dbObject) {
		try {
			// Unchecked cast: every element must be a GeneralDTO, or the loop throws a
			// ClassCastException, which is logged like any other failure.
			ArrayList<GeneralDTO> generalDTOArrayList = arrayList;
			for(GeneralDTO generalDTO:generalDTOArrayList){
				// The cursor indexes 0 to 5 in getRecordsByID assume the table stores these six
				// columns in this same order.
				SQLiteStatement insertStat = dbObject.compileStatement("INSERT INTO custom_table (id, title, description, categoryID, headerTitle, thumbnail) VALUES (?, ?, ?, ?, ?, ?)");
				insertStat.bindString(1, generalDTO.getId());
				insertStat.bindString(2, generalDTO.getTitle());
				insertStat.bindString(3, generalDTO.getDescription());
				insertStat.bindString(4, generalDTO.getCategoryID());
				insertStat.bindString(5, generalDTO.getHeaderTitle());
				// bindString does not accept null, so a missing thumbnail is stored as an empty
				// string, and reads then return empty rather than null.
				if(generalDTO.getThumbnail() != null) {
					insertStat.bindString(6, generalDTO.getThumbnail());
				} else {
					insertStat.bindString(6, "");
				}
				long insertRow = insertStat.executeInsert();
				// A negative row id marks a failed insert. Rows written before it stay, since no
				// transaction wraps the loop.
				if (insertRow < 0) {
					return false;
				}
			}
		} catch (Exception e) {
			Logger.getLogger(CustomDAO.class.getName()).log(Level.SEVERE, null, e);
			return false;
		}  finally {
			// The connection is closed on every path, so each call needs a freshly opened
			// database.
			dbObject.close();
		}
		return true;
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
	* Fetches records from the Table based on the category ID 
	* @param dbObject object for database connectivity
	* @ param categoryID category id of the custom records
	* @returns list of custom records matching the category ID
	*******************************************************************/
	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getRecordsByID(SQLiteDatabase dbObject, String categoryID) {
		Cursor cursor = null;
		generalDTO = null;
		ArrayList<GeneralDTO> generalDTOArrayList = new ArrayList<GeneralDTO>();
		try {
			// The category is a bound parameter. A category with no rows gives an empty list, not
			// null.
			cursor = dbObject.rawQuery("SELECT * FROM custom_table where categoryID = ?", new String[] { categoryID });
			if (cursor.moveToFirst()) {
				do {
					generalDTO = new GeneralDTO();
					generalDTO.setId(cursor.getString(0));
					generalDTO.setTitle(cursor.getString(1)); 
					generalDTO.setDescription(cursor.getString(2)); 
					generalDTO.setCategoryID(cursor.getString(3)); 
					generalDTO.setHeaderTitle(cursor.getString(4));
					generalDTO.setThumbnail(cursor.getString(5));
					generalDTOArrayList.add(generalDTO);
					generalDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// A failure partway through returns the rows read so far.
			Logger.getLogger(CustomDAO.class.getName()).log(Level.SEVERE, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return generalDTOArrayList;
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

	
	/**
	 * Removes every row of the category, and a category with no rows changes nothing. Like the
	 * other methods, it closes dbObject.
	 */
	public void deleteRecordsByID(SQLiteDatabase dbObject, String categoryID) {
		try {
			SQLiteStatement deleteStatement = dbObject.compileStatement("DELETE FROM custom_table where categoryID = ?");
			deleteStatement.bindString(1, categoryID);
			deleteStatement.execute();
		} catch (Exception exception) {
			Logger.getLogger(CustomDAO.class.getName()).log(Level.SEVERE, null, exception);
		} finally {
			dbObject.close();
		}
	}
}
