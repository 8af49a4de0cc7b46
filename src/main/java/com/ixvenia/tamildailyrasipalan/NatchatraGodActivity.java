/*
 * Gives InfoListActivity its fixed title and the natchatragods string array as its entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class NatchatraGodActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "நட்சத்திர அதிதேவதைகள்";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.natchatragods);
	}
}
