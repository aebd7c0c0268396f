/*
 * Receives location results for the anti-theft feature and reports them. For client type 1, it
 * texts the position to a saved phone number through SendSMSService and, for a GPS fix with
 * network available, uploads it on a separate thread. For client type 2, it sends the position as
 * a semicolon-separated command through CommandManager and appends a line to the ReportLocationLog
 * preference. Location type 1 carries latitude, longitude and accuracy. Type 2 carries cell
 * identifiers (MCC, MNC, LAC, CID).
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;

import bms.antitheft.LocationResult;
import bms.antitheft.SendSMSService;
import app.scan.ScanState;

public class ResponseLocationReceiver extends BroadcastReceiver{
	
	
	@Override
	public void onReceive(Context context, Intent intent) {
		
		// The preferences and context are stored in fields on each broadcast because
		// addToLocationLog and the uploader thread reach them through this receiver.
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
		this.context = context;
		
		String action = intent.getAction();
		
		if (action.equals("bms.main.intent.action.antitheft")) {
			
			Bundle extrasAntiTheft = intent.getExtras();
			locationResult = extrasAntiTheft
					.getParcelable("locationResult");
			
			if (locationResult != null) {
				// Client type 1 reports by SMS. Type 2 reports through CommandManager. Any other
				// type is ignored.
				int typeClient = locationResult.clientType;
				
				if (typeClient == 1) {
					
					if (locationResult.locationType == 1) {
						
						LocationResult location = locationResult;
						
						// The reply goes to the number that sent the command, unless
						// Have2PhoneNumber holds a longer value than the country code.
						String SMSSendPhone = preferences.getString("PHONE_SENT_SMS_COMMAND", "");
						
						if (preferences.getString("Have2PhoneNumber", "").length() > preferences.getString("countrycode", "").length()) {
							
							SMSSendPhone = preferences.getString("Have2PhoneNumber", "");
						}
						
						// A number that is no longer than the country code string is treated as
						// empty, so no SMS is sent. The upload below still runs.
						if (SMSSendPhone.length() > preferences.getString("countrycode", "").length()) {
							
							String SMSContent = "";
							
							
							// Index 1 selects the Vietnamese wording; every other index uses
							// English.
							if (BkavApplication.languageIndex == 1) {
								
								String line1 = "Vi tuyen: ";
								String line2 = "Kinh tuyen: ";
								String line3 = "Do chinh xac: ";
								
								String x = location.latitude;
								String y = location.longitude;
								String a = location.accuracy;
								
								// Only the visible values are cut to 7 characters, for example
								// 21.0285123 becomes 21.0285. The link below still carries the
								// full values.
								if (x.length() > 7) 
									x = x.substring(0, 7);
								
								if (y.length() > 7)
									y = y.substring(0, 7);
								
								if (a.length() > 7) 
									a = a.substring(0, 7);
								
								line1 = line1 + x + "; ";
								line2 = line2 + y + "; ";
								line3 = line3 + a + "; ";
								
								SMSContent = line1 + line2 + line3; 
								SMSContent += "Xem vi tri: ";
								SMSContent += "http://maps.example/position.php?&x=" + location.latitude + "&y=" + location.longitude + "&a=" + location.accuracy;
								
							} else {
								
								String line1 = "Latitude: ";
								String line2 = "Longitude: ";
								String line3 = "Accuracy: ";
								
								String x = location.latitude;
								String y = location.longitude;
								String a = location.accuracy;
								
								if (x.length() > 7) 
									x = x.substring(0, 7);
								
								if (y.length() > 7)
									y = y.substring(0, 7);
								
								if (a.length() > 7) 
									a = a.substring(0, 7);
								line1 = line1 + x + "; ";
								line2 = line2 + y + "; ";
								line3 = line3 + a + "; ";
								
								SMSContent = line1 + line2 + line3;
								SMSContent += "View location: ";
								SMSContent += "http://maps.example/position.php?&x=" + location.latitude + "&y=" + location.longitude + "&a=" + location.accuracy;
							}
							
							// The phone number and text go to SendSMSService under the extra keys
							// phone number and content.
							Intent intentSMS = new Intent(this.context, SendSMSService.class);
							
							intentSMS.putExtra("phone number", SMSSendPhone);
							intentSMS.putExtra("content", SMSContent);
							
							this.context.startService(intentSMS);
							
						}
						
						// Only GPS fixes are uploaded, and only when the network is available.
						// Cell results are sent by SMS alone.
						if (ScanState.isNetworkAvailable(BkavApplication.getStaticContext())) {
							
							// Tao mot thread gui toa do vi tri
							Thread pasteThread = new Thread(new LocationUploader(this , location));
							pasteThread.start();
						}
						
					} else if (locationResult.locationType == 2) {
						
						LocationResult location = locationResult;
						
						String SMSSendPhone = preferences.getString("PHONE_SENT_SMS_COMMAND", "");
						
						if (preferences.getString("Have2PhoneNumber", "").length() > preferences.getString("countrycode", "").length()) {
							
							SMSSendPhone = preferences.getString("Have2PhoneNumber", "");
						}
						
						if (SMSSendPhone.length() > preferences.getString("countrycode", "").length()) {
							
							String SMSContent = "";
							
							
							// The cell link also includes the current language index as its lang
							// parameter.
							if (BkavApplication.languageIndex == 1) {
								
								SMSContent += "Xem vi tri: ";
								SMSContent += "http://portal.example/getlocation.php?mnc=" + location.mnc + "&mcc=" + location.mcc + "&lac=" + location.lac + "&cid=" + location.cid
										  + "&lang=" + BkavApplication.languageIndex ;
							} else {
								
								SMSContent += "View location: ";
								SMSContent += "http://portal.example/getlocation.php?mnc=" + location.mnc + "&mcc=" + location.mcc + "&lac=" + location.lac + "&cid=" + location.cid
										  + "&lang=" + BkavApplication.languageIndex ;
							}
							
							Intent intentSMS = new Intent(this.context, SendSMSService.class);
							
							intentSMS.putExtra("phone number", SMSSendPhone);
							intentSMS.putExtra("content", SMSContent);
							
							this.context.startService(intentSMS);
							
						}
						
					}
					
				} else if (typeClient == 2) {

					// The payload is a semicolon-separated string, not JSON. For example, a GPS
					// fix with language index 0 becomes gps;21.02;105.85;0.
					if (locationResult.locationType == 1) {
						String jsonLocation = "gps;";
						jsonLocation += locationResult.latitude + ";";
						jsonLocation += locationResult.longitude + ";";
						jsonLocation += String.valueOf(BkavApplication.languageIndex);

						CommandManager mCommandManager = new CommandManager(context);
						mCommandManager.sendCommandAsync(
								CommandManager.getLocationId(),
								1, jsonLocation);
						addToLocationLog(locationResult);
					} else if (locationResult.locationType == 2) {
						// Cell payloads follow the order mcc, mnc, lac, cid and then the language
						// index, for example cell;452;4;100;2001;1.
						String jsonLocation = "cell;";
						jsonLocation += String.valueOf(locationResult.mcc) + ";";
						jsonLocation += String.valueOf(locationResult.mnc) + ";";
						jsonLocation += String.valueOf(locationResult.lac) + ";";
						jsonLocation += String.valueOf(locationResult.cid) + ";";
						jsonLocation += String.valueOf(BkavApplication.languageIndex);

						CommandManager mCommandManager = new CommandManager(context);
						mCommandManager.sendCommandAsync(
								CommandManager.getLocationId(),
								1, jsonLocation);
						addToLocationLog(locationResult);
					}
				}
				
			}
			
		}
		
		
	}
	
	/** Adds a reported location to the record that LocationLog shows (pref ReportLocationLog). */
	void addToLocationLog(LocationResult location) {
		// GPS entries show latitude, longitude. Cell entries list the four identifiers with their
		// labels.
		String place = location.locationType == 1 ? location.latitude + ", " + location.longitude
				: "MCC " + location.mcc + " MNC " + location.mnc + " LAC " + location.lac + " CID " + location.cid;
		// Each entry is the day/month/year and 24-hour time, two spaces, the place and a newline.
		// It is appended to the whole stored log and written back.
		String entry = DateFormat.format("dd/MM/yyyy kk:mm", System.currentTimeMillis()) + "  " + place + "\n";
		preferences.edit().putString("ReportLocationLog", preferences.getString("ReportLocationLog", "") + entry).commit();
	}

	/**
	 * Set at the start of every onReceive, so these are null until the first broadcast arrives.
	 */
	SharedPreferences preferences = null;
	Context context = null;
	LocationResult locationResult;

}
