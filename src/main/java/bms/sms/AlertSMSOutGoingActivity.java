/*
 * Shows an outgoing-SMS alert over the lock screen with localized allow and block buttons and a
 * trust checkbox. The alert text comes from the static message field, which the caller sets before
 * starting the activity. The screen reads that field once, in onCreate.
 */
package bms.sms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class AlertSMSOutGoingActivity extends Activity
{
	/**
	 * Shared between the launcher and this screen; it is rendered as HTML, and a null value shows
	 * empty text.
	 */
	public static String message = null;

	private TextView contentText;

	private Button allowButton;

	private Button blockButton;

	private CheckBox trustCheckBox;



	/**
	 * Closes the alert; the deny handler below does the same.
	 */
	public void allowButtonOnClick(View v)
	{
		AlertSMSOutGoingActivity.this.finish();
	}



	public void denyButtonOnClick(View v)
	{
		AlertSMSOutGoingActivity.this.finish();
	}



	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// These flags wake the screen, keep it lit and dismiss the keyguard, so the alert is
		// visible at once.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		setContentView(R.layout.alert_sms_out_going_layout);

		contentText = (TextView) findViewById(R.id.content);
		contentText.setText(message == null ? "" : Html.fromHtml(message));

		allowButton = (Button) findViewById(R.id.allow_button);
		// Labels come from arrays indexed by the application's current language index, so each
		// array needs an entry for every language that index can take.
		allowButton.setText(LocalizedStrings.allowLabels[BkavApplication.languageIndex]);
		allowButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{

			}
		});

		blockButton = (Button) findViewById(R.id.block_button);
		blockButton.setText(LocalizedStrings.blockLabels[BkavApplication.languageIndex]);
		blockButton.setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
			}
		});

		trustCheckBox = (CheckBox) findViewById(R.id.trust_checkbox);
		trustCheckBox.setText(LocalizedStrings.allowPermanentLabels[BkavApplication.languageIndex]);
		trustCheckBox.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
			}
		});
	}
}
