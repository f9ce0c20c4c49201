/*
 * Service that, when created, re-registers each row from queryAllByEnabled with AlarmHelper. It
 * reads columns 0, 1 and 2 of a row as id, hour and minute, and fetches that alarm's strings by
 * id.
 */
package com.calvotro.alarm.alarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.calvotro.alarm.database.MyDataBase;

import java.util.Vector;

/**供系统启动后调用，使定时继续*/
public class SystemService extends Service {
	private int id, hour, minute;
	/**
	 * Set to this service in onCreate and shared statically.
	 */
	public static Context context;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		context = this;
		MyDataBase md = new MyDataBase(this);
		Vector<Vector<String>> listVector = md.queryAllByEnabled();
		int listcount = listVector.size();
		for (int i = 0; i < listcount; i++) {
			AlarmHelper alarm = new AlarmHelper(this);
			id = Integer.parseInt(listVector.get(i).get(0));
			hour = Integer.parseInt(listVector.get(i).get(1));
			minute = Integer.parseInt(listVector.get(i).get(2));
			alarm.setAllarmAndAudio(id, hour, minute,
					md.queryStringAlarmById(id));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * All scheduling happens in onCreate, so a later start of an already running service schedules
	 * nothing.
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}
}
