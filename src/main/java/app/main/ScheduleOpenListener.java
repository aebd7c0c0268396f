package app.main;

import android.view.View;

final class ScheduleOpenListener implements View.OnClickListener {
   final BMSActivity activity;

   private ScheduleOpenListener(BMSActivity paramBMSActivity)
   {
      this.activity = paramBMSActivity;
   }

   ScheduleOpenListener(BMSActivity paramBMSActivity, byte ignored)
   {
      this(paramBMSActivity);
   }

   @Override
   public final void onClick(View paramView)
   {
     BMSActivity.addTabLayouts(this.activity, this.activity.scheduleButtonLayout, this.activity.scanLayoutAlt);
     this.activity.scanLayoutAlt.setVisibility(View.GONE);
     this.activity.scheduleButtonLayout.setVisibility(View.VISIBLE);
     int i = this.activity.prefs.getInt("SchedulerScan", 0);
     int j;
     if (i == 0)
       j = 1;
     else
       j = i;
     this.activity.nextScheduleText.setText("");
     this.activity.weeklyScheduleDayText.setText(this.activity.prefs.getString("textview_weekly_day", ""));
     this.activity.dailyScheduleHourText.setText(this.activity.prefs.getString("textview_daily_hour", ""));
     this.activity.weeklyScheduleHourText.setText(this.activity.prefs.getString("textview_weekly_hour", ""));
     switch (j) {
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
