/*
 * Posts a notification asking the user to register each time this receiver gets a broadcast.
 * Tapping the notification opens BMSActivity, and the single-top flag reuses an instance already
 * on top. Afterwards the pending message is cleared and AppUtils.refreshNotification is called for
 * the same activity.
 */
package app.setup;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class SetupAccountNotifyReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    Context actualContext = context.getApplicationContext();
    String textNotify = LocalizedStrings.registerPrompts[BkavApplication.languageIndex];
    Intent notificationIntent = new Intent(actualContext, BMSActivity.class);
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    PendingIntent contentIntent = PendingIntent.getActivity(actualContext, 0,
        notificationIntent, 0);
    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(actualContext)
        .setContentTitle("").setContentText(textNotify).setSmallIcon(R.drawable.favicon);
    mBuilder.setContentIntent(contentIntent);

    Notification notification = mBuilder.build();
    // A custom layout replaces the builder's content view: SDK levels above 13 use notify, and
    // older ones use notify_old_version. Both get the same icon, title and text.
    RemoteViews notification_view = new RemoteViews(
        actualContext.getPackageName(), (Build.VERSION.SDK_INT > 13)
            ? R.layout.notify
            : R.layout.notify_old_version);
    notification_view.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
    notification_view.setTextViewText(R.id.texttitnotify, "Phone Shield");
    notification_view.setTextViewText(R.id.textnotify, textNotify);
    notification.contentView = notification_view;
    // Auto-cancel removes the notification when it is tapped. The fixed id 1412 makes each new
    // broadcast replace the previous notification instead of adding another.
    notification.flags |= Notification.FLAG_AUTO_CANCEL;
    notification.contentIntent = contentIntent;

    NotificationManager notiManager = (NotificationManager) actualContext
        .getSystemService(Context.NOTIFICATION_SERVICE);
    notiManager.notify(1412, notification);
    AppUtils.pendingMessage = "";
    AppUtils.refreshNotification(actualContext,
        BMSActivity.class);
  }

}
