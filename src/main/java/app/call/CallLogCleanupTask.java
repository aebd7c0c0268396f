package app.call;

import android.database.Cursor;
import android.net.Uri;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.ScanLogDatabase;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamRecordBuilder;

import java.util.Date;

/**
 * Handles a short unblocked call. If the last number is not a contact and has a short prefix, it
 * counts it, logs it with reason 3 and shows a notification. After 4 seconds it deletes the
 * number's call log entries.
 */
final class CallLogCleanupTask implements Runnable {
    private final String phoneNumber;
    final CallStateListener listener;

    CallLogCleanupTask(CallStateListener callStateListener, final String phoneNumber) {
        this.listener = callStateListener;
        this.phoneNumber = phoneNumber;
    }

    public final void run() { 
        ScanLogDatabase ball = new ScanLogDatabase(this.listener.context);
        ball.open();
        BkavApplication kab = (BkavApplication) this.listener.context.getApplicationContext();
        if (kab != null && phoneNumber != null) {
            // Works on AppUtils.lastIncomingNumber. phoneNumber serves only as the null guard and
            // as the scan log value.
            String number = AppUtils.normalizeNumber(BkavApplication.getStaticContext(), AppUtils.lastIncomingNumber);
            if (!BkavApplication.isContactNumber(number)) {
                if (kab.startsWithShortPrefix(AppUtils.lastIncomingNumber)) {
                    AppUtils.blockedCallCount++;
                    long smsTime = new Date().getTime();

                    SpamDiaryDatabase DB = SpamDiaryDatabase.getInstance();
                    DB.open(); 
                    DB.insert(new SpamRecordBuilder(2, AppUtils.lastIncomingNumber, smsTime).build());
                    ball.insertLog(2, 3, smsTime, phoneNumber);

                    CallStateListener.showCallNotification(this.listener.context,
                            LocalizedStrings.blockedCallMessages[BkavApplication.languageIndex],
                            (LocalizedStrings.phraseFragments[BkavApplication.languageIndex] + AppUtils.spamSmsCount
                                    + LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex] + ", "
                                    + AppUtils.blockedCallCount
                                    + LocalizedStrings.spamCallsBlockedMessages[BkavApplication.languageIndex]));

                    try {
                        Thread.sleep(4000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    try
                    {
                        // Any failure while querying or deleting is ignored.
                        String where = "NUMBER" + "=?";
                        Uri OUTGOING = Uri.parse("content://call_log/calls");
                        Cursor curr = this.listener.context.getContentResolver().query(OUTGOING, null, null, null, null);

                        if (curr.getCount() > 0) {                             
                            while (curr.moveToNext()) 
                                this.listener.context.getContentResolver().delete(OUTGOING, where,
                                        new String[] { AppUtils.lastIncomingNumber });
                        }
                        curr.close();
                    }
                    catch(Exception ii)
                    {
                         
                    }

                    // The spam report backup runs on its own thread after the deletion.
                    new Thread(new CleanupRefreshTask(this)).start(); 
                }
            } 
            ball.close(); 
        }
    }
}
