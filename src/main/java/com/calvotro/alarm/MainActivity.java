/*
 * Shows the main menu and wires each of its four buttons to start one screen: the alarm list, the
 * random reminder screen, the settings screen or the picture gallery. Each intent is built once in
 * onCreate and reused on every click of its button.
 */
package com.calvotro.alarm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.calvotro.alarm.imageloader.Constants;
import com.calvotro.alarm.imageloader.ImagePagerActivity;

/**程序入口：打开各个功能界面*/
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		open(R.id.main_button_alarmlist, new Intent(this, AlarmList.class));
		open(R.id.main_button_random, new Intent(this, Randomm.class));
		open(R.id.main_button_diyset, new Intent(this, Diyset.class));
		// The gallery opens on the first of the app's pictures.
		Intent meinv = new Intent(this, ImagePagerActivity.class);
		meinv.putExtra(Constants.Extra.IMAGES, Constants.IMAGES);
		meinv.putExtra(Constants.Extra.IMAGE_POSITION, 0);
		open(R.id.main_button_meinv, meinv);
	}

	/**
	 * Looks the button up in the layout, so it must run after setContentView; an id absent from
	 * that layout leaves button null, and setting the listener then throws.
	 */
	private void open(int buttonId, final Intent intent) {
		Button button = (Button) findViewById(buttonId);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(intent);
			}
		});
	}
}
