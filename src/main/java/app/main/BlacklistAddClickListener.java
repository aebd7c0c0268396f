/*
 * Handles the confirm button of a dialog that adds one phone number to the blacklist. The number
 * is refused when the scan-log database already has it in the whitelist. Otherwise it is stored
 * with the pending name and the activity's block type, and the blacklist button's count is
 * refreshed.
 */
package app.main;

import android.content.DialogInterface;

import java.util.Locale;

final class BlacklistAddClickListener implements DialogInterface.OnClickListener {
	final BMSActivity activity;
	private final String phoneNumber;

	BlacklistAddClickListener(BMSActivity activity, String phoneNumber) {
		this.activity = activity;
		this.phoneNumber = phoneNumber;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ScanLogDatabase mDbHelper = new ScanLogDatabase(this.activity.getApplicationContext());
		mDbHelper.open();
				
		if(!mDbHelper.isInWhitelist(this.phoneNumber)) {
			// The pending selected_name is read and then cleared, so a name picked for one number
			// is not carried over to the next add.
			String name = this.activity.prefs.getString("selected_name", "");
			this.activity.prefsEditor.putString("selected_name", "");
			this.activity.prefsEditor.commit();
			long addResult = mDbHelper.addToBlacklist(this.phoneNumber.toLowerCase(Locale.getDefault()), name, this.activity.blockType);
			mDbHelper.close();
			this.activity.addBlacklistEditBox.setText("");
			int blacklistCount = this.activity.prefs.getInt("number_blacklist", 0);
			// Only an add result of 99 bumps the stored count and starts the background refresh.
			// Any other result leaves number_blacklist unchanged, so the label shows the old
			// count.
			if(addResult == 99L) {
				blacklistCount = blacklistCount + 1;
				this.activity.prefsEditor.putInt("number_blacklist", blacklistCount);
				this.activity.prefsEditor.commit();
				new Thread(new BlacklistCountUpdateRunnable(this)).start();
			}
			this.activity.viewBlacklistButton.setText(LocalizedStrings.viewBlacklist[BMSActivity.currentLanguageIndex] + " (" + Integer.toString(blacklistCount) + ")");
			this.activity.showErrorDialog(LocalizedStrings.addedToBlacklistMessages[BMSActivity.currentLanguageIndex]);
		} else {
			this.activity.showErrorDialog(LocalizedStrings.whiteListMessages[BMSActivity.currentLanguageIndex]);
			mDbHelper.close();
		}
		return;
	}
}
