/*
 * Finds the launcher activity through the package manager, as the system would, then presses each
 * main menu button and checks which screen the started intent names. The gallery intent must also
 * carry the full image list and start at position 0.
 */
package com.calvotro.alarm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.calvotro.alarm.imageloader.Constants;
import com.calvotro.alarm.imageloader.ImagePagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherOpensEveryScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.calvotro.alarm");
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(launch, 0).get(0);
		// The class name comes from the manifest, so this fails if the launcher entry names
		// another activity.
		Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
		// setup runs the whole create, start and resume sequence with the launch intent.
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

		assertEquals(AlarmList.class.getName(), press(main, R.id.main_button_alarmlist).getComponent().getClassName());
		assertEquals(Randomm.class.getName(), press(main, R.id.main_button_random).getComponent().getClassName());
		assertEquals(Diyset.class.getName(), press(main, R.id.main_button_diyset).getComponent().getClassName());
		Intent gallery = press(main, R.id.main_button_meinv);
		assertEquals(ImagePagerActivity.class.getName(), gallery.getComponent().getClassName());
		assertArrayEquals(Constants.IMAGES, gallery.getStringArrayExtra(Constants.Extra.IMAGES));
		assertEquals(0, gallery.getIntExtra(Constants.Extra.IMAGE_POSITION, -1));
	}

	/**
	 * Returns the next intent recorded as started; each call consumes one, so presses must be
	 * checked in the order they happen.
	 */
	private Intent press(Activity main, int id) {
		main.findViewById(id).performClick();
		return shadowOf(main).getNextStartedActivity();
	}
}
