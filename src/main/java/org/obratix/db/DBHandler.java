package org.obratix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Singleton SQLiteOpenHelper for rm_db.db. A fresh install creates all twelve tables; an upgrade
 * from version 1 adds only the two custom tables.
 */
public class DBHandler extends SQLiteOpenHelper {

	// Tables of the DB

	// ***** News Table Start ******** //
	public static final String NEWS_TABLE = "news_table";

	/**
	 * news_id is the primary key, so inserting an id that already exists fails. Clearing the table
	 * first avoids this when reloading.
	 */
	private final String NEWS_TABLE_CREATE_QUERY = "CREATE TABLE " + NEWS_TABLE + " ( news_id text PRIMARY KEY NOT NULL," + "news_type text,title text," + "description text,pub_name text,'date' text,source_link text,thumbnail text,author text);";

	// Start :: Table Columns
	// ================================
	//
	//
	// news_id
	// news_type
	// title
	// description
	// pub_name
	// date
	// source_link
	// thumbnail
	// author
	//
	//
	// ================================
	// End :: Table Columns
	// ***** News Table End ******** //


	// ***** News Media Table Start ******** //
	public static final String NEWS_MEDIA_TABLE = "news_media_table";

	private final String NEWS_MEDIA_TABLE_CREATE_QUERY = "CREATE TABLE " + NEWS_MEDIA_TABLE + " (news_id text," + "images text," + "videos text," + "FOREIGN KEY (" + "news_id)" + "REFERENCES " + NEWS_TABLE + "(news_id)ON DELETE NO ACTION ON UPDATE NO ACTION);";

	// Start :: Table Columns
	// ================================
	//
	//
	// news_id
	// images
	// videos
	//
	// ================================
	// End :: Table Columns
	// ***** News Media Table End ******** //


	// ***** Blogs Table Start ******** //
	public static final String BLOGS_TABLE = "blogs_table";

	private final String BLOGS_TABLE_CREATE_QUERY = "CREATE TABLE " + BLOGS_TABLE + " (blog_id text PRIMARY KEY NOT NULL,title text,date text,description text,link text,author text,posted_date text,thumbnail text);";

	// Start :: Table Columns
	// ================================
	//
	//
	// blog_id
	// title
	// date
	// description
	// link
	// author
	// posted_date
	// thumbnail
	//
	// ================================
	// End :: Table Columns
	// ***** Blogs Table End ******** //


	// ***** Blogs Media Table Start ******** //
	public static final String BLOGS_MEDIA_TABLE = "blogs_media_table";

	private final String BLOGS_MEDIA_TABLE_CREATE_QUERY = "CREATE TABLE " + BLOGS_MEDIA_TABLE + " (blog_id text,image text,video text,FOREIGN KEY (blog_id)REFERENCES " + BLOGS_TABLE + "(blog_id)ON DELETE NO ACTION ON UPDATE NO ACTION);";

	// Start :: Table Columns
	// ================================
	//
	//
	// blog_id
	// image
	// video
	//
	// ================================
	// End :: Table Columns
	// ***** Blogs Media Table End ******** //


	// ***** Conventions Table Start ******** //
	public static final String CONVENTIONS_TABLE = "conventions_table";

	/**
	 * A declared type of boolean gets NUMERIC affinity in SQLite. Values are stored as numbers,
	 * not as a separate boolean type.
	 */
	private final String CONVENTIONS_TABLE_CREATE_QUERY = "CREATE TABLE " + CONVENTIONS_TABLE + " (convention_id text PRIMARY KEY NOT NULL,title text,start_date text,start_time text,end_date text,end_time text,description text,location text,cost text,"
	+ "is_paid boolean,ballots text,notes text,thumbnail text);";
	
