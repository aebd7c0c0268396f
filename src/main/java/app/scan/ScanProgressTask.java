package app.scan;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Scans newly installed packages without the auto-protect popup (used while the screen is
 * reduced): detections are shown as notifications.
 */
final class ScanProgressTask extends AsyncTask<String, Void, Void> {
	final ScanUpdateBackgound service;
	private final Context context;
	private final boolean sdcardScan;

	ScanProgressTask(ScanUpdateBackgound service, Context context, boolean sdcardScan) {
		this.service = service;
		this.context = context;
		this.sdcardScan = sdcardScan;
	}

	@Override
	protected final Void doInBackground(String... pkgNames) {
		service.scanPackages(context, sdcardScan, pkgNames, false);
		return null;
	}
}
