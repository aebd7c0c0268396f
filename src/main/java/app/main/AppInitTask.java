/*
 * Runs the application's startup work against the default shared preferences and the static fields
 * of BkavApplication. It first reads the saved language index. Only when no "FirstRun" value is
 * stored does it seed preferences with region-code to dialing-prefix pairs, import a compressed
 * black list from external storage into ScanLogDatabase, and restore options, white list and time
 * list through SpamBackupRestore. On every run it then loads number lists and spam data into
 * BkavApplication and registers two content observers. An exception escaping any step is logged,
 * and the steps after it are skipped.
 */
package app.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;

import app.backup.SmsBackup;
import app.scan.IoUtils;
import bms.filebackup.SpamBackupRestore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

final class AppInitTask implements Runnable {
	/**
	 * Its instance load methods run after the static loads on every start; the constructor sets it
	 * once.
	 */
	final BkavApplication application;

	AppInitTask(BkavApplication application) {
		this.application = application;
	}

	public final void run() {
		// Declared outside the try so that the finally block of the import can close both
		// whichever path the import takes.
		BufferedReader in = null;
		ScanLogDatabase scanLog = null;
		try {
			SharedPreferences globalPrefs = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext());
			// Defaults to 0 when no language was saved. The click listeners in this package use
			// this static index to pick entries from LocalizedStrings arrays.
			BkavApplication.languageIndex = globalPrefs.getInt("language", 0);
			int defaultVersion = globalPrefs.getInt("FirstRun", -1);
			// getInt returns -1 only when the "FirstRun" key is absent, so all seeding and import
			// below run just in that case. This method never writes that key itself.
			if (defaultVersion == -1) {
				// One editor is reused for every batch below. Each commit writes the puts made
				// since the previous commit, then the editor keeps collecting the next group.
				SharedPreferences.Editor prefsEditor = PreferenceManager.getDefaultSharedPreferences(application.getApplicationContext()).edit();
				// Keys are two-letter region codes and values are dialing prefixes with a leading
				// plus, e.g. "us" maps to "+1" and "bs" to "+1242". Each commit closes a group
				// sharing the prefix's first digit, with the +2 range split over two groups.
				prefsEditor.putString("us", "+1");
				prefsEditor.putString("ca", "+1");
				prefsEditor.putString("bs", "+1242");
				prefsEditor.putString("bb", "+1246");
				prefsEditor.putString("ai", "+1264");
				prefsEditor.putString("ag", "+1268");
				prefsEditor.putString("vg", "+1284");
				prefsEditor.putString("vi", "+1340");
				prefsEditor.putString("ky", "+1345");
				prefsEditor.putString("bm", "+1441");
				prefsEditor.putString("gd", "+1473");
				prefsEditor.putString("tc", "+1649");
				prefsEditor.putString("ms", "+1664");
				prefsEditor.putString("mp", "+1670");
				prefsEditor.putString("gu", "+1671");
				prefsEditor.putString("as", "+1684");
				prefsEditor.putString("sx", "+1721");
				prefsEditor.putString("lc", "+1758");
				prefsEditor.putString("dm", "+1767");
				prefsEditor.putString("vc", "+1784");
				prefsEditor.putString("pr", "+1787");
				prefsEditor.putString("do", "+1809");
				prefsEditor.putString("tt", "+1868");
				prefsEditor.putString("kn", "+1869");
				prefsEditor.putString("jm", "+1876");
				prefsEditor.commit();
				
				prefsEditor.putString("eg", "+20");
				prefsEditor.putString("ma", "+212");
				prefsEditor.putString("eh", "+212");
				prefsEditor.putString("dz", "+213");
				prefsEditor.putString("tn", "+216");
				prefsEditor.putString("ly", "+218");
				prefsEditor.putString("gm", "+220");
				prefsEditor.putString("sn", "+221");
				prefsEditor.putString("mr", "+222");
				prefsEditor.putString("ml", "+223");
				prefsEditor.putString("gn", "+224");
				prefsEditor.putString("c1", "+225");
				prefsEditor.putString("bf", "+226");
				prefsEditor.putString("ne", "+227");
				prefsEditor.putString("tg", "+228");
				prefsEditor.putString("bj", "+229");
				prefsEditor.putString("mu", "+230");
				prefsEditor.putString("lr", "+231");
				prefsEditor.putString("sl", "+232");
				prefsEditor.putString("gh", "+233");
				prefsEditor.putString("ng", "+234");
				prefsEditor.putString("td", "+235");
				prefsEditor.putString("cf", "+236");
				prefsEditor.putString("cm", "+237");
				prefsEditor.commit();
				
				prefsEditor.putString("cv", "+238");
				prefsEditor.putString("st", "+239");
				prefsEditor.putString("gq", "+240");
				prefsEditor.putString("ga", "+241");
				prefsEditor.putString("cg", "+242");
				prefsEditor.putString("cd", "+243");
				prefsEditor.putString("ao", "+244");
				prefsEditor.putString("gw", "+245");
				prefsEditor.putString("io", "+246");
				prefsEditor.putString("ac", "+247");
				prefsEditor.putString("sc", "+248");
				prefsEditor.putString("sd", "+249");
				prefsEditor.putString("rw", "+250");
				prefsEditor.putString("et", "+251");
				prefsEditor.putString("so", "+252");
				prefsEditor.putString("qs", "+252");
				prefsEditor.putString("dj", "+253");
				prefsEditor.putString("ke", "+254");
				prefsEditor.putString("tz", "+255");
				prefsEditor.putString("ug", "+256");
				prefsEditor.putString("bi", "+257");
				prefsEditor.putString("mz", "+258");
				prefsEditor.putString("zm", "+260");
				prefsEditor.putString("mg", "+261");
				prefsEditor.putString("re", "+262");
				prefsEditor.putString("yt", "+262");
				prefsEditor.putString("zw", "+263");
				prefsEditor.putString("na", "+264");
				prefsEditor.putString("mw", "+265");
				prefsEditor.putString("ls", "+266");
				prefsEditor.putString("bw", "+267");
				prefsEditor.putString("sz", "+268");
				prefsEditor.putString("km", "+269");
				prefsEditor.putString("za", "+27");
				prefsEditor.putString("sh", "+290");
				prefsEditor.putString("ta", "+290");
				prefsEditor.putString("er", "+291");
				prefsEditor.putString("aw", "+297");
				prefsEditor.putString("fo", "+298");
				prefsEditor.putString("gl", "+299");
				prefsEditor.commit();
				
				prefsEditor.putString("gr", "+30");
				prefsEditor.putString("nl", "+31");
				prefsEditor.putString("be", "+32");
				prefsEditor.putString("fr", "+33");
				prefsEditor.putString("es", "+34");
				prefsEditor.putString("gi", "+350");
				prefsEditor.putString("pt", "+351");
				prefsEditor.putString("lu", "+352");
				prefsEditor.putString("ie", "+353");
				prefsEditor.putString("is", "+354");
				prefsEditor.putString("al", "+355");
				prefsEditor.putString("mt", "+356");
				prefsEditor.putString("cy", "+357");
				prefsEditor.putString("fi", "+358");
				prefsEditor.putString("ax", "+358");
				prefsEditor.putString("bg", "+359");
				prefsEditor.putString("hu", "+36");
				prefsEditor.putString("lt", "+370");
				prefsEditor.putString("lv", "+371");
				prefsEditor.putString("ee", "+372");
				prefsEditor.putString("md", "+373");
				prefsEditor.putString("am", "+374");
				prefsEditor.putString("qn", "+374");
				prefsEditor.putString("by", "+375");
				prefsEditor.putString("ad", "+376");
				prefsEditor.putString("mc", "+377");
				prefsEditor.putString("sm", "+378");
				prefsEditor.putString("va", "+379");
				prefsEditor.putString("ua", "+380");
				prefsEditor.putString("rs", "+381");
				prefsEditor.putString("me", "+382");
				prefsEditor.putString("hr", "+385");
				prefsEditor.putString("si", "+386");
				prefsEditor.putString("ba", "+387");
				prefsEditor.putString("eu", "+388");
				prefsEditor.putString("mk", "+389");
				prefsEditor.putString("it", "+39");
				// Same key as the "va" put earlier in this batch. The later put replaces it before
				// the commit, so "va" is stored as "+39".
				prefsEditor.putString("va", "+39");
				prefsEditor.putString("ro", "+40");
				prefsEditor.putString("ch", "+41");
				prefsEditor.putString("cz", "+420");
				prefsEditor.putString("sk", "+421");
				prefsEditor.putString("li", "+423");
				prefsEditor.putString("at", "+43");
				prefsEditor.putString("gb", "+44");
				prefsEditor.putString("uk", "+44");
				prefsEditor.putString("gg", "+44");
				prefsEditor.putString("im", "+44");
				prefsEditor.putString("je", "+44");
				prefsEditor.putString("dk", "+45");
				prefsEditor.putString("se", "+46");
				prefsEditor.putString("no", "+47");
				prefsEditor.putString("sj", "+47");
				prefsEditor.putString("pl", "+48");
				prefsEditor.putString("de", "+49");
				prefsEditor.commit();
				
				prefsEditor.putString("fk", "+500");
				prefsEditor.putString("bz", "+501");
				prefsEditor.putString("gt", "+502");
				prefsEditor.putString("sv", "+503");
				prefsEditor.putString("hn", "+504");
				prefsEditor.putString("ni", "+505");
				prefsEditor.putString("cr", "+506");
				prefsEditor.putString("pa", "+507");
				prefsEditor.putString("pm", "+508");
				prefsEditor.putString("ht", "+509");
				prefsEditor.putString("pe", "+51");
				prefsEditor.putString("mx", "+52");
				prefsEditor.putString("cu", "+53");
				prefsEditor.putString("ar", "+54");
				prefsEditor.putString("br", "+55");
				prefsEditor.putString("cl", "+56");
				prefsEditor.putString("co", "+57");
				prefsEditor.putString("ve", "+58");
				prefsEditor.putString("gp", "+590");
				prefsEditor.putString("bl", "+590");
				prefsEditor.putString("mf", "+590");
				prefsEditor.putString("bo", "+591");
				prefsEditor.putString("gy", "+592");
				prefsEditor.putString("ec", "+593");
				prefsEditor.putString("gf", "+594");
				prefsEditor.putString("py", "+595");
				prefsEditor.putString("mq", "+596");
				prefsEditor.putString("sr", "+597");
				prefsEditor.putString("uy", "+598");
				prefsEditor.putString("an", "+599");
				prefsEditor.putString("bq", "+599");
				prefsEditor.putString("cw", "+599");
				// Repeats the "sx" value already committed in the first group, so the stored value
				// stays "+1721".
				prefsEditor.putString("sx", "+1721");
				prefsEditor.commit();
				
				prefsEditor.putString("my", "+60");
				prefsEditor.putString("au", "+61");
				prefsEditor.putString("cx", "+61");
				prefsEditor.putString("cc", "+61");
				prefsEditor.putString("id", "+62");
				prefsEditor.putString("ph", "+63");
				prefsEditor.putString("nz", "+64");
				prefsEditor.putString("sg", "+65");
				prefsEditor.putString("th", "+66");
				prefsEditor.putString("tl", "+670");
				prefsEditor.putString("nf", "+672");
				prefsEditor.putString("aq", "+672");
				prefsEditor.putString("bn", "+673");
				prefsEditor.putString("nr", "+674");
				prefsEditor.putString("pg", "+675");
				prefsEditor.putString("to", "+676");
				prefsEditor.putString("sb", "+677");
				prefsEditor.putString("vu", "+678");
				prefsEditor.putString("fj", "+679");
				prefsEditor.putString("pw", "+680");
				prefsEditor.putString("wf", "+681");
				prefsEditor.putString("ck", "+682");
				prefsEditor.putString("nu", "+683");
				prefsEditor.putString("ws", "+685");
				prefsEditor.putString("ki", "+686");
				prefsEditor.putString("nc", "+687");
				prefsEditor.putString("tv", "+688");
				prefsEditor.putString("pf", "+689");
				prefsEditor.putString("tk", "+690");
				prefsEditor.putString("fm", "+691");
				prefsEditor.putString("mh", "+692");
				prefsEditor.commit();
				
				prefsEditor.putString("ru", "+7");
				prefsEditor.putString("kz", "+7");
				prefsEditor.putString("xt", "+800");
				prefsEditor.putString("xs", "+808");
				prefsEditor.putString("jp", "+81");
				prefsEditor.putString("kr", "+82");
				prefsEditor.putString("vn", "+84");
				prefsEditor.putString("kp", "+850");
				prefsEditor.putString("hk", "+852");
				prefsEditor.putString("mo", "+853");
				prefsEditor.putString("kh", "+855");
				prefsEditor.putString("la", "+856");
				prefsEditor.putString("cn", "+86");
				prefsEditor.putString("xp", "+878");
				prefsEditor.putString("bd", "+880");
				prefsEditor.putString("xg", "+881");
				prefsEditor.putString("xv", "+882");
				prefsEditor.putString("xl", "+883");
				prefsEditor.putString("tw", "+886");
				prefsEditor.putString("xd", "+888");
				prefsEditor.commit();
				
				prefsEditor.putString("tr", "+90");
				prefsEditor.putString("qy", "+90");
				prefsEditor.putString("in", "+91");
				prefsEditor.putString("pk", "+92");
				prefsEditor.putString("af", "+93");
				prefsEditor.putString("lk", "+94");
				prefsEditor.putString("mm", "+95");
				prefsEditor.putString("mv", "+960");
				prefsEditor.putString("lb", "+961");
				prefsEditor.putString("jo", "+962");
				prefsEditor.putString("sy", "+963");
				prefsEditor.putString("iq", "+964");
				prefsEditor.putString("kw", "+965");
				prefsEditor.putString("sa", "+966");
				prefsEditor.putString("ye", "+967");
				prefsEditor.putString("om", "+968");
				prefsEditor.putString("ps", "+970");
				prefsEditor.putString("ae", "+971");
				prefsEditor.putString("il", "+972");
				prefsEditor.putString("bh", "+973");
				prefsEditor.putString("qa", "+974");
				prefsEditor.putString("bt", "+975");
				prefsEditor.putString("mn", "+976");
				prefsEditor.putString("np", "+977");
				prefsEditor.putString("xr", "+979");
				prefsEditor.putString("ir", "+98");
				prefsEditor.putString("xc", "+991");
				prefsEditor.putString("tj", "+992");
				prefsEditor.putString("tm", "+993");
				prefsEditor.putString("az", "+994");
				// "qn" was committed as "+374" in the +3 group; this later commit replaces it with
				// "+994".
				prefsEditor.putString("qn", "+994");
				prefsEditor.putString("ge", "+995");
				prefsEditor.putString("kg", "+996");
				prefsEditor.putString("uz", "+998");
				prefsEditor.commit();

				Context context = BkavApplication.appContext;
				// A second editor on the same default preferences that holds only the wap_push
				// flag and the black-list count written by the import.
				SharedPreferences.Editor spamOptionsEditor = PreferenceManager
						.getDefaultSharedPreferences(context).edit();
				String status = Environment.getExternalStorageState();
				String folder = Environment.getExternalStorageDirectory()
						.getAbsolutePath();
				// The base path is <external storage>/BKAV/. With storage mounted it becomes
				// .../BKAV/Config/, and the import runs only if bl.bmm exists there.
				String blackListFile = folder + "/BKAV/";

				// Without mounted storage the import is still tried from the base folder
				boolean hasBlackList = true;
				if (Environment.MEDIA_MOUNTED.equals(status)) {
					blackListFile += "Config/";
					hasBlackList = new File(blackListFile + "bl.bmm").exists();
				}
				if (hasBlackList) {
					try {
						String compressedFile = blackListFile + "bl.bmm";
						// The decompressed text is written next to bl.bmm, e.g.
						// .../BKAV/Config/BlackListDecompress.txt, and is deleted only after a
						// full read.
						blackListFile += "BlackListDecompress.txt";
						// A return of -1 skips the whole import and leaves wap_push and
						// number_blacklist unwritten.
						if (SmsBackup.decompressFile(context, compressedFile,
								blackListFile) != -1) {
							File file = new File(blackListFile);
							in = new BufferedReader(new FileReader(file));
							scanLog = new ScanLogDatabase(context);
							// Opened only after decompression succeeded. The finally block closes
							// it on every exit from this try.
							scanLog.open();
							String num;
							// importDate set default
							String importDate = null;
							int transactionId = 0;
							int numberCount = 0;
							// The first line is a header. "wappushset" or "wappushnotset" sets the
							// wap_push option and adds no number. Any other non-null line is
							// itself the first number, and the next two lines give its date and
							// transaction id. An empty file adds nothing and saves a count of 0.
							if (((num = in.readLine()) != null)
									&& (num.equals("wappushset"))) {
								spamOptionsEditor.putBoolean("wap_push",
										true);
							} else if (((num) != null)
									&& (num.equals("wappushnotset"))) {
								spamOptionsEditor.putBoolean("wap_push",
										false);
							} else if (num != null) {
								importDate = in.readLine();
								// A missing date line passes null. A missing or non-numeric id
								// line makes parseInt throw NumberFormatException, which ends the
								// import without deleting the file or saving the count.
								transactionId = Integer.parseInt(in
										.readLine());
								scanLog.addToBlacklist(num, importDate,
										transactionId);
								numberCount = 1;
							}
							// Commits the wap_push choice before the main loop, so it survives a
							// later parse failure.
							spamOptionsEditor.commit();
							int counter = 0;
							String line;
							// The remaining lines are read as triples of number, date and
							// transaction id, with counter % 3 choosing the slot. Example: after a
							// "wappushset" header, lines "A","d1","5","B","d2" add one entry for
							// A, and B is dropped because its id line never arrives.
							while ((line = in.readLine()) != null) {
								switch (counter % 3) {
								// NumberBlacklist
								case 0:
									num = line;
									break;
								// ImportDate
								case 1:
									importDate = line;
									break;
								// TransactionID
								case 2:
									transactionId = Integer.parseInt(line);
									break;
								default:
									break;
								}
								if ((counter % 3) == 2) {
									scanLog.addToBlacklist(num, importDate,
											transactionId);
									// numberCount also includes the entry from a numeric first
									// line, if there was one.
									numberCount++;
								}
								counter++;
							}
							// Reached only when every line was read and parsed without an
							// exception.
							file.delete();
							// Save so luong black list
							spamOptionsEditor.putInt("number_blacklist",
									numberCount);
							// Example: a "wappushset" header plus six lines stores 2. A numeric
							// first line with its two lines, plus six more lines, stores 3.
							spamOptionsEditor.commit();

							in.close();
						}
					} catch (FileNotFoundException e) {
						// Each failure is printed and swallowed, so the SpamBackupRestore calls
						// below still run.
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					} catch (NumberFormatException e) {
						e.printStackTrace();
					} finally {
						if (scanLog != null) {
							scanLog.close();
						}
						// Covers paths where an exception skipped the in.close() above. in is
						// still null if decompression was skipped or failed.
						IoUtils.closeQuietly(in);
					}
				}
				// Runs on a first start whether or not the black-list import happened or
				// succeeded.
				SpamBackupRestore.restoreOptions(context);
				SpamBackupRestore.restoreWhiteList(context);
				SpamBackupRestore.restoreTimeList(context);
			}
			// These loads run on every start, after any first-run block has finished. The first
			// three are static on BkavApplication, and the rest use this task's application
			// instance.
			BkavApplication.loadSmsNumbers(BkavApplication.appContext);
			BkavApplication.loadContactNumbers(BkavApplication.appContext);
			BkavApplication.loadPhoneNumbers(BkavApplication.appContext);
			application.loadSpamList(BkavApplication.appContext);
			application.loadShortPrefixes(BkavApplication.appContext);
			application.loadBkavContacts(BkavApplication.appContext);
			application.loadBrandNames(BkavApplication.appContext);
			// Register Contact Database Observer
			SettingsChangeObserver settingsChangeObserver = new SettingsChangeObserver(
					BkavApplication.appContext);
			// With notifyForDescendants true, changes under any URI below Contacts.CONTENT_URI
			// also reach this observer.
			BkavApplication.appContext.getContentResolver()
					.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true,
							settingsChangeObserver);
			// Register contact provider observer
			SettingsObserver contactProviderObserver = SettingsObserver
					.getInstance(BkavApplication.appContext);
			// getInstance can yield null, and then the second observer is simply not registered.
			if (contactProviderObserver != null) {
				BkavApplication.appContext
						.getContentResolver()
						.registerContentObserver(
								Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"),
								true, contactProviderObserver);
			}
		} catch (Exception ex) {
			// An exception from any step above ends up here, so observer registration is skipped
			// if an earlier load throws.
			AppUtils.log("BMS_LOG::BkavApplication::onCreate()::error = "
					+ ex.getLocalizedMessage());
		}
	}
}
