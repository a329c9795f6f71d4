/*
 * Full-screen viewer for an image passed as a Base64 string in the "image" extra. onCreate decodes
 * it to a Bitmap and shows it in a MyImageView capped at 4x zoom. A tap on the image leaves the
 * screen through onBackPressed.
 */
package com.welsaza;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.View;
import android.widget.LinearLayout;

public class PinchZoomActivity extends Activity 
{
	MyImageView imageView;
	LinearLayout layout_2;
	GestureDetector gestureDetector;
	String screen="";
	Bitmap bitmapfromsaveimage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
	    super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pinch_zoom_image);
		
		layout_2 = (LinearLayout) findViewById(R.id.layout);
		imageView = (MyImageView) findViewById(R.id.imageView);
		imageView.setMaxZoom(4f);
		
		String ImageLink = getIntent().getStringExtra("image");
		screen=getIntent().getStringExtra("screen");
		byte[] decodeString = Base64.decode(ImageLink, Base64.DEFAULT);
		// decodeByteArray returns null when the bytes are not a decodable image, and the view is
		// then left without a bitmap.
		Bitmap decodedByte = BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);		
		
		if (decodedByte != null) 
        {
			try{
				imageView.setImageBitmap(decodedByte);
			}
			catch(Exception e)
			{
				
			}
         }
		
		imageView.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v) 
			{
				onBackPressed();
			}
		});
	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		finish();
	}
	
}
