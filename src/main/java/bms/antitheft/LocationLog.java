package bms.antitheft;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.setup.LoginActivity;

public class LocationLog extends Activity {
	TextView locationLogText, locationLogTextView;
	Button clearLogButton;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locationlog);
		locationLogTextView = (TextView) findViewById(R.id.locationlogtextview);
		((Button) findViewById(R.id.back_location_log_log)).setOnClickListener(new ExitClickListener(this));
		locationLogText = (TextView) findViewById(R.id.textView_locationlog);
		clearLogButton =(Button) findViewById(R.id.button_clearlocationlog);
		locationLogTextView.setText(LocalizedStrings.locationRecordTitles[BkavApplication.languageIndex]);
		clearLogButton.setText(LocalizedStrings.clearRecordLabels[BkavApplication.languageIndex]);
		clearLogButton.setOnClickListener(new ClearLogClickListener(this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("LoginOk", 3);
			edit.commit();
		}
			return super.onKeyDown(keyCode, event);
	}
	
	public void onPause() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		if(prefs.getInt("LoginOk", 0)!=3)
		{
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("LoginOk", 0);
			edit.commit();
		}
		
		
		super.onPause();
	}


	protected void onResume() {
		Notification notification = new Notification();

		RemoteViews contentView = null;

		if (Build.VERSION.SDK_INT > 13) {
			contentView = new RemoteViews(this.getPackageName(), R.layout.notify);
		} else {
			contentView = new RemoteViews(this.getPackageName(), R.layout.notify_old_version);
		}
		contentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		contentView.setTextViewText(R.id.textnotify, "Version 3.0.10.43");
		contentView.setTextViewText(R.id.texttitnotify,
				"Example Phone Guard");
		
		notification.contentView = contentView;
		Intent contentIntent = new Intent(this, BMSActivity.class);

		notification.contentIntent = PendingIntent.getActivity(this, 0,
				contentIntent, 0);

		notification.icon = R.drawable.favicon;
		notification.flags = notification.FLAG_NO_CLEAR;
		
		NotificationManager mNotificationManager;
		mNotificationManager=(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		mNotificationManager.notify(1411, notification);

		AppUtils.notifyTitle = "Version 3.0.10.43";
		AppUtils.refreshNotification(this, BMSActivity.class);
		
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		String text = prefs.getString("ReportLocationLog", "");
		locationLogText.setText(text);
		
		int loginOk = prefs.getInt("LoginOk", 0);
		if(loginOk == 0)
		{
			Intent i = new Intent(LocationLog.this,LoginActivity.class);
			AppUtils.loginRequestSource=1;
			startActivity(i);

		}
		super.onResume();
	}

}
