/*
 * Holds the process-wide lookup caches used to classify incoming numbers and messages. The caches
 * are semicolon-joined strings of blacklisted SMS and call numbers, whitelist numbers, phone and
 * SIM contact numbers, contact display names, another provider's contact numbers and a transformed
 * brand-name list. Alongside them sit an in-memory list of schedule rules and a list of short
 * prefixes. Each is-check fills its cache on first use, from ScanLogDatabase or a content
 * provider, and then answers by substring search. The static loaders are called with appContext,
 * which onCreate sets, so those checks depend on onCreate having run. onCreate also starts a
 * background init task and registers a screen-on receiver and a call-log observer.
 */
package app.main;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import app.call.CallLogObserver;
import bms.privacy.KeyProvider;
import bms.spam.CallRule;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

// Global Application: Contain all Data Resource of app:
//		#SMSList, Calllist, Contacts, Rules (white list, safe time, mask call, mask sms)
// All Activity, Service of app can refer to data resource by Global Application Object
public class BkavApplication extends Application {
	/**
	 * Set once in onCreate; the static checks pass it to their loaders when their cache is null.
	 */
	static Context appContext = null;
	
	/**
	 * Blacklist entries longer than four characters, each followed by ';'; null until
	 * loadSmsNumbers runs.
	 */
	private static String smsNumbers = null;
	/**
	 * Normalized whitelist numbers joined with ';'; stays null if the whitelist cursor is null, so
	 * the load is retried on the next check.
	 */
	private static String contactNumbers = null;
	
	/**
	 * Phone and SIM numbers with a leading ';' and each followed by ';'; null when both sources
	 * failed.
	 */
	private static String phoneNumbers = null;
	/**
	 * Lowercased display names of contacts that have a phone number, framed by ';' on both sides.
	 */
	private static String contactNames = null;
	
	/**
	 * Index into the LocalizedStrings arrays read by every screen.
	 */
	public static int languageIndex = 0;
	public static int maxLogEntries = 500;
	public static int defaultDays = 30;
	
	public static boolean isEnabled = false;
	
	private boolean loaded = false;
	
	/**
	 * Filled by loadSpamList, which sets it to null when the rules table is empty;
	 * isWithinSchedule tests for that null.
	 */
	public ArrayList<CallRule> spamList = new ArrayList<CallRule>();
	
	/**
	 * Blacklist entries shorter than five characters, matched as prefixes by
	 * startsWithShortPrefix.
	 */
	private ArrayList shortPrefixes = new ArrayList();
	private String bkavContacts = null;
	private String brandNames = null;
	
    private CallLogObserver callObserver = null;
	
	public static Context getAppContext(){
		return appContext;
	}
	
	/**
	 * Reads two cursors: blacklist rows whose column 2 is 2 or 3, and every plain-number row.
	 * Entries of five or more characters go here, and shorter ones go to loadShortPrefixes, so the
	 * two sets split on length. For example, "1234" becomes a prefix, while "12345" is matched
	 * here as "12345;".
	 */
	public static void loadSmsNumbers(Context context){
		ScanLogDatabase dbase = new ScanLogDatabase(context);
		dbase.open();
		StringBuilder phoneBuilder = new StringBuilder("");
		Cursor smsBlist = dbase.queryBlackList();
		
		if(smsBlist!=null){
			while (smsBlist.moveToNext()) {
				if (smsBlist.getInt(2)==2 || smsBlist.getInt(2)==3) {
					if(smsBlist.getString(0).length()>4)
						phoneBuilder.append(smsBlist.getString(0) + ";");
				}
			}
			smsBlist.close();
		}
		Cursor callBlist = dbase.queryPlainNumbers();
		if(callBlist!=null){
			while (callBlist.moveToNext()) {
				if(callBlist.getString(0).length()>4)
					phoneBuilder.append(callBlist.getString(0) + ";");
			}
			callBlist.close();
		}
		smsNumbers = phoneBuilder.toString();
		dbase.close();
	}
	
