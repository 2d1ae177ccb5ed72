/*
 * Wraps two ORMLite DAOs behind a lazily created singleton, one for contacts and one for
 * favorites, both keyed by String and both holding Contact rows. getInstance stores the caller's
 * Context in a static field on every call, and each operation then asks DatabaseHelper for its DAO
 * with that Context, so the handler works with whichever Context was passed last. Most methods
 * catch failures and report them only through their return value: false, null or an empty string.
 * deleteContact(Contact) and deleteAllItems instead let SQLException reach the caller.
 */
package com.brivilio.db;

import android.content.Context;
import android.util.Log;

import com.brivilio.appmodel.Contact;
import com.brivilio.jordanteleguide.BaseActivity;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DBHandler {

	public static DBHandler dbHandler;
	private static Context context;

	/**
	 * The instance is created only on the first call, but the shared Context is replaced on each
	 * call, so the latest caller's Context is the one every later operation uses.
	 */
	public static DBHandler getInstance(Context con) {
		if (dbHandler == null) {
			dbHandler = new DBHandler();
		}
		setContext(con);
		return dbHandler;
	}

	private DBHandler() {

	}

	public static void setContext(Context context) {
		DBHandler.context = context;
	}

	public boolean createDB() {
		boolean result = true;
		try {
			// Requesting both DAOs is all this method does to set the storage up; an exception
			// from either request makes it return false.
			DatabaseHelper.getHelper(context).getContactDao();
			DatabaseHelper.getHelper(context).getFavoriteDao();
		} catch (Exception ex) {
			ex.printStackTrace();
			result = false;
		}
		return result;
	}

	////// Favorites opration////////////////////////////

	public boolean deleteFavoriteContact(String itemId) {
		boolean result = false;

		try {
			Dao<Contact, String> favoriteDao = DatabaseHelper.getHelper(context)
					.getFavoriteDao();
			// The result is true whenever no exception is thrown, even if deleteById removed zero
			// rows; the row count is only logged.
			int value = favoriteDao.deleteById(itemId);
			Log.d(BaseActivity.tag, "deleteById Return == " + value);
			result = true;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public ArrayList<Contact> getAllFavoriteContacts() {
		ArrayList<Contact> contactsList = null;
		try {
			Dao<Contact, String> FavoritesDao = DatabaseHelper.getHelper(
					context).getFavoriteDao();
			// The query result is copied into an ArrayList; on failure the method returns null
			// rather than an empty list.
			contactsList = new ArrayList<Contact>(FavoritesDao.queryForAll());
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return contactsList;
	}

	public String addFavoriteContact(Contact contact) {
		String contactId = "";
		try {
			Dao<Contact, String> favoriteDao = DatabaseHelper.getHelper(context)
					.getFavoriteDao();
			favoriteDao.create(contact);
			// extractId reads the id from the object just stored; if create throws SQLException
			// the caller gets an empty string, while other exceptions are not caught.
			contactId = favoriteDao.extractId(contact);
		} catch (SQLException e) {
			Log.e("DBHANDLER", e.getMessage());
		}
		return contactId;
	}

	//////// Contacts operation////////////////////////////
	public boolean deleteContact(String itemId) {
		boolean result = false;

		// Failures here are swallowed without logging, so the false result is the only sign of
		// them.
		try {
			Dao<Contact, String> itemDao = DatabaseHelper.getHelper(context)
					.getContactDao();
			int value = itemDao.deleteById(itemId);
			Log.d(BaseActivity.tag, "deleteById Return == " + value);
			result = true;
		} catch (Exception ex) {

		}
		return result;
	}

	public List<Contact> getAllContacts() {
		List<Contact> contactsList = null;
		try {
			Dao<Contact, String> contactsDao = DatabaseHelper.getHelper(context)
					.getContactDao();
			 contactsList = contactsDao.queryForAll();
			Log.d(BaseActivity.tag, "all items size == " + contactsList.size());
		} catch (Exception ex) {
			Log.d(BaseActivity.tag,
					" DBHandler(getAllItems) exception message "
							+ ex.getMessage());
		}
		return contactsList;
	}

	public List<Contact> getAllItemsQtyGreaterZero() {
		List<Contact> contactsList = null;
		try {
			Dao<Contact, String> contactDao = DatabaseHelper.getHelper(context)
					.getContactDao();
			QueryBuilder<Contact, String> itemQueryBuilder = contactDao
					.queryBuilder();
			Where<Contact, String> itemWhere = itemQueryBuilder.where();

			// Only rows whose qty column is greater than 0 are returned; no match gives an empty
			// list, while a failure leaves the result null.
			contactsList = itemWhere.gt("qty", "0").query();
			Log.d(BaseActivity.tag, "all items size == " + contactsList.size());
		} catch (Exception ex) {
			Log.d(BaseActivity.tag,
					" DBHandler(getAllItems) exception message "
							+ ex.getMessage());
		}
		return contactsList;
	}
	

	public String addContact(Contact contact) {
		String contactId = "";
		try {
			Dao<Contact, String> contactDao = DatabaseHelper.getHelper(context)
					.getContactDao();
			contactDao.create(contact);
			contactId = contactDao.extractId(contact);
		} catch (SQLException e) {
			Log.e("DBHANDLER", e.getMessage());
		}
		return contactId;
	}
	
	/**
	 * Unlike the String overload, this one deletes by the object's id and lets SQLException reach
	 * the caller.
	 */
	public void deleteContact(Contact contact) throws SQLException{
		Dao<Contact, String> contactDao = DatabaseHelper.getHelper(context)
		.getContactDao();
		contactDao.delete(contact);
	}

	public Contact getContactById(String id) {
		Contact cont = null;
		try {

			Dao<Contact, String> itemDao = DatabaseHelper.getHelper(context)
					.getContactDao();
			// queryForId gives null when no row has this id, and any exception also yields null,
			// so callers cannot tell the two apart.
			cont = itemDao.queryForId(id);

		} catch (Exception ex) {

		}
		return cont;
	}


	public void deleteAllItems() throws SQLException {
		// All rows are read through getAllContacts and then deleted one by one; an SQLException on
		// any delete stops the loop and leaves the later rows in place.
		List<Contact> contactsList = getAllContacts();
		Log.d(BaseActivity.tag, "items list size == " + contactsList.size());
		Dao<Contact, String> contactDao = DatabaseHelper.getHelper(context)
				.getContactDao();
		for (int i = 0; i < contactsList.size(); i++) {
			contactDao.delete(contactsList.get(i));
			Log.d(BaseActivity.tag, " delete item == " + i);
			Log.d(BaseActivity.tag, "delete item id == " + i);
		}
	}

}
