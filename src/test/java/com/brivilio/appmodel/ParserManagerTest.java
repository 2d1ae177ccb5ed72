/*
 * Feeds the parser in-memory XML to check how it keeps ids, names and numbers. Also checks that a
 * malformed asset file gives an empty list rather than an error.
 */
package com.brivilio.appmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParserManagerTest {

	private static ArrayList<Contact> parse(String xml) throws Exception {
		return ParserManager.getInstance().parseContactsList(null,
				new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}

	@Test
	public void internationalNumbersTurnLocalAndOthersStayAsStored() throws Exception {
		// Traced: 0096265001234 loses 00962 and becomes 0, area digit 6, a space, then 5001234.
		// The mobile 00962791234567 gets a three-digit 079 before the space. A number without the
		// prefix stays as written.
		ArrayList<Contact> contacts = parse("<root>\n"
				+ "<cont><id>1</id><name>Landline</name><num>0096265001234</num></cont>\n"
				+ "<cont><id>2</id><name>Mobile</name><num>00962791234567</num></cont>\n"
				+ "<cont><id>3</id><name>Local</name><num>06 5001234</num></cont>\n</root>");
		assertEquals(3, contacts.size());
		assertEquals("1", contacts.get(0).getId());
		assertEquals("Landline", contacts.get(0).getName());
		assertEquals("06 5001234", contacts.get(0).getNumber());
		assertEquals("079 1234567", contacts.get(1).getNumber());
		assertEquals("06 5001234", contacts.get(2).getNumber());
	}

	@Test
	public void malformedFileGivesEmptyList() {
		// cont.txt is plain text, not the <root><cont> format.
		assertTrue(AppProperties.readAssetsFile(RuntimeEnvironment.getApplication(), "cont.txt")
				.isEmpty());
	}
}
