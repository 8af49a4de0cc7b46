/*
 * Shows one day's rasi palan for the sign named in the "rasiname" intent extra. onCreate puts the
 * Tamil sign name in the title, checks connectivity through ConnectionDetector and starts
 * CheckListData. That task shows a progress dialog, runs callWebService on a background thread
 * (which calls sendRequest to GET a per-sign HTML page), then updates the screen on the main
 * thread. callWebService leaves its outcome in the shared fields rasipalan and
 * webserviceException, which onPostExecute reads to fill txtRasiPalan or show a toast. The
 * device's SDK level decides whether text is shown as Unicode or converted with TamilFontUtil and
 * drawn in the bundled Bamini typeface.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.StringTokenizer;

public class TempleFactsPalanDisplay extends Activity {

	String articleCategory;
	AlertDialogManager alert = new AlertDialogManager();
	TextView welcometext;
	TextView txtRasiPalan;
	String somestr = "";
	ProgressDialog dialog;
	int currentapiVersion = 0;
	/**
	 * 1 means Tamil text is shown as Unicode, 2 means it goes through TamilFontUtil and the Bamini
	 * typeface; onCreate sets it from the SDK level.
	 */
	int currentapiindicator = 1;
	/**
	 * rasipalan is written by callWebService on the background thread and read by onPostExecute on
	 * the main thread after the task finishes.
	 */
	String rasiname = "", rasipalan = "", rasipalanname = "";
	String rasinameintamil = "";
	AdView av;
 
	int rasipalanid = 0;
	String rasinametotamil = ""; 
	String serverResponse = "";

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palandisplay);

				av = (AdView) findViewById(R.id.adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				av.loadAd(adRequest);

		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// Levels above ICE_CREAM_SANDWICH_MR1 (API 15) give 1 and lower ones give 2; for example
		// SDK 16 gives 1 and SDK 15 gives 2.
		if (currentapiVersion > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			currentapiindicator = 1;
		else
			currentapiindicator = 2;

		// The "rasiname" extra is trimmed with no null check, so callers must always pass it.
		// It is matched case-insensitively against twelve names. Any other value leaves
		// rasinameintamil empty.
		rasiname = getIntent().getStringExtra("rasiname");
		if (rasiname.trim().equalsIgnoreCase("mesham"))
			rasinameintamil = "மேஷம்";
		else if (rasiname.trim().equalsIgnoreCase("rishabam"))
			rasinameintamil = "ரிஷபம்";
		else if (rasiname.trim().equalsIgnoreCase("mithunam"))
			rasinameintamil = "மிதுனம்";
		else if (rasiname.trim().equalsIgnoreCase("kadagam"))
			rasinameintamil = "கடகம்";
		else if (rasiname.trim().equalsIgnoreCase("simmam"))
			rasinameintamil = "சிம்மம்";
		else if (rasiname.trim().equalsIgnoreCase("kanni"))
			rasinameintamil = "கன்னி";
		else if (rasiname.trim().equalsIgnoreCase("thulam"))
			rasinameintamil = "துலாம்";
		else if (rasiname.trim().equalsIgnoreCase("viruchigam"))
			rasinameintamil = "விருச்சிகம்";
		else if (rasiname.trim().equalsIgnoreCase("dhanusu"))
			rasinameintamil = "தனுசு";
		else if (rasiname.trim().equalsIgnoreCase("magaram"))
			rasinameintamil = "மகரம்";
		else if (rasiname.trim().equalsIgnoreCase("kumbam"))
			rasinameintamil = "கும்பம்";
		else if (rasiname.trim().equalsIgnoreCase("meenam"))
			rasinameintamil = "மீனம்";

		boolean isInternetPresent = false;
		TamilFontUtil tamilutil = new TamilFontUtil();
		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Bamini.ttf");
		welcometext = (TextView) findViewById(R.id.txtTitleApp);
		txtRasiPalan = (TextView) findViewById(R.id.txtRasiPalan);

		if (currentapiindicator > 1) {
			welcometext.setTypeface(face);
			txtRasiPalan.setTypeface(face);
		}
		// Computed on every device but shown only when the indicator is 2. An unknown sign leaves
		// both names empty, so the title shows nothing.
		rasinametotamil = tamilutil.convertTamilString(rasinameintamil);
		if (currentapiindicator > 1) {
			welcometext.setText(Html.fromHtml("<font color='white'><b>"
					+ rasinametotamil + "</b></font>"));
		} else
			welcometext.setText(Html.fromHtml("<font color='white'><b>"
					+ rasinameintamil + "</b></font>"));

		ConnectionDetector cd = new ConnectionDetector(
				TempleFactsPalanDisplay.this);

		// Check for internet connection
		isInternetPresent = cd.isConnectingToInternet();

		// If Internet present, fetch the rasi palan
		if (isInternetPresent) {
			new CheckListData().execute();
		} else {

			Toast.makeText(getApplicationContext(),
					"Internet Connection Required!", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * "yes" marks a failed fetch and "no" marks a NOPALAN reply. The starting "" also counts as
	 * success, because onPostExecute tests only for "yes".
	 */
	private String webserviceException = "";

	public void callWebService() {
		serverResponse = "";
		serverResponse = sendRequest();

		// A null or blank body, or the "EXCEPTIONNNN" value that sendRequest returns on error, all
		// take the failure branch below.
		if (serverResponse != null && serverResponse.trim().length() > 0
				&& !serverResponse.trim().equalsIgnoreCase("EXCEPTIONNNN")) {
			// NOPALAN is a valid reply with no text, so rasipalan is emptied without flagging
			// failure. onPostExecute then shows "Rasi Palan Not available right now" instead of
			// the server-problem toast.
			if (serverResponse.trim().equalsIgnoreCase("NOPALAN")) {
				rasipalan = "";
				webserviceException = "no";
			} else {

				try {
					// StringTokenizer treats "***" as a set of delimiter characters, so any single
					// '*' ends a token, and only the first token is kept. For example "abc***def"
					// gives "abc", "a*b" gives "a", and leading asterisks are skipped.
					StringTokenizer rasiPalan = new StringTokenizer(
							serverResponse, "***");
					if (rasiPalan.hasMoreTokens()) {
						rasipalan = rasiPalan.nextToken();
					}
				} catch (Exception e) {
					e.printStackTrace();
					rasipalan = "";
					webserviceException = "yes";
				}// end of catch
			}
		} else {
			rasipalanid = 0;
			rasipalan = "";
			webserviceException = "yes";
		}// end of main if else
	}

	/**
	 * Builds the page name from rasiname, GETs it and returns the whole body, or "EXCEPTIONNNN" on
	 * any exception or non-200 status. It runs on the background thread, and the finally block
	 * disconnects any connection it opened.
	 */
	public String sendRequest() {
		HttpURLConnection conn = null;
		try {
			
			String myurl = "";
			
			// For a sign outside the twelve names, myurl stays empty and the request goes to the
			// bare directory path.
			if (rasiname.trim().equalsIgnoreCase("mesham"))
				myurl = myurl+"mesham.html";
			else if (rasiname.trim().equalsIgnoreCase("rishabam"))
				myurl = myurl+"rishabam.html";
			else if (rasiname.trim().equalsIgnoreCase("mithunam"))
				myurl = myurl+"mithunam.html";
			else if (rasiname.trim().equalsIgnoreCase("kadagam"))
				myurl = myurl+"kadagam.html";
			else if (rasiname.trim().equalsIgnoreCase("simmam"))
				myurl = myurl+"simmam.html";
			else if (rasiname.trim().equalsIgnoreCase("kanni"))
				myurl = myurl+"kanni.html";
			else if (rasiname.trim().equalsIgnoreCase("thulam"))
				myurl = myurl+"thulam.html";
			else if (rasiname.trim().equalsIgnoreCase("viruchigam"))
				myurl = myurl+"viruchigam.html";
			else if (rasiname.trim().equalsIgnoreCase("dhanusu"))
				myurl = myurl+"dhanusu.html";
			else if (rasiname.trim().equalsIgnoreCase("magaram"))
				myurl = myurl+"magaram.html";
			else if (rasiname.trim().equalsIgnoreCase("kumbam"))
				myurl = myurl+"kumbam.html";
			else if (rasiname.trim().equalsIgnoreCase("meenam"))
				myurl = myurl+"meenam.html";

			// Returned unchanged when the server does not answer with HTTP 200
			String result = "EXCEPTIONNNN";
			URL url = new URL("http://rasipalan.example/guru2021/"+myurl);
			conn = (HttpURLConnection) url.openConnection();
			// The connect and each read allow 20 seconds.
			conn.setReadTimeout(20000);
			conn.setConnectTimeout(20000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", USER_AGENT);

			int responseCode = conn.getResponseCode();

			if (responseCode == HttpURLConnection.HTTP_OK) {
				StringBuffer response = new StringBuffer();
				// readLine strips line terminators and lines are appended with no separator, so a
				// body "a\nb" comes back as "ab".
				BufferedReader in = new BufferedReader(new InputStreamReader(
						conn.getInputStream()));
				String line;

				while ((line = in.readLine()) != null) {
					response.append(line);
				}
				in.close();

				result = response.toString();
			}// end of if
			return result;
		}// end of try
		catch (Exception e) {
			return "EXCEPTIONNNN";
		}
		finally {
			if (conn != null) conn.disconnect();
		}
	}

	/**
	 * The dialog it assigns in onPreExecute is the shared field that onDestroy also cancels if the
	 * activity goes away while it is showing.
	 */
	public class CheckListData extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

			dialog = ProgressDialog.show(
					TempleFactsPalanDisplay.this, "",
					"Retrieving Palan..., please wait...", true);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			callWebService();
			return null;
		}

		@Override
		protected void onPostExecute(Void voids) {
			if (dialog.isShowing()) {
				dialog.cancel();
			}

			// Picks one of three outcomes: a server-problem toast on failure, the palan text, or a
			// "not available" toast when the parsed text is empty.
			if (webserviceException.trim().equalsIgnoreCase("yes")) {

				Toast.makeText(getApplicationContext(),
						"Unknown Server Problem, Please try after sometime",
						Toast.LENGTH_LONG).show();

			} else {

				if (rasipalan.trim().length() > 0) {

					// Both branches pass the body through Html.fromHtml, so any markup in the
					// server text is rendered rather than shown literally.
					if (currentapiindicator > 1) {
						TamilFontUtil tamilutil = new TamilFontUtil();
						String tempsentence=tamilutil
								.convertTamilString(rasipalan);
						
						txtRasiPalan.setText(Html.fromHtml("<font color='black'>"
								+ tempsentence + "</font>"));
						
					} else {
						txtRasiPalan.setText(Html.fromHtml("<font color='black'>"
								+ rasipalan + "</font>"));
					}

				} else {
					Toast.makeText(getApplicationContext(),
							"Rasi Palan Not available right now",
							Toast.LENGTH_LONG).show();
				}
			}

		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers an activity destroyed before any task ran, such as when there was
		// no connection.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	/**
	 * Sent as the User-Agent header on each request made by sendRequest.
	 */
	private final String USER_AGENT = "Mozilla/5.0";

}
