package app.main;

import android.view.View;

//OnClickListener To Reset Custom Mode
public final class ClearCheckboxesClickListener implements View.OnClickListener {

	final BMSActivity activity;

    public ClearCheckboxesClickListener(final BMSActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        // setChecked fires any attached change listeners before the daily schedule dialog opens.
        activity.noScheduleRadio.setChecked(false);
        activity.weeklyScheduleRadio.setChecked(false);
        BMSActivity.showDailyScheduleDialog(activity);
    }

}
