/*
 * Covers the search path. The category screen starts SearchActivity with the chosen category's
 * file name. SearchActivity then filters that file's contacts as text is typed, offering the same
 * call and favorite dialogs as the main list. Filtering is checked through the adapter's items, so
 * the test reads what the list holds, not what is drawn.
 */
package com.brivilio.jordanteleguide;

import static com.brivilio.jordanteleguide.FavoritesTest.clickRowButton;
import static com.brivilio.jordanteleguide.MainActivityTest.CATEGORY_BUTTONS;
import static com.brivilio.jordanteleguide.MainActivityTest.assertStarted;
import static com.brivilio.jordanteleguide.MainActivityTest.click;
import static com.brivilio.jordanteleguide.MainActivityTest.hasAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.brivilio.appmodel.Contact;
import com.brivilio.db.DBHandler;
import com.brivilio.db.Databases;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

	@After
	public void closeDatabase() {
		Databases.close();
	}

	@Test
	public void categoriesOpenSearchWithTheirFilesAndTopButtonsNavigate() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.searchButton).performClick();
		Intent open = assertStarted(main, SelectSearchCategory.class);
		SelectSearchCategory select = Robolectric.buildActivity(SelectSearchCategory.class, open)
				.setup().get();
		assertTrue(hasAd(select));

		// Matched to CATEGORY_BUTTONS by index. Doctors is the one category passed as a .txt file
		// name.
		String[] files = { "hotels.xml", "universities.xml", "embassies.xml", "banks.xml",
				"governmentalCenters.xml", "hospitials.xml", "restaurants.xml", "doctors.txt",
				"services.xml" };
		for (int i = 0; i < CATEGORY_BUTTONS.length; i++) {
			select.findViewById(CATEGORY_BUTTONS[i]).performClick();
			assertEquals(files[i], assertStarted(select, SearchActivity.class)
					.getStringExtra(SearchActivity.SELECTED_CAT_NAME));
		}

		select.findViewById(R.id.mainTopButton).performClick();
		Intent home = assertStarted(select, MainActivity.class);
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		select.findViewById(R.id.favoriateButton).performClick();
		assertStarted(select, FavoriteActivity.class);
	}

	private static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.append(((Contact) list.getAdapter().getItem(i)).getName()).append(';');
		}
		return names.toString();
	}

	@Test
	public void typingFiltersByNameAndWordPrefixAndRowsOfferTheContactShown() {
		// The category file comes only from this extra, so the test builds the intent itself
		// instead of going through the category screen.
		Intent intent = new Intent().putExtra(SearchActivity.SELECTED_CAT_NAME, "banks.xml");
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent).setup()
				.get();
		assertTrue(hasAd(search));
		ListView list = (ListView) search.findViewById(R.id.listView);
		EditText text = (EditText) search.findViewById(R.id.searchEditText);
		assertEquals("Arab Bank;Cairo Amman Bank;Housing Bank;", names(list));

		// Matching is by word start: "a" keeps Arab and Cairo Amman but drops Housing Bank, whose
		// words start with H and B.
		text.setText("a");
		assertEquals("Arab Bank;Cairo Amman Bank;", names(list));
		// Upper-case text still matches, since both sides are lower-cased.
		text.setText("BANK");
		assertEquals("Arab Bank;Cairo Amman Bank;Housing Bank;", names(list));
		text.setText("xyz");
		assertEquals(0, list.getAdapter().getCount());
		// Empty text shows every contact again, because every word starts with the empty string.
		text.setText("");
		assertEquals("Arab Bank;Cairo Amman Bank;Housing Bank;", names(list));

		text.setText("amman");
		assertEquals("Cairo Amman Bank;", names(list));
		list.performItemClick(null, 0, 0);
		AlertDialog call = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(search.getString(R.string.call_message) + " Cairo Amman Bank",
				shadowOf(call).getMessage().toString());
		click(call, AlertDialog.BUTTON_NEGATIVE);

		// The row button uses the filtered position. Row 0 is now Cairo Amman Bank, stored as id
		// 43, whereas row 0 of the full banks list is id 41.
		clickRowButton(list, 0, R.id.favoriteRowButton);
		AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(search.getString(R.string.do_u_want_add) + " Cairo Amman Bank "
				+ search.getString(R.string.to_favorites), shadowOf(add).getMessage().toString());
		click(add, AlertDialog.BUTTON_POSITIVE);
		assertEquals("43", DBHandler.getInstance(search).getAllFavoriteContacts().get(0).getId());
	}
}
