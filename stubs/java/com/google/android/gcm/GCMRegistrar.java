package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

/**
 * Stands in for the push service's registration (the old gcm.jar's GCMRegistrar and the server
 * behind it). register makes this device's registration id for the sender, keeps it, and hands
 * it to the app's <package>.GCMIntentService as a registration intent (onRegistered);
 * getRegistrationId returns the kept id, or "" before register.
 */
public final class GCMRegistrar {

	private static final String TAG = "GCMRegistrar";
	public static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String EXTRA_UNREGISTERED = "unregistered";
	public static final String EXTRA_ERROR = "error";

	private static final String PREFS = "gcm_standin";
	private static final String KEY_REGISTRATION_ID = "regId";
	private static final String KEY_SENDERS = "senderIds";

	private GCMRegistrar() {
	}

	/**
	 * Registers this device for messages of the senders. The id stays the same while the senders
	 * stay the same; it is handed to the service again on every call.
	 */
	public static void register(Context context, String... senderIds) {
		StringBuilder senders = new StringBuilder();
		for (String senderId : senderIds) {
			if (senderId == null || senderId.length() == 0) {
				throw new IllegalArgumentException("A sender id is empty");
			}
			senders.append(senders.length() > 0 ? "," : "").append(senderId);
		}
		SharedPreferences prefs = prefs(context);
		String registrationId = prefs.getString(KEY_REGISTRATION_ID, "");
		if (registrationId.length() == 0 || !senders.toString().equals(prefs.getString(KEY_SENDERS, ""))) {
			registrationId = "gcm-" + UUID.randomUUID().toString();
			prefs.edit().putString(KEY_REGISTRATION_ID, registrationId)
					.putString(KEY_SENDERS, senders.toString()).commit();
		}
		Log.d(TAG, "Registered " + context.getPackageName() + " for " + senders);
		Intent intent = serviceIntent(context, ACTION_REGISTRATION);
		intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
		context.startService(intent);
	}

	/** The registration id register made, or "" when the device is not registered. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_REGISTRATION_ID, "");
	}

	/** The intent that starts the app's push service, <package>.GCMIntentService. */
	private static Intent serviceIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.setClassName(context.getPackageName(), context.getPackageName() + ".GCMIntentService");
		return intent;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}
}
