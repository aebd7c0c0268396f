/*
 * Shows a removal dialog when a private-diary row is tapped. The tapped SpamRecord is stored in
 * activity.itemHolder first, because DeleteEntryClickListener, the OK button's handler, reads it
 * from there to know what to delete. Type 1 records use the SMS prefix and any other type uses the
 * call prefix. Both dialogs share the same title, buttons and message shape. Cancel has a null
 * listener, so it only closes the dialog.
 */
package bms.spam;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

public final class EntryItemClickListener implements AdapterView.OnItemClickListener {
    final PrivateDiaryActivity activity;

    public EntryItemClickListener(PrivateDiaryActivity diary) {
        activity = diary;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        try {
            // position is passed straight to the adapter, so a position past the adapter's end
            // fails here before any dialog is built.
            activity.itemHolder = (SpamRecord) activity.diaryAdapter
                    .getItem(position);
            if (activity.itemHolder.type == 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder
                        .setPositiveButton(
                                LocalizedStrings.okLabels[BkavApplication.languageIndex],
                                new DeleteEntryClickListener(activity));
                builder
                        .setNegativeButton(
                                LocalizedStrings.cancelLabels3[BkavApplication.languageIndex],
                                null);
                builder
                        .setTitle(LocalizedStrings.removeFromLogMessages[BkavApplication.languageIndex]);
                // The message is prefix + number + connector + formattedTime, with every localized
                // part chosen by languageIndex.
                builder
                        .setMessage(LocalizedStrings.blockSmsFromPrefixes[BkavApplication.languageIndex]
                                + activity.itemHolder.number
                                + LocalizedStrings.atConnectors[BkavApplication.languageIndex]
                                + activity.itemHolder.formattedTime);
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder
                        .setPositiveButton(
                                LocalizedStrings.okLabels[BkavApplication.languageIndex],
                                new DeleteEntryClickListener(activity));
                builder
                        .setNegativeButton(
                                LocalizedStrings.cancelLabels3[BkavApplication.languageIndex],
                                null);
                builder
                        .setMessage(LocalizedStrings.blockCallFromPrefixes[BkavApplication.languageIndex]
                                + activity.itemHolder.number
                                + LocalizedStrings.atConnectors[BkavApplication.languageIndex]
                                + activity.itemHolder.formattedTime);
                builder
                        .setTitle(LocalizedStrings.removeFromLogMessages[BkavApplication.languageIndex]);
                builder.show();
            }
        } catch (RuntimeException e) {
            // Runtime exceptions, such as a failed cast or an out-of-range position, reach the
            // caller instead of being swallowed.
            throw e;
        } catch (Exception ex) {
        }
    }

}
