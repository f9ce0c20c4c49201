/*
 * Full-screen alert shown when a scheduled time arrives: it wakes the screen, lifts the keyguard,
 * and shows a picture, a form of address and the alarm's message. It rings, vibrates or both, as
 * the stored "ring" and "vibrate" settings say. onCreate reads the intent's cInfo array and the
 * "data" preferences, then openRemind starts the outputs and posts a KILLER message 30 seconds
 * ahead. closeRemind is reached by tapping the picture or by that message; it stops the outputs,
 * gives back the wake lock and keyguard, and drops any pending KILLER before finish. Back, volume
 * and several other keys are swallowed so they neither dismiss nor quiet the alert.
 */
package com.calvotro.alarm.alarm;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotro.alarm.R;

import java.io.IOException;

/**定时的时间到的时候彻底启动的界面*/
public class AlarmAlert extends Activity {
	private MediaPlayer mp;
	private Vibrator mVibrator;
	/**
	 * 1 means the ring is on and 0 means off; together with vibrate it picks one branch in
	 * openRemind and closeRemind.
	 */
	private int ring;
	private int vibrate;
	private KeyguardManager mKeyguardManager;
	private KeyguardManager.KeyguardLock mKeyguardLock;
	private Intent intent;
	private ImageView imageIcon;
	private String message;
	/**
	 * A digit-only value is an index into imagelist; anything else is parsed as an image URI.
	 */
	private String partner;
	/**
	 * A digit-only value selects the bundled tune; anything else is handed to MediaPlayer as a
	 * path or URI.
	 */
	private String ringset;
	private String title;
	/**
	 * Ten built-in pictures, so a numeric partner must be 0 to 9.
	 */
	private int[] imagelist = { R.drawable.gril1, R.drawable.gril2,
			R.drawable.gril3, R.drawable.gril4, R.drawable.gril5,
			R.drawable.gril6, R.drawable.gril7, R.drawable.gril8,
			R.drawable.gril9, R.drawable.gril10 };
	private AudioManager audioManager;
	private Button button;
	private TextView titleTextView;
	private TextView messageTextView;
	private SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_alert);
		// 屏幕唤醒
		AlarmAlertWakeLock.acquire(this);
		intent = getIntent();
		String[] cInfo = intent.getStringArrayExtra("cInfo");
		// 声明音乐文件
		mp = new MediaPlayer();
		// 声明震动
		mVibrator = (Vibrator) getApplication().getSystemService(
				Service.VIBRATOR_SERVICE);
		// 声明Audiomanager以判断是否是静音或者震动模式
		audioManager = (AudioManager) getSystemService(Service.AUDIO_SERVICE);
		mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		System.out.println(cInfo.length);
		disableKeyguard();
		// Index 4 of cInfo holds the message, so the array must have at least five entries.
		message = cInfo[4];
		sp = getSharedPreferences("data", MODE_PRIVATE);
		// Missing keys default to 1, so with no saved settings the alert both rings and vibrates.
		ring = sp.getInt("ring", 1);
		vibrate = sp.getInt("vibrate", 1);
		partner = sp.getString("partner", "1");
		ringset = sp.getString("ringset", "1");
		title = sp.getString("title", "宝宝");
		// openRemind also arms the 30-second self-dismissal, so the alert ends even if nobody taps
		// it.
		openRemind(ring, vibrate);
		updateDialog();
	}

	private void updateDialog() {
		// The layout is set again because onConfigurationChanged also calls this method, and the
		// views must be found in the fresh layout.
		setContentView(R.layout.alarm_alert);
		// 显示图片
		imageIcon = (ImageView) findViewById(R.id.alert_image);
		// With the default "1" this shows imagelist[1], the second picture.
		if (isNumeric(partner)) {
			imageIcon.setImageResource(imagelist[Integer.parseInt(partner)]);
		} else {
			imageIcon.setImageURI(Uri.parse(partner));
		}
		imageIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stopping before finish keeps sound and vibration from outliving the screen.
				closeRemind(ring, vibrate);
				finish();
			}
		});
		// 显示称呼
		titleTextView = (TextView) findViewById(R.id.alert_title);
		titleTextView.setText(title);
		// 显示说的话
		messageTextView = (TextView) findViewById(R.id.alert_message);
		messageTextView.setText(message);
	}

	/**
	 * True only if every character is a digit; the loop runs from the end and stops at the first
	 * non-digit, so "12" gives true, "1a" false, and an empty string true because no character is
	 * checked.
	 */
	private static boolean isNumeric(String str) {
		int i = str.length();
		while (--i >= 0) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the views are rebuilt; playback, vibration and the pending KILLER message are left
		// as they are.
		updateDialog();
	}

	// 打开时钟的提醒
	public void openRemind(int ring, int vibrate) {
		// Branches: ring 1 and vibrate 1 vibrates and plays; 1 and 0 plays only; 0 and 1 vibrates
		// only; 0 and 0 starts nothing, but the KILLER message below is still posted.
		if (ring == 1 && vibrate == 1) {
			startVibratorAlarm(mVibrator);
			try {
				// 设置音量
				mp.setVolume(IN_CALL_VOLUME, IN_CALL_VOLUME);
				// 设置音乐源
				if (isNumeric(ringset)) {
					setDataSourceFromResource(getResources(), mp,
							R.raw.dieyoung);
				} else {
					mp.setDataSource(ringset);
				}
				startAudioAlarm(mp);

			} catch (Exception e) {
				// Vibration has already started here, so it keeps running whatever happens to the
				// audio.
				e.printStackTrace();
				startDefaultAudioAlarm();
			}
		} else if (ring == 1 && vibrate == 0) {
			try {
				// 设置音量
				mp.setVolume(IN_CALL_VOLUME, IN_CALL_VOLUME);
				// 设置音乐源
				if (isNumeric(ringset)) {
					setDataSourceFromResource(getResources(), mp,
							R.raw.dieyoung);
				} else {
					mp.setDataSource(ringset);
				}
				startAudioAlarm(mp);

			} catch (Exception e) {
				e.printStackTrace();
				startDefaultAudioAlarm();
			}
		} else if (ring == 0 && vibrate == 1) {
			startVibratorAlarm(mVibrator);
		}
		System.out.println("startAudioAlarm");
		// After 30000 ms the handler calls closeRemind and finish; closeRemind removes this
		// message if the user dismisses first.
		mHandler.sendMessageDelayed(mHandler.obtainMessage(KILLER), 30000);
	}

	// 关闭时钟提醒
	public void closeRemind(int ring, int vibrate) {
		if (ring == 1 && vibrate == 1) {
			// 先停止音乐
			stopAudioAlarm(mp);
			// 再停止震动
			stopVibratorAlarm(mVibrator);
		} else if (ring == 1 && vibrate == 0) {
			stopAudioAlarm(mp);
		} else if (ring == 0 && vibrate == 1) {
			stopVibratorAlarm(mVibrator);
			// In the vibrate-only branch the player was never started, so it is only released.
			mp.release();
		} else {
			// Nothing was started, but the player made in onCreate still holds native resources.
			mp.release();
		}
		// Wake lock and keyguard are given back on every branch.
		releaseLocks();
		// Dropping KILLER here keeps the handler from closing an alert that is already gone.
		mHandler.removeMessages(KILLER);
	}

	/**
	 * 开启闹钟
	 * 
	 * @throws IllegalStateException
	 * @throws IllegalAccessException
	 * @throws IOException
	 */
	public void startAudioAlarm(MediaPlayer mp) throws IOException,
			IllegalAccessException, IllegalStateException {
		// With the alarm stream at volume 0 nothing is prepared or started, so only vibration, if
		// on, signals the alert.
		if (audioManager.getStreamVolume(AudioManager.STREAM_ALARM) != 0) {
			// 设置音乐播放器的streamtype
			mp.setAudioStreamType(AudioManager.STREAM_ALARM);
			// 是否需要循环播放
			mp.setLooping(true);
			// setAudioStreamType must come before prepare to take effect; looping keeps the ring
			// going until closeRemind or the 30-second KILLER stops it.
			mp.prepare();
			mp.start();
		}
	}

	/**
	 * The chosen ring could not be opened or prepared, for example because the file was deleted,
	 * so the bundled tune rings instead.
	 */
	private void startDefaultAudioAlarm() {
		try {
			// reset returns the player to idle, clearing the failed source so a new one can be
			// set.
			mp.reset();
			setDataSourceFromResource(getResources(), mp, R.raw.dieyoung);
			startAudioAlarm(mp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 关闭闹钟
	 */
	public void stopAudioAlarm(MediaPlayer mp) {

		if (mp != null) {
			mp.stop();
			mp.release();
		}
	}

	/**
	 * 控制开启震动
	 */
	public void startVibratorAlarm(Vibrator mVibrator) {
		// Pattern {500, 500} waits 500 ms and then vibrates 500 ms; repeat index 0 loops the whole
		// pattern until cancel.
		mVibrator.vibrate(new long[] { 500, 500 }, 0);
	}

	/**
	 * 关闭震动
	 */
	public void stopVibratorAlarm(Vibrator mVibrator) {
		mVibrator.cancel();
	}

	private void setDataSourceFromResource(Resources resources,
			MediaPlayer mp, int res) throws IOException {
		AssetFileDescriptor afd = resources.openRawResourceFd(res);
		if (afd != null) {
			// The raw resource sits inside the package file, so it is given as a descriptor plus
			// start offset and length rather than as a whole file.
			mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
					afd.getLength());
			afd.close();
		}
	}

	/**
	 * 设置按键拦截
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_BACK:
		case KeyEvent.KEYCODE_CALL:
		case KeyEvent.KEYCODE_STAR:
		case KeyEvent.KEYCODE_VOLUME_UP:
		case KeyEvent.KEYCODE_VOLUME_DOWN:
		case KeyEvent.KEYCODE_SYM:
		case KeyEvent.KEYCODE_SEARCH:
			// Returning true consumes these keys so they skip default handling; every other key
			// goes through super.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	/**
	 * 恢复系统锁屏
	 */
	private void enableKeyguard() {
		if (mKeyguardLock != null) {
			mKeyguardLock.reenableKeyguard();
			mKeyguardLock = null;
		}
	}

	/**
	 * 屏蔽系统锁屏
	 */
	private void disableKeyguard() {
		// The null check means repeated calls take only one keyguard lock; enableKeyguard sets it
		// back to null so the pair can run again.
		if (mKeyguardLock == null) {
			mKeyguardLock = mKeyguardManager.newKeyguardLock("unLock");
			mKeyguardLock.disableKeyguard();
		}
	}

	private void releaseLocks() {
		AlarmAlertWakeLock.release();
		enableKeyguard();
	}

	/**
	 * Created on the main thread, so the KILLER cleanup runs there and never overlaps a tap on the
	 * picture.
	 */
	Handler mHandler = new Handler() {
		// 重写方法
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case KILLER:
				closeRemind(ring, vibrate);
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Full volume for both left and right channels, on the player's 0 to 1 scale.
	 */
	private static final float IN_CALL_VOLUME = 1f;
	/**
	 * what-code of the self-dismissal message posted by openRemind.
	 */
	private static final int KILLER = 1000;

	interface KillerCallback {
		void onKilled();
	}

	/**
	 * 解决在锁屏界面显示
	 */
	public void onAttachedToWindow() {
		// 2004: TYPE_KEYGUARD
		this.getWindow().setType(2004);
		super.onAttachedToWindow();
	}
}
