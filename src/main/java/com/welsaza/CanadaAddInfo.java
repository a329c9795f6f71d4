/*
 * Collects, edits and stores one user's personal record: names, birth date, address, province,
 * postal code, gender, a pregnancy due date, a prearranged field and a photo. onCreate binds the
 * views through init, fills them from the stored record, and sets the female-only section and
 * due-date visibility from the stored gender and pregnancy flag. Clicks are routed by onClick to
 * date pickers, to single-choice dialogs whose last index is kept in shared preferences, and to a
 * gallery or camera flow that writes a temp file, crops it and keeps the result as bytes.
 * continueOnClick validates the fields, stores an age and saves before opening EmergencyContact,
 * while back navigation saves through onback without validation. The view fields are public
 * static, so setEditFieldstoBlank can clear them from other classes once init has run.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.FileProvider;

import com.Widget.FixedHoloDatePickerDialog;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class CanadaAddInfo extends Activity implements View.OnClickListener {

	/**
	 * Filled with trimmed snapshots of the view texts by getData, then passed to SaveInfoDetails.
	 */
	String				zipcode, apt, state, streetaddress, gen, dob, Selected;
	/**
	 * Holds the stored "Pregnant" column value; onCreate only reacts to "n" or "y", so any other
	 * value leaves the toggle as the preference check set it.
	 */
	private String		femaletoggle	= "n";
	String				fname, midname, lastname, PregnentToggle = "n";
	static String		city;
	/**
	 * Static, so these point at the views of the most recently created instance;
	 * setEditFieldstoBlank depends on that.
	 */
	public static EditText mFirstname, mLastname, mMiddlename, mStreetAddress,
			mApt, mZipcode, states, gender;
	private TextView	mDuedate;
	public static TextView	duedate,mContinue,mEnterInfologo;
	LinearLayout		hidelayout, infogoback;
	ToggleButton		toggleOnOff;
	public static EditText mAddress, mCity ;
	public static EditText dateofbirth, mPrearranged;
	public static boolean Female;
	private TestAdapter mtTestAdapter;
	/**
	 * Read once when the class loads; because the date fields below are static, a date picked in
	 * one instance becomes the picker default in later ones.
	 */
	static Calendar c = Calendar.getInstance();
	static int		mYear	= c.get(Calendar.YEAR), mMonth = c.get(Calendar.MONTH), mDay = c.get(Calendar.DAY_OF_MONTH), due_date_mYear = c.get(Calendar.YEAR), due_date_mMonth = c
																																																											.get(Calendar.MONTH), due_date_mDay = c.get(Calendar.DAY_OF_MONTH);
	int keyDel;
	/**
	 * Photo bytes passed to SaveInfoDetails; set from the stored blob in onCreate or from a new
	 * crop, so saving without taking a photo keeps the old one.
	 */
	private byte[] userImage;
