/*
 * Shows a grid of six category labels under a banner ad and opens a different activity for each
 * tapped cell. onCreate loads the ad, passes CATEGORY_NAMES to AKAdapter for the grid, and
 * registers a click listener that maps each position to its screen.
 */
package com.ixvenia.tamildailyrasipalan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Random;

public class ArinthuKollungal extends Activity {

	ImageView rasitemples;
	ImageView natchatratrees;
	ImageView natchatragods;
	ImageView natchatratemples;
	Random rand = new Random();
	
	private InterstitialAd interstitial;	
	/**
	 * The array order fixes the grid positions that onItemClick switches on. Index 0 is the first
	 * cell and index 5 the last.
	 */
	static final String[] CATEGORY_NAMES = new String[] {
		"\u0ba8\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0 \u0b95\u0bcb\u0bb5\u0bbf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",
		"\u0ba8\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0 \u0b95\u0b9f\u0bb5\u0bc1\u0bb3\u0bcd\u0b95\u0bb3\u0bcd",
		"\u0ba8\u0b9f\u0bcd\u0b9a\u0ba4\u0bcd\u0ba4\u0bbf\u0bb0 \u0bae\u0bb0\u0b99\u0bcd\u0b95\u0bb3\u0bcd",
		"\u0bb0\u0bbe\u0b9a\u0bbf \u0b95\u0bcb\u0bb5\u0bbf\u0bb2\u0bcd\u0b95\u0bb3\u0bcd",
		"\u0b95\u0bcc\u0bb0\u0bbf \u0baa\u0b9e\u0bcd\u0b9a\u0bbe\u0b99\u0bcd\u0b95\u0bae\u0bcd",
		"\u0b85\u0ba4\u0bbf\u0bb0\u0bcd\u0bb7\u0bcd\u0b9f \u0b8e\u0ba3\u0bcd\u0b95\u0bb3\u0bcd"
	};	
	GridView gridView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.arinthukollungal);
		// The ad view is looked up from the arinthukollungal layout, so setContentView must run
		// before this.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdView adView = (AdView) this.findViewById(R.id.adView);
		adView.loadAd(adRequest);

		// gridView1 must exist in that same layout, or the cast and the calls after it fail.
		gridView = (GridView) findViewById(R.id.gridView1);

		// Each cell is built from CATEGORY_NAMES, so adding or removing a label changes which position
		// each cell has.
		gridView.setAdapter(new AKAdapter(this, CATEGORY_NAMES));		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {
				// Each position opens the screen for the label at the same index in CATEGORY_NAMES. Any
				// position outside 0 to 5 does nothing.
				if (position == 0) {
					Intent intent = new Intent(ArinthuKollungal.this, NatchatraTempleActivity.class);
					startActivity(intent);	
				} else if (position == 1) {
					Intent intent = new Intent(ArinthuKollungal.this, NatchatraGodActivity.class);
					startActivity(intent);	
				} else if (position == 2) {
					Intent intent = new Intent(ArinthuKollungal.this, NatchatraTreeActivity.class);
					startActivity(intent);	
				} else if (position == 3) {
					Intent intent = new Intent(ArinthuKollungal.this, RasiTempleActivity.class);
					startActivity(intent);	
				} else if (position == 4) {
					Intent intent = new Intent(ArinthuKollungal.this, GowriPanjangam.class);
					startActivity(intent);	
				} else if (position == 5) {
					Intent intent = new Intent(ArinthuKollungal.this, AthirshtaEngal.class);
					startActivity(intent);	
				}
			}				
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

}
