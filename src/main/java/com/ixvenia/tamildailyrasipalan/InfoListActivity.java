package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Common screen for the information lists: a bold title, the banner ad and the entries one per
 * line. Each screen supplies only its title and its entries.
 */
public abstract class InfoListActivity extends Activity {
	TextView txtTitleApp, txtEntries;
	TamilFontUtil tfUtil = new TamilFontUtil();
	int currentapiVersion = 0;
	int currentapiindicator = 1;

	abstract String getInfoTitle();

	abstract String[] getEntries();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infolist);

		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		currentapiVersion = Build.VERSION.SDK_INT;
		// Same API check as JothirLingangalActivity: SDK 15 or lower re-encodes the text with
		// TamilFontUtil and draws it in the Bamini font.
		if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			currentapiindicator = 1;
		}
		else
		{
			currentapiindicator = 2;
		}
		txtTitleApp = (TextView)findViewById(R.id.txtTitleApp);
		txtEntries = (TextView)findViewById(R.id.txtEntries);
		String[] entries = getEntries();
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < entries.length; i++) {
			if (i > 0) {
				text.append("<br>");
			}
			text.append(currentapiindicator > 1 ? tfUtil.convertTamilString(entries[i]) : entries[i]);
		}
		if(currentapiindicator > 1)
		{
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
			txtTitleApp.setTypeface(typeFace);
			txtEntries.setTypeface(typeFace);
			txtTitleApp.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString(getInfoTitle())+"</b>"));
		}
		else
		{
			txtTitleApp.setText(Html.fromHtml("<b>"+getInfoTitle()+"</b>"));
		}
		txtEntries.setText(Html.fromHtml(text.toString()));
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}
}