	/**
	 * Lowercases both the cache and the argument and then tests containment, so any fragment of a
	 * stored number also matches. The lowercased cache is written back.
	 */
	public static boolean isContactNumber(String number) {
		boolean result = false;
		if(contactNumbers==null)
			loadContactNumbers(appContext);
		if(contactNumbers!=null){
			
			contactNumbers = contactNumbers.toLowerCase(Locale.getDefault());
			String num = number.toLowerCase(Locale.getDefault());
			
			if(contactNumbers.contains(num) || "".contains(num)||num.contains("bmail.vn")){
				result = true;
				
			}
		}
		return result;
	}
	
	public static Context getStaticContext(){
		return appContext;
	}
	
	/**
	 * Plain substring match: "1234" is found inside "0912341234;".
	 */
	public static boolean isSmsNumber(String number){
		boolean result = false;
		if(smsNumbers==null)
			loadSmsNumbers(appContext);
		if(smsNumbers!=null){
			String num = number.toLowerCase(Locale.getDefault());
			smsNumbers = smsNumbers.toLowerCase(Locale.getDefault());
			if(app.main.BkavApplication.smsNumbers.contains(num))
				result = true;
		}
		return result;
	}
	
	public static void loadContactNumbers(Context context){
		ScanLogDatabase dbase = new ScanLogDatabase(context);
		dbase.open();
		StringBuilder phoneBuilder = new StringBuilder("");
		Cursor contactBlist = dbase.queryWhiteList();	
		if(contactBlist!=null){
			while (contactBlist.moveToNext()) {
				// Each whitelist value goes through AppUtils.normalizeNumber before joining, so
				// callers should pass numbers in the same normalized form.
				String name = AppUtils.normalizeNumber(context, contactBlist.getString(0));
				phoneBuilder.append(name + ";");
			}
			contactBlist.close();
			contactNumbers = phoneBuilder.toString();
		}
		dbase.close();
	}
	
