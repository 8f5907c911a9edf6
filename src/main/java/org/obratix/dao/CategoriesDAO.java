/*
 * Writes category rows into categories_table through one lazily created shared instance; insert is
 * its only working method, the other interface methods return false or null and deleteRecords does
 * nothing. insert closes the SQLiteDatabase it is given in every case.
 */
package org.obratix.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.CategoriesData;
import org.obratix.dto.UsersDTO;

public class CategoriesDAO implements DataBaseConnector {

	private static CategoriesDAO categoriesDAO = null;

	private CategoriesDAO() {
	}

	public static CategoriesDAO getInstance() {
		if (categoriesDAO == null) {
			categoriesDAO = new CategoriesDAO();
		}
		return categoriesDAO;
	}

	@Override
	public boolean insert(final ArrayList categoriesList,
			final SQLiteDatabase dbObject) {
		boolean result = true;
		try {
			try {
				final Iterator<CategoriesData> iterator = categoriesList.iterator();
				// Every category of the list is inserted
				if (!iterator.hasNext()) {
					// An empty list returns false at once, though the finally block still closes
					// the database.
					return false;
				}
				do {
					final CategoriesData categoriesDTO = iterator
							.next();
					final SQLiteStatement dbStatement = dbObject
							.compileStatement("INSERT INTO categories_table (category_id, category_name, key_name, navigation) VALUES (?, ?, ?, ?)");
					// The id and the navigation flag go in as integers, the flag stored as 1 for
					// true and 0 for false.
					dbStatement.bindLong(1, categoriesDTO.getCategoryId());
					dbStatement.bindString(2, categoriesDTO.getCategoryName());
					dbStatement.bindString(3, categoriesDTO.getKeyName());
					dbStatement.bindLong(4, categoriesDTO.getNavigationStatus() ? 1 : 0);
					final long newCategoriesTable = dbStatement.executeInsert();
					// A row id of 0 or -1 marks the result false, but unlike the other DAOs here
					// the loop goes on to insert the rest; an exception instead returns false at
					// once.
					if (newCategoriesTable <= 0) {
						result = false;
					}
				} while (iterator.hasNext());
			} catch (Exception e) {
				Logger.getLogger(CategoriesDAO.class.getName()).log(Level.SEVERE,
						null, e);
				return false;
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
	public ArrayList<Object> getRecords(SQLiteDatabase dbObject) {
		return null;
	}

	@Override
	public ArrayList<Object> getRecordsByID(SQLiteDatabase dbObject,
			String id) {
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
	public void deleteRecords(final SQLiteDatabase dbObject) {
	}
}
