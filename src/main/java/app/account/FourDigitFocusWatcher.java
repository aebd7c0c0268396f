package app.account;

import android.text.Editable;
import android.text.TextWatcher;

final class FourDigitFocusWatcher implements TextWatcher {

    final Account account;

    FourDigitFocusWatcher(Account account) {
        super();
        this.account = account;
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    	// auto-focus
        if (editable.length() == 4) {
            account.codeDigit3Field.requestFocus();
            return;
        }
    }

    // unused but required for interface implementation
    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence charsequence, int start,
        int count, int after) {
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence charsequence, int start,
        int before, int count) {
    }
}
