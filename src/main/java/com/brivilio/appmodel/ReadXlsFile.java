/*
 * Turns the first sheet of an Excel asset into contacts and saves them as XML. Each row gives a
 * name, an area and a number. Numbers starting with 07 are kept as they are; other numbers get the
 * code of their area from a static table that is filled on the first lookup. The contacts are then
 * sorted, given ids, written in the layout that ParserManager.parseContactsList reads, and saved
 * through ReadContacts.CreateFile.
 */
package com.brivilio.appmodel;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.brivilio.jordanteleguide.ReadContacts;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

public class ReadXlsFile {

	/**
	 * All calls share this table, and initializeAreas fills it once on the first lookup. Its order
	 * matters because index 0 is the fallback for unknown areas.
	 */
	public static ArrayList<Area> areas = new ArrayList<Area>(); 
	
	/**
	 * Returns the file name it was given. After a BiffException or IOException the error is
	 * logged, and no contacts are converted or saved.
	 */
	public static String readFile(Context context , String fileName){

		try {

			AssetManager am = context.getAssets();
			InputStream is = am.open(fileName);

			Workbook workbook = Workbook.getWorkbook(is);
			// Only the first sheet is read.
			Sheet sheet = workbook.getSheet(0);

			ArrayList<ExcelContact> contacts = new ArrayList<ExcelContact>();
			Log.d(AppProperties.tag, "sheet "+0+" rows == "+sheet.getRows());
			for (int i = 0; i < sheet.getRows(); i++) {
				// getCell gives an empty cell where a row has none, so blank and short rows read.
				Cell[] row = { sheet.getCell(0, i), sheet.getCell(1, i), sheet.getCell(2, i) };

				// Reading stops at the first row whose first cell is empty or blank. Later rows
				// are ignored.
				if (row[0].getContents().length()==0){
					break;
				}
				
				ExcelContact contact = new ExcelContact();
				String number = row[2].getContents().trim();
				// Numbers starting with 07 are stored without an area, so 0791234567 stays as
				// 0791234567.
				if (number.startsWith("07")) {
					contact.name = row[0].getContents().trim();
					contact.number = number;
					Log.d(AppProperties.tag, "This Contact is mobile ");
					Log.d(AppProperties.tag, "Contact == "+contact.toString());
				}else {
					String areaName = row[1].getContents().trim();
					// The area cell is trimmed and must equal a table name exactly.
					Area area = findAreaByName(areaName);
					
					// Unknown areas fall back to the first area's code
					if (area == null){
						// Index 0 is the first entry that initializeAreas adds, with code 06. So
						// 5551234 from an unlisted area becomes 06 5551234 and takes that entry's
						// name as its area.
						area = areas.get(0);	
						contact.name = row[0].getContents().trim();
						contact.area = area.name;
						contact.number = area.code+" "+row[2].getContents().trim();
					}
					else {
						contact.name = row[0].getContents().trim();
						contact.area = area.name;
						contact.number = area.code+" "+row[2].getContents().trim();
					}
				}
				contacts.add(contact);
				Log.d(AppProperties.tag, "");
				Log.d(AppProperties.tag, "----------------------------");
				Log.d(AppProperties.tag, "");
			} 
			workbook.close();
			is.close();
			
			Log.d(AppProperties.tag, "contacts size == "+contacts.size());
			
			// This line runs only when every row was read and both resources closed without an
			// exception.
			convertToRealContact(context, contacts);			
			
		} catch (BiffException e) {
			e.printStackTrace();
			Log.d(AppProperties.tag, "biff Excepiton == "+e.getMessage());
		} catch (IOException e) {
			e.printStackTrace();
			Log.d(AppProperties.tag, "io Excepiton == "+e.getMessage());
		}

		return fileName;
	}
	
