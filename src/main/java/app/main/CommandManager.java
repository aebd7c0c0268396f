package app.main;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import bms.antitheft.AntithiefDatabaseHelper;
import bms.antitheft.BkavDeviceAdminReceiver;
import bms.antitheft.DeviceWiper;
import bms.antitheft.LocationService;
import bms.antitheft.ScreamService;
import bms.antitheft.ServiceLockScreen;
import bms.antitheft.securitycamera.CameraNoUiService;
import bms.privacy.KeyProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The anti-theft command channel to the maker's server (ServerConfig.commandUrl): the owner asks
 * from the web to locate the phone, sound the siren, lock it, wipe it or take a photo. The phone
 * fetches the commands waiting for it ("command:id;type" lines) and runs each one that its setting
 * allows; one that is not allowed is answered as refused (status 0). Results are posted with the
 * account, the command id, a status code and the reply text; a result the server did not take is
 * kept in the pending queue (AntithiefDatabaseHelper) and sent again later.
 */
public class CommandManager {
	static String locationId = "";
	static String cameraId = "";

	final Context context;
	final SharedPreferences prefs;

	public CommandManager(Context context) {
		this.context = context.getApplicationContext();
		prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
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

	/** Sends the queued results again, then fetches the commands waiting for this phone and runs them. */
	public void processPendingActions() {
		sendPendingResults();
		String commands = post("&task=getCommand");
		if (commands == null) {
			return;
		}
		for (String line : commands.split("\n")) {
			String[] command = line.trim().split(";");
			if (command.length == 2 && command[0].startsWith("command:")) {
				runCommand(command[0].substring(8), command[1]);
			}
		}
	}

	/** Sends the queued results again; those the server takes leave the queue. */
	void sendPendingResults() {
		ArrayList<String[]> pending = AntithiefDatabaseHelper.queryAntithiefData();
		for (String[] row : pending) {
			if (sendCommand(row[0], Integer.parseInt(row[1]), row[2])) {
				AntithiefDatabaseHelper.deleteAntithiefDataQuietly(row[0]);
			}
		}
	}

	/** Runs one command through its executor when its setting allows it; else answers it as refused. */
	void runCommand(String id, String type) {
		if (type.equals("locate") && prefs.getBoolean("UseLocationRemote", false)) {
			locationId = id;
			context.startService(new Intent(context, LocationService.class).putExtra("requestType", 2));
		} else if (type.equals("siren") && prefs.getBoolean("SCREAMMODE", false)) {
			prefs.edit().putBoolean("scream", true).commit();
			context.startService(new Intent(context, ScreamService.class));
		} else if (type.equals("lock") && prefs.getBoolean("UseLockRemote", false)) {
			prefs.edit().putBoolean("Unlocked", false).commit();
			context.startService(new Intent(context, ServiceLockScreen.class));
		} else if (type.equals("wipe") && prefs.getBoolean("UseWipeRemote", false)) {
			DevicePolicyManager policy = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
			if (policy.isAdminActive(new ComponentName(context, BkavDeviceAdminReceiver.class))) {
				policy.wipeData(0);
			}
		} else if (type.equals("photo") && prefs.getBoolean("TakePictureMode", false)) {
			cameraId = id;
			// PhotoUploadTask sends the photo as the reply to a remote command in wipe state 2
			DeviceWiper.setWipeState(2);
			context.startService(new Intent(context, CameraNoUiService.class));
		} else {
			sendCommandAsync(id, 0, "");
		}
	}

	/** Posts one result; true when the server answers "result:1". */
	boolean sendCommand(String commandId, int status, String content) {
		String response;
		try {
			response = post("&command_id=" + URLEncoder.encode(commandId == null ? "" : commandId, "utf-8")
					+ "&status=" + status
					+ "&content=" + URLEncoder.encode(content == null ? "" : content, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
			return false;
		}
		return response != null && response.contains("result:1");
	}

	/** Posts the account and the given fields to the command address; the answer, or null. */
	String post(String fields) {
		String param;
		try {
			param = "username=" + URLEncoder.encode(prefs.getString("HavePhoneNumber", ""), "utf-8")
					+ "&password=" + URLEncoder.encode(prefs.getString("MD5Pass", ""), "utf-8") + fields;
		} catch (UnsupportedEncodingException e) {
			AppUtils.log(e.getLocalizedMessage());
			return null;
		}
		if (ServerConfig.commandUrl == null) {
			ServerConfig.commandUrl = KeyProvider.decode("");
		}
		return AppUtils.postRequest(ServerConfig.commandUrl, param);
	}
}
