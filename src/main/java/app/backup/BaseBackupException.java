package app.backup;

/**
 * Base of the exceptions that stop a backup or restore pass.
 */
public class BaseBackupException extends Exception {

    public BaseBackupException() {
        super();
    }

    public BaseBackupException(String detailMessage) {
        super(detailMessage);
    }
}
