/*
 * Shows a picker of days 1 to 31 and, when the button is pressed, fills four text views with the
 * number, lucky dates, ruling planet and lucky stones for the chosen day. onCreate loads the ad
 * banner, looks up the views, fills the spinner and registers the button listener. The listener
 * holds all the lookup logic as an if/else chain keyed on the selected text. onCreate turns the
 * API level into currentapiindicator, and both onCreate and the listener read it to choose between
 * plain Unicode Tamil text and text passed through tfUtil.convertTamilString and shown in the
 * Bamini typeface.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class AthirshtaEngal extends Activity {
	Spinner birthdateSpinner;
	/**
	 * enn receives the number, thedhi the lucky dates, aadhikkam the ruling planet and karkal the
	 * stones; birthdate is the prompt label above the spinner. The four result views keep their
	 * text between presses until a later press overwrites them.
	 */
	TextView birthdate,enn,thedhi,aadhikkam,karkal;
	/**
	 * Only the click listener writes and reads this; it holds the raw text of the spinner entry
	 * from the latest press.
	 */
	String selecteddate;
	ImageView enkanidham;
	/**
	 * Index 0 is a placeholder label and indexes 1 to 31 are day numbers as strings. The list is
	 * created with the instance and filled in onCreate.
	 */
	ArrayList<String> listItems = new ArrayList<String>();
	/**
	 * Used only on the older-API path, where currentapiindicator is 2.
	 */
	TamilFontUtil tfUtil = new TamilFontUtil();
	Button btnSubmit;
	ArrayAdapter<String> adapter;
	TextView txtTitleApp;
	/**
	 * currentapiindicator is 1 for API levels above 15 and 2 for 15 or below. It starts at 1, but
	 * onCreate sets it before any view text is written.
	 */
	int  currentapiVersion = 0,currentapiindicator=1;
		
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        // The layout must be set before the findViewById calls below, or they find no views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.athirshtaengal);
        
        // Admob part start        
		 AdView mAdView = (AdView) findViewById(R.id.adView);
		 // A default request with no extra targeting; the banner loads on its own while the rest
		 // of onCreate continues.
		 AdRequest adRequest = new AdRequest.Builder().build(); 
		 mAdView.loadAd(adRequest);
	    //  Admob part end
		
	
		 
		 //Finding API Level
		 currentapiVersion =	android.os.Build.VERSION.SDK_INT;
		 
		
		 // ICE_CREAM_SANDWICH_MR1 is API 15, so a device on API 15 gets 2 and one on API 16 gets
		 // 1. Every text-setting branch in this class tests currentapiindicator > 1, so this one
		 // comparison decides which text path the whole screen uses.
		 if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){currentapiindicator=1;}
		 else{currentapiindicator=2;}
	
		 
		 enkanidham=(ImageView)findViewById(R.id.enkanidham);
		 birthdateSpinner=(Spinner)findViewById(R.id.SpinnerFeedbackType);
		 birthdate=(TextView)findViewById(R.id.birthdate); 	
		 enn=(TextView)findViewById(R.id.enn);
		 thedhi=(TextView)findViewById(R.id.thedhi);
		 aadhikkam=(TextView)findViewById(R.id.aadhikkam);
		 karkal=(TextView)findViewById(R.id.karkal);

		 btnSubmit=(Button)findViewById(R.id.btnSubmit);
		 txtTitleApp=(TextView)findViewById(R.id.txtTitleApp);

		 // The typeface is loaded on every launch, but only the older-API branch below applies it,
		 // to all seven text-bearing views.
		 Typeface normaltypeFace = Typeface.createFromAsset(this.getAssets(),"fonts/Bamini.ttf");	
	     if (currentapiindicator>1)
	     {
	     enn.setTypeface(normaltypeFace);
		 thedhi.setTypeface(normaltypeFace);
		 aadhikkam.setTypeface(normaltypeFace);
		 karkal.setTypeface(normaltypeFace);
		 birthdate.setTypeface(normaltypeFace);
		 txtTitleApp.setTypeface(normaltypeFace); 
		 btnSubmit.setTypeface(normaltypeFace);
	     }

		 
		 // The listener rejects this entry by comparing against the same literal. It also matches
		 // no day branch, so picking it leaves the result views unchanged.
		 listItems.add("Select Your Birthdate");
		 // Days 1 to 31 are offered whatever the month; the listener sorts each into one of nine
		 // groups.
		 listItems.add("1");
		 listItems.add("2");
		 listItems.add("3");
		 listItems.add("4");
		 listItems.add("5");
		 listItems.add("6");
		 listItems.add("7");
		 listItems.add("8");
		 listItems.add("9");
		 listItems.add("10");
		 listItems.add("11");
		 listItems.add("12");
		 listItems.add("13");
		 listItems.add("14");
		 listItems.add("15");
		 listItems.add("16");
		 listItems.add("17");
		 listItems.add("18");
		 listItems.add("19");
		 listItems.add("20");
		 listItems.add("21");
		 listItems.add("22");
		 listItems.add("23");
		 listItems.add("24");
		 listItems.add("25");
		 listItems.add("26");
		 listItems.add("27");
		 listItems.add("28");
		 listItems.add("29");
		 listItems.add("30");
		 listItems.add("31");
		 
		 // The adapter inflates spinner_layout for each row and puts each string into that row's
		 // txt view.
		 adapter = new ArrayAdapter<String>(this, R.layout.spinner_layout,R.id.txt, listItems);
		 birthdateSpinner.setAdapter(adapter);
         
		 // Static labels take the same two paths as the results: converted text with the Bamini
		 // typeface on older devices, plain Unicode Tamil with the default font otherwise.
		 // Html.fromHtml is used only so the b tags render as bold.
		 if (currentapiindicator>1)
		 {
			 birthdate.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்களின் பிறந்த தேதியை தெரிவு செய்யுங்கள்")+"</b>"));
			 btnSubmit.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அழுத்துங்கள்")+"</b>"));
			 txtTitleApp.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட எண் மற்றும் கற்கள்")+"</b>"));	 
		 }
		 else
		 {
			 birthdate.setText(Html.fromHtml("<b>"+"உங்களின் பிறந்த தேதியை தெரிவு செய்யுங்கள்"+"</b>"));
			 btnSubmit.setText(Html.fromHtml("<b>"+"அழுத்துங்கள்"+"</b>"));
			 txtTitleApp.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட எண் மற்றும் கற்கள்"+"</b>"));
		 }
		 
			
		 btnSubmit.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	            	
	            	// The chain below compares trimmed strings, so stray spaces around an entry
	            	// would still match.
	            	selecteddate=birthdateSpinner.getSelectedItem().toString();

	            	
	            	// When the placeholder is selected, nothing is written and the previous result
	            	// stays on screen.
	            	if ((selecteddate !=null) && (selecteddate.trim().length()>0) && (!selecteddate.trim().equalsIgnoreCase("Select Your Birthdate")) )
	            	{
	            		// The day lists are written out by hand. Each matches the days whose
	            		// digits reduce, by repeated summing, to the branch's number: 28 gives 2+8
	            		// = 10, then 1+0 = 1, and 19 gives 10, then 1, so 1, 10, 19 and 28 all
	            		// show number 1. The nine groups do not overlap and together cover 1 to
	            		// 31, so every listed day reaches exactly one branch.
	            		if (selecteddate.trim().equals("1") || selecteddate.trim().equals("10") 
	            				|| selecteddate.trim().equals("19") || selecteddate.trim().equals("28"))
	            		{
	            			
	            			// Each branch writes the same four views in the same order, each as a
	            			// bold label, a dash and a value; only the values differ. The
	            			// converted and plain halves are separate literals, so a changed value
	            			// has to be edited in both.
	            			if (currentapiindicator>1)
	           			    {
	            	              	// The digit and the bold tags are concatenated outside
	            	              	// convertTamilString, so only the Tamil words and date lists
	            	              	// go through conversion.
	            	              	enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-1</b>"));
	            	        		thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("1,10,19,28")+"</b>"));
	            	        		aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("சூரியன்")+"</b>"));
	            	        		karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("மாணிக்கம்,புஷ்பராகம்")+"</b>"));
	            	  
	           			    }
	            	        else
	            	        {                              		
	            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-1</b>"));
		            	        		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"1,10,19,28"+"</b>"));
		            	        		aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"சூரியன்"+"</b>"));
		            	        		karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"மாணிக்கம்,புஷ்பராகம்"+"</b>"));
	            	        }
	            		}
	            		     
	            	 else if (selecteddate.trim().equals("2") || selecteddate.trim().equals("11") 
		            				 || selecteddate.trim().equals("20") || selecteddate.trim().equals("29"))
	            		  {
	            	    if (currentapiindicator>1)
	       			    {
	            	              	enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-2</b>"));
	            	        		thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("9,16,25")+"</b>"));
	            	        		aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("சந்திரன்")+"</b>"));
	            	        		karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("முத்து, வைடூரியம்")+"</b>"));
	       			    }
		            	        else
		            	        {                              		
		            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-2</b>"));
			            	        		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"9,16,25"+"</b>"));
			            	        		aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"சந்திரன்"+"</b>"));
			            	        		karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"முத்து, வைடூரியம்"+"</b>"));
		            		      }
	            		  }
		            	
	            	 else if (selecteddate.trim().equals("3") || selecteddate.trim().equals("12") 
			            				 || selecteddate.trim().equals("21") || selecteddate.trim().equals("30"))
	            		  {
	            	    if (currentapiindicator>1)
	       			    {
	            	              	enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-3</b>"));
	            	        		thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("3,9,12,18,21,27,30")+"</b>"));
	            	        		aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("குரு")+"</b>"));
	            	        		karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("எமிதிஸ்ட், புஷ்ப ராகம்")+"</b>"));
	            	        	
	       			          }
		            	        else
		            	        {                              		
		            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-3</b>"));
			            	        		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"3,9,12,18,21,27,30"+"</b>"));
			            	        		aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"குரு"+"</b>"));
			            	        		karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"எமிதிஸ்ட், புஷ்ப ராகம்"+"</b>"));
		            	        }
	            		  }
		            	
	            	 else if (selecteddate.trim().equals("4") || selecteddate.trim().equals("13") 
			            				 || selecteddate.trim().equals("22") || selecteddate.trim().equals("31"))
	            	 {
	            	 if (currentapiindicator>1)
	       			 {
	         			enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-4</b>"));
	        	 		// The lucky-date list here is the same literal as in the number 1 and
	        	 		// number 8 branches.
	        	 		thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("1,10,19,28")+"</b>"));
	        	 		aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("ராகு")+"</b>"));
	        	 		karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("நீலக்கல், கோமேதகம்")+"</b>"));
	       			}
		            	        else
		            	        {                              		
		            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-4</b>"));
			            	    	thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"1,10,19,28</b>"));
			            	    	aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"ராகு"+"</b>"));
			                	 	karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"நீலக்கல், கோமேதகம்"+"</b>"));
		            	        }
	            	 
	            	 }
	            	 else if (selecteddate.trim().equals("5") || selecteddate.trim().equals("14") 
		            				 || selecteddate.trim().equals("23"))
	            	  {
		                 if (currentapiindicator>1)
		       	         {
		                	  	 enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-5</b>"));
		                	 	thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("5,9,14,18,23,27")+"</b>"));
		                	 	aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("புதன்")+"</b>"));
		                	 	karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("வைரம்")+"</b>"));
		       	        }
		            	        else
		            	        {                              		
		            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-5</b>"));
			            	 		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"5,9,14,18,23,27</b>"));
			            	 		aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"புதன்"+"</b>"));
			            	 		karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"வைரம்"+"</b>"));
		            	        }
	            	  }
	            	 else if (selecteddate.trim().equals("6") || selecteddate.trim().equals("15") 
		            				 || selecteddate.trim().equals("24"))
	            	  {
	            	   if (currentapiindicator>1)
	      	           {
	                        enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-6</b>"));
	                        thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("6,15,24")+"</b>"));
	                        aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("சுக்கிரன்")+"</b>"));
	                        karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("மரகதம்")+"</b>"));
	                
	      	           }
		            	 else
		            	 {
		            	        enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-6</b>"));
	                	 		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"6,15,24</b>"));
	                			aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"சுக்கிரன்"+"</b>"));
	                			karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"மரகதம்"+"</b>"));
		            		}
	      	   }
	            	 else if (selecteddate.trim().equals("7") || selecteddate.trim().equals("16") 
			            				 || selecteddate.trim().equals("25"))
	            	  {
	            	     if (currentapiindicator>1)
	            	     {
	            	        enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-7</b>"));
	                	    // Unlike the other groups, the lucky dates listed here do not include
	                	    // the group's own days.
	                	    thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("2,11,20,29")+"</b>"));
	                	    aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("கேது")+"</b>"));
	                	    karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("வைடூரியம்")+"</b>"));
	            	     } 
	            	      else
		            	  {
		            	        enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-7</b>"));
		                		thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"2,11,20,29</b>"));
		                		aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"கேது"+"</b>"));
		                		karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"வைடூரியம்"+"</b>"));
		            	    }
	            	  }
	            	 else if (selecteddate.trim().equals("8") || selecteddate.trim().equals("17") 
				            				 || selecteddate.trim().equals("26"))
		            	  {
		            	     if (currentapiindicator>1)
		            	     {
		            	        enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-8</b>"));
		                	    thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("1,10,19,28")+"</b>"));
		                	 	aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("சனி")+"</b>"));
		                	 	karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("நீலக்கல்")+"</b>"));
		            	     }
		            	     else
		            	     {
		            	    	 enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-8</b>"));
		             	  		 thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"1,10,19,28</b>"));
		             	  		 aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"சனி"+"</b>"));
		             	  		 karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"நீலக்கல்"+"</b>"));
		            	     }
		            	  }
	      		 else if (selecteddate.trim().equals("9") || selecteddate.trim().equals("18") 
				            				 || selecteddate.trim().equals("27"))
		            	  {
		            	     if (currentapiindicator>1)
		            	     {
		            	        enn.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("உங்கள் எண்")+"-9</b>"));
		                	 	// This is the longest lucky-date list, with ten days.
		                	 	thedhi.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட தேதி")+"-"+tfUtil.convertTamilString("5,6,9,14,15,18,21,23,24,30")+"</b>"));
		                	 	aadhikkam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆதிக்கம்")+"-"+tfUtil.convertTamilString("செவ்வாய்")+"</b>"));
		                	 	karkal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட கற்கள்")+"-"+tfUtil.convertTamilString("பச்சை நிறக்கல்")+"</b>"));
		            	     }
		            	        else
		            	        {                              		
		            	        	enn.setText(Html.fromHtml("<b>"+"உங்கள் எண்"+"-9</b>"));
			                 	 	thedhi.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட தேதி"+"-"+"5,6,9,14,15,18,21,23,24,30</b>"));
			                 	 	aadhikkam.setText(Html.fromHtml("<b>"+"ஆதிக்கம்"+"-"+"செவ்வாய்"+"</b>"));
			                 	 	karkal.setText(Html.fromHtml("<b>"+"அதிர்ஷ்ட கற்கள்"+"-"+"பச்சை நிறக்கல்"+"</b>"));
		            	        }
		            	  }
	            	  
		            }
	          
	            }

	            });
 
       }
    
	/**
	 * Runs the platform's default back handling first and then calls finish(), so pressing back
	 * ends this activity.
	 */
	public void onBackPressed() 
	{
		super.onBackPressed();
		finish();
	}
}
