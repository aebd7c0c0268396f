/*
 * Backup error type that passes an optional detail message up to its base exception.
 */
package app.backup;

public final class BackupException extends BaseBackupException {

    public BackupException() {
        super();
    }

    public BackupException(String detailMessage) {
        super(detailMessage);
    }
}
