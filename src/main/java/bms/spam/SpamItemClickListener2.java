/*
 * Asks for confirmation before an entry is removed from the ViewList. For list.type 1 the message
 * names the number with the blacklist question, and for type 2 with the whitelist question. Any
 * other type shows the entry's text with the blocked-word question. Yes runs
 * SpamRemoveClickListener with the same entry and preferences, and No only closes the dialog.
 */
package bms.spam;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class SpamItemClickListener2 implements AdapterView.OnItemClickListener {
    final ViewList list;
    private final SharedPreferences preferences;

    SpamItemClickListener2(ViewList viewList, SharedPreferences prefs) {
        list = viewList;
        preferences = prefs;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Any exception here, such as an out-of-range position or an entry that is not a
        // SpamContact, is swallowed and no dialog appears.
        try {
            // position indexes arrThreads directly, so arrThreads must be the same list, in the
            // same order, that the adapter shows.
            SpamContact entry = (SpamContact) list.arrThreads.get(position);
            AlertDialog.Builder builder = new AlertDialog.Builder(list);
            builder.setTitle("Phone Guard");
            if (list.type == 1) {
                builder.setMessage(LocalizedStrings.removeLabels[BkavApplication.languageIndex]
                        + " "
                        + entry.number
                        + " "
                        + LocalizedStrings.fromBlacklistQuestions[BkavApplication.languageIndex]);
            } else if (list.type == 2) {
                builder.setMessage(LocalizedStrings.removeLabels[BkavApplication.languageIndex]
                        + " "
                        + entry.number
                        + " "
                        + LocalizedStrings.fromWhitelistQuestions[BkavApplication.languageIndex]);
            } else {
                builder.setMessage(LocalizedStrings.removeLabels[BkavApplication.languageIndex]
                        + " "
                        + entry.text
                        + LocalizedStrings.fromBlockedWordListQuestions[BkavApplication.languageIndex]);
            }
            builder.setPositiveButton(
                    LocalizedStrings.yesLabels[BkavApplication.languageIndex],
                    new SpamRemoveClickListener(this, preferences, entry));
            builder.setNegativeButton(
                    LocalizedStrings.noLabels[BkavApplication.languageIndex],
                    null);
            builder.show();
        } catch (Exception ex) {
        }
    }
}
