/*
 * Started on a new thread after the second rule is switched on. It calls loadSpamList on the
 * BkavApplication context when that context is non-null, then SpamBackupRestore.backupTimeList
 * with the rules activity.
 */
package bms.spam;

import app.main.BkavApplication;
import bms.filebackup.SpamBackupRestore;

final class EndTimeOnRefreshRunnable implements Runnable
{
	final EndTimeSwitchListener switchListener;

	EndTimeOnRefreshRunnable(EndTimeSwitchListener endTimeSwitchListener)
	{
		super();

		switchListener = endTimeSwitchListener;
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
