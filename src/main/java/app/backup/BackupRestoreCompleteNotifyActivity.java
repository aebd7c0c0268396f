/*
 * Shows the result screen after a backup or a restore, built from intent extras and the default
 * shared preferences. onCreate reads the item counts and the upload flag, then picks a layout. For
 * a backup, it chooses between the SD-card screen, the server screen, the combined two-line screen
 * and the upload-failed screen. For a restore, it shows the counts and a success message that may
 * name the restored file, taken from the static backupFilePath. All labels are looked up by
 * BkavApplication.languageIndex, so every string array must have an entry at that index.
 */
package app.backup;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.main.BkavApplication;
import app.main.R;
import app.main.LocalizedStrings;

public class BackupRestoreCompleteNotifyActivity extends Activity
{
  Button okButton;
  TextView contactView;
  TextView smsView;
  TextView callLogView;
  TextView statusView;
  /**
   * Static, so every instance shares it, and each onCreate overwrites it from the "upload_ok"
   * extra; false means the server upload did not succeed.
   */
  static boolean uploadOk = false;
  /**
   * Static path read only by the restore branch of onCreate, where a null or empty value leaves
   * the file name out of the status line.
   */
  public static String backupFilePath = "";
  /**
   * 1 selects the backup screens; any other value, including 0 from a missing extra, selects the
   * restore screen.
   */
  int backupOrRestore = 0;
  String defaultText = "";
  String contactNumber = "";
  String smsNumber = "";
  String callNumber = "";
  TextView contactTitle = null;
  TextView smsTitle = null;
  TextView callLogTitle = null;
  /**
   * Created once with this activity and attached to the OK button of every layout variant.
   */
  View.OnClickListener okClickListener = new OkButtonClickListener(this);

  /**
   * The id chooses the status text: 1 gives the SD-card message and any other value the server
   * message. The count fields must already be read from the intent, because they are copied into
   * the views here.
   */
  private void showCompleteNotification(int id)
  {
    setContentView(R.layout.backup_complete_notification_layout);
    this.okButton = ((Button)findViewById(R.id.oke_end_backup));
    this.contactView = ((TextView)findViewById(R.id.backup_complete_contact));
    this.smsView = ((TextView)findViewById(R.id.backup_complete_SMS));
    this.callLogView = ((TextView)findViewById(R.id.backup_complete_CallLog));
    this.statusView = ((TextView)findViewById(R.id.backup_complete_statustv));

    this.contactTitle = ((TextView)findViewById(R.id.contact_title));
    this.smsTitle = ((TextView)findViewById(R.id.sms_title));
    this.callLogTitle = ((TextView)findViewById(R.id.callog_title));
    this.okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);

    if (id == 1)
      this.statusView.setText(MessageStrings.backupSdCardCompleteMessages[BkavApplication.languageIndex]);
    else {
      this.statusView.setText(MessageStrings.backupServerCompleteMessages[BkavApplication.languageIndex]);
    }
    this.contactTitle.setText(LocalizedStrings.contactsLabels[BkavApplication.languageIndex]);
    this.smsTitle.setText(LocalizedStrings.smsLabels[BkavApplication.languageIndex]);
    this.callLogTitle.setText(LocalizedStrings.callLogLabels[BkavApplication.languageIndex]);

    this.contactView.setText(this.contactNumber);
    this.smsView.setText(this.smsNumber);
    this.callLogView.setText(this.callNumber);

