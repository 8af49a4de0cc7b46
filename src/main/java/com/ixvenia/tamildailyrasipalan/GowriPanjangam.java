/*
 * Displays one static image under a bold Tamil title, with a banner ad. onCreate loads the ad and
 * chooses the text mode from the API level the same way the splash screen does. It then sets the
 * title and looks up the image by name. Pressing back closes the screen.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GowriPanjangam extends Activity {
	
	ImageView enkanidham;
	TextView txtTitleApp;
	TamilFontUtil tfUtil = new TamilFontUtil();
	int currentapiVersion = 0;
	int currentapiindicator =1;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.gowripanjangam);
	    
	    // banner
	    
	    AdView mAdView = (AdView) findViewById(R.id.adView);
	    // The request is a default one with no targeting options.
	    AdRequest adRequest = new AdRequest.Builder().build();
	    mAdView.loadAd(adRequest);
	    currentapiVersion = Build.VERSION.SDK_INT;
		
        if(currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
        	currentapiindicator = 1;
        }else{
        	currentapiindicator = 2;
        }
	    
	    
	    
	    enkanidham= (ImageView) findViewById(R.id.enkanidham);
	    txtTitleApp= (TextView) findViewById(R.id.txtTitleApp);
	    Typeface customFont = Typeface
				.createFromAsset(getAssets(), "fonts/Bamini.ttf");
	// This check and the next one test the same indicator. In mode 2 the title therefore always
	// gets both the asset font and the converted string.
	if(currentapiindicator > 1){
		txtTitleApp.setTypeface(customFont);
	}
	    
	    if(currentapiindicator > 1){
	    	txtTitleApp.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("கௌரி பஞ்சாங்கம்") + "</b>"));
	    }else{
	    	txtTitleApp.setText(Html.fromHtml("<b>"+"கௌரி பஞ்சாங்கம்"+"</b>"));
	    }
	    
	   
	    // The drawable is resolved at runtime by its name rather than through an R constant.
	    // getIdentifier returns 0 when no drawable has that name.
	    int imageResource = getResources().getIdentifier("gowripanjangam", "drawable", getPackageName());
	    enkanidham.setImageResource(imageResource);
	   }
	   @Override
	public void onBackPressed() {
	    super.onBackPressed();
	    finish();
	}
}
