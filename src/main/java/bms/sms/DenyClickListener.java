/*
 * Forwards each click on the view it is attached to into the given activity's denyButtonOnClick,
 * passing the clicked view along.
 */
package bms.sms;

import android.view.View;

final class DenyClickListener implements View.OnClickListener{
	final AlertSMSOutGoingActivity activity;
	
	DenyClickListener(AlertSMSOutGoingActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.denyButtonOnClick(view);
	}
	
}
