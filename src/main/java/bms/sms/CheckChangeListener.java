/*
 * Implements the check-change callback type and keeps a reference to the activity passed to the
 * constructor.
 */
package bms.sms;

import android.widget.CompoundButton;

final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener{

	final AlertSMSOutGoingActivity activity;
	CheckChangeListener( AlertSMSOutGoingActivity activity){
		this.activity = activity;
	}
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
	}
	
}
