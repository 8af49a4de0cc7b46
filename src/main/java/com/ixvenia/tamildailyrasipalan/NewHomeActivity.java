/*
 * Builds the app's home screen: it loads a banner and a single interstitial ad, fills a set of
 * TextViews with Tamil labels, and makes each label open another screen, most of them after the
 * interstitial if one is ready. During creation it opens the bundled database and starts
 * CheckListData, whose background step looks up the record for the current date string into
 * activity fields and whose UI step turns those fields into the date line, the extra-info text and
 * a scrolling line of time ranges. Labels and data text go through tfUtil with the Bamini font
 * only when the platform level is at or below ICE_CREAM_SANDWICH_MR1; newer devices get the Tamil
 * strings as written. Each onStart re-arms a daily repeating 5 AM broadcast to AlarmOReceiver, and
 * onDestroy closes the database opened in onCreate.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

/**
 * Most fields are written in one place and read in another: onCreate fills the views and the date
 * key, CheckListData's background step fills id and the raw time strings, and its UI step builds
 * the display strings from them, so the fields carry state between those steps.
 */
public class NewHomeActivity extends Activity {
    private static final int NOTIFICATION_ID3 = 3;
    private static final int NOTIFICATION_ID4 = 4;
    private final static String TAG = "BANANEALARM";
    /**
     * Channel id and name for the notification channel created in onCreate on API 26 and above;
     * notifications posted on those versions need a channel with this id to exist.
     */
    public final static String ANDROID_CHANNEL_ID = "com.ixvenia.tamildailyrasipalan.ANDROID";
    public final static String ANDROID_CHANNEL_NAME = "IXVENIA CHANNEL";
    private static final int NOTIFICATION_ID = 1;
    private static final int NOTIFICATION_ID2 = 2;
    private NotificationManager notificationManager;
    
