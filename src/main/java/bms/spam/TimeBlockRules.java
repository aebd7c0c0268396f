/*
 * Shows up to three time-based blocking rules from the scan database, each with a description and
 * a checkbox for its enabled state. onCreate opens the database, wires the views and listeners,
 * fills the three rule slots from the first rows of queryRules, and hides unused slots and
 * separators. A negative rule type marks a disabled rule, and its absolute value selects how the
 * rule is described. onKeyDown and onPause share the LoginOk preference: Back while logged in
 * writes 3 so the next pause keeps the login, and any other pause resets it to 0.
 */
package bms.spam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.ScanLogDatabase;
import app.main.LocalizedStrings;

public class TimeBlockRules extends Activity {
	TextView ruleSetTextView;
	TextView removeRuleTextView;
	TextView addRuleMeaningTextView;
	
	RelativeLayout rule1Layout;
	RelativeLayout rule2Layout;
	RelativeLayout rule3Layout;
	CheckBox rule1Checkbox, rule2Checkbox, rule3Checkbox;
	ImageView firstLine, secondLine;
	TextView rule1Text, rule2Text, rule3Text;
	Button backButton, addRuleButton;
	SharedPreferences preferences;
	SharedPreferences.Editor preferencesEditor;
	
	ScanLogDatabase smsDatabase;
	Cursor rulesCursor;
	
	/**
	 * Each key holds column 0 of its rule row, which describeRule shows as the rule name.
	 */
	String rule1Key, rule2Key, rule3Key;
	String spareKey;
	boolean rule1Deleted, rule2Deleted;
	/**
	 * These are set when a till-next-day rule (type ±2 or ±4) has an end time later than its
	 * start; the rule's checkbox is then unchecked.
	 */
	boolean rule1Conflict, rule2Conflict, rule3Conflict;
	/**
	 * The type comes from column 4. Its sign gives the enabled state, and its absolute value picks
	 * the description text.
	 */
	int rule1Type, rule2Type, rule3Type;
	
