/*
 * Runs a manual scan on a worker thread and reports progress to the scan screen through a handler.
 * The scan walks storage directories recursively and checks installed packages. The views,
 * preferences, context and lock are static and shared with the handler and runnables in this
 * package, so the constructor must run before startScan. startScan resets the shared ScanState
 * counters and lists, then starts ScanWorker, which calls scanDirectory and scanInstalledApps.
 * Both scan loops poll the Scanning preference to detect a cancel, and block on scanLock while a
 * warning or top-scanning screen is shown until another thread notifies that lock.
 */
package app.scan;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.ScanLogDatabase;
import app.main.LocalizedStrings;
import app.main.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

//=========================SCANCONTROLLER=================================
//This class handles the manual scan of storage files and installed packages.
//It posts progress to the scan screen, records detections in ScanManager.foundApps
//and can schedule a malware warning alarm after the scan.
public final class ScanController
{
	public static volatile ProgressBar progressBar;
	public static volatile TextView statusText;
	public static volatile TextView countText;
	public static volatile TextView fileText;	
	
	/**
	 * ScanHandler raises this to at least 2 when a scan completes; scheduleReminder sets an alarm
	 * only while it is above zero.
	 */
	public static int reminderLevel = 0;
	static RelativeLayout extraLayout;
	static String currentFileLabel;
	/**
	 * Set by startScan; both scan loops open the warning screen only while this is non-null.
	 */
	public static Thread scanThread = null;
	/**
	 * Created by the first constructor and kept across instances, so every controller waits and
	 * notifies on the same monitor.
	 */
	public static Object scanLock = null;
	/**
	 * totalFileCount is the item count saved by the last completed storage scan. scanOption is
	 * read from the OptionsScan preference by startScan and decides what ScanWorker scans and how
	 * ScanProgressUpdater sizes the bar.
	 */
	int totalFileCount = 0, installedCount = 0, scanOption;
	/**
	 * Maximum of the progress bar, set by ScanWorker for each option and used by
	 * ScanProgressUpdater once finished is true.
	 */
	int progressMax = 0;
	final Runnable scanProgressUpdater = new ScanProgressUpdater(this);
	/**
	 * Cleared by startScan and set by ScanWorker at the end; while true, the progress updater
	 * fills the bar instead of tracking the count.
	 */
	boolean finished;
	
	static Context appContext;
	static SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	Button actionButton;
	static RelativeLayout progressLayout;
	static RelativeLayout resultLayout;
	static RadioButton optionRadio;
	
	private Runnable scanCountUpdater = new ScanCountUpdater(this);
	/**
	 * Handler created here, on the thread that builds the controller; both scan loops post their
	 * UI runnables through it instead of touching widgets from the worker.
	 */
	ScanHandler handler = new ScanHandler(this);
	public ScanController(Context context, SharedPreferences.Editor editor, TextView fileTextView, TextView countView, TextView statusTextView, Button buttonView,
						  ProgressBar progressBarView, RelativeLayout result, RelativeLayout progress, RelativeLayout extra, RadioButton radio)
	{
		appContext = context;
		prefsEditor = editor;
		fileText = fileTextView;
		countText = countView;
		statusText = statusTextView;
		actionButton = buttonView;
		progressBar = progressBarView;
		resultLayout = result;
		progressLayout = progress;
		extraLayout = extra;
		optionRadio = radio;

		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		// A missing key and a stored 0 both become 1000, so the progress estimate has a non-zero
		// file count before any completed scan has been saved.
		totalFileCount = prefs.getInt("TOTAL_NUMBER_FILES", 1000);
		if (totalFileCount == 0) totalFileCount = 1000;
		// Counted with no flags, only to size the progress bar; scanInstalledApps lists the
		// packages again at scan time.
		installedCount = appContext.getPackageManager().getInstalledPackages(0).size();
		
		// Guarded so that a later controller reuses the existing lock instead of replacing the
		// monitor a paused thread may be waiting on.
		if (scanLock == null) scanLock = new Object();
	}	
	
