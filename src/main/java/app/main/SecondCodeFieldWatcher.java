/*
 * Watches the second licence-key field and moves focus to the third field once the text is exactly
 * four characters long. The other two callbacks do nothing.
 */
package app.main;

import android.text.Editable;
import android.text.TextWatcher;

final class SecondCodeFieldWatcher implements TextWatcher {
    final KeyRequestActivity activity;

    SecondCodeFieldWatcher(KeyRequestActivity keyRequestActivity) {
        this.activity = keyRequestActivity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // The check runs after every edit, so a four-character paste also advances focus. Further
        // characters do not move focus again.
        if(editable.length() == 4) {
            this.activity.key3Edit.requestFocus();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }
}
