/*
 * Retry button listener that passes the activity it was built with to
 * RegAgainActivity.showProgressAndRetry.
 */
package app.account;

import android.view.View;

final class RegAgainRetryListener implements android.view.View.OnClickListener {
	final RegAgainActivity regAgainActivity;

	RegAgainRetryListener(RegAgainActivity regagainactivity) {
		regAgainActivity = regagainactivity;
	}
	
	@Override
	public final void onClick(View view){
		RegAgainActivity.showProgressAndRetry(regAgainActivity);
	}
	
}