	/**
	 * Scans each file under directory depth-first, recursing into subdirectories, and returns the
	 * detections among the files directly inside it; counts from nested calls are not added to the
	 * returned value. scanLock is reentrant, so the recursive and nested synchronized blocks do
	 * not block themselves, and wait() releases it for the notifying thread.
	 */
	final int scanDirectory(File directory, boolean sdcardScan)
	{
		int newThreats = 0;
		String threatType;
		synchronized(scanLock)
		{			
			try
			{					
				// listFiles returns null for unreadable paths or non-directories, and such entries
				// are then skipped without output.
				File[] fileList = directory.listFiles();
				
				if(fileList != null)
				{					
	    
				for(File file : fileList)
				{		
					// Each file has its own try, so a failure on one file is printed and the loop
					// moves on to the next.
					try
					{		
						//Stop when the scan was cancelled; pause while the top-scanning flag is set
						if(prefs.getInt("Scanning", 0) == -1)
							return newThreats;		
						if(prefs.getBoolean("is_displayed_yn_top_scanning", false))
						{
							if(scanLock != null)
							{
								synchronized(scanLock)
								{									
									try
									{
								    	scanLock.wait();
								    	// Checked again after waking, so a cancel made while
								    	// paused stops the walk. The return only leaves this
								    	// level; each parent level returns at its own next file
								    	// check.
								    	if(prefs.getInt("Scanning", 0) == -1) return newThreats;
									}
									catch(Exception ex) { ex.printStackTrace();}
								}
							}
						}						
						boolean directory_file = file.isDirectory();						
						if(!directory_file)
						{
							// A status above zero means a detection; its value picks the threat
							// prefix and is carried into the record, the warning intent and the
							// log.
							ScanResult scan = ScanFileUtils.scanFile(appContext, file.getAbsolutePath(), sdcardScan);
							if(scan.status > 0)
							{	
								newThreats++;					
								ScanState.infectedCount++;
								handler.post(scanCountUpdater);
								String hash = ScanState.readFileHash(file.getAbsolutePath());
								// Each listed status maps to its own prefix; any other positive
								// status falls back to MB.APK.
								if(scan.status == 9) threatType = "MB.PE.";
								else if(scan.status == 13) threatType = "MB.SC.";
                                else if(scan.status == 10) threatType = "MB.Repack.";
                                else if(scan.status == 12)  threatType = "MB.FakeApp.";
                                else if(scan.status == 15) threatType = "MB.JunkCode.";
								else if(scan.status == 6) threatType = "RS.Cloud.";
								else if(scan.status == 3) threatType = "MB.EavesDrop.";
								else if(scan.status == 5) threatType = "MB.SMS.";
								else if(scan.status == 14) threatType = "MB.Adware.";
								else threatType = "MB.APK.";
								// The record uses the full path as its name, while
								// scanInstalledApps stores the app label and package name instead.
								DetailRecord record = new DetailRecord(file.getAbsolutePath(), scan.status, threatType, ScanState.getFileHashPrefix(file.getAbsolutePath()));								
								ScanState.foundApps.add(record);
								
								//Show a warning screen and wait on scanLock until it is notified
								if(!ScanState.scanning && scanThread != null)
								{
									Intent scanIntent;                    	
									try
									{		
										scanIntent = new Intent(appContext.getApplicationContext(), ManualScanWarningActivity.class);
										scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
										scanIntent.putExtra("type", scan.status);
										scanIntent.putExtra("apk_path", file.getAbsolutePath());
										// Keeps at most the first ten characters of the parent
										// path, e.g. parent /storage/emulated/0 with x.apk gives
										// /storage/e...x.apk.
										if(file.getParent().length() > 10)
											scanIntent.putExtra("application_name", file.getParent().substring(0,10) + "..." + file.getName());
										else scanIntent.putExtra("application_name", file.getParent()+ "..." + file.getName());
										appContext.getApplicationContext().startActivity(scanIntent);
										ScanState.startNotifyService(appContext.getApplicationContext());
										// Blocks this worker until another thread notifies
										// scanLock; an interrupt skips this file's log entry and
										// moves to the next file.
										scanLock.wait();
									} 
									catch (InterruptedException e) { e.printStackTrace(); continue;}
								}
								
								// Writes event 3 with code status plus 200 (e.g. status 9 is
								// stored as 209) and the text name||hash.
								ScanLogDatabase db = new ScanLogDatabase(appContext);
								db.open();
		                        db.insertLog(3, scan.status + 200, 
		                        			new Date().getTime(), file.getName() + "||"  + hash);
		                        db.close();
							}
							//Update the scanning text in the progress screen
							
							if(file.getName().length() <= 15)
								currentFileLabel = LocalizedStrings.scanningFileMessages[BkavApplication.languageIndex] + file.getName();
							else currentFileLabel = LocalizedStrings.scanningFileMessages[BkavApplication.languageIndex] + "..." + file.getName().substring(file.getName().length()-15, file.getName().length());
							
							// Posted for every non-directory file, detected or not. Names longer
							// than 15 characters keep only their last 15, e.g.
							// verylongfilename.apk is shown as ...ongfilename.apk.
							handler.post(scanProgressUpdater);							
						}
						else scanDirectory(file, sdcardScan);
					}
					catch(RuntimeException rex) { rex.printStackTrace();}
					catch(Exception ex) { ex.printStackTrace();}
				}
				}
			}
			catch(RuntimeException rex) { rex.printStackTrace();}
			catch(Exception ex) { ex.printStackTrace();}
		}
	    return newThreats;
	}
	
