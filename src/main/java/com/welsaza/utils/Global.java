package com.welsaza.utils;

import android.app.Application;
import android.content.Context;

import com.zaltato.librarymsspro.SharedPreferencesHandler;

/**
 * The application: gives the app's context to classes that have none, and keeps the passcode
 * that EmergencyContact saves and MainActivity shows.
 */
public class Global extends Application {

	private static Context context;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
	}

	public static Context getAppContext() {
		return context;
	}

	public String getPasscode() {
		return SharedPreferencesHandler.getStringValues(this, "passcode");
	}

	public void setPasscode(String passcode) {
		SharedPreferencesHandler.setStringValues(this, "passcode", passcode);
	}
}
