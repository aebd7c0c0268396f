package app.scan;

/**
 * A package name kept in PackageNameDb.
 */
public final class NamedItem {
	public String name;

	public NamedItem(String name) {
		this.name = name;
	}
}
