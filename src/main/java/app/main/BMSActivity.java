/*
 * Hosts the main screen of a phone-protection app as a single activity. Its tabs (scan, scheduler,
 * spam blocking, backup, anti-theft, privacy, settings, license) are sibling layouts shown or
 * hidden in place rather than separate screens. onCreate binds every view to a field and attaches
 * listener objects that receive the activity, and onResume uses SharedPreferences flags to pick
 * which setup screen to launch before refreshing labels and license state. The static helpers
 * build the dialogs that those listeners call back into, and preferences read and written through
 * prefs and prefsEditor are the state almost every branch shares, especially "Account's Location",
 * "LoginOk", "active" and "experied". Open panels are tracked on two parallel stacks that
 * showMainTabs resets and the back key unwinds, and refreshLabels rewrites all visible text
 * whenever the language index changes.
 */
package app.main;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import billing.BillingHelper;
import billing.HelperListener;
import billing.InventoryQueryCallback;
import billing.Purchase;
import billing.PurchaseFinishedCallback;

import app.account.Account;
import app.account.AccountDialogHelper;
import app.account.RegAgainActivity;
import bms.antitheft.BkavDeviceAdminReceiver;
import bms.antitheft.ScreamOut;
import bms.antitheft.ScreenStateReceiver;
import bms.privacy.KeyProvider;
import app.scan.BrandStrings;
import app.scan.RecommendDialog;
import app.scan.ScanController;
import app.setup.AntiTheftSetup;
import app.setup.GetPhoneNumber;
import app.setup.LoginActivity;
import app.setup.LoginThread;
import bms.sms.SmsProviderHelper;
import bms.view.ViewCallbacks;
import bms.welcome.Welcome;

import com.braverex.mobile.gcm.GcmRegistrar;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import app.scan.ScanState;

/**
 * View references live in package-private or static fields so that the separate listener classes,
 * which are each constructed with this activity, can reach them. The static fields are reassigned
 * by every onCreate, so they always refer to the views of the most recently created instance.
 */
public class BMSActivity extends FragmentActivity implements ViewCallbacks
{
	/**
	 * The static view fields stay null until onCreate assigns them. After a configuration change
	 * they point at the new instance's views, not the destroyed one's.
	 */
	public static TextView spamLayoutTitle;
	public static TextView spamLayoutSubtitle;
	public static Button blockContentButton;
	public static Button backBlockContentButton;
	public static Button blockTimeButton;
	public static Button backBlockTimeButton;
	public static RelativeLayout contentBlockLayout;
	public static RelativeLayout timeBlockLayout;
	public static Button changeStartOp1Button;
	public static Button chanTrongNgayButton;
	public static Button addTimeRuleButton;
	public static Button viewTimeRuleButton;
	public static Button buyButton;
	public static TextView blockContentButtonText;
	public static TextView blockTimeButtonText;
	public static TextView viewBlockLogButtonText;
	public static TextView blacklistTitleText;
	public static TextView addRangeBlacklistText;
	public static TextView whitelistTitleText;
	public static TextView addRangeWhitelistText;
	public static TextView dayLeftText;
	public static TextView versionLicenseText;
	public static Button chanSangNgayButton;
	public static CheckBox op1T2CheckBox;
	public static CheckBox op1T3CheckBox;
	public static CheckBox op1T4CheckBox;
	public static CheckBox op1T5CheckBox;
	public static CheckBox op1T6CheckBox;
	public static CheckBox op1T7CheckBox;
	public static CheckBox op1T8CheckBox;
	public static CheckBox timeBlockKnowCheckBox;
	public static RadioButton chanTrongNgayRadio;
	public static RadioButton chanSangNgayRadio;
	static ProgressBar backupProgressBar;
	static TextView backupCurrentTypeText;
	static TextView backupNumberText;
	public static RelativeLayout licenseLayoutMain;
	public static LinearLayout licenseLayout;
	public static TextView licenseMainTitleText;
	public static TextView appTitleText;
	public static TextView licenseText;
	public static TextView sgtcLicenseContentText;
	public static Button sgtcLicenseSecondaryButton;
	public static Button sgtcLicenseRegisterButton;
	public static ImageView upLicenseImage;
	public static TextView licenseKeyText;
	public static TextView btalkInviteText;
	public static Button registerKeyButton;
	public static AlertDialog spareAlertDialog;
	/**
	 * Index into the LocalizedStrings arrays used for most labels. onCreate and onResume set it
	 * from the stored "language" preference, except on a first run, where several countries are
	 * stored with their own value but share in-memory index 3.
	 */
	public static int currentLanguageIndex = 0;
	public static int secondLanguageIndex = 1;
	/**
	 * Only read in this class. When false, onResume either stops early with the retry dialog when
	 * offline, or checks the registered number in a PhoneVerifyThread.
	 */
	public static boolean needsUserCheck = true;
	/**
	 * Device models for which onCreate shows the two screen-lock checkboxes. Build.MODEL is
	 * compared against each entry after both are upper-cased in Locale.US, so the case of letters
	 * does not matter.
	 */
	public static final String[] screenLockModels =
	{ "GT-I9300", "GT-I9305", "SGH-T999", "SCH-R530", "SCH-I535", "SPH-L710", "SHV-E210", "SGH-I747", "SGH-N064", "SGH-N035", "GT-I9308", "SCH-I939",
	    "GT-I8190", "GT-N7100", "GT-N7102", "GT-N7105", "GT-N7108", "SCH-I605", "SCH-R950", "SGH-I317", "SGH-I317M", "SGH-T889", "SGH-T889V", "SPH-L900",
	    "SCH-N719", "SGH-N025", "SHV-E250K", "SHV-E250L", "SHV-E250S", "C6603", "C6602" };
	public static TextView infoContentText = null;
	/**
	 * Set by onStop from the top running task: true when that task's base activity lies outside
	 * the app.main package. onStart then collapses every panel, provided no scan thread is alive.
	 */
	public static boolean appInBackground = false;
	public static int retryLimit = 2;
	/**
	 * Trusted phone number waiting to be sent. When CHANGING_TRUSTED_PHONE is set, onResume
	 * normalises it with the stored country code and hands it to runInBackground.
	 */
	static String pendingTrustedPhone = "";
	/**
	 * Set by requestLoginRetry and consumed by the next onResume that finds AppUtils.pendingCheck
	 * true. That resume shows the trusted-phone login dialog instead of starting an account check.
	 */
	static boolean loginRetryPending = false;
	public static int spareCounter1 = 0;
	public static int spareCounter2 = 0;
	public static int spareCounter3 = 0;
	public static int spareCounter4 = 0;
	public static int spareCounter5 = 0;
	public static int spareCounter6 = 0;
	public static int spareCounter7 = 0;
	public static AlertDialog currentAlertDialog = null;

	String savedPhoneNumber;
	String savedName;
	BroadcastReceiver userPresentReceiver;
	BroadcastReceiver screenStateReceiver;
	ImageButton upScanButton;
	ImageButton upScanAltButton;
	public RelativeLayout customerInfoLayout;
	ProgressDialog progressDialog;
	private ImageView antivirusLayoutImage1;
	private ImageView antivirusLayoutImage2;
	private ImageView antivirusLayoutImage3;
	private ImageView antivirusLayoutImage4;
	private ImageView antivirusLayoutImage5;
	private ImageView antivirusProLabelImage;
	private ImageView antivirusProImage1;
	private ImageView antivirusProImage2;
	private ImageView antivirusProImage3;
	private ImageView antivirusProImage4;
	private ImageView antivirusProImage5;
	ProgressBar scanProgressBar;
	RadioButton fullScanRadio;
	RadioButton scanInstalledRadio;
	CheckBox scanAdvancedCheckBox;
	private TextView scanAdvancedText;
	Button scanVirusButton;
	RelativeLayout scanningInfoLayout;
	RelativeLayout scanBackgroundLayout;
	RelativeLayout scanBackgroundLayout2;
	TextView scanFileText;
	TextView virusFoundText;
	TextView disinfectText;
	private TextView scanVirusText;
	private Button backSchedulerButton;
	private Button scanScheduleButton;
	/**
	 * Created in onCreate only when the account location is not 1. onActivityResult offers each
	 * result to it first, and onDestroy disposes it and sets the field back to null.
	 */
	BillingHelper billingHelper;
	/**
	 * Copy of the "type_block" preference, loaded by confirmAddBlacklist each time it runs. A
	 * value of 0 makes that method refuse with an error, and 3 pre-checks both the SMS and the
	 * call choice.
	 */
	int blockType;
	/**
	 * When true, the next onResume copies the "selected_number" preference, with dashes removed,
	 * into the blacklist edit box. It then clears the flag so the number is applied only once.
	 */
	boolean hasSelectedNumber;
	RelativeLayout scanLayout;
	RelativeLayout scanLayoutAlt;
	RelativeLayout scanButtonLayout;
	private RelativeLayout scanMainLayout;
	private Button scanButton;
	private Button backScanButton;
	private Button historyVirusButton;
	private ImageButton antivirusUpButton;
	RecommendDialog scanWorker;
	TextView scanLayoutText;
	private TextView scanLayoutText2;
	private ImageView antivirusLabelImage;
	private ImageView spamLabelImage;
	private ImageView spamLayoutImage1;
	private ImageView spamLayoutImage2;
	private ImageView spamLayoutImage3;
	private ImageView spamLayoutImage4;
	private ImageView spamProLabelImage;
	private ImageView spamProLayoutImage1;
	private ImageView spamProLayoutImage2;
	private ImageView spamProLayoutImage3;
	private ImageView spamProLayoutImage4;
	private Button blacklistButton;
	private Button backBlacklistButton;
	private Button whitelistButton;
	private Button backWhitelistButton;
	private Button viewBlockButton;
	private Button spamHelpButton;
	Button addPhoneBlacklistButton;
	private Button addBlacklistFromCallLogButton;
	private Button addBlacklistFromSmsButton;
	Button viewBlacklistButton;
	private ImageButton upBlacklistButton;
	EditText addBlacklistEditBox;
	CheckBox blockSmsBlacklistCheckBox;
	CheckBox blockCallBlacklistCheckBox;
	CheckBox blockUnknownCheckBox;
	CheckBox blockSmsBlacklistCheckBox1;
	private ImageButton upSchedulerButton;
	RelativeLayout scheduleButtonLayout;
	RadioButton noScheduleRadio;
	RadioButton dailyScheduleRadio;
	RadioButton weeklyScheduleRadio;
	TextView nextScheduleText;
	TextView weeklyScheduleHourText;
	TextView weeklyScheduleDayText;
	TextView dailyScheduleHourText;
	private TextView schedulerText;
	private Button backScanTechnologyButton;
	private Button scanTechnologyButton;
	private ImageButton upScanTechnologyButton;
	RelativeLayout scanTechnologyButtonLayout;
	CheckBox autoProtectCheckBox;
	CheckBox smartScanCheckBox;
	CheckBox cloudScanCheckBox;
	CheckBox sdcardScanCheckBox;
	CheckBox deepScanCheckBox;
	private TextView scanTechnologyText0;
	private TextView scanTechnologyMainText;
	RelativeLayout spamLayout;
	RelativeLayout spamLayoutAlt;
	private RelativeLayout spamMainLayout;
	RelativeLayout blacklistLayout;
	RelativeLayout whitelistLayout;
	private Button backupButton;
	Button backupProcessButton;
	private Button backBackupDataButton;
	private Button helpBackupButton;
	private ImageButton upBackupDataButton;
	CheckBox saveFileSdCheckBox;
	CheckBox saveFileServerCheckBox;
	CheckBox monthlyBackupCheckBox;
	CheckBox backupMergeDataCheckBox;
	CheckBox backupSmsCheckBox;
	CheckBox backupContactsCheckBox;
	CheckBox backupCallLogCheckBox;
	RelativeLayout restoreButtonLayout;
	private Button restoreButton;
	private Button backRestoreDataButton;
	Button restoreProcessButton;
	private ImageButton upRestoreDataButton;
	RadioButton restoreFromSdRadio;
	RadioButton restoreFromServerRadio;
	TextView restoreCurrentTypeText;
	TextView restoreNumberText;
	ProgressBar restoreProgressBar;
	RelativeLayout restoreProcessNotifyLayout;
	private RelativeLayout antiTheftLayoutMain;
	RelativeLayout antiTheftLayout;
	TextView antiTheftMainTitleText;
	CheckBox blockCallBlacklistCheckBox1;
	CheckBox blockWapPushCheckBox;
	private TextView blacklistText;
	private TextView blacklistBlockText;
	Button addPhoneWhitelistButton;
	private Button addWhitelistFromContactButton;
	Button viewWhitelistButton;
	private ImageButton upWhitelistButton;
	EditText addWhitelistEditBox;
	private TextView whitelistText;
	CheckBox exceptContactCheckBox;
	Button addNewWordButton;
	Button viewListWordButton;
	private ImageButton upContentButton;
	EditText addNewWordEditBox;
	private TextView contentText;
	private ImageButton upTimeButton;
	private TextView timeBlockText;
	EditText blockTimeNameEditText;
	RelativeLayout backupLayout;
	RelativeLayout backupLayoutAlt;
	private RelativeLayout backupLayoutMain;
	RelativeLayout backupButtonLayout;
	RelativeLayout backupProcessNotifyLayout;
	TextView backupMainTitleText;
	private TextView backupText;
	private Button changeEmailButton;
	private Button changePasswordButton;
	private ImageButton upSettingsButton;
	private Spinner languageSpinner;
	CheckBox deviceAdminCheckBox;
	private CheckBox fptOptionUpgradeCheckBox;
	private TextView supportText;
	private TextView supportPhoneText;
	private TextView supportEmailText;
	private TextView supportWebText;
	private Button homepageButton;
	private Button sendLogFileButton;
	private TextView storeMainTitleText;
	private RelativeLayout privacyLayoutMain;
	RelativeLayout privacyLayout;
	RelativeLayout privacyLayoutScan;
	TextView privacyMainTitleText;
	private TextView privacyText;
	TextView privacyTrackNumberText;
	TextView privacyInfoNumberText;
	TextView privacyMsgNumberText;
	TextView privacyTrackCallNumberText;
	TextView privacyAccessInternetNumberText;
	TextView privacyMobileDataNumberText;
	TextView privacyContactsNumberText;
	private TextView privacyScanText;
	private TextView loginThiefText;
	private TextView thiefText;
	CheckBox trustedPhoneCheckBox;
	CheckBox lockCheckBox;
	CheckBox wipeCheckBox;
	CheckBox locationCheckBox;
	CheckBox screamCheckBox;
	CheckBox callLogCheckBox;
	CheckBox takePictureCheckBox;
	CheckBox backupDataCheckBox;
	CheckBox screenLock2CheckBox;
	private Button viewLogLocationButton;
	private ImageButton helpAntiTheftButton;
	private Button antiTheftLoginButton;
	private Button antiTheftForgotPassButton;
	private ImageButton upAntiTheftLoginButton;
	EditText antiTheftLoginEditText;
	CheckBox screenLockCheckBox;
	RelativeLayout antiTheftLoginLayout;
	private RelativeLayout settingsLayout;
	private TextView settingsMainTitleText;
	TextView secondPhoneText;
	TextView emailText;
	private TextView settingsText;
	private Button updateNowButton;
	Button changeSecondPhoneButton;
	private TextView scanButtonMainText;
	private TextView schedulerButtonMainText;
	private TextView historyButtonMainText;
	private TextView chooseScanLocationText;
	private TextView versionInfoLabelText;
	private TextView versionInfoValueText;
	private TextView aligText;
	private TextView passSetText;
	private TextView languageText;
	private TextView enterPassThiefLoginText;
	private TextView viewLogLocationText;
	private TextView backupDataButtonText;
	private TextView restoreDataButtonText;
	private TextView inBackupText0;
	private TextView backupWhatText;
	private TextView backupToText;
	private TextView restoreText0;
	private TextView restoreFromText;
	private TextView blacklistButtonText;
	private TextView alwaysBlockText;
	private TextView whitelistButtonText;
	private TextView alwaysAllowText;
	private TextView whitelistAllowText;
	private TextView addNewWordText;
	private TextView nameRuleText;
	private TextView startTimeText;
	private TextView privacyNoteText;
	Button privacyScanButton;
	ImageButton upPrivacyButton;
	private ImageButton upPrivacyButton1;
	private RelativeLayout trackNumberLayout;
	private RelativeLayout infoNumberLayout;
	private RelativeLayout msgNumberLayout;
	private RelativeLayout contactsNumberLayout;
	private RelativeLayout trackCallNumberLayout;
	private RelativeLayout accessInternetLayout;
	private RelativeLayout mobileDataLayout;
	ProgressBar privacyProgressBar;
	private RelativeLayout privateModeLayoutMain;
	RelativeLayout privateLayout;
	TextView privateLayoutMainText;
	private TextView viewBlockLogButtonText1;
	private TextView privateText;
	private Button viewBlockButton1;
	Button helpPrivateButton;
	private EditText anchorEditText;
	CheckBox safeWebCheckBox;
	CheckBox safeWebCheckBox2;
	private RelativeLayout footerLayout;
	private TextView footerTitleText;
	private TextView footerContentText;
	private TextView underfootText;
	private TextView endTimeText;
	private TextView op1T2Text;
	private TextView op1T3Text;
	private TextView op1T4Text;
	private TextView op1T5Text;
	private TextView op1T6Text;
	private TextView op1T7Text;
	private TextView op1T8Text;
	private TextView trackNumberTitle;
	private TextView trackNumberNote;
	private TextView infoNumberTitle;
	private TextView infoNumberNote;
	private TextView msgNumberTitle;
	private TextView msgNumberNote;
	private TextView contactsNumberTitle;
	private TextView contactsNumberNote;
	private TextView trackCallNumberTitle;
	private TextView trackCallNumberNote;
	private TextView accessInternetTitle;
	private TextView accessInternetNote;
	private TextView mobileDataTitle;
	private TextView mobileDataNote;
	/**
	 * Default shared preferences, loaded in onCreate. prefsEditor is one editor reused everywhere,
	 * so a put made by one step is written by whichever commit runs next; onResume relies on this
	 * for the showSecurityNotify reset.
	 */
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	String homepageUrl;
	String hotlineNumber;
	String termsUrl;
	String lastVerifyCode;
	String lastSentCode;
	String savedPassword;
	String savedCountryCode;
	String savedEmail;
	/**
	 * Handler passed to the ChangePhoneTask thread that onResume starts through runInBackground
	 * when a trusted phone is pending.
	 */
	ActivityMessageHandler phoneVerifyCallback = new ActivityMessageHandler(this);
	AlarmManager alarmManager = null;
	Intent alarmIntent = null;
	PendingIntent dailyAlarmIntent = null;
	PendingIntent weeklyAlarmIntent = null;
	PendingIntent scanAlarmIntent = null;
	Calendar calendarSche = null;
	public TextView infoTitleText = null;
	public TextView infoSubjectText = null;
	public Button updateInfoButton = null;
	/**
	 * Holds the location prompt built by showPermissionDialog, so that onStop can dismiss it while
	 * it is still showing.
	 */
	AlertDialog infoConfirmDialog = null;
	/**
	 * Parallel stacks whose top is index 0. tabLayoutStack holds the panel that was opened and
	 * previousLayoutStack the view to restore. pushTabLayouts adds to both and onKeyDown removes
	 * from both, so their sizes stay equal.
	 */
	private ArrayList previousLayoutStack = new ArrayList<>();
	private ArrayList tabLayoutStack = new ArrayList<>();
	PurchaseFinishedCallback purchaseFinishedCallback = new PurchaseFinishedHandler(this);
	CharSequence[] dayItems = new CharSequence[7];
	/**
	 * Labels of the two choices in the blacklist confirmation dialog. confirmAddBlacklist refills
	 * them in the current language every time it runs.
	 */
	CharSequence[] blockTypeItems = new CharSequence[2];
	/**
	 * Attached to sendLogFileButton near the end of onCreate.
	 */
	View.OnClickListener sendLogClickListener = new SendLogClickListener(this);
	int selectedItem = 0;
	/**
	 * Receives the chosen time from the TimePickerDialog that onCreateDialog builds for dialog id
	 * 2.
	 */
	private TimePickerDialog.OnTimeSetListener timeSetListener = new ScanTimePickerListener(this);
	int pendingCount = 0;
	boolean isProcessing = false;
	final Runnable refreshRunnable = new UiUpdateTask(this);
	/**
	 * Registered in onCreate for the "bms.main.DISPLAY_MESSAGE" action and unregistered in
	 * onDestroy, so its lifetime matches the activity's.
	 */
	private final BroadcastReceiver displayMessageReceiver = new MessageReceiver(this);
	InventoryQueryCallback inventoryQueryCallback = new InventoryQueryListener(this);
	HelperListener helperListener = new BillingEventHandler(this);

	/**
	 * Shows a 24-hour time picker preset from the saved daily scan time, or from the current time
	 * when none is saved. The Set and Cancel handlers receive the dialog so they can close it.
	 */
	static void showDailyScheduleDialog(BMSActivity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.daily_alarm_dialog,
		    (ViewGroup) activity.findViewById(R.id.root_daily_alarm_dialog), false);
		builder.setTitle(LocalizedStrings.scheduleDialogTitle[BkavApplication.languageIndex]);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		TimePicker picker = (TimePicker) view.findViewById(R.id.choose_time_daily);
		picker.setIs24HourView(true);
		// The daily schedule is stored as minutes since midnight
		int savedTime = activity.prefs.getInt("SchedulerDaily", -1);
		// With the -1 default, hour becomes 0 because integer division truncates toward zero, and
		// minute becomes -1, so the check below rejects the value and falls back to the clock. A
		// stored 750 gives hour 12 and minute 30.
		int hour = savedTime / 60;
		int minute = savedTime - hour * 60;
		if(minute >= 0 && hour >= 0)
		{
			picker.setCurrentHour(hour);
			picker.setCurrentMinute(minute);
		}
		else
		{
			picker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
			picker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
		}

