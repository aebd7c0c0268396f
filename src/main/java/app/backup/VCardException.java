package app.backup;

/**
 * A vCard file that cannot be read.
 */
public class VCardException extends Exception {

    public VCardException(String message) {
        super(message);
    }
}
