/*
 * Counts type-1 entries in SpamDiaryDatabase2 within a time window around now and stores the count
 * under numberOfPrivateSMSBlocked in the listener's preferences.
 */
package app.main;

import android.content.SharedPreferences;

import bms.spam.SpamDiaryDatabase2;

import java.util.Calendar;

final class PrivateSmsCountTask implements Runnable {
    final NotificationListenner listener;

    PrivateSmsCountTask(NotificationListenner listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        SpamDiaryDatabase2.getInstance().openDatabase();
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTimeInMillis();
        SharedPreferences.Editor editor = listener.prefs.edit();
        // The window runs from now minus elapsedMinutes to now plus delayMinutes; for example 30
        // and 10 give [now−1,800,000 ms, now+600,000 ms]. The long casts keep large minute counts
        // from overflowing int.
        editor.putInt("numberOfPrivateSMSBlocked", SpamDiaryDatabase2.countType1Between(
            (currentTime - ((long) listener.elapsedMinutes * 60 * 1000)),
            (currentTime + ((long) listener.delayMinutes * 60 * 1000))
        ));
        editor.commit();
    }
}
