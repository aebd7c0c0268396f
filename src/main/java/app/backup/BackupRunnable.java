/*
 * Backs up SMS, contacts and call log into raw files in a fresh temporary folder on external
 * storage. Stored preferences decide whether those files are then merged, compressed and uploaded
 * to a server, and whether they are merged into the compressed copies in the card's backup folder.
 * run drives the sequence. backupSms, backupContacts and backupCallLog each write one type's raw
 * file, downloadBackupFiles fetches the server's copy for merging, and sendProgress reports to a
 * BackupProgressHandler. Progress counts and totals are static fields that the handler reads, and
 * each backup method resets processedCount and sets its total before it reports.
 */
package app.backup;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import app.account.NameValuePair;
import bms.antitheft.DeviceWiper;
import app.main.AppUtils;
import app.scan.ScanState;
import app.main.BkavApplication;
import app.main.LocalizedStrings;
import app.main.ServerConfig;
import app.scan.IoUtils;
import app.scan.SDCardBroadcastReceiver;
import bms.privacy.KeyProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.StringTokenizer;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.xmlpull.v1.XmlSerializer;

public final class BackupRunnable implements Runnable {
	BackupProgressHandler progressHandler;

	/**
	 * run appends a further separator and "BACKUP/" to the SD card path plus this folder name to
	 * form backupFolder.
	 */
	private String appFolderName = new StringBuilder(String.valueOf(File.separator)).append("BKAV")
			.append(File.separator).toString();
	
	private String backupFolder = "";
	private String sdCardPath = "";
	
	/**
	 * Static, so each new instance replaces the context used by every method here, including the
	 * static-context uses.
	 */
	static Context appContext;
	SharedPreferences preferences ;
	SharedPreferences.Editor preferencesEditor;
	

	/**
	 * Status codes returned by the three backup methods; they are public static and not final.
	 */
	public static int failureResult = -1;
	public static int successResult = 1;
	
	/** số lượng đã/đang backup  */
	public static int processedCount = 0;
	
	/** tổng số lượng contact cần backup */
	public static int contactTotal = 0;
	
	/** tổng số lượng sms cần backup */
	public static int smsTotal = 0;
	
	/** tổng số lượng call log cần backup */
	public static int callLogTotal = 0;
	
	/**
	 * Resets the three totals so a new run is not measured against counts from an earlier one;
	 * each backup method resets processedCount itself.
	 */
	public BackupRunnable(Context context, BackupProgressHandler progressHandler) {
		appContext = context;
		this.progressHandler = progressHandler;
		smsTotal= 0;
		contactTotal = 0;
		callLogTotal = 0;
		
	}



