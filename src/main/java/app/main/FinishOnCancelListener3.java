/*
 * Dialog cancel listener that finishes the KeyRequestActivity it holds, so cancelling the dialog
 * also closes that screen.
 */
package app.main;

import android.content.DialogInterface;

final class FinishOnCancelListener3 implements DialogInterface.OnCancelListener {
    final KeyRequestActivity activity;

    FinishOnCancelListener3(KeyRequestActivity keyRequestActivity) {
        this.activity = keyRequestActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
