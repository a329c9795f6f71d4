package com.welsaza.dropbox;

import android.util.Log;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;
import com.dropbox.core.v2.DbxClientV2;

import java.io.IOException;

/**
 * Holds the app's Dropbox client, made by init for the access token of the last sign-in.
 * getClient throws IllegalStateException until init has run.
 *
 * The Dropbox hosts come from the system property "dropbox.host", read here where the client is
 * made. Unset, the client talks to Dropbox. Set, every host of the client (api, content, web,
 * notify) is that one: "127.0.0.1:8790" or "http://127.0.0.1:8790" is reached over plain http,
 * "https://host:port" over https.
 */
public class DropboxClientFactory {

	private static final String TAG = "DropboxClientFactory";
	/** The system property that names the Dropbox host. */
	public static final String HOST_PROPERTY = "dropbox.host";
	private static final String CLIENT_IDENTIFIER = "welsaza-android/1.0";

	private static DbxClientV2 sDbxClient;

	/** Makes the client for this access token, replacing any client made before. */
	public static void init(String accessToken) {
		DbxRequestConfig.Builder config = DbxRequestConfig.newBuilder(CLIENT_IDENTIFIER);
		String setting = System.getProperty(HOST_PROPERTY);
		if (setting == null || setting.trim().length() == 0) {
			sDbxClient = new DbxClientV2(config.build(), accessToken);
		} else {
			String base = setting.trim();
			if (!base.startsWith("http://") && !base.startsWith("https://")) {
				base = "http://" + base;
			}
			while (base.endsWith("/")) {
				base = base.substring(0, base.length() - 1);
			}
			// The SDK takes a bare host name (it builds https://<host>/<path> and allows no port),
			// so the client gets the name and the requestor puts back the scheme and port.
			String name = base.substring(base.indexOf("://") + 3);
			for (String end : new String[] { "/", ":" }) {
				if (name.indexOf(end) >= 0) {
					name = name.substring(0, name.indexOf(end));
				}
			}
			Log.i(TAG, "Dropbox host: " + base);
			config.withHttpRequestor(new HostRequestor(name, base));
			sDbxClient = new DbxClientV2(config.build(), accessToken, new DbxHost(name, name, name, name));
		}
	}

	public static DbxClientV2 getClient() {
		if (sDbxClient == null) {
			throw new IllegalStateException("Client not initialized.");
		}
		return sDbxClient;
	}

	/**
	 * Sends the SDK's requests for https://<name>/<path> to <base>/<path> (the scheme and port of
	 * the setting) through the SDK's own StandardHttpRequestor.
	 */
	private static class HostRequestor extends HttpRequestor {
		private final String sdkBase;
		private final String base;
		private final HttpRequestor standard = new StandardHttpRequestor(StandardHttpRequestor.Config.DEFAULT_INSTANCE);

		HostRequestor(String name, String base) {
			this.sdkBase = "https://" + name + "/";
			this.base = base + "/";
		}

		private String target(String url) {
			if (url.startsWith(sdkBase)) {
				return base + url.substring(sdkBase.length());
			}
			return url;
		}

		@Override
		public Response doGet(String url, Iterable<Header> headers) throws IOException {
			return standard.doGet(target(url), headers);
		}

		@Override
		public Uploader startPost(String url, Iterable<Header> headers) throws IOException {
			return standard.startPost(target(url), headers);
		}

		@Override
		public Uploader startPostInStreamingMode(String url, Iterable<Header> headers) throws IOException {
			return standard.startPostInStreamingMode(target(url), headers);
		}

		@Override
		public Uploader startPut(String url, Iterable<Header> headers) throws IOException {
			return standard.startPut(target(url), headers);
		}
	}
}
