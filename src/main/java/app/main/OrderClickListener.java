/*
 * Click handler that starts OrderActivity from the buy-request screen. It tags the intent with a
 * "Start from" extra naming the caller.
 */
package app.main;

import android.content.Intent;
import android.view.View;

final class OrderClickListener implements View.OnClickListener {
	final BuyRequestActivity activity;
	
	OrderClickListener(BuyRequestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final Intent intent = new Intent(activity, OrderActivity.class);
		intent.putExtra("Start from",
				"BuyRequestActivity");
		activity.startActivity(intent);
	}
}
