package com.android.vending.billing;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

/**
 * Stands in for the Google Play Store's in-app billing service (billing API version 3), which the
 * app's billing helper (com.zaltato.inapp.utility.IabHelper) talks to. Nothing can be paid here:
 * the store owns no item for anybody (getPurchases answers an empty list), refuses every purchase
 * (getBuyIntent answers ITEM_UNAVAILABLE, with no buy intent) and so has nothing to consume
 * (ITEM_NOT_OWNED).
 */
public class PlayBillingService {

	private static final String TAG = "PlayBillingService";

	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	public static final int BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE = 4;
	public static final int BILLING_RESPONSE_RESULT_DEVELOPER_ERROR = 5;
	public static final int BILLING_RESPONSE_RESULT_ERROR = 6;
	public static final int BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED = 7;
	public static final int BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED = 8;

	public static final String ITEM_TYPE_INAPP = "inapp";

	/** Keys of the answers. */
	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final String BUY_INTENT = "BUY_INTENT";
	public static final String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
	public static final String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
	public static final String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
	public static final String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
	public static final String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
	public static final String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

	private final String mPackageName;

	private PlayBillingService(String packageName) {
		mPackageName = packageName;
	}

	/** Connects the app to the store's billing service. */
	public static PlayBillingService connect(Context context) {
		Log.d(TAG, "Connected " + context.getPackageName());
		return new PlayBillingService(context.getPackageName());
	}

	public int isBillingSupported(int apiVersion, String packageName, String type) {
		int code = check(apiVersion, packageName, type);
		Log.d(TAG, "isBillingSupported(" + type + "): " + code);
		return code;
	}

	/** Every purchase is refused: no buy intent, ITEM_UNAVAILABLE. */
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Bundle answer = new Bundle();
		int code = check(apiVersion, packageName, type);
		if (code == BILLING_RESPONSE_RESULT_OK) {
			code = BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE;
		}
		answer.putInt(RESPONSE_CODE, code);
		Log.d(TAG, "getBuyIntent(" + sku + "): " + code);
		return answer;
	}

	/** The items the user owns: none. */
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		Bundle answer = new Bundle();
		int code = check(apiVersion, packageName, type);
		answer.putInt(RESPONSE_CODE, code);
		if (code == BILLING_RESPONSE_RESULT_OK) {
			answer.putStringArrayList(INAPP_PURCHASE_ITEM_LIST, new ArrayList<String>());
			answer.putStringArrayList(INAPP_PURCHASE_DATA_LIST, new ArrayList<String>());
			answer.putStringArrayList(INAPP_DATA_SIGNATURE_LIST, new ArrayList<String>());
		}
		Log.d(TAG, "getPurchases(" + type + "): " + code + ", no items");
		return answer;
	}

	/** Nothing is owned, so nothing can be consumed. */
	public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
		int code = check(apiVersion, packageName, ITEM_TYPE_INAPP);
		if (code == BILLING_RESPONSE_RESULT_OK) {
			code = BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED;
		}
		Log.d(TAG, "consumePurchase: " + code);
		return code;
	}

	private int check(int apiVersion, String packageName, String type) {
		if (apiVersion < 3) {
			return BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE;
		}
		if (!mPackageName.equals(packageName) || !ITEM_TYPE_INAPP.equals(type)) {
			return BILLING_RESPONSE_RESULT_DEVELOPER_ERROR;
		}
		return BILLING_RESPONSE_RESULT_OK;
	}
}
