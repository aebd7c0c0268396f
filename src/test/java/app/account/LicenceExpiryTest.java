package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.BuyRequestActivity;
import app.main.DateEndProcesser;
import app.main.LocalizedStrings;
import app.main.R;
import billing.BillingHelper;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class LicenceExpiryTest {

	/** A registered user, past the first run, whose paid licence ended yesterday (global region). */
	private static SharedPreferences registeredUserWithEndedLicence() {
		SharedPreferences prefs = AccountTestSupport.prefs();
		prefs.edit().putInt("FirstRun", 1).putBoolean("welcome", true).putString("HavePhoneNumber", "0912345678")
				.putString("MD5Pass", "0123456789abcdef").putInt("Account's Location", 0).putBoolean("active", true)
				.putBoolean("experied", false).putLong("date_end", System.currentTimeMillis() - 86400000L).commit();
		return prefs;
	}

	private static BMSActivity launcher() {
		return Robolectric.buildActivity(BMSActivity.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
	}

	@Test
	public void theDailyCheckMarksAnEndedLicenceExpiredAndTheLauncherOffersToBuy() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			SharedPreferences prefs = registeredUserWithEndedLicence();
			runDailyCheck(prefs);
			assertTrue(prefs.getBoolean("experied", false));

			BMSActivity main = launcher();
			while (shadowOf(main).getNextStartedActivity() != null) {
				// the screens the launcher opened at its start
			}
			assertEquals(View.VISIBLE, main.findViewById(R.id.datmua).getVisibility());
			main.findViewById(R.id.checkbox_scan_advanced).performClick();
			Intent buy = shadowOf(main).getNextStartedActivity();
			assertEquals(BuyRequestActivity.class.getName(), buy.getComponent().getClassName());
			BuyRequestActivity offer = Robolectric.buildActivity(BuyRequestActivity.class, buy).setup().get();
			assertEquals(LocalizedStrings.buyOnlineLabels[BkavApplication.languageIndex],
					((Button) offer.findViewById(R.id.order_button)).getText().toString());
		} finally {
			server.stop();
		}
	}

	@Test
	public void buyingThroughTheStoreStaysUnpaidUnlessTheStoreSells() throws Exception {
		StandInServer server = TestServers.startAll(Files.createTempDirectory("store").toFile());
		try {
			SharedPreferences prefs = registeredUserWithEndedLicence();
			prefs.edit().putBoolean("experied", true).commit();
			BMSActivity main = launcher();
			Thread.sleep(200); // the store's inventory query at start-up runs on its own thread
			AccountTestSupport.waitFor(() -> true);

			main.findViewById(R.id.datmua).performClick();
			AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(shadowOf(alert).getMessage().toString().startsWith("Error purchasing"));
			assertEquals(View.VISIBLE, main.findViewById(R.id.Main_layout).getVisibility());
			assertTrue(prefs.getBoolean("experied", false));
			assertFalse(prefs.getLong("date_end", 0) > System.currentTimeMillis());

			BillingHelper.allowPurchases(true);
			try {
				main.findViewById(R.id.datmua).performClick();
				assertEquals(1991, shadowOf(main).getLastIntentSenderRequest().requestCode);
				shadowOf(main).callOnActivityResult(1991, Activity.RESULT_OK, new Intent());
				assertFalse(prefs.getBoolean("experied", true));
				assertEquals(LocalizedStrings.licenseRenewSuccessMessages[BkavApplication.languageIndex],
						shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
			} finally {
				BillingHelper.allowPurchases(false);
			}
		} finally {
			server.stop();
		}
	}

	/** Runs the daily licence check once, as its alarm does, and waits until it has ended. */
	private static void runDailyCheck(SharedPreferences prefs) throws Exception {
		int counter = prefs.getInt("MONTHLY_BACKUP_COUNTER", 0);
		Robolectric.buildIntentService(DateEndProcesser.class, new Intent()).create().startCommand(0, 1);
		AccountTestSupport.waitFor(() -> prefs.getInt("MONTHLY_BACKUP_COUNTER", 0) != counter);
	}

	@Test
	public void theDailyCheckKeepsARunningLicenceAndCountsItsDays() throws Exception {
		SharedPreferences prefs = AccountTestSupport.prefs();
		long dateEnd = System.currentTimeMillis() + 3 * 86400000L - 60000L;
		prefs.edit().putLong("date_end", dateEnd).putBoolean("experied", true).commit();
		runDailyCheck(prefs);
		assertFalse(prefs.getBoolean("experied", true));
		assertEquals(3, AppUtils.remainingDays);

		// a number registered on another phone gets no licence, end date or not
		prefs.edit().putBoolean("User_dang_ky_voi_so_khac", true).commit();
		runDailyCheck(prefs);
		assertTrue(prefs.getBoolean("experied", false));
		assertEquals(dateEnd, prefs.getLong("date_end", 0));
		assertEquals(0, AppUtils.remainingDays);
	}
}
