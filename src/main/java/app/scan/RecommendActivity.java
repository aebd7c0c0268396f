/*
 * Shows a recommendation dialog in the current language. It turns the screen on, keeps it on and
 * dismisses the keyguard so it appears over the lock screen, and RecommendCloseListener handles
 * the OK button.
 */
package app.scan;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class RecommendActivity extends Activity {
	Button okButton;
	TextView titleView, detailsView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window mywin = getWindow();
		mywin.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		setContentView(R.layout.recommend_activity);
		titleView = (TextView) findViewById(R.id.recommend_activity_title);
		detailsView = (TextView) findViewById(R.id.recommend_activity_details);
		okButton = (Button) findViewById(R.id.recommend_activity_ok);
		// If the layout lacks any of the three views, the activity closes instead of showing
		// partly filled text.
		if (titleView != null && detailsView != null && okButton != null) {
			titleView.setText(BrandStrings.recommendTitles[BkavApplication.languageIndex]);
			detailsView.setText(BrandStrings.recommendDetails[BkavApplication.languageIndex]);
			okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
			okButton.setOnClickListener(new RecommendCloseListener(this));
		} else {
			finish();
		}
	}
}
