package bms.spam;

/**
 * One time-block rule, as read from the rules table: a name, the days it
 * applies (bit 0 Monday to bit 6 Sunday), the start and end of its window in
 * minutes from midnight and its type (1 to 4; negative when switched off).
 */
public final class CallRule {
	public final String mName;
	public final int mSchedule;
	public final int mStartTime;
	public final int mEndTime;
	public final int mRule;

	public CallRule(String name, int weekdayMask, int startMin, int endMin, int type) {
		this.mName = name;
		this.mSchedule = weekdayMask;
		this.mStartTime = startMin;
		this.mEndTime = endMin;
		this.mRule = type;
	}
}
