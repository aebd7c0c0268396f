package app.scan;

/**
 * Plain data holder of five strings.
 */
public final class ScanDetail {
    /**
     * All fields start null and are assigned directly, with no checks.
     */
    public String label;
    public String packageName;
    public String path;
    public String version;
    public String detail;
}
