package app.account;

import android.view.View;

final class OkClickListener implements View.OnClickListener {
	final ChangePassActivity changePassActivity;

	OkClickListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}

	@Override
	public final void onClick(View view) {
		changePassActivity.okButtonOnClick(view);
	}
}
