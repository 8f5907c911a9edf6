/*
 * Writes one user record into user_table through one shared instance of DataBaseConnector. Every
 * other contract method does nothing or returns false or null. insert binds each UsersDTO field by
 * position into a 13-column insert, runs it, and closes the given database afterwards in every
 * case.
 */
package org.obratix.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.obratix.db.DataBaseConnector;
import org.obratix.dto.UsersDTO;

public class UserDAO implements DataBaseConnector {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static UserDAO userDAO;

	private UserDAO() {
		// do nothing
	}

	public static UserDAO getInstance() {

		if (null == userDAO) {
			userDAO = new UserDAO();
		}

		return userDAO;
	}

	@Override
	public boolean insert(ArrayList<Object> list, SQLiteDatabase dbObject) {
		return false;
	}

	@Override
	public boolean insert(UsersDTO usersDTO, SQLiteDatabase dbObject) {

		boolean status = true;

		try {

			// Bind indexes 1 to 13 follow this column list, so adding or moving a column here
			// means renumbering every bind below.
			SQLiteStatement sqLiteStatement = dbObject.compileStatement("INSERT INTO user_table (first_name, last_name, "
					+ "gender, year_of_birth, zip_code, org_id, auth_id, groups, app_id, device_id, status, app_version,"
					+ " app_platform) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

			// bindString rejects null, so a null in any bound field throws. The catch logs it and
			// returns false, and the finally block still closes the database.
			sqLiteStatement.bindString(1, usersDTO.getFirstName());
			sqLiteStatement.bindString(2, usersDTO.getLastName());
			sqLiteStatement.bindString(3, usersDTO.getGender());
			sqLiteStatement.bindString(4, usersDTO.getYearOfBirth());
			sqLiteStatement.bindString(5, usersDTO.getZipCode());
			sqLiteStatement.bindString(6, usersDTO.getOrgId());
			sqLiteStatement.bindString(7, usersDTO.getAuthId());
			sqLiteStatement.bindString(8, usersDTO.getGroups());
			sqLiteStatement.bindString(9, usersDTO.getAppId());
			sqLiteStatement.bindString(10, usersDTO.getDeviceId());
			// status (11) is left unbound
			sqLiteStatement.bindString(12, usersDTO.getAppVersion());
			sqLiteStatement.bindString(13, usersDTO.getAppPlatform());

			long rowInserted = sqLiteStatement.executeInsert();

			// A row id of 0 counts as a failure here, as well as -1.
			if (rowInserted <= 0) {
				status = false;
			}

		} catch (Exception ex) {
			Logger.getLogger(UserDAO.class.getName()).log(Level.SEVERE, null, ex);

			return false;
		} finally {
			dbObject.close();
		}

		return status;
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
		return null;
	}

	@Override
	public ArrayList<Object> getRecordsByType(SQLiteDatabase dbObject, String type) {
		return null;
	}

	@Override
	public void deleteRecords(SQLiteDatabase dbObject) {

	}

}
