/*
 * Base screen for the app's activities: it hides the title bar, loads one custom Typeface into a
 * static field shared by all screens, and offers helpers for a progress dialog, an ad banner and
 * several alert dialogs. showLoading and dismissLoading pair up through the progressLoading field,
 * and handleParseFailure closes that dialog before showing the no-connection notice.
 * showCallDialog turns a Contact's number into a direct call.
 */
package com.brivilio.jordanteleguide;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivilio.appmodel.Contact;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public  class BaseActivity extends Activity {

	protected ProgressDialog progressLoading;
	public static final String tag="telephoneApp";
	public static Typeface face;
	
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// super.onCreate and of any setContentView in subclasses.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// The font asset is read only once per process; later activities reuse the same static
		// Typeface.
		if(face==null)
		{	face= Typeface.createFromAsset(getAssets(),"trado.ttf");
		
		}
				
		
	}
	protected void showLoading() {
		// A finishing activity cannot host a new dialog, so nothing is shown then and
		// progressLoading keeps its previous value.
		if (!isFinishing()) {
			progressLoading = ProgressDialog.show(this, "Loading", "Pleas wait",true);
		}
	}
	
	public void setFontForView(View view)
	{		 
		 // Button is itself a TextView, so either of the first two branches ends in the same
		 // setTypeface call.
		 if(view instanceof Button)
		 {
			 ((Button)view).setTypeface(face);
			 
		 }
		else if(view instanceof TextView)
		{
			 ((TextView)view).setTypeface(face);
		}
		if(view instanceof RadioButton)
		{
			 ((RadioButton)view).setTypeface(face);
		}
		
	}

	protected void dismissLoading() {
		// Only a dialog that exists and is still visible is dismissed, and only while the activity
		// is not finishing.
		if (progressLoading != null && progressLoading.isShowing()) { 
			if (!isFinishing()) 
		progressLoading.dismiss(); 
		}
	}
	
	/**
	 * add banner layout
	 */
	protected void addAdsLayout(){
		// This needs a layout that contains admobRelativeLayout, so subclasses call it after
		// setContentView.
		RelativeLayout admoblayout=(RelativeLayout) findViewById(R.id.admobRelativeLayout);
		AdView adView = new AdView(this, AdSize.SMART_BANNER,"YOUR_AD_UNIT_ID");
	    admoblayout.addView(adView);
    	AdRequest request = new AdRequest();
    	adView.loadAd(request);
	}
	/**
	 * show dialog yes or no to call the call contact number 
	 * @param contact 
	 */
	protected void showCallDialog(final Contact contact)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(getString(R.string.call_message)+" "+contact.getName())
		       .setCancelable(true).setTitle(R.string.note)
		       .setPositiveButton(R.string.call, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		        	   Intent i = new Intent(Intent.ACTION_CALL);
		        	   // Spaces are removed before the tel: URI is built, e.g. "12 34" becomes
		        	   // "tel:1234"; ACTION_CALL starts the call directly instead of opening the
		        	   // dialer.
		        	   i.setData(Uri.parse("tel:"+contact.getNumber().replace(" ", "")));
		        	    startActivity(i);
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
	
	/**
	 * this method show dialog that there is no internet connection
	 */
	protected void showNoConnectionDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.note);
		builder.setMessage(R.string.no_internet_msg);
		// The notice is not cancelable, so only the accept button closes it.
		builder.setCancelable(false);			
		builder.setNegativeButton(R.string.accept, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {				
				dialog.cancel();
			}
		});		
		AlertDialog alert = builder.create();
		alert.show();
	}
		
	protected void handleParseFailure()
	{
		// The loading dialog is closed first, then the no-connection notice is shown.
		dismissLoading();
		showNoConnectionDialog();	
	}
	
	
	/**
	 * this method show dialog with operation successfully
	 */
	protected void showOperationsuccessfullyDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(R.string.Operation_successfully)
		       .setTitle(R.string.note).setCancelable(false)		      
		       .setNegativeButton(R.string.accept, new DialogInterface.OnClickListener() {
		           public void onClick(DialogInterface dialog, int id) {
		                dialog.cancel();
		           }
		       });
		AlertDialog alert = builder.create();
		alert.show();
	}
}
