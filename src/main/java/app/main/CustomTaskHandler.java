/*
 * Takes result messages for a CustomTaskService, which it holds only through a weak reference so
 * this handler does not keep the service alive. When the Bundle's "data" string is "1" and the
 * service's task is the MAC-address update, it marks that update completed in shared preferences
 * through the service's editor.
 */
package app.main;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class CustomTaskHandler extends Handler {
	private final WeakReference serviceRef;

	public CustomTaskHandler(CustomTaskService service) {
		serviceRef = new WeakReference(service);
	}

	@Override
	public final void handleMessage(Message msg) {
		// A null here means the service has been garbage-collected, and the message is dropped.
		CustomTaskService service = ((CustomTaskService) serviceRef.get());
		
		if (service != null) {
			Bundle data = msg.getData();
			String res = data.getString("data");
			// results "-1" and "0" need no action
			"-1".equals(res);
			"0".equals(res);
			
			if ("1".equals(res)) {
				if (service.taskName.equals("UPDATE_MAC_ADRRESS")) {
					service.prefsEditor.putBoolean("UPDATE_MAC_ADDRESS_COMPLETED", true);
					service.prefsEditor.commit();
				}
			}
		}
	}
}
