package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.ViewList;

/** Opens the list of blocked words (ViewList, "type_show" 3); a signed-in anti-theft session is kept (LoginOk 2). */
final class ViewWordListClickListener implements View.OnClickListener {
	final BMSActivity activity;

	ViewWordListClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (this.activity.prefs.getInt("LoginOk", 0) > 0) {
			this.activity.prefsEditor.putInt("LoginOk", 2);
		}
		this.activity.prefsEditor.putInt("type_show", 3);
		this.activity.prefsEditor.commit();
		this.activity.startActivity(new Intent(this.activity, ViewList.class));
	}
}
