/*
 * Gives InfoListActivity its fixed title and the natchatratemples string array as its entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class NatchatraTempleActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "நட்சத்திர கோவில்கள்";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.natchatratemples);
	}
}
