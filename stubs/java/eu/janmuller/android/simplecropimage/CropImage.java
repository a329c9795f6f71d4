/*
 * Stands in for the simplecropimage library's CropImage activity (eu.janmuller.android.simplecropimage),
 * which is not available to this build. Written from the app's callers (AddInfo, CanadaAddInfo,
 * AddDependentActivity, VaccinationCard): they start it for a result with the picture's file path
 * in "image-path", "scale", "aspectX"/"aspectY" (0 = free) and, once, "full-rect"; they expect the
 * cropped picture written back to that same path and RESULT_OK with "image-path" in the result.
 * This replacement has no crop frame to drag: it makes the crop at once, centred, and finishes.
 */
package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crops the picture at IMAGE_PATH and writes it back there as JPEG.
 * <ul>
 * <li>ASPECT_X and ASPECT_Y both above 0: the largest centred rectangle of that aspect.</li>
 * <li>Otherwise (0, the callers' "free" crop, or FULL_RECT): the whole picture.</li>
 * <li>SCALE true: the result is scaled down, keeping its aspect, so that no side exceeds
 * MAX_SIDE pixels (the callers keep the picture as a database blob).</li>
 * </ul>
 * The camera's EXIF orientation is applied first, so the picture is stored upright.
 * Result: RESULT_OK with IMAGE_PATH, or RESULT_CANCELED when the picture can't be read or written.
 */
public class CropImage extends Activity {

	private static final String TAG = "CropImage";
	public static final String IMAGE_PATH = "image-path";
	public static final String SCALE = "scale";
	public static final String ASPECT_X = "aspectX";
	public static final String ASPECT_Y = "aspectY";
	public static final String FULL_RECT = "full-rect";
	/** Longest side, in pixels, of a picture cropped with SCALE. */
	public static final int MAX_SIDE = 480;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String path = intent.getStringExtra(IMAGE_PATH);
		boolean scale = intent.getBooleanExtra(SCALE, false);
		int aspectX = intent.getIntExtra(ASPECT_X, 0);
		int aspectY = intent.getIntExtra(ASPECT_Y, 0);
		boolean fullRect = intent.getBooleanExtra(FULL_RECT, false);

		if (path != null && crop(path, scale, fullRect ? 0 : aspectX, fullRect ? 0 : aspectY)) {
			Intent result = new Intent();
			result.putExtra(IMAGE_PATH, path);
			setResult(RESULT_OK, result);
		} else {
			setResult(RESULT_CANCELED);
		}
		finish();
	}

	/**
	 * Reads, crops and writes back the picture at path. Returns false when it can't be read or
	 * written; the file is then left as it was.
	 */
	private boolean crop(String path, boolean scale, int aspectX, int aspectY) {
		File file = new File(path);
		if (!file.exists()) {
			Log.e(TAG, "No picture at " + path);
			return false;
		}
		// A camera picture can be far larger than the result needs: decode it at a power of two
		// below, keeping at least twice MAX_SIDE on the short side.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		if (scale) {
			int shortSide = Math.min(options.outWidth, options.outHeight);
			while (shortSide / (sampleSize * 2) >= MAX_SIDE * 2) {
				sampleSize *= 2;
			}
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null) {
			Log.e(TAG, "Not a picture: " + path);
			return false;
		}

		bitmap = rotate(bitmap, path);

		// Centred rectangle of the asked aspect.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int cropWidth = width;
		int cropHeight = height;
		if (aspectX > 0 && aspectY > 0) {
			if ((long) width * aspectY > (long) height * aspectX) {
				cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
			} else {
				cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
			}
		}
		Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
				(height - cropHeight) / 2, cropWidth, cropHeight);

		if (scale && Math.max(cropWidth, cropHeight) > MAX_SIDE) {
			float factor = (float) MAX_SIDE / Math.max(cropWidth, cropHeight);
			cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * factor)),
					Math.max(1, Math.round(cropHeight * factor)), true);
		}

		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			return cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Log.e(TAG, "Error while writing " + path, e);
			return false;
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					Log.e(TAG, "Error while closing " + path, e);
				}
			}
		}
	}

	/** The bitmap turned as the file's EXIF orientation says; the bitmap itself when upright. */
	private Bitmap rotate(Bitmap bitmap, String path) {
		int degrees = 0;
		try {
			int orientation = new ExifInterface(path).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
				degrees = 90;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
				degrees = 180;
			} else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
				degrees = 270;
			}
		} catch (IOException e) {
			Log.e(TAG, "No orientation for " + path, e);
		}
		if (degrees == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
