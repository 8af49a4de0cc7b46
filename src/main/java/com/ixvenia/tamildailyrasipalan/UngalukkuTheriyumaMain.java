/*
 * Shows a list of names fetched as a text file over HTTP. onCreate sets the title, starts
 * CheckListData when ConnectionDetector reports a connection, and creates EfficientAdapter. In the
 * background, callWebService calls fetchList, which calls sendRequest and parses the body into
 * Event objects, then copies their ids and names into the static arrays. onPostExecute attaches
 * the adapter, which reads those arrays for its row count and row text, and reports an empty or
 * failed result. The SDK level decides whether text is shown as Unicode or converted with
 * TamilFontUtil and drawn in the Bamini typeface.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class UngalukkuTheriyumaMain extends Activity {
	ListView listIdeas;
	AlertDialogManager alert = new AlertDialogManager();
	String username;
	String articleCategory;
	EfficientAdapter eaListIdea;
	/**
	 * The arrays are static so the static EfficientAdapter can read them without an activity
	 * reference. Only eventids and eventname are filled. eventids stays null until the first fetch
	 * finishes.
	 */
	static int[] id;
	static String[] eventname;
	static int[] eventids;
	static String[] eventwhen;
	static String[] eventwhere;
	static String[] eventmore;
	TextView welcometext;

	String somestr = "";
	ProgressDialog dialog;
	int artcount = 0;
	String serverResponse = "";
	AdView av;
	String showeventname = "";
	int eventid = 0;
	int eventtotal = 0;
	int currentapiVersion = 0;
	int currentapiindicator = 1;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ideamain);

		// AD CODE
		// Look up the AdView as a resource and load a request.

		av = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		av.loadAd(adRequest);

		currentapiVersion = android.os.Build.VERSION.SDK_INT;
		// Same rule as the adapter's: SDK levels above ICE_CREAM_SANDWICH_MR1 give 1 (Unicode
		// shown as is), and SDK 15 or lower gives 2 (Bamini conversion). For example SDK 14 gives
		// 2.
		if (currentapiVersion > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
			currentapiindicator = 1;
		else
			currentapiindicator = 2;

		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/Bamini.ttf");
		listIdeas = (ListView) findViewById(R.id.listIdeas);
		welcometext = (TextView) findViewById(R.id.welcometext);

		TamilFontUtil tamilutil = new TamilFontUtil();

		if (currentapiindicator > 1) {
			welcometext.setTypeface(face);
		}

		String temptext = "";
		if (currentapiindicator > 1) {
			temptext = tamilutil
					.convertTamilString("உங்களுக்கு தெரியுமா?");
			welcometext.setText(Html.fromHtml("<font color='white'><b>  "
					+ temptext + "</b></font>"));
		} else
			welcometext.setText(Html
					.fromHtml("<font color='white'><b>உங்களுக்கு தெரியுமா?</b></font>"));

		boolean isInternetPresent = false;
		// Connection detector class
		ConnectionDetector cd = new ConnectionDetector(
				UngalukkuTheriyumaMain.this);

		// Check for internet connection
		isInternetPresent = cd.isConnectingToInternet();

		// If Internet present, fetch the list
		if (isInternetPresent) {
			// execute runs before eaListIdea is assigned below. This works because onPostExecute
			// is posted to the main thread and cannot run until onCreate has returned.
			new CheckListData().execute();
		} else {

			Toast.makeText(getApplicationContext(),
					"Internet Connection Required!", Toast.LENGTH_LONG).show();
		}

		eaListIdea = new EfficientAdapter(UngalukkuTheriyumaMain.this);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Set to "yes" by a request or parse failure. onPostExecute reads it only when no rows were
	 * found, to choose between the problem toast and the "No Data" dialog.
	 */
	private String webserviceException = "";

	/**
	 * Rebuilds eventids and eventname together so their lengths match for getCount and getView. An
	 * empty or failed result leaves eventids at length 0.
	 */
	public void callWebService() {
		try {
			List<Event> eventList = fetchList();
			if (eventList != null && eventList.size() > 0) {
				eventids = new int[eventList.size()];
				eventname = new String[eventList.size()];

				for (int i = 0; i < eventList.size(); i++) {
					Event event = eventList.get(i);
					eventids[i] = event.getEventid();
					eventname[i] = event.getEventname();
				}
			} else
				eventids = new int[0];

		} catch (Exception e) {
			e.printStackTrace();
			eventids = new int[0];
			webserviceException = "yes";
		}
	}

	public List<Event> fetchList() {
		List<Event> eventList = new ArrayList<Event>();
		serverResponse = "";
		serverResponse = sendRequest();

		if (serverResponse != null && serverResponse.trim().length() > 0) {
			// Drops the first character of every non-empty response before any check or parse.
			serverResponse = serverResponse.substring(1);
		}

		if (serverResponse != null && serverResponse.trim().length() > 0
				&& !serverResponse.trim().equalsIgnoreCase("EXCEPTIONNNN")) {
			// "NONE" (after that first character is dropped) means no records. It yields an empty
			// list without flagging a failure, so onPostExecute shows the "No Data" dialog.
			if (!serverResponse.trim().equalsIgnoreCase("NONE")) {

				try {
					// Delimiters are character sets: records split at any '$' and fields at any
					// '#', so a name containing either character is cut there.
					StringTokenizer connQA = new StringTokenizer(
							serverResponse, "$$$");
					if (connQA.hasMoreTokens()) {

						while (connQA.hasMoreTokens()) {

							String connQAIndividual = connQA.nextToken();
							StringTokenizer connQAIndividualStr = new StringTokenizer(
									connQAIndividual, "###");

							if (connQAIndividualStr.hasMoreTokens()) {
								// The first field is trimmed, its first two characters are dropped
								// and the rest is parsed as an int. For example "ab12###Name"
								// gives id 12 and name "Name". A non-numeric remainder, or a
								// record with only one field, throws and ends parsing in the
								// catch.
								eventid = Integer.parseInt(connQAIndividualStr
										.nextToken().trim().substring(2));
								showeventname = connQAIndividualStr
										.nextToken();

								Event event = new Event();
								event.setEventid(eventid);
								event.setEventname(showeventname);
								// Adding event to list
								eventList.add(event);

							}

						}// end of while

					}// end of if//

				} catch (Exception e) {
					// Records added before the failure stay in eventList. callWebService then
					// rebuilds eventids from them, replacing the empty array set here, so the rows
					// can show while webserviceException is "yes".
					e.printStackTrace();
					eventid = 0;
					showeventname = "";
					eventids = new int[0];
					webserviceException = "yes";
				}// end of catch

			}

		}// end of main if
		return eventList;

	}

	/**
	 * The status code is fetched but not checked. For an error status getInputStream throws, which
	 * is returned as "EXCEPTIONNNN". Connect and each read allow 7 seconds.
	 */
	public String sendRequest() {

		HttpURLConnection conn = null;
		try {

			String result = "";
			URL url = new URL(
					"http://www.rasipalan.example/tbltheriyumalist.txt");
			conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(7000);
			conn.setConnectTimeout(7000);
			conn.setRequestMethod("GET");
			conn.setRequestProperty("User-Agent", USER_AGENT);

			conn.getResponseCode();

			StringBuffer response = new StringBuffer();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line;

			// Lines are joined with no separator, so record boundaries come only from the '$'
			// characters in the body.
			while ((line = in.readLine()) != null) {
				response.append(line);
			}
			in.close();
			result = response.toString();
			return result;
		}// end of try
		catch (Exception e) {
			return "EXCEPTIONNNN";
		}
		finally {
			if (conn != null) conn.disconnect();
		}
	}

	// class for retrieving the complete list -- START//
	public class CheckListData extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			dialog = ProgressDialog.show(UngalukkuTheriyumaMain.this, "",
					"Reading data..., please wait...", true);
		}

		@Override
		protected Void doInBackground(Void... voids) {
			callWebService();
			return null;
		}

		@Override
		protected void onPostExecute(Void voids) {
			// The adapter is attached only here, after doInBackground has assigned eventids.
			// getCount reads eventids.length, which is null before the first fetch.
			listIdeas.setVisibility(View.VISIBLE);
			listIdeas.setAdapter(eaListIdea);

			if (dialog.isShowing()) {
				dialog.cancel();
			}

			// eventids is never null here, because callWebService assigns it on every path.
			if (eventids.length == 0) {

				if (webserviceException.trim().equalsIgnoreCase("yes")) {

					Toast.makeText(getApplicationContext(),
							"Unknown Problem, Please try after sometime",
							Toast.LENGTH_LONG).show();
				} else {
					alert.showAlertDialog(UngalukkuTheriyumaMain.this,
							"No Data", "No Data Available Currently.", false);
				}

			} else {

				artcount = eventids.length;
			}
		}
	}

	// class for retrieving the complete list -- END//

	private static class EfficientAdapter extends BaseAdapter {

		private LayoutInflater mInflater;
		private Context ctx;
		Typeface face;
		int currentapiVersion = 0;
		int currentapiindicator = 1;

		/**
		 * The adapter works out its own indicator with the same SDK rule, so rows and title use
		 * the same text form.
		 */
		public EfficientAdapter(Context c) {
			mInflater = LayoutInflater.from(c);
			ctx = c;
			currentapiVersion = android.os.Build.VERSION.SDK_INT;
			if (currentapiVersion > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
				currentapiindicator = 1;
			else
				currentapiindicator = 2;
		}

		@Override
		public int getCount() {
			// eventname is filled in the same loop as eventids, so every position below this count
			// has a name.
			return eventids.length;
		}

		@Override
		public Object getItem(int i) {
			// Returns the position itself, not an Event or a name.
			return i;
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;

			// A new row caches its TextView in a ViewHolder stored as the view's tag, so recycled
			// rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.rowtheriyuma, null);

				holder = new ViewHolder();
				holder.ideaName = (TextView) convertView
						.findViewById(R.id.txtEventName);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			// The typeface is loaded from assets on every getView call, even when it is not
			// applied.
			face = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/Bamini.ttf");
			if (currentapiindicator > 1) {
				holder.ideaName.setTypeface(face);
			}

			TamilFontUtil tamilutil = new TamilFontUtil();
			String temptext = "";
			// With indicator 2, the converted name is shown bold, coloured and with two leading
			// spaces. Otherwise the raw name is parsed as HTML with no extra styling.
			if (currentapiindicator > 1) {
				temptext = tamilutil
						.convertTamilString(eventname[position]);
				holder.ideaName.setText(Html.fromHtml("<font color='#21277C'><b>  "
						+ temptext + "</b></font>"));
			} else
				holder.ideaName.setText(Html
						.fromHtml(eventname[position]));

			return convertView;
		}

		static class ViewHolder {
			TextView ideaName;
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
		// The null check covers an activity destroyed before any task showed a dialog.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	private final String USER_AGENT = "Mozilla/5.0";
}
