/*
 * Provides the shared checks the other tests use for scheduled alarms and tests AlarmHelper's
 * scheduling directly. Alarms are found by the request code of their PendingIntent, and
 * assertDailyAt checks the type, the daily repeat, a trigger time within the next day at the given
 * hour and minute, and the broadcast's action and cInfo extra.
 */
package com.calvotro.alarm.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmHelperTest {

	private static List<ScheduledAlarm> scheduledAlarms() {
		Context context = RuntimeEnvironment.getApplication();
		return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms();
	}

	/** The alarm scheduled now under the given request code. */
	public static ScheduledAlarm scheduled(int requestCode) {
		// Scans every scheduled alarm and fails if two share the code; returns null when none
		// matches, which tests use to check cancellation.
		ScheduledAlarm found = null;
		for (ScheduledAlarm alarm : scheduledAlarms()) {
			if (shadowOf(alarm.operation).getRequestCode() == requestCode) {
				assertEquals("one alarm per request code", null, found);
				found = alarm;
			}
		}
		return found;
	}

	public static int scheduledCount() {
		return scheduledAlarms().size();
	}

	/** A daily wake-up broadcast at the next hour:minute to come, carrying cInfo. */
	public static void assertDailyAt(ScheduledAlarm alarm, int hour, int minute, String[] cInfo) {
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		// The trigger must lie between now and now plus one day, which rules out a past time and
		// any date beyond the next occurrence.
		long now = System.currentTimeMillis();
		assertTrue(alarm.getTriggerAtMs() >= now);
		assertTrue(alarm.getTriggerAtMs() <= now + AlarmManager.INTERVAL_DAY);
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(minute, at.get(Calendar.MINUTE));
		Intent intent = shadowOf(alarm.operation).getSavedIntent();
		assertTrue(shadowOf(alarm.operation).isBroadcast());
		assertEquals("kang.jason.partner.alarm.AlarmAlert", intent.getAction());
		assertArrayEquals(cInfo, intent.getStringArrayExtra("cInfo"));
	}

	@Test
	public void schedulesTodayOrTomorrowWhicheverComesNext() {
		AlarmHelper helper = new AlarmHelper(RuntimeEnvironment.getApplication());
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		Calendar passed = (Calendar) now.clone();
		passed.add(Calendar.MINUTE, -1);
		Calendar ahead = (Calendar) now.clone();
		ahead.add(Calendar.MINUTE, 2);
		// The info array must come back unchanged as the cInfo extra, so the empty hour and minute
		// slots show the time is taken only from the arguments.
		String[] info = { "5", "", "", "1", "话" };

		// A time one minute past must be pushed to tomorrow, while one two minutes ahead stays
		// today; ids 5 and 6 become codes 105 and 106.
		helper.setAllarmAndAudio(5, passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE), info);
		helper.setAllarmAndAudio(6, ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE), info);

		ScheduledAlarm tomorrow = scheduled(105);
		assertDailyAt(tomorrow, passed.get(Calendar.HOUR_OF_DAY), passed.get(Calendar.MINUTE), info);
		// More than 23 hours away shows the trigger moved to the next day.
		assertTrue(tomorrow.getTriggerAtMs() > System.currentTimeMillis() + 23 * AlarmManager.INTERVAL_HOUR);
		ScheduledAlarm today = scheduled(106);
		assertDailyAt(today, ahead.get(Calendar.HOUR_OF_DAY), ahead.get(Calendar.MINUTE), info);
		assertTrue(today.getTriggerAtMs() < System.currentTimeMillis() + 3 * 60 * 1000);

		// Cancelling by id 5 removes code 105 and leaves 106 in place.
		helper.cancleAlarm(5);
		assertEquals(null, scheduled(105));
		assertEquals(1, scheduledCount());
	}
}
