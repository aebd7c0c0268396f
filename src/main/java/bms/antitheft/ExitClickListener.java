package bms.antitheft;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/**
 * Closes the LocationLog screen, first setting a nonzero LoginOk value to 3.
 */
final class ExitClickListener implements View.OnClickListener {
	final LocationLog log;

	ExitClickListener(LocationLog locationLog) {
		this.log = locationLog;
	}

	@Override
	public final void onClick(View v) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(log.getApplicationContext());
		if (prefs.getInt("LoginOk", 0) > 0) {
			SharedPreferences.Editor e = prefs.edit();
			e.putInt("LoginOk", 3);
			e.commit();
		}
		log.finish();
	}
}
