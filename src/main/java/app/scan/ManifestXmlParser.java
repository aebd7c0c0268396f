package app.scan;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Walks a binary (compiled) XML document, such as the AndroidManifest.xml inside an APK, and hands
 * each start tag with its attributes to the listeners.
 */
final class ManifestXmlParser {
	private static final int CHUNK_STRING_POOL = 0x0001;
	private static final int CHUNK_START_NAMESPACE = 0x0100;
	private static final int CHUNK_START_ELEMENT = 0x0102;
	private static final int CHUNK_END_ELEMENT = 0x0103;

	final List<ScanListener> listeners = new ArrayList<ScanListener>();

	void parse(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int read;
		while ((read = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, read);
		}
		byte[] data = bytes.toByteArray();
		StringTableReader reader = new StringTableReader(data);
		// The document header: type, header size, total size.
		reader.readShort();
		int chunk = reader.readShort();
		ArrayList<String> openTags = new ArrayList<String>();
		while (chunk + 8 <= data.length) {
			reader.position = chunk;
			int type = reader.readShort();
			reader.readShort(); // header size
			int size = reader.readInt();
			if (size < 8) {
				throw new IOException("Bad chunk size");
			}
			if (type == CHUNK_STRING_POOL) {
				reader.readStringPool(chunk);
			} else if (type == CHUNK_START_NAMESPACE) {
				reader.readInt(); // line
				reader.readInt(); // comment
				int prefix = reader.readInt();
				reader.declarePrefix(prefix, reader.readInt());
			} else if (type == CHUNK_START_ELEMENT) {
				reader.readInt(); // line
				reader.readInt(); // comment
				reader.readInt(); // namespace
				String tag = reader.readString();
				int attributeStart = reader.readShort();
				int attributeSize = reader.readShort();
				int attributeCount = reader.readShort();
				ManifestAttribute[] attributes = new ManifestAttribute[attributeCount];
				for (int i = 0; i < attributeCount; i++) {
					reader.position = chunk + 16 + attributeStart + i * attributeSize;
					attributes[i] = new ManifestAttribute(reader);
				}
				StringBuilder path = new StringBuilder("/");
				for (String parent : openTags) {
					path.append(parent).append('/');
				}
				if (openTags.isEmpty()) {
					path.append('/');
				}
				for (ScanListener listener : listeners) {
					listener.onScanResult(path.toString(), tag, attributes);
				}
				openTags.add(tag);
			} else if (type == CHUNK_END_ELEMENT && !openTags.isEmpty()) {
				openTags.remove(openTags.size() - 1);
			}
			chunk += size;
		}
	}
}
