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
			assertEquals(counts[i], entries(openFromMenu(home, menus[i])).split("\n").length);
		}
	}

	@Test
	public void monthlyViewListsTheSpecialDaysOfTheMonth() throws Exception {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		String month = new SimpleDateFormat("MMyyyy").format(new Date());
		String[] thisMonth = { "__" + month };
		SQLiteDatabase sql = new TamilWriterDatabaseHandler(home).getWritableDatabase();
		sql.delete("RasiPalan", "ID LIKE ?", thisMonth);
		ContentValues row = new ContentValues();
		row.put("ID", "05" + month);
		row.put("Pradosham", "Y");
		row.put("Nomoon", "Y");
		row.put("Fullmoon", "N");
		row.put("Extrainfo", "");
		sql.insert("RasiPalan", null, row);
		row.put("ID", "20" + month);
		row.put("Pradosham", "N");
		row.put("Nomoon", "N");
		row.put("Fullmoon", "Y");
		row.put("Extrainfo", "கிருத்திகை");
		sql.insert("RasiPalan", null, row);
		String date = month.substring(0, 2) + "-" + month.substring(2);
		assertEquals("05-" + date + " : பிரதோஷம், அமாவாசை\n20-" + date + " : பௌர்ணமி, கிருத்திகை",
				entries(openFromMenu(home, R.id.monthlyview)));

		sql.delete("RasiPalan", "ID LIKE ?", thisMonth);
		assertEquals("தகவல் இல்லை", entries(Robolectric.buildActivity(MonthlyView.class).setup().get()));
	}
}
