/*
 * Submit handler for OrderActivity. With no network it shows the confirm dialog. Otherwise it
 * shows a progress dialog, starts OrderSubmitTask on its own thread and hides the soft keyboard.
 */
package app.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import app.scan.ScanState;

final class OrderSubmitListener implements View.OnClickListener {
    final OrderActivity activity;

    OrderSubmitListener(OrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (ScanState.isNetworkAvailable(activity) == false) {
            OrderActivity.showConfirmDialog(activity);
        }
        else {
            // The dialog is stored in a static field so the message handler can dismiss it once
            // the result arrives.
            OrderActivity.progressDialog = new ProgressDialog(activity);
            // It cannot be cancelled, so it stays up until a result message dismisses it.
            OrderActivity.progressDialog.setCancelable(false);
            OrderActivity.progressDialog.setMessage(LocalizedStrings.progressingMessages[BkavApplication.languageIndex]);
            OrderActivity.progressDialog.show();
            // The task reads the form fields through this listener's activity reference.
            OrderSubmitTask checkAccountTask = new OrderSubmitTask(this);
            checkAccountTask.start();

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.fullNameInput.getWindowToken(), 0);
        }
    }
}