	// Start :: Table Columns
	// ================================
	//
	//
	// convention_id
	// title
	// start_date
	// start_time
	// end_date
	// end_time
	// description
	// location
	// cost
	// is_paid
	// ballots
	// notes
	// thumbnail
	//
	// ================================
	// End :: Table Columns
	// ***** Conventions Table End ******** //
	
	
	// ***** Conventions Media Table Start ******** //
	public static final String CONVENTIONS_MEDIA_TABLE = "conventions_media_table";

	private final String CONVENTIONS_MEDIA_TABLE_CREATE_QUERY = "CREATE TABLE " + CONVENTIONS_MEDIA_TABLE + " (convention_id text,image text,video text,FOREIGN KEY (convention_id)REFERENCES "
	+ CONVENTIONS_TABLE + "(convention_id)ON DELETE NO ACTION ON UPDATE NO ACTION);";
	
	// Start :: Table Columns
	// ================================
	//
	//
	// convention_id
	// image
	// video
	//
	// ================================
	// End :: Table Columns
	// ***** Conventions Media Table End ******** //
	
	
	// ***** Categories Table Start ******** //
	public static final String CATEGORIES_TABLE = "categories_table";

	/**
	 * An integer primary key is an alias for SQLite's rowid.
	 */
	private final String CATEGORIES_TABLE_CREATE_QUERY = "CREATE TABLE " + CATEGORIES_TABLE + " (category_id integer PRIMARY KEY NOT NULL," + "category_name text,key_name text,navigation boolean);";

	// Start :: Table Columns
	// ================================
	//
	//
	// category_id
	// category_name
	// key_name
	// navigation
	//
	// ================================
	// End :: Table Columns
	// ***** Categories Table End ******** //


	// ***** Events Table Start ******** //
	public static final String EVENTS_TABLE = "events_table";

	private final String EVENTS_TABLE_CREATE_QUERY = "CREATE TABLE " + EVENTS_TABLE + " (event_id text PRIMARY KEY NOT NULL," + "title text,start_date text,start_time text,"
			+ "end_date text,end_time text,description text,location text,cost text,city text,state text,zip_code text,notes text," + "is_paid boolean,add_to_calender boolean,"
			+ "is_breaking_news text,thumbnail text);";

	// Start :: Table Columns
	// ================================
	//
	//
	// event_id
	// title
	// start_date
	// start_time
	// end_date
	// end_time
	// description
	// location
	// cost
	// city
	// state
	// zip_code
	// notes
	// is_paid
	// add_to_calender
	// is_breaking_news
	// thumbnail
	//
	// ================================
	// End :: Table Columns
	// ***** Events Table End ******** //


	// ***** Event Media Table Start ******** //
	public static final String EVENTS_MEDIA_TABLE = "events_media_table";

	private final String EVENTS_MEDIA_TABLE_CREATE_QUERY = "CREATE TABLE " + EVENTS_MEDIA_TABLE + " (event_id text," + "image text," + "video text," + "FOREIGN KEY (" + "event_id)"
			+ "REFERENCES " + EVENTS_TABLE + "(event_id)ON DELETE NO ACTION ON UPDATE NO ACTION);";

	// Start :: Table Columns
	// ================================
	//
	//
	// event_id
	// image
	// video
	//
	// ================================
	// End :: Table Columns
	// ***** Events Media Table End ******** //


	// ***** User Table Start ******** //
	public static final String USER_TABLE = "user_table";

	/**
	 * There is no key, so each insert adds another row. UserDAO binds these 13 columns by position
	 * in this order.
	 */
	private final String USER_TABLE_CREATE_QUERY = "CREATE TABLE " + USER_TABLE + " (first_name text,last_name text,gender text,year_of_birth text,zip_code text,org_id text,"
			+ "auth_id text,groups text,app_id text,device_id text,status boolean,app_version text,app_platform text" + ");";

	// Start :: Table Columns
	// ================================
	//
	//
	// first_name
	// last_name
	// gender
	// year_of_birth
	// zip_code
	// org_id
	// auth_id
	// groups
	// app_id
	// device_id
	// status
	// app_version
	// app_platform
	//
	// ================================
	// End :: Table Columns
	// ***** User Table End ******** //



