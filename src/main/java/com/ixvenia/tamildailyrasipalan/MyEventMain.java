/*
 * Fetches a text feed of events over HTTP on a background task, splits it into records and fields,
 * and shows each record's name and date in a list. onCreate starts CheckListData only when a
 * connection is detected. Its doInBackground runs callWebService, which calls fetchList, which
 * calls sendRequest, and the parsed Event objects are copied into the static arrays. onPostExecute
 * then attaches EfficientAdapter, closes the progress dialog and reports either an error or an
 * empty result. On API levels up to 15 the texts are passed through TamilFontUtil and drawn in the
 * bundled Bamini font; on later levels they are shown as received.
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

/**
 * Lists events read from the remote feed. The static arrays are shared with EfficientAdapter,
 * which reads eventids, eventname and eventwhen by row position.
 */
public class MyEventMain extends Activity {
	/**
	 * Static, so the rows outlive this activity instance and can be read by the static nested
	 * adapter; only eventids, eventname and eventwhen are filled in this class.
	 */
	static String eventname[], eventwhen[], eventmore[], eventwhere[];
	static int eventids[], id[];
	AdView av;
	private final String USER_AGENT = "Mozilla/5.0";
	/**
	 * Scratch values for the record being parsed in fetchList; they are reset to defaults when
	 * parsing throws.
	 */
	String showeventname = "",showeventwhen = "";
	int eventid = 0,eventtotal = 0;
	ListView listIdeas;
	EfficientAdapter eaListIdea;
	TextView welcometext;
	String username, articleCategory;
	/**
	 * Created in CheckListData.onPreExecute and cancelled in onPostExecute or onDestroy, whichever
	 * comes first.
	 */
	ProgressDialog dialog;
	int currentapiVersion=0;
	/**
	 * 1 on API levels above 15 and 2 on level 15 or below; only the value 2 switches on the font
	 * conversion.
	 */
	int currentapiindicator = 1;

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ideamain);
		av = (AdView) findViewById(R.id.adView);
		AdRequest request = new AdRequest.Builder().build();
		av.loadAd(request);

		
			currentapiVersion = Build.VERSION.SDK_INT;
			// Example: a device on API 16 gets 1 and shows the Tamil text directly, while one on
			// API 15 gets 2.
			if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
				currentapiindicator = 1;
			} else {
				currentapiindicator = 2;
			}
		
		
		Typeface fonts = Typeface.createFromAsset(getAssets(),
				"fonts/Bamini.ttf");
		listIdeas = (ListView) findViewById(R.id.listIdeas);
		welcometext=(TextView)findViewById(R.id.welcometext);
		TamilFontUtil fontutil = new TamilFontUtil();
		
		// Only with indicator 2 is the heading drawn in the Bamini font and its text converted by
		// TamilFontUtil first; otherwise the Unicode literal is set as it is.
		if (currentapiindicator > 1) {
			welcometext.setTypeface(fonts);
		}
		if (currentapiindicator > 1) {
			String temptext = fontutil
					.convertTamilString("ஆன்மிக செய்திகள்");
			welcometext.setText(Html.fromHtml("<font color='white'><b>" + "  "
					+ temptext + "</b></font>"));
		}else{
			welcometext.setText(Html.fromHtml("<font color='white'><b>" + "ஆன்மிக செய்திகள்" + "</b></font>"));
		}
		ConnectionDetector cd = new ConnectionDetector(this);

		Boolean isInternetPresent = cd.isConnectingToInternet();
		// Without a connection no task runs and no adapter is attached, so the list stays empty
		// apart from the toast.
		if (isInternetPresent) {
			new CheckListData().execute();
		} else {
			Toast.makeText(getApplicationContext(),
					"Internet Connection Required!", Toast.LENGTH_LONG).show();
		}
		// The adapter is built after execute() is called, yet it is ready in time: onPostExecute
		// is posted to the main thread and cannot run until onCreate has returned.
		eaListIdea = new EfficientAdapter(this);

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	/**
	 * Set to "yes" by either catch block; onPostExecute uses it to tell a failure apart from an
	 * empty feed.
	 */
	private String webserviceException="";
	AlertDialogManager alert = new AlertDialogManager();
	/**
	 * Always leaves eventids assigned, even on empty data or failure, because onPostExecute and
	 * getCount read its length. The three arrays are sized together, so any row below
	 * eventids.length is valid in all of them.
	 */
	public void callWebService() {
		List<Event> eventList = null;
		try {
			eventList = fetchList();
			// A partial list can arrive here: when fetchList hits a bad record it stops parsing
			// but still returns the events read before it, and those are copied into the arrays.
			if (eventList != null && eventList.size() > 0) {
				eventids = new int[eventList.size()];
				eventname = new String[eventList.size()];
				eventwhen = new String[eventList.size()];
				for (int i = 0; i < eventList.size(); i++) {
					Event event = eventList.get(i);
					eventids[i] = event.getEventid();
					eventname[i] = event.getEventname();
					eventwhen[i] = event.getEventwhen();
				}
			} else {
				eventids = new int[0];
			}

		} catch (Exception e) {
			e.printStackTrace();
            eventids = new int[0];
			webserviceException="yes";
		}
	}
	String somestr = "";
	int artcount = 0;
	/**
	 * Returns one Event per record, splitting the response on '$' into records and each record on
	 * '#' into id, name and date. StringTokenizer treats its delimiter string as a set of single
	 * characters and skips empty tokens, so "$$$" and "###" behave like one '$' or '#', and a run
	 * of any length separates two tokens.
	 */
	public List<Event> fetchList() {
		List<Event> eventList = new ArrayList<Event>();
		this.serverResponse="";
		this.serverResponse=sendRequest();
		if(this.serverResponse!=null && this.serverResponse.trim().length()>0){
			// The first character of the response is dropped before any check, so the sentinel
			// tests below see the text from its second character on.
			this.serverResponse=this.serverResponse.substring(1);
		}
		// A response equal to EXCEPTIONNNN or NONE, ignoring case and surrounding spaces, yields
		// an empty list.
		if (this.serverResponse != null && this.serverResponse.trim().length() > 0
				&& !this.serverResponse.trim().equalsIgnoreCase("EXCEPTIONNNN")
				&& !this.serverResponse.trim().equalsIgnoreCase("NONE")) {
			try {
				StringTokenizer records = new StringTokenizer(this.serverResponse,"$$$");
				if (records.hasMoreTokens()) {
		

					while (records.hasMoreTokens()) {

						String record = records.nextToken();

						StringTokenizer fields = new StringTokenizer(
								record, "###");
						if (fields.hasMoreTokens()) {
							String tempeventid = fields.nextToken();
							// The first two characters of the trimmed id field are dropped before
							// parsing; for example " ab17" trims to "ab17" and becomes 17. A
							// non-numeric remainder throws and ends parsing at this record.
							this.eventid = Integer.parseInt(tempeventid
									.trim().substring(2));
							// A record with fewer than three fields throws NoSuchElementException
							// here or on the next call, and the catch below stops parsing at that
							// record.
							this.showeventname = fields.nextToken();
						
							this.showeventwhen = fields.nextToken();
						
							Event event = new Event();
					        event.setEventid(this.eventid);
					        event.setEventname(this.showeventname);
					        event.setEventwhen(this.showeventwhen);
							eventList.add(event);
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				this.eventid=0;
				this.showeventname="";
				this.showeventwhen="";
				
				eventids = new int[0];
				webserviceException="yes";
			}
		}
		return eventList;
	}
    String serverResponse="";
	/**
	 * Returns the whole body with line breaks removed, because readLine strips them and the lines
	 * are appended back to back. On any exception, including a 7-second connect or read timeout,
	 * it returns the literal EXCEPTIONNNN.
	 */
	public String sendRequest() {
		String result="EXCEPTIONNNN";
		HttpURLConnection con = null;
		try{
		URL obj = new URL("http://www.rasipalan-feed.example/tblrasieventlist.txt");
		con = (HttpURLConnection) obj.openConnection();
		con.setReadTimeout(7000);
		con.setConnectTimeout(7000);
		// optional default is GET
		con.setRequestMethod("GET");

		// add request header
		con.setRequestProperty("User-Agent", USER_AGENT);

		// The status code is read but not checked; for error statuses
		// HttpURLConnection.getInputStream throws, which leads to the sentinel result.
		con.getResponseCode();

		BufferedReader in = new BufferedReader(new InputStreamReader(
				con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();

		while ((inputLine = in.readLine()) != null) {
			response.append(inputLine);
		}

		in.close();

		result=response.toString();
	
		}catch(Exception ex){
			
		}finally{
			// Runs on success and on failure, so the connection is released either way.
			if (con != null) con.disconnect();
		}
		return result;
	}

	

	/**
	 * onPreExecute and onPostExecute run on the main thread, with callWebService in between on a
	 * background thread, so the static arrays are written before onPostExecute reads them.
	 */
	public class CheckListData extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {

			dialog = ProgressDialog.show(MyEventMain.this, "",
					"Reading data..., please wait...", true);
		}

		@Override
		protected Void doInBackground(Void... unused) {
			callWebService(); // time consuming operation
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {

			listIdeas.setVisibility(View.VISIBLE);
			listIdeas.setAdapter(eaListIdea);

			if (dialog.isShowing()) {
				dialog.cancel();
			}
			// An empty result shows a toast when an exception was recorded, and an alert dialog
			// when the feed simply had no records.
			if (eventids.length == 0) {
				if(webserviceException.trim().equalsIgnoreCase("yes")){
					Toast.makeText(getApplicationContext(),
							"Unknown Problem, Please try after sometime", Toast.LENGTH_LONG).show();
				}else{
				alert.showAlertDialog(MyEventMain.this, "No News",
						"No News Available Currently.", false);
				}
			} else {
				artcount = eventids.length;
			}

	

		}
	}
	/**
	 * Holds no data of its own. getCount follows eventids, so the static arrays must be filled
	 * before the list is shown.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		int currentapiVersion=0;
		int currentapiindicator = 1;
		static class ViewHolder {
			TextView ideaName;
			TextView ideaWhen;
			
			
		}
		private Context ctx;
		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			this.ctx = context;
			
				currentapiVersion = Build.VERSION.SDK_INT;
				if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
					currentapiindicator = 1;
				} else {
					currentapiindicator = 2;
				}
			
			
		}
		
		/**
		 * Assumes eventids is non-null; the adapter is attached only in onPostExecute, after
		 * callWebService has assigned it.
		 */
		public int getCount() {
			return eventids.length;
		}
	
		/**
		 * Returns the position itself, not an Event.
		 */
		public Object getItem(int position) {
			return position;
		}
	
		public long getItemId(int position) {
			return position;
		}
		Typeface fonts;

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled rows reuse the TextViews stored in the tag, so findViewById runs only when
			// a row is first inflated.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.rowevents, null);
				
				holder = new ViewHolder();
				holder.ideaName = (TextView) convertView
						.findViewById(R.id.txtEventName);
				holder.ideaWhen = (TextView) convertView
						.findViewById(R.id.txtEventWhen);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			fonts = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/Bamini.ttf");
			if (currentapiindicator > 1) {
				holder.ideaName.setTypeface(fonts);

			}
			TamilFontUtil fontutil = new TamilFontUtil();
			String temptext;
			// With indicator 2 the name is converted and wrapped in bold coloured markup;
			// otherwise the raw name goes to Html.fromHtml, so any markup in the feed text is
			// rendered.
			if (currentapiindicator > 1) {
				temptext = fontutil.convertTamilString(eventname[position]);
				holder.ideaName.setText(Html.fromHtml("<font color='#21277C'><b>"
						+ "  " + temptext + "</b></font>"));
			}else{
				holder.ideaName.setText(Html.fromHtml(eventname[position] ));
			}
			holder.ideaWhen.setText(Html
					.fromHtml("<font color='#896b0d'><b>Posted Date:"
							+ eventwhen[position] + "</b></font>"));
			
			return convertView;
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

		// Cancelling here removes a dialog that is still showing when the activity is destroyed
		// before the task finishes.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}
	

}
