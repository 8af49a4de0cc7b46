/*
 * Shows a menu of twelve sign buttons and an intro line, and sends each tap to
 * TempleFactsPalanDisplay with a "rasiname" extra naming the tapped sign. onCreate does all setup
 * in order: it inflates the layout, requests a banner and one interstitial, looks up the views,
 * applies an asset font and labels produced by TamilFontUtil, and then attaches one click listener
 * per button. The only state the listeners share is mInterstitial. The asynchronous load callback
 * fills it, and the ad's dismiss or failure callbacks clear it. While it is null a tap opens the
 * sign screen at once; otherwise the ad is shown first and the screen opens from the ad callback.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Menu of the twelve sign buttons plus an intro line. A tap opens TempleFactsPalanDisplay with a
 * "rasiname" extra naming that sign. If an interstitial has already loaded, it is shown first and
 * the screen opens after the ad is closed or fails to show.
 */
public class SpecialPalan extends Activity {

    Toast toast;


    /**
     * One button per sign, each filled by findViewById in onCreate. They must be assigned before
     * the setTypeface and setText calls below, because an id missing from the layout leaves the
     * field null and the later call on it throws.
     */
    Button mesham, rishabam, mithunam, kadagam, simmam, kanni, thulam,

            viruchigam, dhanusu, magaram, kumbam, meenam;

    /**
     * Heading view that gets the same asset font and a converted label as the buttons, but no
     * click listener.
     */
    TextView introtext;

    /**
     * Shared by the load callback and all twelve click listeners: non-null means an interstitial
     * is ready for the next tap, and null means taps navigate directly. Only the load callback in
     * onCreate sets it to an ad. Load failure and the two ad-closing callbacks clear it. After one
     * ad has been dismissed or has failed to show, every later tap in this activity instance goes
     * straight to the sign screen.
     */
    private InterstitialAd mInterstitial;

