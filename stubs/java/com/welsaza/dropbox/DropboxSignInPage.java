package com.welsaza.dropbox;

import android.content.Intent;
import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stands in for the web browser that shows Dropbox's sign-in page.
 *
 * Auth.startOAuth2Authentication starts the SDK's AuthActivity, which opens
 * https://www.dropbox.com/1/connect?k=<app key>&...&state=<nonce> with an ACTION_VIEW intent.
 * The host hands that intent to signIn: it asks the same page of the Dropbox stand-in server
 * (stubs/dropbox_server.py, at the system property "dropbox.host") and returns the page's
 * redirect, db-<app key>://1/connect?oauth_token=oauth2:&oauth_token_secret=<token>&uid=..&state=..,
 * as an ACTION_VIEW intent. Delivered to AuthActivity (onNewIntent, it is singleTask), it becomes
 * AuthActivity.result, where Auth.getOAuth2Token() reads the token.
 */
public class DropboxSignInPage {

	public static Intent signIn(Intent webAuthIntent) throws IOException {
		Uri page = webAuthIntent.getData();
		if (page == null || !"/1/connect".equals(page.getPath())) {
			throw new IOException("Not the Dropbox sign-in page: " + page);
		}
		String base = System.getProperty(DropboxClientFactory.HOST_PROPERTY);
		if (base == null || base.trim().length() == 0) {
			throw new IOException("The system property " + DropboxClientFactory.HOST_PROPERTY + " is not set.");
		}
		base = base.trim();
		if (!base.startsWith("http://") && !base.startsWith("https://")) {
			base = "http://" + base;
		}
		while (base.endsWith("/")) {
			base = base.substring(0, base.length() - 1);
		}
		URL url = new URL(base + page.getEncodedPath() + "?" + page.getEncodedQuery());
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		connection.setInstanceFollowRedirects(false);
		try {
			int code = connection.getResponseCode();
			String location = connection.getHeaderField("Location");
			if (location == null) {
				throw new IOException("The sign-in page answered " + code + " without a redirect.");
			}
			return new Intent(Intent.ACTION_VIEW, Uri.parse(location));
		} finally {
			connection.disconnect();
		}
	}
}
