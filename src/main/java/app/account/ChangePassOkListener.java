/*
 * Button listener for the reset-sent alert; a click runs no code of its own, so pressing OK only
 * closes the dialog.
 */
package app.account;

import android.content.DialogInterface;

final class ChangePassOkListener implements android.content.DialogInterface.OnClickListener {
	final ChangePassHandler handler;

    ChangePassOkListener(ChangePassHandler changepasshandler) {
        handler = changepasshandler;
    }
    
    @Override
    public final void onClick(DialogInterface dialoginterface, int i){
    }


}
