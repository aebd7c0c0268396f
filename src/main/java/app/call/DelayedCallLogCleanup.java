package app.call;

import android.database.Cursor;
import android.net.Uri;

import app.main.AppUtils;

/**
 * Waits 3 seconds, clears callBlocked and deletes call log entries for the given number, then
 * starts a backup.
 */
final class DelayedCallLogCleanup implements Runnable {
    private final String phoneNumber;
    final CallStateListener listener;

    DelayedCallLogCleanup(CallStateListener callStateListener, String phoneNumber) {
        this.listener = callStateListener;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void run() {
        try {
            // callBlocked stays set during this wait, so an idle event arriving meanwhile skips
            // the unblocked-call handling.
            Thread.sleep(3000);
            if (CallStateListener.callBlocked)
                CallStateListener.callBlocked = false;

            String where = "NUMBER" + "=?";
            Uri URI = Uri.parse("content://call_log/calls");
            Cursor curr = listener.context.getContentResolver().query(URI, null, null, null, null);

            if (curr.getCount() > 0) { 
                while (curr.moveToNext()) 
                    listener.context.getContentResolver().delete(URI, where, new String[] { this.phoneNumber });
            }

            // Reached only when the deletion threw nothing.
            new Thread(new DelayedRefreshTask(this)).start(); 
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            AppUtils.log("LOG::ThePhoneStateListener::Exception::" + e.getLocalizedMessage()); 
        }
    }
}
