/*
 * Receives push messages through the GCM base service and turns each one into a status-bar
 * notification; registration, unregistration and errors are only logged. onMessage reads the
 * "message" extra and hands it to generateNotification, which picks the screen a tap will open.
 * When isApplicationRunning finds a task of this package, the local database decides between the
 * tab screen (user and health rows both present) and the terms screen; otherwise the splash screen
 * opens. Each message is also appended to the static push_msg, which other code can read.
 */
package com.welsaza;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.welsaza.database.TestAdapter;

import java.util.List;

public class GCMIntentService extends GCMBaseIntentService {

	private static final String TAG = "GCMIntentService";
	public String UserId;
	String paypalStatus = "0";
	String Response = "";
	public static String deviceGcmId = "";
	public static String push_msg = "";
	SharedPreferences User_Pref;

	/**
	 * The sender id comes from the static SplashScreen.serverId, so that field must already hold a
	 * value when the system creates this service.
	 */
	public GCMIntentService() {
		super(SplashScreen.serverId);

	}
	@Override
	protected void onError(Context context, String errorId) {
		Log.d(TAG, "onError:" + errorId);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		String message = intent.getStringExtra("message");
		Log.d(TAG, "onMessage");
		try {
			// Concatenating with "" turns a missing extra into the text "null";
			// generateNotification still builds a notification for it but skips posting that text.
			generateNotification(context,"" + message);
		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRegistered(Context context, String registrationId) {
		Log.d(TAG, "onRegistered");
	}

	@Override
	protected void onUnregistered(Context context, String registrationId) {
		Log.d(TAG, "onUnregistered");
	}

	private static void generateNotification(Context context, String message) {
		try {
			long when = System.currentTimeMillis();
			// Casting the millisecond clock to int keeps only its low 32 bits; the value is both
			// the PendingIntent request code and the notification id, so messages arriving in
			// different milliseconds get separate notifications instead of replacing one another.
			int device_id=(int) System.currentTimeMillis();
			boolean appStatus = isApplicationRunning(context);
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			String title = context.getString(R.string.app_name);
			Intent notificationIntent  = null;
			if (appStatus) {
				
				// The database is created and opened only on this branch; if opening fails, the
				// trace is printed and the queries below may throw, which the outer catch
				// swallows, so no notification appears.
				TestAdapter testAdapter = new TestAdapter(context);
				try {
					testAdapter.createDatabase();
					testAdapter.open();
				} catch (Exception e) {
					e.printStackTrace();
				} 
				Cursor userInfo = testAdapter.getUserInfoData();
				Cursor healthInfo = testAdapter.getHealthInfoData();
				if ((userInfo.getCount() > 0) && (healthInfo.getCount() > 0)) {
					notificationIntent = new Intent(context, TabScreen.class);
					notificationIntent.putExtra("screenType", "");
				} else {
					notificationIntent = new Intent(context, TermsOfUse.class);	
				}
			}
			else {
				notificationIntent = new Intent(context, SplashScreen.class);
			}
			
			// A service context is not an activity, so NEW_TASK is required to launch from it;
			// CLEAR_TOP removes activities stacked above an existing instance of the target.
			notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			notificationIntent.setAction(Intent.ACTION_MAIN);
			notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
			notificationIntent.putExtra("push_notification_msg", message);
			// push_msg grows with every message and is not trimmed here; after messages "a" then
			// "b" it holds "\na\nb".
			push_msg = push_msg+"\n"+message;
			// ONE_SHOT lets the intent fire once; from Android 12 (S) a PendingIntent must declare
			// its mutability, hence MUTABLE is added there.
			int pendingFlags = PendingIntent.FLAG_ONE_SHOT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				pendingFlags = pendingFlags | PendingIntent.FLAG_MUTABLE;
			}
	        PendingIntent pendingIntent = PendingIntent.getActivity(context, device_id/*Request code*/,
	                notificationIntent, pendingFlags);

			// From Android 8 (O) a notification needs a channel; creating one with an id that
			// already exists does not add a second channel, so doing it per message is harmless.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

				Notification.Builder builder;
				final String id = "NotificationId";
				NotificationChannel notificationChannel = new NotificationChannel(id, "NotificationName", android.app.NotificationManager.IMPORTANCE_DEFAULT);
				manager.createNotificationChannel(notificationChannel);

				builder = new Notification.Builder(context, id)
						.setAutoCancel(true).setSmallIcon(R.drawable.widget_logo).setContentTitle(title)
						.setContentText(message).setContentIntent(pendingIntent)
						.setWhen(when);

				Notification notification = builder.build();
				// Posting is skipped for null text and for the literal "null" in any letter case,
				// with or without surrounding spaces.
				if (message != null
						&& !message.trim().equalsIgnoreCase("null")) {
					manager.notify(device_id /*Request Code*/, notification);
				}
			}else {
				Notification notification = new Notification.Builder(context)
						.setAutoCancel(true).setSmallIcon(R.drawable.widget_logo).setContentTitle(title)
						.setContentText(message).setContentIntent(pendingIntent)
						.setWhen(when).build();
				if (message != null
						&& !message.trim().equalsIgnoreCase("null")) {
					manager.notify(device_id /*Request Code*/, notification);
				}

			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}

	}
	/**
	 * Returns true when the base activity of any reported task belongs to this package, compared
	 * case-insensitively; an empty task list yields false. Integer.MAX_VALUE asks for as many
	 * tasks as the system will report.
	 */
	public static boolean isApplicationRunning(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> procInfos = activityManager
				.getRunningTasks(Integer.MAX_VALUE);
		for (int i = 0; i < procInfos.size(); i++) {
			if (context
					.getPackageName()
					.equalsIgnoreCase(
							procInfos.get(i).baseActivity.getPackageName())) {
				return true;
			}
		}
		return false;
	}
}
