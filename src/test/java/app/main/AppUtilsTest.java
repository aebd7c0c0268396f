package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

	@Test
	public void numbersWrittenInDifferentWaysNormalizeAlike() {
		Context context = RuntimeEnvironment.getApplication();
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("countrycode", "+84").commit();

		assertEquals("912345678", AppUtils.normalizeNumber(context, "+84 912-345-678"));
		assertEquals("912345678", AppUtils.normalizeNumber(context, "0084912345678"));
		assertEquals("912345678", AppUtils.normalizeNumber(context, "(091) 234.5678"));
		assertEquals("8001234", AppUtils.normalizeNumber(context, "8001234"));
	}

	@Test
	public void versionsCompareByNumberNotByText() {
		assertTrue(AppUtils.compareVersions("3.0.10.43", "3.0.9.99") > 0);
		assertTrue(AppUtils.compareVersions("3.0.10", "3.0.10.1") < 0);
		assertEquals(0, AppUtils.compareVersions("3.1", "3.1.0.0"));
	}

	@Test
	public void licenceDaysLeftCountFromTheServerTimeToTheEndDate() {
		Context context = RuntimeEnvironment.getApplication();
		long serverTime = 1700000000000L;
		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("timer server", serverTime)
				.putLong("date_end", serverTime + 10 * 86400000L + 3600000L).commit();
		AppUtils.updateLicenseStatus(context);
		assertEquals(11L, AppUtils.remainingDays);

		PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("date_end", serverTime - 1).commit();
		AppUtils.updateLicenseStatus(context);
		assertEquals(0L, AppUtils.remainingDays);
	}

	@Test
	public void splitTakesTheDelimiterLiterally() {
		assertEquals(Arrays.asList("a", "", "b.c"), AppUtils.split("a||||b.c", "||"));
	}
}
