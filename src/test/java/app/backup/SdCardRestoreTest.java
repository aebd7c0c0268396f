package app.backup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.BMSActivity;
import app.main.R;

@RunWith(RobolectricTestRunner.class)
public class SdCardRestoreTest {

	@Test
	public void restorePanelPutsBackWhatTheBackupHeldWithoutDuplicates() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PhoneData phone = PhoneData.install();
		phone.addSms("0901111111", 1000L, "see you at noon", 1);
		phone.addSms("0902222222", 2000L, "ok", 2);
		phone.addCall("0903333333", 3000L, 1, 65L);
		phone.addCall("0904444444", 4000L, 2, 5L);
		phone.addContact("Ann Lee", "0905555555");
		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		SdCardBackupTest.tick(activity, R.id.save_file_SD_checkbox, R.id.backupSMS_checkbox,
				R.id.backupCallLog_checkbox, R.id.backupContacts_checkbox);
		activity.findViewById(R.id.backup_process_button).performClick();
		PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

		// the phone loses one message, one call and its contact
		phone.db.delete("sms", "body='see you at noon'", null);
		phone.db.delete("calls", "number='0904444444'", null);
		phone.db.delete("data", null, null);
		phone.db.delete("raw_contacts", null, null);

		((RadioButton) activity.findViewById(R.id.restore_fromSD_radio)).setChecked(true);
		activity.findViewById(R.id.restore_process_button).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Dialog choice = ShadowDialog.getLatestDialog();
		for (int box : new int[] { R.id.restoreSMS_checkbox, R.id.restoreCallLog_checkbox, R.id.restoreContact_checkbox }) {
			((CheckBox) choice.findViewById(box)).setChecked(true);
		}
		choice.findViewById(R.id.btnOK).performClick();
		Intent done = PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

		assertEquals(Arrays.asList("0902222222", "0901111111"), phone.column("sms", "address", null));
		assertEquals(Arrays.asList("see you at noon"), phone.column("sms", "body", "address='0901111111'"));
		assertEquals(Arrays.asList("1000"), phone.column("sms", "date", "address='0901111111'"));
		assertEquals(Arrays.asList("0903333333", "0904444444"), phone.column("calls", "number", null));
		assertEquals(Arrays.asList("5"), phone.column("calls", "duration", "number='0904444444'"));
		assertEquals(1, phone.count("raw_contacts"));
		assertEquals(Arrays.asList("0905555555"), phone.column("data", "data1",
				"mimetype='" + android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'"));
		assertEquals(Arrays.asList("Ann Lee"), phone.column("data", "data1",
				"mimetype='" + android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "'"));

		Activity result = Robolectric.buildActivity(BackupRestoreCompleteNotifyActivity.class, done).setup().get();
		assertEquals(MessageStrings.restoreSuccessMessages[0],
				((TextView) result.findViewById(R.id.backup_complete_statustv)).getText().toString());
		assertEquals("1", ((TextView) result.findViewById(R.id.backup_complete_contact)).getText().toString());
	}
}
