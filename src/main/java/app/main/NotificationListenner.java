/*
 * Watches status-bar notifications and turns qualifying ones into a sender and message pair for
 * the SMS spam pipeline. A qualifying notification is one from the watched messaging package while
 * the "active" preference is on, or one from a listed SMS app within 3 seconds of an SMS arriving.
 * onNotificationPosted fills instance fields (sender, message, prefs, sourceType and the
 * notification identity) and asks SmsUtils.classifySms for a type. handleNotificationType then
 * routes that type, either to processNotification, which writes the scan log and spam diaries and
 * cancels the notification, or to the private-rule alarm path. processNotification relies on those
 * fields having been set by the same posted callback. onBind and onUnbind record in preferences
 * whether the listener is bound.
 */
package app.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Base64;

import bms.sms.SmsProviderHelper;
import bms.sms.SmsReceiver;
import bms.sms.SmsUtils;
import bms.spam.CallRule;
import bms.spam.NotifyPrivateAlarmReceiver;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamDiaryDatabase2;
import bms.spam.SpamRecord;
import bms.spam.SpamRecordBuilder;

import java.util.Calendar;
import java.util.GregorianCalendar;

@TargetApi(18)
public class NotificationListenner extends NotificationListenerService {

    private String logTag = getClass().getSimpleName();
    /**
     * Sender and body of the notification being handled; set in onNotificationPosted and read by
     * handleNotificationType when it calls processNotification.
     */
    String sender = "";
    String message = "";
    /**
     * Default shared preferences, loaded at the start of each posted or removed callback;
     * handleNotificationType and processNotification read it without a null check, so they must
     * run after it is loaded.
     */
    SharedPreferences prefs = null;

    /**
     * Package, tag and id of the current notification, kept for the three-argument
     * cancelNotification call used below API 21.
     */
    private String packageName = "";
    // Important: To use for versions of Android less than 5.0
    private String notificationTag = "";
    private int notificationId = 0;

    /**
     * For private sms alarm
     */
    long delayMinutes = 0;
    // Minutes elapsed since the rule's start time
    long elapsedMinutes = 0;

    AudioManager audioManager = null;
    int lastNotifyType = -1;
    /**
     * Source marker: reset to 0 for every posted notification and set to 14 for the watched
     * messaging package; processNotification only writes spam diaries when it is 14 or 15.
     */
    int sourceType = 0;
    int lastSmsType = -1;
    int lastRuleIndex = -1;
    // Whether the current notification comes from Viber
    private boolean isViberNotification = false;

    /**
     * Flags the accessibility service and starts the worker thread
     */
    private void startAccessibilityWorker() {
        // The flag is set before the thread starts, so it is already visible when the task runs.
        BMSAccessibilityService.isScanPending = true;
        new Thread(new AccessibilityResetTask(this)).start();
    }

