package app.setup;

import android.view.View;

import app.main.AppUtils;

final class GenerateCodeListener implements View.OnClickListener {
	final ResetPassClickListener parent;
	GenerateCodeListener(ResetPassClickListener parent){
		this.parent=parent;
	}
	@Override
	public void onClick(View view) {
		// six random digits for the new password
		java.security.SecureRandom generator = new java.security.SecureRandom();
		parent.activity.newPassword = "";
		int i = generator.nextInt(10);
		parent.activity.newPassword = Integer.toString(i);
	
		i = generator.nextInt(10);
		parent.activity.newPassword += Integer.toString(i);
	
		i = generator.nextInt(10);
		parent.activity.newPassword += Integer.toString(i);
	
		i = generator.nextInt(10);
		parent.activity.newPassword += Integer.toString(i);
	
		i = generator.nextInt(10);
		parent.activity.newPassword += Integer.toString(i);
	
		i = generator.nextInt(10);
		parent.activity.newPassword += Integer.toString(i);
	
		parent.activity.md5Password = AppUtils.hashPassword(parent.activity.newPassword);
		
		LoginActivity.startPasswordReset(parent.activity);
	}
}
