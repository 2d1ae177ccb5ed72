package com.brivilio.jordanteleguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.RelativeLayout;

import com.brivilio.appmodel.Contact;
import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherShowsServicesWithLocalNumbersAndAdBanner() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) activity.findViewById(R.id.contactsList);
		assertEquals(4, list.getAdapter().getCount());
		Contact first = (Contact) list.getAdapter().getItem(0);
		assertEquals("Water Emergency", first.getName());
		assertEquals("06 5666111", first.getNumber());
		assertEquals("079 1234567", ((Contact) list.getAdapter().getItem(2)).getNumber());
		assertEquals("911", ((Contact) list.getAdapter().getItem(3)).getNumber());
		RelativeLayout ads = (RelativeLayout) activity.findViewById(R.id.admobRelativeLayout);
		assertTrue(ads.getChildAt(0) instanceof AdView);
	}
}
