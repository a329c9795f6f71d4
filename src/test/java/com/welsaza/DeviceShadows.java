package com.welsaza;

import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContextImpl;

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
}
