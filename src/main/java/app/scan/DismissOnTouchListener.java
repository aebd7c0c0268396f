/*
 * Dismisses the given RecommendDialog on any touch of its view and returns false, so the view
 * still receives the touch.
 */
package app.scan;

import android.view.MotionEvent;
import android.view.View;

final class DismissOnTouchListener implements View.OnTouchListener {
	final RecommendDialog dialog;

	DismissOnTouchListener(RecommendDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		this.dialog.dismiss();
		return false;
	}
}
