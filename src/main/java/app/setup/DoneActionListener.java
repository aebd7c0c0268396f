/*
 * Sends the verification code when the soft keyboard's Done action fires.
 */
package app.setup;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Lang nghe nut Done tren ban phim
 * 
 */
final class DoneActionListener implements TextView.OnEditorActionListener
{
	DoneActionListener(GetPhoneNumber getphonenumber)
	{
		this.activity = getphonenumber;
	}

	public final boolean onEditorAction(TextView textview, int actionId, KeyEvent event)
	{
		// 6 is EditorInfo.IME_ACTION_DONE. Returning false leaves the event unconsumed, so default
		// handling still runs.
		if (actionId == 6)
		{
			try
			{
				GetPhoneNumber.sendVerificationCode(this.activity);
				// The button is disabled only when the phone field holds text; an exception leaves
				// it enabled.
				if (activity.phoneInput.getText().toString().length() > 0)
					activity.sendCodeButton.setEnabled(false);
			}
			catch (Exception ex)
			{

			}
		}
		return false;
	}

	final GetPhoneNumber activity;
}
