/*
 * Builds a contacts file from the bundled asset cont.txt when the user presses the read button.
 * Each line is split into its ASCII digits, which become the number, and its other characters,
 * which become the name. Every line with a non-empty name becomes a Contact with a running id. The
 * contacts are sorted, written as a root/cont/id/name/num markup string, and saved through
 * CreateFile as universities.txt on the sdcard path. onCreate must run first so the button is
 * wired to onClick. Any exception in onClick is dropped silently, while CreateFile logs its own
 * failures and shows them in a toast.
 */
package com.brivilio.jordanteleguide;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.brivilio.appmodel.Contact;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;

public class ReadContacts extends BaseActivity implements View.OnClickListener {

	// DEBUG
	private static final String tag = "telephoneApp";

	private Button readContactsButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.read_contact);
		readContactsButton = (Button) findViewById(R.id.readContactButton);
		readContactsButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		try {
			InputStream is = getResources().getAssets()
					.open("cont.txt", AssetManager.ACCESS_RANDOM);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader input = new BufferedReader(isr);
			StringBuilder name = new StringBuilder();
			StringBuilder number = new StringBuilder();
			ArrayList<Contact> contacts = new ArrayList<Contact>();

			String line;
			// The id only advances when a contact is kept, so kept contacts get consecutive ids
			// even when blank or digit-only lines are skipped.
			int id = 1;
			while ((line = input.readLine()) != null) {
				Log.d(tag, line);
				line = line.trim();
				// digits go to the number, everything else to the name
				for (int i = 0; i < line.length(); i++) {
					char ch = line.charAt(i);
					int intChar = ch;
					// Codes 48 to 57 are the characters '0' to '9', wherever they appear in the
					// line: "Gate 2 Hotel 06123" gives the number "206123" and the name "Gate
					// Hotel", which is trimmed later.
					if (intChar >= 48 && intChar <= 57)
						number.append(ch);

					else
						name.append(ch);
				}
				Log.d(tag,
						"Contact Name == "
								+ new String(name.toString().getBytes(), "UTF-8"));
				Log.d(tag, "Contact Number === " + number);
				Log.d(tag,
						"--------------------------------------------------------------------");
				// A line that is empty or holds only digits adds no contact, but it still reaches
				// the buffer reset below.
				if (name.toString().length() != 0) {

					Contact contact = new Contact();
					contact.setId(Integer.toString(id));
					contact.setName(name.toString().trim());
					contact.setNumber(number.toString().trim());
					contacts.add(contact);
					id++;
				}
				// Both builders are reused for every line, so clearing them here keeps one line's
				// characters out of the next contact.
				number.delete(0, number.length());
				name.delete(0, name.length());
			}
			input.close();
			// Ids were given in file order before this sort, so the written order follows
			// Contact's ordering, not the ids.
			Collections.sort(contacts);
			StringBuilder ContactsData = new StringBuilder("<root>");
			for (int i = 0; i < contacts.size(); i++) {
				Log.d(tag,
						"Contact == "
								+ new String(contacts.get(i).toString()
										.getBytes(), "UTF-8"));
				ContactsData.append("<cont>");
				ContactsData.append("<id>").append(contacts.get(i).getId())
						.append("</id>");
				// CDATA keeps an ampersand or angle bracket in a name from breaking the XML.
				ContactsData.append("<name><![CDATA[").append(contacts.get(i).getName())
						.append("]]></name>");
				ContactsData.append("<num>").append(contacts.get(i).getNumber())
						.append("</num>");
				ContactsData.append("</cont>");

			}
			ContactsData.append("</root>");
			Log.d(tag, ContactsData.toString());
			CreateFile(this, "universities", ContactsData.toString());
		} catch (Exception e) {
		}
	}

	/**
	 * Creates /sdcard/<fileName>.txt if it is missing; FileOutputStream then truncates it, so
	 * existing content is replaced. The Context is only used for the error toast.
	 */
	public static void CreateFile(Context con, String fileName, String data) {

		try {
			File myFile = new File("/sdcard/" + fileName + ".txt");
			myFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(myFile);
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(new String(data.getBytes(), "UTF-8"));
			myOutWriter.close();
			Log.d(tag, "file Save " + fileName + ".txt");
			fOut.close();

		} catch (Exception e) {

			Log.d(tag, "Exception create file message " + e.getMessage());
			Toast.makeText(con, e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

}
