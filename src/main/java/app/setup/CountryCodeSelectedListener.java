/*
 * Applies a country-code choice from the spinner to the phone-number screen and its stored
 * preferences.
 */
package app.setup;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.main.BkavApplication;

/**
 * Chon ma vung
 * 
 */
final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener
{
	CountryCodeSelectedListener(GetPhoneNumber activity)
	{
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView adapterView, View view, int i, long l)
	{
		try
		{
			// An index outside countryCodes throws here and is swallowed below, leaving everything
			// unchanged.
			String countryCode = this.activity.countryCodes[i];
			activity.selectedIndex = i;
			GetPhoneNumber.language = BkavApplication.languageIndex = GetPhoneNumber.getLanguageIndex(countryCode);
			SharedPreferences.Editor editor = activity.prefs.edit();
			editor.putInt("language", GetPhoneNumber.language);
			// For "66" the stored language and Account's Location become 3, while the in-memory
			// language keeps the value from getLanguageIndex.
			if (countryCode.equals("66"))
			{
				editor.putInt("language", 3);
				editor.putInt("Account's Location", 3);
				editor.commit();
			}

			// "84" becomes "+84", which is shown, kept on the activity and stored as countrycode.
			// onStart then re-runs the screen's start logic.
			countryCode = "+" + countryCode;
			this.activity.countryCodeView.setText(countryCode);
			this.activity.countryCode = countryCode;
			editor.putString("countrycode", this.activity.countryCode);
			editor.commit();
			this.activity.onStart();
		}
		catch (Exception e)
		{
		}
	}

	public final void onNothingSelected(AdapterView adapterView)
	{
		// -1 marks that nothing is selected.
		activity.selectedIndex = -1;
	}

	final GetPhoneNumber activity;
}
