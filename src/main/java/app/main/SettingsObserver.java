package app.main;

import android.content.Context;
import android.database.ContentObserver;

/**
 * Watches the phonebook app's contact provider and reloads the numbers it holds. One instance,
 * so that registering it again on a package change does not add a second observer.
 */
public final class SettingsObserver extends ContentObserver {
	private static SettingsObserver instance = null;
	final Context context;

	private SettingsObserver(Context context) {
		super(null);
		this.context = context;
	}

	public static synchronized SettingsObserver getInstance(Context context) {
		if (instance == null) {
			instance = new SettingsObserver(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public final void onChange(boolean selfChange) {
		super.onChange(selfChange);
		BkavApplication application = (BkavApplication) context.getApplicationContext();
		application.loadBkavContacts(context);
	}
}
