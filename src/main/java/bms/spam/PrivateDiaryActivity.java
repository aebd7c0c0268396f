/*
 * Shows the private-mode diary as a list paged from the end of SpamDiaryDatabase2, 20 entries at a
 * time, with a non-selectable footer that holds a progress bar. onCreate fills the first page
 * directly. Later pages come through loadMore, which runs a LoadDiaryTask2 guarded by
 * loadInProgress until clearLoadInProgress resets it. onCreate also posts an ongoing notification
 * that reopens the main activity and builds a one-item popup menu. showPopupMenu either toasts
 * that the diary is empty or asks for confirmation through showEmptyDialog. On Back, a positive
 * LoginOk becomes 3, and onPause resets every other value to 0.
 */
package bms.spam;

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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.AppInfoHolder;
import app.main.PopupMenuHelper;
import app.main.R;

import java.util.ArrayList;
import java.util.Iterator;

public class PrivateDiaryActivity extends Activity {

	/**
	 * Bien luu thong tin cac mau tin o trong Diary
	 */
	private ArrayList diaryEntries = new ArrayList();
	
	/**
	 * Bien de luu thong tin ve vi tri cua mau tin cuoi cung trong Diary */
	int loadOffset = -1;
	
	/**
	 * Bien xac dinh xem da load xong chua */
	boolean isLoading = false;
	
	/**
	 * Bien xac dinh xem da bat dau load hay chua */
	boolean loadInProgress = false;
	
	/**
	 * Bien luu thong tin ve listview. */
	ListView diaryListView;
	
	DiaryListAdapter diaryAdapter = null;
	
	/**
	 * Bien luu thong tin ve vong tron progress bar */
	ProgressBar loadMoreProgress;

	/**
	 * Bien luu thong tin ve mau tin. */
	SpamRecord itemHolder;
	int unusedCounter = 0;

	private final int deleteItemId = 1;

	// Danh dau la da ket thuc viec load
	static void clearLoadInProgress(PrivateDiaryActivity activity) {
		// This is the counterpart of the guard in loadMore: until it runs, every call to loadMore
		// is ignored.
		activity.loadInProgress = false;
	}

	/**
	 * Show dialog hoi khi nguoi dung chon xoa danh sach mau tin hay khong.
	 */
	final void showEmptyDialog() {

		// Khoi tao dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		// Thiet lap title cho dialog
		builder.setTitle("Sentinel Phone Guard");
		
		// Chuoi hien thi tren dialog
		builder.setMessage(LocalizedStrings.deleteDiaryLabels[BkavApplication.languageIndex]);
		// OK hands over to ClearDiaryClickListener; Cancel has no listener, so it only closes the
		// dialog.
		builder.setPositiveButton("OK", new ClearDiaryClickListener(this));
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}

	LoadDiaryTask2 loadTask;
	PopupMenuHelper menuHelper;
	
	/**
	 * Ham thuc hien task load them mau tin */
	public final void loadMore() {

		// Only one load starts per in-progress period, and repeated calls are dropped until
		// clearLoadInProgress is called.
		if (!loadInProgress) {

			loadInProgress = true;

			// Any earlier task is cancelled with interruption before the new one replaces the
			// reference.
			if (loadTask != null)
				loadTask.cancel(true);

			loadTask = new LoadDiaryTask2(this, diaryAdapter);
			loadTask.execute(null, null, null);

		}
	}

	/**
	 * Ham lay them cac mau tin cho list mau tin. */
	public final ArrayList fetchNextPage() {

		ArrayList page = null;

		// The database is opened again on every call, before the count and the load.
		SpamDiaryDatabase2.getInstance().openDatabase();

		isLoading = false;

		// -1 means nothing has been read yet, so the first call starts from the total count and
		// later calls walk backwards toward 0.
		if (loadOffset == -1)
			loadOffset = SpamDiaryDatabase2.countAll();

		// With 45 entries, successive calls pass (25, 20), then (5, 20), then (0, 5). After that
		// the offset stays 0 and later calls pass (0, 0).
		if (loadOffset > 20) {
			page = SpamDiaryDatabase2.loadEntries(loadOffset - 20, 20);
			loadOffset -= 20;
		} else {
			page = SpamDiaryDatabase2.loadEntries(0, loadOffset);
			loadOffset = 0;
		}

		return page;
	}

