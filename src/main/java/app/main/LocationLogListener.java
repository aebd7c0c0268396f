/*
 * Opens the LocationLog screen from the main activity. It first rewrites a positive LoginOk to 2
 * and commits, the same step the other screen-opening listeners take before they leave.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.antitheft.LocationLog;

final class LocationLogListener implements View.OnClickListener
{
  final BMSActivity activity;

  private LocationLogListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  LocationLogListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onClick(View view)
  {
    Intent locationLogIntent = new Intent(this.activity, LocationLog.class);
    if (this.activity.prefs.getInt("LoginOk", 0) > 0)
      this.activity.prefsEditor.putInt("LoginOk", 2);
    this.activity.prefsEditor.commit();
    this.activity.startActivity(locationLogIntent);
  }
}
