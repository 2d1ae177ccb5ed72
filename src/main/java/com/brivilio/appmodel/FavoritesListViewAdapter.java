/*
 * Reuses the contacts adapter's row binding with another row layout. Its delete button carries the
 * same "rb" plus position tag to the listener.
 */
package com.brivilio.appmodel;

import android.content.Context;
import android.view.View;

import com.brivilio.jordanteleguide.R;

import java.util.ArrayList;

/**
 * Shows favorites in favorite_contact_row rows, whose button deletes the row's contact.
 */
public class FavoritesListViewAdapter extends ContactsListViewAdapter {

	public FavoritesListViewAdapter(Context context, ArrayList<Contact> contacts,
			View.OnClickListener listener) {
		// Only the layout and button id differ from the contacts adapter.
		super(context, contacts, listener, R.layout.favorite_contact_row,
				R.id.deleteFavoriateButton);
	}
}
