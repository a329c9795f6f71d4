package com.welsaza.services;

import android.content.Context;

import com.zaltato.librarymsspro.MobileConnectivity;
import com.zaltato.librarymsspro.Webservices;

import java.io.IOException;

import org.json.JSONObject;

/**
 * The app's door to its web services (the URLs are in tags/WebServicesURL). The work is done by
 * the helper library's Webservices and MobileConnectivity.
 */
public class JSONParser {

	/**
	 * POSTs json to url as application/json and returns the reply text. Call it off the main
	 * thread.
	 *
	 * @throws IOException when there is no network, the server can't be reached or it answers
	 *             with an HTTP error status
	 */
	public static String ApiCall(String url, JSONObject json, Context context) throws IOException {
		return Webservices.ApiCall(url, json, context);
	}

	/** True when the device has a connected network. */
	public static boolean isInternetOn(Context context) {
		return MobileConnectivity.checkNetworkConnections(context).isIntenetConnectionactive;
	}
}
