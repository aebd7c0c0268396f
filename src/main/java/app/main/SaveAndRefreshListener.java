/*
 * Commits any pending edits on the activity's shared editor, then redraws the main tabs. The
 * commit comes first so stored values are written before the tabs are shown.
 */
package app.main;

import android.view.View;

final class SaveAndRefreshListener implements View.OnClickListener
{
  final BMSActivity activity;

  private SaveAndRefreshListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  SaveAndRefreshListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.prefsEditor.commit();
    this.activity.showMainTabs();
  }
}
