/*
 * Started on a new thread after the first rule is switched on. It calls loadSpamList on the
 * BkavApplication context when that context is non-null, then SpamBackupRestore.backupTimeList
 * with the rules activity.
 */
package bms.spam;

import app.main.BkavApplication;
import bms.filebackup.SpamBackupRestore;

final class SwitchOnRefreshRunnable implements Runnable
{
	final TimeBlockSwitchListener switchListener;

	SwitchOnRefreshRunnable(TimeBlockSwitchListener timeBlockSwitchListener)
	{
		super();

		switchListener = timeBlockSwitchListener;
	}

	@Override
	public final void run()
	{
		BkavApplication application = (BkavApplication)switchListener.rules.getApplicationContext();

		if (application != null)
		{
			application.loadSpamList(switchListener.rules.getApplicationContext());
		}

		SpamBackupRestore.backupTimeList(switchListener.rules);
	}
}
