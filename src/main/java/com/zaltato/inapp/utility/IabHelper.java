/*
 * Wraps the store's billing service so an activity can buy, list and consume managed items.
 * startSetup must run first: launchPurchaseFlow, queryInventoryAsync and consumeAsync answer
 * IABHELPER_NOT_SET_UP while mService is null, and dispose returns the helper to that state.
 * launchPurchaseFlow records the request code and listener of the one pending purchase, which
 * handleActivityResult uses once and then clears. Inventory queries and consumption capture the
 * service and run as AsyncTasks, and their main-thread results are dropped after dispose. Purchase
 * results and listed items both pass through verifyPurchase, and getResponseCode turns a missing
 * store code into IABHELPER_BAD_RESPONSE.
 */
package com.zaltato.inapp.utility;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.PlayBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

/**
 * In-app billing helper: talks to the store's billing service for managed in-app items. Inventory
 * queries and consumption run in the background and answer on the main thread through the
 * listeners; a purchase starts the store's buy screen and ends in handleActivityResult. A purchase
 * counts only when the app's public key (base64, X.509) verifies the store's signature of it.
 */
public class IabHelper {

	private static final String TAG = "IabHelper";

	/**
	 * Package-visible so IabResult.isSuccess compares against the same value.
	 */
	static final int BILLING_RESPONSE_RESULT_OK = PlayBillingService.BILLING_RESPONSE_RESULT_OK;

	/** Failures of the helper itself. */
	private static final int IABHELPER_NOT_SET_UP = -1001;
	private static final int IABHELPER_BAD_RESPONSE = -1002;
	private static final int IABHELPER_VERIFICATION_FAILED = -1003;
	private static final int IABHELPER_SEND_INTENT_FAILED = -1004;
	private static final int IABHELPER_USER_CANCELLED = -1005;
	private static final int IABHELPER_MISSING_TOKEN = -1007;

	private final Context mContext;
	/**
	 * An empty key makes verifyPurchase return false, so then no purchase or listed item is
	 * accepted.
	 */
	private final String mSignatureBase64;
	/**
	 * Null until startSetup connects, and null again after dispose.
	 */
	private PlayBillingService mService;
	/**
	 * Set by dispose; the AsyncTasks check it on the main thread before they call a listener.
	 */
	private boolean mDisposed = false;

