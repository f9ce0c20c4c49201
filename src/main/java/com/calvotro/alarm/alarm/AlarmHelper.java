/*
 * Registers and cancels daily repeating wake-up broadcasts through AlarmManager, one per alarm id.
 * Each broadcast carries the alarm's string array as the "cInfo" extra, which AlarmReceiver hands
 * on to AlarmAlert.
 */
package com.calvotro.alarm.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**设这些定时*/
public class AlarmHelper {
	public AlarmManager mAlarmManager;
	public Context context;
	private final String ALARM_ALERT_INTENT = "kang.jason.partner.alarm.AlarmAlert";

	public AlarmHelper(Context context) {
		this.context = context;
		mAlarmManager = (AlarmManager) context
				.getSystemService(Context.ALARM_SERVICE);
	}

	/***
	 * 设置每天重复的定时提醒
	 * 
	 */
	public void setAllarmAndAudio(int id, int hour, int minute, String[] strCur) {
		// Minutes per day; totalMin * 60 * 1000 = 86,400,000 ms, used both as the repeat interval
		// and as the one-day push, and it fits in an int.
		int totalMin = 24 * 60;
		// 获取当前时间
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis(System.currentTimeMillis());
		// 获取设置时间
		Calendar settingCalendar = Calendar.getInstance();
		settingCalendar.setTimeInMillis(System.currentTimeMillis());
		settingCalendar.set(Calendar.HOUR_OF_DAY, hour);
		settingCalendar.set(Calendar.MINUTE, minute);
		settingCalendar.set(Calendar.SECOND, 0);
		settingCalendar.set(Calendar.MILLISECOND, 0);
		System.out.println("hour" + hour + "minute" + minute);
		// 设置定时提醒的广播
		Intent msgIntent = new Intent(ALARM_ALERT_INTENT);
		msgIntent.putExtra("cInfo", strCur);
		// Request code 100 + id gives each alarm its own PendingIntent; FLAG_UPDATE_CURRENT swaps
		// in the new cInfo when the same id is set again.
		PendingIntent msgSender = PendingIntent.getBroadcast(context,
				100 + id, msgIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// 今天的时间已过则从明天开始
		if (now.after(settingCalendar)) {
			// For example, at 08:30 an alarm for 07:00 first fires at 07:00 tomorrow, while at
			// 06:00 it fires today.
			mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					settingCalendar.getTimeInMillis() + totalMin * 60 * 1000,
					totalMin * 60 * 1000, msgSender);
		} else {
			mAlarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					settingCalendar.getTimeInMillis(),
					totalMin * 60 * 1000, msgSender);
		}
	}

	/***
	 * 取消定时提醒
	 * 
	 */
	public void cancleAlarm(int alarmId) {
		Intent intent = new Intent(ALARM_ALERT_INTENT);
		// Matches the registered PendingIntent by action and the same 100 + id request code;
		// extras are not part of that match, so no cInfo is needed.
		PendingIntent sender = PendingIntent.getBroadcast(context, alarmId
				+ 100, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		mAlarmManager.cancel(sender);
	}
}
