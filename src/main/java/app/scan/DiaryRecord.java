package app.scan;

/**
 * One entry of the virus diary: when the scan ran, its type (1 scheduled, 2 manual or memory
 * card, 3 install; +10 once checked by StaticInfoFixer) and how many detail rows it has.
 */
public final class DiaryRecord {
	public int id;
	public long time;
	public int type;
	public int number;

	public DiaryRecord(long time, int type, int number) {
		this.time = time;
		this.type = type;
		this.number = number;
	}

	public DiaryRecord(int id, long time, int type, int number) {
		this(time, type, number);
		this.id = id;
	}
}
