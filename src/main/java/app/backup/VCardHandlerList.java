package app.backup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Passes everything the parser reads to each of its handlers, in order.
 */
final class VCardHandlerList implements VCardHandler {
	private final List<VCardHandler> handlers;

	VCardHandlerList(Collection<? extends VCardHandler> handlers) {
		this.handlers = new ArrayList<VCardHandler>(handlers);
	}

	public void startEntry() {
		for (VCardHandler handler : handlers) {
			handler.startEntry();
		}
	}

	public void property(String name, Map<String, List<String>> params, String value) {
		for (VCardHandler handler : handlers) {
			handler.property(name, params, value);
		}
	}

	public void endEntry() {
		for (VCardHandler handler : handlers) {
			handler.endEntry();
		}
	}
}
