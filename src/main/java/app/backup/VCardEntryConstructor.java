package app.backup;

import android.content.ContentValues;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Note;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal;
import android.provider.ContactsContract.CommonDataKinds.Website;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds contact data rows (ContactsContract.Data values) from the properties of each vCard and
 * hands every finished contact to its collectors. Text read with inputCharset is turned into
 * targetCharset text (ISO-8859-1 and UTF-8 when not given).
 */
final class VCardEntryConstructor implements VCardHandler {
	private final String inputCharset;
	private final String targetCharset;
	private final List<ContactUriCollector> handlers = new ArrayList<ContactUriCollector>();
	private ArrayList<ContentValues> rows;
	private ContentValues name;
	private ContentValues organization;

	VCardEntryConstructor(String inputCharset, String targetCharset, int vcardType) {
		this.inputCharset = inputCharset != null ? inputCharset : "ISO-8859-1";
		this.targetCharset = targetCharset != null ? targetCharset : "UTF-8";
		reset();
	}

	void addHandler(ContactUriCollector handler) {
		handlers.add(handler);
	}

	/** Drops the contact being built. */
	void reset() {
		rows = new ArrayList<ContentValues>();
		name = null;
		organization = null;
	}

	public void startEntry() {
		reset();
	}

	public void property(String propertyName, Map<String, List<String>> params, String value) {
		List<String> parts = decode(params, value);
		String first = parts.isEmpty() ? "" : parts.get(0);
		List<String> types = upper(params.get("TYPE"));
		if (propertyName.equals("N") && value.replace(";", "").trim().length() > 0) {
			nameRow().put(StructuredName.FAMILY_NAME, part(parts, 0));
			name.put(StructuredName.GIVEN_NAME, part(parts, 1));
			name.put(StructuredName.MIDDLE_NAME, part(parts, 2));
			name.put(StructuredName.PREFIX, part(parts, 3));
			name.put(StructuredName.SUFFIX, part(parts, 4));
		} else if (propertyName.equals("FN") && first.length() > 0) {
			nameRow().put(StructuredName.DISPLAY_NAME, first);
		} else if (propertyName.equals("TEL") && first.length() > 0) {
			int type = types.contains("CELL") ? Phone.TYPE_MOBILE
					: types.contains("FAX") ? (types.contains("WORK") ? Phone.TYPE_FAX_WORK : Phone.TYPE_FAX_HOME)
					: types.contains("HOME") ? Phone.TYPE_HOME
					: types.contains("WORK") ? Phone.TYPE_WORK
					: types.contains("PAGER") ? Phone.TYPE_PAGER : Phone.TYPE_OTHER;
			addRow(Phone.CONTENT_ITEM_TYPE, Phone.NUMBER, first, type);
		} else if (propertyName.equals("EMAIL") && first.length() > 0) {
			int type = types.contains("HOME") ? Email.TYPE_HOME
					: types.contains("WORK") ? Email.TYPE_WORK
					: types.contains("CELL") ? Email.TYPE_MOBILE : Email.TYPE_OTHER;
			addRow(Email.CONTENT_ITEM_TYPE, Email.ADDRESS, first, type);
		} else if (propertyName.equals("ADR")) {
			int type = types.contains("HOME") ? StructuredPostal.TYPE_HOME
					: types.contains("WORK") ? StructuredPostal.TYPE_WORK : StructuredPostal.TYPE_OTHER;
			ContentValues row = addRow(StructuredPostal.CONTENT_ITEM_TYPE, StructuredPostal.POBOX, part(parts, 0), type);
			row.put(StructuredPostal.NEIGHBORHOOD, part(parts, 1));
			row.put(StructuredPostal.STREET, part(parts, 2));
			row.put(StructuredPostal.CITY, part(parts, 3));
			row.put(StructuredPostal.REGION, part(parts, 4));
			row.put(StructuredPostal.POSTCODE, part(parts, 5));
			row.put(StructuredPostal.COUNTRY, part(parts, 6));
		} else if (propertyName.equals("ORG")) {
			organizationRow().put(Organization.COMPANY, first);
		} else if (propertyName.equals("TITLE")) {
			organizationRow().put(Organization.TITLE, first);
		} else if (propertyName.equals("NOTE") && first.length() > 0) {
			addRow(Note.CONTENT_ITEM_TYPE, Note.NOTE, first, -1);
		} else if (propertyName.equals("URL") && first.length() > 0) {
			addRow(Website.CONTENT_ITEM_TYPE, Website.URL, first, -1);
		} else if (propertyName.equals("NICKNAME") && first.length() > 0) {
			addRow(Nickname.CONTENT_ITEM_TYPE, Nickname.NAME, first, -1);
		} else if (propertyName.equals("BDAY") && first.length() > 0) {
			addRow(Event.CONTENT_ITEM_TYPE, Event.START_DATE, first, Event.TYPE_BIRTHDAY);
		}
	}

