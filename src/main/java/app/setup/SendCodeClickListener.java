/*
 * Sends the verification code when the button is tapped. The button is disabled only if the phone
 * field has text afterwards, and failures are swallowed, leaving it enabled.
 */
package app.setup;

import android.view.View;

/**
 * Gui ma xac nhan
 * 
 */
final class SendCodeClickListener implements View.OnClickListener
{
	SendCodeClickListener(GetPhoneNumber getphonenumber)
	{
		this.activity = getphonenumber;
	}

	public final void onClick(View view)
	{
		try
		{
			GetPhoneNumber.sendVerificationCode(this.activity);
			if (activity.phoneInput.getText().toString().length() > 0)
				activity.sendCodeButton.setEnabled(false);
		}
		catch (Exception ex)
		{

		}
	}

	final GetPhoneNumber activity;
}
