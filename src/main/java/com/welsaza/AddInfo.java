/*
 * Collects a user's personal details in an Android form: names, birth date, address, country,
 * state or province, zip code, gender, pregnancy due date and a photo. onCreate binds the views
 * through init, then pre-fills them from the user-info rows that TestAdapter returns. Taps go
 * through onClick to several places: date pickers, single-choice lists whose last chosen index is
 * kept in SharedPreferences, and the photo flow. The photo flow runs from gallery or camera into
 * the scratch file mFileTemp, then to CropImage, and ends as scaled bytes in userImage.
 * continueOnClick snapshots the fields with getData, validates them in a fixed order, stores the
 * age, saves row "1" and opens EmergencyContact. onback saves the same snapshot without
 * validation.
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

public class AddInfo extends Activity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 2 for a
     * camera capture, 3 for the cropper and 200 for a gallery pick.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * One scratch file name is shared by the camera output, the gallery copy and the cropper's
     * input and output. onCreate and onResume resolve it to mFileTemp.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    private static final int REQUEST_IMAGE_CAMERA = 100;
    private static final int REQUEST_IMAGE_PICK = 200;
    /**
     * These views are static so that the static setEditFieldstoBlank can reach them. They point at
     * the views bound by init in the most recently created instance.
     */
    public static TextView mContinue;
    public static TextView duedate;
    public static EditText mAddress;
    public static EditText mStreetAddress;
    public static EditText states;
    public static EditText country;
    public static EditText dateofbirth;
    public static EditText mZipcode;
    public static EditText gender;
    public static EditText mApt;
    public static TextView mEnterInfologo;
    public static EditText mFirstname;
    public static EditText mLastname;
    public static EditText mMiddlename;
    public static EditText mPrearranged;
    /**
     * getData sets this to true when the gender field holds the female string.
     */
    public static boolean Female = false;
    /**
     * Calendar snapshot taken once, when the class loads. Both picker date sets below start from
     * it, with the month zero-based as Calendar gives it.
     */
    static Calendar c = Calendar.getInstance();
    /**
     * Birth-date picker state. It is overwritten when the field's text is parsed in
     * showDatePicker1 or when mDateSetListener1 receives a date. Being static, it carries over to
     * later instances.
     */
    static int mYear = c.get(Calendar.YEAR);
    static int mMonth = c.get(Calendar.MONTH);
    static int mDay = c.get(Calendar.DATE);
    /**
     * Due-date picker state, kept the same way by showDatePicker and mDateSetListener.
     */
    static int due_date_mYear = c.get(Calendar.YEAR);
    static int due_date_mMonth = c.get(Calendar.MONTH);
    static int due_date_mDay = c.get(Calendar.DATE);
/**
 * City text captured by getData and checked for emptiness in continueOnClick.
 */
