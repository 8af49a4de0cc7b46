/*
 * Shows an about screen, a title and a body of Tamil text, and picks how that text is rendered
 * from the device's Android API level. onCreate sets the layout, records the level, then fills
 * both views; the other two callbacks only hand on to the platform.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

public class AboutUs extends Activity {
    int currentapiVersion = 0;
    int currentapiindicator = 1;
    TextView tv, txtTitleApp;
    TamilFontUtil tfUtil = new TamilFontUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus);
        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // Levels above ICE_CREAM_SANDWICH_MR1 set the indicator to 1, and that level or lower sets
        // it to 2; for example API 16 gives 1 and API 14 gives 2.
        if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            currentapiindicator = 1;
        } else{
            currentapiindicator = 2;
        }

        tv = findViewById(R.id.txtAboutUs);
        txtTitleApp = findViewById(R.id.txtTitleApp);
        Typeface face = Typeface.createFromAsset(getAssets(),
                "fonts/Bamini.ttf");
        // Only the indicator 2 path applies the Bamini asset font, and only to the title; the body
        // keeps the layout's typeface.
        if(currentapiindicator>1) {
            txtTitleApp.setTypeface(face);
        }
        // This path passes the text through convertTamilString to suit the Bamini font. Higher
        // levels get the Unicode strings as written, and only their title is bold.
        if(currentapiindicator>1) {
            txtTitleApp.setText(Html.fromHtml( "<b>" + tfUtil.convertTamilString("செயலியை பற்றி") + "</b>"));
            tv.setText(Html.fromHtml("<b>" + tfUtil.convertTamilString("வணக்கம். தின ராசி பலனை அன்பர்களுக்கு எடுத்துரைக்கும் விதமாக உருவாக்கப்பட்ட ஒரு செயலி இது. அதோடு, நல்ல நேரம், ராகு காலம், எமகண்டம் மற்றும் சந்திராஷ்டமத்தையும் அன்பர்கள் அறிந்துகொள்ளலாம். <br><br>இந்த செயலி பற்றி உங்களுக்கு ஏதேனும் கருத்துகள் அல்லது குறைகள் இருப்பின் அதை கீழே காணும் மின்னஞ்சல் முகவரிக்கு அனுப்பவும்.") + "</b>"));
        }else{
            txtTitleApp.setText(Html.fromHtml("<b>" + "செயலியை பற்றி" + "</b>"));
            tv.setText(Html.fromHtml("வணக்கம். தின ராசி பலனை அன்பர்களுக்கு எடுத்துரைக்கும் விதமாக உருவாக்கப்பட்ட ஒரு செயலி இது. அதோடு, நல்ல நேரம், ராகு காலம், எமகண்டம் மற்றும் சந்திராஷ்டமத்தையும் அன்பர்கள் அறிந்துகொள்ளலாம். <br><br>இந்த செயலி பற்றி உங்களுக்கு ஏதேனும் கருத்துகள் அல்லது குறைகள் இருப்பின் அதை கீழே காணும் மின்னஞ்சல் முகவரிக்கு அனுப்பவும்."));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
}
