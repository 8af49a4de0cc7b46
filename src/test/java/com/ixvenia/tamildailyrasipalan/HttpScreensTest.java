/*
 * Runs the app's network-fed screens (news list, trivia list, palan displays, sani topics,
 * comments list and form) against a local StubServer, which the app reaches through the JVM's
 * http.proxyHost and http.proxyPort properties. startStub serves the shared data directory before
 * each test, and stopStub stops the server and puts back the proxy settings that existed before,
 * so no test leaves proxy state behind for the next. The screens load in background tasks, so each
 * test calls await, which polls a condition while draining the main looper, before it reads any
 * view. The text and row helpers read trimmed TextView contents from a screen or from a list
 * adapter row.
 */
package com.ixvenia.tamildailyrasipalan;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The screens fed over HTTP, through the stub server set as the JVM's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class HttpScreensTest {
	/**
	 * Relative to the working directory; the sani test also reads its expected page text straight
	 * from files under it.
	 */
	private static final String DATA = "stubs/stubserver/data";
	/**
	 * Order matters: rasiButtons builds only the screen opened by the last entry, meenam, and
	 * expects the title மீனம்.
	 */
	private static final String[] RASIS = {"mesham", "rishabam", "mithunam", "kadagam", "simmam", "kanni",
			"thulam", "viruchigam", "dhanusu", "magaram", "kumbam", "meenam"};
	/**
	 * Gives newsNoneFailureAndNoConnection its own data directory, which is deleted after the
	 * test.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();
	private HttpServer server;
	/**
	 * Read when the test object is built, before serve overrides them, so stopStub can put them
	 * back; null means the property was unset.
	 */
	private final String proxyHost = System.getProperty("http.proxyHost");
	private final String proxyPort = System.getProperty("http.proxyPort");

	@Before
	public void startStub() throws Exception {
		serve(DATA);
	}

	private void serve(String dir) throws Exception {
		// Port 0 lets the OS pick a free port, and the real port is then read back from the
		// server's address.
		server = StubServer.start(0, dir);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	@After
	public void stopStub() {
		server.stop(0);
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	private static void restore(String key, String value) {
		// A null original means the property was absent, and System.setProperty throws on a null
		// value, so the key is cleared instead.
		if (value == null) System.clearProperty(key); else System.setProperty(key, value);
	}

	/** Lets the AsyncTask's background thread and then its onPostExecute run. */
	private static void await(BooleanSupplier done) throws InterruptedException {
		// Up to 400 rounds of 25 ms, about 10 s; each sleep gives the background thread time, and
		// each idle runs posted main-thread work such as onPostExecute. The condition is checked
		// first, so work that has already finished costs no wait.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			ShadowLooper.idleMainLooper();
		}
		// Fails the test if the condition still does not hold after the last round.
		assertTrue(done.getAsBoolean());
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString().trim();
	}

	private static String row(ListView list, int position, int id) {
		// A null convertView makes the adapter build a fresh row, so a row can be read without the
		// ListView ever being laid out.
		return text(list.getAdapter().getView(position, null, list), id);
	}

	private static MyEventMain news() throws InterruptedException {
		MyEventMain a = Robolectric.buildActivity(MyEventMain.class).setup().get();
		// The progress dialog closing marks the end of the load, whatever its outcome.
		await(() -> !a.dialog.isShowing());
		return a;
	}

	@Test
	public void newsListsNameAndPostedDate() throws Exception {
		MyEventMain a = news();
		assertEquals(3, a.listIdeas.getCount());
		assertEquals("திருப்பதியில் பிரம்மோற்சவம்", row(a.listIdeas, 0, R.id.txtEventName));
		assertEquals("Posted Date:01-10-2021", row(a.listIdeas, 0, R.id.txtEventWhen));
	}

	@Test
	public void newsNoneFailureAndNoConnection() throws Exception {
		// The feed body is a byte order mark followed by NONE, and the screen answers it with a
		// "No News" dialog.
		File feed = new File(tmp.getRoot(), "www.rasipalan-feed.example/tblrasieventlist.txt");
		feed.getParentFile().mkdirs();
		Files.write(feed.toPath(), "\uFEFFNONE".getBytes(UTF_8));
		tmp.newFile("comments.txt");
		// The server is replaced so that the rest of this test reads from the temporary directory
		// instead of the shared data.
		server.stop(0);
		serve(tmp.getRoot().getPath());
		news();
		assertEquals("No News", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		// Once the feed file is gone the same request fails, and a generic problem toast is shown
		// instead of a dialog.
		feed.delete();
		news();
		assertEquals("Unknown Problem, Please try after sometime", ShadowToast.getTextOfLatestToast());
		// With no active network the toast is already there right after setup, so this step needs
		// no await.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Robolectric.buildActivity(MyEventMain.class).setup();
		assertEquals("Internet Connection Required!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theriyumaListsEntries() throws Exception {
		UngalukkuTheriyumaMain a = Robolectric.buildActivity(UngalukkuTheriyumaMain.class).setup().get();
		await(() -> !a.dialog.isShowing());
		assertEquals(2, a.listIdeas.getCount());
		assertEquals("நவகிரகங்கள் ஒன்பது.", row(a.listIdeas, 1, R.id.txtEventName));
	}

	/** Every rasi button opens the palan screen for its rasi; the last one is opened and shown. */
	private static void rasiButtons(Class<? extends Activity> menu, Class<?> display, String palan)
			throws InterruptedException {
		// Each button is found by a resource id named after its rasi, so every RASIS entry must be
		// a view id in the menu layout.
		Activity m = Robolectric.buildActivity(menu).setup().get();
		Intent next = null;
		for (String rasi : RASIS) {
			m.findViewById(m.getResources().getIdentifier(rasi, "id", m.getPackageName())).performClick();
			// getNextStartedActivity removes the intent it returns, so each round sees only the
			// intent from its own click.
			next = shadowOf(m).getNextStartedActivity();
			assertEquals(display.getName(), next.getComponent().getClassName());
			assertEquals(rasi, next.getStringExtra("rasiname"));
		}
		Activity d = Robolectric.buildActivity(display.asSubclass(Activity.class), next).setup().get();
		// Display screens show no dialog to wait on, so the wait ends when the palan text is no
		// longer empty.
		await(() -> text(d.getWindow().getDecorView(), R.id.txtRasiPalan).length() > 0);
		assertEquals("மீனம்", text(d.getWindow().getDecorView(), R.id.txtTitleApp));
		assertEquals(palan, text(d.getWindow().getDecorView(), R.id.txtRasiPalan));
	}

	@Test
	public void specialPalanMenusOpenEachRasisPalan() throws Exception {
		rasiButtons(SpecialPalan.class, TempleFactsPalanDisplay.class, "மீனம் ராசிக்கு குரு பெயர்ச்சி 2021 நன்மை தரும்.");
		rasiButtons(SpecialPalanSani.class, SaniPeyarchiPalanDisplay.class,
				"மீனம் ராசிக்கு சனி பெயர்ச்சி 2017-2020 பொறுமை தேவை.");
	}

	@Test
	public void saniGeneralShowsEachTopicUnderItsButtonTitle() throws Exception {
		SaniHomeActivity home = Robolectric.buildActivity(SaniHomeActivity.class).setup().get();
		for (String type : new String[] {"munnurai", "arimugam", "karagathuvam", "sthalangal", "parigarangal"}) {
			int button = home.getResources().getIdentifier("sani" + type, "id", home.getPackageName());
			home.findViewById(button).performClick();
			Intent next = shadowOf(home).getNextStartedActivity();
			SaniGeneralActivity a = Robolectric.buildActivity(SaniGeneralActivity.class, next).setup().get();
			await(() -> !a.dialog.isShowing());
			// The screen's heading must match the label of the button that opened it.
			assertEquals(text(home.getWindow().getDecorView(), button), a.welcometext.getText().toString());
			String page = new String(Files.readAllBytes(new File(DATA + "/palan-content.example/sani17_20/"
					+ type + ".html").toPath()), UTF_8);
			String shown = a.txtRasiPalan.getText().toString();
			// The shown text must be non-empty and a substring of the raw page; the page itself is
			// the failure message.
			assertTrue(shown, shown.length() > 0 && page.contains(shown));
		}
	}

	private static TempleFactsCommentsMain comments(String factid) throws InterruptedException {
		Intent i = new Intent(Intent.ACTION_VIEW).putExtra("factid", factid);
		TempleFactsCommentsMain a = Robolectric.buildActivity(TempleFactsCommentsMain.class, i).setup().get();
		await(() -> !a.dialog.isShowing());
		return a;
	}

	@Test
	public void commentsListPostAndListAgain() throws Exception {
		// Fact 1 has two comments in the data; fact 9 starts with none, which shows as one
		// placeholder row.
		TempleFactsCommentsMain m = comments("1");
		assertEquals(2, m.listIdeas.getCount());
		assertEquals("அருமையான தகவல்", row(m.listIdeas, 0, R.id.txtComment));
		assertEquals("ராமன்", row(m.listIdeas, 0, R.id.txtAuthor));
		m = comments("9");
		assertEquals(1, m.listIdeas.getCount());
		assertEquals("No Comments Posted.", row(m.listIdeas, 0, R.id.txtComment));
		// The form checks the name before the comment; each empty field gives its own toast and
		// posts nothing.
		m.txtPostComment.performClick();
		TempleFactsCommentsForm f = Robolectric.buildActivity(TempleFactsCommentsForm.class,
				shadowOf(m).getNextStartedActivity()).setup().get();
		f.butNewComment.performClick();
		assertEquals("Please enter your name!", ShadowToast.getTextOfLatestToast());
		f.txtName.setText("குமார்");
		f.butNewComment.performClick();
		assertEquals("Please enter your comment!", ShadowToast.getTextOfLatestToast());
		f.txtComment.setText("நல்ல பதிவு");
		f.butNewComment.performClick();
		await(f::isFinishing);
		assertEquals("Your comment posted..will be published after moderation!", ShadowToast.getTextOfLatestToast());
		// Reopening fetches the list again, and the new comment now replaces the placeholder as
		// the only row.
		m = comments("9");
		assertEquals(1, m.listIdeas.getCount());
		assertEquals("நல்ல பதிவு", row(m.listIdeas, 0, R.id.txtComment));
		assertEquals("குமார்", row(m.listIdeas, 0, R.id.txtAuthor));
		// The @, #, $ and * in the name and comment check that these characters come back
		// unchanged after posting.
		post(m, "a@b#", "விலை $5 #1 @கோவில் 2*3");
		post(m, "சீதா", "நன்றி");
		m = comments("9");
		assertEquals(3, m.listIdeas.getCount());
		assertEquals("விலை $5 #1 @கோவில் 2*3", row(m.listIdeas, 1, R.id.txtComment));
		assertEquals("a@b#", row(m.listIdeas, 1, R.id.txtAuthor));
		assertEquals("நன்றி", row(m.listIdeas, 2, R.id.txtComment));
	}

	/**
	 * Waits for the form to finish so that the next reload sees this post.
	 */
	private static void post(TempleFactsCommentsMain m, String name, String comment) throws InterruptedException {
		m.txtPostComment.performClick();
		TempleFactsCommentsForm f = Robolectric.buildActivity(TempleFactsCommentsForm.class,
				shadowOf(m).getNextStartedActivity()).setup().get();
		f.txtName.setText(name);
		f.txtComment.setText(comment);
		f.butNewComment.performClick();
		await(f::isFinishing);
	}
}
