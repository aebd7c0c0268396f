/*
 * Closes the given RecommendActivity by calling finish when the attached view is clicked.
 */
package app.scan;

import android.view.View;

final class RecommendCloseListener implements View.OnClickListener {
	final RecommendActivity activity;

	RecommendCloseListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		this.activity.finish();
	}
}
