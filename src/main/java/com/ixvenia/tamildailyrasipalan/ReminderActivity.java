/*
 * Lets the user pick one of 28 star entries from a spinner and tick three checkboxes, then saves
 * those choices through the database handler. onCreate decides how Tamil text is rendered from the
 * API level: plain Unicode, or converted strings shown with a font from the assets. It then fills
 * the spinner, opens the database and starts CheckListData. CheckListData reads the stored
 * reminder on a background thread through callWebService, which writes into shared fields that
 * onPostExecute then reads on the UI thread to preselect the spinner and checkboxes. The button
 * maps the spinner position back to a Unicode name, saves it with the three flags, closes the
 * database and finishes.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;
import java.util.ArrayList;

public class ReminderActivity extends Activity{
	TextView txtTitleApp, txtHelp1, txtHelp2, txtHelp3;
	CheckBox chkPradosham, chkNoMoon, chkFullMoon;
	Spinner spinner;
	Reminder reminder;
	/**
	 * Written by callWebService on the background thread and read by onPostExecute afterwards; the
	 * AsyncTask ordering is what makes this hand-off work without locking.
	 */
	String chandrashtamamfromdb, pradoshamstatus, nomoonstatus, fullmoonstatus;
	Button mainbutton3;
	ArrayAdapter<String> adapter;
	AlertDialogManager alert = new AlertDialogManager();
	ArrayList<String> ar=new ArrayList();
	private String webserviceException="";
	/**
	 * 0 means a reminder with a non-null star value was read; 1 means nothing usable was found or
	 * the read threw. onPostExecute restores the controls only on 0.
	 */
	int webservicestatus=0;
	Typeface face;
	TamilWriterDatabaseHandler db;

	TamilFontUtil tfUtil=new TamilFontUtil();
	/**
	 * The 28 spinner labels, added to ar in this order, so star999 sits at position 0 and starN at
	 * position N; the click listener's position mapping relies on this order.
	 */
	String star999,star1,star2,star3,star4,star5,star6,star7,star8,star9,star10,star11,star12
	,star13,star14,star15,star16,star17,star18,star19,star20,
	star21,star22,star23,star24,star25,star26,star27;
	ProgressDialog dialog;
	//Bind the functionality with flags
	int currentapiVersion = 0;
	/**
	 * 1 means Tamil Unicode is shown as is; 2 means strings go through convertTamilString and are
	 * drawn with the asset font. Every rendering branch below tests this value.
	 */
	int currentapiindicator=1;
	/**
	 * Overwritten by every getView and getDropDownView call, so it only ever refers to the most
	 * recently rendered row.
	 */
	TextView selectedTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.multireminder);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		//first check for current api level
		currentapiVersion=Build.VERSION.SDK_INT;
		// Example: SDK_INT 15 equals ICE_CREAM_SANDWICH_MR1 and is not greater, so the indicator
		// becomes 2; SDK_INT 16 gives 1.
		if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			//device support Tamil
			currentapiindicator=1;
		}
		else
		{
			//device doesnt support Tamil
			currentapiindicator=2;
		}

		//Button View Bindings
		txtTitleApp=(TextView) findViewById(R.id.txtTitleApp);
		txtHelp1=(TextView) findViewById(R.id.txtHelp1);
		txtHelp2=(TextView) findViewById(R.id.txtHelp2);
		txtHelp3=(TextView) findViewById(R.id.txtHelp3);
		mainbutton3 = (Button) findViewById(R.id.mainbutton3);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		// The font is applied only in mode 2; in mode 1 these views keep their default typeface
		// and show the Unicode text directly.
		if(currentapiindicator>1)
		{
			txtTitleApp.setTypeface(typeface);
			txtHelp1.setTypeface(typeface);
			txtHelp2.setTypeface(typeface);
			mainbutton3.setTypeface(typeface);
		}
		//Bind the text for Buttons
		if(currentapiindicator>1)
		{
			// Each converted string is wrapped in <b> and passed through Html.fromHtml, so it
			// appears bold in the font set above.
			txtTitleApp.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நினைவூட்டி")+"</b>"));
			txtHelp1.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சந்திராஷ்டமத்தை நினைவுபடுத்த உங்களின் நட்சத்திரத்தை தெரிவு செய்யுங்கள்.")+"</b>"));
			txtHelp2.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("பௌர்ணமி, அமாவாஸ்யை மற்றும் பிரதோஷத்தை நினைவுபடுத்த கீழே தேர்வு செய்யுங்கள்.")+"</b>"));
			mainbutton3.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நினைவூட்டு")+"</b>"));
		}
		else
		{
			txtTitleApp.setText(Html.fromHtml("<b>நினைவூட்டி</b>"));
			txtHelp1.setText(Html.fromHtml("<b>சந்திராஷ்டமத்தை நினைவுபடுத்த உங்களின் நட்சத்திரத்தை தெரிவு செய்யுங்கள்.</b>"));
			txtHelp2.setText(Html.fromHtml("<b>பௌர்ணமி, அமாவாஸ்யை மற்றும் பிரதோஷத்தை நினைவுபடுத்த கீழே தேர்வு செய்யுங்கள்.</b>"));
			mainbutton3.setText(Html.fromHtml("<b>நினைவூட்டு</b>"));	
		}

		chkPradosham=(CheckBox) findViewById(R.id.chkPradosham);
		chkNoMoon=(CheckBox) findViewById(R.id.chkNoMoon);
		chkFullMoon=(CheckBox) findViewById(R.id.chkFullMoon);
		spinner=(Spinner) findViewById(R.id.spinner);

		face = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		if(currentapiindicator>1)
		{
			chkPradosham.setTypeface(face);
			chkNoMoon.setTypeface(face);
			chkFullMoon.setTypeface(face);

			//bind text for checkboxes
			TamilFontUtil tfUtil = new TamilFontUtil();
			String prad = "பிரதோஷம்";
			String nmoon = "அமாவாஸ்யை";
			String fmoon = "பௌர்ணமி";
			String tprad = tfUtil.convertTamilString(prad);
			String tnmoon = tfUtil.convertTamilString(nmoon);
			String tfmoon = tfUtil.convertTamilString(fmoon);
			chkPradosham.setText(tprad);
			chkNoMoon.setText(tnmoon);
			chkFullMoon.setText(tfmoon);
		}
		else
		{
			chkPradosham.setText(Html.fromHtml("<b>பிரதோஷம்</b>"));
			chkNoMoon.setText(Html.fromHtml("<b>அமாவாஸ்யை</b>"));
			chkFullMoon.setText(Html.fromHtml("<b>பௌர்ணமி</b>"));
		}


		//For Spinner Dropdown population
		if(currentapiindicator>1)
		{
			// Labels are converted in mode 2 so they match the font the adapter applies;
			// onPostExecute converts the stored name the same way so that adapter.getPosition can
			// find it.
			star999=tfUtil.convertTamilString("சந்திராஷ்டமம்");
			star1=tfUtil.convertTamilString("அசுவினி");
			star2=tfUtil.convertTamilString("பரணி");
			star3=tfUtil.convertTamilString("கார்த்திகை");
			star4=tfUtil.convertTamilString("ரோகிணி");
			star5=tfUtil.convertTamilString("மிருகசீரிடம்");
			star6=tfUtil.convertTamilString("திருவாதிரை");
			star7=tfUtil.convertTamilString("புனர்பூசம்");
			star8=tfUtil.convertTamilString("பூசம்");
			star9=tfUtil.convertTamilString("ஆயில்யம்");
			star10=tfUtil.convertTamilString("மகம்");
			star11=tfUtil.convertTamilString("பூரம்");
			star12=tfUtil.convertTamilString("உத்திரம்");
			star13=tfUtil.convertTamilString("அஸ்தம்");
			star14=tfUtil.convertTamilString("சித்திரை");
			star15=tfUtil.convertTamilString("சுவாதி");
			star16=tfUtil.convertTamilString("விசாகம்");
			star17=tfUtil.convertTamilString("அனுஷம்");
			star18=tfUtil.convertTamilString("கேட்டை");
			star19=tfUtil.convertTamilString("மூலம்");
			star20=tfUtil.convertTamilString("பூராடம்");
			star21=tfUtil.convertTamilString("உத்திராடம்");
			star22=tfUtil.convertTamilString("திருவோணம்");
			star23=tfUtil.convertTamilString("அவிட்டம்");
			star24=tfUtil.convertTamilString("சதயம்");
			star25=tfUtil.convertTamilString("பூரட்டாதி");
			star26=tfUtil.convertTamilString("உத்திரட்டாதி");
			star27=tfUtil.convertTamilString("ரேவதி");
		}
		else
		{
			star999="சந்திராஷ்டமம்";
			star1="அசுவினி";
			star2="பரணி";
			star3="கார்த்திகை";
			star4="ரோகிணி";
			star5="மிருகசீரிடம்";
			star6="திருவாதிரை";
			star7="புனர்பூசம்";
			star8="பூசம்";
			star9="ஆயில்யம்";
			star10="மகம்";
			star11="பூரம்";
			star12="உத்திரம்";
			star13="அஸ்தம்";
			star14="சித்திரை";
			star15="சுவாதி";
			star16="விசாகம்";
			star17="அனுஷம்";
			star18="கேட்டை";
			star19="மூலம்";
			star20="பூராடம்";
			star21="உத்திராடம்";
			star22="திருவோணம்";
			star23="அவிட்டம்";
			star24="சதயம்";
			star25="பூரட்டாதி";
			star26="உத்திரட்டாதி";
			star27="ரேவதி";
		}

		// The add order fixes the spinner positions 0 to 27.
		ar.add(star999);
		ar.add(star1);
		ar.add(star2);
		ar.add(star3);
		ar.add(star4);
		ar.add(star5);
		ar.add(star6);
		ar.add(star7);
		ar.add(star8);
		ar.add(star9);
		ar.add(star10);
		ar.add(star11);
		ar.add(star12);
		ar.add(star13);
		ar.add(star14);
		ar.add(star15);
		ar.add(star16);
		ar.add(star17);
		ar.add(star18);
		ar.add(star19);
		ar.add(star20);
		ar.add(star21);
		ar.add(star22);
		ar.add(star23);
		ar.add(star24);
		ar.add(star25);
		ar.add(star26);
		ar.add(star27);	


		// Styles both the closed spinner and its dropdown rows the same way: red text, size 25 and
		// padding, with the asset font only in mode 2.
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, ar) {
			public View getView(int position, View convertView, ViewGroup parent) {
				selectedTextView = (TextView) super.getView(position, convertView, parent);
				if(currentapiindicator>1)
				{
					selectedTextView.setTypeface(face);
				}
				selectedTextView.setTextColor(Color.RED);
				selectedTextView.setTextSize(25);
				selectedTextView.setPadding(5, 2, 5, 2);
				return selectedTextView;
			}
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				selectedTextView = (TextView) super.getDropDownView(position, convertView, parent);
				if(currentapiindicator>1)
				{
					selectedTextView.setTypeface(face);
				}
				selectedTextView.setTextColor(Color.RED);
				selectedTextView.setTextSize(25);
				selectedTextView.setPadding(5, 2, 5, 2);
				return selectedTextView;
			}
		};

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);

		//open db connection
		db=new TamilWriterDatabaseHandler(this);
		try {
			db.createDataBase();
		} catch (IOException e) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDataBase();
		}catch(SQLException sqle){
			throw sqle;
		}

		// An AsyncTask instance can be executed only once, so a new instance is made here.
		CheckListData task = new CheckListData();

		task.execute();


		mainbutton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The displayed label may be a converted string. Every position from 0 to 27 is
				// replaced below with its Unicode name, so only Unicode names reach
				// updateReminders.
				String selectedstar=spinner.getSelectedItem().toString();
				// Map the selected position to the star name stored in the database
				int pos = spinner.getSelectedItemPosition();
				// Example: position 3 stores the same Unicode name that star3 was built from in
				// onCreate.
				if(pos==0)
				{
					selectedstar="சந்திராஷ்டமம்";
				}
				else if(pos==1)
				{
					selectedstar="அசுவினி";
				}
				else if(pos==2)
				{
					selectedstar="பரணி";
				}
				else if(pos==3)
				{
					selectedstar="கார்த்திகை";
				}
				else if(pos==4)
				{
					selectedstar="ரோகிணி";
				}
				else if(pos==5)
				{
					selectedstar="மிருகசீரிடம்";
				}
				else if(pos==6)
				{
					selectedstar="திருவாதிரை";
				}
				else if(pos==7)
				{
					selectedstar="புனர்பூசம்";
				}
				else if(pos==8)
				{
					selectedstar="பூசம்";
				}
				else if(pos==9)
				{
					selectedstar="ஆயில்யம்";
				}
				else if(pos==10)
				{
					selectedstar="மகம்";
				}
				else if(pos==11)
				{
					selectedstar="பூரம்";
				}
				else if(pos==12)
				{
					selectedstar="உத்திரம்";
				}
				else if(pos==13)
				{
					selectedstar="அஸ்தம்";
				}
				else if(pos==14)
				{
					selectedstar="சித்திரை";
				}
				else if(pos==15)
				{
					selectedstar="சுவாதி";
				}
				else if(pos==16)
				{
					selectedstar="விசாகம்";
				}
				else if(pos==17)
				{
					selectedstar="அனுஷம்";
				}
				else if(pos==18)
				{
					selectedstar="கேட்டை";
				}
				else if(pos==19)
				{
					selectedstar="மூலம்";
				}
				else if(pos==20)
				{
					selectedstar="பூராடம்";
				}
				else if(pos==21)
				{
					selectedstar="உத்திராடம்";
				}
				else if(pos==22)
				{
					selectedstar="திருவோணம்";
				}
				else if(pos==23)
				{
					selectedstar="அவிட்டம்";
				}
				else if(pos==24)
				{
					selectedstar="சதயம்";
				}
				else if(pos==25)
				{
					selectedstar="பூரட்டாதி";
				}
				else if(pos==26)
				{
					selectedstar="உத்திரட்டாதி";
				}
				else if(pos==27)
				{
					selectedstar="ரேவதி";
				}

				// Each flag is stored as "Y" or "N"; onPostExecute treats a trimmed,
				// case-insensitive "Y" as checked.
				String pradoshamcondition="N";
				String nomooncondition="N";
				String fullmooncondition="N";

				if(chkPradosham.isChecked())
				{
					pradoshamcondition="Y";
				}
				else
				{
					pradoshamcondition="N";
				}
				if(chkNoMoon.isChecked())
				{
					nomooncondition="Y";
				}
				else
				{
					nomooncondition="N";
				}
				if(chkFullMoon.isChecked())
				{
					fullmooncondition="Y";
				}
				else
				{
					fullmooncondition="N";
				}

				// The save, toast, close and finish run in this order. Because the database is
				// closed here, onDestroy checks isDBOpen before closing again.
				db.updateReminders(selectedstar,pradoshamcondition,nomooncondition,fullmooncondition);
				Toast.makeText(getApplicationContext(), "Reminders set successfully",
						Toast.LENGTH_LONG).show();
				db.close();
				finish();
			}
		});//End Button Click Listener

	}//End On Create


	//Reading values
	public void callWebService()
	{
		// Runs on the AsyncTask worker thread. Any exception is caught and turned into status 1,
		// with webserviceException set to "yes".
		try
		{

			// Reset first so that a read which finds nothing leaves empty strings rather than
			// values from an earlier call.
			chandrashtamamfromdb="";
			pradoshamstatus="";
			nomoonstatus="";
			fullmoonstatus="";

			// A null reminder and a reminder with a null star value are both treated as nothing
			// stored, giving status 1.
			reminder = db.getRasiPalanReminder();
			if(reminder !=null)
			{
				if(reminder.getChandrashtamam() !=null)
				{
					webservicestatus=0;
					chandrashtamamfromdb=reminder.getChandrashtamam();
					// Only the star value is null-checked; the three flags are copied exactly as
					// the handler returns them.
					pradoshamstatus=reminder.getPradosham();
					nomoonstatus=reminder.getNomoon();
					fullmoonstatus=reminder.getFullmoon();
				}
				else
				{
					webservicestatus=1;
				}
			}
			else
			{
				webservicestatus=1;
			}

		}catch(Exception ex)
		{
			webservicestatus=1;
			webserviceException="yes";
		}
	}
	/**
	 * onPreExecute shows a modal dialog on the UI thread, doInBackground runs callWebService off
	 * the UI thread, and onPostExecute applies the results to the views and dismisses the dialog.
	 */
	public class CheckListData extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// The final true makes the progress indeterminate. The dialog is kept in the activity
			// field so onPostExecute can cancel it.
			dialog = ProgressDialog.show(ReminderActivity.this, "","Reading data..., please wait...", true);
		}
		@Override
		protected Void doInBackground(Void... args) {


			callWebService();
			return null;

		}
		@Override
		protected void onPostExecute(Void result) {
			String tchandrashtamamfromdb="";
			// When status is 1, the spinner stays at position 0 and the checkboxes keep their
			// layout state.
			if(webservicestatus==0)
			{

				if(currentapiindicator>1)
				{
					TamilFontUtil tfUtil = new TamilFontUtil();
					// The stored name is converted exactly as the labels were in onCreate, so it
					// can equal an entry of ar.
					tchandrashtamamfromdb = tfUtil.convertTamilString(chandrashtamamfromdb);
				}
				else
				{
					tchandrashtamamfromdb=chandrashtamamfromdb;
				}
				// getPosition compares with equals against the adapter's items, so the stored name
				// must match a label exactly; otherwise it returns -1.
				int spinnerPosition = adapter.getPosition(tchandrashtamamfromdb);
				spinner.setSelection(spinnerPosition);
				// Restore the stored reminder flags
				if(pradoshamstatus.trim().equalsIgnoreCase("Y"))
				{
					chkPradosham.setChecked(true);
				}
				else
				{
					chkPradosham.setChecked(false);
				}
				if(nomoonstatus.trim().equalsIgnoreCase("Y"))
				{
					chkNoMoon.setChecked(true);
				}
				else
				{
					chkNoMoon.setChecked(false);
				}
				if(fullmoonstatus.trim().equalsIgnoreCase("Y"))
				{
					chkFullMoon.setChecked(true);
				}
				else
				{
					chkFullMoon.setChecked(false);
				}

			}

			// The dialog is cancelled only while it is still showing.
			if (dialog.isShowing()) {
				dialog.cancel();
			}
			// The values have already been copied into the string fields, so the reminder object
			// is no longer needed.
			reminder =  null;
		}
	}
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes the activity; the database is then closed here, and
		// onDestroy's isDBOpen check prevents a second close.
		super.onBackPressed();
		db.close();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Rotation or a system finish takes neither exit path above, so the handle is closed here.
		if (db.isDBOpen()) db.close();
		super.onDestroy();
	}

}//close main
