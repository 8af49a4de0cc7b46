/*
 * Shows a splash screen with three Tamil titles, then opens NewHomeActivity after about a second
 * and closes itself. onCreate starts the ad SDK, picks a text mode from the API level and fills
 * the labels. onResume then starts the timer task. The task counts to 100 in 10 ms steps and
 * launches the next screen from its worker thread.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class CrazyIdeasActivity  extends Activity{
	TextView textView2, textView3, textView4;
	int currentapiVersion = 0;
	/**
	 * A value of 1 shows the Tamil literals as they are. A value of 2 draws them with the Bamini
	 * asset font after converting them through TamilFontUtil.
	 */
	int currentapiindicator =1;
	BackgroundAsyncTask countdown;
	@Override
	protected void onResume() {
		super.onResume();
		// The timer task starts on the first resume only; a later resume leaves the running
		// countdown to move on, so only one home screen is opened.
		if (countdown == null) {
			countdown = new BackgroundAsyncTask();
			countdown.execute();
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		// The completion callback is empty, so the layout is filled at once without waiting for
		// the SDK to be ready.
		MobileAds.initialize(this, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		currentapiVersion = Build.VERSION.SDK_INT;
		
        // Only devices at API 15 (ICE_CREAM_SANDWICH_MR1) or lower get mode 2; for example, API 16
        // keeps mode 1.
        if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
        	currentapiindicator = 1;
        }else{
        	currentapiindicator = 2;
        }
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView4 = (TextView) findViewById(R.id.textView4);

		Typeface customFont = Typeface
				.createFromAsset(getAssets(), "fonts/Bamini.ttf");
		String tamil1 = "தமிழ் தின ராசிபலன்";
		String tamil2 ="நாட்காட்டி - தினபலன்";
		String tamil3 = "ஆன்மிக தகவல் களஞ்சியம்";
		TamilFontUtil tfUtil = new TamilFontUtil();
		// The font and the string conversion are always applied together, so the converted text is
		// only ever drawn in the asset font.
		if(currentapiindicator > 1){
			textView2.setTypeface(customFont);
			textView3.setTypeface(customFont);
			textView4.setTypeface(customFont);
			tamil1 = tfUtil.convertTamilString(tamil1);
			tamil2 = tfUtil.convertTamilString(tamil2);
			tamil3 = tfUtil.convertTamilString(tamil3);
		}
		textView2.setText(tamil1);
		textView3.setText(tamil2);
		textView4.setText(tamil3);

	}

	public class BackgroundAsyncTask extends AsyncTask<Void, Integer, Void> {
		int myProgress;

		@Override
		protected void onPreExecute() {
			// This resets the counter on the UI thread before doInBackground starts counting, so
			// each run begins at 0.
			myProgress = 0;
		}

		@Override
		protected Void doInBackground(Void... params) {
			// There are 100 steps of 10 ms each, so the wait is about one second plus scheduling
			// time. onProgressUpdate is not overridden, so the published values change nothing on
			// screen.
			while (myProgress < 100) {
				myProgress++;
				publishProgress(myProgress);
				SystemClock.sleep(10);
			}

			Intent i = new Intent(CrazyIdeasActivity.this,
					NewHomeActivity.class);
			startActivity(i);
			// Finishing the splash removes it from the back stack, so pressing back on the home
			// screen does not return here.
			CrazyIdeasActivity.this.finish();

			return null;
		}

	}

}
