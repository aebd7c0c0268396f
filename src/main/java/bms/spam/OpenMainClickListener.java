/*
 * Opens BMSActivity from the diary screen. Before it does, a positive LoginOk preference is
 * overwritten with 3.
 */
package bms.spam;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import app.main.BMSActivity;

public final class OpenMainClickListener
    implements android.view.View.OnClickListener
{

    final SpamDiaryActivity activity;

    public OpenMainClickListener(SpamDiaryActivity spamdiaryactivity)
    {
        activity = spamdiaryactivity;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        // A missing key reads as 0, so the value changes only when it was already above 0. commit
        // writes it synchronously, before the new activity starts.
        if(sharedpreferences.getInt("LoginOk", 0) > 0)
        {
            android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("LoginOk", 3);
            editor.commit();
        }
        activity.startActivity(new Intent(activity, BMSActivity.class));
    }
}
