package bms.sms;

/**
 * Started by SmsReceiver after it passed a message on. The files show no work for it, so it does
 * nothing.
 */
final class ReceiverBlockTask implements Runnable {
	final SmsReceiver receiver;

	ReceiverBlockTask(SmsReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public final void run() {
	}
}
