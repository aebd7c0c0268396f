/*
 * Keeps the save-to-SD setting in step with the checkbox, committing the new state first. When
 * checked and external storage is mounted, the app folder with its SMS and CONTACT subfolders is
 * created. When checked and storage is not mounted, error dialogs explain the storage state and
 * the checkbox is unchecked.
 */
package app.main;

import android.os.Environment;
import android.widget.CompoundButton;

import java.io.File;

final class SdCardSaveListener implements CompoundButton.OnCheckedChangeListener{

    final BMSActivity activity;

    private SdCardSaveListener(final BMSActivity activity) {
        this.activity = activity;        
    }

    SdCardSaveListener(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        activity.prefsEditor.putBoolean("SaveFileInSDCARD", isChecked);
        activity.prefsEditor.commit();
        if(isChecked){
        	// save to sdcard
        	String state = Environment.getExternalStorageState();
        	if (Environment.MEDIA_MOUNTED.equals(state)) {
    			String path1 = Environment.getExternalStorageDirectory()
    					.getAbsolutePath()
    					+ "/BKAV/";
    			File file = new File(path1);
    			// Subfolders are made only when the base folder was missing; an existing base
    			// folder is left as it is, even without them.
    			if (!file.exists()) {
    				file.mkdirs();
    				
    				file = new File(path1 + "SMS");
    				if(!file.exists()){
    					file.mkdir();
    				}
    				
    				file = new File(path1 + "CONTACT");
    				if(!file.exists()){
    					file.mkdir();
    				}
    				
    			}
    		} else {
    			// The general message always shows first, then at most one state-specific message,
    			// since the three states tested are distinct.
    			activity.showErrorDialog(LocalizedStrings.sdCardUnavailableMessage[BMSActivity.currentLanguageIndex]);
	        	// Kiem tra SDCARD
	        	if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	    			// We can only read the media
	    			activity.showErrorDialog(LocalizedStrings.sdCardReadOnlyMessage[BMSActivity.currentLanguageIndex]);
	    		} 
	        	if (Environment.MEDIA_UNMOUNTED.equals(state)) {
	    			// No SD Card
	    			activity.showErrorDialog(LocalizedStrings.sdCardUnmountedMessage[BMSActivity.currentLanguageIndex]);
	    			
	    		} 
	        	if (Environment.MEDIA_REMOVED.equals(state)) {
	    			// No SD Card
	    			activity.showErrorDialog(LocalizedStrings.sdCardRemovedMessage[BMSActivity.currentLanguageIndex]);
	    		}
        		// Unchecked after the dialogs so the box does not stay on while storage cannot be
        		// written.
        		activity.saveFileSdCheckBox.setChecked(false);
        	}
        }
    }
}
