/*
 * Gives InfoListActivity its fixed title and the natchatratrees string array as its entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class NatchatraTreeActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "நட்சத்திர மரங்கள்";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.natchatratrees);
	}
}
