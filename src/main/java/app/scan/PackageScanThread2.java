/*
 * Runs PackageScanner.scanPackageAuto on its own thread, with the "sdcardScanCheckBox" preference
 * defaulting to true. The result goes into a field that the starting thread reads after join. The
 * constructor seeds that field with status -1 and the package name, so a caller that stops waiting
 * early still gets a non-null result.
 */
package app.scan;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.preference.PreferenceManager;

/**
 * Scans one package on its own thread so the caller can wait for it with a timeout.
 */
final class PackageScanThread2 extends Thread {
    Context context;
    PackageInfo packageInfo;
    PackageInfo sourcePackageInfo;
    ScanResult scanResult;

    public PackageScanThread2(Context context, PackageInfo packageInfo,
            PackageInfo sourcePackageInfo) {
        this.context = context;
        this.packageInfo = packageInfo;
        this.sourcePackageInfo = sourcePackageInfo;
        this.scanResult = new ScanResult(-1, packageInfo.packageName);
    }

    @Override
    public final void run() {
        boolean sdcardScan = PreferenceManager.getDefaultSharedPreferences(this.context)
                .getBoolean("sdcardScanCheckBox", true);
        this.scanResult = PackageScanner.scanPackageAuto(
                this.context.getApplicationContext(), this.packageInfo,
                this.sourcePackageInfo, sdcardScan);
    }
}