    /**
     * Set again on each setAlarmO call; alarmIntent and pendingIntent below are rebuilt at the
     * same time, so they always describe the most recent scheduling.
     */
    public AlarmManager alarmManager;
    AlarmManager alarmManagertest;
    /**
     * Action put on the alarm Intent. AlarmManager.cancel matches PendingIntents by action,
     * component and request code, so this string must stay the same for each new call to cancel
     * the alarm set by the one before.
     */
    public final static String CUSTOM_INTENT = "com.ixvenia.tamildailyrasipalan.ALARM";
    PendingIntent pendingIntent;
    PendingIntent pendingIntenttest;
    Intent alarmIntent;
    /**
     * Holds Build.VERSION.SDK_INT; only used to choose currentapiindicator.
     */
    int currentapiVersion = 0;
    /**
     * 1 means the platform draws Tamil text itself, 2 means the Bamini font plus tfUtil conversion
     * is used; every branch that picks a text path tests currentapiindicator > 1.
     */
    int currentapiindicator = 1;
    TamilFontUtil tfUtil = new TamilFontUtil();
    /**
     * Date key in ddMMyyyy form, set once in onCreate; it is both the lookup key passed to the
     * database and the source of the dd-MM-yyyy text shown in txtDateDisplay.
     */
    String currentdate = "";
    /**
     * Set to "yes" by callWebService when the database lookup throws, alongside the fallback id.
     */
    private String webserviceException = "";
    TextView txtDateDisplay, txtmoreInfo, dailypalan, monthlyview, reminders, startemple, stargod, startree, gowripanjangam, rasitemple, athirshtaengal, specialpalan, specialpalan2, dhivyadesangal, jothirlingangal, nayanmargal, aboutus, anmiganews, theriyuma;
    String textformarquee;
    /**
     * Result marker of the lookup: the record's id when one is found, otherwise "10000001";
     * onPostExecute treats a blank value or "10000001" as having no data for the day.
     */
    String id = "";
    Article article;
    /**
     * The raw values are copied from the record; the final and kalai/malai variants are built from
     * them in onPostExecute and end up joined into textformarquee.
     */
    String extrainfo, nallaneram, ragukalam, emagandam, nallaneramfinal, ragukalamfinal,
            emagandamfinal, nallaneramkalai, nallanerammalai;
    TextView raasimarquee;
    TextView txtExtraInfo, txtPeyarchiTitle, txtKnowTempleTitle, txtLuckTitle, txtNewsTitle;
    /**
     * Shared between onPreExecute, which creates and shows it, and onPostExecute, which dismisses
     * it.
     */
    ProgressDialog dialog;
    /**
     * Taken from the same Calendar in onCreate; month is Calendar.MONTH and so counts from 0.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Created and opened in onCreate before CheckListData starts, read by callWebService on the
     * background thread, and closed in onDestroy.
     */
    TamilWriterDatabaseHandler db;
    /**
     * Set by the load callback and cleared by the show callbacks in the tap handlers; a non-null
     * value means an ad is ready to show.
     */
    private InterstitialAd mInterstitial;
    /**
     * Order matters here: the database must be created and opened before CheckListData is
     * executed, because its background step queries db immediately.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.newhome);
        AdView mAdView = findViewById(R.id.adView);
        // The same AdRequest serves the banner and the interstitial load below.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Only one interstitial is loaded per onCreate, and each is used once. Every tap handler
        // that shows the ad clears the field after the ad is dismissed or fails to show, and
        // nothing here loads another, so later taps open their screens directly. If loading
        // fails, the field stays null and every tap navigates without an ad.
        InterstitialAd.load(NewHomeActivity.this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitial = interstitialAd;
                    }

                    // Clearing the field makes each tap handler take its direct branch, so a
                    // failed load never blocks navigation.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitial = null;
                    }
                });
        // All views are looked up before CheckListData starts, so onPostExecute can write to
        // txtDateDisplay, txtExtraInfo and raasimarquee without null checks.
        txtDateDisplay = (TextView) findViewById(R.id.txtDateDisplay);
        txtExtraInfo = (TextView) findViewById(R.id.txtExtraInfo);
        txtmoreInfo = (TextView) findViewById(R.id.txtmoreInfo);
        txtPeyarchiTitle = findViewById(R.id.txtPeyarchiTitle);
        txtKnowTempleTitle = findViewById(R.id.txtKnowTempleTitle);
        txtLuckTitle = findViewById(R.id.txtLuckTitle);
        txtNewsTitle = findViewById(R.id.txtNewsTitle);
        dailypalan = (TextView) findViewById(R.id.dailypalan);
        monthlyview = (TextView) findViewById(R.id.monthlyview);
        reminders = (TextView) findViewById(R.id.reminders);
        startemple = (TextView) findViewById(R.id.startemple);
        stargod = (TextView) findViewById(R.id.stargod);
        startree = (TextView) findViewById(R.id.startree);
        gowripanjangam = (TextView) findViewById(R.id.gowripanjangam);
        rasitemple = (TextView) findViewById(R.id.rasitemple);
        athirshtaengal = (TextView) findViewById(R.id.athirshtaengal);
        specialpalan = (TextView) findViewById(R.id.specialpalan);
        specialpalan2 = (TextView) findViewById(R.id.specialpalan2);
        dhivyadesangal = (TextView) findViewById(R.id.dhivyadesangal);
        jothirlingangal = (TextView) findViewById(R.id.jothirlingangal);
        nayanmargal = (TextView) findViewById(R.id.nayanmargal);
        aboutus = (TextView) findViewById(R.id.aboutus);
        anmiganews = (TextView) findViewById(R.id.anmiganews);
        theriyuma = (TextView) findViewById(R.id.theriyuma);
        raasimarquee = (TextView) findViewById(R.id.raasimarquee);
        // The Bamini typeface is created here for the labels and again in onPostExecute, where it
        // is only applied on the older-platform path.
        String fontPathbamini = "fonts/Bamini.ttf";
        Typeface customFontbamini = Typeface.createFromAsset(getAssets(), fontPathbamini);
        // SimpleDateFormat with this pattern always yields eight digits, which the substring calls
        // in onPostExecute rely on to insert the dashes.
        currentdate = new SimpleDateFormat("ddMMyyyy").format(new Date());
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        // Worked case: on API 30, 30 > 15 (ICE_CREAM_SANDWICH_MR1), so the indicator stays 1 and
        // labels are set from plain Unicode strings; on API 15 the test fails, the indicator
        // becomes 2, and the Bamini font and tfUtil conversion are used.
        currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            currentapiindicator = 1;
        } else {
            currentapiindicator = 2;
        }

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // NotificationChannel exists only from API 26, so the channel is created just there;
        // calling createNotificationChannel again with an existing id does not reset the user's
        // settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel = new NotificationChannel(NewHomeActivity.ANDROID_CHANNEL_ID,
                    NewHomeActivity.ANDROID_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            androidChannel.setLightColor(Color.GRAY);
            androidChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(androidChannel);
        }
        db = new TamilWriterDatabaseHandler(this);
        
        try {
            // A failure to create the database is turned into an Error, which ends the app at
            // startup rather than letting the screen run without data.
            db.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        try {
            // A SQLException from opening is rethrown unchanged, so it too stops onCreate before
            // CheckListData starts.
            db.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        // onPostExecute runs on the UI thread, which is busy with onCreate until it returns, so
        // the labels and listeners set below are all in place before the data step updates the
        // screen.
        new CheckListData().execute();

        

        // Older-platform path: each label gets the Bamini typeface and its text is passed through
        // tfUtil.convertTamilString; the typeface and the converted text must be changed together.
        if (currentapiindicator > 1) {
            txtmoreInfo.setTypeface(customFontbamini);
            txtPeyarchiTitle.setTypeface(customFontbamini);
            txtKnowTempleTitle.setTypeface(customFontbamini);
            txtLuckTitle.setTypeface(customFontbamini);
            txtNewsTitle.setTypeface(customFontbamini);
            dailypalan.setTypeface(customFontbamini);
            monthlyview.setTypeface(customFontbamini);
            reminders.setTypeface(customFontbamini);
            startemple.setTypeface(customFontbamini);
            stargod.setTypeface(customFontbamini);
            startree.setTypeface(customFontbamini);
            gowripanjangam.setTypeface(customFontbamini);
            rasitemple.setTypeface(customFontbamini);
            athirshtaengal.setTypeface(customFontbamini);
            specialpalan.setTypeface(customFontbamini);
            specialpalan2.setTypeface(customFontbamini);
            dhivyadesangal.setTypeface(customFontbamini);
            jothirlingangal.setTypeface(customFontbamini);
            nayanmargal.setTypeface(customFontbamini);
            aboutus.setTypeface(customFontbamini);
            anmiganews.setTypeface(customFontbamini);
            theriyuma.setTypeface(customFontbamini);

            // Html.fromHtml is used even for plain labels so the underline tags on the section
            // titles are rendered.
            txtmoreInfo.setText(Html.fromHtml(tfUtil.convertTamilString("மேலும்...")));
            txtPeyarchiTitle.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString("பெயர்ச்சி பலன்கள்")+"</u>"));
            txtKnowTempleTitle.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString("அறிவோம்")+"</u>"));
            txtLuckTitle.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString("அதிர்ஷ்டம் அறிவோம்")+"</u>"));
            txtNewsTitle.setText(Html.fromHtml("<u>"+tfUtil.convertTamilString("ஆன்மிக நிகழ்வுகள், செய்திகள்")+"</u>"));
            dailypalan.setText(Html.fromHtml(tfUtil.convertTamilString("ராசி பலன்")));
            monthlyview.setText(Html.fromHtml(tfUtil.convertTamilString("விசேஷ தினங்கள்")));
            reminders.setText(Html.fromHtml(tfUtil.convertTamilString("நினைவூட்டி")));
            startemple.setText(Html.fromHtml(tfUtil.convertTamilString("நட்சத்திர கோவில்கள்")));
            stargod.setText(Html.fromHtml(tfUtil.convertTamilString("நட்சத்திர அதிதேவதைகள்")));
            startree.setText(Html.fromHtml(tfUtil.convertTamilString("நட்சத்திர மரங்கள்")));
            gowripanjangam.setText(Html.fromHtml(tfUtil.convertTamilString("கௌரி பஞ்சாங்கம்")));
            rasitemple.setText(Html.fromHtml(tfUtil.convertTamilString("ராசி கோவில்கள்")));
            athirshtaengal.setText(Html.fromHtml(tfUtil.convertTamilString("அதிர்ஷ்ட எண்கள்")));
            specialpalan.setText(Html.fromHtml(tfUtil.convertTamilString("சனி பெயர்ச்சி 2017-2020")));
            specialpalan2.setText(Html.fromHtml(tfUtil.convertTamilString("குரு பெயர்ச்சி 2021")));
            dhivyadesangal.setText(Html.fromHtml(tfUtil.convertTamilString("108 திவ்ய தேசங்கள்")));
            jothirlingangal.setText(Html.fromHtml(tfUtil.convertTamilString("ஜோதிர் லிங்கங்கள்")));
            nayanmargal.setText(Html.fromHtml(tfUtil.convertTamilString("63 நாயன்மார் வரலாறு")));
            aboutus.setText(Html.fromHtml(tfUtil.convertTamilString("ஆலய அதிசயங்கள்")));
            anmiganews.setText(Html.fromHtml(tfUtil.convertTamilString("ஆன்மிக செய்திகள்")));
            theriyuma.setText(Html.fromHtml(tfUtil.convertTamilString("உங்களுக்கு தெரியுமா?")));
        } else {
            // Newer-platform path: the same labels as plain Unicode Tamil with the default font;
            // changes to a label need to be made in both branches.
            txtmoreInfo.setText(Html.fromHtml("மேலும்..."));
            txtPeyarchiTitle.setText(Html.fromHtml("<u>பெயர்ச்சி பலன்கள்</u>"));
            txtKnowTempleTitle.setText(Html.fromHtml("<u>அறிவோம்</u>"));
            txtLuckTitle.setText(Html.fromHtml("<u>அதிர்ஷ்டம் அறிவோம்</u>"));
            txtNewsTitle.setText(Html.fromHtml("<u>ஆன்மிக நிகழ்வுகள், செய்திகள்</u>"));
            dailypalan.setText(Html.fromHtml("ராசி பலன்"));
            monthlyview.setText(Html.fromHtml("விசேஷ தினங்கள்"));
            reminders.setText(Html.fromHtml("நினைவூட்டி"));
            startemple.setText(Html.fromHtml("நட்சத்திர கோவில்கள்"));
            stargod.setText(Html.fromHtml("நட்சத்திர அதிதேவதைகள்"));
            startree.setText(Html.fromHtml("நட்சத்திர மரங்கள்"));
            gowripanjangam.setText(Html.fromHtml("கௌரி பஞ்சாங்கம்"));
            rasitemple.setText(Html.fromHtml("ராசி கோவில்கள்"));
            athirshtaengal.setText(Html.fromHtml("அதிர்ஷ்ட எண்கள்"));
            specialpalan.setText(Html.fromHtml("சனி பெயர்ச்சி 2017-2020"));
            specialpalan2.setText(Html.fromHtml("குரு பெயர்ச்சி 2021"));
            dhivyadesangal.setText(Html.fromHtml("108 திவ்ய தேசங்கள்"));
            jothirlingangal.setText(Html.fromHtml("ஜோதிர் லிங்கங்கள்"));
            nayanmargal.setText(Html.fromHtml("63 நாயன்மார் வரலாறு"));
            aboutus.setText(Html.fromHtml("ஆலய அதிசயங்கள்"));
            anmiganews.setText(Html.fromHtml("ஆன்மிக செய்திகள்"));
            theriyuma.setText(Html.fromHtml("உங்களுக்கு தெரியுமா?"));
        }
        // Tapping the "more" label goes to MainActivity, the same screen as the dailypalan label
        // below.
        txtmoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is ready, navigation waits until the user dismisses it. The callback
                // is attached right after show(). If the ad fails to show, the field is
                // cleared and the screen opens at once; the next tap takes the direct path.
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            // Navigation happens from the dismissal callback, so the new screen
                            // opens only after the user closes the ad.
                            Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                    startActivity(i);
                }

            }
        });
        // Same flow as txtmoreInfo, to MainActivity. mInterstitial is shared by all ad-showing
        // handlers, so whichever of them is tapped first while an ad is ready shows it, and the
        // others navigate directly after it is cleared.
        dailypalan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A FullScreenContentCallback belongs to the ad object, so the callback set here
                // decides which screen opens; it replaces any set by another handler on the same
                // ad.
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, MainActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens AthirshtaEngal, after the interstitial if one is ready, with the same
        // show-then-clear flow.
        athirshtaengal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    // The direct branch and both callbacks start the same screen, so the user
                    // reaches AthirshtaEngal whether the ad is shown, fails to show, or was never
                    // loaded.
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, AthirshtaEngal.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, AthirshtaEngal.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, AthirshtaEngal.class);
                    startActivity(i);
                }

            }
        }); 
        // Opens GowriPanjangam, following the same ad-then-navigate flow.
        gowripanjangam.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, GowriPanjangam.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, GowriPanjangam.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, GowriPanjangam.class);
                    startActivity(i);
                }

            }
        });
        // Opens NatchatraTempleActivity with the shared interstitial flow.
        startemple.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraTempleActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraTempleActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, NatchatraTempleActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens NatchatraGodActivity with the shared interstitial flow.
        stargod.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraGodActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraGodActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, NatchatraGodActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens DhivyaDesangalActivity with the shared interstitial flow.
        dhivyadesangal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, DhivyaDesangalActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, DhivyaDesangalActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, DhivyaDesangalActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens JothirLingangalActivity with the shared interstitial flow.
        jothirlingangal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, JothirLingangalActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, JothirLingangalActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, JothirLingangalActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens NatchatraTreeActivity with the shared interstitial flow.
        startree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraTreeActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NatchatraTreeActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, NatchatraTreeActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens RasiTempleActivity with the shared interstitial flow.
        rasitemple.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, RasiTempleActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, RasiTempleActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, RasiTempleActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens MonthlyView with the shared interstitial flow.
        monthlyview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MonthlyView.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MonthlyView.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, MonthlyView.class);
                    startActivity(i);
                }

            }
        });
        // Opens ReminderActivity with the shared interstitial flow.
        reminders.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, ReminderActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, ReminderActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, ReminderActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens NayanmargalActivity with the shared interstitial flow.
        nayanmargal.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NayanmargalActivity.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, NayanmargalActivity.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, NayanmargalActivity.class);
                    startActivity(i);
                }

            }
        });
        // Opens MyEventMain with the shared interstitial flow.
        anmiganews.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MyEventMain.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, MyEventMain.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, MyEventMain.class);
                    startActivity(i);
                }

            }
        });
        // Opens UngalukkuTheriyumaMain with the shared interstitial flow.
        theriyuma.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(NewHomeActivity.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, UngalukkuTheriyumaMain.class);
                            startActivity(i);
                            
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            mInterstitial = null;
                            Intent i = new Intent(NewHomeActivity.this, UngalukkuTheriyumaMain.class);
                            startActivity(i);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.

                        }
                    });
                } else {
                    Intent i = new Intent(NewHomeActivity.this, UngalukkuTheriyumaMain.class);
                    startActivity(i);
                }

            }
        });
        // This handler and the two after it open their screens directly and never touch
        // mInterstitial, so tapping them leaves a ready ad for the other handlers.
        specialpalan.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewHomeActivity.this, SaniHomeActivity.class);
                startActivity(i);
            }
        });
        // Opens SpecialPalan directly, without the ad.
        specialpalan2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewHomeActivity.this, SpecialPalan.class);
                startActivity(i);
            }
        });
        // The aboutus label opens TempleFactsList directly, without the ad.
        aboutus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(NewHomeActivity.this, TempleFactsList.class);
                startActivity(i);
            }
        });
    }

    /**
     * Despite its name, this reads from the local database, not the network. It runs on the
     * AsyncTask's background thread and reports only through fields: id plus the raw extra info
     * and time strings, read afterwards by onPostExecute.
     */
    public void callWebService() {
        try {
            // Clearing id first keeps a result from an earlier run from surviving if this run
            // fails before setting it.
            id = "";
            // The lookup key is the ddMMyyyy string set in onCreate.
            article = db.getParticularDayRasi(currentdate);
            // A record is used only when both it and its id are non-null; otherwise id gets the
            // no-data marker and the time fields are left as they were.
            if (article != null && article.getId() != null) {
                id = article.getId();
                extrainfo = article.getExtrainfo();
                nallaneram = article.getNallaneram();
                ragukalam = article.getRagukalam();
                emagandam = article.getEmagandam();

            } else {
                // No record for the day: the marker makes onPostExecute take its no-data branch.
                id = "10000001";
            }
        } catch (Exception e) {
            // Any exception from the lookup or the getters lands here, gives the same marker as a
            // missing record, and sets webserviceException.
            id = "10000001";
            webserviceException = "yes";
        }
    }
    

