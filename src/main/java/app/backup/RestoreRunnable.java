/*
 * Restores one backup archive on a worker thread. run deletes the old Temp folder, accepts only
 * paths containing .bms, and calls extractBackup to split the archive into Sms.bk, Con.bk and
 * Call.bk inside a new timestamped Temp subfolder. Bits of restoreFlags then select contacts (4),
 * SMS (1) and call log (2), restored in that order from files that SmsBackup.decompressFile writes
 * into the app files directory. Progress and the final counts go through notifyProgress to a
 * single static RestoreProgressHandler. The handler, lock, source type and counters are static,
 * and each construction replaces the first three, so every running restore uses the values of the
 * newest instance.
 */
package app.backup;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.CallLog;
import android.util.Base64;
import android.util.Log;

import bms.antitheft.DeviceWiper;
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
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RestoreRunnable implements Runnable {
	String sourcePath;
	Context context;
	SharedPreferences prefs;
	/**
	 * Shared by all instances and replaced whenever a new instance is built.
	 */
	private static RestoreProgressHandler handler;
	/**
	 * A new Object is made on each construction. run and notifyProgress synchronize on whichever
	 * object is current when they enter.
	 */
	private static Object lock;
	private int restoreFlags;
	/**
	 * 1 makes extractBackup treat the path as a full file path; any other value means a file name
	 * inside BACKUP. run reads it only when it starts, so a later construction can change it for a
	 * queued restore.
	 */
	private static int sourceType;

	/**
	 * Separators on both sides let it sit between the SD card root and a folder name.
	 */
	private String appDirName = File.separator + "BKAV" + File.separator;
	private String baseDir = "";
	private String sdCardRoot = "";

	private static RestoreRunnable instance;

	/**
	 * Counters reported in the completion message. run resets each one before its section runs.
	 */
	public static int smsCount = 0;
	public static int callCount = 0;
	public static int contactCount = 0;
	/**
	 * decompressFile results are compared with failCode, and restoreSms and restoreCallLog each
	 * return one of these two values.
	 */
	public static int failCode = -1;
	public static int successCode = 1;

	/**
	 * Private; instances come from newInstance, which also records the newest one.
	 */
	private RestoreRunnable(String path, Context context, int restoreFlags,
			RestoreProgressHandler handler, int fromType) {
		sourcePath = path;
		this.context = context;
		this.restoreFlags = restoreFlags;
		RestoreRunnable.handler = handler;
		RestoreRunnable.sourceType = fromType;
		RestoreRunnable.lock = new Object();
	}

	/**
	 * Extract files back up from BMS file
	 * @param path
	 * @param source: if source == 1 path is a full file path,
	 * 				  otherwise path is a file name in the BACKUP folder
	 * @return The folder has back up files
	 */
	private String extractBackup(String path, int source) {
		String extractedFolder = "";
		RandomAccessFile raf = null;
		RandomAccessFile outRaf = null;
		try {
			// The SD card root is resolved again on each call rather than taken from the
			// controller.
			sdCardRoot = SDCardBroadcastReceiver.findSdCardWithBackup();
			baseDir = new StringBuilder().append(sdCardRoot).append(appDirName)
					.toString();
			File f = new File(new StringBuilder().append(baseDir).append("Temp")
					.toString());
			if (!f.exists()) {
				f.mkdirs();
			}
			// The folder is named by the current time in milliseconds. If that folder already
			// exists, mkdirs returns false and the method returns an empty string, which run
			// treats as an early exit.
			File dir = new File(new StringBuilder().append(baseDir).append("Temp")
					.append(File.separator).append(
							String.valueOf(System.currentTimeMillis()))
					.toString());
			if (dir.mkdirs()) {
				// Set before the source is checked, so a missing source still returns the new
				// empty folder path rather than an empty string.
				extractedFolder = dir.getAbsolutePath();
				raf = null;
				if (source == 1) {
					if (new File(path).exists()) {
						raf = new RandomAccessFile(path, "r");
					} else {
						return extractedFolder;
					}
				} else {
					if (new File(new StringBuilder().append(baseDir).append("BACKUP/").append(path).toString())
						.exists()){
						raf = new RandomAccessFile(
							new StringBuilder().append(baseDir).append("BACKUP/").append(
								path).toString(), "r");
					}else{
						return extractedFolder;
					}
					
				}
				byte[] buffer = new byte[4];
				// Header layout: a four-byte signature, then three ints read big-endian by
				// readInt. They give the byte sizes of the SMS, contacts and call sections, which
				// follow in that order.
				raf.read(buffer, 0, 4);
				if (buffer[0] == 66 && buffer[1] == 75 && buffer[2] == 65
						&& buffer[3] == 86) {
					int smsSize = raf.readInt();
					int conSize = raf.readInt();
					int callSize = raf.readInt();
					// Sizes are summed as long so large values cannot wrap to a negative int. For
					// example, a 1000-byte file has 984 bytes left after the 16-byte header, so
					// sizes 500, 300 and 200 (sum 1000) are rejected.
					if (smsSize < 0 || conSize < 0 || callSize < 0
							|| (long) smsSize + conSize + callSize > raf.length()
									- raf.getFilePointer()) {
						// invalid backup file
						raf.close();
						return extractedFolder;
					}
					// One buffer sized for the largest section is reused for all three. For sizes
					// 500, 300 and 200 it holds 500 bytes, and each write uses only the first size
					// bytes.
					int bufferSize = smsSize;
					if (bufferSize < conSize) {
						bufferSize = conSize;
					}
					if (bufferSize < callSize) {
						bufferSize = callSize;
					}
					byte[] buf = new byte[bufferSize];
					raf.read(buf, 0, smsSize);
					// Each section is copied to its own file in the extraction folder, under a
					// fixed name that run later reads.
					outRaf = new RandomAccessFile(
							new StringBuilder().append(extractedFolder)
									.append(File.separator).append("Sms.bk")
									.toString(), "rw");
					outRaf.write(buf, 0, smsSize);
					outRaf.close();
					raf.read(buf, 0, conSize);
					outRaf = new RandomAccessFile(new StringBuilder().append(
							extractedFolder).append(File.separator).append(
							"Con.bk").toString(), "rw");
					outRaf.write(buf, 0, conSize);
					outRaf.close();
					raf.read(buf, 0, callSize);
					outRaf = new RandomAccessFile(new StringBuilder().append(
							extractedFolder).append(File.separator).append(
							"Call.bk").toString(), "rw");
					outRaf.write(buf, 0, callSize);
					outRaf.close();

					raf.close();
				} else {
					// invalid backup file
					raf.close();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Both handles are closed again here so an exception mid-copy still releases them.
			IoUtils.closeQuietly(raf);
			IoUtils.closeQuietly(outRaf);
		}
		return extractedFolder;
	}

	public static void notifyProgress(int numberRestored, int typeRestore,
			boolean isComplete, int coutnSms, int countCon, int countCall) {
		// run calls this while already holding the lock; Java monitors are reentrant, so the
		// calling thread does not block itself.
		synchronized (lock) {
			Message msg = handler.obtainMessage();

			// Progress messages carry the count and a type (0 at start, 2 for SMS, 3 for call
			// log). The completion message carries the three totals instead.
			if (!isComplete) {
				Bundle data = new Bundle();
				data.putInt("number_restored", numberRestored);
				data.putInt("type_restore", typeRestore);
				data.putBoolean("restore_complete", isComplete);
				msg.setData(data);
			} else {
				Boolean result = isComplete;
				Bundle data = new Bundle();
				data.putBoolean("restore_complete", result);
				data.putInt("number_sms_restored", coutnSms);
				data.putInt("number_con_restored", countCon);
				data.putInt("number_call_restored", countCall);
				msg.setData(data);
			}
			// Delivered 200 ms later on the handler's thread.
			handler.sendMessageDelayed(msg, 200);
		}

	}

	private boolean parseVcard(Uri uri, String encoding,
			VCardHandler vCardHandler, VCardCollector vCardCollecter,
			boolean isBackClickParser) throws BackupException {
		// Returns false on I/O, parse or backup errors. A BackupException is rethrown only when
		// isBackClickParser is true, which lets run retry with separate handlers.
		boolean result = true;
		ContentResolver resolver = context.getContentResolver();
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		try {
			InputStream inputStream = resolver.openInputStream(uri);
			VCardParser parser = new VCardParser_V21(vCardCollecter);
			// The version is committed before parsing so importVcard later knows which parser ran
			// last: 1 records VCardParser_V21 and 2 records the VCardParser_V30 fallback.
			prefs.edit().putInt("VcardVersionWhenRestore", 1).commit();
			try {
				try {
					parser.parse(inputStream, encoding, vCardHandler);
				} catch (VCardVersionException e) {
					// catch exception parse VCF
					e.printStackTrace();
					// On a version mismatch the first stream is closed and the handler is reset,
					// so entries half built by the first attempt are dropped. The file is then
					// reopened from the start for the second parser.
					try {
						inputStream.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}

					if (vCardHandler instanceof VCardEntryConstructor) {
						((VCardEntryConstructor) vCardHandler).reset();
					}

					inputStream = resolver.openInputStream(uri);
					try {
						parser = new VCardParser_V30();
						prefs.edit().putInt("VcardVersionWhenRestore", 2)
								.commit();
						parser.parse(inputStream, encoding, vCardHandler);
					} catch (VCardVersionException e2) {
						// This VCardException is caught by the outer catch below, so the method
						// returns false.
						throw new VCardException("vCard with unspported version.");
					}
				}
			} finally {
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		} catch (IOException e) {
			Log.e("Backup Vcard file", e.getMessage());
			result = false;
		} catch (BaseBackupException e) {
			if (e instanceof BackupException && isBackClickParser) {
				throw (BackupException) e;
			}
			result = false;
		} catch (VCardException e) {
			// vCard parse fail
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	private Uri importVcard(Uri uri, String encoding,
			VCardCollector vCardCollecter) {
		VCardEntryConstructor constructor;
		int version;
		if (prefs == null) {
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
		// vCard type flags matching the parser version used while reading
		if (prefs.getInt("VcardVersionWhenRestore", 0) == 1) {
			// Pref value 1 selects this flag value and 2 selects the next branch. Any other value,
			// including the case where no parse has run yet, selects 1.
			version = -1073741824;
		} else if (prefs.getInt("VcardVersionWhenRestore", 0) == 2) {
			version = -1073741823;
		} else {
			version = 1;
		}
		// Without a charset the constructor gets null charsets, while parsing still uses
		// iso-8859-1.
		if (encoding != null) {
			constructor = new VCardEntryConstructor(encoding, encoding, version);
		} else {
			encoding = "iso-8859-1";
			constructor = new VCardEntryConstructor(null, null, version);
		}

		ContentResolver resolver = context.getContentResolver();
		// Its createdUris list is read after parsing to count the contacts.
		ContactUriCollector unitHandler = new ContactUriCollector(resolver);
		constructor.addHandler(unitHandler);
		try {
			// isBackClickParser is false here, so parseVcard does not rethrow BackupException.
			if (!parseVcard(uri, encoding, constructor, vCardCollecter,
					false)) {
				return null;
			}
		} catch (BackupException e) {
			e.printStackTrace();
		}

		ArrayList<Uri> list = unitHandler.createdUris;
		// contactCount becomes the number of collected URIs. For example, three contacts give 3
		// and a null return, since a URI is returned only when exactly one was collected.
		contactCount = list.size();
		if ((list != null) && (list.size() == 1)) {
			return list.get(0);
		}
		return null;
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	private static int restoreSms(Context context, String smsFilePath) {
		int result = successCode;
		Uri receiveSms = Uri.parse("content://sms");
		Uri sendSms = Uri.parse("content://sms/sent");

		// The decompressed XML goes to a fixed file in the app files directory, which is deleted
		// after a full pass.
		String decompressFileName = context.getFilesDir() + "/decompress.xml";

		if (SmsBackup.decompressFile(context, smsFilePath,
				decompressFileName) == failCode) {
			result = failCode;
		} else {
			SAXParserFactory spf = null;
			spf = SAXParserFactory.newInstance();

			try {
				InputStream inputStream = new BufferedInputStream(
						new FileInputStream(decompressFileName));
				SAXParser saxParser = spf.newSAXParser();
				XMLReader x = saxParser.getXMLReader();
				// do not resolve external entities
				try {
					x.setFeature("http://xml.org/sax/features/external-general-entities", false);
					x.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// the parser does not support these features
				}
				BackupIndexParser backupIndexParser = new BackupIndexParser();
				x.setContentHandler(backupIndexParser);
				InputSource is = new InputSource(inputStream);
				x.parse(is);
				final ArrayList<BackupItem> listItems = backupIndexParser.items;

				ContentResolver resolver = null;
				ContentValues values = null;
				values = new ContentValues();

				// smsCount is the number of parsed items, including ones later skipped as
				// duplicates or unreadable.
				smsCount = listItems.size();
				int restoreCount = 0;

				// Items are walked from last to first, while restoreCount reports 1, 2, and so on
				// up to smsCount as progress type 2.
				for (int i = smsCount - 1; i >= 0; i--) {
					restoreCount++;
					notifyProgress(restoreCount, 2, false, 0, 0, 0);

					// a message that cannot be read is skipped
					try {
						BackupItem item = listItems.get(i);
						String bodySms = item.content.toString();
						Cursor cursor = null;
						resolver = context.getContentResolver();
						// A body with a space, such as "see you", is queried as it is. Any body
						// without a space is Base64-decoded first, and the decoded text is both
						// searched for and inserted.
						if (bodySms.contains(" ")) {
							// plain text body
							cursor = resolver.query(receiveSms, new String[] {
									"address", "body", "date", "person",
									"type" }, "body=?",
									new String[] { item.content.toString() }, null);
						} else {
							// Base64 encoded body
							String decodeBody = new String(Base64.decode(
									bodySms.getBytes(), Base64.NO_WRAP));
							cursor = resolver
									.query(receiveSms, new String[] { "address",
											"body", "date", "person",
											"type" }, "body=?",
											new String[] { decodeBody }, null);
							bodySms = decodeBody;
						}
						// A null cursor ends the whole SMS restore with failCode after the
						// decompressed file is removed.
						if (cursor == null) {
							File file = new File(decompressFileName);
							if (file.exists()) {
								file.delete();
							}

							return failCode;
						}

						// A stored message counts as a duplicate only if both body and date match,
						// and then the item is skipped.
						if (cursor.getCount() > 0) {
							// skip messages that already exist
							boolean isExist = false;
							while (cursor.moveToNext()) {
								String _smsDateVal = cursor.getString(cursor
										.getColumnIndex("date"));
								if (_smsDateVal.equals(Long.toString(item.date))) {
									isExist = true;
									cursor.close();
									cursor = null;
									break;
								}
							}

							if (isExist) {
								continue;
							}
						}

						if (cursor != null) {

							cursor.close();
						}
						// thread_id falls back to 0 when no positive thread id is found for the
						// address.
						long threadId = SmsUtils.getThreadId(context, item.name);
						values.clear();
						String dstAddress = item.name;
						if (threadId > 0) {
							values.put("thread_id", threadId);
						} else {
							values.put("thread_id", 0);
						}
						values.put("address", dstAddress);
						values.put("body", bodySms);
						values.put("date", item.date);
						values.put("person", item.size);
						values.put("type", item.type);
						values.put("read", true);
					} catch (Exception e) {
						continue;
					}

					try {
						resolver.insert(receiveSms, values);
					} catch (Exception e) {
						try {
							resolver.insert(sendSms, values);
						} catch (Exception e2) {
						}
					}
				}

				File file = new File(decompressFileName);
				if (file.exists()) {
					file.delete();
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = failCode;
			}
		}
		return result;
	}

	private static int restoreCallLog(Context context,
			String smsCallLogFileName) {
		int result = successCode;
		// Same decompress-then-read pattern as restoreSms, but the file is read line by line.
		String decompressFileName = context.getFilesDir() + "/decompress.bmh";
		if (SmsBackup.decompressFile(context, smsCallLogFileName,
				decompressFileName) == failCode) {
			result = failCode;
		} else {
			BufferedReader insNumberReader = null;
			try {
				long callDate = 0L;
				String callNumber = null;
				int callType = 0;
				long callDuration = 0L;
				int callNew = 0;
				String callName = null;
				String callNumberType = null;
				String callNumberLabel = null;

				insNumberReader = new BufferedReader(
						new FileReader(decompressFileName));

				String _line = null;
				int _cnt = 0;
				ContentValues values = null;
				Cursor cursor = null;
				ContentResolver contentResolver = context.getContentResolver();
				values = new ContentValues();
				while ((_line = insNumberReader.readLine()) != null) {
					// Each record is eight lines: number, date, type, duration, new flag, cached
					// name, number type and number label. The literal text null gives null or 0.
					switch (_cnt % 8) {
					case 0:
						if (_line.equals("null")) {
							callNumber = null;
						} else {
							callNumber = _line;
						}
						break;

					case 1:
						if (_line.equals("null")) {
							callDate = 0L;
						} else {
							callDate = Long.valueOf(_line);
						}
						break;

					case 2:
						if (_line.equals("null")) {
							callType = 0;
						} else {
							callType = Integer.valueOf(_line);
						}
						break;

					case 3:
						if (_line.equals("null")) {
							callDuration = 0L;
						} else {
							callDuration = Long.valueOf(_line);
						}
						break;

					case 4:
						if (_line.equals("null")) {
							callNew = 0;
						} else {
							callNew = Integer.valueOf(_line);
						}
						break;

					case 5:
						if (_line.equals("null")) {
							callName = null;
						} else {
							callName = _line;
						}
						break;

					case 6:
						if (_line.equals("null")) {
							callNumberType = null;
						} else {
							callNumberType = _line;
						}
						break;

					case 7:
						if (_line.equals("null")) {
							callNumberLabel = null;
						} else {
							callNumberLabel = _line;
						}
						break;

					default:
						break;
					}

					// A record is handled once its eighth line is read; for 16 lines that happens
					// at _cnt 7 and 15. A trailing partial record is never inserted.
					if ((_cnt % 8 == 7)) {
						// Progress is sent before the increment, so the first record reports 0.
						notifyProgress(callCount, 3, false, 0, 0, 0);
						callCount += 1;
						// Matching on number and date skips calls already in the log. A null
						// number is queried as the text null.
						cursor = contentResolver.query(
								CallLog.Calls.CONTENT_URI, null,
								"number=? and date=?", new String[] {
										String.valueOf(callNumber),
										Long.toString(callDate) }, null);
						if ((cursor != null) && (cursor.getCount() == 0)) {
							values.clear();
							values.put(CallLog.Calls.NUMBER, callNumber);
							values.put(CallLog.Calls.DATE, callDate);
							values.put(CallLog.Calls.DURATION, callDuration);
							values.put(CallLog.Calls.TYPE, callType);
							values.put(CallLog.Calls.NEW, callNew);
							values.put(CallLog.Calls.CACHED_NAME, callName);
							values.put(CallLog.Calls.CACHED_NUMBER_TYPE,
									callNumberType);
							values.put(CallLog.Calls.CACHED_NUMBER_LABEL,
									callNumberLabel);
							contentResolver.insert(
									CallLog.Calls.CONTENT_URI, values);
						}
						if (cursor != null) {
							cursor.close();
							cursor = null;
						}
					}
					_cnt++;
				}

				File file = new File(decompressFileName);
				if (file.exists()) {
					file.delete();
				}

				insNumberReader.close();
			} catch (RuntimeException rex) {
				rex.printStackTrace();
				result = failCode;
			} catch (Exception e) {
				e.printStackTrace();
				result = failCode;
			} finally {
				IoUtils.closeQuietly(insNumberReader);
			}
		}

		return result;
	}

	/**
	 * Synchronized on the class, so concurrent calls replace the static handler, lock and source
	 * type one at a time.
	 */
	public static synchronized RestoreRunnable newInstance(String path,
			Context context, int restoreFlags, RestoreProgressHandler handler2,
			int fromType) {
		instance = new RestoreRunnable(path, context, restoreFlags,
				handler2, fromType);
		return instance;
	}

	@Override
	public final void run() {
		// An empty path ends the thread without sending any message.
		if ((sourcePath == null) || (sourcePath.length() <= 0)) {
			return;
		}
		String path = sourcePath;
		int restoreFlags = this.restoreFlags;
		int fromType = sourceType;
		// The whole restore runs under the current lock, so runnables sharing that lock restore
		// one at a time.
		synchronized (lock) {
			notifyProgress(0, 0, false, 0, 0, 0);
			sdCardRoot = SDCardBroadcastReceiver.findSdCardWithBackup();
			baseDir = new StringBuilder().append(sdCardRoot)
					.append(appDirName).toString();
			File dirTemp = new File(new StringBuilder().append(baseDir)
					.append("Temp").toString());
			// Leftovers from earlier restores are deleted before this one extracts.
			if (dirTemp.exists()) {
				try {
					DeviceWiper.deleteRecursively(dirTemp);
					Log.e("RestoreRunnable::doRestore",
							"Delete \"Temp\" directory before do restore data");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// Any path containing .bms passes, for example backup.bms. Other paths return without
			// a completion message.
			if (!path.contains(".bms")) {
				return;
			}

			String decompressFileName = context.getFilesDir()
					+ "/decompress.vcf";
			// An empty result ends the restore without a completion message.
			String pathBackUpFolder = extractBackup(path, fromType);
			if ((pathBackUpFolder == null) || (pathBackUpFolder.length() <= 0)) {
				return;
			}

			// Bit 4 selects contacts, which are decompressed from Con.bk into a vcf file in the
			// app files directory.
			if ((restoreFlags & 4) > 0) {
				if (SmsBackup.decompressFile(
						context, pathBackUpFolder + File.separator + "Con.bk",
						decompressFileName) == -1) {
					contactCount = 0;
				} else {
					contactCount = 0;
					final String filePath = decompressFileName;
					Uri restoreUri = Uri.parse("file://" + filePath);
					SmsBackup.loadContactEmails();
					VCardPropertyHandler backClickListener = new VCardPropertyHandler();
					VCardCollector vCardCollector = new VCardCollector();
					VCardHandler vCardInterpreter = new VCardHandlerList(
							Arrays.asList(new VCardHandler[] { backClickListener, vCardCollector }));

					try {
						// A first pass runs both handlers through one list with isBackClickParser
						// true. If it throws BackupException, a second pass gives the two handlers
						// to parseVcard separately.
						parseVcard(restoreUri, "iso-8859-1",
								vCardInterpreter, null, true);
					} catch (BackupException e) {
						e.printStackTrace();
						try {
							parseVcard(restoreUri, "iso-8859-1",
									backClickListener, vCardCollector, false);
						} catch (BackupException e1) {
							e1.printStackTrace();
						}
					}

					// The charset found by the collector is then passed to importVcard, which
					// builds and counts the contacts.
					String charsetString = vCardCollector.getCharset();
					ArrayList<Uri> results = new ArrayList<Uri>();
					importVcard(restoreUri, charsetString, vCardCollector);
					File f = new File(filePath);
					if (f.exists()) {
						f.delete();
					}
				}
			} else {
				contactCount = 0;
			}

			// Bit 1 selects SMS and bit 2 selects the call log; each counter is zeroed before its
			// section.
			if ((restoreFlags & 1) > 0) {
				smsCount = 0;
				restoreSms(context, pathBackUpFolder
						+ File.separator + "Sms.bk");
			} else {
				smsCount = 0;
			}

			if ((restoreFlags & 2) > 0) {
				callCount = 0;
				restoreCallLog(context,
						pathBackUpFolder + File.separator + "Call.bk");
			} else {
				callCount = 0;
			}

			// The extraction folder is removed whatever the sections returned.
			try {
				DeviceWiper.deleteRecursively(new File(pathBackUpFolder));
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Stores the restored path in a static field of BackupRestoreCompleteNotifyActivity
			// before the final message.
			BackupRestoreCompleteNotifyActivity.backupFilePath = path;

			// smsCount is the item count of the SMS file, callCount the number of complete call
			// records, and contactCount the number of contacts created.
			notifyProgress(0, 0, true, smsCount, contactCount, callCount);
		}
	}
}
