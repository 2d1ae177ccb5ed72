/*
 * Runs both converters end to end and reads their output back through ParserManager. Each expected
 * string is the parsed contacts, one line each, in the order they were written.
 */
package com.brivilio.jordanteleguide;

import static org.junit.Assert.assertEquals;

import com.brivilio.appmodel.Contact;
import com.brivilio.appmodel.ParserManager;
import com.brivilio.appmodel.ReadXlsFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The converters write to /sdcard, which the setup makes on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

	/** The written file as the app's parser reads it: one "id name | number" line a contact. */
	private static String parsed(File file) throws Exception {
		StringBuilder text = new StringBuilder();
		try (InputStream in = new FileInputStream(file)) {
			for (Contact contact : ParserManager.getInstance().parseContactsList(null, in)) {
				text.append(contact.getId()).append(' ').append(contact.getName()).append(" | ")
						.append(contact.getNumber()).append('\n');
			}
		}
		return text.toString();
	}

	@Test
	public void readContactsButtonWritesSortedUniversities() throws Exception {
		File out = new File("/sdcard/universities.txt");
		// Removed first so that a file left by an earlier run cannot make the check pass.
		out.delete();
		ReadContacts activity = Robolectric.buildActivity(ReadContacts.class).setup().get();
		// The button writes the universities file, and its lines come out in name order.
		activity.findViewById(R.id.readContactButton).performClick();
		assertEquals("4 Jordan University of Science & Technology | 027201000\n"
				+ "3 Mutah University | 032372380\n"
				+ "2 University of Jordan | 065355000\n"
				+ "1 Yarmouk University | 027211111\n", parsed(out));
	}

	@Test
	public void doctorsSheetGetsAreaCodesAndStopsAtBlankRow() throws Exception {
		File out = new File("/sdcard/doctors.txt");
		out.delete();
		// readFile takes an activity and an asset name, and its output is read from
		// /sdcard/doctors.txt. Lines come out in name order with ids from 0. A landline number
		// gets a space after its area code, while the mobile number has none.
		ReadXlsFile.readFile(Robolectric.buildActivity(MainActivity.class).setup().get(),
				"doctors.xls");
		// Rows: Samer (Amman, known area), Lina (Irbid, known area), Omar (unknown area: the
		// first area's code), Rana (mobile), a Madaba clinic, a blank row, then a row that is
		// never read.
		assertEquals("0 Dr. Lina Khoury | 02 7101234\n"
				+ "1 Dr. Omar Nasser | 06 3456789\n"
				+ "2 Dr. Rana Saleh | 0791234567\n"
				+ "3 Dr. Samer Haddad | 06 5001234\n"
				+ "4 Madaba Dental & Skin Clinic | 05 3241234\n", parsed(out));
	}
}
