/*
 * Redraws the main tabs, then adds the spam layout with no second layout, hides the static spam
 * title and shows the spam layout.
 */
package app.main;

import android.view.View;

final class ViewToggleListener
  implements View.OnClickListener
{
  final BMSActivity activity;

  private ViewToggleListener(BMSActivity activity)
  {
    this.activity = activity;
  }

  ViewToggleListener(BMSActivity activity, byte ignored)
  {
    this(activity);
  }

  @Override
  public final void onClick(View view)
  {
    // showMainTabs runs first so the spam layout changes are applied on top of the redrawn tabs.
    this.activity.showMainTabs();
    BMSActivity.addTabLayouts(this.activity, this.activity.spamLayout, null);
    BMSActivity.spamLayoutTitle.setVisibility(View.GONE);
    this.activity.spamLayout.setVisibility(View.VISIBLE);
  }
}
