/*
 * Handles the Uninstall button in AutoWarningActivity. The activity is finished before any intent
 * is sent. An unexpired license, or malware type 11, opens the system uninstall screen, with
 * UNINSTALL_PACKAGE above sdkVersion 14 and DELETE at 14 or below. An expired license with
 * "Account's Location" equal to 3 sets AppUtils.licenseType to 5 and shows LicenseExpiredActivity.
 * Otherwise the activity's access$500 helper runs.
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
 * OnClickListener for the Uninstall button in AutoWarningActivity.
 * Launches appropriate uninstall intent based on license state.
 */
final class AutoWarningUninstallClickListener implements View.OnClickListener {
    final AutoWarningActivity activity;
    private final String packageName;
    /**
     * Compared only with 11; that type bypasses the expired-license branches.
     */
    private final int malwareType;

    AutoWarningUninstallClickListener(AutoWarningActivity activity, String packageName, int malwareType) {
        this.activity = activity;
        this.packageName = packageName;
        this.malwareType = malwareType;
    }

    @Override
    @TargetApi(14)
    public final void onClick(View v) {
        this.activity.finish();
        try {
            // "experied" defaults to false, so a missing preference counts as unexpired and the
            // uninstall screen opens.
            if (!this.activity.prefs.getBoolean("experied", false)) {
                if (AppUtils.sdkVersion > 14) {
                    // For package "com.example.app" the URI becomes "package:com.example.app".
                    Uri packageURI = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", packageURI);
                    this.activity.startActivity(intent);
                } else {
                    Uri packageURI = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.DELETE", packageURI);
                    this.activity.startActivity(intent);
                }
            } else if (this.malwareType == 11) {
                if (AppUtils.sdkVersion > 14) {
                    Uri packageURI = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.UNINSTALL_PACKAGE", packageURI);
                    this.activity.startActivity(intent);
                } else {
                    Uri packageURI = Uri.parse("package:" + this.packageName);
                    Intent intent = new Intent("android.intent.action.DELETE", packageURI);
                    this.activity.startActivity(intent);
                }
            } else if (this.activity.prefs.getInt("Account's Location", 0) == 3) {
                AppUtils.licenseType = 5;
                Intent intent = new Intent(this.activity.getApplicationContext(), LicenseExpiredActivity.class);
                this.activity.startActivity(intent);
            } else {
                AutoWarningActivity.access$500(this.activity, this.activity.getApplicationContext());
            }
        } catch (Exception e) {
            // Any exception in the branches above, for example no activity to handle the intent,
            // ends in this long toast.
            Toast.makeText(this.activity.getApplicationContext(),
                    "Can't remove the app", Toast.LENGTH_LONG).show();
        }
    }
}
