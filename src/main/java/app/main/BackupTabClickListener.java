/*
 * Switches to the backup tab. After showMainTabs, it attaches backupLayout through addTabLayouts
 * with no second layout, hides the backup title text and shows the layout.
 */
package app.main;

import android.view.View;

final class BackupTabClickListener implements android.view.View.OnClickListener {
	final BMSActivity activity;

	private BackupTabClickListener(final BMSActivity activity) {
		this.activity = activity;
	}

	BackupTabClickListener(final BMSActivity bmsActivity, final byte b) {
		this(bmsActivity);
	}

	@Override
	public final void onClick(final View view) {
		activity.showMainTabs();
		BMSActivity.addTabLayouts(activity, activity.backupLayout, null);
		activity.backupMainTitleText.setVisibility(View.GONE);
		activity.backupLayout.setVisibility(View.VISIBLE);
	}
}
