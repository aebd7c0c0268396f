/*
 * Exit button listener for the retry screen; it either closes the screen or sends the user to the
 * home launcher, depending on the title and text the screen was opened with.
 */
package app.account;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class RegAgainExitListener implements android.view.View.OnClickListener {
	final RegAgainActivity regAgainActivity;

	RegAgainExitListener(RegAgainActivity regagainactivity) {
		regAgainActivity = regagainactivity;
	}
	
	@Override
	@SuppressLint("InlinedApi")
	public final void onClick(View view){
		// Only a notice title paired with text other than the account-register-failed message goes
		// home; the failed-registration notice, or any other title, just finishes the activity.
		if((!regAgainActivity.helpTitle.equals(LocalizedStrings.noticeTitles[BkavApplication.languageIndex])) || regAgainActivity.helpContent.equals(LocalizedStrings.accountRegisterFailedMessages[BkavApplication.languageIndex]))
			regAgainActivity.finish();
		else{
			Intent intent = new Intent("android.intent.action.MAIN");
			intent.addCategory("android.intent.category.HOME");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			regAgainActivity.startActivity(intent);		 
		}
	}
}
