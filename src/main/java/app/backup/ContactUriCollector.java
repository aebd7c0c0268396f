package app.backup;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.util.ArrayList;

/**
 * Saves each contact the VCardEntryConstructor builds as a new raw contact with its data rows,
 * and keeps the Uri of every raw contact it creates.
 */
final class ContactUriCollector {
	private final ContentResolver resolver;
	ArrayList<Uri> createdUris = new ArrayList<Uri>();

	ContactUriCollector(ContentResolver resolver) {
		this.resolver = resolver;
	}

	void onEntryCreated(ArrayList<ContentValues> rows) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		operations.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
				.withValue(RawContacts.ACCOUNT_TYPE, null)
				.withValue(RawContacts.ACCOUNT_NAME, null).build());
		for (ContentValues row : rows) {
			operations.add(ContentProviderOperation.newInsert(Data.CONTENT_URI)
					.withValueBackReference(Data.RAW_CONTACT_ID, 0).withValues(row).build());
		}
		try {
			ContentProviderResult[] results = resolver.applyBatch(ContactsContract.AUTHORITY, operations);
			if (results.length > 0 && results[0].uri != null) {
				createdUris.add(results[0].uri);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
