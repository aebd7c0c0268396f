package app.backup;

/**
 * A vCard whose VERSION is not the one the parser reads.
 */
public final class VCardVersionException extends VCardException {

    public VCardVersionException(String message) {
        super(message);
    }
}
