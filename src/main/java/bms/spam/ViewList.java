/*
 * Shows one of three lists, chosen by the "type_show" preference. Type 1 shows blacklisted numbers
 * with what they block, type 2 shows whitelisted numbers with names, and any other value shows
 * blocked content text. onCreate sets the button text, gives arrThreads to a SpamListAdapter, and
 * then runs the matching loader, which appends SpamContact items to that list. Each loader opens
 * its own ScanLogDatabase, reads its cursor in order and closes it. LoginOk is kept on Back and
 * reset on other pauses, as in TimeBlockRules.
 */
package bms.spam;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ListView;

import app.main.BkavApplication;
import app.main.R;
import app.main.ScanLogDatabase;
import app.main.LocalizedStrings;

import java.util.ArrayList;

public class ViewList extends Activity {

	SpamListAdapter adapterList;
	/**
	 * It must be created before any loader runs, because loaders append to it; onCreate creates it
	 * first.
	 */
	ArrayList arrThreads = null;
	int type;
	private void loadThreadIds(Context ctx) {
		// Reads column 0 of getContentList into each item's text and leaves number and name unset.
		ScanLogDatabase smsDatabase = new ScanLogDatabase(ctx);
		smsDatabase.open();
		Cursor blacklistCursor = smsDatabase.getContentList();
		// A null cursor leaves the list empty; the database is still closed.
		if (blacklistCursor != null) {
			try {
				int count = blacklistCursor.getCount();
				if (count > 0) {
					blacklistCursor.moveToFirst();
					for (int i = 0; i < count; i++) {
						SpamContact c = new SpamContact((byte) 0);
						c.text = blacklistCursor.getString(0);
						arrThreads.add(c);
						blacklistCursor.moveToNext();
					}
				}
			} catch (Exception e) {
				// A failed read is printed, and the items added before it stay in the list.
				e.printStackTrace();
			} finally {
				blacklistCursor.close();
			}
		}
		smsDatabase.close();
	}

	// Loads number/name pairs from the whitelist table
	private void loadThreadsWithAddress(Context ctx) {
		// Unlike loadThreadIds, this method catches no exceptions; the finally only closes the
		// cursor before the exception reaches the caller.
		ScanLogDatabase smsDatabase = new ScanLogDatabase(ctx);
		smsDatabase.open();
		Cursor whiteListCursor = smsDatabase.queryWhiteList();
		if (whiteListCursor != null) {
			try {
				int count = whiteListCursor.getCount();
				if (count > 0) {
					whiteListCursor.moveToFirst();
					for (int i = 0; i < count; i++) {
						String key = whiteListCursor.getString(0);
						SpamContact c = new SpamContact((byte) 0);
						c.number = key;
						c.name = whiteListCursor.getString(1);
						c.text = "";
						arrThreads.add(c);
						whiteListCursor.moveToNext();
					}
				}
			} finally {
				whiteListCursor.close();
			}
		}
		smsDatabase.close();
	}

	// Loads number/type pairs from the blacklist table
	private void loadThreadsByType(Context ctx) {
		ScanLogDatabase smsDatabase = new ScanLogDatabase(ctx);
		smsDatabase.open();
		Cursor blackListCursor = smsDatabase.queryBlackList();
		if (blackListCursor != null) {
			try {
				int count = blackListCursor.getCount();
				if (count > 0) {
					blackListCursor.moveToFirst();
					for (int i = 0; i < count; i++) {
						String key = blackListCursor.getString(0);
						SpamContact c = new SpamContact((byte) 0);
						c.number = key;
						// This local type shadows the field that chose the list. Column 2 values
						// 1, 2 and 3 mean SMS, call, and both; any other value leaves text unset.
						int type = blackListCursor.getInt(2);
						switch (type) {
						case 1:
							c.text = LocalizedStrings.blockSmsLabels[BkavApplication.languageIndex];
							break;
						case 2:
							c.text = LocalizedStrings.blockCallLabels[BkavApplication.languageIndex];
							break;
						case 3:
							c.text = LocalizedStrings.blockSmsAndCallLabels[BkavApplication.languageIndex];
							break;

						default:
							break;
						}
						// Column 1 supplies the name shown with the number.
						c.name = blackListCursor.getString(1);
						arrThreads.add(c);
						blackListCursor.moveToNext();
					}
				}
			} finally {
				blackListCursor.close();
			}
		}
		smsDatabase.close();
	}

	/**
	 * The adapter is built on arrThreads before loading, so items added by the loader go into the
	 * list the adapter holds.
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.bms_sms_main);
		Button back = (Button) findViewById(R.id.back_multi_log);
		back.setOnClickListener(new LoginResetClickListener(this));
		
		arrThreads = new ArrayList();
		// Read type argument
		SharedPreferences mySPR = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		// When the preference is missing, the default 0 selects the blocked-content list.
		type = mySPR.getInt("type_show", 0);

		Button btnCreateNewMsg = (Button) findViewById(R.id.btnCreateMsg);
		if (type == 1) {
			btnCreateNewMsg
					.setText(LocalizedStrings.removeFromBlacklistHints[BkavApplication.languageIndex]);
		} else if (type == 2) {
			btnCreateNewMsg
					.setText(LocalizedStrings.removeFromWhitelistHints[BkavApplication.languageIndex]);
		} else {
			btnCreateNewMsg
					.setText(LocalizedStrings.removeFromBlockedWordHints[BkavApplication.languageIndex]);
		}
		adapterList = new SpamListAdapter(this, this, arrThreads);
		ListView lv = (ListView) findViewById(R.id.lstThreads);
		lv.setAdapter(adapterList);
		// The item listener gets the same preferences object that supplied type_show.
		lv.setOnItemClickListener(new SpamItemClickListener2(this, mySPR));

		if (type == 1) {
			loadThreadsByType(this);
		} else if (type == 2) {
			loadThreadsWithAddress(this);
		} else {
			loadThreadIds(this);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			SharedPreferences mySPR_reportSpamAdd = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = mySPR_reportSpamAdd.edit();

			int isLogin = mySPR_reportSpamAdd.getInt("LoginOk", 0);

			// Any nonzero LoginOk, negative included, is marked as kept here, while TimeBlockRules
			// requires a value above 0.
			if (isLogin != 0) {
				editor.putInt("LoginOk", 3);// not reset LoginOk
				editor.commit();
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	// On pause, reset login state to 0 unless it is kept (3)
	@Override
	public void onPause() {
		SharedPreferences mySPR = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		int isLogin = mySPR.getInt("LoginOk", 0);
		// Any pause without the keep value 3 logs out by writing 0.
		if (isLogin != 3) {
			SharedPreferences.Editor editor = mySPR.edit();
			editor.putInt("LoginOk", 0);
			editor.commit();
		}

		super.onPause();
	}
}
