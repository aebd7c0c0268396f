/*
 * Confirm listener that sets the static AppUtils.pendingCheck flag before finishing GetContacts,
 * so code that reads the flag later sees the confirmation.
 */
package app.account;

import android.content.DialogInterface;

import app.main.AppUtils;

final class GetContactsConfirmListener implements DialogInterface.OnClickListener {
	final GetContacts getContactsActivity;

	GetContactsConfirmListener(GetContacts getcontacts) {
		getContactsActivity = getcontacts;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i){
		AppUtils.pendingCheck = true;
		getContactsActivity.finish();
	}
}
