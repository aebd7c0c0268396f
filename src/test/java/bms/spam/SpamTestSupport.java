package bms.spam;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import app.main.AutoProtect;
import app.main.BkavApplication;

/** Shared steps of the call and SMS blocking tests. */
final class SpamTestSupport {
	private SpamTestSupport() {
	}

	/**
	 * Waits for the application's start-up task (app.main.BkavApplicationTest.awaitStartupTask),
	 * then starts the protection service, which registers the SMS and call receivers. The diaries
	 * and lists are static, made once a process: each test starts them afresh from its own files.
	 */
	static BkavApplication startedApplication(Context context) throws Exception {
		java.lang.reflect.Method await = Class.forName("app.main.BkavApplicationTest").getDeclaredMethod("awaitStartupTask");
		await.setAccessible(true);
		await.invoke(null);
		BkavApplication app = (BkavApplication) context.getApplicationContext();
		SpamDiaryDatabase.getInstance().open();
		SpamDiaryDatabase.deleteAll();
		SpamDiaryDatabase2.getInstance().openDatabase();
		SpamDiaryDatabase2.deleteAll();
		BkavApplication.loadSmsNumbers(app);
		BkavApplication.loadContactNumbers(app);
		app.loadSpamList(app);
		app.loadShortPrefixes(app);
		Robolectric.buildService(AutoProtect.class).create().startCommand(0, 1);
		return app;
	}

	/** An SMS-DELIVER PDU (3GPP, UCS-2 text) as the radio hands it over. */
	static byte[] pdu(String sender, String body) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(0); // no service centre address
		out.write(0x04); // SMS-DELIVER, no more messages
		out.write(sender.length());
		out.write(0x81);
		String digits = sender.length() % 2 == 0 ? sender : sender + "F";
		for (int i = 0; i < digits.length(); i += 2) {
			out.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
		}
		out.write(0); // protocol id
		out.write(0x08); // UCS-2
		out.write(new byte[] { 0x52, 0x10, 0x10, 0x21, 0x43, 0x65, 0 }, 0, 7); // time stamp
		byte[] text = body.getBytes(StandardCharsets.UTF_16BE);
		out.write(text.length);
		out.write(text, 0, text.length);
		return out.toByteArray();
	}

	/** Delivers an incoming SMS as the system does: an ordered SMS_RECEIVED broadcast. */
	static void receiveSms(Context context, String sender, String body) {
		Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
		intent.putExtra("pdus", new Object[] { pdu(sender, body) });
		intent.putExtra("format", "3gpp");
		context.sendOrderedBroadcast(intent, null);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Polls the condition for up to ten seconds, running the main looper in between. */
	static boolean eventually(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return true;
			}
			Thread.sleep(50);
		}
		return false;
	}
}
