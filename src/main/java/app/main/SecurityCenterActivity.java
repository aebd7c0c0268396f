/*
 * Full-screen notice that can appear over the lock screen and wakes the display. The preference
 * showSecurityNotifyType picks one of three layouts and titles, and the subject and body text come
 * from two more preferences. The close and read-more views get listeners that hold this activity.
 * The title, subject, content and close views share ids across the layouts, but each layout has
 * its own id for the read-more text.
 */
package app.main;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows a security notice whose type, title and content are read from the preferences.
 */
public class SecurityCenterActivity extends Activity {

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These window flags dismiss the keyguard, turn the screen on and keep it on while the
        // notice is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An unset type reads as 1 and uses the notice layout. Type 2 also uses the notice title,
        // and any other value uses the warning layout and title.
        int k = preferences.getInt("showSecurityNotifyType", 1);
        if (k == 1) {

            // The layout must be set before findViewById, or the lookups return views from no
            // layout.
            setContentView(R.layout.security_thongbao_layout);
            titleTextView =  (TextView) findViewById(R.id.security_center_title_textview);
            titleTextView.setText(LocalizedStrings.noticeTitles[BkavApplication.languageIndex]);
            continueTextView = (TextView) findViewById(R.id.security_center_continue_textview3);


        } else if (k == 2) {
            setContentView(R.layout.security_khuyencao_layout);
            titleTextView =  (TextView) findViewById(R.id.security_center_title_textview);
            titleTextView.setText(LocalizedStrings.noticeTitles[BkavApplication.languageIndex]);
            continueTextView = (TextView) findViewById(R.id.security_center_continue_textview2);
        } else {
            setContentView(R.layout.security_canhbao_layout);
            titleTextView =  (TextView) findViewById(R.id.security_center_title_textview);
            titleTextView.setText(LocalizedStrings.warningTitles[BkavApplication.languageIndex]);
            continueTextView = (TextView) findViewById(R.id.security_center_continue_textview1);
        }

        subjectTextView = (TextView) findViewById(R.id.security_center_subject_textview);
        contentTextView = (TextView) findViewById(R.id.security_center_content_textview);
        closeButton = (Button) findViewById(R.id.close_button);

        // Missing subject or content preferences show as empty text rather than failing.
        subjectTextView.setText(preferences.getString("showSecurityNotifyTitle", ""));
        contentTextView.setText(preferences.getString("showSecurityNotifyContent", ""));


        continueTextView.setText(LocalizedStrings.readMoreLabels[BkavApplication.languageIndex]);

        closeButton.setOnClickListener(new SecurityCenterCloseListener(this));
        continueTextView.setOnClickListener(new SecurityCenterContinueListener(this));
    }

    @Override
    protected void onStart() {
        // The lifecycle methods only call through to the base class.
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * These fields are filled in onCreate and stay null until it runs.
     */
    TextView titleTextView;
    TextView subjectTextView;
    TextView contentTextView;
    TextView continueTextView;
    Button closeButton;

    SharedPreferences preferences = null;

}
