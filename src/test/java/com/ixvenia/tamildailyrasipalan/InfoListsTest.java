/*
 * Checks the home menu's information lists: each menu entry opens a screen headed by its own
 * label, and each list has a set number of lines. The monthly view test writes its own rows for
 * the current month into the app's SQLite table RasiPalan, then checks which days are listed and
 * how their flags turn into labels. The table lives in the app's own database, so the test first
 * deletes any rows for this month.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoListsTest {

	/**
	 * The activity class is loaded by the name in the intent, so any screen a menu starts can be
	 * built here.
	 */
	private Activity openFromMenu(NewHomeActivity home, int menuId) throws Exception {
		TextView menu = home.findViewById(menuId);
		menu.performClick();
		Intent started = shadowOf(home).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(Class.forName(started.getComponent().getClassName())
				.asSubclass(Activity.class), started).setup().get();
		assertEquals(menu.getText().toString(), ((TextView) screen.findViewById(R.id.txtTitleApp)).getText().toString());
		return screen;
	}

	private static String entries(Activity screen) {
		return ((TextView) screen.findViewById(R.id.txtEntries)).getText().toString();
	}

	@Test
	public void menuEntriesOpenTheListsUnderTheirTitles() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		int[] menus = { R.id.startemple, R.id.stargod, R.id.startree, R.id.rasitemple, R.id.dhivyadesangal, R.id.nayanmargal };
		int[] counts = { 27, 27, 27, 12, 108, 63 };
		for (int i = 0; i < menus.length; i++) {
			// Entries are separated by newlines, so the piece count is the entry count, for
			// example 27 for each star list.
			assertEquals(counts[i], entries(openFromMenu(home, menus[i])).split("\n").length);
		}
	}

	@Test
	public void monthlyViewListsEachSpecialDayOfTheMonthOnce() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		String month = new SimpleDateFormat("MMyyyy").format(new Date());
		SQLiteDatabase sql = new TamilWriterDatabaseHandler(home).getWritableDatabase();
		// IDs are a two-digit day followed by MMyyyy; in LIKE each "_" matches exactly one
		// character, so this clears every row for this month.
		sql.delete("RasiPalan", "ID LIKE ?", new String[] { "__" + month });
		// Day, Pradosham, Nomoon, Fullmoon and Extrainfo, as the shipped rows give them.
		String[][] rows = { { "03", "N", "N", "N", "விசேஷம் இல்லை" }, { "05", "Y", "Y", "N", "பிரதோஷம்" },
				{ "20", "N", "N", "Y", "கிருத்திகை" } };
		// One ContentValues serves every row; each pass overwrites all five keys, so no value
		// carries over from the row before.
		ContentValues row = new ContentValues();
		for (String[] r : rows) {
			row.put("ID", r[0] + month);
			row.put("Pradosham", r[1]);
			row.put("Nomoon", r[2]);
			row.put("Fullmoon", r[3]);
			row.put("Extrainfo", r[4]);
			sql.insert("RasiPalan", null, row);
		}
		String date = month.substring(0, 2) + "-" + month.substring(2);
		// Day 03 has every flag N and is not listed. Day 05 lists its Pradosham and Nomoon labels,
		// then Extrainfo. Day 20 lists its Fullmoon label, then Extrainfo. Each date is written as
		// day-month-year.
		assertEquals("05-" + date + " : பிரதோஷம், அமாவாசை\n20-" + date + " : பௌர்ணமி, கிருத்திகை",
				entries(openFromMenu(home, R.id.monthlyview)));

		// With only the unflagged day left, the screen shows the no-information text.
		sql.delete("RasiPalan", "ID IN (?, ?)", new String[] { "05" + month, "20" + month });
		assertEquals("தகவல் இல்லை", entries(Robolectric.buildActivity(MonthlyView.class).setup().get()));
	}
}
