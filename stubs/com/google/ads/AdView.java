// Stand-in for the old ad SDK's banner view: there is no ad service here, so it shows no ad and
// makes no network call.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View {

	/**
	 * Size and unit id go unused here, unlike the SDK.
	 */
	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
	}

	/**
	 * Asks the ad service for an ad; the stand-in has none to give.
	 */
	public void loadAd(AdRequest request) {
	}
}
