/*
 * Drives the alarm list screen under Robolectric and checks each user action against both the
 * screen and the database. Rows are read from the ListView after idling the main looper, stored
 * values come from a fresh MyDataBase, and scheduling is checked through the shared helpers in
 * AlarmHelperTest. List position p holds alarm id p+1, and alarm id n is scheduled under request
 * code 100+n.
 */
package com.calvotro.alarm;

import static com.calvotro.alarm.alarm.AlarmHelperTest.assertDailyAt;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduled;
import static com.calvotro.alarm.alarm.AlarmHelperTest.scheduledCount;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.calvotro.alarm.bean.Alarm;
import com.calvotro.alarm.database.MyDataBase;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

	private AlarmList activity;

	/**
	 * Idles the main looper first so the adapter has laid out its rows; getChildAt counts only
	 * visible rows, hence the offset by the first visible position.
	 */
	private View row(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.alarmlist_list);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	private String text(int position, int id) {
		return ((TextView) row(position).findViewById(id)).getText().toString();
	}

	private CheckBox box(int position) {
		return (CheckBox) row(position).findViewById(R.id.alarmlist_enable);
	}

	private void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Opens a new MyDataBase on each call, so the value read is what is stored, not what the
	 * screen holds.
	 */
	private Alarm stored(int id) {
		return new MyDataBase(activity).queryAlarmByID(id);
	}

	@Test
	public void showsThePresetAlarms() {
		activity = Robolectric.setupActivity(AlarmList.class);
		ListView list = (ListView) activity.findViewById(R.id.alarmlist_list);
		// Twenty preset alarms; position 2 is alarm id 3, which starts switched off.
		assertEquals(20, list.getAdapter().getCount());
		assertEquals("09:00", text(2, R.id.alarmlist_title));
		assertTrue(text(2, R.id.alarmlist_message).startsWith("跟我妈说了，我喜欢你"));
		assertFalse(box(2).isChecked());
		List<? extends List<String>> titled = new MyDataBase(activity).queryTMAlarms();
		assertEquals(20, titled.size());
		// Each pair is the title followed by that alarm's message, in list order.
		assertEquals(Arrays.asList("宝宝", stored(3).getMessage()), titled.get(2));

		activity.findViewById(R.id.alarmlist_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void switchesAnAlarmOnAndOff() {
		activity = Robolectric.setupActivity(AlarmList.class);
		box(2).performClick();
		assertEquals(1, stored(3).getEnabled());
		assertTrue(box(2).isChecked());
		assertEquals("闹钟设置成功", ShadowToast.getTextOfLatestToast());
		// Turning alarm 3 on schedules it under request code 103, carrying its stored fields with
		// the id first.
		assertDailyAt(scheduled(103), 9, 0, new MyDataBase(activity).queryStringAlarmById(3));
		assertEquals("3", new MyDataBase(activity).queryStringAlarmById(3)[0]);

		// Recreating the activity shows that the checkbox state comes from the database, not from
		// the old view.
		activity = Robolectric.setupActivity(AlarmList.class);
		assertTrue(box(2).isChecked());
		box(2).performClick();
		assertEquals(0, stored(3).getEnabled());
		assertFalse(box(2).isChecked());
		assertEquals("闹钟取消成功", ShadowToast.getTextOfLatestToast());
		assertEquals(0, scheduledCount());

		activity = Robolectric.setupActivity(AlarmList.class);
		assertFalse(box(2).isChecked());
	}

	/**
	 * Clicks the row to open the edit dialog; with a null message it only opens it, so the picker
	 * still shows the stored time.
	 */
	private AlertDialog edit(int position, int hour, int minute, String message) {
		ListView list = (ListView) activity.findViewById(R.id.alarmlist_list);
		list.performItemClick(row(position), position, list.getItemIdAtPosition(position));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		TimePicker picker = (TimePicker) dialog.findViewById(R.id.timepicker);
		assertTrue(picker.is24HourView());
		if (message != null) {
			picker.setCurrentHour(hour);
			picker.setCurrentMinute(minute);
			((EditText) dialog.findViewById(R.id.edittext_message)).setText(message);
		}
		return dialog;
	}

	@Test
	public void editsTheTimeAndMessageOfAnAlarm() {
		activity = Robolectric.setupActivity(AlarmList.class);
		// Alarm 1 is switched on first so that saving the edit reschedules it.
		box(0).performClick();

		AlertDialog dialog = edit(0, 0, 0, null);
		TimePicker picker = (TimePicker) dialog.findViewById(R.id.timepicker);
		// The dialog starts from alarm 1's stored 07:30.
		assertEquals(7, (int) picker.getCurrentHour());
		assertEquals(30, (int) picker.getCurrentMinute());
		assertEquals(stored(1).getMessage(),
				((EditText) dialog.findViewById(R.id.edittext_message)).getText().toString());
		dialog.dismiss();

		press(edit(0, 6, 5, "早安"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(6, stored(1).getHour());
		assertEquals(5, stored(1).getMinute());
		assertEquals("早安", stored(1).getMessage());
		assertEquals(1, stored(1).getEnabled());
		assertEquals("06:05", text(0, R.id.alarmlist_title));
		assertEquals("早安", text(0, R.id.alarmlist_message));
		assertTrue(box(0).isChecked());
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
		// Saving an enabled alarm schedules it again under the same request code 101, replacing
		// the old entry, so only one alarm stays scheduled.
		assertDailyAt(scheduled(101), 6, 5, new String[] { "1", "6", "5", "1", "早安" });
		assertEquals(1, scheduledCount());

		// Cancel leaves both the database and the row unchanged.
		press(edit(0, 22, 45, "晚安"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(6, stored(1).getHour());
		assertEquals("早安", stored(1).getMessage());
		assertEquals("06:05", text(0, R.id.alarmlist_title));
	}

	@Test
	public void editOfAnAlarmThatIsOffOnlySavesIt() {
		activity = Robolectric.setupActivity(AlarmList.class);
		press(edit(1, 13, 15, "午安"), DialogInterface.BUTTON_POSITIVE);
		assertEquals(13, stored(2).getHour());
		assertEquals(15, stored(2).getMinute());
		assertEquals(0, stored(2).getEnabled());
		assertEquals("13:15", text(1, R.id.alarmlist_title));
		assertFalse(box(1).isChecked());
		assertEquals(0, scheduledCount());
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}
}
