/*
 * Exercises the random reminder screen: picking a count on the wheel, turning random alarms on and
 * off, the help dialog and the random message draw. Random alarms must land as ids 21 upward,
 * after the 20 preset ones, and be scheduled under request code 100 plus id. messageCount reads
 * the database file directly, so a drawn message can be checked against Tb_message.
 */
package com.calvotro.alarm;

import static com.calvotro.alarm.alarm.AlarmHelperTest.assertDailyAt;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduled;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduledCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;

import com.calvotro.alarm.bean.Alarm;
import com.calvotro.alarm.database.MyDataBase;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class RandommTest {

	/**
	 * Opens the database read-only by its file name and counts exact matches, so a result of 1
	 * means the message is one of the stored ones.
	 */
	private static long messageCount(String message) {
		Context context = RuntimeEnvironment.getApplication();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("Grilfriend.db").getPath(),
				null, SQLiteDatabase.OPEN_READONLY);
		long count = DatabaseUtils.longForQuery(db, "select count(*) from Tb_message where message=?",
				new String[] { message });
		db.close();
		return count;
	}

	/** A finger drags the wheel up by the given number of items, a few pixels at a time. */
	private static void drag(WheelView wheel, int items) {
		// Item height is taken as 48 dp turned into pixels by the display density; the drag starts
		// one pixel above the bottom edge.
		float itemHeight = 48 * wheel.getResources().getDisplayMetrics().density;
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() - 1;
		long time = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		// Moves 8 pixels per event, 16 ms apart: with density 1 and two items the finger travels
		// 96 pixels in 13 move events.
		for (float dy = 0; dy <= items * itemHeight; dy += 8) {
			wheel.dispatchTouchEvent(MotionEvent.obtain(time, time += 16, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		}
		wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 16, MotionEvent.ACTION_UP, x, y - items * itemHeight, 0));
		// Idles a second of clock time so any scroll left after the release can finish and settle
		// on an item.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void turnsRandomRemindersOnAndOff() {
		Randomm activity = Robolectric.setupActivity(Randomm.class);
		WheelView wheel = (WheelView) activity.findViewById(R.id.random_number_choice);
		Button button = (Button) activity.findViewById(R.id.random_setOpen);
		assertEquals(0, wheel.getCurrentItem());
		// Dragging two items up moves the selection from 0 to 2, which the checks below treat as
		// three alarms.
		drag(wheel, 2);
		assertEquals(2, wheel.getCurrentItem());

		button.performClick();
		assertEquals("关闭", button.getText().toString());
		assertEquals("随机设定成功", ShadowToast.getTextOfLatestToast());
		MyDataBase md = new MyDataBase(activity);
		assertEquals(3, md.queryRandomAlarmNumber());
		Set<Integer> times = new HashSet<Integer>();
		for (int id = 21; id <= 23; id++) {
			Alarm alarm = md.queryAlarmByID(id);
			int minutes = alarm.getHour() * 60 + alarm.getMinute();
			// Each time falls between 09:00 and 20:58 inclusive, and no two share a minute.
			assertTrue(minutes >= 9 * 60 && minutes <= 20 * 60 + 58);
			assertTrue(times.add(minutes));
			assertEquals(1, alarm.getEnabled());
			assertEquals(1, messageCount(alarm.getMessage()));
			assertDailyAt(scheduled(100 + id), alarm.getHour(), alarm.getMinute(), md.queryStringAlarmById(id));
		}
		assertEquals(3, scheduledCount());
		// The list screen still shows only the 20 preset alarms, so random ones are kept out of
		// it.
		AlarmList list = Robolectric.setupActivity(AlarmList.class);
		assertEquals(20, ((ListView) list.findViewById(R.id.alarmlist_list)).getAdapter().getCount());

		activity = Robolectric.setupActivity(Randomm.class);
		wheel = (WheelView) activity.findViewById(R.id.random_number_choice);
		button = (Button) activity.findViewById(R.id.random_setOpen);
		// A new activity restores the wheel position and the button label from stored state.
		assertEquals(2, wheel.getCurrentItem());
		assertEquals("关闭", button.getText().toString());

		button.performClick();
		assertEquals("开启", button.getText().toString());
		assertEquals("随机取消成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, md.queryRandomAlarmNumber());
		assertEquals(0, scheduledCount());
	}

	@Test
	public void showsHelpOnTheFirstVisitAndFromTheMenu() {
		Randomm activity = Robolectric.setupActivity(Randomm.class);
		AlertDialog help = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertEquals("帮助", shadowOf(help).getTitle().toString());
		help.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();

		Robolectric.setupActivity(Randomm.class);
		// Help shows by itself only on the first visit; the second activity creates no new dialog.
		assertSame(help, ShadowAlertDialog.getLatestAlertDialog());

		shadowOf(activity).clickMenuItem(0);
		assertEquals("帮助", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void drawsEveryMessageAndNeverNone() {
		MyDataBase md = new MyDataBase(RuntimeEnvironment.getApplication());
		Set<String> drawn = new HashSet<String>();
		for (int i = 0; i < 600; i++) {
			// Advances the clock by 1 ms before each draw; over 600 draws every one of the 55
			// messages must appear and none may be null.
			SystemClock.setCurrentTimeMillis(System.currentTimeMillis() + 1);
			String message = md.queryStringMessage();
			assertNotNull(message);
			drawn.add(message);
		}
		assertEquals(55, drawn.size());
	}
}
