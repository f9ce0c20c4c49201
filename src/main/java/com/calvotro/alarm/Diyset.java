/*
 * Settings screen with four rows: ring on or off, vibrate on or off, ring choice and the title
 * used to address the user. Each row shows a title and a description. Values are read from the
 * "data" preferences in onCreate. A row click flips or edits a value, commits it, and rewrites
 * that row's description through updateList. Choosing a ring either stores "1" for the default or
 * opens an audio picker, whose result reaches onActivityResult and is stored as a file path.
 */
package com.calvotro.alarm;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Diyset extends Activity {

	private ListView listView;
	private ImageButton Diyset_back;
	private SharedPreferences sp;
	private int ring;
	private int vibrate;
	private String ringset;
	private String title;
	private View localView;
	private EditText editTitle;

	/**
	 * Row positions; they must match the order maps are added to listItem in onCreate, because
	 * clicks and updateList index the adapter with them.
	 */
	private final int SET_RING = 0;
	private final int SET_VIBRATE = 1;
	private final int SET_RINGSET = 2;
	private final int SET_TITLE = 3;

	// 程序中声明的用于startActivityForResult
	private final static int RESULTCODE_CHOOSE_RING = 1;
	private final static int RESULTCODE_CHOOSE_VOICE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.diyset);

		Diyset_back = (ImageButton) findViewById(R.id.diyset_back);

		listView = (ListView) findViewById(R.id.diyset_list);

		Diyset_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
			}
		});

		// Defaults when nothing is saved: ring and vibrate on (1), ringset "1" meaning the default
		// ring, and a preset title.
		sp = getSharedPreferences("data", Activity.MODE_PRIVATE);
		ring = sp.getInt("ring", 1);
		vibrate = sp.getInt("vibrate", 1);
		ringset = sp.getString("ringset", "1");
		title = sp.getString("title", "宝宝");
		// Each map is one row. The adapter maps its title and description keys to text1 and text2.
		// getItem later returns these same maps, and updateList changes them in place.
		ArrayList<Map<String, Object>> listItem = new ArrayList<Map<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();

		map.put("标题", "开启铃声");
		if (ring == 1) {
			map.put("说明", "是");
		} else {
			map.put("说明", "否");
		}
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("标题", "开启震动");
		if (vibrate == 1) {
			map.put("说明", "是");
		} else {
			map.put("说明", "否");
		}
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("标题", "铃声设置");
		map.put("说明", ringsetText(ringset));
		listItem.add(map);

		map = new HashMap<String, Object>();
		map.put("标题", "设定称呼");
		map.put("说明", title);
		listItem.add(map);

		SimpleAdapter listItemAdapter = new SimpleAdapter(this, listItem,

		android.R.layout.simple_list_item_2, new String[] { "标题", "说明" },

		new int[] { android.R.id.text1, android.R.id.text2 }

		);

		listView.setAdapter(listItemAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// SimpleAdapter's getItem returns the list element, so each case can cast it back
				// to the row's HashMap.
				ListAdapter la = (ListAdapter) parent.getAdapter();

				switch (position) {
				case SET_RING:

					HashMap<String, Object> map = (HashMap<String, Object>) la
							.getItem(SET_RING);
					String item = map.get("标题").toString();
					String content = map.get("说明").toString();
					// The shown description, not the stored int, decides the new value: "否"
					// becomes "是" and stores 1, the reverse stores 0. Any other text leaves
					// preferences alone and re-puts the same text.
					if (content.equals("否")) {
						// 更换为是
						content = "是";
						// 保存设置
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("ring", 1);
						editor.commit();
					} else if (content.equals("是")) {
						// 更换为否
						content = "否";
						// 保存设置
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("ring", 0);
						editor.commit();
					}
					updateList(SET_RING, content);

					break;

				case SET_VIBRATE:

					map = (HashMap<String, Object>) la.getItem(SET_VIBRATE);
					item = map.get("标题").toString();
					content = map.get("说明").toString();
					if (content.equals("否")) {
						// 更换为是
						content = "是";
						// 保存设置
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("vibrate", 1);
						editor.commit();
					} else if (content.equals("是")) {
						// 更换为否
						content = "否";
						// 保存设置
						SharedPreferences.Editor editor = sp.edit();
						editor.putInt("vibrate", 0);
						editor.commit();
					}
					updateList(SET_VIBRATE, content);

					break;
				case SET_RINGSET:

					map = (HashMap<String, Object>) la.getItem(SET_RINGSET);
					item = map.get("标题").toString();
					content = map.get("说明").toString();

					// Choice 0 stores "1" and shows the default-ring text at once. Choice 1 opens
					// a chooser for any audio content; that row changes only when onActivityResult
					// runs. The handler's int item is the choice index and hides the outer String
					// item.
					String[] choices = { "默认铃声", "选择铃声" };
					new AlertDialog.Builder(Diyset.this)
							.setIcon(android.R.drawable.ic_dialog_alert)
							.setTitle("设置")
							.setItems(choices,
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog, int item) {
											if (item == 0) {
												SharedPreferences.Editor editor = sp
														.edit();
												editor.putString("ringset", "1");
												editor.commit();
												updateList(SET_RINGSET, "默认铃声");
											} else {
												Intent i = new Intent(
														Intent.ACTION_GET_CONTENT);
												i.setType("audio/*");
												i = Intent
														.createChooser(i, "选择铃声");
												startActivityForResult(i,
														RESULTCODE_CHOOSE_RING);
											}
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
										}
									}).show();

					break;
				case SET_TITLE:
					// The edit field is prefilled with the row's description, which is the current
					// title.
					map = (HashMap<String, Object>) la.getItem(SET_TITLE);

					// 给EditText设置默认值
					item = map.get("说明").toString();
					useExternalLyoutId();
					editTitle.setText(item);
					new AlertDialog.Builder(Diyset.this)
							.setTitle("编辑称呼")
							.setView(localView)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// The typed text is saved and shown as is, an empty
											// string included.
											SharedPreferences.Editor editor = sp
													.edit();
											editor.putString("title", editTitle
													.getText().toString());
											editor.commit();

											updateList(SET_TITLE, editTitle
													.getText().toString());
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											dialog.cancel();
										}
									}).show();

					break;

				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 获取活动返回结果
		if (resultCode == RESULT_OK) {
			if (requestCode == RESULTCODE_CHOOSE_RING) {
				// 获取返回的铃声URI
				Uri uri = data.getData();
				// 获得uri指定资源的路径
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				// The path is in the _data column. Without a cursor, a row or a path the ring
				// stays as it was.
				if (cursor != null) {
					int column = cursor.getColumnIndex(MediaStore.Audio.Media.DATA);
					String path = cursor.moveToFirst() && column >= 0 ? cursor.getString(column) : null;
					if (path != null) {
						ringset = path;
					}
					cursor.close();
				}
			} else if (resultCode == RESULTCODE_CHOOSE_VOICE) {
				// 获取返回的铃声URI
				Uri uri = data.getData();
				// 获得uri指定资源的路径
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				cursor.moveToFirst();
				// 在1索引处存储的是音频uri的路径
				ringset = cursor.getString(1);
				cursor.close();
			}
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("ringset", ringset);
			editor.commit();
			// "1", kept when the pick gave no path, still shows as the default ring.
			updateList(SET_RINGSET, ringsetText(ringset));
		}
	}

	/**
	 * "1" is the default ring. For a path only the text after the last "/" is shown, so
	 * "/sdcard/a.mp3" shows "a.mp3". With no "/", lastIndexOf gives -1, and the start becomes 0,
	 * which keeps the whole string.
	 */
	private static String ringsetText(String ringset) {
		if (ringset.equals("1")) {
			return "默认铃声";
		}
		return ringset.substring(ringset.lastIndexOf("/") + 1, ringset.length());
	}

	/**
	 * Inflates a new layout on each call, so each title dialog gets its own EditText. It must run
	 * before editTitle is used.
	 */
	public void useExternalLyoutId() {
		localView = LayoutInflater.from(this).inflate(R.layout.diyset_title,
				null);
		editTitle = (EditText) localView.findViewById(R.id.diyset_edit_title);
	}

	/**
	 * Sets the description of the row at index item. The map is the one the adapter shows, so the
	 * change appears after notifyDataSetChanged. All four cases do the same put.
	 */
	public void updateList(int item, String str) {

		ListAdapter la = listView.getAdapter();

		HashMap<String, Object> map = (HashMap<String, Object>) la.getItem(item);

		switch (item) {

		case SET_RING:

			map.put("说明", str);

			break;
		case SET_VIBRATE:

			map.put("说明", str);

			break;
		case SET_RINGSET:

			map.put("说明", str);

			break;
		case SET_TITLE:

			map.put("说明", str);

			break;
		}
		((SimpleAdapter) la).notifyDataSetChanged();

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
