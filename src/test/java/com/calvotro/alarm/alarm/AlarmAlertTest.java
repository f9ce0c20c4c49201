/*
 * Tests the alert screen end to end: an alarm is scheduled as the app does, fired through the
 * shadow alarm manager, and the AlarmAlert intent the receiver starts is opened. Checks cover the
 * picture, title and message shown, the looping sound on the alarm stream, the repeating
 * vibration, the wake lock and keyguard, and that the alert ends on a tap or after thirty seconds.
 * A media info provider records each data source the player opens, so tests can count and compare
 * the sounds played.
 */
package com.calvotro.alarm.alarm;

import static com.calvotro.alarm.alarm.AlarmHelperTest.assertDailyAt;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduled;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduledCount;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvotro.alarm.R;
import com.calvotro.alarm.bean.Alarm;
import com.calvotro.alarm.database.MyDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmAlertTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<DataSource> played = new ArrayList<DataSource>();
	private AlarmAlert alert;

	/**
	 * Sets a nonzero alarm volume and makes every data source known to the shadow player with a
	 * length of 60 s, recording each one in played.
	 */
	@Before
	public void knowAnySound() {
		((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_ALARM, 5, 0);
		ShadowMediaPlayer.setMediaInfoProvider(source -> {
			played.add(source);
			return new MediaInfo(60000, 0);
		});
	}

	/** Schedules alarm 3 as the app does, fires it, and opens the screen that AlarmReceiver starts. */
	private void fire() {
		// Schedules only if nothing is set under 103 yet, so repeated fires within one test reuse
		// the same daily alarm.
		if (scheduled(103) == null) {
			new AlarmHelper(app).setAllarmAndAudio(3, 9, 0, new MyDataBase(app).queryStringAlarmById(3));
		}
		shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).fireAlarm(scheduled(103));
		// Idling delivers the broadcast, so the receiver has started the alert activity before it
		// is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(AlarmAlert.class.getName(), started.getComponent().getClassName());
		alert = Robolectric.buildActivity(AlarmAlert.class, started).setup().get();
	}

	private MediaPlayer player() {
		// Reads the private mp field to inspect the player the screen created.
		return ReflectionHelpers.getField(alert, "mp");
	}

	private ShadowVibrator vibrator() {
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
	}

	/**
	 * A finished alert has stopped vibrating, released the wake lock and enabled the keyguard
	 * again.
	 */
	private void assertEnded(KeyguardManager.KeyguardLock keyguard) {
		assertTrue(alert.isFinishing());
		assertFalse(vibrator().isVibrating());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(shadowOf(keyguard).isEnabled());
	}

	@Test
	public void goesOffAndEndsWithATapOnThePicture() {
		fire();
		ImageView image = (ImageView) alert.findViewById(R.id.alert_image);
		// With no partner set, the picture is gril2 and the title is the default one.
		assertEquals(R.drawable.gril2, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertEquals("宝宝", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
		assertEquals(new MyDataBase(app).queryAlarmByID(3).getMessage(),
				((TextView) alert.findViewById(R.id.alert_message)).getText().toString());

		assertEquals(1, played.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		assertTrue(player().isLooping());
		assertEquals(AudioManager.STREAM_ALARM, shadowOf(player()).getTheAudioStreamType());
		assertTrue(vibrator().isVibrating());
		// Pattern of 500 ms off then 500 ms on, repeating from index 0.
		assertArrayEquals(new long[] { 500, 500 }, vibrator().getPattern());
		assertEquals(0, vibrator().getRepeat());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		KeyguardManager.KeyguardLock keyguard = ReflectionHelpers.getField(alert, "mKeyguardLock");
		assertFalse(shadowOf(keyguard).isEnabled());

		// Back, home and volume keys are all consumed and do not close the alert.
		for (int key : new int[] { KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_HOME, KeyEvent.KEYCODE_VOLUME_UP }) {
			assertTrue(alert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		}
		assertFalse(alert.isFinishing());

		// The player is kept before the tap because ending the alert takes it to END.
		MediaPlayer player = player();
		image.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEnded(keyguard);
	}

	@Test
	public void endsByItselfAfterThirtySeconds() {
		fire();
		KeyguardManager.KeyguardLock keyguard = ReflectionHelpers.getField(alert, "mKeyguardLock");
		MediaPlayer player = player();
		// At 29 s the alert is still going; one more second ends it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
		assertFalse(alert.isFinishing());
		assertTrue(vibrator().isVibrating());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertEnded(keyguard);
	}

	@Test
	public void ringsOrVibratesAsSet() {
		// Ring off, partner 9 and a custom title: no sound is opened, the player stays idle,
		// vibration still runs and the picture switches to gril10.
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("ring", 0)
				.putString("partner", "9").putString("title", "小猪").commit();
		fire();
		assertTrue(played.isEmpty());
		assertEquals(ShadowMediaPlayer.State.IDLE, shadowOf(player()).getState());
		assertTrue(vibrator().isVibrating());
		assertEquals(R.drawable.gril10, shadowOf(((ImageView) alert.findViewById(R.id.alert_image))
				.getDrawable()).getCreatedFromResId());
		assertEquals("小猪", ((TextView) alert.findViewById(R.id.alert_title)).getText().toString());
		KeyguardManager.KeyguardLock keyguard = ReflectionHelpers.getField(alert, "mKeyguardLock");
		alert.findViewById(R.id.alert_image).performClick();
		assertEnded(keyguard);

		// Ring back on with a chosen file and vibration off: that file is the first one played and
		// nothing vibrates.
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putInt("ring", 1).putInt("vibrate", 0)
				.putString("ringset", "/sdcard/music/love.mp3").commit();
		fire();
		assertEquals(DataSource.toDataSource("/sdcard/music/love.mp3"), played.get(0));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		assertFalse(vibrator().isVibrating());
		MediaPlayer player = player();
		alert.findViewById(R.id.alert_image).performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

		// A ring file that throws on opening still leaves a started player; the failed source is
		// never recorded, as the count shows.
		ShadowMediaPlayer.addException(DataSource.toDataSource("/sdcard/music/gone.mp3"), new FileNotFoundException());
		app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("ringset", "/sdcard/music/gone.mp3")
				.commit();
		fire();
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player()).getState());
		assertEquals(2, played.size()); // love.mp3, then the bundled tune
		alert.findViewById(R.id.alert_image).performClick();
	}

	@Test
	public void schedulesEveryEnabledAlarmAgainAfterABoot() {
		// Switches on alarms 3 and 20 and adds alarm 21; the boot broadcast must then start
		// SystemService, and creating it schedules exactly those three.
		MyDataBase md = new MyDataBase(app);
		md.updateEnabled(3, 1);
		md.updateEnabled(20, 1);
		md.insertAlarm(new Alarm(21, 15, 7, 1, "随机"));

		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals(SystemService.class.getName(), service.getComponent().getClassName());
		// Only create is run, so the scheduling checked below has to happen there.
		Robolectric.buildService(SystemService.class, service).create();

		assertEquals(3, scheduledCount());
		assertDailyAt(scheduled(103), 9, 0, md.queryStringAlarmById(3));
		// Alarm 20 is stored at 23:30 and scheduled under 120, matching request code 100 plus id.
		assertDailyAt(scheduled(120), 23, 30, md.queryStringAlarmById(20));
		assertDailyAt(scheduled(121), 15, 7, new String[] { "21", "15", "7", "1", "随机" });
	}
}
