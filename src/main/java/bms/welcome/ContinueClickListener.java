package bms.welcome;

import android.content.SharedPreferences;
import android.view.View;

final class ContinueClickListener
    implements android.view.View.OnClickListener
{

    final Welcome activity;

    ContinueClickListener(Welcome welcome)
    {
        activity = welcome;
    }

    // Accepting the agreement: the welcome screen is not shown again
    @Override
    public final void onClick(View view)
    {
        SharedPreferences.Editor editor = activity.prefs.edit();
        editor.putBoolean("welcome", true);
        editor.commit();
        activity.finish();
    }
}
