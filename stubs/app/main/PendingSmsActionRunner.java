package app.main;

/**
 * Runs a CommandManager's pending actions on its own thread (started when the screen turns on,
 * after the service's own pass): results still queued are sent once more.
 */
final class PendingSmsActionRunner implements Runnable {
	final CommandManager commandManager;

	PendingSmsActionRunner(CommandManager commandManager) {
		this.commandManager = commandManager;
	}

	@Override
	public final void run() {
		commandManager.processPendingActions();
	}
}
