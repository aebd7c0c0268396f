package app.main;

/**
 * One row of the blacklist pickers (call log, SMS threads): the number, the contact's name and
 * kind of number, the last message and its shortened form, and the row's second line.
 */
public final class RecordInfo {
	public String address;
	public String name;
	public String extra;
	public String label;
	public String body;
	public String snippet;
	public String contactInfo;
	public int type;
}
