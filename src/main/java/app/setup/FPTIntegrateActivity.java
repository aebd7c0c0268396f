/*
 * Shows whether two companion packages are installed and offers to install whichever is missing.
 * onResume re-checks both packages each time the screen returns to the foreground, such as after
 * an installer closes. It sets the status icons and the two flags, and finishes the activity once
 * both packages are present. The install button reads those flags, so its choice reflects the last
 * onResume.
 */
package app.setup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class FPTIntegrateActivity extends Activity {

  TextView title;
  TextView safeBoxStatus;
  TextView btalkStatus;
  Button installButton;
  boolean safeBoxInstalled = false;
  boolean btalkInstalled = false;

  /**
   * Installs in a fixed order: the first package while it is missing, otherwise the second, and
   * nothing when both flags are true. A null intent from getInstallIntent is ignored, so the click
   * then has no effect.
   */
  public void installButtonOnClick(View v) {
    if (!safeBoxInstalled) {
      Intent i = AppUtils.getInstallIntent(getApplicationContext(), "bkav_safe_box.apk");
      if (i != null) {
        startActivity(i);
      }
    } else if (!btalkInstalled) {
      Intent i = AppUtils.getInstallIntent(getApplicationContext(), "btalk.apk");
      if (i != null) {
        startActivity(i);
      }
    }
  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fpt_integrate_layout);
    title = (TextView) findViewById(R.id.fpt_integrate_title);
    safeBoxStatus = (TextView) findViewById(R.id.safebox_status);
    btalkStatus = (TextView) findViewById(R.id.btalk_status);
    installButton = (Button) findViewById(R.id.install_button);
    title.setText(LocalizedStrings.installSafeBoxPrompts[BkavApplication.languageIndex]);
    safeBoxStatus.setText(LocalizedStrings.safeBoxDescriptions[BkavApplication.languageIndex]);
    btalkStatus.setText(LocalizedStrings.btalkTitles[BkavApplication.languageIndex]);
    installButton.setText(LocalizedStrings.installLabels[BkavApplication.languageIndex]);
    
  }

  @Override
  protected void onResume() {
    // Each check sets its flag both ways, so a package removed while this screen was paused is
    // shown as missing again.
    if (AppUtils.isPackageInstalled("com.braverex.bpb.main",
        this.getApplicationContext())) {
      safeBoxInstalled = true;
      safeBoxStatus
          .setCompoundDrawablesWithIntrinsicBounds(
              new BitmapDrawable(getResources(), AppUtils.decodeBitmap(
                  getResources(), R.drawable.safebox_on)),
              null, null, null);
    } else {
      safeBoxInstalled = false;
      safeBoxStatus
          .setCompoundDrawablesWithIntrinsicBounds(
              new BitmapDrawable(getResources(), AppUtils.decodeBitmap(
                  getResources(), R.drawable.safebox_off)),
              null, null, null);
    }
    if (AppUtils.isPackageInstalled("bkav.android.btalk",
        this.getApplicationContext())) {
      btalkInstalled = true;
      btalkStatus
          .setCompoundDrawablesWithIntrinsicBounds(
              new BitmapDrawable(getResources(), AppUtils.decodeBitmap(
                  getResources(), R.drawable.btalk_on)),
              null, null, null);
    } else {
      btalkInstalled = false;
      btalkStatus
          .setCompoundDrawablesWithIntrinsicBounds(
              new BitmapDrawable(getResources(), AppUtils.decodeBitmap(
                  getResources(), R.drawable.btalk_off)),
              null, null, null);
    }
    super.onResume();
    // This runs after super.onResume(). With both packages installed, for example right after the
    // second install, the screen closes itself instead of offering an install with nothing left to
    // do.
    if (safeBoxInstalled && btalkInstalled) {
      finish();
    }
  }
  
  

}
