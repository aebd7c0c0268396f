/*
 * Fills the static ServerConfig and ScanState fields with values from KeyProvider.decode, then
 * moves a database file from external storage into the app's databases directory. The copy happens
 * only when the external file exists. An existing internal file is replaced only when it is
 * strictly smaller than the external one. Exceptions from the file work are caught and printed, so
 * a failed migration leaves the decoded settings in place.
 */
package app.main;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import bms.privacy.KeyProvider;
import app.scan.DatabaseExporter;
import app.scan.ScanState;

/**
 * Runnable that decodes the server settings and migrates the old database
 */
final class DatabaseMigrator implements Runnable {
	final BMSActivity activity;
	
	/**
	 * @param activity Main activity
	 */
	DatabaseMigrator(BMSActivity activity) {
		this.activity = activity;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public final void run() {
		// These assignments sit outside the try block, so an exception from decode ends run before
		// the migration step. The fields are static and shared, so code that reads them before
		// this point sees their earlier values.
		ServerConfig.serverHost = KeyProvider.decode("");
		ServerConfig.backupUrl = KeyProvider.decode("");
		ServerConfig.restoreUrl = KeyProvider.decode("");
		ServerConfig.loginUrl = KeyProvider.decode("");
		ServerConfig.registerUrl = KeyProvider.decode("");
		ServerConfig.updateCheckUrl = KeyProvider.decode("");
		ServerConfig.uploadUrl = KeyProvider.decode("");
		ServerConfig.downloadUrl = KeyProvider.decode("");
		ServerConfig.baseUrl = KeyProvider.decode("");
		ServerConfig.apiPath = KeyProvider.decode("");
		ServerConfig.licenseUrl = KeyProvider.decode("");
		ServerConfig.activationUrl = KeyProvider.decode("");
		ServerConfig.deactivationUrl = KeyProvider.decode("");
		ServerConfig.reportUrl = KeyProvider.decode("");
		ServerConfig.feedbackUrl = KeyProvider.decode("");
		ServerConfig.statisticsUrl = KeyProvider.decode("");
		ServerConfig.virusDbUrl = KeyProvider.decode("");
		ServerConfig.virusDbVersionUrl = KeyProvider.decode("");
		ServerConfig.signatureUrl = KeyProvider.decode("");
		ServerConfig.scanReportUrl = KeyProvider.decode("");
		ServerConfig.blacklistUrl = KeyProvider.decode("");
		ServerConfig.whitelistUrl = KeyProvider.decode("");
		ServerConfig.spamReportUrl = KeyProvider.decode("");
		ServerConfig.smsFilterUrl = KeyProvider.decode("");
		ServerConfig.callFilterUrl = KeyProvider.decode("");
		ServerConfig.locateUrl = KeyProvider.decode("");
		ServerConfig.lockUrl = KeyProvider.decode("");
		ServerConfig.wipeUrl = KeyProvider.decode("");
		ServerConfig.alarmUrl = KeyProvider.decode("");
		ServerConfig.trackingUrl = KeyProvider.decode("");
		ServerConfig.simChangeUrl = KeyProvider.decode("");
		ServerConfig.passwordResetUrl = KeyProvider.decode("");
		ServerConfig.accountUrl = KeyProvider.decode("");
		ServerConfig.contactBackupUrl = KeyProvider.decode("");
		ServerConfig.smsBackupUrl = KeyProvider.decode("");
		ServerConfig.callLogBackupUrl = KeyProvider.decode("");
		ScanState.email = KeyProvider.decode("");
		ScanState.password = KeyProvider.decode("");
		ScanState.signingKey = KeyProvider.decode("");
		ServerConfig.contactRestoreUrl = KeyProvider.decode("");
		ServerConfig.smsRestoreUrl = KeyProvider.decode("");
		ServerConfig.callLogRestoreUrl = KeyProvider.decode("");
		ServerConfig.backupListUrl = KeyProvider.decode("");
		ServerConfig.backupDeleteUrl = KeyProvider.decode("");
		ServerConfig.antiTheftUrl = KeyProvider.decode("");
		ServerConfig.commandUrl = KeyProvider.decode("");
		ServerConfig.pushRegisterUrl = KeyProvider.decode("");
		ServerConfig.notificationUrl = KeyProvider.decode("");
		ServerConfig.newsUrl = KeyProvider.decode("");
		ServerConfig.helpUrl = KeyProvider.decode("");
		ServerConfig.supportUrl = KeyProvider.decode("");
		ServerConfig.termsUrl = KeyProvider.decode("");
		ServerConfig.privacyPolicyUrl = KeyProvider.decode("");
		ServerConfig.aboutUrl = KeyProvider.decode("");
		ServerConfig.shareUrl = KeyProvider.decode("");
		ServerConfig.rateUrl = KeyProvider.decode("");
		ServerConfig.productUrl = KeyProvider.decode("");
		ServerConfig.purchaseUrl = KeyProvider.decode("");
		ServerConfig.encryptionKey = KeyProvider.decode("");
		
		Context context = activity.getApplicationContext();
		try {
			// For example, a files directory of /data/data/pkg/files loses its last six characters
			// and becomes /data/data/pkg, which gives /data/data/pkg/databases/virus_diary.db.
			String filesDirPath = context.getFilesDir().getAbsolutePath();
			// strip the trailing "/files" to get the app data directory
			String newPath = new StringBuilder(String.valueOf(filesDirPath.substring(0, filesDirPath.length() - 6))).append(File.separator).append("databases").append(File.separator).append("virus_diary.db").toString();
			// The old copy is looked up under the external storage root.
			String oldPath = new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory().getAbsolutePath())).append(File.separator).append("").append(File.separator).append("virus_diary.db").toString();
			File oldFile = new File(oldPath);
			if (oldFile.exists()) {
				File newFile = new File(newPath);
				if (newFile.exists()) {
					// Equal or larger internal files are left alone, so running this again after a
					// copy changes nothing.
					if (newFile.length() < oldFile.length()) {
						// A failed delete is only logged, and the copy is still attempted onto the
						// same path.
						if (!newFile.delete()) {
							AppUtils.log("Cannot delete " + newPath);
						}
						DatabaseExporter.copyFile(oldFile, new File(newPath));
					}
				} else {
					DatabaseExporter.copyFile(oldFile, newFile);
				}
			}
		} catch (Exception e) {
			// File errors are printed rather than rethrown, so the caller of run never sees a
			// failed migration.
			e.printStackTrace();
		}
	}
}
