package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * "Read more" on the security notice: opens the notice's page (pref "showSecurityNotifyURL",
 * stored by SecurityNotifyThread) in the browser, then closes the notice.
 */
final class SecurityCenterContinueListener implements View.OnClickListener {
	final SecurityCenterActivity activity;

	SecurityCenterContinueListener(SecurityCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String url = activity.preferences.getString("showSecurityNotifyURL", "");
		if (url.length() != 0) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			} catch (ActivityNotFoundException e) {
				AppUtils.log("SecurityCenterContinueListener::ActivityNotFoundException = " + e.toString());
			}
		}
		activity.finish();
	}
}
