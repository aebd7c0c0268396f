/*
 * Moves focus from Account's first code field to the second once its text reaches exactly 4
 * characters; any other length leaves focus where it is, and the other two callbacks do nothing.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;

final class CodeAutoAdvanceWatcher implements TextWatcher
	{
		final Account account;
		CodeAutoAdvanceWatcher(Account account)
		{
			this.account = account;
		}
		
		public final void afterTextChanged(Editable editable)
		{
			if(editable.length() == 4)
			{
				this.account.codeDigit2Field.requestFocus();
			}
		}
		public final void beforeTextChanged(CharSequence text, int start, int count, int after)
		{}
		public final void onTextChanged(CharSequence text, int start, int before, int count)
		{}
	}
