/*
 * Tests local SQLite storage through DataBaseFactory, which returns a DAO singleton for each name.
 * DataBaseContext.getDBObject gives a writable database for 1 and a readable one for 0. Before and
 * after every test, the static DBHandler singleton is closed and cleared by reflection. Each test
 * therefore starts with a new helper on Robolectric's new data directory. Read-backs are compared
 * with arrays in insert bind order, after sorting.
 */
package org.obratix.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obratix.dao.BlogsMediaDAO;
import org.obratix.dao.CustomDAO;
import org.obratix.dao.CustomMediaDAO;
import org.obratix.dao.EventsMediaDAO;
import org.obratix.dao.NewsDAO;
import org.obratix.dto.BlogsDTO;
import org.obratix.dto.CategoriesData;
import org.obratix.dto.ConventionDTO;
import org.obratix.dto.EventsDTO;
import org.obratix.dto.GeneralDTO;
import org.obratix.dto.MediaDTO;
import org.obratix.dto.NewsData;
import org.obratix.dto.UsersDTO;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Local storage: DBHandler (rm_db.db), DataBaseFactory and the DAOs, each reached by its
 * factory name with a fresh handle per call, as the app does.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

	/**
	 * The schema expected at version 2: the ten version 1 tables plus custom_table and
	 * custom_media_table.
	 */
	private static final Set<String> TWELVE_TABLES = new HashSet<>(Arrays.asList("news_table", "news_media_table",
			"events_table", "events_media_table", "blogs_table", "blogs_media_table", "conventions_table",
			"conventions_media_table", "categories_table", "user_table", "custom_table", "custom_media_table"));

	private Context context;

	@Before
	public void openHandler() throws Exception {
		resetHandler();
		context = RuntimeEnvironment.getApplication();
		// The helper is created up front, bound to this test's application context.
		DBHandler.getInstance(context);
	}

	@After
	public void closeHandler() throws Exception {
		resetHandler();
	}

	// The helper is a static singleton that outlives Robolectric's per-test data directory.
	private static void resetHandler() throws Exception {
		// The name dbHandler must match DBHandler's static field; a rename makes this throw
		// NoSuchFieldException in every test.
		Field field = DBHandler.class.getDeclaredField("dbHandler");
		field.setAccessible(true);
		DBHandler old = (DBHandler) field.get(null);
		if (old != null) {
			// Closing before clearing releases the old connection, so the next getInstance starts
			// a new helper.
			old.close();
		}
		field.set(null, null);
	}

	private static DataBaseConnector dao(String name) {
		return DataBaseFactory.getInstance().getDAOObject(name);
	}

	private static SQLiteDatabase writable() {
		return DataBaseContext.getDBObject(1);
	}

	private static SQLiteDatabase readable() {
		return DataBaseContext.getDBObject(0);
	}

	/** Every row of the query, each column read as a string. */
	private static List<List<String>> rows(String sql) {
		SQLiteDatabase db = readable();
		// Try-with-resources closes the cursor, and the finally also closes the database, because
		// each readable() call returns its own handle.
		try (Cursor cursor = db.rawQuery(sql, null)) {
			List<List<String>> rows = new ArrayList<>();
			while (cursor.moveToNext()) {
				List<String> row = new ArrayList<>();
				for (int i = 0; i < cursor.getColumnCount(); i++) {
					row.add(cursor.getString(i));
				}
				rows.add(row);
			}
			return rows;
		} finally {
			db.close();
		}
	}

	private static int count(String table) {
		// COUNT(*) yields one row with one column, which is read as a string and parsed.
		return Integer.parseInt(rows("SELECT COUNT(*) FROM " + table).get(0).get(0));
	}

	private static Set<String> tables() {
		Set<String> names = new HashSet<>();
		// SQLite's internal tables and the android_metadata table are excluded, so only app tables
		// remain.
		for (List<String> row : rows("SELECT name FROM sqlite_master WHERE type = 'table'"
				+ " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")) {
			names.add(row.get(0));
		}
		return names;
	}

	@SafeVarargs
	private static <T> ArrayList<Object> listOf(T... items) {
		// Builds the ArrayList of Object that the DAO insert methods are given.
		return new ArrayList<Object>(Arrays.asList(items));
	}

	/** SELECT without ORDER BY fixes no order, so read-back lists are sorted before comparing. */
	@SuppressWarnings("unchecked")
	private static <T> List<T> sorted(List<?> list, Function<T, String> key) {
		// Sorting a copy leaves the DAO's list untouched. The unchecked cast trusts the caller to
		// name the element type.
		List<T> copy = new ArrayList<>((List<T>) list);
		copy.sort(Comparator.comparing(key));
		return copy;
	}

	// Field arrays below follow each insert's bind order.

	private static NewsData news(String... v) {
		// v needs at least nine values, in the order fields() returns them, so fields(news(a))
		// equals a.
		NewsData n = new NewsData();
		n.setNewsId(v[0]);
		n.setNewsType(v[1]);
		n.setNewsTitle(v[2]);
		n.setNewsDescription(v[3]);
		n.setPubName(v[4]);
		n.setDate(v[5]);
		n.setSourceLink(v[6]);
		n.setThumbnail(v[7]);
		n.setAuthor(v[8]);
		return n;
	}

	private static String[] fields(NewsData n) {
		return new String[] { n.getNewsId(), n.getNewsType(), n.getNewsTitle(), n.getNewsDescription(), n.getPubName(),
				n.getDate(), n.getSourceLink(), n.getThumbnail(), n.getAuthor() };
	}

	private static MediaDTO media(String id, String image, String video) {
		MediaDTO m = new MediaDTO();
		m.setId(id);
		m.setImage(image);
		m.setVideo(video);
		return m;
	}

	private static String[] fields(MediaDTO m) {
		// Category comes last; it reads null for every media table except custom media.
		return new String[] { m.getId(), m.getImage(), m.getVideo(), m.getCategoryID() };
	}

	private static EventsDTO event(String... v) {
		EventsDTO e = new EventsDTO();
		// Seventeen values are read; index 16 is the thumbnail, which tests set to null.
		e.setEventId(v[0]);
		e.setEventsTitle(v[1]);
		e.setStartDate(v[2]);
		e.setStartTime(v[3]);
		e.setEndDate(v[4]);
		e.setEndTime(v[5]);
		e.setEventsDescription(v[6]);
		e.setLocation(v[7]);
		e.setPrice(v[8]);
		e.setCity(v[9]);
		e.setState(v[10]);
		e.setZipCode(v[11]);
		e.setNotes(v[12]);
		e.setIsPaid(v[13]);
		e.setAddToCalendar(v[14]);
		e.setIsBreakingNews(v[15]);
		e.setThumbnail(v[16]);
		return e;
	}

	private static String[] fields(EventsDTO e) {
		return new String[] { e.getEventId(), e.getEventsTitle(), e.getStartDate(), e.getStartTime(), e.getEndDate(),
				e.getEndTime(), e.getEventsDescription(), e.getLocation(), e.getPrice(), e.getCity(), e.getState(),
				e.getZipCode(), e.getNotes(), e.getIsPaid(), e.getAddToCalendar(), e.getIsBreakingNews(),
				e.getThumbnail() };
	}

	private static BlogsDTO blog(String... v) {
		BlogsDTO b = new BlogsDTO();
		b.setBlogId(v[0]);
		b.setBlogTitle(v[1]);
		b.setBlogDate(v[2]);
		b.setBlogDescription(v[3]);
		b.setBlogLink(v[4]);
		b.setBlogAuthor(v[5]);
		b.setBlogPostedDate(v[6]);
		b.setThumbnail(v[7]);
		return b;
	}

	private static String[] fields(BlogsDTO b) {
		return new String[] { b.getBlogId(), b.getBlogTitle(), b.getBlogDate(), b.getBlogDescription(), b.getBlogLink(),
				b.getBlogAuthor(), b.getBlogPostedDate(), b.getThumbnail() };
	}

	private static ConventionDTO convention(String... v) {
		// Thirteen values are read; index 11 is notes and index 12 the thumbnail.
		ConventionDTO c = new ConventionDTO();
		c.setConventionId(v[0]);
		c.setConventionTitle(v[1]);
		c.setConventionStartDate(v[2]);
		c.setConventionStartTime(v[3]);
		c.setConventionEndDate(v[4]);
		c.setConventionEndTime(v[5]);
		c.setConventionDescription(v[6]);
		c.setConventionLocation(v[7]);
		c.setConventionPrice(v[8]);
		c.setIsPaid(v[9]);
		c.setConventionBallots(v[10]);
		c.setNotes(v[11]);
		c.setThumbnail(v[12]);
		return c;
	}

	private static String[] fields(ConventionDTO c) {
		return new String[] { c.getConventionId(), c.getConventionTitle(), c.getConventionStartDate(),
				c.getConventionStartTime(), c.getConventionEndDate(), c.getConventionEndTime(),
				c.getConventionDescription(), c.getConventionLocation(), c.getConventionPrice(), c.getIsPaid(),
				c.getConventionBallots(), c.getNotes(), c.getThumbnail() };
	}

	private static GeneralDTO custom(String... v) {
		GeneralDTO g = new GeneralDTO();
		g.setId(v[0]);
		g.setTitle(v[1]);
		g.setDescription(v[2]);
		// Index 3 is the category that custom items are read and deleted by.
		g.setCategoryID(v[3]);
		g.setHeaderTitle(v[4]);
		g.setThumbnail(v[5]);
		return g;
	}

	private static String[] fields(GeneralDTO g) {
		return new String[] { g.getId(), g.getTitle(), g.getDescription(), g.getCategoryID(), g.getHeaderTitle(),
				g.getThumbnail() };
	}

	private static CategoriesData category(int id, String name, String key) {
		// Navigation status is left at its default, which is stored as 0.
		CategoriesData c = new CategoriesData();
		c.setCategoryId(id);
		c.setCategoryName(name);
		c.setKeyName(key);
		return c;
	}

	// ---- The job: news saved, read by type, its types listed, deleted ----

	@Test
	public void newsIsSavedReadByTypeAndDeleted() {
		// Three items of two types; the world item is inserted between the local ones, so reading
		// by type cannot rely on row order.
		String[] local1 = { "n1", "Local", "Fair opens", "The fair opens today", "Daily", "2024-05-01", "http://s/1",
				"http://t/1.png", "Ann" };
		String[] local2 = { "n2", "Local", "Road works", "Main St closed", "Herald", "2024-05-02", "http://s/2",
				"http://t/2.png", "Bob" };
		String[] world = { "n3", "World", "Summit", "Leaders meet", "Wire", "2024-05-03", "http://s/3",
				"http://t/3.png", "Cy" };
		DataBaseConnector newsDAO = dao("NEWS");

		// insert returns true when every item went in.
		assertTrue(newsDAO.insert(listOf(news(local1), news(world), news(local2)), writable()));

		List<NewsData> local = sorted(newsDAO.getRecordsByType(readable(), "Local"), NewsData::getNewsId);
		assertEquals(2, local.size());
		assertArrayEquals(local1, fields(local.get(0)));
		assertArrayEquals(local2, fields(local.get(1)));
		// Compared as sets, so the order of the listed types is not checked.
		assertEquals(new HashSet<>(Arrays.asList("Local", "World")), new HashSet<>(newsDAO.getNewsTypes(readable())));

		// After deleteRecords both reads give empty lists rather than null.
		newsDAO.deleteRecords(writable());
		assertTrue(newsDAO.getRecordsByType(readable(), "Local").isEmpty());
		assertTrue(newsDAO.getNewsTypes(readable()).isEmpty());
	}

	// ---- Faults ----

	@Test
	public void factoryMatchesWholeNamesIgnoringCase() {
		DataBaseFactory factory = DataBaseFactory.getInstance();
		// Names match whole and ignore case, so the singular "blog media" and the spaced "custom
		// module" are accepted. A trailing space, an unregistered name such as POLLS, and null all
		// give null.
		assertSame(NewsDAO.getInstance(), factory.getDAOObject("news"));
		assertSame(EventsMediaDAO.getInstance(), factory.getDAOObject("Events Media"));
		assertSame(BlogsMediaDAO.getInstance(), factory.getDAOObject("blog media"));
		assertSame(CustomDAO.getInstance(), factory.getDAOObject("custom module"));
		assertNull(factory.getDAOObject("NEWS "));
		assertNull(factory.getDAOObject("POLLS"));
		assertNull(factory.getDAOObject(null));
	}

	@Test
	public void freshDatabaseHasTheTwelveTablesAtVersionTwo() {
		assertEquals(TWELVE_TABLES, tables());
		assertEquals("2", rows("PRAGMA user_version").get(0).get(0));
	}

	@Test
	public void upgradeFromVersionOneAddsTheCustomTablesAndKeepsData() throws Exception {
		// Version 1 had the ten other tables as they are now; their CREATE statements are read
		// from the helper.
		String[] oldTables = { "CATEGORIES", "EVENTS", "NEWS", "USER", "NEWS_MEDIA", "EVENTS_MEDIA", "BLOGS",
				"BLOGS_MEDIA", "CONVENTIONS", "CONVENTIONS_MEDIA" };
		// The version 1 file is written at the helper's path before any DAO opens it, so the first
		// tables() call finds version 1 and upgrades it.
		File file = context.getDatabasePath("rm_db.db");
		file.getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
		DBHandler handler = DBHandler.getInstance(context);
		for (String table : oldTables) {
			// Field names are built as NAME_TABLE_CREATE_QUERY, so renaming any of these helper
			// fields breaks this test.
			Field query = DBHandler.class.getDeclaredField(table + "_TABLE_CREATE_QUERY");
			query.setAccessible(true);
			old.execSQL((String) query.get(handler));
		}
		String[] kept = { "n9", "Local", "Old news", "Kept", "Daily", "2023-01-01", "http://s/9", "http://t/9.png",
				"Dee" };
		// Values are bound by position, so the nine values follow news_table's column order.
		old.execSQL("INSERT INTO news_table VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", kept);
		// The last column is the navigation flag, stored as 1.
		old.execSQL("INSERT INTO categories_table VALUES (4, 'Sport', 'sport', 1)");
		// Stamping version 1 makes the helper see an older database when it next opens this file.
		old.setVersion(1);
		old.close();

		assertEquals(TWELVE_TABLES, tables());
		assertEquals("2", rows("PRAGMA user_version").get(0).get(0));
		List<NewsData> news = sorted(dao("NEWS").getRecordsByType(readable(), "Local"), NewsData::getNewsId);
		assertEquals(1, news.size());
		assertArrayEquals(kept, fields(news.get(0)));
		// Rows in the old tables survive the upgrade unchanged.
		assertEquals(Arrays.asList(Arrays.asList("4", "Sport", "sport", "1")), rows("SELECT * FROM categories_table"));
	}

	@Test
	public void eachMediaTableRoundTripsByItsId() {
		String[][] namesAndTables = { { "NEWS MEDIA", "news_media_table" }, { "EVENTS MEDIA", "events_media_table" },
				{ "BLOG MEDIA", "blogs_media_table" }, { "CONVENTIONS MEDIA", "conventions_media_table" } };
		for (String[] nameAndTable : namesAndTables) {
			String name = nameAndTable[0];
			DataBaseConnector mediaDAO = dao(name);
			// Id 7 has two rows, an image and a video, and id 8 has one. getRecordsByID must
			// therefore filter by id and return both rows for 7.
			assertTrue(name, mediaDAO.insert(listOf(media("7", "http://i/7a.png", ""), media("8", "http://i/8.png", ""),
					media("7", "", "http://v/7b.mp4")), writable()));
			assertEquals(name, 3, count(nameAndTable[1]));

			// Sorting by image puts the empty string first, so the video row comes before the
			// image row.
			List<MediaDTO> read = sorted(mediaDAO.getRecordsByID(readable(), "7"), MediaDTO::getImage);
			assertEquals(name, 2, read.size());
			assertArrayEquals(name, new String[] { "7", "", "http://v/7b.mp4", null }, fields(read.get(0)));
			assertArrayEquals(name, new String[] { "7", "http://i/7a.png", "", null }, fields(read.get(1)));

			mediaDAO.deleteRecords(writable());
			assertEquals(name, 0, count(nameAndTable[1]));
		}
	}

	@Test
	public void eventsBlogsAndConventionsRoundTripWithEveryField() {
		// A null thumbnail is stored as an empty string.
		String[] ev1 = { "e1", "Gala", "2024-05-01", "18:00", "2024-05-02", "23:00", "Annual gala", "Town hall", "25",
				"Springfield", "IL", "62701", "Bring ID", "true", "false", "no", "http://t/e1.png" };
		// A clone keeps ev1 intact while ev2 changes its id and thumbnail.
		String[] ev2 = ev1.clone();
		ev2[0] = "e2";
		ev2[16] = null;
		DataBaseConnector events = dao("EVENTS");
		events.insert(listOf(event(ev1), event(ev2)), writable());
		List<EventsDTO> readEvents = sorted(events.getRecords(readable()), EventsDTO::getEventId);
		assertEquals(2, readEvents.size());
		// All seventeen fields come back in bind order.
		assertArrayEquals(ev1, fields(readEvents.get(0)));
		ev2[16] = "";
		assertArrayEquals(ev2, fields(readEvents.get(1)));

		String[] bl1 = { "b1", "Hello", "2024-04-01", "First post", "http://b/1", "Eve", "2024-04-02",
				"http://t/b1.png" };
		String[] bl2 = { "b2", "Again", "2024-04-03", "Second post", "http://b/2", "Fay", "2024-04-04", null };
		DataBaseConnector blogs = dao("BLOG");
		blogs.insert(listOf(blog(bl1), blog(bl2)), writable());
		List<BlogsDTO> readBlogs = sorted(blogs.getRecords(readable()), BlogsDTO::getBlogId);
		assertEquals(2, readBlogs.size());
		assertArrayEquals(bl1, fields(readBlogs.get(0)));
		bl2[7] = "";
		assertArrayEquals(bl2, fields(readBlogs.get(1)));

		String[] co1 = { "c1", "Congress", "2024-06-01", "09:00", "2024-06-03", "17:00", "Yearly congress", "Arena",
				"40", "true", "Board vote", "Badge needed", "http://t/c1.png" };
		String[] co2 = co1.clone();
		co2[0] = "c2";
		co2[12] = null;
		DataBaseConnector conventions = dao("CONVENTIONS");
		assertTrue(conventions.insert(listOf(convention(co1), convention(co2)), writable()));
		List<ConventionDTO> readConventions = sorted(conventions.getRecords(readable()), ConventionDTO::getConventionId);
		assertEquals(2, readConventions.size());
		assertArrayEquals(co1, fields(readConventions.get(0)));
		co2[12] = "";
		assertArrayEquals(co2, fields(readConventions.get(1)));

		assertEquals(2, count("events_table"));
		assertEquals(2, count("blogs_table"));
		assertEquals(2, count("conventions_table"));
		// Each DAO empties only its own table.
		events.deleteRecords(writable());
		blogs.deleteRecords(writable());
		conventions.deleteRecords(writable());
		assertTrue(events.getRecords(readable()).isEmpty());
		assertTrue(blogs.getRecords(readable()).isEmpty());
		assertTrue(conventions.getRecords(readable()).isEmpty());
	}

	@Test
	public void categoriesInsertEveryCategoryOfTheList() {
		DataBaseConnector categories = dao("CATEGORIES");
		CategoriesData sport = category(5, "Sport", "sport");
		sport.setNavigationStatus(true);
		// Sport's navigation flag is set so that a stored 1 can be seen below.
		assertTrue(categories.insert(listOf(category(3, "Local", "local"), sport), writable()));
		// Row id 0 counts as a failure, but the categories after it are still inserted.
		assertFalse(categories.insert(listOf(category(0, "Top", "top"), category(9, "World", "world")), writable()));
		// navigation is stored as 1 or 0.
		assertEquals(Arrays.asList(Arrays.asList("0", "Top", "top", "0"), Arrays.asList("3", "Local", "local", "0"),
				Arrays.asList("5", "Sport", "sport", "1"),
				Arrays.asList("9", "World", "world", "0")), rows("SELECT * FROM categories_table ORDER BY category_id"));
		// An empty list inserts nothing and returns false.
		assertFalse(categories.insert(new ArrayList<Object>(), writable()));
	}

	@Test
	public void aRowThatCannotBeBoundMakesTheInsertFail() {
		// bindString refuses null, so each list below stops at its second item.
		String[] noTitle = { "n2", "Local", null, "d", "p", "2024-05-02", "http://s/2", null, "Bob" };
		assertFalse(dao("NEWS").insert(listOf(news("n1", "Local", "t", "d", "p", "2024-05-01", "http://s/1", null,
				"Ann"), news(noTitle)), writable()));
		String[] noNotes = { "c2", "T", "d1", "t1", "d2", "t2", "D", "L", "1", "true", "B", null, null };
		assertFalse(dao("CONVENTIONS").insert(listOf(convention("c1", "T", "d1", "t1", "d2", "t2", "D", "L", "1", "true",
				"B", "N", null), convention(noNotes)), writable()));
		assertFalse(dao("CUSTOM MODULE").insert(listOf(custom("x1", "T", "D", "A", "H", null),
				custom("x2", null, "D", "A", "H", null)), writable()));
		assertFalse(((CustomMediaDAO) dao("CUSTOM MEDIA")).insertByID(listOf(media("x1", "http://i/1.png", ""),
				media("x1", null, "")), writable(), "A"));
		assertFalse(dao("CONVENTIONS MEDIA").insert(listOf(media("c1", "http://i/1.png", ""), media("c1", null, "")),
				writable()));
		// The first item of each failed list stays stored: news and conventions media keep one row
		// each, so a failed insert is not rolled back.
		assertEquals(1, count("news_table"));
		assertEquals(1, count("conventions_media_table"));
	}

	@Test
	public void userInsertStoresOneRowInColumnOrder() {
		UsersDTO user = new UsersDTO();
		user.setFirstName("Ann");
		user.setLastName("Lee");
		user.setGender("Female");
		user.setYearOfBirth("1990");
		user.setZipCode("62701");
		user.setEmail("ann@example.org");

		// The user DAO takes a single UsersDTO rather than a list.
		assertTrue(dao("USER").insert(user, writable()));
		// The ids, version and platform are empty strings in UsersDTO; status is not bound.
		assertEquals(Arrays.asList(Arrays.asList("Ann", "Lee", "Female", "1990", "62701", "", "", "", "", "", null, "",
				"")), rows("SELECT * FROM user_table"));
	}

	@Test
	public void customItemsAreReadAndDeletedByCategory() {
		String[] a1 = { "x1", "Welcome", "Intro text", "A", "About", "http://t/x1.png" };
		String[] a2 = { "x2", "Team", "Who we are", "A", "About", null };
		String[] b1 = { "x3", "Rules", "House rules", "B", "Info", "http://t/x3.png" };
		CustomDAO customDAO = (CustomDAO) dao("CUSTOM MODULE");
		// Category A items are interleaved with a B item, so the reads must filter by category.
		assertTrue(customDAO.insert(listOf(custom(a1), custom(b1), custom(a2)), writable()));

		List<GeneralDTO> inA = sorted(customDAO.getRecordsByID(readable(), "A"), GeneralDTO::getId);
		assertEquals(2, inA.size());
		assertArrayEquals(a1, fields(inA.get(0)));
		a2[5] = "";
		assertArrayEquals(a2, fields(inA.get(1)));

		// Deleting by category removes only A's rows and leaves B's.
		customDAO.deleteRecordsByID(writable(), "A");
		assertTrue(customDAO.getRecordsByID(readable(), "A").isEmpty());
		List<GeneralDTO> inB = customDAO.getRecordsByID(readable(), "B");
		assertEquals(1, inB.size());
		assertArrayEquals(b1, fields(inB.get(0)));
	}

	@Test
	public void customMediaIsReadByIdAndByIdAndCategoryAndDeletedById() {
		CustomMediaDAO mediaDAO = (CustomMediaDAO) dao("CUSTOM MEDIA");
		MediaDTO image = media("x1", "http://i/x1.png", "");
		image.setCategoryID("ignored");
		// The category stored is the one passed to insertByID, not the DTO's.
		assertTrue(mediaDAO.insertByID(listOf(image, media("x2", "http://i/x2.png", "")), writable(), "A"));
		// The same id, x1, is now stored under two categories.
		assertTrue(mediaDAO.insertByID(listOf(media("x1", "", "http://v/x1.mp4")), writable(), "B"));

		// Sorting by category puts A before B.
		List<MediaDTO> byId = sorted(mediaDAO.getRecordsByID(readable(), "x1"), MediaDTO::getCategoryID);
		assertEquals(2, byId.size());
		assertArrayEquals(new String[] { "x1", "http://i/x1.png", "", "A" }, fields(byId.get(0)));
		assertArrayEquals(new String[] { "x1", "", "http://v/x1.mp4", "B" }, fields(byId.get(1)));

		// The two-argument lookup narrows by both id and category.
		List<MediaDTO> inB = mediaDAO.getRecordsByID(readable(), "x1", "B");
		assertEquals(1, inB.size());
		assertArrayEquals(new String[] { "x1", "", "http://v/x1.mp4", "B" }, fields(inB.get(0)));

		// Deleting by id removes x1 in every category and leaves x2 in category A.
		mediaDAO.deleteRecordsByID(writable(), "x1");
		assertTrue(mediaDAO.getRecordsByID(readable(), "x1").isEmpty());
		assertEquals(1, mediaDAO.getRecordsByID(readable(), "x2", "A").size());
	}
}
