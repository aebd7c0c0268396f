/*
 * Lists the scan diary kept in VirusDiaryDb one page at a time, starting from the newest entries.
 * Each resume starts a LoadTask, and loadNextPage moves remainingCount down by one page per call.
 * On creation it also posts an ongoing notification that opens BMSActivity and builds a one-item
 * popup menu that clears the diary after a confirmation dialog. The back key and onPause together
 * maintain the LoginOk preference.
 */
package app.scan;

import android.app.Activity;
import android.app.AlertDialog;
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
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.Toast;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.R;
import app.main.PopupMenuHelper;
import app.main.LocalizedStrings;
import app.main.AppInfoHolder;

import java.util.ArrayList;

public class ScanDiary extends Activity {
	private final int viewMode = 1;
	/**
	 * Entries per page; loadNextPage reads at most this many per call.
	 */
	static int pageSize = 20;
	ArrayList items = null;
	VirusDiaryDb database = null;
	ListView listView;
	Button backButton;
	/**
	 * Entries not yet loaded, counted down from the total; -1 means the total has not been read
	 * yet.
	 */
	int remainingCount = -1;
	ScanDiaryAdapter adapter;
	/**
	 * Cleared by loadNextPage and set by markNeedsRefresh.
	 */
	boolean needsRefresh = false;
	int scrollState = ListView.OnScrollListener.SCROLL_STATE_IDLE;
	PopupMenuHelper popupMenu;
	SharedPreferences prefs;

	final void loadEntries() {
		new LoadTask(this, (byte) 0).execute();
	}

	// loads the next older page of entries, counting down from the newest
	static ArrayList loadNextPage(ScanDiary diary) {
		if (diary.database == null) {
			diary.database = VirusDiaryDb.getInstance(diary.getApplicationContext());
		}
		diary.needsRefresh = false;
		// Example with 45 entries and pageSize 20: the first call runs queryDiary(25, 20) and
		// leaves 25, the second runs queryDiary(5, 20) and leaves 5, and the third runs
		// queryDiary(0, 5) and leaves 0. Later calls query (0, 0).
		if (diary.remainingCount == -1) {
			diary.remainingCount = VirusDiaryDb.countDiary();
		}
		ArrayList list;
		if (diary.remainingCount > pageSize) {
			new ArrayList();
			list = VirusDiaryDb.queryDiary(diary.remainingCount - pageSize, pageSize);
			diary.remainingCount -= pageSize;
		} else {
			new ArrayList();
			list = VirusDiaryDb.queryDiary(0, diary.remainingCount);
			diary.remainingCount = 0;
		}
		return list;
	}

	final void showClearConfirmDialog() {
		AlertDialog.Builder confBuilder = new AlertDialog.Builder(ScanDiary.this);
		confBuilder.setTitle("Acme Phone Guard");
		confBuilder.setMessage(
				LocalizedStrings.deleteDiaryLabels[BkavApplication.languageIndex]);
		// Confirming runs ClearDiaryClickListener; Cancel only closes the dialog.
		confBuilder.setPositiveButton("OK", new ClearDiaryClickListener(ScanDiary.this));
		confBuilder.setNegativeButton("Cancel", null);
		confBuilder.show();
	}

	static void markNeedsRefresh(ScanDiary diary) {
		diary.needsRefresh = true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_diary);

		database = VirusDiaryDb.getInstance(getApplicationContext());
		items = new ArrayList();
		adapter = new ScanDiaryAdapter(this, this, items);

		Notification notifydetect = new Notification();
		RemoteViews contentView = null;
		// API levels above 13 use the notify layout, older ones notify_old_version.
		if (Build.VERSION.SDK_INT > 13) {
			contentView = new RemoteViews(getPackageName(), R.layout.notify);
		} else
			contentView = new RemoteViews(getPackageName(), R.layout.notify_old_version);
		contentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		contentView.setTextViewText(R.id.textnotify, "Version 3.0.10.43");
		contentView.setTextViewText(R.id.texttitnotify, "Acme Phone Guard");
		notifydetect.contentView = contentView;
		Intent notificationIntent = new Intent(this, BMSActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		notifydetect.contentIntent = contentIntent;
		notifydetect.icon = R.drawable.favicon;
		// Posted under id 1411 as an ongoing event, so another notify with that id replaces it and
		// the user cannot swipe it away.
		notifydetect.flags = Notification.FLAG_ONGOING_EVENT;
		NotificationManager myNotify;
		myNotify = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		myNotify.notify(1411, notifydetect);

		((Button) findViewById(R.id.scandiary_tit_textview))
				.setText(LocalizedStrings.virusScanReportTitles[BkavApplication.languageIndex]);
		backButton = (Button) findViewById(R.id.back_scan_diary);
		backButton.setOnClickListener(new ExitClickListener(ScanDiary.this));

		listView = (ListView) findViewById(R.id.lstThreads);
		listView.setAdapter(adapter);
		listView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
		listView.setOnScrollListener(new ScrollListener(this, (byte) 0));

		// The only popup entry, the clear-record item, is marked selected; DismissCallback
		// receives the popup's result.
		AppInfoHolder holder1 = new AppInfoHolder(1,
				LocalizedStrings.clearRecordLabels[BkavApplication.languageIndex],
				getResources().getDrawable(R.drawable.closebut));
		holder1.selected = true;
		popupMenu = new PopupMenuHelper(this);
		popupMenu.addItem(holder1);
		popupMenu.resultListener = new DismissCallback(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The menu key opens the custom popup anchored on menu_button, and the system menu passed
		// in stays empty.
		View v = findViewById(R.id.menu_button);
		popupMenu.show(v);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// The back key is handled here before the activity pauses: a positive LoginOk becomes 3,
		// which onPause then keeps.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			int flag = prefs.getInt("LoginOk", 0);
			if (flag > 0) {
				SharedPreferences.Editor editprefs = prefs.edit();
				editprefs.putInt("LoginOk", 3);
				editprefs.commit();
			}
		}
		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public void onPause() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		int flag = prefs.getInt("LoginOk", 0);
		// Any pause with LoginOk other than 3 resets it to 0, so leaving without the back key
		// clears it.
		if (flag != 3) {
			SharedPreferences.Editor editprefs = prefs.edit();
			editprefs.putInt("LoginOk", 0);
			editprefs.commit();
		}
		super.onPause();
	}

	// khi từ ngoài resume vào
	@Override
	public void onResume() {
		super.onResume();
		loadEntries();
	}

	public void showPopupMenu(View view) {
		// An empty diary shows a toast instead of asking to clear nothing.
		if (VirusDiaryDb.countDiary() == 0)
			AppUtils.showToast(getApplicationContext(),
					LocalizedStrings.emptyListMessages[BkavApplication.languageIndex],
					Toast.LENGTH_LONG);
		else
			showClearConfirmDialog();
		return;
	}

}
