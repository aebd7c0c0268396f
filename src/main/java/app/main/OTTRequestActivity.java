/*
 * Guides the user through turning on two services in numbered steps. Step 0 is an intro, 1 opens
 * notification access settings, 2 opens accessibility settings and 3 ends. onStart recomputes the
 * step from the NOTIFICATION_LISTENER_STARTED and BMS_ACCESSIBILITY_STARTED preferences, and
 * onResume, which runs after it, sets the text and progress bar. So returning from a settings
 * screen moves the step to match what is actually enabled.
 */
package app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

public class OTTRequestActivity extends Activity {
    TextView titleView;
    TextView stepView;
    TextView completedView;

    Button nextButton;
    Button skipButton;

    ProgressBar progressBar;

    // Installation step of the user at present
    int step = 0;

    SharedPreferences prefs = null;

    /**
     * Each press does the action of the current step and then advances. The settings screen is
     * started first and the guide popup second, so the popup shows above the settings screen.
     */
    public void nextButtonClick(View view) {
        // Redirected to the corresponding settings screen

        if (step == 0) {
            stepView.setText(LocalizedStrings.notificationListenerSteps[BkavApplication.languageIndex]);
            step++;
        } else if (step == 1) {
            // Jump to "Notification access" screen
            startActivity(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"));
            // The static popup text must be set before the popup starts, since its onCreate
            // finishes at once when the text is null.
            NotificationPopupActivity.setMessage(LocalizedStrings.spamBlockerGuides[BkavApplication.languageIndex]);
            startActivity(new Intent(OTTRequestActivity.this, NotificationPopupActivity.class));
            step++;
        } else if (step == 2) {
            // Jump to "Accessibility" screen
            startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
            NotificationPopupActivity.setMessage(LocalizedStrings.spamBlockerOnGuides[BkavApplication.languageIndex]);
            startActivity(new Intent(OTTRequestActivity.this, NotificationPopupActivity.class));
            step++;
        } else {

            // From step 3 the screen always closes, but the countdown is reset to 0 only when both
            // services report they are running.
            if (prefs.getBoolean("NOTIFICATION_LISTENER_STARTED", false)
                    && prefs.getBoolean("BMS_ACCESSIBILITY_STARTED",
                    false)) {
                // Both services are running, reset the OTT notify countdown
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(
                        getApplicationContext()).edit();
                editor.putInt("BLOCK_OTT_NOTIFY_COUNTDOWN", 0);
                editor.commit();
            }

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.ott_request_layout);

        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        titleView = (TextView) findViewById(R.id.help_title_autoprotect_scan);
        stepView = (TextView) findViewById(R.id.step_to_install);
        completedView = (TextView) findViewById(R.id.step_compeleted);
        completedView.setText(LocalizedStrings.activationProcessTitles[BkavApplication.languageIndex]);

        progressBar = (ProgressBar) findViewById(R.id.install_progress);

        nextButton = (Button) findViewById(R.id.install_next);
        nextButton.setText(LocalizedStrings.activeLabels[BkavApplication.languageIndex]);

        skipButton = (Button) findViewById(R.id.install_skip);
        skipButton.setText(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex]);

        titleView.setText(LocalizedStrings.upgradeAntiSpamFeatureTexts[BkavApplication.languageIndex]);
        stepView.setText(LocalizedStrings.newFeatureIntegratedMessages[BkavApplication.languageIndex]);
    }

    @Override
    protected void onResume() {
        // A step whose service is not yet on drops back one step, so the user is asked again to
        // enable it.
        if (step == 1) {
            stepView.setText(LocalizedStrings.notificationListenerSteps[BkavApplication.languageIndex]);
        } else if (step == 2) {
            if (!prefs.getBoolean("NOTIFICATION_LISTENER_STARTED", false)) {
                stepView.setText(LocalizedStrings.notificationListenerSteps[BkavApplication.languageIndex]);
                step = 1;
            } else {
                stepView.setText(LocalizedStrings.accessibilityServiceSteps[BkavApplication.languageIndex]);
            }
        } else if (step == 3) {
            if (!prefs.getBoolean("BMS_ACCESSIBILITY_STARTED", false)) {
                stepView.setText(LocalizedStrings.accessibilityServiceSteps[BkavApplication.languageIndex]);
                step = 2;
            } else {
                skipButton.setVisibility(View.GONE);
                nextButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
                stepView.setText(LocalizedStrings.activationSuccessMessages[BkavApplication.languageIndex]);
            }

        }

        // Progress is 0 for steps 0 and 1, 100 for step 2 and 200 for step 3.
        if (step > 0) {
            progressBar.setProgress((step - 1) * 100);
        } else {
            progressBar.setProgress(0);
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Determines which step the user is currently on
        if (!prefs.getBoolean("NOTIFICATION_LISTENER_STARTED", false)) {
            // Step 0 is kept on first entry so the intro stays visible; any later step returns to
            // 1 while the listener is off. Once the listener is on, the step jumps to 2 or 3 even
            // from 0.
            if (step != 0) {
                step = 1;
            }
        } else if (!prefs.getBoolean("BMS_ACCESSIBILITY_STARTED", false)) {
            step = 2;
        } else {
            step = 3;
        }
        super.onStart();
    }

    public void skipButtonClick(View view) {
        finish();
    }

}