    this.okButton.setOnClickListener(this.okClickListener);
  }

  /**
   * Used when both server and SD-card saving are on. Flag 1 means the upload failed, so line one
   * shows the server failure and line two the SD-card success; any other flag shows both as
   * complete.
   */
  private void showTwoNotification(int flag) {
    setContentView(R.layout.backup_complete_two_notification_layout);
    this.okButton = ((Button)findViewById(R.id.oke_end_backup));
    this.contactView = ((TextView)findViewById(R.id.backup_complete_contact));
    this.smsView = ((TextView)findViewById(R.id.backup_complete_SMS));
    this.callLogView = ((TextView)findViewById(R.id.backup_complete_CallLog));

    this.statusView = (TextView)findViewById(R.id.backup_complete_statustv1);
    // Kept local because only this layout has a second status line.
    TextView statusView2 = (TextView)findViewById(R.id.backup_complete_statustv2);

    this.contactTitle = ((TextView)findViewById(R.id.contact_title));
    this.smsTitle = ((TextView)findViewById(R.id.sms_title));
    this.callLogTitle = ((TextView)findViewById(R.id.callog_title));
    this.okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);

    if (flag == 1) {
      this.statusView.setText(MessageStrings.backupServerFailedMessages[BkavApplication.languageIndex]);
      statusView2.setText(MessageStrings.backupSdCardCompleteMessages[BkavApplication.languageIndex]);
    } else {
      this.statusView.setText(MessageStrings.backupServerCompleteMessages[BkavApplication.languageIndex]);
      statusView2.setText(MessageStrings.backupSdCardCompleteMessages[BkavApplication.languageIndex]);
    }

    this.contactTitle.setText(LocalizedStrings.contactsLabels[BkavApplication.languageIndex]);
    this.smsTitle.setText(LocalizedStrings.smsLabels[BkavApplication.languageIndex]);
    this.callLogTitle.setText(LocalizedStrings.callLogLabels[BkavApplication.languageIndex]);
    this.contactView.setText(this.contactNumber);
    this.smsView.setText(this.smsNumber);
    this.callLogView.setText(this.callNumber);

    this.okButton.setOnClickListener(this.okClickListener);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // getExtras() must not be null here. A missing int gives 0, which means restore, and a missing
    // boolean gives false, which means the upload failed.
    this.backupOrRestore = getIntent().getExtras().getInt("backup_or_restore");
    this.contactNumber = getIntent().getExtras().getString("number_contact");
    this.smsNumber = getIntent().getExtras().getString("number_sms");
    this.callNumber = getIntent().getExtras().getString("number_call");
    uploadOk = getIntent().getExtras().getBoolean("upload_ok");
    // Backup decision: server saving off gives the SD-card screen; server and SD-card both on give
    // the two-line screen; server only gives the failure screen or the server-complete screen,
    // depending on uploadOk.
    if (this.backupOrRestore == 1)
    {
       SharedPreferences sharedPrefsX = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
       if (sharedPrefsX.getBoolean("SaveFileInServer", false))
       {
         if (sharedPrefsX.getBoolean("SaveFileInSDCARD", false))
         {
           if (!uploadOk)
             showTwoNotification(1);
           else
             showTwoNotification(2);
         }
         else if (!uploadOk)
         {
           // This layout binds only the OK button and the status line, so no counts are shown when
           // the upload failed.
           setContentView(R.layout.backup_not_complete_notification_layout);
           this.okButton = ((Button)findViewById(R.id.oke_end_backup));
           this.okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);
           this.statusView = ((TextView)findViewById(R.id.backup_complete_statustv));
           this.statusView.setText(MessageStrings.uploadFailedMessages[BkavApplication.languageIndex]);
           this.okButton.setOnClickListener(this.okClickListener);
         }
         else
         {
           showCompleteNotification(2); }
       } else {
         showCompleteNotification(1);
       }
    }
    else
    {
       // The restore path binds the same layout as showCompleteNotification but sets the status
       // text itself, to the restore message.
       setContentView(R.layout.backup_complete_notification_layout);
      this.okButton = ((Button)findViewById(R.id.oke_end_backup));
      this.contactView = ((TextView)findViewById(R.id.backup_complete_contact));
      this.smsView = ((TextView)findViewById(R.id.backup_complete_SMS));
      this.callLogView = ((TextView)findViewById(R.id.backup_complete_CallLog));
      this.statusView = ((TextView)findViewById(R.id.backup_complete_statustv));
      this.contactTitle = ((TextView)findViewById(R.id.contact_title));
      this.smsTitle = ((TextView)findViewById(R.id.sms_title));
      this.callLogTitle = ((TextView)findViewById(R.id.callog_title));
      this.okButton.setText(LocalizedStrings.okLabels[BkavApplication.languageIndex]);

       this.contactTitle.setText(LocalizedStrings.contactsLabels[BkavApplication.languageIndex]);
       this.smsTitle.setText(LocalizedStrings.smsLabels[BkavApplication.languageIndex]);
       this.callLogTitle.setText(LocalizedStrings.callLogLabels[BkavApplication.languageIndex]);
       this.contactView.setText(this.contactNumber);
       this.smsView.setText(this.smsNumber);
       this.callLogView.setText(this.callNumber);

      this.okButton.setOnClickListener(this.okClickListener);
      // Examples: "/sd/x/a.bms" has lastSlash 5 > 0, so "a.bms" is appended. "a.bms" gives -1 and
      // "/a.bms" gives 0; both end in ".bms", so the whole path is appended. Any other path
      // without an inner slash gets the plain message.
      if ((backupFilePath != null) && (backupFilePath.length() > 0)) {
        int lastSlash = backupFilePath.lastIndexOf("/");
        if (lastSlash > 0) {
          String restoreFileName = backupFilePath.substring(lastSlash + 1);
          this.statusView.setText(MessageStrings.restoreSuccessMessages[BkavApplication.languageIndex] + " (" + restoreFileName + ")");
        } else {
          if (backupFilePath.endsWith(".bms")) {
            this.statusView.setText(MessageStrings.restoreSuccessMessages[BkavApplication.languageIndex] + " (" + backupFilePath + ")");
          }
          else
            this.statusView.setText(MessageStrings.restoreSuccessMessages[BkavApplication.languageIndex]);
        }
      } else {
        this.statusView.setText(MessageStrings.restoreSuccessMessages[BkavApplication.languageIndex]);
      }
    }
  }

  /**
   * Only delegates to the superclass; no state is refreshed on resume.
   */
  @Override
  protected void onResume() {
    super.onResume();
  }
}
