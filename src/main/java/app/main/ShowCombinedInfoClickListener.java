/*
 * Shows the help dialog with the SMS syntax intro followed directly by the help text. The title is
 * indexed by languageIndex, but both body parts use currentLanguageIndex.
 */
package app.main;

import android.view.View;

final class ShowCombinedInfoClickListener implements View.OnClickListener {
    final BMSActivity activity;

    private ShowCombinedInfoClickListener(BMSActivity activity2) {
        this.activity = activity2;
    }

    ShowCombinedInfoClickListener(BMSActivity activity2, byte b) {
        this(activity2);
    }

    public final void onClick(View v) {
        BMSActivity.showHelp(this.activity, LocalizedStrings.helpLabels[BkavApplication.languageIndex], LocalizedStrings.smsSyntaxIntros[BMSActivity.currentLanguageIndex] + LocalizedStrings.helpTexts[BMSActivity.currentLanguageIndex]);
    }
}
