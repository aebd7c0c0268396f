/*
 * Builds a six-digit reset code with SecureRandom, stores both the code and its hashed form on
 * ChangePassActivity, marks the activity, and starts a password change to the hashed value.
 */
package app.account;

import android.view.View;

import app.main.AppUtils;

import java.security.SecureRandom;
import java.util.Random;

final class RandomPasswordClickListener implements android.view.View.OnClickListener {
	final ChangePassActivity changePassActivity;

	RandomPasswordClickListener(ChangePassActivity changepassactivity) {
		changePassActivity = changepassactivity;
	}
	
	@Override
	public final void onClick(View view){
		int index;
	    Random rand = new SecureRandom();
	    // Cleared first so each click builds a fresh code instead of appending to the previous
	    // one.
	    changePassActivity.resetCode = "";
	    
	    // six random decimal digits
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    index = rand.nextInt(10);
	    changePassActivity.resetCode += Integer.toString(index);
	    
	    changePassActivity.resetTarget = AppUtils.hashPassword(changePassActivity.resetCode);
	    // Called before startPasswordChange so this state is in place when the change reply is
	    // handled.
	    ChangePassActivity.markPasswordChangeDone(changePassActivity);
	    changePassActivity.startPasswordChange(changePassActivity.resetTarget);
	}
}
