package bms.antitheft;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.WindowManager;

import app.main.R;

import bms.antitheft.securitycamera.CameraUiService;

import java.util.Calendar;

public class ProtectionScreen extends Activity {

	public SharedPreferences prefs = null;
	SharedPreferences.Editor prefsEditor = null;
	private KeyguardManager keyguardManager;

	@Override 
	public void onBackPressed() { 
		super.onBackPressed(); 
	} 

	int iceCount = 0;

	long previousTime = 0;

	public boolean shouldTakePhoto = false;

	public boolean screenLockEnabled = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		this.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		
		setContentView(R.layout.protection_screen);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		// Lich su incorrect unlock:
		// Toi da 5 lan, thoi gian ke tu lan dau tien toi lan thu 5 < 5
		// phut.
		// Neu thoi gian tu lan unlock thu 1 toi lan unlock hien tai > 5 phut
		// thi van tiep tuc chu k bat
		keyguardManager = ((KeyguardManager)getSystemService(KEYGUARD_SERVICE));
		if(!keyguardManager.inKeyguardRestrictedInputMode()){
			finish();
		}else{
			prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			screenLockEnabled = prefs.getBoolean("ScreenLock", false);
			prefsEditor = prefs.edit();
			iceCount = prefs.getInt("countICE", -1); 
			iceCount++;
			prefsEditor.putInt("countICE", iceCount);
			prefsEditor.commit();
			Calendar cal = Calendar.getInstance();
			shouldTakePhoto = false;
			previousTime = cal.getTimeInMillis();
			if (iceCount == 0) {
				prefsEditor.putLong("PreviousTime", previousTime);
				prefsEditor.commit();
			} else if (iceCount >= 5) {
				long timeMin5Min = 5 * 60 * 1000;
				if (previousTime - prefs.getLong("PreviousTime", 0) <= timeMin5Min
						// va da lan lan truoc toi >5 phut thi moi ban
						&& previousTime
								- prefs.getLong("intervalTakePhoto",
										previousTime - timeMin5Min) >= timeMin5Min) {
				shouldTakePhoto = true;
				}
				prefsEditor.putInt("countICE", -1);
				prefsEditor.commit();
				// lan chup hinh gan day nhat > 5 phut hay chua
				if (screenLockEnabled && shouldTakePhoto) {
					// xac nhan cho phep chup hinh
					prefsEditor.putLong("intervalTakePhoto", previousTime);
					prefsEditor.commit();
					DeviceWiper.setWipeState(1);
					startService(new Intent(this, CameraUiService.class));
				}
			}
		}
	}

	protected void onStart() {
		super.onStart();
	}
}
