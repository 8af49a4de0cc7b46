/*
 * Gives InfoListActivity its fixed title and the rasitemples string array as entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class RasiTempleActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "ராசி கோவில்கள்";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.rasitemples);
	}
}
