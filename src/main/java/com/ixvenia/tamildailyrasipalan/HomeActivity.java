/*
 * Builds the app's home menu. It lays out fourteen buttons, loads a banner ad and one interstitial
 * ad, gives each button a bold Tamil label and wires each button to open another screen. onCreate
 * works in a fixed order: ads are requested first, then the buttons are looked up, then labels are
 * set, then click listeners are attached. The interstitial arrives later into the mInterstitial
 * field, which the listeners of eleven buttons read. When an ad is present, a tap shows it and the
 * matching callback opens the screen; when it is absent, the tap opens the screen at once. Back
 * presses are intercepted so the activity finishes only after the user confirms.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class HomeActivity extends Activity {

	 /**
	  * Menu buttons, one per destination screen. Each is assigned from R.layout.home in onCreate,
	  * then given its label and its click listener there.
	  */
	 Button dailypalan;
	 Button monthlyview;
	 Button reminders;
	 Button startemple;
	 Button stargod;
	 Button startree;
	 Button gowripanjangam;
	 Button rasitemple;
	 Button athirshtaengal;
	 Button specialpalan;
	 Button specialpalan2;
	 Button dhivyadesangal;
	 Button jothirlingangal;
	 Button aboutus;
	 /**
	  * Holds the loaded interstitial. It is null before a load completes, after a load fails, and
	  * after the ad has been dismissed or has failed to show. Every gated click checks it, so null
	  * always means the tap navigates directly.
	  */
	 private InterstitialAd mInterstitial;

	 /**
	  * Overwritten with Build.VERSION.SDK_INT in onCreate before it is first read, so the initial
	  * 0 never reaches the comparison.
	  */
	 int currentapiVersion = 0;
	 /**
	  * 1 means the Unicode Tamil labels are set as they are; 2 means the bundled font and
	  * converted labels are used. onCreate sets it from currentapiVersion before any label is
	  * chosen.
	  */
	 int currentapiindicator = 1;
	 /**
	  * Created with the activity and used only on the indicator-2 path, where each label passes
	  * through it before being shown in the Bamini typeface.
	  */
	 TamilFontUtil tfUtil = new TamilFontUtil();
	 
	
	
	 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before any findViewById call below. Without it every lookup
		// returns null and the first loadAd, setTypeface or setText call throws.
		setContentView(R.layout.home);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// One request object is built and shared by the banner load and the interstitial load.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		// The load returns at once and its result arrives later in the callback below. A tap made
		// before it completes finds mInterstitial null and navigates without an ad.
		InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
				new InterstitialAdLoadCallback() {
					@Override
				    public void onAdLoaded(InterstitialAd interstitialAd) {
				        // The mInterstitial reference will be null until
				        // an ad is loaded.
				        mInterstitial = interstitialAd;
				    }

				    @Override
				    public void onAdFailedToLoad(LoadAdError loadAdError) {
				    	 // Load is called only from onCreate. After a failure, every gated button
				    	 // navigates directly until the activity is created again.
				    	 mInterstitial = null;
					}
				}
		        );
		// Each id must exist in R.layout.home. A missing id returns null and throws when its label
		// or listener is set further down.
		dailypalan = (Button) findViewById(R.id.dailypalan);
		monthlyview=(Button) findViewById(R.id.monthlyview);
		reminders=(Button) findViewById(R.id.reminders);
		startemple=(Button) findViewById(R.id.startemple);
		stargod=(Button) findViewById(R.id.stargod);
		startree=(Button) findViewById(R.id.startree);
		gowripanjangam=(Button) findViewById(R.id.gowripanjangam);
		rasitemple=(Button) findViewById(R.id.rasitemple);
		athirshtaengal=(Button) findViewById(R.id.athirshtaengal);
		specialpalan=(Button) findViewById(R.id.specialpalan);
		specialpalan2=(Button) findViewById(R.id.specialpalan2);
		dhivyadesangal=(Button) findViewById(R.id.dhivyadesangal);
		jothirlingangal=(Button) findViewById(R.id.jothirlingangal);
		aboutus=(Button) findViewById(R.id.aboutus);

		
		// Read from the app's assets before the version check. Only the indicator-2 branch below
		// applies it to the buttons.
		Typeface tf = Typeface.createFromAsset(this.getAssets(),"fonts/Bamini.ttf");
		currentapiVersion = Build.VERSION.SDK_INT;
		// ICE_CREAM_SANDWICH_MR1 is API 15. With SDK_INT 16 or higher the test passes and the
		// indicator becomes 1. With SDK_INT 15 or 14 it fails and the indicator becomes 2.
		if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			currentapiindicator = 1;
		} else {
			currentapiindicator = 2;
		}
		// Indicator-2 path. All fourteen buttons get the Bamini typeface, and each label is run
		// through tfUtil.convertTamilString before display.
		if (currentapiindicator > 1) {
			dailypalan.setTypeface(tf);
			monthlyview.setTypeface(tf);
			reminders.setTypeface(tf);
			startemple.setTypeface(tf);
			stargod.setTypeface(tf);
			startree.setTypeface(tf);
			gowripanjangam.setTypeface(tf);
			rasitemple.setTypeface(tf);
			athirshtaengal.setTypeface(tf);
			specialpalan.setTypeface(tf);
			specialpalan2.setTypeface(tf);
			dhivyadesangal.setTypeface(tf);
			jothirlingangal.setTypeface(tf);
			aboutus.setTypeface(tf);
			// The <b> tags are added around the converted result, so only the Tamil text itself
			// goes through the converter. Html.fromHtml then turns the tags into bold styling
			// instead of showing them as text.
			dailypalan.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("தின பலன்")+"</b>"));
			monthlyview.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("விசேஷ தினங்கள்")+"</b>"));
			reminders.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நினைவூட்டி")+"</b>"));
			startemple.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நட்சத்திர கோவில்கள்")+"</b>"));
			stargod.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நட்சத்திர அதிதேவதைகள்")+"</b>"));
			startree.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("நட்சத்திர மரங்கள்")+"</b>"));
			gowripanjangam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("கௌரி பஞ்சாங்கம்")+"</b>"));
			rasitemple.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ராசி கோவில்கள்")+"</b>"));
			athirshtaengal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("அதிர்ஷ்ட எண்கள்")+"</b>"));
			specialpalan.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சனி பெயர்ச்சி 2017-2020")+"</b>"));
			specialpalan2.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("குரு பெயர்ச்சி 2019")+"</b>"));
			dhivyadesangal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("108 திவ்ய தேசங்கள்")+"</b>"));
			jothirlingangal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஜோதிர் லிங்கங்கள்")+"</b>"));
			aboutus.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("ஆலய அதிசயங்கள்")+"</b>"));

			
			
		}
		else
		{
			// Indicator-1 path. The same fourteen Unicode labels are set unconverted in the
			// default typeface, each one wrapped in <b> so that it renders bold just as on the
			// other branch.
			dailypalan.setText(Html.fromHtml("<b>தின பலன்</b>"));
			monthlyview.setText(Html.fromHtml("<b>விசேஷ தினங்கள்"+"</b>"));
			reminders.setText(Html.fromHtml("<b>நினைவூட்டி"+"</b>"));
			startemple.setText(Html.fromHtml("<b>நட்சத்திர கோவில்கள்"+"</b>"));
			stargod.setText(Html.fromHtml("<b>நட்சத்திர அதிதேவதைகள்"+"</b>"));
			startree.setText(Html.fromHtml("<b>நட்சத்திர மரங்கள்"+"</b>"));
			gowripanjangam.setText(Html.fromHtml("<b>கௌரி பஞ்சாங்கம்"+"</b>"));
			rasitemple.setText(Html.fromHtml("<b>ராசி கோவில்கள்"+"</b>"));
			athirshtaengal.setText(Html.fromHtml("<b>அதிர்ஷ்ட எண்கள்"+"</b>"));
			specialpalan.setText(Html.fromHtml("<b>சனி பெயர்ச்சி 2017-2020"+"</b>"));
			specialpalan2.setText(Html.fromHtml("<b>குரு பெயர்ச்சி 2019"+"</b>"));
			dhivyadesangal.setText(Html.fromHtml("<b>108 திவ்ய தேசங்கள்"+"</b>"));
			jothirlingangal.setText(Html.fromHtml("<b>ஜோதிர் லிங்கங்கள்"+"</b>"));
			aboutus.setText(Html.fromHtml("<b>ஆலய அதிசயங்கள்"+"</b>"));

			
			
		}
	
	    // Ad-gated navigation, repeated for every button down to reminders. If an interstitial is
	    // loaded, it is shown and the target screen opens when the ad is dismissed or fails to show. Otherwise
	    // the screen opens at once.
	    dailypalan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
                     
		            	mInterstitial.show(HomeActivity.this);
		            	// Dismissal or a failed show opens MainActivity on this branch.
		            	mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       	// The field is cleared before navigating, so a loaded ad is shown
		                       	// at most once. After that, taps on any gated button take the
		                       	// direct branch.
		                       	mInterstitial = null;
		                        Intent intent = new Intent(HomeActivity.this,MainActivity.class);
								startActivity(intent);
		                       }
		                       	    @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                      // The target screen is opened on this path too. Because the field is
		                      // cleared, the next tap goes down the direct branch.
		                      mInterstitial = null;
		                      Intent intent = new Intent(HomeActivity.this,MainActivity.class);
		                      startActivity(intent);
		                       }

		                     }); 
		            
		               }else{
                       		// Direct branch. Either no ad has loaded yet, the load failed, or the
                       		// ad was already used by an earlier tap on any gated button.
                       		Intent intent = new Intent(HomeActivity.this,MainActivity.class);
			 				startActivity(intent);
		               }
				
			
				
			}
	    });
	    // Opens AthirshtaEngal on all three paths: directly, after the ad is dismissed, or after
	    // it fails to show.
	    athirshtaengal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,AthirshtaEngal.class);
								startActivity(intent);
		                       }
		                       	  @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       	  mInterstitial = null;
		                       	  Intent intent = new Intent(HomeActivity.this,AthirshtaEngal.class);
		                       	  startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,AthirshtaEngal.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
	    
	    // Opens GowriPanjangam. The ad shown here is the same single instance that the other gated
	    // buttons check, so a tap here uses it up for all of them.
	    gowripanjangam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
                   mInterstitial.show(HomeActivity.this);
                   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
	                       @Override
	                       public void onAdDismissedFullScreenContent() {
	                       mInterstitial = null;
	                       Intent intent = new Intent(HomeActivity.this,GowriPanjangam.class);
	                       startActivity(intent);
	                       }
	                       	  @Override
	                       public void onAdFailedToShowFullScreenContent(AdError adError) {
	                       	  mInterstitial = null;
	                       	  Intent intent = new Intent(HomeActivity.this,GowriPanjangam.class);
	                       	  startActivity(intent);
	                       }
                    });
            
				 }else{
                       		Intent intent = new Intent(HomeActivity.this,GowriPanjangam.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
	    
       // Opens NatchatraTempleActivity on every path. Only the timing differs: at once on the
       // direct branch, and only after the ad closes otherwise.
       startemple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,NatchatraTempleActivity.class);
								startActivity(intent);
		                       }
		                        @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       mInterstitial = null;
		                       Intent intent = new Intent(HomeActivity.this,NatchatraTempleActivity.class);
		                       startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,NatchatraTempleActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
	    
       // Opens NatchatraGodActivity. Like every listener in this class, it builds an Intent with
       // only the target class and no extras.
       stargod.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,NatchatraGodActivity.class);
								startActivity(intent);
		                       }
		                       	  @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       	  mInterstitial = null;
		                       	  Intent intent = new Intent(HomeActivity.this,NatchatraGodActivity.class);
		                       	  startActivity(intent);
		                       }
	                    });
			 }else{
	                       	Intent intent = new Intent(HomeActivity.this,NatchatraGodActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
       
       // Opens DhivyaDesangalActivity, using the same null check on the shared mInterstitial
       // field.
       dhivyadesangal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,DhivyaDesangalActivity.class);
								startActivity(intent);
		                       }
		                       	  @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       	  mInterstitial = null;
		                       	  Intent intent = new Intent(HomeActivity.this,DhivyaDesangalActivity.class);
		                       	  startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,DhivyaDesangalActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
       
       // On the ad branch, onClick returns without starting anything. JothirLingangalActivity is
       // started later, from one of the two callbacks.
       jothirlingangal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,JothirLingangalActivity.class);
								startActivity(intent);
		                       }
		                       	   @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       	   mInterstitial = null;
		                       	   Intent intent = new Intent(HomeActivity.this,JothirLingangalActivity.class);
		                       	   startActivity(intent);
		                       }
	                    });
			 }else{
	                       	Intent intent = new Intent(HomeActivity.this,JothirLingangalActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });


       // Opens NatchatraTreeActivity. Both callbacks clear mInterstitial before starting it, so
       // the dismiss path and the failed-show path leave the same state.
       startree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,NatchatraTreeActivity.class);
								startActivity(intent);
		                       }
		                         @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       mInterstitial = null;
		                       Intent intent = new Intent(HomeActivity.this,NatchatraTreeActivity.class);
		                       startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,NatchatraTreeActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
       
       // Opens RasiTempleActivity. If two gated taps both find a non-null mInterstitial before
       // either callback runs, the second show call's setFullScreenContentCallback replaces the
       // first, so only the destination set last is opened.
       rasitemple.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,RasiTempleActivity.class);
								startActivity(intent);
		                       }
		                        @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       mInterstitial = null;
		                       Intent intent = new Intent(HomeActivity.this,RasiTempleActivity.class);
		                       startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,RasiTempleActivity.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
       
       // Opens MonthlyView, using the same gating on the shared interstitial field.
       monthlyview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,MonthlyView.class);
								startActivity(intent);
		                       }
		                       	   @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                       	   mInterstitial = null;
		                       	   Intent intent = new Intent(HomeActivity.this,MonthlyView.class);
		                       	   startActivity(intent);
		                       }
	                    });
	            
				 }else{
	                       	Intent intent = new Intent(HomeActivity.this,MonthlyView.class);
						 	startActivity(intent);
				  }
				
			
				
			}
	    });
       
     // Last of the eleven gated listeners. It opens ReminderActivity directly, after the ad is
     // dismissed, or after the ad fails to show.
     reminders.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				    
		                if(mInterstitial!=null){
	            	   mInterstitial.show(HomeActivity.this);
	            	   mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
		                       @Override
		                       public void onAdDismissedFullScreenContent() {
		                       mInterstitial = null;
						        Intent intent = new Intent(HomeActivity.this,ReminderActivity.class);
								startActivity(intent);
		                       }
		                           @Override
		                       public void onAdFailedToShowFullScreenContent(AdError adError) {
		                      mInterstitial = null;
		                      Intent intent = new Intent(HomeActivity.this,ReminderActivity.class);
		                      startActivity(intent);
		                       }
	                    });
			 }else{
	                       	Intent intent = new Intent(HomeActivity.this,ReminderActivity.class);
						 	startActivity(intent);
				  }
				
			
			}
	    });
       
        // Not gated. SaniHomeActivity opens on every tap, whether or not an interstitial is
        // loaded, and mInterstitial is left as it is for the gated buttons.
        specialpalan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				   
				Intent intent = new Intent(HomeActivity.this,SaniHomeActivity.class);
				startActivity(intent);
			
			}
	    });
        
        // Not gated either. SpecialPalan opens at once on every tap, and the interstitial is not
        // read or cleared.
        specialpalan2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				   
				Intent intent = new Intent(HomeActivity.this,SpecialPalan.class);
				startActivity(intent);
			
			}
	    });
        
        // The third ungated button. It opens TempleFactsList immediately under either label
        // branch.
        aboutus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeActivity.this,TempleFactsList.class);
				startActivity(intent);
			
			}
	    });
              
	 
	}
	/**
	 * Replaces the default back behaviour, so a back press alone never finishes this activity. It
	 * only shows a confirmation dialog.
	 */
	@Override
	public void onBackPressed() {
		// The No button has a null listener, so choosing it just closes the dialog and the
		// activity stays on screen.
		new AlertDialog.Builder(this)
		        .setIcon(R.drawable.success)
		        .setTitle("Closing Application")
		        .setMessage("Are you sure you want to close the application?")
		        .setPositiveButton("Yes", new DialogInterface.OnClickListener()
		    {

		        public void onClick(DialogInterface dialog, int which) {
		            // Finishes only this activity, and only after the user chooses Yes in the
		            // dialog.
		            finish();    
		        }

		    })
		    .setNegativeButton("No", null)
		    .show();
	}

	 	
	
}
