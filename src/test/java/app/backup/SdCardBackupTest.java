package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.util.Base64;
import android.widget.CheckBox;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.BMSActivity;
import app.main.R;

@RunWith(RobolectricTestRunner.class)
public class SdCardBackupTest {

	static String unpacked(File packed) throws Exception {
		File plain = File.createTempFile("plain", ".txt");
		assertEquals(1, SmsBackup.decompressFile(null, packed.getPath(), plain.getPath()));
		return new String(Files.readAllBytes(plain.toPath()), StandardCharsets.UTF_8);
	}

	static void tick(Activity activity, int... boxes) {
		for (int box : boxes) {
			((CheckBox) activity.findViewById(box)).setChecked(false);
			((CheckBox) activity.findViewById(box)).setChecked(true);
		}
	}

	@Test
	public void backupPanelWritesSmsCallsAndContactsToTheCardAndShowsTheCounts() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PhoneData phone = PhoneData.install();
		phone.addSms("0901111111", 1000L, "see you at noon", 1);
		phone.addSms("0902222222", 2000L, "ok", 2);
		phone.addCall("0903333333", 3000L, 1, 65L);
		phone.addCall("0904444444", 4000L, 2, 5L);
		phone.addContact("Ann Lee", "0905555555");

		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		tick(activity, R.id.save_file_SD_checkbox, R.id.backupSMS_checkbox, R.id.backupCallLog_checkbox,
				R.id.backupContacts_checkbox);
		activity.findViewById(R.id.backup_process_button).performClick();
		Intent done = PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

		File folder = new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP");
		String sms = unpacked(new File(folder, "Mse.bkm"));
		assertTrue(sms, sms.contains(Base64.encodeToString("see you at noon".getBytes(), Base64.NO_WRAP)));
		assertTrue(sms.contains("0902222222"));
		String calls = unpacked(new File(folder, "Clg.bkm"));
		assertTrue(calls, calls.startsWith("0904444444\n4000\n2\n5\n") && calls.contains("0903333333\n3000\n1\n65\n"));
		String contacts = unpacked(new File(folder, "Cts.bkm"));
		assertTrue(contacts, contacts.contains("FN:Ann Lee") && contacts.contains("0905555555"));
		assertTrue(!new File(folder, "Temp").exists() || new File(folder, "Temp").list().length == 0);

		Activity result = Robolectric.buildActivity(BackupRestoreCompleteNotifyActivity.class, done).setup().get();
		assertEquals("2", ((TextView) result.findViewById(R.id.backup_complete_SMS)).getText().toString());
		assertEquals("2", ((TextView) result.findViewById(R.id.backup_complete_CallLog)).getText().toString());
		assertEquals("1", ((TextView) result.findViewById(R.id.backup_complete_contact)).getText().toString());
		assertEquals(MessageStrings.backupSdCardCompleteMessages[0],
				((TextView) result.findViewById(R.id.backup_complete_statustv)).getText().toString());
	}
}