	/**
	 * The pending purchase: both fields are set only once the buy screen is about to start, and a
	 * null listener means no purchase is pending.
	 */
	private int mRequestCode;
	private OnIabPurchaseFinishedListener mPurchaseListener;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase info);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inv);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public IabHelper(Context ctx, String base64PublicKey) {
		// The application context is kept instead of ctx, so an activity passed in is not held by
		// the helper.
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	/** Connects to the store's billing service. */
	public void startSetup(OnIabSetupFinishedListener listener) {
		IabResult result;
		try {
			mService = PlayBillingService.connect(mContext);
			result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
		} catch (Exception e) {
			Log.e(TAG, "Billing setup failed", e);
			result = new IabResult(IABHELPER_NOT_SET_UP, "Billing service unavailable: " + e);
		}
		// Called before startSetup returns, on the caller's thread, for success and failure alike.
		listener.onIabSetupFinished(result);
	}

	/**
	 * Asks the store for the buy screen of the sku and starts it; its answer comes back through
	 * handleActivityResult with the same request code. A refusal goes straight to the listener.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (mService == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		Bundle buyIntentBundle = mService.getBuyIntent(sku, extraData);
		// A null bundle or a bundle without a code reads as IABHELPER_BAD_RESPONSE.
		int response = getResponseCode(buyIntentBundle);
		if (response != BILLING_RESPONSE_RESULT_OK) {
			Log.e(TAG, "Unable to buy item " + sku + ", response " + response);
			listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item (response " + response + ")."), null);
			return;
		}
		PendingIntent pendingIntent = buyIntentBundle.getParcelable(PlayBillingService.BUY_INTENT);
		if (pendingIntent == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "The store sent no buy intent."), null);
			return;
		}
		// Stored only after every check has passed, so an early refusal leaves an earlier pending
		// purchase as it was.
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		try {
			// The result comes to the activity's onActivityResult, which must pass it to
			// handleActivityResult with the same request code.
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(TAG, "Could not start the buy screen", e);
			// Cleared so a later result with this request code is not taken for the purchase that
			// never started.
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
		}
	}

	/**
	 * Handles the store's answer to a purchase started by launchPurchaseFlow. Returns false when
	 * the result is not the purchase's, so the activity handles it itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		// For example, after launchPurchaseFlow with 10001, a result for request code 42 returns
		// false and the pending purchase stays.
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		// Taken and cleared first, so whichever branch follows, this listener is called only once.
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		// Missing result data counts as a bad response instead of being dereferenced.
		int response = data == null ? IABHELPER_BAD_RESPONSE : getResponseCode(data.getExtras());
		// Any non-OK activity result is reported as a user cancel, whatever code the bundle
		// carries.
		if (resultCode != Activity.RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase canceled."), null);
		} else if (response != BILLING_RESPONSE_RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(response, "Purchase failed (response " + response + ")."), null);
		} else {
			String purchaseData = data.getStringExtra(PlayBillingService.INAPP_PURCHASE_DATA);
			if (!verifyPurchase(purchaseData, data.getStringExtra(PlayBillingService.INAPP_DATA_SIGNATURE))) {
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
				// True even on failure, because the result belonged to this purchase.
				return true;
			}
			try {
				// Purchase reads productId and purchaseToken, and a JSON parse error is reported
				// as a bad response.
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), new Purchase(purchaseData));
			} catch (JSONException e) {
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
			}
		}
		return true;
	}

	/** Asks the store which in-app items the user owns. */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		if (mService == null) {
			listener.onQueryInventoryFinished(new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		// Captured now, so a dispose after this call doesn't null the service that the background
		// task uses.
		final PlayBillingService service = mService;
		new AsyncTask<Void, Void, Inventory>() {
			// Written in doInBackground and read in onPostExecute; AsyncTask runs them in that
			// order.
			IabResult result;

			@Override
			protected Inventory doInBackground(Void... params) {
				try {
					Inventory inventory = queryPurchases(service);
					result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
					return inventory;
				} catch (IabException e) {
					result = e.getResult();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Inventory inventory) {
				// After dispose the result is dropped and the listener is not called.
				if (!mDisposed) {
					listener.onQueryInventoryFinished(result, inventory);
				}
			}
		}.execute();
	}

	/** Uses up a purchase, so that the item can be bought again. */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		if (mService == null) {
			listener.onConsumeFinished(purchase, new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."));
			return;
		}
		final PlayBillingService service = mService;
		new AsyncTask<Void, Void, IabResult>() {
			@Override
			protected IabResult doInBackground(Void... params) {
				// Checked in the background, yet the answer still reaches the listener through
				// onPostExecute.
				if (purchase == null || TextUtils.isEmpty(purchase.getToken())) {
					return new IabResult(IABHELPER_MISSING_TOKEN, "No purchase token to consume.");
				}
				int response = service.consumePurchase(purchase.getToken());
				if (response != BILLING_RESPONSE_RESULT_OK) {
					return new IabResult(response, "Error consuming sku " + purchase.getSku() + " (response " + response + ").");
				}
				return new IabResult(BILLING_RESPONSE_RESULT_OK, "Successful consume of sku " + purchase.getSku());
			}

			@Override
			protected void onPostExecute(IabResult result) {
				if (!mDisposed) {
					listener.onConsumeFinished(purchase, result);
				}
			}
		}.execute();
	}

	/** Lets go of the billing service; no listener is called after this. */
	public void dispose() {
		mDisposed = true;
		mService = null;
		mPurchaseListener = null;
	}

	/**
	 * Runs on the background thread; a store or parse failure becomes an IabException whose result
	 * goes to the listener.
	 */
	private Inventory queryPurchases(PlayBillingService service) throws IabException {
		Bundle owned = service.getPurchases();
		int response = getResponseCode(owned);
		if (response != BILLING_RESPONSE_RESULT_OK) {
			throw new IabException(response, "Error refreshing inventory (querying owned items), response " + response);
		}
		ArrayList<String> dataList = owned.getStringArrayList(PlayBillingService.INAPP_PURCHASE_DATA_LIST);
		ArrayList<String> signatureList = owned.getStringArrayList(PlayBillingService.INAPP_DATA_SIGNATURE_LIST);
		// Data and signatures are paired by index, so lists of unequal length make the whole reply
		// unusable.
		if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
			throw new IabException(IABHELPER_BAD_RESPONSE, "Bad response when querying owned items.");
		}
		Inventory inventory = new Inventory();
		for (int i = 0; i < dataList.size(); i++) {
			// An item that fails verification is left out, and the query does not fail, so the
			// inventory holds only verified purchases.
			if (!verifyPurchase(dataList.get(i), signatureList.get(i))) {
				Log.w(TAG, "Purchase signature does not verify, item left out: " + dataList.get(i));
				continue;
			}
			try {
				// addPurchase keys by sku, so a later purchase of the same sku replaces the
				// earlier one.
				inventory.addPurchase(new Purchase(dataList.get(i)));
			} catch (JSONException e) {
				throw new IabException(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.", e);
			}
		}
		return inventory;
	}

	/** True only when the app's public key verifies the signature of the purchase data. */
	private boolean verifyPurchase(String signedData, String signature) {
		if (TextUtils.isEmpty(mSignatureBase64) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			Log.e(TAG, "Purchase verification failed: missing key, data or signature.");
			return false;
		}
		try {
			// A decoding, key or algorithm error is caught below and counts as not verified.
			byte[] keyBytes = Base64.decode(mSignatureBase64, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			// The signature is checked over the UTF-8 bytes of the data string exactly as it was
			// passed.
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.e(TAG, "Purchase verification failed", e);
			return false;
		}
	}

	private static int getResponseCode(Bundle b) {
		// For example, getResponseCode(null) and a bundle without RESPONSE_CODE both give -1002.
		return b == null ? IABHELPER_BAD_RESPONSE : b.getInt(PlayBillingService.RESPONSE_CODE, IABHELPER_BAD_RESPONSE);
	}
}
