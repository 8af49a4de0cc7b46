package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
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

public class SaniHomeActivity extends Activity {

    Button sanimunnurai, sanipalangal, saniarimugam, sanikaragathuvam, sanisthalangal, saniparigarangal;

    int currentapiVersion = 0;

    int currentapiindicator = 1;

    TamilFontUtil tfUtil = new TamilFontUtil();

    private InterstitialAd mInterstitial;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sanihome);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitial = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitial = null;
            }
        });


        sanimunnurai = (Button)findViewById(R.id.sanimunnurai);
        sanipalangal = (Button)findViewById(R.id.sanipalangal);
        saniarimugam = (Button)findViewById(R.id.saniarimugam);
        sanikaragathuvam = (Button)findViewById(R.id.sanikaragathuvam);
        sanisthalangal = (Button)findViewById(R.id.sanisthalangal);
        saniparigarangal = (Button)findViewById(R.id.saniparigarangal);

        Typeface custom_font = Typeface.createFromAsset(getAssets(),"fonts/Bamini.ttf");

        currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // API 15 and below render Tamil through the bundled Bamini font with converted text
        if (currentapiVersion > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            currentapiindicator = 1;
        }
        else {
            currentapiindicator = 2;
        }

        if(currentapiindicator > 1){
            sanimunnurai.setTypeface(custom_font);
            sanipalangal.setTypeface(custom_font);
            saniarimugam.setTypeface(custom_font);
            sanikaragathuvam.setTypeface(custom_font);
            sanisthalangal.setTypeface(custom_font);
            saniparigarangal.setTypeface(custom_font);

            sanimunnurai.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சனி பெயர்ச்சி 2017 - முன்னுரை")+"</b>"));
            sanipalangal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சனி பெயர்ச்சி பலன்கள்")+"</b>"));
            saniarimugam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சனி பகவான் - அறிமுகம்")+"</b>"));
            sanikaragathuvam.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("காரகத்துவங்கள்")+"</b>"));
            sanisthalangal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("சனி ஸ்தலங்கள்")+"</b>"));
            saniparigarangal.setText(Html.fromHtml("<b>"+tfUtil.convertTamilString("எளிய பரிகாரங்கள்")+"</b>"));
        }
        else{
            sanimunnurai.setText(Html.fromHtml("<b>"+"சனி பெயர்ச்சி 2017 - முன்னுரை"+"</b>"));
            sanipalangal.setText(Html.fromHtml("<b>"+"சனி பெயர்ச்சி பலன்கள்"+"</b>"));
            saniarimugam.setText(Html.fromHtml("<b>"+"சனி பகவான் - அறிமுகம்"+"</b>"));
            sanikaragathuvam.setText(Html.fromHtml("<b>"+"காரகத்துவங்கள்"+"</b>"));
            sanisthalangal.setText(Html.fromHtml("<b>"+"சனி ஸ்தலங்கள்"+"</b>"));
            saniparigarangal.setText(Html.fromHtml("<b>"+"எளிய பரிகாரங்கள்"+"</b>"));
        }

        sanimunnurai.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mInterstitial != null) {
                    mInterstitial.show(SaniHomeActivity.this);


                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitial = null;

                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "munnurai");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "munnurai");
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
                    });
                } else {
                    Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                    i.putExtra("sanigeneraltype", "munnurai");
                    startActivity(i);
                }
            }
        });

        sanipalangal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(SaniHomeActivity.this, SpecialPalanSani.class);
                startActivity(i);
            }
        });

        saniarimugam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mInterstitial != null) {
                    mInterstitial.show(SaniHomeActivity.this);


                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitial = null;

                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "arimugam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "arimugam");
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
                    });
                } else {
                    Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                    i.putExtra("sanigeneraltype", "arimugam");
                    startActivity(i);
                }
            }
        });

        sanikaragathuvam.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mInterstitial != null) {
                    mInterstitial.show(SaniHomeActivity.this);


                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitial = null;

                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "karagathuvam");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "karagathuvam");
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
                    });
                } else {
                    Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                    i.putExtra("sanigeneraltype", "karagathuvam");
                    startActivity(i);
                }
            }
        });

        sanisthalangal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mInterstitial != null) {
                    mInterstitial.show(SaniHomeActivity.this);


                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitial = null;

                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "sthalangal");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "sthalangal");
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
                    });
                } else {
                    Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                    i.putExtra("sanigeneraltype", "sthalangal");
                    startActivity(i);
                }
            }
        });

        saniparigarangal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (mInterstitial != null) {
                    mInterstitial.show(SaniHomeActivity.this);


                    mInterstitial.setFullScreenContentCallback(new FullScreenContentCallback(){

                        @Override
                        public void onAdClicked() {
                            // Called when a click is recorded for an ad.

                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when ad is dismissed.
                            // Set the ad reference to null so you don't show the ad a second time.
                            mInterstitial = null;

                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "parigarangal");
                            startActivity(i);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Called when ad fails to show.

                            // Don't forget to set the ad reference to null so you
                            // don't show the ad a second time.
                            mInterstitial = null;
                            Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                            i.putExtra("sanigeneraltype", "parigarangal");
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
                    });
                } else {
                    Intent i = new Intent(SaniHomeActivity.this, SaniGeneralActivity.class);
                    i.putExtra("sanigeneraltype", "parigarangal");
                    startActivity(i);
                }
            }
        });

    }

    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
