/*
 * Holds an area name and the code that ReadXlsFile puts in front of landline numbers from that
 * area.
 */
package com.brivilio.appmodel;

class Area {
	public String name;
	public String code;

	public Area(){
		
	}
	
	public Area(String Name, String Code){
		name = Name;
		code = Code;
	}
}
