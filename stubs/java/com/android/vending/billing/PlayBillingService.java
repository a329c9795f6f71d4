package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

/**
 * Stands in for the Google Play Store's in-app billing service, which the app's billing helper
 * (com.zaltato.inapp.utility.IabHelper) talks to. Nothing can be paid here: the store owns no item
 * for anybody (getPurchases answers an empty list), refuses every purchase (getBuyIntent answers
 * ITEM_UNAVAILABLE, with no buy intent) and so has nothing to consume (ITEM_NOT_OWNED).
 */
public class PlayBillingService {

	private static final String TAG = "PlayBillingService";

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	/** Keys of the answers, and of the buy screen's result. */
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";

	private PlayBillingService() {
	}

	/** Connects the app to the store's billing service. */
	public static PlayBillingService connect(Context context) {
		Log.d(TAG, "Connected " + context.getPackageName());
		return new PlayBillingService();
	}

	/** Every purchase is refused: no buy intent, ITEM_UNAVAILABLE. */
	public Bundle getBuyIntent(String sku, String developerPayload) {
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE);
		Log.d(TAG, "getBuyIntent(" + sku + "): refused");
		return answer;
	}

	/** The in-app items the user owns: none. */
	public Bundle getPurchases() {
		Bundle answer = new Bundle();
		answer.putInt(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK);
		answer.putStringArrayList(INAPP_PURCHASE_DATA_LIST, new ArrayList<String>());
		answer.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>());
		Log.d(TAG, "getPurchases: no items");
		return answer;
	}

	/** Nothing is owned, so nothing can be consumed. */
	public int consumePurchase(String purchaseToken) {
		Log.d(TAG, "consumePurchase: not owned");
		return BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
	}
}
