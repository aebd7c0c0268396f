/*
 * Handles a tap on a diary row. It stores the tapped record in activity.itemHolder and shows a
 * dialog with recover, cancel and delete buttons, using labels from LocalizedStrings chosen by the
 * app's language index. Records of type 1 are SMS and get SmsBlockClickListener for recovery; any
 * other type is treated as a call and gets CallLogBlockListener. Delete uses
 * DeleteDiaryClickListener in both cases.
 */
package bms.spam;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class SpamItemClickListener implements AdapterView.OnItemClickListener{
    
	private SpamItemClickListener(SpamDiaryActivity a) {
        activity = a;
    }

	SpamItemClickListener(SpamDiaryActivity a, byte ignored) {
		this(a);
	}
    
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        try
        {
            // The button listeners read itemHolder when they are clicked, so this must be set
            // before the dialog opens. A later tap on another row replaces it.
            activity.itemHolder = (SpamRecord)activity.diaryAdapter.getItem(i);
            // SMS
            if (activity.itemHolder.type == 1) {
            	AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setPositiveButton(LocalizedStrings.recoverLabels[BkavApplication.languageIndex], new SmsBlockClickListener(activity));
                bld.setNegativeButton(LocalizedStrings.cancelLabels3[BkavApplication.languageIndex], null);
                bld.setNeutralButton(LocalizedStrings.deleteLabels[BkavApplication.languageIndex], new DeleteDiaryClickListener(activity));
                bld.setMessage(activity.itemHolder.number + " : " + activity.itemHolder.content);
                bld.setTitle(LocalizedStrings.notifyLabels[BkavApplication.languageIndex]);
                // Only this message is shown, because it replaces the one set above. It adds the
                // recover hint after the number and the text.
                bld.setMessage(activity.itemHolder.number + " : " + activity.itemHolder.content + "\n"
                		+ LocalizedStrings.recoverSmsHintTexts[BkavApplication.languageIndex]);
                bld.show();                
            } else
            // Call
            {
            	AlertDialog.Builder bld = new AlertDialog.Builder(activity);
                bld.setPositiveButton(LocalizedStrings.recoverLabels[BkavApplication.languageIndex], new CallLogBlockListener(activity));
                bld.setNegativeButton(LocalizedStrings.cancelLabels3[BkavApplication.languageIndex], null);
                bld.setNeutralButton(LocalizedStrings.deleteLabels[BkavApplication.languageIndex], new DeleteDiaryClickListener(activity));
                // The message is the prefix, then the number, the connector and the formatted
                // time, all joined without added spaces.
                bld.setMessage(LocalizedStrings.blockCallFromPrefixes[BkavApplication.languageIndex]+activity.itemHolder.number
                		+ LocalizedStrings.atConnectors[BkavApplication.languageIndex]+activity.itemHolder.formattedTime);
                bld.setTitle(LocalizedStrings.notifyLabels[BkavApplication.languageIndex]);        
                bld.show();
            } 
        }
        catch(RuntimeException runtimeexception)
        {
            // Runtime exceptions go up to the caller; any other exception is swallowed and no
            // dialog appears.
            throw runtimeexception;
        }
        catch(Exception exception) { }        
    }

    final SpamDiaryActivity activity;
}