	/**
	 * Gathers the phone's contact numbers and the SIM's ADN entries into one ';'-joined string.
	 * failed counts unreadable sources. Only when both fail is the cache left null, which
	 * isPhoneNumber treats as "cannot read".
	 */
	public static void loadPhoneNumbers(Context context) {
		StringBuilder phoneBuilder = new StringBuilder("");
		int failed = 0;
		Uri u = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
		ContentResolver contentResolver = context.getContentResolver();
		Cursor phoneCursor = contentResolver.query(u,
				new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		if (phoneCursor != null) {
			while (phoneCursor.moveToNext()) {
				String number = phoneCursor
						.getString(phoneCursor
								.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
				// The ';' is appended before the replacements, so it survives them: "(024) 123-45"
				// becomes "02412345;".
				phoneBuilder.append((number + ";").replace(" ", "")
						.replace("-", "").replace("(", "").replace(")", "")
						.replace(",", ""));
			}
			phoneCursor.close();
		}else{
			failed ++;
		}
		//----------get number from Sim card-------------//
		try{
			Uri STATUS_URI = Uri.parse("content://icc/adn");
			Cursor simCursor = context.getContentResolver().query(STATUS_URI,
					null, null, null, null);
			if(simCursor!=null){
				while (simCursor.moveToNext()) {
					String number = simCursor
							.getString(simCursor
									.getColumnIndex("number"));
					phoneBuilder.append((number + ";").replace(" ", "").replace("-", "").replace("(", "").replace(")", "").replace(",", ""));
				}
				simCursor.close();
			}
			else failed ++;
		}catch (Exception tt) {
			failed++;
		}
		// failed reaches 2 only when the contacts cursor is null and the SIM query also failed or
		// returned null.
		if(failed<2){
			phoneNumbers = ";" + phoneBuilder.toString();
		}else{
			phoneNumbers = null;
		}
	}
	
	// Checks whether the number is in the phone or SIM contacts; true when they cannot be read
	public static boolean isPhoneNumber(String num) {
		boolean result = true;
		try {
			if(phoneNumbers==null){
				loadPhoneNumbers(appContext);
			}
			if(phoneNumbers!=null){
				result = false;
				// Numbers of seven or more characters match on plain containment. Shorter ones
				// must sit between two ';', so "113" does not match inside "0241130;".
				if (phoneNumbers.contains(num)) {
					int len = num.length();
					if (len >= 7) {
						result = true;
					} else {
						int pos = phoneNumbers.indexOf(num);
						// The leading ';' added in loadPhoneNumbers keeps pos above 0 for any
						// found entry. The upper bound guarantees that charAt(len + pos) exists.
						if (pos > 0 && pos + len < phoneNumbers.length()) {
							if (phoneNumbers.charAt(pos - 1) == ';'
									&& phoneNumbers.charAt(len + pos) == ';')
								result = true;
						}
					}
				}
			}
		} catch (Exception e) {
			// Any exception yields false, unlike an unreadable source, which yields true.
			result = false;
		}
		return result;
	}

	/**
	 * week_day is a bitmask with bit 0 for Monday through bit 6 for Sunday, and times are minutes
	 * since midnight. Types 1 and 3 need today's bit and start <= now <= end. Types 2 and 4
	 * describe a window crossing midnight: it matches if today is set and now >= start, or if
	 * yesterday is set and now <= end. Example: only the Friday bit (16), start 1320, end 360. At
	 * 03:00 on Saturday, day 5 fails the first test, but yesterday (4) is set and 360 >= 180, so
	 * the result is true.
	 */
	public final boolean isWithinSchedule(int week_day, int start_time,
			int end_time, int type) {
		boolean result = false;
		// Returns false whenever loadSpamList found no rules, even though the window comes in as
		// arguments.
		if (spamList != null) {
			int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
			// Calendar numbers Sunday as 1 through Saturday as 7; moving Sunday to 8 and
			// subtracting 2 gives Monday 0 through Sunday 6.
			if (day == 1) {
				day = 8;
			}
			day--;
			day--;
			if (type == 1 || type == 3) {
				if (((1 << day) & week_day) > 0) {
					int currentTime = (Calendar.getInstance().get(
							Calendar.HOUR_OF_DAY) * 60)
							+ Calendar.getInstance().get(Calendar.MINUTE);
					if (start_time <= currentTime && currentTime <= end_time) {
						result = true;
					}
				}
			} else if (type == 2 || type == 4) {
				if (((1 << day) & week_day) > 0 && start_time <= (Calendar.getInstance().get(
							Calendar.HOUR_OF_DAY)
							* 60 + Calendar.getInstance()
							.get(Calendar.MINUTE))) {
					result = true;
				} else {
					day--;
					// Monday's yesterday wraps to Sunday, index 6.
					if (day == -1)
						day = 6;
					if (((1 << day) & week_day) > 0) {
						if (end_time >= (Calendar.getInstance().get(
								Calendar.HOUR_OF_DAY)
								* 60 + Calendar.getInstance().get(
								Calendar.MINUTE))) {
							result = true;
						}
					}
				}
			}
		}
		return result;
	}

	// Kiem tra link an toan
	public final boolean isLocalSpam(Context context, String number, String message) {
		boolean result = false;
		String msg = message.toLowerCase(Locale.getDefault());
		// Computed once and kept in ServerConfig for every later call.
		if (ServerConfig.safeLink == null) {
			ServerConfig.safeLink = KeyProvider.transform("");
		}
		// A message longer than ten characters whose marker starts at index 0 to 11 is never spam.
		if (msg.length() > 10
				&& msg.indexOf(ServerConfig.safeLink) >= 0 && msg.indexOf(ServerConfig.safeLink) <= 11) {
			return false;
		}
		try {
			TelephonyManager telephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Only on a network whose country ISO is "vn" can a sender count as local spam.
			if (!telephony.getNetworkCountryIso().equals("vn")) {
				return false;
			}
			number = number.toLowerCase(Locale.getDefault());
			if (number.contains("bmail.vn") || number.contains("")||number.contains("btalk"))
				return true;
			if (brandNames == null)
				loadBrandNames(context);
			if (brandNames != null && brandNames.length() != 0) {
				brandNames = brandNames.toLowerCase(Locale.getDefault());
				int pos = brandNames.indexOf(number);
				if (pos != -1) {
					char[] buffer = brandNames.toCharArray();
					// Requiring ';' on both sides limits the match to a whole list entry.
					if (buffer[pos - 1] == ';'
							&& buffer[pos + number.length()] == ';')
						result = true;
				}
			}
		} catch (Exception ex) {
		}
		return result;
	}

	// Load Short Prefixes (with length < 5 characters to queue)
	public final void loadShortPrefixes(Context context) {
		ScanLogDatabase dbase = new ScanLogDatabase(context);
		dbase.open();
		// load all prefixes that are shorter than 5 characters
		shortPrefixes = new ArrayList();
		Cursor smsBlist = dbase.queryBlackList();
		if (smsBlist != null) {
			while (smsBlist.moveToNext()) {
				if (smsBlist.getInt(2) == 2 || smsBlist.getInt(2) == 3) {
					if (smsBlist.getString(0).length() < 5) {
						shortPrefixes
								.add((String) smsBlist.getString(0));
					}
				}
			}
			smsBlist.close();
		}
		Cursor callBlist = dbase.queryPlainNumbers();
		if (callBlist != null) {
			while (callBlist.moveToNext()) {
				if (callBlist.getString(0).length() < 5) {
					shortPrefixes.add((String) callBlist.getString(0));
				}
			}
			callBlist.close();
		}
		dbase.close();
	}

	// Is Short Phone Number
	public final boolean startsWithShortPrefix(String number) {
		boolean result = false;
		int len = 0;
		if (shortPrefixes != null)
			len = shortPrefixes.size();
		// A null list gives len 0 and thus false; the loop stops at the first matching prefix.
		for (int i = 0; i < len; i++) {
			if (number.startsWith((String) shortPrefixes.get(i))) {
				result = true;
				break;
			}
		}
		return result;
	}

	public final void loadSpamList(Context context) {
		spamList = new ArrayList<CallRule>();
		ScanLogDatabase dbase = new ScanLogDatabase(context);
		dbase.open();
		Cursor cursor = dbase.queryRules();
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// Column 0 is read as a string and columns 1 to 4 as ints, in CallRule's argument
				// order.
				spamList.add(new CallRule(cursor.getString(0), cursor.getInt(1), cursor
						.getInt(2), cursor.getInt(3), cursor.getInt(4)));
			}
			cursor.close();
		}
		// An empty table leaves null rather than an empty list, so every reader must check for
		// null.
		if (spamList.size() == 0)
			spamList = null;
		dbase.close();
	}

