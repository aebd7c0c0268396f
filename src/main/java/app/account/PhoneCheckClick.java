/*
 * Handles the registration submit button. It reads the form's fields into Account's static fields
 * and saves the customer name to preferences straight away. It then refuses to register if the
 * contact phone, normalized, already appears within the stored phone number, and shows a warning
 * dialog instead. Otherwise it hands over to Account.showProgressAndSubmit.
 */
package app.account;

import android.app.AlertDialog;
import android.view.View;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

final class PhoneCheckClick implements View.OnClickListener {

    final Account account;

    PhoneCheckClick(Account account) {
        super();
        this.account = account;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View view) {
    	// get all data from form
        Account.username = account.phoneField.getText().toString();
        Account.contactPhone = account.contactPhoneField.getText().toString();
        Account.customerName = account.emailField.getText().toString();
        // Committed before the duplicate check, so the name stays saved even when registration is
        // refused below.
        account.prefsEditor.putString("Account's name", Account.customerName);
        account.prefsEditor.commit();
        Account.email = account.phoneSuggestField.getText().toString();

        // if current typed bms da duoc dang ky roi => canh bao
        AlertDialog.Builder builder = null;
        try {
        	// The check is a substring match against the stored number. If the normalized contact
        	// phone appears anywhere inside the stored "HavePhoneNumber" value, registration
        	// stops. An empty contact phone skips the check.
        	if (Account.contactPhone.length() != 0 
        			&& Account.prefs.getString("HavePhoneNumber","")
        					.contains(AppUtils.normalizeNumber(account.getApplicationContext(), Account.contactPhone)))
        	{
                builder = new AlertDialog.Builder(account);
                builder.setTitle("Bkav Mobile Security");
                builder.setMessage(LocalizedStrings.trustedPhoneWarnings[BkavApplication.languageIndex]);
                // The OK button's listener does nothing, so pressing it only closes the dialog.
                builder.setPositiveButton("OK", new DismissClick(account));
                builder.show();
                
            	return;
        	}
        }catch (Exception e){
        	// An exception from the check, for example during normalization, also stops the submit
        	// without showing any message.
        	return;
        }
        
        // no multiple account => go register
        Account.showProgressAndSubmit(account);
    }
}
