package app.main;

/**
 * The second pass when the screen turns on, on its own thread after the service's own pass: the
 * command results still queued are sent once more. It fetches no commands.
 */
final class PendingSmsActionRunner implements Runnable {
	final CommandManager commandManager;

	PendingSmsActionRunner(CommandManager commandManager) {
		this.commandManager = commandManager;
	}

	@Override
	public final void run() {
		commandManager.sendPendingResults();
	}
}
