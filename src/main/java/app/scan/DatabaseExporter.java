package app.scan;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies an app database to the ACME folder on external storage, where VirusDiaryDb.clearAll
 * deletes it and DatabaseMigrator finds it again.
 */
public final class DatabaseExporter {
	public static void exportDatabase(Context context, String dbName) {
		try {
			File folder = new File(Environment.getExternalStorageDirectory(), "ACME");
			if (!folder.exists() && !folder.mkdirs())
				return;
			File database = context.getDatabasePath(dbName);
			if (database.exists())
				copyFile(database, new File(folder, dbName));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void copyFile(File source, File destination) throws IOException {
		InputStream in = new FileInputStream(source);
		OutputStream out = null;
		try {
			out = new FileOutputStream(destination);
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) > 0)
				out.write(buffer, 0, read);
		} finally {
			in.close();
			if (out != null)
				out.close();
		}
	}
}
