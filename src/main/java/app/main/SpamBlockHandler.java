/*
 * Implements the spam checks used by CheckSpamBtalkService. Calls are classified by
 * CallStateListener and SMS by SmsUtils, with an extra block/pass rotation while the "experied"
 * preference is set. reportSpam records a blocked call for position 1 and an SMS for position 2.
 * For an SMS, the status picks the diary database, the notification and whether the message goes
 * back to the inbox. Static counters on AppUtils and SmsReceiver feed the notification texts.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.util.Base64;

import app.call.CallStateListener;
import bms.sms.SmsReceiver;
import bms.sms.SmsUtils;
import bms.spam.SpamDiaryDatabase;
import bms.spam.SpamDiaryDatabase2;
import bms.spam.SpamRecord;
import bms.spam.SpamRecordBuilder;

import java.util.Calendar;

public final class SpamBlockHandler extends SpamCheckerStub {
	private final CheckSpamBtalkService service;

	public SpamBlockHandler(CheckSpamBtalkService service) {
		this.service = service;
	}

	@Override
	public final int checkSpam(String from) {
		int i;
		// Delegates entirely to CallStateListener.classifyNumber, with the service as context; no
		// preferences are read.
		i = CallStateListener.classifyNumber(service, from);
		return i;

	}

	@Override
	public final int checkSpamDetailed(String from, String body) {

		int i;
		boolean expiredNotify;

		i = SmsUtils.classifySms(service, from, body);

		// A -1 classification returns at once, so it never touches the expiry counters.
		if (i == -1) {
			return i;
		}

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(service);
		SharedPreferences.Editor prefsEditor = prefs.edit();

		// Both counters persist across calls and count the messages blocked and passed in the
		// current round.
		int expiredBlock = prefs.getInt("expiredBlock", 0);
		int patternNumber = prefs.getInt("expiredPass", 0);

		// once expired, messages are blocked and passed in turns by the configured counts
		if (prefs.getBoolean("experied", false)
				&& (prefs.getInt("Account's Location", -1) != 3) && i != -1
				&& i != 12) {

			// With the defaults of 2 blocks and 1 pass and both counters at 0, three calls go as
			// follows. The first two raise expiredBlock to 1 and 2 and notify. The third raises
			// expiredPass to 1 without notifying. The call after that resets the counters, and the
			// cycle repeats as block, block, pass.
			if (expiredBlock < prefs.getInt("So luong chan", 2)) {
				SharedPreferences.Editor editor = prefsEditor;
				expiredBlock = expiredBlock + 1;
				editor.putInt("expiredBlock", expiredBlock);
				prefsEditor.commit();
				expiredNotify = true;
			} else {
				if (patternNumber < prefs.getInt("So luong qua", 1)) {
					prefsEditor.putInt("expiredPass", patternNumber + 1);
					prefsEditor.commit();
					expiredNotify = false;
				} else {
					// The reset sets expiredBlock to 1, not 0, because this message counts as the
					// first block of the new round.
					prefsEditor.putInt("expiredBlock", 1);
					prefsEditor.putInt("expiredPass", 0);
					prefsEditor.commit();
					expiredNotify = true;
				}
			}

		} else {
			expiredNotify = false;
		}

		// -2 is returned whenever the flag is set and this message was not picked for notifying.
		// That includes location 3 and class 12, which skip the counters. Class 9 always keeps its
		// own value.
		if (prefs.getBoolean("experied", false) && !expiredNotify && i != 9) {
			return -2;
		}

		return i;
	}

	@Override
	@SuppressLint("NewApi")
	public final void reportSpam(int position, int status, String address,
			String body) {

		// This one timestamp is used for every record and inbox row written by this call.
		final long timestamp = Calendar.getInstance().getTimeInMillis();

		ContentResolver contentResolver;

		// Only positions 1 and 2 are handled; any other position stores nothing.
		if (position == 1) {
			SpamDiaryDatabase database = SpamDiaryDatabase.getInstance();
			database.open();
			SpamRecordBuilder builder = new SpamRecordBuilder(2, address,
					timestamp);
			long count = database.insert(builder.build());
			// A result above -1 counts as stored, and only then is the counter raised and the
			// notification shown.
			if (count > -1) {
				AppUtils.blockedCallCount++;

				// The text reports both static counters, for example 3 spam messages and 2 blocked
				// calls.
				CallStateListener.showCallNotification(
						service,
						LocalizedStrings.blockedCallMessages[BkavApplication.languageIndex],
						LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
								+ AppUtils.spamSmsCount
								+ LocalizedStrings.spamMessageLabels[BkavApplication.languageIndex]
								+ ", "
								+ AppUtils.blockedCallCount
								+ LocalizedStrings
										.spamCallsBlockedMessages[BkavApplication.languageIndex]);
			}

		} else if (position == 2) {

			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(service);

			// privateDiary is reset on every SMS report and set to true only in the status 9
			// branch.
			SmsReceiver.privateDiary = false;

			if (status == -2) {

				long contactId = SmsUtils.getThreadId(service, address);

				// stored content is the "b@s3" marker followed by the Base64 body
				String encodedBody = "b@s3"
						+ Base64.encodeToString(body.getBytes(), 2);
				SmsRecord task = new SmsRecord(contactId, address, timestamp, encodedBody, position);
				ScanLogDatabase scanLog = new ScanLogDatabase(service);
				scanLog.open();
				// The scan log is written before the diary insert, so the event is logged even if
				// that insert fails.
				scanLog.insertLog(1, position, task.time, address);
				scanLog.close();
				SmsReceiver.blockedCount++;

				SpamDiaryDatabase database = SpamDiaryDatabase.getInstance();
				database.open();
				
				SpamRecordBuilder builder = new SpamRecordBuilder(1, address,
						timestamp);
				builder.contactId = contactId;
				builder.encodedContent = encodedBody;
				// This branch stores 13 as the flag, while the other SMS branches store the
				// position.
				builder.flag = 13;

				long count = database.insert(builder.build());
				if (count > -1) {

					// Location 3 uses showBmsNotification, and any other value, including the -1
					// default, uses showBlockedNotification, both with the same texts.
					if (prefs.getInt("Account's Location", -1) != 3) {
						SmsReceiver
								.showBlockedNotification(service,
										LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
										LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
												+ LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);

					} else {

						SmsReceiver
								.showBmsNotification(service,
										LocalizedStrings.smsBlockedPrefixes[BkavApplication.languageIndex],
										LocalizedStrings.phraseFragments[BkavApplication.languageIndex]
												+ LocalizedStrings.spamLicenseMessages[BkavApplication.languageIndex]);

					}
				}

			}

			// status 9: keep a copy and put the message back into the inbox
			else if (status == 9
					&& !prefs.getBoolean("experied", false)) {

				// The flag is set before the early return, so it stays true even when no rule is
				// current and nothing is stored.
				SmsReceiver.privateDiary = true;
				if (SmsReceiver.currentRule == null) {
					return;
				}
				String callerName = AppUtils.getContactName(service, address);
				if (callerName == null || callerName.length() == 0) {
					// If the contact has no name, the raw address labels the diary entry.
					callerName = address;
				}

				// This branch writes to the second diary database and labels the entry by contact
				// name rather than by address.
				final SpamDiaryDatabase2 database = SpamDiaryDatabase2
						.getInstance();
				database.openDatabase();

				long contactId = SmsUtils.getThreadId(service, address);

				// Base64 flag 2 is NO_WRAP, so the encoded body contains no line breaks.
				String encodedBody = "b@s3"
						+ Base64.encodeToString(body.getBytes(), 2);
				SpamRecordBuilder builder = new SpamRecordBuilder(1,
						callerName, timestamp);
				builder.contactId = contactId;
				builder.encodedContent = encodedBody;
				builder.flag = position;
				SpamRecord record = builder.build();
				try {
					if (database.insertEntry(record) > -1) {
						// The SMS is written back to the inbox only if the diary insert succeeded
						// and no identical message is already there. Exceptions are swallowed, so
						// the rule alarm below is still scheduled.
						if (!SmsUtils.isDuplicateSms(service, address, body,
								timestamp)) {
							ContentValues values = new ContentValues();
							values.put("address", address);
							values.put("body", body);
							values.put("date", timestamp);
							// thread_id is added only when the lookup gave a non-negative id.
							if (contactId >= 0L) {
								values.put("thread_id", contactId);
							}
							contentResolver = service.getContentResolver();
							contentResolver.insert(Uri.parse("content://sms/inbox"),
									values);
						}

					}
				} catch (Exception e) {

				}
				SmsReceiver.scheduleRuleAlarm(service, SmsReceiver.currentRule);

			} else {

				// This branch handles any other status, and also status 9 once the expiry flag is
				// set.
				SpamDiaryDatabase database = SpamDiaryDatabase.getInstance();
				database.open();

				long contactId = SmsUtils.getThreadId(service, address);

				String encodedBody = "b@s3"
						+ Base64.encodeToString(body.getBytes(), 2);
				SpamRecordBuilder builder = new SpamRecordBuilder(1, address,
						timestamp);
				builder.contactId = contactId;
				builder.encodedContent = encodedBody;
				builder.flag = position;

				long count = database.insert(builder.build());

				if (count > -1) {

					AppUtils.spamSmsCount++;

					if (AppUtils.spamSmsCount > 0
							|| AppUtils.blockedCallCount > 0) {

						// The preview keeps at most 25 characters of the body. A 40-character body
						// shows its first 25, and any body, short or long, is followed by "...".
						SmsReceiver
								.showBlockedNotification(service,
										LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex],
										LocalizedStrings.blockedSmsMessages[BkavApplication.languageIndex]
												+ "\n"
												+ address
												+ ": \""
												+ body.substring(
														0,
														(body.length() < 25) ? body
																.length() : 25)
												+ "...\"");
					}
				}
			}
		}
	}

}
