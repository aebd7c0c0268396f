/*
 * Starts ScanService under a wake lock when its broadcast arrives. It keeps that intent so
 * ScanService can release the lock through startPendingService when it finishes.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

public class ScheduleScanReceiver extends WakefulBroadcastReceiver {
	private static Intent pendingIntent = null;
	  @Override
	  public void onReceive(Context context, Intent intent)
	  {
	    startWakefulService(context, pendingIntent = new Intent(context, ScanService.class));
	  }
	  
	  public static void startPendingService() {
	    if (pendingIntent != null) {
	      completeWakefulIntent(pendingIntent);
	    }
	  }
}
