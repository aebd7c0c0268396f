/*
 * Runs as a long-lived service that keeps an ongoing status notification posted and registers the
 * receivers and alarms the protection features depend on. onCreate posts the notification and
 * locks the device when the stored "Unlocked" flag is false. Each onStartCommand first removes
 * earlier registrations through unregisterReceivers, then registers the SMS, SMS-content, call and
 * ringer listeners, and a screen-state receiver plus a keyguard task when "ScreenLock" is on. It
 * then schedules the daily, weekly-backup and scan alarms. Static helpers post the version, buy
 * and security notifications and start worker threads, sharing appContext and keyguardLocked with
 * other classes.
 */
package app.main;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationListener;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import bms.antitheft.DeviceWiper;
import bms.antitheft.ScreenStateReceiver;
import bms.antitheft.ScreenStateReceiver2;
import app.backup.BackupScheduleService;
import app.call.CallReceiver;
import app.scan.ScanState;
import app.scan.ScheduleScanReceiver;
import bms.sms.SmsProviderHelper;
import bms.sms.SmsReceiver;

import java.util.Calendar;

public class AutoProtect extends Service {
	/**
	 * Set by whichever of onCreate or onStartCommand runs first and kept afterwards; the alarm
	 * scheduling in onStartCommand gets its AlarmManager through it.
	 */
	public static Context appContext=null;
	public static BroadcastReceiver screenOnReceiver=null;
	public static BroadcastReceiver screenOffReceiver=null;
	/**
	 * Recomputed in onStartCommand when screen lock is on: true while the keyguard is showing, and
	 * for the first model group also only when it is secure; a keyguard task is started only when
	 * it is true.
	 */
	public static boolean keyguardLocked=false;
	
	/**
	 * The model-specific screen on/off receiver; unregisterReceivers sets it back to null, so a
	 * later start without screen lock leaves none registered.
	 */
	public BroadcastReceiver screenStateReceiver;
	ActivityManager activityManager;
	KeyguardManager keyguardManager;
	/**
	 * Only one of the two tasks is created per start, chosen by the same model test that picks the
	 * screen receiver.
	 */
	private KeyguardWatcherTask lockCheckTaskOld;
	private ProtectionMonitorTask lockCheckTask;

	LocationListener locationListener=null, networkLocationListener = null;
	int failCount=0;
	long lastCheckTime=0;
	/**
	 * 300000 ms is five minutes.
	 */
	long checkInterval=300000L;
	boolean unlockRequested=false, firstRun=true;
	SmsReceiver smsReceiver;
	private SmsProviderHelper smsProviderHelper;
	private BroadcastReceiver ringerModeReceiver;
	private CallReceiver callReceiver;
	IntentFilter smsFilter;
	
	/**
	 * Clears the unlock-request flag and the failure counter together, so a new run of unlock
	 * tries starts from zero failures.
	 */
	public final void resetUnlockState()
	{
		unlockRequested=false;
		failCount=0;
	}
	
	
	/**
	 * 10 * 60 * 1000 = 600000 ms, ten minutes; hourInterval is 60 * 60000 = 3600000 ms, one hour.
	 */
	static public long shortInterval=10*60*1000;
	static public long hourInterval=60*60000;
	
	AlarmManager alarmManager = null;
	Intent alarmIntent = null;
	/**
	 * Hold the pending intents built in onStartCommand for the daily service alarm and the weekly
	 * backup alarm.
	 */
	PendingIntent dailyNotifyIntent=null;
	PendingIntent dailyAlarmIntent=null;
	PendingIntent weeklyBackupIntent=null;
	Calendar calendar=null;
	
