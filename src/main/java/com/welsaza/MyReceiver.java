package com.welsaza;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Target of every reminder alarm (Reminder_Add_Task) and of MainActivity's monthly reminder.
 * It hands the alarm's "UNIQUE" (notification id) and "UNIQUEMsg" (text) to MyAlarmService,
 * which posts the notification.
 */
public class MyReceiver extends BroadcastReceiver
{
	private static final String TAG = "VItalICE:MyReceiver";

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent == null)
		{
			Log.e(TAG, "No Intent received for Alarm.");
			return;
		}
		int unique = intent.getIntExtra("UNIQUE", 0);
		String message = intent.getStringExtra("UNIQUEMsg");
		Log.i(TAG, "Alarm received, UNIQUE " + unique + ", UNIQUEMsg " + message);

		Intent service = new Intent(context, MyAlarmService.class);
		service.putExtra("UNIQUE", unique);
		service.putExtra("UNIQUEMsg", message);
		try
		{
			context.startService(service);
		}
		catch (IllegalStateException e)
		{
			// From Android 8 a background app may be refused a service start.
			Log.e(TAG, "Unable to start MyAlarmService: " + e.toString());
		}
	}
}
