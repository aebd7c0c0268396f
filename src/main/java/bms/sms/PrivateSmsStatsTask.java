package bms.sms;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bms.spam.SpamDiaryDatabase2;

import java.util.Calendar;

/**
 * Stores in numberOfPrivateSMSBlocked the count of private diary SMS entries inside the rule
 * window, which runs from alarmDurationMinutes ago to alarmDelayMinutes ahead.
 */
final class PrivateSmsStatsTask implements Runnable {
	private final Context context;

	PrivateSmsStatsTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		SpamDiaryDatabase2.getInstance().openDatabase();
		long currentTime = Calendar.getInstance().getTimeInMillis();
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		editor.putInt("numberOfPrivateSMSBlocked", SpamDiaryDatabase2.countType1Between(
				currentTime - SmsReceiver.alarmDurationMinutes * 60 * 1000L,
				currentTime + SmsReceiver.alarmDelayMinutes * 60 * 1000L));
		editor.commit();
	}
}