String 	Off,On;
	int selectedYear;
	int year;
	File file;
	Calendar calendar = Calendar.getInstance();
	Uri recus = null;
	int currentYear = c.get(Calendar.YEAR);

	// Rejects any input that isn't a letter or digit
	InputFilter alphaNumericFilter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// If any inserted character is not a letter or digit, the whole insertion is replaced
			// by empty text; returning null keeps the input unchanged.
			for (int i = start; i < end; i++) {
				if (!Character.isLetterOrDigit(source.charAt(i))) {
					return "";
				}
			}
			return null;
		}
	};

	// Rejects any input that isn't a letter or digit
	InputFilter filter = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			for (int i = start; i < end; i++) {
				if (!Character.isLetterOrDigit(source.charAt(i))) {
					return "";
				}
			}
			return null;
		}
	};

	// Photo section
	ImageView clickPhoto;
	private final static String TEMP_PHOTO_FILE = "temporary_holder.jpg";
	private File mFileTemp;
	/**
	 * Request codes that onActivityResult uses to tell the results apart; 200 marks the document
	 * picker.
	 */
	private final static int REQUEST_IMAGE_CAMERA = 100,
			REQUEST_IMAGE_PICK = 200;
	
	String c1;
	String current_country;
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/**
	 * Camera capture, then crop, are chained through these two codes in onActivityResult.
	 */
	public static final int REQUEST_CODE_TAKE_PICTURE = 2;
	public static final int REQUEST_CODE_CROP_IMAGE = 3;
	/**
	 * Holds the "myKey" extra from the launching intent; static, so it keeps the last value across
	 * instances.
	 */
	private static String tmp="",tmp1;
	/**
	 * Set to this in init and used as the context for dialogs and alerts.
	 */
	CanadaAddInfo	addInfo;
	boolean cehckDuedate;
	/**
	 * dropdownid is the index pre-checked in the dialog; the other two hold the last pick before
	 * it is stored in preferences.
	 */
	int dropdownid=0,dropdownidGender=0,dropdownidState=0;
		@Override
		protected void onCreate(Bundle savedInstanceState) {

			// The layout must be set before init, because init looks up every view with
			// findViewById.
			super.onCreate(savedInstanceState);

			setContentView(R.layout.information);
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		

			init();
			
			// Lets the street address field scroll its own text inside a scrolling parent: the
			// parent may not intercept touches until the finger lifts, and returning false leaves
			// normal EditText handling in place.
			mStreetAddress.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View v, MotionEvent event) {

					// Disallow the touch request for parent scroll on touch of child view

					if (v.getId() == R.id.etStreetAddress) {

						v.getParent().requestDisallowInterceptTouchEvent(true);

						switch (event.getAction() & MotionEvent.ACTION_MASK) {
						
						case MotionEvent.ACTION_UP:

							v.getParent().requestDisallowInterceptTouchEvent(false);

							break;

						}

					}
					return false;
				}
			});

			Intent intent = getIntent();
			 
			try {

				// A missing extra gives null, so equalsIgnoreCase throws; the catch logs it and
				// the header keeps its layout text.
				tmp = intent.getStringExtra("myKey");
				
				if(tmp.equalsIgnoreCase("Enter Your Information")){
					
					mEnterInfologo.setText(tmp);
				}
				else if(tmp.equalsIgnoreCase("Edit Your Information"))
				{
					mEnterInfologo.setText(tmp);
				}

				
			} catch (Exception e) {
				Log.e("AddInfo Error :", e.toString());
				
			}

		mZipcode.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
				// Runs on every edit and alerts once the trimmed text is longer than 7 characters.
				if(!mZipcode.getText().toString().trim().equals("") && mZipcode.getText().toString().trim().length() > 7){
					
					
					Validator.displayAlert("ZipCode cannot be more than 7 digits." ,addInfo);
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
				
			}
		});
		
			try {

				// createDatabase is called before open; any failure in this block is only logged,
				// so the screen still opens with empty fields.
				mtTestAdapter = new TestAdapter(CanadaAddInfo.this);

				mtTestAdapter.createDatabase();
				mtTestAdapter.open();
				Cursor mCursor = mtTestAdapter.getUserInfoData();
				
				if (mCursor.getCount() > 0) {
					if (mCursor.moveToFirst()) {
						// Each row overwrites the fields, so with several rows the last one's
						// values are shown.
						do {
							femaletoggle = mCursor.getString(mCursor
									.getColumnIndex("Pregnant"));

							mFirstname
									.setText(mCursor.getString(mCursor
											.getColumnIndex("FirstName")));
							mMiddlename
									.setText(mCursor.getString(mCursor
											.getColumnIndex("MiddleName")));
							mLastname
									.setText(mCursor.getString(mCursor
											.getColumnIndex("lastName")));
							
							dateofbirth.setText(mCursor.getString(mCursor
									.getColumnIndex("DOB")));
							mStreetAddress
									.setText(mCursor.getString(mCursor
											.getColumnIndex("StreetAddress")));
							mApt.setText(mCursor.getString(mCursor
									.getColumnIndex("APT")));
							states.setText(mCursor.getString(mCursor
									.getColumnIndex("State")));
							mZipcode
									.setText(mCursor.getString(mCursor
											.getColumnIndex("ZipCode")));
							gender.setText(mCursor.getString(mCursor
									.getColumnIndex("Sex")));
							duedate.setText(mCursor.getString(mCursor
									.getColumnIndex("Duedate")));
							mCity.setText(mCursor.getString(mCursor
									.getColumnIndex("City")));
                            mPrearranged.setText(mCursor.getString(mCursor
									.getColumnIndex("Prearranged")));

							/* photo images retrieving from the DB */
							byte[] imgByte = mCursor.getBlob(mCursor
									.getColumnIndex("UserImage"));

							if (imgByte != null) {
								Bitmap photoBitmap = BitmapFactory
										.decodeByteArray(imgByte, 0,
												imgByte.length);
								clickPhoto
										.setImageBitmap(Validator.getRoundedCornerBitmap(photoBitmap, 5));
								userImage = imgByte;
							}
						} while (mCursor.moveToNext());

					}
				}

				mCursor.close();

				mtTestAdapter.close();

			} catch (Exception e) {
				Log.e("User Info : ", e.toString());
			}

			// The global VitalConstants.PregnentToggle flag set here is what both save paths turn
			// into "y" or "n"; visibility 0 is VISIBLE and 8 is GONE.
			toggleOnOff
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {

									if (isChecked) {
										VitalConstants.PregnentToggle = true;
										duedate.setVisibility(0);
										toggleOnOff.setBackgroundResource(R.drawable.on_btn);
										cehckDuedate= true;
									}
									else {
										 
										VitalConstants.PregnentToggle = false;
										toggleOnOff.setBackgroundResource(R.drawable.off_btn);
										duedate.setVisibility(8);
										cehckDuedate= false;
									}
								
						}
					});

			// The female-only section is shown only when the loaded gender reads "Female" in any
			// letter case.
			if (gender.getText().toString().trim().equalsIgnoreCase("Female")) {
				hidelayout.setVisibility(0);

			}
			else
			{
				hidelayout.setVisibility(8);
			}
			
		 // A missing, empty or "null" preference counts as "0"; only "1" shows the due date and
		 // the on background.
		 Selected = SharedPreferencesHandler.getStringValues(this, "isMusic");
		
		 if(Selected == null || Selected.equalsIgnoreCase("") || Selected.equalsIgnoreCase("null") ){
			 Selected="0";
		}
		
		 if (Selected.equalsIgnoreCase("1")) {
			
				duedate.setVisibility(View.VISIBLE);
			 toggleOnOff.setBackgroundResource(R.drawable.on_btn);
		}
			// Runs after the preference check, so a stored "n" or "y" overrides it; setChecked
			// fires the listener only when the checked state actually changes.
			if (femaletoggle.equals("n")) {
				toggleOnOff.setBackgroundResource(R.drawable.off_btn);
				toggleOnOff.setChecked(false);
				duedate.setVisibility(8);
							} else if (femaletoggle.equals("y")) {
				toggleOnOff.setBackgroundResource(R.drawable.on_btn);
				toggleOnOff.setChecked(true);
				duedate.setVisibility(0);
							}
	// Photo section
				
			if (Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				mFileTemp = new File(	getExternalFilesDir(null),TEMP_PHOTO_FILE_NAME);
			}
			else {
				mFileTemp = new File(getFilesDir(),TEMP_PHOTO_FILE_NAME);
			}
				
		}
		
		@Override
		public void onClick(View v) {
		
			// In edit mode the tab screen is restarted in a cleared task before this screen
			// finishes.
			if(v == infogoback){
				if(mEnterInfologo.getText().toString().equalsIgnoreCase("Edit Your Information")){
					Intent	called_screen =new Intent(CanadaAddInfo.this,TabScreen.class);
					called_screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					called_screen.putExtra("screenType","EditInformation");
					startActivity(called_screen);
					
				}	
				finish();			
			}
			
			int id = v.getId();
			// Links.reset is cleared after continueOnClick, whether or not validation passed.
			if (id == R.id.bContinue) {
				continueOnClick();
				Links.reset = false;
			} else if (id == R.id.dueDate) {
				showDatePicker();
				hideKeyboard(duedate);
			} else if (id == R.id.backbutton) {
				// Saves the current entries before finishing.
				onback();
				finish();
			} else if (id == R.id.etStates) {
				hideKeyboard1(states);
				showdropDown("Select Province",getResources().getStringArray(R.array.select_province));
			} else if (id == R.id.etDateOfBirth) {
				hideKeyboard1(dateofbirth);
				showDatePicker1();
			} else if (id == R.id.etGender) {
				hideKeyboard1(gender);
				showdropDown("Select Gender",getResources().getStringArray(R.array.select_gender));
			} else if (id == R.id.clickPhoto) {
				// Photo section
				hideKeyboard2(clickPhoto);
				getImageFromCameraGallery();
			}
		}
		
		/**
		 * Binds every view, sets word-capitalised text input, and makes this activity the click
		 * handler for the fields that open pickers or dialogs.
		 */
		void init(){
			addInfo=this;
			mContinue = (TextView) findViewById(R.id.bContinue);
			duedate = (TextView) findViewById(R.id.dueDate);
			states = (EditText) findViewById(R.id.etStates);
			states.setHint(R.string.province_text);
			dateofbirth = (EditText) findViewById(R.id.etDateOfBirth);
			gender = (EditText) findViewById(R.id.etGender);
			// Photo section
			clickPhoto = (ImageView) findViewById(R.id.clickPhoto);
			mFirstname = (EditText) findViewById(R.id.etFirstName);
			mFirstname.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			mMiddlename = (EditText) findViewById(R.id.etMiddleName);
			mMiddlename.setInputType(
					InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			mLastname = (EditText) findViewById(R.id.etLastName);
			mLastname.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS );
			mStreetAddress = (EditText) findViewById(R.id.etStreetAddress);
			mStreetAddress.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			mPrearranged = (EditText) findViewById(R.id.etPrearranged);
			mPrearranged.setInputType(
					InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			mApt = (EditText) findViewById(R.id.etApt);
			mApt.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			mZipcode = (EditText) findViewById(R.id.etZipCode);
			mZipcode.setInputType(
					InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
			infogoback= (LinearLayout) findViewById(R.id.infogoback);
			mCity = (EditText) findViewById(R.id.etCity);
			mCity.setInputType(
					InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			
			toggleOnOff = (ToggleButton) findViewById(R.id.tglButton);
			hidelayout = (LinearLayout) findViewById(R.id.hideifmale);
			mEnterInfologo= (TextView) findViewById(R.id.ettextview8);
			mContinue.setOnClickListener(this);
			duedate.setOnClickListener(this);
			dateofbirth.setOnClickListener(this);
			states.setOnClickListener(this);
			gender.setOnClickListener(this);
			clickPhoto.setOnClickListener(this);
			infogoback.setOnClickListener(this);

			// Caps the postal code at 7 characters; this replaces any filters the layout set on
			// the field.
			mZipcode.setFilters( new InputFilter[] {new InputFilter.LengthFilter(7) });

		}
		
		/**
		 * Opens the due-date picker at the date in the field, read as month/day/year; for example
		 * "3/14/2025" gives month 2, day 14, year 2025, and an empty field keeps the last
		 * defaults.
		 */
		void showDatePicker() {
			String date = duedate.getText().toString();
			if (!date.equals("")) {
				String[] d = date.split("/");
				due_date_mMonth = Integer.parseInt(d[0]) - 1;
				due_date_mDay = Integer.parseInt(d[1]);
				due_date_mYear = Integer.parseInt(d[2]);
			}
			DatePickerDialog dialog = new  FixedHoloDatePickerDialog(this, new mDateSetListener(),
					due_date_mYear, due_date_mMonth, due_date_mDay);
			// The minimum is one hour (3,600,000 ms) before now, so today can still be picked.
			dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 * 60 * 60);
			 // The maximum is one year from now at the last millisecond of that day.
			 Calendar cal = Calendar.getInstance();
			    cal.add(Calendar.YEAR, 1);
			    cal.set(Calendar.HOUR_OF_DAY, cal.getMaximum(Calendar.HOUR_OF_DAY));
			    cal.set(Calendar.MINUTE, cal.getMaximum(Calendar.MINUTE));
			    cal.set(Calendar.SECOND, cal.getMaximum(Calendar.SECOND));
			    cal.set(Calendar.MILLISECOND, cal.getMaximum(Calendar.MILLISECOND));
          
			    dialog.getDatePicker().setMaxDate(cal.getTimeInMillis());

			dialog.getDatePicker().setSpinnersShown(true);
			dialog.getDatePicker().setCalendarViewShown(false);
			dialog.show();
		}
		/**
		 * Opens the birth-date picker at the date in the field, parsed as month/day/year; unlike
		 * the due-date picker, it sets no minimum or maximum.
		 */
		void showDatePicker1() {
			
			
			String date = dateofbirth.getText().toString();
			if (!date.equals("")) {
				String[] dd = date.split("/");
				mMonth = Integer.parseInt(dd[0]) - 1;
				mDay = Integer.parseInt(dd[1]);
				mYear = Integer.parseInt(dd[2]);
			}
			DatePickerDialog dialog = new FixedHoloDatePickerDialog(this, new mDateSetListener1(), mYear, mMonth, mDay);

			dialog.getDatePicker().updateDate(mYear, mMonth, mDay);
			dialog.getDatePicker().setSpinnersShown(true);
			dialog.getDatePicker().setCalendarViewShown(false);
			dialog.show();
		}
		
		/**
		 * Stores the picked birth date and writes it as unpadded month/day/year; for example year
		 * 1990, monthOfYear 6, day 4 gives "7/4/1990".
		 */
		class mDateSetListener1 implements DatePickerDialog.OnDateSetListener {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				dateofbirth.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
				
			}
		}
		/**
		 * Stores the picked due date in the same unpadded month/day/year form that showDatePicker
		 * parses back.
		 */
		class mDateSetListener implements DatePickerDialog.OnDateSetListener {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				due_date_mYear = year;
				due_date_mMonth = monthOfYear;
				due_date_mDay = dayOfMonth;
				duedate.setText((due_date_mMonth + 1) + "/" + due_date_mDay + "/" + due_date_mYear);
				
			}
		}
		
		/**
		 * The title decides which preference key holds the pre-checked index: "AddInfoGender" for
		 * gender, "selectedstate" for anything else.
		 */
		void showdropDown(final String title,final CharSequence[] items) {
			
			if(title.equalsIgnoreCase("Select Gender")){
				dropdownid=SharedPreferencesHandler.getIntValues(this,"AddInfoGender");
			}
			else{
				dropdownid=SharedPreferencesHandler.getIntValues(this,"selectedstate");
			}
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(title);
				
				// A pick writes the text into the field and stores its index so the dialog reopens
				// with it checked; picking gender also shows or hides the female-only section.
				builder.setSingleChoiceItems(items, dropdownid, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int item) {
						dialog.dismiss();
						if(title.equalsIgnoreCase("Select Gender")){
						gender.setText(items[item]);
						dropdownidGender=item;
						if (gender.getText().toString()
								.equalsIgnoreCase("Female")) {
							hidelayout.setVisibility(0);
							
						} else {
							hidelayout.setVisibility(8);
						}
						SharedPreferencesHandler.setIntValues(CanadaAddInfo.this, "AddInfoGender", dropdownidGender);
						}
						else{
							states.setText(items[item]);
							dropdownidState=item;
							SharedPreferencesHandler.setIntValues(CanadaAddInfo.this, "selectedstate", dropdownidState);
						}
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
		}
		
		// Photo section
		void getImageFromCameraGallery() {
			
			
			 // Index order matters to the switch below: 0 is gallery, 1 is camera, 2 is cancel.
			 final CharSequence[] items = {getResources().getString(R.string.gallery), getResources().getString(R.string.camera), getResources().getString(R.string.cancel)};
			    AlertDialog.Builder builder = new AlertDialog.Builder(addInfo);
			    
			    builder.setTitle(getResources().getString(R.string.choose_image_source));
			    builder.setItems(items, new DialogInterface.OnClickListener()
			    {
						@Override
						public void onClick(DialogInterface dialog, int item) {
							switch (item) {
							case 0:
								dialog.dismiss();
								// The document picker's result comes back under REQUEST_IMAGE_PICK
								// and is copied into the temp file before cropping.
								Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
								intent.addCategory(Intent.CATEGORY_OPENABLE);
								intent.setType("image/*");
								startActivityForResult(intent, REQUEST_IMAGE_PICK);
								break;
							case 1:

								dialog.dismiss();
								Intent intent2 = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);

								// The camera writes to the temp file through a FileProvider URI
								// when external storage is mounted, otherwise through
								// InternalStorageContentProvider; the authority string must match
								// the provider declared for FileProvider.
								try {
									// the file URI where the captured picture will be saved
									intent2.putExtra(
											MediaStore.EXTRA_OUTPUT,
											Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())? 
													FileProvider.getUriForFile(getDialogContext(), "com.welsaza.vitalice.fileProvider",mFileTemp)
													:	
													InternalStorageContentProvider.CONTENT_URI
												);

									intent2.putExtra("return-data", true);

									startActivityForResult(intent2,
											REQUEST_CODE_TAKE_PICTURE);
								} catch (ActivityNotFoundException e) {
									e.printStackTrace();
								}
								break;

							case 2:
								dialog.dismiss();
								break;
							default:
								break;
							}

						}

					});

				builder.show();
			  
		}

		/**
		 * Returns the parent activity when this one is hosted inside another, otherwise this
		 * activity.
		 */
		public Context getDialogContext() {
			
				Context context;
	              if (getParent() != null) {
	                  context = getParent();
	              } else {
	            	  context = this;
	              }
	              return context;
	         
	    }
		/**
		 * The crop screen reads and writes the temp file's path; aspect values of 0 are passed for
		 * both axes.
		 */
		private void startCropImage() {
			Intent intent = new Intent(this, CropImage.class);
			intent.putExtra("image-path", mFileTemp.getPath());
			intent.putExtra("scale", true);
			intent.putExtra("aspectX", 0);
			intent.putExtra("aspectY", 0);
			startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
		}
		
		/**
		 * Copies in 1024-byte chunks until read returns -1; neither stream is closed here, so
		 * callers own them.
		 */
		public static void copyStream(InputStream input, OutputStream output)
				throws IOException {
			byte[] buffer = new byte[1024];
			int bytesRead;
			while ((bytesRead = input.read(buffer)) != -1) {
				output.write(buffer, 0, bytesRead);
			}
		}
		
		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			// Failed or cancelled results end here, so the final else only runs for OK results
			// with other request codes.
			if (resultCode != RESULT_OK)
				return;
			
			if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
				try {
					// The camera has already written the temp file, so cropping can start at once.
					startCropImage();

				} catch (ActivityNotFoundException anfe) {
					Toast.makeText(this,
							"Sorry - your device doesn't support the crop action!", Toast.LENGTH_SHORT)
							.show();
				}
			} else if (requestCode == REQUEST_CODE_CROP_IMAGE) {

				try {
					// A result without "image-path" ends here; if data is null the exception is
					// printed and decoding goes ahead anyway.
					if (data.getStringExtra("image-path") == null) {
						return;
					}
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				
				// Decodes the cropped file, rescales it to its own size with FIT, shows it, keeps
				// the bytes for saving, and deletes the temp file so the next capture starts
				// fresh.
				Bitmap bitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
				Bitmap scaledBmp = ScalingUtilities.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), ScalingUtilities.ScalingLogic.FIT);
				
				clickPhoto.setImageBitmap(scaledBmp);
				userImage = Validator.getImageInByte(scaledBmp);
				if (mFileTemp.exists())
					mFileTemp.delete();

			} else if (requestCode == REQUEST_IMAGE_PICK) {

				if (resultCode == RESULT_OK) {
					try {
						// The picked content is copied into the temp file because the crop screen
						// works on a file path; try-with-resources closes both streams before
						// cropping starts.
						try (InputStream is = getContentResolver().openInputStream(
								data.getData());
								FileOutputStream fos = new FileOutputStream(mFileTemp)) {
							copyStream(is, fos);
						}

						startCropImage();
					} catch (Exception e) {
						Log.e("AddInfo :", "Error while creating temp file", e);
					}
				}

			} else {
				clickPhoto.setImageResource(R.drawable.add_photo);
			}

			
		}
	
		String duedated;
		String prearranged;
		 
		 /**
		  * Snapshots every field; gen is not trimmed, unlike the rest. Any gender other than
		  * "Female" clears both global flags, so a non-female record is always saved as not
		  * pregnant.
		  */
		 void getData()
			{
			 	gen = gender.getText().toString();
			 	
				if (gender.getText().toString().trim().equalsIgnoreCase("Female")) {
					Female = true;
					VitalConstants.GenderToggle=true;
				}
				else 
				{
					VitalConstants.GenderToggle=false;
					VitalConstants.PregnentToggle=false;
					
				}

				fname = mFirstname.getText().toString().trim();
				midname = mMiddlename.getText().toString().trim();
				lastname = mLastname.getText().toString().trim();
				dob = dateofbirth.getText().toString().trim();
				
				streetaddress =  mStreetAddress.getText().toString().trim();
				
				state = states.getText().toString().trim();
				apt = mApt.getText().toString().trim();
				
				zipcode = mZipcode.getText().toString().trim();
				
				duedated = duedate.getText().toString().trim();
				
				 city= mCity.getText().toString().trim();
				  prearranged=mPrearranged.getText().toString().trim();
				
			}
	
		/**
		 * Checks run in a fixed order and the first empty field shows an alert and stops; the
		 * record is saved only when all pass.
		 */
		void continueOnClick(){
			getData();
			if (gen.equals("")) {
				Links.displayAlert(addInfo, "Error", "Please enter Gender.");
			}
			else if (fname.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter First Name.");
			}
			else if (lastname.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter Last Name.");
			}
			else if (dob.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter Date Of Birth.");
			}
			else if (streetaddress.equals("")) {
					Links.displayAlert(addInfo,"Error","Please enter Street Address.");
			}
			else if (city.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter the City.");
			}
			else if (prearranged.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter Pre-arranged.");
			}
			else if (state.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter the State.");
			}
			else if (zipcode.equals("")) {
				Links.displayAlert(addInfo,"Error","Please enter Zip Code.");
			}
			else if (zipcode.length() > 7) {
				Links.displayAlert(addInfo,"Error","Please Enter ZipCode less than 7 digits.");
			}
		
			else {
				
				// "DueDate" is stored as true only for a female user with a non-empty due date.
				if (duedated.equals("") && gender.getText().toString().trim().equalsIgnoreCase("Female")) {
					SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate",false);
				}
				else if(!duedated.equals("") && gender.getText().toString().trim().equalsIgnoreCase("Female")){
					SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate",true);
				}
				else{
					SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate",false);
				}
			// A birth date shaped like "Mar 05, 1990" becomes "03/05/1990"; the picker's
			// "M/D/YYYY" text fails this parse silently and stays as it is. Only the age step uses
			// this value; the save uses dob from getData.
			String DOB=dateofbirth.getText().toString().trim();
			
			String DOBformat="MMM dd, yyyy";
			SimpleDateFormat sdf1 = new SimpleDateFormat(DOBformat);
			try {

				Date date1 = sdf1.parse(DOB);
				String dateDOB = new SimpleDateFormat("MM/dd/yyyy").format(date1);

				DOB=dateDOB;
			} catch (Exception e) {

			}
			
			// calculate age from DOB above date
			String age="";
		    // Builds today as "M/D/YYYY"; a birth date after today gives a negative difference, an
		    // alert, and a return before anything is saved.
		    try {
		    	
		        Calendar cal = Calendar.getInstance();
		        int year = cal.get(Calendar.YEAR);
			    int month=cal.get(Calendar.MONTH) + 1;
			    int day=cal.get(Calendar.DAY_OF_MONTH);
			    String CurrentDate = month+"/"+day+"/"+year;
			
						    	
		        Date d1 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(DOB);
		        Date d2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(CurrentDate);
	    	
		    long diff=d2.getTime()-d1.getTime();
		       
		    if(diff<0){
		    	
		    	Validator.displayAlert("Please enter valid 'Date of Birth'.", this);
		    	return;
		    }
		        DateTimeFormatter formatter = DateTimeFormat.forPattern("MM/dd/yyyy");
		        DateTime dob3= formatter.parseDateTime(CurrentDate);
		        // Counts whole years only; for example DOB 7/4/1990 and today 7/3/2024 give 33. A
		        // parse failure here is printed and the save still happens without a new age.
		        org.joda.time.Years age1 = Years.yearsBetween(formatter.parseDateTime(DOB), dob3);
		         age=String.valueOf(age1.getYears());

		        SharedPreferencesHandler.setStringValues(this, "Age",age);
		    }
		     catch(Exception e) {
		    	 e.printStackTrace();
		   }
		    
				
				mtTestAdapter = new TestAdapter(CanadaAddInfo.this);
				mtTestAdapter.createDatabase();
				mtTestAdapter.open();

				try {

					if (tmp
							.equalsIgnoreCase("Enter Your Information")) {

						
						
					}

				} catch (Exception e) { 
					
					e.printStackTrace(); 
				}

				// Turns the global flag into the "y" or "n" stored in the Pregnant column, which
				// onCreate reads back.
				if (VitalConstants.PregnentToggle == true) {
					PregnentToggle = "y";
				}
				if (VitalConstants.PregnentToggle == false) {
					PregnentToggle = "n";
				}
				
				// On success EmergencyContact is opened on top of this screen, which is not
				// finished here, and Links.screen takes Links.screenType.
				boolean isDataInserted = mtTestAdapter.SaveInfoDetails("1",
						fname, midname, lastname, dob, streetaddress, apt,
						zipcode, gen, state, PregnentToggle, duedated, userImage,city,current_country, prearranged );
				if (isDataInserted) {
					startActivity(new Intent(CanadaAddInfo.this,
							EmergencyContact.class));
					Links.screen = Links.screenType;

				} else {
					Links.displayToast(this, "Error While Saving Data.");
				}
				mtTestAdapter.close();
				
			}
			
		}
		
		
		
		
		/**
		 * Hides the soft keyboard for the window holding the given view; the next two helpers do
		 * the same for other view types.
		 */
		public void hideKeyboard(TextView v) {

			InputMethodManager imm = (InputMethodManager) getSystemService(CanadaAddInfo.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		
		public void hideKeyboard1(EditText v) {

			InputMethodManager imm = (InputMethodManager) getSystemService(CanadaAddInfo.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}
		
		
		public void hideKeyboard2(ImageView v) {

			InputMethodManager imm = (InputMethodManager) getSystemService(CanadaAddInfo.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}

		/**
		 * Each null check covers a call made before any instance has run init; mAddress is checked
		 * as well.
		 */
		static public void setEditFieldstoBlank() {
			if (null != mFirstname) {
				mFirstname.setText("");
			}
			if (null != mMiddlename) {
				mMiddlename.setText("");
			}
			if (null != mLastname) {
				mLastname.setText("");
			}
			if (null != mAddress) {
				mAddress.setText("");
			}
			
			if (null != mStreetAddress) {
				mStreetAddress.setText("");
			}
			if (null != mApt) {
				mApt.setText("");
			}
			if (null != mZipcode) {
				mZipcode.setText("");
			}
			if (null != states) {
				states.setText("");
			}
			if (null != dateofbirth) {
				dateofbirth.setText("");
			}
			if (null != gender) {
				gender.setText("");
			}
			if (null != duedate) {
				duedate.setText("");
			}
			if (null != mCity) {
				mCity.setText("");
			}
			if (null != mPrearranged) {
				mPrearranged.setText("");
			}
			
		}
		/**
		 * The temp file location is chosen again because storage may have been mounted or
		 * unmounted while this screen was paused.
		 */
		@Override
		protected void onResume() {

			super.onResume();
			hideKeyboard();
			// photo section
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				mFileTemp = new File(getExternalFilesDir(null),TEMP_PHOTO_FILE_NAME);
			else
				mFileTemp = new File(getFilesDir(),TEMP_PHOTO_FILE_NAME);
				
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

		/**
		 * Changes the window's soft input mode rather than dismissing a keyboard that is already
		 * showing.
		 */
		public void hideKeyboard() {

			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
		
		@Override
		public void onBackPressed() {
			
			onback();
			finish();
		}
		/**
		 * Saves whatever is entered, without the validation in continueOnClick, so partial edits
		 * survive leaving the screen; it writes to the same record key "1".
		 */
		void onback(){
			if(mEnterInfologo.getText().toString().equalsIgnoreCase("Edit Your Information")){
				Intent	called_screen =new Intent(CanadaAddInfo.this,TabScreen.class);
				called_screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				called_screen.putExtra("screenType","EditInformation");
				startActivity(called_screen);
				
			}
			
			mtTestAdapter = new TestAdapter(CanadaAddInfo.this);

			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
			
			getData();
			PregnentToggle = VitalConstants.PregnentToggle ? "y" : "n";
			mtTestAdapter.SaveInfoDetails("1",
					fname, midname, lastname, dob, streetaddress, apt,
					zipcode, gen,  state, PregnentToggle, duedated, userImage,city,current_country, prearranged);
			mtTestAdapter.close();
			
		}
		
		/**
		 * Each event is passed to the default dispatch unchanged.
		 */
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			final int action = ev.getAction();
			 long    lMyTime = 0;
		
			switch (action) {
			case MotionEvent.ACTION_DOWN:
				lMyTime = SystemClock.elapsedRealtime();
				break;
				

			case MotionEvent.ACTION_UP:
				lMyTime = SystemClock.elapsedRealtime();
					break;
				
				
		
			default:
				break;
			}
			return super.dispatchTouchEvent(ev);
		
		}

	}
