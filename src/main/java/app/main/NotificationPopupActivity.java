/*
 * Shows a one-button screen whose HTML text comes from the static message set through setMessage
 * before the activity is started. With no message it finishes at once, and window flags let it
 * appear over the keyguard and turn the screen on.
 */
package app.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

// NotificationPopup Activity

public class NotificationPopupActivity extends Activity {

    private TextView contentView;

    private Button okButton;
    /**
     * Static, so the text stays set across launches until replaced; callers must set it before
     * startActivity because onCreate reads it.
     */
    public static String message = null;

    public static void setMessage(String mess) {
        message = mess;
    }

    // Handles click.
    public void okButtonOnClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (message == null) {
            finish();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.notification_popup_layout);

        contentView = (TextView) findViewById(R.id.notification_content);
        contentView.setText(Html.fromHtml(message));
        okButton = (Button) findViewById(R.id.button_ok);
        okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
        // The OK button gets a separate listener object built with this activity, in addition to
        // the public okButtonOnClick handler.
        okButton.setOnClickListener(new NotificationOkClickListener(this));
    }
}
