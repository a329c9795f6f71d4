/*
 * Shows an insurance card image, passed Base64-encoded in the "image" extra, in a zoomable view
 * (up to 4x), then returns to AddInsuranceCard inside the embedded activity stack of
 * InsuranceCardGroup. Choosing done snapshots the visible layout into the static
 * AddInsuranceCard.profileThumnailBitmap and passes col_id back; cancel and back return without a
 * snapshot.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsaza.group.InsuranceCardGroup;

public class InsuranceCardPinchZoomActivity extends Activity implements
		View.OnClickListener {

	LinearLayout layout_2;
	TextView txt_done, txt_cancel;
	Bitmap bitmapfromsaveimage;
	private int col_id;

	MyImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_pinch_zoom);

		layout_2 = (LinearLayout) findViewById(R.id.layout);
		imageView = (MyImageView) findViewById(R.id.imageView);
		txt_done = (TextView) findViewById(R.id.txt_choose);
		txt_cancel = (TextView) findViewById(R.id.txt_cancel);
		imageView.setMaxZoom(4f);

		String imageString = getIntent().getStringExtra("image");
		// col_id defaults to 0 when the extra is absent and is only carried back to
		// AddInsuranceCard on done.
		col_id = getIntent().getIntExtra("col_id", 0);
		byte[] data = Base64.decode(imageString, Base64.DEFAULT);
		// decodeByteArray returns null for bytes that are not a decodable image, in which case the
		// view stays empty.
		Bitmap img = BitmapFactory.decodeByteArray(data, 0, data.length);
		if(img != null)
		{
			
			try {
				imageView.setImageBitmap(img);
			} catch (Exception e) {
				// ignored: the image is simply not shown
			}
		}
		txt_done.setOnClickListener(this);
		txt_cancel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		if (v == txt_done) {
			// The drawing cache captures layout_2 as currently zoomed and panned, so the saved
			// bitmap is what the user sees, not the source image. The copy must be made before the
			// cache is disabled below, since disabling discards the cached bitmap.
			layout_2.setDrawingCacheEnabled(true);
			bitmapfromsaveimage = layout_2.getDrawingCache();
			AddInsuranceCard.profileThumnailBitmap = Bitmap.createBitmap(
					bitmapfromsaveimage, 0, 0,
					bitmapfromsaveimage.getWidth(),
					bitmapfromsaveimage.getHeight(), null, true);
			layout_2.setDrawingCacheEnabled(false);
			finish();
			// The image itself travels through the static field set above; the intent carries only
			// a "bitmap" marker extra and col_id.
			Intent intent = new Intent(this, AddInsuranceCard.class).putExtra(
					"bitmap", "bitmap").putExtra("col_id", col_id);
			// Starting under the fixed id "newsdetail" with CLEAR_TOP reuses that slot in the
			// group's LocalActivityManager, and replaceView swaps the new decor view into the
			// group's content.
			View newView = InsuranceCardGroup.group.getLocalActivityManager()
					.startActivity("newsdetail",
							new Intent(intent)
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					.getDecorView();
			InsuranceCardGroup.group.replaceView(newView);
			
			Log.i("saves", "saveImage col_id :" + col_id);
		}
		if (v == txt_cancel) {
			finish();
			Intent intent = new Intent(this, AddInsuranceCard.class);
			View newView = InsuranceCardGroup.group.getLocalActivityManager()
					.startActivity("newsdetail",
							new Intent(intent)
									.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					.getDecorView();
			InsuranceCardGroup.group.replaceView(newView);
			
		}

	}
	@Override
	public void onBackPressed() {
		// Back follows the same return path as cancel, reopening AddInsuranceCard in the group
		// without a snapshot.
		super.onBackPressed();
		
		finish();
		Intent intent = new Intent(this, AddInsuranceCard.class);
		View newView = InsuranceCardGroup.group.getLocalActivityManager()
				.startActivity("newsdetail",
						new Intent(intent)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		InsuranceCardGroup.group.replaceView(newView);
	}

}
