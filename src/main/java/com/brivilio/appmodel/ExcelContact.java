/*
 * Holds one row's three text cells, set field by field.
 */
package com.brivilio.appmodel;

/**
 * One spreadsheet row as ReadXlsFile reads it: name, area and number.
 */
public class ExcelContact {
	public String name;
	public String area;
	public String number;
}
