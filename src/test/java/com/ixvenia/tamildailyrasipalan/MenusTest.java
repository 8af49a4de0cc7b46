/*
 * Clicks each button or grid cell on three menu screens and checks which activity the resulting
 * intent names, plus its extra where there is one. No started screen is ever built, so no network
 * or database work runs. The click helper idles the looper and then pops the started intent.
 */
package com.ixvenia.tamildailyrasipalan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MenusTest {

	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Runs any work the click posted before the intent is read.
		ShadowLooper.idleMainLooper();
		// Pops the intent, so each click is checked against its own intent and not an earlier one.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		Activity a = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// ids and targets are parallel arrays: the button at index i must open the class at the
		// same index.
		int[] ids = {R.id.dailypalan, R.id.monthlyview, R.id.reminders, R.id.startemple, R.id.stargod,
				R.id.startree, R.id.gowripanjangam, R.id.rasitemple, R.id.athirshtaengal, R.id.specialpalan,
				R.id.specialpalan2, R.id.dhivyadesangal, R.id.jothirlingangal, R.id.aboutus};
		Class<?>[] targets = {MainActivity.class, MonthlyView.class, ReminderActivity.class,
				NatchatraTempleActivity.class, NatchatraGodActivity.class, NatchatraTreeActivity.class,
				GowriPanjangam.class, RasiTempleActivity.class, AthirshtaEngal.class, SaniHomeActivity.class,
				SpecialPalan.class, DhivyaDesangalActivity.class, JothirLingangalActivity.class,
				TempleFactsList.class};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(targets[i].getName(), click(a, ids[i]).getComponent().getClassName());
		}
	}

	@Test
	public void arinthuKollungalGridOpensItsSixScreens() {
		Activity a = Robolectric.buildActivity(ArinthuKollungal.class).setup().get();
		GridView grid = a.findViewById(R.id.gridView1);
		Class<?>[] targets = {NatchatraTempleActivity.class, NatchatraGodActivity.class,
				NatchatraTreeActivity.class, RasiTempleActivity.class, GowriPanjangam.class,
				AthirshtaEngal.class};
		// The grid must have exactly as many cells as there are targets, six.
		assertEquals(targets.length, grid.getAdapter().getCount());
		for (int i = 0; i < targets.length; i++) {
			// Each cell is clicked with its own index as both position and id.
			grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
			Intent next = shadowOf(a).getNextStartedActivity();
			assertEquals(targets[i].getName(), next.getComponent().getClassName());
		}
	}

	@Test
	public void saniHomeOpensPalangalAndGeneralTypes() {
		Activity a = Robolectric.buildActivity(SaniHomeActivity.class).setup().get();
		assertEquals(SpecialPalanSani.class.getName(),
				click(a, R.id.sanipalangal).getComponent().getClassName());
		int[] ids = {R.id.sanimunnurai, R.id.saniarimugam, R.id.sanikaragathuvam, R.id.sanisthalangal,
				R.id.saniparigarangal};
		String[] types = {"munnurai", "arimugam", "karagathuvam", "sthalangal", "parigarangal"};
		// Each topic button opens the same SaniGeneralActivity; only the sanigeneraltype extra
		// tells the topics apart.
		for (int i = 0; i < ids.length; i++) {
			Intent next = click(a, ids[i]);
			assertEquals(SaniGeneralActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(types[i], next.getStringExtra("sanigeneraltype"));
		}
	}
}
