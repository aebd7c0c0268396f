/*
 * Password maintenance screen: the user enters the old password, a new one and its repeat, and
 * after local checks the hash of the new password is handed to a PasswordChangeThread while a
 * progress dialog shows. The old password is verified by hashing it with AppUtils.hashPassword and
 * comparing the result with the MD5Pass preference, which must be non-empty for either flow. A
 * forgot-password path builds a reset dialog that offers email and trusted-number channels,
 * showing only those stored in preferences. Listener classes receive the activity and call back
 * into its package-private fields and static helpers such as startResetTask and
 * markPasswordChangeDone.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;
import bms.sms.SmsReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ChangePassActivity extends Activity {
    String resetCode;
    String oldPassword;
    String newPassword;
    /**
     * Holds the raw retyped password until okButtonOnClick replaces it with its hash.
     */
    String newPasswordHash;
    String resetTarget;	
	/**
	 * Static, so onDestroy of any instance dismisses whichever dialog startPasswordChange created
	 * last.
	 */
	static ProgressDialog progressDialog;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	/**
	 * Built anew on each forgot-password click that finds at least one reset channel.
	 */
	Dialog resetDialog;
	CheckBox emailCheckBox;
	CheckBox phoneCheckBox;
	Button changePassButton, cancelButton;
	
	ChangePassHandler changePassHelper = new ChangePassHandler(this);
	AlertDialog alertDialog = null;
	/**
	 * Cleared before a change starts and set by markPasswordChangeDone.
	 */
	boolean passwordChangeDone = false;
	TextView titleView = null;
	TextView oldPassLabel = null;
	TextView newPassLabel = null;
	TextView newPassAgainLabel = null;
	EditText oldPassField = null;
	EditText newPassField = null;
	EditText newPassAgainField = null;
	Button okButton = null;
	Button forgetPassButton = null;

	/* Tach chuoi dang "ten:gia tri" theo tung dong */
	static List parseEntries(String text)
	{
		List list = new ArrayList<>();
		// StringTokenizer skips empty tokens, so blank lines vanish and "a::b" still yields two
		// parts; a line is kept only when it has exactly two colon-separated parts. For example,
		// "code:1\nbad\nx:y:z\nmsg:ok" gives the pairs code/1 and msg/ok.
		StringTokenizer tokenizer = new StringTokenizer(text, "\n");
		while (tokenizer.hasMoreElements())
		{
			String line = tokenizer.nextToken();
			StringTokenizer lineTokenizer = new StringTokenizer(line, ":");
			NameValuePair entry;
			if (lineTokenizer.countTokens() != 2)
			{
				entry = null;
			}
			else
			{
				entry = new NameValuePair(lineTokenizer.nextToken(), lineTokenizer.nextToken());
			}
			if (entry != null)
			{
				list.add(entry);
			}
		}
		return list;
	}

	/**
	 * Shown when no network is available; Yes is handled by OpenWirelessSettingsListener, and No
	 * just closes the dialog.
	 */
	private void showConfirmDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Phone Shield Suite");
		builder.setMessage(LocalizedStrings.noInternetConnectionMessages[BkavApplication.languageIndex]);
		DialogInterface.OnClickListener yesListener = new OpenWirelessSettingsListener(this);
		builder.setPositiveButton(LocalizedStrings.yesLabels[BkavApplication.languageIndex], yesListener);
		builder.setNegativeButton(LocalizedStrings.noLabels[BkavApplication.languageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
	}

	/**
	 * Each call runs ChangePasswordRunnable on a fresh thread.
	 */
	static void startResetTask(ChangePassActivity activity)
	{
		new Thread(new ChangePasswordRunnable(activity)).start();
	}

	/**
	 * The dialog is shown before the worker starts, so it is already up when the thread begins;
	 * setCancelable is not called, so the default cancel behaviour applies.
	 */
	final void startPasswordChange(String passwordHash)
	{
		progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(LocalizedStrings.changingMessages[BkavApplication.languageIndex]);
        progressDialog.show();

    	PasswordChangeThread optionThread = new PasswordChangeThread(this, passwordHash);
    	optionThread.start();
	
	}

	/**
	 * Static setter, so listener or thread classes holding the activity can flag completion.
	 */
	static void markPasswordChangeDone(ChangePassActivity activity)
	{
		activity.passwordChangeDone = true;
	}

	public void forgotPassButtonOnClick(View view) 
	{
		// Without a stored hash there is no account password to reset, so only an explanatory
		// message appears.
		String old_pass=prefs.getString("MD5Pass","");
		if(old_pass.length()==0)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Phone Shield Suite");
			builder.setMessage(LocalizedStrings.changePasswordMessages[BkavApplication.languageIndex]);
			builder.setPositiveButton("OK",null);
			builder.show();
			return;
		}
		if(!ScanState.isNetworkAvailable(getApplicationContext()))
		{
			showConfirmDialog();
			return;
		}
		// A trusted number counts only if it is longer than the stored country code: for example,
		// a code of length 3 with a saved number of length 3 means no usable number.
		String trustedPhone = prefs.getString("Have2PhoneNumber", "");
		String myEmail=prefs.getString("BMISEmail","");
		String countryCode = prefs.getString("countrycode", "");
		if(trustedPhone.length() > countryCode.length() || myEmail.length()>0) 
		{					
			// In the reset dialog, Reset goes to RandomPasswordClickListener and Cancel to
			// DismissDialogClickListener, and each channel checkbox is hidden when its channel is
			// absent.
			resetDialog = new Dialog(this, R.style.Theme_Dialog_Transparent);
			resetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			resetDialog.setContentView(R.layout.reset_pass_layout);		
			TextView tempTextView = (TextView) resetDialog.findViewById(R.id.textview_content);	
			emailCheckBox = (CheckBox) resetDialog.findViewById(R.id.checkbox_email);
			phoneCheckBox = (CheckBox) resetDialog.findViewById(R.id.checkbox_phone);
			changePassButton = (Button) resetDialog.findViewById(R.id.change_pass_button);
			changePassButton.setText(LocalizedStrings.resetPasswordLabels[BkavApplication.languageIndex]);
			changePassButton.setOnClickListener(new RandomPasswordClickListener(this));
			cancelButton = (Button) resetDialog.findViewById(R.id.cancel_button);
			cancelButton.setText(LocalizedStrings.cancelLabels2[BkavApplication.languageIndex]);
		    cancelButton.setOnClickListener(new DismissDialogClickListener(this));
			tempTextView.setText(LocalizedStrings.passwordSentMessages[BkavApplication.languageIndex]);				
			

			if(myEmail.length()>0)
			{
				emailCheckBox.setText(LocalizedStrings.viaEmailLabels[BkavApplication.languageIndex] + " (" + myEmail + ")");
			}
			else
			{
				emailCheckBox.setVisibility(View.GONE);
			}
			if(trustedPhone.length() > prefs.getString("countrycode", "").length())
			{
				// The label shows the country code followed by the number as normalized by
				// AppUtils.normalizeNumber.
				phoneCheckBox.setText(LocalizedStrings.viaTrustedNumberLabels[BkavApplication.languageIndex] + " (" + prefs.getString("countrycode", "") + 
					AppUtils.normalizeNumber(this, trustedPhone) + ")");
			}
			else
			{
				phoneCheckBox.setVisibility(View.GONE);
			}
			resetDialog.show();
		}
		else
		{
			// Neither an email nor a trusted number is stored, so no reset is possible and the
			// user is told so instead.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Phone Shield Suite");
			builder.setMessage(LocalizedStrings.changePasswordMessages[BkavApplication.languageIndex]);
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.setPositiveButton("OK", new NoOpDialogClickListener(this));
			builder.show();
			return;
		}
	}

