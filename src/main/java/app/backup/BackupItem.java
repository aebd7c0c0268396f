/*
 * Mutable holder for one parsed index entry; the constructor sets every field to null or zero.
 */
package app.backup;

/**
 * Backup item representation class
 */
final class BackupItem {
    String name;
    long size;
    String content;
    long date;
    int type;

    public BackupItem() {
        name = null;
        size = 0;
        content = null;
        date = 0;
        type = 0;
    }
}
