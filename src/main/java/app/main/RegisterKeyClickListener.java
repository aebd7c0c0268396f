package app.main;

import android.content.Intent;
import android.view.View;

import app.setup.LoginActivity;

/** Register-key button: opens the key request screen, above the login screen when no account is set up. */
final class RegisterKeyClickListener implements View.OnClickListener {
	final BMSActivity activity;

	RegisterKeyClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.prefs.getString("HavePhoneNumber", "").length() == 0) {
			this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
		}
		this.activity.startActivity(new Intent(this.activity, KeyRequestActivity.class));
	}
}
