package com.ixvenia.tamildailyrasipalan;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Lists the special days of the current month: every day whose row in the local database marks
 * pradosham, amavasai or pournami, or carries extra information.
 */
public class MonthlyView extends InfoListActivity {
	TamilWriterDatabaseHandler db;

	@Override
	String getInfoTitle() {
		return "விசேஷ தினங்கள்";
	}

	@Override
	String[] getEntries() {
		db = new TamilWriterDatabaseHandler(this);
		try {
			db.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		db.openDataBase();
		Calendar c = Calendar.getInstance();
		String monthyear = new SimpleDateFormat("MMyyyy").format(c.getTime());
		List<String> days = new ArrayList<String>();
		for (int day = 1; day <= c.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
			// Rows are keyed by the date in ddMMyyyy form.
			String key = String.format("%02d", day) + monthyear;
			Article article = db.getParticularDayRasi(key);
			String labels = "";
			if (isYes(article.getPradosham())) {
				labels += ", பிரதோஷம்";
			}
			if (isYes(article.getNomoon())) {
				labels += ", அமாவாசை";
			}
			if (isYes(article.getFullmoon())) {
				labels += ", பௌர்ணமி";
			}
			// Plain days carry "விசேஷம் இல்லை", and a special day may carry its own flag's name.
			String extra = article.getExtrainfo() == null ? "" : article.getExtrainfo().trim();
			if (extra.length() > 0 && !extra.equals("விசேஷம் இல்லை") && !(labels + ", ").contains(", " + extra + ", ")) {
				labels += ", " + extra;
			}
			if (labels.length() > 0) {
				days.add(key.substring(0, 2) + "-" + key.substring(2, 4) + "-" + key.substring(4) + " : " + labels.substring(2));
			}
		}
		if (days.isEmpty()) {
			days.add("தகவல் இல்லை");
		}
		return days.toArray(new String[0]);
	}

	private boolean isYes(String value) {
		return value != null && value.trim().equalsIgnoreCase("Y");
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		db.close();
	}
}
