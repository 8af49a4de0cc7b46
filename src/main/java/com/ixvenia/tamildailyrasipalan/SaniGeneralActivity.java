package com.ixvenia.tamildailyrasipalan;

import android.os.Bundle;
import android.text.Html;

/**
 * Shows one general Sani peyarchi topic ("sanigeneraltype": munnurai, arimugam, karagathuvam,
 * sthalangal or parigarangal). The topic page sits in the rasi palans' folder, so the rasi screen
 * fetches it under the topic's name; only the title differs, the button label SaniHomeActivity
 * shows for it.
 */
public class SaniGeneralActivity extends SaniPeyarchiPalanDisplay {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String type = getIntent().getStringExtra("sanigeneraltype");
        getIntent().putExtra("rasiname", type);
        super.onCreate(savedInstanceState);

        String title = "";
        if (type.trim().equalsIgnoreCase("munnurai")) {
            title = "சனி பெயர்ச்சி 2017 - முன்னுரை";
        } else if (type.trim().equalsIgnoreCase("arimugam")) {
            title = "சனி பகவான் - அறிமுகம்";
        } else if (type.trim().equalsIgnoreCase("karagathuvam")) {
            title = "காரகத்துவங்கள்";
        } else if (type.trim().equalsIgnoreCase("sthalangal")) {
            title = "சனி ஸ்தலங்கள்";
        } else if (type.trim().equalsIgnoreCase("parigarangal")) {
            title = "எளிய பரிகாரங்கள்";
        }
        if (currentapiindicator > 1) {
            title = new TamilFontUtil().convertTamilString(title);
        }
        welcometext.setText(Html.fromHtml("<font color='white'><b>" + title + "</b></font>"));
    }
}
