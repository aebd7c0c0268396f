/*
 * Shows a popup with the caller's message as its details. Its title and OK label are picked from
 * localized arrays by BkavApplication.languageIndex. The OK button dismisses the dialog on touch
 * unless the caller passed its own touch listener.
 */
package app.scan;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public final class RecommendDialog extends Dialog implements View.OnClickListener {
	public TextView titleView;
	public TextView detailsView;
	public Button okButton;
	private String message;
	private View.OnTouchListener touchListener;

	public RecommendDialog(Activity parent, String message) {
		super(parent, R.style.ThemeDialogCustom);
		this.message = message;
		this.touchListener = null;
	}

	@Override
	public final void onClick(View view) {
	}

	public RecommendDialog(Activity parent, String message, View.OnTouchListener touchListener) {
		super(parent, R.style.ThemeDialogCustom);
		this.message = message;
		this.touchListener = touchListener;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before setContentView or
		// the call throws.
		requestWindowFeature(1);
		setContentView(R.layout.recommend_popup);
		this.okButton = (Button) findViewById(R.id.recommend_ok);
		this.titleView = (TextView) findViewById(R.id.recommend_title);
		this.detailsView = (TextView) findViewById(R.id.recommend_details);
		// languageIndex must be a valid index into both localized arrays used here.
		this.okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
		this.detailsView.setText(this.message);
		this.titleView.setText(BrandStrings.recommendTitles[BkavApplication.languageIndex]);
		// The two-argument constructor leaves touchListener null, so the default dismiss-on-touch
		// behavior applies.
		if (this.touchListener == null) {
			this.okButton.setOnTouchListener(new DismissOnTouchListener(this));
		} else {
			this.okButton.setOnTouchListener(this.touchListener);
		}
	}
}
