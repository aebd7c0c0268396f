package app.scan;

/**
 * Called by ManifestXmlParser for each start tag: path is "/" + the parent tags joined by "/" +
 * "/" (the root tag gets "//").
 */
interface ScanListener {
	void onScanResult(String path, String tag, ManifestAttribute... attributes);
}
