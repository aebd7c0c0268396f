package bms.antitheft;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.preference.PreferenceManager;

import app.main.R;

import java.util.Timer;

public class ScreamService extends Service{
	
	MediaPlayer player;
	AudioManager audioManager;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public void onStart(Intent intent, int startId){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
	 	audioManager=(AudioManager)this.getSystemService(Context.AUDIO_SERVICE);
		Timer timer = new Timer("ScreamService");
		timer.schedule(new ScreamVolumeTask(this), 0, 500);
		player = MediaPlayer.create(getApplicationContext(),R.raw.coihu);
		player.setOnCompletionListener(new ScreamLoopListener(this, prefs));								
		if(prefs.getBoolean("scream", false)){
			player.start();
		}
		Timer screamStopTimer = new Timer();
    	screamStopTimer.schedule(new ScreamStopTask(this, prefs, timer, screamStopTimer), 0, 1000);
	 }

}
