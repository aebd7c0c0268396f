/*
 * Opens the ScanDiary activity. A positive "LoginOk" is first rewritten to 2 and committed, while
 * 0 is left unchanged; the same rewrite precedes opening the privacy screens.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import app.scan.ScanDiary;

final class ScanDiaryClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ScanDiaryClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ScanDiaryClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        Intent scanDiary = new Intent(this.activity, ScanDiary.class);
        if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
            this.activity.prefsEditor.putInt("LoginOk", 2);
            this.activity.prefsEditor.commit();
        }
        this.activity.startActivity(scanDiary);
    }
}
