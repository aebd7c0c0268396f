package bms.sms;

import android.app.AppOpsManager;
import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import app.main.AppUtils;

import java.lang.reflect.Method;

/**
 * Watches the SMS store (registered by AutoProtect on content://sms/), and holds the two app-op
 * calls that let the program write to the SMS store on Android 4.4 and later, where only the
 * default SMS app may: read the program's "write SMS" mode, then set it to allowed. Both go
 * through the hidden AppOpsManager methods; a refusal (the system keeps setMode to itself) is
 * logged and ignored.
 */
public final class SmsProviderHelper extends ContentObserver {
	/** AppOpsManager.OP_WRITE_SMS */
	static final int OP_WRITE_SMS = 15;

	final Context context;

	public SmsProviderHelper(Handler handler, Context context) {
		super(handler);
		this.context = context;
	}

	/** The uid the package runs under; -1 when it is not installed. */
	public static int getAppUid(Context context, String packageName) {
		try {
			return context.getPackageManager().getApplicationInfo(packageName, 0).uid;
		} catch (Exception e) {
			return -1;
		}
	}

	/** The package's current "write SMS" mode (AppOpsManager.MODE_*); -1 when it cannot be read. */
	public static int checkAppOp(Context context, int uid, String packageName) {
		try {
			AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			Method checkOp = AppOpsManager.class.getMethod("checkOp", Integer.TYPE, Integer.TYPE, String.class);
			return ((Integer) checkOp.invoke(appOps, OP_WRITE_SMS, uid, packageName)).intValue();
		} catch (Exception e) {
			AppUtils.log("SmsProviderHelper::checkAppOp::Exception = " + e.toString());
			return -1;
		}
	}

	/** Allows the package to write SMS. */
	public static void setAppOpMode(Context context, int uid, String packageName) {
		try {
			AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
			Method setMode = AppOpsManager.class.getMethod("setMode", Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE);
			setMode.invoke(appOps, OP_WRITE_SMS, uid, packageName, AppOpsManager.MODE_ALLOWED);
		} catch (Exception e) {
			AppUtils.log("SmsProviderHelper::setAppOpMode::Exception = " + e.toString());
		}
	}
}
