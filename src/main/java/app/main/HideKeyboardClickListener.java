/*
 * Runs the anti-theft login for the activity, then hides the soft keyboard using the login field's
 * window token, so the login is started before the keyboard goes away.
 */
package app.main;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

//OnClickListener to hide virtual-keyboard
final class HideKeyboardClickListener implements View.OnClickListener {

    final BMSActivity activity;

    private HideKeyboardClickListener(final BMSActivity activity) {
        this.activity = activity;
    }

    HideKeyboardClickListener(final BMSActivity activity, final byte tag) {
        this(activity);
    }

    @Override
    public final void onClick(final View view) {
        BMSActivity.antiTheftLogin(activity);
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.antiTheftLoginEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