    /**
     * Performs all setup once per activity instance. The ad load starts before the buttons are
     * wired, so any tap arrives after the request is already in flight. Taps that come before it
     * completes find mInterstitial null.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {

        // The platform requires super.onCreate to be called; calling it first sets up the
        // activity's base state before the layout is inflated.
        super.onCreate(savedInstanceState);

        // Inflates the layout that holds adView, the twelve buttons and introtext; each
        // findViewById below returns null if this layout lacks that id.
        setContentView(R.layout.specialpalan);

        // The banner is in the same layout, so this lookup works only after setContentView.
        AdView adView = (AdView) this.findViewById(R.id.adView);

        // One request object is built here and reused for both the banner load and the
        // interstitial load.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner load is asynchronous; its outcome is not tracked anywhere in this class.
        adView.loadAd(adRequest);

        // Starts an asynchronous interstitial load with this activity as context. The result
        // arrives later on one of the two callbacks, so nothing in onCreate can assume an ad is
        // ready.
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitial reference will be null until
                        // an ad is loaded.
                        mInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // On failure the field is reset to null, so every tap in this instance
                        // takes the direct-navigation branch instead of trying to show an ad.
                        mInterstitial = null;
                    }
                });

        // Each lookup pairs a field with the view id of the same name in the layout. The cast to
        // Button throws ClassCastException if that id belongs to another view type.
        mesham = (Button) findViewById(R.id.mesham);

        rishabam = (Button) findViewById(R.id.rishabam);

        mithunam = (Button) findViewById(R.id.mithunam);

        kadagam = (Button) findViewById(R.id.kadagam);

        simmam = (Button) findViewById(R.id.simmam);

        kanni = (Button) findViewById(R.id.kanni);

        thulam = (Button) findViewById(R.id.thulam);

        viruchigam = (Button) findViewById(R.id.viruchigam);

        dhanusu = (Button) findViewById(R.id.dhanusu);

        magaram = (Button) findViewById(R.id.magaram);

        kumbam = (Button) findViewById(R.id.kumbam);

        meenam = (Button) findViewById(R.id.meenam);

        // The intro heading is looked up the same way but cast to TextView.
        introtext = (TextView) findViewById(R.id.introtext);

        // get font from android assets.

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Viththi.ttf");

        // The single Typeface created above is shared by all thirteen views, so the asset is
        // loaded once rather than once per view.
        mesham.setTypeface(font);

        rishabam.setTypeface(font);

        mithunam.setTypeface(font);

        kadagam.setTypeface(font);

        simmam.setTypeface(font);

        kanni.setTypeface(font);

        thulam.setTypeface(font);

        viruchigam.setTypeface(font);

        dhanusu.setTypeface(font);

        magaram.setTypeface(font);

        kumbam.setTypeface(font);

        meenam.setTypeface(font);

        // The heading gets the same font as the buttons, matching the converted text it receives
        // below.
        introtext.setTypeface(font);

        // convert the Unicode Tamil labels for the asset font.

        TamilFontUtil myfontutil = new TamilFontUtil();

        // Each label goes through convertTamilString before display. setText receives the
        // converted string, not the original literal, so the text and the asset font set above are
        // used together.
        String meshamstr = myfontutil.convertTamilString("மேஷம்");
        String rishabamstr = myfontutil.convertTamilString("ரிஷபம்");
        String mithunamstr = myfontutil.convertTamilString("மிதுனம்");
        String kadagamstr = myfontutil.convertTamilString("கடகம்");
        String simmamstr = myfontutil.convertTamilString("சிம்மம்");
        String kannistr = myfontutil.convertTamilString("கன்னி");
        String thulamstr = myfontutil.convertTamilString("துலாம்");
        String viruchigamstr = myfontutil.convertTamilString("விருச்சிகம்");
        String dhanusustr = myfontutil.convertTamilString("தனுசு");
        String magaramstr = myfontutil.convertTamilString("மகரம்");
        String kumbamstr = myfontutil.convertTamilString("கும்பம்");
        String meenamstr = myfontutil.convertTamilString("மீனம்");
        // The heading text is converted the same way as the sign names.
        String introstr = myfontutil.convertTamilString("குரு பெயர்ச்சி பலன்கள் 2021");

        // Each button receives the string converted from its own sign name, in the same order the
        // buttons were looked up.
        mesham.setText(meshamstr);

        rishabam.setText(rishabamstr);

        mithunam.setText(mithunamstr);

        kadagam.setText(kadagamstr);

        simmam.setText(simmamstr);

        kanni.setText(kannistr);

        thulam.setText(thulamstr);

        viruchigam.setText(viruchigamstr);

        dhanusu.setText(dhanusustr);

        magaram.setText(magaramstr);

        kumbam.setText(kumbamstr);

        meenam.setText(meenamstr);

        introtext.setText(introstr);

        // Tap handler for the first sign. The anonymous class reads the activity's mInterstitial
        // field at tap time, not at registration time, so an ad that finishes loading after
        // onCreate is still used.
        mesham.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // The branch is chosen on each tap. With an ad ready, navigation waits for the ad
                // callbacks below; with null, the else branch starts the screen immediately.
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    // The callback object carries this button's sign name, so the screen opened
                    // after the ad matches the button that was tapped.
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            // Worked case: a user taps this button with an ad loaded and closes
                            // the ad. This code then builds the intent with rasiname "mesham" and
                            // starts TempleFactsPalanDisplay. The field is already null, so a
                            // later tap on any sign skips the ad.
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "mesham");
                            startActivity(i);


                        }

                        // When showing fails, the field is cleared and the sign screen is opened as
                        // on dismissal. The next tap finds null and navigates directly.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "mesham");
                            startActivity(i);
                        }

                        // Empty overrides: clicks, impressions and the shown event change no state
                        // here, so only dismissal and failure drive navigation.
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    // Direct path when no ad is ready: before the load finishes, after a load
                    // failure, or after the one ad has been dismissed or failed to show. The extra
                    // value is the same "mesham" used in the ad callbacks.
                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "mesham");
                    startActivity(i);
                }

            }

        });



        // Same flow as the first sign, with "rishabam" as the rasiname value in all three places
        // it appears. Changing the value in only one place would make the opened screen depend on
        // whether an ad was shown.
        rishabam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "rishabam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "rishabam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "rishabam");
                    startActivity(i);
                }

            }

        });



        // Handler for mithunam. Example: the ad has not loaded when the user taps, so
        // mInterstitial is null and the else branch starts TempleFactsPalanDisplay with rasiname
        // "mithunam" without showing an ad.
        mithunam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "mithunam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "mithunam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "mithunam");
                    startActivity(i);
                }

            }

        });



        // Handler for kadagam. Every listener reads and clears the same field, so an ad shown from
        // any other button leaves this one navigating directly too.
        kadagam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kadagam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kadagam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "kadagam");
                    startActivity(i);
                }

            }

        });



        // Handler for simmam. Example: an ad is ready and the user taps, then the failure-to-show
        // callback fires; it clears the field and still opens the screen with rasiname "simmam".
        simmam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "simmam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "simmam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "simmam");
                    startActivity(i);
                }

            }

        });



        // Handler for kanni. The value sent is the field's own name in lowercase Latin letters,
        // "kanni", not the converted label shown on the button.
        kanni.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kanni");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kanni");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "kanni");
                    startActivity(i);
                }

            }

        });



        // Handler for thulam; inside the listener body, the extra value "thulam" is the only thing
        // that differs from the other eleven handlers.
        thulam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "thulam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "thulam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "thulam");
                    startActivity(i);
                }

            }

        });



        // Handler for viruchigam. The intent uses this activity as context, so the sign screen is
        // started on top of the menu.
        viruchigam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "viruchigam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "viruchigam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "viruchigam");
                    startActivity(i);
                }

            }

        });



        // Handler for dhanusu. startActivity is called directly here, so an
        // ActivityNotFoundException is not caught the way MyStartActivity catches it.
        dhanusu.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "dhanusu");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "dhanusu");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "dhanusu");
                    startActivity(i);
                }

            }

        });



        // Handler for magaram. One ad serves all twelve buttons, so when an ad is loaded the user
        // sees it before the magaram screen, whichever sign was chosen.
        magaram.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "magaram");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "magaram");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "magaram");
                    startActivity(i);
                }

            }

        });



        // Handler for kumbam. With the field non-null, the tap's immediate effect is the ad; the
        // kumbam screen starts only once the ad is closed or fails to show.
        kumbam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kumbam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "kumbam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "kumbam");
                    startActivity(i);
                }

            }

        });



        // Handler for the last sign, meenam, with the same shape as the others. A new button would
        // need its own view lookup, font, converted label and a listener like this one.
        meenam.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalan.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.

                            mInterstitial = null;

                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "meenam");
                            startActivity(i);


                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.

                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                            i.putExtra("rasiname", "meenam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdImpression() {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                        }

                    });


                } else {

                    Intent i = new Intent(SpecialPalan.this, TempleFactsPalanDisplay.class);
                    i.putExtra("rasiname", "meenam");
                    startActivity(i);
                }

            }

        });

    }


    /**
     * Only forwards to the superclass, so a configuration change delivered here leaves the current
     * views and mInterstitial as they are. Whether the platform calls this method at all depends
     * on the activity's manifest settings.
     */
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);


    }


    /**
     * Lets the platform handle Back and then calls finish(), so leaving this menu with Back ends
     * this activity instance along with its loaded ad and listeners.
     */
    public void onBackPressed() {

        super.onBackPressed();

        finish();

    }

    /**
     * Starts the given intent and reports the outcome instead of throwing. It returns true when
     * startActivity returns normally and false when no activity matches and
     * ActivityNotFoundException is raised. Other exceptions still propagate to the caller.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try
        {
            startActivity(aIntent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            return false;
        }
    }
}
