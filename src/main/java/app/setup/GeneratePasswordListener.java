/*
 * On click, builds a random six-digit password and keeps both the plain value and its hash on the
 * owner. It then shows a progress dialog, starts ChangePasswordThread with the hash and closes the
 * owner's dialog.
 */
package app.setup;

import android.app.ProgressDialog;
import android.view.View;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

import java.security.SecureRandom;
import java.util.Random;

public final class GeneratePasswordListener implements View.OnClickListener {
    
    final AntiTheftSetup owner;
    
    public GeneratePasswordListener(AntiTheftSetup setup) {
        owner = setup;
    }
    
    @Override
    public final void onClick(View view) {
        // Six draws of 0-9 are appended as text, so leading zeros survive: draws 0,4,2,9,1,7 give
        // "042917", one of 1,000,000 possible values.
        Random random = new SecureRandom();
        owner.newPassword = "";
        int randomInt = random.nextInt(10);
        owner.newPassword = Integer.toString(randomInt);
        
        randomInt = random.nextInt(10);
        owner.newPassword += Integer.toString(randomInt);
        
        randomInt = random.nextInt(10);
        owner.newPassword += Integer.toString(randomInt);
        
        randomInt = random.nextInt(10);
        owner.newPassword += Integer.toString(randomInt);
        
        randomInt = random.nextInt(10);
        owner.newPassword += Integer.toString(randomInt);
        
        randomInt = random.nextInt(10);
        owner.newPassword += Integer.toString(randomInt);
        
        owner.encryptedPassword = AppUtils.hashPassword(owner.newPassword);
        
        // This local variable shadows the field but refers to the same object.
        AntiTheftSetup owner = this.owner;
        String CPassword = this.owner.encryptedPassword;
        owner.progressDialog = new ProgressDialog(owner.context);
        owner.progressDialog.setMessage(LocalizedStrings.changingMessages[BkavApplication.languageIndex]);
        owner.progressDialog.show();
        
        ChangePasswordThread changePasswordThread = new ChangePasswordThread(owner, CPassword);
        changePasswordThread.start();
        
        // The dialog is dismissed after the thread starts, so the progress dialog is already
        // showing while the request runs.
        owner.dialog.dismiss();
    }
    
}
