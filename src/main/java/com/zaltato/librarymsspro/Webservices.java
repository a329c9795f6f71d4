package com.zaltato.librarymsspro;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Posts a JSON body to a web service and hands back the reply text.
 */
public class Webservices {

	private static final String TAG = "Webservices";
	private static final int CONNECT_TIMEOUT = 15000;
	/** Long enough for a body carrying a voice recording and several pictures. */
	private static final int READ_TIMEOUT = 60000;

	/**
	 * POSTs body as application/json to url and returns the reply text. Meant for a background
	 * thread.
	 *
	 * @throws IOException when there is no network connection, the server can't be reached or it
	 *             answers with an HTTP error status
	 */
	public static String ApiCall(String url, JSONObject body, Context context) throws IOException {
		if (context != null && !MobileConnectivity.checkNetworkConnections(context).isIntenetConnectionactive) {
			throw new IOException("Unable to connect to network.");
		}
		byte[] payload = (body == null ? "{}" : body.toString()).getBytes("UTF-8");
		Log.d(TAG, "POST " + url + " (" + payload.length + " bytes)");

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setRequestMethod("POST");
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			connection.setRequestProperty("Accept", "application/json");
			connection.setFixedLengthStreamingMode(payload.length);

			OutputStream out = connection.getOutputStream();
			try {
				out.write(payload);
				out.flush();
			} finally {
				out.close();
			}

			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				String error = readText(connection.getErrorStream());
				throw new IOException("HTTP " + status + " from " + url + (error.length() > 0 ? ": " + error : ""));
			}
			String reply = readText(connection.getInputStream());
			Log.d(TAG, "Reply from " + url + ": " + reply);
			return reply;
		} finally {
			connection.disconnect();
		}
	}

	private static String readText(InputStream in) throws IOException {
		if (in == null) {
			return "";
		}
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[8192];
			int read;
			while ((read = in.read(chunk)) != -1) {
				buffer.write(chunk, 0, read);
			}
			return new String(buffer.toByteArray(), "UTF-8");
		} finally {
			in.close();
		}
	}
}
