/*
 * Runs DBHandler against a Robolectric SQLite database. createDB must succeed before each test,
 * and the shared helper is closed after it, so every test starts from empty tables.
 */
package com.brivilio.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.brivilio.appmodel.Contact;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

	private DBHandler db;

	@Before
	public void openStore() {
		db = DBHandler.getInstance(RuntimeEnvironment.getApplication());
		assertTrue(db.createDB());
	}

	@After
	public void closeDatabase() {
		Databases.close();
	}

	private static Contact contact(String id, String name) {
		Contact contact = new Contact();
		contact.setId(id);
		contact.setName(name);
		contact.setNumber("06 5001234");
		return contact;
	}

	@Test
	public void contactsStoreAddsFindsAndDeletes() throws Exception {
		assertEquals("1", db.addContact(contact("1", "Arab Bank")));
		assertEquals("2", db.addContact(contact("2", "Housing Bank")));
		Contact third = contact("3", "Jordan Hospital");
		db.addContact(third);
		assertEquals("Housing Bank", db.getContactById("2").getName());
		assertEquals(3, db.getAllContacts().size());
		// qty is never set here and stays 0, so none of the three rows qualifies.
		assertTrue(db.getAllItemsQtyGreaterZero().isEmpty());

		assertTrue(db.deleteContact("1"));
		assertNull(db.getContactById("1"));
		// deleteContact accepts either an id or the contact itself.
		db.deleteContact(third);
		assertEquals(1, db.getAllContacts().size());
		db.deleteAllItems();
		assertTrue(db.getAllContacts().isEmpty());
	}

	@Test
	public void favoritesKeepOneRowPerIdApartFromContacts() {
		assertEquals("7", db.addFavoriteContact(contact("7", "Taxi Service")));
		// Adding an id already in favorites gives an empty string and still leaves one row.
		assertEquals("", db.addFavoriteContact(contact("7", "Taxi Service")));
		assertEquals(1, db.getAllFavoriteContacts().size());
		// Favorites live in their own table: adding one leaves contacts empty, and adding a
		// contact leaves favorites unchanged.
		assertTrue(db.getAllContacts().isEmpty());

		db.addContact(contact("8", "Arab Bank"));
		assertEquals(1, db.getAllFavoriteContacts().size());
		assertTrue(db.deleteFavoriteContact("7"));
		assertTrue(db.getAllFavoriteContacts().isEmpty());
		assertEquals(1, db.getAllContacts().size());
	}
}
