package com.zaltato.librarymsspro;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state at the moment checkNetworkConnections was called.
 */
public class MobileConnectivity {

	/** True when the active network is connected. */
	public boolean isIntenetConnectionactive;

	public static MobileConnectivity checkNetworkConnections(Context context) {
		MobileConnectivity connectivity = new MobileConnectivity();
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		connectivity.isIntenetConnectionactive = info != null && info.isConnected();
		return connectivity;
	}
}
