/*
 * Handles the uninstall button. It finishes the activity first, then decides by the "experied"
 * preference and the malware type. When not expired, or when the type is 11, it opens the system
 * uninstall screen for the package. When expired and "Account's Location" is 3, it sets
 * AppUtils.licenseType to 5 and opens LicenseExpiredActivity. Any other expired case goes to the
 * activity's access$500 helper.
 */
package app.scan;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.main.AppUtils;
import app.main.LicenseExpiredActivity;

/**
 * OnClickListener for the uninstall button in AutoProtectScanActivity.
 * Launches the appropriate uninstall intent based on license state and Android
 * API level.
 */
final class AutoProtectUninstallClickListener implements View.OnClickListener {
    final AutoProtectScanActivity activity;
    private final String packageName;
    /**
     * The ScanResult status from AutoProtectAnimationListener. The value 11 lets uninstall proceed
     * even when "experied" is true.
     */
    private final int malwareType;

    AutoProtectUninstallClickListener(AutoProtectScanActivity activity,
            String packageName, int malwareType) {
        this.activity = activity;
        this.packageName = packageName;
        this.malwareType = malwareType;
    }

    @Override
    @TargetApi(14)
    public final void onClick(View view) {
        // Called before startActivity, and the finishing activity is still used as the context
        // that launches the next screen.
        this.activity.finish();
        try {
            if (!this.activity.prefs.getBoolean("experied", false)) {
                // sdkVersion 14 itself takes the DELETE branch; only 15 and above use
                // UNINSTALL_PACKAGE.
                if (AppUtils.sdkVersion > 14) {
                    // The data URI names the package, for example "package:com.example.app".
                    Uri uri = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", uri);
                    this.activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.DELETE", uri);
                    this.activity.startActivity(intent);
                }
            } else if (this.malwareType == 11) {
                if (AppUtils.sdkVersion > 14) {
                    Uri uri = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", uri);
                    this.activity.startActivity(intent);
                } else {
                    Uri uri = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.DELETE", uri);
                    this.activity.startActivity(intent);
                }
            } else if (this.activity.prefs.getInt("Account's Location", 0) == 3) {
                AppUtils.licenseType = 5;
                Intent intent = new Intent(this.activity.getApplicationContext(), LicenseExpiredActivity.class);
                this.activity.startActivity(intent);
            } else {
                AutoProtectScanActivity.access$500(this.activity, this.activity.getApplicationContext());
            }
        } catch (Exception e) {
            // Any failure in the branches, such as startActivity finding no handler, is reported
            // with a long toast instead of crashing.
            Toast.makeText(this.activity.getApplicationContext(), "Can't remove the app",
                    Toast.LENGTH_LONG).show();
        }
    }
}
