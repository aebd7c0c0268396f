package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.TimeBlockRules;

/** Opens the list of time-block rules; a signed-in anti-theft session is kept (LoginOk 2). */
final class ViewTimeRuleClickListener implements View.OnClickListener {
	final BMSActivity activity;

	private ViewTimeRuleClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	ViewTimeRuleClickListener(BMSActivity activity, byte ignored) {
		this(activity);
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(this.activity, TimeBlockRules.class);
		if (this.activity.prefs.getInt("LoginOk", 0) > 0)
			this.activity.prefsEditor.putInt("LoginOk", 2);
		this.activity.prefsEditor.commit();
		this.activity.startActivity(intent);
	}
}