    /**
     * Both static flags are cleared first so each notification starts from a known state. The
     * listed types go straight to processNotification, 9 is the private-rule path and -1 only ends
     * the watched-app check. Any other value does nothing beyond the resets.
     */
    private void handleNotificationType(int notifyType) {
        BMSAccessibilityService.isScanPending = false;

        SmsReceiver.privateDiary = false;
        if (notifyType == 0
                || notifyType == 1
                || notifyType == 2
                || notifyType == 3
                || notifyType == 4
                || notifyType == 5
                || notifyType == 8
                || notifyType == 11) {
            processNotification(notifyType, getApplicationContext(), message, sender);
        } else if (notifyType == 9) {
            SmsReceiver.privateDiary = true;

            // The private path stops here when no rule is current or the "experied" preference is
            // true, so no alarm is scheduled.
            if (SmsReceiver.currentRule == null || prefs.getBoolean("experied", false)) {
                return;
            }

            // Performs the private sms actions
            processNotification(notifyType, getApplicationContext(), message, sender);
            Context context = getApplicationContext();
            CallRule currentRule = SmsReceiver.currentRule;

            final BkavApplication mApp = (BkavApplication) context.getApplicationContext();
            if (mApp != null) {
                // Read the current rule info, Clear the last rule scheduling if it exists
                // and set a new one
                int type = currentRule.mRule;
                // Types 1 and 3 are a window inside one day, in minutes since midnight. For start
                // 480 (08:00), end 1020 (17:00) and now 600, delay is 420 and elapsed is 120.
                if (type == 1 || type == 3) {
                    // Minutes
                    int startMinute = currentRule.mStartTime;
                    int endMinute = currentRule.mEndTime;

                    int currentMinute = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(
                            Calendar.MINUTE);
                    delayMinutes = endMinute - currentMinute;
                    elapsedMinutes = currentMinute - startMinute;
                } else if (type == 2 || type == 4) {
                    int startMinute = currentRule.mStartTime;
                    int endMinute = currentRule.mEndTime;

                    int currentMinute = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 60 + Calendar.getInstance().get(
                            Calendar.MINUTE);

                    // Types 2 and 4 span midnight. With start 1320 and end 360: at 1380 delay =
                    // 1440 - 1380 + 360 = 420 and elapsed = 60; at 120 delay = 360 - 120 = 240 and
                    // elapsed = 1440 - 1320 + 120 = 240.
                    if (currentMinute > endMinute) {
                        delayMinutes = 24 * 60 - currentMinute + endMinute;
                        elapsedMinutes = currentMinute - startMinute;
                    } else {
                        delayMinutes = endMinute - currentMinute;
                        elapsedMinutes = 24 * 60 - startMinute + currentMinute;
                    }
                }

                // delayMinutes is a field, so for a rule type outside 1 to 4 the value left by an
                // earlier call, or 0, is used here; the alarm fires that many minutes from now.
                Long timeAlarm = (new GregorianCalendar()).getTimeInMillis() + delayMinutes * 60 * 1000;
                Intent privateAlarmIntent = new Intent(context, NotifyPrivateAlarmReceiver.class);
                privateAlarmIntent.putExtra("Rule's name", currentRule.mName);

                // Request code 1 with FLAG_UPDATE_CURRENT yields the same PendingIntent on each
                // call, so the cancel and set below replace any earlier alarm instead of adding a
                // second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1, privateAlarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                final AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                alarm.cancel(pendingIntent);
                alarm.set(AlarmManager.RTC_WAKEUP, timeAlarm, pendingIntent);

                new Thread(new PrivateSmsCountTask(this)).start();
            }
        } else if (notifyType == -1) {
            // Only a notification from the watched package started a check in
            // onNotificationPosted, so only that case ends one here.
            if (isViberNotification) {
                AppUtils.finishViberCheck(getApplicationContext());
            }
        }
    }

