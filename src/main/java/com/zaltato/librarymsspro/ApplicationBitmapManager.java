package com.zaltato.librarymsspro;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures from URLs into ImageViews off the main thread, showing a ProgressBar while the
 * picture loads. Loaded pictures are kept in a memory cache, so a banner shown on several screens
 * is fetched once. A picture that can't be loaded shows R.drawable.noimage.
 * Call from the main thread.
 */
public enum ApplicationBitmapManager {
	INSTANCE;

	private static final String TAG = "ApplicationBitmapManager";
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16L * 1024 * 1024)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/** The URL each ImageView is waiting for, so an older, slower load doesn't overwrite a newer one. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	/** Loads the picture at url into imageView at its own size. */
	public void loadBitmap(String url, ImageView imageView, ProgressBar progressBar) {
		loadBitmap(url, imageView, progressBar, 0, 0);
	}

	/**
	 * Loads the picture at url into imageView, scaled to width x height when both are above 0.
	 */
	public void loadBitmap(String url, ImageView imageView, ProgressBar progressBar, int height, int width) {
		if (imageView == null) {
			return;
		}
		String address = url == null ? "" : url.trim();
		if (address.length() == 0) {
			pending.remove(imageView);
			showFailure(imageView, progressBar);
			return;
		}
		String key = cacheKey(address, height, width);
		Bitmap cached = cache.get(key);
		if (cached != null) {
			pending.remove(imageView);
			imageView.setImageBitmap(cached);
			if (progressBar != null) {
				progressBar.setVisibility(View.GONE);
			}
			return;
		}
		pending.put(imageView, key);
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		new BitmapLoader(address, key, imageView, progressBar, height, width)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private static String cacheKey(String url, int height, int width) {
		return (height > 0 && width > 0) ? url + "#" + width + "x" + height : url;
	}

	private static void showFailure(ImageView imageView, ProgressBar progressBar) {
		imageView.setImageResource(R.drawable.noimage);
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

	private class BitmapLoader extends AsyncTask<Void, Void, Bitmap> {
		private final String url;
		private final String key;
		private final ImageView imageView;
		private final ProgressBar progressBar;
		private final int height;
		private final int width;

		BitmapLoader(String url, String key, ImageView imageView, ProgressBar progressBar, int height, int width) {
			this.url = url;
			this.key = key;
			this.imageView = imageView;
			this.progressBar = progressBar;
			this.height = height;
			this.width = width;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			try {
				byte[] data = download(url);
				Bitmap bitmap = decode(data, height, width);
				if (bitmap == null) {
					Log.e(TAG, "Not a picture: " + url);
					return null;
				}
				if (height > 0 && width > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
					bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
				}
				return bitmap;
			} catch (Exception e) {
				Log.e(TAG, "Can't load " + url + ": " + e.toString());
				return null;
			} catch (OutOfMemoryError e) {
				Log.e(TAG, "Out of memory loading " + url);
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			if (bitmap != null) {
				cache.put(key, bitmap);
			}
			if (!key.equals(pending.get(imageView))) {
				// A later call asked this view for another picture.
				return;
			}
			pending.remove(imageView);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
			} else {
				showFailure(imageView, progressBar);
			}
		}
	}

	private static byte[] download(String address) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setInstanceFollowRedirects(true);
			int status = connection.getResponseCode();
			if (status < 200 || status >= 300) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = connection.getInputStream();
			try {
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				int read;
				while ((read = in.read(chunk)) != -1) {
					buffer.write(chunk, 0, read);
				}
				return buffer.toByteArray();
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * Decodes data, sampled down by a power of two while the picture stays at least as large as
	 * the wanted size, so a big picture isn't decoded in full.
	 */
	private static Bitmap decode(byte[] data, int height, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (height > 0 && width > 0) {
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			int sample = 1;
			while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
		}
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
