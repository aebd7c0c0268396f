package bms.sms;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.ScanLogDatabase;
import bms.spam.CallRule;

import java.util.Calendar;
import java.util.Locale;

/**
 * SMS helpers of the spam filter: the class of an incoming message, and the lookups and writes in
 * the system SMS store that blocking and restoring need.
 */
public final class SmsUtils {
	static final Uri SMS_URI = Uri.parse("content://sms");
	static final Uri INBOX_URI = Uri.parse("content://sms/inbox");

	private SmsUtils() {
	}

	/** Thread id of the newest stored SMS of the address, or -1 when there is none. */
	public static long getThreadId(Context context, String address) {
		long threadId = -1;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(SMS_URI, new String[] { "thread_id" },
					"address=?", new String[] { address }, "date DESC");
			if (cursor != null && cursor.moveToFirst()) {
				threadId = cursor.getLong(0);
			}
		} catch (Exception e) {
			threadId = -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return threadId;
	}

	/** Whether the inbox already holds this message from this address within a minute of time. */
	public static boolean isDuplicateSms(Context context, String address, String body, long time) {
		boolean found = false;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(INBOX_URI, new String[] { "_id" },
					"address=? AND body=? AND date>=? AND date<=?",
					new String[] { address, body, String.valueOf(time - 60000L), String.valueOf(time + 60000L) },
					null);
			found = cursor != null && cursor.getCount() > 0;
		} catch (Exception e) {
			found = false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return found;
	}

	/** Id of the inbox message with this body from this address; -1 when there is none. */
	public static long findSmsRecord(Context context, String body, String address) {
		long id = -1;
		Cursor cursor = null;
		try {
			cursor = context.getContentResolver().query(INBOX_URI, new String[] { "_id" },
					"address=? AND body=?", new String[] { address, body }, null);
			if (cursor != null && cursor.moveToFirst()) {
				id = cursor.getLong(0);
			}
		} catch (Exception e) {
			id = -1;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return id;
	}

	/** Puts the message of the current sender (SmsReceiver.senderAddress) into the inbox. */
	public static void insertSmsRecord(Context context, long threadId, String body) {
		ContentValues values = new ContentValues();
		values.put("address", SmsReceiver.senderAddress);
		values.put("body", body);
		values.put("date", Calendar.getInstance().getTimeInMillis());
		if (threadId >= 0) {
			values.put("thread_id", threadId);
		}
		try {
			context.getContentResolver().insert(INBOX_URI, values);
		} catch (Exception e) {
			AppUtils.log("SmsUtils::insertSmsRecord::Exception = " + e.toString());
		}
	}

	/**
	 * Class of an incoming message: -1 lets it through; 12 is a message of the program's own
	 * senders, which the receiver puts into the inbox itself; 0 sender blacklisted for SMS, 1
	 * sender starting with a short prefix blacklisted for SMS, 2 blocked word in the text, 11 sender
	 * unknown to the phone while unknown senders are blocked (restoring it whitelists the sender);
	 * 9 a time rule in force, which is left in currentRule.
	 */
	public static int classifySms(Context context, String sender, String body) {
		BkavApplication application = (BkavApplication) context.getApplicationContext();
		if (application == null || sender == null) {
			return -1;
		}
		String number = sender.length() > 8 ? AppUtils.normalizeNumber(context.getApplicationContext(), sender) : sender;
		if (BkavApplication.isContactNumber(number) || application.isBkavContact(number)) {
			return -1;
		}
		if (application.isLocalSpam(context, sender, body == null ? "" : body)) {
			return 12;
		}
		int listed = findSmsBlacklisted(context, number.toLowerCase(Locale.getDefault()), sender.toLowerCase(Locale.getDefault()));
		if (listed != -1) {
			return listed;
		}
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		boolean knownNumber = BkavApplication.isPhoneNumber(number);
		if (body != null && !(knownNumber && prefs.getBoolean("except_block_contact", true))
				&& containsBlockedWord(context, body)) {
			return 2;
		}
		int blockBits = prefs.getInt("blukc", 0);
		if ((blockBits & 2) > 0 && !knownNumber) {
			return 11;
		}
		SmsReceiver.currentRule = null;
		if (application.spamList != null) {
			for (CallRule rule : application.spamList) {
				if (((rule.mRule == 1 || rule.mRule == 2) && !knownNumber) || rule.mRule == 3 || rule.mRule == 4) {
					if (application.isWithinSchedule(rule.mSchedule, rule.mStartTime, rule.mEndTime, rule.mRule)) {
						SmsReceiver.currentRule = rule;
						return 9;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * 0 when the blacklist blocks SMS from the number (entries of type 1 or 3, and the server's
	 * list), 1 when it starts with such an entry of under 5 characters, -1 otherwise. The number
	 * lists BkavApplication loads hold the entries that block calls (types 2 and 3).
	 */
	private static int findSmsBlacklisted(Context context, String number, String sender) {
		int found = -1;
		ScanLogDatabase database = new ScanLogDatabase(context);
		Cursor[] lists = new Cursor[2];
		try {
			database.open();
			lists[0] = database.queryBlackList();
			lists[1] = database.queryPlainNumbers();
			for (Cursor cursor : lists) {
				while (found != 0 && cursor != null && cursor.moveToNext()) {
					String entry = cursor.getString(0).toLowerCase(Locale.getDefault());
					if (cursor == lists[1] || (cursor.getInt(2) & 1) != 0) {
						if (entry.length() > 4 && (entry.equals(number) || AppUtils.normalizeNumber(context, entry).equals(number))) {
							found = 0;
						} else if (entry.length() < 5 && (number.startsWith(entry) || sender.startsWith(entry))) {
							found = 1;
						}
					}
				}
			}
		} catch (Exception e) {
			AppUtils.log("SmsUtils::findSmsBlacklisted::Exception = " + e.toString());
		} finally {
			for (Cursor cursor : lists) {
				if (cursor != null) {
					cursor.close();
				}
			}
			database.close();
		}
		return found;
	}

	private static boolean containsBlockedWord(Context context, String body) {
		String text = body.toLowerCase(Locale.getDefault());
		boolean found = false;
		ScanLogDatabase database = new ScanLogDatabase(context);
		Cursor cursor = null;
		try {
			database.open();
			cursor = database.getContentList();
			while (cursor != null && cursor.moveToNext()) {
				String word = cursor.getString(0);
				if (word != null && word.length() > 0 && text.contains(word.toLowerCase(Locale.getDefault()))) {
					found = true;
					break;
				}
			}
		} catch (Exception e) {
			found = false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			database.close();
		}
		return found;
	}

	/** Removes the copy of a blocked message that the phone's SMS app stored in the last minutes. */
	public static void processBlockedSms(Context context, String body, String sender) {
		try {
			context.getContentResolver().delete(SMS_URI, "address=? AND body=? AND date>=?",
					new String[] { sender, body, String.valueOf(Calendar.getInstance().getTimeInMillis() - 300000L) });
		} catch (Exception e) {
			AppUtils.log("SmsUtils::processBlockedSms::Exception = " + e.toString());
		}
	}

	/** Whether the phone can send and receive SMS: it has telephony and a ready SIM. */
	public static boolean isSmsSupported(Context context) {
		if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
			return false;
		}
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		return telephony != null && telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
	}
}
