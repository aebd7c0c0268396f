package app.setup;

import android.content.DialogInterface;

final class EnableButtonListener implements DialogInterface.OnClickListener{
	final PhoneVerifyTimer timer;
	EnableButtonListener(PhoneVerifyTimer timer){
		this.timer=timer;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		timer.activity.sendCodeButton.setEnabled(true);
	}
}
