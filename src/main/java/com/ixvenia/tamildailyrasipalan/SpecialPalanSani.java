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
 * Rasi picker screen: twelve sign buttons and an intro line, a banner ad, and at most one
 * interstitial shown before the sign's screen opens.
 */
public class SpecialPalanSani extends Activity {
    Button mesham, rishabam, mithunam, kadagam, simmam, kanni, thulam, viruchigam, dhanusu, magaram,
            kumbam, meenam;
    TextView introtext;
    Toast toast;
    /**
     * One interstitial shared by all twelve buttons. It stays null until the async load succeeds,
     * and goes back to null once it has been shown or has failed. Whichever button is tapped first
     * uses it, and no new load is made after that.
     */
    private InterstitialAd mInterstitial;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.specialpalansani);
        // The same AdRequest is reused below for the interstitial load. The banner and the
        // interstitial are requested independently.
        AdView adView =  findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The load is asynchronous, so taps that come before onAdLoaded see a null field and open
        // the sign screen straight away.
        InterstitialAd.load(SpecialPalanSani.this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new InterstitialAdLoadCallback() {
                    @Override

                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The field is set only here, so a shown ad can appear at most once per
                        // creation of this activity.
                        mInterstitial = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // There is no retry, so after a failed load every tap navigates directly
                        // until the activity is created again.
                        mInterstitial = null;
                    }
                });
        // These ids must exist in specialpalansani; findViewById returns null for a missing id and
        // the setTypeface calls below would then throw.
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
        introtext =  findViewById(R.id.introtext);

        // createFromAsset throws if fonts/Viththi.ttf is absent from assets. All thirteen views
        // share this one typeface, and each gets text from convertTamilString below.
        Typeface BaminiNew = Typeface.createFromAsset(this.getAssets(),
                "fonts/Viththi.ttf");
        mesham.setTypeface(BaminiNew);
        rishabam.setTypeface(BaminiNew);
        mithunam.setTypeface(BaminiNew);
        kadagam.setTypeface(BaminiNew);
        simmam.setTypeface(BaminiNew);
        kanni.setTypeface(BaminiNew);
        thulam.setTypeface(BaminiNew);
        viruchigam.setTypeface(BaminiNew);
        dhanusu.setTypeface(BaminiNew);
        magaram.setTypeface(BaminiNew);
        kumbam.setTypeface(BaminiNew);
        meenam.setTypeface(BaminiNew);
        introtext.setTypeface(BaminiNew);

        //Declare Tamil name from utf8

        TamilFontUtil tamilfont = new TamilFontUtil();

        // Every label passes through the same converter before setText.
        String mesham_name = tamilfont.convertTamilString("மேஷம்");
        String rishabam_name = tamilfont.convertTamilString("ரிஷபம்");
        String mithunam_name = tamilfont.convertTamilString("மிதுனம்");
        String kadagam_name = tamilfont.convertTamilString("கடகம்");
        String simmam_name = tamilfont.convertTamilString("சிம்மம்");
        String kanni_name = tamilfont.convertTamilString("கன்னி");
        String thulam_name = tamilfont.convertTamilString("துலாம்");
        String viruchigam_name = tamilfont.convertTamilString("விருச்சிகம்");
        String dhanusu_name = tamilfont.convertTamilString("தனுசு");
        String magaram_name = tamilfont.convertTamilString("மகரம்");
        String kumbam_name = tamilfont.convertTamilString("கும்பம்");
        String meenam_name = tamilfont.convertTamilString("மீனம்");
        // The intro line goes through the same conversion as the button labels, because introtext
        // uses the same typeface.
        String introname = tamilfont.convertTamilString("சனி பெயர்ச்சி பலன்கள் 2017 - கணித்துத்தந்தவர் ஜோதிடர் வேலன்");

        //Now just set it to textviews

        mesham.setText(mesham_name);
        rishabam.setText(rishabam_name);
        mithunam.setText(mithunam_name);
        kadagam.setText(kadagam_name);
        simmam.setText(simmam_name);
        kanni.setText(kanni_name);
        thulam.setText(thulam_name);
        viruchigam.setText(viruchigam_name);
        dhanusu.setText(dhanusu_name);
        magaram.setText(magaram_name);
        kumbam.setText(kumbam_name);
        meenam.setText(meenam_name);
        introtext.setText(introname);


        // All twelve listeners follow the same flow and differ only in the "rasiname" value they
        // send. With an ad ready, the sign screen opens after the ad is dismissed or fails to
        // show; without one, it opens at once.
        mesham.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A non-null field means a loaded ad that has not yet been used.
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    // The callback is attached right after show, on the same tap. Both dismissal
                    // and a failed show clear the field, so a later tap never reaches this branch.
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            // Navigation lives here and not after show(), so the sign screen opens
                            // behind nothing once the ad is closed.
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            // The sign reaches SaniPeyarchiPalanDisplay only through this
                            // "rasiname" extra, as the lowercase name matching the button field.
                            i.putExtra("rasiname", "mesham");
                            startActivity(i);
                        }

                        // This path clears the field and opens the sign screen as dismissal does.
                        // The next tap takes the else branch.
                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "mesham");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    // With no ad available, navigation happens immediately with the same extra as
                    // the dismissal path.
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "mesham");
                    startActivity(i);
                }
            }
        });

        // Same flow as mesham, sending "rishabam".
        rishabam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "rishabam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "rishabam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "rishabam");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "mithunam".
        mithunam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "mithunam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "mithunam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "mithunam");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "kadagam".
        kadagam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kadagam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kadagam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "kadagam");
                    startActivity(i);
                }
            }
        });

        // Same flow as mesham, sending "simmam".
        simmam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "simmam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "simmam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "simmam");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "kanni".
        kanni.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kanni");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kanni");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "kanni");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "thulam".
        thulam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "thulam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "thulam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "thulam");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "viruchigam".
        viruchigam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "viruchigam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "viruchigam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "viruchigam");
                    startActivity(i);
                }
            }
        });

        // Same flow as mesham, sending "dhanusu".
        dhanusu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "dhanusu");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "dhanusu");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "dhanusu");
                    startActivity(i);
                }
            }
        });

        // Same flow as mesham, sending "magaram".
        magaram.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "magaram");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "magaram");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "magaram");
                    startActivity(i);
                }
            }
        });


        // Same flow as mesham, sending "kumbam".
        kumbam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kumbam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "kumbam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "kumbam");
                    startActivity(i);
                }
            }
        });

        // Same flow as mesham, sending "meenam".
        meenam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mInterstitial != null) {
                    mInterstitial.show(SpecialPalanSani.this);
                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "meenam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Make sure to set your reference to null so you don't
                            // show it a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                            i.putExtra("rasiname", "meenam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdImpression() {
                            // Called when an impression is recorded for an ad.
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when ad is shown.
                        }

                        @Override
                        public void onAdClicked(){
                            // Called when a click is recorded for an ad.
                        }
                    });
                } else {
                    Intent i = new Intent(SpecialPalanSani.this, SaniPeyarchiPalanDisplay.class);
                    i.putExtra("rasiname", "meenam");
                    startActivity(i);
                }
            }
        });


    }

    /**
     * Delegates to the default handling and adds nothing of its own.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Starts the given intent and reports whether it launched. It returns false instead of
     * throwing when no activity matches the intent. Other exceptions still propagate.
     */
    private boolean MyStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * On back finish.
     */
    public void onBackPressed() {
        // The default back handling runs first, then finish() closes this screen.
        super.onBackPressed();
        finish();
    }

}