    /**
     * Records one classified message. When "experied" is true and the type is not 9, it logs the
     * message and, for sources 14 and 15, adds a diary record with flag 13 and shows a blocked
     * notice. Otherwise, type 9 goes to the second diary and the SMS inbox, and other types go to
     * the first diary, a spam notice and SmsUtils.processBlockedSms. Any exception is swallowed
     * and only closes the scan database.
     */
    @SuppressLint("NewApi")
    private final void processNotification(int notifyType, Context context, String message, String sender) {
        ScanLogDatabase database = null;
        try {
            SpamRecord spamRecord = null;

            // The scan database is opened before any branch and closed inside each branch or in
            // the catch below.
            database = new ScanLogDatabase(context);
            database.open();

            if (prefs.getBoolean("experied", false) && notifyType != 9) {
                long threadId = SmsUtils.getThreadId(context, sender);
                long now = Calendar.getInstance().getTimeInMillis();
                // The body is stored as NO_WRAP Base64 of its default-charset bytes behind a fixed
                // prefix; the same form is built in the other branch.
                String presenttation = "b@s3" + Base64.encodeToString(message.getBytes(), Base64.NO_WRAP);
                SmsRecord task = new SmsRecord(threadId, sender, now, presenttation, notifyType);
                database.insertLog(1, notifyType, task.time, sender);
                // The scan log is closed here, before the diary work, so the shared close at the
                // end of the else branch is not reached on this path.
                database.close();
                if (sourceType == 14 || sourceType == 15) {
                    SpamDiaryDatabase logDB = SpamDiaryDatabase.getInstance();
                    logDB.open();
                    SpamRecordBuilder recordBuilder = new SpamRecordBuilder(1, sender, now);
                    recordBuilder.contactId = threadId;
                    recordBuilder.encodedContent = presenttation;
                    recordBuilder.flag = 13;
                    SpamRecord record = recordBuilder.build();
                    long id = logDB.insert(record);
                    if (id > -1) {
                        // A location value of 3 selects showBmsNotification; any other value,
                        // including the missing default -1, selects showBlockedNotification.
                        if (prefs.getInt("Account's Location", -1) != 3) {
                            SmsReceiver.showBlockedNotification(
                                    context,
                                    LocalizedStrings.spamBlockedPrefixes[BkavApplication.languageIndex],
                                    LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
                                            + LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
                        } else {
                            SmsReceiver.showBmsNotification(
                                    context,
                                    LocalizedStrings.spamBlockedPrefixes[BkavApplication.languageIndex],
                                    LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
                                            + LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);
                        }
                    }
                    AppUtils.finishViberCheck(getApplicationContext());
                }
            } else {
                // Get the thread ID of the sender
                long threadId = SmsUtils.getThreadId(context, sender);
                long now = Calendar.getInstance().getTimeInMillis();
                String presentation = "b@s3" + Base64.encodeToString(message.getBytes(), Base64.NO_WRAP);
                if (notifyType == 9) {
                    if (!prefs.getBoolean("experied", false)) {
                        if (sourceType == 14 || sourceType == 15) {
                            // Get the contact name
                            String name = AppUtils.getContactName(context, sender);
                            // Falls back to the raw sender when no contact name is found, so the
                            // diary record always has a display name.
                            if (name == null || name.length() == 0) {
                                name = sender;
                            }
                            SpamDiaryDatabase2 diaryDB = SpamDiaryDatabase2.getInstance();
                            diaryDB.openDatabase();
                            SpamRecordBuilder recordBuilder = new SpamRecordBuilder(1, name, now);
                            recordBuilder.contactId = threadId;
                            recordBuilder.encodedContent = presentation;
                            recordBuilder.flag = notifyType;
                            spamRecord = recordBuilder.build();

                            try {
                                // A failure in this block is caught locally, so the inbox copy and
                                // worker are skipped but the notification is still cancelled
                                // below.
                                long id = diaryDB.insertEntry(spamRecord);

                                if (id > -1) {
                                    // Copy the message to the phone's SMS inbox
                                    if (!SmsUtils.isDuplicateSms(context, sender, message, now)) {
                                        ContentValues values = new ContentValues();
                                        values.put("address", sender);
                                        values.put("body", message);
                                        values.put("date", now);
                                        // A negative thread id is left out of the values so that
                                        // thread_id is not set from it.
                                        if (threadId >= 0) {
                                            values.put("thread_id", threadId);
                                        }
                                        context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
                                    }
                                    startAccessibilityWorker();
                                }
                            } catch (Exception e) {
                                // Ignored
                            }
                        }

                        // Below API 21 the notification is cancelled by package, tag and id; from
                        // 21 on, by the key of the notification stored in onNotificationPosted.
                        if (Build.VERSION.SDK_INT < 21) {
                            cancelNotification(packageName, notificationTag, notificationId);
                        } else {
                            cancelNotification(currentNotification.getKey());
                        }
                    }

                } else {
                    if (sourceType == 14 || sourceType == 15) {
                        SpamDiaryDatabase logDB = SpamDiaryDatabase.getInstance();
                        logDB.open();
                        SpamRecordBuilder recordBuilder = new SpamRecordBuilder(1, sender, now);
                        recordBuilder.contactId = threadId;
                        recordBuilder.encodedContent = presentation;
                        recordBuilder.flag = sourceType;
                        spamRecord = recordBuilder.build();
                        long id = logDB.insert(spamRecord);
                        if (id > -1) {
                            // The counter is incremented before the test. The notice preview keeps
                            // at most 25 characters of the body, so a 40-character message shows
                            // its first 25 followed by "...".
                            if (++AppUtils.spamSmsCount > 0 || AppUtils.blockedCallCount > 0) {
                                SmsReceiver.showSpamNotification(
                                        context,
                                        LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex],
                                        LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex]
                                                + "\n" + sender + ": \"" + message.substring(0, (message.length() < 25) ? message.length() : 25) + "...\"");
                            }
                        }

                        // Failures of these app-op calls are ignored, so processBlockedSms below
                        // still runs.
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                SmsProviderHelper.checkAppOp(context.getApplicationContext(),
                                        SmsProviderHelper.getAppUid(context.getApplicationContext(), context.getPackageName()), context.getPackageName());
                                SmsProviderHelper.setAppOpMode(context.getApplicationContext(),
                                        SmsProviderHelper.getAppUid(context.getApplicationContext(), context.getPackageName()), context.getPackageName());
                            }
                        } catch (Exception e) {
                            // Ignored
                        }

                        SmsUtils.processBlockedSms(context, message, sender);
                        startAccessibilityWorker();
                    }

                    if (Build.VERSION.SDK_INT < 21) {
                        cancelNotification(packageName, notificationTag, notificationId);
                    } else {
                        cancelNotification(currentNotification.getKey());
                    }
                }

