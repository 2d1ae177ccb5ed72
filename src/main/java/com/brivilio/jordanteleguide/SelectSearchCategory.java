/*
 * Shows the category menu. Each of the nine category buttons starts SearchActivity with that
 * category's asset file name, given as the SELECTED_CAT_NAME extra. The two top image buttons go
 * to MainActivity or FavoriteActivity. createWidgets finds every view once, and findButtonById
 * gives each category button this activity as its listener and applies the app font. onClick then
 * dispatches by comparing the clicked view with the stored fields, so those fields must be set
 * before any click.
 */
package com.brivilio.jordanteleguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.brivilio.appmodel.AppProperties;

import java.util.ArrayList;

public class SelectSearchCategory extends BaseActivity implements
		View.OnClickListener {

	private ImageButton mainButton, favoriteButton;
	private Button hotelsButton;
	private Button univertiesButton;
	private Button servicesButton;
	private Button hospitalsButton;
	private Button governmentalCentersButton;
	private Button banksButton;
	private Button embassiesButton;
	private Button restaurantsButton;
	private Button doctorsButton;
	/**
	 * Holds the nine category buttons in menu order, filled at the end of createWidgets.
	 */
	private ArrayList<Button> menuButtons = new ArrayList<Button>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_search_cat);
		createWidgets();
		addAdsLayout();
	}

	/***************************************************************************
	 * initialize widgets
	 * 
	 */
	private void createWidgets() {
		// Each id must exist in the select_search_cat layout, or findViewById returns null and
		// setting the listener fails.
		favoriteButton = (ImageButton) findViewById(R.id.favoriateButton);
		favoriteButton.setOnClickListener(this);
		mainButton = (ImageButton) findViewById(R.id.mainTopButton);
		mainButton.setOnClickListener(this);

		// search widgets definition
		hotelsButton = findButtonById(R.id.hotel);
		univertiesButton = findButtonById(R.id.universities);
		hospitalsButton = findButtonById(R.id.hospitals);
		governmentalCentersButton = findButtonById(R.id.governmentalCenters);
		banksButton = findButtonById(R.id.banks);
		embassiesButton = findButtonById(R.id.embassies);
		restaurantsButton = findButtonById(R.id.restaurants);
		doctorsButton = findButtonById(R.id.doctors);
		servicesButton = findButtonById(R.id.services);
		setFontForView(((TextView) this.findViewById(R.id.select_search_cat)));

		menuButtons.add(hotelsButton);
		menuButtons.add(univertiesButton);
		menuButtons.add(servicesButton);
		menuButtons.add(hospitalsButton);
		menuButtons.add(governmentalCentersButton);
		menuButtons.add(banksButton);
		menuButtons.add(embassiesButton);
		menuButtons.add(restaurantsButton);
		menuButtons.add(doctorsButton);
	}

	/**
	 * Finds, wires and styles a category button in one step, so all nine buttons get the same
	 * listener and font.
	 */
	public Button findButtonById(int id) {
		Button button = (Button) findViewById(id);
		button.setOnClickListener(this);
		setFontForView(button);
		return button;
	}

	// to listen to onClick events on views
	@Override
	public void onClick(View view) {
		if (view.equals(mainButton)) {
			Intent intent = new Intent(SelectSearchCategory.this,
					MainActivity.class);
			// CLEAR_TOP reuses an existing MainActivity in the task and finishes the activities
			// above it, instead of stacking a new copy.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		} else if (view.equals(favoriteButton)) {
			Intent intent = new Intent(SelectSearchCategory.this,
					FavoriteActivity.class);
			startActivity(intent);
		} else if (view instanceof Button) {
			Button button = (Button) view;
			Intent intent = new Intent(SelectSearchCategory.this,
					SearchActivity.class);
			// Each branch maps one button field to its category file constant from AppProperties.
			if (button.equals(servicesButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.SERVICES_FILE_NAME);
			} else if (button.equals(hotelsButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.HOTELS_FILE_NAME);
			} else if (button.equals(univertiesButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.UNIVERSITIES_FILE_NAME);
			} else if (button.equals(embassiesButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.EMBASSIES_FILE_NAME);
			} else if (button.equals(banksButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.BANKS_FILE_NAME);
			} else if (button.equals(governmentalCentersButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.GOVERNMENTAL_CENTERS_FILE_NAME);
			} else if (button.equals(hospitalsButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.HOSPITIALS_FILE_NAME);
			} else if (button.equals(restaurantsButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.RESTAURANTS_FILE_NAME);
			} else if (button.equals(doctorsButton)) {
				intent.putExtra(SearchActivity.SELECTED_CAT_NAME,
						AppProperties.DOCTORS_FILE_NAME);
			}
			// One start call serves all branches, so a Button that matches no field starts
			// SearchActivity without the extra.
			startActivity(intent);
		}
	}

}
