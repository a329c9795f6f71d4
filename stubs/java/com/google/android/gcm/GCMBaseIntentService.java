package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Stands in for the push service's client library (the old gcm.jar): the base of the app's
 * GCMIntentService. It is started with one intent per event and hands it to the callbacks:
 *
 * - action GCMRegistrar.ACTION_REGISTRATION: extra "registration_id" goes to onRegistered, extra
 *   "unregistered" to onUnregistered, extra "error" to onError;
 * - action GCMRegistrar.ACTION_MESSAGE, or no action: a pushed message, handed whole to onMessage
 *   (GCMIntentService reads its text from the extra "message"); one whose extra "from" names
 *   another sender than the service's is dropped.
 */
public abstract class GCMBaseIntentService extends IntentService {

	private static final String TAG = "GCMBaseIntentService";
	/** The sender ids this service takes messages from. */
	private final String[] mSenderIds;
	/** The sender id of a pushed message. */
	public static final String EXTRA_FROM = "from";

	protected GCMBaseIntentService(String... senderIds) {
		super("GCMIntentService");
		mSenderIds = senderIds;
	}

	protected abstract void onMessage(Context context, Intent intent);

	protected abstract void onError(Context context, String errorId);

	protected abstract void onRegistered(Context context, String registrationId);

	protected abstract void onUnregistered(Context context, String registrationId);

	@Override
	protected final void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		Context context = getApplicationContext();
		String action = intent.getAction();
		if (GCMRegistrar.ACTION_REGISTRATION.equals(action)) {
			String registrationId = intent.getStringExtra(GCMRegistrar.EXTRA_REGISTRATION_ID);
			String unregistered = intent.getStringExtra(GCMRegistrar.EXTRA_UNREGISTERED);
			String error = intent.getStringExtra(GCMRegistrar.EXTRA_ERROR);
			if (registrationId != null) {
				onRegistered(context, registrationId);
			} else if (unregistered != null) {
				onUnregistered(context, unregistered);
			} else if (error != null) {
				onError(context, error);
			} else {
				Log.w(TAG, "Registration intent without a result");
			}
		} else if (action == null || GCMRegistrar.ACTION_MESSAGE.equals(action)) {
			String from = intent.getStringExtra(EXTRA_FROM);
			if (from != null && !java.util.Arrays.asList(mSenderIds).contains(from)) {
				Log.w(TAG, "Message from unknown sender " + from + " dropped");
				return;
			}
			onMessage(context, intent);
		} else {
			Log.w(TAG, "Unknown intent action: " + action);
		}
	}
}
