/*
 * Bind-only service: it returns a SpamBlockHandler binder for the action
 * "bms.main.intent.action.bindCheckService" and null for any other action.
 */
package app.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CheckSpamBtalkService extends Service{

	@Override
	public IBinder onBind(Intent intent) {
			String action = intent.getAction();
			if(action.equals("bms.main.intent.action.bindCheckService")){
				return new SpamBlockHandler(this);
			}
		return null;
	}
	

}
