package com.welsaza;

import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.telephony.SmsManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a device does that Robolectric's shadows don't; robolectric.properties applies it to every
 * test and to the start.
 */
public class DeviceShadows {

	/**
	 * One alarm service: Robolectric keeps the alarms of each context's AlarmManager apart, while
	 * on a device an alarm set from one screen is cancelled from another. Every context gets the
	 * application's AlarmManager.
	 */
	@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
	public static class OneAlarmService extends ShadowContextImpl {

		@RealObject
		private Context real;

		@Implementation
		@Override
		protected Object getSystemService(String name) {
			Context app = ((ContextWrapper) RuntimeEnvironment.getApplication()).getBaseContext();
			if (Context.ALARM_SERVICE.equals(name) && real != app)
				return app.getSystemService(name);
			return super.getSystemService(name);
		}
	}

	/** The radio: every text the app sends, in order, where Robolectric keeps only the last. */
	@Implements(SmsManager.class)
	public static class Radio extends ShadowSmsManager {

		public static final List<TextMultipartParams> sent = new ArrayList<TextMultipartParams>();

		@Implementation
		@Override
		protected void sendMultipartTextMessage(String destinationAddress, String scAddress, ArrayList<String> parts,
				ArrayList<PendingIntent> sentIntents, ArrayList<PendingIntent> deliveryIntents) {
			super.sendMultipartTextMessage(destinationAddress, scAddress, parts, sentIntents, deliveryIntents);
			sent.add(getLastSentMultipartTextMessageParams());
		}
	}
}