	/**
	 * Exports every contact as vCard into fileName through a ContactsCursorReader paired with a
	 * ContactsVcardWriter on the same stream. It returns successResult only when the reader
	 * reaches done with every exportNext succeeding. A file that cannot be opened, a failed init
	 * or any failed export gives failureResult, and the finally block closes the reader whenever
	 * one was created.
	 */
	private int backupContacts(Context context, String fileName) {
		processedCount = 0;
		int result = failureResult;
		FileOutputStream fOut = null;
		// Counts contacts actually exported; the completion screen shows this value.
		SmsBackup.contactCount = 0;  //tra ve so luong contact backup dc
		ContactsCursorReader reader = null;
		try {
			try {
				fOut = new FileOutputStream(fileName);
			} catch (FileNotFoundException e) {
				result = failureResult;
				return result;
			}

			
			reader = 
					new ContactsCursorReader(
							context);
			reader.setWriter(new ContactsVcardWriter(Objects.requireNonNull(reader),
					fOut));
			if (!reader.init(ContactsContract.Contacts.CONTENT_URI)) {
				String errorMessage = reader.errorMessage;
				result = failureResult;
				return result;
			}
			// Set before the first progress message so that the handler has a total for its
			// percentage.
			contactTotal = reader.getCount();
			while (!reader.isDone()) {
				if (!reader.exportNext()) {
					String errorMessage = reader.errorMessage;
					result = failureResult;
					return result;
				}
				// Progress is sent before the increment, so the first contact reports 0 and the
				// last reports the total minus one.
				sendProgress(processedCount, 1, false,false);
				processedCount++;
				SmsBackup.contactCount++;
				
	
			}

			result = successResult;
			return result;
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

	}
	


	/**
	 * Writes the call log as plain text, eight lines per call in a fixed order that any reader
	 * must follow: number, date, type, duration, new flag, cached name, cached number type and
	 * cached number label. A null cursor leaves an empty file and still returns successResult;
	 * only an IOException gives failureResult.
	 */
	private int backupCallLog(String fileName) {
		processedCount = 0;
		Cursor c = null;
		PrintWriter out = null;
		int result;
		try {
			out = new PrintWriter(new FileWriter(fileName));

			ContentResolver cr = appContext.getContentResolver();

			c = cr.query(Calls.CONTENT_URI, null, null, null,
					Calls.DEFAULT_SORT_ORDER);

			if (c != null) {
				int numberColumn = c.getColumnIndex(Calls.NUMBER);
				int dateColumn = c.getColumnIndex(Calls.DATE);
				int typeColumn = c.getColumnIndex(Calls.TYPE);
				int durationColumn = c.getColumnIndex(Calls.DURATION);
				int newColumn = c.getColumnIndex(Calls.NEW);
				int cachedNameColumn = c.getColumnIndex(Calls.CACHED_NAME);
				int cachedNumberTypeColumn = c.getColumnIndex(Calls.CACHED_NUMBER_TYPE);
				int cachedNumberLabelColumn = c.getColumnIndex(Calls.CACHED_NUMBER_LABEL);

				callLogTotal = c.getCount();
				
				while (c.moveToNext()) {
					sendProgress(processedCount, 3, false,false);
					out.println(c.getString(numberColumn));
					out.println(Long.toString(c.getLong(dateColumn)));
					out.println(Integer.toString(c.getInt(typeColumn)));
					out.println(Long.toString(c.getLong(durationColumn)));
					out.println(Integer.toString(c.getInt(newColumn)));
					// PrintWriter prints a null string as the text "null", so a missing cached
					// field still fills its line and keeps every record eight lines long.
					out.println(c.getString(cachedNameColumn));
					out.println(c.getString(cachedNumberTypeColumn));
					out.println(c.getString(cachedNumberLabelColumn));

					processedCount++;
				}
			}
			out.flush();
			result = successResult;
		} catch (IOException ex) {
			ex.printStackTrace();
			result = failureResult;
		} finally {
			// The cursor and the writer are closed whether or not writing failed.
			if (c != null) {
				c.close();
			}

			if (out != null) {
				out.close();
			}
		}
		return result;
	}



	/**
	 * Packs one progress report under the bundle keys that BackupProgressHandler reads, where type
	 * 1 is contacts, 2 SMS, 3 call log and 4 upload. A true isBackupComplete switches the handler
	 * to its completion screen. Each message is posted with a 500 ms delay, so the views trail the
	 * work by about half a second.
	 */
	private void sendProgress(int numberBackuped, int backupType,
			boolean isBackupComplete,boolean isUploadComplete) {
		Message msg = progressHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("number_backuped", numberBackuped);
		data.putInt("type_backup", backupType);
		data.putBoolean("backup_complete", isBackupComplete);
		data.putBoolean("upload_success", isUploadComplete);
		
		msg.setData(data);
		progressHandler.sendMessageDelayed(msg, 500);
	}


	/**
	 * Fetches the server's stored copy of one backup file and writes it to destinationPath
	 * followed directly by filename. Credentials come from the "HavePhoneNumber" and "MD5Pass"
	 * preferences and are posted as a UTF-8 form together with the file name and type. Every
	 * failure is logged and swallowed, so callers learn the outcome only by checking whether the
	 * file exists and is non-empty.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private final void downloadBackupFiles(String filename, String fileType,
			String destinationPath) {
		preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
		HttpResponse response = null;
		try {
			BasicCookieStore cookieStore = new BasicCookieStore();
			HttpContext httpContext = new BasicHttpContext();
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
			final List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
			String phoneNum = preferences.getString("HavePhoneNumber", "");

			list.add(new BasicNameValuePair("username", phoneNum));
			list.add(new BasicNameValuePair("password", preferences
					.getString("MD5Pass", "")));
			list.add(new BasicNameValuePair("filename", filename));
			list.add(new BasicNameValuePair("typebak", fileType));

			// The request URL is also stored in the static ServerConfig.requestUrl, which other
			// code shares.
			ServerConfig.requestUrl = KeyProvider.onServer("https://mobile.backupservice.example/index.php?task=getFileBackup_new");
			HttpPost method = new HttpPost(ServerConfig.requestUrl);
			method.setEntity(new UrlEncodedFormEntity(list, HTTP.UTF_8));
			method.setHeader("Content-Type",
					"application/x-www-form-urlencoded");
			DefaultHttpClient httpClient = new DefaultHttpClient();
			try {
				response = httpClient.execute(method, httpContext);

				int statusCode = response.getStatusLine().getStatusCode();

				// The response body is read as "name:value" lines, which parseFileList splits into
				// pairs.
				String result = AppUtils.readStream(response.getEntity().getContent());

				List<NameValuePair> resultArray = BackupRunnable
						.parseFileList(result);

				// Each pair's value is Base64-decoded and written to the same path, replacing the
				// earlier file, so with several pairs only the last one stays on disk.
				if (!resultArray.isEmpty()) {
					for (int i = 0; i < resultArray.size(); i++) {
						FileOutputStream fout = null;
						try {

							byte[] bytearr = Base64.decode(resultArray.get(i).value,
									Base64.DEFAULT);

							// No separator is added here: with destinationPath "/t/sv" and
							// filename "Mse.bkm" the file is "/t/svMse.bkm", which is the path run
							// checks afterwards.
							File temp = new File(
									new StringBuilder(String
											.valueOf(destinationPath))
											.append(filename).toString());
							if (temp.exists()) {
								temp.delete();
							}

							String backupBkmFilePath = new StringBuilder(String
									.valueOf(destinationPath)).append(filename)
									.toString();
							fout = new FileOutputStream(
									backupBkmFilePath);

							fout.write(bytearr);
							fout.close();

						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							IoUtils.closeQuietly(fout);
						}
					}
				}

			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes every SMS returned by SmsBackup.querySms as XML inside a TAG_ROOT element, one
	 * TAG_SMS element per message with address, person, date, Base64 body and type in that order.
	 * Cursor columns 0 to 4 are read by position as these fields, so querySms must keep that
	 * column order. An empty file is created first, so the file exists even when the cursor is
	 * null or empty, although both cases return failureResult.
	 */
	@TargetApi(Build.VERSION_CODES.FROYO)
	private int backupSms(Context context, String fileName) {
		processedCount = 0;
		SharedPreferences preferenceManager = PreferenceManager
				.getDefaultSharedPreferences(context);

		// Get the last sms backup datetime in local
		long lastbackup = preferenceManager.getLong("SMS_lastbackup", 0L);
		long datem = 0L;
		
		// Query in sms table
		Cursor smsCursor = SmsBackup.querySms(context);
		
		FileOutputStream fout = null;
		
		File file;
		//this is used to write the xml file for sms backup
		XmlSerializer serializer = Xml.newSerializer();
		
		//tao 1 file rong trong TH ko co sms
		try {
			file = new File(fileName);
			file.createNewFile();
		} catch (IOException e) {
			e.printStackTrace();
		}

		if (smsCursor == null) {
			return failureResult;
		}

		// Set here so that the progress messages sent from the loop below have a total.
		smsTotal = smsCursor.getCount();
		if (smsTotal <= 0) {
			smsCursor.close();
			return failureResult;
		}
		smsCursor.moveToFirst();

		file = new File(fileName);
		try {
			
			file.createNewFile();
		} catch (IOException e) {
			Log.e("IOException", "exception in createNewFile() method");
			return failureResult;
		}
		// we have to bind the new file with a FileOutputStream
		try {
		
			fout = new FileOutputStream(file);

		} catch (FileNotFoundException e) {
			Log.e("FileNotFoundException", "can't create FileOutputStream");
			return failureResult;
		}
		try {
			serializer.setOutput(fout, "UTF-8");
			serializer.startDocument(null, Boolean.valueOf(true));
			serializer.startTag(null, SmsBackup.TAG_ROOT);
			// Write so du lieu len xml file
			for (int i = 0; i < smsTotal; i++) {
				// Progress uses the loop index, so the first message reports 0.
				processedCount = i;
				sendProgress(processedCount, 2, false,false);
				// Every branch below closes TAG_SMS and moves the cursor one row, so each pass
				// consumes exactly one row; a null address gives an empty element.
				serializer.startTag(null, SmsBackup.TAG_SMS);
				
				//Kiem tra address so dien thoai cua tin nhan
				if (smsCursor.getString(0) != null) {
					serializer.startTag(null, SmsBackup.TAG_ADDRESS);
					serializer.text(smsCursor.getString(0));
					serializer.endTag(null, SmsBackup.TAG_ADDRESS);
					//them tag person (person_id)
					Long person_id = smsCursor.getLong(1);
					if (person_id != null) {
						serializer.startTag(null, SmsBackup.TAG_PERSON);
						serializer.text(Long.toString(person_id));
						serializer.endTag(null, SmsBackup.TAG_PERSON);
						Long date = smsCursor.getLong(2);
						if (date != null) {
							serializer.startTag(null, SmsBackup.TAG_DATE);
							serializer.text(Long.toString(date));
							serializer.endTag(null, SmsBackup.TAG_DATE);
							//Luu lai moc thoi gian backup sms lan sau cho lan backup ke tiep
							//Neu khong co sms nao duoc backup lan nay thi luu bang moc thoi gian
							//cu
							if (i == 0) {
								// Only the first row's date is saved as "SMS_lastbackup", and it
								// is committed synchronously before the rest of the file is
								// written.
								SharedPreferences.Editor preferenceEditor = preferenceManager.edit();
								datem = date;
								preferenceEditor.putLong("SMS_lastbackup", datem);
								preferenceEditor.commit();
							}
							
							String body = smsCursor.getString(3);
							if (body != null) {
								serializer.startTag(null, SmsBackup.TAG_BODY);
								// The body's bytes, in the platform default charset, are stored as
								// Base64 with no line breaks, so the XML text holds only Base64
								// characters.
								serializer.text(Base64.encodeToString(body.getBytes(), Base64.NO_WRAP));
								serializer.endTag(null, SmsBackup.TAG_BODY);

								Integer type = smsCursor.getInt(4);
								if (type != null) {
									serializer.startTag(null, SmsBackup.TAG_TYPE);
									serializer.text(Integer.toString(type));
									serializer.endTag(null, SmsBackup.TAG_TYPE);
									serializer.endTag(null, SmsBackup.TAG_SMS);
									smsCursor.moveToNext();
								} else {
									serializer.endTag(null, SmsBackup.TAG_SMS);
									smsCursor.moveToNext();
									continue;
								}
							} else {
								serializer.endTag(null, SmsBackup.TAG_SMS);
								smsCursor.moveToNext();
								continue;
							}
						} else {
							serializer.endTag(null, SmsBackup.TAG_SMS);
							smsCursor.moveToNext();
							continue;
						}
					} else {
						serializer.endTag(null, SmsBackup.TAG_SMS);
						smsCursor.moveToNext();
						continue;
					}
				} else {
					serializer.endTag(null, SmsBackup.TAG_SMS);
					smsCursor.moveToNext();
					continue;
				}
			}
			// The cursor is closed before the document is finished; on any exception the catch
			// closes the cursor and the stream and returns failureResult.
			smsCursor.close();
			serializer.endTag(null, SmsBackup.TAG_ROOT);
			serializer.endDocument();
		
			serializer.flush();
			fout.close();
		} catch (Exception e) {
			Log.e("Exception", "error occurred while creating xml file");
			smsCursor.close();
			IoUtils.closeQuietly(fout);
			return failureResult;
		}
		
		return successResult;
	}
	
	/**
	 * Splits the text on newlines and each line on ':', and only lines with exactly two tokens
	 * become pairs. For example "a.bkm:xyz" gives ("a.bkm", "xyz") and "a:b:c" is dropped.
	 * StringTokenizer skips empty tokens, so "a::b" gives ("a", "b"). Empty input gives an empty
	 * list.
	 */
	private static List<NameValuePair> parseFileList(String fileList) {
		List<NameValuePair> fileNamePairs;
		fileNamePairs = new ArrayList<NameValuePair>();
		StringTokenizer tokenizer = new StringTokenizer(fileList, "\n");
		while (tokenizer.hasMoreElements()) {
			NameValuePair filePair = null;
			String line = tokenizer.nextToken();
			StringTokenizer lineTokenizer = new StringTokenizer(line, ":");
			if (lineTokenizer.countTokens() == 2) {
				filePair = new NameValuePair(lineTokenizer.nextToken(), lineTokenizer.nextToken());
			}
			if (filePair != null)
				fileNamePairs.add(filePair);
		}
		return fileNamePairs;
	}

	/**
	 * Runs the full backup: raw files into a fresh temporary folder, then the optional server
	 * merge and upload, then the optional SD card merge, then deletion of the temporary folder and
	 * one completion message. If external storage is not mounted it shows a toast and returns
	 * without sending a completion message.
	 */
	@Override
	public final void run() {
		try {
				sdCardPath = SDCardBroadcastReceiver.findSdCardWithBackup();
				backupFolder = new StringBuilder(String
						.valueOf(sdCardPath)).append(appFolderName).append(File.separator)
						.append("BACKUP")
						.append("/").toString();
				
				preferences = PreferenceManager
						.getDefaultSharedPreferences(appContext);
				
				// The monthly automatic backup counter is reset to 0 at the start of every run,
				// before the storage check.
				preferencesEditor = preferences.edit();
				// cap nhat lai so lan backup tu dong trong thang = 0
				preferencesEditor.putInt("MONTHLY_BACKUP_COUNTER", 0);
				preferencesEditor.commit();
				
				String mountState = Environment.getExternalStorageState();
		        if (Environment.MEDIA_MOUNTED.equals(mountState)) {
		        	
					File bakupBms = new File(backupFolder);
					if (!bakupBms.exists()) {
						bakupBms.mkdirs();
					}
					File tempFolder = new File(
							(new StringBuilder(String.valueOf(backupFolder)))
									.append("Temp").toString());
					if (!tempFolder.exists()) {
						tempFolder.mkdirs();
					}
		
					// The subfolder is named by the current time in milliseconds, so each run
					// writes into its own folder under Temp and starts with no leftover files.
					File uniqueBackupFolder = new File(((new StringBuilder(
							String.valueOf(backupFolder))).append("Temp")
							.append(File.separator)
							.append(String.valueOf(System.currentTimeMillis())).toString()));
		
					String tempFolderPath = "";
		
					if (uniqueBackupFolder.mkdirs())
						tempFolderPath = uniqueBackupFolder.getAbsolutePath();
		
					// Each type runs only if its preference is set; with none set, the folders are
					// still created and a completion message is still sent.
					boolean backupSms = preferences
							.getBoolean("backup_sms", false);
		
					if (backupSms) {
						String backupMsg = (new StringBuilder(
								String.valueOf(tempFolderPath)))
								.append(File.separator).append("Mse.bkm").toString();
		
						sendProgress(processedCount, 2,
								false,false);
		
						backupSms(appContext, backupMsg);
					}
		
					boolean backupContact = preferences.getBoolean(
							"backup_contact", false);
		
					if (backupContact) {
						String backupContacts = (new StringBuilder(
								String.valueOf(tempFolderPath)))
								.append(File.separator).append("Cts.bkm")
								.toString();
		
						AppUtils.log((new StringBuilder("SDCARD: ")).append(backupFolder).toString());
		
						sendProgress(processedCount,
								1, false,false);
						
						backupContacts(appContext,
								backupContacts);
		
					}
		
					boolean backupCallLog = preferences.getBoolean(
							"backup_callog", false);
		
					if (backupCallLog) {
						String backupCalllog = (new StringBuilder(
								String.valueOf(tempFolderPath)))
								.append(File.separator).append("Clg.bkm")
								.toString();
		
						AppUtils.log((new StringBuilder("SDCARD: ")).append(backupFolder).toString());
		
						sendProgress(processedCount,
								3, false,false);
		
						backupCallLog(backupCalllog);
					}
		
					// "backup_mergedata" defaults to true, so merging with an existing copy
					// happens unless the preference turns it off.
					boolean isMergeData = preferences.getBoolean(
							"backup_mergedata", true);
		
					// Backup to server
					String folder = new StringBuilder(String
							.valueOf(tempFolderPath)).append(File.separator)
							.append("upload").toString();
					new File(folder).mkdirs();
					// Stays 1 unless an upload returns a negative value, so a run without server
					// upload still reports upload success to the handler.
					int backupResultServer = 1;
					// Backup to server preference is checked AND network available
					if (preferences.getBoolean("SaveFileInServer", false) && ScanState.isNetworkAvailable(appContext)) {
						
						// Path info
						sendProgress(0, 4, false,false);
						String fileName = "";
						String localFilePath = "";
						String serverFolderPath = "";
						String mergedFolderPath = "";
		
						if (backupSms) {
		
							fileName = "Mse.bkm";
							localFilePath = (new StringBuilder(
									String.valueOf(tempFolderPath)))
									.append(File.separator).append(fileName)
									.toString();
		
							serverFolderPath = (new StringBuilder(
									String.valueOf(tempFolderPath)))
									.append(File.separator).append("upload")
									.append(File.separator).append(fileName)
									.toString();
		
							// With tempFolderPath "/t", the raw file is "/t/Mse.bkm", the server
							// copy lands at "/t/svMse.bkm", and the merge result or compressed
							// upload goes to "/t/upload/Mse.bkm".
							mergedFolderPath = (new StringBuilder(String
									.valueOf(tempFolderPath)))
									.append(File.separator).append("sv") // sv =
																			// server
									.toString();
		
							downloadBackupFiles(fileName,
									SmsBackup.SMS_TYPE, mergedFolderPath);
		
							mergedFolderPath = (new StringBuilder(
									String.valueOf(mergedFolderPath))).append(fileName)
									.toString();
		
							// Merging needs a non-empty server copy and merging enabled; otherwise
							// only the local raw file is compressed into the upload path.
							if (new File(mergedFolderPath).exists()
									&& new File(mergedFolderPath).length() > 0
									&& isMergeData) {
								// Decompress from server
								SmsBackup.decompressFile(appContext,
										mergedFolderPath, null);
		
								BackupMerger.mergeSmsXml(localFilePath,
										mergedFolderPath, serverFolderPath);
		
								// compress to sever
								SmsBackup.compressFile(appContext,
										serverFolderPath, null);
		
							} else {
								SmsBackup.compressFile(appContext,
										localFilePath, serverFolderPath);
							}
		
							// A failed upload for one type marks the server result as failed but
							// does not stop the other types.
							if (SmsBackup.uploadBackup(
									appContext, serverFolderPath,
									SmsBackup.SMS_TYPE) < 0) {
								backupResultServer = -1;
							}
						}
		
						if (backupContact) {
		
							fileName = "Cts.bkm";
							localFilePath = (new StringBuilder(
									String.valueOf(tempFolderPath)))
									.append(File.separator).append(fileName)
									.toString();
		
							serverFolderPath = (new StringBuilder(
									String.valueOf(tempFolderPath)))
									.append(File.separator).append("upload")
									.append(File.separator).append(fileName)
									.toString();
		
							mergedFolderPath = (new StringBuilder(String
									.valueOf(tempFolderPath)))
									.append(File.separator).append("sv").toString();
		
							downloadBackupFiles(fileName,
									SmsBackup.CONTACTS_TYPE,
									mergedFolderPath);
		
							mergedFolderPath = (new StringBuilder(
									String.valueOf(mergedFolderPath))).append(fileName)
									.toString();
		
							if (new File(mergedFolderPath).exists()) {
									long size = new File(mergedFolderPath).length();
							}								
							if (new File(mergedFolderPath).exists()
									&& new File(mergedFolderPath).length() > 0
									&& isMergeData) {
								// Decompress from server
								SmsBackup.decompressFile(appContext,
										mergedFolderPath, null);
		
								BackupMerger.mergeVcardFiles(localFilePath,
										mergedFolderPath, serverFolderPath);
		
								// compress to server
								SmsBackup.compressFile(appContext,
										serverFolderPath, null);
							} else {
								SmsBackup.compressFile(appContext,
										localFilePath, serverFolderPath);
							}
							
							if (SmsBackup.uploadBackup(
									appContext, serverFolderPath,
									SmsBackup.CONTACTS_TYPE) < 0) {
								backupResultServer = -1;
							}
						}
		
						if (backupCallLog) {
		
							fileName = "Clg.bkm";
							localFilePath = (new StringBuilder(
									String.valueOf(tempFolderPath)))
									.append(File.separator).append(fileName)
									.toString();
		
							serverFolderPath = (new StringBuilder(String
									.valueOf(tempFolderPath)))
									.append(File.separator).append("upload")
									.append(File.separator).append(fileName)
									.toString();
		
							mergedFolderPath = (new StringBuilder(String
									.valueOf(tempFolderPath)))
									.append(File.separator).append("sv").toString();
		
							downloadBackupFiles(fileName,
									SmsBackup.CALL_LOG_TYPE,
									mergedFolderPath);
		
							mergedFolderPath = (new StringBuilder(
									String.valueOf(mergedFolderPath))).append(fileName)
									.toString();
		
							if (new File(mergedFolderPath).exists()
									&& new File(mergedFolderPath).length() > 0
									&& isMergeData) {
								// Decompress from server
								SmsBackup.decompressFile(appContext,
										mergedFolderPath, null);
		
								BackupMerger.mergeRecordFiles(localFilePath,
										mergedFolderPath, serverFolderPath);
		
								// compress to sever
								SmsBackup.compressFile(appContext,
										serverFolderPath, null);
		
							} else {
								SmsBackup.compressFile(appContext,
										localFilePath, serverFolderPath);
							}
		
							if (SmsBackup.uploadBackup(
									appContext, serverFolderPath,
									SmsBackup.CALL_LOG_TYPE) < 0) {
								backupResultServer = -1;
							}
		
						}
						AppUtils.log("BackupRunnable::genaralBackup:Trang "
								+ "thai upload server:" + backupResultServer);
					}
		
					// Backup to sdcard preference is checked
					if (preferences.getBoolean("SaveFileInSDCARD", false)) {
						if (preferences.getBoolean("backup_contact", false)) {
		
							String localSdcardFile = new StringBuilder(String
									.valueOf(backupFolder)).append("Cts.bkm")
									.toString();
		
							String localFile = new StringBuilder(String
									.valueOf(tempFolderPath)).append(File.separator)
									.append("Cts.bkm").toString();
		
							String uploadFile = new StringBuilder(
									String.valueOf(tempFolderPath)).append(
									File.separator).append("tnCts.bkm").toString();
		
							// A non-empty card copy is decompressed to a "tn"-prefixed temporary
							// file and merged into the raw local file in place, and the result is
							// compressed over the card copy; otherwise the raw file alone replaces
							// it.
							if (new File(localSdcardFile).exists()
									&& new File(localSdcardFile).length() > 0
									&& isMergeData) {
								// Giai nen tu file tren
								SmsBackup.decompressFile(appContext,
										localSdcardFile, uploadFile);
		
								// Merge vs file duoi
								BackupMerger.mergeVcardFiles(localFile, uploadFile,
										localFile);
		
								// Nen lai len sdcard
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
		
							} else
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
						}

						if (preferences.getBoolean("backup_sms", false)) {
							String localSdcardFile = new StringBuilder(String
									.valueOf(backupFolder)).append("Mse.bkm")
									.toString();
		
							String localFile = new StringBuilder(String
									.valueOf(tempFolderPath)).append(File.separator)
									.append("Mse.bkm").toString();
		
							String uploadFile = new StringBuilder(
									String.valueOf(tempFolderPath)).append(
									File.separator).append("tnMse.bkm").toString();
		
							if (new File(localSdcardFile).exists()
									&& new File(localSdcardFile).length() > 0
									&& isMergeData) {
								// Giai nen tu file tren
								SmsBackup.decompressFile(appContext,
										localSdcardFile, uploadFile);
		
								// Merge vs file duoi
								BackupMerger.mergeSmsXml(localFile, uploadFile,
										localFile);
								// Nen lai len sdcard
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
		
							} else
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
						}
		
						if (preferences.getBoolean("backup_callog", false)) {
							String localSdcardFile = new StringBuilder(String
									.valueOf(backupFolder)).append("Clg.bkm")
									.toString();
		
							String localFile = new StringBuilder(String
									.valueOf(tempFolderPath)).append(File.separator)
									.append("Clg.bkm").toString();
		
							String uploadFile = new StringBuilder(
									String.valueOf(tempFolderPath)).append(
									File.separator).append("tnClg.bkm").toString();
		
							if (new File(localSdcardFile).exists()
									&& new File(localSdcardFile).length() > 0
									&& isMergeData) {
								// Giai nen tu file tren
								SmsBackup.decompressFile(appContext,
										localSdcardFile, uploadFile);
		
								// Merge vs file duoi
								BackupMerger.mergeRecordFiles(localFile, uploadFile,
										localFile);
								// Nen lai len sdcard
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
		
							} else
								SmsBackup.compressFile(appContext, localFile,
										localSdcardFile);
						}
					}
		
					// ket thuc backup,xoa file temp
		
					if (uniqueBackupFolder.exists()) {
						// Removes the raw, downloaded and merged files; the compressed card copies
						// sit in backupFolder, outside this folder, and are kept.
						DeviceWiper.deleteRecursively(uniqueBackupFolder);
					}
		
					// The completion message carries the server result as its upload flag.
					if (backupResultServer > 0) {
						sendProgress(1, 1, true,true);
					} else {
						sendProgress(1, 1, true,false);
					}
		
		        } else {
		        	AppUtils.showToast(appContext,  LocalizedStrings.sdCardNotMountedMessages2[BkavApplication.languageIndex]);
		        	return;
		        }				
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception still ends the run with a completion message, reporting the upload as
			// failed, so the handler leaves its progress state.
			sendProgress(1, 1, true, false);
		}
	}
}
