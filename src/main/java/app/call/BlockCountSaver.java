package app.call;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bms.spam.SpamDiaryDatabase2;

import java.util.Calendar;

/**
 * Stores in numberOfPrivateCallBlocked the count of type-2 private diary entries inside the rule
 * window. That window runs from alarmStartMinutes ago to alarmEndMinutes ahead. With 390 and 150
 * at 14:30, it spans 08:00 to 17:00.
 */
final class BlockCountSaver implements Runnable {
    private final Context context;

    BlockCountSaver(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        SpamDiaryDatabase2 privateDB = SpamDiaryDatabase2.getInstance();
        privateDB.openDatabase();
        long Currentime = Calendar.getInstance().getTimeInMillis();
        int privateCalls = SpamDiaryDatabase2.countType2Between(
                        Currentime - CallStateListener.alarmStartMinutes * 60 * 1000L,
                        Currentime + CallStateListener.alarmEndMinutes * 60 * 1000L);

         
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt("numberOfPrivateCallBlocked", privateCalls);
        editor.commit();
    }
}
