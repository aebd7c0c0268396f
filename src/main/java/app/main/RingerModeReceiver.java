/*
 * Broadcast receiver bound to an AutoProtect instance. On every broadcast it gets the audio
 * service through that instance and logs the current ringer mode number at error level.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;

final class RingerModeReceiver extends BroadcastReceiver
{
  final AutoProtect protect;

  RingerModeReceiver(AutoProtect protect) {
    super();
    this.protect = protect;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // "audio" is the value of Context.AUDIO_SERVICE.
    AudioManager audioManager = (AudioManager)this.protect.getSystemService("audio");
    Log.e("RingerMode", "" + audioManager.getRingerMode());
  }
}
