/*
 * Builds the restore picker. collectBackupFiles gathers readable .bms file names from a folder
 * into backupFileNames, sortFileNamesDescending orders them, and createBackupFileDialog turns them
 * into a multi-choice dialog whose clicks go to BackupFileSelectionListener. The helper holds the
 * Context, progress bar, text views, action button and layout, and later listeners reach these
 * through their owner field. backupFileNames must be given a list before collectBackupFiles is
 * called. The dialog's checked indexes follow that list's order, so the list must not change
 * between building the dialog and pressing OK.
 */
package app.backup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.scan.SDCardBroadcastReceiver;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class BackupDialogHelper {
	/**
	 * Wrapped in separators so it fits between the card path and the BACKUP/ subfolder when
	 * createBackupFileDialog builds a file path.
	 */
	public String backupFolderName = File.separator + "BKAV" + File.separator;
	public String backupFolderPath = "";
	public String sdCardPath = "";
	/**
	 * Canonical paths that collectBackupFiles skips; each is matched exactly against
	 * File.getCanonicalPath, so an entry that is not canonical never matches.
	 */
	private Set excludedPaths = new HashSet();
	private DialogCloseListener dialogListener;
	public Context context;
	/**
	 * Labels for the three data types, in the row order that BackupTypeChoiceListener maps to bits
	 * 1, 2 and 4.
	 */
	CharSequence[] itemLabels = new CharSequence[3];
	/**
	 * Static bitmask of the data types to restore, shared by all instances and read by
	 * RestoreConfirmListener2 when it creates threads; each constructor call resets it to 0.
	 */
	static int selectedBackupTypes;
	TextView statusView;
	ProgressBar progressBar;
	TextView percentView;
	Button actionButton;
	RelativeLayout layout;
	public List backupFileNames;
	public SharedPreferences preferences;

	public BackupDialogHelper(Context context, TextView statusView, ProgressBar progressBar, TextView percentView, Button actionButton, RelativeLayout layout) {
		dialogListener = new DialogCloseListener(this);
		this.context = context;
		this.statusView = statusView;
		this.progressBar = progressBar;
		this.percentView = percentView;
		this.actionButton = actionButton;
		this.layout = layout;
		this.itemLabels[0] = LocalizedStrings.smsLabels[BkavApplication.languageIndex];
		this.itemLabels[1] = LocalizedStrings.callLogLabels[BkavApplication.languageIndex];
		this.itemLabels[2] = LocalizedStrings.contactsLabels[BkavApplication.languageIndex];
		sdCardPath = SDCardBroadcastReceiver.findSdCardWithBackup();
		selectedBackupTypes = 0;
	}

	/**
	 * Sap xep cac danh sach file backup theo thu tu nguoc lai
	 * 
	 */
	public final void sortFileNamesDescending() {
		// Exchange sort, O(n squared): each position ends up with the largest remaining name by
		// String.compareTo, so ["a","c","b"] becomes ["c","a","b"] and then ["c","b","a"]; an
		// empty or one-item list is left as it is.
		int size = this.backupFileNames.size();
		for (int fileIndex = 0; fileIndex < size - 1; ++fileIndex) {
			for (int anotherFileIndex = fileIndex + 1; anotherFileIndex < size; ++anotherFileIndex) {
				if (((String) this.backupFileNames.get(fileIndex))
						.compareTo((String) this.backupFileNames.get(anotherFileIndex)) < 0) {
					String temp = (String) this.backupFileNames.get(anotherFileIndex);
					this.backupFileNames.set(anotherFileIndex, (String) this.backupFileNames.get(fileIndex));
					this.backupFileNames.set(fileIndex, temp);
				}
			}
		}
	}

	/**
	 * Lay danh sach cac tap tin .bms trong duong dan da chon truyen nhan boi
	 * tham so folder - va khong nam trong danh sach cac duong dan khong duoc
	 * phep truy cap
	 * 
	 * @param folder
	 *            duong dan de ket thuc viec lay danh sach cac tap tin .bms
	 */
	public final void collectBackupFiles(File folder) throws IOException {

		// listFiles returns null when folder is not a readable directory, and then nothing is
		// added; only direct children are examined, and subfolders are not entered.
		if (folder.listFiles() != null) {
			File[] files = folder.listFiles();
			for (File file : files) {
				String filePath = file.getCanonicalPath();
				if (!excludedPaths.contains(filePath)) {
					if (!file.isDirectory()) {
						if (file.canRead()) {
							// Only the bare name is stored, without its folder, and repeats are
							// not checked, so calling this twice on one folder adds every name
							// twice.
							String fileName = file.getName();
							if (fileName.endsWith(".bms"))
								backupFileNames.add(fileName);
						}
					}
				}
			}
		}
	}

	/**
	 * Tao dialog nhap lua chon file backup
	 * 
	 * @return dialogInstance dailog duoc yeu cau
	 */
	public final Dialog createBackupFileDialog() {
		Dialog dialogInstance = null;
		int backupFileCount = backupFileNames.size();
		BackupFileSelectionListener fileSelectionListener = new BackupFileSelectionListener(this);
		AlertDialog.Builder requestDialogBuilder = new AlertDialog.Builder(context);
		requestDialogBuilder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex], fileSelectionListener);
		requestDialogBuilder.setOnCancelListener(dialogListener);
		requestDialogBuilder.setNegativeButton(LocalizedStrings.cancelLabels[BkavApplication.languageIndex], dialogListener);
		requestDialogBuilder.setTitle(LocalizedStrings.selectBackupFileHints[BkavApplication.languageIndex]);
		CharSequence[] chooseRestoreFileItemList = new CharSequence[backupFileCount];
		for (int index = 0; index < backupFileCount; ++index) {
			String fileName = (String) this.backupFileNames.get(index);
			SpannableStringBuilder itemLabel = new SpannableStringBuilder();
			itemLabel.append(fileName);
			itemLabel.append('\n');
			// Marks where the date part begins, so only that part gets the smaller text size.
			int labelSize = itemLabel.length();
			// The card path is looked up again for each entry, so dates come from the card found
			// while the dialog is built, not from the one found in the constructor.
			sdCardPath = SDCardBroadcastReceiver.findSdCardWithBackup();
			backupFolderPath = sdCardPath + backupFolderName;

			File file = null;
			// The date is read from a fixed location, card path plus the backup folder plus
			// BACKUP/, whatever folder the names came from; a name without .bms leaves file null.
			if (fileName.contains(".bms"))
				file = new File(backupFolderPath + "BACKUP/" + fileName);

			String dateText;
			// A missing file is shown as "( )" instead of causing an error.
			if ((file != null) && (file.exists())) {
				Date backDate = new Date(file.lastModified());
				dateText = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(backDate);
			} else
				dateText = " ";

			itemLabel.append("(" + dateText + ")");
			// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the date line is drawn at 70% of the
			// normal size.
			itemLabel.setSpan(new RelativeSizeSpan(0.7F), labelSize, itemLabel.length(), 33);
			chooseRestoreFileItemList[index] = itemLabel;
		}

		// Passing null leaves every row unchecked at first. Row toggles go to
		// fileSelectionListener, which also handles OK, so a single instance keeps the set of
		// checked indexes.
		requestDialogBuilder.setMultiChoiceItems(chooseRestoreFileItemList, null, fileSelectionListener);
		dialogInstance = requestDialogBuilder.create();
		return dialogInstance;
	}
}
