/*
 * Static access point to the DBHandler that DBHandler.getInstance registers here.
 */
package org.obratix.db;

import android.database.sqlite.SQLiteDatabase;

public class DataBaseContext {

	private static DBHandler dbHandler;

	public DataBaseContext() {
		// do nothing
	}

	public static void setDbHandler(DBHandler dbHandler) {
		DataBaseContext.dbHandler = dbHandler;
	}

	/**
	 * A value of 1 gives a writable database and any other value a readable one. Calling this
	 * before DBHandler.getInstance throws NullPointerException.
	 */
	public static SQLiteDatabase getDBObject(int isWritable) {

		return dbHandler.getDBObject(isWritable);
	}
}
