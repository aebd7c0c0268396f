/*
 * Runs a login check off the UI thread. It posts the account name, the hashed password and the
 * device id to the login URL, splits the reply into name:value pairs and reports the outcome to
 * the owning LoginActivity. Outcomes arrive at the activity's handler as Messages whose Bundle
 * holds a code string under the key "data". A successful check closes the activity instead of
 * sending a message, unless the account conflict preference is set. Along the way it writes the
 * returned email and phone values into the activity's preferences, and the password change request
 * later reads one of them back.
 */
package app.setup;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.account.Account;
import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class is a thread used for logging in. The thread will connect to the
 * server and check if the username and password is correct. The result is sent
 * back to Handler.
 *
 */
final class LoginCheckThread extends Thread
{

	/**
	 * Owning screen; run() reads its accountName, password, prefs, prefsEditor and handler fields
	 * from this background thread.
	 */
	final LoginActivity activity;

	LoginCheckThread(final LoginActivity activity)
	{
		this.activity = activity;
	}



	/**
	 * Parse the response from server.
	 * 
	 * @param response
	 *           a response message from server
	 * @return a list of key-value pair (a pair contains a name and a value)
	 */
	@SuppressWarnings("rawtypes")
	private static List parseResponse(final String response)
	{
		final List namedValuePairs = new ArrayList();
		// Lines are split on newline, and StringTokenizer skips empty tokens, so
		// "result:1\n\nemail:a@b" yields exactly two pairs.
		final StringTokenizer stringTokenizer = new StringTokenizer(response, "\n");
		while (stringTokenizer.hasMoreElements())
		{
			final String namedValuePairString = stringTokenizer.nextToken();
			final StringTokenizer namedValuePairTokenizer = new StringTokenizer(namedValuePairString, ":");
			NameValuePair nameValuePair = null;
			// each line is expected as "name:value"
			if (namedValuePairTokenizer.countTokens() != 2)
			{
				// A line such as "result:" (one token) or "time:10:30" (three tokens) is dropped,
				// so a value containing a colon never reaches the caller.
				continue;
			}
			nameValuePair = new NameValuePair(namedValuePairTokenizer.nextToken(), namedValuePairTokenizer.nextToken());
			if (nameValuePair != null)
			{
				namedValuePairs.add(nameValuePair);
			}
		}
		return namedValuePairs;
	}



	@Override
	public void run()
	{
		try
		{
			// Stays empty if encoding fails, and the request is still posted with it; UTF-8 is a
			// charset every Java platform must support.
			String queryString = "";
			try
			{
				// A null device id is sent as an empty imei parameter rather than the text "null".
				final String deviceId = ((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
				queryString = "username=" + URLEncoder.encode(activity.accountName, "utf-8") + "&password=" + URLEncoder.encode(
						AppUtils.hashPassword(activity.password), "utf-8") + "&imei=" + URLEncoder.encode(
						deviceId == null ? "" : deviceId, "utf-8");

			}
			catch (final UnsupportedEncodingException ex)
			{
				AppUtils.log(ex.getLocalizedMessage());
			}
			// The login URL is resolved once from KeyProvider and cached in the shared
			// ServerConfig field for later runs.
			if (ServerConfig.loginUrl == null)
			{
				ServerConfig.loginUrl = KeyProvider.getKey("");
			}
			final String response = AppUtils.postRequest(ServerConfig.loginUrl, queryString);
			// No reply at all is reported as code "-1".
			if (response == null)
			{
				final Message msg = new Message();
				final Bundle data = new Bundle();
				data.putCharSequence("data", "-1");
				msg.setData(data);
				activity.handler.sendMessage(msg);
			}
			else
			{
				@SuppressWarnings("unchecked")
				final List<NameValuePair> namedValuePairs = parseResponse(response);
				if (!namedValuePairs.isEmpty())
				{
					// isRegistered becomes true on any email or emei pair or on result=1;
					// isRegistedCorrectly turns false on any other result value, even after a
					// result=1 message was already sent.
					boolean isRegistered = false;
					boolean isRegistedCorrectly = true;
					for (int i = 0; i < namedValuePairs.size(); i++)
					{
						final NameValuePair namedValuePair = namedValuePairs.get(i);
						if ("email".equalsIgnoreCase(namedValuePair.key))
						{
							if (namedValuePair.value != null)
							{
								activity.prefsEditor.putString("BMISEmail", namedValuePair.value);
								activity.prefsEditor.commit();
							}
							isRegistered = true;
						}
						if ("emei".equalsIgnoreCase(namedValuePair.key))
						{
							final String phoneNumber = namedValuePair.value;
							if (phoneNumber != null && phoneNumber.length() > 0)
							{
								// An empty account name leaves the earlier HavePhoneNumber entry
								// untouched; the password change request sends that entry as its
								// username.
								if (activity.accountName.length() != 0)
								{
									activity.prefsEditor.putString("HavePhoneNumber", activity.accountName);
								}
								Account.prefilledValue = activity.password;
								activity.prefsEditor.putString("Have2PhoneNumber", phoneNumber);
								activity.prefsEditor.commit();
							}
							isRegistered = true;
						}
						if ("result".equalsIgnoreCase(namedValuePair.key))
						{
							if (namedValuePair.value.equals("1"))
							{
								isRegistered = true;
								final Message msg = new Message();
								final Bundle data = new Bundle();
								data.putCharSequence("data", namedValuePair.value);
								msg.setData(data);
								activity.handler.sendMessage(msg);

							}
							else
							{
								isRegistedCorrectly = false;
							}
						}
					}
					// Traced: "result:0" sends "0", "foo:bar" sends "-1", and "email:a@b" alone
					// counts as registered and sends no message.
					if (!isRegistered || !isRegistedCorrectly)
					{
						final Message msg = new Message();
						final Bundle data = new Bundle();

						if (isRegistedCorrectly)
						{
							data.putCharSequence("data", "-1");
						}
						else
						{
							data.putCharSequence("data", "0");
						}
						msg.setData(data);

						activity.handler.sendMessage(msg);
					}
					else
					{
						// When the conflict preference is true, the screen stays open and nothing
						// further is sent from here.
						if (activity.prefs.getBoolean("account conflict", false) == false)
						{
							activity.finish();
						}
					}
				}
				else
				{
					final Message msg = new Message();
					final Bundle data = new Bundle();
					data.putCharSequence("data", "-1");
					msg.setData(data);
					activity.handler.sendMessage(msg);
				}
			}
		}
		catch (final Exception e)
		{
			// Any exception thrown above ends in the same "-1" code as a missing reply.
			e.printStackTrace();
			final Message msg = new Message();
			final Bundle data = new Bundle();
			data.putCharSequence("data", "-1");
			msg.setData(data);
			activity.handler.sendMessage(msg);
		}
	}

}
