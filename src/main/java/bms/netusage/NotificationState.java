package bms.netusage;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

public final class NotificationState {

    Context context;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    NotificationManager notificationManager;
    AppUsageRecord usage;

    public NotificationState(Context context) {
        this.context = context;
    }
}