public void okButtonOnClick(View view)
{
	// The network is checked first, so when offline the fields are not even read.
	if(!ScanState.isNetworkAvailable(getApplicationContext()))
	{
		showConfirmDialog();
		return;
	}
  oldPassword = oldPassField.getText().toString();
  // The typed old password is copied into SmsReceiver's static field before verification, whether
  // or not it turns out to be correct.
  SmsReceiver.password = oldPassword;
  String CurrentPassword = prefs.getString("MD5Pass", "");
  // No stored hash means there is no password to change, so the screen closes.
  if(CurrentPassword.length()==0)
  {
	  finish();
	  return;
  }
  else
  {
	  // Verification compares hashes, so the stored preference must hold AppUtils.hashPassword
	  // output.
	  if(AppUtils.hashPassword(oldPassword).equals(CurrentPassword))
	  {
		   newPassword = newPassField.getText().toString();
		   newPasswordHash = newPassAgainField.getText().toString();
		   // Length is checked on the first new-password field before the match check, so a
		   // 5-character pair is rejected as too short rather than as mismatched.
		   if(newPassword.length() < 6)
		   {
				AppUtils.showToast(getApplicationContext(), LocalizedStrings.passwordMinLengthMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG);
				return;
		   }
		   if(newPassword.equals(newPasswordHash))
		   {
	          // The confirmation text is hashed and stored back in the same field, so only the
	          // hash reaches startPasswordChange.
	          newPasswordHash = AppUtils.hashPassword(newPasswordHash);
	          passwordChangeDone = false;
	          startPasswordChange(newPasswordHash);

	        }
		   else
		   {
			   AppUtils.showToast(getApplicationContext(), LocalizedStrings.passwordMismatchMessages2[BkavApplication.languageIndex], Toast.LENGTH_LONG);
			   return;
		   }
	   }
	   else
	   {
		    // Clears only the old-password field; the new-password fields keep their text for
		    // another try.
		    oldPassField.setText("");
		    AppUtils.showToast(getApplicationContext(), LocalizedStrings.wrongPasswordMessages[BkavApplication.languageIndex], Toast.LENGTH_LONG);
		    return;
	   }
  }		
 }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.change_pass_layout);
	titleView = (TextView) findViewById(R.id.title_textView);
	titleView.setText(LocalizedStrings.changePasswordTitles[BkavApplication.languageIndex]);

	oldPassLabel = (TextView) findViewById(R.id.textview_old_pass);
	oldPassLabel.setText(LocalizedStrings.oldPasswordPrompts[BkavApplication.languageIndex]);
	newPassLabel = (TextView) findViewById(R.id.textview_new_pass);
	newPassLabel.setText(LocalizedStrings.newPasswordPrompts[BkavApplication.languageIndex]);
	newPassAgainLabel = (TextView) findViewById(R.id.textview_new_pass_again);
	newPassAgainLabel.setText(LocalizedStrings.reenterPasswordPrompts[BkavApplication.languageIndex]);
	
	oldPassField = (EditText) findViewById(R.id.edittext_old_pass);	
	newPassField = (EditText) findViewById(R.id.edittext_new_pass);
	newPassAgainField = (EditText) findViewById(R.id.edittext_new_pass_again);	
	okButton = (Button) findViewById(R.id.button_ok);
	okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
	okButton.setOnClickListener(new OkClickListener(this));
	forgetPassButton = (Button) findViewById(R.id.button_forget_pass);
	forgetPassButton.setText(LocalizedStrings.forgotPasswordLabels[BkavApplication.languageIndex]);
	forgetPassButton.setOnClickListener(new ForgetPassClickListener(this));


	// prefs is assigned last in onCreate; the click handlers read it, which works because clicks
	// arrive only after onCreate returns.
	prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	prefsEditor = prefs.edit();

  }
  
  @Override
  protected void onPause() {
	  InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard using the last password field's window token.
		imm.hideSoftInputFromWindow(newPassAgainField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		super.onPause();
  }

  @Override
  protected void onDestroy() {
	  // Dismisses a dialog that is still showing, so it does not outlive this window.
	  if (progressDialog != null && progressDialog.isShowing()) {
		  progressDialog.dismiss();
	  }
	  super.onDestroy();
  }
}
