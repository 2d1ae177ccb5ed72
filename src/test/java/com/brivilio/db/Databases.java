/*
 * Lets tests in this package end the process-wide database helper.
 */
package com.brivilio.db;

/**
 * The app keeps one database helper for the process; a test closes it after itself, so that the
 * next test opens its own fresh database.
 */
public class Databases {

	public static void close() {
		if (DatabaseHelper.helper != null) {
			DatabaseHelper.helper.close();
			// Cleared so that the next getHelper call builds a new helper.
			DatabaseHelper.helper = null;
		}
	}
}
