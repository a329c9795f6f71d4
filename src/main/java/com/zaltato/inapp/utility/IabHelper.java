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
 * In-app billing helper: talks to the store's billing service (API version 3) for one kind of
 * item, managed in-app products. Setup, inventory queries and consumption run in the background
 * and answer on the main thread through the listeners; a purchase starts the store's buy screen
 * and ends in handleActivityResult. Every purchase must carry a signature that the app's public key
 * (base64, X.509) verifies, or it counts as not purchased.
 */
public class IabHelper {

	private static final String TAG = "IabHelper";
	private static final int API_VERSION = 3;

	public static final int BILLING_RESPONSE_RESULT_OK = PlayBillingService.BILLING_RESPONSE_RESULT_OK;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = PlayBillingService.BILLING_RESPONSE_RESULT_USER_CANCELED;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = PlayBillingService.BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED;

	/** Failures of the helper itself. */
	public static final int IABHELPER_NOT_SET_UP = -1001;
	public static final int IABHELPER_BAD_RESPONSE = -1002;
	public static final int IABHELPER_VERIFICATION_FAILED = -1003;
	public static final int IABHELPER_SEND_INTENT_FAILED = -1004;
	public static final int IABHELPER_USER_CANCELLED = -1005;
	public static final int IABHELPER_MISSING_TOKEN = -1007;

