package app.main;

import android.content.DialogInterface;

import java.util.Locale;

/**
 * Listener that adds blocked content words to database and updates counter.
 */
final class ContentAddListener implements DialogInterface.OnClickListener {
	/** Reference to parent activity */
    final BMSActivity activity;

    /** Blocked word text entered by user in add word dialog */
    private final String contentWord;

    /**
     * Constructor for content add listener.
     * @param activity reference to parent activity
     * @param contentWord content word to be added to blocked list
     */
    ContentAddListener(BMSActivity activity, String contentWord) {
    	this.activity = activity;
    	this.contentWord = contentWord;
    }
    
    /** Inserts blocked word; updates UI counter when successful */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ScanLogDatabase db = new ScanLogDatabase(activity.getApplicationContext());
		db.open();
		long ret = db.insertBlockedWord(contentWord.toLowerCase(Locale.getDefault()));
		db.close();
		activity.addNewWordEditBox.setText("");
		int n =  activity.prefs.getInt("number_contentlist", 0);
		if (ret == 99L) {
			n++;
			activity.prefsEditor.putInt("number_contentlist",n);
			activity.prefsEditor.commit();
			Thread t = new Thread(new ContentSyncTask(this));
			t.start();
		}
		activity.viewListWordButton.setText(LocalizedStrings.viewBlockedWords[BMSActivity.currentLanguageIndex]
    			+ " (" + Integer.toString(n) + ")");
		activity.showErrorDialog(LocalizedStrings.addedToBlockedWordListMessages[BMSActivity.currentLanguageIndex]);

	}
}