	/**
	 * Loi goi ham khi Activity duoc khoi tao.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.private_diary_layout);
		
		((Button)findViewById(R.id.back_sms_spam_th)).setOnClickListener(new ExitDiaryClickListener(this));

		((TextView)findViewById(R.id.notice_title_textview)).setText(LocalizedStrings.blockedListTitles[BkavApplication.languageIndex]);
		TextView emptyText = (TextView) findViewById(android.R.id.empty);
		diaryListView = (ListView) findViewById(R.id.privateDiaryListView);
		isLoading = false;
		LayoutInflater mInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		RelativeLayout view = (RelativeLayout) mInflater.inflate(
				R.layout.load_more_footer, diaryListView, false);
		loadMoreProgress = (ProgressBar) view
				.findViewById(R.id.load_more_progressBar);
		// Passing false keeps the footer from being selected. Adding it before setAdapter matters
		// on older Android versions, which reject footers added after an adapter is set.
		diaryListView.addFooterView(view, null, false);

		diaryAdapter = new DiaryListAdapter(this, diaryEntries);
		diaryListView.setAdapter(diaryAdapter);

		SpamDiaryDatabase2.getInstance().openDatabase();

		// The empty-view text is chosen once here from the count and is not updated when the
		// entries change later.
		if (SpamDiaryDatabase2.countAll() == 0)
			emptyText.setText(LocalizedStrings.emptyListMessages[BkavApplication.languageIndex]);
		else
			emptyText.setText("");

		diaryListView.setEmptyView(emptyText);
		diaryListView.setOnScrollListener(new DiaryScrollListener(this));
		diaryListView.setOnItemClickListener(new EntryItemClickListener(this));

		// diaryEntries is replaced by the first page, which may be null. Its records are then
		// added to the adapter one by one.
		diaryEntries = fetchNextPage();
		if (diaryEntries != null && diaryEntries.size() > 0) {

			for (Iterator iterator = diaryEntries.iterator(); iterator.hasNext();) {
				SpamRecord record = (SpamRecord) iterator.next();
				diaryAdapter.add(record);
			}
		}

		Notification notification = new Notification();
        
        RemoteViews notificationView ;
        
        // API levels above 13 use the newer notification layout.
        if(Build.VERSION.SDK_INT > 13) 
        	notificationView = new RemoteViews(getPackageName(),R.layout.notify);
        else
        	notificationView = new RemoteViews(getPackageName(),R.layout.notify_old_version);
        
        notificationView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
        notificationView.setTextViewText(R.id.textnotify, "Version 3.0.10.43");        
        
        notificationView.setTextViewText(R.id.texttitnotify, "Sentinel Phone Guard");

        notification.contentView = notificationView;
       
        // SINGLE_TOP reuses the main activity when it is already on top instead of stacking
        // another copy.
        Intent mainIntent = new Intent(this, BMSActivity.class);
        
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        
        notification.contentIntent = PendingIntent.getActivity(this,0,mainIntent,0);
        
        notification.icon = R.drawable.favicon;
        // FLAG_ONGOING_EVENT keeps the notification from being removed by the user's clear-all
        // action.
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        
        ((NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE)).notify(1411,notification);
	    
        AppUtils.notifyTitle = "Version 3.0.10.43";
        AppUtils.tabIndex = 0;
        AppUtils.subTabIndex = 0;
		AppUtils.refreshNotification(getApplicationContext(), BMSActivity.class);
		
		// The popup has a single entry with id 1, which is created already selected.
		AppInfoHolder deleteItem = new AppInfoHolder(1, LocalizedStrings.clearRecordLabels[BkavApplication.languageIndex], getResources().getDrawable(R.drawable.closebut));
        
        deleteItem.selected = true;
        
        // Khoi tao menu popup
        menuHelper = new PopupMenuHelper(this);
        menuHelper.addItem(deleteItem);
        menuHelper.resultListener = new DiaryTaskCompleteListener(this);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	
		// The Menu argument is left empty; the menu key shows the custom popup anchored at the
		// menu button instead, and returning true reports the menu as handled.
		menuHelper.show(findViewById(R.id.menu_button));
		return true;
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			int isLoginPassed = settings.getInt("LoginOk", 0);
			
			// Any positive LoginOk becomes 3 on Back, and onPause then leaves it alone; a value of
			// 0 or below is left unchanged.
			if(isLoginPassed > 0) {
				SharedPreferences.Editor editor = settings.edit();
				editor.putInt("LoginOk", 3);
				editor.commit();			
			}
		}
		
		return super.onKeyDown(keyCode, msg); 
	}
	
	protected void onPause() {
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
    	int isLoginPassed = settings.getInt("LoginOk", 0);
		
		// Any value except 3 is reset to 0 on pause, so leaving the screen by any route other than
		// Back clears LoginOk.
		if(isLoginPassed != 3) {
	
			SharedPreferences.Editor editor = settings.edit();
	    	editor.putInt("LoginOk", 0);
	    	editor.commit();   
		}
			
		super.onPause();
	}
	
	
	public void showPopupMenu(View view) {
		
		// The total is counted again on each call, so an empty diary gives a toast instead of the
		// confirmation dialog.
		SpamDiaryDatabase2.getInstance().openDatabase();
		
		if (SpamDiaryDatabase2.countAll() == 0)
			AppUtils.showToast(getApplicationContext(), LocalizedStrings.emptyListMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG);
		else 
			showEmptyDialog();
	}
}
