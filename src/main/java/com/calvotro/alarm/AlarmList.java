/*
 * Shows the alarms returned by the database query as rows of time, message and an enable checkbox,
 * and lets the user edit or switch each one. Each row is a string vector of id, hour, minute,
 * enabled flag and message. The activity and its adapter share that same vector object, so edits
 * are made in place and then redrawn with notifyDataSetChanged. A row click copies the row into
 * fields and opens an edit dialog; its confirm writes the database, replaces the row and
 * reschedules the alarm if enabled. The checkbox writes the flag, then sets or cancels the alarm
 * through the helper.
 */
package com.calvotro.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.calvotro.alarm.alarm.AlarmHelper;
import com.calvotro.alarm.database.MyDataBase;
import com.kyview.AdViewLayout;
import com.kyview.AdViewTargeting;
import com.umeng.analytics.MobclickAgent;

import java.util.Vector;

public class AlarmList extends Activity {


	private ListView listView;
	/**
	 * One inner vector per alarm: index 0 id, 1 hour, 2 minute, 3 enabled flag "1" or "0", 4
	 * message. All are strings and are parsed where a number is needed.
	 */
	Vector<Vector<String>> listVector;
	DataAdapter adapter;
	ImageButton btn_back;
	MyDataBase md;
	AlarmHelper alarmHelper;

	/**
	 * hour, minute, message and id hold the row last clicked. openSetTimeDialog prefills from
	 * them, and its confirm handler writes back under id.
	 */
	private int hour;
	private int minute;
	private String message;
	private int id;
	/**
	 * Replaced by useExternalLyoutId each time a dialog opens, so they always point at the widgets
	 * of the open dialog.
	 */
	private TimePicker timePicker;
	private EditText editMessage;
	View localView;

	AlertDialog myDialog;
	
