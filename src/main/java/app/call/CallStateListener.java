package app.call;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.RemoteViews;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.ScanLogDatabase;
import bms.spam.CallRule;
import bms.spam.NotifyPrivateAlarmReceiver;
import bms.spam.PrivateDiaryActivity;
import bms.spam.SpamDiaryActivity;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamDiaryDatabase2;
import bms.spam.SpamRecordBuilder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Reacts to phone state changes. On ringing it decides whether to end the call and logs the
 * number; on idle it records the number. Most fields are static, so every instance and the helper
 * tasks in this package share them.
 */
public final class CallStateListener extends PhoneStateListener {
    private String currentNumber;
    Context context;
    ScanLogDatabase database;
    SharedPreferences prefs = null;
    // thời điểm bắt đầu đổ chuông, tính bằng mili giây từ 1/1/1970
    static long callStartMillis;
    // khoảng thời gian từ lúc đổ chuông đến khi kết thúc, theo elapsedRealtime
    static long elapsedCallTime = 10000;
    // thời điểm bắt đầu đổ chuông, theo elapsedRealtime
    static long callStartElapsed;
    /**
     * Wall-clock milliseconds from the last ringing event to idle. It is written only in the idle
     * branch.
     */
    static long callDurationMillis = 0;
    /**
     * Set when the current ringing call is ended. DelayedCallLogCleanup clears it after its
     * 3-second wait, and the idle branch reads it to skip the unblocked-call handling.
     */
    public static boolean callBlocked = false;
    /**
     * Holds the result of isPhoneNumber, but is assigned only when the "blukc" setting has bit 4 set,
     * because of short-circuit evaluation.
     */
    static boolean privateNumber;
    /**
     * True when the last block came from a scheduled rule. showCallNotification reads it to choose
     * the private diary screen.
     */
    public static boolean privateMode = false;
    /**
     * Minutes until the matched rule's window ends and since it started. BlockCountSaver reads
     * both to bound its count.
     */
    static long alarmEndMinutes = 0;
    static long alarmStartMinutes = 0;
    // thời điểm đổ chuông gần nhất
    static long lastCallMillis = 0;

    public CallStateListener(Context context) {
        this.context = context;
    }

