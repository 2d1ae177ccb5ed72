/*
 * Holds the log tag and the asset file names, and loads a contact list from an asset by passing
 * its stream to ParserManager.parseContactsList.
 */
package com.brivilio.appmodel;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.ArrayList;

public class AppProperties {

	public static final String tag = "telephoneApp";
	
	public static final String GOVERNMENTAL_CENTERS_FILE_NAME = "governmentalCenters.xml";

	public static final String BANKS_FILE_NAME = "banks.xml";
	
	public static final String HOTELS_FILE_NAME = "hotels.xml";

	public static final String RESTAURANTS_FILE_NAME = "restaurants.xml";
	
	public static final String EMBASSIES_FILE_NAME = "embassies.xml";
	
	public static final String SERVICES_FILE_NAME = "services.xml";
	
	public static final String UNIVERSITIES_FILE_NAME = "universities.xml";

	public static final String HOSPITIALS_FILE_NAME = "hospitials.xml";

	public static final String DOCTORS_FILE_NAME = "doctors.txt";
	
	public static final String DOCTORS_XLS_FILE_NAME = "doctors.xls";

	/**
	 * Opens the named asset and parses it into contacts. Any exception, such as a missing asset or
	 * malformed XML, is printed and becomes an empty list, so the result is never null. The stream
	 * is closed only when parsing succeeds.
	 */
	public static ArrayList<Contact> readAssetsFile(Context context , String fileName){
	    ArrayList<Contact> data;

	     try {
	         AssetManager am = context.getAssets();
	         InputStream is = am.open(fileName);	       


	         data = ParserManager.getInstance().parseContactsList(context, is);

	         is.close();

	     } catch (Exception e) {	         
	         e.printStackTrace();
	         data = new ArrayList<Contact>();
	     }

	     return data;
	    }
}