	/* The activity is first created. */
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.timeblock);

		// Open the database
        smsDatabase = new ScanLogDatabase(getApplicationContext());
        // The database stays open until the rules have been read below.
        smsDatabase.open();

		// Get the control objects
		ruleSetTextView = (TextView) findViewById(R.id.rulesettextview);
		removeRuleTextView = (TextView) findViewById(R.id.removeruletextview);
		addRuleMeaningTextView = (TextView) findViewById(R.id.add_rule_meaning_textview);
		rule1Layout = (RelativeLayout) findViewById(R.id.rule1Layout);
		rule2Layout = (RelativeLayout) findViewById(R.id.rule2Layout);
		rule3Layout = (RelativeLayout) findViewById(R.id.rule3Layout);
		rule1Checkbox = (CheckBox) findViewById(R.id.rule1Checkbox);
		rule2Checkbox = (CheckBox) findViewById(R.id.rule2Checkbox);
		rule3Checkbox = (CheckBox) findViewById(R.id.rule3Checkbox);

		// Init check-boxes on-off listeners
		rule1Checkbox.setOnCheckedChangeListener(new TimeBlockSwitchListener(this));
		// The listeners are attached before the rules are loaded, so the setChecked calls below
		// fire them whenever they change a box's state.
		rule2Checkbox.setOnCheckedChangeListener(new EndTimeSwitchListener(this));
		rule3Checkbox.setOnCheckedChangeListener(new WeekdaySwitchListener(this));

		ruleSetTextView
				.setText(LocalizedStrings.ruleListLabels[BkavApplication.languageIndex]);
		removeRuleTextView
				.setText(LocalizedStrings.clickRuleToRemoveHints[BkavApplication.languageIndex]);
		addRuleMeaningTextView
				.setText(LocalizedStrings.addNewRuleLabels[BkavApplication.languageIndex]);

		// Init the rules
		rule1Text = (TextView) findViewById(R.id.textView_rule1);
		rule2Text = (TextView) findViewById(R.id.textView_rule2);
		rule3Text = (TextView) findViewById(R.id.textView_rule3);
		firstLine = (ImageView) findViewById(R.id.line1);
		secondLine = (ImageView) findViewById(R.id.line2);

		// Init the soft key
		backButton = (Button) findViewById(R.id.back_timeblock_data);
		addRuleButton = (Button) findViewById(R.id.add_time_rule_button);
		addRuleButton
				.setText(LocalizedStrings.settingLabels[BkavApplication.languageIndex]);
		// Get preferences
		preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		preferencesEditor = preferences.edit();

		// Init the checking state variables
		rule1Deleted = false;
		// rule1Deleted and rule2Deleted start false here; only markRule1Deleted and
		// markRule2Deleted set them.
		rule2Deleted = false;

		// add rule button click lister
		
		backButton.setOnClickListener(new BackClickListener(
				this));
		addRuleButton.setOnClickListener(new ResetRulesClickListener(
				this));

        // Load database
        rulesCursor = smsDatabase.queryRules();
        if (rulesCursor != null) {
        	int ruleCount = rulesCursor.getCount();
        	if (ruleCount > 0) {
        		// Init first rule
        		rulesCursor.moveToFirst();
        		String ruleDescription = describeRule(rulesCursor);
        		rule1Text.setText(ruleDescription);
        		rule1Key = rulesCursor.getString(0);
        		rule1Type = rulesCursor.getInt(4);
        		rule1Conflict = false;
        		// A negative type means the rule is disabled, so the box is unchecked.
        		if (rule1Type < 0)
        			rule1Checkbox.setChecked(false);
        		else
        			rule1Checkbox.setChecked(true);
        		// For a till-next-day rule, an end later than the start marks a conflict and
        		// overrides the check state. For example, start 1320 (22:00) and end 1380 (23:00)
        		// gives 1380 > 1320, so it is a conflict.
        		if (rule1Type == 2 || rule1Type == 4 || rule1Type == -2 || rule1Type == -4) {
        			if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
        				rule1Conflict = true;
        				rule1Checkbox.setChecked(false);
        			}
        		}
        		
        		// Init second rule
        		if (rulesCursor.moveToNext()) {
        			// The separator under a slot is shown only when a following rule exists.
        			firstLine.setVisibility(View.VISIBLE);
        			ruleDescription = describeRule(rulesCursor);
        			rule2Text.setText(ruleDescription);
            		rule2Key = rulesCursor.getString(0);
            		rule2Type = rulesCursor.getInt(4);
            		rule2Conflict = false;
        			if (rule2Type < 0)
            			rule2Checkbox.setChecked(false);
            		else
            			rule2Checkbox.setChecked(true);
            		if (rule2Type == 2 || rule2Type == 4 || rule2Type == -2 || rule2Type == -4) {
            			if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
            				rule2Checkbox.setChecked(false);
            				rule2Conflict = true;
            			}
            		}

            		// Init third rule
        			if (rulesCursor.moveToNext()) {
        				secondLine.setVisibility(View.VISIBLE);
        				ruleDescription = describeRule(rulesCursor);
        				rule3Text.setText(ruleDescription);
                		rule3Key = rulesCursor.getString(0);
                		rule3Type = rulesCursor.getInt(4);
                		rule3Conflict = false;
            			if (rule3Type < 0)
                			rule3Checkbox.setChecked(false);
                		else
                			rule3Checkbox.setChecked(true);
            			if (rule3Type == 2 || rule3Type == 4 || rule3Type == -2 || rule3Type == -4) {
            				if (rulesCursor.getInt(3) > rulesCursor.getInt(2)) {
                				rule3Checkbox.setChecked(false);
                				rule3Conflict = true;
                			}
            			}
            		}
        		}
        	}
        	
        	// Slots with no rule, and their separators, are hidden. With three or more rows,
        	// nothing is hidden.
        	if (ruleCount == 0) {
        		rule1Layout.setVisibility(View.GONE);
        		rule2Layout.setVisibility(View.GONE);
        		rule3Layout.setVisibility(View.GONE);
        		firstLine.setVisibility(View.GONE);
        		secondLine.setVisibility(View.GONE);
        	}
        	if (ruleCount == 1) {
        		rule2Layout.setVisibility(View.GONE);
        		rule3Layout.setVisibility(View.GONE);
        		firstLine.setVisibility(View.GONE);
        		secondLine.setVisibility(View.GONE);
        	}
        	if (ruleCount == 2) {
        		rule3Layout.setVisibility(View.GONE);
        		secondLine.setVisibility(View.GONE);
        	}
    		smsDatabase.close();        	
        }
        if (rulesCursor != null)
        	rulesCursor.close();

		// Dialog listeners are attached to all three slots whatever the rule count; slots hidden
		// with GONE cannot be tapped.
		rule1Text.setOnClickListener(new ShowFirstRuleDialogListener(
				this));
        rule2Text.setOnClickListener(new ShowSecondRuleDialogListener(
				this));
        rule3Text.setOnClickListener(new ShowThirdRuleDialogListener(
				this));
	}
	
    public boolean onKeyDown(int keyCode, KeyEvent event) {
     	if (keyCode == KeyEvent.KEYCODE_BACK) {
     		// Back while LoginOk is above 0 writes 3, which onPause treats as "keep". This keeps
     		// the login when leaving by Back, and super still handles the key.
     		SharedPreferences mySPR_timeBlock = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
     		int isLogin = mySPR_timeBlock.getInt("LoginOk", 0); 
     		
     		if(isLogin>0)
     		  {
     		 	  SharedPreferences.Editor  editor = mySPR_timeBlock.edit();
     	          editor.putInt("LoginOk", 3);//not reset LoginOk

     	          editor.commit();
     		  } 
     	}
     	return super.onKeyDown(keyCode, event);
    }
    
    // On pause, reset login state to 0 unless it is kept (3)
    @Override
    public void onPause() 
    {
    	// Any pause without the keep value 3, such as pressing Home, clears the login to 0. A
    	// stored 3 is left as it is.
    	SharedPreferences mySPR = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()); 
    	int isLogin = mySPR.getInt("LoginOk", 0); 
    	if(isLogin!=3)
    	{	
	    	SharedPreferences.Editor  editor = mySPR.edit();
	    	editor.putInt("LoginOk", 0);
	        editor.commit();
    	}
    	
        super.onPause();
    }
    
	// Display description for a time-rule
    private static String describeRule(Cursor ruleCursor) {
    	// Builds a multi-line description: name, blocked days, start, end, then the type text.
    	// Bits 0 to 6 of the day mask mean Monday to Sunday; for example, 0x15 (21) gives Mon,
    	// Wed, Fri.
    	String resultString = LocalizedStrings.ruleNameLabels[BkavApplication.languageIndex] + " " + ruleCursor.getString(0) + "\n";
    	resultString += LocalizedStrings.blockedDaysLabels[BkavApplication.languageIndex] + " ";
    	int days = ruleCursor.getInt(1);
    	String weekdays = "";
    	if ((days & 0x1) > 0)
    		weekdays += LocalizedStrings.dayMonLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x2) > 0)
    		weekdays += LocalizedStrings.dayTueLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x4) > 0)
    		weekdays += LocalizedStrings.dayWedLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x8) > 0)
    		weekdays += LocalizedStrings.dayThuLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x10) > 0)
    		weekdays += LocalizedStrings.dayFriLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x20) > 0)
    		weekdays += LocalizedStrings.daySatLabels[BkavApplication.languageIndex] + ", ";
    	if ((days & 0x40) > 0)
    		weekdays += LocalizedStrings.daySunLabels[BkavApplication.languageIndex] + ", ";
    	// The substring removes the trailing ", ". The mask must have at least one of the seven
    	// day bits set, or the empty string makes substring throw.
    	resultString += weekdays.substring(0, weekdays.length() - 2) + "\n";
    	// Start time
    	int start = ruleCursor.getInt(2);
    	resultString += LocalizedStrings.startLabels[BkavApplication.languageIndex] + " " + formatTime(start) + "\n";
    	// End time
    	int end = ruleCursor.getInt(3);
    	resultString += LocalizedStrings.endLabels[BkavApplication.languageIndex] + " " + formatTime(end) + "\n";
    	// Rule type
    	int ruleType = ruleCursor.getInt(4);
    	// The absolute value is used, so enabled and disabled rules read the same. 1 and 3 block
    	// within the day and 2 and 4 until the next day; 1 and 2 except contacts, while 3 and 4
    	// show the include-contacts option. Any other type adds no type text.
    	if (Math.abs(ruleType) == 1)
    		resultString += LocalizedStrings.blockInDayLabels[BkavApplication.languageIndex] + "\n" + LocalizedStrings.exceptContactNumbers[BkavApplication.languageIndex];
    	else if (Math.abs(ruleType) == 2)
    		resultString += LocalizedStrings.blockTillNextDayLabels[BkavApplication.languageIndex] + "\n" + LocalizedStrings.exceptContactNumbers[BkavApplication.languageIndex];
    	else if (Math.abs(ruleType) == 3)
    		resultString += LocalizedStrings.blockInDayLabels[BkavApplication.languageIndex] + "\n" + LocalizedStrings.includeContactsNumbersOptions[BkavApplication.languageIndex];
    	else if (Math.abs(ruleType) == 4)
    		resultString += LocalizedStrings.blockTillNextDayLabels[BkavApplication.languageIndex] + "\n" + LocalizedStrings.includeContactsNumbersOptions[BkavApplication.languageIndex];
    	return resultString;
    }
    
    private static String formatTime(int time) {
    	// The value is taken as minutes since midnight and shown as a 12-hour clock. For example,
    	// 0 gives 12:00 AM, 750 gives 12:30 PM, and 1385 gives 11:05 PM.
    	int hour = time / 60;
		int minute = time % 60;
		boolean isAM = true;
		if (hour >= 12)
			isAM = false;
		if (hour > 12)
			hour -= 12;
		else if (hour == 0)
			hour = 12;
		String resultString = Integer.toString(hour) + ":" + (minute < 10 ? "0" : "") + Integer.toString(minute) + " ";
		if (isAM)
			resultString += LocalizedStrings.amMarkers[BkavApplication.languageIndex];
		else
			resultString += LocalizedStrings.pmMarkers[BkavApplication.languageIndex];
		return resultString;
    }

	// Shows a message dialog with an OK button
	static void showNoticeDialog(TimeBlockRules rules, String message) {
		// Shows a dialog with a fixed title and an OK button handled by
		// TimeBlockRulesClickListener.
		AlertDialog.Builder builder = new AlertDialog.Builder(rules);
		builder.setTitle("Shieldline Guard");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new TimeBlockRulesClickListener(rules));
		builder.show();
	}

	static void markRule1Deleted(TimeBlockRules rules) {
		rules.rule1Deleted = true;
	}

	static void markRule2Deleted(TimeBlockRules rules) {
		rules.rule2Deleted = true;
	}

}
