package com.calvotro.alarm;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlarmListTest {

	@Test
	public void showsThePresetAlarms() {
		AlarmList activity = Robolectric.setupActivity(AlarmList.class);
		ListView list = (ListView) activity.findViewById(R.id.alarmlist_list);
		assertEquals(20, list.getAdapter().getCount());
		android.view.View row = list.getAdapter().getView(2, null, list);
		assertEquals("09:00", ((TextView) row.findViewById(R.id.alarmlist_title)).getText().toString());
		assertEquals(true, ((TextView) row.findViewById(R.id.alarmlist_message)).getText().toString().startsWith("跟我妈说了"));
	}
}