		Button setButton = (Button) view.findViewById(R.id.set_time_daily);
		Button cancelButton = (Button) view.findViewById(R.id.daily_cancel);
		setButton.setText(LocalizedStrings.setButtonText[BkavApplication.languageIndex]);
		cancelButton.setText(LocalizedStrings.cancelButtonText[BkavApplication.languageIndex]);
		// Not cancelable, so neither back nor a touch outside closes it. Only the two buttons,
		// whose listeners are attached after show, end the dialog.
		dialog.setCancelable(false);
		dialog.show();
		cancelButton.setOnClickListener(new ScanModeDialogInitListener(activity, dialog));
		setButton.setOnClickListener(new DailyScheduleConfirmListener(activity, dialog));
		picker.setOnTimeChangedListener(new DailyTimeChangedListener(activity));
	}

	/**
	 * Builds the weekly scan dialog from a 24-hour picker and a weekday spinner listed Monday
	 * first. The picker is preset from SchedulerWeeklyHour and the spinner from the Calendar day
	 * stored in "scanday". It loads prefs itself when the activity's field is still null.
	 */
	static void showWeeklyScheduleDialog(BMSActivity activity)
	{
		// The starting value 1 is also the final result for scanDay 3 (Tuesday), because that case
		// leaves it unchanged.
		int selection = 1;
		if(activity.prefs == null)
		{
			activity.prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		}

		View view = activity.getLayoutInflater().inflate(R.layout.weekly_alarm_dialog,
		    (ViewGroup) activity.findViewById(R.id.root_weekly_alarm_dialog), false);
		Button cancelButton = (Button) view.findViewById(R.id.cancel_weekly);
		Button setButton = (Button) view.findViewById(R.id.set_time_weekly);
		TimePicker picker = (TimePicker) view.findViewById(R.id.choose_time_weekly);
		Spinner spinner = (Spinner) view.findViewById(R.id.choice_day_scan_weekly);
		int scanDay = activity.prefs.getInt("scanday", -1);
		// Uses the same minutes-since-midnight encoding as the daily schedule. The -1 default
		// produces a negative minute, which selects the current time instead.
		int savedTime = activity.prefs.getInt("SchedulerWeeklyHour", -1);
		int hour = savedTime / 60;
		int minute = savedTime - hour * 60;
		if(minute >= 0 && hour >= 0)
		{
			picker.setCurrentHour(hour);
			picker.setCurrentMinute(minute);
		}
		else
		{
			picker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
			picker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
		}

		// The order of this list fixes spinner positions 0 to 6 as Monday through Sunday, and the
		// switch below maps stored Calendar days onto those positions.
		List<String> days = new ArrayList<>();
		days.add(LocalizedStrings.monday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.tuesday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.wednesday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.thursday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.friday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.saturday[BkavApplication.languageIndex]);
		days.add(LocalizedStrings.sunday[BkavApplication.languageIndex]);
		ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, days);
		adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
		spinner.setAdapter(adapter);
		cancelButton.setText(LocalizedStrings.cancelButtonText[BkavApplication.languageIndex]);
		setButton.setText(LocalizedStrings.setButtonText[BkavApplication.languageIndex]);
		picker.setIs24HourView(true);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(LocalizedStrings.scheduleDialogTitle[BkavApplication.languageIndex]);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		// Map the Calendar day (Sunday = 1) to the spinner position (Monday first)
		switch(scanDay)
		{
			// Sunday comes last in the list, at position 6.
			case 1:
				selection = 6;
				break;
			case 2:
				selection = 0;
				break;
			case 3:
				break;
			case 4:
				selection = 2;
				break;
			case 5:
				selection = 3;
				break;
			case 6:
				selection = 4;
				break;
			case 7:
				selection = 5;
				break;
			// An unset day (-1), or any value outside 1 to 7, selects Monday.
			default:
				selection = 0;
				break;
		}

		spinner.setSelection(selection);
		dialog.setCancelable(false);
		dialog.show();
		cancelButton.setOnClickListener(new ScanModeDialogInitAltListener(activity, dialog));
		picker.setOnTimeChangedListener(new WeeklyTimeChangedListener(activity));
		setButton.setOnClickListener(new WeeklyScheduleConfirmListener(activity, dialog));
		spinner.setOnItemSelectedListener(new WeekdaySpinnerListener(activity));
	}

	/**
	 * Formats a 24-hour time as a 12-hour string followed by the localized am or pm word. Minutes
	 * are zero-padded, and a leading space is added whenever the shown hour has one digit. For
	 * example, 9 and 5 give " 9:05" plus the am text, 14 and 30 give " 2:30" plus pm, and 23 and 0
	 * give "11:00" plus pm.
	 */
	static String formatTime(int hour, int minute)
	{
		String minuteText;
		if(minute < 10)
		{
			minuteText = ":" + "0" + Integer.toString(minute);
		}
		else
		{
			minuteText = ":" + Integer.toString(minute);
		}

		// The branch bounds decide the padding. Hours below 10 and hours 12 to 21 produce a
		// one-digit figure and get the space; hours 10–11 and 22–23 produce two digits and do not.
		if(hour < 10)
		{
			return " " + Integer.toString(hour) + minuteText + " " + LocalizedStrings.amText[BkavApplication.languageIndex];
		}
		else if(hour < 12)
		{
			return Integer.toString(hour) + minuteText + " " + LocalizedStrings.amText[BkavApplication.languageIndex];
		}
		else if(hour < 22)
		{
			return " " + Integer.toString(hour - 12) + minuteText + " " + LocalizedStrings.pmText[BkavApplication.languageIndex];
		}
		else
		{
			return Integer.toString(hour - 12) + minuteText + " " + LocalizedStrings.pmText[BkavApplication.languageIndex];
		}
	}

	/**
	 * Starts ChangePhoneTask on a new plain thread and returns at once. Results come back only
	 * through the handler, so a caller cannot assume the change is done when this returns.
	 */
	public static void runInBackground(Context context, String phoneNumber, ActivityMessageHandler handler)
	{
		new Thread(new ChangePhoneTask(context, phoneNumber, handler)).start();
	}

	/**
	 * Pushes onto both stacks at index 0. A null on either side makes onKeyDown collapse
	 * everything through showMainTabs instead of restoring one view, and the all-null pair pushed
	 * by showMainTabs marks the bottom.
	 */
	private void pushTabLayouts(ViewGroup openedLayout, ViewGroup previousLayout)
	{
		this.tabLayoutStack.add(0, openedLayout);
		this.previousLayoutStack.add(0, previousLayout);
	}

	/**
	 * Time picker for time-block rules that always starts at the current time. target and the
	 * picker are handed unchanged to TimePickerConfirmListener, which acts when Set is pressed.
	 */
	static void showRuleTimeDialog(BMSActivity activity, int target)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		View view = activity.getLayoutInflater().inflate(R.layout.daily_alarm_dialog,
		    (ViewGroup) activity.findViewById(R.id.root_daily_alarm_dialog));
		builder.setTitle(LocalizedStrings.scheduleDialogTitle[BkavApplication.languageIndex]);
		builder.setView(view);
		AlertDialog dialog = builder.create();
		TimePicker picker = (TimePicker) view.findViewById(R.id.choose_time_daily);
		picker.setIs24HourView(true);
		picker.setCurrentHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
		picker.setCurrentMinute(Calendar.getInstance().get(Calendar.MINUTE));
		Button setButton = (Button) view.findViewById(R.id.set_time_daily);
		Button cancelButton = (Button) view.findViewById(R.id.daily_cancel);
		setButton.setText(LocalizedStrings.setButtonText[BkavApplication.languageIndex]);
		cancelButton.setText(LocalizedStrings.cancelButtonText[BkavApplication.languageIndex]);
		dialog.setCancelable(false);
		dialog.show();
		cancelButton.setOnClickListener(new DialogDismissListener(activity, dialog));
		setButton.setOnClickListener(new TimePickerConfirmListener(activity, picker, target, dialog));
	}

	/**
	 * Static wrapper around the private pushTabLayouts for code that holds only an activity
	 * reference.
	 */
	static void addTabLayouts(BMSActivity activity, ViewGroup openedLayout, ViewGroup previousLayout)
	{
		activity.pushTabLayouts(openedLayout, previousLayout);
	}

	static void showHelp(BMSActivity activity, String title, String content)
	{
		activity.openHelpScreen(title, content);
	}

	/**
	 * Starts HelpActivity with the title and content in the extras bms.main.help_title and
	 * bms.main.help_content. It launches from the application context, and Android requires
	 * FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity context.
	 */
	private void openHelpScreen(String title, String content)
	{
		Intent intent = new Intent(this, HelpActivity.class);
		intent.putExtra("bms.main.help_content", content);
		intent.putExtra("bms.main.help_title", title);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.getApplicationContext().startActivity(intent);
	}

	/**
	 * Shows a Yes/No dialog announcing AppUtils.newVersionName and, at the same time, posts an
	 * ongoing notification under id 1411. Posting again under the same id replaces the earlier
	 * notification rather than adding a second one.
	 */
	static void showNotificationDialog(BMSActivity activity)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("Acme Mobile Security");
		builder.setMessage(LocalizedStrings.updateMessagePrefix[currentLanguageIndex] + AppUtils.newVersionName
		    + LocalizedStrings.updateMessageSuffix[currentLanguageIndex]);
		NotifyConfirmClickListener confirmListener = new NotifyConfirmClickListener(activity);
		builder.setPositiveButton(LocalizedStrings.yesText[currentLanguageIndex], confirmListener);
		builder.setNegativeButton(LocalizedStrings.noText[currentLanguageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
		Notification notification = new Notification();
		RemoteViews views;
		// Devices above API 13 get the notify layout, and older ones get notify_old_version.
		if(Build.VERSION.SDK_INT > 13)
		{
			views = new RemoteViews(activity.getPackageName(), R.layout.notify);
		}
		else
		{
			views = new RemoteViews(activity.getPackageName(), R.layout.notify_old_version);
		}

		views.setImageViewResource(R.id.imagenotify, R.drawable.bkavb);
		views.setTextViewText(R.id.textnotify, "Version 3.0.10.43");
		views.setTextViewText(R.id.texttitnotify, "Acme Mobile Security");
		notification.contentView = views;
		Intent intent = new Intent(activity, BMSActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Tapping the notification brings BMSActivity forward. FLAG_ACTIVITY_SINGLE_TOP reuses an
		// instance already on top of the stack instead of creating a second one.
		notification.contentIntent = PendingIntent.getActivity(activity, 0, intent, 0);
		notification.icon = R.drawable.favicon;
		// FLAG_ONGOING_EVENT stops the user from clearing the notification; it stays until
		// something cancels id 1411.
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		((NotificationManager) activity.getSystemService("notification")).notify(1411, notification);
	}

	/**
	 * Checks the block type and the number typed in addBlacklistEditBox, then asks for
	 * confirmation. The dialog holds a multi-choice list of SMS and call blocking, pre-checked
	 * from the stored bits. Any exception is swallowed, and in that case no dialog appears.
	 */
	static void confirmAddBlacklist(BMSActivity activity)
	{
		try
		{
			activity.blockTypeItems[0] = LocalizedStrings.blockSmsOption[currentLanguageIndex];
			activity.blockTypeItems[1] = LocalizedStrings.blockCallOption[currentLanguageIndex];
			activity.blockType = activity.prefs.getInt("type_block", 0);
			if(activity.blockType == 0)
			{
				activity.showErrorDialog(LocalizedStrings.chooseBlockTypeMessage[currentLanguageIndex]);
			}
			else
			{
				String number = activity.addBlacklistEditBox.getText().toString();
				if(number.length() == 0)
				{
					activity.showErrorDialog(LocalizedStrings.emptyNumberMessage[currentLanguageIndex]);
				}
				else
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity);
					builder.setTitle(LocalizedStrings.addPrefix[currentLanguageIndex] + " " + number + " "
					    + LocalizedStrings.toBlacklistSuffix[currentLanguageIndex]);
					builder.setPositiveButton(LocalizedStrings.yesText[currentLanguageIndex], new BlacklistAddClickListener(activity, number));
					builder.setNegativeButton(LocalizedStrings.noText[currentLanguageIndex], null);
					// Bit 1 blocks SMS, bit 2 blocks calls
					boolean[] checked = new boolean[2];
					// type_block 2, for example, leaves SMS unchecked and checks calls, while 3
					// checks both.
					if((activity.blockType & 1) > 0)
					{
						checked[0] = true;
					}
					else
					{
						checked[0] = false;
					}

					if((activity.blockType & 2) > 0)
					{
						checked[1] = true;
					}
					else
					{
						checked[1] = false;
					}

					// MultiChoiceFlagListener receives each toggle while the dialog is open. The
					// Yes handler is given only the number.
					builder.setMultiChoiceItems(activity.blockTypeItems, checked, new MultiChoiceFlagListener(activity));
					builder.show();
				}
			}
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Asks before adding the typed number to the whitelist. Two fixed inputs first rewrite the
	 * account location: "*#*#*#" stores 0, and "***###" stores 3 and rebinds the register-key
	 * button. Both inputs are non-empty, so the add dialog is still shown for them afterwards.
	 */
	static void confirmAddWhitelist(BMSActivity activity)
	{
		try
		{
			String number = activity.addWhitelistEditBox.getText().toString();
			if(number.equals("*#*#*#"))
			{
				activity.prefsEditor.putInt("Account's Location", 0);
				activity.prefsEditor.commit();
			}
			else if(number.equals("***###"))
			{
				activity.prefsEditor.putInt("Account's Location", 3);
				registerKeyButton.setOnClickListener(new RegisterKeyClickListener(activity, (byte) 0));
				activity.prefsEditor.commit();
			}

			if(number.length() == 0)
			{
				activity.showErrorDialog(LocalizedStrings.emptyNumberMessage[currentLanguageIndex]);
			}
			else
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Acme Mobile Security");
				builder.setMessage(LocalizedStrings.addPrefix[currentLanguageIndex] + " " + number + " "
				    + LocalizedStrings.toWhitelistSuffix[currentLanguageIndex]);
				builder.setPositiveButton(LocalizedStrings.yesText[BkavApplication.languageIndex], new WhitelistAddListener(activity, number));
				builder.setNegativeButton(LocalizedStrings.noText[BkavApplication.languageIndex], new DismissClickListener(activity));
				builder.show();
			}
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * Same confirm-then-add flow for a blocked content word. The word is shown in quotes and
	 * passed to ContentAddListener on Yes. Unlike the two number dialogs, it has no try block
	 * around it.
	 */
	static void confirmAddContentWord(BMSActivity activity)
	{
		String word = activity.addNewWordEditBox.getText().toString();
		if(word.length() == 0)
		{
			activity.showErrorDialog(LocalizedStrings.emptyWordMessage[currentLanguageIndex]);
		}
		else
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("Acme Mobile Security");
			builder.setMessage(LocalizedStrings.addPrefix[currentLanguageIndex] + " \"" + word + "\" "
			    + LocalizedStrings.toContentListSuffix[currentLanguageIndex]);
			builder.setPositiveButton(LocalizedStrings.yesText[BkavApplication.languageIndex], new ContentAddListener(activity, word));
			builder.setNegativeButton(LocalizedStrings.noText[BkavApplication.languageIndex], new DismissClickListener(activity));
			builder.show();
		}
	}

	/**
	 * Maps Calendar day-of-week numbers (1 = Sunday through 7 = Saturday) to the localized name in
	 * the given language. Any other number returns the empty string.
	 */
	static String getDayName(int day, int language)
	{
		String name = "";
		switch(day)
		{
			case 1:
				name = LocalizedStrings.sunday[language];
				break;
			case 2:
				name = LocalizedStrings.monday[language];
				break;
			case 3:
				name = LocalizedStrings.tuesday[language];
				break;
			case 4:
				name = LocalizedStrings.wednesday[language];
				break;
			case 5:
				name = LocalizedStrings.thursday[language];
				break;
			case 6:
				name = LocalizedStrings.friday[language];
				break;
			case 7:
				name = LocalizedStrings.saturday[language];
				break;
			default:
				break;
		}

		return name;
	}

	/**
	 * Returns the ro.modversion system property, or Build.DISPLAY when that property is null or
	 * empty. readSystemProperty yields null when the command fails or prints nothing.
	 */
	public static String getRomVersion()
	{
		String modVersion = readSystemProperty("ro.modversion");
		return modVersion == null || modVersion.length() == 0 ? Build.DISPLAY : modVersion;
	}

	/**
	 * Runs the getprop shell command and returns the first line of its output. An IOException is
	 * logged and gives null. The finally block closes the reader a second time, which a
	 * BufferedReader allows without error.
	 */
	private static String readSystemProperty(String name)
	{
		BufferedReader reader = null;
		try
		{
			Process process = Runtime.getRuntime().exec("getprop " + name);
			reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
			String line = reader.readLine();
			reader.close();
			return line;
		}
		catch(IOException ex)
		{
			Log.e("Loi doc ROM Version", "Unable to read sysprop " + name, ex);
			return null;
		}
		finally
		{
			if(reader != null)
			{
				try
				{
					reader.close();
				}
				catch(IOException ex)
				{
					Log.e("Loi doc ROM Version", "Exception while closing InputStream", ex);
				}
			}
		}
	}

	/**
	 * Sets the locale in the activity's Resources configuration to the given language code, so
	 * later resource lookups use that language.
	 */
	private void applyLocale(String language)
	{
		Locale locale = new Locale(language);
		Resources resources = this.getResources();
		DisplayMetrics displayMetrics = resources.getDisplayMetrics();
		Configuration configuration = resources.getConfiguration();
		configuration.locale = locale;
		resources.updateConfiguration(configuration, displayMetrics);
	}

	/**
	 * Only sets loginRetryPending. The dialog itself is shown by a later onResume once
	 * AppUtils.pendingCheck is also true.
	 */
	static void requestLoginRetry()
	{
		loginRetryPending = true;
	}

	/**
	 * Writes the first-run defaults: the license end date, remote anti-theft features switched on,
	 * a daily scan at 12:00, safe web on and zeroed list counters. It then loads the word list in
	 * a WordListLoadThread. onCreate calls it only after the language index is chosen, because the
	 * default schedule labels are read from LocalizedStrings in that language.
	 */
	private void initFirstRunSettings()
	{
		// Trial period of 30 days
		long dateEnd = Calendar.getInstance().getTimeInMillis() + 2592000000L;
		this.prefsEditor.putLong("date_end", dateEnd);
		// The end date is committed on its own before the other defaults are put.
		this.prefsEditor.commit();
		this.prefsEditor.putInt("FirstRun", 1);
		this.prefsEditor.putString("textview_daily_hour", "12:00 " + LocalizedStrings.pmText[BkavApplication.languageIndex]);
		this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.monday[currentLanguageIndex]);
		this.prefsEditor.putString("textview_weekly_hour", "12:00 " + LocalizedStrings.pmText[BkavApplication.languageIndex]);
		Date date = new Date();
		this.prefsEditor.putString("Last time update", AppUtils.formatDate(date));
		this.prefsEditor.putBoolean("autoupdate_virus_signature", true);
		// REMIND_TRUSTED_PHONE becomes true only when Have2PhoneNumber is longer than countrycode.
		// For example, countrycode "84" together with Have2PhoneNumber "84" stores false.
		if(this.prefs.getString("Have2PhoneNumber", "").length() <= this.prefs.getString("countrycode", "").length())
		{
			this.prefsEditor.putBoolean("REMIND_TRUSTED_PHONE", false);
		}
		else
		{
			this.prefsEditor.putBoolean("REMIND_TRUSTED_PHONE", true);
		}

		this.prefsEditor.putBoolean("UseLockRemote", true);
		this.prefsEditor.putBoolean("update_virus_signature_wifi_only", true);
		this.prefsEditor.putBoolean("UseLocationRemote", true);
		this.prefsEditor.putBoolean("UseWipeRemote", true);
		this.prefsEditor.putBoolean("SCREAMMODE", true);
		this.prefsEditor.putBoolean("TakePictureMode", true);
		this.prefsEditor.putBoolean("BackupDataMode", true);
		this.prefsEditor.putBoolean("UseCallLog", true);
		this.prefsEditor.putInt("scanhour", 12);
		this.prefsEditor.putInt("scanminute", 0);
		this.prefsEditor.putBoolean("except_block_contact", true);
		this.prefsEditor.putBoolean("experied", false);
		this.prefsEditor.putInt("blukc", 0);
		this.prefsEditor.putBoolean("enablesafeweb", true);
		this.prefsEditor.commit();
		this.prefsEditor.putInt("timeblukc", 0);
		this.prefsEditor.putInt("number_contentlist", 0);
		this.prefsEditor.commit();
		// The thread runs separately, so onCreate continues without waiting for the word list to
		// load.
		new WordListLoadThread(this).start();
	}

	/**
	 * No-network alert offering Wi-Fi settings, mobile network settings or No. Cancelling it with
	 * back goes to FinishOnCancelListener. onResume calls it whenever a network check fails.
	 */
	final void showRetryLoginDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Acme Mobile Security");
		builder.setMessage(LocalizedStrings.noNetworkMessage[currentLanguageIndex]);
		WirelessSettingsClickListener wirelessListener = new WirelessSettingsClickListener(this);
		builder.setPositiveButton(LocalizedStrings.wifiSettingsText[currentLanguageIndex], new WifiSettingsClickListener(this));
		builder.setNeutralButton(LocalizedStrings.mobileNetworkSettingsText[currentLanguageIndex], wirelessListener);
		builder.setOnCancelListener(new FinishOnCancelListener(this));
		builder.setNegativeButton(LocalizedStrings.noText[currentLanguageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		builder.show();
	}

	/**
	 * Asks the user to turn on location. The dialog is kept in infoConfirmDialog, not shown
	 * straight from the builder, so that onStop can dismiss it.
	 */
	final void showPermissionDialog()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Acme Mobile Security");
		builder.setMessage(LocalizedStrings.enableLocationMessage[currentLanguageIndex]);
		LocationSettingsClickListener locationListener = new LocationSettingsClickListener(this);
		builder.setPositiveButton(LocalizedStrings.yesText[currentLanguageIndex], locationListener);
		builder.setNegativeButton(LocalizedStrings.noText[currentLanguageIndex], null);
		builder.setIcon(android.R.drawable.ic_dialog_alert);
		this.infoConfirmDialog = builder.create();
		this.infoConfirmDialog.show();
	}

	/**
	 * Handles the anti-theft login button. The typed password is cleared from the field at once
	 * and handed to an AntiTheftSetup bound to all the anti-theft checkboxes. With no stored
	 * MD5Pass, the account is registered when online, or recovered for location 3. With one, a
	 * local hash match logs in and a mismatch falls back to a server check in LoginThread.
	 */
	static void antiTheftLogin(BMSActivity activity)
	{
		String password = activity.antiTheftLoginEditText.getText().toString();
		activity.antiTheftLoginEditText.setText("");
		AntiTheftSetup setup = new AntiTheftSetup(activity, password, activity.antiTheftLoginLayout, activity.antiTheftLayout,
		    activity.lockCheckBox, activity.locationCheckBox, activity.wipeCheckBox, activity.screamCheckBox, activity.callLogCheckBox,
		    activity.takePictureCheckBox, activity.backupDataCheckBox, activity.screenLock2CheckBox, activity.trustedPhoneCheckBox,
		    activity.deviceAdminCheckBox);
		// The setup's preferences and editor are assigned here, before any of its methods run,
		// because every branch below reads or writes through them.
		setup.preferences = PreferenceManager.getDefaultSharedPreferences(setup.context);
		setup.editor = setup.preferences.edit();
		if(setup.preferences.getString("MD5Pass", "").length() == 0)
		{
			if(!ScanState.isNetworkAvailable(setup.context))
			{
				setup.showNetworkAlert();
			}
			else if(setup.preferences.getInt("Account's Location", 0) != 3)
			{
				setup.registerAccount();
			}
			else
			{
				setup.recoverPassword();
			}
		}
		else
		{
			String storedHash = setup.preferences.getString("MD5Pass", "");
			if(AppUtils.hashPassword(setup.accountId).equals(storedHash))
			{
				// LoginOk 1 is the logged-in value that onResume checks. onPause resets any value
				// other than 2 to 0, so this login lasts only while the activity stays in front.
				setup.editor.putInt("LoginOk", 1);
				setup.editor.commit();
				if(setup.setupStep == 1)
				{
					setup.refreshSettings();
				}
			}
			else
			{
				// Local hash does not match: verify the password with the server
				setup.username = setup.preferences.getString("HavePhoneNumber", "");
				if(!ScanState.isNetworkAvailable(setup.context))
				{
					AppUtils.showToast(setup.context.getApplicationContext(), LocalizedStrings.noConnectionMessage[BkavApplication.languageIndex], 1);
				}
				else
				{
					setup.progressDialog = new ProgressDialog(setup.context);
					setup.progressDialog.setMessage(LocalizedStrings.checkingPasswordMessage[BkavApplication.languageIndex]);
					setup.progressDialog.show();
					// The progress dialog is stored on setup, which is the object LoginThread
					// receives.
					new LoginThread(setup).start();
				}
			}
		}
	}

	/**
	 * Recomputes the remaining license days from the cached server time and the stored end date.
	 * It then shows the Pro or Home variant of the license tab, with the buy, register-key and
	 * customer-info controls that fit the account location. onResume calls it only when the SGTC
	 * or special-scenario flag is set.
	 */
	public final void refreshLicenseInfo()
	{
		// Falls back to the device clock when no server time has been stored.
		AppUtils.serverTime = this.prefs.getLong("timer server", Calendar.getInstance().getTimeInMillis());
		// Whole days are rounded up: 2.5 days left gives 2 from the division and then 3 after the
		// increment. Anything under one day, or an end date already past, gives 0.
		if((AppUtils.remainingDays = (this.prefs.getLong("date_end", 0L) - AppUtils.serverTime) / 86400000L) > 0L)
		{
			AppUtils.remainingDays += 1L;
		}
		else
		{
			AppUtils.remainingDays = 0L;
		}

		String daysText = Long.toString(AppUtils.remainingDays);
		// The Pro display needs the active flag set and experied false.
		if(this.prefs.getBoolean("active", false) && !this.prefs.getBoolean("experied", false))
		{
			appTitleText.setText("Acme Mobile Security Pro");
			dayLeftText.setText(LocalizedStrings.daysLeftPrefix[currentLanguageIndex] + daysText + LocalizedStrings.daysLeftSuffix[currentLanguageIndex]);
			licenseKeyText.setText(LocalizedStrings.proLicenseText[currentLanguageIndex]);
			// Location 3 never shows the buy button. Its register-key button stays visible until
			// Renewed ThaiLand is stored as true.
			if(this.prefs.getInt("Account's Location", 0) == 3)
			{
				buyButton.setVisibility(View.GONE);
				if(this.prefs.getBoolean("Renewed ThaiLand", false))
				{
					registerKeyButton.setVisibility(View.GONE);
				}
				else
				{
					registerKeyButton.setVisibility(View.VISIBLE);
					registerKeyButton.setOnClickListener(new RegisterKeyClickListener(this, (byte) 0));
				}
			}
			else
			{
				// Location 0 shows the buy button and hides the day count. Other locations show
				// the stored customer details instead, with newlines inside each field turned into
				// spaces so each field fills one line of the six-line block matching
				// infoSubjectText.
				if(this.prefs.getInt("Account's Location", -1) == 0)
				{
					buyButton.setVisibility(View.VISIBLE);
					dayLeftText.setVisibility(View.GONE);
				}
				else
				{
					buyButton.setVisibility(View.GONE);
					String name = this.prefs.getString("customerProInfoName", "");
					String address = this.prefs.getString("customerProInfoAddress", "");
					String email = this.prefs.getString("customerProInfoEmail", "");
					infoContentText.setText(name.replace("\n", " ") + "\n" + this.prefs.getString("customerProInfoCard", "") + "\n"
					    + AppUtils.formatDate(this.prefs.getLong("date_end", 0L)) + "\n" + address.replace("\n", " ") + "\n"
					    + this.prefs.getString("customerProInfoPhoneNumber", "") + "\n" + email.replace("\n", " "));
					this.customerInfoLayout.setVisibility(View.VISIBLE);
					this.updateInfoButton.setVisibility(View.VISIBLE);
				}

				registerKeyButton.setVisibility(View.GONE);
			}
		}
		else
		{
			appTitleText.setText("Acme Mobile Security Home");
			dayLeftText.setVisibility(View.GONE);
			if(this.prefs.getInt("Account's Location", 0) == 3)
			{
				buyButton.setVisibility(View.GONE);
				if(this.prefs.getBoolean("Renewed ThaiLand", false))
				{
					licenseKeyText.setText(LocalizedStrings.proLicenseText[currentLanguageIndex]);
					registerKeyButton.setVisibility(View.GONE);
				}
				else
				{
					registerKeyButton.setVisibility(View.VISIBLE);
					registerKeyButton.setOnClickListener(new RegisterKeyClickListener(this, (byte) 0));
					licenseKeyText.setText(LocalizedStrings.thaiRenewText[currentLanguageIndex]);
				}
			}
			else
			{
				// For accounts that are neither Pro nor location 3, the sale-off HTML plus the
				// stored popup text is shown for the special scenario or location 1; every other
				// case shows the plain buy text.
				if(this.prefs.getInt("SPECIAL_SCENARIO", 0) == 1)
				{
					licenseKeyText.setText(Html.fromHtml(LocalizedStrings.saleOffText[currentLanguageIndex] + "<br><br>"
					    + this.prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
				}
				else if(this.prefs.getInt("Account's Location", -1) == 1)
				{
					licenseKeyText.setText(Html.fromHtml(LocalizedStrings.saleOffText[currentLanguageIndex] + "<br><br>"
					    + this.prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
				}
				else
				{
					licenseKeyText.setText(Html.fromHtml(LocalizedStrings.buyLicenseText[currentLanguageIndex]));
				}

				buyButton.setVisibility(View.VISIBLE);
				if(this.prefs.getInt("Account's Location", -1) == 0)
				{
					registerKeyButton.setVisibility(View.GONE);
				}
				else
				{
					registerKeyButton.setVisibility(View.VISIBLE);
				}

				this.customerInfoLayout.setVisibility(View.GONE);
				this.updateInfoButton.setVisibility(View.GONE);
			}
		}

		new StringBuilder(String.valueOf(LocalizedStrings.daysLeftPrefix[currentLanguageIndex])).append(daysText)
		    .append(LocalizedStrings.daysLeftSuffix[currentLanguageIndex]);
		// The SGTC text and register button appear only for accounts that are not active and have
		// SGTC_FLAG or SPECIAL_SCENARIO equal to 1.
		if(!this.prefs.getBoolean("active", false) && (this.prefs.getInt("SGTC_FLAG", 0) == 1 || this.prefs.getInt("SPECIAL_SCENARIO", 0) == 1))
		{
			sgtcLicenseContentText.setText(LocalizedStrings.sgtcContentText[BkavApplication.languageIndex]);
			sgtcLicenseRegisterButton.setText(LocalizedStrings.sgtcRegisterText[BkavApplication.languageIndex]);
			sgtcLicenseContentText.setVisibility(View.VISIBLE);
			sgtcLicenseRegisterButton.setVisibility(View.VISIBLE);
		}
		else
		{
			sgtcLicenseContentText.setVisibility(View.GONE);
			sgtcLicenseRegisterButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Rewrites every label in language index, translates the stored weekly-day name into that
	 * language, picks support numbers from the license state and finally switches the resource
	 * locale. The whole body sits in one try block, so an exception on any line leaves the
	 * remaining labels in the old language without notice.
	 */
	final void refreshLabels(int index)
	{
		try
		{
			// Only index 1 shows the footer; every other index hides it.
			if(index == 1)
			{
				this.footerContentText.setText(LocalizedStrings.footerContent[index]);
				this.footerTitleText.setText(LocalizedStrings.footerTitle[index]);
				this.underfootText.setText(LocalizedStrings.underfootText[index]);
				this.footerLayout.setVisibility(View.VISIBLE);
			}
			else
			{
				this.footerLayout.setVisibility(View.GONE);
			}

			this.sendLogFileButton.setText(LocalizedStrings.sendLogFileText[index]);
			this.emailText.setText(this.prefs.getString("BMISEmail", LocalizedStrings.noEmailText[index]));
			this.scanLayoutText.setText(LocalizedStrings.scanTabTitle[index]);
			this.scanLayoutText2.setText(LocalizedStrings.scanTabTitle[index]);
			this.scanButtonMainText.setText(LocalizedStrings.scanButtonText[index]);
			this.schedulerButtonMainText.setText(LocalizedStrings.schedulerText[index]);
			// These scan-technology labels are indexed by the application's language index, not by
			// the index argument.
			this.autoProtectCheckBox.setText(BrandStrings.autoProtectText[BkavApplication.languageIndex]);
			this.smartScanCheckBox.setText(BrandStrings.smartScanText[BkavApplication.languageIndex]);
			this.cloudScanCheckBox.setText(BrandStrings.cloudScanText[BkavApplication.languageIndex]);
			this.sdcardScanCheckBox.setText(BrandStrings.sdcardScanText[BkavApplication.languageIndex]);
			this.deepScanCheckBox.setText(BrandStrings.deepScanText[BkavApplication.languageIndex]);
			this.scanTechnologyMainText.setText(BrandStrings.scanTechnologyTitle[BkavApplication.languageIndex]);
			this.scanTechnologyText0.setText(BrandStrings.scanTechnologyTitle[BkavApplication.languageIndex]);
			this.historyButtonMainText.setText(LocalizedStrings.historyText[index]);
			this.scanVirusText.setText(LocalizedStrings.scanVirusTitle[index]);
			this.fullScanRadio.setText(LocalizedStrings.fullScanText[index]);
			this.scanInstalledRadio.setText(BrandStrings.scanInstalledText[index]);
			this.scanAdvancedCheckBox.setText(BrandStrings.scanAdvancedText[index]);
			this.scanAdvancedText.setText(BrandStrings.scanAdvancedNote[index]);
			// The scan button label follows the live scan thread, so relabelling during a scan
			// keeps the stop text.
			if(ScanController.scanThread != null && ScanController.scanThread.isAlive())
			{
				this.scanVirusButton.setText(LocalizedStrings.stopScanText[index]);
			}
			else
			{
				this.scanVirusButton.setText(LocalizedStrings.startScanText[index]);
			}

			this.chooseScanLocationText.setText(LocalizedStrings.chooseScanLocationText[index]);
			this.scanFileText.setText(LocalizedStrings.scanningFileText[index]);
			this.virusFoundText.setText(LocalizedStrings.virusFoundText[index]);
			this.schedulerText.setText(LocalizedStrings.schedulerText[index]);
			this.noScheduleRadio.setText(LocalizedStrings.noScheduleText[index]);
			this.dailyScheduleRadio.setText(LocalizedStrings.dailyScheduleText[index]);
			this.weeklyScheduleRadio.setText(LocalizedStrings.weeklyScheduleText[index]);
			// The weekly label stores a day name, not a number, so it has to be translated. When
			// the label is empty, the stored preference is used instead (Monday by default) and
			// written back.
			String weeklyDay = this.weeklyScheduleDayText.getText().toString();
			if(weeklyDay != null && weeklyDay.length() == 0)
			{
				weeklyDay = this.prefs.getString("textview_weekly_day", LocalizedStrings.monday[BkavApplication.languageIndex]);
				this.prefsEditor.putString("textview_weekly_day", weeklyDay);
				this.prefsEditor.commit();
			}

			// Translate the stored weekday name from the previous language to the new one
			if(!weeklyDay.equals(LocalizedStrings.monday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.monday[index]))
			{
				if(!weeklyDay.equals(LocalizedStrings.tuesday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.tuesday[index]))
				{
					if(!weeklyDay.equals(LocalizedStrings.wednesday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.wednesday[index]))
					{
						if(!weeklyDay.equals(LocalizedStrings.thursday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.thursday[index]))
						{
							if(!weeklyDay.equals(LocalizedStrings.friday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.friday[index]))
							{
								if(!weeklyDay.equals(LocalizedStrings.saturday[AppUtils.oldLanguageIndex]) && !weeklyDay.equals(LocalizedStrings.saturday[index]))
								{
									// A name matching no weekday in either language leaves both
									// the label and the preference unchanged. Each test above
									// accepts the name in AppUtils.oldLanguageIndex or already in
									// the new language, so a repeated call with the same index
									// keeps the same day.
									if(weeklyDay.equals(LocalizedStrings.sunday[AppUtils.oldLanguageIndex]) || weeklyDay.equals(LocalizedStrings.sunday[index]))
									{
										this.weeklyScheduleDayText.setText(LocalizedStrings.sunday[index]);
										this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.sunday[index]);
									}
								}
								else
								{
									this.weeklyScheduleDayText.setText(LocalizedStrings.saturday[index]);
									this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.saturday[index]);
								}
							}
							else
							{
								this.weeklyScheduleDayText.setText(LocalizedStrings.friday[index]);
								this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.friday[index]);
							}
						}
						else
						{
							this.weeklyScheduleDayText.setText(LocalizedStrings.thursday[index]);
							this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.thursday[index]);
						}
					}
					else
					{
						this.weeklyScheduleDayText.setText(LocalizedStrings.wednesday[index]);
						this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.wednesday[index]);
					}
				}
				else
				{
					this.weeklyScheduleDayText.setText(LocalizedStrings.tuesday[index]);
					this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.tuesday[index]);
				}
			}
			else
			{
				this.weeklyScheduleDayText.setText(LocalizedStrings.monday[index]);
				this.prefsEditor.putString("textview_weekly_day", LocalizedStrings.monday[index]);
			}

			this.prefsEditor.commit();
			spamLayoutTitle.setText(LocalizedStrings.spamTabTitle[index]);
			licenseMainTitleText.setText(LocalizedStrings.licenseTitle[index]);
			this.settingsMainTitleText.setText(LocalizedStrings.settingsTitle[index]);
			licenseText.setText(LocalizedStrings.licenseTitle[index]);
			this.settingsText.setText(LocalizedStrings.settingsTitle[index]);
			this.updateNowButton.setText(LocalizedStrings.updateNowText[index]);
			this.passSetText.setText(LocalizedStrings.passwordSetText[index]);
			this.versionInfoLabelText.setText(LocalizedStrings.versionInfoLabel[index]);
			this.versionInfoValueText.setText("3.0.10.43\n" + Long.toString(this.prefs.getLong("size_data", 0L) * 86L) + "\n"
			    + this.prefs.getString("Last time update", ""));
			this.aligText.setText(LocalizedStrings.aligText[index]);
			// As elsewhere, a trusted phone counts as present only when Have2PhoneNumber is longer
			// than countrycode.
			if(this.prefs.getString("Have2PhoneNumber", "").length() > this.prefs.getString("countrycode", "").length())
			{
				this.changeSecondPhoneButton.setText(LocalizedStrings.changeText[index]);
			}
			else
			{
				this.changeSecondPhoneButton.setText(LocalizedStrings.addTrustedPhoneText[index]);
			}

			this.changeEmailButton.setText(LocalizedStrings.changeText[index]);
			this.changePasswordButton.setText(LocalizedStrings.changeText[index]);
			if(this.prefs.getString("Have2PhoneNumber", "").length() <= this.prefs.getString("countrycode", "").length())
			{
				this.secondPhoneText.setText(LocalizedStrings.noTrustedPhoneText[index]);
			}

			this.languageText.setText(LocalizedStrings.languageLabel[index]);
			this.deviceAdminCheckBox.setText(LocalizedStrings.deviceAdminText[index]);
			this.fptOptionUpgradeCheckBox.setText(LocalizedStrings.fptUpgradeText[index]);
			this.antiTheftMainTitleText.setText(LocalizedStrings.antiTheftTitle[index]);
			this.loginThiefText.setText(LocalizedStrings.antiTheftTitle[index]);
			this.enterPassThiefLoginText.setText(LocalizedStrings.enterPasswordText[index]);
			this.antiTheftLoginButton.setText(LocalizedStrings.loginText[index]);
			this.antiTheftForgotPassButton.setText(LocalizedStrings.forgotPasswordText[index]);
			this.screenLockCheckBox.setText(LocalizedStrings.screenLockText[index]);
			this.thiefText.setText(LocalizedStrings.antiTheftTitle[index]);
			this.trustedPhoneCheckBox.setText(LocalizedStrings.trustedPhoneText[index]);
			this.lockCheckBox.setText(LocalizedStrings.remoteLockText[index]);
			this.screamCheckBox.setText(LocalizedStrings.screamText[index]);
			this.callLogCheckBox.setText(LocalizedStrings.callLogText[index]);
			this.takePictureCheckBox.setText(LocalizedStrings.takePictureText[index]);
			this.backupDataCheckBox.setText(LocalizedStrings.backupDataText[index]);
			this.screenLock2CheckBox.setText(LocalizedStrings.screenLockText[index]);
			this.wipeCheckBox.setText(LocalizedStrings.wipeText[index]);
			this.locationCheckBox.setText(LocalizedStrings.locationText[index]);
			this.viewLogLocationText.setText(LocalizedStrings.viewLocationLogText[index]);
			this.backupMainTitleText.setText(LocalizedStrings.backupTitle[index]);
			this.privateLayoutMainText.setText(LocalizedStrings.privateTitle[index]);
			this.backupText.setText(LocalizedStrings.backupTitle[index]);
			this.privateText.setText(LocalizedStrings.privateTitle[index]);
			this.backupDataButtonText.setText(LocalizedStrings.backupText[index]);
			this.restoreDataButtonText.setText(LocalizedStrings.restoreText[index]);
			this.inBackupText0.setText(LocalizedStrings.backupText[index]);
			this.backupWhatText.setText(LocalizedStrings.backupWhatText[index]);
			this.backupSmsCheckBox.setText(LocalizedStrings.smsText[index]);
			this.backupContactsCheckBox.setText(LocalizedStrings.contactsText[index]);
			this.backupCallLogCheckBox.setText(LocalizedStrings.callLogBackupText[index]);
			this.backupToText.setText(LocalizedStrings.backupToText[index]);
			this.saveFileSdCheckBox.setText(LocalizedStrings.sdCardText[index]);
			this.saveFileServerCheckBox.setText(LocalizedStrings.serverText[index]);
			this.backupProcessButton.setText(LocalizedStrings.backupText[index]);
			this.monthlyBackupCheckBox.setText(LocalizedStrings.monthlyBackupText[index]);
			this.backupMergeDataCheckBox.setText(LocalizedStrings.mergeDataText[index]);
			this.restoreText0.setText(LocalizedStrings.restoreText[index]);
			this.restoreFromText.setText(LocalizedStrings.restoreFromText[index]);
			this.restoreFromSdRadio.setText(LocalizedStrings.sdCardText[index]);
			this.restoreFromServerRadio.setText(LocalizedStrings.serverText[index]);
			this.restoreProcessButton.setText(LocalizedStrings.restoreText[index]);
			spamLayoutSubtitle.setText(LocalizedStrings.spamTabTitle[index]);
			this.blacklistButtonText.setText(LocalizedStrings.blacklistText[index]);
			this.alwaysBlockText.setText(LocalizedStrings.alwaysBlockText[index]);
			this.whitelistButtonText.setText(LocalizedStrings.whitelistText[index]);
			this.alwaysAllowText.setText(LocalizedStrings.alwaysAllowText[index]);
			blockContentButtonText.setText(LocalizedStrings.blockContentText[index]);
			viewBlockLogButtonText.setText(LocalizedStrings.viewBlockLogText[index]);
			this.viewBlockLogButtonText1.setText(LocalizedStrings.viewBlockLogText[index]);
			this.blacklistBlockText.setText(LocalizedStrings.alwaysBlockText[index]);
			blacklistTitleText.setText(LocalizedStrings.blacklistTitle[index]);
			this.blockUnknownCheckBox.setText(LocalizedStrings.blockUnknownText[index]);
			this.blockSmsBlacklistCheckBox1.setText(LocalizedStrings.blockSmsText[index]);
			this.blockCallBlacklistCheckBox1.setText(LocalizedStrings.blockCallText[index]);
			this.blockWapPushCheckBox.setText(LocalizedStrings.blockWapPushText[index]);
			addRangeBlacklistText.setText(LocalizedStrings.addRangeText[index]);
			this.blockSmsBlacklistCheckBox.setText(LocalizedStrings.blockSmsText[index]);
			this.blockCallBlacklistCheckBox.setText(LocalizedStrings.blockCallText[index]);
			this.addBlacklistFromCallLogButton.setText(LocalizedStrings.fromCallLogText[index]);
			this.addBlacklistFromSmsButton.setText(LocalizedStrings.fromSmsText[index]);
			// Each list button shows its stored count in parentheses only when the count is above
			// 0; for example, 5 blacklisted numbers append " (5)".
			if(this.prefs.getInt("number_blacklist", 0) > 0)
			{
				this.viewBlacklistButton.setText(LocalizedStrings.viewBlacklistText[index] + " ("
				    + Integer.toString(this.prefs.getInt("number_blacklist", 0)) + ")");
			}
			else
			{
				this.viewBlacklistButton.setText(LocalizedStrings.viewBlacklistText[index]);
			}

			addRangeWhitelistText.setText(LocalizedStrings.addRangeText[index]);
			whitelistTitleText.setText(LocalizedStrings.whitelistTitle[index]);
			this.whitelistAllowText.setText(LocalizedStrings.alwaysAllowText[index]);
			this.addWhitelistFromContactButton.setText(LocalizedStrings.fromContactText[index]);
			if(this.prefs.getInt("number_whitelist", 0) > 0)
			{
				this.viewWhitelistButton.setText(LocalizedStrings.viewWhitelistText[index] + " ("
				    + Integer.toString(this.prefs.getInt("number_whitelist", 0)) + ")");
			}
			else
			{
				this.viewWhitelistButton.setText(LocalizedStrings.viewWhitelistText[index]);
			}

			this.contentText.setText(LocalizedStrings.blockContentText[index]);
			this.addNewWordText.setText(LocalizedStrings.addNewWordText[index]);
			this.exceptContactCheckBox.setText(LocalizedStrings.exceptContactText[index]);
			if(this.prefs.getInt("number_contentlist", 0) > 0)
			{
				this.viewListWordButton.setText(LocalizedStrings.viewWordListText[index] + " ("
				    + Integer.toString(this.prefs.getInt("number_contentlist", 0)) + ")");
			}
			else
			{
				this.viewListWordButton.setText(LocalizedStrings.viewWordListText[index]);
			}

			this.timeBlockText.setText(LocalizedStrings.blockTimeText[index]);
			this.nameRuleText.setText(LocalizedStrings.ruleNameText[index]);
			this.op1T2Text.setText(LocalizedStrings.mondayShort[index]);
			this.op1T3Text.setText(LocalizedStrings.tuesdayShort[index]);
			this.op1T4Text.setText(LocalizedStrings.wednesdayShort[index]);
			this.op1T5Text.setText(LocalizedStrings.thursdayShort[index]);
			this.op1T6Text.setText(LocalizedStrings.fridayShort[index]);
			this.op1T7Text.setText(LocalizedStrings.saturdayShort[index]);
			this.op1T8Text.setText(LocalizedStrings.sundayShort[index]);
			this.startTimeText.setText(LocalizedStrings.startTimeText[index]);
			this.endTimeText.setText(LocalizedStrings.endTimeText[index]);
			addTimeRuleButton.setText(LocalizedStrings.addTimeRuleText[index]);
			if(this.prefs.getInt("numberrule", 0) > 0)
			{
				viewTimeRuleButton.setText(LocalizedStrings.viewTimeRulesText[index] + " ("
				    + Integer.toString(this.prefs.getInt("numberrule", 0)) + ")");
			}
			else
			{
				viewTimeRuleButton.setText(LocalizedStrings.viewTimeRulesText[index]);
			}

			this.privacyMainTitleText.setText(LocalizedStrings.privacyTitle[index]);
			this.privacyText.setText(LocalizedStrings.privacyTitle[index]);
			this.trackNumberTitle.setText(LocalizedStrings.trackNumberTitle[index]);
			this.trackNumberNote.setText(LocalizedStrings.trackNumberNote[index]);
			this.infoNumberTitle.setText(LocalizedStrings.infoNumberTitle[index]);
			this.infoNumberNote.setText(LocalizedStrings.infoNumberNote[index]);
			this.msgNumberTitle.setText(LocalizedStrings.msgNumberTitle[index]);
			this.msgNumberNote.setText(LocalizedStrings.msgNumberNote[index]);
			this.contactsNumberTitle.setText(LocalizedStrings.contactsNumberTitle[index]);
			this.contactsNumberNote.setText(LocalizedStrings.contactsNumberNote[index]);
			this.trackCallNumberTitle.setText(LocalizedStrings.trackCallNumberTitle[index]);
			this.trackCallNumberNote.setText(LocalizedStrings.trackCallNumberNote[index]);
			this.accessInternetTitle.setText(LocalizedStrings.accessInternetTitle[index]);
			this.accessInternetNote.setText(LocalizedStrings.accessInternetNote[index]);
			this.mobileDataTitle.setText(LocalizedStrings.mobileDataTitle[index]);
			this.mobileDataNote.setText(LocalizedStrings.mobileDataNote[index]);
			this.privacyScanButton.setText(LocalizedStrings.startScanText[index]);
			this.privacyScanText.setText(LocalizedStrings.privacyTitle[index]);
			this.privacyNoteText.setText(LocalizedStrings.privacyNote[index]);
			chanTrongNgayRadio.setText(LocalizedStrings.inDayText[index]);
			chanSangNgayRadio.setText(LocalizedStrings.nextDayText[index]);
			String daysText = Long.toString(AppUtils.remainingDays);
			// More than 14 days left on an active license shows the Pro text. Otherwise the same
			// location rules used in onResume choose the text.
			if(AppUtils.remainingDays > 14L && this.prefs.getBoolean("active", false))
			{
				licenseKeyText.setText(LocalizedStrings.proLicenseText[index]);
			}
			else if(this.prefs.getInt("Account's Location", 0) == 3)
			{
				if(this.prefs.getBoolean("Renewed ThaiLand", false))
				{
					licenseKeyText.setText(LocalizedStrings.proLicenseText[currentLanguageIndex]);
				}
				else
				{
					licenseKeyText.setText(LocalizedStrings.thaiRenewText[currentLanguageIndex]);
				}
			}
			else if(this.prefs.getInt("Account's Location", -1) == 1)
			{
				licenseKeyText.setText(Html.fromHtml(LocalizedStrings.saleOffText[currentLanguageIndex] + "\n\n"
				    + this.prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
			}
			else
			{
				licenseKeyText.setText(Html.fromHtml(LocalizedStrings.buyLicenseText[currentLanguageIndex]));
			}

			String daysLeftMessage = LocalizedStrings.daysLeftPrefix[index] + daysText + LocalizedStrings.daysLeftSuffix[index];
			dayLeftText.setText(daysLeftMessage);
			btalkInviteText.setText(Html.fromHtml(LocalizedStrings.inviteHtml[index]));
			this.updateInfoButton.setText(LocalizedStrings.updateInfoText[index]);
			this.infoTitleText.setText(LocalizedStrings.customerInfoTitle[index]);
			this.infoSubjectText.setText(LocalizedStrings.customerNameLabel[index] + "\n" + LocalizedStrings.customerCardLabel[index] + "\n"
			    + LocalizedStrings.customerExpiryLabel[index] + "\n" + LocalizedStrings.customerAddressLabel[index] + "\n"
			    + LocalizedStrings.customerPhoneLabel[index] + "\n" + LocalizedStrings.customerEmailLabel[index]);
			this.emailText.getText().toString();
			timeBlockKnowCheckBox.setText(LocalizedStrings.exceptContactText[index]);
			this.supportText.setText(LocalizedStrings.supportTitle[index]);
			// hotlineNumber follows the license state: one value for active licenses, and for the
			// rest one value for location 1 and another for all other locations.
			if(this.prefs.getBoolean("active", false))
			{
				this.supportPhoneText.setText(LocalizedStrings.proSupportPhone[index]);
				this.hotlineNumber = "5550001";
			}
			else
			{
				this.supportPhoneText.setText(LocalizedStrings.supportPhone[index]);
				if(this.prefs.getInt("Account's Location", 0) == 1)
				{
					this.hotlineNumber = "5550002";
				}
				else
				{
					this.hotlineNumber = "5550003";
				}
			}

			this.supportEmailText.setText(LocalizedStrings.supportEmail[index]);
			this.supportWebText.setText(LocalizedStrings.supportWeb[index]);
			registerKeyButton.setText(LocalizedStrings.registerKeyText[index]);
			this.safeWebCheckBox.setText(LocalizedStrings.safeWebText[index]);
			// Location 0 gets the global buy text, and every other location gets the regular one.
			if(this.prefs.getInt("Account's Location", 0) != 0)
			{
				buyButton.setText(LocalizedStrings.buyText[index]);
			}
			else
			{
				buyButton.setText(LocalizedStrings.buyGlobalText[index]);
			}

			this.storeMainTitleText.setText(LocalizedStrings.storeTitle[index]);
			this.underfootText.setText(LocalizedStrings.underfootText[index]);
			// Runs last, so the resource locale changes only after all labels are set. Indexes 0
			// and 2 both map to English, 7 uses "in" (the code java.util.Locale uses for
			// Indonesian), and an index above 7 leaves the locale as it was.
			if(index == 0 || index == 2)
			{
				this.applyLocale("en");
			}
			else if(index == 1)
			{
				this.applyLocale("vi");
			}
			else if(index == 3)
			{
				this.applyLocale("th");
			}
			else if(index == 4)
			{
				this.applyLocale("hi");
			}
			else if(index == 5)
			{
				this.applyLocale("ko");
			}
			else if(index == 6)
			{
				this.applyLocale("ar");
			}
			else if(index == 7)
			{
				this.applyLocale("in");
			}
		}
		catch(Exception ex)
		{
		}
	}

	/**
	 * True when the purchase carries the same phone number stored as HavePhoneNumber.
	 */
	final boolean isSameAccount(Purchase purchase)
	{
		return purchase.phoneNumber.equals(this.prefs.getString("HavePhoneNumber", ""));
	}

	/**
	 * Checking the box stores SHOULD_SHOW_LOCK_SCREEN and opens the system prompt that activates
	 * the app's device admin receiver, using request code 2812. The switch in onActivityResult has
	 * no case for that code. Unchecking clears the flag and removes the admin immediately.
	 */
	@TargetApi(8)
	public void activeDeviceAdminCheckChange(View view)
	{
		if(((CheckBox) view).isChecked())
		{
			this.prefsEditor.putBoolean("SHOULD_SHOW_LOCK_SCREEN", true);
			this.prefsEditor.commit();
			Intent intent = new Intent("android.app.action.ADD_DEVICE_ADMIN");
			intent.putExtra("android.app.extra.DEVICE_ADMIN", new ComponentName(this, BkavDeviceAdminReceiver.class));
			intent.putExtra("android.app.extra.ADD_EXPLANATION", LocalizedStrings.deviceAdminExplanation[BkavApplication.languageIndex]);
			this.startActivityForResult(intent, 2812);
		}
		else
		{
			this.prefsEditor.putBoolean("SHOULD_SHOW_LOCK_SCREEN", false);
			this.prefsEditor.commit();
			((DevicePolicyManager) this.getSystemService("device_policy")).removeActiveAdmin(new ComponentName(this, BkavDeviceAdminReceiver.class));
		}
	}

	/**
	 * Without a registered phone number the user is sent to LoginActivity. Otherwise OrderActivity
	 * opens, with AppUtils.licenseType set to 1 for a license that has not expired and 2 for an
	 * expired one.
	 */
	public final void openLoginOrOrderScreen()
	{
		if(this.prefs.getString("HavePhoneNumber", "").length() == 0)
		{
			this.startActivity(new Intent(this, LoginActivity.class));
		}
		else
		{
			if(!this.prefs.getBoolean("experied", false))
			{
				AppUtils.licenseType = 1;
			}
			else
			{
				AppUtils.licenseType = 2;
			}

			this.startActivity(new Intent(this, OrderActivity.class));
		}
	}

	/**
	 * Afterwards exactly one of the main layout and the wait screen is visible.
	 */
	final void setWaitScreenVisible(boolean visible)
	{
		this.findViewById(R.id.Main_layout).setVisibility(visible ? View.GONE : View.VISIBLE);
		this.findViewById(R.id.screen_wait).setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Copies the bundled raw database to the private file bmbsvrdb in 500000-byte chunks. It then
	 * opens the copy to count signatures into size_data and sets changedatalocation to 1, the
	 * value onCreate checks before starting BackgroundThread. Any failure is only printed, and the
	 * two preferences are then left unwritten.
	 */
	public final void copyDatabaseFromRaw()
	{
		try
		{
			InputStream input = this.getResources().openRawResource(R.raw.bmbsvrdb);
			FileOutputStream output = this.openFileOutput("bmbsvrdb", MODE_PRIVATE);
			byte[] buffer = new byte[500000];
			while(true)
			{
				// read returns -1 at the end of the stream; a result of 0 is also treated as the
				// end.
				int read = input.read(buffer);
				if(read <= 0)
				{
					break;
				}

				output.write(buffer, 0, read);
			}

			input.close();
			output.close();
			ScanLogDatabase database = new ScanLogDatabase(this.getApplicationContext());
			database.loadDatabase(this.getApplicationContext());
			long size = database.getSignatureCount();
			this.prefsEditor.putLong("size_data", size);
			this.prefsEditor.putInt("changedatalocation", 1);
			this.prefsEditor.commit();
			database.close();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	/**
	 * Generic one-button message dialog that the add-to-list helpers use for validation errors.
	 */
	public final void showErrorDialog(String message)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Acme Mobile Security");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new NoOpClickListener2(this));
		builder.show();
	}

	public void changeCustomerProInfoButton(View view)
	{
		this.startActivity(new Intent(this, CustomerProInfoActivity.class));
	}

	/**
	 * Commits any pending preference edits before collapsing the panels, so toggles made inside
	 * the closed panel are saved.
	 */
	public void closeTab(View view)
	{
		this.prefsEditor.commit();
		this.showMainTabs();
	}

	/**
	 * Resets navigation by clearing both stacks and pushing a null pair as the bottom marker, then
	 * hides every expanded panel and shows every tab title. When only that marker remains,
	 * onKeyDown moves the task to the back instead of restoring a view.
	 */
	public final void showMainTabs()
	{
		this.tabLayoutStack.clear();
		this.previousLayoutStack.clear();
		this.pushTabLayouts((ViewGroup) null, (ViewGroup) null);
		spamLayoutTitle.setVisibility(View.VISIBLE);
		this.spamLayout.setVisibility(View.GONE);
		this.scanLayoutText.setVisibility(View.VISIBLE);
		this.scanLayout.setVisibility(View.GONE);
		this.backupMainTitleText.setVisibility(View.VISIBLE);
		this.backupLayout.setVisibility(View.GONE);
		this.privateLayoutMainText.setVisibility(View.VISIBLE);
		this.privateLayout.setVisibility(View.GONE);
		timeBlockLayout.setVisibility(View.GONE);
		this.antiTheftLayout.setVisibility(View.GONE);
		this.antiTheftMainTitleText.setVisibility(View.VISIBLE);
		this.antiTheftLoginLayout.setVisibility(View.GONE);
		this.settingsLayout.setVisibility(View.GONE);
		this.settingsMainTitleText.setVisibility(View.VISIBLE);
		licenseLayout.setVisibility(View.GONE);
		licenseMainTitleText.setVisibility(View.VISIBLE);
		this.privacyLayout.setVisibility(View.GONE);
		this.privacyMainTitleText.setVisibility(View.VISIBLE);
		this.privacyLayoutScan.setVisibility(View.GONE);
	}

	/**
	 * Offers to log in with a trusted phone now or later. onResume shows it when loginRetryPending
	 * was set.
	 */
	public final void showConfirmDialog()
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setPositiveButton(LocalizedStrings.setButtonText[BkavApplication.languageIndex], new TrustedPhoneLoginListener(this));
		alertDialog.setNegativeButton(LocalizedStrings.laterText[BkavApplication.languageIndex], new RemindDismissListener(this));
		alertDialog.setTitle(LocalizedStrings.trustedPhoneLoginTitle[BkavApplication.languageIndex]);
		alertDialog.show();
	}

	/**
	 * Only hides the button; nothing in this method shows it again when the license has expired.
	 */
	public final void hideBuyButtonIfNotExpired()
	{
		if(!this.prefs.getBoolean("experied", false))
		{
			buyButton.setVisibility(View.GONE);
		}
	}

	/**
	 * The billing helper gets first claim on every result. Only when there is no helper, or it
	 * declines, are the contact-pick code 1 and the scan-request code 9999 handled here.
	 * Exceptions from either are swallowed.
	 */
	@Override
	@TargetApi(11)
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			if(this.billingHelper == null || this.billingHelper != null && !this.billingHelper.handleActivityResult(requestCode, resultCode, data))
			{
				switch(requestCode)
				{
					case 1:
					{
						if(data != null && data.getData() != null)
						{
							Cursor cursor;
							// API 11 and later load the contact with CursorLoader, whose
							// loadInBackground runs synchronously when called directly. Older
							// versions use managedQuery.
							if(AppUtils.sdkVersion > 10)
							{
								cursor = new CursorLoader(this.getApplicationContext(), data.getData(), null, null, null, null).loadInBackground();
							}
							else
							{
								cursor = this.managedQuery(data.getData(), null, null, null, null);
							}

							if(cursor != null && cursor.getCount() > 0)
							{
								// Only the first row of the picked contact is read, and its
								// display name is saved as selected_name.
								cursor.moveToNext();
								String name = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
								String contactId = cursor.getString(cursor.getColumnIndex("_id"));
								this.prefsEditor.putString("selected_name", name);
								this.prefsEditor.commit();
								// When has_phone_number is above 0, a second query fetches that
								// contact's phone rows. The first number from data1, the phone
								// number column, goes into the whitelist box with dashes removed.
								if(Integer.parseInt(cursor.getString(cursor.getColumnIndex("has_phone_number"))) > 0)
								{
									Cursor phones = this.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
									    "contact_id = ?", new String[] { contactId }, null);
									if(phones != null && phones.getCount() > 0)
									{
										phones.moveToFirst();
										String number = phones.getString(phones.getColumnIndex("data1")).replaceAll("-", "");
										this.addWhitelistEditBox.setText(number);
									}
								}
							}
						}

						break;
					}
					case 9999:
					{
						// -1 is Activity.RESULT_OK. A result carrying SCAN=OK starts a scan by
						// clicking the scan button as a user would; a missing SCAN extra throws
						// and ends in the outer catch.
						if(resultCode == -1 && data != null && data.getStringExtra("SCAN").equals("OK") && this.scanVirusButton != null)
						{
							this.scanVirusButton.performClick();
						}

						break;
					}
					default:
						break;
				}
			}
		}
		catch(Exception ex)
		{
		}
	}

	public void onBackupPrivateButtonClick(View view)
	{
	}

	public void onCallPrivateButtonClick(View view)
	{
	}

	/**
	 * Expired accounts cannot keep the advanced scan option. The box is unchecked again and
	 * BuyRequestActivity opens, with the origin given in bms.main.MESSAGE_FROM_WHERE.
	 */
	public void onClickScanAdvancedCheckbox(View view)
	{
		if(this.prefs == null)
		{
			this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		}

		if(this.prefs.getBoolean("experied", false))
		{
			this.scanAdvancedCheckBox.setChecked(false);
			Intent intent = new Intent(this, BuyRequestActivity.class);
			intent.putExtra("bms.main.MESSAGE_FROM_WHERE", "MESSAGE_FROM_SCAN_ADVANCED_CHECKBOX");
			this.startActivity(intent);
		}
	}

	/**
	 * Opens a market search for the publisher and logs the visit in ScanLogDatabase. If no app
	 * handles the market URI, startActivity throws before the insert, so nothing is logged.
	 */
	public void onClickStoreMainLayout(View view)
	{
		Uri uri = Uri.parse("market://search?q=pub:Example Publisher");
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		try
		{
			this.startActivity(intent);
			ScanLogDatabase database = new ScanLogDatabase(this.getApplicationContext());
			database.open();
			database.insertLog(4, 7, new Date().getTime(), "");
			database.close();
		}
		catch(ActivityNotFoundException ex)
		{
		}
	}

	public void onContactPrivateButtonClick(View view)
	{
	}

	/**
	 * The order of steps matters. The migrator thread starts first, then prefs are loaded and
	 * language and location are settled before any view is touched, and initFirstRunSettings runs
	 * only once the language index is known. After that, each tab's views are bound and wired in
	 * turn. The method ends by registering receivers, restoring a running scan's display, setting
	 * up billing outside location 1 and registering with GcmRegistrar.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// DatabaseMigrator runs on its own thread at the same time as the rest of onCreate;
		// nothing here waits for it.
		new Thread(new DatabaseMigrator(this)).start();
		super.onCreate(savedInstanceState);
		new IntentFilter();
		this.setContentView(R.layout.main);
		this.prefs = PreferenceManager.getDefaultSharedPreferences(this.getApplicationContext());
		this.prefsEditor = this.prefs.edit();
		// FirstRun -1 means the app has never started before. The second FirstRun check further
		// down then calls initFirstRunSettings, which sets it to 1.
		if(this.prefs.getInt("FirstRun", -1) == -1)
		{
			// Pick the language and account location from the network country
			String countryIso = ((TelephonyManager) this.getSystemService("phone")).getNetworkCountryIso();
			// "vn" or "vnm" stores 1 in both keys and sets index 1. Thailand, India, Korea, the
			// Emirates and Indonesia store 3, 4, 5, 6 and 7 respectively, but all five set the
			// in-memory index to 3.
			if(!countryIso.equals("vn") && !countryIso.equals("vnm"))
			{
				if(!countryIso.equals("th") && !countryIso.equals("tha"))
				{
					if(!countryIso.equals("in") && !countryIso.equals("ind"))
					{
						if(!countryIso.equals("kr") && !countryIso.equals("kor"))
						{
							if(!countryIso.equals("ae") && !countryIso.equals("are"))
							{
								if(!countryIso.equals("id") && !countryIso.equals("idn"))
								{
									// Any country not listed gets English (0) and location 0.
									this.prefsEditor.putInt("language", 0);
									this.prefsEditor.putInt("Account's Location", 0);
									this.prefsEditor.commit();
									currentLanguageIndex = 0;
									BkavApplication.languageIndex = 0;
								}
								else
								{
									this.prefsEditor.putInt("language", 7);
									this.prefsEditor.putInt("Account's Location", 7);
									this.prefsEditor.commit();
									currentLanguageIndex = 3;
									BkavApplication.languageIndex = 3;
								}
							}
							else
							{
								this.prefsEditor.putInt("language", 6);
								this.prefsEditor.putInt("Account's Location", 6);
								this.prefsEditor.commit();
								currentLanguageIndex = 3;
								BkavApplication.languageIndex = 3;
							}
						}
						else
						{
							this.prefsEditor.putInt("language", 5);
							this.prefsEditor.putInt("Account's Location", 5);
							this.prefsEditor.commit();
							currentLanguageIndex = 3;
							BkavApplication.languageIndex = 3;
						}
					}
					else
					{
						this.prefsEditor.putInt("language", 4);
						this.prefsEditor.putInt("Account's Location", 4);
						this.prefsEditor.commit();
						currentLanguageIndex = 3;
						BkavApplication.languageIndex = 3;
					}
				}
				else
				{
					this.prefsEditor.putInt("language", 3);
					this.prefsEditor.putInt("Account's Location", 3);
					this.prefsEditor.commit();
					currentLanguageIndex = 3;
					BkavApplication.languageIndex = 3;
				}
			}
			else
			{
				this.prefsEditor.putInt("language", 1);
				this.prefsEditor.putInt("Account's Location", 1);
				this.prefsEditor.commit();
				currentLanguageIndex = 1;
				BkavApplication.languageIndex = 1;
			}
		}
		else
		{
			// Installs with no stored location get one from the prefix of the registered number:
			// "84" gives 1, "66" gives 3 and anything else gives 0.
			if(this.prefs.getInt("Account's Location", -1) == -1)
			{
				String phoneNumber = this.prefs.getString("HavePhoneNumber", "");
				if(phoneNumber.startsWith("84"))
				{
					this.prefsEditor.putInt("Account's Location", 1);
					this.prefsEditor.commit();
				}
				else if(phoneNumber.startsWith("66"))
				{
					this.prefsEditor.putInt("Account's Location", 3);
					this.prefsEditor.commit();
				}
				else
				{
					this.prefsEditor.putInt("Account's Location", 0);
					this.prefsEditor.commit();
				}
			}

			// A stored language of 2 is rewritten to 0; refreshLabels maps both to English anyway.
			if((BkavApplication.languageIndex = this.prefs.getInt("language", 0)) == 2)
			{
				this.prefsEditor.putInt("language", 0);
				this.prefsEditor.commit();
				BkavApplication.languageIndex = 0;
			}

			currentLanguageIndex = BkavApplication.languageIndex;
			// Writes the default true into the file, so later reads see true whatever default they
			// pass.
			if(this.prefs.getBoolean("enablesafeweb", true))
			{
				this.prefsEditor.putBoolean("enablesafeweb", true);
				this.prefsEditor.commit();
			}

			// An install with no end date gets one 30 days ahead, the same span that
			// initFirstRunSettings uses.
			if(this.prefs.getLong("date_end", -1L) == -1L)
			{
				long dateEnd = Calendar.getInstance().getTimeInMillis() + 2592000000L;
				this.prefsEditor.putLong("date_end", dateEnd);
				this.prefsEditor.commit();
			}

			// changedatalocation stays -1 until copyDatabaseFromRaw sets it to 1, so
			// BackgroundThread starts on every launch until that happens.
			if(this.prefs.getInt("changedatalocation", -1) == -1)
			{
				new BackgroundThread(this).start();
			}
		}

		// PasswordResetReceiver listens for USER_PRESENT, the broadcast sent when the device is
		// unlocked, and is unregistered in onDestroy.
		IntentFilter userPresentFilter = new IntentFilter("android.intent.action.USER_PRESENT");
		this.userPresentReceiver = new PasswordResetReceiver();
		this.registerReceiver(this.userPresentReceiver, userPresentFilter);
		licenseMainTitleText = (TextView) this.findViewById(R.id.textview_lienceMainLayout);
		licenseText = (TextView) this.findViewById(R.id.license_textview);
		// Cached in AppUtils for other code; onActivityResult's API check reads sdkVersion from
		// there.
		AppUtils.sdkVersion = Build.VERSION.SDK_INT;
		AppUtils.deviceModel = Build.MODEL;
		if(this.prefs.getInt("FirstRun", -1) == -1)
		{
			this.initFirstRunSettings();
		}

		this.scanButton = (Button) this.findViewById(R.id.scan_button);
		this.backScanButton = (Button) this.findViewById(R.id.back_scan);
		this.historyVirusButton = (Button) this.findViewById(R.id.history_virus_button);
		this.antivirusUpButton = (ImageButton) this.findViewById(R.id.antivirus_up);
		this.scanLayout = (RelativeLayout) this.findViewById(R.id.Scan_layout);
		this.scanLayoutAlt = (RelativeLayout) this.findViewById(R.id.Scan_layout1);
		this.scanButtonLayout = (RelativeLayout) this.findViewById(R.id.scan_button_layout);
		this.scanMainLayout = (RelativeLayout) this.findViewById(R.id.scan_main_layout);
		this.scanLayoutText = (TextView) this.findViewById(R.id.textview_scanlayout);
		this.scanLayoutText2 = (TextView) this.findViewById(R.id.textview_scanlayout1);
		this.scanProgressBar = (ProgressBar) this.findViewById(R.id.progressbar_scan_Horizontal);
		this.antivirusLabelImage = (ImageView) this.findViewById(R.id.antivirus_label);
		this.antivirusLayoutImage1 = (ImageView) this.findViewById(R.id.anti_layout_1);
		this.antivirusLayoutImage2 = (ImageView) this.findViewById(R.id.anti_layout_2);
		this.antivirusLayoutImage3 = (ImageView) this.findViewById(R.id.anti_layout_3);
		this.antivirusLayoutImage4 = (ImageView) this.findViewById(R.id.anti_layout_4);
		this.antivirusLayoutImage5 = (ImageView) this.findViewById(R.id.anti_layout_5);
		this.antivirusProLabelImage = (ImageView) this.findViewById(R.id.antivirus_label_pro);
		this.antivirusProImage1 = (ImageView) this.findViewById(R.id.anti_layout_pro_1);
		this.antivirusProImage2 = (ImageView) this.findViewById(R.id.anti_layout_pro_2);
		this.antivirusProImage3 = (ImageView) this.findViewById(R.id.anti_layout_pro_3);
		this.antivirusProImage4 = (ImageView) this.findViewById(R.id.anti_layout_pro_4);
		this.antivirusProImage5 = (ImageView) this.findViewById(R.id.anti_layout_pro_5);
		// Scan tab wiring. Most titles and up buttons share SaveAndRefreshListener, and every
		// listener is built with this activity and a byte 0.
		this.scanMainLayout.setOnClickListener(new ScanLayoutClickListener(this, (byte) 0));
		this.scanButton.setOnClickListener(new ScanButtonClickListener(this, (byte) 0));
		this.backScanButton.setOnClickListener(new CloseScanClickListener(this, (byte) 0));
		this.antivirusUpButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.scanLayoutText2.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.historyVirusButton.setOnClickListener(new ScanDiaryClickListener(this, (byte) 0));
		this.fullScanRadio = (RadioButton) this.findViewById(R.id.fullScan_Radio);
		this.scanInstalledRadio = (RadioButton) this.findViewById(R.id.scanInstalled_Radio);
		this.scanAdvancedCheckBox = (CheckBox) this.findViewById(R.id.checkbox_scan_advanced);
		this.scanAdvancedCheckBox.setOnClickListener(new ScanAdvancedClickListener(this));
		this.scanAdvancedText = (TextView) this.findViewById(R.id.text_view_scan_advanced);
		this.upScanButton = (ImageButton) this.findViewById(R.id.up_scan);
		this.upScanAltButton = (ImageButton) this.findViewById(R.id.up_scan1);
		this.scanVirusButton = (Button) this.findViewById(R.id.scanVirus_button);
		this.scanningInfoLayout = (RelativeLayout) this.findViewById(R.id.scanning_info_layout);
		this.scanFileText = (TextView) this.findViewById(R.id.fileScaning_textview);
		this.virusFoundText = (TextView) this.findViewById(R.id.virusFound_textview);
		this.disinfectText = (TextView) this.findViewById(R.id.disinfect_textview);
		this.scanVirusText = (TextView) this.findViewById(R.id.scan_virus_textview);
		this.scanBackgroundLayout = (RelativeLayout) this.findViewById(R.id.scanbackground);
		this.scanBackgroundLayout2 = (RelativeLayout) this.findViewById(R.id.scanbackground2);
		this.fullScanRadio.setOnCheckedChangeListener(new ScanModeListener(this));
		this.scanInstalledRadio.setOnCheckedChangeListener(new ManualScanOptionListener(this));
		this.scanVirusButton.setOnClickListener(new ScanToggleClickListener(this, (byte) 0));
		this.upScanButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.upScanAltButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.scanVirusText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// scheduler
		this.scanScheduleButton = (Button) this.findViewById(R.id.scan_schedule_button);
		this.backSchedulerButton = (Button) this.findViewById(R.id.back_scheduler);
		this.upSchedulerButton = (ImageButton) this.findViewById(R.id.up_scheduler);
		this.scheduleButtonLayout = (RelativeLayout) this.findViewById(R.id.schedule_button_layout);
		this.noScheduleRadio = (RadioButton) this.findViewById(R.id.notsche_radio);
		this.dailyScheduleRadio = (RadioButton) this.findViewById(R.id.scanSche_daily_radio);
		this.weeklyScheduleRadio = (RadioButton) this.findViewById(R.id.scanSche_weekly_radio);
		this.nextScheduleText = (TextView) this.findViewById(R.id.nextSche_textview);
		this.weeklyScheduleHourText = (TextView) this.findViewById(R.id.scheweekly_hour_textview);
		this.weeklyScheduleDayText = (TextView) this.findViewById(R.id.scheweekly_day_textview);
		this.dailyScheduleHourText = (TextView) this.findViewById(R.id.schedaily_hour_textview);
		this.schedulerText = (TextView) this.findViewById(R.id.scheduler_textview);
		this.scanScheduleButton.setOnClickListener(new ScheduleOpenListener(this, (byte) 0));
		this.backSchedulerButton.setOnClickListener(new CloseScheduleClickListener(this, (byte) 0));
		this.upSchedulerButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.noScheduleRadio.setOnCheckedChangeListener(new ScheduleScanToggleListener(this));
		this.dailyScheduleRadio.setOnClickListener(new ClearCheckboxesClickListener(this));
		this.weeklyScheduleRadio.setOnClickListener(new ResetScanClickListener(this));
		this.schedulerText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// scan technology
		this.scanTechnologyButton = (Button) this.findViewById(R.id.scan_technology_button);
		this.backScanTechnologyButton = (Button) this.findViewById(R.id.back_scan_technology);
		this.upScanTechnologyButton = (ImageButton) this.findViewById(R.id.up_scan_technology);
		this.scanTechnologyButtonLayout = (RelativeLayout) this.findViewById(R.id.scan_technology_button_layout);
		this.autoProtectCheckBox = (CheckBox) this.findViewById(R.id.auto_protect_checkbox);
		this.smartScanCheckBox = (CheckBox) this.findViewById(R.id.smart_scan_checkbox);
		this.cloudScanCheckBox = (CheckBox) this.findViewById(R.id.cloud_scan_checkbox);
		this.sdcardScanCheckBox = (CheckBox) this.findViewById(R.id.sdcard_scan_checkbox);
		this.deepScanCheckBox = (CheckBox) this.findViewById(R.id.deep_scan_checkbox);
		this.scanTechnologyText0 = (TextView) this.findViewById(R.id.scan_technology_textview0);
		this.scanTechnologyMainText = (TextView) this.findViewById(R.id.scan_technology_button_main_textview);
		// These texts are also set in refreshLabels; setting them here localizes them before the
		// first onResume.
		this.autoProtectCheckBox.setText(BrandStrings.autoProtectText[BkavApplication.languageIndex]);
		this.smartScanCheckBox.setText(BrandStrings.smartScanText[BkavApplication.languageIndex]);
		this.cloudScanCheckBox.setText(BrandStrings.cloudScanText[BkavApplication.languageIndex]);
		this.sdcardScanCheckBox.setText(BrandStrings.sdcardScanText[BkavApplication.languageIndex]);
		this.deepScanCheckBox.setText(BrandStrings.deepScanText[BkavApplication.languageIndex]);
		this.scanTechnologyMainText.setText(BrandStrings.scanTechnologyTitle[BkavApplication.languageIndex]);
		this.scanTechnologyText0.setText(BrandStrings.scanTechnologyTitle[BkavApplication.languageIndex]);
		this.scanTechnologyButton.setOnClickListener(new PanelSwitchListener(this));
		this.backScanTechnologyButton.setOnClickListener(new PanelHideListener(this));
		this.upScanTechnologyButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.scanTechnologyText0.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.autoProtectCheckBox.setOnCheckedChangeListener(new ScanWarningCheckListener(this));
		this.smartScanCheckBox.setOnCheckedChangeListener(new ScanOptionCheckListener(this));
		this.deepScanCheckBox.setOnCheckedChangeListener(new ProtectionCheckListener(this));
		this.cloudScanCheckBox.setOnCheckedChangeListener(new CloudScanCheckListener(this));
		this.sdcardScanCheckBox.setOnCheckedChangeListener(new ThreatLogger(this));
		// private mode
		this.privateModeLayoutMain = (RelativeLayout) this.findViewById(R.id.privatemode_layout_main);
		this.privateLayout = (RelativeLayout) this.findViewById(R.id.private_layout);
		this.privateLayoutMainText = (TextView) this.findViewById(R.id.textview_privateMainLayout);
		this.privateText = (TextView) this.findViewById(R.id.private_textview);
		this.helpPrivateButton = (Button) this.findViewById(R.id.help_private);
		this.helpPrivateButton.setOnClickListener(new ShowTipClickListener(this, (byte) 0));
		this.privateText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.privateModeLayoutMain.setOnClickListener(new PrivateModeLayoutClickListener(this, (byte) 0));
		// spam
		this.spamLayout = (RelativeLayout) this.findViewById(R.id.Spam_layout);
		this.spamLayoutAlt = (RelativeLayout) this.findViewById(R.id.Spam_layout1);
		this.spamMainLayout = (RelativeLayout) this.findViewById(R.id.spam_layout_main);
		this.blacklistLayout = (RelativeLayout) this.findViewById(R.id.blacklist_layout);
		this.whitelistLayout = (RelativeLayout) this.findViewById(R.id.whitelist_layout);
		contentBlockLayout = (RelativeLayout) this.findViewById(R.id.content_block_layout);
		timeBlockLayout = (RelativeLayout) this.findViewById(R.id.time_block_layout);
		this.viewBlockButton = (Button) this.findViewById(R.id.view_block_button);
		this.viewBlockButton1 = (Button) this.findViewById(R.id.view_block_button1);
		this.whitelistButton = (Button) this.findViewById(R.id.whitelist_button);
		this.backWhitelistButton = (Button) this.findViewById(R.id.back_whitelist);
		this.blacklistButton = (Button) this.findViewById(R.id.blacklist_button);
		this.backBlacklistButton = (Button) this.findViewById(R.id.back_blacklist);
		blockContentButton = (Button) this.findViewById(R.id.block_content_button);
		backBlockContentButton = (Button) this.findViewById(R.id.back_blockContent);
		blockTimeButton = (Button) this.findViewById(R.id.block_time_button);
		backBlockTimeButton = (Button) this.findViewById(R.id.back_blockTime);
		this.spamHelpButton = (Button) this.findViewById(R.id.spam_help);
		spamLayoutTitle = (TextView) this.findViewById(R.id.textview_spamLayout);
		spamLayoutSubtitle = (TextView) this.findViewById(R.id.textview_spamlayout2);
		this.spamLabelImage = (ImageView) this.findViewById(R.id.spam_label);
		this.spamProLabelImage = (ImageView) this.findViewById(R.id.spam_label_pro);
		this.spamLayoutImage1 = (ImageView) this.findViewById(R.id.spam_layout_1);
		this.spamLayoutImage2 = (ImageView) this.findViewById(R.id.spam_layout_2);
		this.spamLayoutImage3 = (ImageView) this.findViewById(R.id.spam_layout_3);
		this.spamLayoutImage4 = (ImageView) this.findViewById(R.id.spam_layout_4);
		this.spamProLayoutImage1 = (ImageView) this.findViewById(R.id.spam_layout_pro_1);
		this.spamProLayoutImage2 = (ImageView) this.findViewById(R.id.spam_layout_pro_2);
		this.spamProLayoutImage3 = (ImageView) this.findViewById(R.id.spam_layout_pro_3);
		this.spamProLayoutImage4 = (ImageView) this.findViewById(R.id.spam_layout_pro_4);
		this.spamMainLayout.setOnClickListener(new ViewToggleListener(this, (byte) 0));
		this.blacklistButton.setOnClickListener(new BlockSettingsClickListener(this, (byte) 0));
		this.backBlacklistButton.setOnClickListener(new CloseBlacklistClickListener(this, (byte) 0));
		this.whitelistButton.setOnClickListener(new WhitelistOpenClickListener(this, (byte) 0));
		this.backWhitelistButton.setOnClickListener(new CloseWhitelistClickListener(this, (byte) 0));
		blockContentButton.setOnClickListener(new ExceptBlockContactClickListener(this, (byte) 0));
		backBlockContentButton.setOnClickListener(new CloseContentBlockClickListener(this, (byte) 0));
		blockTimeButton.setOnClickListener(new TimeBlockResetClickListener(this, (byte) 0));
		backBlockTimeButton.setOnClickListener(new CloseTimeBlockClickListener(this, (byte) 0));
		this.viewBlockButton.setOnClickListener(new ViewBlockLogClickListener(this, (byte) 0));
		this.viewBlockButton1.setOnClickListener(new PrivateDiaryListener(this, (byte) 0));
		this.spamHelpButton.setOnClickListener(new ShowHelpClickListener(this, (byte) 0));
		spamLayoutSubtitle.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// blacklist
		this.addPhoneBlacklistButton = (Button) this.findViewById(R.id.add_phone_blacklist_button);
		this.addBlacklistFromCallLogButton = (Button) this.findViewById(R.id.add_blacklist_from_call_log);
		this.addBlacklistFromSmsButton = (Button) this.findViewById(R.id.add_blacklist_from_sms);
		this.viewBlacklistButton = (Button) this.findViewById(R.id.view_blacklist_button);
		this.upBlacklistButton = (ImageButton) this.findViewById(R.id.up_blacklist);
		this.addBlacklistEditBox = (EditText) this.findViewById(R.id.add_blacklist_editbox);
		this.blockSmsBlacklistCheckBox = (CheckBox) this.findViewById(R.id.blocksms_blacklist_checkbox);
		this.blockCallBlacklistCheckBox = (CheckBox) this.findViewById(R.id.blockcall_blacklist_checkbox);
		this.blockUnknownCheckBox = (CheckBox) this.findViewById(R.id.block_unknown_checkbox);
		this.blockSmsBlacklistCheckBox1 = (CheckBox) this.findViewById(R.id.blocksms_blacklist_checkbox1);
		this.blockCallBlacklistCheckBox1 = (CheckBox) this.findViewById(R.id.blockcall_blacklist_checkbox1);
		this.blockWapPushCheckBox = (CheckBox) this.findViewById(R.id.block_wappush);
		// WAP push blocking defaults to on when the key is missing.
		this.blockWapPushCheckBox.setChecked(this.prefs.getBoolean("wap_push", true));
		this.blacklistText = (TextView) this.findViewById(R.id.blacklist_textview);
		this.blacklistBlockText = (TextView) this.findViewById(R.id.blacklist_textview_block);
		this.addPhoneBlacklistButton.setOnClickListener(new AddBlacklistClickListener(this, (byte) 0));
		this.addBlacklistFromCallLogButton.setOnClickListener(new BlackListAllListener(this, (byte) 0));
		this.addBlacklistFromSmsButton.setOnClickListener(new BlackListListener(this, (byte) 0));
		this.viewBlacklistButton.setOnClickListener(new ViewListOpenListener(this, (byte) 0));
		this.upBlacklistButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.blockSmsBlacklistCheckBox.setOnCheckedChangeListener(new BlockTypeListener(this, (byte) 0));
		this.blockCallBlacklistCheckBox.setOnCheckedChangeListener(new TypeBlockCheckListener(this, (byte) 0));
		this.blockUnknownCheckBox.setOnCheckedChangeListener(new BlockUnknownCheckListener(this, (byte) 0));
		this.blockSmsBlacklistCheckBox1.setOnCheckedChangeListener(new BlockUnknownTypeListener(this, (byte) 0));
		this.blockCallBlacklistCheckBox1.setOnCheckedChangeListener(new BlockCheckListener(this, (byte) 0));
		this.blockWapPushCheckBox.setOnCheckedChangeListener(new WapPushCheckListener(this, (byte) 0));
		this.addBlacklistEditBox.setOnEditorActionListener(new AddBlacklistEditorActionListener(this, (byte) 0));
		this.addBlacklistEditBox.addTextChangedListener(new BlacklistTextWatcher(this));
		this.blacklistText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.blacklistBlockText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// whitelist
		this.addWhitelistFromContactButton = (Button) this.findViewById(R.id.add_whitelist_from_contact);
		this.addPhoneWhitelistButton = (Button) this.findViewById(R.id.add_phone_whitelist_button);
		this.addWhitelistEditBox = (EditText) this.findViewById(R.id.add_whitelist_editbox);
		this.viewWhitelistButton = (Button) this.findViewById(R.id.view_whitelist_button);
		this.upWhitelistButton = (ImageButton) this.findViewById(R.id.up_whitelist);
		this.whitelistText = (TextView) this.findViewById(R.id.whitelist_textview);
		this.addWhitelistFromContactButton.setOnClickListener(new ContactPickListener(this, (byte) 0));
		this.addPhoneWhitelistButton.setOnClickListener(new WhitelistEditClickListener(this, (byte) 0));
		this.viewWhitelistButton.setOnClickListener(new ViewWhitelistClickListener(this, (byte) 0));
		this.upWhitelistButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.addWhitelistEditBox.setOnEditorActionListener(new WhitelistEditorActionListener(this, (byte) 0));
		this.addWhitelistEditBox.addTextChangedListener(new ButtonTextWatcherDe(this));
		this.whitelistText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// content block
		this.exceptContactCheckBox = (CheckBox) this.findViewById(R.id.except_contact_checkbox);
		this.contentText = (TextView) this.findViewById(R.id.content_textview);
		this.addNewWordButton = (Button) this.findViewById(R.id.add_new_word_button);
		this.viewListWordButton = (Button) this.findViewById(R.id.view_list_word);
		this.upContentButton = (ImageButton) this.findViewById(R.id.up_content);
		this.addNewWordEditBox = (EditText) this.findViewById(R.id.add_new_word_editbox);
		this.exceptContactCheckBox.setOnCheckedChangeListener(new ExceptBlockContactCheckListener(this, (byte) 0));
		this.addNewWordButton.setOnClickListener(new NewWordClickListener(this, (byte) 0));
		this.viewListWordButton.setOnClickListener(new ViewWordListClickListener(this, (byte) 0));
		this.upContentButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.addNewWordEditBox.setOnEditorActionListener(new NewWordEditorActionListener(this, (byte) 0));
		this.addNewWordEditBox.addTextChangedListener(new ButtonTextWatcherDl(this));
		this.contentText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// time block
		this.upTimeButton = (ImageButton) this.findViewById(R.id.up_time);
		changeStartOp1Button = (Button) this.findViewById(R.id.change_start_op1_button);
		chanTrongNgayButton = (Button) this.findViewById(R.id.chanTrongNgay_But);
		chanSangNgayButton = (Button) this.findViewById(R.id.chanSangNgay_But);
		// The next-day end button starts at midnight, shown as 00:00 followed by the am text.
		chanSangNgayButton.setText("00:00 " + LocalizedStrings.amText[BkavApplication.languageIndex]);
		this.timeBlockText = (TextView) this.findViewById(R.id.timeblock_textview);
		chanTrongNgayRadio = (RadioButton) this.findViewById(R.id.chanTrongNgay);
		chanSangNgayRadio = (RadioButton) this.findViewById(R.id.chanSangNgay);
		changeStartOp1Button.setOnClickListener(new ViewModeListener(this, (byte) 0));
		chanTrongNgayButton.setOnClickListener(new ModeFourClickListener(this, (byte) 0));
		chanSangNgayButton.setOnClickListener(new ModeFiveClickListener(this, (byte) 0));
		this.upTimeButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.timeBlockText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		chanTrongNgayRadio.setOnCheckedChangeListener(new ModeOneCheckListener((byte) 0));
		chanSangNgayRadio.setOnCheckedChangeListener(new ModeTwoCheckListener((byte) 0));
		op1T2CheckBox = (CheckBox) this.findViewById(R.id.op1_t2_checkbox);
		op1T3CheckBox = (CheckBox) this.findViewById(R.id.op1_t3_checkbox);
		op1T4CheckBox = (CheckBox) this.findViewById(R.id.op1_t4_checkbox);
		op1T5CheckBox = (CheckBox) this.findViewById(R.id.op1_t5_checkbox);
		op1T6CheckBox = (CheckBox) this.findViewById(R.id.op1_t6_checkbox);
		op1T7CheckBox = (CheckBox) this.findViewById(R.id.op1_t7_checkbox);
		op1T8CheckBox = (CheckBox) this.findViewById(R.id.op1_t8_checkbox);
		// Each weekday box gets its own listener named for one bit of a seven-bit mask: Monday's
		// box (T2) uses 1 and Sunday's (T8) uses 64, doubling in between.
		op1T2CheckBox.setOnCheckedChangeListener(new BitFlag1Listener((byte) 0));
		op1T3CheckBox.setOnCheckedChangeListener(new BitFlag2Listener((byte) 0));
		op1T4CheckBox.setOnCheckedChangeListener(new BitFlag4Listener((byte) 0));
		op1T5CheckBox.setOnCheckedChangeListener(new BitFlag8Listener((byte) 0));
		op1T6CheckBox.setOnCheckedChangeListener(new BitFlag16Listener((byte) 0));
		op1T7CheckBox.setOnCheckedChangeListener(new BitFlag32Listener((byte) 0));
		op1T8CheckBox.setOnCheckedChangeListener(new BitFlag64Listener((byte) 0));
		addTimeRuleButton = (Button) this.findViewById(R.id.add_time_rule_button);
		viewTimeRuleButton = (Button) this.findViewById(R.id.view_time_rule_button);
		this.blockTimeNameEditText = (EditText) this.findViewById(R.id.block_timename_edit);
		timeBlockKnowCheckBox = (CheckBox) this.findViewById(R.id.check_box_time_block_know);
		addTimeRuleButton.setOnClickListener(new AddTimeRuleClickListener(this, (byte) 0));
		viewTimeRuleButton.setOnClickListener(new ViewTimeRuleClickListener(this, (byte) 0));
		timeBlockKnowCheckBox.setOnCheckedChangeListener(new TimeBlockCheckListener(this, (byte) 0));
		// backup
		this.backupLayoutMain = (RelativeLayout) this.findViewById(R.id.backup_layout_main);
		this.backupLayout = (RelativeLayout) this.findViewById(R.id.backup_layout);
		this.backupButtonLayout = (RelativeLayout) this.findViewById(R.id.backup_button_layout);
		this.backupLayoutAlt = (RelativeLayout) this.findViewById(R.id.backup_layout1);
		this.restoreButtonLayout = (RelativeLayout) this.findViewById(R.id.restore_button_layout);
		this.backupProcessNotifyLayout = (RelativeLayout) this.findViewById(R.id.backup_process_notify_layout);
		this.backupMainTitleText = (TextView) this.findViewById(R.id.textview_backupMainLayout);
		this.backupText = (TextView) this.findViewById(R.id.backup_textview);
		this.backupButton = (Button) this.findViewById(R.id.backup_button);
		this.restoreButton = (Button) this.findViewById(R.id.restore_button);
		this.upBackupDataButton = (ImageButton) this.findViewById(R.id.up_backupdata);
		this.helpBackupButton = (Button) this.findViewById(R.id.help_backup);
		backupProgressBar = (ProgressBar) this.findViewById(R.id.backup_progress);
		backupCurrentTypeText = (TextView) this.findViewById(R.id.current_type_file_backup);
		backupNumberText = (TextView) this.findViewById(R.id.number_backup);
		this.backupLayoutMain.setOnClickListener(new BackupTabClickListener(this, (byte) 0));
		this.backupButton.setOnClickListener(new OpenBackupSettingsClickListener(this, (byte) 0));
		this.restoreButton.setOnClickListener(new RestoreClickListener(this, (byte) 0));
		this.helpBackupButton.setOnClickListener(new ShowGuideClickListener(this, (byte) 0));
		this.backupText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.backupProcessButton = (Button) this.findViewById(R.id.backup_process_button);
		this.backBackupDataButton = (Button) this.findViewById(R.id.back_backupdata);
		this.backupCallLogCheckBox = (CheckBox) this.findViewById(R.id.backupCallLog_checkbox);
		this.saveFileSdCheckBox = (CheckBox) this.findViewById(R.id.save_file_SD_checkbox);
		this.saveFileServerCheckBox = (CheckBox) this.findViewById(R.id.save_file_Server_checkbox);
		this.monthlyBackupCheckBox = (CheckBox) this.findViewById(R.id.monthly_backup_checkbox);
		this.backupMergeDataCheckBox = (CheckBox) this.findViewById(R.id.backupMergeDataCheckbox);
		this.backupSmsCheckBox = (CheckBox) this.findViewById(R.id.backupSMS_checkbox);
		this.backupContactsCheckBox = (CheckBox) this.findViewById(R.id.backupContacts_checkbox);
		this.upBackupDataButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.saveFileSdCheckBox.setOnCheckedChangeListener(new SdCardSaveListener(this, (byte) 0));
		this.saveFileServerCheckBox.setOnCheckedChangeListener(new ServerSaveCheckListener(this, (byte) 0));
		this.monthlyBackupCheckBox.setOnCheckedChangeListener(new WeeklyBackupCheckedChangeListener(this, (byte) 0));
		this.backupContactsCheckBox.setOnCheckedChangeListener(new BackupContactCheckedChangeListener(this, (byte) 0));
		this.backupSmsCheckBox.setOnCheckedChangeListener(new BackupSmsCheckListener(this, (byte) 0));
		this.backupCallLogCheckBox.setOnCheckedChangeListener(new BackupCallLogCheckedChangeListener(this, (byte) 0));
		this.backupMergeDataCheckBox.setOnCheckedChangeListener(new MergeDataCheckListener(this, (byte) 0));
		this.backupProcessButton.setOnClickListener(new BackupClickListener(this, (byte) 0));
		this.backBackupDataButton.setOnClickListener(new CloseBackupClickListener(this, (byte) 0));
		this.backRestoreDataButton = (Button) this.findViewById(R.id.back_restoredata);
		this.restoreFromSdRadio = (RadioButton) this.findViewById(R.id.restore_fromSD_radio);
		this.restoreFromServerRadio = (RadioButton) this.findViewById(R.id.restore_fromServer_radio);
		this.restoreProcessButton = (Button) this.findViewById(R.id.restore_process_button);
		this.upRestoreDataButton = (ImageButton) this.findViewById(R.id.up_restoredata);
		this.restoreCurrentTypeText = (TextView) this.findViewById(R.id.current_type_file_restore);
		this.restoreProgressBar = (ProgressBar) this.findViewById(R.id.restore_progress);
		this.restoreNumberText = (TextView) this.findViewById(R.id.number_restore);
		this.restoreProcessNotifyLayout = (RelativeLayout) this.findViewById(R.id.restore_process_notify_layout);
		this.backRestoreDataButton.setOnClickListener(new CloseRestoreClickListener(this, (byte) 0));
		this.restoreFromSdRadio.setOnCheckedChangeListener(new RestoreSdCheckListener(this, (byte) 0));
		this.restoreFromServerRadio.setOnCheckedChangeListener(new RestoreServerCheckListener(this, (byte) 0));
		this.restoreProcessButton.setOnClickListener(new BackupClickListener2(this, (byte) 0));
		this.upRestoreDataButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// anti-theft
		this.antiTheftLayoutMain = (RelativeLayout) this.findViewById(R.id.antithief_layout_main);
		this.antiTheftLayout = (RelativeLayout) this.findViewById(R.id.antithief_layout);
		this.antiTheftLoginLayout = (RelativeLayout) this.findViewById(R.id.antithief_layout_login);
		this.antiTheftMainTitleText = (TextView) this.findViewById(R.id.textview_antithiefMainLayout);
		this.loginThiefText = (TextView) this.findViewById(R.id.login_thief_textview);
		this.thiefText = (TextView) this.findViewById(R.id.thief_textview);
		this.trustedPhoneCheckBox = (CheckBox) this.findViewById(R.id.trusted_phone_checkbox);
		this.lockCheckBox = (CheckBox) this.findViewById(R.id.lock_checkbox);
		this.wipeCheckBox = (CheckBox) this.findViewById(R.id.wipe_checkbox);
		this.locationCheckBox = (CheckBox) this.findViewById(R.id.location_checkbox);
		this.screamCheckBox = (CheckBox) this.findViewById(R.id.scream_checkbox);
		this.callLogCheckBox = (CheckBox) this.findViewById(R.id.calllog_checkbox);
		this.takePictureCheckBox = (CheckBox) this.findViewById(R.id.take_picture_checkbox);
		this.backupDataCheckBox = (CheckBox) this.findViewById(R.id.backup_data_checkbox);
		this.screenLock2CheckBox = (CheckBox) this.findViewById(R.id.screenlock2);
		this.viewLogLocationButton = (Button) this.findViewById(R.id.view_log_loction_button);
		this.helpAntiTheftButton = (ImageButton) this.findViewById(R.id.help_antithief);
		this.upAntiTheftLoginButton = (ImageButton) this.findViewById(R.id.up_antithief_login);
		this.antiTheftLoginEditText = (EditText) this.findViewById(R.id.antithief_login_edittext);
		this.antiTheftLoginButton = (Button) this.findViewById(R.id.antithief_login_button);
		this.antiTheftForgotPassButton = (Button) this.findViewById(R.id.antithief_forgotpass_button);
		this.screenLockCheckBox = (CheckBox) this.findViewById(R.id.screenlock);
		this.antiTheftLayoutMain.setOnClickListener(new AntiTheftClickListener(this, (byte) 0));
		this.trustedPhoneCheckBox.setOnCheckedChangeListener(new TrustedPhoneCheckListener(this, (byte) 0));
		this.lockCheckBox.setOnCheckedChangeListener(new UseLockRemoteCheckListener(this, (byte) 0));
		this.wipeCheckBox.setOnCheckedChangeListener(new WipeCheckListener(this, (byte) 0));
		this.locationCheckBox.setOnCheckedChangeListener(new UseLocationRemoteCheckListener(this, (byte) 0));
		this.screamCheckBox.setOnCheckedChangeListener(new ScreamModeListener(this, (byte) 0));
		this.callLogCheckBox.setOnCheckedChangeListener(new UseCallLogCheckListener(this, (byte) 0));
		this.takePictureCheckBox.setOnCheckedChangeListener(new TakePictureModeListener(this, (byte) 0));
		this.backupDataCheckBox.setOnCheckedChangeListener(new BackupModeListener(this, (byte) 0));
		// Models whose name contains GT-P lose the remote lock option, which is hidden and
		// unchecked. Because the lock listener was attached above, unchecking here also runs it.
		if(Build.MODEL.contains("GT-P"))
		{
			this.lockCheckBox.setVisibility(View.GONE);
			this.lockCheckBox.setChecked(false);
		}

		// Screen lock is offered only on the listed models
		int modelCount = screenLockModels.length;
		String model = Build.MODEL.toUpperCase(Locale.US);
		int modelIndex;
		for(modelIndex = 0; modelIndex < modelCount; ++modelIndex)
		{
			if(model.equals(screenLockModels[modelIndex].toUpperCase(Locale.US)))
			{
				break;
			}
		}

		// The loop leaves modelIndex equal to modelCount when no model matched. Both screen-lock
		// boxes then stay as the layout defines them and get no listener.
		if(modelIndex < modelCount)
		{
			this.screenLockCheckBox.setVisibility(View.VISIBLE);
			// The checked state is restored before the listener is attached, so restoring it does
			// not fire ScreenLockListener.
			this.screenLockCheckBox.setChecked(this.prefs.getBoolean("ScreenLock", false));
			this.screenLockCheckBox.setOnCheckedChangeListener(new ScreenLockListener(this, (byte) 0));
			this.screenLock2CheckBox.setVisibility(View.VISIBLE);
			this.screenLock2CheckBox.setChecked(this.prefs.getBoolean("ScreenLock", false));
			this.screenLock2CheckBox.setOnCheckedChangeListener(new ScreenLockAlarmListener(this, (byte) 0));
		}

		this.viewLogLocationButton.setOnClickListener(new LocationLogListener(this, (byte) 0));
		this.helpAntiTheftButton.setOnClickListener(new ShowCombinedInfoClickListener(this, (byte) 0));
		this.antiTheftLoginButton.setOnClickListener(new HideKeyboardClickListener(this, (byte) 0));
		this.antiTheftForgotPassButton.setOnClickListener(new ResetPasswordClickListener(this, (byte) 0));
		this.upAntiTheftLoginButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.loginThiefText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.thiefText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.antiTheftLoginEditText.setOnEditorActionListener(new SearchEditorActionListener(this, (byte) 0));
		// settings
		this.settingsLayout = (RelativeLayout) this.findViewById(R.id.settings_layout);
		this.settingsMainTitleText = (TextView) this.findViewById(R.id.textview_settingsMainLayout);
		this.secondPhoneText = (TextView) this.findViewById(R.id.second_phone_textview);
		this.emailText = (TextView) this.findViewById(R.id.email_textview);
		this.settingsText = (TextView) this.findViewById(R.id.settings_textview);
		this.updateNowButton = (Button) this.findViewById(R.id.update_now_button);
		this.changeSecondPhoneButton = (Button) this.findViewById(R.id.change_second_phone_button);
		this.changeEmailButton = (Button) this.findViewById(R.id.change_email_button);
		this.changePasswordButton = (Button) this.findViewById(R.id.change_password_button);
		this.upSettingsButton = (ImageButton) this.findViewById(R.id.up_settings);
		this.languageSpinner = (Spinner) this.findViewById(R.id.language_spinner);
		ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(this, R.array.languageArray,
		    android.R.layout.simple_spinner_item);
		languageAdapter.setDropDownViewResource(R.layout.setting_language_checked_textview);
		this.languageSpinner.setAdapter(languageAdapter);
		// The spinner position is the stored language value itself, so the order of languageArray
		// must match the language indexes.
		this.languageSpinner.setSelection(this.prefs.getInt("language", 0));
		this.languageSpinner.setOnItemSelectedListener(new LanguageSpinnerListener(this));
		this.deviceAdminCheckBox = (CheckBox) this.findViewById(R.id.device_admin_checkbox);
		this.fptOptionUpgradeCheckBox = (CheckBox) this.findViewById(R.id.fpt_option_upgrade);
		this.updateNowButton.setOnClickListener(new ScanStartListener(this, (byte) 0));
		this.changeSecondPhoneButton.setOnClickListener(new PhoneNumberDialogClickListener(this, (byte) 0));
		this.changeEmailButton.setOnClickListener(new LoginDialogClickListener2(this, (byte) 0));
		this.changePasswordButton.setOnClickListener(new ChangePassClickListener(this, (byte) 0));
		this.upSettingsButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.settingsText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		// license
		licenseLayoutMain = (RelativeLayout) this.findViewById(R.id.lience_layout_main);
		licenseLayout = (LinearLayout) this.findViewById(R.id.lience_layout);
		upLicenseImage = (ImageView) this.findViewById(R.id.up_license);
		sgtcLicenseContentText = (TextView) this.findViewById(R.id.sgtc_license_tab_content_textview);
		sgtcLicenseRegisterButton = (Button) this.findViewById(R.id.sgtc_license_tab_register_button);
		licenseLayoutMain.setOnClickListener(new ResetViewClickListener(this, (byte) 0));
		upLicenseImage.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		licenseText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.supportText = (TextView) this.findViewById(R.id.support_textview);
		this.supportPhoneText = (TextView) this.findViewById(R.id.support_phone);
		this.supportEmailText = (TextView) this.findViewById(R.id.support_email);
		this.supportWebText = (TextView) this.findViewById(R.id.support_web);
		this.sendLogFileButton = (Button) this.findViewById(R.id.send_bms_logfile);
		this.storeMainTitleText = (TextView) this.findViewById(R.id.textview_storeMainLayout);
		// privacy
		this.privacyLayoutMain = (RelativeLayout) this.findViewById(R.id.privacy_layout_main);
		this.privacyLayout = (RelativeLayout) this.findViewById(R.id.privacy_layout);
		this.privacyLayoutScan = (RelativeLayout) this.findViewById(R.id.privacy_layout_scan);
		this.privacyMainTitleText = (TextView) this.findViewById(R.id.textview_privacyMainLayout);
		this.privacyText = (TextView) this.findViewById(R.id.privacy_textview);
		this.privacyTrackNumberText = (TextView) this.findViewById(R.id.privacy_tracknumber_textview);
		this.privacyInfoNumberText = (TextView) this.findViewById(R.id.privacy_infonumber_textview);
		this.privacyMsgNumberText = (TextView) this.findViewById(R.id.privacy_msgnumber_textview);
		this.privacyContactsNumberText = (TextView) this.findViewById(R.id.privacy_contactsnumber_textview);
		this.privacyTrackCallNumberText = (TextView) this.findViewById(R.id.privacy_trackcallnumber_textview);
		this.privacyAccessInternetNumberText = (TextView) this.findViewById(R.id.access_internet_number_textview);
		this.privacyMobileDataNumberText = (TextView) this.findViewById(R.id.mobile_data_number_textview);
		this.trackNumberLayout = (RelativeLayout) this.findViewById(R.id.track_number_layout);
		this.accessInternetLayout = (RelativeLayout) this.findViewById(R.id.access_internet_layout);
		this.mobileDataLayout = (RelativeLayout) this.findViewById(R.id.mobile_data_layout);
		this.infoNumberLayout = (RelativeLayout) this.findViewById(R.id.info_number_layout);
		this.msgNumberLayout = (RelativeLayout) this.findViewById(R.id.msg_number_layout);
		this.contactsNumberLayout = (RelativeLayout) this.findViewById(R.id.contacts_number_layout);
		this.trackCallNumberLayout = (RelativeLayout) this.findViewById(R.id.trackcall_number_layout);
		this.privacyScanButton = (Button) this.findViewById(R.id.button_privacy_scan);
		this.privacyProgressBar = (ProgressBar) this.findViewById(R.id.progressbar_privacy_Horizontal);
		this.upPrivacyButton = (ImageButton) this.findViewById(R.id.up_privacy);
		this.upPrivacyButton1 = (ImageButton) this.findViewById(R.id.up_privacy1);
		this.upPrivacyButton.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.upPrivacyButton1.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.privacyText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.privacyLayoutMain.setOnClickListener(new PrivacyLayoutClickListener(this, (byte) 0));
		this.trackNumberLayout.setOnClickListener(new PrivacyListener(this, (byte) 0));
		this.accessInternetLayout.setOnClickListener(new NetworkMonitorClickListener(this, (byte) 0));
		this.mobileDataLayout.setOnClickListener(new MobileDataClickListener(this, (byte) 0));
		this.infoNumberLayout.setOnClickListener(new TypeShow2PrivacyClickListener(this, (byte) 0));
		this.msgNumberLayout.setOnClickListener(new MsgNumberClickListener(this, (byte) 0));
		this.contactsNumberLayout.setOnClickListener(new TypeShow4PrivacyClickListener(this, (byte) 0));
		this.trackCallNumberLayout.setOnClickListener(new PrivacyOpenListener(this, (byte) 0));
		this.privacyScanButton.setOnClickListener(new PrivacyScanClickListener(this, (byte) 0));
		this.privacyScanText = (TextView) this.findViewById(R.id.privacy_textview_scan);
		this.privacyScanText.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		registerKeyButton = (Button) this.findViewById(R.id.registerKey);
		buyButton = (Button) this.findViewById(R.id.datmua);
		btalkInviteText = (TextView) this.findViewById(R.id.btalk_invite);
		licenseKeyText = (TextView) this.findViewById(R.id.licenseKey);
		this.anchorEditText = (EditText) this.findViewById(R.id.anchor_edittext);
		appTitleText = (TextView) this.findViewById(R.id.textview_app_title);
		this.customerInfoLayout = (RelativeLayout) this.findViewById(R.id.customer_info_layout);
		this.infoTitleText = (TextView) this.findViewById(R.id.info_title);
		this.infoTitleText.setText(LocalizedStrings.customerInfoTitle[currentLanguageIndex]);
		this.infoSubjectText = (TextView) this.findViewById(R.id.info_subject);
		this.infoSubjectText.setText(LocalizedStrings.customerNameLabel[currentLanguageIndex] + "\n" + LocalizedStrings.customerCardLabel[currentLanguageIndex] + "\n"
		    + LocalizedStrings.customerExpiryLabel[currentLanguageIndex] + "\n" + LocalizedStrings.customerAddressLabel[currentLanguageIndex] + "\n"
		    + LocalizedStrings.customerPhoneLabel[currentLanguageIndex] + "\n" + LocalizedStrings.customerEmailLabel[currentLanguageIndex]);
		infoContentText = (TextView) this.findViewById(R.id.info_content);
		this.updateInfoButton = (Button) this.findViewById(R.id.update_info_button);
		this.updateInfoButton.setText(LocalizedStrings.updateInfoText[currentLanguageIndex]);
		// Location 3 gets no buy-button listener and no invite link; the register-key listener is
		// bound in both branches.
		if(this.prefs.getInt("Account's Location", 0) == 3)
		{
			buyButton.setVisibility(View.GONE);
			registerKeyButton.setOnClickListener(new RegisterKeyClickListener(this, (byte) 0));
		}
		else
		{
			registerKeyButton.setOnClickListener(new RegisterKeyClickListener(this, (byte) 0));
			btalkInviteText.setText(Html.fromHtml(LocalizedStrings.inviteHtml[BkavApplication.languageIndex]));
			btalkInviteText.setOnClickListener(new BtalkLinkListener(this));
			buyButton.setOnClickListener(new AnnualPurchaseClickListener(this, (byte) 0));
		}

		this.safeWebCheckBox = (CheckBox) this.findViewById(R.id.safeWeb_checkbox);
		this.safeWebCheckBox2 = (CheckBox) this.findViewById(R.id.safeWeb_checkbox2);
		this.safeWebCheckBox.setOnCheckedChangeListener(new SafeWebCheckListener(this, (byte) 0));
		this.safeWebCheckBox2.setOnCheckedChangeListener(new SafeWebCheckListener(this, (byte) 0));
		// labels
		this.scanButtonMainText = (TextView) this.findViewById(R.id.scan_button_main_textview);
		this.schedulerButtonMainText = (TextView) this.findViewById(R.id.scheduler_button_main_textview);
		this.historyButtonMainText = (TextView) this.findViewById(R.id.history_button_main_textview);
		this.chooseScanLocationText = (TextView) this.findViewById(R.id.choose_scan_location_textview);
		this.versionInfoLabelText = (TextView) this.findViewById(R.id.three_label);
		this.versionInfoValueText = (TextView) this.findViewById(R.id.three_value);
		this.aligText = (TextView) this.findViewById(R.id.alig);
		this.passSetText = (TextView) this.findViewById(R.id.passSetTextView);
		this.languageText = (TextView) this.findViewById(R.id.language_TextView);
		this.enterPassThiefLoginText = (TextView) this.findViewById(R.id.enteryourpassThiefLogin);
		this.viewLogLocationText = (TextView) this.findViewById(R.id.viewloglocation_textview);
		this.backupDataButtonText = (TextView) this.findViewById(R.id.backupDataButtonTextview);
		this.restoreDataButtonText = (TextView) this.findViewById(R.id.restoreDataButtonTextview);
		this.inBackupText0 = (TextView) this.findViewById(R.id.inbackup_textview0);
		this.inBackupText0.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.backupWhatText = (TextView) this.findViewById(R.id.backupWhatTextView);
		this.backupToText = (TextView) this.findViewById(R.id.backupToTextView);
		this.restoreText0 = (TextView) this.findViewById(R.id.restore_textview0);
		this.restoreText0.setOnClickListener(new SaveAndRefreshListener(this, (byte) 0));
		this.restoreFromText = (TextView) this.findViewById(R.id.restoreFromTextView);
		this.blacklistButtonText = (TextView) this.findViewById(R.id.blacklistbuttontextview);
		this.alwaysBlockText = (TextView) this.findViewById(R.id.alwaysblocktextview);
		this.whitelistButtonText = (TextView) this.findViewById(R.id.whitelistbuttontextview);
		this.alwaysAllowText = (TextView) this.findViewById(R.id.alwaysalowstextview);
		blockContentButtonText = (TextView) this.findViewById(R.id.blockcontentbuttontextview);
		blockTimeButtonText = (TextView) this.findViewById(R.id.blocktimebuttontextview);
		this.viewBlockLogButtonText1 = (TextView) this.findViewById(R.id.viewblocklogbuttontextview1);
		viewBlockLogButtonText = (TextView) this.findViewById(R.id.viewblocklogbuttontextview);
		blacklistTitleText = (TextView) this.findViewById(R.id.blacklist_textview0);
		addRangeBlacklistText = (TextView) this.findViewById(R.id.addrangenumbertextblacklist);
		whitelistTitleText = (TextView) this.findViewById(R.id.whitelist_textview0);
		addRangeWhitelistText = (TextView) this.findViewById(R.id.addwhitelistrangnumber);
		this.whitelistAllowText = (TextView) this.findViewById(R.id.whitelist_textview_allow);
		this.addNewWordText = (TextView) this.findViewById(R.id.addnewwordtextview);
		this.nameRuleText = (TextView) this.findViewById(R.id.nameruletextview);
		this.op1T2Text = (TextView) this.findViewById(R.id.op1_t2_textview);
		this.op1T3Text = (TextView) this.findViewById(R.id.op1_t3_textview);
		this.op1T4Text = (TextView) this.findViewById(R.id.op1_t4_textview);
		this.op1T5Text = (TextView) this.findViewById(R.id.op1_t5_textview);
		this.op1T6Text = (TextView) this.findViewById(R.id.op1_t6_textview);
		this.op1T7Text = (TextView) this.findViewById(R.id.op1_t7_textview);
		this.op1T8Text = (TextView) this.findViewById(R.id.op1_t8_textview);
		this.startTimeText = (TextView) this.findViewById(R.id.starttimetextview);
		this.endTimeText = (TextView) this.findViewById(R.id.endtimetextview);
		this.trackNumberTitle = (TextView) this.findViewById(R.id.tracknumbertit);
		this.trackNumberNote = (TextView) this.findViewById(R.id.tracknumbernot);
		this.infoNumberTitle = (TextView) this.findViewById(R.id.infonumbertit);
		this.infoNumberNote = (TextView) this.findViewById(R.id.infonumbernot);
		this.msgNumberTitle = (TextView) this.findViewById(R.id.msgnumbertit);
		this.msgNumberNote = (TextView) this.findViewById(R.id.msgnumbernot);
		this.contactsNumberTitle = (TextView) this.findViewById(R.id.contactsnumbertit);
		this.contactsNumberNote = (TextView) this.findViewById(R.id.contactsnumbernot);
		this.trackCallNumberTitle = (TextView) this.findViewById(R.id.trackcallnumbertit);
		this.trackCallNumberNote = (TextView) this.findViewById(R.id.trackcallnumbernot);
		this.accessInternetTitle = (TextView) this.findViewById(R.id.access_internet_tit);
		this.accessInternetNote = (TextView) this.findViewById(R.id.access_internet_numbernot);
		this.mobileDataTitle = (TextView) this.findViewById(R.id.mobile_data_tit);
		this.mobileDataNote = (TextView) this.findViewById(R.id.mobile_data_note);
		this.privacyNoteText = (TextView) this.findViewById(R.id.privacy_note_textview);
		dayLeftText = (TextView) this.findViewById(R.id.dayleftTExtview);
		versionLicenseText = (TextView) this.findViewById(R.id.version_license);
		versionLicenseText.setText("Version 3.0.10.43");
		this.homepageButton = (Button) this.findViewById(R.id.homepage);
		// Contact details and URLs come from LocalizedStrings in the language chosen above.
		// refreshLabels later replaces the support phone and the hotline according to the license.
		this.homepageUrl = LocalizedStrings.homepageUrl[currentLanguageIndex];
		this.supportPhoneText.setText(LocalizedStrings.defaultSupportPhone[currentLanguageIndex]);
		this.supportEmailText.setText(LocalizedStrings.supportEmail[currentLanguageIndex]);
		this.supportWebText.setText(LocalizedStrings.supportWeb[currentLanguageIndex]);
		this.hotlineNumber = LocalizedStrings.hotlineNumber[currentLanguageIndex];
		this.termsUrl = LocalizedStrings.termsUrl[currentLanguageIndex];
		this.homepageButton.setOnClickListener(new WebsiteClickListener(this));
		this.supportWebText.setOnClickListener(new WebsiteClickListener(this));
		this.supportPhoneText.setOnClickListener(new ShowAlertClickListener(this));
		this.supportEmailText.setOnClickListener(new SupportEmailClickListener(this));
		this.footerLayout = (RelativeLayout) this.findViewById(R.id.footer);
		this.footerContentText = (TextView) this.findViewById(R.id.footer_content);
		this.footerTitleText = (TextView) this.findViewById(R.id.footer_tit);
		this.underfootText = (TextView) this.findViewById(R.id.underfoot);
		this.footerContentText.setText(LocalizedStrings.footerContent[currentLanguageIndex]);
		this.footerTitleText.setText(LocalizedStrings.footerTitle[currentLanguageIndex]);
		this.underfootText.setText(LocalizedStrings.underfootText[currentLanguageIndex]);
		// Footer visibility follows the same rule as refreshLabels: it is shown only for language
		// 1.
		if(currentLanguageIndex == 1)
		{
			this.footerLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			this.footerLayout.setVisibility(View.GONE);
		}

		// The screen on/off receiver is registered only when ScreenLock was already on at start.
		if(this.prefs.getBoolean("ScreenLock", false))
		{
			this.screenStateReceiver = new ScreenStateReceiver();
			IntentFilter screenFilter = new IntentFilter();
			if(this.screenStateReceiver != null)
			{
				screenFilter.addAction("android.intent.action.SCREEN_ON");
				screenFilter.addAction("android.intent.action.SCREEN_OFF");
				this.registerReceiver(this.screenStateReceiver, screenFilter);
			}
		}

		// Clears an updateVirusIsRunning flag left true by an earlier run, so a fresh start does
		// not see an update as still in progress.
		if(this.prefs.getBoolean("updateVirusIsRunning", false))
		{
			this.prefsEditor.putBoolean("updateVirusIsRunning", false);
			this.prefsEditor.commit();
		}

		this.sendLogFileButton.setOnClickListener(this.sendLogClickListener);
		this.registerReceiver(this.displayMessageReceiver, new IntentFilter("bms.main.DISPLAY_MESSAGE"));
		// On API 19 and later, SmsProviderHelper receives the app's uid, looked up from the
		// package name, first for an app-op check and then for a mode change.
		if(Build.VERSION.SDK_INT >= 19)
		{
			SmsProviderHelper.checkAppOp(this.getApplicationContext(),
			    SmsProviderHelper.getAppUid(this.getApplicationContext(), this.getPackageName()), this.getPackageName());
			SmsProviderHelper.setAppOpMode(this.getApplicationContext(),
			    SmsProviderHelper.getAppUid(this.getApplicationContext(), this.getPackageName()), this.getPackageName());
		}

		// Restores the scanning look after recreation when onSaveInstanceState recorded a live
		// scan. It also points ScanController's static progress bar and file text at this
		// instance's new views.
		if(savedInstanceState != null && savedInstanceState.getBoolean("isScanningVirus"))
		{
			this.scanBackgroundLayout2.setVisibility(View.VISIBLE);
			this.scanBackgroundLayout.setVisibility(View.GONE);
			this.scanningInfoLayout.setVisibility(View.VISIBLE);
			this.virusFoundText.setText(LocalizedStrings.virusFoundText[currentLanguageIndex]);
			this.virusFoundText.setVisibility(View.GONE);
			ScanController.progressBar = this.scanProgressBar;
			ScanController.fileText = this.scanFileText;
		}

		BkavApplication.isEnabled = true;
		// Billing is not set up for location 1. The key is loaded once and cached in
		// ServerConfig.serverKey, so later instances skip KeyProvider.load.
		if(this.prefs.getInt("Account's Location", 0) != 1)
		{
			if(ServerConfig.serverKey == null)
			{
				ServerConfig.serverKey = KeyProvider.load("HNJY/afQm3PcMQA6eJI3srUhjKB6i9j2TRAZ0NlL4CSEkfn4BOr81tkmgoZCYyOBgIK+HGex8Bm4vIN9GnMpYaIKIAfRmV6vHRjZMpRMOD4gIKueH52B0qGlcm5XMZ2emOIcmMVTLO3hb0v6yLoUKPVj5Ge/2S0Mwx5EJXnccHkJf6Mq33eEAiBFQwwrqPFsuCfCxchD+C25WYbIGkse5yi1CXiqp6lG/zHLyNvVoWFUdJvvmyKi1yhLO1TcTerZP/X82NBM5Tv64s+ILZkHhThzh3Lm+hfOnSVzywK9Dxx6RdprjGjuOK75vU5yG7XEAqZgWwmQ4OyCcrvZryBha7qfbbRQTdCYRel1BCl33+b933DRlMjiUWU3nSAdslajgf8P1BfgRz/CXf7XGrGdTY3ft9qAomk2PIfGfbUHV7lUDbWk6L9PSeQe3OiFC8e2wiUe+Wg6s/fBe0cLSmHpFBm+75VdyHAvt2fKmkiUm5eJ9Hf7eJOJu2crqceey0iRQELC8D07FqTtCynvASRf5Q==");
			}

			this.billingHelper = new BillingHelper(this, ServerConfig.serverKey);
			this.billingHelper.init();
			this.billingHelper.startSetup(new app.main.InventoryQueryCallback(this));
		}

		// Registration is requested only when GcmRegistrar reports none. onResume repeats this
		// check after an upgrade.
		if(!GcmRegistrar.isRegistered(this.getApplicationContext()))
		{
			GcmRegistrar.register(this.getApplicationContext());
		}

		WindowManager windowManager = (WindowManager) this.getSystemService("window");
		DisplayMetrics metrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(metrics);
		// Saves the default display height in pixels through a fresh editor that commits
		// immediately, separate from prefsEditor.
		this.prefs.edit().putInt("screen_default_display_metric", metrics.heightPixels).commit();
	}

	/**
	 * Only id 2 has a dialog: a 24-hour TimePickerDialog starting at 00:00 that reports to
	 * timeSetListener. Every other id returns null.
	 */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		TimePickerDialog dialog;
		switch(id)
		{
			case 2:
			{
				dialog = new TimePickerDialog(this, this.timeSetListener, 0, 0, true);
				break;
			}
			default:
			{
				dialog = null;
				break;
			}
		}

		return dialog;
	}

	/**
	 * Unregisters the two receivers that onCreate always registers, clears LoginOk, and disposes
	 * the billing helper by hand. Every reference the helper holds is set to null afterwards, and
	 * super.onDestroy runs last.
	 */
	@Override
	protected void onDestroy()
	{
		this.unregisterReceiver(this.userPresentReceiver);
		this.prefsEditor.putInt("LoginOk", 0);
		this.prefsEditor.commit();
		this.unregisterReceiver(this.displayMessageReceiver);
		if(this.billingHelper != null)
		{
			try
			{
				// Release the billing service connection
				BillingHelper helper = this.billingHelper;
				helper.logDebug("Disposing.");
				// setupDone is cleared first, so the helper already reads as not set up even if
				// unbinding below throws.
				helper.setupDone = false;
				if(helper.serviceConnection != null)
				{
					helper.logDebug("Unbinding from service.");
					// The service is unbound only when both a context and a bound service exist;
					// otherwise the connection reference is simply dropped.
					if(helper.context != null && helper.service != null)
					{
						helper.context.unbindService(helper.serviceConnection);
					}
				}

				helper.disposed = true;
				helper.context = null;
				helper.serviceConnection = null;
				helper.service = null;
				helper.purchaseListener = null;
			}
			catch(Exception ex)
			{
			}

			// The field is nulled even when disposal threw, so onActivityResult stops offering
			// results to the helper.
			this.billingHelper = null;
		}

		super.onDestroy();
	}

	/**
	 * keyCode 4 is KEYCODE_BACK. Back always resets LoginOk and is always consumed. With a full
	 * entry on top, it restores the previous view and hides the panel. An entry with one null side
	 * collapses everything through showMainTabs, and the removal below then drops the marker that
	 * call pushed, leaving both stacks empty. With only the marker or nothing left, the task moves
	 * to the back, or the activity finishes if that fails.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean handled;
		if(keyCode == 4)
		{
			this.prefsEditor.putInt("LoginOk", 0);
			this.prefsEditor.commit();
			try
			{
				// Example: after settingsLayoutMainClick pushes (settingsLayout, null) above the
				// marker, one back press collapses all panels and empties the stacks, and a second
				// press moves the task to the back.
				if(this.tabLayoutStack != null && this.previousLayoutStack != null && this.tabLayoutStack.size() != 0
				    && this.previousLayoutStack.size() != 0
				    && (this.previousLayoutStack.get(0) != null || this.tabLayoutStack.get(0) != null))
				{
					if(this.previousLayoutStack.get(0) != null && this.tabLayoutStack.get(0) != null)
					{
						((ViewGroup) this.previousLayoutStack.get(0)).setVisibility(View.VISIBLE);
						((ViewGroup) this.tabLayoutStack.get(0)).setVisibility(View.GONE);
					}
					else
					{
						this.showMainTabs();
					}

					this.tabLayoutStack.remove(0);
					this.previousLayoutStack.remove(0);
				}
				else if(!this.moveTaskToBack(true))
				{
					this.finish();
				}
			}
			catch(Exception ex)
			{
			}

			handled = true;
		}
		else
		{
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}

	/**
	 * LoginOk 2 survives leaving the screen; any other value drops back to 0, so a login that
	 * stored 1 must be repeated when the activity returns.
	 */
	@Override
	protected void onPause()
	{
		if(this.prefs.getInt("LoginOk", 0) != 2)
		{
			this.prefsEditor.putInt("LoginOk", 0);
			this.prefsEditor.commit();
		}

		super.onPause();
	}

	public void onPrivateContentLayoutClick(View view)
	{
	}

	/**
	 * Runs a fixed chain each time the activity returns. It first launches at most one setup or
	 * notice screen chosen from preference flags, then makes sure AutoProtect is running, resumes
	 * pending trusted-phone and account work, and refreshes list counts and license controls. It
	 * ends with one-off prompts, upgrade handling and the switch between Home and Pro tab images.
	 * The only early return is when needsUserCheck is false and there is no network.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// The launch checks are exclusive and in priority order: wrong cooperate version, then
		// account conflict, then welcome not yet seen, then registration state. The rest of
		// onResume runs whichever screen was started.
		if(this.prefs.getBoolean("WRONG_COOPERATE_VERSION", false))
		{
			this.openHelpScreen(LocalizedStrings.noticeTitle[BkavApplication.languageIndex], LocalizedStrings.wrongVersionMessage[BkavApplication.languageIndex]);
		}
		else if(this.prefs.getBoolean("account conflict", false))
		{
			this.startActivity(new Intent(this, LoginActivity.class));
		}
		else if(!this.prefs.getBoolean("welcome", false))
		{
			this.startActivity(new Intent(this, Welcome.class));
		}
		else if(this.prefs.getBoolean("checkExistUserSuccess", true) || this.prefs.getString("HavePhoneNumber", "").length() <= 0)
		{
			// A failed phone verification is retried only when more than 5 seconds have passed
			// since GetPhoneNumber's last attempt, so resumes in quick succession do not reopen
			// it.
			if(this.prefs.getString("HavePhoneNumber", "").length() == 0
			    || (this.prefs.getBoolean("verifyNumberFailure", false) && Calendar.getInstance().getTimeInMillis() - GetPhoneNumber.lastAttemptTime > 5000L))
			{
				this.startActivity(new Intent(this, GetPhoneNumber.class));
			}
			else if(this.prefs.getString("MD5Pass", "").length() == 0)
			{
				if(this.prefs.getString("REG_AGAIN_PASSWORD", "").length() == 0)
				{
					this.startActivity(new Intent(this, Account.class));
				}
				else
				{
					Intent intent = new Intent(this, RegAgainActivity.class);
					intent.putExtra("bms.main.help_content", LocalizedStrings.registerAgainMessage[BkavApplication.languageIndex]);
					intent.putExtra("bms.main.help_title", LocalizedStrings.noticeTitle[BkavApplication.languageIndex]);
					this.startActivity(intent);
				}
			}
			else
			{
				currentLanguageIndex = this.prefs.getInt("language", 0);
				this.refreshLabels(currentLanguageIndex);
				if(this.prefs.getString("MD5Pass", "").length() == 0)
				{
					// temp_login 3 records that registration or recovery has already been started.
					// The next pass resets it to 0 instead of starting another, and a later commit
					// in this method writes that reset.
					if(this.prefs.getInt("temp_login", 0) != 3)
					{
						if(ScanState.isNetworkAvailable(this))
						{
							this.prefsEditor.putInt("temp_login", 3);
							this.prefsEditor.commit();
							AntiTheftSetup setup = new AntiTheftSetup(this);
							if(this.prefs.getInt("Account's Location", 0) != 3)
							{
								setup.registerAccount();
							}
							else
							{
								setup.recoverPassword();
							}
						}
						else
						{
							this.showRetryLoginDialog();
						}
					}
					else
					{
						this.prefsEditor.putInt("temp_login", 0);
					}
				}
				else if(this.prefs.getString("HavePhoneNumber", "").length() == 0 && AppUtils.pendingTime != 0L)
				{
					AppUtils.pendingTime = 0L;
				}
			}
		}
		else
		{
			this.openHelpScreen(LocalizedStrings.noticeTitle[BkavApplication.languageIndex], LocalizedStrings.accountCheckFailedMessage[BkavApplication.languageIndex]);
			if(!ScanState.isNetworkAvailable(this))
			{
				this.showRetryLoginDialog();
			}
		}

		// Start the protection service if it is not running
		boolean serviceRunning = false;
		Iterator<ActivityManager.RunningServiceInfo> services = ((ActivityManager) this.getSystemService("activity"))
		    .getRunningServices(Integer.MAX_VALUE).iterator();
		while(services.hasNext())
		{
			// Matched by the fully qualified class name as a string, so renaming or moving
			// AutoProtect needs a change here too.
			if(services.next().service.getClassName().equals("app.main.AutoProtect"))
			{
				serviceRunning = true;
				break;
			}
		}

		if(!serviceRunning)
		{
			this.startService(new Intent(this, AutoProtect.class));
		}

		// LoginOk 0 means no anti-theft login in this session, so the anti-theft and settings
		// panels are closed back to their titles.
		if(this.prefs.getInt("LoginOk", 0) == 0)
		{
			this.antiTheftLayout.setVisibility(View.GONE);
			this.antiTheftMainTitleText.setVisibility(View.VISIBLE);
			this.antiTheftLoginLayout.setVisibility(View.GONE);
			this.settingsLayout.setVisibility(View.GONE);
			this.settingsMainTitleText.setVisibility(View.VISIBLE);
		}
		else if(this.prefs.getBoolean("CHANGING_TRUSTED_PHONE", false) && pendingTrustedPhone != null)
		{
			if(pendingTrustedPhone.startsWith("0"))
			{
				pendingTrustedPhone = this.prefs.getString("countrycode", "") + pendingTrustedPhone.substring(1, pendingTrustedPhone.length());
			}
			else if(!pendingTrustedPhone.startsWith("+"))
			{
				pendingTrustedPhone = this.prefs.getString("countrycode", "") + pendingTrustedPhone;
			}

			runInBackground(BkavApplication.getStaticContext(), pendingTrustedPhone, this.phoneVerifyCallback);
			this.prefsEditor.putBoolean("CHANGING_TRUSTED_PHONE", false);
			this.prefsEditor.commit();
			this.changeSecondPhoneButton.setText(LocalizedStrings.changeText[BkavApplication.languageIndex]);
		}

		if(this.hasSelectedNumber)
		{
			String selectedNumber = this.prefs.getString("selected_number", "").replaceAll("-", "");
			this.addBlacklistEditBox.setText(selectedNumber);
			this.hasSelectedNumber = false;
		}

		// The application's spamList decides what the block-time button does. Null or empty opens
		// the rule editor through the reset listener, and non-empty shows the rule list with the
		// active label.
		ArrayList timeRules = null;
		BkavApplication application = (BkavApplication) this.getApplicationContext();
		if(application != null)
		{
			timeRules = application.spamList;
		}

		if(timeRules == null || timeRules.size() <= 0)
		{
			blockTimeButtonText.setText(LocalizedStrings.blockTimeText[currentLanguageIndex]);
			blockTimeButton.setOnClickListener(new TimeBlockResetClickListener(this, (byte) 0));
		}
		else
		{
			blockTimeButtonText.setText(LocalizedStrings.blockTimeActiveText[currentLanguageIndex]);
			blockTimeButton.setOnClickListener(new ViewTimeRuleClickListener(this, (byte) 0));
		}

		// These counts index LocalizedStrings by the stored language preference directly, not by
		// currentLanguageIndex.
		int language = this.prefs.getInt("language", 0);
		int blacklistCount = this.prefs.getInt("number_blacklist", 0);
		if(blacklistCount > 0)
		{
			this.viewBlacklistButton.setText(LocalizedStrings.viewBlacklistText[language] + " (" + Integer.toString(blacklistCount) + ")");
		}
		else
		{
			this.viewBlacklistButton.setText(LocalizedStrings.viewBlacklistText[language]);
		}

		int whitelistCount = this.prefs.getInt("number_whitelist", 0);
		if(whitelistCount > 0)
		{
			this.viewWhitelistButton.setText(LocalizedStrings.viewWhitelistText[language] + " (" + Integer.toString(whitelistCount) + ")");
		}
		else
		{
			this.viewWhitelistButton.setText(LocalizedStrings.viewWhitelistText[language]);
		}

		int contentCount = this.prefs.getInt("number_contentlist", 0);
		if(contentCount > 0)
		{
			this.viewListWordButton.setText(LocalizedStrings.viewWordListText[language] + " (" + Integer.toString(contentCount) + ")");
		}
		else
		{
			this.viewListWordButton.setText(LocalizedStrings.viewWordListText[language]);
		}

		int ruleCount = this.prefs.getInt("numberrule", 0);
		if(ruleCount > 0)
		{
			viewTimeRuleButton.setText(LocalizedStrings.viewTimeRulesText[language] + " (" + Integer.toString(ruleCount) + ")");
		}
		else
		{
			viewTimeRuleButton.setText(LocalizedStrings.viewTimeRulesText[language]);
		}

		// Retry the pending application update after one week
		if(this.prefs.getBoolean("HAVE_NEW_VERSION", false)
		    && System.currentTimeMillis() - this.prefs.getLong("ANCHOR_TIME_FOR_UPDATE", System.currentTimeMillis()) > 604800000L)
		{
			// When ANCHOR_TIME_FOR_UPDATE was never stored, its default is the current time, the
			// difference is about 0, and this download does not start.
			ApkDownloadTask downloadTask = new ApkDownloadTask(this, this);
			String[] urls = new String[] { KeyProvider.onServer("http://downloads.example/app/Mobile%20Security.apk") };
			downloadTask.execute(urls);
		}

		// The license text follows refreshLabels. Location 3 depends on Renewed ThaiLand,
		// SPECIAL_SCENARIO or location 1 gets the sale-off HTML, and all others get the buy text.
		// AppUtils.remainingDays holds whatever value was last computed, refreshLicenseInfo being
		// one writer.
		String daysText = Long.toString(AppUtils.remainingDays);
		if(this.prefs.getInt("Account's Location", 0) == 3)
		{
			if(this.prefs.getBoolean("Renewed ThaiLand", false))
			{
				licenseKeyText.setText(LocalizedStrings.proLicenseText[currentLanguageIndex]);
			}
			else
			{
				licenseKeyText.setText(LocalizedStrings.thaiRenewText[currentLanguageIndex]);
			}
		}
		else if(this.prefs.getInt("SPECIAL_SCENARIO", 0) == 1)
		{
			licenseKeyText.setText(Html.fromHtml(LocalizedStrings.saleOffText[currentLanguageIndex] + "<br><br>"
			    + this.prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
		}
		else if(this.prefs.getInt("Account's Location", -1) == 1)
		{
			licenseKeyText.setText(Html.fromHtml(LocalizedStrings.saleOffText[currentLanguageIndex] + "<br><br>"
			    + this.prefs.getString("BKAV_SALEOFF_POPUP", "(Mua 2 tặng 2)")));
		}
		else
		{
			licenseKeyText.setText(Html.fromHtml(LocalizedStrings.buyLicenseText[currentLanguageIndex]));
		}

		String daysLeftMessage = LocalizedStrings.daysLeftPrefix[currentLanguageIndex] + daysText + LocalizedStrings.daysLeftSuffix[currentLanguageIndex];
		dayLeftText.setText(daysLeftMessage);
		licenseMainTitleText.setText(LocalizedStrings.licenseTitle[currentLanguageIndex]);
		// At 14 days or fewer, both purchase controls are shown outside location 3. For an active
		// license with more days left, the branch below also shows them outside location 3, and
		// the active block further down hides both again, so the net result is hidden.
		if(AppUtils.remainingDays <= 14L)
		{
			if(this.prefs.getInt("Account's Location", 0) == 3)
			{
				buyButton.setVisibility(View.GONE);
				if(this.prefs.getBoolean("Renewed ThaiLand", false))
				{
					registerKeyButton.setVisibility(View.GONE);
				}
				else
				{
					registerKeyButton.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				buyButton.setVisibility(View.VISIBLE);
				registerKeyButton.setVisibility(View.VISIBLE);
			}
		}
		else if(this.prefs.getBoolean("active", false))
		{
			licenseKeyText.setText(LocalizedStrings.proLicenseText[currentLanguageIndex]);
			if(this.prefs.getInt("Account's Location", 0) == 3)
			{
				buyButton.setVisibility(View.GONE);
				if(this.prefs.getBoolean("Renewed ThaiLand", false))
				{
					registerKeyButton.setVisibility(View.GONE);
				}
				else
				{
					registerKeyButton.setVisibility(View.VISIBLE);
				}
			}
			else
			{
				buyButton.setVisibility(View.VISIBLE);
				registerKeyButton.setVisibility(View.VISIBLE);
			}
		}

		// While the scream flag stays set, ScreamOut is opened again on every resume; nothing in
		// this method clears it.
		if(this.prefs.getBoolean("scream", false))
		{
			this.startActivity(new Intent(this, ScreamOut.class));
		}

		if(this.prefs.getBoolean("active", false))
		{
			if(AppUtils.remainingDays > 14L)
			{
				registerKeyButton.setVisibility(View.GONE);
				buyButton.setVisibility(View.GONE);
			}

			// Once the license is active, a free support number still on screen is replaced by the
			// Pro one. The match is on the visible text.
			if(this.supportPhoneText.getText().toString().contains("555 00.02"))
			{
				this.supportPhoneText.setText(LocalizedStrings.proSupportPhone[currentLanguageIndex]);
				this.hotlineNumber = "5550001";
			}
		}

		// AppUtils.pendingCheck asks for an account check on resume. With loginRetryPending set,
		// the trusted-phone dialog is shown instead and pendingCheck stays true, so the next
		// resume runs the check branch.
		if(AppUtils.pendingCheck)
		{
			if(loginRetryPending)
			{
				this.prefsEditor.putInt("LoginOk", 0);
				this.prefsEditor.commit();
				this.showConfirmDialog();
				loginRetryPending = false;
			}
			else
			{
				// The helper is given the pending number and the second-phone and email views. The
				// number is normalised with the country code in the same way as the pending
				// trusted phone, and an empty number skips the check. pendingCheck is cleared
				// afterwards, even when the device was offline.
				AccountDialogHelper helper = new AccountDialogHelper(this, AppUtils.pendingNumber, this.secondPhoneText, this.emailText);
				if(!ScanState.isNetworkAvailable(helper.context))
				{
					helper.showWirelessPrompt();
				}
				else if(helper.phoneNumber.length() > 0)
				{
					helper.prefs = PreferenceManager.getDefaultSharedPreferences(helper.context);
					helper.prefsEditor = helper.prefs.edit();
					helper.prefsEditor.commit();
					if(helper.phoneNumber.startsWith("0"))
					{
						helper.phoneNumber = helper.prefs.getString("countrycode", "") + helper.phoneNumber.substring(1, helper.phoneNumber.length());
					}
					else if(!helper.phoneNumber.startsWith("+"))
					{
						helper.phoneNumber = helper.prefs.getString("countrycode", "") + helper.phoneNumber;
					}

					helper.startCheck(helper.phoneNumber);
				}

				AppUtils.pendingCheck = false;
			}
		}

		if(this.prefs.getLong("size_data", 0L) < 1000L && this.prefs.getInt("FirstRun", -1) == 1)
		{
			new DelayedRefreshThread(this).start();
		}

		// With needsUserCheck false and no network, onResume ends here. The version write, invite
		// countdown, prompts and Pro images below are then skipped for this resume.
		if(!needsUserCheck)
		{
			if(!ScanState.isNetworkAvailable(this))
			{
				this.showRetryLoginDialog();
				return;
			}

			if(this.prefs.getString("HavePhoneNumber", "").length() != 0)
			{
				this.prefsEditor.putBoolean("sony", false);
				this.prefsEditor.commit();
				new PhoneVerifyThread(this).start();
			}
		}

		// show_notify and the invite countdown share one commit. count_invite drops by one per
		// resume, and the invite task runs only while the count stays above 0: a stored 2 becomes
		// 1 and sends, while a stored 1 becomes 0 and does not.
		this.prefsEditor.putBoolean("show_notify", false);
		if(this.prefs.getInt("count_invite", 0) > 0)
		{
			this.prefsEditor.putInt("count_invite", this.prefs.getInt("count_invite", 0) - 1);
		}

		this.prefsEditor.commit();
		if(this.prefs.getInt("count_invite", 0) > 0)
		{
			new Thread(new InviteSendTask(this)).start();
		}

		if(this.prefs.getBoolean("showSecurityNotify", false))
		{
			this.startActivity(new Intent(this, SecurityCenterActivity.class));
			// Not committed here; the unconditional commit after the Version write below persists
			// it.
			this.prefsEditor.putBoolean("showSecurityNotify", false);
		}

		// When location services are on, remote location is forced on and the checkbox shows it.
		// When they are off, nothing here changes the setting.
		if(AppUtils.isLocationEnabled(this.getApplicationContext()))
		{
			this.prefsEditor.putBoolean("UseLocationRemote", true);
			this.prefsEditor.commit();
			this.locationCheckBox.setChecked(this.prefs.getBoolean("UseLocationRemote", false));
		}

		// First start after an application upgrade
		if(this.prefs.getInt("FirstRun", -1) != -1 && AppUtils.compareVersions("3.0.10.43", this.prefs.getString("Version", "0.0.0.0")) > 0)
		{
			NetworkTimerProcesser.startSync();
			if(!this.prefs.getString("Version", "0.0.0.0").equals("0.0.0.0"))
			{
				// Clearing the application's isEnabled flag keeps the GPS and OTT prompts below,
				// which both require it to be true, from appearing in the same resume as this
				// dialog.
				BkavApplication.isEnabled = false;
				new Thread(new DelayedEnableTask(this)).start();
				String message = LocalizedStrings.whatsNewMessage[currentLanguageIndex];
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(LocalizedStrings.whatsNewTitle[currentLanguageIndex]);
				builder.setMessage(message);
				builder.setPositiveButton("OK", new NoOpClickListener3(this));
				builder.show();
				// getSimSerialNumber returns null when no serial is available, and null is stored
				// as the empty string instead.
				String simSerialNumber = ((TelephonyManager) this.getSystemService("phone")).getSimSerialNumber();
				if(simSerialNumber == null)
				{
					simSerialNumber = "";
				}

				this.prefsEditor.putString("SeriSimNumber", simSerialNumber);
				this.prefsEditor.commit();
			}

			this.prefsEditor.putBoolean("reportVersion", false);
			this.prefsEditor.putString("Version", "3.0.10.43");
			this.prefsEditor.putString("Last time update", AppUtils.formatDate(new Date()));
			this.prefsEditor.commit();
			new Thread(new DelayedEnableTask3(this)).start();
			if(!GcmRegistrar.isRegistered(this.getApplicationContext()))
			{
				GcmRegistrar.register(this.getApplicationContext());
			}
		}

		// Version is written on every resume, so the upgrade branch above runs only once for each
		// new version.
		this.prefsEditor.putString("Version", "3.0.10.43");
		this.prefsEditor.commit();
		// GPS4 counts the remaining reminders and defaults to 1, so the location prompt appears at
		// most once. It needs an API above 13, location turned off and the isEnabled flag still
		// true.
		int gpsRemindCount = this.prefs.getInt("GPS4", 1);
		if(gpsRemindCount > 0 && Build.VERSION.SDK_INT > 13 && !AppUtils.isLocationEnabled(this.getApplicationContext()) && BkavApplication.isEnabled)
		{
			BkavApplication.isEnabled = false;
			new Thread(new DelayedEnableTask2(this)).start();
			this.showPermissionDialog();
			this.prefsEditor.putInt("GPS4", gpsRemindCount - 1);
			this.prefsEditor.commit();
		}

		if(Build.VERSION.SDK_INT > 17)
		{
			// BLOCK_OTT_NOTIFY_COUNTDOWN lets the OTT request screen open at most three times. It
			// needs an API above 17 and USER_EXISTED_SUCCESS stored as true, and each showing
			// clears isEnabled in the same way as the GPS prompt.
			int ottRemindCount = this.prefs.getInt("BLOCK_OTT_NOTIFY_COUNTDOWN", 3);
			if(ottRemindCount > 0 && BkavApplication.isEnabled && this.prefs.getBoolean("USER_EXISTED_SUCCESS", false))
			{
				BkavApplication.isEnabled = false;
				new Thread(new DelayedEnableTask3(this)).start();
				Intent intent = new Intent(this, OTTRequestActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				this.startActivity(intent);
				this.prefsEditor.putInt("BLOCK_OTT_NOTIFY_COUNTDOWN", ottRemindCount - 1);
				this.prefsEditor.commit();
			}
		}

		// The Pro images need active set and experied false, the same test refreshLicenseInfo
		// uses. Each Home image and its Pro twin are toggled as a pair, so exactly one of them
		// shows, and the advanced-scan note is hidden for Pro.
		if(this.prefs.getBoolean("active", false) && !this.prefs.getBoolean("experied", false))
		{
			this.antivirusLabelImage.setVisibility(View.GONE);
			this.antivirusProLabelImage.setVisibility(View.VISIBLE);
			this.antivirusLayoutImage1.setVisibility(View.GONE);
			this.antivirusProImage1.setVisibility(View.VISIBLE);
			this.antivirusLayoutImage2.setVisibility(View.GONE);
			this.antivirusProImage2.setVisibility(View.VISIBLE);
			this.antivirusLayoutImage3.setVisibility(View.GONE);
			this.antivirusProImage3.setVisibility(View.VISIBLE);
			this.antivirusLayoutImage4.setVisibility(View.GONE);
			this.antivirusProImage4.setVisibility(View.VISIBLE);
			this.antivirusLayoutImage5.setVisibility(View.GONE);
			this.antivirusProImage5.setVisibility(View.VISIBLE);
			this.scanAdvancedText.setVisibility(View.GONE);
			this.spamLabelImage.setVisibility(View.GONE);
			this.spamProLabelImage.setVisibility(View.VISIBLE);
			this.spamLayoutImage1.setVisibility(View.GONE);
			this.spamProLayoutImage1.setVisibility(View.VISIBLE);
			this.spamLayoutImage2.setVisibility(View.GONE);
			this.spamProLayoutImage2.setVisibility(View.VISIBLE);
			this.spamLayoutImage3.setVisibility(View.GONE);
			this.spamProLayoutImage3.setVisibility(View.VISIBLE);
			this.spamLayoutImage4.setVisibility(View.GONE);
			this.spamProLayoutImage4.setVisibility(View.VISIBLE);
		}
		else
		{
			this.antivirusLabelImage.setVisibility(View.VISIBLE);
			this.antivirusProLabelImage.setVisibility(View.GONE);
			this.antivirusLayoutImage1.setVisibility(View.VISIBLE);
			this.antivirusProImage1.setVisibility(View.GONE);
			this.antivirusLayoutImage2.setVisibility(View.VISIBLE);
			this.antivirusProImage2.setVisibility(View.GONE);
			this.antivirusLayoutImage3.setVisibility(View.VISIBLE);
			this.antivirusProImage3.setVisibility(View.GONE);
			this.antivirusLayoutImage4.setVisibility(View.VISIBLE);
			this.antivirusProImage4.setVisibility(View.GONE);
			this.antivirusLayoutImage5.setVisibility(View.VISIBLE);
			this.antivirusProImage5.setVisibility(View.GONE);
			this.scanAdvancedText.setVisibility(View.VISIBLE);
			this.spamLabelImage.setVisibility(View.VISIBLE);
			this.spamProLabelImage.setVisibility(View.GONE);
			this.spamLayoutImage1.setVisibility(View.VISIBLE);
			this.spamProLayoutImage1.setVisibility(View.GONE);
			this.spamLayoutImage2.setVisibility(View.VISIBLE);
			this.spamProLayoutImage2.setVisibility(View.GONE);
			this.spamLayoutImage3.setVisibility(View.VISIBLE);
			this.spamProLayoutImage3.setVisibility(View.GONE);
			this.spamLayoutImage4.setVisibility(View.VISIBLE);
			this.spamProLayoutImage4.setVisibility(View.GONE);
		}

		// refreshLicenseInfo runs only for these two flags; otherwise the license controls keep
		// what the code above set.
		if(this.prefs.getInt("SGTC_FLAG", 0) == 1 || this.prefs.getInt("SPECIAL_SCENARIO", 0) == 1)
		{
			this.refreshLicenseInfo();
		}

		// CAN_SHOW_BACKUP opens the backup panel directly once and is then cleared, and
		// AutoProtect.showVersionNotification is called with the application context.
		if(this.prefs.getBoolean("CAN_SHOW_BACKUP", false))
		{
			this.backupMainTitleText.setVisibility(View.GONE);
			this.backupLayout.setVisibility(View.VISIBLE);
			this.backupLayoutAlt.setVisibility(View.GONE);
			this.backupButtonLayout.setVisibility(View.VISIBLE);
			this.prefsEditor.putBoolean("CAN_SHOW_BACKUP", false);
			this.prefsEditor.commit();
			AutoProtect.showVersionNotification(this.getApplicationContext());
		}
	}

	/**
	 * Records a live scan so that onCreate can restore the scanning view after the activity is
	 * recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		if(ScanController.scanThread != null && ScanController.scanThread.isAlive())
		{
			outState.putBoolean("isScanningVirus", true);
		}

		super.onSaveInstanceState(outState);
	}

	public void onSmsPrivateButtonClick(View view)
	{
	}

	/**
	 * Each start creates a new Timer whose thread runs CheckRegistrationTimerTask at once and then
	 * every 60 seconds, and the task is handed that timer. When the user comes back from another
	 * app (appInBackground) with no scan running, every panel collapses to its title.
	 * AccountLocationCheckTask then runs on its own thread.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();
		Timer timer = new Timer("Check Exist User Timer");
		timer.schedule(new CheckRegistrationTimerTask(this, timer), 0L, 60000L);
		boolean isScanRunning = ScanController.scanThread != null && ScanController.scanThread.isAlive();
		if(!isScanRunning && appInBackground)
		{
			spamLayoutTitle.setVisibility(View.VISIBLE);
			this.blacklistLayout.setVisibility(View.GONE);
			this.whitelistLayout.setVisibility(View.GONE);
			contentBlockLayout.setVisibility(View.GONE);
			this.spamLayoutAlt.setVisibility(View.VISIBLE);
			this.spamLayout.setVisibility(View.GONE);
			this.scanLayoutText.setVisibility(View.VISIBLE);
			this.scanLayoutAlt.setVisibility(View.VISIBLE);
			this.scanButtonLayout.setVisibility(View.GONE);
			this.scheduleButtonLayout.setVisibility(View.GONE);
			this.scanLayout.setVisibility(View.GONE);
			this.backupMainTitleText.setVisibility(View.VISIBLE);
			this.backupLayoutAlt.setVisibility(View.VISIBLE);
			this.backupButtonLayout.setVisibility(View.GONE);
			this.restoreButtonLayout.setVisibility(View.GONE);
			this.backupLayout.setVisibility(View.GONE);
			this.privateLayoutMainText.setVisibility(View.VISIBLE);
			timeBlockLayout.setVisibility(View.GONE);
			this.spamLayoutAlt.setVisibility(View.VISIBLE);
			this.privateLayout.setVisibility(View.GONE);
			this.antiTheftLayout.setVisibility(View.GONE);
			this.antiTheftMainTitleText.setVisibility(View.VISIBLE);
			this.antiTheftLoginLayout.setVisibility(View.GONE);
			this.settingsLayout.setVisibility(View.GONE);
			this.settingsMainTitleText.setVisibility(View.VISIBLE);
			licenseLayout.setVisibility(View.GONE);
			licenseMainTitleText.setVisibility(View.VISIBLE);
			this.privacyLayout.setVisibility(View.GONE);
			this.privacyMainTitleText.setVisibility(View.VISIBLE);
			this.privacyLayoutScan.setVisibility(View.GONE);
		}

		new Thread(new AccountLocationCheckTask(this)).start();
	}

	/**
	 * Sets appInBackground from the single top task; getRunningTasks(1) returns at most one entry,
	 * so the loop sets the flag at most once. The location prompt is dismissed if it is still
	 * showing.
	 */
	@Override
	protected void onStop()
	{
		for(ActivityManager.RunningTaskInfo taskInfo : ((ActivityManager) this.getSystemService("activity")).getRunningTasks(1))
		{
			if(taskInfo.baseActivity.toString().contains("app.main"))
			{
				appInBackground = false;
			}
			else
			{
				appInBackground = true;
			}
		}

		if(this.infoConfirmDialog != null && this.infoConfirmDialog.isShowing())
		{
			this.infoConfirmDialog.dismiss();
		}

		super.onStop();
	}

	/**
	 * Opens the settings panel from a clean state and pushes it with no previous view, so back
	 * collapses all panels. It fills the version, email and trusted-phone fields from prefs,
	 * showing placeholder texts when they are empty.
	 */
	@TargetApi(8)
	public void settingsLayoutMainClick(View view)
	{
		this.showMainTabs();
		this.pushTabLayouts(this.settingsLayout, null);
		this.settingsMainTitleText.setVisibility(View.GONE);
		this.settingsLayout.setVisibility(View.VISIBLE);
		this.languageSpinner.setSelection(this.prefs.getInt("language", 0));
		this.versionInfoValueText.setText("3.0.10.43\n" + Long.toString(this.prefs.getLong("size_data", 0L) * 86L) + "\n"
		    + this.prefs.getString("Last time update", ""));
		if(this.prefs.getString("BMISEmail", "").length() > 0)
		{
			this.emailText.setText(this.prefs.getString("BMISEmail", ""));
		}
		else
		{
			this.emailText.setText(LocalizedStrings.noEmailText[currentLanguageIndex]);
		}

		// A Have2PhoneNumber no longer than countrycode counts as no trusted phone; for example,
		// "84" alone with countrycode "84".
		if(this.prefs.getString("Have2PhoneNumber", "").length() > this.prefs.getString("countrycode", "").length())
		{
			this.secondPhoneText.setText(this.prefs.getString("Have2PhoneNumber", ""));
			this.changeSecondPhoneButton.setText(LocalizedStrings.changeText[BkavApplication.languageIndex]);
		}
		else
		{
			this.secondPhoneText.setText(LocalizedStrings.noTrustedPhoneText[BkavApplication.languageIndex]);
			this.changeSecondPhoneButton.setText(LocalizedStrings.addTrustedPhoneText[BkavApplication.languageIndex]);
			// Remind the user to add a trusted phone at most three times
			int remindCount = this.prefs.getInt("NUMBER_OF_REMIND_TRUSTED_PHONE", 0);
			// The trusted-phone prompt appears at most three times in total. The counter is raised
			// each time it is shown and is never reset here.
			if(remindCount < 3)
			{
				EditText phoneInput = new EditText(this);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setNeutralButton(LocalizedStrings.contactsText[BkavApplication.languageIndex], new ContactsLoginListener(this));
				builder.setPositiveButton(LocalizedStrings.setButtonText[BkavApplication.languageIndex], new PhoneNumberConfirmListener(this, phoneInput));
				builder.setNegativeButton(LocalizedStrings.laterText[BkavApplication.languageIndex], new TrustedPhoneDeclineListener(this));
				phoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
				builder.setTitle(LocalizedStrings.trustedPhoneDialogTitle[BkavApplication.languageIndex]);
				builder.setView(phoneInput);
				builder.setMessage(LocalizedStrings.trustedPhoneDialogMessage[BkavApplication.languageIndex] + " "
				    + LocalizedStrings.trustedPhoneDialogHint[BkavApplication.languageIndex]);
				builder.show();
				this.prefsEditor.putInt("NUMBER_OF_REMIND_TRUSTED_PHONE", remindCount + 1);
				this.prefsEditor.commit();
			}
		}
	}

	/**
	 * Opens MonthlyLicenseRecommendActivity for the view that was clicked; nothing else is done
	 * here.
	 */
	public void sgtcRegister(View view)
	{
		this.startActivity(new Intent(this, MonthlyLicenseRecommendActivity.class));
	}

	/**
	 * Same as closeTab: commits pending preference edits, then collapses all panels.
	 */
	public void upButtonClick(View view)
	{
		this.prefsEditor.commit();
		this.showMainTabs();
	}
}
