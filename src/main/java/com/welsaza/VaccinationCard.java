/*
 * Shows the stored vaccination card picture, lets the user replace it from the gallery or the
 * camera, and saves it to the local database. onCreate opens the TestAdapter and loads the picture
 * bytes into the shared `picture` field and the image view. An edit starts a source menu. Both
 * sources end in the temp file `mFileTemp`, which goes to the crop screen. The crop result is read
 * back from that file, shown, turned into bytes in `picture` and deleted. Save writes `picture`
 * through the same adapter. initilizeBanner separately shows a banner, sponsor or EMS block
 * depending on `Links.screen`.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VaccinationCard extends Activity implements View.OnClickListener,TextWatcher{
	
	/**
	 * Request codes that onActivityResult switches on to tell the camera, crop and gallery results
	 * apart.
	 */
	private static final int REQUEST_CODE_TAKE_PICTURE = 2;
    private static final int REQUEST_CODE_CROP_IMAGE = 3;
    private static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	LinearLayout backbutton;
	private ImageView ivPicture;
    /**
     * Bytes of the current card image, either loaded from the database in onCreate or produced by
     * the last crop; only the Save button writes them back.
     */
    private byte[]picture;
    /**
     * Single scratch file shared by the camera capture, the gallery copy and the crop step, so
     * every path into the crop screen must have written this file first.
     */
    private File mFileTemp;
	TestAdapter mTestAdapter;
	TextView tvEdit;
	TextView tvSave;
	private String message = "";
	/**
	 * Passed as the first argument to saveVaccinationCard; nothing in this class changes it from
	 * 1.
	 */
	private int vcCounter = 1;
	
	private static final int REQUEST_IMAGE_CAMERA = 100;
	/**
	 * Request code for the gallery document picker started from the source menu.
	 */
	private static final int REQUEST_IMAGE_PICK = 200;
	public ImageView bannerImg;
	ProgressBar imgcommunityprogress;
	private LinearLayout llemsinfo,mllspon;
	public TextView etSponsor;
	TextView txtEmsCompany;
	LinearLayout ll_banner;
	LinearLayout txtSponser_button;
	LinearLayout txtEms_button;
	/**
	 * Static, so the banner size computed by the latest initilizeBanner call is shared by every
	 * instance of this screen.
	 */
	private static int width, height;
	private static Bitmap defaultBannerImage;
	private static String bannerImage="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_vaccination_card);
		hideKeyboard();
		init();
		initilizeBanner();
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		mTestAdapter = new TestAdapter(VaccinationCard.this);
		// The database is created and opened before any query; a failure here is only printed, and
		// the getVaccinationCard call below then runs on whatever state the adapter is in.
		try {
			mTestAdapter.createDatabase();
			mTestAdapter.open();
		} catch (Exception e) {
			System.err.println(e);
		}
		Cursor cursor = mTestAdapter.getVaccinationCard();
		// Each row reassigns `picture`, so after the loop it holds the last row's blob; the image
		// view only changes for non-null blobs.
		if(cursor.moveToFirst()) {
			do{
			try{
				picture = cursor.getBlob(cursor
						.getColumnIndex("picture"));
				if(picture!=null){
					final Bitmap bitmapImage = BitmapFactory.decodeByteArray(picture, 0, picture.length);
					ivPicture.setImageBitmap(bitmapImage);
				}
				
			}catch (Exception e) {
				e.printStackTrace();
			}
			}while(cursor.moveToNext());
		}
		cursor.close();
		// The temp file goes in the app's external files directory when external storage is
		// mounted, otherwise in internal storage; the camera branch of the source menu makes the
		// same check to pick a matching output URI.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
	}
	private void init(){
		backbutton=(LinearLayout)findViewById(R.id.backbuttonVaccinationCard);
		ivPicture = (ImageView) findViewById(R.id.ivVaccinationCardPicture);
		tvEdit = (TextView) findViewById(R.id.tvVaccinationCardEdit);
		tvSave = (TextView) findViewById(R.id.tvVaccinationCardSave);
		ivPicture.setOnClickListener(this);
		tvEdit.setOnClickListener(this);
		tvSave.setOnClickListener(this);
		backbutton.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		// finish() does not leave this method, so the following comparisons still run; none of
		// them matches the back button.
		if(v == backbutton){
			VaccinationCard.this.finish();
		}
		if(v == ivPicture)
		{
			// The shown image is re-encoded as JPEG at quality 20 and Base64 so it fits in a
			// String extra for the zoom screen; if encoding throws, `img` stays null and the
			// screen is still started.
			Bitmap bitmap = ((BitmapDrawable) ivPicture.getDrawable()).getBitmap();
			String img=null;
			if (bitmap != null) {
				try {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
					byte[] byteArray = stream.toByteArray();
					img=Base64.encodeToString(byteArray, Base64.DEFAULT);
				} catch (Exception e) {
					e.printStackTrace();
				}
				Intent i = new Intent(getDialogContext(),PinchZoomActivity.class).putExtra("image",img).putExtra("screen", "vitalInfo");
				startActivity(i);
			}
		}
		else if(v == tvEdit)
		{
			// Hides the keyboard using the picture view's window token before the source dialog
			// opens.
			hideKeyboard2(ivPicture);
			getImageFromCameraGallery();
		}
		else if(v == tvSave)
		{
			// Save reuses the adapter opened in onCreate. `message` is never reassigned in this
			// class, so the preference always gets its initial value.
			try {
	    		SharedPreferencesHandler.setStringValues(VaccinationCard.this, "VaccinationCard", message);
				mTestAdapter.saveVaccinationCard(vcCounter, picture);
				Validator.displayAlertMessage("Message", "Data saved sucessfully.", VaccinationCard.this);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else if(v == llemsinfo || v == txtEms_button)
		{
			Intent i = new Intent(getDialogContext(), EMSScreen.class).putExtra("Ems", "mainEms");
			startActivity(i);
		}
	}
	@Override
	public void onBackPressed() {
		// After the default back handling finishes this screen, the shared tab host is switched to
		// tab index 4.
		super.onBackPressed();
		TabScreen.tabHost.setCurrentTab(4);
	}
	@Override
	protected void onResume() {
		super.onResume();
		hideKeyboard();
		// Recomputed on every resume, so the temp file follows the current storage state whenever
		// a capture or crop starts.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
	}
	@Override
	protected void onPause() {
		super.onPause();
		hideKeyboard();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		hideKeyboard();
	}
	@Override
	protected void onStop() {
		super.onStop();
		hideKeyboard();
	}
	@Override
	public void afterTextChanged(Editable arg0) {
		
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}
	public void hideKeyboard() {
	    // Sets the window's soft input mode to always hidden rather than dismissing a shown
	    // keyboard; the lifecycle methods call it at each transition.
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	public void hideKeyboard2(ImageView view)
	{
	    // Dismisses the keyboard shown for the given view's window, with no extra flags.
	    InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);    
	}
	
	private void getImageFromCameraGallery()
	{
		AlertDialog.Builder menuDialogBuilder =	new AlertDialog.Builder(VaccinationCard.this);
		menuDialogBuilder.setTitle(getResources().getString(R.string.choose_image_source));
		// The dialog index in the listener follows this array: 0 gallery, 1 camera, 2 cancel.
		CharSequence[] menuItems = { getResources().getString(R.string.gallery),getResources().getString(R.string.camera),
						getResources().getString(R.string.cancel) };
		DialogInterface.OnClickListener menuDialogListener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int index) {
					switch (index) {
					case 0:
						dialog.dismiss();
						// Gallery choice asks the system document picker for any openable image;
						// the result arrives under REQUEST_IMAGE_PICK.
						Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						intent.addCategory(Intent.CATEGORY_OPENABLE);
						intent.setType("image/*");
						startActivityForResult(intent, REQUEST_IMAGE_PICK);
						break;
					case 1:
						dialog.dismiss();
	                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	                    try {
	                        // The camera writes its photo to `mFileTemp`, through a FileProvider
	                        // URI when storage is mounted or through the internal content provider
	                        // otherwise; the FileProvider authority must match a provider declared
	                        // for the app.
	                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
	                                ? FileProvider.getUriForFile(getDialogContext(), "com.welsaza.vitalice.fileProvider", mFileTemp)
	                                : InternalStorageContentProvider.CONTENT_URI);
	                        intent.putExtra("return-data", true);
	                        startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
	                    } catch (ActivityNotFoundException e) {
	                        e.printStackTrace();
	                    }
						break;
					case 2:
						dialog.dismiss();
						break;
					}
			}
		};
		menuDialogBuilder.setItems(menuItems, menuDialogListener);
		menuDialogBuilder.show();
	}
	private void startCropImage() {
		// The crop screen gets the temp file's path and returns under REQUEST_CODE_CROP_IMAGE.
		Intent intent = new Intent(VaccinationCard.this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        intent.putExtra("full-rect", true);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
	}
	public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        // Copies in 1024-byte chunks until read returns -1; a 2500-byte input is written as 1024,
        // 1024 and 452 bytes. Neither stream is closed here, so the caller closes them.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only successful results are handled; a cancelled pick, capture or crop leaves the
		// picture unchanged.
		if(resultCode == Activity.RESULT_OK)
		{
			switch(requestCode)
			{
			case REQUEST_CODE_TAKE_PICTURE:
				try{
                    // The camera has written the photo into `mFileTemp`, so it goes straight to
                    // cropping.
                    startCropImage();
                }catch (ActivityNotFoundException anfe){
                    Toast.makeText(VaccinationCard.this,"Sorry - your device doesn't support the crop action!",
                                    Toast.LENGTH_SHORT).show();
                }
                break;
			case REQUEST_CODE_CROP_IMAGE:
				try{
                    String path = intent.getStringExtra("image-path");
                    // A crop result without an "image-path" extra is ignored. The image itself is
                    // then read from `mFileTemp`, not from the returned path.
                    if (path == null){
                        return;
                    }
                }catch(Exception e){
        			e.printStackTrace();
        		}
				Bitmap b1 = BitmapFactory.decodeFile(mFileTemp.getPath());
                // Scales the decoded bitmap with FIT logic to its own width and height, then shows
                // it and keeps its bytes in `picture` for a later Save.
                Bitmap b = ScalingUtilities.createScaledBitmap(b1,b1.getWidth(),b1.getHeight(), ScalingUtilities.ScalingLogic.FIT);
                ivPicture.setImageBitmap(b);
                picture = Validator.getImageInByte(b);
                // Deleting the temp file means the next capture or pick starts with no leftover
                // image.
                if (mFileTemp.exists()) {
                	mFileTemp.delete();
                }
				break;
			case REQUEST_IMAGE_PICK:
				if (resultCode == RESULT_OK) {
	                  try {
	                      // The picked content is copied into `mFileTemp` because the crop screen
	                      // is given a file path, not a content URI.
	                      InputStream inputStream =   getContentResolver().openInputStream(intent.getData());
	                      FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
	                      copyStream(inputStream, fileOutputStream);
	                      fileOutputStream.close();
	                      inputStream.close();
	                      startCropImage();
	                  } catch (Exception e) {
	                      Log.e("AddInfo :", "Error while creating temp file", e);
	                  }
	            }
				break;
			default:
				// Any other successful request code clears the picture view to a transparent
				// background.
				ivPicture.setImageResource(R.drawable.transparentbg);
				break;
			}
		}
	}
	private void initilizeBanner() {
		llemsinfo = (LinearLayout)findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar)findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);
		txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
		// The sponsor and EMS names come from shared preferences under "companyName" and
		// "companyNameEms".
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyName") );
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyNameEms"));
		mllspon = (LinearLayout)findViewById(R.id.llsponinfo);
		txtSponser_button.setOnClickListener(VaccinationCard.this);
		txtEms_button.setOnClickListener(VaccinationCard.this);
		txtSponser_button.setOnClickListener(VaccinationCard.this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyName") );
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(),"companyNameEms"));
		
		// Banner size depends on the screen density
		int screenWidthInPixels = getWindowManager().getDefaultDisplay().getWidth();
	    int displayDensity = getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        switch(displayDensity)
        {
        case DisplayMetrics.DENSITY_HIGH:
        	width = screenWidthInPixels;
	        height = 143;
	        break;
        case DisplayMetrics.DENSITY_XHIGH:
        	width = screenWidthInPixels;
	        height = 200;
	        break;
	    case DisplayMetrics.DENSITY_XXHIGH:
        	width = screenWidthInPixels+10;
	        height = 353;
	        break;
        default:
        	width = screenWidthInPixels;
	        height = 343;
        }
        
        // `Links.screen` selects one of four layouts; for any other value, none of the visibility
        // or listener changes below are made.
        if(Links.screen.equals("ems"))// ems
		{
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(),"bannerEmsImageUrl");
				// A non-empty EMS banner URL shows the banner and hides both info blocks; an empty
				// one shows the EMS info block and makes it clickable instead.
				if(!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
				} else {
					llemsinfo.setVisibility(View.VISIBLE);
					llemsinfo.setOnClickListener(this);
					txtEms_button.setOnClickListener(this);
					mllspon.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}
			}catch(Exception e){
				// On any failure the progress bar is hidden so it does not stay visible over a
				// banner that will not load.
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		} else if(Links.screen.equals("sponser"))// sponser
		{
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(),"bannerSponsorImageUrl");
				// Same choice as the EMS branch, but an empty sponsor banner URL shows the sponsor
				// info block.
				if(!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
				} else {
					mllspon.setVisibility(View.VISIBLE);
					mllspon.setOnClickListener(this);
					txtSponser_button.setOnClickListener(this);
					llemsinfo.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}
			}catch(Exception e){
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		} else if(Links.screen.equals("default")) {
			ll_banner.setVisibility(View.VISIBLE);
			// The bundled default banner is resized to the density-based height and width computed
			// above.
			defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_banner);
			defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height, width);
			bannerImg.setImageBitmap(defaultBannerImage);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
			
		} else if(Links.screen.equals("both")) {
			// Both info blocks are shown and the banner is hidden.
			mllspon.setVisibility(View.VISIBLE);
			llemsinfo.setVisibility(View.VISIBLE);
			mllspon.setOnClickListener(this);
			llemsinfo.setOnClickListener(this);
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			ll_banner.setVisibility(View.GONE);
		}
	}
	public Context getDialogContext() {
		Context context;
		// Returns the parent activity when this screen is embedded in another activity, otherwise
		// this activity; dialogs, intents and the FileProvider URI use it.
		if (getParent() != null) context = getParent();
		else context = this;
		return context;
	}
}
