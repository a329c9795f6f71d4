package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.google.android.gcm.GCMRegistrar;
import com.welsaza.database.TestAdapter;

/**
 * The launcher. Opens the main tabs when a profile is saved, else the terms of use.
 */
public class SplashScreen extends Activity {

	/** True when the app went straight to the main tabs with a saved profile. */
	public static boolean direct = false;
	/** The push service's registration id of this device. */
	public static String deviceGcmId = "";
	/** The push service's sender id. */
	public static String serverId = "YOUR_GCM_SENDER_ID";
	public static String android_uniqe_id = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash_screen);
		android_uniqe_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		deviceGcmId = GCMRegistrar.getRegistrationId(this);
		if (deviceGcmId.equals("")) {
			GCMRegistrar.register(this, serverId);
			deviceGcmId = GCMRegistrar.getRegistrationId(this);
		}

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				openNextScreen();
			}
		}, 2000);
	}

	private void openNextScreen() {
		TestAdapter testAdapter = new TestAdapter(this);
		testAdapter.createDatabase();
		testAdapter.open();
		Cursor userInfo = testAdapter.getUserInfoData();
		Cursor healthInfo = testAdapter.getHealthInfoData();
		direct = userInfo.getCount() > 0 && healthInfo.getCount() > 0;
		userInfo.close();
		healthInfo.close();
		testAdapter.close();

		Intent intent;
		if (direct) {
			intent = new Intent(this, TabScreen.class);
			intent.putExtra("push_notification_msg", getIntent().getStringExtra("push_notification_msg"));
		} else {
			intent = new Intent(this, TermsOfUse.class);
		}
		startActivity(intent);
		finish();
	}
}
