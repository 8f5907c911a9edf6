/*
 * Looks up one of twelve DAO singletons by a text key and returns it as a DataBaseConnector.
 * Callers first get the shared factory through getInstance, then call getDAOObject with a key such
 * as "NEWS MEDIA". A null key or one that matches none of the keys gives null, so callers must
 * check the result.
 */
package org.obratix.db;

import org.obratix.dao.BlogsDAO;
import org.obratix.dao.BlogsMediaDAO;
import org.obratix.dao.CategoriesDAO;
import org.obratix.dao.ConventionDAO;
import org.obratix.dao.ConventionsMediaDAO;
import org.obratix.dao.CustomDAO;
import org.obratix.dao.CustomMediaDAO;
import org.obratix.dao.EventsDAO;
import org.obratix.dao.EventsMediaDAO;
import org.obratix.dao.NewsDAO;
import org.obratix.dao.NewsMediaDAO;
import org.obratix.dao.UserDAO;

/**
 * The Class DataBaseFactory.
 */
public class DataBaseFactory {
	
	/** The instance reference. */
	private static DataBaseFactory dbFactory;
	/**
	 * Gets the single instance of DataBaseFactory.
	 *
	 * @return single instance of DataBaseFactory
	 */
	public static DataBaseFactory getInstance() {
		
		// The factory is created on the first call, and every later call returns that same object.
		if(dbFactory == null)
			dbFactory = new DataBaseFactory();
		return dbFactory;
	}
	/**
	 * Instantiates a new data base factory.
	 */
	private DataBaseFactory(){}
	
	/**
	 * Gets the DAO object. 
	 *
	 * @param daoType String that represents DAO class to return.
	 * @return returned DAO object.
	 */
	public DataBaseConnector getDAOObject(String daoType)
	{
		// Stays null when daoType is null or matches no key, and that null is returned as is.
		DataBaseConnector connector=null;
		if (daoType!=null) {
			// Matching ignores case but not spacing, so "news media" works while "NEWS  MEDIA"
			// with two spaces or a trailing space returns null.
			if(daoType.equalsIgnoreCase("CATEGORIES"))
				connector=CategoriesDAO.getInstance();
			else if(daoType.equalsIgnoreCase("EVENTS"))
				connector=EventsDAO.getInstance();
			else if(daoType.equalsIgnoreCase("EVENTS MEDIA"))
				connector=EventsMediaDAO.getInstance();
			else if(daoType.equalsIgnoreCase("NEWS"))
				connector=NewsDAO.getInstance();
			else if(daoType.equalsIgnoreCase("NEWS MEDIA"))
				connector=NewsMediaDAO.getInstance();
			else if(daoType.equalsIgnoreCase("USER"))
				connector=UserDAO.getInstance();
			else if(daoType.equalsIgnoreCase("BLOG"))
				connector=BlogsDAO.getInstance();
			else if(daoType.equalsIgnoreCase("BLOG MEDIA"))
				connector=BlogsMediaDAO.getInstance();
			else if(daoType.equalsIgnoreCase("CONVENTIONS"))
				connector=ConventionDAO.getInstance();
			else if(daoType.equalsIgnoreCase("CONVENTIONS MEDIA"))
				connector=ConventionsMediaDAO.getInstance();
			else if(daoType.equalsIgnoreCase("CUSTOM MODULE"))
				connector=CustomDAO.getInstance();
			else if(daoType.equalsIgnoreCase("CUSTOM MEDIA"))
				connector=CustomMediaDAO.getInstance();
		}
		return connector;
	}
}
