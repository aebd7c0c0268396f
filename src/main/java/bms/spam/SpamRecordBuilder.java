/*
 * Gathers SpamRecord fields. type, number and time are fixed by the constructor. id, contactId,
 * encodedContent and flag may be changed before build and otherwise stay at -1, 0, "" and 0. Each
 * build call makes a new record from the current values.
 */
package bms.spam;

public final class SpamRecordBuilder {
    public SpamRecordBuilder(int type, String number, long time) {
        id = -1;
        contactId = 0;
        encodedContent = "";
        flag = 0;
        this.type = type;
        this.number = number;
        this.time = time;
    }

    public final SpamRecord build() {
        return new SpamRecord(this, (byte) 0);
    }

    final int type;
    long id;
    public long contactId;
    final String number;
    final long time;
    public String encodedContent;
    public int flag;
}
