package app.setup;

import android.content.DialogInterface;

import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class FinishOnMatchListener implements DialogInterface.OnClickListener{
	final GetPhoneNumber activity;
	private final String text;
	FinishOnMatchListener(GetPhoneNumber activity,String text){
		this.activity=activity;
		this.text=text;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		if (text.equals(LocalizedStrings.accountValidMessages[BkavApplication.languageIndex]))
			activity.finish();
	}
}
