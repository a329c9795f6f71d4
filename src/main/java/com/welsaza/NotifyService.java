/*
 * Started service that posts a fixed medicine reminder notification each time it is started. The
 * work happens in onStart, while onCreate and onDestroy only defer to Service. onStart fetches the
 * NotificationManager and builds a PendingIntent for the Reminder_List target. On Android 8.0 and
 * later it registers a channel before building the notification; below that it uses the older
 * builder. onBind returns null, so the service cannot be bound and is reached only by being
 * started.
 */
package com.welsaza;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

public class NotifyService extends Service {

	private NotificationManager mManager;

	@Override
	public void onCreate() {

		super.onCreate();

	}

	@Override
	public void onStart(Intent intent, int startId) {

		super.onStart(intent, startId);
		
		mManager = (NotificationManager) this.getApplicationContext().getSystemService(
				NOTIFICATION_SERVICE);
		Intent intent1 = new Intent(this.getApplicationContext(),
				Reminder_List.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there; earlier versions take 0.
        int mFlag = 0;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            mFlag = PendingIntent.FLAG_MUTABLE;
        }
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across starts,
		// replacing its extras with those of intent1.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
				this.getApplicationContext(), 0, intent1, mFlag| PendingIntent.FLAG_UPDATE_CURRENT);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			android.app.Notification.Builder builder;
			String mChannelID = "NotificationId";
			String strNotificationName = "NotificationName";
			// Channels exist only from Android 8.0; creating one whose id already exists keeps the
			// existing channel, so repeating this on every start adds no new channel.
			NotificationChannel notificationChannel = new NotificationChannel(mChannelID,strNotificationName, NotificationManager.IMPORTANCE_DEFAULT);
			mManager.createNotificationChannel(notificationChannel);
			
			builder = new android.app.Notification.Builder(this.getApplicationContext(),  mChannelID);
			android.app.Notification notification;
			notification = builder
					.setAutoCancel(true)
					.setSmallIcon(R.drawable.widget_logo)
					.setContentTitle("Reminder")
					.setContentText("Take Your Medicine!")
					.setContentIntent(pendingNotificationIntent)
					.setWhen(System.currentTimeMillis())
					.build();
			// Notification id 0 is fixed, so each start replaces the shown reminder instead of
			// stacking another; setAutoCancel removes it when tapped.
			mManager.notify(0, notification);
		} else {
			android.app.Notification.Builder builder;
			builder = new android.app.Notification.Builder(this.getApplicationContext());
			android.app.Notification notification;
			notification = builder
					.setAutoCancel(true)
					.setSmallIcon(R.drawable.widget_logo)
					.setContentTitle("Reminder")
					.setContentText("Take Your Medicine!")
					.setContentIntent(pendingNotificationIntent)
					.setWhen(System.currentTimeMillis())
					.build();
			mManager.notify(0, notification);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
