package stubserver;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;

import app.main.ServerConfig;

/**
 * Starts a stand-in server for one test. The program keeps each server address in ServerConfig
 * from its first use on, and every test class runs in the same process, so the addresses an
 * earlier test's server left there are cleared first.
 */
public final class TestServers {
	private TestServers() {
	}

	public static StandInServer startAll(File store) throws IOException {
		for (Field field : ServerConfig.class.getFields()) {
			try {
				field.set(null, null);
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return StandInServer.startAll(0, store);
	}
}
