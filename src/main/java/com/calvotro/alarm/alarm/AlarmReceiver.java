/*
 * Turns an alarm broadcast into the alert screen: it closes open system dialogs, takes the wake
 * lock, and relaunches the received intent, cInfo included, at AlarmAlert.
 */
package com.calvotro.alarm.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 首先，创建广播Intent
		Intent intent1 = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
		// 发送广播关闭系统对话框
		context.sendBroadcast(intent1);
		// 设置屏幕唤醒
		AlarmAlertWakeLock.acquire(context);
		// 指定接收类
		intent.setClass(context, AlarmAlert.class);
		String[] cInfo = intent.getStringArrayExtra("cInfo");
		intent.putExtra("cInfo", cInfo);
		// NEW_TASK is needed to start an activity from a receiver's context.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_NO_USER_ACTION);
		context.startActivity(intent);
	}
}
