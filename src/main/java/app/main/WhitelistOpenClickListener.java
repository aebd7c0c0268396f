package app.main;

import android.view.View;

/** Opens the whitelist panel of the spam section. */
final class WhitelistOpenClickListener implements View.OnClickListener {
	final BMSActivity activity;

	WhitelistOpenClickListener(BMSActivity activity, byte b) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		BMSActivity.addTabLayouts(this.activity, this.activity.whitelistLayout, this.activity.spamLayoutAlt);
		this.activity.whitelistLayout.setVisibility(View.VISIBLE);
		this.activity.spamLayoutAlt.setVisibility(View.GONE);
	}
}
