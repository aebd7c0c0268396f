package app.scan;

import java.io.IOException;
import java.util.HashMap;

/**
 * Little-endian reader over a binary (compiled) XML document. It keeps the document's string pool
 * and the namespace prefixes declared so far.
 */
final class StringTableReader {
	private final byte[] data;
	int position;
	private String[] strings = new String[0];
	private final HashMap<Integer, String> prefixes = new HashMap<Integer, String>();

	StringTableReader(byte[] data) {
		this.data = data;
	}

	/** The namespace of an attribute: an index to its URI, -1 for none. */
	LabelPair readEntry() throws IOException {
		int uri = readInt();
		return new LabelPair(uri == -1 ? null : prefixes.get(uri));
	}

	/** A string given by its index in the pool; -1 gives null. */
	String readString() throws IOException {
		return getString(readInt());
	}

	int readInt() throws IOException {
		if (position + 4 > data.length) {
			throw new IOException("Unexpected end of document");
		}
		int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8
				| (data[position + 2] & 0xFF) << 16 | (data[position + 3] & 0xFF) << 24;
		position += 4;
		return value;
	}

	int readShort() throws IOException {
		if (position + 2 > data.length) {
			throw new IOException("Unexpected end of document");
		}
		int value = (data[position] & 0xFF) | (data[position + 1] & 0xFF) << 8;
		position += 2;
		return value;
	}

	String getString(int index) {
		return index < 0 || index >= strings.length ? null : strings[index];
	}

	void declarePrefix(int prefix, int uri) {
		prefixes.put(uri, getString(prefix));
	}

	/** Reads the string pool chunk whose header starts at chunkStart. */
	void readStringPool(int chunkStart) throws IOException {
		position = chunkStart + 8;
		int count = readInt();
		readInt(); // style count
		boolean utf8 = (readInt() & 0x100) != 0;
		int stringsStart = chunkStart + readInt();
		readInt(); // styles start
		int[] offsets = new int[count];
		for (int i = 0; i < count; i++) {
			offsets[i] = readInt();
		}
		strings = new String[count];
		for (int i = 0; i < count; i++) {
			position = stringsStart + offsets[i];
			if (utf8) {
				readLength8(); // length in characters
				int length = readLength8();
				strings[i] = new String(data, position, length, "UTF-8");
			} else {
				int length = readShort();
				if ((length & 0x8000) != 0) {
					length = ((length & 0x7FFF) << 16) | readShort();
				}
				strings[i] = new String(data, position, length * 2, "UTF-16LE");
			}
		}
	}

	private int readLength8() throws IOException {
		if (position + 1 > data.length) {
			throw new IOException("Unexpected end of document");
		}
		int length = data[position++] & 0xFF;
		if ((length & 0x80) != 0) {
			length = ((length & 0x7F) << 8) | (data[position++] & 0xFF);
		}
		return length;
	}
}
