/*
 * Registration screen that gathers a password and its retype, a name, an email, a trusted second
 * phone number and a three-field code, while the phone's own number is read from preferences and
 * locked. onCreate binds every view and fills the labels from LocalizedStrings using
 * BkavApplication.languageIndex. It then hands the buttons to click listeners that receive this
 * activity. The static helpers below take the activity as an argument, so those listeners can show
 * dialogs and start RegisterThread. Username, password and the related values live in static
 * fields, so every instance shares them and they outlive the activity.
 */
package app.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class Account extends Activity {

	/* Cac bien chua gia tri */	
    ProgressDialog progressDialog;
    RelativeLayout passwordLayout;
    RelativeLayout emailLayout;
    SharedPreferences.Editor prefsEditor;
    /**
     * Dialing code looked up in onCreate from preferences, using the network country ISO as the
     * key; it stays empty when nothing is stored under that key.
     */
    String savedCountry = "";
    private Button nextButton1, nextButton2;
    private Button activateButton;	
    private ArrayAdapter spinnerAdapter;

    /* Cac bien nhung UI */
    EditText passField, rePassField, emailField, phoneField;
    EditText codeDigit1Field, codeDigit2Field, codeDigit3Field;
    EditText phoneSuggestField, contactPhoneField;
    TextView phoneNumberLabel;
    
    static String username;
    static String password;
    static String email;
    static String customerName;
    static String contactPhone;
    static String rePassword;
    /**
     * When this is non-null at onCreate, the value fills both password fields and the form is
     * locked.
     */
    public static String prefilledValue = null;
    static String pendingValue = "";
    /**
     * Assigned in onCreate; onResume reads it, which works because the lifecycle always runs
     * onCreate first.
     */
    static SharedPreferences prefs;
    public static boolean loginFlag = false;
    AccountResultHandler accountHelper = new AccountResultHandler(this);

	/**
	 * Static, so listener classes holding an Account can show an alert on its window.
	 */
	static void showMessage(Account account, String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(account);
		builder.setTitle("Phone Shield Suite");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DismissClick(account));
		builder.show();
	}

	/* Kiem tra mat khau co nam trong danh sach mat khau pho bien */
	static boolean isCommonPassword(String pass)
	{
		// Exact, case-sensitive match against 25 fixed strings, so "Password" or "123456 " with a
		// trailing space returns false; a null argument throws NullPointerException on the first
		// equals call.
		return pass.equals("123456") || pass.equals("password") || pass.equals("12345678") || pass.equals("qwerty")
				|| pass.equals("abc123") || pass.equals("monkey") || pass.equals("1234567") || pass.equals("letmein")
				|| pass.equals("trustno1") || pass.equals("dragon") || pass.equals("baseball") || pass.equals("111111")
				|| pass.equals("iloveyou") || pass.equals("master") || pass.equals("sunshine") || pass.equals("ashley")
				|| pass.equals("bailey") || pass.equals("passw0rd") || pass.equals("shadow") || pass.equals("123123")
				|| pass.equals("654321") || pass.equals("superman") || pass.equals("qazwsx") || pass.equals("michael")
				|| pass.equals("football");
	}

	/**
	 * Back or an outside touch cannot cancel this dialog, so it stays up until something holding
	 * the activity dismisses it; the work then runs on RegisterThread rather than the UI thread.
	 */
	static void showProgressAndSubmit(Account account)
	{
		account.progressDialog = new ProgressDialog(account);
		account.progressDialog.setMessage(LocalizedStrings.pleaseWaitMessages[BkavApplication.languageIndex]);
		account.progressDialog.setCancelable(false);
		account.progressDialog.show();
		new RegisterThread(account).start();
	}

	/**
	 * Yes is handled by WirelessSettingsClick; No passes a null listener, so that button only
	 * closes the dialog.
	 */
	static void showNoConnectionDialog(Account account)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(account);
		builder.setTitle("Phone Shield Suite");
		builder.setMessage(LocalizedStrings.noInternetConnectionMessages[BkavApplication.languageIndex]);
		builder.setPositiveButton(LocalizedStrings.yesLabels[BkavApplication.languageIndex], new WirelessSettingsClick(account));
		builder.setNegativeButton(LocalizedStrings.noLabels[BkavApplication.languageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
	}
    
    /* UI Handlers */
    public void onClickHelp2PhoneNumberButton(View v)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Phone Shield Suite");
		builder.setMessage(LocalizedStrings.trustedPhoneNotes[BkavApplication.languageIndex]);
		builder.setPositiveButton(LocalizedStrings.okLabels[BkavApplication.languageIndex],null);
		builder.setIcon(R.drawable.help_icon);
		builder.show();
	}
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.account);  
		/* Khoi tao UI */
		TextView ittext = (TextView) findViewById(R.id.accountit);
		TextView numbertext = (TextView) findViewById(R.id.accountnametext);
		TextView pass = (TextView) findViewById(R.id.accountpasstext);
		TextView repass = (TextView) findViewById(R.id.accountrepasstext);
		TextView second_number = (TextView) findViewById(R.id.remind_second_number);
		TextView email = (TextView) findViewById(R.id.TextView07);
		TextView firstname = (TextView) findViewById(R.id.TextView08);
		phoneNumberLabel = (TextView) findViewById(R.id.getnumber2);

		spinnerAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item);
		spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Stored in the static prefs field, so later instances and the static helpers all see the
		// same SharedPreferences.
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The network country ISO is used directly as a preference key; a missing entry gives an
		// empty label and an empty savedCountry.
		String country = tm.getNetworkCountryIso();
		String countrycode = prefs.getString(country, "");
		phoneNumberLabel.setText(countrycode);
		savedCountry = countrycode;
		nextButton1 = (Button) findViewById(R.id.ButtonNext1);		
		nextButton2 = (Button) findViewById(R.id.ButtonNext3);
		activateButton = (Button) findViewById(R.id.kichhoat);
		ittext.setText(LocalizedStrings.setPasswordLabels[BkavApplication.languageIndex]);
		nextButton1.setText(LocalizedStrings.nextLabels[BkavApplication.languageIndex]);
		nextButton2.setText(LocalizedStrings.continueButtons[BkavApplication.languageIndex]);
		numbertext.setText(LocalizedStrings.phoneNumber[BkavApplication.languageIndex]);
		pass.setText(LocalizedStrings.password[BkavApplication.languageIndex]);
		repass.setText(LocalizedStrings.retypePassword[BkavApplication.languageIndex]);
		second_number.setText(LocalizedStrings.trustedPhonePrompts[BkavApplication.languageIndex]);
		email.setText(LocalizedStrings.emailLabels[BkavApplication.languageIndex]);
		firstname.setText(LocalizedStrings.nameLabels[BkavApplication.languageIndex]);
		phoneField = (EditText)findViewById(R.id.EditText01);
		passField = (EditText)findViewById(R.id.EditText03);
		passField.setHint(LocalizedStrings.minLengthHints[BkavApplication.languageIndex]);
		rePassField = (EditText)findViewById(R.id.EditText02);	
		emailField = (EditText)findViewById(R.id.EditText05);
		emailField.setHint(LocalizedStrings.nameHints[BkavApplication.languageIndex]);
		phoneSuggestField = (EditText)findViewById(R.id.EditText04);
		// The device account email fills the field when there is one, otherwise only a hint is
		// shown; a stored BMISEmail read further down overwrites either case.
		String test = AppUtils.getAccountEmail(getApplicationContext());
		if(test==null || test.length()==0)
		{
			phoneSuggestField.setHint(LocalizedStrings.emailHints[BkavApplication.languageIndex]);
		}
		else
		{
			phoneSuggestField.setText(test);
		}
		contactPhoneField = (EditText)findViewById(R.id.editText_2phoneNumber);
		codeDigit1Field = (EditText)findViewById(R.id.key1);
		codeDigit2Field = (EditText)findViewById(R.id.key2);
		codeDigit3Field = (EditText)findViewById(R.id.key3);

		// Focus starts on the first code field; CodeAutoAdvanceWatcher moves it to the second
		// field after 4 characters, and FourDigitFocusWatcher watches the second field.
		codeDigit1Field.requestFocus();
		codeDigit1Field.addTextChangedListener(new CodeAutoAdvanceWatcher(this));
		codeDigit2Field.addTextChangedListener(new FourDigitFocusWatcher(this));

		passwordLayout = (RelativeLayout)findViewById(R.id.layout_password);
		emailLayout = (RelativeLayout)findViewById(R.id.layout_email);
		// The own number comes from preferences and the field is disabled, so the user cannot edit
		// it here; it is empty when nothing is stored.
		String phone = prefs.getString("HavePhoneNumber", "");
		phoneField.setText(phone);
		phoneField.setEnabled(false);
		
		// A prefilled password makes the screen read-only: both password fields get the value,
		// both next buttons are disabled and five text fields stop taking focus.
		if(prefilledValue != null)
		{
			String password = prefilledValue;
			passField.setText(password);
			rePassField.setText(password);
			nextButton1.setEnabled(false);
			nextButton2.setEnabled(false);
			emailField.setFocusable(false);
			phoneSuggestField.setFocusable(false);
			passField.setFocusable(false);
			rePassField.setFocusable(false);
			phoneField.setFocusable(false);
		}
		// Read after the account email above, so a saved BMISEmail takes precedence over the
		// device account.
		String strEmail = prefs.getString("BMISEmail", null);
		if (strEmail != null)
		{	
			phoneSuggestField.setText(strEmail);
		}
		// Editor kept for the listeners; changes made through it persist only once commit or apply
		// is called.
		prefsEditor = prefs.edit();
		
		/* Cac Listener xu ly su kien tren UI */
		nextButton1.setOnClickListener(new PasswordConfirmClick(this,ittext));
		nextButton2.setOnClickListener(new PhoneCheckClick(this));
		activateButton.setOnClickListener(new SubmitClick(this));
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back records temp_login as 3 and commits it synchronously before the default handling
		// finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK)
        {
			SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			SharedPreferences.Editor editor = pref.edit();
			editor.putInt("temp_login", 3);
			editor.commit();
        }
	    return super.onKeyDown(keyCode, event);
	}


	@Override
	protected void onPause() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the soft keyboard; any field's window token works here because all fields share
		// this activity's window.
		imm.hideSoftInputFromWindow(emailField.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// If another step has stored USER_EXISTED_SUCCESS as true, the screen closes as soon as it
		// comes back to the foreground.
		if (prefs.getBoolean("USER_EXISTED_SUCCESS", false))
			finish();
		super.onResume();
	}
	protected void onStart() 
	{
		super.onStart();
	}
	
	protected void onStop() {
		super.onStop();
	}	
	/**
	 * Launches RegAgainActivity with the title and content under the same extra keys that its
	 * onCreate reads back.
	 */
	static void startHelpActivity(Context context, String title, String content)
	{
		Intent intent = new Intent(context, RegAgainActivity.class);
		intent.putExtra("bms.main.help_content", content);
		intent.putExtra("bms.main.help_title", title);
		context.startActivity(intent);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Request code 1 is the contact pick; a cancelled pick delivers null data and is ignored.
		if(requestCode == 1 && data != null)
		{
			Uri contactData = data.getData();
			ContentResolver cr = getContentResolver();
			Cursor cursor = cr.query(contactData, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0) 
			{
				// moveToNext from the cursor's initial before-first position lands on the first
				// row.
				cursor.moveToNext();
				String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
				String has_phone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
				// HAS_PHONE_NUMBER arrives as text and is parsed; only a positive count triggers
				// the phone lookup.
				if(Integer.parseInt(has_phone) > 0)
				{
					// Phones are matched by contact id, and only the first returned number is
					// used, with dashes removed: for example 12-34-56 becomes 123456.
					Cursor senCur = cr.query(Phone.CONTENT_URI, null, Phone.CONTACT_ID + " = ?", new String[] { id }, null);
					if(senCur != null && senCur.getCount() > 0)
					{
						senCur.moveToFirst();
						String number = senCur.getString(senCur.getColumnIndex(Phone.NUMBER));
						number = number.replaceAll("-", "");
						contactPhoneField.setText(number);
						
					}
					if (senCur != null)
						senCur.close();
				}
				cursor.close();
			}
		}
	}
}
