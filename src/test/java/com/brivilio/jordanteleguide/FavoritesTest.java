/*
 * Drives the favorites flow through real activities. Star buttons on main-list rows add a contact
 * after a confirm dialog. The favorites screen lists those contacts, calls one on a tap and
 * deletes through each row's button. Both screens share the database, so favoriteIds reads it
 * directly. Closing the helper after each test keeps favorites from leaking into the next one.
 */
package com.brivilio.jordanteleguide;

import static com.brivilio.jordanteleguide.MainActivityTest.assertStarted;
import static com.brivilio.jordanteleguide.MainActivityTest.click;
import static com.brivilio.jordanteleguide.MainActivityTest.hasAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.brivilio.appmodel.Contact;
import com.brivilio.db.DBHandler;
import com.brivilio.db.Databases;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

	@After
	public void closeDatabase() {
		Databases.close();
	}

	/** Clicks the button of a list row, as a user taps it. */
	static void clickRowButton(ListView list, int position, int buttonId) {
		// getView gets no recycled view, so it inflates a fresh row carrying the adapter's tag and
		// listener. The click reaches the screen's listener even though that row is never attached
		// to the list.
		list.getAdapter().getView(position, null, list).findViewById(buttonId).performClick();
	}

	private static ArrayList<String> favoriteIds(BaseActivity activity) {
		ArrayList<String> ids = new ArrayList<String>();
		for (Contact contact : DBHandler.getInstance(activity).getAllFavoriteContacts()) {
			ids.add(contact.getId());
		}
		return ids;
	}

	@Test
	public void mainScreenStarsAddFavoritesFromTwoCategories() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.contactsList);
		// Row 2 of the services list shown at launch is Taxi Service.
		clickRowButton(list, 2, R.id.favoriteRowButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.do_u_want_add) + " Taxi Service "
				+ main.getString(R.string.to_favorites), shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);

		main.findViewById(R.id.banks).performClick();
		// After switching to banks, row 0 is confirmed and row 1 refused, so only the first is
		// stored. That makes id 41, the banks file's first row, plus id 3 from the taxi row added
		// earlier.
		clickRowButton(list, 0, R.id.favoriteRowButton);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		clickRowButton(list, 1, R.id.favoriteRowButton);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);

		ArrayList<String> ids = favoriteIds(main);
		assertEquals(2, ids.size());
		assertTrue(ids.contains("3") && ids.contains("41"));
	}

	@Test
	public void favoritesScreenListsCallsAndDeletes() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.favoriateButton).performClick();
		Intent open = assertStarted(main, FavoriteActivity.class);
		ListView mainList = (ListView) main.findViewById(R.id.contactsList);
		// The favorites are added after the favorites screen was asked for. That screen is only
		// built below, from the recorded intent, and reads the database at that point.
		for (int position = 0; position < 2; position++) {
			clickRowButton(mainList, position, R.id.favoriteRowButton);
			click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		}

		FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, open)
				.setup().get();
		ListView list = (ListView) favorites.findViewById(R.id.listView);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(hasAd(favorites));

		// Tapping row 1 and confirming dials that row's number with its spaces removed.
		list.performItemClick(null, 1, 1);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		Contact second = (Contact) list.getAdapter().getItem(1);
		assertEquals("tel:" + second.getNumber().replace(" ", ""),
				shadowOf(favorites).getNextStartedActivity().getDataString());

		clickRowButton(list, 0, R.id.deleteFavoriateButton);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Contact first = (Contact) list.getAdapter().getItem(0);
		assertEquals(favorites.getString(R.string.do_u_want_delete) + " " + first.getName() + " "
				+ favorites.getString(R.string.from_favorites),
				shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		// Deleting row 0 leaves only the other contact, both in the list and in the table.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(second.getId(), ((Contact) list.getAdapter().getItem(0)).getId());
		assertEquals(1, favoriteIds(favorites).size());

		clickRowButton(list, 0, R.id.deleteFavoriateButton);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// Once the last favorite is gone, the list has no adapter at all rather than an empty one.
		assertNull(list.getAdapter());
		assertTrue(favoriteIds(favorites).isEmpty());
	}

	@Test
	public void favoritesTopButtonsGoHomeAndToSearch() {
		// Built without an intent here, and its top buttons still work.
		FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup()
				.get();
		favorites.findViewById(R.id.mainTopButton).performClick();
		Intent home = assertStarted(favorites, MainActivity.class);
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		favorites.findViewById(R.id.searchButton).performClick();
		assertStarted(favorites, SelectSearchCategory.class);
	}
}
