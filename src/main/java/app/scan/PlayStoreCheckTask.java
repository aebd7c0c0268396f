/*
 * Runs the Play Store listing check for one package on its own thread and stores the answer in
 * ScanState.playStoreListed, writing true when Play is unreachable.
 */
package app.scan;

final class PlayStoreCheckTask implements Runnable {

	private final String packageName;

	PlayStoreCheckTask(String packageName) {
		this.packageName = packageName;
	}

	@Override
	public final void run() {
		try {
			if (ScanState.isGooglePlayReachable()) {
				ScanState.playStoreListed = ScanState.isPublishedOnPlayStore(packageName);
			} else {
				// Fallback: assume listed if Play Store is unreachable
				ScanState.playStoreListed = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
