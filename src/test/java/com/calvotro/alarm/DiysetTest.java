/*
 * Checks the settings screen, which lists four rows (ring, vibrate, ring tone, title) and keeps
 * their values in the "data" shared preferences. Rows are read from the second text line of each
 * list child, and taps go through performItemClick. MediaProvider, registered under the authority
 * media.test, answers the queries the screen makes for a picked audio file, so each kind of reply
 * can be fed back in turn.
 */
package com.calvotro.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class DiysetTest {

	/**
	 * Answers a query for a picked audio file as the phone's media store does: _id, then _data.
	 * Under /file the path comes first, under /gone there is no cursor, and under /none no row.
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			String kind = uri.getPathSegments().get(0);
			if (kind.equals("gone")) {
				return null;
			}
			// Under file the _data column comes first, so the expected path only results if the
			// screen looks _data up by name rather than by position.
			MatrixCursor cursor = new MatrixCursor(kind.equals("file") ? new String[] { "_data", "title" }
					: new String[] { "_id", "_data" });
			if (kind.equals("file")) {
				cursor.addRow(new Object[] { "/sdcard/music/" + uri.getLastPathSegment(), "Sea" });
			} else if (!kind.equals("none")) {
				cursor.addRow(new Object[] { uri.getLastPathSegment(), "/sdcard/music/love.mp3" });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return "audio/mpeg";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private Diyset activity;

	private String shown(int position) {
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) activity.findViewById(R.id.diyset_list);
		return ((TextView) list.getChildAt(position).findViewById(android.R.id.text2)).getText().toString();
	}

	private void tap(int position) {
		ListView list = (ListView) activity.findViewById(R.id.diyset_list);
		list.performItemClick(list.getChildAt(position), position, position);
	}

	/**
	 * The same preference file the screen writes, so reads here see its saved values.
	 */
	private SharedPreferences data() {
		return activity.getSharedPreferences("data", Activity.MODE_PRIVATE);
	}

	@Test
	public void togglesRingAndVibrationAndEditsTheTitle() {
		activity = Robolectric.setupActivity(Diyset.class);
		// Defaults before any change: ring and vibrate on, the default ring tone and the default
		// title.
		assertEquals("是", shown(0));
		assertEquals("是", shown(1));
		assertEquals("默认铃声", shown(2));
		assertEquals("宝宝", shown(3));

		tap(0);
		assertEquals("否", shown(0));
		assertEquals(0, data().getInt("ring", -1));
		// Three taps starting from on end at off, so each tap flips the value.
		tap(1);
		tap(1);
		tap(1);
		assertEquals("否", shown(1));
		assertEquals(0, data().getInt("vibrate", -1));

		tap(3);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("编辑称呼", shadowOf(dialog).getTitle().toString());
		EditText edit = (EditText) dialog.findViewById(R.id.diyset_edit_title);
		assertEquals("宝宝", edit.getText().toString());
		edit.setText("小猪");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertEquals("小猪", shown(3));
		assertEquals("小猪", data().getString("title", null));

		// A new activity reads the saved values back from the preferences.
		activity = Robolectric.setupActivity(Diyset.class);
		assertEquals("否", shown(0));
		assertEquals("否", shown(1));
		assertEquals("小猪", shown(3));
		tap(0);
		assertEquals("是", shown(0));
		assertEquals(1, data().getInt("ring", -1));

		activity.findViewById(R.id.diyset_back).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void choosesARingThroughTheAudioPicker() {
		// Registers MediaProvider under media.test before the screen starts, so the content URIs
		// built below resolve to it.
		Robolectric.setupContentProvider(MediaProvider.class, "media.test");
		activity = Robolectric.setupActivity(Diyset.class);
		tap(2);
		// Item 1 of the tone dialog opens the system chooser, wrapping a GET_CONTENT request for
		// audio files.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
		Intent picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
		assertEquals("audio/*", picker.getType());
		// Each pick is fed back in order: gone yields no cursor and keeps the stored value "1"
		// with the default name; audio/7 yields love.mp3; none has no row and keeps love.mp3; file
		// yields sea.mp3, shown by its last path part.
		String[] picks = { "gone/8", "audio/7", "none/9", "file/sea.mp3" };
		String[] rings = { "1", "/sdcard/music/love.mp3", "/sdcard/music/love.mp3", "/sdcard/music/sea.mp3" };
		String[] names = { "默认铃声", "love.mp3", "love.mp3", "sea.mp3" };
		for (int i = 0; i < picks.length; i++) {
			shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://media.test/" + picks[i])));
			assertEquals(rings[i], data().getString("ringset", null));
			assertEquals(names[i], shown(2));
		}

		activity = Robolectric.setupActivity(Diyset.class);
		assertEquals("sea.mp3", shown(2));
		tap(2);
		// Item 0 restores the default tone, stored as "1".
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("1", data().getString("ringset", null));
		assertEquals("默认铃声", shown(2));
	}
}