	/**
	 * Posts the ongoing status notification showing the fixed version text, using the same custom
	 * layout and notification id as onCreate.
	 */
	public static void showVersionNotification(Context context) {
				
		Intent notificationIntent = new Intent(context,BMSActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with no flags, for the same activity intent, matches the one built in
		// showNotification and onCreate, so the system hands back the same pending intent.
		PendingIntent contentIntent =PendingIntent.getActivity(context, 0, notificationIntent, 0);
		
		NotificationCompat.Builder builder =new NotificationCompat.Builder(context).setContentTitle("Shieldline Phone Guard").setContentText("Version 3.0.10.43").setSmallIcon(R.drawable.favicon);
		builder.setContentIntent(contentIntent);
		
		Notification notification=builder.build();	
		RemoteViews remoteContentView = null;
		// API 14 and later get the notify layout; older releases get the old-version layout with
		// the same view ids.
		if (Build.VERSION.SDK_INT > 13) {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify);

		} else {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
		}
		remoteContentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		remoteContentView.setTextViewText(R.id.texttitnotify, "Shieldline Phone Guard");
		remoteContentView.setTextViewText(R.id.textnotify, "Version 3.0.10.43");
		// The custom view replaces the standard content the builder produced, so the builder's
		// title and text are not what the user sees.
		notification.contentView = remoteContentView;
		notification.flags =Notification.FLAG_ONGOING_EVENT;
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Id 1411 is shared with showNotification and onCreate, so each post replaces the earlier
		// notification instead of adding a new one.
		notificationManager.notify(1411, notification);
		
		// The shared title is stored before the refresh call so the refresh uses the new value.
		AppUtils.notifyTitle="Version 3.0.10.43";
		AppUtils.refreshNotification(context,BMSActivity.class);
			
	}
	
	/**
	 * Same ongoing notification as showVersionNotification, but smallText goes into the custom
	 * view and bigText only into the builder title and the shared title.
	 */
	static void showNotification(Context context, String bigText, String smallText) {
				
		Intent notificationIntent = new Intent(context,BMSActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent =PendingIntent.getActivity(context, 0, notificationIntent, 0);
		NotificationCompat.Builder builder =new NotificationCompat.Builder(context).setContentTitle(bigText).setContentText(smallText).setSmallIcon(R.drawable.favicon);
		builder.setContentIntent(contentIntent);
		
		Notification notification=builder.build();	
		RemoteViews remoteContentView = null;
		if (Build.VERSION.SDK_INT > 13) {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify);

		} else {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
		}
		remoteContentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		remoteContentView.setTextViewText(R.id.texttitnotify, "Shieldline Phone Guard"); 
		remoteContentView.setTextViewText(R.id.textnotify, smallText);
		notification.contentView = remoteContentView;
		notification.flags =Notification.FLAG_ONGOING_EVENT;
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1411, notification);	
		
