/*
 * Validates and saves the three-part key typed on the setup screen, then closes that screen.
 */
package app.setup;

import android.view.View;

import app.main.AppUtils;
import app.main.BkavApplication;
import app.main.LocalizedStrings;

/**
 * Luu key vua nhap vao
 * 
 */
final class KeySetupSaveListener implements View.OnClickListener
{
	KeySetupSaveListener(EnterKeySetup activity)
	{
		this.setup = activity;
	}

	public final void onClick(View view)
	{
		// Only the combined length is checked: 4+4+3 = 11 shows the alert, while any split
		// totalling 12 or more is accepted.
		if (setup.key1Field.getText().length()
				+ setup.key2Field.getText().length()
				+ setup.key3Field.getText().length() < 12)
		{
			AppUtils.showAlert(this.setup, LocalizedStrings.invalidKeyMessages[BkavApplication.languageIndex]);
			return;
		}
		
		// The parts are joined in order, so "ABCD", "EFGH", "IJKL" is stored as "ABCDEFGHIJKL".
		setup.prefsEditor.putString(
				"keysetup",
				setup.key1Field.getText().toString()
						+ setup.key2Field.getText().toString()
						+ setup.key3Field.getText().toString());
		setup.prefsEditor.commit();
		setup.finish();
	}

	final EnterKeySetup setup;
}
