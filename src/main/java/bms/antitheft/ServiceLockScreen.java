package bms.antitheft;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

public class ServiceLockScreen extends Service {
	LockScreenReceiver screenReceiver;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void onCreate() {
		final IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		screenReceiver = new LockScreenReceiver();

		registerReceiver(screenReceiver, filter);

		Context context = this.getApplicationContext();
		LockScreenReceiver.showLockScreen(context);
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenReceiver);
		super.onDestroy();
	}
}
