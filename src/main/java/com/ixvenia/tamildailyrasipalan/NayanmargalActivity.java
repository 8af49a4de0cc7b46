/*
 * Gives InfoListActivity its fixed title and the nayanmargal string array as entries.
 */
package com.ixvenia.tamildailyrasipalan;

public class NayanmargalActivity extends InfoListActivity {
	@Override
	String getInfoTitle() {
		return "63 நாயன்மார் வரலாறு";
	}

	@Override
	String[] getEntries() {
		return getResources().getStringArray(R.array.nayanmargal);
	}
}
