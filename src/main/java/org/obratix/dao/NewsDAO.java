/*
 * Stores news items in news_table and reads them back through one shared instance of the
 * DataBaseConnector contract. insert writes a list of NewsData row by row, getNewsTypes lists the
 * distinct news_type values, getRecordsByType rebuilds NewsData objects for one type, and
 * deleteRecords empties the table. The user insert and the plain record lookups just return false
 * or null. Each working method closes the SQLiteDatabase it is given when it finishes, on success
 * or failure, so callers need a fresh database object for every call.
 */
package org.obratix.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.NewsData;
import org.obratix.dto.UsersDTO;

public class NewsDAO implements DataBaseConnector {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static NewsDAO newsDAO;

	/**
	 * Scratch holder used only by getRecordsByType, which resets it to null before the query and
	 * after each row.
	 */
	private NewsData newsDTO = null;

	private NewsDAO() {
		// do nothing
	}

	public static NewsDAO getInstance() {

		if (null == newsDAO) {
			newsDAO = new NewsDAO();
		}

		return newsDAO;
	}

	@Override
	public boolean insert(ArrayList list, SQLiteDatabase dbObject) {

		boolean status = true;

		try {

			// The raw list is cast without a check, so an element that is not a NewsData throws
			// ClassCastException when the loop reads it, and the catch turns that into false.
			ArrayList<NewsData> newsList = (ArrayList<NewsData>) list;

			for (NewsData newsDTO : newsList) {

				SQLiteStatement sqLiteStatement = dbObject.compileStatement("INSERT INTO news_table (news_id, news_type, title, "
						+ "description, pub_name, date, source_link, thumbnail, author) "
						+ "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");

				sqLiteStatement.bindString(1, newsDTO.getNewsId());
				sqLiteStatement.bindString(2, newsDTO.getNewsType());
				sqLiteStatement.bindString(3, newsDTO.getNewsTitle());
				sqLiteStatement.bindString(4, newsDTO.getNewsDescription());
				sqLiteStatement.bindString(5, newsDTO.getPubName());
				sqLiteStatement.bindString(6, newsDTO.getDate());
				sqLiteStatement.bindString(7, newsDTO.getSourceLink());

				// Android's bindString rejects null, so a missing thumbnail is stored as an empty
				// string. The other fields have no such guard, so a null in any of them throws and
				// the call returns false.
				if (newsDTO.getThumbnail() != null) {
					sqLiteStatement.bindString(8, newsDTO.getThumbnail());
				} else {
					sqLiteStatement.bindString(8, "");
				}

				sqLiteStatement.bindString(9, newsDTO.getAuthor());

				long rowInserted = sqLiteStatement.executeInsert();

				// executeInsert gives -1 for a failed row. The loop stops there, and rows already
				// written stay because there is no transaction. An exception ends the loop with
				// status false too.
				if (rowInserted < 0) {
					status = false;
					break;
				}

			}

		} catch (Exception ex) {
			Logger.getLogger(NewsDAO.class.getName()).log(Level.SEVERE, null, ex);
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

	@Override
	public ArrayList<Object> getRecordsByID(SQLiteDatabase dbObject, String id) {
		return null;
	}

	@Override
	public ArrayList<String> getNewsTypes(SQLiteDatabase dbObject) {

		Cursor cursor = null;
		ArrayList<String> newsTypes = new ArrayList<String>();

		try {

			// DISTINCT gives one entry per news_type value. An empty table gives an empty list,
			// and a failed query is logged and also returns the empty list rather than null.
			String selectQuery = "SELECT DISTINCT news_type " + " FROM news_table";

			cursor = dbObject.rawQuery(selectQuery, null);

			if (cursor.moveToFirst()) {
				do {
					String newsType = cursor.getString(0);
					newsTypes.add(newsType);
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
			Logger.getLogger(NewsDAO.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return newsTypes;
	}

	@Override
	public ArrayList getRecordsByType(SQLiteDatabase dbObject, String type) {
		Cursor cursor = null;
		newsDTO = null;
		ArrayList<NewsData> newsList = new ArrayList<NewsData>();

		try {

			String selectQuery = "SELECT * FROM news_table where news_type = ?";

			cursor = dbObject.rawQuery(selectQuery, new String[] { type });

			if (cursor.moveToFirst()) {
				do {
					newsDTO = new NewsData();

					// Columns are read by position, so indexes 0 to 8 must match news_table's
					// column order: news_id, news_type, title, description, pub_name, date,
					// source_link, thumbnail, author.
					newsDTO.setNewsId(cursor.getString(0));
					newsDTO.setNewsType(cursor.getString(1));
					newsDTO.setNewsTitle(cursor.getString(2));
					newsDTO.setNewsDescription(cursor.getString(3));
					newsDTO.setPubName(cursor.getString(4));
					newsDTO.setDate(cursor.getString(5));
					newsDTO.setSourceLink(cursor.getString(6));
					newsDTO.setThumbnail(cursor.getString(7));
					newsDTO.setAuthor(cursor.getString(8));

					newsList.add(newsDTO);
					newsDTO = null;
				} while (cursor.moveToNext());
			}

		} catch (Exception ex) {
			Logger.getLogger(NewsDAO.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		// After an error, the rows built before it are still returned.
		return newsList;
	}

	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {

		try {

			// Removes every row of news_table. Rows in news_media_table are left as they are.
			String deleteQuery = "DELETE FROM news_table";
			SQLiteStatement sqLiteStatement = dbObject.compileStatement(deleteQuery);
			sqLiteStatement.execute();

		} catch (Exception ex) {
			Logger.getLogger(NewsDAO.class.getName()).log(Level.SEVERE, null, ex);
		} finally {
			dbObject.close();
		}
	}
}
