/*
 * One ViewList row: a number and a name, plus text shown under them or, for type 3 lists, shown
 * alone.
 */
package bms.spam;

final class SpamContact {
    public String number;
    public String name;
    public String text;

    private SpamContact() {
    }

    SpamContact(byte byte0) {
        this();
    }
}
