/*
 * Applies a language chosen in the spinner. The spinner position is used directly as the language
 * index for the LocalizedStrings arrays, so the spinner's order must match theirs.
 */
package app.main;

import android.view.View;
import android.widget.AdapterView;

final class LanguageSpinnerListener implements AdapterView.OnItemSelectedListener {
	final BMSActivity activity;
	
	LanguageSpinnerListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
	        int position, long id) {
		BMSActivity ref = this.activity;
		// The previous index is saved before it is overwritten so other code can compare old and
		// new languages. Both static copies are then updated, saved under language, and the labels
		// are redrawn.
		AppUtils.oldLanguageIndex = BkavApplication.languageIndex;
		BkavApplication.languageIndex = position;
		BMSActivity.currentLanguageIndex = position;
		ref.prefsEditor.putInt("language", position);
		ref.prefsEditor.commit(); 
		ref.refreshLabels(position);	
		return;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {		
		return;
	}

}
