package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.SpamDiaryActivity;

/** Opens the log of blocked calls and messages; a signed-in anti-theft session is kept (LoginOk 2). */
final class ViewBlockLogClickListener implements View.OnClickListener {
	final BMSActivity activity;

	ViewBlockLogClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
			this.activity.prefsEditor.putInt("LoginOk", 2);
		}
		this.activity.prefsEditor.commit();
		this.activity.startActivity(new Intent(this.activity, SpamDiaryActivity.class));
	}
}