	/**
	 * Sets a one-shot RTC_WAKEUP alarm that broadcasts to AlarmReceiverMalwareWarning. The same
	 * request code and intent are used each time, so a later call replaces the pending alarm
	 * instead of adding another.
	 */
	public static void scheduleReminder(Context context)
	{
		//If a reminder is pending, schedule the malware warning alarm in fifteen minutes
		if(reminderLevel > 0)
		{
    		Long alarmTime = new GregorianCalendar().getTimeInMillis()+900000L;    		
    		Intent alarmIntent = new Intent(context, AlarmReceiverMalwareWarning.class);
    		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    		AlarmManager alarmManager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
    		alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent);    		
		}
	}
	
	
	//Shows an ongoing notification that opens the scan diary
	public static void showNotification(Context context, String title, String description)
	{
		// Tapping the notification opens ScanDiary.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				new Intent(context, ScanDiary.class),
				PendingIntent.FLAG_IMMUTABLE);
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
		.setContentTitle(title)
		.setSmallIcon(R.drawable.favicon); 
		builder.setContentIntent(contentIntent);
		Notification notification = builder.build();
		RemoteViews r;
		// API levels above 13 use the notify layout; older ones use notify_old_version.
		if(Build.VERSION.SDK_INT > 13 )
			r = new RemoteViews(context.getPackageName(), R.layout.notify);
			else r = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
		r.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		r.setTextViewText(R.id.texttitnotify, "Acme Guard");
		r.setTextViewText(R.id.textnotify, description);		    			

		// The custom RemoteViews replaces the builder's content, so the text shown is the layout's
		// fixed title plus the description argument.
		notification.contentView = r;
		// Ongoing notifications cannot be dismissed by the user, so it stays until replaced or
		// cancelled.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
	    NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
	    // Uses a fixed id, so each call replaces the notification shown by the previous call.
	    manager.notify(1411, notification);
	}
					
	/**
	 * Checks each installed package against the stored malware list and returns the number
	 * detected. Like scanDirectory, it holds scanLock, so warnings and pauses wait on the same
	 * monitor.
	 */
	@TargetApi(9)    
	final int scanInstalledApps()
	{
		synchronized(scanLock)
		{			
			int appCount = 0;
	        PackageManager packageManager = appContext.getPackageManager();
	        // Stays null when no database instance is available, and is passed to scanPackage as
	        // it is.
	        ArrayList<MalwareRecord> malwareList = null;  
	        MalwareDatabase existingMal = MalwareDatabase.getInstance(appContext);
	        if(existingMal != null)
	        {
				malwareList = MalwareDatabase.getAll();
	        }
	        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(PackageManager.GET_PERMISSIONS);
	        PackageInfo packageInfo;
	        // Packages that installedBefore reports against this time are skipped after being
	        // counted.
	        long scanTime = ScanState.getLastSystemInstallTime(appContext);
	        for(PackageInfo installedPackage : installedPackages)
	        {
	        	try
	        	{
			        packageInfo = packageManager.getPackageInfo(installedPackage.packageName, PackageManager.GET_SIGNATURES);   
			        // Incremented before the skip and cancel checks, so skipped packages still
			        // advance the progress count.
			        ScanState.scannedCount++;
			        //Skip packages excluded by the install time check
			        if(PackageScanner.installedBefore(installedPackage, scanTime)) continue;
					if(prefs.getInt("Scanning", 0) == -1) return appCount;
					if(prefs.getBoolean("is_displayed_yn_top_scanning", false))
					{							
						if(scanLock != null)
						{
							synchronized(scanLock)
							{
								try { scanLock.wait();
									if(prefs.getInt("Scanning", 0) == -1) return appCount;
								}
								catch(Exception ex) { ex.printStackTrace();}
							}
						}
						
					}
			        // Read for every package, so a change made during the scan affects the
			        // packages that follow.
			        boolean sdcardScan = prefs.getBoolean("sdcardScanCheckBox", true);				       
			        ScanResult scan = PackageScanner.scanPackage(appContext, installedPackage, packageInfo, malwareList, sdcardScan);
			        if(scan.status > 0)
			        {
			        	appCount++;	
			        	try
			        	{
						    ScanState.infectedCount++;
						    handler.post(scanCountUpdater);							    
						    ScanState.foundApps.add(new DetailRecord(installedPackage.applicationInfo.loadLabel(packageManager).toString(), scan.status, installedPackage.packageName, ScanState.getFileHashPrefix(installedPackage.applicationInfo.sourceDir)));
							// Without a database instance, continue skips the rest for this
							// package, including the warning screen and the label update.
							if(MalwareDatabase.getInstance(appContext) == null) continue;
							MalwareRecord newRecord = new MalwareRecord(installedPackage.packageName, scan.status, 1, ScanState.getFileHashPrefix(installedPackage.applicationInfo.sourceDir));
                        	MalwareDatabase.insert(newRecord);                        	
                        	// Unlike scanDirectory, here the log row is written only when the
                        	// warning screen opens, and its text is packageName|versionName|hash.
                        	if(!ScanState.scanning && scanThread != null)
							{	
                        		String sourceDir = installedPackage.applicationInfo.sourceDir;
	                        	Intent scanIntent = new Intent(appContext.getApplicationContext(), ManualScanWarningActivity.class);
								scanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_FROM_BACKGROUND);
								scanIntent.putExtra("type", scan.status);
								scanIntent.putExtra("application_name", installedPackage.applicationInfo.loadLabel(packageManager));
								scanIntent.putExtra("apk_path", sourceDir);										
								appContext.getApplicationContext().startActivity(scanIntent);
								ScanState.startNotifyService(appContext.getApplicationContext());
								ScanLogDatabase db = new ScanLogDatabase(appContext);
			            		db.open();			            		
			            		String hash = ScanState.readFileHash(sourceDir);
		                        db.insertLog(3, scan.status + 200, 
		                        			new Date().getTime(), installedPackage.packageName + "|"  + installedPackage.versionName + "|" + hash);			                        
		                        db.close();										
								// Same pause as in scanDirectory. Any exception in this block, an
								// interrupt included, skips this package's label update via
								// continue.
								scanLock.wait();										
							}
						}                        		
						catch(Exception rex) { rex.printStackTrace(); continue;}					    
			        }
			        try
			        {
			        	// Uses the same 15-character tail truncation as file names, applied to the
			        	// package label.
			        	String name = installedPackage.applicationInfo.loadLabel(packageManager).toString();
			        			                           			                        	
			        	//Get and update the package name
			        	
						if(name.length() <= 15)
							currentFileLabel = LocalizedStrings.scanningPackageMessages[BkavApplication.languageIndex] + name;
						else currentFileLabel = LocalizedStrings.scanningPackageMessages[BkavApplication.languageIndex] + "..." + name.substring(name.length()-15, name.length());
			        	
						handler.post(scanProgressUpdater);
			        }
			        catch(Exception ex) { ex.printStackTrace(); }
	        	}
	        	catch(Exception ex) { ex.printStackTrace();}
	        }
	        return appCount;
		}
	}

	/**
	 * Order matters: the cancel flag, the counters and finished are all reset before the thread
	 * starts, so neither the worker nor the progress updater sees the previous scan's values. It
	 * sets button text directly, so it must run on the thread that owns the views.
	 */
	public final void startScan()
	{		
		AppUtils.notifyTitle = LocalizedStrings.scanningTexts[BkavApplication.languageIndex];		
		AppUtils.refreshNotification(appContext, BMSActivity.class);
		prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
		scanOption = prefs.getInt("OptionsScan", 1);
		actionButton.setText(LocalizedStrings.stopLabels[BkavApplication.languageIndex]);
		// Writing 0 clears an earlier -1 cancel mark; ScanWorker also needs it still 0 at the end
		// before it saves counts.
		prefsEditor.putInt("Scanning", 0);
		prefsEditor.commit();
		handler.post(scanCountUpdater);
		ScanState.scannedCount = 0;
		ScanState.flaggedCount = 0;
		ScanState.infectedCount = 0;
		ScanState.foundApps.clear();
		// While scanning is false, a detection opens the warning screen and pauses the loop.
		ScanState.scanning = false;
		ScanResult.retryCount = 0;
		ScanState.pendingApps = new ArrayList<>();
		
		// Clears the stored malware records, so the list scanInstalledApps loads holds nothing
		// from earlier scans.
		MalwareDatabase.getInstance(appContext);
    	MalwareDatabase.deleteAll();

		finished = false;
		scanThread = new Thread(new ScanWorker(this));
		scanThread.start();
	}
}
