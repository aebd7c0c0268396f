package app.main;

import android.view.View;

//Button Reset Scanning OnClickListener 
public final class ResetScanClickListener implements View.OnClickListener {

	final BMSActivity activity;

    public ResetScanClickListener(final BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // setChecked fires any attached change listeners before the weekly schedule dialog opens.
        activity.dailyScheduleRadio.setChecked(false);
        activity.noScheduleRadio.setChecked(false);        
        BMSActivity.showWeeklyScheduleDialog(activity);
    }

}
