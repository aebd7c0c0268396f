/*
 * Click handler that closes the diary screen. If the default preferences hold a positive LoginOk
 * value, that value is first overwritten with 3.
 */
package app.scan;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

final class ExitClickListener implements View.OnClickListener
{
    final ScanDiary diary;

    ExitClickListener(ScanDiary scandiary)
    {
        diary = scandiary;
    }

    public final void onClick(View view)
    {
        SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(diary.getApplicationContext());
        if(sharedpreferences.getInt("LoginOk", 0) > 0)
        {
            android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putInt("LoginOk", 3);
            // commit writes synchronously, so the new value is stored before finish runs.
            editor.commit();
        }

        diary.finish();
    }
}
