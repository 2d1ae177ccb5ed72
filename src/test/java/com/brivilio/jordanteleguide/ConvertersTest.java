package com.brivilio.jordanteleguide;

import static org.junit.Assert.assertEquals;

import com.brivilio.appmodel.ReadXlsFile;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The converters write to /sdcard, which the setup makes on this host.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

	private static String written(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void readContactsButtonWritesSortedUniversities() throws Exception {
		File out = new File("/sdcard/universities.txt");
		out.delete();
		ReadContacts activity = Robolectric.buildActivity(ReadContacts.class).setup().get();
		activity.findViewById(R.id.readContactButton).performClick();
		assertEquals("<root>"
				+ "<cont><id>3</id><name>Mutah University</name><num>032372380</num></cont>"
				+ "<cont><id>2</id><name>University of Jordan</name><num>065355000</num></cont>"
				+ "<cont><id>1</id><name>Yarmouk University</name><num>027211111</num></cont>"
				+ "</root>", written(out));
	}

	@Test
	public void doctorsSheetGetsAreaCodesAndStopsAtEmptyName() throws Exception {
		File out = new File("/sdcard/doctors.txt");
		out.delete();
		ReadXlsFile.readFile(Robolectric.buildActivity(MainActivity.class).setup().get(),
				"doctors.xls");
		// Rows: Samer (Amman, known area), Lina (Irbid, known area), Omar (unknown area: the
		// first area's code), Rana (mobile), an empty name, then a row that is never read.
		assertEquals("<root>"
				+ "<cont><id>0</id><name>Dr. Lina Khoury</name><num>02 7101234</num></cont>"
				+ "<cont><id>1</id><name>Dr. Omar Nasser</name><num>06 3456789</num></cont>"
				+ "<cont><id>2</id><name>Dr. Rana Saleh</name><num>0791234567</num></cont>"
				+ "<cont><id>3</id><name>Dr. Samer Haddad</name><num>06 5001234</num></cont>"
				+ "</root>", written(out));
	}
}
