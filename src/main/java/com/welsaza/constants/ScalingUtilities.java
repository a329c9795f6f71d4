/*
 * Two ways to resize a bitmap: stretch it to an exact size, or fit it inside a box with its
 * proportions kept.
 */
package com.welsaza.constants;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class ScalingUtilities {

	public enum ScalingLogic {
		/** The whole picture, keeping its proportions, within the given size. */
		FIT
	}

	public static Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		Matrix matrix = new Matrix();
		// Separate x and y factors stretch the picture to exactly newWidth by newHeight; the
		// height comes first in the parameters.
		matrix.postScale((float) newWidth / bm.getWidth(), (float) newHeight / bm.getHeight());
		return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, false);
	}

	public static Bitmap createScaledBitmap(Bitmap src, int dstWidth, int dstHeight, ScalingLogic logic) {
		// The smaller factor wins: 400x200 into 100x100 gives min(0.25, 0.5) = 0.25, so 100x50.
		float scale = Math.min((float) dstWidth / src.getWidth(), (float) dstHeight / src.getHeight());
		// Each side is at least 1 pixel, because Bitmap.createScaledBitmap rejects a zero size.
		int width = Math.max(1, Math.round(src.getWidth() * scale));
		int height = Math.max(1, Math.round(src.getHeight() * scale));
		return Bitmap.createScaledBitmap(src, width, height, true);
	}
}