	public void endEntry() {
		if (name != null) {
			rows.add(0, name);
		}
		if (organization != null) {
			rows.add(organization);
		}
		if (!rows.isEmpty()) {
			for (ContactUriCollector handler : handlers) {
				handler.onEntryCreated(rows);
			}
		}
		reset();
	}

	private ContentValues nameRow() {
		if (name == null) {
			name = new ContentValues();
			name.put(StructuredName.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
		}
		return name;
	}

	private ContentValues organizationRow() {
		if (organization == null) {
			organization = new ContentValues();
			organization.put(Organization.MIMETYPE, Organization.CONTENT_ITEM_TYPE);
			organization.put(Organization.TYPE, Organization.TYPE_WORK);
		}
		return organization;
	}

	private ContentValues addRow(String mimeType, String column, String value, int type) {
		ContentValues row = new ContentValues();
		row.put(Phone.MIMETYPE, mimeType);
		row.put(column, value);
		if (type >= 0) {
			row.put(Phone.TYPE, type);
		}
		rows.add(row);
		return row;
	}

	private static String part(List<String> parts, int index) {
		return index < parts.size() && parts.get(index).length() > 0 ? parts.get(index) : null;
	}

	private static List<String> upper(List<String> values) {
		List<String> result = new ArrayList<String>();
		if (values != null) {
			for (String value : values) {
				result.add(value.toUpperCase(Locale.US));
			}
		}
		return result;
	}

	/** Splits the value at unescaped ';' and decodes each part into text. */
	private List<String> decode(Map<String, List<String>> params, String value) {
		List<String> encoding = upper(params.get("ENCODING"));
		List<String> charsets = params.get("CHARSET");
		String charset = charsets != null && !charsets.isEmpty() ? charsets.get(0) : targetCharset;
		boolean quotedPrintable = encoding.contains("QUOTED-PRINTABLE")
				|| upper(params.get("TYPE")).contains("QUOTED-PRINTABLE");
		List<String> parts = new ArrayList<String>();
		StringBuilder part = new StringBuilder();
		for (int i = 0; i <= value.length(); i++) {
			char c = i < value.length() ? value.charAt(i) : ';';
			if (c == '\\' && i + 1 < value.length()) {
				char next = value.charAt(++i);
				part.append(next == 'n' || next == 'N' ? '\n' : next);
			} else if (c == ';') {
				parts.add(text(part.toString(), quotedPrintable, charset));
				part.setLength(0);
			} else {
				part.append(c);
			}
		}
		return parts;
	}

	private String text(String raw, boolean quotedPrintable, String charset) {
		try {
			byte[] bytes = raw.getBytes(inputCharset);
			if (quotedPrintable) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				for (int i = 0; i < bytes.length; i++) {
					if (bytes[i] == '=' && i + 2 < bytes.length) {
						out.write(Integer.parseInt(new String(bytes, i + 1, 2, "ISO-8859-1"), 16));
						i += 2;
					} else {
						out.write(bytes[i]);
					}
				}
				bytes = out.toByteArray();
			}
			return new String(bytes, charset).trim();
		} catch (UnsupportedEncodingException e) {
			return raw.trim();
		} catch (NumberFormatException e) {
			return raw.trim();
		}
	}
}
