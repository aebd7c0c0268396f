package app.main;

/**
 * Start-up hook the application calls once in onCreate; there is nothing more to set up.
 */
final class AppInitializer {
	private AppInitializer() {
	}

	static void init() {
	}
}
