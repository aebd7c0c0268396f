package app.main;

import android.content.Intent;
import android.view.View;

import bms.privacy.Privacy;

/** Privacy results: opens the apps that use mobile data ("type_show" 7), unless there are none. */
final class MobileDataClickListener implements View.OnClickListener {
	final BMSActivity activity;

	MobileDataClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (Integer.parseInt(this.activity.privacyMobileDataNumberText.getText().toString()) == 0) {
			this.activity.showErrorDialog(LocalizedStrings.noAppsInGroupMessages[BMSActivity.currentLanguageIndex]);
			return;
		}
		this.activity.prefsEditor.putInt("type_show", 7);
		if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
			this.activity.prefsEditor.putInt("LoginOk", 2);
		}
		this.activity.prefsEditor.commit();
		this.activity.startActivity(new Intent(this.activity, Privacy.class));
	}
}
