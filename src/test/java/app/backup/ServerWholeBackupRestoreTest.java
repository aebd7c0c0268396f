package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.AppUtils;
import app.main.BMSActivity;
import app.main.R;
import stubserver.StandInServer;
import stubserver.TestServers;

@RunWith(RobolectricTestRunner.class)
public class ServerWholeBackupRestoreTest {

	static byte[] packed(String plain) throws Exception {
		File file = File.createTempFile("section", ".bk");
		Files.write(file.toPath(), plain.getBytes(StandardCharsets.UTF_8));
		assertEquals(1, SmsBackup.compressFile(null, file.getPath(), null));
		return Files.readAllBytes(file.toPath());
	}

	/** Writes a whole backup: "BKAV", the three section sizes, then the packed SMS, contact and call sections. */
	static void writeWholeBackup(File whole) throws Exception {
		byte[] sms = packed("<?xml version='1.0' encoding='UTF-8' standalone='yes' ?><smses><s><a>0901111111</a>"
				+ "<p>0</p><d>1000</d><b>" + android.util.Base64.encodeToString("hi there".getBytes(), 2)
				+ "</b><t>1</t></s></smses>");
		byte[] contacts = packed("BEGIN:VCARD\r\nVERSION:2.1\r\nN:Lee;Ann;;;\r\nFN:Ann Lee\r\nTEL;CELL:0905555555\r\nEND:VCARD\r\n");
		byte[] calls = packed("0903333333\n3000\n1\n65\n0\nnull\nnull\nnull\n");
		whole.getParentFile().mkdirs();
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(whole))) {
			out.writeBytes("BKAV");
			out.writeInt(sms.length);
			out.writeInt(contacts.length);
			out.writeInt(calls.length);
			out.write(sms);
			out.write(contacts);
			out.write(calls);
		}
	}

	static AlertDialog awaitDialog(AlertDialog previous) throws InterruptedException {
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog != previous && dialog.isShowing() && dialog.getListView() != null) {
				return dialog;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no dialog");
	}

	@Test
	public void wholeBackupListedOnTheServerIsDownloadedAndRestored() throws Exception {
		File store = Files.createTempDirectory("store").toFile();
		StandInServer server = TestServers.startAll(store);
		try {
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			String hash = AppUtils.md5("bkissecret1".getBytes());
			ServerBackupRestoreTest.register(server, "0912345678", hash);
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putString("HavePhoneNumber", "0912345678").putString("MD5Pass", hash).commit();
			File whole = new File(store, "30393132333435363738/bms/backup_2024.bms");
			writeWholeBackup(whole);
			PhoneData phone = PhoneData.install();

			BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
			((RadioButton) activity.findViewById(R.id.restore_fromServer_radio)).setChecked(true);
			activity.findViewById(R.id.restore_process_button).performClick();
			AlertDialog files = awaitDialog(null);
			shadowOf(files).clickOnItem(0);
			files.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			AlertDialog kinds = awaitDialog(files);
			for (int i = 0; i < 3; i++) {
				shadowOf(kinds).clickOnItem(i);
			}
			kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			Intent done = PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

			assertEquals(Arrays.asList("hi there"), phone.column("sms", "body", null));
			assertEquals(Arrays.asList("0903333333"), phone.column("calls", "number", null));
			assertTrue(phone.column("data", "data1", null).contains("0905555555"));
			TextView status = (TextView) Robolectric.buildActivity(BackupRestoreCompleteNotifyActivity.class, done)
					.setup().get().findViewById(R.id.backup_complete_statustv);
			assertEquals(MessageStrings.restoreSuccessMessages[0] + " (backup_2024.bms)", status.getText().toString());
		} finally {
			server.stop();
		}
	}
}
