package app.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.RadioButton;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import app.main.BMSActivity;
import app.main.R;

@RunWith(RobolectricTestRunner.class)
public class SdCardWholeBackupRestoreTest {

	@Test
	public void wholeBackupOnTheCardIsPickedFromTheListAndRestored() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ServerWholeBackupRestoreTest.writeWholeBackup(
				new File(Environment.getExternalStorageDirectory(), "BKAV/BACKUP/backup_2024.bms"));
		PhoneData phone = PhoneData.install();

		BMSActivity activity = Robolectric.buildActivity(BMSActivity.class).setup().get();
		((RadioButton) activity.findViewById(R.id.restore_fromSD_radio)).setChecked(true);
		activity.findViewById(R.id.restore_process_button).performClick();
		AlertDialog files = ServerWholeBackupRestoreTest.awaitDialog(null);
		assertEquals(1, files.getListView().getCount());
		shadowOf(files).clickOnItem(0);
		files.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AlertDialog kinds = ServerWholeBackupRestoreTest.awaitDialog(files);
		for (int i = 0; i < 3; i++) {
			shadowOf(kinds).clickOnItem(i);
		}
		kinds.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		PhoneData.awaitStarted(BackupRestoreCompleteNotifyActivity.class);

		assertEquals(Arrays.asList("hi there"), phone.column("sms", "body", null));
		assertEquals(Arrays.asList("0903333333"), phone.column("calls", "number", null));
		assertTrue(phone.column("data", "data1", null).contains("0905555555"));
	}
}
