package app.main;

/**
 * One blocked message as it is logged: the thread it belongs to, the sender, the time it was
 * handled, the stored content ("b@s3" + Base64 body) and the block type.
 */
public final class SmsRecord {
	public final long threadId;
	public final String address;
	public final long time;
	public final String content;
	public final int type;

	public SmsRecord(long threadId, String address, long time, String content, int type) {
		this.threadId = threadId;
		this.address = address;
		this.time = time;
		this.content = content;
		this.type = type;
	}
}
