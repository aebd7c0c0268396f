package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

/** Privacy results: opens the apps with access to messages ("type_show" 3), unless there are none. */
final class MsgNumberClickListener implements View.OnClickListener {
	final BMSActivity activity;

	MsgNumberClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (Integer.parseInt(this.activity.privacyMsgNumberText.getText().toString()) == 0) {
			this.activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
			return;
		}
		this.activity.prefsEditor.putInt("type_show", 3);
		if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
			this.activity.prefsEditor.putInt("LoginOk", 2);
		}
		this.activity.prefsEditor.commit();
		this.activity.startActivity(new Intent(this.activity, Privacy.class));
	}
}
