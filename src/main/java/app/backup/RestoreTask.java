/*
 * Restores contacts, text messages and call log entries from compressed backup files on the SD
 * card into the device's content providers, skipping entries that are already there. createTask
 * builds the task and overwrites static state: the progress handler, the mode and the lock object.
 * run holds that lock for the whole restore and, for each bit set in the flags, decompresses the
 * matching file into the app's files folder, parses it, inserts the entries and deletes the
 * temporary copy. Progress and a final completion message go through sendProgress; the per-type
 * counts live in static fields that run resets and reports at the end.
 */
package app.backup;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.util.Base64;
import android.util.Log;

import app.scan.IoUtils;
import app.scan.SDCardBroadcastReceiver;
import bms.sms.SmsUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public final class RestoreTask implements Runnable
{
	private String backupDir = "" + File.separator + "BKAV" + File.separator;
	private String backupRoot = "";
	private String sdCardRoot = "";
	SharedPreferences prefs;

	/**
	 * Static counters shared by every task: callCount is the number of call entries read, smsCount
	 * the number of messages parsed, contactCount the number of contacts created; run resets each
	 * and reports them at completion.
	 */
	public static int callCount = 0;
	Context context;
	private int flags;
	/**
	 * Recreated by each createTask, so run and sendProgress lock on the latest task's object;
	 * calling sendProgress before any createTask hits a null lock and throws NullPointerException.
	 */
	private static Object lock;
	/**
	 * Static, so every task, even one already running, reports to the handler of the most recent
	 * createTask.
	 */
	private static RestoreProgressHandler progressHandler;
	private static int restoreMode;
	private static RestoreTask instance;
	public static int smsCount = 0;
	public static int contactCount = 0;
	public boolean serverBackup = false;
	
	/**
	 * run compares decompression results with the literal -1, which equals this value.
	 */
	public static int failureCode = -1;
	public static int successCode = 1;

	
	private RestoreTask(Context context, int flags,
			RestoreProgressHandler handler, int restoreMode, boolean serverBackup)
	{
		this.context = context;
		this.flags = flags;
		progressHandler = handler;
		RestoreTask.restoreMode = restoreMode;
		this.serverBackup = serverBackup;
		lock = new Object();
	}

	@TargetApi(8)
	private static int restoreSmsFromFile(Context context, String smsBackupPath)
	{
		Uri sentMessages = Uri.parse("content://sms/sent");
		Uri messages = Uri.parse("content://sms");

		// The decompressed XML goes to a fixed name in the app's files folder; if decompression
		// fails nothing is parsed.
		String localPath = context.getFilesDir() + "/decompress.xml";
		if (SmsBackup.decompressFile(context, smsBackupPath, localPath) == RestoreTask.failureCode)
			return RestoreTask.failureCode;
		
		SAXParserFactory parserFactory = SAXParserFactory
				.newInstance();
		try
		{
			BufferedInputStream inputStream = new BufferedInputStream(
					new FileInputStream(localPath));
			XMLReader xmlReader = parserFactory
					.newSAXParser().getXMLReader();
			// BackupIndexParser collects one BackupItem per stored message while SAX reads the
			// file.
			BackupIndexParser indexParser = new BackupIndexParser();
			xmlReader.setContentHandler(indexParser);
			xmlReader.parse(new InputSource(inputStream));
			
			ArrayList<BackupItem> items = indexParser.items;
			ContentValues values = new ContentValues();

			// smsCount is the number of entries in the file, not the number inserted; duplicates
			// and skipped entries still count.
			smsCount = items.size();
			// With three entries the loop visits index 2, 1, 0 and reports restored counts 1, 2,
			// 3; index -1 then ends the loop.
			int index = smsCount - 1;
			int restored = 0;
			// messages are restored from the last entry back to the first
			while (true)
			{
				if (index < 0)
				{
					File localFile = new File(localPath);
					if (localFile.exists())
						localFile.delete();
					return RestoreTask.successCode;
				}
				restored++;
				// Progress is sent before the entry is processed, with type 2 for the messages
				// text.
				sendProgress(restored, 2, false, 0, 0, 0);
				try
				{
					BackupItem item = (BackupItem) items.get(index);
					String storedBody = item.content.toString();
					String body = storedBody;
					ContentResolver contentResolver = context
							.getContentResolver();
					Cursor cursor = null;
					
					// A body with a space is taken as plain text; any other body is Base64-decoded
					// first, so a one-word body that is not valid Base64 throws and is skipped by
					// the item catch below.
					if (storedBody.contains(" ")){
						cursor = contentResolver.query(messages,
								new String[] { "address", "body", "date",
										"person", "type" }, "body=?",
								new String[] { item.content.toString() }, null);
					} else {
						body = new String(Base64.decode(storedBody.getBytes(), Base64.NO_WRAP));
						cursor = contentResolver.query(messages,
								new String[] { "address", "body", "date",
										"person", "type" }, "body=?",
								new String[] { body }, null);
					}
					// A null cursor stops the whole restore with failureCode after deleting the
					// temporary file; the remaining entries are not restored.
					if (cursor == null){
						File localFile = new File(localPath);
						if (localFile.exists())
							localFile.delete();
						return RestoreTask.failureCode;
					}
					
					boolean found = false;
					
					String dateBackup = "";
					// A message counts as present when a row has the same body and its date string
					// equals item.date; a stored date of 1000 matches a row whose date reads
					// "1000".
					if (cursor.getCount() > 0){
						while (cursor.moveToNext())
						{
							dateBackup = cursor.getString(cursor
									.getColumnIndex("date"));
							
							if (dateBackup.equals(Long
									.toString(item.date))){
								found = true;
								cursor.close();
								break;
							}
						}
					}
					
					if (!found)
					{
						cursor.close();
						
						// The thread id is looked up from the address; a non-positive result is
						// stored as 0.
						long threadId = SmsUtils.getThreadId(context, item.name);
						values.clear();
						if (threadId > 0)
							values.put("thread_id", Long.valueOf(threadId));
						else
							values.put("thread_id", Integer.valueOf(0));
						
						values.put("address", item.name);
						values.put("body", body);
						values.put("date", Long.valueOf(item.date));
							
						// item.size is written to the person column and item.type to type; every
						// restored message is marked read.
						values.put("person", Long.valueOf(item.size));
						values.put("type", Integer.valueOf(item.type));
						values.put("read", Boolean.valueOf(true));
						try
						{
							contentResolver.insert(messages, values);						
						} catch (Exception insertException)
						{
							try
							{
								contentResolver.insert(sentMessages, values);
							} catch (Exception sentInsertException)
							{
							}
						}
					}
				} catch (Exception itemException)
				{
					// an entry that cannot be read is skipped
				}
				index--;
			}
		} catch (Exception exception)
		{
			// Parse or IO errors end here with failureCode and the temporary XML file is left in
			// place.
			exception.printStackTrace();
		}
		
		return RestoreTask.failureCode;
	}

	private Uri importVcard(Uri vcardUri, String encoding,
			VCardCollector collector)
	{
		if (this.prefs == null)
			this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		
		int vcardType;
		// The type handed to VCardEntryConstructor follows the VcardVersionWhenRestore preference,
		// which parseVcard writes as 1 for the 2.1 parser and 2 for the 3.0 parser; any other
		// value gives 1.
		if (this.prefs.getInt("VcardVersionWhenRestore", 0) == 1)
		{
			vcardType = -1073741824;
		} else if (this.prefs.getInt("VcardVersionWhenRestore", 0) == 2)
		{
			vcardType = -1073741823;
		} else {
			vcardType = 1;
		}

		String charset;
		VCardEntryConstructor entryHandler;
		
		// Without a detected charset the file is read as iso-8859-1 and the constructor gets null
		// charsets.
		if (encoding != null){
			charset = encoding;
			entryHandler = new VCardEntryConstructor(encoding, encoding, vcardType);
		} else {
			charset = "iso-8859-1";
			entryHandler = new VCardEntryConstructor(null, null, vcardType);
		}
		
		ContentResolver contentResolver = this.context.getContentResolver();
		// ContactUriCollector records the URI of each contact the constructor creates; createdUris
		// is read after parsing.
		ContactUriCollector uriCollector = new ContactUriCollector(contentResolver);
		entryHandler.addHandler(uriCollector);
		
		try
		{
			// A failed parse returns null and leaves contactCount untouched; a BackupException is
			// only printed and counting still happens.
			if (!parseVcard(vcardUri, charset, entryHandler, collector, false))
				return null;
		} catch (BackupException interruptedException)
		{
			interruptedException.printStackTrace();
		}
		
		ArrayList<Uri> uris = uriCollector.createdUris;
		// contactCount becomes the number of created contacts; a URI is returned only when exactly
		// one was created.
		contactCount = uris.size();
		if ((!(uris == null))
				&& (uris.size() == 1))
			return (Uri) uris.get(0);
		return null;
	}

	/**
	 * Synchronized so two callers cannot interleave while the static handler, mode, lock and
	 * instance are replaced.
	 */
	public static synchronized RestoreTask createTask(Context context, int flags,
			RestoreProgressHandler handler, int restoreMode, boolean serverBackup)
	{
		instance = new RestoreTask(context, flags,
				handler, restoreMode, serverBackup);
		return instance;
	}

	public static void sendProgress(int count, int type,
			boolean isComplete, int smsCount, int contactCount, int callCount)
	{
		synchronized (lock)
		{
			Message message = progressHandler.obtainMessage();

			// Completion messages carry only the three counts; progress messages carry count, type
			// and the false completion flag.
			if (isComplete == true)
			{
				Boolean xComplete = isComplete;

				Bundle completeBundle = new Bundle();
				completeBundle.putBoolean("restore_complete", xComplete);
				completeBundle.putInt("number_sms_restored", smsCount);
				completeBundle.putInt("number_con_restored", contactCount);
				completeBundle.putInt("number_call_restored", callCount);
				message.setData(completeBundle);
			} else
			{
				Bundle progressBundle = new Bundle();
				progressBundle.putInt("number_restored", count);
				progressBundle.putInt("type_restore", type);
				progressBundle.putBoolean("restore_complete", isComplete);
				message.setData(progressBundle);
			}
			// Each message is delivered 200 ms after it is sent.
			progressHandler.sendMessageDelayed(message, 200L);
		}
	}

	private boolean parseVcard(Uri vcardfile, String xEncoding,
			VCardHandler handler, VCardCollector collector, boolean justDetect)
			throws BackupException
	{
		ContentResolver contentResolver = this.context.getContentResolver();
		if (this.prefs == null)
			this.prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
		
		boolean success = true;
		try
		{
			// The 2.1 parser runs first with the preference set to 1; on VCardVersionException the
			// stream is reopened and the 3.0 parser runs with the preference set to 2.
			InputStream inputStream = contentResolver.openInputStream(vcardfile);
			VCardParser parser = new VCardParser_V21(collector);
			this.prefs.edit().putInt("VcardVersionWhenRestore", 1).commit();
			try
			{
				parser.parse(inputStream, xEncoding, handler);
			} catch (VCardVersionException versionException)
			{
				// not a vCard 2.1 file, retry as vCard 3.0
				versionException.printStackTrace();
				try
				{
					inputStream.close();
				} catch (IOException closeException)
				{
					closeException.printStackTrace();
				}
				// The constructor is reset so entries built during the failed 2.1 pass are not
				// kept for the 3.0 pass.
				if ((handler instanceof VCardEntryConstructor))
					((VCardEntryConstructor) handler).reset();
				inputStream = contentResolver.openInputStream(vcardfile);
				try
				{
					VCardParser parserV30 = new VCardParser_V30();
					this.prefs.edit().putInt("VcardVersionWhenRestore", 2).commit();
					parserV30.parse(inputStream, xEncoding, handler);
				} catch (VCardVersionException unsupportedException)
				{
					// A file that fails both versions ends as a VCardException, caught below, so
					// the method returns false.
					throw new VCardException("vCard with unspported version.");
				}
			} finally
			{
				// This closes whichever stream is current, which is the reopened one after a
				// retry.
				if (inputStream != null)
					try
					{
						inputStream.close();
					} catch (IOException closeException)
					{
						closeException.printStackTrace();
					}
			}
		} catch (IOException ioException)
		{
			// Stream errors are logged and give false instead of propagating.
			Log.e("Backup Vcard file", ioException.getMessage());
			success = false;
		} catch (VCardException vcardException)
		{
			vcardException.printStackTrace();
			success = false;
		} catch (BaseBackupException backupException)
		{
			// A BackupException escapes only when justDetect is true; run uses that to retry the
			// parse without detection.
			if ((backupException instanceof BackupException)
					&& (justDetect))
				throw ((BackupException) backupException);
			success = false;
		}
		return success;
	}

	private static int restoreCallLog(Context context, String backupFilePath)
	{
		// The call log file is decompressed to a fixed text file in the app's files folder.
		String localPath = context.getFilesDir() + "/decompress.bmh";
		if (SmsBackup.decompressFile(context, backupFilePath, localPath) == RestoreTask.failureCode)
			return RestoreTask.failureCode;
		
		BufferedReader reader = null;
		try
		{
			reader = new BufferedReader(
					new FileReader(localPath));
			ContentResolver contentResolver = context
					.getContentResolver();
			ContentValues values = new ContentValues();
			String number = null;
			String name = null;
			String numberType = null;
			String numberLabel = null;
			long date = 0L;
			int type = 0;
			long duration = 0L;
			int isNew = 0;
			// lineIndex counts every line read, and lineIndex % 8 selects the field.
			int lineIndex = 0;

			while (true)
			{
				String line = reader.readLine();
				if (line == null) {
					File localFile = new File(localPath);
					if (localFile.exists())
						localFile.delete();
					reader.close();
					return RestoreTask.successCode;
				}
				
				// each call log entry spans eight lines
				switch (lineIndex % 8)
				{
				case 0:
					number = line.equals("null") ? null : line;
					break;
				case 1:
					// A non-numeric date, type, duration or new line throws NumberFormatException,
					// caught below, and the restore ends with failureCode.
					date = line.equals("null") ? 0L : Long.valueOf(line);
					break;
				case 2:
					type = line.equals("null") ? 0 : Integer.valueOf(line);
					break;
				case 3:
					duration = line.equals("null") ? 0L : Long.valueOf(line);
					break;
				case 4:
					isNew = line.equals("null") ? 0 : Integer.valueOf(line);
					break;
				case 5:
					name = line.equals("null") ? null : line;
					break;
				case 6:
					numberType = line.equals("null") ? null : line;
					break;
				case 7:
					numberLabel = line.equals("null") ? null : line;
					break;
				}

				// An entry is written only after its eighth line, so the lines of an incomplete
				// last entry are never inserted.
				if (lineIndex % 8 == 7)
				{
					// Progress is sent before the increment, so the first entry reports 0;
					// callCount ends as the number of complete entries.
					sendProgress(callCount, 3, false, 0, 0, 0);
					callCount++;
					
					// A row with the same number and date marks the entry as present; a null
					// number is matched as the text "null".
					Cursor cursor = contentResolver.query(
							CallLog.Calls.CONTENT_URI, null, "number=? and date=?",
							new String[] { String.valueOf(number), String.valueOf(date) },
							null);
					try
					{
						// A null cursor skips the entry without inserting it.
						if ((cursor != null)
								&& (cursor.getCount() == 0))
						{
							values.clear();
							values.put("number", number);
							values.put("date", Long.valueOf(date));
							values.put("duration", Long.valueOf(duration));
							values.put("type", Integer.valueOf(type));
							values.put("new", Integer.valueOf(isNew));
							values.put("name", name);
							values.put("numbertype", numberType);
							values.put("numberlabel", numberLabel);
							contentResolver.insert(CallLog.Calls.CONTENT_URI,
									values);
						}
					} finally
					{
						if (cursor != null)
							cursor.close();
					}
				}
				lineIndex++;
			}
		} catch (RuntimeException runtimeException)
		{
			runtimeException.printStackTrace();
			return RestoreTask.failureCode;
		} catch (Exception exception)
		{
			exception.printStackTrace();
			return RestoreTask.failureCode;
		} finally
		{
			// closeQuietly runs on every exit, including after the close on the normal end.
			IoUtils.closeQuietly(reader);
		}
	}

	@Override
	public final void run()
	{
		// flag bits: 1 SMS, 2 call log, 4 contacts
		int restoreFlags = this.flags;
		// The whole restore runs inside the lock; sendProgress calls from this thread re-enter the
		// same monitor, since Java locks are reentrant.
		synchronized (lock)
		{
			// Type 0 makes the handler show the preparing text before any file is read.
			sendProgress(0, 0, false, 0, 0, 0);
			// The root is looked up when the task runs, not when it is created.
			this.sdCardRoot = SDCardBroadcastReceiver.findSdCardWithBackup();
			this.backupRoot = this.sdCardRoot + this.backupDir;
			String smsBackupPath = this.backupRoot + "BACKUP/";
			// Server mode reads the same three file names from the SERVER subfolder.
			if (serverBackup)
				smsBackupPath = this.backupRoot + "BACKUP/SERVER/";
			
			String localPath = this.context.getFilesDir() + "/decompress.vcf";

			// Contacts are restored first, then messages, then the call log; each part runs only
			// when its bit is set, and its count is reset either way.
			if ((restoreFlags & 4) > 0){
				int decompressResult = SmsBackup.decompressFile(this.context, smsBackupPath + "Cts.bkm",
						localPath);
				// -1 is failureCode; when decompression fails contacts are skipped and the count
				// stays 0.
				if (decompressResult != -1)
				{
					Log.e("BACKUP", "Restore contact");
					contactCount = 0;
					Uri vcardUri = Uri.parse("file://" + localPath);
					
					SmsBackup.loadContactEmails();

					VCardPropertyHandler propertyHandler = new VCardPropertyHandler();
					VCardCollector collector = new VCardCollector();
					List<VCardHandler> handlers = Arrays.asList(
							new VCardHandler[] { propertyHandler,
									collector });
					VCardHandlerList handlerList = new VCardHandlerList(
							handlers);

					try
					{
						// The first pass has justDetect true and feeds both handlers to learn the
						// charset; on BackupException the parse is redone with detection off.
						parseVcard(vcardUri, "iso-8859-1", handlerList, null, true);
					} catch (BackupException interruptedException)
					{
						interruptedException.printStackTrace();
						try
						{
							parseVcard(vcardUri, "iso-8859-1", propertyHandler,
											collector, false);
						} catch (BackupException retryException) 
						{
							retryException.printStackTrace();
						}
					}
					String charset = collector.getCharset();
					new ArrayList<Uri>();

					// importVcard parses the file again with the detected charset and creates the
					// contacts; its URI result is not used here.
					importVcard(vcardUri, charset, collector);					
					File localFile = new File(localPath);
					if (localFile.exists())
						localFile.delete();
				} else {
					contactCount = 0;
				}
			} else {
				contactCount = 0;
			}

			if ((restoreFlags & 1) > 0){
				smsCount = 0;
				// The return code is ignored; the outcome of this part is seen only through
				// smsCount.
				restoreSmsFromFile(this.context, smsBackupPath +"Mse.bkm");
			} else {
				smsCount = 0;
			}
			if ((restoreFlags & 2) > 0){
				callCount = 0;
				restoreCallLog(this.context, smsBackupPath+"Clg.bkm");
			} else {
				callCount = 0;
			}

			BackupRestoreCompleteNotifyActivity.backupFilePath = "";

			// The static counts are copied into the completion message, which makes the handler
			// open the result screen.
			int smsSum = smsCount;
			int contactSum = RestoreTask.contactCount;
			int callSum = callCount;
			sendProgress(0, 0, true, smsSum, contactSum, callSum);
		}
	}
}
