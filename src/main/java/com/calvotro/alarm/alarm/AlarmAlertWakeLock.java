package com.calvotro.alarm.alarm;

import android.content.Context;
import android.os.PowerManager;

/**闹钟响起时点亮屏幕的唤醒锁*/
public class AlarmAlertWakeLock {
	private static PowerManager.WakeLock sWakeLock;

	public static void acquire(Context context) {
		// Only one lock is held at a time, so the receiver and the alert screen can both call this.
		if (sWakeLock != null) {
			return;
		}
		PowerManager pm = (PowerManager) context
				.getSystemService(Context.POWER_SERVICE);
		sWakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK
				| PowerManager.ACQUIRE_CAUSES_WAKEUP
				| PowerManager.ON_AFTER_RELEASE, "alarm:AlarmAlertWakeLock");
		sWakeLock.acquire();
	}

	public static void release() {
		if (sWakeLock != null) {
			sWakeLock.release();
			sWakeLock = null;
		}
	}
}
