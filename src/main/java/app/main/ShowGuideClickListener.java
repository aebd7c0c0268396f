/*
 * Shows the help dialog with the backup and restore guide. The title is indexed by languageIndex,
 * but the body uses currentLanguageIndex.
 */
package app.main;

import android.view.View;

final class ShowGuideClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ShowGuideClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ShowGuideClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.showHelp(this.activity, LocalizedStrings.helpLabels[BkavApplication.languageIndex], LocalizedStrings.backupRestoreHelp[BMSActivity.currentLanguageIndex]);
    }
}
