/*
 * Shows a titled list of twelve temples, each with its town and state, above a banner ad. onCreate
 * reads the platform level once and stores it as a flag. For the title and all twelve rows, that
 * flag decides between two paths. One applies the bundled Bamini font and passes the Tamil text
 * through TamilFontUtil.convertTamilString. The other sets the Tamil text exactly as written.
 * Pressing back ends the activity.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class JothirLingangalActivity extends Activity {
	TextView txtTitleApp;
	TamilFontUtil tfUtil = new TamilFontUtil();
	/**
	 * Holds the platform API level read in onCreate; it stays 0 until then.
	 */
	int currentapiVersion = 0;
	/**
	 * Value 1 selects the plain-text path and value 2 selects the Bamini font with converted text;
	 * it is set once in onCreate and read by every later branch.
	 */
	int currentapiindicator = 1;
	TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9,textView10,textView11,textView12;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jothirlingangal);

		// The jothirlingangal layout must contain an AdView with id adView, and the request is
		// built with no extra options.
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// Levels above ICE_CREAM_SANDWICH_MR1 (API 15) get 1. For example, API 16 gives 1 and API
		// 15 gives 2, and 2 is the only case that uses the custom font.
		if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			currentapiindicator = 1;
		}
		else
		{
			currentapiindicator = 2;
		}
		txtTitleApp = (TextView)findViewById(R.id.txtTitleApp);
		// The font is loaded on every device but applied to the title only when the flag is 2.
		Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		if(currentapiindicator > 1)
		{
			txtTitleApp.setTypeface(typeFace);
		}
		if(currentapiindicator > 1)
		{
			// The title words are converted before the bold tags are added, so only the words pass
			// through TamilFontUtil and the tags reach Html.fromHtml unchanged.
			txtTitleApp.setText(Html.fromHtml("<b>"+(tfUtil.convertTamilString("ஜோதிர் லிங்கங்கள்"))+"</b>"));
		}
		else
		{
			txtTitleApp.setText(Html.fromHtml("<b>ஜோதிர் லிங்கங்கள்</b>"));
		}
		// Each id from textView1 to textView12 must exist in the layout, or the later setTypeface
		// or setText call on that row throws a NullPointerException.
		textView1 = (TextView)findViewById(R.id.textView1);
		textView2 = (TextView)findViewById(R.id.textView2);
		textView3 = (TextView)findViewById(R.id.textView3);
		textView4 = (TextView)findViewById(R.id.textView4);
		textView5 = (TextView)findViewById(R.id.textView5);
		textView6 = (TextView)findViewById(R.id.textView6);
		textView7 = (TextView)findViewById(R.id.textView7);
		textView8 = (TextView)findViewById(R.id.textView8);
		textView9 = (TextView)findViewById(R.id.textView9);
		textView10 = (TextView)findViewById(R.id.textView10);
		textView11 = (TextView)findViewById(R.id.textView11);
		textView12 = (TextView)findViewById(R.id.textView12);
		// A second Typeface is loaded from the same asset and used only for the twelve rows.
		Typeface typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		if(currentapiindicator > 1)
		{
			textView1.setTypeface(typeFace1);
			textView2.setTypeface(typeFace1);
			textView3.setTypeface(typeFace1);
			textView4.setTypeface(typeFace1);
			textView5.setTypeface(typeFace1);
			textView6.setTypeface(typeFace1);
			textView7.setTypeface(typeFace1);
			textView8.setTypeface(typeFace1);
			textView9.setTypeface(typeFace1);
			textView10.setTypeface(typeFace1);
			textView11.setTypeface(typeFace1);
			textView12.setTypeface(typeFace1);
		}
		if(currentapiindicator > 1) {

			// This local converter is separate from the tfUtil field used for the title.
			TamilFontUtil tfu = new TamilFontUtil();
			// Rows 1 to 12 hold the same temple, town and state strings, in the same order, as the
			// plain branch below, so any edit must be made in both branches.
			textView1.setText(tfu.convertTamilString("ராமநாதர் திருக்கோவில், ராமநாதபுரம், தமிழ்நாடு"));
			textView2.setText(tfu.convertTamilString("மல்லிகார்ஜுனர் திருக்கோவில், கர்னூல், ஆந்திர பிரதேசம்"));
			textView3.setText(tfu.convertTamilString("குஷ்மேஸ்வரர் திருக்கோவில், அவுரங்காபாத், மகாராஷ்டிரா"));
			textView4.setText(tfu.convertTamilString("பீமாசங்கரர் திருக்கோவில், புனே, மகாராஷ்டிரா"));
			textView5.setText(tfu.convertTamilString("திரியம்பகேஸ்வரர் திருக்கோவில், நாசிக், மகாராஷ்டிரா"));
			textView6.setText(tfu.convertTamilString("சோமநாதர் திருக்கோவில், ஜூனாகாட், குஜராத்"));
			textView7.setText(tfu.convertTamilString("நாகநாதர் திருக்கோவில், ஜாம்நகர், குஜராத்"));
			textView8.setText(tfu.convertTamilString("மகாகாளேஸ்வரர் திருக்கோவில், உஜ்ஜைனி, மத்திய பிரதேசம்"));
			textView9.setText(tfu.convertTamilString("ஓம்காரேஸ்வரர் திருக்கோவில், மாந்தாதா, மத்திய பிரதேசம்"));
			textView10.setText(tfu.convertTamilString("வைத்தியநாதர் திருக்கோவில், பீட், மகாராஷ்டிரா"));
			textView11.setText(tfu.convertTamilString("காசி விஸ்வநாதர் திருக்கோவில், வாரணாசி, உத்திர பிரதேசம்"));
			textView12.setText(tfu.convertTamilString("கேதாரீஸ்வரர் திருக்கோவில், ருத்ரப்ரயாக், உத்த்ராஞ்சல்"));
		}
		else
		{
			// On newer devices the Tamil strings are shown directly in the default font.
			textView1.setText("ராமநாதர் திருக்கோவில், ராமநாதபுரம், தமிழ்நாடு");
			textView2.setText("மல்லிகார்ஜுனர் திருக்கோவில், கர்னூல், ஆந்திர பிரதேசம்");
			textView3.setText("குஷ்மேஸ்வரர் திருக்கோவில், அவுரங்காபாத், மகாராஷ்டிரா");
			textView4.setText("பீமாசங்கரர் திருக்கோவில், புனே, மகாராஷ்டிரா");
			textView5.setText("திரியம்பகேஸ்வரர் திருக்கோவில், நாசிக், மகாராஷ்டிரா");
			textView6.setText("சோமநாதர் திருக்கோவில், ஜூனாகாட், குஜராத்");
			textView7.setText("நாகநாதர் திருக்கோவில், ஜாம்நகர், குஜராத்");
			textView8.setText("மகாகாளேஸ்வரர் திருக்கோவில், உஜ்ஜைனி, மத்திய பிரதேசம்");
			textView9.setText("ஓம்காரேஸ்வரர் திருக்கோவில், மாந்தாதா, மத்திய பிரதேசம்");
			textView10.setText("வைத்தியநாதர் திருக்கோவில், பீட், மகாராஷ்டிரா");
			textView11.setText("காசி விஸ்வநாதர் திருக்கோவில், வாரணாசி, உத்திர பிரதேசம்");
			textView12.setText("கேதாரீஸ்வரர் திருக்கோவில், ருத்ரப்ரயாக், உத்த்ராஞ்சல்");
		}
		

	}
	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Calling finish here ends the activity on back even if the default back handling does not
		// finish it.
		finish();
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}
}
