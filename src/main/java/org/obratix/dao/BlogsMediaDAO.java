/*
 * Stores and reads the image and video entries tied to a blog in blogs_media_table through one
 * lazily created shared instance. insert writes a MediaDTO list, getRecordsByID returns the
 * entries for one blog id and deleteRecords clears the table; the other interface methods return
 * false or null. Each working method closes the SQLiteDatabase it is handed.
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

public class BlogsMediaDAO implements DataBaseConnector {

	private static BlogsMediaDAO blogsMediaDAO = null;
	/**
	 * Scratch holder for the entry being built in getRecordsByID; it sits on the shared instance
	 * and is cleared around each row.
	 */
	private MediaDTO blogsMediaDTO = null;

	private BlogsMediaDAO() {
	}

	public static BlogsMediaDAO getInstance() {
		if (blogsMediaDAO == null) {
			blogsMediaDAO = new BlogsMediaDAO();
		}
		return blogsMediaDAO;
	}

	/**
	 * Inserts each MediaDTO in order and always closes dbObject. Id, image and video all go
	 * through bindString, which throws on null. Such an exception stops the batch, is logged and
	 * makes the result false.
	 */
	@Override
	public boolean insert(final ArrayList blogMediaList,
			final SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			try {
				final Iterator<MediaDTO> iterator = blogMediaList.iterator();
				while (iterator.hasNext()) {
					final MediaDTO blogsMediaDTO = iterator.next();
					final SQLiteStatement dbStatement = dbObject
							.compileStatement("INSERT INTO blogs_media_table (blog_id, image, video) VALUES (?, ?, ?)");
					dbStatement.bindString(1, blogsMediaDTO.getId());
					dbStatement.bindString(2, blogsMediaDTO.getImage());
					dbStatement.bindString(3, blogsMediaDTO.getVideo());
					final long newBlogMediaTable = dbStatement.executeInsert();
					// A -1 from executeInsert stops the loop, leaving earlier entries of the batch
					// in the table.
					if (newBlogMediaTable < 0) {
						result = false;
						break;
					}
				}
			} catch (Exception e) {
				Logger.getLogger(BlogsMediaDAO.class.getName()).log(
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
			final String blogID) {
		Cursor cursor = null;
		blogsMediaDTO = null;
		final ArrayList<MediaDTO> blogsMediaList = new ArrayList<MediaDTO>();
		try {
			// The blog id is passed as a bound argument rather than joined into the SQL, so quotes
			// in it need no escaping.
			cursor = dbObject.rawQuery(
					"SELECT * FROM blogs_media_table where blog_id = ?",
					new String[] { blogID });
			// Positions 0 to 2 map to blog_id, image and video, so the table must keep that column
			// order; no match gives an empty list, and an exception returns whatever rows were
			// read first.
			if (cursor.moveToFirst()) {
				do {
					blogsMediaDTO = new MediaDTO();
					blogsMediaDTO.setId(cursor.getString(0));
					blogsMediaDTO.setImage(cursor.getString(1));
					blogsMediaDTO.setVideo(cursor.getString(2));
					blogsMediaList.add(blogsMediaDTO);
					blogsMediaDTO = null;
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.getLogger(BlogsMediaDAO.class.getName()).log(Level.SEVERE,
					null, e);
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			dbObject.close();
		}
		return blogsMediaList;
	}

	@Override
	public ArrayList<String> getNewsTypes(final SQLiteDatabase dbObject) {
		return null;
	}

	@Override
	public ArrayList<Object> getRecordsByType(final SQLiteDatabase dbObject,
			final String type) {
		return null;
	}

	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {
		try {
			// Deletes every entry for every blog; errors are only logged and the method gives the
			// caller no result.
			SQLiteStatement dbStatement = dbObject
					.compileStatement("DELETE FROM blogs_media_table");
			dbStatement.execute();
		} catch (Exception e) {
			Logger.getLogger(BlogsMediaDAO.class.getName())
					.log(Level.SEVERE, null, e);
		} finally {
			dbObject.close();
		}
	}
}
