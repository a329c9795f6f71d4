package com.zaltato.inapp.utility;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by sku, as the store reported them.
 */
public class Inventory {
	Map<String, Purchase> mPurchaseMap = new HashMap<String, Purchase>();

	Inventory() {
	}

	/** The purchase of this sku, or null when the user does not own it. */
	public Purchase getPurchase(String sku) {
		return mPurchaseMap.get(sku);
	}

	void addPurchase(Purchase p) {
		mPurchaseMap.put(p.getSku(), p);
	}
}
