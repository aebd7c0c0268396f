package app.backup;

import android.content.ContentValues;
import android.content.Context;
import android.content.Entity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.RawContactsEntity;

import java.util.ArrayList;

/**
 * Walks the contacts one by one and has its writer write each of them, with the data rows of all
 * its raw contacts, as one vCard.
 */
final class ContactsCursorReader {
	private final Context context;
	private ContactsVcardWriter writer;
	private Cursor cursor;
	String errorMessage;

	ContactsCursorReader(Context context) {
		this.context = context;
	}

	void setWriter(ContactsVcardWriter writer) {
		this.writer = writer;
	}

	/** Opens the contact list; false, with errorMessage set, when it cannot be read. */
	boolean init(Uri contactsUri) {
		try {
			cursor = context.getContentResolver().query(contactsUri, new String[] { "_id" }, null, null, "_id");
		} catch (Exception e) {
			cursor = null;
			errorMessage = e.toString();
			return false;
		}
		if (cursor == null) {
			errorMessage = "Contacts cannot be read";
			return false;
		}
		cursor.moveToFirst();
		return true;
	}

	int getCount() {
		return cursor == null ? 0 : cursor.getCount();
	}

	boolean isDone() {
		return cursor == null || cursor.isAfterLast();
	}

	/** Writes the current contact and moves to the next; false, with errorMessage set, on failure. */
	boolean exportNext() {
		ContactEntityIterator entities = null;
		try {
			String contactId = cursor.getString(0);
			Cursor rows = context.getContentResolver().query(RawContactsEntity.CONTENT_URI, null,
					"contact_id=?", new String[] { contactId }, null);
			ArrayList<ContentValues> data = new ArrayList<ContentValues>();
			if (rows != null) {
				entities = new ContactEntityIterator(rows);
				while (entities.hasNext()) {
					Entity entity = entities.next();
					for (Entity.NamedContentValues values : entity.getSubValues()) {
						data.add(values.values);
					}
				}
			}
			writer.writeContact(data);
			cursor.moveToNext();
			return true;
		} catch (Exception e) {
			errorMessage = e.toString();
			return false;
		} finally {
			if (entities != null) {
				entities.close();
			}
		}
	}

	void close() {
		if (cursor != null) {
			cursor.close();
		}
		if (writer != null) {
			writer.close();
		}
	}
}
