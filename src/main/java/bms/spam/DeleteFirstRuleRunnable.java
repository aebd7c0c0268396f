/*
 * Runs on its own thread after removal of the first rule is confirmed. If the application context,
 * cast to BkavApplication, is non-null, its loadSpamList is called, and then
 * SpamBackupRestore.backupTimeList runs with the rules activity.
 */
package bms.spam;

import app.main.BkavApplication;
import bms.filebackup.SpamBackupRestore;

final class DeleteFirstRuleRunnable implements Runnable
{
	final ConfirmFirstRuleListener confirmListener;

	DeleteFirstRuleRunnable(ConfirmFirstRuleListener firstRuleListener)
	{
		super();

		confirmListener = firstRuleListener;
	}

	@Override
	public final void run()
	{
		BkavApplication application = (BkavApplication)confirmListener.parentListener.rules.getApplicationContext();

		if (application != null)
		{
			application.loadSpamList(confirmListener.parentListener.rules.getApplicationContext());
		}

		SpamBackupRestore.backupTimeList(confirmListener.parentListener.rules);
	}
}
