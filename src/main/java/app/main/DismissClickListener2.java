/*
 * Dialog click listener for MonthlyLicenseRecommendActivity; onClick does nothing and the activity
 * reference goes unused.
 */
package app.main;

import android.content.DialogInterface;

final class DismissClickListener2 implements DialogInterface.OnClickListener {
	final MonthlyLicenseRecommendActivity activity;

	DismissClickListener2(MonthlyLicenseRecommendActivity activity) {
		this.activity = activity;
	}
	public final void onClick(DialogInterface dialoginterface, int i) {

	}
}
