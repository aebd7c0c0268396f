/*
 * Starts PrivateDiaryActivity from NotifyPrivateBlockedActivity and then finishes the latter. The
 * start goes through the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK
 * is required for Android to accept it.
 */
package bms.spam;

import android.content.Intent;
import android.view.View;

final class OpenDiaryClickListener implements View.OnClickListener {
    final NotifyPrivateBlockedActivity activity;

    OpenDiaryClickListener(NotifyPrivateBlockedActivity notifyprivateblockedactivity) {
        activity = notifyprivateblockedactivity;
    }

    @Override
    public final void onClick(View view) {
        Intent i = new Intent(activity.getApplicationContext(),
                PrivateDiaryActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
        activity.getApplicationContext().startActivity(i);
        activity.finish();
    }
}
