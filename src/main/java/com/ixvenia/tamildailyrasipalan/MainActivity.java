/*
 * Shows the daily Tamil horoscope for the twelve signs, plus the timing panels, for one chosen
 * day, read from a local database keyed by a ddMMyyyy string. onCreate binds the views, opens the
 * database and starts a CheckListData load. The today, yesterday and tomorrow buttons and the date
 * picker each rewrite the shared currentdate field and then start another load. Each load reads
 * the row into shared fields on a background thread through callWebService. Then, on the UI
 * thread, onPostExecute splits the comma and dash separated values into the views. On API 15 and
 * below every Tamil string is passed through convertTamilString and shown in the bundled Bamini
 * face.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.tjeannin.apprate.AppRate;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

public class MainActivity extends Activity{
	private static final String TAG = "BANANEALARM";
	/**
	 * Written by callWebService on the worker thread and read in onPostExecute. It holds the row's
	 * id on success, or the sentinel "10000001" when no row is found or the lookup throws. It is
	 * blank only before a lookup finishes.
	 */
	String id = "";
	TextView txtDateDisplay;
	private int year;
	private int month;
	private int day;
	/**
	 * nallaneram, ragukalam and emagandam each hold a comma-separated list. The first entry is the
	 * daytime slot and the second the evening or night slot, and each slot is a start and end time
	 * joined by '-'.
	 */
	String nallaneram;
	String ragukalam;
	String emagandam;
	String chandrashtamam;
	String pradosham;
	TextView termsconditions;
	Button mainbutton1;
	TextView txtExtraInfo,txtRasione,txtRasitwo,txtRasithree,txtRasifour,txtRasifive,txtRasisix,txtRasiseven,
	txtRasieight,txtRasinine,txtRasiten,txtRasieleven,txtRasitwelve;
	TextView txtnallaneramkalai,txtnallanerammalai,txtragukalam,txtemagandam,
	txtragukalammalai,txtemagandammalai,txtchandrashtamam;
	Article article;
	Button yesterday;Button today;Button tomorrow;
	TamilWriterDatabaseHandler db;
	private String webserviceException = "";
	AdRequest ar;
	AdView av;
	
	/**
	 * A comma-separated list whose first twelve entries fill the twelve sign views in order.
	 */
	String rasipalan;
	String nomoon;
	String fullmoon;
	String extrainfo;
	String marketLink;
	private NotificationManager notificationManager;
    /**
     * IDs 1 to 4 are cancelled in every onCreate, so opening the app clears any of those
     * notifications still posted.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final int NOTIFICATION_ID2 = 2;
    private static final int NOTIFICATION_ID3 = 3;
    private static final int NOTIFICATION_ID4 = 4;

    String countString =""; 
	
	public static final String ANDROID_CHANNEL_ID = "com.ixvenia.tamildailyrasipalan.ANDROID";
	public static final String ANDROID_CHANNEL_NAME = "IXVENIA CHANNEL";
    	
    	/**
    	 * One day in milliseconds.
    	 */
    		private int getInterval()
    	    {
    		 // 24 × 60 × 60 × 1000 = 86,400,000.
    		 return 86400000;
    	    }
    	
	 public static final String CUSTOM_INTENT = "com.ixvenia.tamildailyrasipalan.ALARM";
	 public AlarmManager alarmManager;
	    Intent alarmIntent;
	    PendingIntent pendingIntent;
	    
	/**
	 * Request code passed to showDialog; onCreateDialog builds the date picker only for this
	 * value.
	 */
	static final int DATE_DIALOG_ID = 999;
	private String changeddate = "";
	
	/**
	 * The day being shown, always in ddMMyyyy form (two-digit day, two-digit month, four-digit
	 * year). It is the database key and is sliced at fixed offsets in onPostExecute, so every
	 * writer must keep that shape.
	 */
	String currentdate = "";
	
	TamilFontUtil tfUtil = new TamilFontUtil();
	
	@Override
	public void onResume() {
	  super.onResume();
	}
	
	
	int currentapiVersion = 0;
	/**
	 * 1 means the system draws Tamil text directly; 2 switches every label to the Bamini face with
	 * converted text. Every display branch tests for a value greater than 1.
	 */
	int currentapiindicator = 1;
	 
	@Override
	// This method is executed when the activity gets called
	// Setting rootview from the corresponding layout
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.login); 
	    AdView adView = (AdView) this.findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    adView.loadAd(adRequest);

		// Devices on API 15 and below render Tamil through the Bamini font
		currentapiVersion = Build.VERSION.SDK_INT;
		// ICE_CREAM_SANDWICH_MR1 is API 15, so API 16 and above get indicator 1 and everything
		// older gets 2.
		if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			currentapiindicator = 1;
		} else{
			currentapiindicator = 2;
		}
	    
        notificationManager = (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.cancel(NOTIFICATION_ID2);
        notificationManager.cancel(NOTIFICATION_ID3);
        notificationManager.cancel(NOTIFICATION_ID4);

        // Prompt for a rating after 20 launches
        AppRate aRate = new AppRate(this);
        
        // No minimum day count is set and no prompt is shown after a recorded crash, so the launch
        // count alone decides when the dialog appears.
        aRate.setShowIfAppHasCrashed(false)
      .setMinDaysUntilPrompt(0)
      .setMinLaunchesUntilPrompt(20)
      .init();
		
		// Seeds the key with today's date so that the first load shows today.
		Calendar c1 = Calendar.getInstance();
		SimpleDateFormat df1 = new SimpleDateFormat("ddMMyyyy");
		currentdate = df1.format(c1.getTime());
    	 
        // Get current date by calender 
        final Calendar c = Calendar.getInstance();
        // These three fields seed the date picker; month is 0-based here, as Calendar returns it.
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
	    
	    txtDateDisplay = (TextView) findViewById(R.id.txtDateDisplay);
	    
	    txtRasione = (TextView) findViewById(R.id.txtRasione);
	    txtRasitwo = (TextView) findViewById(R.id.txtRasitwo);
	    txtRasithree = (TextView) findViewById(R.id.txtRasithree);
	    txtRasifour = (TextView) findViewById(R.id.txtRasifour);
	    txtRasifive = (TextView) findViewById(R.id.txtRasifive);
	    txtRasisix = (TextView) findViewById(R.id.txtRasisix);
	    txtRasiseven = (TextView) findViewById(R.id.txtRasiseven);
	    txtRasieight = (TextView) findViewById(R.id.txtRasieight);
	    txtRasinine = (TextView) findViewById(R.id.txtRasinine);
	    txtRasiten = (TextView) findViewById(R.id.txtRasiten);
	    txtRasieleven = (TextView) findViewById(R.id.txtRasieleven);
	    txtRasitwelve = (TextView) findViewById(R.id.txtRasitwelve);
	    
	    txtnallaneramkalai = (TextView) findViewById(R.id.txtnallaneramkalai);
	    txtnallanerammalai = (TextView) findViewById(R.id.txtnallanerammalai);
	    txtragukalam = (TextView) findViewById(R.id.txtragukalam);
	    txtemagandam = (TextView) findViewById(R.id.txtemagandam);
	    txtragukalammalai = (TextView) findViewById(R.id.txtragukalammalai);
	    txtemagandammalai = (TextView) findViewById(R.id.txtemagandammalai);
	    txtchandrashtamam = (TextView) findViewById(R.id.txtchandrashtamam);
	    
	    termsconditions = (TextView) findViewById(R.id.termsconditions);
	    mainbutton1 = (Button) findViewById(R.id.mainbutton1);
	    
	    txtExtraInfo = (TextView) findViewById(R.id.txtExtraInfo);
	    
	    yesterday = (Button) findViewById(R.id.yesterday);
	    tomorrow = (Button) findViewById(R.id.tomorrow);
	    today = (Button) findViewById(R.id.today);
	    
	 // Loading the Custom Font to a Typeface object
		Typeface BaminiTypeface = Typeface.createFromAsset(getAssets(),
				"fonts/Bamini.ttf");

		// Applies the font to the button
		if (currentapiindicator > 1) {
			// The Bamini face is applied only on the older-device path; newer devices keep the
			// default face.
			mainbutton1.setTypeface(BaminiTypeface);
			yesterday.setTypeface(BaminiTypeface);
			tomorrow.setTypeface(BaminiTypeface);
			today.setTypeface(BaminiTypeface);
		}

		if (currentapiindicator > 1) {
			// The Bamini path converts each label before wrapping it in bold; the other path bolds
			// the same Unicode words unchanged.
			mainbutton1.setText(Html.fromHtml("<b>" + tfUtil.convertTamilString("வேறு தினம்") + "</b>"));
			yesterday.setText(Html.fromHtml("<b>" + tfUtil.convertTamilString("நேற்று") + "</b>"));
			tomorrow.setText(Html.fromHtml("<b>" + tfUtil.convertTamilString("நாளை") + "</b>"));
			today.setText(Html.fromHtml("<b>" + tfUtil.convertTamilString("இன்று") + "</b>"));
		}else{
			mainbutton1.setText(Html.fromHtml("<b>வேறு தினம்</b>"));
			yesterday.setText(Html.fromHtml("<b>நேற்று</b>"));
			tomorrow.setText(Html.fromHtml("<b>நாளை</b>"));
			today.setText(Html.fromHtml("<b>இன்று</b>"));
		}
		
		// Loading the Custom Font to a Typeface object
		Typeface BaminiTypeface1 = Typeface.createFromAsset(getAssets(),
				"fonts/Bamini.ttf");

		if (currentapiindicator > 1) {
			txtRasione.setTypeface(BaminiTypeface1);
			txtRasitwo.setTypeface(BaminiTypeface1);
			txtRasithree.setTypeface(BaminiTypeface1);
			txtRasifour.setTypeface(BaminiTypeface1);
			txtRasifive.setTypeface(BaminiTypeface1);
			txtRasisix.setTypeface(BaminiTypeface1);
			txtRasiseven.setTypeface(BaminiTypeface1);
			txtRasieight.setTypeface(BaminiTypeface1);
			txtRasinine.setTypeface(BaminiTypeface1);
			txtRasiten.setTypeface(BaminiTypeface1);
			txtRasieleven.setTypeface(BaminiTypeface1);
			txtRasitwelve.setTypeface(BaminiTypeface1);
			
			txtnallaneramkalai.setTypeface(BaminiTypeface1);
			txtnallanerammalai.setTypeface(BaminiTypeface1);
			txtragukalam.setTypeface(BaminiTypeface1);
			txtemagandam.setTypeface(BaminiTypeface1);
			txtragukalammalai.setTypeface(BaminiTypeface1);
			txtemagandammalai.setTypeface(BaminiTypeface1);
			txtchandrashtamam.setTypeface(BaminiTypeface1);
			txtExtraInfo.setTypeface(BaminiTypeface1);
		}
	    
	    // Instantiating Database handler class object
	    db = new TamilWriterDatabaseHandler(this);
		// The database must exist and be open before the first CheckListData runs, because the
		// task's background step queries it. A failure to create it ends the app with an Error.
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			db.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// First load, for the date set into currentdate above.
		new CheckListData().execute();
	    // Web fallback for the rate button when no app handles the market scheme; it is also
	    // embedded in the shared text.
	    marketLink = "https://play.google.com/store/apps/details?id="+getPackageName();
	    
	    final ImageView rate = (ImageView) findViewById(R.id.imgRate);
	    rate.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				final String appname = getPackageName();// your application package name

				Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ appname));

				// MyStartActivity returns false instead of throwing when nothing can handle the
				// intent. The chain then falls back to the web link, and finally to a toast.
				if (!MyStartActivity(rateIntent)) {
					rateIntent = new Intent(Intent.ACTION_VIEW, Uri
							.parse(marketLink));
					if (!MyStartActivity(rateIntent)) {
						Toast.makeText(
								MainActivity.this,
								"Could not open Android market, please install the Google Play Store app.",
								Toast.LENGTH_SHORT).show();
					}
				}

			}

		});
	    
	    final ImageView share= (ImageView) findViewById(R.id.imgShare);
		share.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {

				Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String sharedbody = "Tamil Daily Rasipalan App on Google Play \n" + marketLink;
				String sharesubject = "Tamil Daily Rasipalan";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, sharesubject);
				sharingIntent.putExtra(Intent.EXTRA_TEXT, sharedbody);
				// The chooser lets the user pick the target app each time rather than using a
				// saved default.
				startActivity(Intent.createChooser(sharingIntent, "Share via"));

			}

		});
	    
	    mainbutton1.setOnClickListener(new View.OnClickListener() {
	          
	            @SuppressWarnings("deprecation")
				public void onClick(View v) {
	            	
	                // The first call builds the dialog through onCreateDialog; the activity keeps
	                // that managed dialog for later calls.
	                showDialog(DATE_DIALOG_ID);

	            }
	       });
	    
	    termsconditions.setOnClickListener(new View.OnClickListener() {
	        
			public void onClick(View v) {

            	Intent intent = new Intent(MainActivity.this, TermsActivity.class);
                startActivity(intent);

            }
       });
	    
	    today.setOnClickListener(new View.OnClickListener() {
	        
			public void onClick(View v) {

            	// Saved so that a failure leaves the shown day unchanged.
            	String tempcurrentdate = currentdate;
        		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
        		
                try {

                    Date testDate = new Date();
                    
                    Calendar c = Calendar.getInstance();
                    c.setTime(testDate);

                    // Jumps straight to the system date, whatever day was being shown.
                    currentdate = formatter.format(c.getTime());

                } catch (Exception pe) {
                	currentdate = tempcurrentdate;
                }

        		new CheckListData().execute();

            }
       });
	    
	    yesterday.setOnClickListener(new View.OnClickListener() {
	        
			public void onClick(View v) {

            	String tempcurrentdate = currentdate;
        		SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
        		
                try {

                    //Converting the String, in desired date 
                    //format to java.util.Date object
                    Date reDate = formatter.parse(currentdate);
                    
                    Calendar c = Calendar.getInstance();
                    c.setTime(reDate);
                    // Calendar.add rolls over month and year, so the first day of a month steps
                    // back to the last day of the month before.
                    c.add(Calendar.DATE, -1);

                    currentdate = formatter.format(c.getTime());

                } catch (Exception pe) {
                	currentdate = tempcurrentdate;
                }
        		
        		new CheckListData().execute();

            }
       });
	    
	    tomorrow.setOnClickListener(new View.OnClickListener() {
	        
			public void onClick(View v) {

            	String tempcurrentdate = currentdate;
            	SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
        		
                try {

                    //Converting the String, in desired date 
                    //format to java.util.Date object
                    Date reDate = formatter.parse(currentdate);
                    
                    Calendar c = Calendar.getInstance();
                    c.setTime(reDate);
                    // Rollover works the same way forward: the last day of a month steps to the
                    // first day of the next.
                    c.add(Calendar.DATE, 1);

                    currentdate = formatter.format(c.getTime());

                } catch (Exception pe) {
                	currentdate = tempcurrentdate;
                }

        		new CheckListData().execute();

            }
       });
	    
	  }
	  
	  /**
	   * Runs one load: it shows a blocking progress dialog, reads the row for currentdate off the
	   * UI thread, then fills or clears the views. All results pass through activity fields, not
	   * through the task's parameters or return value.
	   */
	  public class CheckListData extends AsyncTask<Void, Void, Void> {
			// Each load keeps its own dialog, so a second tap before the first load ends cannot
			// leave the first dialog showing.
			ProgressDialog dialog;

			@Override
			protected void onPreExecute() {

				// Indeterminate, untitled dialog; it is dismissed at the very end of
				// onPostExecute.
				dialog = ProgressDialog.show(MainActivity.this, "", "Reading data..., please wait...", true);

			}

			@Override
			protected Void doInBackground(Void... params) {

				// Queries the local database handler and stores the result in the activity's
				// fields for onPostExecute to read.
				callWebService();
				return null;
			}

			protected void onPostExecute(Void result) {
				// Success test: a non-blank id that is not the sentinel "10000001", which
				// callWebService sets for a missing row or a failed lookup.
				if (id != null && id.trim().length() > 0
						&& !id.trim().equals("10000001")) {

					// Characters 0–1, 2–3 and 4 onward become day, month and year joined by
					// dashes, so the ddMMyyyy key displays as dd-MM-yyyy.
					String currentdatedisplay = currentdate.substring(0, 2) + "-" + currentdate.substring(2, 4) + "-" + currentdate.substring(4);
					txtDateDisplay.setText(currentdatedisplay);
				
					// StringTokenizer skips empty fields, so two adjacent commas leave no blank
					// sign; instead every later entry moves up one sign.
					StringTokenizer tokenraasipalan = new StringTokenizer(
							rasipalan, ",");
					
					// count maps the nth entry to the nth sign view in zodiac order. Entries past
					// twelve match no branch and are ignored. If fewer than twelve arrive, the
					// remaining views keep whatever text they already had.
					int count = 1;
					while (tokenraasipalan.hasMoreTokens()) {
						String currentvalue = tokenraasipalan.nextToken();
						if (currentapiindicator > 1) {
							if (count == 1) {
								String rasiname = tfUtil.convertTamilString("மேஷம்");
								txtRasione.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==2){
								String rasiname = tfUtil.convertTamilString("ரிஷபம்");
								txtRasitwo.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==3){
								String rasiname = tfUtil.convertTamilString("மிதுனம்");
								txtRasithree.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==4){
								String rasiname = tfUtil.convertTamilString("கடகம்");
								txtRasifour.setText(Html.fromHtml("<b>" + rasiname +  " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==5){
								String rasiname = tfUtil.convertTamilString("சிம்மம்");
								txtRasifive.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==6){
								String rasiname = tfUtil.convertTamilString("கன்னி");
								txtRasisix.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==7){
								String rasiname = tfUtil.convertTamilString("துலாம்");
								txtRasiseven.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==8){
								String rasiname = tfUtil.convertTamilString("விருச்சிகம்");
								txtRasieight.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==9){
								String rasiname = tfUtil.convertTamilString("தனுசு");
								txtRasinine.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==10){
								String rasiname = tfUtil.convertTamilString("மகரம்");
								txtRasiten.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==11){
								String rasiname = tfUtil.convertTamilString("கும்பம்");
								txtRasieleven.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}else if(count==12){
								String rasiname = tfUtil.convertTamilString("மீனம்");
								txtRasitwelve.setText(Html.fromHtml("<b>" + rasiname + " - " + tfUtil.convertTamilString(currentvalue) + "</b>"));
							}
						}else{
							if (count == 1) {
								txtRasione.setText(Html.fromHtml("<b>மேஷம் - " + currentvalue + "</b>"));
							}else if(count==2){
								txtRasitwo.setText(Html.fromHtml("<b>ரிஷபம் - " + currentvalue + "</b>"));
							}else if(count==3){
								txtRasithree.setText(Html.fromHtml("<b>மிதுனம் - " + currentvalue + "</b>"));
							}else if(count==4){
								txtRasifour.setText(Html.fromHtml("<b>கடகம் - " + currentvalue + "</b>"));
							}else if(count==5){
								txtRasifive.setText(Html.fromHtml("<b>சிம்மம் - " + currentvalue + "</b>"));
							}else if(count==6){
								txtRasisix.setText(Html.fromHtml("<b>கன்னி - " + currentvalue + "</b>"));
							}else if(count==7){
								txtRasiseven.setText(Html.fromHtml("<b>துலாம் - " + currentvalue + "</b>"));
							}else if(count==8){
								txtRasieight.setText(Html.fromHtml("<b>விருச்சிகம் - " + currentvalue + "</b>"));
							}else if(count==9){
								txtRasinine.setText(Html.fromHtml("<b>தனுசு - " + currentvalue + "</b>"));
							}else if(count==10){
								txtRasiten.setText(Html.fromHtml("<b>மகரம் - " + currentvalue + "</b>"));
							}else if(count==11){
								txtRasieleven.setText(Html.fromHtml("<b>கும்பம் - " + currentvalue + "</b>"));
							}else if(count==12){
								txtRasitwelve.setText(Html.fromHtml("<b>மீனம் - " + currentvalue + "</b>"));
							}
						}
						
						count++;
						
					}
					
					StringTokenizer tokennallaneram = new StringTokenizer(nallaneram, ",");
					
					// Suffixes appended after the start and end times. A slot "6.00-7.30" shows
					// the start, the "from" words, the end, then the "until" words.
					String startendkalai = "மணி வரை";
					String startendmalai = "மணி வரை";
					String startstartkalai = "மணி முதல்";
					String startstartmalai = "மணி முதல்";
					
					int counter = 1;
					while(tokennallaneram.hasMoreTokens()){
						
						String currentvalue = tokennallaneram.nextToken();
						
						// Only the first two entries are used: the first fills the morning view
						// and the second the evening view.
						if(counter==1){
							//txtnallaneramkalai
							String rasiname = "காலை";
							if (currentapiindicator > 1) {
								rasiname = tfUtil.convertTamilString("காலை");
							}
							// Each slot must hold both a start and an end. If '-' yields only one
							// part, the second nextToken throws NoSuchElementException and the
							// rest of onPostExecute, including the dialog dismissal, does not run.
							StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
							if(tempnallanearm.hasMoreTokens()){
								if (currentapiindicator > 1) {
									// The times are kept exactly as stored; only the suffix words
									// are converted for Bamini.
									startstartkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartkalai);//start
									startendkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendkalai);// end
								}else{
									startstartkalai = tempnallanearm.nextToken() + " " + startstartkalai;//start
									startendkalai = tempnallanearm.nextToken() + " " + startendkalai;// end
								}
								
							}
							txtnallaneramkalai.setText(rasiname + " - " + startstartkalai + " " +  startendkalai);
						}else if(counter == 2){
							//txtnallanerammalai
							String rasiname = "மாலை";
							if (currentapiindicator > 1) {
								rasiname = tfUtil.convertTamilString("மாலை");
							}
							// The evening slot may be "NA" (any case, surrounding spaces ignored),
							// which shows the label with no times. The morning slot has no such
							// check.
							if(!currentvalue.trim().equalsIgnoreCase("NA")){
								StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
								
								if(tempnallanearm.hasMoreTokens()){
									if (currentapiindicator > 1) {
										startstartmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartmalai);//start
										startendmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendmalai);// end
									}else{
										startstartmalai = tempnallanearm.nextToken() + " " + startstartmalai;//start
										startendmalai = tempnallanearm.nextToken() + " " + startendmalai;// end
									}
									
								}
								
								txtnallanerammalai.setText(rasiname + " - " + startstartmalai + " " +  startendmalai );
							}else{
								txtnallanerammalai.setText(rasiname + " - " );
							}
							
						}
						
						counter++;
					}
					
					StringTokenizer tokenragukalam = new StringTokenizer(ragukalam, ",");
					
					// Reset is required because the block above concatenated times into these
					// variables; without it, the next panel would append its times onto the
					// previous panel's text.
					startendkalai = "மணி வரை";
					startendmalai = "மணி வரை";
					startstartkalai = "மணி முதல்";
					startstartmalai = "மணி முதல்";
					
					// An empty ragukalam leaves both of its views holding their previous text.
					if(tokenragukalam.hasMoreTokens()){
						
						int counter1 = 1;
						while(tokenragukalam.hasMoreTokens()){
							String currentvalue = tokenragukalam.nextToken();
							// The first entry fills the daytime view and the second the night
							// view; the second may be "NA", just as for nallaneram.
							if(counter1==1){
								//txtragukalam
								String rasiname = "பகல்";
								if (currentapiindicator > 1) {
									rasiname = tfUtil.convertTamilString("பகல்");
								}
								StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
								
								if(tempnallanearm.hasMoreTokens()){
									if (currentapiindicator > 1) {
										startstartkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartkalai);//start
										startendkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendkalai);// end
									}else{
										startstartkalai = tempnallanearm.nextToken() + " " + startstartkalai;//start
										startendkalai = tempnallanearm.nextToken() + " " + startendkalai;// end
									}
									
								}
								
								txtragukalam.setText(rasiname + " - " + startstartkalai + " " +  startendkalai );
							}else if(counter1 == 2){
								//txtragukalammalai
								String rasiname = "இரவு";
								if (currentapiindicator > 1) {
									rasiname = tfUtil.convertTamilString("இரவு");
								}
								
								if(!currentvalue.trim().equalsIgnoreCase("NA")){
									StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
									
									if(tempnallanearm.hasMoreTokens()){
										if (currentapiindicator > 1) {
											startstartmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartmalai);//start
											startendmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendmalai);// end
										}else{
											startstartmalai = tempnallanearm.nextToken() + " " + startstartmalai;//start
											startendmalai = tempnallanearm.nextToken() + " " + startendmalai;// end
										}
										
									}
									
									txtragukalammalai.setText(rasiname + " - " + startstartmalai + " " +  startendmalai);
								}else{
									txtragukalammalai.setText(rasiname + " - " );
								}
								
							}
							
							counter1++;
						}
						
					}
					
					StringTokenizer tokenemagandam = new StringTokenizer(emagandam, ",");
					// Reset again for the same reason: ragukalam's block also built its text into
					// these variables.
					startendkalai = "மணி வரை";
					startendmalai = "மணி வரை";
					startstartkalai = "மணி முதல்";
					startstartmalai = "மணி முதல்";
					// Parsed exactly as ragukalam, but into the two emagandam views.
					if(tokenemagandam.hasMoreTokens()){
						int counter2 = 1;
						while(tokenemagandam.hasMoreTokens()){
							String currentvalue = tokenemagandam.nextToken();
							if(counter2==1){
								//txtemagandam
								String rasiname = "பகல்";
								if (currentapiindicator > 1) {
									rasiname = tfUtil.convertTamilString("பகல்");
								}
								StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
								
								if(tempnallanearm.hasMoreTokens()){
									if (currentapiindicator > 1) {
										startstartkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartkalai);//start
										startendkalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendkalai);// end
									}else{
										startstartkalai = tempnallanearm.nextToken() + " " + startstartkalai;//start
										startendkalai = tempnallanearm.nextToken() + " " + startendkalai;// end
									}
									
								}
								
								txtemagandam.setText(rasiname + " - " + startstartkalai + " " +  startendkalai);
							}else if(counter2 == 2){
								//txtemagandammalai
								String rasiname = "இரவு";
								if (currentapiindicator > 1) {
									rasiname = tfUtil.convertTamilString("இரவு");
								}
								
								if(!currentvalue.trim().equalsIgnoreCase("NA")){
									StringTokenizer tempnallanearm =  new StringTokenizer(currentvalue, "-");
									
									if(tempnallanearm.hasMoreTokens()){
										if (currentapiindicator > 1) {
											startstartmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startstartmalai);//start
											startendmalai = tempnallanearm.nextToken() + " " + tfUtil.convertTamilString(startendmalai);// end
										}else{
											startstartmalai = tempnallanearm.nextToken() + " " + startstartmalai;//start
											startendmalai = tempnallanearm.nextToken() + " " + startendmalai;// end
										}
										
									}
									
									txtemagandammalai.setText(rasiname + " - " + startstartmalai + " " +  startendmalai);
								}else{
									txtemagandammalai.setText(rasiname + " - " );
								}
								
							}
							
							counter2 ++;
						}
						
					}
					if (currentapiindicator > 1) {
						// Chandrashtamam is shown whole, with no splitting or HTML.
						txtchandrashtamam.setText(tfUtil.convertTamilString(chandrashtamam));
					}else{
						txtchandrashtamam.setText(chandrashtamam);
					}
					
					if(currentapiindicator > 1){
						// Extra info goes through Html.fromHtml, so any markup stored in that
						// column is rendered rather than shown as text.
						String tempvalue = "" + tfUtil.convertTamilString(extrainfo);
						txtExtraInfo.setText(Html.fromHtml("<b>" + tempvalue + "</b>"));
					}else{
						String tempvalue = "" + extrainfo;
						txtExtraInfo.setText(Html.fromHtml("<b>" + tempvalue + "</b>"));
					}
					
				}else{
					// The chosen date is still shown, so the user can see which day has no data.
					String currentdatedisplay = currentdate.substring(0, 2) + "-" + currentdate.substring(2, 4) + "-" + currentdate.substring(4);
					txtDateDisplay.setText(currentdatedisplay);
					
					// Blanks the second view of each group and signs two to twelve. The block
					// below then puts the no-data text into the first view of each group, so each
					// panel shows one message.
					txtRasitwo.setText("");
					txtRasithree.setText("");
					txtRasifour.setText("");
					txtRasifive.setText("");
					txtRasisix.setText("");
					txtRasiseven.setText("");
					txtRasieight.setText("");
					txtRasinine.setText("");
					txtRasiten.setText("");
					txtRasieleven.setText("");
					txtRasitwelve.setText("");
					txtnallanerammalai.setText("");
					txtragukalammalai.setText("");
					txtemagandammalai.setText("");
					
					if (currentapiindicator > 1) {
						String rasiname = tfUtil.convertTamilString("தகவல் இல்லை");
						txtRasione.setText(rasiname);
						txtnallaneramkalai.setText(rasiname);
						txtragukalam.setText(rasiname);
						txtemagandam.setText(rasiname);
						txtchandrashtamam.setText(rasiname);
					}else{
						String rasiname = "தகவல் இல்லை";
						txtRasione.setText(rasiname);
						txtnallaneramkalai.setText(rasiname);
						txtragukalam.setText(rasiname);
						txtemagandam.setText(rasiname);
						txtchandrashtamam.setText(rasiname);
					}
					txtExtraInfo.setText("");
					
				}
				
				 // Dismissed only here, after every view has been written.
				 if (dialog != null && dialog.isShowing()) dialog.dismiss();
				
			}

	}
	
	  @Override
	  protected void onStart(){
	    super.onStart();
	  }
		
	  @Override
	  public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	  }

		@SuppressWarnings("deprecation")
		@Override
		  protected Dialog onCreateDialog(int id) {
		    // Any other id returns null, which produces no dialog.
		    switch (id) {
		    case DATE_DIALOG_ID:
		        // set date picker as current date
		    	return new DatePickerDialog(this, datePickerListener, year, month, day);
		    }
		    return null;
		  }

		  private DatePickerDialog.OnDateSetListener datePickerListener 
                = new DatePickerDialog.OnDateSetListener() {

			// when dialog box is closed, below method will be called.
			  public void onDateSet(DatePicker view, int selectedYear,
					int selectedMonth, int selectedDay) {
				// Acts only while the picker view is on screen.
				if (view.isShown()) {

					year = selectedYear;
					// Picker months are 0-based, but the key needs calendar month numbers, so from
					// here on this field holds 1–12 rather than the Calendar value set in
					// onCreate.
					month = selectedMonth + 1;
					day = selectedDay;
					
					// The four branches zero-pad day and month to two digits. For example, day 7
					// and picker month 8 give month 9, so the key becomes "07" + "09" + the
					// four-digit year.
					if (day < 10 && month < 10) {

						changeddate = "0" + String.valueOf(day) + "0"
								+ String.valueOf(month) + String.valueOf(year);

					}else if(day > 9 && month < 10){

						changeddate = String.valueOf(day) + "0"
								+ String.valueOf(month) + String.valueOf(year);
						
					}else if(day < 10 && month > 9){
						
						changeddate = "0" + String.valueOf(day)
								+ String.valueOf(month) + String.valueOf(year);
						
					}else{
						
						changeddate = String.valueOf(day)
								+ String.valueOf(month) + String.valueOf(year);
						
					}
					// The padded string becomes the new key, and that day is loaded immediately.
					currentdate = changeddate;
					new CheckListData().execute();

				}
			}
		  };

	/**
	 * Runs on the AsyncTask worker thread. id is cleared first so that an earlier success cannot
	 * pass the check in onPostExecute. The other fields change only on success; after a miss they
	 * still hold the previous day's values, which onPostExecute does not read in that case.
	 */
	public void callWebService() {

		try {

			id = "";
			article = db.getParticularDayRasi(currentdate);//date of your choice
			// A row without an id is treated the same as no row.
			if(article != null && article.getId()!=null){
				id = article.getId();
				rasipalan = article.getRasipalan();
				nallaneram = article.getNallaneram();
				ragukalam = article.getRagukalam();
				emagandam = article.getEmagandam();
				chandrashtamam = article.getChandrashtamam();
				pradosham = article.getPradosham();
				nomoon = article.getNomoon();
				fullmoon = article.getFullmoon();
				extrainfo = article.getExtrainfo();
			}else{
				id="10000001";
			}
			
		} catch (Exception e) {

			// Any exception, including a database error, is reduced to the same sentinel, so the
			// screen shows the no-data state rather than the task failing.
			id = "10000001";
			
			webserviceException = "yes";

		}
		
	}

	/**
	 * Turns a missing handler into a false result, so callers can try the next intent instead of
	 * catching the exception.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

@Override
public void onBackPressed() {
	  // Closes the database before finishing. super.onBackPressed is not called, so finish() alone
	  // ends the activity.
	  db.close();

	 finish();
	}
	 
}
