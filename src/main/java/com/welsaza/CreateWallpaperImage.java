/*
 * Activity that builds a phone wallpaper from an image the user picks, with the user's emergency
 * and health details printed down both sides. On start it lays out the screen, sets up the sponsor
 * or EMS banner from shared preferences and Links.screen, and shows either the image stored in the
 * database with the side text filled in, or a bundled default. A new image goes from a chooser
 * dialog to the document picker, then to a temp-file copy, a downsampled decode and an EXIF
 * rotation. The composed screen is captured into the MediaStore gallery and the image is stored
 * back in the database. The side-text helpers share mtTestAdapter and a set of string fields that
 * each helper resets before it reads.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaltato.inapp.utility.ResizableImageView;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.constants.VerticalTextView;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public class CreateWallpaperImage extends Activity implements View.OnClickListener {

    private LinearLayout mBackButton, mLinearLayout;
    private Button mEditWallpaper;

    CreateWallpaperImage mcCreateWallpaperImage;
    private TestAdapter mtTestAdapter;
    /**
     * Request code passed to startActivityForResult for the document picker; onActivityResult acts
     * only on this code.
     */
    private static final int REQUEST_IMAGE_PICK = 200;
    /**
     * Local copy of the picked image, kept so that ExifInterface and BitmapFactory can read it by
     * file path; it is deleted after every pick, whether or not the pick succeeds.
     */
    private File mFileTemp;
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";

    TextView screen_title;
    ResizableImageView img_wallpaper;
    Uri recus = null;
    private Button btnSelectImage;
    VerticalTextView wallpaper_left_side_tv, wallpaper_right_side_tv, wallpaper_left_side_tv2, wallpaper_right_side_tv2;
    /**
     * Profile fields filled by getUserDetails, EnterInfomationDetails, AddEmailHealthInfoDetails
     * and emergencyContactDetails; each helper resets its own fields before it queries, and the
     * fields with no initializer stay null until then.
     */
    String emergencyInfo = "", gen = "", fname = "", midname = "", lastname = "", dob = "", streetaddress = "", state = "", apt = "", zipcode = "", duedated = "",
            city = "", country = "", cWeight = "", pacemaker, mnickname1, mphysicianname1, mphysicianphone1, mallergies1, mdob1, mbloodtype1, mname1, mmedicalcondition1, mcurrentmedication1, EmContact1, EmContactphone1, EmContact2, EmContactphone2,
            bloodtype, healthcondition, allergies;
    /**
     * medications is rebuilt by getCurrentMedication; the four side strings hold the text last
     * written to the vertical side views.
     */
    String medications = "", LeftSideData = "", RightSideData = "", LeftSideData2 = "", RightSideData2 = "", condition = "";
    String anesthesia, bloodpressure, cancer, diabetes, encodedImage, healthinfo, heartdisease, insulin, livingWill, pneumoniaVaccine, renal, stroke;
    File file;
    ToggleButton tgl_anesthesia, tgl_bloodpressure, tgl_cancer, tgl_diabetes, tgl_heartdisease, tgl_insulin, tgl_livingWill, tgl_pacemaker, tgl_pneumoniaVaccine, tgl_renal, tgl_stroke;
    LinearLayout left, right, ll_banner;
    FrameLayout frame_llout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init must run before getWallpaperFromDB, because loading the saved wallpaper changes the
        // visibility of the buttons that init looks up and stores in fields.
        setContentView(R.layout.activity_create_wallpaper_image);
        init();
        initilizeBanner();
        getWallpaperFromDB();
        // Uses the app-specific external files directory when external storage is mounted and
        // falls back to internal storage otherwise. The temp file is needed only in
        // onActivityResult, so it can be set after the database load.
        if ("mounted".equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /*GET IMAGE FOR DATABASE SAVED WALLPAPER*/
    private void getWallpaperFromDB() {
        // Opens its own adapter; a failure to create or open the database is only printed, and the
        // query below still runs on the adapter.
        mtTestAdapter = new TestAdapter(CreateWallpaperImage.this);
        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception mExceptionException) {
            System.err.println(mExceptionException);
        }
        Cursor cursor = mtTestAdapter.RetrieveWallpaperImage();
        // With one or more rows, every row is decoded in turn, so the image of the last row is the
        // one left on screen; fillDataInSideBar also runs once for each row.
        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                try {
                    do {
						/*IF WALLPAPER IS ALREADY SAVED THEN SHOW EDIT BUTTON, HIDE CHOOSE BUTTON AND SHOW DEFAULT TEXT*/
                        mEditWallpaper.setVisibility(View.VISIBLE);
                        btnSelectImage.setVisibility(View.GONE);
                        TextView tv_defaultText = (TextView) findViewById(R.id.tv_defaultText);
                        tv_defaultText.setVisibility(View.VISIBLE);

                        // The stored image is the byte array written by saveImageInDB through
                        // Validator.getImageInByte.
                        byte[] imagedata = cursor.getBlob(cursor.getColumnIndex("col_img"));
                        Bitmap bmp = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
                        img_wallpaper.setImageBitmap(bmp);
                        fillDataInSideBar();
                    } while (cursor.moveToNext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
			/*IF WALLPAPER IS NOT SAVED LOAD DEFAULT WALLPAPER*/
            Bitmap bmp = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.wallpaper);
            img_wallpaper.setImageBitmap(bmp);
        }
        // The adapter and the cursor are closed here on both branches, so the side-text helpers
        // that fillDataInSideBar calls open their own adapters.
        mtTestAdapter.close();
        cursor.close();
    }

    private void init() {
        mEditWallpaper = (Button) findViewById(R.id.btnEditImage);
        mBackButton = (LinearLayout) findViewById(R.id.imgbutnback);
        mLinearLayout = (LinearLayout) findViewById(R.id.llout);
        screen_title = (TextView) findViewById(R.id.screen_title);
        frame_llout = (FrameLayout) findViewById(R.id.frame_llout);
        btnSelectImage = (Button) findViewById(R.id.btnSelectImage);

        wallpaper_left_side_tv = (VerticalTextView) findViewById(R.id.wallpaper_left_side_tv);
        wallpaper_right_side_tv = (VerticalTextView) findViewById(R.id.wallpaper_right_side_tv);

        left = (LinearLayout) findViewById(R.id.ll_left);
        right = (LinearLayout) findViewById(R.id.ll_right);

        img_wallpaper = (ResizableImageView) findViewById(R.id.img_wallpaper);

        mEditWallpaper.setOnClickListener(this);
        mBackButton.setOnClickListener(this);
        btnSelectImage.setOnClickListener(this);
        // Screen height in pixels drives the sizing below: the title shrinks to 15 on screens
        // exactly 800 pixels tall.
        int screenheight = getResources().getDisplayMetrics().heightPixels;

        /*SETTING TEXT LINE 1 LINE*/
        if (screenheight == 800) {
            screen_title.setTextSize(15);
        }
        // The side columns are 200 pixels shorter than the screen, so a 1920-pixel screen gives
        // columns 1720 pixels tall; the outer layout is set to the full height so the captured
        // wallpaper covers the screen.
        left.getLayoutParams().height = (int) getResources().getDisplayMetrics().heightPixels - 200;
        right.getLayoutParams().height = (int) getResources().getDisplayMetrics().heightPixels - 200;
        mLinearLayout.getLayoutParams().height = (int) getResources().getDisplayMetrics().heightPixels;

    }

    /*FUNCTION FOR FILL DATA IN RIGHT AND LEFT SIDE VERTICAL TEXT VIEWS*/
    private void fillDataInSideBar() {

        FrameLayout FL_wallpaper_left_side = (FrameLayout) findViewById(R.id.FL_wallpaper_left_side);
        FrameLayout FL_wallpaper_right_side = (FrameLayout) findViewById(R.id.FL_wallpaper_right_side);
        FL_wallpaper_left_side.setVisibility(View.VISIBLE);
        FL_wallpaper_right_side.setVisibility(View.VISIBLE);
        // The five helpers run in this order. getCurrentMedication opens and closes the
        // mtTestAdapter left by emergencyContactDetails without creating a new one, so it must
        // come after a helper that assigns the adapter.
        getUserDetails();
        EnterInfomationDetails();
        AddEmailHealthInfoDetails();
        emergencyContactDetails();
        getCurrentMedication();
		/* ALL DATA OF EMERGENCY INFO COMES FROM emergency contacts & medications */
        if (!emergencyInfo.equals("") && !medications.equals("")) {
            LeftSideData = emergencyInfo + ", Medications :" + medications;
        } else if (!emergencyInfo.equals(""))
            LeftSideData = emergencyInfo;
        else if (!medications.equals(""))
            LeftSideData = " Medications :" + medications;

		/* ALL DATA OF PERSONAL INFO COMES FROM GENDER, FNAME, DOB, BLOOD TYPE, PACEMAKER, ALLERGIES, MED CONDITIONS KEYS */
        RightSideData = fname + " " + lastname + ", " + gen + ", " + dob + " (" + SharedPreferencesHandler.getStringValues(this, "Age") + ") , " + cWeight + ", Blood :" + bloodtype + ", Pacemaker:" + pacemaker + ", Allergies:" + allergies + ", Medical Conditions:" + healthcondition;
        wallpaper_right_side_tv.setText(RightSideData);
        // The right side is cut to three lines with a trailing ellipsis, and the left side below
        // is cut to two.
        wallpaper_right_side_tv.setEllipsize(TextUtils.TruncateAt.END);
        wallpaper_right_side_tv.setMaxLines(3);
        int VerticalHeight = 0;
        // On 800-pixel screens the side columns are fixed at 550 pixels, overriding the height
        // minus 200 that init set.
        if (getResources().getDisplayMetrics().heightPixels == 800) {
            VerticalHeight = 550; // here we set heights for left & right side vertical text both
            left.getLayoutParams().height = VerticalHeight;
            right.getLayoutParams().height = VerticalHeight;
        }
        wallpaper_left_side_tv.setText(LeftSideData + ". ");
        wallpaper_left_side_tv.setEllipsize(TextUtils.TruncateAt.END);
        wallpaper_left_side_tv.setMaxLines(2);

    }

    @Override
    public void onClick(View v) {
        // The Edit and Choose buttons lead to the same image chooser.
        if (v == mEditWallpaper) {
            getImageFromCameraGallery();
        } else if (v == mBackButton) {
            finish();
        } else if (v == btnSelectImage) {
            getImageFromCameraGallery();
        } else if (v == ll_banner) {
            if (Links.screen.equals("ems")) {
                Intent mIntent = new Intent(getDialogContext(), EMSScreen.class);
                mIntent.putExtra("Ems", "mainEms");
                startActivity(mIntent);
            } else if (Links.screen.equals("sponser")) {
                Intent mIntent = new Intent(getDialogContext(), CommunityActivity.class);
                mIntent.putExtra("sponsor", "main");
                startActivity(mIntent);
            }

        } else if (v == mllspon || v == txtSponser_button) {
            Intent mIntent = new Intent(getDialogContext(), CommunityActivity.class);
            mIntent.putExtra("sponsor", "main");
            startActivity(mIntent);
        } else if (v == llemsinfo || v == txtEms_button) {
            Intent mIntent = new Intent(getDialogContext(), EMSScreen.class);
            mIntent.putExtra("Ems", "mainEms");
            startActivity(mIntent);
        }
    }

    /*FUNCTION FOR GET IMAGE FROM CAMERA OR GALLERY*/
    void getImageFromCameraGallery() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(CreateWallpaperImage.this);
        mAlertDialog.setTitle(getResources().getString(R.string.choose_image_source));

        // Items are handled by index in the listener: 0 is the gallery, 1 is the camera and 2 is
        // cancel, so the order of this array must match the switch cases.
        CharSequence[] list = new CharSequence[3];
        list[0] = getResources().getString(R.string.gallery);
        list[1] = getResources().getString(R.string.camera);
        list[2] = getResources().getString(R.string.cancel);

        mAlertDialog.setItems(list, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:/* GET IMAGE FROM GALLERY */
                        dialog.dismiss();
                        // Opens the system document picker limited to images that can be opened as
                        // streams; the chosen content URI comes back in onActivityResult under
                        // REQUEST_IMAGE_PICK.
                        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        startActivityForResult(intent,REQUEST_IMAGE_PICK);
                        break;
                    case 1:/* CAMERA: ONLY CLOSES THE DIALOG */
                        dialog.dismiss();
                        break;
                    case 2:/* CANCEL */
                        break;
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Reads only the image bounds first, then decodes with a sample size chosen so the result is
     * close to the requested size. Example: a 3000x4000 image with a request of 480x800 gives
     * round(4000/800)=5, an expected width of 3000/5=600, which is more than 480, so the size
     * becomes round(3000/480)=6.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth,
                                                     int reqHeight) {
        // First decode with inJustDecodeBounds=true to check dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Decodes as RGB_565, two bytes per pixel, which halves memory compared with ARGB_8888 at
        // the cost of alpha and colour depth.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // The width check uses the width divided by the height-based size, and when it fires it
        // replaces that size with the width ratio instead of taking the larger of the two.
        if (height > reqHeight) {
            inSampleSize = Math.round((float) height / (float) reqHeight);
        }
        int expectedWidth = width / inSampleSize;
        if (expectedWidth > reqWidth) {
            inSampleSize = Math.round((float) width / (float) reqWidth);
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Copies until end of stream in 1 KB chunks and leaves both streams open; the caller in
     * onActivityResult closes them through try-with-resources.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /*FUNCTION FOR HANDLING THE IMAGE PICKED FROM THE GALLERY*/
    @SuppressWarnings("deprecation")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, or a cancelled picker, are ignored without any message
        // to the user.
        if (requestCode == REQUEST_IMAGE_PICK) {
            if (resultCode == RESULT_OK) {
                try {
                    // The content URI is copied to mFileTemp because ExifInterface and
                    // decodeSampledBitmapFromFile both take a file path.
                    try (InputStream inputStream = getContentResolver().openInputStream(data.getData());
                            FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp)) {
                        copyStream(inputStream, fileOutputStream);
                    }
                    String picturePath = mFileTemp.getAbsolutePath();
                    // The image is decoded to fit within about 480x800 pixels and then rotated to
                    // match its EXIF orientation.
                    Bitmap bitmap = decodeSampledBitmapFromFile(picturePath, 480, 800);
                    bitmap = ImageOrientation(bitmap, picturePath);
                    int imageSize = bitmap.getByteCount();
                    // Convert byte to MB
                    int imageSizeMB = imageSize / 1044480;
                    // Past the threshold, bitmap is replaced by a copy scaled to fit 480×800.
                    if (imageSizeMB > 5) {
                        bitmap = ScalingUtilities.createScaledBitmap(bitmap, 480, 800, ScalingUtilities.ScalingLogic.FIT);
                    }
                    if (bitmap != null) {
                        mEditWallpaper.setVisibility(View.GONE);
                        // saveWallpaperInGallery captures the composed screen into the gallery and
                        // returns the bitmap that is then stored in the database, which is the
                        // rotated image unless its fallback path rescaled it.
                        saveImageInDB(saveWallpaperInGallery(bitmap));
                    }
                    // The temp copy is removed on success here and on failure in the catch block.
                    if (mFileTemp.exists()) {
                        mFileTemp.delete();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (mFileTemp.exists()) {
                        mFileTemp.delete();
                    }
                    // Every failure in this block, from opening the stream to saving, ends in the
                    // same toast.
                    Links.displayToast(CreateWallpaperImage.this, "Unable to load the selected image.");
                }
            }
        }
    }

    /**
     * Returns the MediaStore DATA column of the first row for the URI; getColumnIndexOrThrow
     * throws when the provider has no such column.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /*FUNCTION TO SAVE WALLPAPER IMAGE IN DATABASE*/
    private void saveImageInDB(Bitmap bitmap) {
        try {
            mtTestAdapter = new TestAdapter(CreateWallpaperImage.this);
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
            // Validator.getImageInByte turns the bitmap into the bytes that getWallpaperFromDB
            // later decodes with BitmapFactory.decodeByteArray.
            byte[] wallpaperImage = Validator.getImageInByte(bitmap);
            if (mtTestAdapter.SaveWallpaper(wallpaperImage) == false) {
                Links.displayToast(CreateWallpaperImage.this, "Error While Saving Data.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when createDatabase or open throws, so the adapter is closed on every
            // path.
            mtTestAdapter.close();
        }
    }

    /*FUNCTION TO SAVE WALLPAPER IN GALLERY*/
    private Bitmap saveWallpaperInGallery(Bitmap bitmap) {
        // Stays the passed-in bitmap unless the fallback path below replaces it with a scaled
        // copy.
        Bitmap scaledBitmap = bitmap;
        try {
            // The side text and the new image are put on screen first because the capture below is
            // a snapshot of mLinearLayout as laid out at that moment.
            fillDataInSideBar();
            img_wallpaper.setImageBitmap(bitmap);
            btnSelectImage.setVisibility(View.GONE);
            TextView tv_defaultText = (TextView) findViewById(R.id.tv_defaultText);
            // The default text is hidden during the capture so it does not appear in the saved
            // image, and it is shown again when the user taps Ok.
            tv_defaultText.setVisibility(View.INVISIBLE);

            mLinearLayout.setDrawingCacheEnabled(true);
            DisplayMetrics mDisplayMetrics = getResources().getDisplayMetrics();
            int height = mDisplayMetrics.heightPixels;
            int width = mDisplayMetrics.widthPixels;
            // Measuring with UNSPECIFIED in both directions lets the layout take its natural size,
            // and the layout call applies that size so the drawing cache matches it.
            mLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            mLinearLayout.layout(0, 0, mLinearLayout.getMeasuredWidth(), mLinearLayout.getMeasuredHeight());
            try {
                Bitmap b = mLinearLayout.getDrawingCache();
                // A copy of the drawing cache is made before caching is switched off, since the
                // cache bitmap itself belongs to the view.
                Bitmap b1 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), null, true);
                mLinearLayout.setDrawingCacheEnabled(false);
                // The file name carries the current time in milliseconds so that repeated saves
                // get distinct names.
                MediaStore.Images.Media.insertImage(getContentResolver(), b1, "IMG_" + new Date().getTime() + ".jpg", "");
                new AlertDialog.Builder(CreateWallpaperImage.this).setMessage("Your image has been created! Go to your Photo Gallery, select the saved image, and assign it as your Wallpaper / Lock screen image.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditWallpaper.setVisibility(View.VISIBLE);
                        TextView tv_defaultText = (TextView) findViewById(R.id.tv_defaultText);
                        tv_defaultText.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
            } catch (Exception e1) {
                int resizeViewHeight = height - 20;
                int resizeViewWidth = width;
                scaledBitmap = ScalingUtilities.createScaledBitmap(bitmap, resizeViewHeight, resizeViewWidth, ScalingUtilities.ScalingLogic.FIT);
                img_wallpaper.setImageBitmap(scaledBitmap);
                mLinearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                mLinearLayout.layout(0, 0, mLinearLayout.getMeasuredWidth(), mLinearLayout.getMeasuredHeight());
                // Drawing caching is still enabled from before the failed attempt, so the cache is
                // available here.
                Bitmap b = mLinearLayout.getDrawingCache();
                Bitmap b1 = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), null, true);
                MediaStore.Images.Media.insertImage(getContentResolver(), b1, "welsaza_wallpaper", "");
                new AlertDialog.Builder(CreateWallpaperImage.this).setMessage("Your image has been created! Go to your Photo Gallery, select the saved image, and assign it as your Wallpaper / Lock screen image.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mEditWallpaper.setVisibility(View.VISIBLE);
                        TextView tv_defaultText = (TextView) findViewById(R.id.tv_defaultText);
                        tv_defaultText.setVisibility(View.VISIBLE);
                        dialog.dismiss();
                    }
                }).setCancelable(false).show();
                // An exception in this fallback is not caught by the inner handler; the outer
                // catch prints it and the method still returns scaledBitmap.
                e1.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return scaledBitmap;
    }

    //Context for dialogs and intents: the parent activity if there is one
    public Context getDialogContext() {
        Context context;
        if (getParent() != null) {
            context = getParent();
        } else {
            context = CreateWallpaperImage.this;
        }
        return context;
    }

    /*GET USER DETAILS*/
    void getUserDetails() {
        try {
            // Uses getDialogContext for the adapter, unlike the other helpers, which pass this
            // activity.
            mtTestAdapter = new TestAdapter(getDialogContext());
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e) {
            System.err.println(e);
        }

        // Fields are cleared before the query so a missing row leaves blanks rather than values
        // from an earlier call; with several rows, the last row wins.
        gen = "";
        fname = "";
        midname = "";
        lastname = "";
        dob = "";
        city = "";
        streetaddress = "";
        state = "";
        country = "";
        apt = "";
        zipcode = "";
        duedated = "";

        Cursor cursor = mtTestAdapter.getUserInfoData();
        if (cursor.moveToFirst()) {
            do {
                gen = cursor.getString(cursor.getColumnIndex("Sex"));
                fname = cursor.getString(cursor.getColumnIndex("FirstName"));
                midname = cursor.getString(cursor.getColumnIndex("MiddleName"));
                lastname = cursor.getString(cursor.getColumnIndex("lastName"));
                dob = cursor.getString(cursor.getColumnIndex("DOB"));
                city = cursor.getString(cursor.getColumnIndex("City"));
                streetaddress = cursor.getString(cursor.getColumnIndex("StreetAddress"));
                state = cursor.getString(cursor.getColumnIndex("State"));
                country = cursor.getString(cursor.getColumnIndex("Country"));
                apt = cursor.getString(cursor.getColumnIndex("APT"));
                zipcode = cursor.getString(cursor.getColumnIndex("ZipCode"));
                duedated = cursor.getString(cursor.getColumnIndex("Duedate"));
            } while (cursor.moveToNext());
        }
        mtTestAdapter.close();
        cursor.close();
    }

    void EnterInfomationDetails() {
        mtTestAdapter = new TestAdapter(CreateWallpaperImage.this);

        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e) {
            System.err.println(e);
        }

        // Reset so that with no row the weight shows as an empty string, with no " lbs" unit.
        cWeight = "";
        pacemaker = "";

        Cursor cursor = mtTestAdapter.getCursorMoreInformation();
        if (cursor.moveToFirst()) {
            do {
                cWeight = Utility.GetColumnValue(cursor, "Weight");
                pacemaker = Utility.GetColumnValue(cursor, "Pacemaker");
                // The unit is appended to whatever the column holds, so a weight of "150" becomes
                // "150 lbs" and an empty value becomes " lbs".
                cWeight = cWeight + " lbs";

            } while (cursor.moveToNext());
        }
        mtTestAdapter.close();
        cursor.close();

    }

    void AddEmailHealthInfoDetails() {
        mtTestAdapter = new TestAdapter(CreateWallpaperImage.this);

        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e) {
            System.err.println(e);
        }

        bloodtype = "";
        allergies = "";
        healthcondition = "";
        Cursor cursor = mtTestAdapter.getHealthInfoData();

        if (cursor.moveToFirst()) {
            do {
                String mBloodType = Utility.GetColumnValue(cursor, "col_bloodtype");
                bloodtype = mBloodType;
                String mAllergies = Utility.GetColumnValue(cursor, "col_allergies");
                allergies = mAllergies;
                String mHealthCondition = Utility.GetColumnValue(cursor, "col_healthinfo");
                healthcondition = mHealthCondition;
                if (bloodtype.equals("I don't know"))
                    bloodtype = "IDK";
            } while (cursor.moveToNext());
        }
        cursor.close();
        mtTestAdapter.close();
    }

    void emergencyContactDetails() {
        mtTestAdapter = new TestAdapter(CreateWallpaperImage.this);

        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e) {
            System.err.println(e);
        }
        emergencyInfo = "";
        EmContact1 = "";
        EmContactphone1 = "";
        EmContact2 = "";
        EmContactphone2 = "";
        Cursor cursor = mtTestAdapter.RetrieveEmContact();
        Cursor cursor2;

        // Each contact is fetched with RetrieveEmContact2 and its own index; a failure while
        // reading one contact is printed and leaves that contact blank without stopping the other.
        if (cursor.getColumnCount() >= 1) {
            try {
                cursor2 = mtTestAdapter.RetrieveEmContact2(1);
                if (cursor2.moveToFirst()) {
                    do {
                        // The column indexes are taken from the first cursor and used to read
                        // cursor2.
                        EmContact1 = cursor2.getString(cursor.getColumnIndex("Name"));
                        EmContactphone1 = cursor2.getString(cursor.getColumnIndex("Phoneno"));
                    } while (cursor2.moveToNext());
                }
                cursor2.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        if (cursor.getColumnCount() >= 2) {
            try {
                cursor2 = mtTestAdapter.RetrieveEmContact2(2);
                if (cursor2.moveToFirst()) {
                    do {
                        EmContact2 = cursor2.getString(cursor.getColumnIndex("Name"));
                        EmContactphone2 = cursor2.getString(cursor.getColumnIndex("Phoneno"));
                    } while (cursor2.moveToNext());
                }
                cursor2.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        cursor.close();
        // Both contacts present gives "Contact 1: A : 1, Contact 2: B : 2". Only the first gives
        // "Contact 1: A : 1". Only the second gives ",Contact 1: B : 2", numbered as contact 1 and
        // led by a comma. Neither leaves emergencyInfo empty.
        if ((!EmContact1.equals("") || !EmContactphone1.equals("")) && (!EmContact2.equals("") || !EmContactphone2.equals(""))) {
            emergencyInfo = "Contact 1: " + EmContact1 + " : " + EmContactphone1 + ", Contact 2: " + EmContact2 + " : " + EmContactphone2;
        } else {
            if (EmContact1.equals("") && EmContactphone1.equals("")) {
                if (!EmContact2.equals("") || !EmContactphone2.equals(""))
                    emergencyInfo = ",Contact 1: " + EmContact2 + " : " + EmContactphone2;
            } else {
                emergencyInfo = "Contact 1: " + EmContact1 + " : " + EmContactphone1;
            }
        }
    }

    /**
     * Reuses the current mtTestAdapter rather than creating one, so it depends on an earlier
     * helper having assigned that field.
     */
    private void getCurrentMedication() {
        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e) {
            System.err.println(e);
        }

        medications = "";

        Cursor cursor = mtTestAdapter.RetrieveCurrentMedication();

        if (cursor.getCount() >= 1) {
            if (cursor.moveToFirst()) {
                do {
                    String mname = Utility.GetColumnValue(cursor, "col_name");
                    // Joins only non-empty names with ", ": rows "A", "" and "B" give "A, B".
                    if (!mname.equals("") && !medications.equals("")) {
                        medications = medications + ", " + mname;
                    } else if (!mname.equals("")) {
                        medications = mname;
                    }
                } while (cursor.moveToNext());
            }

        }
        cursor.close();
        mtTestAdapter.close();

    }

    /* FUNCTION TO SET SCALE AND ORIENTATION OF THE IMAGE ASPECT RATIO */
    public Bitmap ImageOrientation(Bitmap bitmap, String image_absolute_path) {
        // Builds a matrix from the EXIF orientation and applies it in a single createBitmap call.
        Bitmap cropedBitmap = null;

        int newheight, newwidth;
        newheight = bitmap.getHeight();
        newwidth = bitmap.getWidth();

        int ax_cood, ay_cood;
        ax_cood = newwidth;
        ay_cood = newheight;
        float ax, ay, scalex, scaley;
        ax = newwidth;
        ay = newheight;

        // scalex and scaley are each the bitmap size divided by itself, so they are 1 and the
        // matrix changes only the rotation.
        scalex = ax / ax_cood;
        scaley = ay / ay_cood;
        Matrix matrix = new Matrix();
        matrix.postScale(scalex, scaley);

        try {
            ExifInterface ei = new ExifInterface(image_absolute_path);
            String orientationString = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
            // EXIF stores the orientation as a numeric string, so the int constants are turned
            // into strings for the comparison. Values other than the three rotations, such as the
            // mirrored ones, leave the image unrotated.
            if (orientationString != null && !orientationString.equals(ExifInterface.ORIENTATION_NORMAL + "")) {
                if (orientationString.equals(ExifInterface.ORIENTATION_ROTATE_90 + "")) {
                    matrix.postRotate(90);
                } else if (orientationString.equals(ExifInterface.ORIENTATION_ROTATE_180 + "")) {
                    matrix.postRotate(180);
                } else if (orientationString.equals(ExifInterface.ORIENTATION_ROTATE_270 + "")) {
                    matrix.postRotate(270);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        // A 90 or 270 degree rotation swaps the output size, so a 480x800 input comes back as
        // 800x480.
        cropedBitmap = Bitmap.createBitmap(bitmap, 0, 0, newwidth, newheight, matrix, true);
        return cropedBitmap;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /*TO CONVERT A VIEW TO BITMAP USING CANVAS */
    public static Bitmap loadBitmapFromView(View v) {
        // The bitmap takes the view's current size, while the layout call uses the sizes in its
        // layout params, so the two should agree for the drawing to fill the bitmap.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
        v.draw(c);
        return b;
    }

    /**
     * Takes the height before the width. Scales each axis on its own without keeping the aspect
     * ratio: 1000x500 to a height of 200 and a width of 400 gives factors 0.4 and 0.4. Passes
     * false for filtering.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    /*BANNER CODE*/
    public TextView etSponsor;
    TextView txtEmsCompany;
    public ImageView bannerImg;
    /**
     * Static fields are shared by every instance of this activity; width and height hold the
     * banner size chosen in initilizeBanner.
     */
    public static boolean pinchzoomvar;
    private static String bannerImage = "";
    ProgressBar imgcommunityprogress;
    private LinearLayout mllspon;
    private static int width, height;
    private LinearLayout llemsinfo;
    LinearLayout txtSponser_button, txtEms_button;
    private static Bitmap defaultBannerImage;

    private void initilizeBanner() {
        llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
        ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
        imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
        bannerImg = (ImageView) findViewById(R.id.bannerImg);
        txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
        etSponsor = (TextView) findViewById(R.id.etSponsor);
        txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
        txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
        etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
        txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
        mllspon = (LinearLayout) findViewById(R.id.llsponinfo);

        txtSponser_button.setOnClickListener(this);
        txtEms_button.setOnClickListener(this);
        txtSponser_button.setOnClickListener(this);
        etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
        txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
        WindowManager wm = getWindowManager();
        Display d = wm.getDefaultDisplay();
        // This local width hides the static field, so the static is written as
        // CreateWallpaperImage.width, while the bare height refers to the static field.
        int width = d.getWidth();
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();

        int density = metrics.densityDpi;
        // Banner height is fixed per density bucket: 143 pixels for high, 200 for extra high, 353
        // for extra-extra high (which also widens by 10 pixels), and 343 for every other density.
        switch (density) {

            case DisplayMetrics.DENSITY_HIGH:
                CreateWallpaperImage.width = width;
                height = 143;
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                CreateWallpaperImage.width = width;
                height = 200;
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                width = width + 10;
                CreateWallpaperImage.width = width;
                height = 353;
                break;

            default:
                CreateWallpaperImage.width = width;
                height = 343;
                break;
        }
        // Links.screen chooses the banner mode: ems or sponser shows a remote banner when its URL
        // preference is set and the matching info block otherwise; default shows the bundled
        // banner; both shows the two info blocks. Any other value leaves the layout as inflated.
        if (Links.screen.equals("ems")) {
            try {
                // The preference value is assigned to the static bannerImage inside the condition,
                // and an empty value means no banner URL is stored.
                if (!(bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerEmsImageUrl")).equals("")) {

                    ll_banner.setVisibility(View.VISIBLE);
                    ll_banner.setOnClickListener(this);
                    // ApplicationBitmapManager loads the image into bannerImg while
                    // imgcommunityprogress shows progress; height is passed before width.
                    ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, CreateWallpaperImage.width);
                    mllspon.setVisibility(View.GONE);
                    llemsinfo.setVisibility(View.GONE);

                } else {
                    llemsinfo.setVisibility(View.VISIBLE);
                    llemsinfo.setOnClickListener(this);
                    txtEms_button.setOnClickListener(this);
                    mllspon.setVisibility(View.GONE);
                    ll_banner.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                // On failure the progress bar is hidden so it does not keep spinning over an empty
                // banner.
                imgcommunityprogress.setVisibility(View.GONE);
                Log.e("BannerImage", e.getMessage());
            }

        } else if (Links.screen.equals("sponser")) {

            try {
                if (!(bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerSponsorImageUrl")).equals("")) {
                    ll_banner.setVisibility(View.VISIBLE);
                    ll_banner.setOnClickListener(this);
                    ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, CreateWallpaperImage.width);
                    mllspon.setVisibility(View.GONE);
                    llemsinfo.setVisibility(View.GONE);

                } else {
                    mllspon.setVisibility(View.VISIBLE);
                    mllspon.setOnClickListener(this);
                    txtSponser_button.setOnClickListener(this);
                    llemsinfo.setVisibility(View.GONE);
                    ll_banner.setVisibility(View.GONE);

                }
            } catch (Exception e) {
                imgcommunityprogress.setVisibility(View.GONE);
                Log.e("BannerImage", e.getMessage());
            }
        } else if (Links.screen.equals("default")) {

            ll_banner.setVisibility(View.VISIBLE);
            defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_banner);
            // The bundled banner is resized to the density-based size without keeping its aspect
            // ratio.
            defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height, CreateWallpaperImage.width);
            bannerImg.setImageBitmap(defaultBannerImage);
            mllspon.setVisibility(View.GONE);
            llemsinfo.setVisibility(View.GONE);
        } else if (Links.screen.equals("both")) {
            mllspon.setVisibility(View.VISIBLE);
            llemsinfo.setVisibility(View.VISIBLE);
            mllspon.setOnClickListener(this);
            llemsinfo.setOnClickListener(this);
            txtSponser_button.setOnClickListener(this);
            txtEms_button.setOnClickListener(this);
            // In both mode the banner image is hidden and the two info blocks take its place.
            ll_banner.setVisibility(View.GONE);

        }
    }

}
