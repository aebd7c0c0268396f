package app.scan;

/**
 * One detail row of the virus diary. For an app, name is its label and packageName its package;
 * for a file, name is the path and packageName the label prefix ("MB.PE." ...).
 */
public final class DetailRecord {
	/** The sid of the row: the _id of the diary entry it belongs to. */
	public int id;
	public String name;
	public String packageName;
	public int virusType;
	public int extType = 0;
	public String md5Short;

	public DetailRecord(String name, int virusType, String packageName, String md5Short) {
		this.name = name;
		this.virusType = virusType;
		this.packageName = packageName;
		this.md5Short = md5Short;
	}

	public DetailRecord(int id, String name, String packageName, int virusType, int extType, String md5Short) {
		this(name, virusType, packageName, md5Short);
		this.id = id;
		this.extType = extType;
	}
}
