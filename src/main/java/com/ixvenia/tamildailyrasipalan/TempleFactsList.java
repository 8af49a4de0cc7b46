/*
 * Shows temple facts from a bundled database one at a time and keeps the reader's place in shared
 * preferences across launches. onCreate opens the database through TempleFactsDBHelper, loads all
 * facts into a list and draws the one at the saved index. The next and previous buttons, left and
 * right swipes and a go-to-page dialog all move the shared index start and redraw the same three
 * text views. Share and comments act on the fact at start. On API 15 and below the views use the
 * Bamini asset font and each Tamil string first goes through TamilFontUtil.convertTamilString.
 * Back and onDestroy write start back to preferences and close the database.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * There is no adapter: each navigation path rebuilds the display itself from data.get(start).
 */
public class TempleFactsList extends Activity  {
	Button nextButton;
	Button previousButton;
	Button gotopage;
    TextView templefact;
    TextView templelocation;
    TextView templenamedisplay;
    TextView txtPage;
    SharedPreferences mSharedPreferences;
    TempleFact currentFact;
    /**
     * Zero-based position in data of the fact on screen. Every handler reads and updates it, and
     * it is the value stored under the "pagenumber" preference key.
     */
    int start=0;
    Button share;
    Button comments;
    String fact="";
    String extraone="";
    String extratwo="";
    String templename="";
    /**
     * Raw list of rows returned by getAllTempleFacts; elements are cast to TempleFact on each
     * read.
     */
    ArrayList data;
	TamilFontUtil tfUtil;
	TempleFactsDBHelper dbTempleFacts;
    /**
     * Size of data, cached once in onCreate and used as the upper bound for next, swipe-left and
     * the page label.
     */
    int datasize=0;
    /**
     * Database id of the fact on screen, not its list position. The page label shows this value,
     * and share overwrites it with an encoded form.
     */
    int id=0;
    /**
     * Tamil labels placed above the temple name, above the location and on the comments button. On
     * older APIs they are converted just like the data.
     */
    String templenamelabel="எந்த கோவில்";
    String templelocationlabel="எங்கே இருக்கிறது";
    String commentslabel="வாசகர் கருத்துகள்";
    /**
     * Raw text typed into the go-to-page dialog; navigateToPage below holds its parsed, one-based
     * number.
     */
    String navigateToPageStr="";
    int navigateToPage=0;
	AlertDialogManager alert = new AlertDialogManager();
	HashMap hm= new HashMap();
	int currentapiVersion=0;
	/**
	 * 1 on API levels above 15 and 2 on 15 and below. Any value above 1 selects the Bamini font
	 * and converted text.
	 */
	int currentapiindicator=1;
	
	  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.animalcards);
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    currentapiVersion=Build.VERSION.SDK_INT;
	    
	    // ICE_CREAM_SANDWICH_MR1 is API 15, so for example API 16 gives 1 and API 15 gives 2.
	    if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
	    	currentapiindicator=1;
	    }
	    else {
	    	currentapiindicator=2;
	    }
	    // The private preferences file only holds the saved index; mode 0 is MODE_PRIVATE.
	    mSharedPreferences=getApplicationContext().getSharedPreferences("TempleFactsRem", 0); 
	    nextButton=(Button) findViewById(R.id.btnNext);
	    previousButton=(Button) findViewById(R.id.btnPrevious);
	    gotopage=(Button) findViewById(R.id.gotopage);
	    templefact=(TextView) findViewById(R.id.templefact);
	    txtPage=(TextView) findViewById(R.id.txtPage);
	    templenamedisplay=(TextView) findViewById(R.id.templename);
	    templelocation=(TextView) findViewById(R.id.templelocation);
	    share=(Button) findViewById(R.id.share);
	    comments=(Button) findViewById(R.id.comments);
	    comments.setText(commentslabel);
	    Typeface.createFromAsset(getAssets(), "fonts/Viththi.ttf");
	    Typeface bamini = Typeface.createFromAsset(getAssets(), "fonts/Bamini.ttf");
	    tfUtil= new TamilFontUtil(); 	  
	    dbTempleFacts=new TempleFactsDBHelper(this);
	    try {
	    	// createDataBase must run before openDataBase. An IOException is rethrown as an Error,
	    	// which nothing here catches, because nothing below can work without the data.
	    	dbTempleFacts.createDataBase();
	    } 
	     catch (IOException ioe) {
	    		throw new Error("Unable to create database");
	     }
	    try {
	    	dbTempleFacts.openDataBase();
	    }
	      catch(SQLException sqle) {
	    		throw sqle;
	     }
	    // Resumes at the index saved on the last exit, or 0 on first launch.
	    start=mSharedPreferences.getInt("pagenumber", 0);
	    data = (ArrayList) dbTempleFacts.getAllTempleFacts();
	    datasize=data.size();
	    // The font and converted button label are set before the first fact is drawn, so the
	    // initial screen already uses the chosen rendering.
	    if(currentapiindicator>1){
		    templenamedisplay.setTypeface(bamini);
		    templelocation.setTypeface(bamini);
	    	templefact.setTypeface(bamini);
	    	comments.setTypeface(bamini);
	    	comments.setText(tfUtil.convertTamilString(commentslabel));
	    } 
	    // With no facts, the text views keep whatever the layout gives them.
	    if (data!= null&&data.size()>0) {
		        currentFact=((TempleFact) data.get(start));	
		        id= currentFact.getId();
		    	fact=currentFact.getFact();
		    	extraone=currentFact.getExtraone();
		    	extratwo=currentFact.getExtratwo();
		    	templename=currentFact.getTemplename();
		    	// The label shows the record id rather than start+1. For example, ten facts with
		    	// id 1 at index 0 read "Page 1 of 10". Go-to-page works on list positions, so page
		    	// n there means index n-1.
		    	txtPage.setText("Page "+id+" of "+datasize);
		    	System.out.println(fact);
		    	// Older APIs get converted text in the Bamini font. Newer ones show the strings
		    	// directly, and the fact is set as plain text rather than HTML.
		    	if(currentapiindicator>1){
		    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
		    		// Each block is the underlined label, two line breaks, then the value;
		    		// extraone supplies the location.
		    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
		    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
		    	}
		    	else {
		    		templefact.setText(fact);
		    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
		    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
		    	}
	    }
	    
	    // The display code is repeated in onCreate, both buttons, both swipes and the dialog, so a
	    // change to how a fact is shown must be made in every copy.
	    nextButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The index moves first and is checked afterwards, so on overshoot it is pulled
				// back to the last valid index, datasize - 1, and the same fact stays on screen.
				start=start+1;

			    if (data != null&&data.size()>0&&(start<datasize)) {

				        currentFact=((TempleFact) data.get(start));	
				        id= currentFact.getId();
				    	fact=currentFact.getFact(); 
				    	extraone=currentFact.getExtraone();
				    	extratwo=currentFact.getExtratwo();
				    	templename=currentFact.getTemplename();
				    	txtPage.setText("Page "+id+" of "+datasize);
				    	if(currentapiindicator>1){
				    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
				    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
				    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
				    	}
				    	else {
				    		templefact.setText(fact);
				    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
				    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
				    	}
			        } 
				    else if (start>=datasize) {
		            	Toast.makeText(getApplicationContext(), "You are at the end of the gallery", Toast.LENGTH_LONG).show();
		            	start=datasize-1;

		            } 
				    else {
		            	Toast.makeText(getApplicationContext(), "You are at the end of the gallery", Toast.LENGTH_LONG).show();
		            	start=datasize-1;
		            }			
			}
		}); 
	    
	    previousButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				// The index steps back first. From 0 it becomes -1, the toast fires and start is
				// reset to 0, so the first fact stays on screen.
				start=start-1;

			    if (data != null&&data.size()>0&&start>=0) {

				        currentFact=((TempleFact) data.get(start));	
				        id= currentFact.getId();
				    	fact=currentFact.getFact();
				    	extraone=currentFact.getExtraone();
				    	extratwo=currentFact.getExtratwo();
				    	templename=currentFact.getTemplename();
				    	txtPage.setText("Page "+id+" of "+datasize);
				    	if(currentapiindicator>1){
				    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
				    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
				    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
				    	}
				    	else {
				    		templefact.setText(fact);
				    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
				    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
				    	}				    	
			        } 
				    else if (start<0) {
		            	Toast.makeText(getApplicationContext(), "You are at the beginning of the gallery", Toast.LENGTH_LONG).show();
		            	start=0;

		            } 
				    else {
		            	Toast.makeText(getApplicationContext(), "You are at the beginning of the gallery", Toast.LENGTH_LONG).show();
		            	start=0;
		            }

			}
		});
		// Swipes on the fact text mirror the buttons: right goes back one fact, left goes forward
		// one, and vertical swipes do nothing.
		templefact.setOnTouchListener(new TPOnSwipeTouchListener() {
		    public void onSwipeRight() {		    
				start=start-1;

			    if (data != null&&data.size()>0&&start>=0) {

				        currentFact=((TempleFact) data.get(start));	
				        id= currentFact.getId();
				    	fact=currentFact.getFact();
				    	extraone=currentFact.getExtraone();
				    	extratwo=currentFact.getExtratwo();
				    	templename=currentFact.getTemplename();
				    	txtPage.setText("Page "+id+" of "+datasize); 	
				    	if(currentapiindicator>1){
				    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
				    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
				    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
				    	}
				    	else {
				    		templefact.setText(fact);
				    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
				    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
				    	}				    	
			        } 
				    else if (start<0) {
		            	Toast.makeText(getApplicationContext(), "You are at the beginning of the gallery", Toast.LENGTH_LONG).show();
		            	start=0;

		            } 
				    else {
		            	Toast.makeText(getApplicationContext(), "You are at the beginning of the gallery", Toast.LENGTH_LONG).show();
		            	start=0;
		            }
		    }
		    public void onSwipeLeft() {
				start=start+1;

			    if (data != null&&data.size()>0&&(start<datasize)) {

				        currentFact=((TempleFact) data.get(start));	
				        id= currentFact.getId();
				    	fact=currentFact.getFact();
				    	extraone=currentFact.getExtraone();
				    	extratwo=currentFact.getExtratwo();
				    	templename=currentFact.getTemplename();
				    	txtPage.setText("Page "+id+" of "+datasize); 
				    	if(currentapiindicator>1){
				    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
				    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
				    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
				    	}
				    	else {
				    		templefact.setText(fact);
				    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
				    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
				    	}			    	
			        } 
				    else if (start>=datasize) {
		            	Toast.makeText(getApplicationContext(), "You are at the end of the gallery", Toast.LENGTH_LONG).show();
		            	start=datasize-1;

		            } 
				    else {
		            	Toast.makeText(getApplicationContext(), "You are at the end of the gallery", Toast.LENGTH_LONG).show();
		            	start=datasize-1;
		            }	
		    }
		    public void onSwipeTop() {
		    	}
		    public void onSwipeBottom() {
		    }
			});
		
		gotopage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // The dialog opens only when facts exist, so its range check never runs against a
			    // null or empty list.
			    if (data != null&&data.size()>0) {
	       showInputDialog();
			    }
			}
		});  
		
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		// Sharing uses the fact at the current index; with no facts there is nothing to share.
		if (data == null || data.size() == 0) return;
		// Reloads the fact at start. The shared text is the raw fact string, without the
		// conversion used for display.
		currentFact=((TempleFact) data.get(start));	
        id= currentFact.getId();
    	fact=currentFact.getFact();
    	// Encode the fact id for the share link
    	id=id*7;
    	id=id+1274000;
    	id=id-777;
    	// The current time in milliseconds goes into the link as a second parameter.
    	long time= System.currentTimeMillis(); 
    	String shareUrl="http://templefacts.example/asp/tfwretfacsin.asp?modtwdva="+id+"&syvnexdra="+time;
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,"An Wonder/Fact from Temple Wonders Android App"); 
	    shareIntent.putExtra(Intent.EXTRA_TEXT, fact+"\n\n Please click the URL below to read this fact...\n"+shareUrl);
		shareIntent.setType("text/plain");
		// ACTION_SEND with type text/plain lets the system offer the apps that accept shared text.
		startActivity(shareIntent);}
		});

		comments.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (data == null || data.size() == 0) return;
				Intent commentsIntent = new Intent(TempleFactsList.this, TempleFactsCommentsMain.class);
				// The comments screen receives the fact's database id, as a string, under the key
				// "factid".
				commentsIntent.putExtra("factid", String.valueOf(((TempleFact) data.get(start)).getId()));
				startActivity(commentsIntent);
			}
		});
	  }	  
	  

		/**
		 * Asks for a one-based page number and jumps to that list position. It reads data without
		 * a null check and relies on the gotopage handler guarding that before calling.
		 */
		protected void showInputDialog() {

			  LayoutInflater layoutInflaterAndroid = LayoutInflater.from(TempleFactsList.this);
			  View promptView = layoutInflaterAndroid.inflate(R.layout.tpinput_dialog, null);
			  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(TempleFactsList.this);
			  alertDialogBuilder.setView(promptView);
			  final EditText editText = (EditText) promptView.findViewById(R.id.edittext);

			  // The dialog is not cancelable, so only OK or Cancel closes it.
			  alertDialogBuilder.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog,int id) {
			    	  	if(editText.getText()!=null) {
			    	  		boolean correct=false;
			    	        navigateToPageStr=editText.getText().toString();
			    	        
			    	        // Blank or whitespace-only input shows an error alert. Text that
			    	        // Integer.parseInt rejects, such as "abc", "2.5" or a number with
			    	        // surrounding spaces, leaves correct false, and the dialog closes
			    	        // without a message.
			    	        if(navigateToPageStr!=null&&navigateToPageStr.trim().length()>0){
			    	        	
			    	            try  
			    	            {  
			    	            	navigateToPage=Integer.parseInt(navigateToPageStr);  
			    	            	correct=true;
			    	            }  
			    	            catch(NumberFormatException e){  
			    	            	correct=false; } 
			    	        }
			    	        else { alert.showAlertDialog(TempleFactsList.this, "Error.","Enter a valid page number", false); }
									
		    			    if (correct) {		 
		
		    			    	  // The valid range is 1 to data.size(). With 10 facts, entering 3
		    			    	  // sets start to 2, while 0 or 11 shows the toast and leaves
		    			    	  // start unchanged.
		    			    	  if(navigateToPage>0&& navigateToPage<=data.size()) {
		    						start=navigateToPage-1;
		    						  if(start>=0){
		    						        currentFact=((TempleFact) data.get(start));	
		    						        id= currentFact.getId();
		    						    	fact=currentFact.getFact();
		    						    	extraone=currentFact.getExtraone();
		    						    	extratwo=currentFact.getExtratwo();
		    						    	templename=currentFact.getTemplename();
		    						    	txtPage.setText("Page "+id+" of "+datasize); 
		    						    	if(currentapiindicator>1){
		    						    		templefact.setText(Html.fromHtml(""+tfUtil.convertTamilString(fact)));
		    						    		templenamedisplay.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templenamelabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(templename)));
		    						    		templelocation.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString(templelocationlabel)+"</u>"+"<br><br>"+tfUtil.convertTamilString(extraone)));
		    						    	}
		    						    	else {
		    						    		templefact.setText(fact);
		    						    		templenamedisplay.setText(Html.fromHtml("<u>"+templenamelabel+"</u>"+"<br><br>"+templename));
		    						    		templelocation.setText(Html.fromHtml("<u>"+templelocationlabel+"</u>"+"<br><br>"+extraone));
		    						    	}		  
		    						    	
		    						  }		  
		    			    	  }
		    			    	  else {
		    			    		  Toast.makeText(getApplicationContext(), "Invalid Page Number", Toast.LENGTH_LONG).show();
		    			    	  }
			
			    		     } 			        
			  	        } 
			      }
			  })
			.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
				    public void onClick(DialogInterface dialog,int id) {
					dialog.cancel();
				    }
			});

			  AlertDialog alertD = alertDialogBuilder.create();
	
			  alertD.show();
			  // Forces the soft keyboard up for the edit field once the dialog is showing.
			  InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(
					    Context.INPUT_METHOD_SERVICE);
					inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
			}

		 @Override
		    public void onConfigurationChanged(Configuration newConfig) {
		        super.onConfigurationChanged(newConfig);
		     }
	
	  @Override
	    public void onBackPressed() {
	        super.onBackPressed();
	        // The current index is written here and again in onDestroy, so the next onCreate resumes
	        // at the same fact.
	        SharedPreferences.Editor editor = mSharedPreferences.edit();
	        editor.putInt("pagenumber", start);
	        editor.commit();
	        dbTempleFacts.close();
	        finish();                   
	    }

	  @Override
	    protected void onDestroy() {
	        super.onDestroy();
	        // Leaving by any way other than back also keeps the current index and closes the database.
	        mSharedPreferences.edit().putInt("pagenumber", start).commit();
	        dbTempleFacts.close();
	    }

	public Bitmap takeScreenshot() {
	 // Turns on the drawing cache of the window's root view and returns the cached bitmap; the
	 // cache stays enabled after the call.
	 View rootView = findViewById(R.id.scrollview).getRootView();
	 rootView.setDrawingCacheEnabled(true);
	 return rootView.getDrawingCache();
	}
	 
	/**
	 * Writes the bitmap as a quality-100 JPEG, named with the current milliseconds, into a
	 * TempleWonders folder on external storage. It creates the folder if needed, then asks the
	 * media scanner to index the file.
	 */
	public void saveBitmap(Bitmap bitmap) {
	 String imagePath = "tw_screenshot_"+String.valueOf(System.currentTimeMillis())+".jpg";
	 File imageFile = new File(Environment.getExternalStorageDirectory(),"TempleWonders");
	 if(!imageFile.exists()) {imageFile.mkdirs();};
	 imageFile = new File(imageFile,imagePath);
	 try {
	    FileOutputStream fos = new FileOutputStream(imageFile);
	    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
	    fos.flush();
	    fos.close();
	    // The scan is requested only after the stream is flushed and closed, so the scanner sees
	    // the complete file.
	    MediaScannerConnection.scanFile(this,new String[] { imageFile.getPath() },null, null);
	 } catch (IOException e) {
	 }
	}	  
}
