/*
 * Maps one contact to a row through ORMLite, with the string id as primary key, so a table holds
 * one row per id. Search works on a cached split of the name. createNameArr must run after the
 * name is set and before isNameArrContainsSearchString, which reads nameArr and fails while it is
 * still null.
 */
package com.brivilio.appmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One directory entry: a row of the contacts table, and of the favorites table through its own
 * table config. Lists of contacts sort by name.
 */
@DatabaseTable(tableName = "contacts")
public class Contact implements Comparable<Contact> {

	@DatabaseField(id = true)
	private String id;
	@DatabaseField
	private String name;
	@DatabaseField
	private String number;
	/**
	 * Only DBHandler.getAllItemsQtyGreaterZero reads this column.
	 */
	@DatabaseField
	private int qty;

	/**
	 * The name's words, filled by createNameArr for the search.
	 */
	private String[] nameArr;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	/**
	 * Splits on each single space, so a doubled space yields an empty word, which matches only
	 * empty search text. A null name throws here.
	 */
	public void createNameArr() {
		nameArr = name.split(" ");
	}

	/**
	 * True when one of the name's words starts with text, ignoring case.
	 */
	public boolean isNameArrContainsSearchString(String text) {
		for (int i = 0; i < nameArr.length; i++) {
			if (nameArr[i].toLowerCase().startsWith(text.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int compareTo(Contact another) {
		// Uses case-sensitive String order, so "Zed" sorts before "abc". A null name on either
		// side throws.
		return name.compareTo(another.name);
	}
}
