package com.zaltato.inapp.utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase as the store reports it, read from its signed purchase data (JSON).
 */
public class Purchase {
	String mSku;
	String mToken;

	Purchase(String jsonPurchaseInfo) throws JSONException {
		JSONObject o = new JSONObject(jsonPurchaseInfo);
		mSku = o.optString("productId");
		mToken = o.optString("purchaseToken");
	}

	public String getSku() {
		return mSku;
	}

	String getToken() {
		return mToken;
	}
}
