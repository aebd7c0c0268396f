/*
 * Holds the shared state for the anti-theft account setup screen: context, preferences and their
 * editor, dialogs, check boxes, the pending new password and the handler that worker threads
 * report to. The constructors refresh the license status when a network is available. The action
 * methods show a progress dialog and start background work, which posts its result to handler as a
 * string under "data". The listener and thread classes in this package receive this object as
 * owner and read or write its fields directly, so preferences, editor and dialog have to be set
 * before they run. refreshSettings copies stored preferences into the settings check boxes.
 */
package app.setup;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import app.account.NameValuePair;
import bms.antitheft.BkavDeviceAdminReceiver;
import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public final class AntiTheftSetup {
    
    /**
     * Dialog that DismissDialogListener and GeneratePasswordListener close; it has to be assigned
     * before either listener fires.
     */
    public Dialog dialog;
    
    /**
     * Login name that LoginThread sends as username and, when it is non-empty, stores under
     * HavePhoneNumber.
     */
    public String username;
    
    /**
     * Default shared preferences. The constructors set it only when a network is available, and
     * registerAccount and recoverPassword always reload it, so other methods assume one of those
     * has already run.
     */
    public SharedPreferences preferences;
    
    public Context context;
    
    public Button cancelButton;
    
    public Button okButton;
    
    //Save the accountId
    public String accountId;
    
    //The main layout and the layout which contains the settings screen
    RelativeLayout mainLayout, settingsLayout;
    
    //The preference editor to use shared preference
    public SharedPreferences.Editor editor;
    
    /**
     * Replaced by each action that starts background work; the previous instance is not kept.
     */
    public ProgressDialog progressDialog;
    
    //The settings check box for the settings view
    CheckBox lockRemoteCheckBox, locationRemoteCheckBox, wipeRemoteCheckBox, screamModeCheckBox, callLogCheckBox, takePictureCheckBox, backupDataCheckBox, screenLockCheckBox, remindTrustedPhoneCheckBox, deviceAdminCheckBox;
    
    public CheckBox enableCheckBox;
    
    public CheckBox disableCheckBox;
    
    /**
     * newPassword holds the plain six-digit password built by GeneratePasswordListener, which
     * SendEmailPasswordRunnable sends; encryptedPassword holds its hash, which is handed to
     * ChangePasswordThread.
     */
    String newPassword, encryptedPassword;
    
    /**
     * Starts at 1 in the full constructor and at the int default 0 in the short one.
     */
    public int setupStep;
    
    /**
     * Receives the result Messages that LoginThread, ChangePasswordThread and
     * SendEmailPasswordRunnable post; each carries a result code string under the "data" key.
     */
    ResultHandler handler = new ResultHandler(this);
    AlertDialog alertDialog = null;
    
    /**
     * The short constructor only stores the context and, when online, refreshes the license
     * status. The layouts and check boxes stay null, so refreshSettings needs an instance built by
     * the full constructor.
     */
    public AntiTheftSetup(Context context) {
        this.context = context;
        if (ScanState.isNetworkAvailable(this.context)) {
            if (preferences == null) {
                preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
            }
            // A stored location of 3 selects the other license update call; any other value,
            // including the default 0 when the key is absent, takes the first branch.
            if (preferences.getInt("Account's Location", 0) != 3) {
                AppUtils.updateLicenseStatus(this.context);
            } else {
                AppUtils.updateThaiLicenseStatus(this.context);
            }
        }
    }
    
    /**
     * The full constructor for the settings screen stores every view that refreshSettings later
     * updates and sets setupStep to 1.
     */
    public AntiTheftSetup(Context context, String accountId, RelativeLayout mainLayout, RelativeLayout settingsLayout, CheckBox lockRemoteCheckBox, CheckBox locationRemoteCheckBox, CheckBox wipeRemoteCheckBox, CheckBox screamModeCheckBox, CheckBox callLogCheckBox, CheckBox takePictureCheckBox, CheckBox backupDataCheckBox, CheckBox screenLockCheckBox, CheckBox remindTrustedPhoneCheckBox, CheckBox deviceAdminCheckBox) {
        this.context = context;
        this.accountId = accountId;
        this.mainLayout = mainLayout;
        this.settingsLayout = settingsLayout;
        this.lockRemoteCheckBox = lockRemoteCheckBox;
        this.locationRemoteCheckBox = locationRemoteCheckBox;
        this.wipeRemoteCheckBox = wipeRemoteCheckBox;
        this.screamModeCheckBox = screamModeCheckBox;
        this.callLogCheckBox = callLogCheckBox;
        this.takePictureCheckBox = takePictureCheckBox;
        this.backupDataCheckBox = backupDataCheckBox;
        this.screenLockCheckBox = screenLockCheckBox;
        this.remindTrustedPhoneCheckBox = remindTrustedPhoneCheckBox;
        this.deviceAdminCheckBox = deviceAdminCheckBox;
        
        this.setupStep = 1;
        
        if (ScanState.isNetworkAvailable(this.context)) {
            // Unlike in the short constructor, failures while reading preferences or updating the
            // license are caught and printed, so construction still completes.
            try {
                if (preferences == null) {
                    preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
                }
                if (preferences.getInt("Account's Location", 0) != 3) {
                    AppUtils.updateLicenseStatus(this.context);
                } else {
                    AppUtils.updateThaiLicenseStatus(this.context);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    //Parses the "key:value" lines of a server response
    static List parseResponse(String response) {
        // StringTokenizer skips empty tokens, so blank lines and repeated delimiters are ignored:
        // "result:1\n\nemail:x" gives two pairs. A line is kept only when it splits into exactly
        // two pieces, so "url:a:b" (three pieces) and "key:" (one piece) are dropped. An empty
        // response yields an empty list.
        List list = new ArrayList();
        
        //Devide the response into line
        StringTokenizer tokenizerForLine = new StringTokenizer(response, "\n");
        while (tokenizerForLine.hasMoreElements()) {
            //Get the element
            String element = tokenizerForLine.nextToken();
            NameValuePair nvp = null;
            //Now divide each line into two by ":"
            StringTokenizer tokenizerForEachLine = new StringTokenizer(element, ":");
            if (tokenizerForEachLine.countTokens() != 2) {
                //Something wrong
            } else {
                nvp = new NameValuePair(tokenizerForEachLine.nextToken(), tokenizerForEachLine.nextToken());
            }
            //If nvp is not null then add it
            if (nvp != null) {
                list.add(nvp);
            }
        }
        
        return list;
    }
    
    /**
     * Offers to open the wireless settings when there is no connection. The labels are picked by
     * the current language index. Yes opens the settings screen and No only closes the dialog.
     */
    public final void showNetworkAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Phone Guard");
        builder.setMessage(LocalizedStrings.noInternetConnectionMessages[BkavApplication.languageIndex]);
        builder.setPositiveButton(LocalizedStrings.yesLabels[BkavApplication.languageIndex], new OpenWirelessSettingsListener(this));
        builder.setNegativeButton(LocalizedStrings.noLabels[BkavApplication.languageIndex], new CancelClickListener(this));
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.show();
    }
    
    /**
     * Reloads preferences, shows a progress dialog, then starts the existing-user check with
     * handler, so its result arrives as a handler Message.
     */
    public final void registerAccount() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(LocalizedStrings.checkingAccountMessages[BkavApplication.languageIndex]);
        progressDialog.show();
        
        ExistUserChecker.startExistUserCheck(context, handler);
    }
    
    /**
     * Same steps as registerAccount, but calls startExistUserCheckThread instead of
     * startExistUserCheck.
     */
    public final void recoverPassword() {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(LocalizedStrings.checkingAccountMessages[BkavApplication.languageIndex]);
        progressDialog.show();
        
        ExistUserChecker.startExistUserCheckThread(context, handler);
    }
    
    /**
     * Requires the full constructor plus non-null preferences and editor. Switches from the main
     * layout to the settings layout, then sets each check box from its stored flag, with unchecked
     * as the default.
     */
    @TargetApi(8)
    public final void refreshSettings() {
        mainLayout.setVisibility(View.GONE);
        settingsLayout.setVisibility(View.VISIBLE);
        
        //Read the preference and set status of the check boxes accordingly
        boolean checked = preferences.getBoolean("UseLockRemote", false);
        lockRemoteCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("UseLocationRemote", false);
        locationRemoteCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("UseWipeRemote", false);
        wipeRemoteCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("SCREAMMODE", false);
        screamModeCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("UseCallLog", false);
        callLogCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("TakePictureMode", false);
        takePictureCheckBox.setChecked(checked);
        
        checked = preferences.getBoolean("BackupDataMode", false);
        backupDataCheckBox.setChecked(checked);
        
        // The remind flag is recomputed and committed before it is read. It is true only when the
        // stored second number is longer than the stored country code: 10 characters against 3
        // gives true, while both empty (0 against 0) gives false. Because the value was just
        // committed, the default of true in the read below never applies.
        if (preferences.getString("Have2PhoneNumber", "").length() > preferences.getString("countrycode", "").length()) {
            editor.putBoolean("REMIND_TRUSTED_PHONE", true);
            editor.commit();
        } else {
            editor.putBoolean("REMIND_TRUSTED_PHONE", false);
            editor.commit();
        }
        checked = preferences.getBoolean("REMIND_TRUSTED_PHONE", true);
        remindTrustedPhoneCheckBox.setChecked(checked);
        
        // ScreenLock is applied only while the box is enabled; a disabled box keeps whatever state
        // it already had.
        if (screenLockCheckBox.isEnabled()) {
            checked = preferences.getBoolean("ScreenLock", false);
            screenLockCheckBox.setChecked(checked);
        }
        
        //Read device admin settings status
        try {
            // The device admin box shows whether the app's admin receiver component is active
            // right now, not a stored preference. Any failure is logged and leaves the box
            // unchanged.
            DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            ComponentName demoDeviceAdmin = new ComponentName(context, BkavDeviceAdminReceiver.class);
            boolean deviceAdminEnabledstat = devicePolicyManager.isAdminActive(demoDeviceAdmin);
            deviceAdminCheckBox.setChecked(deviceAdminEnabledstat);
        }
        catch (Exception e) {
            AppUtils.log("LOG::LoginUlti::ThiefLogin()" + e.getLocalizedMessage());
        }
    }
    
}
