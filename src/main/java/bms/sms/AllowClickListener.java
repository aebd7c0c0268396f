/*
 * Forwards each click on the view it is attached to into the given activity's allowButtonOnClick,
 * passing the clicked view along.
 */
package bms.sms;

import android.view.View;

final class AllowClickListener implements View.OnClickListener{

	final AlertSMSOutGoingActivity activity;
	AllowClickListener( AlertSMSOutGoingActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.allowButtonOnClick(view);
	}
	
}
