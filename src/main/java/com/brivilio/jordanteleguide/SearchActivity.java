/*
 * Shows the contacts of one category and filters them as the user types. The asset file name comes
 * from the SELECTED_CAT_NAME intent extra. onCreate reads the extra, adds ads and finds the views
 * before loading data, because prepareContactsListData needs listView to already exist. Each
 * keystroke rebuilds array_sort and sets a new adapter on it. Both click handlers index into
 * array_sort when it is non-empty and into contactsList otherwise. A row click opens the call
 * dialog, and a tagged button opens a dialog that saves the contact as a favorite through
 * DBHandler.
 */
package com.brivilio.jordanteleguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.brivilio.appmodel.AppProperties;
import com.brivilio.appmodel.Contact;
import com.brivilio.appmodel.ContactsListViewAdapter;
import com.brivilio.db.DBHandler;

import java.util.ArrayList;
import java.util.Collections;

public class SearchActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, TextWatcher {

	/**
	 * Intent extra key under which SelectSearchCategory passes the asset file name of the chosen
	 * category.
	 */
	public static final String SELECTED_CAT_NAME = "fileName";
	private String searchingTxt;
	private EditText searchEditText;
	private ListView listView;
	private ContactsListViewAdapter adapter;
	private String catFileName;
	private ArrayList<Contact> contactsList;
	/**
	 * Current search matches; while it is empty, the click handlers index into the full
	 * contactsList instead.
	 */
	private ArrayList<Contact> array_sort = new ArrayList<Contact>();
	private int textlength = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.serach_activity);
		// getExtras() is null when the activity is started without extras, so callers must always
		// put this extra.
		catFileName = getIntent().getExtras().getString(SELECTED_CAT_NAME);
		addAdsLayout();
		createWidgets();
		prepareContactsListData();

	}

	/**
	 * Initialize views.
	 */
	private void createWidgets() {
		listView = (ListView) findViewById(R.id.listView);
		listView.setOnItemClickListener(this);
		searchEditText = (EditText) findViewById(R.id.searchEditText);
		setFontForView(searchEditText);
		searchEditText.addTextChangedListener(this);
	}

	public void initializeListView() {
		// With no contacts, no adapter is set and the list stays blank.
		if (contactsList.size() != 0) {
			adapter = new ContactsListViewAdapter(this, contactsList, this);
			listView.setAdapter(adapter);
			listView.setTextFilterEnabled(true);
		}
	}

	/**
	 * Read the contacts of the selected category from the assets directory
	 * and sort them.
	 */
	private void prepareContactsListData() {
		contactsList = AppProperties.readAssetsFile(this, catFileName);
		for (int i = 0; i < contactsList.size(); i++) {
			// Every contact gets createNameArr before the list is shown, so that the name-part
			// match in onTextChanged can use its result.
			contactsList.get(i).createNameArr();
		}
		Collections.sort(contactsList);
		initializeListView();
	}

	@Override
	public void onClick(View view) {
		// The tag is two leading characters followed by an index, and the index is looked up in
		// the list shown, as onItemClick does.
		String tag = ((String) view.getTag()).substring(2);
		int position = Integer.parseInt(tag);
		showAddToFavoriteDialog(array_sort.size() != 0 ? array_sort.get(position)
				: contactsList.get(position));
	}

	private void showAddToFavoriteDialog(final Contact contact) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(
				getString(R.string.do_u_want_add) + " " + contact.getName()
						+ " " + getString(R.string.to_favorites))
				.setCancelable(true)
				.setTitle(R.string.note)
				.setPositiveButton(
						R.string.accept,
						new DialogInterface.OnClickListener() {
							public void onClick(
									@SuppressWarnings("unused") final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								// Accepting stores the contact through the DBHandler singleton;
								// the negative button only closes the dialog.
								DBHandler.getInstance(SearchActivity.this)
										.addFavoriteContact(contact);
							}
						}).setNegativeButton(R.string.no,
						new DialogInterface.OnClickListener() {
							public void onClick(final DialogInterface dialog,
									@SuppressWarnings("unused") final int id) {
								dialog.cancel();
							}
						});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Contact contact;
		if (array_sort.size() != 0) {
			contact = array_sort.get(position);
		} else {
			contact = contactsList.get(position);
		}
		showCallDialog(contact);
	}

	@Override
	public void afterTextChanged(Editable s) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		// Reads the whole field rather than the changed range, so each pass filters the full list
		// from scratch.
		searchingTxt = searchEditText.getText().toString();
		textlength = searchingTxt.length();
		array_sort.clear();
		for (int i = 0; i < contactsList.size(); i++) {
			// This length check keeps subSequence inside the name. Typing "ho" matches "Hotel
			// Amman" case-insensitively, while a name shorter than the text is skipped. Empty text
			// matches every contact.
			if (textlength <= contactsList.get(i).getName().length()) {
				if (searchingTxt.equalsIgnoreCase((String) contactsList.get(i)
						.getName().subSequence(0, textlength))) {
					array_sort.add(contactsList.get(i));
				}
			}
		}

		// This second pass adds matches on the name parts, skipping contacts that the first pass
		// already added.
		for (int i = 0; i < contactsList.size(); i++) {
			if (contactsList.get(i).isNameArrContainsSearchString(searchingTxt)
					&& !array_sort.contains(contactsList.get(i))) {
				array_sort.add(contactsList.get(i));
			}
		}

		// A new adapter is built on each change, so positions always refer to the current
		// array_sort.
		adapter = new ContactsListViewAdapter(this, array_sort, this);
		listView.setAdapter(adapter);
	}
}
