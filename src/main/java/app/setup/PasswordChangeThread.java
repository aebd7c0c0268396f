/*
 * Sends a password change request off the UI thread and reports the outcome to LoginActivity's
 * handler as a code string under the Bundle key "data". The current credentials come from
 * preferences: the username is the value saved as HavePhoneNumber by the login check, and the
 * password is the stored MD5Pass value. The new password is appended as given.
 */
package app.setup;

import android.os.Bundle;
import android.os.Message;

import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

final class PasswordChangeThread extends Thread
{

	final LoginActivity activity;

	/**
	 * Passed to the server exactly as given to the constructor.
	 */
	private final String newPassword;

	PasswordChangeThread(final LoginActivity activity, String newPass)
	{
		this.activity = activity;
		newPassword = newPass;
	}



	@Override
	public void run()
	{
		try
		{
			String queryString = "";
			try
			{

				queryString = "username=" + URLEncoder.encode(activity.prefs.getString("HavePhoneNumber", ""), "utf-8")
						+ "&password=" + URLEncoder.encode(activity.prefs.getString("MD5Pass", ""), "utf-8")
						+ "&newpassword=" + URLEncoder.encode(newPassword, "utf-8");

			}
			catch (final UnsupportedEncodingException ex)
			{
				AppUtils.log(ex.getLocalizedMessage());
			}
			boolean isChanged = false;
			// Resolved once from KeyProvider and cached in ServerConfig, in the same way as the
			// login URL.
			if (ServerConfig.changePasswordUrl == null)
			{
				ServerConfig.changePasswordUrl = KeyProvider.getKey("");
			}
			final String response = AppUtils.postRequest(ServerConfig.changePasswordUrl, queryString);
			// Unlike the login check, an empty reply is treated the same as no reply and gives
			// "-1".
			if (response == null || response.length() == 0)
			{
				final Message msg = new Message();
				final Bundle data = new Bundle();
				data.putCharSequence("data", "-1");
				msg.setData(data);
				activity.handler.sendMessage(msg);
			}
			else
			{
				final List namedValuePairs = activity.parseResponse(response);
				if (namedValuePairs.isEmpty())
				{
					final Message msg = new Message();
					final Bundle data = new Bundle();
					data.putCharSequence("data", "-1");
					msg.setData(data);
					activity.handler.sendMessage(msg);
				}
				for (int i = 0; i < namedValuePairs.size(); i++)
				{
					final NameValuePair namedValuePair = (NameValuePair) namedValuePairs.get(i);
					// Each result pair sends one message: "4" when its value is 1, "0" otherwise.
					if ("result".equalsIgnoreCase(namedValuePair.key))
					{
						isChanged = true;
						final Message msg = new Message();
						final Bundle data = new Bundle();
						if (namedValuePair.value.equals("1"))
						{
							data.putCharSequence("data", "4");
						}
						else
						{
							data.putCharSequence("data", "0");
						}
						msg.setData(data);
						activity.handler.sendMessage(msg);

					}
				}
				// A reply with no result pair, such as "status:ok", is reported as "-1".
				if (!isChanged)
				{
					final Message msg = new Message();
					final Bundle data = new Bundle();
					data.putCharSequence("data", "-1");
					msg.setData(data);

					activity.handler.sendMessage(msg);
				}
			}
		}
		catch (final IllegalStateException e)
		{
			// Only IllegalStateException is handled here; it is printed and no message reaches the
			// handler.
			e.printStackTrace();
		}
	}

}
