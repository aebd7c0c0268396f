/*
 * Shows the blacklist screen, choosing from the "type_blacklist" preference which of two thread
 * lists backs its adapter, then starts a LoadContactsTask for this activity. Static helpers read
 * the newest received SMS of a thread or of a number into a RecordInfo with a short preview label,
 * and turn lists into ';'-joined strings and back. The Back key and onPause share the "LoginOk"
 * preference: Back marks a nonzero value as 3 so the following pause keeps it, and any other pause
 * resets it to 0.
 */
package bms.spam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.main.RecordInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class BlackList extends Activity {

	List contactList;
	BlackListAdapter threadAdapter;
	/**
	 * onCreate creates only one of typeOneThreads and typeTwoThreads, chosen by listType; the
	 * other stays null.
	 */
	ArrayList typeOneThreads = null;
	String senderAddress;
	ArrayList typeTwoThreads = null;
	RecordInfo threadInfo;
	String pendingAddress;
	int listType;
	ArrayList selectedThreads = null;

	// Lay tin nhan den moi nhat cua mot thread
	static RecordInfo getLastInboxSmsByThread(BlackList list, Context context, long threadId) {

		RecordInfo info = null;
		Uri uri = Uri.parse("content://sms");
		// type=1 limits rows to received messages, and the "limit 1" appended to the sort order
		// keeps only the newest one. The result is null when the thread has no such message or its
		// address is null.
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { "thread_id", "address", "person", "date", "body", "type" },
				"thread_id=" + Long.toString(threadId) + " AND type=1", null, "date desc limit 1");

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			String address = cursor.getString(1);
			if (address != null) {
				info = new RecordInfo();
				info.address = address;
				info.extra = AppUtils.getContactName(list.getApplicationContext(), address);
				info.body = cursor.getString(4);
				String body = cursor.getString(4);
				if (body == null) {
					body = "";
				}
				// Bodies under 15 characters are kept whole; longer ones become their first 14
				// characters plus "...", so a 30-character body gives a 17-character label.
				if (body.length() < 15) {
					info.label = body;
				} else {
					info.label = body.substring(0, 14) + "...";
				}
				info.contactInfo = AppUtils.getContactInfo(list.getApplicationContext(), address);
			}
		}
		// The cursor is closed on every path, including when it held no rows.
		if (cursor != null) {
			cursor.close();
		}
		return info;
	}

	// Lay tin nhan den moi nhat tu mot so dien thoai
	static RecordInfo getLastInboxSmsByAddress(BlackList list, Context context, String address) {

		RecordInfo info = null;
		Uri uri = Uri.parse("content://sms");
		Cursor cursor = context.getContentResolver().query(uri,
				new String[] { "thread_id", "address", "person", "date", "body", "type" },
				"address=? AND type=1", new String[] { String.valueOf(address) }, "date desc limit 1");

		// Unlike the thread variant, this does not check the address, so any matching row yields a
		// RecordInfo.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			info = new RecordInfo();
			String sender = cursor.getString(1);
			info.address = sender;
			info.extra = AppUtils.getContactName(list.getApplicationContext(), sender);
			info.body = cursor.getString(4);
			// The cutoff here is 20 characters: an 18-character body stays whole, while a
			// 25-character body becomes its first 14 characters plus "...". A null body gives an
			// empty label, while info.body stays null.
			if (info.body == null || info.body.length() < 20) {
				info.label = info.body == null ? "" : info.body;
			} else {
				info.label = cursor.getString(4).substring(0, 14) + "...";
			}
			info.contactInfo = AppUtils.getContactInfo(list.getApplicationContext(), sender);
		}
		if (cursor != null) {
			cursor.close();
		}
		return info;
	}

	// Noi cac phan tu cua danh sach bang dau ";"
	static String joinBySemicolon(List list) {

		String result = null;
		// Null or empty input returns null, not an empty string. ["a","b"] gives "a;b" with no
		// trailing separator, and each element must be a String or the cast throws.
		if (list != null && !list.isEmpty()) {
			StringBuilder builder = new StringBuilder();
			for (int index = 0; index < list.size(); index++) {
				builder.append((String) list.get(index));
				if (index + 1 < list.size()) {
					builder.append(";");
				}
			}
			return builder.toString();
		}
		return result;
	}

	// Tach chuoi thanh danh sach theo dau ";"
	static List splitBySemicolon(String text) {

		List list = new ArrayList();
		// Never returns null: null or empty text yields an empty list. StringTokenizer drops empty
		// tokens, so "a;;b;" gives [a, b].
		if (text != null && text.length() > 0) {
			StringTokenizer tokenizer = new StringTokenizer(text, ";");
			if (tokenizer.countTokens() > 0) {
				while (tokenizer.hasMoreElements()) {
					list.add(tokenizer.nextToken());
				}
			}
		}
		return list;
	}
	
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);
		setContentView(R.layout.bms_sms_main);

		// Khi tap cham vao nut Back thi thoat khoi mo hinh Blacklist
		((Button) findViewById(R.id.back_multi_log)).setOnClickListener(new BackButtonListener(this));
		
		// Lay ra Blacklist type. Mac dinh type bang 0
		listType = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getInt("type_blacklist", 0);
		
		Button createMsgButton = (Button) findViewById(R.id.btnCreateMsg);
		if (listType == 1) { // Neu la type_blacklist bang 1
			typeOneThreads = new ArrayList();
			createMsgButton.setText(LocalizedStrings.insertFromCallLogsLabels[BkavApplication.languageIndex]);
		} else { // Nguoc lai, type_blacklist khac 1.
			typeTwoThreads = new ArrayList();
			createMsgButton.setText(LocalizedStrings.insertFromSmsLabels[BkavApplication.languageIndex]);
		}

		selectedThreads = new ArrayList();

		// This must test listType the same way as the branch above, because only the list chosen
		// there exists; a mismatch would hand the adapter null.
		if (listType == 1) {
			threadAdapter = new BlackListAdapter(this, this, typeOneThreads);
		} else {
			threadAdapter = new BlackListAdapter(this, this, typeTwoThreads);
		}

		ListView threadsView = (ListView) findViewById(R.id.lstThreads);
		threadsView.setAdapter(threadAdapter);
		threadsView.setOnItemClickListener(new BlackListItemClickListener(this));
		new LoadContactsTask(this, (byte) 0).execute(null, null, null);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = settings.edit();

			// On Back, any nonzero LoginOk becomes 3, which tells onPause not to reset it; a value
			// of 0 is left alone.
			int isLoginPassed = settings.getInt("LoginOk", 0);

			if (isLoginPassed != 0) {
				editor.putInt("LoginOk", 3);
				editor.commit();
			}
		}

		return super.onKeyDown(keyCode, msg);
	}

	@Override
	public void onPause() {

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

		int isLoginPassed = settings.getInt("LoginOk", 0);

		// Only the value 3 survives a pause. Any other value, including a nonzero one reached
		// without pressing Back, is reset to 0.
		if (isLoginPassed != 3) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("LoginOk", 0);
			editor.commit();
		}

		super.onPause();
	}

}
