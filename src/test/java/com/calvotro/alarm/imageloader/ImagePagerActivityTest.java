/*
 * Tests the image pager activity under Robolectric with real PNG files in a temporary folder. Each
 * test opens the activity on an array of file URIs and, for loading checks, waits for the image
 * loader's worker threads by idling the main looper between short sleeps. It then checks the
 * pages, placeholders and toasts that come out. The shared ImageLoader singleton is destroyed
 * after every test.
 */
package com.calvotro.alarm.imageloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calvotro.alarm.R;
import com.kyview.AdViewLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void destroyLoader() {
		// ImageLoader is a process-wide singleton, so without this one test's configuration and
		// threads would carry into the next test's activity.
		ImageLoader.getInstance().destroy();
	}

	private String picture(String name) throws Exception {
		File file = folder.newFile(name);
		// A real PNG makes the loader decode an actual bitmap. REPLACE_EXISTING is needed because
		// newFile has already created the empty file, and a plain copy would throw
		// FileAlreadyExistsException.
		Files.copy(Paths.get("src/main/res/drawable/gril3.png"), file.toPath(),
				java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		return "file://" + file.getAbsolutePath();
	}

	private ActivityController<ImagePagerActivity> open(String... images) {
		Intent intent = new Intent().putExtra(Constants.Extra.IMAGES, images)
				.putExtra(Constants.Extra.IMAGE_POSITION, 0);
		// setup() drives the activity through create, start and resume, so the pager and its first
		// pages exist when this returns.
		return Robolectric.buildActivity(ImagePagerActivity.class, intent).setup();
	}

	/** The page of the given position: the pager adds each new page at index 0. */
	private View page(ImagePagerActivity activity, int position) {
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		// Worked example: with two children, position 0 is child 1 and position 1 is child 0.
		return pager.getChildAt(pager.getChildCount() - 1 - position);
	}

	/** Lets the loader's threads finish, idling the main looper, for a few seconds at most. */
	private void loaded(View page) throws InterruptedException {
		View spinner = page.findViewById(R.id.loading);
		// 500 rounds of about 10 ms cap the wait near five seconds. Both conditions must hold,
		// because the spinner can hide before the drawable is set.
		for (int i = 0; i < 500 && (spinner.getVisibility() != View.GONE
				|| ((ImageView) page.findViewById(R.id.image)).getDrawable() == null); i++) {
			// Idling runs the callbacks that the loader's threads posted to the main thread, which
			// hide the spinner and set the image.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertEquals(View.GONE, spinner.getVisibility());
	}

	private int shownResource(View page) {
		// Reads the resource id the drawable was created from, so the ic_error and ic_empty
		// placeholders can be told apart.
		return shadowOf(((ImageView) page.findViewById(R.id.image)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void loadsOnePagePerImage() throws Exception {
		ImagePagerActivity activity = open(picture("a.png"), picture("b.png")).get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		assertEquals(2, pager.getAdapter().getCount());
		ViewGroup ad = (ViewGroup) activity.findViewById(R.id.meinv_adLayout);
		// The activity puts the ad banner as the first child of this container.
		assertTrue(ad.getChildAt(0) instanceof AdViewLayout);

		for (int position = 0; position < 2; position++) {
			pager.setCurrentItem(position);
			loaded(page(activity, position));
			ImageView image = (ImageView) page(activity, position).findViewById(R.id.image);
			assertNotNull(image.getDrawable());
			assertNotEquals(R.drawable.ic_error, shownResource(page(activity, position)));
		}
		// No toast means no image reported a failure.
		assertEquals(null, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showsWhyAnImageFailed() throws Exception {
		// Page 0 points at a file that was never created, and page 1 gets an empty URI. They
		// exercise the failure path and the empty-URI path respectively.
		ImagePagerActivity activity = open("file://" + new File(folder.getRoot(), "missing.png").getAbsolutePath(), "").get();
		loaded(page(activity, 0));
		assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_error, shownResource(page(activity, 0)));
		loaded(page(activity, 1));
		assertEquals(R.drawable.ic_empty, shownResource(page(activity, 1)));
	}

	@Test
	public void keepsItsPageWhenRecreated() throws Exception {
		ActivityController<ImagePagerActivity> controller = open(picture("a.png"), picture("b.png"),
				picture("c.png"));
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
		// recreate() destroys the activity and builds a new one from its saved state, so the
		// pager's position must survive that round trip.
		controller.recreate();
		assertEquals(2, ((ViewPager) controller.get().findViewById(R.id.pager)).getCurrentItem());
	}
}
