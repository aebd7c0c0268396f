package app.backup;

import android.content.Entity;
import android.content.EntityIterator;
import android.database.Cursor;

import java.util.NoSuchElementException;

/**
 * Iterates the entities of a cursor whose rows are grouped by entity; readEntity reads one group
 * and leaves the cursor on the first row of the next.
 */
abstract class CursorEntityIterator implements EntityIterator {
	private final Cursor cursor;

	CursorEntityIterator(Cursor cursor) {
		this.cursor = cursor;
		this.cursor.moveToFirst();
	}

	public abstract Entity readEntity(Cursor cursor);

	public final boolean hasNext() {
		return !cursor.isAfterLast();
	}

	public Entity next() {
		if (!hasNext()) {
			throw new NoSuchElementException();
		}
		return readEntity(cursor);
	}

	public void remove() {
		throw new UnsupportedOperationException();
	}

	public final void reset() {
		cursor.moveToFirst();
	}

	public final void close() {
		cursor.close();
	}
}
