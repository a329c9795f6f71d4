package com.welsaza;

import android.content.Context;

/**
 * Loader of web pictures for the sponsor and EMS screens. The pictures themselves are loaded by
 * ApplicationBitmapManager; this holds the application context the screens hand it.
 */
public class ImageLoader {

	private final Context context;

	public ImageLoader(Context context) {
		this.context = context.getApplicationContext();
	}
}