                // spamRecord is built only on the source 14 or 15 paths, so the scan log gets an
                // entry only for those sources.
                if (spamRecord != null) {
                    database.insertLog(1, sourceType, spamRecord.time, sender);
                }

                database.close();
            }
        } catch (Exception e) {
            // Ignored
            if (database != null) {
                try {
                    database.close();
                } catch (Exception ignored) {
                    // Ignored
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The flag is written with commit, which is synchronous, and OTTRequestActivity reads it
        // to decide which setup step to show.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        editor.putBoolean("NOTIFICATION_LISTENER_STARTED", true);
        editor.commit();
        return super.onBind(intent);
    }

    /**
     * Notification whose key is used for cancellation on API 21 and later; replaced on every
     * posted callback.
     */
    StatusBarNotification currentNotification;

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (sbn != null) {
            currentNotification = sbn;

            packageName = sbn.getPackageName();
            notificationTag = sbn.getTag();
            notificationId = sbn.getId();
            prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // Per-notification state is reset before the package test so nothing carries over from
            // the previous notification.
            isViberNotification = false;
            sourceType = 0;

            // The package is only checked when the "active" preference is true; otherwise the
            // notification falls to the else branch below.
            if (packageName != null && prefs.getBoolean("active", false)) {
                if (packageName.equals("com.viber.voip")) {

                    sourceType = 14;
                    isViberNotification = true;

                }
            }

            if (isViberNotification) {
                AppUtils.startViberCheck(getApplicationContext());
                String alertInFo = "";

                // A null ticker text throws here and is caught, leaving an empty string with no
                // colon, so nothing is processed.
                try {
                    // Use "tickerText" to get the content of the notification.
                    alertInFo = sbn.getNotification().tickerText.toString();

                } catch (Exception e) {
                    // Ignored
                }

                // "alert-Info" should have a format like: "sender: Message".
                int index = alertInFo.indexOf(":");

                sender = "";
                message = "";
                if (index >= 0) {
                    sender = alertInFo.substring(0, index);
                    // Skips the colon and one following space, and Math.min keeps the start index
                    // in range. "Ann: Hi" gives sender "Ann" and message "Hi"; "Ann:" gives an
                    // empty message and is dropped below.
                    message = alertInFo.substring(Math.min(index + 2, alertInFo.length()));
                }

                if (sender.length() > 0 && message.length() > 0) {

                    AppUtils.markViberMessage(getApplicationContext());
                    Context context = getApplicationContext();

                    int notifyType = SmsUtils.classifySms(context, sender, message);

                    handleNotificationType(notifyType);
                }
            } else {
                // Notifications from SMS apps shortly after an SMS was received
                if (packageName != null &&
                        (packageName.equals("com.sonyericsson.conversations") || packageName.equals("com.htc.sense.mms")
                                || packageName.equals("org.thoughtcrime.securesms") || packageName.equals("com.google.android.talk") || packageName
                                .equals("com.android.mms")) && SystemClock.elapsedRealtime() - SmsReceiver.lastReceivedTime < 3000) {
                    sender = AppUtils.lastSender;
                    message = AppUtils.lastBody;
                    int notifyType = SmsUtils.classifySms(getApplicationContext(), sender, message);
                    handleNotificationType(notifyType);
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        packageName = sbn.getPackageName();
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        if (packageName != null && prefs.getBoolean("active", false)) {

            if (packageName.equals("com.viber.voip")) {
                // When a notification from the watched package is removed while the feature is
                // active, the task runs on its own thread rather than in the listener callback.
                new Thread(new NotificationStartupTask(this)).start();
            }
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
        // Cleared on unbind so the setup screen sees the listener as off again.
        editor.putBoolean("NOTIFICATION_LISTENER_STARTED", false);
        editor.commit();
        return super.onUnbind(intent);
    }

} // NotificationListenner
