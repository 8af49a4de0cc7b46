/*
 * Shows a form for posting a name and a comment for the item whose id arrives in the factid intent
 * extra. A click checks that both fields are non-blank and that a connection was found when the
 * screen was created, then starts CheckListData. Its background step calls sendRequest, which
 * form-encodes the three values, posts them and returns the server's reply. The fields username,
 * comment and responsestr carry data between the click, that background thread and onPostExecute.
 * A reply of SUCCESS in any letter case shows a moderation notice, any other reply shows an error,
 * and both paths close the screen.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class TempleFactsCommentsForm extends Activity {
	AdView av;
	TextView txtTitleApp;
	EditText txtName, txtComment;
	Button butNewComment;
	String factid,username, comment;
	ProgressDialog dialog;
	Boolean isInternetPresent;
	private final String USER_AGENT = "Mozilla/5.0";
	String responsestr = "";
	
	
	//1 - API level above 15
	//2 - API level 15 and below
	int currentapiVersion = 0, currentapiindicator = 1;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.commentform);
		av = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		av.loadAd(adRequest);
	    
	    currentapiVersion = android.os.Build.VERSION.SDK_INT;
		
		// The test is strictly greater, so a device on exactly API 15 takes branch 2 and one on
		// API 16 takes branch 1.
		if(currentapiVersion > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
		{
			currentapiindicator = 1;
		}
		else
		{
			currentapiindicator = 2;
		}
		
		txtName =  (EditText) findViewById(R.id.txtName);
		txtComment =  (EditText) findViewById(R.id.txtComment);
		  butNewComment = (Button) findViewById(R.id.butNewComment);
		  txtTitleApp = (TextView) findViewById(R.id.txtTitleApp);
		  txtTitleApp.setText("New Comment");
		  txtName.setHint("Your Name* (Max 20 chars)");
		  txtComment.setHint("Your Comment* (Max 200 chars)");
		  factid = getIntent().getStringExtra("factid");
		  // Connectivity is sampled once here; a connection gained or lost later is not seen by
		  // the click handler for this instance.
		  isInternetPresent = new ConnectionDetector(this)
			.isConnectingToInternet();
 
		  
		   
	        butNewComment.setOnClickListener(new View.OnClickListener() {
				 
	            @Override
				public void onClick(View arg0) {
	 
	                username = txtName.getText().toString();
	                comment = txtComment.getText().toString();
	                
	                // Blankness is judged after trim, so a name of only spaces fails; when both
	                // fields are blank only the name message appears, since that branch is tested
	                // first.
	                if(username != null && comment != null &&  username.trim().length() >0
	    					  && comment.trim().length() > 0)
	                {
						if(isInternetPresent)
						{
							 new CheckListData().execute();
						}
						else
						{
							Toast.makeText(getApplicationContext(), "Internet Connection Required to Post a Comment!", Toast.LENGTH_LONG).show();
						}
	                }
	                else if( username.trim().length() == 0)
	                    {
	                    	 Toast.makeText(getApplicationContext(),
		    			    			                "Please enter your name!", Toast.LENGTH_LONG).show();
	                    }
	                 else if(comment.trim().length() == 0)
	                 {
	                	 Toast.makeText(getApplicationContext(),
	    			    			                "Please enter your comment!", Toast.LENGTH_LONG).show();
	                 }
	            }
	        });
 
	}
	public class CheckListData extends AsyncTask<Void, Void, Void>
	  	  {

			@Override
			protected void onPreExecute(){
				// Shown on the UI thread before doInBackground starts; onPostExecute later checks
				// and cancels it through the same dialog field.
				dialog = ProgressDialog.show(TempleFactsCommentsForm.this, "", "Posting your comment..Please wait...", false);
				}

			    @Override
			    protected Void doInBackground(Void... params) {
				  // Runs off the UI thread; the result reaches onPostExecute only through
				  // responsestr, since this task returns null.
				  responsestr = sendRequest();
				  return null;
			    }

			 @Override
			    protected void onPostExecute(Void result) {
		    	 
		    	 // The sendRequest default after an exception is non-empty but not SUCCESS, so it
		    	 // gets the inner error toast; a non-200 reply yields an empty string and the
		    	 // outer else; only SUCCESS, ignoring case, reaches the moderation message.
		    	 if(responsestr != null && responsestr.trim().length() > 0 )
		    	 {
		    	         if(responsestr.equalsIgnoreCase("SUCCESS"))
		    	         {
				        	 Toast.makeText(getApplicationContext(),
		    		    			                "Your comment posted..will be published after moderation!", Toast.LENGTH_LONG).show();
				        	 finish();
		    	         }
		    	         else
		    	         {
		    	        	 Toast.makeText(getApplicationContext(),
		                			                "Unable to post comment due to server issue..Sorry for the inconvenience..Please try after sometime!", Toast.LENGTH_LONG).show();
		    	        	 finish();
		    	         }
		    	 }
		    	 else
    	          {
    	        	 Toast.makeText(getApplicationContext(),
                			                "Unable to post comment due to server issue..Sorry for the inconvenience..Please try after sometime!", Toast.LENGTH_LONG).show();
    	        	 finish();
    	          }
		    	  // finish() above only requests closing, so this still runs and dismisses the
		    	  // dialog in every branch.
		    	  if (dialog.isShowing()) {
		               dialog.cancel();
		    	  		}
		    	
		  }

       }
	
public String sendRequest() {
		
		URL url;
		HttpURLConnection conn = null;
		// Returned unchanged if any exception occurs before a response is read, including one from
		// connecting, encoding or writing.
		String responseString = "EXCEPTIONNNN";
		StringBuffer response=new StringBuffer();	
		String str = "";
	    
	    try {

	    	url = new URL("http://commentserver.example/asp/posttwcomment.asp");
           //open a URL connection
           conn = (HttpURLConnection) url.openConnection();
          
           // Both limits are in milliseconds, so connecting and each read may wait up to 50
           // seconds.
           conn.setReadTimeout(50000);
           conn.setConnectTimeout(50000);
           conn.setRequestMethod("POST");
	                    
                      
				      conn.setRequestProperty("User-Agent", USER_AGENT);
				      conn.setRequestProperty("Accept-Language", "en-US,en;q=0.5");
				      
				      // The server-side names differ from the local ones: recipeid carries factid,
				      // directions carries the comment and txtauthorname carries the user name.
				      String urlParameters = getPostDataString("recipeid",factid,"directions", comment, "txtauthorname", username);
				      
				      		conn.setDoInput(true);
						    conn.setDoOutput(true);

                    OutputStream os = conn.getOutputStream();
				    BufferedWriter writer = new BufferedWriter(
				            new OutputStreamWriter(os, "UTF-8"));
				    writer.write(urlParameters);

				        writer.flush();
				        writer.close();
				        os.close();
				        
				        	int responseCode=conn.getResponseCode();
                    
                    if(responseCode == HttpURLConnection.HTTP_OK){
                      
                        BufferedReader in=new BufferedReader(
                                new InputStreamReader(
                                        conn.getInputStream()));
                     
                        // Lines are joined with no separator, so a reply of SUCCESS followed by a
                        // newline still compares equal to SUCCESS.
                        while((str = in.readLine()) != null){
                            response.append(str);
                        }                       
                        in.close();
                        responseString = response.toString();
                        
                    }
                    else
                    {
                        // An empty string marks any non-200 status, keeping it apart from the
                        // exception default.
                        responseString="";
                        
                    }	
                    
	    }
	      catch(Exception e)
	      {
	    	
	      }
	      finally
	      {
	    	  // Runs on success, on an error status and on an exception alike.
	    	  if (conn != null) conn.disconnect();
	      }
				    
	  return responseString;	
	}
		
private String getPostDataString(String nameFactId, String vFactId ,String nameComment, String vComment, String nameUserName, String vUserName) throws UnsupportedEncodingException{
	        StringBuilder result = new StringBuilder();
	        // first is true only before the first pair, so the ampersand goes between pairs: the
	        // values 7, hi there and me give recipeid=7&directions=hi+there&txtauthorname=me, with
	        // URLEncoder turning the space into a plus.
	        boolean first = true;
	        
	        
 
	             if (first)
	                first = false;
	            else
	                result.append("&");
	 
	            result.append(URLEncoder.encode(nameFactId, "UTF-8"));
	            result.append("=");
	            result.append(URLEncoder.encode(vFactId, "UTF-8"));
	        
	        
	        
	             if (first)
	                 first = false;
	             else
	                 result.append("&");
	  
	             result.append(URLEncoder.encode(nameComment, "UTF-8"));
	             result.append("=");
	             result.append(URLEncoder.encode(vComment, "UTF-8"));
	        
	              if (first)
	                 first = false;
	              else
	                 result.append("&");
	  
	              result.append(URLEncoder.encode(nameUserName, "UTF-8"));
	              result.append("=");
	              result.append(URLEncoder.encode(vUserName, "UTF-8"));
	        
	              return result.toString();
	}        

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	}

	 @Override
	 public void onBackPressed() {
	     super.onBackPressed();
	     finish();
	 }
	
}
