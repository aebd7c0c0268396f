package bms.antitheft;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

public class GetLocationWithCellIDReceiver extends BroadcastReceiver {
	SharedPreferences prefs = null;
	int locationType = 1;
	
	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
		Bundle bundle = intent.getExtras();
		locationType = bundle.getInt("get_location_type");
		if(prefs.getBoolean("GetLocation", false)){
	        TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	        int state = tel.getSimState();
		    switch(state)
		    {
	            case TelephonyManager.SIM_STATE_READY :
	            	String networkOperator = tel.getSimOperator();
	                android.telephony.CellLocation cellLocation = tel.getCellLocation();
	                GsmCellLocation cellid = (cellLocation instanceof GsmCellLocation) ? (GsmCellLocation)cellLocation : null;
	                int mcc = 0;
	                int mnc = 0;
	                if(networkOperator != null)
	                {
	                	mcc = Integer.parseInt(networkOperator.substring(0,3));
	                	mnc = Integer.parseInt(networkOperator.substring(3));
	                }
	                int cid = 0;
	                int lac = 0;
	                if(cellid != null)
	                {
	                	lac = cellid.getLac();
	                	cid = cellid.getCid();
	                }
		            if(lac < 0 || cid < 0 ){
		            	return;
		            }
	                // Turn off GetLocation flag
	                SharedPreferences.Editor editor = prefs.edit();
	                editor.putBoolean("GetLocation", false);
	                editor.commit();
	                LocationInfo myLocationInfo = new LocationInfo(2, locationType);
	                // Add other information: MCC, MNC, LAC, CID
	                myLocationInfo.mcc = mcc;
	                myLocationInfo.mnc = mnc;
	                myLocationInfo.lac = lac;
	                myLocationInfo.cid = cid;
	    	        LocationResult locationResult = myLocationInfo.buildResult(); 
	    	        Intent intentResult = new Intent();
	    	        intentResult.setAction("bms.main.intent.action.antitheft");
	    	        intentResult.putExtra("locationResult", locationResult);
	    	        context.sendBroadcast(intentResult);
	                break;
	            default:
	            	break;
		    }
		}
	}
}
