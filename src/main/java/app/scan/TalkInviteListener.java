package app.scan;

import android.view.View;

/**
 * Stand-in: the invitation link on the upgrade screen leads to the maker's separate chat app,
 * which is not part of this program, so a tap does nothing.
 */
final class TalkInviteListener implements View.OnClickListener {
	final UpgradeBMSPro activity;

	TalkInviteListener(UpgradeBMSPro activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
	}
}
