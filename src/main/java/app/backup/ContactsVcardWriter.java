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

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.List;

/**
 * Writes contacts as vCard 3.0 (UTF-8) to a stream, one BEGIN:VCARD..END:VCARD block each.
 */
final class ContactsVcardWriter {
	private final Writer out;

	ContactsVcardWriter(ContactsCursorReader reader, OutputStream stream) {
		Writer writer;
		try {
			writer = new OutputStreamWriter(stream, "UTF-8");
		} catch (IOException e) {
			writer = new OutputStreamWriter(stream);
		}
		this.out = writer;
	}

	void writeContact(List<ContentValues> rows) throws IOException {
		StringBuilder card = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
		String displayName = "";
		String structured = ";;;;";
		for (ContentValues row : rows) {
			if (StructuredName.CONTENT_ITEM_TYPE.equals(row.getAsString(Phone.MIMETYPE))) {
				displayName = escape(row.getAsString(StructuredName.DISPLAY_NAME));
				structured = escape(row.getAsString(StructuredName.FAMILY_NAME)) + ";"
						+ escape(row.getAsString(StructuredName.GIVEN_NAME)) + ";"
						+ escape(row.getAsString(StructuredName.MIDDLE_NAME)) + ";"
						+ escape(row.getAsString(StructuredName.PREFIX)) + ";"
						+ escape(row.getAsString(StructuredName.SUFFIX));
			}
		}
		card.append("N:").append(structured).append("\r\nFN:").append(displayName).append("\r\n");
		for (ContentValues row : rows) {
			String mimeType = row.getAsString(Phone.MIMETYPE);
			if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
				continue;
			}
			Integer type = row.getAsInteger(Phone.TYPE);
			int t = type == null ? 0 : type.intValue();
			if (Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
				String kind = t == Phone.TYPE_MOBILE ? "CELL" : t == Phone.TYPE_HOME ? "HOME"
						: t == Phone.TYPE_WORK ? "WORK" : t == Phone.TYPE_FAX_WORK ? "WORK,FAX"
						: t == Phone.TYPE_FAX_HOME ? "HOME,FAX" : t == Phone.TYPE_PAGER ? "PAGER" : "VOICE";
				line(card, "TEL;TYPE=" + kind, row.getAsString(Phone.NUMBER));
			} else if (Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
				String kind = t == Email.TYPE_HOME ? "HOME" : t == Email.TYPE_WORK ? "WORK"
						: t == Email.TYPE_MOBILE ? "CELL" : "INTERNET";
				line(card, "EMAIL;TYPE=" + kind, row.getAsString(Email.ADDRESS));
			} else if (StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
				String kind = t == StructuredPostal.TYPE_HOME ? "HOME" : t == StructuredPostal.TYPE_WORK ? "WORK" : "POSTAL";
				card.append("ADR;TYPE=").append(kind).append(':')
						.append(escape(row.getAsString(StructuredPostal.POBOX))).append(';')
						.append(escape(row.getAsString(StructuredPostal.NEIGHBORHOOD))).append(';')
						.append(escape(row.getAsString(StructuredPostal.STREET))).append(';')
						.append(escape(row.getAsString(StructuredPostal.CITY))).append(';')
						.append(escape(row.getAsString(StructuredPostal.REGION))).append(';')
						.append(escape(row.getAsString(StructuredPostal.POSTCODE))).append(';')
						.append(escape(row.getAsString(StructuredPostal.COUNTRY))).append("\r\n");
			} else if (Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
				line(card, "ORG", row.getAsString(Organization.COMPANY));
				line(card, "TITLE", row.getAsString(Organization.TITLE));
			} else if (Note.CONTENT_ITEM_TYPE.equals(mimeType)) {
				line(card, "NOTE", row.getAsString(Note.NOTE));
			} else if (Website.CONTENT_ITEM_TYPE.equals(mimeType)) {
				line(card, "URL", row.getAsString(Website.URL));
			} else if (Nickname.CONTENT_ITEM_TYPE.equals(mimeType)) {
				line(card, "NICKNAME", row.getAsString(Nickname.NAME));
			} else if (Event.CONTENT_ITEM_TYPE.equals(mimeType) && t == Event.TYPE_BIRTHDAY) {
				line(card, "BDAY", row.getAsString(Event.START_DATE));
			}
		}
		card.append("END:VCARD\r\n");
		out.write(card.toString());
	}

	private static void line(StringBuilder card, String head, String value) {
		if (value != null && value.length() > 0) {
			card.append(head).append(':').append(escape(value)).append("\r\n");
		}
	}

	private static String escape(String value) {
		if (value == null) {
			return "";
		}
		return value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
				.replace("\r\n", "\\n").replace("\n", "\\n");
	}

	void close() {
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
