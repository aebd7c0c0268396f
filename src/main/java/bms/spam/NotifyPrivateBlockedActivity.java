/*
 * Shows a notice that can appear over the lock screen with the counts of private-mode calls and
 * SMS blocked so far. It adds the triggering rule name when the intent carries one. It then zeroes
 * both counters in preferences so the next notice starts from 0, and its OK button is wired to
 * OpenDiaryClickListener.
 */
package bms.spam;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;

public class NotifyPrivateBlockedActivity extends Activity{
	
	TextView titleView;
	TextView detailView;
	Button okButton;
	
	protected void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		
		// Together these flags let the window dismiss a non-secure keyguard, wake the screen and
		// keep it on while the notice is shown.
		int flag = WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | 
        		   WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
		getWindow().addFlags(flag);
				
		setContentView(R.layout.scan_report_layout_ok);		
		
		titleView = (TextView)findViewById(R.id.report_general_ok_malware_title);
		detailView = (TextView)findViewById(R.id.report_malware_detail_ok);
		okButton = (Button)findViewById(R.id.ok_malware_report);
		
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		SharedPreferences.Editor editor = settings.edit();
		
		// If any of the three views is missing from the layout, nothing is shown and the counters
		// are not reset.
		if (titleView != null && detailView != null && okButton != null)
		{
			String ruleName = getIntent().getStringExtra("Rule's name");
			
			String temp;
			
			// A null or empty rule name leaves the first detail line blank instead of showing the
			// label without a name.
			if (ruleName != null && ruleName.length() != 0)
				temp = LocalizedStrings.ruleNameLabels[BkavApplication.languageIndex] + ruleName;
			else
				temp =  "";
			
			titleView.setText(LocalizedStrings.privateModeLabels2[BkavApplication.languageIndex]);
			detailView.setText(temp + "\n" 
							   + LocalizedStrings.callCountLabels[BkavApplication.languageIndex] + settings.getInt("numberOfPrivateCallBlocked", 0) + "\n" 
							   + LocalizedStrings.smsCountLabels[BkavApplication.languageIndex] + settings.getInt("numberOfPrivateSMSBlocked", 0));
			
			okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
			
			// The counters are cleared only after they have been read into the text, so the notice
			// shows the totals up to this moment.
			editor.putInt("numberOfPrivateCallBlocked", 0);
			editor.putInt("numberOfPrivateSMSBlocked", 0);
			editor.commit();
			
			okButton.setOnClickListener(new OpenDiaryClickListener(this));
		}
	}

}