	// Checks whether the name belongs to a contact that has a phone number
	public final boolean isContactName(String number) {
		boolean result = false;
		String num = number.toLowerCase(Locale.getDefault());
		try {
			// Built once. Names are lowercased and joined as ";name;name;", so matching is by
			// substring: "an" matches a stored "hoang".
			if (contactNames == null) {

				try {
					StringBuilder nameBuilder = new StringBuilder(";");

		    		ContentResolver cr = getContentResolver();
		    		Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		    		if (cur.getCount() > 0) {	        	
					    while(cur.moveToNext()){
					    	String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					        int hasNumber = Integer.parseInt(cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)));
					    	if (hasNumber > 0) {
								String lowerName = name.toLowerCase(Locale.getDefault());
								nameBuilder.append(lowerName + ";");
					        }
					    }
					}
		    		
					contactNames = nameBuilder.toString();
				} catch (Exception ex) {
					contactNames = null;
				}

			}
			// If the query threw, the cache stays null, every name counts as a contact, and the
			// next call retries the query.
			if (contactNames == null) {
				result = true;
			} else {
				if (contactNames != null && contactNames.contains(num)) {
					result = true;
				}
			}
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	// Loads numbers from the phonebook provider; numbers longer than six digits
	// are stored with their last six digits reversed
	public final void loadBkavContacts(Context context) {
		StringBuilder phoneBuilder = new StringBuilder("");
		ScanLogDatabase dbase = new ScanLogDatabase(getApplicationContext());
		try{
			// Queries the contacts provider only if a package with that exact name is installed.
			// Example transform: "0912345678" keeps "0912" and reverses "345678" to give
			// "0912876543".
			for (PackageInfo pak : context.getPackageManager().getInstalledPackages(0)) {
				if(pak.packageName.equals("bkav.bpb.main")){
					Cursor query = getContentResolver().query(Uri.parse("content://bkav.bpb.contentprovider.contact/contacts"), null, null, null, null);
					if (query != null && query.getCount() > 0) {
						query.moveToFirst();
						while (!query.isAfterLast()) {
							String number = query.getString(query.getColumnIndex("address"));
							if(number.length()>6){
								String islast = number.substring(number.length()-6);
								StringBuffer stringBuffer = new StringBuffer(islast);
								stringBuffer.reverse();  
								number = number.substring(0, number.length()-6) + stringBuffer.toString();
								// Only transformed numbers go into the whitelist; numbers of six
								// characters or fewer are added to the cache unchanged.
								dbase.insertWhitelist(number, "", 0);
							}
							phoneBuilder.append(number + ";");
							query.moveToNext();
						}
						query.close();
					}					
				}
			}
		}catch(Exception ex){
		}
		dbase.close();
		// Set even after a swallowed failure, so a failed load is not retried by isBkavContact.
		bkavContacts = phoneBuilder.toString();
	}

