package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import bms.welcome.Welcome;
import stubserver.AppMainHandlers;
import stubserver.StandInServer;
import stubserver.TestServers;

/** The main screen's jobs that fetch from or post to the maker's server, each started as the program starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServerJobsTest {
	final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	/** Idles the main looper until the condition holds (twenty seconds at most). */
	static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static BMSActivity launcher() {
		BMSActivity main = Robolectric.buildActivity(BMSActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
		return main;
	}

	@Test
	public void theWelcomeScreensAgreementLinkOpensTheAgreementText() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			BMSActivity main = Robolectric.buildActivity(BMSActivity.class,
					new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
			Welcome welcome = Robolectric.buildActivity(Welcome.class, shadowOf(main).getNextStartedActivity()).setup().get();
			welcome.findViewById(R.id.thoathuan_text).performClick();
			Intent browser = shadowOf(welcome).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			HttpURLConnection page = (HttpURLConnection) new URL(browser.getDataString()).openConnection();
			assertEquals(200, page.getResponseCode());
			assertTrue(new String(page.getInputStream().readAllBytes(), StandardCharsets.UTF_8)
					.startsWith("END-USER LICENCE AGREEMENT"));
		} finally {
			server.stop();
		}
	}

	@Test
	public void updateNowSaysNothingWhenUpToDateAndDownloadsAndInstallsANewerRelease() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			prefs.edit().putBoolean("welcome", true).putString("HavePhoneNumber", "0912345678").commit();
			BMSActivity main = launcher();
			main.findViewById(R.id.update_now_button).performClick();
			await(() -> !main.progressDialog.isShowing());
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idle();
			assertSame("no message after the check", main.progressDialog, ShadowDialog.getLatestDialog());

			System.setProperty(AppMainHandlers.VERSION_PROPERTY, "3.0.11.2");
			main.findViewById(R.id.update_now_button).performClick();
			await(() -> ShadowDialog.getLatestDialog() != main.progressDialog);
			AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
			assertTrue(shadowOf(notice).getMessage().toString().contains("3.0.11.2"));
			notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			await(() -> ShadowDialog.getLatestDialog() != notice);
			((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();

			Intent install = shadowOf(main).getNextStartedActivity();
			assertEquals("application/vnd.android.package-archive", install.getType());
			assertTrue(new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()),
					StandardCharsets.UTF_8).contains("version 3.0.11.2"));
		} finally {
			System.clearProperty(AppMainHandlers.VERSION_PROPERTY);
			server.stop();
		}
	}

	@Test
	public void customerDetailsFromTheLicenceTabReachTheServerAndComeBack() throws Exception {
		// a new process keeps no application context from an earlier test
		BkavApplication.appContext = RuntimeEnvironment.getApplication();
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			// a registered customer in Vietnam whose paid licence runs for another month: the test gives it
			// (no key is made; the store sells only at location 0, where this tab shows no update button)
			prefs.edit().putInt("FirstRun", 1).putBoolean("welcome", true).putString("HavePhoneNumber", "0912345678")
					.putString("MD5Pass", "0123456789abcdef").putInt("Account's Location", 1).putBoolean("active", true)
					.putLong("date_end", System.currentTimeMillis() + 30 * 86400000L).commit();
			BMSActivity main = launcher();
			main.findViewById(R.id.lience_layout_main).performClick();
			View update = main.findViewById(R.id.update_info_button);
			assertEquals(View.VISIBLE, update.getVisibility());
			update.performClick();
			CustomerProInfoActivity form = Robolectric.buildActivity(CustomerProInfoActivity.class,
					shadowOf(main).getNextStartedActivity()).setup().get();
			form.findViewById(R.id.button_update).performClick();
			String refused = LocalizedStrings.failedMessages[BkavApplication.languageIndex];
			await(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

			form.nameEdit.setText("Tran Thi Mai");
			form.addressEdit.setText("12 Hang Bai, Ha Noi");
			form.emailEdit.setText("mai@mail.example");
			form.findViewById(R.id.button_update).performClick();
			await(form::isFinishing);
			assertEquals(LocalizedStrings.updateSuccessStrings[BkavApplication.languageIndex], ShadowToast.getTextOfLatestToast());
			// the server took them, and the licence tab shows them
			String shown = ((TextView) main.findViewById(R.id.info_content)).getText().toString();
			assertTrue(shown, shown.startsWith("Tran Thi Mai\n") && shown.contains("12 Hang Bai, Ha Noi"));
			// and the details fetched back from the server keep their case
			await(() -> "Tran Thi Mai".equals(prefs.getString("customerProInfoName", "")));
		} finally {
			server.stop();
		}
	}
}
