/*
 * Dialog button handler tied to a TimeBlockRules instance. onClick does nothing, so the button
 * only closes the dialog through AlertDialog's default dismissal.
 */
package bms.spam;

import android.content.DialogInterface;

final class TimeBlockRulesClickListener implements
        DialogInterface.OnClickListener {
    final TimeBlockRules rules;

    TimeBlockRulesClickListener(TimeBlockRules timeBlockRules) {
        this.rules = timeBlockRules;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
