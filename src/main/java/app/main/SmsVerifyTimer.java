/*
 * Counts down 20 seconds in 500 ms ticks, polling AppUtils.smsVerified after a
 * SmsVerifyClickListener click. The first tick that sees it set renews the license for 30 days and
 * sends "001" to the activity's expiredListener; if time runs out unverified, onFinish sends
 * "000".
 */
package app.main;

import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;

import java.util.Calendar;

/**
 * 20 seconds, 500 milliseconds
 *
 */
final class SmsVerifyTimer extends CountDownTimer {
	final SmsVerifyClickListener parent;

	SmsVerifyTimer(SmsVerifyClickListener _parent) {
		super(20000, 500);
		parent = _parent;
	}

	public final void onFinish() {
		AppUtils.waitingForSms = false;
		if (!AppUtils.smsVerified) {
			Message message = new Message();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("data", "000");
			message.setData(bundle);
			parent.activity.expiredListener.sendMessage(message);
		}
	}

	public final void onTick(long l) {
		// clicked makes the renewal run once, since ticks keep arriving until the timer ends.
		if (AppUtils.smsVerified && !parent.clicked) {
			parent.clicked = true;
			parent.progressDialog.dismiss();
			AppUtils.waitingForSms = false;
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("data", "001");
			Editor edit = parent.activity.prefsEditor;
			edit.putBoolean("Renewed ThaiLand", true);
			edit.putBoolean("experied", false);
			edit.putBoolean("UseLockRemote", true);
			edit.putBoolean("UseWipeRemote", true);
			edit.commit();
			long date_end = parent.activity.prefs.getLong("date_end", 0);
			long currentTime = Calendar.getInstance().getTimeInMillis();
			// A past or missing date_end (default 0) restarts from now with 30 remaining days; a
			// future one is extended, so 10 days ahead becomes 40.
			if (date_end < currentTime) {
				date_end = currentTime;
				AppUtils.remainingDays = 30;
			} else {
				AppUtils.remainingDays += 30;
			}
			// 2592000000 ms is 30 × 86,400,000 ms, exactly 30 days.
			edit.putLong("date_end", date_end + (long) 2592000000L);
			edit.commit();
			msg.setData(bundle);
			parent.activity.expiredListener.sendMessage(msg);
		}
	}
}
