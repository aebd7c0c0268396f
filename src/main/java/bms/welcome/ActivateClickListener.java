/*
 * Handles the activate button. It joins the three key fields into one key, stores it in the static
 * activationKey and checks it. A key shorter than 12 characters gets an error message. With no
 * network, a dialog offers to open wireless settings through WirelessSettingsListener. Otherwise
 * the click shows a progress dialog and starts an ActivationThread with the key, and that thread
 * reports back through the activity's handler.
 */
package bms.welcome;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class ActivateClickListener
    implements android.view.View.OnClickListener
{

    final WelcomeSony activity;
    private final EditText firstKey;
    private final EditText secondKey;
    private final EditText thirdKey;

    ActivateClickListener(WelcomeSony welcomesony, EditText edittext, EditText edittext1, EditText edittext2)
    {
        activity = welcomesony;
        firstKey = edittext;
        secondKey = edittext1;
        thirdKey = edittext2;
    }

    @Override
    public final void onClick(View view)
    {
        String s = firstKey.getText().toString();
        // The fields are joined in the order first, second, third. For example, ABCD, EFGH and
        // IJKL give ABCDEFGHIJKL, which is 12 characters.
        String s1 = (new StringBuilder(String.valueOf(s))).append(secondKey.getText().toString()).toString();
        String s2 = (new StringBuilder(String.valueOf(s1))).append(thirdKey.getText().toString()).toString();
        WelcomeSony.activationKey = s2;
        // Only the total length is checked here, so three full four-character fields pass.
        // Anything further is decided by the server reply.
        if(s2.length() < 12)
            activity.showMessage(LocalizedStrings.invalidKeyMessages[BkavApplication.languageIndex]);
        else
        if(!ScanState.isNetworkAvailable(activity))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Phone Guard");
            builder.setMessage(LocalizedStrings.noInternetConnectionMessages[BkavApplication.languageIndex]);
            android.content.DialogInterface.OnClickListener onclicklistener = new WirelessSettingsListener(activity);
            builder.setPositiveButton(LocalizedStrings.yesLabels[BkavApplication.languageIndex], onclicklistener);
            // With a null listener, the No button only closes the dialog.
            builder.setNegativeButton(LocalizedStrings.noLabels[BkavApplication.languageIndex], null);
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.show();
        } else
        {
            // Kept on the activity so that ActivationHandler can dismiss it when the result
            // arrives.
            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setMessage(LocalizedStrings.accountAuthenticatingNotes[BkavApplication.languageIndex]);
            activity.progressDialog.show();
            (new ActivationThread(this, s2)).start();
        }
    }
}
