package bms.spam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fires at the end of a private-mode time rule (alarm set by SmsReceiver, CallStateListener and
 * NotificationListenner) and shows the summary of what the rule blocked.
 */
public class NotifyPrivateAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent notice = new Intent(context, NotifyPrivateBlockedActivity.class);
		notice.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		notice.putExtra("Rule's name", intent.getStringExtra("Rule's name"));
		context.startActivity(notice);
	}
}
