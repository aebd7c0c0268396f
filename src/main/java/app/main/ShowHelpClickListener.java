/*
 * Shows the help dialog with the description text. The title is indexed by languageIndex, but the
 * body uses currentLanguageIndex.
 */
package app.main;

import android.view.View;

final class ShowHelpClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ShowHelpClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ShowHelpClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.showHelp(this.activity, LocalizedStrings.helpLabels[BkavApplication.languageIndex], LocalizedStrings.descriptions[BMSActivity.currentLanguageIndex]);
    }
}
