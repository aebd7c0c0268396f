/*
 * Gets tag callbacks from ManifestXmlParser once ApkManifestReader registers it. Only for the
 * "manifest" tag at path "//", it copies the package, versionName and versionCode values into the
 * reader's fields. Other attributes are ignored, a repeated name keeps its last value, and any
 * that are absent leave their field null.
 */
package app.scan;

/**
 * Listens for the manifest root tag and extracts the package, versionName,
 * and versionCode attributes into the owning ApkManifestReader.
 */
final class ManifestTagListener implements ScanListener {
    final ApkManifestReader manifest;

    ManifestTagListener(ApkManifestReader manifest) {
        this.manifest = manifest;
    }

    @Override
    public final void onScanResult(String path, String tag, ManifestAttribute... attributes) {
        // A "manifest" tag found at any other path is ignored.
        if ("//".equals(path) && "manifest".equals(tag)) {
            for (ManifestAttribute attribute : attributes) {
                if ("package".equals(attribute.name)) {
                    this.manifest.packageName = attribute.value;
                } else if ("versionName".equals(attribute.name)) {
                    this.manifest.versionName = attribute.value;
                } else if ("versionCode".equals(attribute.name)) {
                    this.manifest.versionCode = attribute.value;
                }
            }
        }
    }
}
