/*
 * Home screen on which nine category buttons each load a contact list for the file named by an
 * AppProperties constant, with the chosen button highlighted. contactsList holds the entries
 * behind the current adapter, so a row tap opens the call dialog for that index and a tagged image
 * button offers to add that entry to favorites. The services category is highlighted in
 * createWidgets and also loaded in onCreate, so the two agree at start. The search and favorites
 * buttons open their own screens, and Back asks before closing.
 */
package com.brivilio.jordanteleguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;

import com.brivilio.appmodel.AppProperties;
import com.brivilio.appmodel.Contact;
import com.brivilio.appmodel.ContactsListViewAdapter;
import com.brivilio.db.DBHandler;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private Button hotelsButton;
	private Button univertiesButton;
	private Button hospitalsButton;
	private Button restaurantsButton;
	private Button doctorsButton;
	private Button servicesButton;
	private Button embassiesButton;
	private Button governmentalCentersButton;
	private Button banksButton;
	
	private ImageButton searchButton;
	private ImageButton favoriteButton;


	private ArrayList<Contact> contactsList;
	private ListView listView;
	/**
	 * Holds every category button so setSelectedButton can highlight one and reset all others; the
	 * order of entries does not matter.
	 */
	private ArrayList<Button> menuButtons = new ArrayList<Button>();
	private ContactsListViewAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// createWidgets must run first because it finds listView, which prepareContactsListData
		// needs through initializeListView.
		createWidgets();

		/*
		 * intial the listView to show services category
		 */
		prepareContactsListData(AppProperties.SERVICES_FILE_NAME);
		/*
		 * add layout for ads
		 */
		addAdsLayout();
	}

	public void createWidgets() {
		
		hotelsButton = findButtonById(R.id.hotel);
		univertiesButton = findButtonById(R.id.universities);
		hospitalsButton = findButtonById(R.id.hospitals);
		governmentalCentersButton = findButtonById(R.id.governmentalCenters);
		banksButton = findButtonById(R.id.banks);
		embassiesButton = findButtonById(R.id.embassies);
		restaurantsButton = findButtonById(R.id.restaurants);
		doctorsButton = findButtonById(R.id.doctors);
		servicesButton = findButtonById(R.id.services);
		 

		menuButtons.add(hotelsButton);
		menuButtons.add(univertiesButton);
		menuButtons.add(servicesButton);
		menuButtons.add(hospitalsButton);
		menuButtons.add(governmentalCentersButton);
		menuButtons.add(banksButton);
		menuButtons.add(embassiesButton);
		menuButtons.add(restaurantsButton);
		menuButtons.add(doctorsButton);

		setSelectedButton(servicesButton);
		listView = (ListView) findViewById(R.id.contactsList);
		listView.setOnItemClickListener(this);		
		searchButton = (ImageButton)findViewById(R.id.searchButton);
		searchButton.setOnClickListener(this);
		
		favoriteButton = (ImageButton)findViewById(R.id.favoriateButton);
		favoriteButton.setOnClickListener(this);

	}

	public void initializeListView() {
		// An empty list leaves the current adapter in place, so the category shown before stays
		// visible.
		if (contactsList.size() == 0) {

		} else {
			// A new adapter is built on every non-empty load, from the same list now held in
			// contactsList.
			adapter = new ContactsListViewAdapter(this, contactsList,this);
			listView.setAdapter(adapter);

		}

	}

	/**
	 * Every caller passes one of the AppProperties file name constants.
	 */
	private void prepareContactsListData(String url) {

		ArrayList<Contact> list = AppProperties.readAssetsFile(this, url);
		// An empty result keeps the shown entries in contactsList, so a tap still finds its row.
		if (contactsList == null || list.size() != 0)
			contactsList = list;
		// On the very first call contactsList is null, so it is set even to an empty result;
		// initializeListView then leaves the view without an adapter.
		initializeListView();

	}

	public Button findButtonById(int id) {
		// Each category button gets this click listener and the shared font here, so createWidgets
		// only needs the ids.
		Button button = (Button) findViewById(id);
		button.setOnClickListener(this);
		setFontForView(button);
		return button;
	}

	public void onClick(View view) {
		
		// ImageButton is not a Button subclass, so the two branches never overlap: text buttons
		// are categories, while image buttons are search, favorites or any other tagged image
		// button.
		if (view instanceof Button) {					
			setSelectedButton((Button) view);
			if(view.equals(servicesButton))
			{
				prepareContactsListData(AppProperties.SERVICES_FILE_NAME);
			}
			else if(view.equals(hotelsButton))
			{
				prepareContactsListData(AppProperties.HOTELS_FILE_NAME);
			}
			else if(view.equals(univertiesButton))
			{
				prepareContactsListData(AppProperties.UNIVERSITIES_FILE_NAME);
			}
			else if(view.equals(embassiesButton))
			{
				prepareContactsListData(AppProperties.EMBASSIES_FILE_NAME);
			}
			else if(view.equals(banksButton))
			{
				prepareContactsListData(AppProperties.BANKS_FILE_NAME);
			}
			else if(view.equals(governmentalCentersButton))
			{
				prepareContactsListData(AppProperties.GOVERNMENTAL_CENTERS_FILE_NAME);
			}
			else if(view.equals(hospitalsButton))
			{
				prepareContactsListData(AppProperties.HOSPITIALS_FILE_NAME);
			}
			else if(view.equals(restaurantsButton))
			{
				prepareContactsListData(AppProperties.RESTAURANTS_FILE_NAME);
			}
			else if(view.equals(doctorsButton))
			{
				prepareContactsListData(AppProperties.DOCTORS_FILE_NAME);
			}
			
			
		}else if(view instanceof ImageButton){
			if(view.equals(searchButton)){
				Intent i = new Intent(MainActivity.this,SelectSearchCategory.class);
				startActivity(i);
		        } else if(view.equals(favoriteButton)){
			Intent i = new Intent(MainActivity.this,
					FavoriteActivity.class);
			startActivity(i);
		}else{
			// The tag's first two characters are dropped and the rest is parsed as an index into
			// contactsList, e.g. "ab7" selects position 7.
			String s = (String)view.getTag();
			 s = s.substring(2);
			 int pos=Integer.parseInt(s);		      
		     showAddToFavoriteDialog(contactsList.get(pos));
		}
	}
	}

	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// index comes from the adapter built on contactsList, so the two share positions.
		Contact contact = contactsList.get(index);
		showCallDialog(contact);

	}
	private void showAddToFavoriteDialog(final Contact con) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.do_u_want_add)+" "+con.getName()+" "+getString(R.string.to_favorites))
		       .setCancelable(true).setTitle(R.string.note)
		       .setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {		        	   
		        	   // The id returned by addFavoriteContact is ignored, so a failed insert
		        	   // shows no message here.
		        	   DBHandler.getInstance(MainActivity.this).addFavoriteContact(con);
		        	   
		           }
		       })
		       .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
		    	   public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected void setSelectedButton(View view) {
		for (int i = 0; i < menuButtons.size(); i++) {
			// Views compare by identity, so only the exact button instance is highlighted; a view
			// that is not in menuButtons leaves every button unselected.
			if (menuButtons.get(i).equals(view)) {
				view.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.menu_selected));
				((Button) view)
						.setTextColor(getResources().getColor(R.color.menu_green));
				Log.d(BaseActivity.tag, "set selected button bg");
			} else {
				menuButtons.get(i).setBackgroundDrawable(
						getResources().getDrawable(R.drawable.menu_unselected));
				menuButtons.get(i).setTextColor(
						getResources().getColor(R.color.white));
			}
		}

	}
	
	@Override
	public void onBackPressed() {
		// Back is intercepted: the default back action is not called, and the activity finishes
		// only when the user confirms.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.exit_confirmation).setCancelable(true)
				.setTitle(R.string.note)
				.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						finish();
					}
				}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {						
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

}
