package app.scan;

import java.io.RandomAccessFile;

public final class PeFileParser {
	/**
	 * True for a Windows executable: "MZ" at the start, and "PE\0\0" at the offset stored at 0x3C
	 * (read from the file, since the header given holds only the first bytes).
	 */
	static boolean isPortableExecutable(String path, byte[] header) {
		if (header == null || header.length < 2 || header[0] != 'M' || header[1] != 'Z') {
			return false;
		}
		RandomAccessFile file = null;
		try {
			file = new RandomAccessFile(path, "r");
			if (file.length() < 0x40) {
				return false;
			}
			file.seek(0x3C);
			long offset = (file.read() | (file.read() << 8) | (file.read() << 16) | ((long) file.read() << 24)) & 0xFFFFFFFFL;
			if (offset + 4 > file.length()) {
				return false;
			}
			file.seek(offset);
			byte[] signature = new byte[4];
			file.readFully(signature);
			return signature[0] == 'P' && signature[1] == 'E' && signature[2] == 0 && signature[3] == 0;
		} catch (Exception e) {
			return false;
		} finally {
			IoUtils.closeQuietly(file);
		}
	}
}