	/**
	 * Only the name and number are copied; the area of each row is dropped here.
	 */
	public static void convertToRealContact(Context context , ArrayList<ExcelContact> excelContacts){
		
		ArrayList<Contact> contacts = new ArrayList<Contact>();
		
		for (int i=0 ; i<excelContacts.size() ; i++){
			Contact contact = new Contact();
			contact.setName(excelContacts.get(i).name);
			contact.setNumber(excelContacts.get(i).number);
			contacts.add(contact);
		}
		
		// Sorting uses Contact's natural ordering. The ids are set afterwards, so they run from 0
		// to size minus 1 in sorted order.
		Collections.sort(contacts);
		for (int i=0 ; i<contacts.size() ; i++){
			contacts.get(i).setId(Integer.toString(i));
		}
		
		StringBuilder ContactsData = new StringBuilder("<root>");
		for (int i = 0; i < contacts.size(); i++) {
            ContactsData.append("<cont>");
            ContactsData.append("<id>").append(contacts.get(i).getId())
                    .append("</id>");
            // CDATA keeps an ampersand or angle bracket in a name from breaking the XML.
            ContactsData.append("<name><![CDATA[").append(contacts.get(i).getName())
                    .append("]]></name>");
            ContactsData.append("<num>")
                    .append(contacts.get(i).getNumber()).append("</num>");
            ContactsData.append("</cont>");
        }
        ContactsData.append("</root>");
        Log.d(AppProperties.tag, ContactsData.toString());
        // The saved name is always doctors, whatever asset was read.
        ReadContacts.CreateFile(context, "doctors", ContactsData.toString() );
	}
	
	/**
	 * Searches the list in order by exact string equality. The first match wins, and null means no
	 * entry matched.
	 */
	public static Area findAreaByName(String name){
		
		if (areas.size()==0){
			initializeAreas();
		}
		
		for (int i=0 ; i<areas.size() ; i++){
			if (areas.get(i).name.equals(name)) {
				return areas.get(i);
			}
		}
		return null;
	}
	
	/**
	 * Appends to the shared list without clearing it, so each call adds another full set;
	 * findAreaByName calls it only while the list is empty. Names that differ only in the spacing
	 * around the hyphen are separate entries because the lookup is exact.
	 */
	public static void initializeAreas(){
		Area tempArea = new Area("عمان", "06");
		areas.add(tempArea);
		tempArea = new Area("اربد", "02");
		areas.add(tempArea);
		tempArea = new Area("اربد- دير ابي سعيد", "02");
		areas.add(tempArea);
		tempArea = new Area("الرمثا", "02");
		areas.add(tempArea);
		tempArea = new Area("الزرقاء", "05");
		areas.add(tempArea);
		tempArea = new Area("الزرقاء- الزرقاء الجديدة", "05");
		areas.add(tempArea);
		tempArea = new Area("الزرقاء - الزرقاء الجديدة", "05");
		areas.add(tempArea);
		tempArea = new Area("الزرقاء - عيادات مستشفى الحكمة", "05");
		areas.add(tempArea);
		tempArea = new Area("السلط", "05");
		areas.add(tempArea);
		tempArea = new Area("الطفيلة", "03");
		areas.add(tempArea);
		tempArea = new Area("العقبة", "03");
		areas.add(tempArea);
		tempArea = new Area("الكرك", "03");
		areas.add(tempArea);
		tempArea = new Area("المزار- الكرك", "03");
		areas.add(tempArea);
		tempArea = new Area("المفرق", "02");
		areas.add(tempArea);
		tempArea = new Area("جرش", "02");
		areas.add(tempArea);
		tempArea = new Area("مؤتة- الكرك", "03");
		areas.add(tempArea);
		tempArea = new Area("مادبا", "05");
		areas.add(tempArea);
		tempArea = new Area("معان", "03");
		areas.add(tempArea);
		tempArea = new Area("مخيم حطين", "05");
		areas.add(tempArea);
		tempArea = new Area("عجلون", "02");
		areas.add(tempArea);
		tempArea = new Area("البقعة", "05");
		areas.add(tempArea);
		tempArea = new Area("عين الباشا", "05");
		areas.add(tempArea);
		tempArea = new Area("الفحيص", "05");
		areas.add(tempArea);
		tempArea = new Area("ياجوز", "05");
		areas.add(tempArea);
		// Nine entries with an empty name and code follow. A blank area cell matches the first of
		// them, so the number 5551234 becomes " 5551234" with a leading space.
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
		tempArea = new Area("", "");
		areas.add(tempArea);
	}
}
