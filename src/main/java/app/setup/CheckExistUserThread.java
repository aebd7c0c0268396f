/*
 * Fetches the account record for the stored phone number on its own thread and applies the reply,
 * at most once per five minutes measured against AppUtils.lastRequestTime. run posts the encoded
 * number and device ID through the checkUserKey route. parseResponse splits the reply into
 * key/value pairs. Each recognised key is written through the shared editor with an immediate
 * commit, and status codes ("-1", "3", "6", "-2", "10") go to the handler in a Bundle under
 * "data". lastRequestTime is only read here.
 */
package app.setup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import app.account.Account;
import app.account.NameValuePair;
import app.main.AppUtils;
import app.main.ServerConfig;

import com.braverex.mobile.gcm.GcmRegistrar;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Lay thong tin tai khoan trong nen
 * 
 */
final class CheckExistUserThread extends Thread
{
	/**
	 * A null uiHandler means all status messages are dropped.
	 */
	CheckExistUserThread(SharedPreferences preferenes, Context mainContext, Handler uiHandler,
			SharedPreferences.Editor editor)
	{
		this.prefs = preferenes;
		this.context = mainContext;
		this.handler = uiHandler;
		this.editor = editor;
	}

	/**
	 * Keeps only lines that split on ':' into exactly two tokens, so "result:1\nx\nt:1:2" gives
	 * just (result,1). Empty tokens are skipped, so blank lines are ignored.
	 */
	private static List parseResponse(String response)
	{
		List list = new ArrayList();
		StringTokenizer tr = new StringTokenizer(response, "\n");
		while (tr.hasMoreElements())
		{
			StringTokenizer tt = new StringTokenizer((String) tr.nextToken(), ":");
			int count = tt.countTokens();
			NameValuePair nameValuePair = null;
			if (count != 2)
			{
				nameValuePair = null;
			}
			else
			{
				nameValuePair = new NameValuePair((String) tt.nextToken(), (String) tt.nextToken());
			}
			if (nameValuePair != null)
				list.add(nameValuePair);
		}
		return list;
	}

