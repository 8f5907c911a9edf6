/*
 * Stores and reads the image and video entries tied to a convention in conventions_media_table
 * through one lazily created shared instance. insert writes a MediaDTO list, getRecordsByID
 * returns the entries for one convention id and deleteRecords empties the table; the other
 * interface methods return false or null. Each working method closes the SQLiteDatabase it
 * receives, so callers need a new handle per call.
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
import org.obratix.dto.MediaDTO;
import org.obratix.dto.UsersDTO;

public class ConventionsMediaDAO implements DataBaseConnector {

	private static ConventionsMediaDAO conventionsMediaDAO = null;
	/**
	 * Scratch holder for the entry being built in getRecordsByID, kept on the shared instance and
	 * reset to null around each row.
	 */
	private MediaDTO conventionMediaDTO = null;

	private ConventionsMediaDAO() {
	}

	public static ConventionsMediaDAO getInstance() {
		if (conventionsMediaDAO == null) {
			conventionsMediaDAO = new ConventionsMediaDAO();
		}
		return conventionsMediaDAO;
	}

	/**
	 * Inserts each MediaDTO in order and closes dbObject in every case. It returns false when an
	 * insert returns -1, or when an id, image or video is null, because bindString throws on
	 * null and that exception is logged.
	 */
	@Override
	public boolean insert(final ArrayList conventionsMediaList,
			final SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			try {
				final Iterator<MediaDTO> iterator = conventionsMediaList
						.iterator();
				while (iterator.hasNext()) {
					final MediaDTO conventionMediaDTO = iterator
							.next();
					final SQLiteStatement dbStatement = dbObject
							.compileStatement("INSERT INTO conventions_media_table (convention_id, image, video) VALUES (?, ?, ?)");
					dbStatement.bindString(1, conventionMediaDTO.getId());
					dbStatement.bindString(2, conventionMediaDTO.getImage());
					dbStatement.bindString(3, conventionMediaDTO.getVideo());
					final long newConventionMediaTable = dbStatement.executeInsert();
					// Stopping at the first failed insert leaves the entries already written in
					// the table.
					if (newConventionMediaTable < 0) {
						result = false;
						break;
					}
				}
			} catch (Exception e) {
				Logger.getLogger(ConventionsMediaDAO.class.getName()).log(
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

	@Override
	public ArrayList<Object> getRecords(final SQLiteDatabase dbObject) {
		return null;
	}

	@Override
	public ArrayList getRecordsByID(final SQLiteDatabase dbObject,
			final String conventionID) {
		Cursor cursor = null;
		conventionMediaDTO = null;
		final ArrayList<MediaDTO> conventionMediaList = new ArrayList<MediaDTO>();
		try {
			// The id goes in as a bound argument, so it is matched as a literal value rather than
			// as SQL.
			cursor = dbObject
					.rawQuery(
							"SELECT * FROM conventions_media_table where convention_id = ?",
							new String[] { conventionID });
			// Positions 0 to 2 map to convention_id, image and video, so the table must keep that
			// column order; no matching rows give an empty list.
			if (cursor.moveToFirst()) {
				do {
					conventionMediaDTO = new MediaDTO();
					conventionMediaDTO.setId(cursor.getString(0));
					conventionMediaDTO.setImage(cursor.getString(1));
					conventionMediaDTO.setVideo(cursor.getString(2));
					conventionMediaList.add(conventionMediaDTO);
					conventionMediaDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// After an exception the entries read so far are still returned rather than null.
			Logger.getLogger(ConventionsMediaDAO.class.getName()).log(
					Level.SEVERE, null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return conventionMediaList;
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
			// Clears the entries of every convention; errors are only logged and nothing is
			// returned.
			SQLiteStatement dbStatement = dbObject
					.compileStatement("DELETE FROM conventions_media_table");
			dbStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(ConventionsMediaDAO.class.getName()).log(
					Level.SEVERE, null, e);
		} finally {
			dbObject.close();
		}
	}
}
