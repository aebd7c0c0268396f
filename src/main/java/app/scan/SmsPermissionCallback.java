/*
 * Handles one response from verifyGoogleAccount's request by writing ScanState.result. It writes 6
 * when the message or its d() id is missing, 5 with that id on a SEND_SMS mismatch, and nothing
 * otherwise.
 */
package app.scan;

import android.content.Context;

import com.app.data.proto.messages.ci;
import com.app.data.proto.messages.t;

import java.util.List;

final class SmsPermissionCallback implements ci {

	private final String packageName;

	private final Context context;

	SmsPermissionCallback(String packageName, Context context) {
		this.packageName = packageName;
		this.context = context;
	}

	@Override
	public final void a(Object item) {
		t service = (t) item;
		String elementid = null;
		if (service == null) {
			ScanState.result = new ScanResult(6, packageName);
			return;
		}
		if (service.e() != null) {
			elementid = service.e().d();
		}
		if (elementid == null) {
			ScanState.result = new ScanResult(6, packageName);
			return;
		}
		List setting = service.e().e.d;
		// A mismatch means the package holds SEND_SMS but the list from e().e.d lacks it, or the
		// list has it but the package does not.
		boolean isSendSms = !ScanState.holdsSendSms(packageName, context) && setting.contains("android.permission.SEND_SMS") || 
				ScanState.holdsSendSms(packageName, context) && !setting.contains("android.permission.SEND_SMS");
		if (isSendSms) {
			ScanState.result = new ScanResult(5, elementid);
		}
	}
}
