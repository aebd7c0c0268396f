package app.main;

import android.view.View;

/** Close button of the security notice: closes the notice. */
final class SecurityCenterCloseListener implements View.OnClickListener {
	final SecurityCenterActivity activity;

	SecurityCenterCloseListener(SecurityCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
