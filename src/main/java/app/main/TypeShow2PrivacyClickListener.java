/*
 * Opens the Privacy screen in mode 2, but only when the count shown in privacyInfoNumberText is
 * nonzero. A zero count shows the no-apps error instead. Otherwise "type_show" is set to 2, a
 * positive "LoginOk" is rewritten to 2, and all edits are committed before Privacy starts.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

final class TypeShow2PrivacyClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private TypeShow2PrivacyClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    TypeShow2PrivacyClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        // The label must hold an integer; Integer.parseInt throws NumberFormatException on
        // non-numeric text.
        if (Integer.parseInt(this.activity.privacyInfoNumberText.getText().toString()) == 0) {
            this.activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
            return;
        }
        this.activity.prefsEditor.putInt("type_show", 2);
        if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
            this.activity.prefsEditor.putInt("LoginOk", 2);
            this.activity.prefsEditor.commit();
        }
        // When "LoginOk" is 0, this commit is the one that writes type_show; otherwise the earlier
        // commit already wrote both values.
        this.activity.prefsEditor.commit();
        this.activity.startActivity(new Intent(this.activity, Privacy.class));
    }
}
