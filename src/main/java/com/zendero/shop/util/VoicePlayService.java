/*
 * Plays the new-order alert sound from a bound service. bindPlayer binds with auto-create, and
 * when the connection completes VoiceConnection calls playIfEnabled, which re-reads the cached
 * user and the isCloseVoice preference and starts the prepared player. The player is built from
 * the raw new_order resource at full volume and rewinds on completion so it can be replayed. A
 * single static connection is kept, so each bindPlayer call swaps the held binding for a new one.
 */
package com.zendero.shop.util;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.ui.login.ACT_Login;

import java.io.IOException;
import java.util.Random;

/**
 * 自定义的铃声播放器
 */
public class VoicePlayService extends Service {
	/**
	 * Full volume, unlike the 0.3 used by MyReceiver's player.
	 */
	private final float volume = 1.0f;
	private final IBinder binder = new LocalBinder();
	private final Random random = new Random();

	private Context context;
	private PreferenceHelper prefs;
	/**
	 * Refreshed on create, on bind and on every playIfEnabled call, and read by preparePlayer.
	 */
	private volatile CacheEntity user;
	private boolean soundEnabled = true;
	private boolean vibrateEnabled = true;

	/**
	 * Each connection that reaches onServiceConnected makes one playback attempt.
	 */
	public static class VoiceConnection implements ServiceConnection {

		private VoicePlayService service;

		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			service = ((LocalBinder) binder).getService();
			service.playIfEnabled();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	}

	/**
	 * The most recent binding; null before the first bind and after unbindPlayer.
	 */
	private static VoiceConnection connection;

	public static void bindPlayer(Context context) {
		// The application context keeps the binding from depending on the short-lived receiver
		// context.
		Context appContext = context.getApplicationContext();
		VoiceConnection conn = new VoiceConnection();
		appContext.bindService(new Intent(context, VoicePlayService.class),
				conn, Context.BIND_AUTO_CREATE);
		// the new binding holds the service, so the previous one is let go
		unbindPlayer(appContext);
		connection = conn;
	}

	/**
	 * Does nothing when no binding is held; otherwise it unbinds through the application context,
	 * the same one bindPlayer bound with, and clears the field.
	 */
	public static void unbindPlayer(Context context) {
		if (connection != null) {
			context.getApplicationContext().unbindService(connection);
			connection = null;
		}
	}

	/**
	 * Refreshes the flags from the cached user and builds the player only when sound is enabled
	 * and none exists; on IOException the player stays null.
	 */
	private void preparePlayer(Context context) {

		if (user != null) {
			soundEnabled = user.isVisible();
			vibrateEnabled = user.isEnabled();
		}
		if (soundEnabled && mediaPlayer == null) {

			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer player) {
					// Rewinding keeps the player prepared at the start, so the next start replays
					// the sound.
					player.seekTo(0);
				}
			});

			AssetFileDescriptor afd = MyApplication.getContext().getResources()
					.openRawResourceFd(R.raw.new_order);
			try {
				mediaPlayer.setDataSource(afd.getFileDescriptor(),
						afd.getStartOffset(), afd.getLength());
				afd.close();
				mediaPlayer.setVolume(volume, volume);
				// prepare is synchronous, so the player is ready when preparePlayer returns.
				mediaPlayer.prepare();
			} catch (IOException e) {
				e.printStackTrace();
				mediaPlayer = null;
			}
		}
	}

	/**
	 * 播放提示声音
	 */

	public boolean playIfEnabled() {

		// Plays only when logged in. Returns true only if playback started, and false when sound
		// is off (here or by the canteen switch isCloseVoice) or the sound is already playing.
		if (MyApplication.isLogin) {

			// The cached user is read again each time, so flag changes made after the service was
			// created take effect.
			user = ACT_Login.getUserDao();
			if (user != null) {
				soundEnabled = user.isVisible();
			}
			// The player is built here when an earlier prepare failed or sound was off when the
			// service was created.
			if (mediaPlayer == null) {
				preparePlayer(context);
			}
			if (soundEnabled && !prefs.getBoolean("isCloseVoice") && !mediaPlayer.isPlaying()) {
				mediaPlayer.start();
				return true;
			}
		}

		return false;
	}

	/**
	 * Set by preparePlayer and kept once prepared; null until a prepare succeeds.
	 */
	private MediaPlayer mediaPlayer;

	public class LocalBinder extends Binder {
		/**
		 * Returns the service object itself; the cast in VoiceConnection works because the client
		 * runs in the same process.
		 */
		VoicePlayService getService() {
			return VoicePlayService.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		user = ACT_Login.getUserDao();
		LogUtil.log(getClass().getSimpleName() + "onBind");
		return binder;
	}

	@Override
	public void onCreate() {

		super.onCreate();
		// prefs must be set here, before playIfEnabled reads it; onCreate runs before the binding
		// connects.
		context = this;
		prefs = new PreferenceHelper(context);
		user = ACT_Login.getUserDao();

		preparePlayer(this);
		LogUtil.log(getClass().getSimpleName() + "onCreate");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.log(getClass().getSimpleName() + "onStartCommand");
		return super.onStartCommand(intent, flags, startId);
	}
}
