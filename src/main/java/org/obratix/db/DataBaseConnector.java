/*
 * Common contract for the DAO singletons: user insert, list insert, delete, and lookups of all
 * records or by id, type or news type. NewsDAO, NewsMediaDAO and UserDAO return false or null for
 * operations they do not support.
 */
package org.obratix.db;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import org.obratix.dto.UsersDTO;

public interface DataBaseConnector {

	boolean insert(UsersDTO usersDTO, SQLiteDatabase dbObject);

	boolean insert(ArrayList<Object> list, SQLiteDatabase dbObject);

	void deleteRecords(SQLiteDatabase dbObject);

	ArrayList<Object> getRecords(SQLiteDatabase dbObject);

	ArrayList<Object> getRecordsByID(SQLiteDatabase dbObject, String id);

	ArrayList<String> getNewsTypes(SQLiteDatabase dbObject);
	
	ArrayList<Object> getRecordsByType(SQLiteDatabase dbObject, String type);

}
