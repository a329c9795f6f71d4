/*
 * Robolectric tests of the insurance card tab, run on a saved profile opened at tab 2. Each test
 * puts solid-colour pictures into the two card slots from the gallery or the camera, then confirms
 * or cancels. It then checks both a freshly opened tab and the rows of the insurance card table.
 * pickFromGallery answers the document picker with a content Uri whose stream yields the picture's
 * bytes, and done confirms the zoom frame. shows samples the bitmap on screen, so a test can tell
 * which colour ended up in a slot.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.database.TestAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** The insurance card tab (AddInsuranceCard, InsuranceCardPinchZoomActivity). */
@RunWith(RobolectricTestRunner.class)
public class InsuranceCardTest {

	Host host;

	@Before
	public void cardsTab() {
		// This field is static, so it is reset first; otherwise a bitmap set by an earlier test in
		// the same run would still be seen here.
		AddInsuranceCard.profileThumnailBitmap = null;
		SavedProfile.save();
		// Index 2 is the insurance card tab, AddInsuranceCard, as MainTabsTest's tab list also
		// shows.
		host = SavedProfile.openTab(2);
	}

	/**
	 * JPEG at quality 90 shifts a flat colour slightly, which is why shows compares colours with a
	 * tolerance instead of exactly.
	 */
	static byte[] picture(int color) {
		Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(color);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	/** The document picker answers with a content Uri of these bytes. */
	void pickFromGallery(String button, byte[] bytes) {
		host.click(button);
		host.answer("Gallery");
		// The picker must be the last request recorded, so the reply below answers that request
		// and not an earlier one.
		assertEquals(Intent.ACTION_OPEN_DOCUMENT, host.system.get(host.system.size() - 1).getAction());
		// The Uri ends in the current count of recorded requests, so each pick in a test gets a
		// distinct Uri.
		Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A" + host.system.size());
		// The supplier builds a new stream on each call, so the app can open the Uri more than
		// once and still read every byte.
		shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
		host.reply(Activity.RESULT_OK, new Intent().setData(uri));
	}

	/** Done snapshots the zoom frame, laid out in the tab, through its drawing cache. */
	void done() {
		host.click("txt_choose");
	}

	/**
	 * Checks every 8th pixel in each direction. A pixel matches when its red, green and blue
	 * distances from the colour add up to less than 60. For example, 240,10,5 against pure red is
	 * 15+10+5=30, a match, while pure blue against red is 510.
	 */
	static boolean shows(ImageView view, int color) {
		// The cast requires a BitmapDrawable in the view; any other drawable throws
		// ClassCastException.
		Bitmap b = ((BitmapDrawable) view.getDrawable()).getBitmap();
		for (int x = 0; x < b.getWidth(); x += 8)
			for (int y = 0; y < b.getHeight(); y += 8) {
				int p = b.getPixel(x, y);
				if (Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color)) + Math.abs(Color.blue(p) - Color.blue(color)) < 60)
					return true;
			}
		return false;
	}

	/**
	 * Opens its own adapter on the app database and returns the col_id of every insurance card
	 * row, in cursor order; the array is empty when there are no cards.
	 */
	static int[] savedCards() {
		TestAdapter db = new TestAdapter(RuntimeEnvironment.getApplication());
		db.createDatabase();
		db.open();
		Cursor c = db.RetrieveInsuranceCard();
		int[] ids = new int[c.getCount()];
		for (int i = 0; c.moveToNext(); i++)
			ids[i] = c.getInt(c.getColumnIndex("col_id"));
		c.close();
		db.close();
		return ids;
	}

	@Test
	public void cardsAddedUpdatedAndRemovedShowAsSavedAfterARestart() throws Exception {
		pickFromGallery("tv_update_first_card", picture(Color.RED));
		done();
		assertEquals("Insurance card saved.", ShadowToast.getTextOfLatestToast());

		// The camera is asked for first; after Allow the user chooses Camera again.
		host.click("tv_add_second_card");
		host.answer("Camera");
		host.allow();
		host.click("tv_add_second_card");
		host.answer("Camera");
		// The last recorded request is the camera intent from the second Camera choice, made after
		// permission was granted.
		Intent camera = host.system.get(host.system.size() - 1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera writes its shot where EXTRA_OUTPUT points: the provider's temp_photo.jpg.
		assertEquals(InternalStorageContentProvider.CONTENT_URI, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		host.takePicture(picture(Color.GREEN));
		done();

		// The second slot's green picture is replaced with blue, so afterwards the slot must show
		// blue and no green.
		pickFromGallery("tv_update_second_card", picture(Color.BLUE));
		done();
		host.click("tv_remove_first_card");
		host.answer("Ok");

		// A second host opened on tab 2 plays the part of the restart, so these checks see only
		// what was stored.
		Host again = SavedProfile.openTab(2);
		assertEquals("Add Card", ((TextView) again.find("tv_update_first_card")).getText().toString());
		assertEquals(View.GONE, again.find("tv_remove_first_card").getVisibility());
		assertEquals(View.VISIBLE, again.find("LL_SecondCard").getVisibility());
		assertTrue(shows((ImageView) again.find("imvSecondCard"), Color.BLUE));
		assertFalse(shows((ImageView) again.find("imvSecondCard"), Color.GREEN));
		// After the first card is removed, the single row left is the second slot, with col_id 2.
		assertEquals(2, savedCards()[0]);
		assertEquals(1, savedCards().length);
	}

	@Test
	public void cameraWaitsForLeaveAndCancelSavesNothing() {
		host.click("tv_update_first_card");
		host.answer("Camera");
		assertEquals("Allow the camera, then choose Camera again.", ShadowToast.getTextOfLatestToast());
		// The camera is not asked; the user is asked to allow it.
		assertEquals(1, host.system.size());
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, host.system.get(0).getAction());

		// Picking from the gallery works without the camera permission; Cancel must leave the
		// label as Add Card and write no row.
		pickFromGallery("tv_update_first_card", picture(Color.RED));
		host.click("txt_cancel");
		assertEquals("Add Card", ((TextView) host.find("tv_update_first_card")).getText().toString());
		assertEquals(0, savedCards().length);
	}
}
