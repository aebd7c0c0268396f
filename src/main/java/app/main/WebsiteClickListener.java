/*
 * Opens the portal home page in a viewer chosen by the system. The Vietnamese or English URL is
 * picked from the language index and passed through KeyProvider.onServer. The result is stored in
 * the activity's homepageUrl before it is parsed and launched.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bms.privacy.KeyProvider;

final class WebsiteClickListener implements View.OnClickListener {
	final BMSActivity activity;
	
	WebsiteClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Any exception from building or launching the intent, such as no app handling the link,
		// is caught and the click does nothing.
		try {
			BMSActivity context = this.activity;
			Intent i = new Intent("android.intent.action.VIEW");
			if (BkavApplication.languageIndex == 1) {
				this.activity.homepageUrl = KeyProvider.onServer("http://portal.example/index2.php?language=vi");
			} else {
				this.activity.homepageUrl = KeyProvider.onServer("http://portal.example/index2.php?language=en");
			}
			
			i.setData(Uri.parse(this.activity.homepageUrl));
			context.startActivity(i);
		} catch (Exception e) {
			
		}
		return;
	}

}