	public final void run()
	{
		try
		{
			String rawResonpse = null;
			// Chi kiem tra lai sau it nhat 5 phut
			if (Calendar.getInstance().getTimeInMillis() - AppUtils.lastRequestTime < 300000L)
			{
				return;
			}
			else
			{
				String params = "";
				try
				{
					TelephonyManager telephonyManager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					// A leading '+' is dropped, so "+66812345678" is sent as 66812345678. A null
					// device ID is sent as an empty imei.
					params += ("username=" + URLEncoder.encode(
							prefs.getString("HavePhoneNumber", "").startsWith("+") ? prefs.getString(
									"HavePhoneNumber", "").substring(1) : prefs.getString(
									"HavePhoneNumber", ""), "utf-8"));
					String imei = telephonyManager.getDeviceId();
					params += ("&imei=" + URLEncoder.encode(imei == null ? "" : imei, "utf-8"));
				}
				catch (UnsupportedEncodingException e)
				{
					AppUtils.log(e.getLocalizedMessage());
					// An encoding failure leaves the query empty, but the request is still made.
					params = "";
				}
				// The key is fetched from KeyProvider once and cached in ServerConfig for later
				// runs.
				if (ServerConfig.checkUserKey == null)
				{
					ServerConfig.checkUserKey = bms.privacy.KeyProvider.getKey("");
				}
				rawResonpse = AppUtils.postRequest(ServerConfig.checkUserKey, params);
			}
			// Both a null reply and, below, a reply with no well-formed pair report "-1" and stop.
			if (rawResonpse == null)
			{
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putCharSequence("data", "-1");
				msg.setData(bundle);
				if (handler != null)
				{
					handler.sendMessage(msg);
					return;
				}
			}
			List nvpList = parseResponse(rawResonpse);
			if (nvpList.isEmpty())
			{
				Message msg = new Message();
				Bundle bundle = new Bundle();
				bundle.putCharSequence("data", "-1");
				msg.setData(bundle);
				if (handler != null)
				{
					handler.sendMessage(msg);
					return;
				}
			}
			// Pairs are applied in reply order, and each key check is an independent if, so a
			// later duplicate key overwrites an earlier one.
			for (int i = 0; i < nvpList.size(); i++)
			{
				NameValuePair nameValuePair = (NameValuePair) nvpList.get(i);
				String value = nameValuePair.value;
				if ("result".equalsIgnoreCase(nameValuePair.key))
				{
					// "1" posts "3" and "2" posts "6". "0" sets temp_login to 3, opens the Account
					// screen and posts "-2". Other result values change nothing.
					if (value.equals("1"))
					{
						editor.putBoolean("checkExistUserSuccess", true);
						editor.commit();
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putCharSequence("data", "3");
						msg.setData(bundle);
						if (handler != null)
						{
							handler.sendMessage(msg);
						}
					}
					else if (value.equals("2"))
					{
						editor.putBoolean("checkExistUserSuccess", true);
						editor.commit();
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putCharSequence("data", "6");
						msg.setData(bundle);
						if (handler != null)
						{
							handler.sendMessage(msg);
						}
					}
					else if (value.equals("0"))
					{
						editor.putBoolean("checkExistUserSuccess", true);
						editor.commit();
						editor.putInt("temp_login", 3);
						editor.commit();
						Intent intent = new Intent(context, Account.class);
						context.startActivity(intent);
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putCharSequence("data", "-2");
						msg.setData(bundle);
						if (handler != null)
						{
							handler.sendMessage(msg);
						}
					}
				}
				if ("emei".equalsIgnoreCase(nameValuePair.key))
				{
					editor.putString("Have2PhoneNumber", value);
					editor.commit();
				}
				if ("password".equalsIgnoreCase(nameValuePair.key))
				{
					editor.putString("MD5Pass", value);
					editor.commit();
					if (!GcmRegistrar.isRegistered(context.getApplicationContext()))
					{
						GcmRegistrar.register(context.getApplicationContext());
					}
				}
				if ("email".equalsIgnoreCase(nameValuePair.key))
				{
					editor.putString("BMISEmail", value);
					editor.commit();
				}
				if ("date_end".equalsIgnoreCase(nameValuePair.key))
				{
					try
					{
						// A non-numeric date_end is printed and skipped, with no "10" message.
						editor.putLong("date_end", Long.parseLong(value));
						editor.commit();
						Message msg = new Message();
						Bundle bundle = new Bundle();
						bundle.putCharSequence("data", "10");
						msg.setData(bundle);
						if (handler != null)
						{
							handler.sendMessage(msg);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
				if ("active".equalsIgnoreCase(nameValuePair.key))
				{
					// Only the exact value "1" stores active as true.
					if (value.equals("1"))
					{
						editor.putBoolean("active", true);
					}
					else
					{
						editor.putBoolean("active", false);
					}
					editor.commit();
				}
				if ("index_billing_status".equalsIgnoreCase(nameValuePair.key))
				{
					// Only "1" and "0" change the Renewed ThaiLand flag; any other value leaves it
					// as it was.
					if (value.equals("1"))
					{
						editor.putBoolean("Renewed ThaiLand", true);
						editor.commit();
					}
					else if (value.equals("0"))
					{
						editor.putBoolean("Renewed ThaiLand", false);
						editor.commit();
					}
				}
			}

		}
		catch (RuntimeException e)
		{
			// Runtime exceptions escape run; other exceptions become a "-1" message.
			throw e;
		}
		catch (Exception e)
		{
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putCharSequence("data", "-1");
			msg.setData(bundle);
			if (handler != null)
				handler.sendMessage(msg);
		}
	}

	private final Handler handler;

	private final Context context;

	private final SharedPreferences.Editor editor;

	private final SharedPreferences prefs;
}
