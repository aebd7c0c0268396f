/*
 * Switches the scan tab from its alternate layout to the schedule layout. It fills the schedule
 * views from stored preferences: three saved texts and a radio button chosen by SchedulerScan.
 */
package app.main;

import android.view.View;

final class ScheduleOpenListener implements View.OnClickListener {
   final BMSActivity activity;

   private ScheduleOpenListener(BMSActivity activity)
   {
      this.activity = activity;
   }

   ScheduleOpenListener(BMSActivity activity, byte ignored)
   {
      this(activity);
   }

   @Override
   public final void onClick(View view)
   {
     BMSActivity.addTabLayouts(this.activity, this.activity.scheduleButtonLayout, this.activity.scanLayoutAlt);
     this.activity.scanLayoutAlt.setVisibility(View.GONE);
     this.activity.scheduleButtonLayout.setVisibility(View.VISIBLE);
     int storedOption = this.activity.prefs.getInt("SchedulerScan", 0);
     // A stored 0, the default when the key is missing, is treated as 1, so with no saved key the
     // no-schedule radio is checked.
     int scheduleOption;
     if (storedOption == 0)
       scheduleOption = 1;
     else
       scheduleOption = storedOption;
     this.activity.nextScheduleText.setText("");
     this.activity.weeklyScheduleDayText.setText(this.activity.prefs.getString("textview_weekly_day", ""));
     this.activity.dailyScheduleHourText.setText(this.activity.prefs.getString("textview_daily_hour", ""));
     this.activity.weeklyScheduleHourText.setText(this.activity.prefs.getString("textview_weekly_hour", ""));
     // 2 checks the daily radio and 3 the weekly one. 1 checks the no-schedule radio and falls
     // through to an empty default; any other value leaves every radio as it was.
     switch (scheduleOption) {
     case 2:
       this.activity.dailyScheduleRadio.setChecked(true);
       break;
     case 3:
       this.activity.weeklyScheduleRadio.setChecked(true);
       break;
     case 1:
       this.activity.noScheduleRadio.setChecked(true);
     default:
     }
   }

}
