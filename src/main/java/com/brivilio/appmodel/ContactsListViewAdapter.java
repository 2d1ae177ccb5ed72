/*
 * Fills each row's name and number views from the contact at that position. It hands one shared
 * click listener to every row's button, and rows differ only in the button's tag. The public
 * constructor picks the contacts row layout and its favorite button. Subclasses pass their own
 * layout and button id through the protected constructor.
 */
package com.brivilio.appmodel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.brivilio.jordanteleguide.R;

import java.util.ArrayList;

/**
 * Shows contacts in contact_row rows. The row button's tag is two characters then the row
 * position, and its clicks go to the given listener.
 */
public class ContactsListViewAdapter extends ArrayAdapter<Contact> {

	private View.OnClickListener listener;
	private int rowLayout;
	private int buttonId;

	public ContactsListViewAdapter(Context context, ArrayList<Contact> contacts,
			View.OnClickListener listener) {
		this(context, contacts, listener, R.layout.contact_row, R.id.favoriteRowButton);
	}

	protected ContactsListViewAdapter(Context context, ArrayList<Contact> contacts,
			View.OnClickListener listener, int rowLayout, int buttonId) {
		super(context, rowLayout, contacts);
		this.listener = listener;
		this.rowLayout = rowLayout;
		this.buttonId = buttonId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is. Every value below is set again, so an old row never
		// keeps the text or tag of its previous contact.
		View row = convertView;
		if (row == null) {
			row = LayoutInflater.from(getContext()).inflate(rowLayout, parent, false);
		}
		Contact contact = getItem(position);
		((TextView) row.findViewById(R.id.name)).setText(contact.getName());
		((TextView) row.findViewById(R.id.number)).setText(contact.getNumber());
		View button = row.findViewById(buttonId);
		button.setTag("rb" + position);
		button.setOnClickListener(listener);
		return row;
	}
}
