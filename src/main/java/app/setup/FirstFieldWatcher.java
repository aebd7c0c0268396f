/*
 * Moves focus from the first key field to the second once the first holds four characters.
 */
package app.setup;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Cho chuyen focus sang field tiep theo trong key moi
 * 
 */
final class FirstFieldWatcher implements TextWatcher
{
	FirstFieldWatcher(EnterKeySetup activity)
	{
		this.setup = activity;
	}

	public final void afterTextChanged(Editable editable)
	{
		// Only an exact length of 4 triggers; a paste that jumps past 4 leaves focus where it is.
		if (editable.length() == 4)
		{
			setup.key2Field.requestFocus();
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
	{
	}

	final EnterKeySetup setup;
}