	// ***** Custom Table Start ******** //
	public static final String CUSTOM_TABLE = "custom_table";

	private final String CUSTOM_TABLE_CREATE_QUERY = "CREATE TABLE " + CUSTOM_TABLE + " (id text PRIMARY KEY NOT NULL,title text,description text,categoryID text,headerTitle text,thumbnail text" + ");";

	// Start :: Table Columns
	// ================================
	//
	//
	// id
	// title
	// description
	// categoryID
	// headerTitle
	// thumbnail
	//
	// ================================
	// End :: Table Columns
	// ***** Custom Table End ******** //


	// ***** Custom Media Table Start ******** //
	public static final String CUSTOM_MEDIA_TABLE = "custom_media_table";

	private final String CUSTOM_MEDIA_TABLE_CREATE_QUERY = "CREATE TABLE " + CUSTOM_MEDIA_TABLE + "  (id text,image text,video text,categoryID text,FOREIGN KEY (id)REFERENCES " + CUSTOM_TABLE + "(id)ON DELETE NO ACTION ON UPDATE NO ACTION);";

	// Start :: Table Columns
	// ================================
	//
	//
	// id
	// image
	// video
	// categoryID
	//
	// ================================
	// End :: Table Columns
	// ***** Custom Media Table End ******** //


	private static final String DATABASE_NAME = "rm_db.db";

	/**
	 * Raise this whenever the schema changes. onUpgrade must then bring every older version up to
	 * the new one.
	 */
	private static final int DATABASE_VERSION = 2;

	private static DBHandler dbHandler;
	
	private DBHandler(Context ctx, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(ctx, name, factory, version);
	}

	/**
	 * The context from the first call stays in the helper for its lifetime. That first call also
	 * registers the helper with DataBaseContext.
	 */
	public static DBHandler getInstance(Context ctx) {
		if (dbHandler == null) {
			dbHandler = new DBHandler(ctx, DATABASE_NAME, null, DATABASE_VERSION);
			DataBaseContext.setDbHandler(dbHandler);
		}

		return dbHandler;
	}

	/**
	 * Only 1 selects a writable database. Any other value gives a readable one.
	 */
	public SQLiteDatabase getDBObject(int isWritable) {
		if (isWritable == 1) {
			return getWritableDatabase();
		}

		return getReadableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Each media table is created after the table it references.
		db.execSQL(CATEGORIES_TABLE_CREATE_QUERY);
		db.execSQL(EVENTS_TABLE_CREATE_QUERY);
		db.execSQL(NEWS_TABLE_CREATE_QUERY);
		db.execSQL(USER_TABLE_CREATE_QUERY);
		db.execSQL(NEWS_MEDIA_TABLE_CREATE_QUERY);
		db.execSQL(EVENTS_MEDIA_TABLE_CREATE_QUERY);
		db.execSQL(BLOGS_TABLE_CREATE_QUERY);
		db.execSQL(BLOGS_MEDIA_TABLE_CREATE_QUERY);
		db.execSQL(CONVENTIONS_TABLE_CREATE_QUERY);
		db.execSQL(CONVENTIONS_MEDIA_TABLE_CREATE_QUERY);
		db.execSQL(CUSTOM_TABLE_CREATE_QUERY);
		db.execSQL(CUSTOM_MEDIA_TABLE_CREATE_QUERY);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Case 1 falls through to default. A later version's step added as another case after it
		// would also run for version-1 databases.
		switch (oldVersion) {
		case 1:
			// CREATE TABLE has no IF NOT EXISTS, so these fail if the custom tables already exist.
			// Existing tables and their data are left as they are.
			db.execSQL(CUSTOM_TABLE_CREATE_QUERY);
			db.execSQL(CUSTOM_MEDIA_TABLE_CREATE_QUERY);
		default:
			break;			
		}
	}
}
