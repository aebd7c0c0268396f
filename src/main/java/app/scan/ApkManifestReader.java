package app.scan;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts package name, version name, and version code from an APK's binary
 * AndroidManifest.xml. Uses ManifestXmlParser to walk the binary XML tree and
 * relies on ManifestTagListener callbacks to populate the fields.
 */
public final class ApkManifestReader {
    String versionName;
    String versionCode;
    String packageName;

    /**
     * Throws IOException if the file cannot be opened as a zip. A field stays null when the
     * manifest lacks that attribute.
     */
    public ApkManifestReader(File apkFile) throws IOException {
        ZipFile zipFile = new ZipFile(apkFile);
        // getEntry returns null when the archive has no manifest.
        ZipEntry entry = zipFile.getEntry("AndroidManifest.xml");
        InputStream stream = null;
        try {
            if (entry == null) {
                throw new IOException("AndroidManifest.xml not found in " + apkFile);
            }
            stream = zipFile.getInputStream(entry);
            ManifestXmlParser parser = new ManifestXmlParser();
            ManifestTagListener listener = new ManifestTagListener(this);
            parser.listeners.add(listener);
            parser.parse(stream);
        } finally {
            IoUtils.closeQuietly(stream);
            zipFile.close();
        }
    }
}
