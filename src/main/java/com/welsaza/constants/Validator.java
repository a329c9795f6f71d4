/*
 * Static helpers shared by the screens: alert dialogs with only an OK button, short toasts, a
 * network check through the connectivity library, PNG encoding of a bitmap and rounding of a
 * bitmap's corners. Each method works only on the context or bitmap it is given and keeps no
 * state.
 */
package com.welsaza.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.Toast;

import com.zaltato.librarymsspro.MobileConnectivity;

import java.io.ByteArrayOutputStream;

public class Validator {

	public static void displayAlert(String message, Context context) {
		displayAlertMessage("", message, context);
	}

	public static void displayAlertMessage(String title, String message, Context context) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void displayToast(String message, Context context) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static boolean hasConnection(Context context) {
		// True only when the library's result marks an internet connection as active.
		return MobileConnectivity.checkNetworkConnections(context).isIntenetConnectionactive;
	}

	/** The picture as PNG bytes, as the database keeps pictures. */
	public static byte[] getImageInByte(Bitmap bitmap) {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		// PNG is lossless, so the quality of 100 has no effect and any alpha is kept.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
		return stream.toByteArray();
	}

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
		// ARGB_8888 lets the cut-away corners be transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// This draws an opaque rounded mask; pixels is the corner radius on both axes.
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		// SRC_IN keeps the picture only where the mask was drawn, so the area outside the rounded
		// corners stays transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
