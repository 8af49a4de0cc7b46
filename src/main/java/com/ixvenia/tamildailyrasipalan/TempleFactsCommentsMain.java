/*
 * Shows the reader comments for one temple fact, whose id arrives in the "factid" intent extra,
 * and offers a button that opens TempleFactsCommentsForm with that id. onCreate sets up the ad,
 * the title and button text, and, if a connection is present, starts CheckListData. That task
 * shows a progress dialog and calls callWebService on a worker thread. callWebService uses
 * fetchList, which uses sendRequest for an HTTP GET, to parse the delimited response into Comment
 * objects and copy them into static parallel arrays. onPostExecute then attaches EfficientAdapter,
 * which reads those same static arrays to draw each row.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import java.util.regex.Pattern;

public class TempleFactsCommentsMain extends Activity{
	/**
	 * Set to "yes" on every failure path; onPostExecute reads it to choose between the error toast
	 * and the "No Comments Posted." placeholder row.
	 */
	private String webserviceException = "";
	AlertDialogManager alert = new AlertDialogManager();
	ProgressDialog dialog;
	TextView welcometext;
	Button txtPostComment;
	String somestr = "";
	/**
	 * Parallel arrays: index i of authorname, comment and commentdate belongs to commentids[i].
	 * They are static so the static EfficientAdapter can read them; they are written on the worker
	 * thread and read on the UI thread.
	 */
	static String[] authorname;
	static String[] comment;
	static int[] commentids;
	String articleCategory;
	static String[] commentdate;
	ListView listIdeas;
	static Bitmap[] bitmapArray;
	static int[] id;
	EfficientAdapter eaListIdea;
	String serverResponse = "";
	String factid;
	private final String USER_AGENT = "Mozilla/5.0";
	/**
	 * Scratch fields that fetchList overwrites for each parsed record and resets on failure.
	 */
	int commentid = 0;
	String showcomment;
	String username; 
	String showcommentuser;
	String showcommentdate;
	int currentapiVersion = 0;
	AdView av;
	/**
	 * 1 on API levels above 15 (ICE_CREAM_SANDWICH_MR1), 2 on 15 and below; 2 selects the Bamini
	 * typeface path.
	 */
	int currentapiindicator = 1;
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commentsmain);
		
		av = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
	    av.loadAd(adRequest);		

		currentapiVersion = android.os.Build.VERSION.SDK_INT;		
		// For example, API 16 gives 1 and API 15 gives 2.
		if (currentapiVersion > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
	     {
	    	 currentapiindicator = 1;
	     }
	     else{
	    	 currentapiindicator = 2;
	     }
		factid = getIntent().getStringExtra("factid");
		
		
		Typeface type1 = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");
		TamilFontUtil tfu = new TamilFontUtil();
		listIdeas = (ListView) findViewById(R.id.listIdeas);
		welcometext = (TextView) findViewById(R.id.txtTitleApp);
		txtPostComment = (Button) findViewById(R.id.txtPostComment);
		
		if (currentapiindicator >1){
		welcometext.setTypeface(type1);
		txtPostComment.setTypeface(type1);
		}
		
		// These converted strings are used only in the Bamini branch below, where the converted
		// text is drawn with the Bamini typeface set above.
		String htmlCode = "<font color='white'><b>" + tfu.convertTamilString("\u0bb5\u0bbe\u0b9a\u0b95\u0bb0\u0bcd \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bb3\u0bcd") + "</b></font>";
		String htmlCode1 = "<font color='white'><b>" + tfu.convertTamilString("\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc8 \u0baa\u0ba4\u0bbf\u0baf") + "</b></font>";
		if (currentapiindicator >1){
		welcometext.setText(Html.fromHtml(htmlCode));
		txtPostComment.setText(Html.fromHtml(htmlCode1));
		}
		else{
			// On newer devices the Unicode text is shown as is, in the default typeface.
			String html = "<font color='white'><b>\u0bb5\u0bbe\u0b9a\u0b95\u0bb0\u0bcd \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc1\u0b95\u0bb3\u0bcd</b></font>";
			String html1 = "<font color='white'><b>\u0b89\u0b99\u0bcd\u0b95\u0bb3\u0bcd \u0b95\u0bb0\u0bc1\u0ba4\u0bcd\u0ba4\u0bc8 \u0baa\u0ba4\u0bbf\u0baf</b></font>";
			welcometext.setText(Html.fromHtml(html));
			txtPostComment.setText(Html.fromHtml(html1));
		}
		ConnectionDetector cd = new ConnectionDetector(this);
		Boolean isInternetPresent = cd.isConnectingToInternet();

		// Without a connection no task runs, so the list never gets an adapter and stays empty.
		if (isInternetPresent) {
			new CheckListData().execute();
		} else {
			Toast.makeText(getApplicationContext(), "Internet Connection Required!", Toast.LENGTH_LONG).show();
		}

		// Created here but attached only in onPostExecute, once the static arrays have been
		// filled.
		eaListIdea = new EfficientAdapter(this);
		listIdeas.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,long arg3) {
			}

		});
		txtPostComment.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(TempleFactsCommentsMain.this,TempleFactsCommentsForm.class);
				// String.valueOf turns a missing extra into the text "null".
				i.putExtra("factid", String.valueOf(factid));
			   startActivity(i);
			}
		});
	}

	@Override
	public void onConfigurationChanged (Configuration newConfig){
        super.onConfigurationChanged(newConfig);
    }
	
	/**
	 * Runs on the background thread. It leaves commentids zero-length when no rows are usable, and
	 * onPostExecute relies on that. When the list is empty, only commentids is reset; the other
	 * arrays keep whatever they held before.
	 */
	public void callWebService() {
		try {
			List<Comment> result = fetchList();
			
			
			if (result != null && result.size() > 0) {
				// All four arrays share the result size; for example, three comments give four
				// arrays of length 3.
				commentids = new int[result.size()];
				authorname = new String[result.size()];
				comment = new String[result.size()];
				commentdate = new String[result.size()];
				Comment summ = null;
				for (int i = 0; i < result.size(); i++) {
					summ = result.get(i);
					commentids[i] = summ.getCommentid();
					authorname[i] = summ.getCommentuser();
					comment[i] = summ.getComment();					
					commentdate[i] = summ.getCommentdate();
				}

			} else {
				commentids = new int[0];
			}
		} catch (Exception ex) {
			commentids = new int[0];
			webserviceException = "yes";
		}		 	
			
	}
	
	public List<Comment> fetchList() {
		List<Comment> list = null;

		// Cleared first so a response from an earlier call cannot be reused.
		serverResponse = "";
		list = new ArrayList<Comment>();
		serverResponse = sendRequest();

		// A null or blank body counts as a failure, the same as the sentinel.
		if (serverResponse != null
				&& serverResponse.trim().length() > 0) {
			// "EXCEPTIONNNN" is the sentinel from sendRequest for any failed request.
			// Both sentinels are matched after trim and ignore case.
			if (!serverResponse.trim().equalsIgnoreCase("EXCEPTIONNNN")) {
				if (!serverResponse.trim().equalsIgnoreCase("NOCOMMENTS")){
				try {
					// Records are separated by "$$$###@@@", fields by "***"
					String[] stresult = serverResponse.split(Pattern.quote("$$$###@@@"));
					
					// Each whole separator string is matched, so a single '$', '#', '@' or '*' inside
					// a field stays in it, and an empty field stays empty.
					if (stresult.length > 0) {
						for (String sno : stresult) {
							if (sno != null && sno.trim().length() > 0) {
								// The limit of -1 keeps trailing empty fields: "5***a***b***"
								// gives {"5", "a", "b", ""}, so the date field exists but is
								// empty.
								String[] sresult1 = sno.split(Pattern.quote("***"), -1);
								if (sresult1.length > 0) {
									// Field 0 must be an integer and there must be at least four
									// fields; otherwise the exception lands in the catch below.
									// Records added before that point stay in the list.
									commentid = Integer.parseInt(sresult1[0]);
									showcommentuser = sresult1[1];
									showcomment = sresult1[2];
									showcommentdate = sresult1[3];

									Comment summary = new Comment();
									summary.setCommentid(commentid);
									summary.setCommentuser(showcommentuser);
									summary.setComment(showcomment);
									summary.setCommentdate(showcommentdate);
									list.add(summary);
								}
							}
						}
					}

				} 
				catch (Exception e) {
					e.printStackTrace();
					commentid = 0;
					showcommentuser = "";
					showcomment = "";
					showcommentdate= "";
					commentids = new int[0];
					webserviceException = "yes";
				}
				
			 }
			else{
				// "NOCOMMENTS" empties commentids without setting the failure flag, so
				// onPostExecute shows the placeholder row instead of an error.
				commentids = new int[0];
			}
			} else {
				commentid = 0;
				showcommentuser = "";
				showcomment = "";
				showcommentdate= "";
				commentids = new int[0];
				webserviceException = "yes";
			}
		} else {
			commentid = 0;
			showcommentuser = "";
			showcomment = "";
			showcommentdate= "";
			commentids = new int[0];
			webserviceException = "yes";
		}
		return list;
	}
	

	
	public String sendRequest() {
		// Starts as the failure sentinel, so a non-200 status also returns it.
		String result = "EXCEPTIONNNN";
		HttpURLConnection con = null;
		try {
			String url = "http://comments.example/asp/gettemplefactcomment.asp?idval="+factid;
			
			URL obj = new URL(url);
			con = (HttpURLConnection) obj.openConnection();
			// Both the connect and read timeouts are 10 seconds.
			con.setReadTimeout(10000);
			con.setConnectTimeout(10000);
			con.setRequestMethod("GET");
			con.setRequestProperty("User-Agent", USER_AGENT);
			int responseCode = con.getResponseCode();
			if (responseCode == HttpURLConnection.HTTP_OK) {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						con.getInputStream()));
				String inputLine;
				StringBuffer response = new StringBuffer();
				// readLine drops line breaks, so the lines of a multi-line body are joined with no
				// separator before fetchList splits them.
				while ((inputLine = in.readLine()) != null) {
					response.append(inputLine);
				}
				in.close();
				result = response.toString();
			}

		} catch (Exception ex) {
			result = "EXCEPTIONNNN";
		} finally {
			// Runs on every path, including after an exception.
			if (con != null) con.disconnect();
		}

		return result;
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses the dialog if the activity is destroyed while the task is still running.
		if (dialog != null && dialog.isShowing()) {
			dialog.cancel();
		}
	}

	public class CheckListData extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			
			// Kept in the activity field so that onDestroy can also dismiss it.
			dialog = ProgressDialog.show(TempleFactsCommentsMain.this, "", "Reading Comments..., please wait...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			// Runs on the worker thread and only fills fields; all view work waits for
			// onPostExecute.
			callWebService();
			return null;
		}

		@Override
		protected void onPostExecute(final Void unused) {
			
			listIdeas.setVisibility(View.VISIBLE);
			listIdeas.setAdapter(eaListIdea);
			if (dialog.isShowing()) {
				dialog.cancel();
			}
			// An empty list means either a failure, shown as a toast, or no comments, shown as a
			// single placeholder row with blank author and date.
			if (commentids.length == 0) {
				if (webserviceException.trim().equalsIgnoreCase("yes")){
					Toast.makeText(getApplicationContext(), "Unknown Server Problem, Please try after sometime", Toast.LENGTH_LONG).show();	
				}
				else{
					commentids = new int[1];
					authorname = new String[1];
					comment = new String[1];
					commentdate = new String[1];
					comment[0] = "No Comments Posted.";
					authorname[0] = "";
					commentdate[0] = "";
				}
			}	
			
		}

	}

	/**
	 * Row count comes from commentids, so comment, authorname and commentdate must be at least as
	 * long whenever commentids is non-empty.
	 */
	private static class EfficientAdapter extends BaseAdapter {
		Typeface face;
		private LayoutInflater mInflater;
		private Context ctx;

		public EfficientAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
			ctx = context;
		}

		@Override
		public int getCount() {
			// Row count comes only from commentids; for example, a length of 3 gives three rows.
			return commentids.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the comment text.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup arg2) {
			ViewHolder holder;

			// A ViewHolder keeps references to children views to avoid
			// unneccessary calls
			// to findViewById() on each row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.rowcomments, null);

				// Creates a ViewHolder and store references to the three children
				// views
				// we want to bind data to.
				holder = new ViewHolder();
				holder.ideaName = (TextView) convertView.findViewById(R.id.txtComment);
				holder.txtAuthor = (TextView) convertView.findViewById(R.id.txtAuthor);
				holder.txtCommentDate = (TextView) convertView.findViewById(R.id.txtCommentDate);
				
				convertView.setTag(holder);
			} else {
				// Get the ViewHolder back to get fast access to the TextViews.
				holder = (ViewHolder) convertView.getTag();
			}
			face = Typeface.createFromAsset(ctx.getAssets(),
					"fonts/Bamini.ttf");
	
			// Each value is HTML-escaped before it is wrapped in font markup, so markup inside a
			// comment shows as text.
			String html = "<font color='#21277C'><b>  " + htmlText(comment[position]) + "</b></font>";
			String html1 = "<font color='#8c0000'><b>  " + htmlText(authorname[position]) + "</b></font>";
			String html2 = "<font color='#3498DB'><b>  " + htmlText(commentdate[position]) + "</b></font>";
			
			holder.ideaName.setText(Html.fromHtml(html));
			holder.txtAuthor.setText(Html.fromHtml(html1));
			holder.txtCommentDate.setText(Html.fromHtml(html2));
			return convertView;
		}

		private static String htmlText(String value) {
			// Null becomes the literal "null"; for example, "a<b" becomes "a&lt;b".
			return value == null ? "null" : TextUtils.htmlEncode(value);
		}

		static class ViewHolder {
			TextView ideaName;
			TextView txtAuthor;
			TextView txtCommentDate;
		}
	}


}