	private final Context mContext;
	private final String mSignatureBase64;
	private PlayBillingService mService;
	private boolean mSetupDone = false;
	private boolean mDisposed = false;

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
		mContext = ctx.getApplicationContext();
		mSignatureBase64 = base64PublicKey;
	}

	/** Connects to the billing service and checks that it sells in-app items to this app. */
	public void startSetup(final OnIabSetupFinishedListener listener) {
		new AsyncTask<Void, Void, IabResult>() {
			PlayBillingService service;

			@Override
			protected IabResult doInBackground(Void... params) {
				try {
					service = PlayBillingService.connect(mContext);
					int response = service.isBillingSupported(API_VERSION, mContext.getPackageName(),
							PlayBillingService.ITEM_TYPE_INAPP);
					if (response != BILLING_RESPONSE_RESULT_OK) {
						return new IabResult(response, "Error checking for billing v3 support. " + describe(response));
					}
					return new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
				} catch (Exception e) {
					Log.e(TAG, "Billing setup failed", e);
					return new IabResult(IABHELPER_NOT_SET_UP, "Billing service unavailable: " + e);
				}
			}

			@Override
			protected void onPostExecute(IabResult result) {
				if (mDisposed) {
					return;
				}
				mSetupDone = result.isSuccess();
				mService = mSetupDone ? service : null;
				if (listener != null) {
					listener.onIabSetupFinished(result);
				}
			}
		}.execute();
	}

	/**
	 * Asks the store for the buy screen of the sku and starts it; its answer comes back through
	 * handleActivityResult with the same request code. A refusal goes straight to the listener.
	 */
	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			OnIabPurchaseFinishedListener listener, String extraData) {
		if (!mSetupDone || mService == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku,
				PlayBillingService.ITEM_TYPE_INAPP, extraData);
		int response = getResponseCode(buyIntentBundle);
		if (response != BILLING_RESPONSE_RESULT_OK) {
			Log.e(TAG, "Unable to buy item " + sku + ": " + describe(response));
			listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item. " + describe(response)), null);
			return;
		}
		PendingIntent pendingIntent = buyIntentBundle.getParcelable(PlayBillingService.BUY_INTENT);
		if (pendingIntent == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "The store sent no buy intent."), null);
			return;
		}
		mRequestCode = requestCode;
		mPurchaseListener = listener;
		try {
			act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
		} catch (IntentSender.SendIntentException e) {
			Log.e(TAG, "Could not start the buy screen", e);
			mPurchaseListener = null;
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent."), null);
		}
	}

	/**
	 * Handles the store's answer to a purchase started by launchPurchaseFlow. Returns false when
	 * the result is not the purchase's, so the activity handles it itself.
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != mRequestCode || mPurchaseListener == null) {
			return false;
		}
		OnIabPurchaseFinishedListener listener = mPurchaseListener;
		mPurchaseListener = null;
		if (data == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Null data in purchase result."), null);
			return true;
		}
		int response = getResponseCode(data.getExtras());
		String purchaseData = data.getStringExtra(PlayBillingService.INAPP_PURCHASE_DATA);
		String dataSignature = data.getStringExtra(PlayBillingService.INAPP_DATA_SIGNATURE);
		if (resultCode == Activity.RESULT_CANCELED) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_USER_CANCELLED, "Purchase canceled."), null);
		} else if (resultCode != Activity.RESULT_OK || response != BILLING_RESPONSE_RESULT_OK) {
			listener.onIabPurchaseFinished(new IabResult(response, "Purchase failed. " + describe(response)), null);
		} else if (purchaseData == null || dataSignature == null) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "The purchase result has no data or signature."), null);
		} else if (!verifyPurchase(purchaseData, dataSignature)) {
			listener.onIabPurchaseFinished(new IabResult(IABHELPER_VERIFICATION_FAILED, "Signature verification failed."), null);
		} else {
			try {
				Purchase purchase = new Purchase(purchaseData, dataSignature);
				listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Success"), purchase);
			} catch (JSONException e) {
				listener.onIabPurchaseFinished(new IabResult(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data."), null);
			}
		}
		return true;
	}

	/** Asks the store which in-app items the user owns. */
	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) {
		if (!mSetupDone || mService == null) {
			listener.onQueryInventoryFinished(new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."), null);
			return;
		}
		final PlayBillingService service = mService;
		new AsyncTask<Void, Void, Inventory>() {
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
				if (!mDisposed) {
					listener.onQueryInventoryFinished(result, inventory);
				}
			}
		}.execute();
	}

	/** Uses up a purchase, so that the item can be bought again. */
	public void consumeAsync(final Purchase purchase, final OnConsumeFinishedListener listener) {
		if (!mSetupDone || mService == null) {
			listener.onConsumeFinished(purchase, new IabResult(IABHELPER_NOT_SET_UP, "Billing is not set up."));
			return;
		}
		final PlayBillingService service = mService;
		new AsyncTask<Void, Void, IabResult>() {
			@Override
			protected IabResult doInBackground(Void... params) {
				if (purchase == null || TextUtils.isEmpty(purchase.getToken())) {
					return new IabResult(IABHELPER_MISSING_TOKEN, "No purchase token to consume.");
				}
				int response = service.consumePurchase(API_VERSION, mContext.getPackageName(), purchase.getToken());
				if (response != BILLING_RESPONSE_RESULT_OK) {
					return new IabResult(response, "Error consuming sku " + purchase.getSku() + ". " + describe(response));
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
		mSetupDone = false;
		mService = null;
		mPurchaseListener = null;
	}

	private Inventory queryPurchases(PlayBillingService service) throws IabException {
		Inventory inventory = new Inventory();
		String continuationToken = null;
		do {
			Bundle owned = service.getPurchases(API_VERSION, mContext.getPackageName(),
					PlayBillingService.ITEM_TYPE_INAPP, continuationToken);
			int response = getResponseCode(owned);
			if (response != BILLING_RESPONSE_RESULT_OK) {
				throw new IabException(response, "Error refreshing inventory (querying owned items). " + describe(response));
			}
			ArrayList<String> dataList = owned.getStringArrayList(PlayBillingService.INAPP_PURCHASE_DATA_LIST);
			ArrayList<String> signatureList = owned.getStringArrayList(PlayBillingService.INAPP_DATA_SIGNATURE_LIST);
			if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
				throw new IabException(IABHELPER_BAD_RESPONSE, "Bad response when querying owned items.");
			}
			for (int i = 0; i < dataList.size(); i++) {
				if (!verifyPurchase(dataList.get(i), signatureList.get(i))) {
					Log.w(TAG, "Purchase signature does not verify, item left out: " + dataList.get(i));
					continue;
				}
				try {
					inventory.addPurchase(new Purchase(dataList.get(i), signatureList.get(i)));
				} catch (JSONException e) {
					throw new IabException(IABHELPER_BAD_RESPONSE, "Failed to parse purchase data.", e);
				}
			}
			continuationToken = owned.getString(PlayBillingService.INAPP_CONTINUATION_TOKEN);
		} while (!TextUtils.isEmpty(continuationToken));
		return inventory;
	}

	/** True only when the app's public key verifies the signature of the purchase data. */
	private boolean verifyPurchase(String signedData, String signature) {
		if (TextUtils.isEmpty(mSignatureBase64) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
			Log.e(TAG, "Purchase verification failed: missing key, data or signature.");
			return false;
		}
		try {
			byte[] keyBytes = Base64.decode(mSignatureBase64, Base64.DEFAULT);
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
			Signature sig = Signature.getInstance("SHA1withRSA");
			sig.initVerify(key);
			sig.update(signedData.getBytes("UTF-8"));
			return sig.verify(Base64.decode(signature, Base64.DEFAULT));
		} catch (Exception e) {
			Log.e(TAG, "Purchase verification failed", e);
			return false;
		}
	}

	private static int getResponseCode(Bundle b) {
		Object o = b == null ? null : b.get(PlayBillingService.RESPONSE_CODE);
		if (o instanceof Integer) {
			return ((Integer) o).intValue();
		}
		if (o instanceof Long) {
			return (int) ((Long) o).longValue();
		}
		return IABHELPER_BAD_RESPONSE;
	}

	private static String describe(int response) {
		switch (response) {
		case 0:
			return "(response 0: OK)";
		case 1:
			return "(response 1: User canceled)";
		case 3:
			return "(response 3: Billing unavailable)";
		case 4:
			return "(response 4: Item unavailable)";
		case 5:
			return "(response 5: Developer error)";
		case 6:
			return "(response 6: Error)";
		case 7:
			return "(response 7: Item already owned)";
		case 8:
			return "(response 8: Item not owned)";
		default:
			return "(response " + response + ")";
		}
	}
}
