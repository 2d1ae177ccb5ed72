/*
 * Lists the favorite contacts stored in the database and lets the user call one or remove it.
 * onCreate reads all favorites into contactsList before the list view is built, and that same list
 * backs the adapter, so item positions and the positions parsed from view tags both index into it.
 * Removing a favorite deletes it by id from the database, drops it from contactsList and rebuilds
 * the adapter.
 */
package com.brivilio.jordanteleguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

import com.brivilio.appmodel.Contact;
import com.brivilio.appmodel.FavoritesListViewAdapter;
import com.brivilio.db.DBHandler;

import java.util.ArrayList;

public class FavoriteActivity extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener{
	private ListView listView;
	private ImageButton mainButton;
	private ImageButton searchButton;
	private FavoritesListViewAdapter adapter;
	private ArrayList<Contact> contactsList = new ArrayList<Contact>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// The layout must be set before createWidgets looks up views, and contactsList must be
		// filled before initializeListView builds the adapter.
		setContentView(R.layout.favorite_screen);
		createWidgets();
		prepareContactsListData();
		initializeListView();
		/*
		 * add layout for ads
		 */
		addAdsLayout();
	}
	public void createWidgets() {
		mainButton = (ImageButton) findViewById(R.id.mainTopButton);				
		searchButton = (ImageButton)findViewById(R.id.searchButton);
		searchButton.setOnClickListener(this);
		mainButton.setOnClickListener(this);
		listView = (ListView) findViewById(R.id.listView);		
		listView.setOnItemClickListener(this);
	}

	public void initializeListView() {
		// With no favorites the adapter is cleared, so removing the last entry empties the screen
		// instead of leaving stale rows.
		if (contactsList.size() == 0) {
			listView.setAdapter(null);
		} else {
			// This activity is also handed to the adapter as a click listener, which is how views
			// other than the two top buttons can reach onClick.
			adapter = new FavoritesListViewAdapter(this, contactsList,this);
			listView.setAdapter(adapter);

		}

	}
	private void prepareContactsListData() {
		contactsList = DBHandler.getInstance(this).getAllFavoriteContacts();
		Log.d(BaseActivity.tag, "contactsList size == " + contactsList.size());
	}

	private void showDeleteFavoriteDialog(final Contact con) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.do_u_want_delete)+" "+con.getName()+" "+getString(R.string.from_favorites));
		builder.setCancelable(true);
		builder.setTitle(R.string.note);
		builder.setPositiveButton(R.string.accept,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {				
				// The database row is removed first, then the same object is taken out of the
				// in-memory list and the adapter is rebuilt, so list and view stay in step.
				DBHandler.getInstance(FavoriteActivity.this).deleteFavoriteContact(con.getId());
				contactsList.remove(con);
				initializeListView();

			}
		});
		builder.setNegativeButton(R.string.no,new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
	Contact contact = contactsList.get(position);
	showCallDialog(contact);
		
	}
	public void onClick(View view) {
		if(view.equals(mainButton)) {
			Intent i = new Intent(getApplicationContext(), MainActivity.class);
		    // CLEAR_TOP returns to an existing MainActivity in the task and closes the screens
		    // above it, rather than stacking a new copy.
		    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		    startActivity(i);
		}else if(view.equals(searchButton)){
			Intent i = new Intent(FavoriteActivity.this,SelectSearchCategory.class);
			startActivity(i);
		} else {
			// Any other clicked view must carry a String tag; its first two characters are dropped
			// and the rest is parsed as a position, e.g. a tag of "ab3" gives position 3.
			String s = (String)view.getTag();
			 s = s.substring(2);
			 int pos = Integer.parseInt(s);
		      showDeleteFavoriteDialog(contactsList.get(pos));
			
		}
		
	}
	
	
	
}