	public final boolean isBkavContact(String number) {
		boolean result = false;
		if (bkavContacts == null)
			loadBkavContacts(appContext);
		if (bkavContacts != null)
			if (bkavContacts.contains(number)) {
				result = true;
			}
		return result;
	}

	/**
	 * Reads the raw resource with one read sized by available(), decodes it with the default
	 * charset and passes it through KeyProvider.transform. On IOException the list becomes empty,
	 * which isLocalSpam's length check skips.
	 */
	public final void loadBrandNames(Context context) {

		InputStream stream = context.getResources().openRawResource(
				R.raw.brand_names);
		try {
			int count = stream.available();
			byte buffer[] = new byte[count];
			@SuppressWarnings("unused")
			int len = stream.read(buffer);
			brandNames = new String(buffer);

			brandNames = KeyProvider.transform(brandNames);
		} catch (IOException exit) {
			brandNames = "";
		}

	}
	  
	@Override
	public void onCreate(){
		super.onCreate();
		// appContext is set before the init thread and AppInitializer.init start, since static
		// lookups they trigger read it.
		if(app.main.BkavApplication.appContext == null)
			app.main.BkavApplication.appContext = getApplicationContext();
	         
		new Thread(new AppInitTask(this)).start();
		AppInitializer.init();

    // ACTION_SCREEN_ON is delivered only to receivers registered at runtime, hence registration
    // here rather than in a manifest.
    IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_ON);
		intentFilter.setPriority(Integer.MAX_VALUE);
		ScreenOnReceiver screenReceiver = new ScreenOnReceiver();
		registerReceiver(screenReceiver, intentFilter);

        // Registered once per process. notifyForDescendants is true, so changes under any call-log
        // URI reach the observer.
        if (callObserver == null){
            callObserver = new CallLogObserver(this);
            if (callObserver != null)
                getContentResolver().registerContentObserver(
                    CallLog.Calls.CONTENT_URI, true, callObserver);
        }
	}
}
