/*
 * Turns an alarm start intent into a status-bar reminder. onStart reads a notification ID from the
 * "UNIQUE" extra and the reminder text from "UNIQUEMsg". It gives up when the text is blank,
 * unless the ID is 12345. Otherwise it posts a "Reminder" notification, through a channel on
 * Android 8 and later or a plain builder before that. The ID and text are kept in fields, the ID
 * in a static one shared by every instance, and each start overwrites them.
 */
package com.welsaza;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import java.util.List;

public class MyAlarmService extends Service {
	private NotificationManager mManager;
	Context context;
	private static int NOTIFY_ME_ID;
	Notification notification;
	PendingIntent pendingNotificationIntent;
	boolean newvar = false;

	String alarmtexttoprint = "";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent == null) {
			Log.e("VItalICE:AlarmService", "No Intent in recieved for Alarm.");
		} else if (intent.getExtras() == null) {
			Log.e("VItalICE:AlarmService",
					"No Intent extras in recieved for Alarm.");
		} else {
			NOTIFY_ME_ID = intent.getExtras().getInt("UNIQUE");
			alarmtexttoprint = intent.getExtras().getString("UNIQUEMsg");

			// Only ID 12345 falls back to the monthlyreminder string when the text is missing or
			// whitespace; any other ID with blank text returns without posting.
			if (alarmtexttoprint == null || alarmtexttoprint.trim().equals("")) {
				if (NOTIFY_ME_ID == 12345) {
					alarmtexttoprint = getResources().getString(
							R.string.monthlyreminder);
				} else {
					return;
				}

			}
			mManager = (NotificationManager) getDialogContext()
					.getSystemService(Context.NOTIFICATION_SERVICE);
			Intent notificationIntent = new Intent();
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Holds the extra PendingIntent flags and stays 0 below Android 12.
			int forTwoTimesService = 0;
			// On Android 12 and later a PendingIntent must state its mutability. It is immutable, so
			// no other app can fill in the empty intent.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
				forTwoTimesService = PendingIntent.FLAG_IMMUTABLE;
			}
			// Request code 0 with FLAG_UPDATE_CURRENT means every reminder shares one
			// PendingIntent, built from an intent with no target component or action.
			pendingNotificationIntent = PendingIntent.getActivity(
					getApplicationContext(), 0, notificationIntent,
					forTwoTimesService
							| PendingIntent.FLAG_UPDATE_CURRENT);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

				// Creating a channel whose ID already exists does not add a second one, so running
				// this on each alarm keeps a single "NotificationId" channel.
				NotificationChannel mChannel = new NotificationChannel("NotificationId", "NotificationName", NotificationManager.IMPORTANCE_DEFAULT);

				mManager.createNotificationChannel(mChannel);

				Notification notification = new Notification.Builder(getApplicationContext(), "NotificationId")
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.widget_logo)
						.setContentTitle("Reminder")
						.setContentText(alarmtexttoprint)
						.setContentIntent(pendingNotificationIntent)
						.setWhen(System.currentTimeMillis()).build();
				// Posting with an ID that is already shown replaces that notification rather than
				// adding another.
				mManager.notify(NOTIFY_ME_ID, notification);
			} else {
				Notification notification = new Notification.Builder(getApplicationContext())
						.setAutoCancel(true)
						.setSmallIcon(R.drawable.widget_logo)
						.setContentTitle("Reminder")
						.setContentText(alarmtexttoprint)
						.setContentIntent(pendingNotificationIntent)
						.setWhen(System.currentTimeMillis()).build();
				mManager.notify(NOTIFY_ME_ID, notification);
			}

		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Prefers the application context and falls back to the service itself when that is null.
	 */
	public Context getDialogContext() {
		Context context = null;
		if (getApplicationContext() != null) {
			context = getApplicationContext();
		} else {
			context = MyAlarmService.this;
		}
		return context;
	}

	/**
	 * Returns true as soon as any listed task's base activity has this app's package name,
	 * compared case-insensitively, and false when none match or the list is empty.
	 */
	public boolean isApplicationRunning(Context ctx) {
		ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> taskInfo = am
				.getRunningTasks(Integer.MAX_VALUE);
		for (ActivityManager.RunningTaskInfo task : taskInfo) {
			// compare name
			String packageName = ctx.getPackageName();
			if (packageName
					.equalsIgnoreCase(task.baseActivity.getPackageName()))
				return true;
		}
		return false;
	}
}
