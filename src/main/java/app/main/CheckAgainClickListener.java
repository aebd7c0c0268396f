package app.main;

import android.app.ProgressDialog;
import android.view.View;

import app.setup.ExistUserChecker;

/**
 * "Check again" on the account-conflict help screen: shows the progress dialog and runs the
 * existing-user check again; HelpHandler gets the result.
 */
final class CheckAgainClickListener implements View.OnClickListener {
	final HelpActivity activity;

	CheckAgainClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage(LocalizedStrings.checkingAccountMessages[BkavApplication.languageIndex]);
		activity.progressDialog.show();
		if (activity.prefs.getInt("Account's Location", 0) != 3) {
			ExistUserChecker.startExistUserCheck(activity, activity.stateListener);
		} else {
			ExistUserChecker.startExistUserCheckThread(activity, activity.stateListener);
		}
	}
}
