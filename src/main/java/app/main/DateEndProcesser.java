/*
 * Runs a bookkeeping pass over license state kept in the default shared preferences. It stores the
 * last 12 characters of the SIM serial if none is saved yet, and advances "timer server" by one
 * day. It then recomputes the experied flag and AppUtils.remainingDays from date_end and applies a
 * 30-day SMS renewal. Last, it calls AppUtils.performMonthlyBackup when its run counter passes 30.
 * Each write is committed at once, so later steps read values that earlier steps wrote.
 */
package app.main;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import java.util.Calendar;

public class DateEndProcesser extends IntentService {
	SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	
	public DateEndProcesser() {
		super("DateEndProcesser");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		prefsEditor = prefs.edit();
		if (prefs.getString("SeriSimNumber", "").length() == 0) {
				TelephonyManager tm = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
				String simSerial = null;
				if (tm != null) simSerial = tm.getSimSerialNumber();
				// Serials shorter than 12 are not stored, so the check repeats on the next run.
				// Example: a 20-character serial keeps characters 8 to 19.
				if (simSerial != null && simSerial.length() >= 12) {
					simSerial = simSerial.substring(simSerial.length() - 12);
					prefsEditor.putString("SeriSimNumber", simSerial);
					prefsEditor.commit();
				}
		}
		
		// When unset, the value defaults to now, so the first run stores now plus 86,400,000 ms.
		long timerServer = prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
		prefsEditor.putLong("timer server", timerServer + 24*60*60*1000);
		prefsEditor.commit();
		long dateNowOnServer = Calendar.getInstance().getTimeInMillis();
		boolean isThaiLand = false;
		if (prefs.getInt("Account's Location", 0) == 3) {
			isThaiLand = true;
		}
		
		// While date_end is still the -1 sentinel, the expiry state is left untouched.
		if (prefs.getLong("date_end", -1) != -1) {
			if (dateNowOnServer <= prefs.getLong("date_end", 0) && prefs.getBoolean("User_dang_ky_voi_so_khac", false) == false) {
				prefsEditor.putBoolean("experied", false);
				prefsEditor.commit();
				// Whole days are truncated, then one is added unless the result is 0. Example: 2.5
				// days left gives 2, then 3, while 0.5 days gives 0 and stays 0.
				AppUtils.remainingDays = (prefs.getLong("date_end", 0) - dateNowOnServer)/(long) (86400000);
				long x = AppUtils.remainingDays;
				if (x != 0) AppUtils.remainingDays = x + 1;
			}
			else if (isThaiLand && prefs.getBoolean("Renewed ThaiLand", false)) {
					prefsEditor.putLong("date_end", prefs.getLong("date_end", 0) + 86400000L*30);
					AppUtils.remainingDays = 30;
					prefsEditor.putBoolean("experied", false);
					prefsEditor.commit();
			}
			else {
					prefsEditor.putBoolean("experied", true);
					prefsEditor.commit();
					AppUtils.remainingDays = 0;
			}
			
			// Extends the license by 30 days at most once every 30 days.
			if (prefs.getBoolean("VIETTEL_SMS_FLAG", false)) {
					// 60*60*1000*24*30 is 2,592,000,000, above Integer.MAX_VALUE. The (long) cast
					// on the first factor keeps the product in long arithmetic. The stored date
					// defaults to 0, so the first renewal happens as soon as the flag is set.
					if (dateNowOnServer - prefs.getLong("VIETTEL_SMS_DATE_RENEW", 0) > ((long) 60*60*1000*24*30)) {
						prefsEditor.putLong("VIETTEL_SMS_DATE_RENEW", dateNowOnServer);
						prefsEditor.putLong("date_end", prefs.getLong("date_end", 0) + 86400000L*30);
						// Adds 30 to whatever value the branch above left, including 0 after
						// expiry.
						AppUtils.remainingDays += 30;
						prefsEditor.putBoolean("experied", false);
						prefsEditor.commit();
					}
			}
		}
		
		int monthlyCounter = prefs.getInt("MONTHLY_BACKUP_COUNTER", 0);
		
		// The counter reads 31 on every 32nd run: runs 1 to 31 store 1 to 31, and run 32 backs up
		// and resets to 0.
		if (monthlyCounter > 30) {
			AppUtils.performMonthlyBackup(getApplicationContext());
			prefsEditor.putInt("MONTHLY_BACKUP_COUNTER", 0);
			prefsEditor.commit();
		}
		else {
			prefsEditor.putInt("MONTHLY_BACKUP_COUNTER", monthlyCounter + 1);
			prefsEditor.commit();
		}
	}

}
