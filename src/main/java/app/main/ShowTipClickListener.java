/*
 * Shows the help dialog with the second help text. The title is indexed by languageIndex, but the
 * body uses currentLanguageIndex.
 */
package app.main;

import android.view.View;

final class ShowTipClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ShowTipClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ShowTipClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.showHelp(this.activity, LocalizedStrings.helpLabels[BkavApplication.languageIndex], LocalizedStrings.helpTexts2[BMSActivity.currentLanguageIndex]);
    }
}
