/*
 * Gives InfoListActivity its fixed title and the dhivyadesangal string array as its entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class DhivyaDesangalActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "108 திவ்ய தேசங்கள்";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.dhivyadesangal);
	}
}
