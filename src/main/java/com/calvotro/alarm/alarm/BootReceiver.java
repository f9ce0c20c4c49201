/*
 * Starts SystemService whenever a broadcast reaches it; after a boot that service schedules each
 * enabled alarm again.
 */
package com.calvotro.alarm.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**开机完成后启动SystemService，重新设定所有开启的闹钟*/
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.startService(new Intent(context, SystemService.class));
	}
}
