/*
 * Turns rows of a cursor that joins raw contacts with their data rows into Entity objects. Each
 * Entity holds one set of raw-contact values plus one data sub-value per row. readEntity expects
 * the cursor to sit on the first row of a raw contact, with rows for the same _id next to each
 * other. It consumes rows until _id changes or the cursor ends.
 */
package app.backup;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Entity;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.provider.ContactsContract;

/**
 * Builds raw contact entities, with their data rows, from a joined cursor.
 */
final class ContactEntityIterator extends CursorEntityIterator {
    /**
     * Generic data columns copied for each data row; each must exist in the cursor, or
     * getColumnIndexOrThrow throws IllegalArgumentException.
     */
    private static final String[] DATA_COLUMNS = {"data1", "data2", "data3", "data4", "data5", "data6", "data7", "data8", "data9", "data10", "data11", "data12", "data13", "data14", "data15", "data_sync1", "data_sync2", "data_sync3", "data_sync4"};

    public ContactEntityIterator(Cursor cursor) {
        super(cursor);
    }

    /**
     * Null columns are skipped rather than stored, so absent values stay absent from the
     * ContentValues.
     */
    private static void putLongIfPresent(Cursor c, ContentValues cv, String colnm) {
        int colidx = c.getColumnIndexOrThrow(colnm);
        if (!c.isNull(colidx)) {
            cv.put(colnm, c.getLong(colidx));
        }
    }

    private static void putStringIfPresent(Cursor c, ContentValues cv, String colnm) {
        int colidx = c.getColumnIndexOrThrow(colnm);
        if (!c.isNull(colidx)) {
            cv.put(colnm, c.getString(colidx));
        }
    }

    @Override
    @TargetApi(8)
    public final Entity readEntity(Cursor cursor) {
        int colid1 = cursor.getColumnIndexOrThrow("_id");
        // The raw contact's _id, kept to detect where its rows end.
        long id = cursor.getLong(colid1);
        ContentValues cv = new ContentValues();
        putStringIfPresent(cursor, cv, "account_name");
        putStringIfPresent(cursor, cv, "account_type");
        putLongIfPresent(cursor, cv, "_id");
        putLongIfPresent(cursor, cv, "dirty");
        putLongIfPresent(cursor, cv, "version");
        putStringIfPresent(cursor, cv, "sourceid");
        putStringIfPresent(cursor, cv, "sync1");
        putStringIfPresent(cursor, cv, "sync2");
        putStringIfPresent(cursor, cv, "sync3");
        putStringIfPresent(cursor, cv, "sync4");
        putLongIfPresent(cursor, cv, "deleted");
        putLongIfPresent(cursor, cv, "contact_id");
        putLongIfPresent(cursor, cv, "starred");
        Entity entity = new Entity(cv);
        do {
            cv = new ContentValues();
            int colidx = cursor.getColumnIndexOrThrow("data_id");
            long dataid = cursor.getLong(colidx);
            // The data row's own id is stored as _id here, separate from the raw contact's _id
            // read above.
            cv.put("_id", dataid);
            putStringIfPresent(cursor, cv, "res_package");
            putStringIfPresent(cursor, cv, "mimetype");
            putLongIfPresent(cursor, cv, "is_primary");
            putLongIfPresent(cursor, cv, "is_super_primary");
            putLongIfPresent(cursor, cv, "data_version");
            putStringIfPresent(cursor, cv, "group_sourceid");
            putStringIfPresent(cursor, cv, "data_version");
            for (String name : DATA_COLUMNS) {
                colidx = cursor.getColumnIndexOrThrow(name);
                if (!cursor.isNull(colidx))
                    try {
                        cv.put(name, cursor.getString(colidx));
                    } catch (SQLiteException e) {
                        cv.put(name, cursor.getBlob(colidx));
                    }
            }
            entity.addSubValue(ContactsContract.Data.CONTENT_URI, cv);
            // The end of the cursor ends the entity. Otherwise the loop continues while the next
            // row has the same _id; e.g. _id values 5, 5, 7 give one entity with two data rows and
            // leave the cursor on the row with 7.
            if (!cursor.moveToNext())
                break;
        } while (id == cursor.getLong(colid1));
        return entity;
    }
}
