/*
 * Stores and reads typed values by key in one private preferences file named by PREFS. Each setter
 * commits synchronously, so a getter called right after a setter returns sees the new value.
 */
package com.zaltato.librarymsspro;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, in one preferences file. A value never set reads as "", 0 or false.
 */
public class SharedPreferencesHandler {

	private static final String PREFS = "librarymsspro";

	/**
	 * Each call asks the context for the same named file, so all methods share one store.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getStringValues(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void setStringValues(Context context, String key, String value) {
		// commit writes to disk before returning, so the calling thread waits for the write.
		prefs(context).edit().putString(key, value).commit();
	}

	public static int getIntValues(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static void setIntValues(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static boolean getBooleanValues(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void setBooleanValues(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * Removes every key, so each getter afterwards returns its default.
	 */
	public static void clearSharedPref(Context context) {
		prefs(context).edit().clear().commit();
	}
}
