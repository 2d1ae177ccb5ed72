/*
 * Opens the app's SQLite database through ORMLite and builds one DAO per table on first use. Both
 * DAOs map Contact and differ only in their table name. onCreate makes both tables through those
 * DAOs. getHelper hands out one helper per process, so every caller shares the same pair of DAOs.
 */
package com.brivilio.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.brivilio.appmodel.Contact;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's one database: the contacts table and the favorites table, both of Contact rows.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "teleguide.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * The one helper of the process; package-private so that a test can close it after itself.
	 */
	static DatabaseHelper helper;

	private Dao<Contact, String> contactDao;
	private Dao<Contact, String> favoriteDao;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	public static DatabaseHelper getHelper(Context context) {
		if (helper == null) {
			// Keeps the application context rather than the caller's, so the process-wide helper
			// holds no activity alive.
			helper = new DatabaseHelper(context.getApplicationContext());
		}
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(getContactDao());
			TableUtils.createTable(getFavoriteDao());
		} catch (SQLException e) {
			// onCreate cannot throw a checked SQLException, so a failure to create either table
			// surfaces unchecked and opening the database fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}

	public Dao<Contact, String> getContactDao() throws SQLException {
		if (contactDao == null) {
			// BaseDaoImpl is abstract in ORMLite, hence the empty anonymous subclass.
			contactDao = new BaseDaoImpl<Contact, String>(getConnectionSource(), Contact.class) {
			};
		}
		return contactDao;
	}

	/**
	 * Built on Contact's table config under the name favorites. ORMLite keeps one DAO per class,
	 * so both tables get DAOs of their own instead of ORMLite's cached one.
	 */
	public Dao<Contact, String> getFavoriteDao() throws SQLException {
		if (favoriteDao == null) {
			DatabaseTableConfig<Contact> config = DatabaseTableConfig.fromClass(
					getConnectionSource().getDatabaseType(), Contact.class);
			// Renamed before the DAO is built from this config, so the DAO reads and writes the
			// favorites table.
			config.setTableName("favorites");
			favoriteDao = new BaseDaoImpl<Contact, String>(getConnectionSource(), config) {
			};
		}
		return favoriteDao;
	}
}
