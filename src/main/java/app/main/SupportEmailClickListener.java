package app.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** Support e-mail line: opens a mail to the address it shows (its last word). */
final class SupportEmailClickListener implements View.OnClickListener {
	final BMSActivity activity;

	SupportEmailClickListener(BMSActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		String text = LocalizedStrings.supportEmail[BMSActivity.currentLanguageIndex];
		String address = text.substring(text.lastIndexOf(' ') + 1);
		try {
			this.activity.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address)));
		} catch (ActivityNotFoundException e) {
		}
	}
}
