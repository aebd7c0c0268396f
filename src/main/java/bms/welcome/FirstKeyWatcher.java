/*
 * TextWatcher that the activation activity attaches to the first of its three key fields, with the
 * second field as nextField. Only afterTextChanged acts, and it needs the length to be exactly 4.
 * So deleting back down to four characters also moves focus, while typing a fifth character does
 * not.
 */
package bms.welcome;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

final class FirstKeyWatcher
    implements TextWatcher
{

    final WelcomeSony activity;
    private final EditText nextField;

    FirstKeyWatcher(WelcomeSony welcomesony, EditText edittext)
    {
        activity = welcomesony;
        nextField = edittext;
    }

    // Moves focus to the next key field once four characters are entered
    @Override
    public final void afterTextChanged(Editable editable)
    {
        // An Editable of length 0 or any length other than 4 leaves focus where it is.
        if(editable.length() == 4)
            nextField.requestFocus();
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
