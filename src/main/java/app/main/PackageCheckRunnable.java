/*
 * Runs ScanState.verifyGoogleAccount for one package name and context; PackageScanRunnable starts
 * and joins it, then reads ScanState.result.
 */
package app.main;

import android.content.Context;

import app.scan.ScanState;

final class PackageCheckRunnable implements Runnable
{
  private final Context context;
  private final String packageName;
  final PackageScanRunnable parent;

  PackageCheckRunnable(PackageScanRunnable parent, String packageName, Context context)
  {
    this.parent = parent;
    this.packageName = packageName;
    this.context = context;
  }
  
  public final void run()
  {
    ScanState.verifyGoogleAccount(this.packageName, this.context);
  }
}
