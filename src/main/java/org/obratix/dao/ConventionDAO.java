/*
 * Keeps convention rows in conventions_table behind one lazily created shared instance from
 * getInstance. insert writes a ConventionDTO list, getRecords reads all rows back into
 * ConventionDTO objects and deleteRecords empties the table; the other interface methods return
 * false or null. Every working method closes the SQLiteDatabase handed to it, so callers open a
 * new handle per call.
 */
package org.obratix.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.UsersDTO;

public class ConventionDAO implements DataBaseConnector {

	private static ConventionDAO conventionDAO = null;
	/**
	 * Scratch holder for the row under construction in getRecords, stored on the shared instance
	 * and set back to null around each row.
	 */
	private ConventionDTO conventionDTO = null;

	private ConventionDAO() {
	}

	public static ConventionDAO getInstance() {
		if (conventionDAO == null) {
			conventionDAO = new ConventionDAO();
		}
		return conventionDAO;
	}

	/**
	 * Inserts each ConventionDTO in list order and always closes dbObject, so the caller needs a
	 * fresh handle for the next call. The result turns false when an insert returns -1 or an
	 * exception in the loop is logged.
	 */
	@Override
	public boolean insert(final ArrayList conventionList,
			final SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			try {
				// The raw list is read as ConventionDTO; an element of another type throws
				// ClassCastException, which the catch turns into a false result.
				final Iterator<ConventionDTO> iterator = conventionList.iterator();
				while (iterator.hasNext()) {
					final ConventionDTO conventionDTO = iterator.next();
					final SQLiteStatement dbStatement = dbObject.compileStatement(
							"INSERT INTO conventions_table (convention_id, title, start_date, start_time,"
									+ " end_date, end_time, description, location, cost, is_paid, ballots, notes,"
									+ " thumbnail) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
					// The thirteen placeholders are bound in the same order the column list names
					// them, from convention_id through thumbnail.
					dbStatement.bindString(1, conventionDTO.getConventionId());
					dbStatement.bindString(2, conventionDTO.getConventionTitle());
					dbStatement.bindString(3, conventionDTO.getConventionStartDate());
					dbStatement.bindString(4, conventionDTO.getConventionStartTime());
					dbStatement.bindString(5, conventionDTO.getConventionEndDate());
					dbStatement.bindString(6, conventionDTO.getConventionEndTime());
					dbStatement.bindString(7, conventionDTO.getConventionDescription());
					dbStatement.bindString(8, conventionDTO.getConventionLocation());
					dbStatement.bindString(9, conventionDTO.getConventionPrice());
					dbStatement.bindString(10,conventionDTO.getIsPaid());
					dbStatement.bindString(11,conventionDTO.getConventionBallots());
					dbStatement.bindString(12,conventionDTO.getNotes());
					// Only the thumbnail falls back to an empty string; a null from any of the
					// first twelve getters makes bindString throw, which ends the batch and
					// returns false.
					if(conventionDTO.getThumbnail()!=null)
						dbStatement.bindString(13, conventionDTO.getThumbnail());
					else
						dbStatement.bindString(13, "");
					
					final long newConventionTable = dbStatement.executeInsert();
					// After a -1 the loop stops, but rows inserted earlier in the list stay in the
					// table.
					if (newConventionTable < 0) {
						result = false;
						break;
					}
				}
			} catch (Exception e) {
				Logger.getLogger(ConventionDAO.class.getName()).log(
						Level.SEVERE, null, e);
				result = false;
			}
		} finally {
			dbObject.close();
		}
		return result;
	}

	@Override
	public boolean insert(final UsersDTO usersDTO, final SQLiteDatabase dbObject) {
		return false;
	}

	/**
	 * @param dbObject
	 * @return ArrayList
	 */
	@Override
	public ArrayList getRecords(final SQLiteDatabase dbObject) {
		Cursor cursor = null;
		conventionDTO = null;
		final ArrayList<ConventionDTO> conventionList = new ArrayList<ConventionDTO>();
		try {
			cursor = dbObject.rawQuery("SELECT * FROM conventions_table",
					null);
			// Columns are read by position 0 to 12 in the insert's column order, so the table must
			// keep that order; an empty table gives an empty list.
			if (cursor.moveToFirst()) {
				do {
					conventionDTO = new ConventionDTO();
					conventionDTO.setConventionId(cursor.getString(0));
					conventionDTO.setConventionTitle(cursor.getString(1));
					conventionDTO.setConventionStartDate(cursor.getString(2));
					conventionDTO.setConventionStartTime(cursor.getString(3));
					conventionDTO.setConventionEndDate(cursor.getString(4));
					conventionDTO.setConventionEndTime(cursor.getString(5));
					conventionDTO.setConventionDescription(cursor.getString(6));
					conventionDTO.setConventionLocation(cursor.getString(7));
					conventionDTO.setConventionPrice(cursor.getString(8));
					conventionDTO.setIsPaid(cursor.getString(9));
					conventionDTO.setConventionBallots(cursor.getString(10));
					conventionDTO.setNotes(cursor.getString(11));
					conventionDTO.setThumbnail(cursor.getString(12));
					conventionList.add(conventionDTO);
					conventionDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// Rows read before an exception are still returned, so a partial list looks like a
			// complete one.
			Logger.getLogger(ConventionDAO.class.getName()).log(Level.SEVERE,
					null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return conventionList;
	}

	@Override
	public ArrayList<Object> getRecordsByID(SQLiteDatabase dbObject, String id) {
		return null;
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
			// Deletes all conventions; failures are only logged and the caller gets no signal.
			SQLiteStatement dbStatement = dbObject
					.compileStatement("DELETE FROM conventions_table");
			dbStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(ConventionDAO.class.getName()).log(Level.SEVERE,
					null, e);
		} finally {
			dbObject.close();
		}
	}
}
