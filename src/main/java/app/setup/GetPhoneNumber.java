package app.setup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.R;
import app.scan.ScanState;
import bms.sms.SendingBroadcastReceiver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * First-run phone number screen: the user picks the country code and types the number; a
 * verification SMS carrying a one-time code goes to the SMS gateway, whose reply (read by
 * SmsReceiver) stores the number. PhoneVerifyTimer waits 60 s for it, then takes the typed
 * number, and the account is looked up on the server.
 */
public class GetPhoneNumber extends Activity {
	/** The number being verified: country code and local number. */
	static String phoneNumber = "";
	/** Language index of the screen, from the chosen country code. */
	static int language;
	static int smsStage;
	/** Set when a failed verification was recovered; the device status is then sent again. */
	public static boolean needsResubmit;
	static boolean altNumberTried;
	public static boolean smsResultReceived;
	/**
	 * The SMS gateway numbers of the maker's service (first, second and third destination). They
	 * are not known here, so no verification SMS can be delivered and the typed number is taken.
	 */
	private static String gatewayNumber;
	static String altNumber;
	static String fallbackNumber;
	/** Time of the last verification attempt. */
	public static long lastAttemptTime;
	public static BroadcastReceiver smsSentReceiver = new SendingBroadcastReceiver();
	public static BroadcastReceiver smsDeliveredReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			smsResultReceived = true;
		}
	};

	Button sendCodeButton;
	EditText phoneInput;
	TextView countryCodeView;
	ProgressDialog progressDialog;
	AlertDialog alertDialog;
	AlertDialog resultDialog;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	Handler handler = new SetupResultHandler(this);
	TelephonyManager telephonyManager;
	boolean verificationStarted = false;
	boolean notifyUser = false;
	boolean sendFailed = false;
	/** Calling codes, without "+", by spinner position. */
	String[] countryCodes;
	int selectedIndex = -1;
	String countryCode = "";

	/** Language index (slot of the LocalizedStrings arrays) of a calling code. */
	static int getLanguageIndex(String callingCode) {
		if ("84".equals(callingCode)) {
			return 1;
		} else if ("66".equals(callingCode)) {
			return 3;
		} else if ("91".equals(callingCode)) {
			return 4;
		} else if ("82".equals(callingCode)) {
			return 5;
		} else if ("971".equals(callingCode)) {
			return 6;
		} else if ("62".equals(callingCode)) {
			return 7;
		}
		return 0;
	}

	/** Reloads the verified number (pref HavePhoneNumber). */
	public static void refresh(Context context) {
		phoneNumber = PreferenceManager.getDefaultSharedPreferences(context).getString("HavePhoneNumber", "");
	}

	/** Sends the verification SMS for the typed number and starts the 60 s wait. */
	static void sendVerificationCode(GetPhoneNumber activity) {
		String number = activity.phoneInput.getText().toString().trim();
		if (number.length() == 0) {
			return;
		}
		if (!ScanState.isNetworkAvailable(activity)) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage(LocalizedStrings.noInternetConnectionMessages[language]);
			builder.setPositiveButton(LocalizedStrings.yesLabels[language], new WirelessSettingsDialogListener(activity));
			builder.setNegativeButton(LocalizedStrings.noLabels[language], new FinishActivityListener(activity));
			builder.setIcon(android.R.drawable.ic_dialog_alert);
			builder.show();
			return;
		}
		phoneNumber = activity.countryCode + AppUtils.normalizeNumber(activity, number);
		lastAttemptTime = Calendar.getInstance().getTimeInMillis();
		activity.verificationStarted = false;
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage(LocalizedStrings.pleaseWaitMessages[language]);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();

		String code = "";
		SecureRandom random = new SecureRandom();
		for (int i = 0; i < 6; i++) {
			code += Integer.toString(random.nextInt(10));
		}
		AppUtils.pendingCodes = AppUtils.pendingCodes + code;
		AppUtils.awaitingCode = true;
		SendingBroadcastReceiver.resultCode = 0;
		smsResultReceived = false;
		altNumberTried = false;
		smsStage = 0;
		PendingIntent sentIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_SENT"), 0);
		PendingIntent deliveredIntent = PendingIntent.getBroadcast(activity, 0, new Intent("SMS_DELIVERED"), 0);
		new Thread(new SmsSendRunnable(activity, SmsManager.getDefault(), code, sentIntent, deliveredIntent,
				gatewayNumber)).start();
		new PhoneVerifyTimer(activity).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.get_phone_number);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		editor = prefs.edit();
		telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		language = BkavApplication.languageIndex;
		Spinner countrySpinner = (Spinner) findViewById(R.id.country_spinner);
		countryCodeView = (TextView) findViewById(R.id.country_code_text);
		phoneInput = (EditText) findViewById(R.id.phone_input);
		sendCodeButton = (Button) findViewById(R.id.send_code_button);

		// The calling codes are those stored by country (e.g. "vn" -> "+84") at first start.
		TreeSet<Integer> codes = new TreeSet<Integer>();
		for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
			Object value = entry.getValue();
			if (entry.getKey().matches("[a-z]{2,3}") && value instanceof String && ((String) value).matches("\\+\\d+")) {
				codes.add(Integer.valueOf(((String) value).substring(1)));
			}
		}
		countryCodes = new String[codes.size()];
		List<String> labels = new ArrayList<String>();
		int i = 0;
		for (Integer code : codes) {
			countryCodes[i++] = code.toString();
			labels.add("+" + code);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, labels);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		countrySpinner.setAdapter(adapter);
		String ownCode = prefs.getString("countrycode", "");
		if (ownCode.length() == 0) {
			ownCode = prefs.getString(telephonyManager.getNetworkCountryIso(), "");
		}
		countryCode = ownCode;
		countryCodeView.setText(countryCode);
		int own = labels.indexOf(ownCode);
		if (own >= 0) {
			countrySpinner.setSelection(own);
		}
		countrySpinner.setOnItemSelectedListener(new CountryCodeSelectedListener(this));
		phoneInput.setOnEditorActionListener(new DoneActionListener(this));
		sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
		registerReceiver(smsSentReceiver, new IntentFilter("SMS_SENT"));
		registerReceiver(smsDeliveredReceiver, new IntentFilter("SMS_DELIVERED"));
	}

	/** Sets the texts in the language of the chosen country. */
	@Override
	protected void onStart() {
		super.onStart();
		phoneInput.setHint(LocalizedStrings.phoneNumber[language]);
		sendCodeButton.setText(LocalizedStrings.continueButtonLabels[language]);
	}

	/** Shows the country code the verification step stored. */
	final void refreshState() {
		countryCode = prefs.getString("countrycode", countryCode);
		countryCodeView.setText(countryCode);
	}

	@Override
	protected void onDestroy() {
		try {
			unregisterReceiver(smsSentReceiver);
			unregisterReceiver(smsDeliveredReceiver);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}
}
