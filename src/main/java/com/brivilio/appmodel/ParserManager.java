/*
 * Builds Contact objects from an XML document whose root holds one element per contact, each with
 * id, name and number children. Numbers that start with 00962 are rewritten in local form, with a
 * space after the area or mobile prefix; other numbers are kept as written. One lazily created
 * instance is shared through getInstance.
 */
package com.brivilio.appmodel;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.kxml2.io.KXmlParser;
import org.kxml2.kdom.Document;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParserException;

public class ParserManager {

    private static ParserManager instance;
    private static final String XML_ENCODING = "UTF-8";

    public static ParserManager getInstance(){
        if(instance == null){
            instance = new ParserManager();
        }
        return instance;
    }
    
    @SuppressWarnings("unchecked")
	public ArrayList<Contact> parseContactsList(Context mContext, InputStream inputStream)            
            throws XmlPullParserException, IOException {

        Document doc = new Document();
        KXmlParser parser = new KXmlParser();
        parser.setInput(inputStream, XML_ENCODING);

        doc.parse(parser);
        Element root = doc.getRootElement();

        ArrayList<Contact> result = new ArrayList<Contact>();

        Element contactElement;
        // getElement returns null for children that are not elements, such as whitespace text
        // between contacts, so the null check skips those children.
        for (int i = 0; i < root.getChildCount(); i++) {
            contactElement = root.getElement(i);

            if (contactElement != null) {

                Contact contact = new Contact();
                // The children are read by position (0 is the id, 1 the name, 2 the number), and
                // only their first text node is used. Tag names are not checked.
                contact.setId(contactElement.getElement(0).getText(0));
                contact.setName(contactElement.getElement(1).getText(0));
                String number = contactElement.getElement(2).getText(0);
                
                // Turn international numbers into local form, separating the area/mobile prefix
                if (number.startsWith("00962") ){
                    String tempNumber = "0"+number.substring(5);

                    // For example, 00962791234567 becomes 0791234567 and then 079 1234567, while
                    // 0096261234567 becomes 061234567 and then 06 1234567.
                    if (!tempNumber.startsWith("07")){
                         tempNumber = tempNumber.substring(0, 2)+" "+tempNumber.substring(2);
                    }else {
                    	 tempNumber = tempNumber.substring(0, 3)+" "+tempNumber.substring(3);
                    }
                    
                    contact.setNumber(tempNumber);
                }
                else {
                    contact.setNumber(contactElement.getElement(2).getText(0));
                }
                    result.add(contact);
            }

           
        }

        return result;
    }    

}