	RelativeLayout mAdContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarmlist);
		
		md = new MyDataBase(this);

		// The adapter gets this same object, so in-place changes to listVector show up after
		// notifyDataSetChanged.
		listVector = md.queryAllAlarms();
		listView = (ListView) findViewById(R.id.alarmlist_list);

		alarmHelper = new AlarmHelper(this);
		
		
		adapter = new DataAdapter(this, listVector);
		listView.setAdapter(adapter);

		btn_back = (ImageButton) findViewById(R.id.alarmlist_back);
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The outer class is named because the listener's own parameter is also called id.
				// The fields must be set before openSetTimeDialog, which reads them.
				AlarmList.this.id = Integer.parseInt(listVector.get(position)
						.get(0));
				System.out.println("id=" + AlarmList.this.id);
				hour = Integer.parseInt(listVector.get(position).get(1));
				minute = Integer.parseInt(listVector.get(position).get(2));
				message = listVector.get(position).get(4);

				openSetTimeDialog(position);

			}
		});

		
		// The ad view is created and added into the layout's container, which is then redrawn.
		mAdContainer = (RelativeLayout) findViewById(R.id.alarmlist_adLayout);
		AdViewTargeting.setSwitcherMode(AdViewTargeting.SwitcherMode.CANCLOSED);//设置是否显示转换按钮
		AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_SDK_KEY");//创建SDK
		mAdContainer.addView(adViewLayout);
		mAdContainer.invalidate();// 强制界面刷新
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	/**
	 * Inflates a new layout on each call, so each dialog gets its own picker and text field. The
	 * 24-hour view keeps getCurrentHour equal to the hour shown.
	 */
	public void useExternalLyoutId() {
		localView = LayoutInflater.from(this).inflate(
				R.layout.alarmlist_timepicker, null);
		editMessage = (EditText) localView.findViewById(R.id.edittext_message);
		timePicker = (TimePicker) localView.findViewById(R.id.timepicker);
		timePicker.setIs24HourView(true);
	}

	/**
	 * Builds and shows the edit dialog for the row at position. The widgets are filled after
	 * show() from the fields set by the row click.
	 */
	public void openSetTimeDialog(final int position) {
		useExternalLyoutId();
		myDialog = new AlertDialog.Builder(this)
				.setTitle("设置")
				.setView(localView)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The database is updated first. A new row vector then replaces the old
						// one and keeps index 3 from the old row, since the dialog cannot change
						// the flag. For example, ["5","7","30","1","wake"] set to 8:05 becomes
						// ["5","8","5","1", typed message].
						md.updateAllAlarms(id, timePicker.getCurrentHour(),
								timePicker.getCurrentMinute(), editMessage
										.getText().toString());

						Vector<String> oneInfo = new Vector<String>();
						oneInfo.add(String.valueOf(id));
						oneInfo.add(String.valueOf(timePicker
								.getCurrentHour()));
						oneInfo.add(String.valueOf(timePicker
								.getCurrentMinute()));
						oneInfo.add(String.valueOf(listVector.get(position)
								.get(3)));
						oneInfo.add(editMessage.getText().toString());
						listVector.set(position, oneInfo);
						adapter.notifyDataSetChanged();

						// Only an enabled alarm is rescheduled, using the database string for the
						// id, and shows the toast. A disabled one just keeps its new stored
						// values.
						if (listVector.get(position).get(3).equals("1")) {
							alarmHelper.setAllarmAndAudio(id, timePicker
									.getCurrentHour(), timePicker
									.getCurrentMinute(), md
									.queryStringAlarmById(id));
							Toast.makeText(AlarmList.this, "更新成功",
									Toast.LENGTH_SHORT).show();
						}

					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).show();

		editMessage.setText(message);
		timePicker.setCurrentHour(hour);
		timePicker.setCurrentMinute(minute);
		myDialog.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);// 隐藏软键盘
	}

	/**
	 * Holds the activity's vector by reference, so listVector.set in the dialog and set(3, ...) in
	 * the checkbox handler both show on the next notifyDataSetChanged. getItem and getItemId
	 * return the position, not the row.
	 */
	class DataAdapter extends BaseAdapter {

		LayoutInflater inflater;

		Vector<Vector<String>> listitem;

		/**
		 * Id of the alarm whose checkbox was last clicked, set inside the click handler.
		 */
		int id;
		Context context;

		public DataAdapter(Context context, Vector<Vector<String>> list) {
			inflater = LayoutInflater.from(context);
			this.listitem = list;
			this.context = context;

		}

		@Override
		public int getCount() {
			return listitem.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder;
			// A recycled row reuses its tagged holder, so the findViewById lookups run once per
			// created view.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.alarmlist_list_item,
						null);
				holder = new ViewHolder();
				holder.title = (TextView) convertView
						.findViewById(R.id.alarmlist_title);
				holder.message = (TextView) convertView
						.findViewById(R.id.alarmlist_message);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.alarmlist_enable);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// The numbers are parsed only to test for one digit; the stored string gets a leading
			// zero. Hour "7" and minute "5" show as "07:05".
			int hour = Integer.parseInt(listitem.get(position).get(1));
			int minute = Integer.parseInt(listitem.get(position).get(2));
			String mDisplay, hDisplay;

			if (minute < 10)
				mDisplay = "0" + listitem.get(position).get(2);
			else
				mDisplay = listitem.get(position).get(2);

			if (hour < 10)
				hDisplay = "0" + listitem.get(position).get(1);
			else
				hDisplay = listitem.get(position).get(1);

			String timeDisplay = new StringBuilder().append(hDisplay)
					.append(':').append(mDisplay).toString();

			holder.title.setText(timeDisplay);

			holder.message.setText(listitem.get(position).get(4));

			// A flag other than "1" or "0" leaves the checkbox as the recycled view had it.
			if (listitem.get(position).get(3).equals("1")) {
				holder.checkBox.setChecked(true);
			} else if (listitem.get(position).get(3).equals("0")) {
				holder.checkBox.setChecked(false);
			}

			// A new listener is set on each bind so it captures this position and its hour and
			// minute. It reads the flag from the list, not the checkbox, flips it in both the
			// database and the list, then schedules with the bound time or cancels by id.
			holder.checkBox.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					id = Integer.parseInt(listitem.get(position).get(0));
					md = new MyDataBase(context);

					if (listitem.get(position).get(3).equals("0")) {
						md.updateEnabled(id, 1);
						listitem.get(position).set(3, "1");
						adapter.notifyDataSetChanged();
						System.out.println("update enabled form 0 to 1");
						System.out.println("hour" + hour + "minute" + minute);

						alarmHelper.setAllarmAndAudio(id, hour, minute,
								md.queryStringAlarmById(id));
						Toast.makeText(context, "闹钟设置成功", Toast.LENGTH_SHORT)
								.show();

					} else if (listitem.get(position).get(3).equals("1")) {
						md.updateEnabled(id, 0);
						listitem.get(position).set(3, "0");
						adapter.notifyDataSetChanged();
						System.out.println("update enabled form 1 to 0");

						alarmHelper.cancleAlarm(id);
						Toast.makeText(context, "闹钟取消成功", Toast.LENGTH_SHORT)
								.show();

					}

				}
			});

			return convertView;
		}

		class ViewHolder {
			TextView title;
			TextView message;
			CheckBox checkBox;

		}
	}
	
	/**
	 * The analytics agent gets each pause and resume of this screen.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		 MobclickAgent.onResume(this);
	}
}
