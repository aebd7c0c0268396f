package app.scan;

/**
 * Simple immutable pair of two strings.
 */
public final class StringPair {
    public final String key;
    public final String value;

    /**
     * Package-private: pairs are built only within app.scan. Null strings are kept as given.
     */
    StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
