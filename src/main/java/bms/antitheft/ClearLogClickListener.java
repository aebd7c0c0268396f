package bms.antitheft;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

/** Clears the location record (pref ReportLocationLog) and the text that shows it. */
final class ClearLogClickListener implements View.OnClickListener {
	final LocationLog log;

	ClearLogClickListener(LocationLog locationLog) {
		this.log = locationLog;
	}

	@Override
	public final void onClick(View v) {
		SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(log.getApplicationContext()).edit();
		e.putString("ReportLocationLog", "");
		e.commit();
		log.locationLogText.setText("");
	}
}
