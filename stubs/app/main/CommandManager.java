package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bms.antitheft.AntithiefDatabaseHelper;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Stand-in for the client end of the web anti-theft command channel to the maker's server (the
 * owner asks from the web to locate the phone or take a photo, the phone replies), which cannot
 * be had. It keeps the calls the program makes: results of commands are posted to the server
 * setting (ServerConfig.commandUrl) with the account, the command id, a status code and the reply
 * text, and a result the server did not take is kept in the pending queue
 * (AntithiefDatabaseHelper) and sent again by processPendingActions. Nothing here fetches or runs
 * commands: the server's command format is not known, so no command id is ever given and
 * getLocationId/getCameraId answer "".
 */
public class CommandManager {
	static String locationId = "";
	static String cameraId = "";

	final Context context;

	public CommandManager(Context context) {
		this.context = context.getApplicationContext();
		AntithiefDatabaseHelper.getInstance(this.context);
	}

	/** Id of the locate command being answered; "" when there is none. */
	public static String getLocationId() {
		return locationId;
	}

	/** Id of the photo command being answered; "" when there is none. */
	public static String getCameraId() {
		return cameraId;
	}

	/** Sends the result of a command on its own thread; queues it when the server does not take it. */
	public void sendCommandAsync(final String commandId, final int status, final String content) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (!sendCommand(commandId, status, content)) {
					AntithiefDatabaseHelper.insertAntithiefData(commandId, status, content);
				}
			}
		}).start();
	}

	/** Sends the queued results again; those the server takes leave the queue. */
	public void processPendingActions() {
		ArrayList<String[]> pending = AntithiefDatabaseHelper.queryAntithiefData();
		for (String[] row : pending) {
			if (sendCommand(row[0], Integer.parseInt(row[1]), row[2])) {
				AntithiefDatabaseHelper.deleteAntithiefDataQuietly(row[0]);
			}
		}
	}

	/** Posts one result; true when the server answers "result:1". */
	boolean sendCommand(String commandId, int status, String content) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		String param;
		try {
			param = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8")
					+ "&password=" + URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8")
					+ "&command_id=" + URLEncoder.encode(commandId == null ? "" : commandId, "utf-8")
					+ "&status=" + status
					+ "&content=" + URLEncoder.encode(content == null ? "" : content, "utf-8");
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
			return false;
		}
		if (ServerConfig.commandUrl == null) {
			ServerConfig.commandUrl = KeyProvider.decode("");
		}
		String response = AppUtils.postRequest(ServerConfig.commandUrl, param);
		return response != null && response.contains("result:1");
	}
}
