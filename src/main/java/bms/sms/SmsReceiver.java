/*
 * Intercepts incoming SMS and non-MMS WAP push broadcasts and decides whether each one is let
 * through, blocked and stored, or copied into the inbox. onReceive joins SMS parts from the same
 * sender and checks them as registration-code replies while a code is awaited. Otherwise it drops
 * repeats arriving within a second and asks SmsUtils.classifySms for a category, which selects the
 * handling. To block a message it stores it Base64-encoded in a spam diary database, writes a
 * scan-log entry, aborts the ordered broadcast and ends the default messaging app's background
 * process. Static fields carry the last sender, body, rule, notification id and context between
 * calls and to other classes, and several helpers post custom-layout notifications.
 */
package bms.sms;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsMessage;
import android.util.Base64;
import android.widget.RemoteViews;

import app.backup.SmsBackup;
import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import app.main.SmsRecord;
import app.scan.ScanState;
import bms.spam.CallRule;
import bms.spam.NotifyPrivateAlarmReceiver;
import bms.spam.PrivateDiaryActivity;
import bms.spam.SpamDiaryActivity;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamDiaryDatabase2;
import bms.spam.SpamRecord;
import bms.spam.SpamRecordBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class SmsReceiver extends BroadcastReceiver {
	/**
	 * Set to the context of the most recent onReceive call; being static, other classes and later
	 * calls see only the latest one.
	 */
	public static Context appContext = null;
	/**
	 * Sender and joined body of the PDU group being handled in onReceive; both are overwritten for
	 * each sender group.
	 */
	public static String senderAddress;
	public static String messageBody;
	public static String notificationText;
	/**
	 * Reset to false for every classified SMS group and set to true for category 9;
	 * showOngoingNotification reads it to choose which diary screen its notification opens.
	 */
	public static boolean privateDiary;
	/**
	 * Category 9 messages are processed only while this is non-null, and scheduleRuleAlarm is then
	 * called with it.
	 */
	public static CallRule currentRule = null;

    /**
     * Incremented each time a message is logged under the "experied" branch of processSms or of
     * the WAP push path.
     */
    public static int blockedCount = 0;
	/** The password last typed at sign-in, account or password change screens. */
	public static String password;
	
	/**
	 * After this, no incoming SMS can match a registration code until codes are added to
	 * AppUtils.pendingCodes again.
	 */
	public static void clearSpamSender(){
		AppUtils.pendingCodes = "";
	}

	/**
	 * Scan log used by the WAP push path; it is opened and closed within a single onReceive call.
	 */
	ScanLogDatabase logDatabase;
	/**
	 * Copies of the "expiredPass" and "expiredBlock" preferences, reloaded in onReceive before
	 * each classified SMS group is dispatched.
	 */
	int expiredPassCount = 0;
	int expiredBlockCount = 0;
	/**
	 * Recomputed in the SMS branch of onReceive. When it is false under the "experied" preference,
	 * processSms only logs and notifies, without aborting the broadcast.
	 */
	boolean expiredBlocking = false;
	
    /**
     * Base64-encodes the body behind a fixed prefix, then takes one of three paths. With
     * "experied" set, expiredBlocking false and type not 9, it logs, stores a flag-13 record and
     * notifies, leaving the broadcast running. Type 9 goes to SpamDiaryDatabase2 under the contact
     * name and is copied into the inbox. Other types go to SpamDiaryDatabase with a preview
     * notification. The last two paths abort the broadcast and end the messaging process.
     * Exceptions are swallowed.
     */
    @TargetApi(8)
	private final void processSms(int type, Context context,String body,String number) {
		SpamRecord spamRecord = null;
		try {
	        // On API 19 and later the SmsProviderHelper app-op calls run before any provider
	        // write; an exception from them is ignored so that processing still continues.
	        if (Build.VERSION.SDK_INT >= 19) {
	            SmsProviderHelper.checkAppOp(context.getApplicationContext(), SmsProviderHelper.getAppUid(
	                    context.getApplicationContext(), context.getPackageName()), context.getPackageName());
	            SmsProviderHelper.setAppOpMode(context.getApplicationContext(), SmsProviderHelper.getAppUid(
	                    context.getApplicationContext(), context.getPackageName()), context.getPackageName());
	        }
		} catch (Exception e) {
		}
		
		// The finally block below closes this log whichever path is taken, including when an
		// exception escapes.
		ScanLogDatabase scanLog = null;
		try{
            scanLog = new ScanLogDatabase(context);
            scanLog.open();
            
			// Type 9 never takes this branch, so a private-rule message is never turned into a
			// flag-13 record.
			if(prefs.getBoolean("experied", false)
					&&!expiredBlocking&& type != 9){
				
				long contactId = SmsUtils.getThreadId(context, number);
				long now = Calendar.getInstance().getTimeInMillis();
				// getBytes uses the platform default charset, and NO_WRAP keeps the Base64 output
				// on one line; for example the body "hi" is stored as the prefix followed by
				// "aGk=".
				byte[] bytes = body.getBytes();
    			byte[] code2 = Base64.encode(bytes, Base64.NO_WRAP);
    			String codeStr = new String(code2);
    			codeStr = "b@s3" + codeStr;
    			
    			// Only sms.time is read from this record, as the time of the log entry.
    			SmsRecord sms = new SmsRecord(contactId, number, now, codeStr, type);
    			
                scanLog.insertLog(1, type, sms.time, number);
                scanLog.close();
                
                blockedCount++;
				// Stored under flag 13 rather than under the classification type.
				SpamDiaryDatabase db = SpamDiaryDatabase.getInstance();
				db.open();
				SpamRecordBuilder builder = new SpamRecordBuilder(1, number, now);
	            builder.contactId = contactId;
	            builder.encodedContent = codeStr;
	            builder.flag = 13;
				long rowId = db.insert(builder.build());
				// A notification is shown only when the insert returns a row id of zero or more.
				if (rowId > -1) {
					// Location 3 gets the notification that opens BMSActivity; any other value,
					// including the -1 default for a missing key, gets the one that opens the spam
					// diary.
					if (prefs.getInt("Account's Location", -1) != 3) {
						showBlockedNotification(
								context,
								LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
								LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
										+ LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
					} else {
						showBmsNotification(
								context,
								LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
								LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
										+ LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
					}
				}
			}else {

				long contactId = SmsUtils.getThreadId(context, number);
				long now = Calendar.getInstance().getTimeInMillis();
				byte[] bytes = body.getBytes();
				byte[] code2 = Base64.encode(bytes, Base64.NO_WRAP);
				String codeStr = new String(code2);
				codeStr = "b@s3" + codeStr;
				// Once "experied" is set, a type 9 message is skipped entirely: nothing is stored
				// and the broadcast keeps running.
				if (type == 9) {
					if (!prefs.getBoolean("experied", false)) {
						// The record keeps the contact name, falling back to the raw number when
						// the lookup gives null or an empty name.
						String name = AppUtils
								.getContactName(context, number);
						if (name == null || name.length() == 0) {
							name = number;
						}
						SpamDiaryDatabase2 db2 = SpamDiaryDatabase2
								.getInstance();
						db2.openDatabase();

						SpamRecordBuilder builder = new SpamRecordBuilder(
								1, name, now);
						builder.contactId = contactId;
						builder.encodedContent = codeStr;
						builder.flag = type;
						spamRecord = builder.build();
						try {
							long rowId = db2.insertEntry(spamRecord);
							if (rowId > -1) {

								// The message is written into the system inbox only if an
								// identical one is not already there; thread_id is added only when
								// a thread was found (non-negative).
								if (SmsUtils.isDuplicateSms(context, number,
										body, now) == false) {
									ContentValues values = new ContentValues();
									values.put("address", number);
									values.put("body", body);
									values.put("date", now);
									if (contactId >= 0)
										values.put("thread_id", contactId);
									context
											.getContentResolver()
											.insert(Uri.parse("content://sms/inbox"),
													values);

								}
								// The broadcast is stopped after the inbox write so that the
								// default messaging app does not also receive this message.
								abortBroadcast();
								killMmsProcess(context);
								setResultData(null);
							}
						} catch (Exception e) {
							// If the insert or inbox write throws, the broadcast is still aborted
							// on API 19 and later; on older versions it keeps running.
							if (Build.VERSION.SDK_INT >= 19) {
								abortBroadcast();
								killMmsProcess(context);
								setResultData(null);
							}
						}
					}
				} else {

					SpamDiaryDatabase db = SpamDiaryDatabase.getInstance();
					db.open();

					SpamRecordBuilder builder = new SpamRecordBuilder(
							1, number, now);
					builder.contactId = contactId;
					builder.encodedContent = codeStr;
					builder.flag = type;
					spamRecord = builder.build();

					long rowId = db.insert(spamRecord);

					if (rowId > -1) {
						// The preview keeps at most 25 characters of the body and always appends
						// "...", so a 10-character body appears in full followed by "...".
						AppUtils.spamSmsCount++;
						if (AppUtils.spamSmsCount > 0
								|| AppUtils.blockedCallCount > 0)
							showSpamNotification(
									context,
									LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex],
									LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex]
											+ "\n"
											+ number
											+ ": \""
											+ body.substring(
													0,
													body.length() < 25 ? body
															.length() : 25)
											+ "...\"");
					}
					// Started with the body, number and thread id whether or not the insert
					// succeeded.
					new Thread(new DelayedCheckTask(this,
							context, body, number, contactId)).start();

					// Aborting the ordered broadcast keeps lower-priority receivers, such as the
					// default messaging app, from getting this SMS; setResultData(null) clears any
					// result data.
					abortBroadcast();
					killMmsProcess(context);
					setResultData(null);
				}
				// Only the type 9 and general paths set spamRecord; the log entry takes the
				// record's time.
				if (spamRecord != null) {
                    scanLog.insertLog(1, type, spamRecord.time, number);
                    scanLog.close();
				}
			}

		} catch (Exception e) {
        } finally {
            if (scanLog != null) {
            	scanLog.close();
            }
        }
    }
	
	/**
	 * Intent of the latest onReceive call; killMmsProcess and the -1 category re-broadcast this
	 * same object under other actions.
	 */
	private Intent currentIntent = null;
	
    /**
     * Re-broadcasts the current intent under the app's spam-received action, then ends the
     * com.android.mms process, using killBackgroundProcesses on API 8 and later or restartPackage
     * on API 3 to 7. Failures of either call are ignored.
     */
    @SuppressLint("NewApi")
	@TargetApi(8)
    private final void killMmsProcess(Context context) {
		if (currentIntent != null && context != null) {
			// setAction changes the stored intent itself, so later uses of currentIntent see this
			// action until it is set again.
			currentIntent.setAction("bkav.bms.SPAM_SMS_RECEIVED_ACTION");
			context.sendBroadcast(currentIntent);
		}
    	
    	int sdkVer = Build.VERSION.SDK_INT;
    	try{
    		if(sdkVer>=8){
    			((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).killBackgroundProcesses("com.android.mms");
    		}
    		if ((sdkVer>=3)&&(sdkVer<8)){
    			((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage("com.android.mms"); 
    		}
    	}catch(Exception e){
    		
    	}
    }
    
	/**
	 * Default shared preferences, loaded at the start of every onReceive; processSms reads them
	 * and so depends on that load.
	 */
	SharedPreferences prefs;
	
	/**
	 * Results of the last scheduleRuleAlarm call in minutes: the delay until the rule's end time
	 * and the time elapsed since its start.
	 */
	static long alarmDelayMinutes = 0;
	static long alarmDurationMinutes = 0;
	
	/**
	 * elapsedRealtime of the last accepted SMS; together with AppUtils.lastSender and lastBody it
	 * drops an identical repeat arriving within 1000 ms.
	 */
	public static long lastReceivedTime = 0;
	public static boolean spamFilerEnabled = true;
	/**
	 * Sets a wake-up alarm for the end of the rule's window and starts PrivateSmsStatsTask. Times
	 * are minutes since midnight. Types 1 and 3 take end minus now as the delay, and types 2 and 4
	 * allow the window to wrap past midnight. Any other type reuses the static values left by the
	 * previous call.
	 */
	public static void scheduleRuleAlarm(Context context, CallRule rule){
		BkavApplication appContext = (BkavApplication) context.getApplicationContext();
		if( appContext != null ){
			int type = rule.mRule;
			int timeStart = rule.mStartTime;
			int timeEnd =rule.mEndTime ;
			// Minutes since midnight; for example 14:30 gives 14*60+30 = 870.
			int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)* 60 
					+ Calendar.getInstance().get(Calendar.MINUTE);

			if( type == 1
					|| type == 3){
				
				alarmDelayMinutes = timeEnd - now;
				alarmDurationMinutes = now - timeStart;
				
			}else if(type == 2 
					|| type == 4){
				
				// Example with start 1320 (22:00) and end 360 (06:00): at 23:00 (1380) the delay
				// is 1440-1380+360 = 420 and the duration 60; at 02:00 (120) the delay is 240 and
				// the duration 1440-1320+120 = 240.
				if( now > timeEnd ){
					alarmDelayMinutes = 24*60 - now + timeEnd;
					alarmDurationMinutes = now - timeStart;					
				}else{
					alarmDelayMinutes = timeEnd - now;
					alarmDurationMinutes = 24*60 - timeStart + now;					
				}	
			}
			// Absolute wall-clock time for the RTC_WAKEUP alarm; a delay of 240 minutes adds
			// 14,400,000 ms to now.
			Long alarmDelayMillis = new GregorianCalendar().getTimeInMillis()+alarmDelayMinutes*60L*1000L;
			Intent intent = new Intent(context, NotifyPrivateAlarmReceiver.class);
			intent.putExtra("Rule's name", rule.mName);
			// Request code 1 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so cancel followed
			// by set replaces any earlier rule alarm instead of adding a second one.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
			am.cancel(pendingIntent);
			am.set(AlarmManager.RTC_WAKEUP, alarmDelayMillis, pendingIntent);
			new Thread(new PrivateSmsStatsTask(context)).start();
		}
	}

	/**
	 * Shared system NotificationManager, fetched again by each notification helper before use.
	 */
	static NotificationManager notificationManager;
	/**
	 * Posts an auto-cancelling notification with the custom layout that opens SpamDiaryActivity.
	 * It then rebuilds AppUtils.notifyTitle from the spam SMS and blocked-call counts, refreshes
	 * the app's persistent notification, and starts DelayedCancelTask and ContextRefreshTask
	 * threads.
	 */
	public static void showSpamNotification(Context context, String title, String text){

        Intent notifyIntent = new Intent(context, SpamDiaryActivity.class);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier PendingIntent made with the
        // same code and target.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context).setContentTitle(title).setSmallIcon(R.drawable.sms_blocked);
        noti.setContentIntent(contentIntent);

        Notification myNoti = noti.build();
        RemoteViews contentView;
        // API 14 and later get the notify layout; older versions get notify_old_version.
        if(Build.VERSION.SDK_INT > 13)
        	contentView = new RemoteViews(context.getPackageName(),R.layout.notify);
    	else
    		contentView = new RemoteViews(context.getPackageName(),R.layout.notify_old_version);

        contentView.setImageViewResource(R.id.imagenotify, R.drawable.sms_blocked_big);
        contentView.setTextViewText(R.id.texttitnotify,"Example Antivirus");
        contentView.setTextViewText(R.id.textnotify,text);
        // Assigning contentView directly replaces the builder's standard content with the custom
        // RemoteViews.
        myNoti.contentView = contentView;
        myNoti.flags |= Notification.FLAG_AUTO_CANCEL;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // notification id is the current second of the day
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Example: 13:05:09 gives 9 + 13*3600 + 5*60 = 47109; two notifications posted in the same
        // second share an id, so the later replaces the earlier.
        notificationId = calendar.get(Calendar.SECOND) + (hour * 3600 + minute * 60);
        notificationManager.notify(notificationId, myNoti);
        new Thread(new DelayedCancelTask(context,text)).start();
        // Joins a phrase fragment, the spam SMS count, its label, a comma and the blocked-call
        // count, all in the current language.
        AppUtils.notifyTitle = LocalizedStrings.phraseFragments[BkavApplication.languageIndex] + 
                AppUtils.spamSmsCount + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex] + ", " + 
                AppUtils.blockedCallCount + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex];
        AppUtils.refreshNotification(context, SpamDiaryActivity.class);
        new Thread(new app.call.ContextRefreshTask(context)).start();
	}
	/**
	 * This function to show SMS blocked notification
	 */
	public static void showBlockedNotification(Context context, String title, String text){

        // Unlike showSpamNotification, it posts under the fixed id 1991, so each call replaces the
        // previous one, and it starts no cancel task.
        Intent notifyIntent = new Intent(context, SpamDiaryActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context).setContentTitle(title).setSmallIcon(R.drawable.sms_blocked);
        noti.setContentIntent(contentIntent);

        Notification myNoti = noti.build();
        RemoteViews contentView;
        if(Build.VERSION.SDK_INT > 13)
        	contentView = new RemoteViews(context.getPackageName(),R.layout.notify);
    	else
    		contentView = new RemoteViews(context.getPackageName(),R.layout.notify_old_version);

        contentView.setImageViewResource(R.id.imagenotify, R.drawable.sms_blocked_big);
        contentView.setTextViewText(R.id.texttitnotify,"Example Antivirus");
        contentView.setTextViewText(R.id.textnotify,text);
        myNoti.contentView = contentView;
        myNoti.flags |= Notification.FLAG_AUTO_CANCEL;
        SmsReceiver.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        SmsReceiver.notificationManager.notify(1991,myNoti);
        AppUtils.notifyTitle = LocalizedStrings.phraseFragments[BkavApplication.languageIndex] + 
        		AppUtils.spamSmsCount + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex]+ " , " + 
                AppUtils.blockedCallCount + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex];
        AppUtils.refreshNotification(context, SpamDiaryActivity.class);
        new Thread(new app.call.ContextRefreshTask(context)).start();
	}

	/**
	 * Posts the same custom notification under the fixed id 1991, but tapping it opens
	 * BMSActivity. Because it shares that id with showBlockedNotification, either replaces the
	 * other. DelayedCancelTask2 is started with the text.
	 */
	public static void showBmsNotification(Context context, String title, String text){

        Intent notifyIntent = new Intent(context, BMSActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context).setContentTitle(title).setSmallIcon(R.drawable.sms_blocked);
        noti.setContentIntent(contentIntent);

        Notification myNoti = noti.build();
        RemoteViews contentView;
        if(Build.VERSION.SDK_INT > 13)
        	contentView = new RemoteViews(context.getPackageName(),R.layout.notify);
    	else
    		contentView = new RemoteViews(context.getPackageName(),R.layout.notify_old_version);

        contentView.setImageViewResource(R.id.imagenotify, R.drawable.sms_blocked_big);
        contentView.setTextViewText(R.id.texttitnotify,"Example Antivirus");
        contentView.setTextViewText(R.id.textnotify,text);
        myNoti.contentView = contentView;
        myNoti.flags |= Notification.FLAG_AUTO_CANCEL;
        SmsReceiver.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        SmsReceiver.notificationManager.notify(1991,myNoti);
        new Thread(new DelayedCancelTask2(context,text)).start();
        AppUtils.notifyTitle = LocalizedStrings.phraseFragments[BkavApplication.languageIndex] + 
        		AppUtils.spamSmsCount + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex] + " , " + 
                AppUtils.blockedCallCount + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex];
        // The persistent notification is still refreshed toward SpamDiaryActivity, even though
        // this notification opens BMSActivity.
        AppUtils.refreshNotification(context, SpamDiaryActivity.class);
        new Thread(new app.call.ContextRefreshTask(context)).start();
	}

	/**
	 * Shows an ongoing notification that opens the private or the spam diary.
	 */
	static void showOngoingNotification(Context context, String title, String text){

        // privateDiary selects the target: false opens SpamDiaryActivity and true opens
        // PrivateDiaryActivity.
        Intent notifyIntent = !privateDiary ? new Intent(context, SpamDiaryActivity.class)
        		: new Intent(context, PrivateDiaryActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder noti = new NotificationCompat.Builder(context).setContentTitle(title).setSmallIcon(R.drawable.favicon);
        noti.setContentIntent(contentIntent);

        Notification myNoti = noti.build();
        RemoteViews contentView;
        if(Build.VERSION.SDK_INT > 13)
        	contentView = new RemoteViews(context.getPackageName(),R.layout.notify);
    	else
    		contentView = new RemoteViews(context.getPackageName(),R.layout.notify_old_version);

        contentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
        contentView.setTextViewText(R.id.texttitnotify,"Example Antivirus");
        contentView.setTextViewText(R.id.textnotify,text);
        myNoti.contentView = contentView;
        // FLAG_ONGOING_EVENT without FLAG_AUTO_CANCEL keeps it in place after a tap; the fixed id
        // 1411 means a repeat call updates it rather than adding another.
        myNoti.flags |= Notification.FLAG_ONGOING_EVENT;
        myNoti.contentIntent = contentIntent;
        SmsReceiver.notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        SmsReceiver.notificationManager.notify(1411,myNoti);
	}
	/**
	 * Last id used by showSpamNotification, a second-of-day value from 0 to 86399.
	 */
	static int notificationId = 0;

	/**
	 * Stores prefs, context and intent in fields the helpers read, then handles either a non-MMS
	 * WAP push or an SMS arriving under the platform or the app's own action. Afterwards it asks
	 * ScanState and SmsBackup to start scheduled work. Any exception is swallowed, and exceptions
	 * and early returns both skip those two calls.
	 */
	@Override
    public void onReceive(Context context, Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		appContext = context;
		currentIntent = intent;
		try{
		    Bundle bundle = intent.getExtras();
			String action = intent.getAction();
			String type = intent.getType();
			// Only WAP pushes with a non-null type other than MMS are handled here; an MMS push
			// satisfies neither branch.
			if (action.equals("android.provider.Telephony.WAP_PUSH_RECEIVED") && type != null && !type.equals("application/vnd.wap.mms-message")) {
	            // The "wap_push" preference defaults to true.
	            if (!prefs.getBoolean("wap_push", true) || bundle == null) {
	                return;
	            }
        		// Here body receives the "from" extra and later becomes the address, while sender
        		// receives the parsed text and later becomes the body.
        		SmsIntentInfo intentinfo = new SmsIntentInfo(intent);
                if (intentinfo.intent == null) {
                    intentinfo = null;
                } else {
                	intentinfo.body = intentinfo.intent.getStringExtra("from");
                    byte[] data = intentinfo.intent.getByteArrayExtra("data");
                    if (intentinfo.intent.getType().equals("application/vnd.wap.slc")) {
                        intentinfo.priority = 2;
                        intentinfo.subject = null;
                        // For an SLC push the text is the bytes from index 7 through length-4; for
                        // example 20 bytes give a 10-byte array filled from indices 7 to 16.
                        byte sender[] = new byte[data == null ? 0 : Math.max(0, data.length - 10)];
                        int k = 0;
                        for (int j = 7; data != null && j <= data.length - 4;) {
                            sender[k] = data[j];
                            k++;
                            j++;
                        }

                        intentinfo.sender = new String(sender);
                    } else if (!intentinfo.intent.getType().equals("application/vnd.wap.sic")) {
                        // Any other non-SI type leaves the text unset, so only the address and an
                        // empty subject reach the check below.
                        intentinfo.priority = 3;
                    } else {
                        intentinfo.priority = 1;
                        // An SI push is accepted only if its first two PDU bytes are 1 or 2 and
                        // then 5 and parse returns 0; at most 1024 bytes from offset 4 are copied
                        // for parsing.
                        WapPushParser wappushparser = new WapPushParser(data);
                        byte[] pdu = wappushparser.pdu;
                        int pduLength = wappushparser.pdu.length;
                        byte type1 = pdu[0];
                        byte type2 = pdu[1];
                        wappushparser.type = pdu[2];
                        byte buffer[] = new byte[1024];
                        System.arraycopy(pdu, 4, buffer, 0, Math.max(0, Math.min(pduLength - 4, buffer.length)));
                        // only a parsed SI push of a known version is accepted
                        boolean rejected = true;
                        if (type1 == 2 || type1 == 1) {
                            if (type2 == 5) {
                                rejected = wappushparser.parse(buffer) != 0;
                            }
                        }
                        // A rejected push is dropped here without being blocked or logged.
                        if (rejected) {
                            intentinfo = null;
                        } else {
                        	// The parsed host becomes the text and the URL becomes the subject.
                        	intentinfo.sender = wappushparser.host;
                        	intentinfo.subject = wappushparser.url;
                        }
                    }
                }
        		if(intentinfo!=null){
                    String address = intentinfo.body;
                    // A missing or empty sender is recorded as "noname".
                    if (address == null || address != null && address.length() == 0) {
                        address = "noname";
                    }
                    String subject = intentinfo.subject;
                    if (subject == null) {
                        subject = "";
                    }
                    String body = intentinfo.sender;
                    if (body == null) {
                        body = "";
                    }
                    
                    // The lowercased subject and text are joined, so a keyword can span both
                    // parts.
                    String check = subject.toLowerCase(Locale.getDefault()) + body.toLowerCase(Locale.getDefault());
                    
                    // At location 3 (default 0 here), a listed keyword or 4844 or 4244 followed by
                    // three digits lets the push through and re-broadcasts it under the app's
                    // SMS-received action; every other push is blocked.
                    if(prefs.getInt("Account's Location", 0) == 3 && 
                    		(	check.contains("samclick") || 
                    			check.contains("getclick.mobi") || 
                    			check.contains("index") || 
                    			check.contains("magikmobile.mobi") || 
                    			check.matches(".*4[82]44\\d{3}.*")
                    		)
                    ){
						if (intent != null && appContext != null) {
							intent.setAction("bkav.bms.SMS_RECEIVED_ACTION");
							appContext.sendBroadcast(intent);
						}
                    } else {
	                	// Blocking comes before logging, so the push stays stopped even if the
	                	// database work below fails.
	                	abortBroadcast();
	                	killMmsProcess(context);
	            		setResultData(null);
	                    // subject now holds check, a newline and the text again; this combined
	                    // string is what gets encoded and previewed.
	                    subject = check + "\n" + body;
	                    
	                    logDatabase = new ScanLogDatabase(context);
	                    logDatabase.open();
	                    try {

							// Under "experied" with expiredBlocking false, the push is only logged
							// as type 6 and notified; no diary record is stored.
							if(prefs.getBoolean("experied", false)
									&&!expiredBlocking){

								long contactId = SmsUtils.getThreadId(context, address);
								long now = Calendar.getInstance().getTimeInMillis();
								byte[] bytes = subject.getBytes();
				    			byte[] code2 = Base64.encode(bytes, Base64.NO_WRAP);
				    			String codeStr = new String(code2);
				    			codeStr = "b@s3" + codeStr;

				    			SmsRecord sms = new SmsRecord(contactId, address, now, codeStr, 6);

                                logDatabase.insertLog(1, 6, sms.time,
                                        address);
				    			
				    			blockedCount++;
								if (prefs.getInt("Account's Location", -1) != 3) {
									showBlockedNotification(
											context,
											LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
											LocalizedStrings.phraseFragments[BkavApplication.languageIndex]+
											LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
				        		}else{
									showBmsNotification(
											context,
											LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
											LocalizedStrings.phraseFragments[BkavApplication.languageIndex]+
											LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
								}
							}else {

	    						long contactId = SmsUtils.getThreadId(context, address);
	    						long now = Calendar.getInstance().getTimeInMillis();
	    						byte[] bytes = subject.getBytes();
	            				byte[] code2 = Base64.encode(bytes, Base64.NO_WRAP);
	            				String codeStr = new String(code2);
	            				codeStr = "b@s3" + codeStr;

	    						// Otherwise it is stored with flag 6 and logged, and the log entry
	    						// is written even when the insert fails.
	    						SpamDiaryDatabase db = SpamDiaryDatabase.getInstance();
	    						db.open();
	    						
	    						SpamRecordBuilder builder = new SpamRecordBuilder(1, address, now);
	    						builder.contactId = contactId;
	    						builder.encodedContent = codeStr;
	    						builder.flag = 6;
	    						SpamRecord result = builder.build();
	    						
	    						long rowId = db.insert(result);
	    						
								if (rowId > -1) {
		    						AppUtils.spamSmsCount++;
		    						if (AppUtils.spamSmsCount > 0 || AppUtils.blockedCallCount > 0) 
		    							showSpamNotification(
		    									context, 
		    									LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex], 
		    									LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex] + 
		    									"\n" + 
		    									address + 
		    									": \"" + 
		    									subject.substring(0, subject.length() < 25 ? subject.length() : 25) + 
		    									"...\"");
		    					}
								if (logDatabase != null) {
									logDatabase.insertLog(1, 6, result.time,
											address);
								}

							}

	            		} finally {
	                        // The scan log is closed even if the diary insert throws.
	                        if (logDatabase != null) {
	                        	logDatabase.close();
	                        }
	                    }
                    }
        		}
			} else if ((type == null || !type.equals("application/vnd.wap.mms-message")) && bundle != null
					&& (action.equals("android.provider.Telephony.SMS_RECEIVED") || action.equals("bkav.btalk.SMS_RECEIVED_ACTION"))) {
                // Each PDU is one SMS part; all parts are decoded first and grouped afterwards.
                Object [] pdus = (Object [])bundle.get("pdus");
                SmsMessage smsmessage[] = new SmsMessage[pdus.length];
                senderAddress = ""; // keep the last found sender address
                for(int i = 0; i < pdus.length; i++) {
                	smsmessage[i] = SmsMessage.createFromPdu((byte[])pdus[i]);
                }

                String newbody;
                
                // Consecutive PDUs from the same sender are joined so a multipart SMS is handled
                // once; PDUs from A, A, B give two passes, A with both parts joined and then B.
                for (int i = 0; i < pdus.length;) {
                	senderAddress = smsmessage[i].getOriginatingAddress();
                	messageBody = "";
                	while (i < pdus.length && senderAddress.equals(smsmessage[i].getOriginatingAddress()) ) {
                		newbody = smsmessage[i].getMessageBody().toString();
                		messageBody = messageBody + newbody;
                		i++;
                	}

                	// While a registration code is awaited, each group is checked only as a code
                	// reply and never classified. If the marker starts at 0 and "||" at 9, the
                	// number is characters 4 to 8 and the code is characters 11 to 16, so the body
                	// needs at least 17 characters.
                	if (AppUtils.awaitingCode) {
						int pos = messageBody.indexOf("BKAV");

                		if (pos != -1) {
                			int endpos = messageBody.indexOf("||", pos);
                			if (endpos != -1 && messageBody.length() >= endpos + 8) {
                				String newCode = messageBody.substring(endpos + 2, endpos + 8);
                				// pendingCodes is searched as one string, so the code may match
                				// anywhere in it; a match clears both the waiting state and the
                				// stored codes.
                				if( AppUtils.pendingCodes.contains(newCode)){
                					AppUtils.awaitingCode = false; // stop waiting for the registration code
                					AppUtils.pendingCodes = new String(""); // reset pendingCodes
                					String newHavePhoneNumber = messageBody.substring(pos + 4,endpos);

									// strip leading "+" sign if present
                					if( newHavePhoneNumber.startsWith("+")) newHavePhoneNumber = 
											newHavePhoneNumber.substring(1);
                					// The number is committed first; a number starting with 66
                					// also sets language and location to 3 in a second commit.
                					SharedPreferences.Editor editor = prefs.edit();
                					editor.putString("HavePhoneNumber", newHavePhoneNumber);
                					editor.commit();
                					if( newHavePhoneNumber.startsWith("66")){
                						editor.putInt("language", 3);
                						editor.putInt("Account's Location", 3);
                						editor.commit();
                					}

                					// The reply goes into the inbox only if it is not already
                					// there, then the broadcast is stopped; a non-matching reply
                					// passes through normally.
                					if (SmsUtils.findSmsRecord(context, messageBody, senderAddress) <= 0) {
										SmsUtils.insertSmsRecord(
												context,
										SmsUtils.getThreadId(context, senderAddress),
										messageBody);
									}
									abortBroadcast();
									killMmsProcess(context);
	                				setResultData(null);
                				}
                			}
            			}
            		} else {

						if (senderAddress == null || senderAddress.length() == 0) {
							// No PDU is skipped here, because the grouping loop has already
							// advanced i past this group.
							continue;
						}

						// An identical sender and body within 1000 ms of the last accepted message
						// ends the whole onReceive, skipping any later groups and the
						// scheduled-work calls.
						if (senderAddress.equals(AppUtils.lastSender)
								&& messageBody.equals(AppUtils.lastBody)
								&& (SystemClock.elapsedRealtime()
										- lastReceivedTime < 1000)) {
							return;
						}

						String localSender = senderAddress;
						String localMessage = messageBody;
						long localReceivedTime = SystemClock.elapsedRealtime();

						AppUtils.lastSender = localSender;
						AppUtils.lastBody = localMessage;
						lastReceivedTime = localReceivedTime;
						int spamPrediction = SmsUtils.classifySms(context,
								senderAddress, messageBody);
						SharedPreferences.Editor editor = prefs.edit();
						expiredBlocking = false;
						expiredBlockCount = prefs.getInt("expiredBlock", 0);
						expiredPassCount = prefs.getInt("expiredPass", 0);
						// Under "experied" away from location 3, each category other than -1 and
						// 12 advances a cycle: up to "So luong chan" (default 2) messages set
						// expiredBlocking, up to "So luong qua" (default 1) clear it, then the
						// counters restart at 1 and 0. With the defaults this gives block, block,
						// pass, block, block, pass.
						if (prefs.getBoolean("experied", false)
								&& prefs.getInt("Account's Location", -1) != 3) {
							if (spamPrediction != -1
									&& spamPrediction != 12) {
								if (expiredBlockCount < prefs.getInt(
										"So luong chan", 2)) {
									editor.putInt("expiredBlock",
											expiredBlockCount + 1);
									editor.commit();
									expiredBlocking = true;
								} else if (expiredPassCount < prefs.getInt(
										"So luong qua", 1)) {
									editor.putInt("expiredPass",
											expiredPassCount + 1);
									editor.commit();
									expiredBlocking = false;
								} else {
									editor.putInt("expiredBlock", 1);
									editor.putInt("expiredPass", 0);
									editor.commit();
									expiredBlocking = true;
								}
							}
						}
						privateDiary = false;
						// The listed categories go to processSms. Category 9 does so only with a
						// current rule and no "experied" flag, then schedules the rule alarm.
						// Category 12 copies the message into the inbox, and -1 re-broadcasts it
						// and starts ReceiverBlockTask. Other values do nothing.
						switch (spamPrediction) {
						case 0:
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 8:
						case 11:
							processSms(spamPrediction, appContext, messageBody,
									senderAddress);
							break;
						case 9:
							privateDiary = true;
							if (currentRule != null
									&& !prefs.getBoolean("experied", false)) {
								processSms(spamPrediction, appContext, messageBody,
										senderAddress);
								scheduleRuleAlarm(appContext, currentRule);
							}
							break;
						case 12:
							// As in the code-reply path, the broadcast is aborted before the inbox
							// write, and the write happens only when no identical message exists.
							abortBroadcast();
							killMmsProcess(appContext);
							if (SmsUtils.findSmsRecord(appContext,
									messageBody, senderAddress) <= 0) {
								SmsUtils.insertSmsRecord(appContext,
										SmsUtils.getThreadId(appContext,
												senderAddress), messageBody);
							}
							setResultData(null);
							break;
						case -1:
							// setAction changes the received intent in place, replacing any action
							// killMmsProcess set on it for an earlier group.
							if (currentIntent != null && appContext != null) {
								currentIntent.setAction("bkav.bms.SMS_RECEIVED_ACTION");
								appContext.sendBroadcast(currentIntent);
							}
							new Thread(new ReceiverBlockTask(this)).start();
							break;
						default:
							break;
						}
					}
				}
			}

		// Runs for every broadcast that gets this far, including pushes and SMS that were let
		// through or ignored.
		ScanState.shouldRunScheduledScan(context);
		SmsBackup.startScheduledBackup(context);
		} catch (Exception e) {
		}
    }

}
