/*
 * Keeps blog rows in blogs_table behind a single lazily created instance reached through
 * getInstance. insert writes a BlogsDTO list row by row, getRecords reads every row back into
 * BlogsDTO objects and deleteRecords empties the table, while the other interface methods return
 * false or null. Each working method closes the SQLiteDatabase it receives, so every call needs a
 * freshly opened handle.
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
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.UsersDTO;

public class BlogsDAO implements DataBaseConnector {

	private static BlogsDAO blogsDAO = null;
	/**
	 * Scratch holder for the row being built in getRecords, kept on the shared instance and reset
	 * to null around each row.
	 */
	private BlogsDTO blogsDTO = null;

	private BlogsDAO() {
	}

	public static BlogsDAO getInstance() {
		if (blogsDAO == null) {
			blogsDAO = new BlogsDAO();
		}
		return blogsDAO;
	}

	@Override
	public boolean insert(ArrayList blogsList, SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			Iterator<BlogsDTO> iterator = blogsList.iterator();
			while (iterator.hasNext()) {
				final BlogsDTO blogsDTO = iterator.next();
				SQLiteStatement dbStatement = dbObject
						.compileStatement("INSERT INTO blogs_table (blog_id, title, date, description, link, author,"
								+ " posted_date, thumbnail) VALUES (?, ?, ?, ?, ?, ?, ? ,?)");
				dbStatement.bindString(1, blogsDTO.getBlogId());
				dbStatement.bindString(2, blogsDTO.getBlogTitle());
				dbStatement.bindString(3, blogsDTO.getBlogDate());
				dbStatement.bindString(4, blogsDTO.getBlogDescription());
				dbStatement.bindString(5, blogsDTO.getBlogLink());
				dbStatement.bindString(6, blogsDTO.getBlogAuthor());
				dbStatement.bindString(7, blogsDTO.getBlogPostedDate());
				// A null thumbnail is stored as an empty string because bindString throws on null;
				// the other seven fields lack this guard, so a null there ends the batch through
				// the catch.
				if(blogsDTO.getThumbnail()!=null)
					dbStatement.bindString(8, blogsDTO.getThumbnail());
				else
					dbStatement.bindString(8, "");
				final long newBlogsTable = dbStatement.executeInsert();
				dbStatement.close();
				// executeInsert returns -1 on failure; the loop stops there, but rows already
				// inserted stay in the table.
				if (newBlogsTable < 0) {
					result = false;
					break;
				}
			}
		} catch (Exception e) {
			Logger.getLogger(BlogsDAO.class.getName()).log(Level.SEVERE, null,
					e);
			result = false;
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
		blogsDTO = null;
		final ArrayList<BlogsDTO> blogsList = new ArrayList<BlogsDTO>();
		try {
			cursor = dbObject.rawQuery("SELECT * FROM blogs_table", null);
			// Columns are read by position 0 to 7, so the table's column order must match the
			// insert's column list; an empty table yields an empty list.
			if (cursor.moveToFirst()) {
				do {
					blogsDTO = new BlogsDTO();
					blogsDTO.setBlogId(cursor.getString(0));
					blogsDTO.setBlogTitle(cursor.getString(1));
					blogsDTO.setBlogDate(cursor.getString(2));
					blogsDTO.setBlogDescription(cursor.getString(3));
					blogsDTO.setBlogLink(cursor.getString(4));
					blogsDTO.setBlogAuthor(cursor.getString(5));
					blogsDTO.setBlogPostedDate(cursor.getString(6));
					blogsDTO.setThumbnail(cursor.getString(7));
					blogsList.add(blogsDTO);
					blogsDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// The rows read before a failure are still returned, so a caller cannot tell a partial
			// list from a full one.
			Logger.getLogger(BlogsDAO.class.getName()).log(Level.SEVERE, null,
					e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return blogsList;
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
			SQLiteStatement dbStatement = dbObject.compileStatement("DELETE FROM blogs_table");
			dbStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(BlogsDAO.class.getName()).log(Level.SEVERE, null,e);
		} finally {
			dbObject.close();
		}
	}
}
