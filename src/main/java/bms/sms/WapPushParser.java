package bms.sms;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

/**
 * Reads a WAP Service Indication (SI 1.0) sent as WBXML: pdu is the whole document (version,
 * public id, charset, string table length, body); SmsReceiver checks the header and hands the
 * body to parse, which leaves the indication's link in url and its text in host.
 */
final class WapPushParser {
	// SI 1.0 code page 0 tags
	static final int TAG_SI = 0x05;
	static final int TAG_INDICATION = 0x06;
	// global tokens
	static final int SWITCH_PAGE = 0x00;
	static final int END = 0x01;
	static final int ENTITY = 0x02;
	static final int STR_I = 0x03;
	static final int OPAQUE = 0xC3;
	// SI 1.0 attribute start tokens that start the href attribute, and their prefixes
	static final String[] HREF_PREFIXES = { "", "http://", "http://www.", "https://", "https://www." };
	static final int ATTR_HREF = 0x0B;
	// SI 1.0 attribute value tokens 0x85..0x88
	static final String[] VALUE_TOKENS = { ".com/", ".edu/", ".net/", ".org/" };

	byte[] pdu;
	byte type;
	String host;
	String url;

	private byte[] buffer;
	private int pos;

	WapPushParser(byte[] data) {
		this.pdu = data;
	}

	/** Parses the body of the document; 0 when an indication was read, -1 otherwise. */
	int parse(byte[] buf) {
		buffer = buf;
		pos = 0;
		StringBuilder text = null;
		StringBuilder href = null;
		int depth = 0;
		boolean inIndication = false;
		int indicationDepth = -1;
		try {
			while (pos < buffer.length) {
				int token = next();
				if (token == END) {
					depth--;
					if (inIndication && depth < indicationDepth) {
						inIndication = false;
					}
					if (depth <= 0) {
						break;
					}
				} else if (token == STR_I) {
					String s = readString();
					if (inIndication) {
						text.append(s);
					}
				} else if (token == ENTITY) {
					int c = readMultiByteInt();
					if (inIndication) {
						text.appendCodePoint(c);
					}
				} else if (token == OPAQUE) {
					int length = readMultiByteInt();
					pos += length;
				} else if (token == SWITCH_PAGE) {
					pos++;
				} else {
					int tag = token & 0x3F;
					boolean isIndication = tag == TAG_INDICATION;
					if (isIndication) {
						text = new StringBuilder();
						href = new StringBuilder();
					}
					if ((token & 0x80) != 0) {
						readAttributes(isIndication ? href : null);
					}
					if ((token & 0x40) != 0) {
						depth++;
						if (isIndication) {
							inIndication = true;
							indicationDepth = depth;
						}
					} else if (depth == 0) {
						break;
					}
				}
			}
		} catch (RuntimeException e) {
			return -1;
		}
		if (text == null) {
			return -1;
		}
		host = text.toString();
		url = href.toString();
		return 0;
	}

	/** Reads an attribute list up to its END; the href value goes into href when given. */
	private void readAttributes(StringBuilder href) {
		boolean inHref = false;
		while (true) {
			int token = next();
			if (token == END) {
				return;
			}
			if (token == STR_I) {
				String s = readString();
				if (inHref && href != null) {
					href.append(s);
				}
			} else if (token == ENTITY) {
				int c = readMultiByteInt();
				if (inHref && href != null) {
					href.appendCodePoint(c);
				}
			} else if (token == OPAQUE) {
				int length = readMultiByteInt();
				pos += length;
			} else if (token == SWITCH_PAGE) {
				pos++;
			} else if (token >= 0x80) {
				if (inHref && href != null && token >= 0x85 && token <= 0x88) {
					href.append(VALUE_TOKENS[token - 0x85]);
				}
			} else {
				inHref = token >= ATTR_HREF && token < ATTR_HREF + HREF_PREFIXES.length;
				if (inHref && href != null) {
					href.append(HREF_PREFIXES[token - ATTR_HREF]);
				}
			}
		}
	}

	private int next() {
		return buffer[pos++] & 0xFF;
	}

	private int readMultiByteInt() {
		int value = 0;
		int b;
		do {
			b = next();
			value = (value << 7) | (b & 0x7F);
		} while ((b & 0x80) != 0);
		return value;
	}

	/** A null-terminated inline string in the document's charset (0x6A UTF-8, else Latin-1). */
	private String readString() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		int b;
		while ((b = next()) != 0) {
			bytes.write(b);
		}
		try {
			return bytes.toString(type == 0x6A ? "UTF-8" : "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			return bytes.toString();
		}
	}
}
