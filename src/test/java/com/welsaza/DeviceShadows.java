package com.welsaza;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * Two things a device does that Robolectric's shadows don't, for tests that go into the tab
 * groups: @Config(shadows = { DeviceShadows.ChildActivity.class, DeviceShadows.OneAlarmService.class }).
 */
public class DeviceShadows {

	/**
	 * getParent(): Robolectric answers null (unless a test sets a parent), while on a device a
	 * screen started inside a tab group (LocalActivityManager) has the group as its parent, which
	 * the screens use for their inflater and dialogs.
	 */
	@Implements(Activity.class)
	public static class ChildActivity extends ShadowActivity {

		@RealObject
		private Activity real;

		@Implementation
		@Override
		protected Activity getParent() {
			Activity parent = super.getParent();
			return parent != null ? parent : ReflectionHelpers.<Activity>getField(real, "mParent");
		}
	}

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