static String city;
    public static EditText mCity;
    String apt;
    /**
     * Follows the pregnancy toggle; the toggle listener sets it.
     */
    boolean cehckDuedate;
    LinearLayout hidelayout;
    AddInfo addInfo;
    private TestAdapter mtTestAdapter;
    ToggleButton toggleOnOff;
    /**
     * Value of the stored "Pregnant" column, "n" until a row is read. At the end of onCreate, "y"
     * turns the toggle on and "n" turns it off.
     */
    private String femaletoggle = "n";
   /**
    * The "y" or "n" written to the Pregnant column by both continueOnClick and onback.
    */
   String PregnentToggle = "n";
    String gen, fname, lastname, streetaddress,
            state, dob, duedated, prearranged, midname, zipcode, c1, current_country;
    ImageView clickPhoto;
    /**
     * dropdownid is the index preselected when showdropDown opens, loaded from SharedPreferences.
     * The other three hold the last index picked for gender, state and country.
     */
    int keyDel, dropdownid = 0, dropdownidGender = 0, dropdownidState = 0,
            dropdownidCountry = 0;
    String Selected;
    String On;
    String Off;
    /**
     * Captured when the instance is built. showDatePicker1 uses it only as the dialog's starting
     * date before updateDate moves the picker.
     */
    Calendar calendar = Calendar.getInstance();
    LinearLayout infogoback;
   File file;
   Uri recus = null;
   /**
    * Scratch image file. It sits in the app's external files directory when storage is mounted,
    * otherwise in its internal files directory.
    */
   private File mFileTemp;
    private static final String TEMP_PHOTO_FILE = "temporary_holder.jpg";
    /**
     * Holds the "myKey" extra from the launching intent.
     */
    private static String tmp = "", tmp1;
    int year, currentYear = c.get(Calendar.YEAR);
    /**
     * Bytes of the current photo. They come from the stored UserImage column or from a finished
     * crop, are saved with the row, and stay null when there is no photo.
     */
    private byte[] userImage;

    /**
     * Rejects the whole inserted chunk when any character in it is not a letter or digit:
     * returning "" drops the insertion, null keeps it as typed. Example: pasting "A-1" inserts
     * nothing because of '-', while "A1" goes in.
     */
    InputFilter alphaNumericFilter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {

                    return "";
                }
            }
            return null;
        }
    };
    /**
     * Same rule as alphaNumericFilter: any non-letter, non-digit character in the inserted range
     * discards all of it.
     */
    InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (!Character.isLetterOrDigit(source.charAt(i))) {

                    return "";
                }
            }
            return null;
        }

    };
    private TextView mDuedate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information);
        // Keeps the soft keyboard closed when the screen opens; the lifecycle methods below
        // re-apply the same mode through hideKeyboard().
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run first, because the listeners and the pre-fill below use the views it binds.
        init();

        // While a finger is down on the street address field, the parent is told not to intercept
        // touches, so drags scroll the field rather than the surrounding layout. On ACTION_UP the
        // parent gets them back. Returning false lets the field handle the event as usual.
        mStreetAddress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Disallow ScrollView to intercept touch events.
                if (v.getId() == R.id.etStreetAddress) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);

                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            // Allow ScrollView to intercept touch events.
                            v.getParent().requestDisallowInterceptTouchEvent(
                                    false);
                            break;
                    }
                }
                return false;
            }
        });
        Intent intent = getIntent();
        // If the "myKey" extra is missing, tmp is null and equalsIgnoreCase throws. The exception
        // is caught and logged, and the heading keeps its layout text.
        try {
            tmp = intent.getStringExtra("myKey");
            if (tmp.equalsIgnoreCase("Enter Your Information")) {
                // The heading is replaced only when the extra matches one of the two known titles.
                // onClick and onback later compare the heading with edit_your_info to decide
                // whether to return to TabScreen.
                mEnterInfologo.setText(tmp);
            } else if (tmp.equalsIgnoreCase(getResources().getString(
                    R.string.edit_your_info))) {
                mEnterInfologo.setText(tmp);
            }
        } catch (Exception i) {
            Log.e("AddInfo Error :", i.toString());
        }

        mZipcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int length = mZipcode.getText().length();
                String country1 = country.getText().toString().trim();
                String usa = getResources().getStringArray(R.array.select_country)[0].toString();
                String canada = getResources().getStringArray(R.array.select_country)[1].toString();
                if (country1 != null && country1.equals(canada)) {
                    if (length > 7) {
                        Validator.displayAlert("ZipCode cannot be more than 7 digits.", addInfo);
                    }
                }
                if (country1 != null && country1.equals(usa)) {
                    if (length > 5) {
                        Validator.displayAlert("ZipCode cannot be more than 5 digits.", addInfo);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The database is created if needed and opened before querying. Every returned row is
        // copied into the fields, so with several rows the last one's values remain. Any exception
        // is logged and leaves the fields as they were at that point.
        try {
            mtTestAdapter = new TestAdapter(this);
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
            Cursor userpersonalinfo = mtTestAdapter.getUserInfoData();
            if (userpersonalinfo.getCount() > 0) {
                if (userpersonalinfo.moveToFirst()) {
                    do {
                        femaletoggle = userpersonalinfo.getString(userpersonalinfo.getColumnIndex("Pregnant"));
                        mFirstname.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("FirstName")));
                        mMiddlename.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("MiddleName")));
                        mLastname.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("lastName")));
                        dateofbirth.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("DOB")));
                        mStreetAddress.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("StreetAddress")));
                        mApt.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("APT")));
                        states.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("State")));
                        country.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("Country")));
                        mZipcode.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("ZipCode")));
                        gender.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("Sex")));
                        duedate.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("Duedate")));
                        mCity.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("City")));
                        mPrearranged.setText(userpersonalinfo.getString(userpersonalinfo.getColumnIndex("Prearranged")));
                        byte[] outImage = userpersonalinfo.getBlob(userpersonalinfo.getColumnIndex("UserImage"));
                        if (outImage != null) {
                            // A stored photo is shown with rounded corners (radius 5). Its raw
                            // bytes are kept in userImage, so saving without picking a new photo
                            // writes the same image back.
                            Bitmap theImage = BitmapFactory.decodeByteArray(
                                    outImage, 0, outImage.length);
                            clickPhoto.setImageBitmap(Validator.getRoundedCornerBitmap(theImage,5));
                            userImage = outImage;
                        }

                    } while (userpersonalinfo.moveToNext());
                }
            }
            userpersonalinfo.close();
            mtTestAdapter.close();

        } catch (Exception e) {

            Log.e("User Info : ", e.toString());
        }

        // Mirrors the toggle into VitalConstants.PregnentToggle, which continueOnClick turns into
        // "y" or "n", and shows the due-date field only while the toggle is on. The listener is
        // registered before the setChecked calls below, so those calls fire it when they change
        // the checked state.
        toggleOnOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {

                if (isChecked) {
                    VitalConstants.PregnentToggle = true;
                    duedate.setVisibility(View.VISIBLE);
                    toggleOnOff.setBackgroundResource(R.drawable.on_btn);
                    cehckDuedate = true;
                } else {
                    VitalConstants.PregnentToggle = false;
                    toggleOnOff.setBackgroundResource(R.drawable.off_btn);
                    duedate.setVisibility(View.GONE);
                    cehckDuedate = false;
                }
            }
        });

        // The pregnancy section is visible only when the loaded gender equals the female string,
        // ignoring case and surrounding spaces.
        if (gender.getText().toString().trim()
                .equalsIgnoreCase(getResources().getString(R.string.female))) {
            hidelayout.setVisibility(View.VISIBLE);
        } else {
            hidelayout.setVisibility(View.GONE);
        }

        // A missing, empty or "null" value in "isMusic" counts as "0"; "1" shows the due date with
        // the on background. The femaletoggle checks that follow override this for a stored "n" or
        // "y".
        Selected = SharedPreferencesHandler.getStringValues(this, "isMusic");
        if (Selected == null || Selected.equalsIgnoreCase("") || Selected.equalsIgnoreCase("null")) {
            Selected = "0";
        }
        if (Selected.equalsIgnoreCase("1")) {
            duedate.setVisibility(View.VISIBLE);
            toggleOnOff.setBackgroundResource(R.drawable.on_btn);
        }
        if (femaletoggle.equals("n")) {
            toggleOnOff.setBackgroundResource(R.drawable.off_btn);
            toggleOnOff.setChecked(false);
            duedate.setVisibility(View.GONE);
        } else if (femaletoggle.equals("y")) {
            toggleOnOff.setBackgroundResource(R.drawable.on_btn);
            toggleOnOff.setChecked(true);
            duedate.setVisibility(View.VISIBLE);
        }

        // The scratch file location is chosen after loading. onResume chooses it again.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    @Override
    public void onClick(View v) {

        // The back area is handled before the switch. With the edit heading, TabScreen is started
        // in a fresh, cleared task with screenType "EditInformation"; in either case the activity
        // finishes. This path does not call onback, so nothing is saved.
        if (v == infogoback) {
            if (mEnterInfologo.getText().toString()
                    .equalsIgnoreCase(getResources().getString(R.string.edit_your_info))) {
                Intent mainActivity = new Intent(AddInfo.this, TabScreen.class);
                mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainActivity.putExtra("screenType", "EditInformation");
                startActivity(mainActivity);
            }
            finish();
        }

        switch (v.getId()) {
            case R.id.bContinue:
                // Links.reset is cleared after the attempt whether or not validation passed.
                continueOnClick();
                Links.reset = false;
                break;
            case R.id.dueDate:
                showDatePicker();
                hideKeyboard(duedate);
                break;
            case R.id.backbutton:
                // onback saves the current fields before the activity finishes.
                onback();
                finish();
                break;
            case R.id.etStates:
                hideKeyboard1(states);
                // The province list is used when the country matches the second select_country
                // entry, ignoring case; any other country, including an empty one, gets the state
                // list.
                current_country = country.getText().toString().trim();
                String selectState = getResources().getString(R.string.title_select_state);
                if (current_country.equalsIgnoreCase(getResources().getStringArray(R.array.select_country)[1])) {
                    showdropDown(selectState, getResources().getStringArray(R.array.select_province));
                } else {
                    showdropDown(selectState, getResources().getStringArray(R.array.select_state));
                }
                break;
            case R.id.etCountry:
                hideKeyboard1(country);
                // State and zip depend on the country, so they are cleared before the list opens.
                // They stay cleared even if the dialog is dismissed without a choice.
                states.setText("");
                mZipcode.setText("");
                showdropDown(getResources()
                        .getString(R.string.title_select_country), getResources().getStringArray(R.array.select_country));
                break;
            case R.id.etDateOfBirth:
                hideKeyboard1(dateofbirth);
                showDatePicker1();
                break;
            case R.id.etGender:
                hideKeyboard1(gender);
                showdropDown(getResources().getString(R.string.title_select_gender), getResources().getStringArray(R.array.select_gender));
                break;
            case R.id.clickPhoto:
                hideKeyboard2(clickPhoto);
                getImageFromCameraGallery();
                break;
        }

    }

    /**
     * Keeps this instance in addInfo, which the dialogs and alerts use as their context. Binds the
     * static view fields and sets word capitalisation on the name, address, apartment and city
     * inputs. Registers this class as the click handler for the eight tappable views.
     */
    void init() {
        addInfo = this;
        mContinue = (TextView) findViewById(R.id.bContinue);
        duedate = (TextView) findViewById(R.id.dueDate);
        states = (EditText) findViewById(R.id.etStates);
        dateofbirth = (EditText) findViewById(R.id.etDateOfBirth);
        gender = (EditText) findViewById(R.id.etGender);
        country = (EditText) findViewById(R.id.etCountry);
        clickPhoto = (ImageView) findViewById(R.id.clickPhoto);
        mFirstname = (EditText) findViewById(R.id.etFirstName);
        mFirstname.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        mMiddlename = (EditText) findViewById(R.id.etMiddleName);
        mMiddlename.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);

        mLastname = (EditText) findViewById(R.id.etLastName);
        mLastname.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mStreetAddress = (EditText) findViewById(R.id.etStreetAddress);
        mStreetAddress.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mPrearranged = (EditText) findViewById(R.id.etPrearranged);
        mPrearranged.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mApt = (EditText) findViewById(R.id.etApt);
        mApt.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        mZipcode = (EditText) findViewById(R.id.etZipCode);
        infogoback = (LinearLayout) findViewById(R.id.infogoback);

        mCity = (EditText) findViewById(R.id.etCity);
        mCity.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
        toggleOnOff = (ToggleButton) findViewById(R.id.tglButton);

        hidelayout = (LinearLayout) findViewById(R.id.hideifmale);

        mEnterInfologo = (TextView) findViewById(R.id.ettextview8);

        mContinue.setOnClickListener(this);
        duedate.setOnClickListener(this);
        dateofbirth.setOnClickListener(this);
        states.setOnClickListener(this);
        country.setOnClickListener(this);
        gender.setOnClickListener(this);
        clickPhoto.setOnClickListener(this);
        infogoback.setOnClickListener(this);

    }

    /**
     * Reads the due date back as month/day/year with numeric parts, the form mDateSetListener
     * writes, and turns the month into Calendar's zero-based index. Example: "12/1/" followed by a
     * year gives month 11, day 1.
     */
    void showDatePicker() {
        String DueDate = duedate.getText().toString();
        if (!DueDate.equals("")) {
            String[] dobValues = DueDate.split("/");
            due_date_mMonth = Integer.parseInt(dobValues[0]) - 1;
            due_date_mDay = Integer.parseInt(dobValues[1]);
            due_date_mYear = Integer.parseInt(dobValues[2]);
        }
        FixedHoloDatePickerDialog fixedHoloDatePickerDialog = new FixedHoloDatePickerDialog(this,
                new mDateSetListener(), due_date_mYear,
                due_date_mMonth, due_date_mDay);
        // The earliest selectable moment is one hour before now (1000*60*60 = 3,600,000 ms), so
        // today itself stays selectable.
        fixedHoloDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000 * 60 * 60);

        // The latest selectable moment is one year from now, at the last hour, minute, second and
        // millisecond of that day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getMaximum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getMaximum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getMaximum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getMaximum(Calendar.MILLISECOND));

        fixedHoloDatePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        fixedHoloDatePickerDialog.getDatePicker().setSpinnersShown(true);
        fixedHoloDatePickerDialog.getDatePicker().setCalendarViewShown(false);

        fixedHoloDatePickerDialog.show();


    }

    /**
     * The birth date is parsed like the due date. The dialog is built with this instance's
     * calendar date, then updateDate moves it to mYear/mMonth/mDay: the field's date, the last
     * picked date, or the class-load date. No limits are set here; continueOnClick rejects future
     * dates.
     */
    void showDatePicker1() {
        String Dob = dateofbirth.getText().toString();
        if (!Dob.equals("")) {
            String[] dobValues = Dob.split("/");
            mMonth = Integer.parseInt(dobValues[0]) - 1;
            mDay = Integer.parseInt(dobValues[1]);
            mYear = Integer.parseInt(dobValues[2]);
        }
        FixedHoloDatePickerDialog fixedHoloDatePickerDialog = new FixedHoloDatePickerDialog(this,
                new mDateSetListener1(), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        fixedHoloDatePickerDialog.getDatePicker().updateDate(mYear, mMonth, mDay);
        fixedHoloDatePickerDialog.getDatePicker().setSpinnersShown(true);
        fixedHoloDatePickerDialog.getDatePicker().setCalendarViewShown(false);

        fixedHoloDatePickerDialog.show();
    }

    /**
     * The dialog's kind is recognised by comparing its title with resource strings. Gender and
     * country keep their own saved index; any other title uses "selectedstate", so the state and
     * province lists share one index. Example: picking the third province saves 2, and the state
     * list then opens with its third entry preselected.
     */
    void showdropDown(final String title, final CharSequence[] items) {
        final String strSelectGender = getResources().getString(R.string.title_select_gender);
        final String strSelectCountry = getResources().getString(R.string.title_select_country);
        final String strFemale = getResources().getString(R.string.female);

        if (title.equalsIgnoreCase(strSelectGender)) {
            dropdownid = SharedPreferencesHandler.getIntValues(this,
                    "AddInfoGender");
        } else if (title.equalsIgnoreCase(strSelectCountry)) {
            dropdownid = SharedPreferencesHandler.getIntValues(this,
                    "selectedcountry");
        } else {
            dropdownid = SharedPreferencesHandler.getIntValues(this,
                    "selectedstate");
        }
        AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
        builder1.setTitle(title);
        // The first tap closes the dialog and writes the chosen text into the matching field.
        // Picking a gender also shows or hides the pregnancy section depending on whether it
        // equals the female string.
        builder1.setSingleChoiceItems(items, dropdownid,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (title.equalsIgnoreCase(strSelectGender)) {
                            gender.setText(items[which]);
                            dropdownidGender = which;
                            if (gender.getText().toString()
                                    .equalsIgnoreCase(strFemale)) {
                                hidelayout.setVisibility(View.VISIBLE);
                            } else {
                                hidelayout.setVisibility(View.GONE);
                            }
                            SharedPreferencesHandler.setIntValues(AddInfo.this,
                                    "AddInfoGender", dropdownidGender);
                        } else if (title.equalsIgnoreCase(strSelectCountry)) {
                            country.setText(items[which]);
                            dropdownidCountry = which;
                            SharedPreferencesHandler.setIntValues(AddInfo.this,
                                    "selectedcountry", dropdownidCountry);
                        } else {
                            states.setText(items[which]);
                            dropdownidState = which;
                            SharedPreferencesHandler.setIntValues(AddInfo.this,
                                    "selectedstate", dropdownidState);
                        }

                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Method to open Dialog to choose image source.
     */
    void getImageFromCameraGallery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(addInfo);
        builder.setTitle(getResources().getString(R.string.choose_image_source));
        // Index 0 opens the document picker for any image type, answered with REQUEST_IMAGE_PICK.
        // Index 1 starts a camera capture, answered with REQUEST_CODE_TAKE_PICTURE. Index 2 just
        // closes the dialog.
        builder.setItems(new CharSequence[]{getResources().getString(R.string.gallery),
                getResources().getString(R.string.camera),
                getResources().getString(R.string.cancel)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The 'which' argument contains the index position of the selected item
                        switch (which) {
                            case 0:
                                dialog.dismiss();
                                Intent intentGallery = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                                intentGallery.addCategory(Intent.CATEGORY_OPENABLE);
                                intentGallery.setType("image/*");
                                startActivityForResult(intentGallery, REQUEST_IMAGE_PICK);
                                break;
                            case 1:
                                dialog.dismiss();
                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                try {
                                    // When storage is mounted, the camera writes into mFileTemp
                                    // through the FileProvider authority. Otherwise it writes to
                                    // InternalStorageContentProvider.CONTENT_URI. If no camera app
                                    // can handle the intent, ActivityNotFoundException is printed
                                    // and nothing is shown to the user.
                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? FileProvider.getUriForFile(getDialogContext(), "com.welsaza.vitalice.fileProvider", mFileTemp) : InternalStorageContentProvider.CONTENT_URI);
                                    takePictureIntent.putExtra("return-data", true);
                                    startActivityForResult(takePictureIntent, REQUEST_CODE_TAKE_PICTURE);
                                } catch (ActivityNotFoundException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 2:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
        builder.show();
    }


    /**
     * Returns the parent activity if there is one, otherwise this activity.
     */
    public Context getDialogContext() {
        Context context;
        // Used above as the Context for FileProvider.getUriForFile.
        if (getParent() != null) context = getParent();
        else context = this;
        return context;
    }

    /**
     * start crop a photo cropper intent.
     */
    private void startCropImage() {
        // The cropper reads from, and reports on, the same mFileTemp path. The crop result branch
        // of onActivityResult then decodes that file.
        Intent intent = new Intent(this, CropImage.class);
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);
        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Copy file.
     *
     * @param in  inputstream of file.
     * @param out outsream of file.
     * @throws IOException Signals that an I/O exception of some sort has occurred.
     */
    public static void copyStream(InputStream in, OutputStream out) throws IOException {
        // Reads up to 1024 bytes at a time and writes exactly what each read returned, stopping at
        // -1. Example: a 2500-byte source needs at least three reads. Neither stream is closed
        // here; the caller closes both.
        byte[] buffer = new byte[1024];
        while (true) {
            int count = in.read(buffer);
            if (count == -1)
                break;
            out.write(buffer, 0, count);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns early, leaving the current photo and userImage
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_TAKE_PICTURE:
                try {
                    // A captured photo goes straight to cropping; a device without a cropping
                    // activity gets a short toast.
                    startCropImage();

                } catch (ActivityNotFoundException e) {

                    String errorMessage = "Sorry - your device doesn't support the crop action!";
                    Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
                    toast.show();

                }
                break;
            case REQUEST_CODE_CROP_IMAGE:
                try {
                    // A null "image-path" extra ends the handling without touching the photo.
                    String path = data.getStringExtra("image-path");
                    if (path == null) {
                        return;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The cropped file is decoded and scaled with FIT logic to its own width and
                // height. It is displayed, converted to bytes in userImage, and the scratch file
                // is deleted so the next capture starts fresh.
                Bitmap userBitmap = BitmapFactory.decodeFile(mFileTemp.getPath());
                Bitmap scaleToBitMap = ScalingUtilities.createScaledBitmap(userBitmap, userBitmap.getWidth(), userBitmap.getHeight(), ScalingUtilities.ScalingLogic.FIT);
                clickPhoto.setImageBitmap(scaleToBitMap);
                userImage = Validator.getImageInByte(scaleToBitMap);
                if (mFileTemp.exists()) {
                    mFileTemp.delete();
                }

                break;

            case REQUEST_IMAGE_PICK:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The picked content is copied into mFileTemp because the cropper works on
                        // a file path. Any failure is logged and no crop is started.
                        InputStream in = getContentResolver().openInputStream(data.getData());

                        FileOutputStream out = new FileOutputStream(mFileTemp);
                        copyStream(in, out);
                        out.close();
                        in.close();

                        startCropImage();

                    } catch (Exception e) {
                        Log.e("AddInfo :", "Error while creating temp file", e);
                    }
                }
                break;
            default:
                // Any other request code that returns OK resets the photo view to the placeholder
                // image.
                clickPhoto.setImageResource(R.drawable.add_photo);
                break;
        }
    }

    /**
     * Snapshots every field, trimmed except gen. A female gender sets VitalConstants.GenderToggle.
     * Any other gender clears both GenderToggle and PregnentToggle, so its save path writes "n"
     * for Pregnant.
     */
    void getData() {
        gen = gender.getText().toString();
        if (gender.getText().toString().trim()
                .equalsIgnoreCase(getResources().getString(R.string.female))) {
            Female = true;
            VitalConstants.GenderToggle = true;
        } else {
            VitalConstants.GenderToggle = false;
            VitalConstants.PregnentToggle = false;
        }
        fname = mFirstname.getText().toString().trim();
        midname = mMiddlename.getText().toString().trim();
        lastname = mLastname.getText().toString().trim();
        dob = dateofbirth.getText().toString().trim();
        streetaddress = mStreetAddress.getText().toString().trim();
        current_country = country.getText().toString().trim();
        state = states.getText().toString().trim();
        apt = mApt.getText().toString().trim();
        zipcode = mZipcode.getText().toString().trim();
        prearranged = mPrearranged.getText().toString().trim();
        duedated = duedate.getText().toString().trim();
        city = mCity.getText().toString().trim();

    }

    void continueOnClick() {
        String female = getResources().getString(R.string.female);

        String usa = getResources().getStringArray(R.array.select_country)[0].toString();
        String canada = getResources().getStringArray(R.array.select_country)[1].toString();
        getData();
        // Checks run in this order, and the first failure shows an alert and stops without saving.
        // The zip limits are more than 5 characters for the US and more than 7 for Canada.
        // Example: "123456" with the US selected is rejected.
        if (gen.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Gender.");

        } else if (fname.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter First Name.");

        } else if (lastname.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Last Name.");

        } else if (prearranged.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Pre-arranged.");

        } else if (dob.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Date Of Birth.");

        } else if (streetaddress.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Street Address.");

        } else if (city.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter the City.");

        } else if (current_country.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter the Country.");

        } else if (state.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter the State.");

        } else if (zipcode.equals("")) {

            Links.displayAlert(addInfo, "Error", "Please enter Zip Code.");

        } else if (current_country.equals(usa) && zipcode.length() > 5) {

            Links.displayAlert(addInfo, "Error", "Please Enter ZipCode less than 5 digits for US.");

        } else if (current_country.equals(canada) && zipcode.length() > 7) {

            Links.displayAlert(addInfo, "Error", "ZipCode cannot be more than 7 chars for Canada.");

        } else {

            // "DueDate" is set true only when the gender is female and a due date is filled in.
            if (duedated.equals("") && gender.getText().toString().trim().equalsIgnoreCase(female)) {
                SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate", false);
            } else if (!duedated.equals("") && gender.getText().toString().trim().equalsIgnoreCase(female)) {
                SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate", true);
            } else {
                SharedPreferencesHandler.setBooleanValues(addInfo, "DueDate", false);
            }
            // Age
            String calculateAge = dateofbirth.getText().toString().trim();
            // A birth date in "MMM dd, yyyy" form is converted to MM/dd/yyyy. If that parse fails,
            // the text is used as it stands, which suits dates already written by
            // mDateSetListener1.
            SimpleDateFormat dt = new SimpleDateFormat("MMM dd, yyyy");
            String parsedDate = calculateAge;
            try {
                Date date = dt.parse(calculateAge);
                SimpleDateFormat newformat = new SimpleDateFormat("MM/dd/yyyy");
                parsedDate = newformat.format(date);
            } catch (Exception ex) {

            }
            try {
                Calendar cal = Calendar.getInstance();

                Date d1 = null;
                Date d2 = null;

                // Today is built as month/day/year text, with the month index plus one, so both
                // dates are parsed the same way.
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;// As month is starting
                // from 0, we need to
                // add 1
                int day = cal.get(Calendar.DAY_OF_MONTH);
                String toDate = "" + month + "/" + day + "/" + year;

                d1 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                        .parse(parsedDate);

                d2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)
                        .parse(toDate);

                long diff = (d2.getTime() - d1.getTime());
                // A negative difference means the birth date is in the future: an alert is shown
                // and the method returns before saving.
                if (diff < 0) {
                    Validator.displayAlert("Please enter valid 'Date of Birth'.", AddInfo.this);
                    return;
                } else {
                    DateTimeFormatter dateFormat = DateTimeFormat
                            .forPattern("MM/dd/yyyy");
                    DateTime parseDateTime = dateFormat.parseDateTime(toDate);
                    DateTime parseDateTime1 = dateFormat
                            .parseDateTime(parsedDate);
                    // Years.yearsBetween counts whole years only. Example: a birth date one day
                    // short of its 30th anniversary gives 29. The result is stored as the "Age"
                    // string. Any parse error is printed, "Age" is left unchanged, and saving goes
                    // ahead.
                    Years age = Years.yearsBetween(parseDateTime1,
                            parseDateTime);
                    String strage = String.valueOf(age.getYears());
                    SharedPreferencesHandler.setStringValues(AddInfo.this,
                            "Age", strage);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            mtTestAdapter = new TestAdapter(this);
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();

            try {
                tmp.equalsIgnoreCase(getResources().getString(R.string.enter_your_info));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The two checks together turn VitalConstants.PregnentToggle into "y" or "n" for the
            // Pregnant column.
            if (VitalConstants.PregnentToggle) {
                PregnentToggle = "y";
            }
            if (!VitalConstants.PregnentToggle) {
                PregnentToggle = "n";
            }

            // The row is saved under id "1". On success EmergencyContact is opened and
            // Links.screen is set from Links.screenType; on failure a toast is shown. The adapter
            // is closed in both cases.
            if (mtTestAdapter.SaveInfoDetails("1", fname, midname, lastname, dob, streetaddress, apt, zipcode, gen,
                    state, PregnentToggle, duedated, userImage, city, current_country, prearranged)) {
                startActivity(new Intent(AddInfo.this, EmergencyContact.class));
                Links.screen = Links.screenType;
            } else {
                Links.displayToast(AddInfo.this, "Error While Saving Data.");

            }
            mtTestAdapter.close();
        }

    }

    /**
     * Hides the soft keyboard attached to the window of the given view. hideKeyboard1 and
     * hideKeyboard2 do the same for an EditText and an ImageView.
     */
    public void hideKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    public void hideKeyboard1(EditText view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Asks for the keyboard implicitly, so the system may decline to show it.
     */
    public void showKeyboard1(EditText view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard2(ImageView view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    /**
     * Each bound field is emptied, and the null checks let this run before any AddInfo has been
     * created. The photo, toggle and stored preferences are not reset.
     */
    public static void setEditFieldstoBlank() {

        if (mFirstname != null) {
            mFirstname.setText("");
        }
        if (mMiddlename != null) {
            mMiddlename.setText("");
        }
        if (mLastname != null) {
            mLastname.setText("");
        }
        if (mAddress != null) {
            mAddress.setText("");
        }
        if (mStreetAddress != null) {
            mStreetAddress.setText("");
        }
        if (mApt != null) {
            mApt.setText("");
        }
        if (mZipcode != null) {
            mZipcode.setText("");
        }
        if (states != null) {
            states.setText("");
        }
        if (country != null) {
            country.setText("");

        }
        if (dateofbirth != null) {
            dateofbirth.setText("");
        }
        if (gender != null) {
            gender.setText("");
        }
        if (duedate != null) {
            duedate.setText("");
        }
        if (mCity != null) {
            mCity.setText("");
        }
        if (mPrearranged != null) {
            mPrearranged.setText("");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideKeyboard();

        // The scratch file location is resolved again on each resume, following the current
        // external storage state.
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

    /**
     * Sets the window's soft-input mode to always hidden, as onCreate does. onResume, onPause,
     * onRestart and onStop all re-apply it.
     */
    public void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the back button case in onClick: the form is saved through onback,
        // then the activity finishes.
        onback();
        finish();
    }

    /**
     * This saves the form as it stands, with none of continueOnClick's validation. PregnentToggle
     * here follows the toggle's current state, and is "n" for any gender other than female.
     */
    void onback() {
        // With the edit heading, TabScreen is reopened in a fresh, cleared task before saving.
        if (mEnterInfologo.getText().toString()
                .equalsIgnoreCase(getResources().getString(R.string.edit_your_info))) {
            Intent mainActivity = new Intent(AddInfo.this, TabScreen.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mainActivity.putExtra("screenType", "EditInformation");
            startActivity(mainActivity);
        }

        mtTestAdapter = new TestAdapter(this);
        mtTestAdapter.createDatabase();
        mtTestAdapter.open();
        getData();
        // The due date is flagged pregnant only when the toggle is checked and getData found a
        // female gender.
        PregnentToggle = (toggleOnOff.isChecked() && VitalConstants.GenderToggle) ? "y" : "n";

        // The save's result is not checked here, and fields may be empty because no validation
        // runs.
        mtTestAdapter.SaveInfoDetails("1", fname, midname, lastname, dob, streetaddress, apt, zipcode, gen,
                state, PregnentToggle, duedated, userImage, city, current_country, prearranged);
        mtTestAdapter.close();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                SystemClock.elapsedRealtime();
                break;
            case MotionEvent.ACTION_UP:
                SystemClock.elapsedRealtime();
                break;
            default: // Others
                break;
        }
        // Every touch event is passed on unchanged to the default dispatch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Stores the picked due date so the next opening of the picker starts there. It writes
     * month+1/day/year without zero padding, which is the form showDatePicker parses back.
     * Example: month index 0, day 5 gives "1/5/" followed by the year.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            due_date_mYear = year;
            due_date_mMonth = month;
            due_date_mDay = day;

            duedate.setText((due_date_mMonth + 1) + "/" + due_date_mDay + "/"
                    + due_date_mYear);
        }
    }

    /**
     * Same as mDateSetListener but for the birth date. continueOnClick's MM/dd/yyyy parse also
     * accepts the unpadded "1/5/" form.
     */
    class mDateSetListener1 implements DatePickerDialog.OnDateSetListener {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;

            dateofbirth.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        }
    }


}
