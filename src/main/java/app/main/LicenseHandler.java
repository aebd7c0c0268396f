/*
 * Receives the license-registration reply for MonthlyLicenseRecommendActivity, holding the
 * activity weakly so that once it has been collected the message is ignored. It dismisses the
 * shared progress dialog and then acts on the "data" string: "-1" shows a connection error,
 * "sgtc:ok" activates the license, enables remote lock and wipe, clears the expired flag, commits
 * and finishes the activity, and "sgtc:failed" shows a failure message.
 */
package app.main;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class LicenseHandler extends Handler {
	private final WeakReference activityRef;

	public LicenseHandler(MonthlyLicenseRecommendActivity activity) {
		activityRef = new WeakReference(activity);
	}

	@Override
	public final void handleMessage(final Message message) {
		MonthlyLicenseRecommendActivity activity = (MonthlyLicenseRecommendActivity) activityRef.get();
		if (activity != null) {
			if (MonthlyLicenseRecommendActivity.progressDialog != null
					&& MonthlyLicenseRecommendActivity.progressDialog.isShowing()) {
				MonthlyLicenseRecommendActivity.progressDialog.dismiss();
			}
			String response = message.getData().getString("data");
			// Any value other than the three checked here only dismisses the dialog.
			if (response.equals("-1")) {
				activity.showMessage(LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
			} else if (response.equals("sgtc:ok")) {
				AppUtils.prepareLicense(BkavApplication.getStaticContext());
				if (!BMSActivity.needsUserCheck) {
					BMSActivity.needsUserCheck = true;
				}				
				activity.prefsEditor.putBoolean("UseLockRemote", true);
				activity.prefsEditor.putBoolean("UseWipeRemote", true);
				activity.prefsEditor.putBoolean("experied", false);
				activity.prefsEditor.putBoolean("active", true);
				activity.prefsEditor.putLong("OlderDayTime", 0L);
				activity.prefsEditor.commit();
				AppUtils.onLicenseActivated(activity);
				activity.finish();
			} else if (response.equals("sgtc:failed")) {
				activity.showMessage(LocalizedStrings.registerFailedMessages2[BkavApplication.languageIndex]);
			}
		}
	}
}
