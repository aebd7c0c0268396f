package app.account;

import android.view.View;

final class ForgetPassClickListener implements View.OnClickListener {
	final ChangePassActivity changePassActivity;

	ForgetPassClickListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}

	@Override
	public final void onClick(View view) {
		changePassActivity.forgotPassButtonOnClick(view);
	}
}
