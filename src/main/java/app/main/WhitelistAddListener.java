package app.main;

import android.content.DialogInterface;

/**
 * Listener that validates and inserts phone numbers into whitelist database from UI.
 */
final class WhitelistAddListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;
    
    /** Phone number text entered by user in whitelist add dialog */
    private final String phoneNumber;

    /**
     * Constructor for whitelist add listener.
     * @param activity reference to parent activity
     * @param phoneText phone number text user wants to add to whitelist
     */
    WhitelistAddListener(BMSActivity activity, String phoneText) {
    	this.activity = activity;
    	this.phoneNumber = phoneText;
    }
    
    /** Checks whether the number is already listed; inserts it otherwise and updates the UI counter */
    @Override
	public final void onClick(DialogInterface dialog, int which) {
		ScanLogDatabase db = new ScanLogDatabase(activity.getApplicationContext());
		db.open();
		if (db.isInBlacklist(this.phoneNumber, 3) == false) {
			String selectedName = activity.prefs.getString("selected_name", "");
			activity.prefsEditor.putString("selected_name", "");
			activity.prefsEditor.commit();
			long ret = db.insertWhitelist(this.phoneNumber, selectedName, 0);
			db.close();
			activity.addWhitelistEditBox.setText("");
			int n =  activity.prefs.getInt("number_whitelist", 0);
			if (ret == 99L) {
				n++;
				activity.prefsEditor.putInt("number_whitelist",n);
				activity.prefsEditor.commit();
				Thread t = new Thread(new WhitelistSyncTask(this));
				t.start();
			}
			activity.viewWhitelistButton.setText(LocalizedStrings.viewWhitelist[BMSActivity.currentLanguageIndex]
        			+ " (" + Integer.toString(n) + ")");
			activity.showErrorDialog(LocalizedStrings.addedToWhitelistMessages[BMSActivity.currentLanguageIndex]);
		} else {
			activity.showErrorDialog(LocalizedStrings.blackListMessages[BMSActivity.currentLanguageIndex]);
			db.close();
		}
	}
}