		AppUtils.notifyTitle=bigText;
		AppUtils.refreshNotification(context,BMSActivity.class);
			
		
	}
	
	/**
	 * Each call starts a new thread; nothing here keeps a reference to it or stops it.
	 */
	public static void startScanThread(String backgroundText) {
		SecurityNotifyThread thread =new SecurityNotifyThread(backgroundText);
		thread.start();
	}
	
	public static void startBackupThread(Context context) {
		BackupThread thread =new BackupThread(context);
		thread.start();
	}
	
	/**
	 * Counts one more repeated emergency-dialer attempt seen on the locked screen while the
	 * protection screen is kept in front.
	 */
	static void notifyProtectionStart(AutoProtect protect) {
		protect.retryCount++;
	}
	
	/**
	 * Posts a dismissable purchase notification whose target activity and wording depend on the
	 * "Account's Location" and "SPECIAL_SCENARIO" preferences; languageIndex must be a valid index
	 * into each string array.
	 */
	public static void showBuyNotification(Context context,String bigText,String smallText){
		
		SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(context);
		Intent notificationIntent;
		if(preferences.getInt("Account's Location", 0)==1) {
			notificationIntent = new Intent(context, BuyRequestActivity.class);
		} else {
			notificationIntent = new Intent(context, LicenseExpiredActivity.class);
		}
		// FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 1 for this
		// target, so a changed account location takes effect on the next post.
		PendingIntent contentIntent =PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		NotificationCompat.Builder builder =new NotificationCompat.Builder(context).setContentTitle(bigText).setSmallIcon(R.drawable.buy_requestion);
		builder.setContentIntent(contentIntent);
		
		Notification notification=builder.build();	
		RemoteViews remoteContentView = null;
		if (Build.VERSION.SDK_INT > 13) {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify_buy);

		} else {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify_buy_old_version);
		}
		remoteContentView.setImageViewResource(R.id.imagenotify, R.drawable.buy_requestion_big); 
		// With the special scenario set, both texts come from fixed string arrays and smallText is
		// ignored.
		if(preferences.getInt("SPECIAL_SCENARIO", 0) == 1) { //CAC KICH BAN DAC BIET
			remoteContentView.setTextViewText(R.id.texttitnotify, LocalizedStrings.buyOnlinePageTitles[BkavApplication.languageIndex]);
			remoteContentView.setTextViewText(R.id.textnotify, LocalizedStrings.blockOttDescriptions[BkavApplication.languageIndex]);
		} else {
			if(preferences.getInt("Account's Location", 0)==1) {
				remoteContentView.setTextViewText(R.id.texttitnotify,  LocalizedStrings.orderPageTitles[BkavApplication.languageIndex]);

			} else {
				
				remoteContentView.setTextViewText(R.id.texttitnotify, LocalizedStrings.buyOnlinePageTitles[BkavApplication.languageIndex]);

			}
			// With smallText "Offer" and no stored sale text, the line reads "Offer " followed by
			// the default sale text.
			remoteContentView.setTextViewText(R.id.textnotify, smallText+ " " +preferences.getString("BKAV_SALEOFF_NOTIFY", "(Mua 2 tặng 2)") ); 
	
		}	
		notification.contentView = remoteContentView;
		// Auto-cancel removes it when tapped; id 2012 keeps it separate from the ongoing status
		// notification.
		notification.flags =Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(2012, notification);	
		
	}
	
	public static void startUpdateThread(Context context) {
		StatusCheckThread thread =new StatusCheckThread(context);
		thread.start();
	}
	
	/**
	 * Posts a dismissable security notice on id 20121 whose icons come from the
	 * "showSecurityNotifyType" preference.
	 */
	public static void showSecurityNotification(Context context,String bigText,String smallText){
		
		SharedPreferences preferences =PreferenceManager.getDefaultSharedPreferences(context);
		Intent notificationIntent= new Intent(context,BMSActivity.class);
		PendingIntent contentIntent =PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT); 
		
		NotificationCompat.Builder builder =new NotificationCompat.Builder(context).setContentTitle(bigText);
		builder.setContentIntent(contentIntent);
		
		Notification notification=builder.build();	
		RemoteViews remoteContentView = null;
		if (Build.VERSION.SDK_INT > 13) {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify);

		} else {
			remoteContentView = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
		}
		// Values 1, 2 and 3 pick the notice, advice and warning icon pairs; any other value sets
		// neither icon nor image.
		int icon_id = preferences.getInt("showSecurityNotifyType",1);
		
		if(icon_id == 1) {
			notification.icon = R.drawable.security_thongbao_notify;
			remoteContentView.setImageViewResource(R.id.imagenotify, R.drawable.security_thongbao_notify_big); 
		} else if(icon_id == 2) {
			notification.icon = R.drawable.security_khuyencao_notify;
			remoteContentView .setImageViewResource(R.id.imagenotify, R.drawable.security_khuyencao_notify_big); 
		} else if(icon_id == 3) {
			notification.icon = R.drawable.security_canhbao_notify;
			remoteContentView .setImageViewResource(R.id.imagenotify, R.drawable.security_canhbao_notify_big); 
		}
		remoteContentView.setTextViewText(R.id.texttitnotify, "Shieldline Phone Guard"); 
		remoteContentView.setTextViewText(R.id.textnotify, smallText);
		notification.contentView = remoteContentView;
		notification.flags =Notification.FLAG_AUTO_CANCEL;
		notification.contentIntent = contentIntent;
		NotificationManager notificationManager =(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(20121, notification);	
		
	}
	
	

	boolean isRunning=false;
	
	public boolean isUnlocked=false;
	public boolean screenLockEnabled=false;
	public SharedPreferences preferences= null;
	SharedPreferences.Editor preferencesEditor = null;
	/**
	 * Incremented by notifyProtectionStart.
	 */
	int retryCount =0;
	long lastUnlockTime = 0;	

	int protectionTaskId=-1;
	
	
	int lastRingerMode=-1;
	
	
	
	@Override
	public IBinder onBind(Intent intent) {return null;

	}

	@Override
	public void onCreate() {
		// show version number on notification bar
		Notification notification=new Notification();
		if (appContext == null) {
			appContext = getApplicationContext();
		}
		RemoteViews remoteContentView = null;
		if (Build.VERSION.SDK_INT > 13) {
			remoteContentView = new RemoteViews(getPackageName(), R.layout.notify);

		} else {
			remoteContentView = new RemoteViews(getPackageName(), R.layout.notify_old_version);
		}
		remoteContentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb); 
		remoteContentView.setTextViewText(R.id.textnotify, "Version 3.0.10.43");
		remoteContentView.setTextViewText(R.id.texttitnotify, "Shieldline Phone Guard"); 
		notification.contentView = remoteContentView;
		
	
		Intent notificationIntent = new Intent(this,BMSActivity.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notification.contentIntent =PendingIntent.getActivity(this, 0, notificationIntent, 0);
		
		notification.icon=R.drawable.favicon;
		notification.flags=Notification.FLAG_ONGOING_EVENT;
		
		NotificationManager notificationManager =(NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(1411, notification);		
		
		Context applicationContext = getApplicationContext();
		AppUtils.notifyTitle="Version 3.0.10.43";
		AppUtils.refreshNotification(applicationContext,BMSActivity.class);
		
	
		
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		// The default true means a missing preference never triggers the lock.
		if (preferences.getBoolean("Unlocked", true) == false) {
			if (preferences.getString("MD5Pass", "").length() == 0) {
				AppUtils.handleMissingPassword(applicationContext);
			}
			
			// The lock runs whether or not a password hash was stored; handleMissingPassword only
			// runs first when the hash is empty.
			DeviceWiper.lockDevice(applicationContext, 3);
		}
		
	}

	
	
	/** Unregisters what onStartCommand registered, so a new start or the end leaves none behind. */
	private void unregisterReceivers() {
		// Each listener is removed only if a previous start created it, so the first start, when
		// all are null, does nothing here.
		if(smsReceiver != null)
		unregisterReceiver(smsReceiver);
		if(smsProviderHelper != null)
		getContentResolver().unregisterContentObserver(smsProviderHelper);
		if(ringerModeReceiver != null)
		unregisterReceiver(ringerModeReceiver);
		if(screenStateReceiver != null)
		unregisterReceiver(screenStateReceiver);
		screenStateReceiver = null;
		if(callReceiver != null){
		// The phone state listener is switched to LISTEN_NONE before the receiver itself is
		// unregistered, so no call callbacks arrive afterwards.
		callReceiver.telephonyManager.listen(CallReceiver.callListener, PhoneStateListener.LISTEN_NONE);
		unregisterReceiver(callReceiver);
		}
	}

	@Override 
	public void onDestroy() {
		// Receivers are removed before super.onDestroy; the start request that follows makes a new
		// instance register them again in onStartCommand.
		unregisterReceivers();
		
		super.onDestroy();
		//keep service running
		startService(new Intent(this,AutoProtect.class));
		
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// Clearing the previous registrations first keeps repeated start commands from stacking
		// duplicate receivers and observers.
		unregisterReceivers();
		// create receiver listen sms content change
		smsProviderHelper = new SmsProviderHelper(new Handler(), this);
		this.getContentResolver().registerContentObserver(Uri.parse("content://sms/"), true, smsProviderHelper);
		
		// create sms receiver
		smsReceiver = new SmsReceiver();
		
		smsFilter =new IntentFilter();
		
		// Models whose name contains this maker string get SYSTEM_HIGH_PRIORITY (1000); all others
		// get Integer.MAX_VALUE.
		if(Build.MODEL.contains("Lenovo")) {
			smsFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
		} else {
			smsFilter.setPriority(Integer.MAX_VALUE);
		}
		smsFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
		// The same receiver also handles a second, app-defined broadcast action.
		smsFilter.addAction("bkav.btalk.SMS_RECEIVED_ACTION");
		
		
		registerReceiver(smsReceiver, smsFilter); 
		
		
		// register call receiver
		callReceiver=new CallReceiver(this.getApplicationContext());
		registerReceiver(callReceiver,new IntentFilter("android.intent.action.PHONE_STATE"));
		
		ringerModeReceiver = new RingerModeReceiver(this);
		registerReceiver(ringerModeReceiver, new IntentFilter(AudioManager.RINGER_MODE_CHANGED_ACTION)); 
		
		if(appContext==null){
			appContext = getApplicationContext();
		}
		
		SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor= preferences.edit();
		
		// A registration prompt is shown only while no phone number is stored and a SIM serial
		// number can be read.
		if(preferences.getString("HavePhoneNumber", "").length() == 0 && ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getSimSerialNumber()!=null){
			showNotification(getApplicationContext(), "", LocalizedStrings.registerPrompts[BkavApplication.languageIndex]) ;
			
		}
		
		// Screen lock monitoring is set up only when the "ScreenLock" preference is true; the two
		// model tests are checked in order and at most one branch runs.
		if(preferences.getBoolean("ScreenLock", false)){
			screenLockEnabled=true;
			
			if(ScreenStateReceiver.isExcludedModel()){
				
				screenStateReceiver =new ScreenStateReceiver();
				IntentFilter screenStateFilter=new IntentFilter();
			
				if(screenStateReceiver!=null){
				
					screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
					screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
					
					registerReceiver(screenStateReceiver, screenStateFilter);
					
					activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
					keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
					
					if(activityManager != null || keyguardManager != null){
						keyguardLocked = keyguardManager.inKeyguardRestrictedInputMode() && keyguardManager.isKeyguardSecure();
						
						if(keyguardLocked){
							lockCheckTask = new ProtectionMonitorTask(this, (byte) 0);
							if(lockCheckTask!=null){
								lockCheckTask.execute();
							}
						}
					}
				}
			}else if(ScreenStateReceiver2.isSupportedModel()){
				
				screenStateReceiver =new ScreenStateReceiver2();
				IntentFilter screenStateFilter=new IntentFilter();
			
				if(screenStateReceiver!=null){
				
					screenStateFilter.addAction(Intent.ACTION_SCREEN_ON);
					screenStateFilter.addAction(Intent.ACTION_SCREEN_OFF);
					
					registerReceiver(screenStateReceiver, screenStateFilter);
					
					activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
					keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
					
					// Returning here when both managers are null also skips all alarm scheduling
					// below for this start.
					if(activityManager == null && keyguardManager == null){
						return super.onStartCommand(intent, flags, startId);
					}
					
					keyguardLocked = keyguardManager.inKeyguardRestrictedInputMode();
					
					// The keyguard task starts only while the keyguard is showing.
					if(keyguardLocked){
						
					lockCheckTaskOld = new KeyguardWatcherTask(this, (byte) 0);
					if(lockCheckTaskOld!=null){
						lockCheckTaskOld.execute();
					}
					}
				}
			}
			
			
		}
		
			// Each start reads the stored time, defaulting to now, and writes it back one day
			// (86400000 ms) earlier; with no stored value and a current time T, T minus 86400000
			// is written.
			long serverTime = preferences.getLong("timer server", Calendar.getInstance().getTimeInMillis());
			preferencesEditor.putLong("timer server", serverTime-24*60*60*1000);
			preferencesEditor.commit();
			alarmManager = (AlarmManager)appContext.getSystemService(Context.ALARM_SERVICE);
			
			//register alarm
			Intent dailyAlarmIntentService = new Intent(
					getApplicationContext(), DateEndProcesser.class);
			dailyAlarmIntent = PendingIntent.getService(getApplicationContext(), 0,
					dailyAlarmIntentService, 0);

			calendar = Calendar.getInstance();

			// Fires the date-end service at once and then every 86400000 ms (one day);
			// re-registering the same pending intent replaces the previous alarm.
			alarmManager.setRepeating( AlarmManager.RTC_WAKEUP,
					calendar.getTimeInMillis(),
					86400000L, dailyAlarmIntent);
			
			
			//Backup sms 
			
			long nextMilisecondTimeToAutoBackupWeekly =preferences.getLong("nextTimeAutoBackupWeekly",0);
			boolean isBackupWeekly=preferences.getBoolean("weekly_SMS_backup",false);		
			// Weekly backup is scheduled only when enabled and a next time above zero is stored.
			if ((isBackupWeekly)&&(nextMilisecondTimeToAutoBackupWeekly > 0)){
				
				if(nextMilisecondTimeToAutoBackupWeekly<System.currentTimeMillis()){
					long nextTime = System.currentTimeMillis();
					// A past time is moved forward in whole weeks until it is no longer before
					// now: stored ten days ago becomes three days ago, then four days ahead.
					while(nextMilisecondTimeToAutoBackupWeekly < nextTime) {
						nextMilisecondTimeToAutoBackupWeekly += 604800000L;
					}
				}
				// register backup sms weekly
				Intent weeklyBackupIntentService =new Intent(getApplicationContext(),BackupScheduleService.class);
				weeklyBackupIntent=PendingIntent.getService(getApplicationContext(), 0, weeklyBackupIntentService, 0); 
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextMilisecondTimeToAutoBackupWeekly, 604800000L, weeklyBackupIntent);		 
		 	}
		 
			
			//Scan schedule
			
		
			int scheduleOption =preferences.getInt("SchedulerScan", 0);
			Intent scheduleScanIntent = new Intent(getApplicationContext(), ScheduleScanReceiver.class);
			PendingIntent dailyScheduleScanPdindingIntent = PendingIntent.getBroadcast(getApplicationContext(), 0,
					scheduleScanIntent, 0);
			
			// The scan alarm is always cancelled first, so any option other than 2 (daily) or 3
			// (weekly) leaves no scan alarm.
			alarmManager.cancel(dailyScheduleScanPdindingIntent);
			if(scheduleOption==2) {
				int timer =preferences.getInt("SchedulerDaily", 720);
			
				// The preference holds minutes since midnight: the default 720 gives hour 12,
				// minute 0, and 750 gives 12:30.
				int hour = timer/60;
				int minute = timer - hour * 60;
				// A stored last-scan time wins over the computed next time.
				long fireDate = preferences.getLong("LastTimeScheduleVirusScan",
						ScanState.getNextTimeMillis(hour, minute));
				
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fireDate,
						86400000L, dailyScheduleScanPdindingIntent);
				
			}else if(scheduleOption==3) {
				
				int day=preferences.getInt("scanday", 2);
				int timer =preferences.getInt("SchedulerWeeklyHour", 720);// default 12 pm (noon)
				int hour = timer/60;
				int minute = timer - hour * 60;
				
				long fireDate = preferences.getLong("LastTimeScheduleVirusScan",
						ScanState.getNextWeekdayMillis(day, hour, minute));
				
				alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, fireDate, 
						604800000L, dailyScheduleScanPdindingIntent);
				
			} 
			
			// These app-op calls run only on API 19 and later, each with the app's own uid and
			// package name.
			if (Build.VERSION.SDK_INT >= 19) {
				SmsProviderHelper.checkAppOp(getApplicationContext(),
						SmsProviderHelper.getAppUid(getApplicationContext() , getPackageName()), getPackageName());
		
				SmsProviderHelper.setAppOpMode(getApplicationContext(),
						SmsProviderHelper.getAppUid(getApplicationContext() , getPackageName()) , getPackageName());
			}
		// The return value is the base class result for the same arguments.
		return super.onStartCommand(intent, flags, startId);
	}
						
	

	
}