    /**
     * Runs callWebService off the UI thread and then fills the screen; the three steps share state
     * only through NewHomeActivity's fields.
     */
    public class CheckListData extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread before the background step; the indeterminate dialog blocks the
         * screen until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            // Showing progress dialog
            dialog = ProgressDialog.show(NewHomeActivity.this, "",
                    "Reading data..., please wait...", true);

        }

        /**
         * The only work done off the UI thread; it must not touch views, so it only writes fields.
         */
        @Override
        protected Void doInBackground(Void... params) {
            callWebService();
            return null;
        }

        /**
         * Runs on the UI thread after doInBackground returns, so it can safely read the fields
         * callWebService wrote and update views.
         */
        protected void onPostExecute(Void result) {
            // Data path only when id holds a real record id: null, blank and "10000001" all go to
            // the no-data branch at the end.
            if (id != null && id.trim().length() > 0 && !id.trim().equals("10000001")) {
                // Rebuilds the ddMMyyyy key as dd-MM-yyyy by cutting it at positions 2 and 4, for
                // example ddMMyyyy becomes dd-MM-yyyy.
                String dateafterchange = currentdate.substring(0, 2) + "-" + currentdate.substring(2, 4) + "-" + currentdate.substring(4);
                txtDateDisplay.setText(dateafterchange);


                String fontPathbamini = "fonts/Bamini.ttf";
                Typeface customFontbamini = Typeface.createFromAsset(getAssets(), fontPathbamini);
                

                // The extra-info text follows the same font rule as the labels: converted and in
                // Bamini on older platforms, as stored otherwise.
                if (currentapiindicator > 1) {
                    txtExtraInfo.setTypeface(customFontbamini);
                    txtExtraInfo.setText(Html.fromHtml(tfUtil.convertTamilString(extrainfo)));
                } else {
                    txtExtraInfo.setText(Html.fromHtml(extrainfo));
                }

                // Each suffix starts as the bare Tamil word and is replaced with "time + space +
                // word" once its range is parsed; on older platforms the word is converted before
                // joining.
                String kalai = "";
                String malai = "";
                String msfrom = "மணி முதல்";
                String mmfrom = "மணி முதல்";
                String mmto = "மணி வரை";
                String kalaifrom = "மணி முதல்";
                String kalaito = "மணி வரை";
                // The marquee gets the Bamini typeface here, before its text is set below, only on
                // the older-platform path.
                if (currentapiindicator > 1) {
                    raasimarquee.setTypeface(customFontbamini);
                }
                // nallaneram is a comma-separated list: the first entry is the morning range and
                // the second the evening range, or "NA"; any later entries are counted and
                // skipped. Example: "7.30-8.30,4.30-5.30" gives a morning part from "7.30-8.30"
                // and an evening part from "4.30-5.30".
                StringTokenizer tokens = new StringTokenizer(nallaneram, ",");
                int count = 1;
                while (tokens.hasMoreTokens()) {
                    String token = tokens.nextToken();
                    // First entry: the morning label plus the range. With token "7.30-8.30" the
                    // text becomes the morning label, " - ", "7.30 மணி முதல்", a space and "8.30
                    // மணி வரை".
                    if (count == 1) {
                        kalai = "காலை";
                        if (currentapiindicator > 1) {
                            kalai = tfUtil.convertTamilString("காலை");
                        }
                        // The range is split on "-" into a start and an end; the end is read
                        // without its own hasMoreTokens check, so each range is expected to
                        // contain a dash.
                        StringTokenizer kalaitokens = new StringTokenizer(token, "-");
                        if (kalaitokens.hasMoreTokens()) {
                            if (currentapiindicator > 1) {
                                kalaifrom = kalaitokens.nextToken() + " " + tfUtil.convertTamilString(kalaifrom);
                                kalaito = kalaitokens.nextToken() + " " + tfUtil.convertTamilString(kalaito);
                            } else {
                                kalaifrom = kalaitokens.nextToken() + " " + kalaifrom;
                                kalaito = kalaitokens.nextToken() + " " + kalaito;
                            }
                        }
                        nallaneramkalai = kalai + " - " + kalaifrom + " " + kalaito;
                    } else if (count == 2) {
                        malai = "மாலை";
                        if (currentapiindicator > 1) {
                            malai = tfUtil.convertTamilString("மாலை");
                        }
                        if (!token.trim().equalsIgnoreCase("NA")) {

                            StringTokenizer malaitokens = new StringTokenizer(token, "-");
                            if (malaitokens.hasMoreTokens()) {
                                if (currentapiindicator > 1) {
                                    mmfrom = malaitokens.nextToken() + " " + tfUtil.convertTamilString(mmfrom);
                                    mmto = malaitokens.nextToken() + " " + tfUtil.convertTamilString(mmto);
                                } else {
                                    mmfrom = malaitokens.nextToken() + " " + mmfrom;
                                    mmto = malaitokens.nextToken() + " " + mmto;
                                }
                            }
                            nallanerammalai = malai + " - " + mmfrom + " " + mmto;
                        } else {
                            if (currentapiindicator > 1) {
                                nallanerammalai = malai + " - " + tfUtil.convertTamilString("இல்லை");
                            } else {
                                nallanerammalai = malai + " - " + "இல்லை";
                            }

                        }
                    }
                    // The counter is the only thing that tells morning, evening and extra entries
                    // apart.
                    count = count + 1;
                }

                // Rahu kalam uses only its first comma entry, labelled with the daytime word;
                // later entries are counted and ignored. If the string has no entries,
                // ragukalamfinal keeps whatever value it had before.
                StringTokenizer ragukalamtokens = new StringTokenizer(ragukalam, ",");
                if (ragukalamtokens.hasMoreTokens()) {
                    count = 1;
                    String rfrom = "மணி முதல்";
                    String rto = "மணி வரை";

                    String ragudur = "";
                    // Defaults so that an empty range still shows the bare suffix words.
                    String rfromf = rfrom;
                    String rtof = rto;
                    while (ragukalamtokens.hasMoreTokens()) {
                        String token = ragukalamtokens.nextToken();

                        // Same "start-end" split as the morning range; for example "10.30-12.00"
                        // becomes "10.30 மணி முதல் 12.00 மணி வரை" after the label.
                        if (count == 1) {
                            ragudur = "பகல்";
                            if (currentapiindicator > 1) {
                                ragudur = tfUtil.convertTamilString("பகல்");
                            }
                            StringTokenizer ragukalamtokens1 = new StringTokenizer(token, "-");
                            if (ragukalamtokens1.hasMoreTokens()) {
                                if (currentapiindicator > 1) {
                                    rfromf = ragukalamtokens1.nextToken() + " " + tfUtil.convertTamilString(rfrom);
                                    rtof = ragukalamtokens1.nextToken() + " " + tfUtil.convertTamilString(rto);
                                } else {
                                    rfromf = ragukalamtokens1.nextToken() + " " + rfrom;
                                    rtof = ragukalamtokens1.nextToken() + " " + rto;
                                }
                            }
                            ragukalamfinal = ragudur + " - " + rfromf + " " + rtof;
                        }
                        count = count + 1;
                    }
                }

                // Emagandam is parsed exactly like Rahu kalam: only the first comma entry is used
                // and split on "-", with msfrom as the start suffix.
                StringTokenizer emagandamtokens = new StringTokenizer(emagandam, ",");
                if (emagandamtokens.hasMoreTokens()) {
                    count = 1;
                    String rto = "மணி வரை";
                    String ragudur = "";
                    // msfrom holds the same start word as the other start suffixes, so the three
                    // time parts read alike.
                    String rfromf = msfrom;
                    String rtof = rto;
                    while (emagandamtokens.hasMoreTokens()) {
                        String token = emagandamtokens.nextToken();
                        if (count == 1) {
                            ragudur = "பகல்";
                            if (currentapiindicator > 1) {
                                ragudur = tfUtil.convertTamilString("பகல்");
                            }
                            StringTokenizer ragukalamtokens1 = new StringTokenizer(token, "-");
                            if (ragukalamtokens1.hasMoreTokens()) {
                                if (currentapiindicator > 1) {
                                    rfromf = ragukalamtokens1.nextToken() + " " + tfUtil.convertTamilString(msfrom);
                                    rtof = ragukalamtokens1.nextToken() + " " + tfUtil.convertTamilString(rto);
                                } else {
                                    rfromf = ragukalamtokens1.nextToken() + " " + msfrom;
                                    rtof = ragukalamtokens1.nextToken() + " " + rto;
                                }
                            }
                            emagandamfinal = ragudur + " - " + rfromf + " " + rtof;
                        }
                        count = count + 1;
                    }
                }
                // The three parts are joined as good time, then Rahu kalam, then emagandam,
                // separated by dashes, each with a bold Tamil heading; the converted separators
                // keep the older-platform text in one encoding.
                if (currentapiindicator > 1) {
                    ragukalamfinal = "<b>" + tfUtil.convertTamilString(" ராகு காலம்: ") + "</b>" + ragukalamfinal;
                    nallaneramfinal = "<b>" + tfUtil.convertTamilString(" நல்ல நேரம்: ") + "</b>" + nallaneramkalai + tfUtil.convertTamilString(",") + nallanerammalai;
                    emagandamfinal = "<b>" + tfUtil.convertTamilString(" எமகண்டம்: ") + "</b>" + emagandamfinal;
                    // The HTML bold tags are added around the headings only, so Html.fromHtml
                    // renders the headings bold and leaves the times plain.
                    textformarquee = nallaneramfinal + tfUtil.convertTamilString("-") + ragukalamfinal + tfUtil.convertTamilString("-") + emagandamfinal;
                    raasimarquee.setText(Html.fromHtml(textformarquee));
                } else {
                    // Newer-platform version of the same line, with the headings and separators as
                    // plain Unicode text.
                    ragukalamfinal = "<b> ராகு காலம்: </b>" + ragukalamfinal;
                    nallaneramfinal = "<b> நல்ல நேரம்: </b>" + nallaneramkalai + "," + nallanerammalai;
                    emagandamfinal = "<b> எமகண்டம்: </b>" + emagandamfinal;
                    textformarquee = nallaneramfinal + "-" + ragukalamfinal + "-" + emagandamfinal;

                    raasimarquee.setText(Html.fromHtml(textformarquee));

                }
                // A TextView with marquee ellipsizing scrolls only while selected, so this call is
                // what makes the long line move.
                raasimarquee.setSelected(true);

            } else {
                // No-data branch: the date still shows, the extra info reads "no information", and
                // the marquee is emptied.
                String dateafterchange = currentdate.substring(0, 2) + "-" + currentdate.substring(2, 4) + "-" + currentdate.substring(4);
                txtDateDisplay.setText(dateafterchange);

                String fontPathbamini = "fonts/Bamini.ttf";
                Typeface customFontbamini = Typeface.createFromAsset(getAssets(), fontPathbamini);
                

                if (currentapiindicator > 1) {
                    txtExtraInfo.setTypeface(customFontbamini);
                    // The fallback text follows the same font rule as real data.
                    txtExtraInfo.setText(Html.fromHtml(tfUtil.convertTamilString("தகவல் இல்லை")));
                } else {
                    txtExtraInfo.setText(Html.fromHtml("தகவல் இல்லை"));
                }
                // Clearing the marquee keeps any earlier text from staying on screen when no
                // record was found.
                raasimarquee.setText("");
                raasimarquee.setSelected(true);
            }
            // Guarded because the dialog may be null or already closed if the activity's window
            // went away first.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Called each time the screen becomes visible, so the daily alarm is rescheduled often;
     * setAlarmO cancels the previous one first, so only one stays set.
     */
    @Override
    protected void onStart() {
        super.onStart();
        setAlarmO();
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate; CheckListData reads it, so it must have finished
        // before this point.
        super.onDestroy();
        db.close();
    }

   
    /**
     * Back asks for confirmation instead of leaving at once; "Yes" finishes this activity, and
     * "No" has no listener, so it only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setIcon(R.drawable.success)
                .setTitle("Closing Application")
                .setMessage("Are you sure you want to close the application?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        NewHomeActivity.this.finish();
                    }


                })
                .setNegativeButton("No", null)
                .show();
    }

    /**
     * Schedules a broadcast to AlarmOReceiver at the next 5:00:00 local time, then every 24 hours.
     * The Intent and PendingIntent are rebuilt with the same component, action and request code 0
     * each call, which is what lets cancel find the alarm from the previous call.
     */
    public void setAlarmO() {
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmIntent = new Intent(this, AlarmOReceiver.class);
        alarmIntent.setAction(CUSTOM_INTENT);

        // From API 31 the platform requires every PendingIntent to state its mutability, so
        // FLAG_MUTABLE is added only there; FLAG_UPDATE_CURRENT reuses a matching PendingIntent
        // and refreshes its extras.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(this, 0,
                    alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(this, 0,
                    alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Cancel existing repeating alarms
        alarmManager.cancel(pendingIntent);
        // Next 5 AM, today or tomorrow
        Calendar updateTime = Calendar.getInstance();
        // Today's date with the clock set to 05:00:00; the milliseconds keep the current value.
        updateTime.set(Calendar.HOUR_OF_DAY, 5);
        updateTime.set(Calendar.MINUTE, 0);
        updateTime.set(Calendar.SECOND, 0);
        Calendar currentTime = Calendar.getInstance();
        // Worked case: at 14:20 today's 5 AM is past, so one day is added and the first alarm is
        // tomorrow at 5 AM; at 04:10 it stays today at 5 AM.
        if (currentTime.after(updateTime)) {
            updateTime.add(Calendar.DATE, 1);
        }
        // RTC_WAKEUP wakes the device at the wall-clock time; since API 19 setRepeating is
        // inexact, so the platform may deliver the broadcast later than 5 AM.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                updateTime.getTimeInMillis(), getInterval(), pendingIntent);
    }

    /**
     * Starts MyService with the extra "TDRP" set to "YES"; ContextCompat uses
     * startForegroundService on API 26 and above and startService before, and the platform then
     * expects the service to call startForeground shortly after starting.
     */
    private void startAlarm() {
        Intent alarmStartIntent = new Intent(NewHomeActivity.this, MyService.class);
        alarmStartIntent.putExtra("TDRP","YES");
        ContextCompat.startForegroundService(NewHomeActivity.this, alarmStartIntent);
    }

    /**
     * Repeat period in milliseconds: 24 h × 60 min × 60 s × 1000 ms = 86,400,000, one day.
     */
    private int getInterval() {
        return 86400000;
    }
}
