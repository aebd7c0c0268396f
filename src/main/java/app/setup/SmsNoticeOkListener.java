/*
 * Listener for the OK button of the dialog saying a recovered password was sent by SMS; onClick
 * does nothing further.
 */
package app.setup;

import android.content.DialogInterface;

final class SmsNoticeOkListener implements DialogInterface.OnClickListener {
  final LoginHandler loginHandler;

  SmsNoticeOkListener(LoginHandler handler) {
	loginHandler = handler;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
  }
}
