/*
 * Stores media rows (news id, image, video) in news_media_table and reads them back for one news
 * id, through one shared instance of DataBaseConnector. insert writes a MediaDTO list row by row,
 * getRecordsByID rebuilds MediaDTO objects for one news id, and deleteRecords empties the table.
 * The other contract methods return false or null. Each working method closes the database it
 * receives when it finishes.
 */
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

public class NewsMediaDAO implements DataBaseConnector {

	private static NewsMediaDAO newsMediaDAO;

	/**
	 * Scratch holder for getRecordsByID only. In insert, the loop variable of the same name
	 * shadows it.
	 */
	private MediaDTO newsMediaDTO = null;

	private NewsMediaDAO() {
		// do nothing
	}

	public static NewsMediaDAO getInstance() {
		if (null == newsMediaDAO) {
			newsMediaDAO = new NewsMediaDAO();
		}
		return newsMediaDAO;
	}

	@Override
	public boolean insert(ArrayList list, SQLiteDatabase dbObject) {

		boolean status = true;
		try {
			// The cast is unchecked, so an element that is not a MediaDTO throws when it is read
			// and the call returns false. bindString rejects null, so a null id, image or video
			// also ends the call with false.
			ArrayList<MediaDTO> newsMediaList = (ArrayList<MediaDTO>) list;

			for (MediaDTO newsMediaDTO : newsMediaList) {

				SQLiteStatement sqLiteStatement = dbObject.compileStatement("INSERT INTO news_media_table (news_id,"
						+ " images, videos) VALUES (?, ?, ?)");

				sqLiteStatement.bindString(1, newsMediaDTO.getId());
				sqLiteStatement.bindString(2, newsMediaDTO.getImage());
				sqLiteStatement.bindString(3, newsMediaDTO.getVideo());

				long rowInserted = sqLiteStatement.executeInsert();

				// A row id of -1 marks a failed insert. The loop stops there, and rows already
				// written stay because no transaction wraps them.
				if (rowInserted < 0) {
					status = false;
					break;
				}
			}
		} catch (Exception ex) {
			Logger.getLogger(NewsMediaDAO.class.getName()).log(Level.SEVERE, null, ex);
			status = false;
		} finally {
			dbObject.close();
		}
		return status;
	}

	@Override
	public boolean insert(UsersDTO usersDTO, SQLiteDatabase dbObject) {
		return false;
	}

	@Override
	public ArrayList<Object> getRecords(SQLiteDatabase dbObject) {
		return null;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList getRecordsByID(SQLiteDatabase dbObject, String newsID) {
		Cursor cursor = null;
		newsMediaDTO = null;
		ArrayList<MediaDTO> newsMediaList = new ArrayList<MediaDTO>();

		try {

			String selectQuery = "SELECT * FROM news_media_table where news_id = ?";

			cursor = dbObject.rawQuery(selectQuery, new String[] { newsID });

			if (cursor.moveToFirst()) {
				do {
					newsMediaDTO = new MediaDTO();

					// Columns are read by position, in news_media_table's order: news_id, images,
					// videos. Several rows can share one news id, and an id with no rows gives an
					// empty list.
					newsMediaDTO.setId(cursor.getString(0));
					newsMediaDTO.setImage(cursor.getString(1));
					newsMediaDTO.setVideo(cursor.getString(2));

					newsMediaList.add(newsMediaDTO);
					newsMediaDTO = null;
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
			Logger.getLogger(NewsMediaDAO.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return newsMediaList;
	}

	@Override
	public ArrayList<String> getNewsTypes(SQLiteDatabase dbObject) {
		return null;
	}

	@Override
	public ArrayList<Object> getRecordsByType(SQLiteDatabase dbObject, String type) {
		return null;
	}

	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {

		try {
			String deleteQuery = "DELETE FROM news_media_table";
			SQLiteStatement sqLiteStatement = dbObject.compileStatement(deleteQuery);
			sqLiteStatement.execute();

		} catch (Exception ex) {
			Logger.getLogger(NewsMediaDAO.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			dbObject.close();
		}
	}
}