    /**
     * Ends the ringing call through reflection, then always logs the block in the finally block,
     * even if ending failed. Reason 2 goes to the private diary; other reasons go to the scan log
     * and the spam diary, with a notification.
     */
    private void endCall(int reason) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> c = Class.forName(tm.getClass().getName());
            Method m = null;
            try {
                // On the S98 and GT-S7562 models the accessor looked up is getITelephonyMSim
                // instead of getITelephony.
                if (Build.MODEL.equals("S98") || Build.MODEL.equals("GT-S7562"))
                    m = c.getDeclaredMethod("getITelephonyMSim");
                else
                    m = c.getDeclaredMethod("getITelephony");
            } catch (NoSuchMethodException e) {
                // log tat ca cac ham trong TelephonyManager
                Method[] mArray = (Method[]) c.getDeclaredMethods();
                // If the expected accessor is missing, all method names are logged and
                // getITelephonyMSim is tried. If that also fails, m stays null and no call is
                // ended.
                StringBuffer buf = new StringBuffer("");
                for (Method m1 : mArray)
                    buf.append(m1.getName() + ";");
                 AppUtils.log("NoSuchMethodException::Methods of TelephonyManager: " + buf.toString());
                try {
                    m = c.getDeclaredMethod("getITelephonyMSim");
                } catch (NoSuchMethodException ex) {
                    AppUtils.log("NoSuchMethodException::Methods of TelephonyManager: " + "getITelephonyMSim()");
                }
            }
            if (m != null) {
                // The accessor is not public, so access checks are turned off before invoking it.
                m.setAccessible(true);
                Object telephonyService = m.invoke(tm); // Get the internal ITelephony object

                // endCall is looked up on the runtime class of the object returned by the
                // accessor.
                c = Class.forName(telephonyService.getClass().getName()); // Get its class
                m = null;
                try {
                    // On the same two models endCall takes an int argument, passed as 1 below. If
                    // no endCall is found, the call keeps ringing but is still logged.
                    if (Build.MODEL.equals("S98") || Build.MODEL.equals("GT-S7562"))
                        m = c.getMethod("endCall", Integer.TYPE);
                    else
                        m = c.getDeclaredMethod("endCall");
                } catch (NoSuchMethodException e) {
                    // log tat ca cac ham trong ITelephony
                     Method[] mArray = (Method[]) c.getDeclaredMethods();
                     StringBuffer buf = new StringBuffer("");
                     for (Method m1 : mArray)
                         buf.append(m1.getName() + ";");
                     AppUtils.log("NoSuchMethodException::Methods of telephonyInterfaceClass: " + buf.toString());
                }

                if (m != null) {
                    m.setAccessible(true); 
                    if (Build.MODEL.equals("S98") || Build.MODEL.equals("GT-S7562"))
                        m.invoke(telephonyService, 1); 
                    else
                        m.invoke(telephonyService);
                }
            }
        } catch (ClassNotFoundException e) {
            AppUtils.log("BMS_LOG::ThePhoneStateListener::endCallFunc()::ClassNotFoundException: " + e.getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            AppUtils.log("BMS_LOG::ThePhoneStateListener::endCallFunc()::IllegalArgumentException: " + e.getLocalizedMessage());
        } catch (IllegalAccessException e) {
            AppUtils.log("BMS_LOG::ThePhoneStateListener::endCallFunc()::IllegalAccessException: " + e.getLocalizedMessage());
        } catch (InvocationTargetException e) {
            AppUtils.log("BMS_LOG::ThePhoneStateListener::endCallFunc()::InvocationTargetException: " + e.getLocalizedMessage());
        } catch (RuntimeException e){
            // Runtime exceptions are rethrown, but the finally block below has already counted and
            // logged the block.
            throw e;
        } catch (Exception e) {
            AppUtils.log("BMS_LOG::ThePhoneStateListener::endCallFunc()::Exception = " + e.getLocalizedMessage());
        } finally {
            // Runs whether or not ending succeeded, so every call classified as blocked is
            // counted.
            database = new ScanLogDatabase(context);
            database.open();
            AppUtils.blockedCallCount++;

            long smsTime = Calendar.getInstance().getTimeInMillis();

            // lấy tên liên hệ của số bị chặn
             String name = AppUtils.getContactName(this.context.getApplicationContext(), this.currentNumber);
             // Falls back to the raw number when no contact name is found. Only the private diary
             // record uses this name.
             if (name == null || name.length() == 0) { 
             name = this.currentNumber;
             }

            // Reason 2 (scheduled rule) writes only to the private diary, with no scan log entry
            // and no notification.
            if (reason != 2) {
                database.insertLog(2, reason, smsTime, currentNumber);

                SpamDiaryDatabase DB = SpamDiaryDatabase.getInstance();
                DB.open(); 
                // A notification is shown only when insert returns a value above -1.
                if (DB.insert(new SpamRecordBuilder(2, currentNumber, smsTime).build()) > -1)
                {
                    showCallNotification(
                        context.getApplicationContext(),
                        LocalizedStrings.blockedCallMessages[BkavApplication.languageIndex],
                        LocalizedStrings.phraseFragments[BkavApplication.languageIndex] + AppUtils.spamSmsCount
                            + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex] + ", "
                            + AppUtils.blockedCallCount
                            + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex]
                    );
                } 
            } else {
                SpamDiaryDatabase2 DB2 = SpamDiaryDatabase2.getInstance();
                DB2.openDatabase();
                DB2.insertEntry(new SpamRecordBuilder(2, name, smsTime).build()); 
            } 
            database.close();
        }
    } 
    
    // -1: không chặn; 0, 1: chặn; 2: chặn theo lịch riêng tư
    public static int classifyNumber(Context context, String trimmedInputNumber) {
        String number;
        BkavApplication application = (BkavApplication) context.getApplicationContext();
        if (application != null) {
            // Only numbers longer than 8 characters are normalized. For example, "12345678" is
            // compared as given.
            if (trimmedInputNumber.length() > 8)  
                number = AppUtils.normalizeNumber(context.getApplicationContext(), trimmedInputNumber);
            else
                number = trimmedInputNumber;
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            if (!BkavApplication.isContactNumber(number) && !application.isBkavContact(number)) {
                boolean toBeBlocked = false;
                int fallbackDecision = -1;
                if ((prefs.getInt("blukc", 0) & 4) > 0 && !(privateNumber = BkavApplication.isPhoneNumber(number))) {
                    callBlocked = true;
                    fallbackDecision = 0;
                    toBeBlocked = true;
                }
                if (!toBeBlocked) {
                    // Both the normalized and the raw form are tested, and either match gives
                    // decision 1.
                    if (application.startsWithShortPrefix(number) || application.startsWithShortPrefix(trimmedInputNumber)) {
                        callBlocked = true;
                        fallbackDecision = 1;
                    }
                    // This is not an else branch: a number matching both the prefix and
                    // isSmsNumber ends with 0, not 1.
                    if (BkavApplication.isSmsNumber(number)) {  
                            callBlocked = true;
                            fallbackDecision = 0;
                    } else {
                        privateMode = false;
                        if (application.spamList != null) {
                            int listSize = application.spamList.size();
                            boolean matchedRule = false;
                            CallRule matchedRuleObj = null;
                            // The first rule, in list order, that is within its schedule wins.
                            // Rules 1 and 2 apply only to numbers rejected by isPhoneNumber; rules
                            // 3 and 4 apply to any number.
                            for (int index = 0; index < listSize; index++) {
                                matchedRuleObj = application.spamList.get(index);
                                int ruleRule = matchedRuleObj.mRule;
                                if ((ruleRule == 1 || ruleRule == 2) && !BkavApplication.isPhoneNumber(number)) {
                                    if (application.isWithinSchedule(matchedRuleObj.mSchedule, matchedRuleObj.mStartTime,
                                            matchedRuleObj.mEndTime, matchedRuleObj.mRule)) {
                                        matchedRule = true;
                                        break;
                                    }
                                    continue;
                                } 
                                if ((ruleRule == 3 || ruleRule == 4)
                                        && application.isWithinSchedule(matchedRuleObj.mSchedule, matchedRuleObj.mStartTime,
                                                matchedRuleObj.mEndTime, matchedRuleObj.mRule)) {
                                    matchedRule = true;
                                    break;
                                }
                            }
                            // A schedule match returns 2 at once, overriding a prefix decision of
                            // 1.
                            if (matchedRule) {
                                callBlocked = true;
                                privateMode = true;
                                if (matchedRuleObj != null)
                                    scheduleRuleAlarm(context, matchedRuleObj);
                                return 2;
                            }

                        }
                    }
                }
                // Without a schedule match, the result is 0 or 1 if an earlier test set it,
                // otherwise -1.
                return fallbackDecision;
            }
        }
        return -1;
    }

    /**
     * Times are minutes from midnight. It computes how far the rule window extends on each side of
     * now, sets an alarm at the window's end, and recounts private blocks. Rule values other than
     * 1 to 4 keep the previous static values.
     */
    private static void scheduleRuleAlarm(Context context, CallRule matchedRule) {
        BkavApplication application = (BkavApplication) context.getApplicationContext();
        if (application != null) {
            int rule = matchedRule.mRule;
            int startTime = matchedRule.mStartTime;
            int EndTime = matchedRule.mEndTime;
            // For example, 14:30 gives 870.
            int currentTime = 60 * Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + Calendar.getInstance().get(Calendar.MINUTE);
            // Rules 1 and 3 use a window that does not cross midnight. With start 480 (08:00), end
            // 1020 (17:00) and now 870, end = 150 and start = 390.
            if (rule == 1 || rule == 3) { 
                    alarmEndMinutes = EndTime - currentTime;
                    alarmStartMinutes = currentTime - startTime;
            } else if (rule == 2 || rule == 4) { 
                    if (currentTime > EndTime) {
                        alarmEndMinutes = 24 * 60 - currentTime + EndTime;
                        alarmStartMinutes = currentTime - startTime;
                    } else {
                        alarmEndMinutes = EndTime - currentTime;
                        alarmStartMinutes = 24 * 60 - startTime + currentTime;
                    }
            } 
            GregorianCalendar calendar = new GregorianCalendar();
            Long millisInput = calendar.getTimeInMillis() + alarmEndMinutes * 60 * 1000L;

            Intent intent = new Intent(context, NotifyPrivateAlarmReceiver.class);
            intent.putExtra("Rule's name", matchedRule.mName);
            // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent. Cancel
            // followed by set therefore keeps a single pending alarm that carries the newest rule
            // name.
            PendingIntent pi = PendingIntent.getBroadcast(context, 1, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            am.cancel(pi);

            am.set(AlarmManager.RTC_WAKEUP, millisInput, pi);
            // Started after both static minute values are set, because BlockCountSaver reads them.
            new Thread(new BlockCountSaver(context)).start();
        }
    }

    /**
     * Posts the block notification, updates the stored summary text, opens SpamDiaryActivity and
     * starts a backup. The tap target depends on privateMode at the time of the call.
     */
    public static void showCallNotification(Context context, String title, String message) {
        Intent notifyIntent;
        
        if (!privateMode) {
            notifyIntent = new Intent(context, SpamDiaryActivity.class);
        } else {
            notifyIntent = new Intent(context, PrivateDiaryActivity.class);
        }
        // FLAG_CANCEL_CURRENT replaces the earlier PendingIntent, so the tap target follows the
        // latest privateMode.
        PendingIntent intent = PendingIntent.getActivity(context, 0, notifyIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);
         
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context).setContentTitle(title).setContentText(message).setSmallIcon(R.drawable.favicon);
        NotificationCompat.Builder notificationBuilder = builder;
        notificationBuilder.setContentIntent(intent);

        Notification notification = notificationBuilder.build();

        RemoteViews contentView;
        int SDK_INT = Build.VERSION.SDK_INT;
        // API levels above 13 use the notify layout; older ones use notify_old_version.
        if (SDK_INT > 13) {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notify);
        } else {
            contentView = new RemoteViews(context.getPackageName(), R.layout.notify_old_version);
        }
        contentView.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
        contentView.setTextViewText(R.id.texttitnotify, "Sentinel Phone Shield");
        contentView.setTextViewText(R.id.textnotify, message);

        notification.contentView = contentView;
        notification.flags = Notification.FLAG_ONGOING_EVENT;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // The fixed id makes each new block replace the previous notification instead of adding
        // another one.
        notificationManager.notify(1411, notification);

        AppUtils.notifyTitle = LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
                + AppUtils.spamSmsCount
                + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex] + ", "
                + AppUtils.blockedCallCount
                + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex];
        // Launched regardless of privateMode.
        AppUtils.refreshNotification(context, SpamDiaryActivity.class);
        new Thread(new ContextRefreshTask(context)).start();
    }

    /**
     * DelayedCallLogCleanup waits 3 seconds before deleting.
     */
    private void deleteCallLogLater(final String phoneNumber) {
        new Thread(
                new DelayedCallLogCleanup(this, phoneNumber)).start(); 
    }
 

    @Override
    public final void onCallStateChanged(int state, final String incomingNumber) { 
        super.onCallStateChanged(state, incomingNumber);
        // Null numbers are ignored. A repeat of the same number and state is dropped.
        if (incomingNumber == null
                || (incomingNumber.equals(AppUtils.lastIncomingNumber)) && (state == AppUtils.lastCallState))
            return;

        // An empty number does not overwrite the last known one, so later steps still see the
        // ringing number.
        String previousNumber = AppUtils.lastIncomingNumber;
        if (incomingNumber!= null && incomingNumber.length() > 0)
            AppUtils.lastIncomingNumber = incomingNumber;
        AppUtils.lastCallState = state;

        if (state == TelephonyManager.CALL_STATE_RINGING && incomingNumber.length() != 0) { // đang đổ chuông
            if (incomingNumber.equals(previousNumber)) {
                // không xử lý số gọi giống nhau trong khoảng 2 giây
                if (Calendar.getInstance().getTimeInMillis() - lastCallMillis < 2000)
                    return;
                else
                    lastCallMillis = Calendar.getInstance().getTimeInMillis();
            } else {
                lastCallMillis = Calendar.getInstance().getTimeInMillis();
            }
            // elapsedRealtime feeds the duration test on idle; the wall clock feeds
            // callDurationMillis.
            callStartElapsed = SystemClock.elapsedRealtime();
            callStartMillis = Calendar.getInstance().getTimeInMillis();
            Context context = (Context) this.context;
            try {
                BkavApplication kab = (BkavApplication) context.getApplicationContext();
                if (kab != null) {
                    Context appContext = BkavApplication.getAppContext();
                    // Reset for each ringing call and set again only if this call is ended.
                    callBlocked = false;
                    currentNumber = AppUtils.lastIncomingNumber;
                    String number;
                    if (currentNumber.length() > 8) 
                        number = AppUtils.normalizeNumber(appContext.getApplicationContext(), currentNumber);
                    else
                        number = currentNumber;
                    prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
                    // Contacts are never blocked. The checks run in order: "blukc", short prefix,
                    // isSmsNumber, scheduled rules. They end the call with reason 0, 1, 0 or 2
                    // respectively.
                    if (!BkavApplication.isContactNumber(number) && !kab.isBkavContact(number)) {
                        boolean toBeBlocked = false;
                        if ((prefs.getInt("blukc", 0) & 4) > 0 && !(privateNumber = BkavApplication.isPhoneNumber(number))) {
                            callBlocked = true;
                            toBeBlocked = true;
                            endCall(0);
                            
                            // Only the first three kinds of block schedule call log deletion;
                            // scheduled-rule blocks do not.
                            deleteCallLogLater(AppUtils.lastIncomingNumber);
                        }
                        if (!toBeBlocked) {
                            if (kab.startsWithShortPrefix(number) || kab.startsWithShortPrefix(currentNumber)) {
                                callBlocked = true;
                                endCall(1);
                                deleteCallLogLater(AppUtils.lastIncomingNumber);
                            } else if (BkavApplication.isSmsNumber(number)) {  
                                    callBlocked = true;
                                    endCall(0);
                                     
                                    deleteCallLogLater(AppUtils.lastIncomingNumber);
                                        
                            } else {
                                CallRule ruleApplied = null;
                                privateMode = false;
                                if (kab.spamList != null) {
                                    int spamListSize = kab.spamList.size();
                                    boolean flag = false;
                                    CallRule rule = null;
                                    // After the loop, rule holds the last entry examined. It is
                                    // used only when flag is set, and then it is the matched rule.
                                    for (int any = 0; any < spamListSize; any++) {
                                        rule = kab.spamList.get(any);
                                        int ruleRule = rule.mRule;
                                        if ((ruleRule == 1 || ruleRule == 2) && !BkavApplication.isPhoneNumber(number)) {
                                            if (kab.isWithinSchedule(rule.mSchedule, rule.mStartTime,
                                                    rule.mEndTime, rule.mRule)) {
                                                flag = true;
                                                break;
                                            }
                                        } else if ((ruleRule == 3 || ruleRule == 4)
                                                && kab.isWithinSchedule(rule.mSchedule, rule.mStartTime,
                                                        rule.mEndTime, rule.mRule)) {
                                            flag = true;
                                            break;
                                        }
                                    }
                                    if (flag == true) {
                                        callBlocked = true;
                                        privateMode = true;
                                        ruleApplied = rule;
                                        endCall(2);
                                        if (ruleApplied != null)
                                            scheduleRuleAlarm(appContext, ruleApplied);
                                    }
                                }
                            }
                        }
                    }
                    // Runs for blocked and unblocked calls. It stores numbers that are not yet
                    // known and that isPhoneNumber rejects.
                    database = new ScanLogDatabase(appContext);
                    database.open();
                    // gọi mới hoặc số điện thoại mới thêm vào database
                    if (!database.containsNumber(currentNumber) && !BkavApplication.isPhoneNumber(number)) {
                        database.addNumber(currentNumber);
                    }
                    database.close(); 
                }
            } catch (Exception e) {
                AppUtils.log("Error 0101     ");
                e.printStackTrace();
            }
        } else if (state == TelephonyManager.CALL_STATE_IDLE) { // kết thúc
            // Uses the start time of the last ringing event. An idle with no ringing before it
            // reuses an older value.
            callDurationMillis = Calendar.getInstance().getTimeInMillis() - callStartMillis;
            elapsedCallTime = SystemClock.elapsedRealtime() - callStartElapsed;          
            // An unblocked call that went idle between 500 and 2000 ms after ringing is handed to
            // CallLogCleanupTask. For example, 1200 ms qualifies and 2500 ms does not.
            if ((elapsedCallTime > 500) && (elapsedCallTime < 2000)) {     
                  if (!callBlocked)
                        new Thread(new CallLogCleanupTask(this, incomingNumber)).start();                
            }
             
             
            // Uses lastIncomingNumber, because an empty incomingNumber is never stored there.
            if (!callBlocked) {
                ScanLogDatabase database = new ScanLogDatabase(this.context);
                database.open();
                // gọi mới hoặc số điện thoại mới thêm vào database
                if (!database.containsNumber(AppUtils.lastIncomingNumber) && !BkavApplication.isPhoneNumber(AppUtils.lastIncomingNumber)) {
                    this.context.getApplicationContext();
                    database.addNumber(AppUtils.lastIncomingNumber);
                }
                database.close(); 
            }
        }
    }
}
