/*
 * Runs on the main thread and takes the result codes that ActivationThread sends under the key
 * "data". It dismisses the progress dialog and shows a message for codes -2, 0 and -1. For code 1
 * it shows a custom toast, sets the welcome preference, clears BMSActivity.needsUserCheck and
 * finishes the activity. The activity is held only weakly, so a message that arrives after the
 * activity has been collected is dropped.
 */
package bms.welcome;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import app.main.BMSActivity;
import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

import java.lang.ref.WeakReference;

final class ActivationHandler extends Handler
{

    /**
     * A weak reference keeps a pending message from holding the activity in memory.
     */
    private final WeakReference activityRef;

    public ActivationHandler(WelcomeSony welcomesony)
    {
        activityRef = new WeakReference(welcomesony);
    }

    @Override
    public final void handleMessage(Message message)
    {
        WelcomeSony welcomesony = (WelcomeSony)activityRef.get();
        if(welcomesony == null)
            return;
        // ActivateClickListener creates progressDialog before it starts the thread that sends
        // these messages.
        if(welcomesony.progressDialog.isShowing())
            welcomesony.progressDialog.dismiss();
        String s = message.getData().getString("data");
        if(s.equals("-2"))
            welcomesony.showMessage(LocalizedStrings.connectionErrorMessages[BkavApplication.languageIndex]);
        if(s.equals("0"))
            welcomesony.showMessage("M\u00e3 kh\u00f4ng ch\u00ednh x\u00e1c");
        else
        if(s.equals("-1"))
            welcomesony.showMessage("Key \u0111\u00e3 s\u1eed d\u1ee5ng");
        else
        if(s.equals("1"))
        {
            View view = welcomesony.getLayoutInflater().inflate(R.layout.toast_layout, (ViewGroup)welcomesony.findViewById(R.id.toast_layout_root));
            ((ImageView)view.findViewById(R.id.image)).setImageResource(R.drawable.ban_quyen_sony);
            Toast toast = new Toast(welcomesony.getApplicationContext());
            // Gravity 16 is Gravity.CENTER_VERTICAL, and duration 1 is Toast.LENGTH_LONG.
            toast.setGravity(16, 0, 0);
            toast.setDuration(1);
            toast.setView(view);
            toast.show();
            welcomesony.prefs = PreferenceManager.getDefaultSharedPreferences(welcomesony.getApplicationContext());
            SharedPreferences.Editor editor = welcomesony.prefs.edit();
            // Welcome.onResume reads welcome = true and closes itself when it finds it set.
            editor.putBoolean("welcome", true);
            editor.commit();
            BMSActivity.needsUserCheck = false;
            welcomesony.finish();
        }
    }
}
