package app.setup;

import android.content.DialogInterface;

final class FinishActivityListener implements DialogInterface.OnClickListener{
	final GetPhoneNumber activity;
	FinishActivityListener(GetPhoneNumber activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		activity.finish();
	}
}
