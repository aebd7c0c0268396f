package app.backup;

import java.util.List;
import java.util.Map;

/**
 * Receives what a VCardParser reads: the start and end of each vCard and its properties in
 * between. Parameter names are upper case; a bare 2.1 parameter such as CELL is given as TYPE.
 */
interface VCardHandler {
	void startEntry();

	void property(String name, Map<String, List<String>> params, String value);

	void endEntry();
}
