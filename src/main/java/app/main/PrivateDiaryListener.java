/*
 * Opens PrivateDiaryActivity, first rewriting a positive LoginOk to 2. The commit runs so the
 * stored value is updated before the new activity starts.
 */
package app.main;

import android.content.Intent;
import android.view.View;

import bms.spam.PrivateDiaryActivity;

final class PrivateDiaryListener implements View.OnClickListener
{
  final BMSActivity activity;

  private PrivateDiaryListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  PrivateDiaryListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onClick(View view)
  {
    Intent diaryIntent = new Intent(this.activity, PrivateDiaryActivity.class);
    if (this.activity.prefs.getInt("LoginOk", 0) > 0)
      this.activity.prefsEditor.putInt("LoginOk", 2);
    this.activity.prefsEditor.commit();
    this.activity.startActivity(diaryIntent);
  }
}
