/*
 * Exercises the launcher screen. It covers which category file each menu button loads, how the
 * chosen button is marked, the call dialog on a row tap, the exit confirmation, and the shared
 * loading and notice dialogs. Each test starts from the manifest's launch intent, so a change of
 * launcher activity fails setup. The static helpers are shared with the favorites and search
 * tests.
 */
package com.brivilio.jordanteleguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brivilio.appmodel.Contact;
import com.google.ads.AdView;

import java.lang.reflect.Method;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Order matters: the first-id list below and the search test's file list are matched to these
	 * buttons by index.
	 */
	static final int[] CATEGORY_BUTTONS = { R.id.hotel, R.id.universities, R.id.embassies,
			R.id.banks, R.id.governmentalCenters, R.id.hospitals, R.id.restaurants, R.id.doctors,
			R.id.services };

	private MainActivity activity;
	private ListView list;

	@Before
	public void startLauncher() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.brivilio.jordanteleguide");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		list = (ListView) activity.findViewById(R.id.contactsList);
	}

	private Contact row(int position) {
		return (Contact) list.getAdapter().getItem(position);
	}

	/** Clicks a dialog button and lets its handler run. */
	static void click(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the main looper runs anything the button handler posted before the next
		// assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** True when the screen's admobRelativeLayout holds the ad view. */
	static boolean hasAd(Activity activity) {
		RelativeLayout ads = (RelativeLayout) activity.findViewById(R.id.admobRelativeLayout);
		// Only the first child is checked, so the ad view must come ahead of anything else in that
		// layout.
		return ads.getChildAt(0) instanceof AdView;
	}

	/** Checks that from started an activity of class to, and gives its intent. */
	static Intent assertStarted(Activity from, Class<?> to) {
		// Takes the oldest started intent off the shadow's queue, so each call checks the next
		// start. If nothing was started, the intent is null and the check fails with an exception.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private void assertOnlySelected(int selectedId) {
		for (int id : CATEGORY_BUTTONS) {
			Button button = (Button) activity.findViewById(id);
			boolean selected = id == selectedId;
			// A button counts as selected by the drawable its background was created from and by
			// its text color. Every other button must show the unselected pair.
			assertEquals(selected ? R.drawable.menu_selected : R.drawable.menu_unselected,
					shadowOf(button.getBackground()).getCreatedFromResId());
			assertEquals(activity.getResources().getColor(selected ? R.color.menu_green
					: R.color.white), button.getCurrentTextColor());
		}
	}

	@Test
	public void launcherShowsServicesWithLocalNumbersAndAdBanner() {
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Water Emergency", row(0).getName());
		// Numbers come in the parser's local form, with a space after the area or mobile prefix.
		// The short 911 is kept unchanged.
		assertEquals("06 5666111", row(0).getNumber());
		assertEquals("079 1234567", row(2).getNumber());
		assertEquals("911", row(3).getNumber());
		assertOnlySelected(R.id.services);
		assertTrue(hasAd(activity));
	}

	@Test
	public void eachCategoryButtonLoadsItsFileAndIsShownSelected() {
		// Gives the first row's id after each button, by index. Services starts at 1, and the
		// others at 11, 21 and on up to 81.
		String[] firstIds = { "11", "21", "31", "41", "51", "61", "71", "81", "1" };
		for (int i = 0; i < CATEGORY_BUTTONS.length; i++) {
			activity.findViewById(CATEGORY_BUTTONS[i]).performClick();
			assertEquals(firstIds[i], row(0).getId());
			assertOnlySelected(CATEGORY_BUTTONS[i]);
		}
		activity.findViewById(R.id.hotel).performClick();
		// Hotel rows show area codes 05 and 03, not only Amman's 06.
		assertEquals("05 3560400", row(1).getNumber());
		assertEquals("03 2156266", row(2).getNumber());
	}

	@Test
	public void categoryWithNoEntriesKeepsShownRowsTappable() throws Exception {
		activity.findViewById(R.id.hotel).performClick();
		// A category file that gives no entries, as a missing or malformed one does.
		Method load = MainActivity.class.getDeclaredMethod("prepareContactsListData",
				String.class);
		// The loader is private, so it is called by reflection with a file name that gives no
		// rows. The tap must then show a call dialog naming the contact the adapter holds at that
		// position.
		load.setAccessible(true);
		load.invoke(activity, "missing.xml");
		list.performItemClick(null, 1, 1);
		assertEquals(activity.getString(R.string.call_message) + " " + row(1).getName(),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void rowTapOffersCallAndCallDialsBareNumber() {
		list.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.call_message) + " Water Emergency",
				shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		Intent call = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number's space is removed, so 06 5666111 becomes tel:065666111. It is sent as
		// ACTION_CALL, which dials at once instead of opening the dialer.
		assertEquals("tel:065666111", call.getDataString());

		list.performItemClick(null, 1, 1);
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Refusing closes the dialog and starts nothing.
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backAsksBeforeExit() {
		// The first back press is refused and the screen stays. The second is confirmed and the
		// screen finishes.
		activity.onBackPressed();
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.exit_confirmation),
				shadowOf(dialog).getMessage().toString());
		click(dialog, AlertDialog.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void baseNoticesShowTheirDialogs() {
		activity.showLoading();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		activity.dismissLoading();
		assertFalse(loading.isShowing());

		activity.showLoading();
		loading = ShadowDialog.getLatestDialog();
		// A parse failure closes the open loading dialog and shows the no-internet notice, the
		// same message that showNoConnectionDialog gives.
		activity.handleParseFailure();
		assertFalse(loading.isShowing());
		AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.no_internet_msg),
				shadowOf(notice).getMessage().toString());
		click(notice, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(notice.isShowing());

		activity.showNoConnectionDialog();
		assertEquals(activity.getString(R.string.no_internet_msg),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		activity.showOperationsuccessfullyDialog();
		notice = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(notice.isShowing());
		assertEquals(activity.getString(R.string.Operation_successfully),
				shadowOf(notice).getMessage().toString());
	}
}
