/*
 * Dialog button listener that finishes the GetContacts activity without setting any pending flag.
 */
package app.account;

import android.content.DialogInterface;

final class GetContactsCancelListener implements DialogInterface.OnClickListener {
	final GetContacts getContactsActivity;

	GetContactsCancelListener(GetContacts getcontacts) {
		getContactsActivity = getcontacts;
	}
	
	@Override
	public final void onClick(DialogInterface dialoginterface, int i){
		getContactsActivity.finish();
	}
}
