package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.RadioButton;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.R;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class ServerBackupRestoreTest {

	/** Registers the account on the stand-in with the form the program's registration posts. */
	public static void register(StandInServer server, String username, String passwordHash) throws Exception {
		StringBuilder form = new StringBuilder();
		String[] fields = { "username", username, "customer_name", "Ann", "email", "ann@mail.test", "password",
				passwordHash, "repassword", passwordHash, "emei", "0987000000", "phone", username, "deviceImei", "",
				"keysetup", "", "model", "robolectric", "number_sim", "" };
		for (int i = 0; i < fields.length; i += 2) {
			form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		}
		HttpURLConnection post = (HttpURLConnection) new URL(server.url()).openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(form.toString().getBytes(StandardCharsets.UTF_8));
		}
		assertEquals("result:1", new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
	}

	@Test
	public void backupGoesToTheServerAndRestoreFromTheServerPutsItBack() throws Exception {
		File store = Files.createTempDirectory("store").toFile();
		StandInServer server = TestServers.startAll(store);
		try {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			String hash = AppUtils.md5("bkissecret1".getBytes());
			register(server, "0912345678", hash);
			// what the program keeps once the server has confirmed the account
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString("HavePhoneNumber", "0912345678").putString("MD5Pass", hash).commit();
			PhoneData phone = PhoneData.install();
			phone.addSms("0901111111", 1000L, "see you at noon", 1);
			phone.addCall("0903333333", 3000L, 1, 65L);
			phone.addContact("Ann Lee", "0905555555");

			BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
			((CheckBox) activity.findViewById(R.id.save_file_SD_checkbox)).setChecked(false);
			SdCardBackupTest.tick(activity, R.id.save_file_Server_checkbox, R.id.backupSMS_checkbox,
					R.id.backupCallLog_checkbox, R.id.backupContacts_checkbox);
			activity.findViewById(R.id.backup_process_button).performClick();
			Intent done = PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);
			assertTrue(done.getBooleanExtra("upload_ok", false));
			File account = new File(store, "30393132333435363738");
			String sms = SdCardBackupTest.unpacked(new File(account, SmsBackup.SMS_TYPE + "/Mse.bkm"));
			assertTrue(sms, sms.contains("0901111111"));

			phone.db.delete("sms", null, null);
			phone.db.delete("calls", null, null);
			phone.db.delete("data", null, null);
			phone.db.delete("raw_contacts", null, null);
			((RadioButton) activity.findViewById(R.id.restore_fromServer_radio)).setChecked(true);
			activity.findViewById(R.id.restore_process_button).performClick();
			Dialog choice = null;
			for (int i = 0; i < 100 && (choice == null || choice.findViewById(R.id.btnOK) == null); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				choice = ShadowDialog.getLatestDialog();
			}
			for (int box : new int[] { R.id.restoreSMS_checkbox, R.id.restoreCallLog_checkbox, R.id.restoreContact_checkbox }) {
				((CheckBox) choice.findViewById(box)).setChecked(true);
			}
			choice.findViewById(R.id.btnOK).performClick();
			PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

			assertEquals(Arrays.asList("see you at noon"), phone.column("sms", "body", null));
			assertEquals(Arrays.asList("0903333333"), phone.column("calls", "number", null));
			assertEquals(1, phone.count("raw_contacts"));
			assertTrue(phone.column("data", "data1", null).contains("0905555555"));

			// with the server gone, the restore from the server gives up its busy dialog
			server.stop();
			RestoreController.progressDialog = null;
			activity.findViewById(R.id.restore_process_button).performClick();
			for (int i = 0; i < 200 && (RestoreController.progressDialog == null
					|| !shadowOf(RestoreController.progressDialog).hasBeenDismissed()); i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(shadowOf(RestoreController.progressDialog).hasBeenDismissed());
			assertTrue(activity.findViewById(R.id.restore_process_button).isEnabled());
		} finally {
			server.stop();
		}
	}
}
