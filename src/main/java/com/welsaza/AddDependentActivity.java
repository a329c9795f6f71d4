/*
 * Shows a form for creating or editing one dependent's record and writes it through a TestAdapter
 * database helper. The record covers name, nickname, date of birth, blood type, allergies, medical
 * conditions, a pediatrician's name and phone, a photo and up to fifteen medication rows. Start-up
 * runs init to bind views and open the database, loads the medication choices, then editDependent
 * fills the form when a stored record matches the id from the intent. One onClick handles every
 * tap; medication rows 2 to 15 are revealed and packed in order, and the static medicationCounter
 * tracks how many rows are in use. Camera, gallery, crop and contact results return through
 * onActivityResult, and Continue checks name and date of birth before saving the dependent, the
 * physician details and medication rows 2 to 15.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.Widget.FixedHoloDatePickerDialog;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.model.Dependent;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnClickListener itself so init can register this activity on all the clickable views,
 * and onClick can tell them apart by comparing View references. The static fields below belong to
 * the class rather than to one screen instance, which is why init clears the ids and the counter
 * each time the screen is created.
 */
public class AddDependentActivity extends Activity implements android.view.View.OnClickListener {

    /**
     * Name of the one scratch file used for camera output, gallery copies and the crop step. init
     * places it in app-specific external storage when that is mounted, else in internal storage,
     * so each new pick overwrites the previous image.
     */
    public static final String TEMP_PHOTO_FILE_NAME = "dependent_photo.jpg";
    /**
     * Request code for the camera capture; an OK result for it starts the crop step on mFileTemp
     * instead of reading anything from the returned intent.
     */
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    /**
     * Request code for the crop activity; its OK result is where mFileTemp is finally decoded into
     * the shown and saved photo.
     */
    public static final int REQUEST_CODE_CROP_IMAGE = 3;
    /**
     * Request code for the contact picker; it differs from 2, 3 and 200 so onActivityResult can
     * route the result to the pediatrician fields.
     */
    private static final int PICK_CONTACT = 5;
    /**
     * Photo bytes passed to SaveDependent on Continue; null means no photo. Filled either from the
     * stored record in editDependent or from a freshly cropped image, so saving an edited
     * dependent without touching the photo writes the old photo again.
     */
    byte[] dependent_image = null;
    /**
     * Created once when the class is loaded and never refreshed, so the three fields below and the
     * fallback in showDatePicker hold the date of first class load rather than the moment the
     * picker opens.
     */
    static Calendar calendar = Calendar.getInstance();
    /**
     * Year the date picker opens on. Static, so it is shared by all instances and overwritten both
     * by showDatePicker and by every date the user sets.
     */
    static int mYear = calendar.get(Calendar.YEAR);
    /**
     * Zero-based like Calendar.MONTH: January is 0, so the visible text adds 1 and parsing the
     * text subtracts 1. For example a field reading month 3 sets this to 2.
     */
    static int mMonth = calendar.get(Calendar.MONTH);
    static int mDay = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Tappable avatar: a tap opens the gallery/camera chooser, and the view later shows the
     * rounded, cropped bitmap or the image loaded from the stored record.
     */
    CustomImageView mImageUser;
    /**
     * Text fields of the dependent; the date of birth and blood type fields are click targets that
     * open a date picker and a single-choice list rather than being typed into.
     */
    EditText et_name, et_nick_name,et_date_of_birth,et_blood_type,
             et_pediatrician_name,et_pediatrician_phone;
    /**
     * Multi-line fields given custom touch handling in onCreate so they can scroll their own text
     * inside the scrolling form.
     */
    ActionEditText et_allergies, et_medical_condition;
    LinearLayout btn_back;
    /**
     * tv_dependent_id shows the 'Dependent N' heading; txtRemove is hidden by editDependent when
     * no stored record matches, so removal is offered only while editing an existing dependent.
     */
    TextView btn_continue, mSelectContact,tv_dependent_id,tv_title, txtRemove;
    /**
     * Scratch image file chosen in init; the camera writes into it, gallery picks are copied into
     * it, and the crop activity is given its path.
     */
    private File mFileTemp;
    /**
     * Database helper used for every read and write here. It is closed on Back and after saving,
     * and replaced by a freshly opened instance after each medication added through UpdateDialog.
     */
    TestAdapter mtTestAdapter;
    /**
     * Index of the last blood type chosen, passed as the pre-checked item when the list reopens;
     * -1 means no item is checked.
     */
    int dropdownid=-1;
    /**
     * Holds the most recent add-medication dialog so its Add and Cancel buttons can dismiss it.
     */
    Dialog dialog;
    /**
     * dependent_id comes from the intent extra of the same name and is the key passed to every
     * save call; id_2 comes from the id_dep extra and selects the record to load and to delete.
     * Both are static, are reset to 0 in init, and stay 0 when the extras are absent.
     */
    static int dependent_id=0, id_2 = 0;
    /**
     * Number of medication rows in use, counting the first row, which no code here hides, so it
     * runs from 1 to 15. addMedication raises it as rows 2 to 15 are revealed, every delete lowers
     * it as the last visible row is hidden, and editDependent sets it to the highest row it fills.
     * The delete switches take row n as the last visible row when the counter is n, so it must
     * stay in step with row visibility.
     */
    static int medicationCounter = 1;
//    *************** MedicationList ****************
    ArrayList<String> list = new ArrayList<String>();

    /**
     * Containers of medication rows 2 to 15. Their visibility is the state that the add, delete
     * and load code inspect, and GONE specifically is what addMedication looks for.
     */
    LinearLayout llCurrentMedications2,llCurrentMedications3,llCurrentMedications4,llCurrentMedications5,llCurrentMedications6,
    llCurrentMedications7,llCurrentMedications8,llCurrentMedications9,
    llCurrentMedications10,llCurrentMedications11,llCurrentMedications12,llCurrentMedications13,llCurrentMedications14,llCurrentMedications15;

    /**
     * Text of medication rows 1 to 15; each opens the medication picker when tapped, and the
     * delete code shifts their text upward to close gaps.
     */
    EditText etCurrentMedications,etCurrentMedications2,etCurrentMedications3,etCurrentMedications4,
             etCurrentMedications5,etCurrentMedications6,etCurrentMedications7,etCurrentMedications8,
             etCurrentMedications9,etCurrentMedications10,etCurrentMedications11,etCurrentMedications12,
             etCurrentMedications13,etCurrentMedications14,etCurrentMedications15;

    /**
     * Reveals the next hidden medication row; it is hidden once row 15 is shown and made visible
     * again by any delete tap.
     */
    TextView addMedication;
    /**
     * Array of medication choices rebuilt from list whenever a picker opens; the picker's listener
     * reads this field when an item is chosen, so an index always refers to the array of the
     * picker just shown.
     */
    String[] stockArr;
    /**
     * Delete buttons for rows 1 to 15; deleteK blanks row K by pulling the text of every lower row
     * in use up by one.
     */
    FrameLayout delete1,delete2,delete3,delete4,delete5,delete6,delete7,delete8,delete9,delete10,
            delete11,delete12,delete13,delete14,delete15;

    /**
     * Order matters here: init must bind views and open mtTestAdapter before getMedication queries
     * it, and the intent extras must be read before editDependent uses id_2.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_dependent);
        // Keeps the soft keyboard hidden whenever this window gains focus, so it does not pop up
        // for the first field when the form opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        init();
//      ************* Medication List ************
        getMedication();

        // Reads the ids passed by the caller; getIntExtra returns the default 0 for a missing
        // extra, and the catch only logs, leaving both ids at the 0 that init set.
        Intent x=getIntent();
        try {
            dependent_id = x.getIntExtra("dependent_id",0);
            // Replaces the heading init built from shared preferences with the number from the
            // intent.
            tv_dependent_id.setText("Dependent " + dependent_id);
//            **************** If activity open for Edit dependent *******************
            id_2 = x.getIntExtra("id_dep", 0);
        } catch (Exception e) {
            Log.e("dependent :", e.toString());
        }

        // Runs even when id_2 is 0; editDependent hides the remove button when the query returns
        // no rows, which is how a fresh add screen is told apart from an edit.
        editDependent(id_2);

        // While a finger is down on the allergies field its parent is told not to intercept
        // touches, so a drag scrolls the field's own text rather than the surrounding layout; the
        // lock is released on ACTION_UP. Returning false lets the EditText still process every
        // event for cursor placement and its own scrolling.
        et_allergies.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etAllergies) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with ACTION_MASK strips the pointer-index bits so a multi-touch
                    // event still compares as a plain ACTION_UP.
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });

        // Same scroll handling as for allergies, applied to the medical conditions field so both
        // long text boxes can scroll inside the form.
        et_medical_condition.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etMedicalConditions) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK)
                            == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

//    ************* Medication List ************
    private void getMedication() {
        // Fills list with the choices every medication picker shows: position 0 is the fixed 'Add
        // Other Medication' entry that opens UpdateDialog, and the following positions hold the
        // Medication column of each row from getMEdicationsList in cursor order. An empty table
        // leaves just the fixed entry.
        Cursor cInfo=mtTestAdapter.getMEdicationsList();
        list.add("Add Other Medication");
        if(cInfo.moveToFirst()){
            do{
                String m_Medication= Utility.GetColumnValue(cInfo,"Medication");
                list.add(m_Medication);
            } while(cInfo.moveToNext());
        }
        // The cursor is only needed to copy values into list, so it is closed here; UpdateDialog
        // later rebuilds the same list from a fresh cursor.
        cInfo.close();
    }

    /**
     * Resets static state, opens the database, binds every view, registers this activity as click
     * handler and picks the scratch image location; onCreate runs it before anything else touches
     * these fields.
     */
    private void init() {
        // The statics keep values from any earlier instance of this screen, so they are cleared
        // before onCreate reads the new intent; a stale medicationCounter would make the delete
        // switches act on rows that are not shown.
        dependent_id = 0;
        id_2 = 0;
        medicationCounter = 1;
        // Built on the application context; createDatabase then open must succeed before any
        // query, and a failure here is only printed to stderr while start-up carries on.
        mtTestAdapter=new TestAdapter(getApplicationContext());
        // **************** sqlite ********************
        try {
            mtTestAdapter.createDatabase();
            mtTestAdapter.open();
        } catch (Exception e1) {
            System.err.println(e1);
        }

        // No photo until editDependent loads one or the user crops one.
        dependent_image= null;
        tv_dependent_id= (TextView) findViewById(R.id.tv_dependent_id);
        // Heading number is the stored 'dependent_id' preference plus one, e.g. a stored 2 shows
        // 'Dependent 3'; onCreate then overwrites this text with the intent's dependent_id.
        String strdependent_count= Integer.toString(SharedPreferencesHandler.getIntValues(getApplicationContext(), "dependent_id") + 1);
        tv_dependent_id.setText("Dependent " + strdependent_count);

        btn_continue = (TextView) findViewById(R.id.txtContinue);
        mImageUser = (CustomImageView) findViewById(R.id.imvUser);
        et_name = (EditText) findViewById(R.id.etName);
        et_nick_name = (EditText) findViewById(R.id.etNickName);
        et_date_of_birth= (EditText) findViewById(R.id.etDateOfBirth);
        et_blood_type = (EditText) findViewById(R.id.etBloodType);
        et_allergies= (ActionEditText) findViewById(R.id.etAllergies);
        et_medical_condition= (ActionEditText) findViewById(R.id.etMedicalConditions);
        et_pediatrician_name = (EditText) findViewById(R.id.etPhysicianName);
        et_pediatrician_phone = (EditText) findViewById(R.id.etPhysicaianPhone);
        // PhoneNumberFormattingTextWatcher reformats the number as it is typed, using the platform
        // phone formatting rules for the current locale.
        et_pediatrician_phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mSelectContact= (TextView) findViewById(R.id.txtSelectContact);
        btn_back= (LinearLayout) findViewById(R.id.AddBackBTn);
        tv_title= (TextView) findViewById(R.id.ettextview8);
        txtRemove= (TextView) findViewById(R.id.txtRemove);

//        ************* Medications lay ****************
        llCurrentMedications2= (LinearLayout) findViewById(R.id.llCurrentMedications2);
        llCurrentMedications3= (LinearLayout) findViewById(R.id.llCurrentMedications3);
        llCurrentMedications4= (LinearLayout) findViewById(R.id.llCurrentMedications4);
        llCurrentMedications5= (LinearLayout) findViewById(R.id.llCurrentMedications5);
        llCurrentMedications6= (LinearLayout) findViewById(R.id.llCurrentMedications6);
        llCurrentMedications7= (LinearLayout) findViewById(R.id.llCurrentMedications7);
        llCurrentMedications8= (LinearLayout) findViewById(R.id.llCurrentMedications8);
        llCurrentMedications9= (LinearLayout) findViewById(R.id.llCurrentMedications9);
        llCurrentMedications10= (LinearLayout) findViewById(R.id.llCurrentMedications10);
        llCurrentMedications11= (LinearLayout) findViewById(R.id.llCurrentMedications11);
        llCurrentMedications12= (LinearLayout) findViewById(R.id.llCurrentMedications12);
        llCurrentMedications13= (LinearLayout) findViewById(R.id.llCurrentMedications13);
        llCurrentMedications14= (LinearLayout) findViewById(R.id.llCurrentMedications14);
        llCurrentMedications15= (LinearLayout) findViewById(R.id.llCurrentMedications15);

        // etCurrentMedications is row 1; its text is saved inside the main record, while rows 2 to
        // 15 are saved one by one.
        etCurrentMedications= (EditText) findViewById(R.id.etCurrentMedications);
        etCurrentMedications2= (EditText) findViewById(R.id.etCurrentMedications2);
        etCurrentMedications3= (EditText) findViewById(R.id.etCurrentMedications3);
        etCurrentMedications4= (EditText) findViewById(R.id.etCurrentMedications4);
        etCurrentMedications5= (EditText) findViewById(R.id.etCurrentMedications5);
        etCurrentMedications6= (EditText) findViewById(R.id.etCurrentMedications6);
        etCurrentMedications7= (EditText) findViewById(R.id.etCurrentMedications7);
        etCurrentMedications8= (EditText) findViewById(R.id.etCurrentMedications8);
        etCurrentMedications9= (EditText) findViewById(R.id.etCurrentMedications9);
        etCurrentMedications10= (EditText) findViewById(R.id.etCurrentMedications10);
        etCurrentMedications11= (EditText) findViewById(R.id.etCurrentMedications11);
        etCurrentMedications12= (EditText) findViewById(R.id.etCurrentMedications12);
        etCurrentMedications13= (EditText) findViewById(R.id.etCurrentMedications13);
        etCurrentMedications14= (EditText) findViewById(R.id.etCurrentMedications14);
        etCurrentMedications15= (EditText) findViewById(R.id.etCurrentMedications15);

        addMedication= (TextView) findViewById(R.id.addMedication);

        delete1= (FrameLayout) findViewById(R.id.delete1);
        delete2= (FrameLayout) findViewById(R.id.delete2);
        delete3= (FrameLayout) findViewById(R.id.delete3);
        delete4= (FrameLayout) findViewById(R.id.delete4);
        delete5= (FrameLayout) findViewById(R.id.delete5);
        delete6= (FrameLayout) findViewById(R.id.delete6);
        delete7= (FrameLayout) findViewById(R.id.delete7);
        delete8= (FrameLayout) findViewById(R.id.delete8);
        delete9= (FrameLayout) findViewById(R.id.delete9);
        delete10= (FrameLayout) findViewById(R.id.delete10);
        delete11= (FrameLayout) findViewById(R.id.delete11);
        delete12= (FrameLayout) findViewById(R.id.delete12);
        delete13= (FrameLayout) findViewById(R.id.delete13);
        delete14= (FrameLayout) findViewById(R.id.delete14);
        delete15= (FrameLayout) findViewById(R.id.delete15);

        // All these views share one handler; onClick tells them apart by reference, so a new
        // clickable view has to be both registered here and given a branch there.
        btn_continue.setOnClickListener(this);
        txtRemove.setOnClickListener(this);
        mSelectContact.setOnClickListener(this);
        mImageUser.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        et_date_of_birth.setOnClickListener(this);
        addMedication.setOnClickListener(this);
        et_blood_type.setOnClickListener(this);

        etCurrentMedications.setOnClickListener(this);
        etCurrentMedications2.setOnClickListener(this);
        etCurrentMedications3.setOnClickListener(this);
        etCurrentMedications4.setOnClickListener(this);
        etCurrentMedications5.setOnClickListener(this);
        etCurrentMedications6.setOnClickListener(this);
        etCurrentMedications7.setOnClickListener(this);
        etCurrentMedications8.setOnClickListener(this);
        etCurrentMedications9.setOnClickListener(this);
        etCurrentMedications10.setOnClickListener(this);
        etCurrentMedications11.setOnClickListener(this);
        etCurrentMedications12.setOnClickListener(this);
        etCurrentMedications13.setOnClickListener(this);
        etCurrentMedications14.setOnClickListener(this);
        etCurrentMedications15.setOnClickListener(this);

        delete1.setOnClickListener(this);
        delete2.setOnClickListener(this);
        delete3.setOnClickListener(this);
        delete4.setOnClickListener(this);
        delete5.setOnClickListener(this);
        delete6.setOnClickListener(this);
        delete7.setOnClickListener(this);
        delete8.setOnClickListener(this);
        delete9.setOnClickListener(this);
        delete10.setOnClickListener(this);
        delete11.setOnClickListener(this);
        delete12.setOnClickListener(this);
        delete13.setOnClickListener(this);
        delete14.setOnClickListener(this);
        delete15.setOnClickListener(this);

        // Uses app-specific external storage when mounted because the camera branch of
        // getImageFromCameraGallery builds a FileProvider URI for this same file under the same
        // check; otherwise the file lives in internal storage and the camera is handed an
        // InternalStorageContentProvider URI instead.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Dispatches on the tapped view by reference. The first chain is if/else for back, photo,
     * contact, date, blood type, removal and add-row; the medication pickers, delete buttons and
     * Continue follow as separate if blocks, and since each compares against a different view a
     * tap matches at most one of them.
     */
    @Override
    public void onClick(View v) {
        if (v == btn_back) {
            // Back closes the database helper and finishes without saving anything entered.
            mtTestAdapter.close();
            finish();
        } else if (v == mImageUser) {
            // Opens the gallery/camera chooser; the picked image reaches the avatar only after the
            // crop result comes back.
            getImageFromCameraGallery();
        } else if (v == mSelectContact) {

            // ACTION_PICK on the contacts content URI returns the chosen contact's URI, which
            // onActivityResult handles under PICK_CONTACT.
            Intent in = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(in, PICK_CONTACT);

        } else if (v == et_date_of_birth) {
            // The date field works as a button: the picker opens and the keyboard that focusing
            // the field may raise is hidden.
            showDatePicker();
            hideKeyboard(et_date_of_birth);
        } else if (v == et_blood_type) {
            // The title string doubles as the key showdropDown checks before writing into the
            // blood type field, so the two literals must stay equal, ignoring case.
            showdropDown("Select blood type", getResources().getStringArray(R.array.select_bloodgroup));
        } else if (txtRemove == v) {
            // Two-step removal: a non-cancelable Yes/No prompt, then, when deleteDependent reports
            // success for id_2, a second non-cancelable notice whose OK finishes the screen. A
            // false result just closes the prompt and leaves the form open.
            final AlertDialog.Builder dalert=new AlertDialog.Builder(AddDependentActivity.this);
            dalert.setMessage("Are you sure you want to remove the dependent?");

            dalert.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deletes by id_2, the record editDependent loaded, not by dependent_id.
                    if(mtTestAdapter.deleteDependent(id_2)){
                        AlertDialog.Builder dalert=new AlertDialog.Builder(AddDependentActivity.this);
                        dalert.setMessage("Dependent is successsfully removed.");
                        dalert.setPositiveButton("Ok",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dalert.setCancelable(false);
                        dalert.show();
                    }
                }
            });
            dalert.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    //cancel
                    dialog.dismiss();
                }
            });
            dalert.setCancelable(false);
            dalert.show();
        } else if (v == addMedication) {
            // Shows the first row from 2 upward that is GONE and raises the counter; rows are
            // revealed strictly in order, so with rows 2 and 3 visible and the counter at 3 the
            // next tap shows row 4 and sets the counter to 4. A row left INVISIBLE instead of GONE
            // would be passed over.
            if (llCurrentMedications2.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications2.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications3.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications3.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications4.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications4.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications5.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications5.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications6.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications6.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications7.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications7.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications8.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications8.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications9.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications9.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications10.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications10.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications11.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications11.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications12.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications12.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications13.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications13.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications14.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications14.setVisibility(View.VISIBLE);
            } else if (llCurrentMedications15.getVisibility()==View.GONE) {
                medicationCounter++;
                llCurrentMedications15.setVisibility(View.VISIBLE);
                // With the fifteenth row shown there is nowhere left to add, so the button
                // disappears until a delete tap restores it.
                addMedication.setVisibility(View.GONE);
            }
        }

        // Opens the single-choice medication list for row 1. stockArr is rebuilt from list on
        // every open so names added through UpdateDialog appear; position 0 is pre-checked and is
        // the 'Add Other Medication' entry, which opens the custom-entry dialog aimed at this
        // field, while any other position copies that name into the field. The list is not
        // cancelable, so the user has to pick something.
        if (v == etCurrentMedications) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Item 0 is always the fixed entry, because both getMedication and
                    // UpdateDialog add it first.
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications);
                    } else {
                        etCurrentMedications.setText(stockArr[item]);
                    }
                    // Both branches close the list, including the one that just opened
                    // UpdateDialog, whose dialog stays on screen as a separate window.
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Same picker for row 2; a GONE view receives no taps, so this runs only while row 2 is
        // shown and already counted in medicationCounter.
        if (v == etCurrentMedications2) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications2);
                    } else {
                        etCurrentMedications2.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 3 picker; choosing position k writes stockArr[k], e.g. with list holding the add
        // entry and 'Ibuprofen', position 1 puts 'Ibuprofen' into row 3.
        if (v == etCurrentMedications3) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications3);
                    } else {
                        etCurrentMedications3.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 4 picker; the chosen name only lands in the field and reaches the database as row 4
        // when Continue is tapped.
        if (v == etCurrentMedications4) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications4);
                    } else {
                        etCurrentMedications4.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 5 picker; position 0 passes this row's field to UpdateDialog, which fills it with
        // the typed name and also adds that name to the stored choices.
        if (v == etCurrentMedications5) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications5);
                    } else {
                        etCurrentMedications5.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 6 picker; the pre-checked position is 0 no matter what the row holds, so reopening a
        // filled row shows the add entry checked.
        if (v == etCurrentMedications6) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications6);
                    } else {
                        etCurrentMedications6.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 7 picker; the array length follows list.size(), which grows by one for every name
        // saved through UpdateDialog.
        if (v == etCurrentMedications7) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications7);
                    } else {
                        etCurrentMedications7.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 8 picker; a choice overwrites whatever the row held, with no check against names
        // already in other rows.
        if (v == etCurrentMedications8) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications8);
                    } else {
                        etCurrentMedications8.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 9 picker; row text is not trimmed when saved, so names from the list go to
        // saveDependentMedication exactly as stored.
        if (v == etCurrentMedications9) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications9);
                    } else {
                        etCurrentMedications9.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 10 picker; with an empty medication table the list offers only the add entry, so any
        // choice here goes through UpdateDialog.
        if (v == etCurrentMedications10) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications10);
                    } else {
                        etCurrentMedications10.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 11 picker; a later delete tap above this row moves the chosen text up one row rather
        // than keeping it in row 11.
        if (v == etCurrentMedications11) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications11);
                    } else {
                        etCurrentMedications11.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 12 picker; the single-choice listener fires on the first tap, so one tap both
        // selects and closes the list.
        if (v == etCurrentMedications12) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications12);
                    } else {
                        etCurrentMedications12.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 13 picker; toArray fills the freshly sized array in place, so stockArr holds exactly
        // list.size() names with the add entry at index 0.
        if (v == etCurrentMedications13) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications13);
                    } else {
                        etCurrentMedications13.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 14 picker; the builder uses this activity as context, while getDialogContext is used
        // only for the FileProvider call.
        if (v == etCurrentMedications14) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications14);
                    } else {
                        etCurrentMedications14.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Row 15 picker, the last row; row 15 becomes tappable only after addMedication reveals it
        // or editDependent loads a name into it.
        if (v == etCurrentMedications15) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);

            AlertDialog.Builder builder = new AlertDialog.Builder(AddDependentActivity.this);
            builder.setTitle("Medication");
            builder.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (item == 0) {
                        UpdateDialog(etCurrentMedications15);
                    } else {
                        etCurrentMedications15.setText(stockArr[item]);
                    }
                    dialog.dismiss();
                }
            });
            final AlertDialog alert = builder.create();
            alert.setCancelable(false);
            alert.show();
        }

        // Removes row 2 by moving rows 3 to n up one place, where n is medicationCounter, then
        // blanking and hiding row n and lowering the counter. Example with counter 4 and rows 2,
        // 3, 4 holding A, B, C: row 2 gets B, row 3 gets C, row 4 is blanked and hidden, and the
        // counter becomes 3. With the counter at 1 no case matches.
        if (v == delete2) {
            // Set before the switch, so the add button reappears even when no case matches.
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 2 is the last row in use, so nothing moves; it is only blanked and hidden.
                case 2:
                    // Hidden rows are blanked because Continue saves rows 2 to 15 whether visible
                    // or not; old text left in a hidden row would be saved with them.
                    etCurrentMedications2.setText("");
                    llCurrentMedications2.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // With rows 2 and 3 in use, row 3's text moves into row 2, row 3 is blanked and
                // hidden, and the counter drops to 2.
                case 3:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText("");
                    llCurrentMedications3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Copies run top-down, each row reading the one below before that one is
                // overwritten, so no text is lost; running them bottom-up would spread the last
                // row's text upward.
                case 4:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText("");
                    llCurrentMedications4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 5:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText("");
                    llCurrentMedications5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 6: rows 3 to 6 each slide up one, leaving row 6 blank and hidden and the
                // counter at 5.
                case 6:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 15: every row from 3 to 15 slides up, row 15 is hidden, and the counter
                // becomes 14, which lets addMedication reveal row 15 again.
                case 15:
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Row 1 is never hidden, so with the counter at 1 its text is only cleared and the counter
        // stays 1. With counter n above 1, rows 2 to n shift into rows 1 to n-1 and row n is
        // hidden. Example with counter 2 and rows 1 and 2 holding A and B: row 1 becomes B, row 2
        // is blanked and hidden, and the counter becomes 1.
        if (v == delete1) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // No decrement: the counter never drops below 1 because the first row always
                // counts.
                case 1:
                    etCurrentMedications.setText("");
                    break;
                // Counter 2: row 2's text moves into the first row and row 2 is hidden.
                case 2:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText("");
                    llCurrentMedications2.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 3: rows 2 and 3 each move up one, row 3 is blanked and hidden, and the
                // counter drops to 2.
                case 3:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText("");
                    llCurrentMedications3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 4:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText("");
                    llCurrentMedications4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 5:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText("");
                    llCurrentMedications5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 6:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 15: all fourteen lower rows shift up, so the first row takes what row 2
                // held and row 15 is emptied.
                case 15:
                    etCurrentMedications.setText(etCurrentMedications2.getText());
                    etCurrentMedications2.setText(etCurrentMedications3.getText());
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Same shift starting at row 3; it applies only when the counter is at least 3, since
        // otherwise row 3 is hidden and cannot be tapped. Example with counter 5: row 3 takes row
        // 4's text, row 4 takes row 5's, row 5 is blanked and hidden, and the counter becomes 4.
        if (v == delete3) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 3 is the last in use, so it is simply blanked and hidden and the counter
                // drops to 2.
                case 3:
                    etCurrentMedications3.setText("");
                    llCurrentMedications3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 4:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText("");
                    llCurrentMedications4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 5:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText("");
                    llCurrentMedications5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 6:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 10: rows 4 to 10 move up into rows 3 to 9, and row 10 is blanked and
                // hidden.
                case 10:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications3.setText(etCurrentMedications4.getText());
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 4. Example with counter 6 and rows 4, 5, 6 holding X, Y, Z: row 4 gets Y,
        // row 5 gets Z, row 6 is blanked and hidden, and the counter becomes 5.
        if (v == delete4) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 4 is the last row in use: only it is blanked and hidden, and the counter
                // drops to 3.
                case 4:
                    etCurrentMedications4.setText("");
                    llCurrentMedications4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 5:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText("");
                    llCurrentMedications5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 6:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 15: rows 5 to 15 move up into rows 4 to 14, and row 15 is the one
                // emptied.
                case 15:
                    etCurrentMedications4.setText(etCurrentMedications5.getText());
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 5. With the counter at 5 only row 5 is blanked and hidden, leaving 4; with
        // the counter at 7, row 5 takes row 6's text, row 6 takes row 7's, and row 7 is hidden.
        if (v == delete5) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 5:
                    etCurrentMedications5.setText("");
                    llCurrentMedications5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counter 6: row 6 moves into row 5 and row 6 is hidden, leaving five rows in use.
                case 6:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications5.setText(etCurrentMedications6.getText());
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 6. Example with counter 9: rows 7, 8 and 9 shift up into 6, 7 and 8, row 9
        // is blanked and hidden, and the counter becomes 8.
        if (v == delete6) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 6 is the last in use, so it is blanked and hidden and the counter drops to
                // 5.
                case 6:
                    etCurrentMedications6.setText("");
                    llCurrentMedications6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications6.setText(etCurrentMedications7.getText());
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 7. Example with counter 15: rows 8 to 15 move up into 7 to 14, row 15 is
        // blanked and hidden, the counter becomes 14, and the add button returns so row 15 can be
        // added again.
        if (v == delete7) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 7 is the last in use: blank it, hide it, counter 6.
                case 7:
                    etCurrentMedications7.setText("");
                    llCurrentMedications7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications7.setText(etCurrentMedications8.getText());
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 8. Example with counter 10: row 8 takes row 9's text, row 9 takes row 10's,
        // row 10 is blanked and hidden, and the counter becomes 9.
        if (v == delete8) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 8 is the last in use: it is blanked and hidden, leaving 7 rows.
                case 8:
                    etCurrentMedications8.setText("");
                    llCurrentMedications8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications8.setText(etCurrentMedications9.getText());
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 9. Example with counter 11: rows 10 and 11 shift into 9 and 10, row 11 is
        // blanked and hidden, and the counter becomes 10.
        if (v == delete9) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 9 is the last in use: blanked, hidden, counter 8.
                case 9:
                    etCurrentMedications9.setText("");
                    llCurrentMedications9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications9.setText(etCurrentMedications10.getText());
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 10. Example with counter 12: rows 11 and 12 shift up into 10 and 11, row 12
        // is blanked and hidden, and the counter becomes 11.
        if (v == delete10) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 10 is the last in use: blanked, hidden, counter 9.
                case 10:
                    etCurrentMedications10.setText("");
                    llCurrentMedications10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications10.setText(etCurrentMedications11.getText());
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 11. Example with counter 13: rows 12 and 13 slide into 11 and 12, row 13 is
        // blanked and hidden, and the counter becomes 12.
        if (v == delete11) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 11 is the last in use: blanked, hidden, counter 10.
                case 11:
                    etCurrentMedications11.setText("");
                    llCurrentMedications11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications11.setText(etCurrentMedications12.getText());
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 12. With the counter at 12 the row is only blanked and hidden, leaving 11;
        // with the counter at 15, rows 13 to 15 slide up and row 15 is hidden.
        if (v == delete12) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 12:
                    etCurrentMedications12.setText("");
                    llCurrentMedications12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications12.setText(etCurrentMedications13.getText());
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 13. Example with counter 14: row 13 takes row 14's text, row 14 is blanked
        // and hidden, and the counter becomes 13.
        if (v == delete13) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 13:
                    etCurrentMedications13.setText("");
                    llCurrentMedications13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications13.setText(etCurrentMedications14.getText());
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Removes row 14: with the counter at 14 it is blanked and hidden, and with the counter at
        // 15 row 15's text moves into it and row 15 is hidden instead.
        if (v == delete14) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 14:
                    etCurrentMedications14.setText("");
                    llCurrentMedications14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etCurrentMedications14.setText(etCurrentMedications15.getText());
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Row 15 is the bottom row, so the only case is blanking and hiding it, dropping the
        // counter from 15 to 14.
        if (v == delete15) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 15:
                    etCurrentMedications15.setText("");
                    llCurrentMedications15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
            }
        }

        // Saves the form. Name and date of birth are required and every other field may be an
        // empty string; nothing is written unless both are present and the birth date is not after
        // today.
        if (v == btn_continue) {
            String strName = et_name.getText().toString().trim();
            String strNickName = et_nick_name.getText().toString().trim();
            String strDateOfBirth = et_date_of_birth.getText().toString().trim();
            String strBlood = et_blood_type.getText().toString().trim();
            String strAllergies = et_allergies.getText().toString().trim();
            // Only the first row's medication goes with the main record; rows 2 to 15 are saved
            // separately below.
            String strMedications = etCurrentMedications.getText().toString().trim();
            String strMedicalConditions = et_medical_condition.getText().toString().trim();
            String strPhysicianName = et_pediatrician_name.getText().toString().trim();
            String strPhysicianPhone = et_pediatrician_phone.getText().toString().trim();

            // The values were trimmed above, so a name made only of spaces counts as missing.
            if (!strName.equals("") && !strDateOfBirth.equals("")) {

                // Today's date is turned into text and parsed back with the same pattern as the
                // birth date, so both Dates fall at midnight and the difference compares whole
                // days; a birth date equal to today gives 0 and passes.
                final Calendar c = Calendar.getInstance();
                int todayYear = c.get(Calendar.YEAR);
                int todayMonth = c.get(Calendar.MONTH) + 1;
                int todayDay = c.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH is zero-based, hence the +1 above; the result has the same
                // unpadded M/D/YYYY shape the date picker writes.
                String todayDate = String.valueOf(todayMonth) + "/" + String.valueOf(todayDay) + "/" + String.valueOf(todayYear);

                Date date1 = null;
                try {
                    // Pattern MM/dd/yyyy with SimpleDateFormat's default lenient parsing also
                    // accepts the single-digit months and days the date picker writes.
                    date1 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(strDateOfBirth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                Date date2 = null;
                try {
                    date2 = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(todayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A negative difference means the birth date is later than today; it is rejected
                // through Validator.displayAlert and the method returns before any save.
                long diff = date2.getTime() - date1.getTime();
                if (diff<0){
                    Validator.displayAlert("Please enter valid 'Date of Birth'.", AddDependentActivity.this);
                    return;
                }

                // Writes the main record keyed by dependent_id, with the first row's medication
                // and dependent_image, which is null when there is no photo.
                mtTestAdapter.SaveDependent(strName, strNickName, strDateOfBirth, strBlood, strAllergies,
                        strMedications,strMedicalConditions, strPhysicianName, strPhysicianPhone,
                        dependent_id, dependent_image);

                // Physician id is derived from the dependent number, e.g. dependent_id 2 gives 6.
                // The physician record is written only when a name or a phone was entered, and the
                // '4' argument is passed unchanged.
                int mPhysicianID= dependent_id + 4;
                if (!strPhysicianName.equalsIgnoreCase("") || !strPhysicianPhone.equalsIgnoreCase("")) {
                    mtTestAdapter.savePhysicsDetail(mPhysicianID, "4",strPhysicianName, strPhysicianPhone);
                }

                // Rows 2 to 15 are saved whether visible or not, each under its row number and
                // dependent_id. Hidden rows were blanked by the delete code, so they go in as
                // empty strings, which editDependent skips when loading. Unlike the other fields
                // this text is not trimmed.
                String strMedication2=etCurrentMedications2.getText().toString();
                mtTestAdapter.saveDependentMedication(2,dependent_id,strMedication2);
                String strMedication3=etCurrentMedications3.getText().toString();
                mtTestAdapter.saveDependentMedication(3,dependent_id,strMedication3);
                String strMedication4=etCurrentMedications4.getText().toString();
                mtTestAdapter.saveDependentMedication(4,dependent_id,strMedication4);
                String strMedication5=etCurrentMedications5.getText().toString();
                mtTestAdapter.saveDependentMedication(5,dependent_id,strMedication5);
                String strMedication6=etCurrentMedications6.getText().toString();
                mtTestAdapter.saveDependentMedication(6,dependent_id,strMedication6);
                String strMedication7=etCurrentMedications7.getText().toString();
                mtTestAdapter.saveDependentMedication(7,dependent_id,strMedication7);
                String strMedication8=etCurrentMedications8.getText().toString();
                mtTestAdapter.saveDependentMedication(8,dependent_id,strMedication8);
                String strMedication9=etCurrentMedications9.getText().toString();
                mtTestAdapter.saveDependentMedication(9,dependent_id,strMedication9);
                String strMedication10=etCurrentMedications10.getText().toString();
                mtTestAdapter.saveDependentMedication(10,dependent_id,strMedication10);
                String strMedication11=etCurrentMedications11.getText().toString();
                mtTestAdapter.saveDependentMedication(11,dependent_id,strMedication11);
                String strMedication12=etCurrentMedications12.getText().toString();
                mtTestAdapter.saveDependentMedication(12,dependent_id,strMedication12);
                String strMedication13=etCurrentMedications13.getText().toString();
                mtTestAdapter.saveDependentMedication(13,dependent_id,strMedication13);
                String strMedication14=etCurrentMedications14.getText().toString();
                mtTestAdapter.saveDependentMedication(14,dependent_id,strMedication14);
                String strMedication15=etCurrentMedications15.getText().toString();
                mtTestAdapter.saveDependentMedication(15,dependent_id,strMedication15);
                // The helper is closed before leaving; nothing on this path reopens it.
                mtTestAdapter.close();
                finish();
            } else {
                // With the name or date of birth missing, a plain OK alert is shown and the form
                // keeps its contents.
                AlertDialog.Builder ab = new AlertDialog.Builder(this);
                ab.setMessage("Please fill dependent name and date of birth.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).show();
            }
        }
    }



    /**
     * Shows a single-choice list under the given title; only the blood type title has a handler,
     * so any other title would just close the list. dropdownid pre-checks the previous choice and
     * is shared by every list opened through this method.
     */
    void showdropDown(final String title, final CharSequence[] items) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, dropdownid, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // Dismissed first, so the list closes whichever title it was opened with.
                dialog.dismiss();
                if (title.equalsIgnoreCase("Select blood type")) {
                    et_blood_type.setText(items[item]);
                    // Remembered so the next open shows this item checked; e.g. choosing index 2
                    // makes the list reopen with item 2 selected.
                    dropdownid = item;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }

    /**
     * Opens a spinner-style date picker seeded from the birth date field when it has text, else
     * from the static calendar; the choice returns through mDateSetListener.
     */
    void showDatePicker() {
        String strDate = et_date_of_birth.getText().toString();
        if (!strDate.equals("")) {
            String[] seperate;
            // Expects the M/D/YYYY text the picker itself writes; e.g. a value starting '3/7/'
            // splits into month '3', day '7' and the year, giving mMonth 2 and mDay 7.
            seperate = strDate.split("/");
            // Minus one because the picker, like Calendar, counts months from 0.
            mMonth = Integer.parseInt(seperate[0].trim()) - 1;
            mDay = Integer.parseInt(seperate[1].trim());
            mYear = Integer.parseInt(seperate[2].trim());
        } else {
            // Use the current date as the default date in the picker
            mYear = calendar.get(Calendar.YEAR);
            // These come from the calendar created at class load rather than a fresh Calendar, so
            // this default date is fixed for the life of the process.
            mMonth = calendar.get(Calendar.MONTH);
            mDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // FixedHoloDatePickerDialog is seeded with the year, zero-based month and day chosen
        // above.
        DatePickerDialog datePicker = new FixedHoloDatePickerDialog(AddDependentActivity.this,
                new mDateSetListener(), mYear, mMonth, mDay);

        // Spinners on and the calendar grid off, so the picker shows only scroll wheels.
        datePicker.getDatePicker().setSpinnersShown(true);
        datePicker.getDatePicker().setCalendarViewShown(false);
        datePicker.show();

    }

    /**
     * Asks the input method manager to hide the soft keyboard attached to the given view's window;
     * 0 passes no extra flags.
     */
    public void hideKeyboard(TextView view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Receives the picked date, stores it in the static picker fields so the next open starts
     * there, and writes it to the field as M/D/YYYY without zero padding.
     */
    class mDateSetListener implements DatePickerDialog.OnDateSetListener {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // Month goes back to 1-based for display, e.g. monthOfYear 0 and day 5 give '1/5/'
            // followed by the year; this is the shape showDatePicker splits and Continue parses.
            et_date_of_birth.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
        }
    }

    /**
     * Request code for the document picker; it differs from 2, 3 and 5 so onActivityResult can
     * tell the results apart.
     */
    private static final int REQUEST_IMAGE_PICK = 200;

    /**
     * Offers gallery, camera or cancel. Both image sources end in mFileTemp: the gallery result is
     * copied there in onActivityResult and the camera is told to write there directly, and both
     * then run the crop step.
     */
    private void getImageFromCameraGallery() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.choose_image_source));

        // The order of these items fixes the indices the switch relies on: 0 gallery, 1 camera, 2
        // cancel.
        CharSequence[] items = {
                getResources().getString(R.string.gallery),
                getResources().getString(R.string.camera),
                getResources().getString(R.string.cancel)
        };

        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                switch (item) {
                    case 0:
                        dialog.dismiss();
                        Intent in = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                        in.addCategory(Intent.CATEGORY_OPENABLE);
                        in.setType("image/*");
                        startActivityForResult(in, REQUEST_IMAGE_PICK);
                        break;
                    case 1:

                        dialog.dismiss();
                        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        try {
                            // The output URI follows the same external-storage check init used to
                            // place mFileTemp, so the camera writes to the file the crop step
                            // reads.
                            Uri mImageCaptureUri = null;
                            String state = Environment.getExternalStorageState();
                            if (Environment.MEDIA_MOUNTED.equals(state)) {
                                // FileProvider turns the file into a content URI that the camera
                                // app can write to; the authority string must match the provider
                                // declared for the app.
                                mImageCaptureUri = FileProvider.getUriForFile(
                                        getDialogContext(), "com.welsaza.vitalice.fileProvider", mFileTemp);
                            } else {
                                // When external storage isn't mounted, the camera is given a
                                // provider URI for this screen's file in internal storage.
                                mImageCaptureUri = Uri.withAppendedPath(InternalStorageContentProvider.CONTENT_URI, TEMP_PHOTO_FILE_NAME);
                            }
                            // EXTRA_OUTPUT makes the camera write the full image to the URI, so
                            // the REQUEST_CODE_TAKE_PICTURE branch ignores the returned intent and
                            // crops mFileTemp.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
                            intent.putExtra("return-data", true);
                            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
                        } catch (ActivityNotFoundException e) {
                            // Reached when no camera app can take the intent; the error is only
                            // printed and nothing is shown to the user.
                            e.printStackTrace();
                        }
                        break;

                    // Cancel, like any other index, just closes the chooser.
                    default:
                        if (item == 2) {
                            dialog.dismiss();

                        }

                        break;
                }
            }
        });

        final AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Returns the parent activity when this one is embedded in another, otherwise this activity;
     * it supplies the context for FileProvider.getUriForFile.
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
     * Loads the record with the given id into the form. The main row supplies the plain fields,
     * the photo and the first row's medication; extra medication rows come from a second query and
     * are placed into rows 2 to 15 with empty ones skipped and gaps closed. No rows means a new
     * dependent, so the remove button is hidden. Any exception is caught and printed, leaving
     * whatever was already filled.
     */
    private void editDependent(int id) {
        try {
            Cursor mCursorDependent = mtTestAdapter.RetrieveDependent2(id);
            int count = mCursorDependent.getCount();
            List<String> dependent_medication = new ArrayList<>();
            // Every matching main row is copied into the same fields, so with several rows the
            // last one read is what the form shows.
            if (count > 0) {
                if (mCursorDependent.moveToFirst()) {
                    do {
                        int strId = mCursorDependent.getInt(mCursorDependent.getColumnIndex("id"));
                        String strName = Utility.GetColumnValue(mCursorDependent, "Name");
                        String strNickName = Utility.GetColumnValue(mCursorDependent, "Nick_name");
                        String strDob = Utility.GetColumnValue(mCursorDependent, "DOB");
                        String strBlood = Utility.GetColumnValue(mCursorDependent, "Blood_type");
                        String strAllergies = Utility.GetColumnValue(mCursorDependent, "Allergies");
                        // The first row's medication is stored in the main record and is added
                        // first, so it sits at index 0 of dependent_medication ahead of the extra
                        // rows.
                        String strMedications = Utility.GetColumnValue(mCursorDependent, "Medications");
                        dependent_medication.add(strMedications);
                        String strMedicalCondition = Utility.GetColumnValue(mCursorDependent, "Medical_condi");
                        String strPhysicianName= Utility.GetColumnValue(mCursorDependent, "phy_name");
                        String strPhysicianPhone= Utility.GetColumnValue(mCursorDependent, "phy_phone");
                        // The photo blob may be null; then the default image stays and
                        // dependent_image stays null.
                        byte[] image_dep = mCursorDependent.getBlob(mCursorDependent.getColumnIndex("Dependent_Image"));
                        Bitmap userImage2 = null;
                        if (image_dep != null) {
                            userImage2 = BitmapFactory.decodeByteArray(image_dep, 0, image_dep.length);
                        }
// ******************* Medication List ****************
                        Cursor mCursorMedication = mtTestAdapter.getDependentMedication(strId);
                        // Collects col_id for every extra medication row in cursor order; each
                        // value is later treated as a row number from 2 to 15 and switched on.
                        List<Integer> dependent_type = new ArrayList<>();
                        int count2 = mCursorMedication.getColumnCount();
                        if (count2 >= 0) {
                            if (mCursorMedication.moveToFirst()) {
                                do {
                                    // This local shadows the static dependent_id field, which
                                    // keeps the value read from the intent.
                                    int dependent_id= mCursorMedication.getInt(mCursorMedication.getColumnIndex("dependent_type"));
                                    dependent_type.add(mCursorMedication.getInt(mCursorMedication.getColumnIndex("col_id")));
                                    // Text is kept only for rows whose dependent_type equals this
                                    // record's id, while col_id was recorded for every row; the
                                    // z-2 lookup below lines up only when each recorded col_id
                                    // also added its text.
                                    if (dependent_id==strId) {
                                        dependent_medication.add(mCursorMedication.getString(mCursorMedication.getColumnIndex("current_medication")));
                                    }
                                } while (mCursorMedication.moveToNext());
                            }
                            // The medication cursor is closed before the next main row is read.
                            mCursorMedication.close();
                        }
                        // Medications is passed as an empty string because medication text goes
                        // straight into the rows below rather than through the Dependent object.
                        Dependent dependent = new Dependent(id, strName, strNickName, strDob,
                                strBlood, strAllergies, "",
                                strMedicalCondition, strPhysicianName,
                                strPhysicianPhone, userImage2);
                        et_name.setText(dependent.getName());
                        et_nick_name.setText(dependent.getNickName());
                        et_date_of_birth.setText(dependent.getDateOfBirth());
                        et_blood_type.setText(dependent.getBlood());
                        et_allergies.setText(dependent.getAllergies());
                        et_medical_condition.setText(dependent.getMedicalConditions());
                        et_pediatrician_name.setText(dependent.getPediatricianName());
                        et_pediatrician_phone.setText(dependent.getPediatricianPhone());
                        if (dependent.getDependentImage() != null) {
                            mImageUser.setImageBitmap(dependent.getDependentImage());
                            // The stored image is turned back into bytes so an unchanged photo is
                            // written again on Continue.
                            dependent_image = Validator.getImageInByte(dependent.getDependentImage());
                        }
                        if(dependent_medication.size()>0) {
                            // Index 0 is the main record's medication; removing it shifts the
                            // extras so that col_id z is found at index z-2, e.g. col_id 2 at 0
                            // and col_id 5 at 3.
                            etCurrentMedications.setText(dependent_medication.get(0));
                            dependent_medication.remove(0);

                                // Places each extra medication into the first hidden row from 2 up
                                // to its own number. Example: col_ids 2, 3, 4 with texts A, empty,
                                // B: z=2 puts A in row 2 with counter 2, z=3 is empty and skipped,
                                // and z=4 finds row 2 visible and row 3 hidden, so B goes to row 3
                                // and the counter becomes 3. Values outside 2 to 15 match no case,
                                // and an index past the list end throws into the outer catch.
                                for(int z: dependent_type){
                                    switch (z){

                                        // Row 2 is the only place a col_id of 2 can go; an empty
                                        // value leaves it hidden.
                                        case 2:
                                            if(dependent_medication.get(z-2).equals("")){

                                            }else {
                                                etCurrentMedications2.setText(dependent_medication.get((z - 2)));
                                                llCurrentMedications2.setVisibility(View.VISIBLE);
                                                medicationCounter=2;
                                            }
                                            break;

                                        // Falls back to row 2 when an earlier empty value left it
                                        // hidden, so saved gaps do not come back as blank rows.
                                        case 3:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                }
                                            }
                                            break;

                                        // Tries rows 2, 3, then 4. Example: if only the col_id 2
                                        // value was non-empty, row 2 is visible and row 3 hidden,
                                        // so this value lands in row 3 with counter 3.
                                        case 4:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 5; with rows 2 and 3 filled and col_id 4
                                        // empty, this value takes row 4 and sets the counter to 4.
                                        case 5:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 6; the counter is set to the row used,
                                        // so after the loop it equals the highest filled row,
                                        // which the delete switches depend on.
                                        case 6:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 7; if every lower col_id was empty, rows
                                        // 2 to 6 are all hidden and this value goes to row 2 with
                                        // counter 2.
                                        case 7:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 8; three empty values among col_ids 2 to
                                        // 7 leave rows 2, 3 and 4 filled, so this one goes to row
                                        // 5.
                                        case 8:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 9; the row chosen is the number of
                                        // non-empty earlier extras plus 2, e.g. five filled among
                                        // col_ids 2 to 8 gives row 7.
                                        case 9:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 10; with no empty values among col_ids 2
                                        // to 9, rows 2 to 9 are visible and this lands in row 10
                                        // with counter 10.
                                        case 10:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 11; the scan starts at row 2 every time,
                                        // so the result depends only on how many earlier extras
                                        // were placed.
                                        case 11:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else if (llCurrentMedications10.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                } else {
                                                    etCurrentMedications11.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications11.setVisibility(View.VISIBLE);
                                                    medicationCounter=11;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 12; two gaps among col_ids 2 to 11 leave
                                        // rows 2 to 9 filled, so this value lands in row 10.
                                        case 12:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else{
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else if (llCurrentMedications10.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                } else if (llCurrentMedications11.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications11.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications11.setVisibility(View.VISIBLE);
                                                    medicationCounter=11;
                                                } else {
                                                    etCurrentMedications12.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications12.setVisibility(View.VISIBLE);
                                                    medicationCounter=12;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 13; a value here never lands above row 2
                                        // or below row 13.
                                        case 13:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else if (llCurrentMedications10.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                } else if (llCurrentMedications11.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications11.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications11.setVisibility(View.VISIBLE);
                                                    medicationCounter=11;
                                                } else if (llCurrentMedications12.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications12.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications12.setVisibility(View.VISIBLE);
                                                    medicationCounter=12;
                                                } else {
                                                    etCurrentMedications13.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications13.setVisibility(View.VISIBLE);
                                                    medicationCounter=13;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 14; one gap among col_ids 2 to 13 leaves
                                        // rows 2 to 12 filled, so this goes to row 13 and the
                                        // counter becomes 13.
                                        case 14:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else if (llCurrentMedications10.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                } else if (llCurrentMedications11.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications11.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications11.setVisibility(View.VISIBLE);
                                                    medicationCounter=11;
                                                } else if (llCurrentMedications12.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications12.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications12.setVisibility(View.VISIBLE);
                                                    medicationCounter=12;
                                                } else if (llCurrentMedications13.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications13.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications13.setVisibility(View.VISIBLE);
                                                    medicationCounter=13;
                                                } else {
                                                    etCurrentMedications14.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications14.setVisibility(View.VISIBLE);
                                                    medicationCounter=14;
                                                }
                                            }
                                            break;

                                        // Tries rows 2 to 15; row 15 is reached only when no
                                        // earlier extra was empty, and this loader does not touch
                                        // the addMedication button.
                                        case 15:
                                            if(dependent_medication.get((z-2)).equals("")){

                                            }else {
                                                if (llCurrentMedications2.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications2.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications2.setVisibility(View.VISIBLE);
                                                    medicationCounter=2;
                                                } else if (llCurrentMedications3.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications3.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications3.setVisibility(View.VISIBLE);
                                                    medicationCounter=3;
                                                } else if (llCurrentMedications4.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications4.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications4.setVisibility(View.VISIBLE);
                                                    medicationCounter=4;
                                                } else if (llCurrentMedications5.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications5.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications5.setVisibility(View.VISIBLE);
                                                    medicationCounter=5;
                                                } else if (llCurrentMedications6.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications6.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications6.setVisibility(View.VISIBLE);
                                                    medicationCounter=6;
                                                } else if (llCurrentMedications7.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications7.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications7.setVisibility(View.VISIBLE);
                                                    medicationCounter=7;
                                                } else if (llCurrentMedications8.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications8.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications8.setVisibility(View.VISIBLE);
                                                    medicationCounter=8;
                                                } else if (llCurrentMedications9.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications9.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications9.setVisibility(View.VISIBLE);
                                                    medicationCounter=9;
                                                } else if (llCurrentMedications10.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications10.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications10.setVisibility(View.VISIBLE);
                                                    medicationCounter=10;
                                                } else if (llCurrentMedications11.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications11.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications11.setVisibility(View.VISIBLE);
                                                    medicationCounter=11;
                                                } else if (llCurrentMedications12.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications12.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications12.setVisibility(View.VISIBLE);
                                                    medicationCounter=12;
                                                } else if (llCurrentMedications13.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications13.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications13.setVisibility(View.VISIBLE);
                                                    medicationCounter=13;
                                                } else if (llCurrentMedications14.getVisibility() != View.VISIBLE) {
                                                    etCurrentMedications14.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications14.setVisibility(View.VISIBLE);
                                                    medicationCounter=14;
                                                } else {
                                                    etCurrentMedications15.setText(dependent_medication.get((z-2)));
                                                    llCurrentMedications15.setVisibility(View.VISIBLE);
                                                    medicationCounter=15;
                                                }
                                            }
                                            break;

                                    }
                            }
                        }

                    } while (mCursorDependent.moveToNext());

                }
            } else {
                // No record with this id, as for a new dependent: the remove button is hidden
                // since there is nothing to delete.
                txtRemove.setVisibility(View.GONE);
            }
            mCursorDependent.close();
        }catch (Exception r){r.printStackTrace();}
    }

    /**
     * Starts the crop activity on mFileTemp by path; the cropped result is read back from the same
     * file when REQUEST_CODE_CROP_IMAGE returns.
     */
    private void startCropImage() {

        Intent intent = new Intent(this, CropImage.class);
        // Option extras read by the CropImage activity of the simplecropimage library; the values
        // are passed exactly as written.
        intent.putExtra("image-path", mFileTemp.getPath());
        intent.putExtra("scale", true);

        intent.putExtra("aspectX", 0);
        intent.putExtra("aspectY", 0);

        startActivityForResult(intent, REQUEST_CODE_CROP_IMAGE);
    }

    /**
     * Copies input to output in 1 KB chunks until read returns -1, writing only the bytes actually
     * read each time; e.g. a 2,500-byte image goes as 1024, 1024 and 452 bytes. It neither flushes
     * nor closes either stream, so the caller closes both, as the gallery branch does.
     */
    public static void copyStream(InputStream input, OutputStream output) throws IOException {

        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Handles only RESULT_OK results, so a cancelled pick leaves the form as it was. Camera and
     * gallery both lead to the crop step, the crop result becomes the photo, and a contact fills
     * the pediatrician fields. After any handled result that does not return early, another phone
     * watcher is added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is Activity.RESULT_OK, so the RESULT_OK checks nested below are always true.
        if (resultCode == -1) {

            // The camera already wrote into mFileTemp through EXTRA_OUTPUT, so cropping starts
            // from the file and the result intent is not read.
            if (requestCode == REQUEST_CODE_TAKE_PICTURE) {
                try {
                    startCropImage();
                } catch (ActivityNotFoundException e) {
                    // Shown when no activity can handle the crop intent.
                    String errorMessage = "Sorry - your device doesn't support the crop action!";
                    Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
                    toast.show();
                }
            } else if (requestCode == REQUEST_CODE_CROP_IMAGE) {

                try {
                    // The crop activity reports success with an image-path extra; without it the
                    // method returns before decoding and the previous photo stays. A null data
                    // intent throws here, is caught and printed, and decoding goes on.
                    String path = data.getStringExtra("image-path");
                    if (path == null) {

                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The cropped image is read from mFileTemp rather than from the returned path,
                // since the crop was started on that file's path.
                Bitmap bmm = BitmapFactory.decodeFile(mFileTemp.getPath());
                // Validator.getRoundedCornerBitmap is given radius 5, and the same bitmap is both
                // shown and turned into bytes, so the saved photo matches the one displayed.
                Bitmap img1 = Validator.getRoundedCornerBitmap(bmm, 5);

                dependent_image = Validator.getImageInByte(img1);
                mImageUser.setImageBitmap(img1);
                mImageUser.invalidate();
            } else if (requestCode == REQUEST_IMAGE_PICK) {
                if (resultCode == RESULT_OK) {
                    try {
                        // The picked document is copied into mFileTemp because the crop activity
                        // takes a file path, not a content URI; both streams are closed before
                        // cropping starts, and any failure is only logged, with no crop started.
                        InputStream inputStream = getContentResolver().openInputStream(data.getData());
                        FileOutputStream fileOutputStream = new FileOutputStream(mFileTemp);
                        copyStream(inputStream, fileOutputStream);
                        fileOutputStream.close();
                        inputStream.close();
                        startCropImage();

                    } catch (Exception e) {

                        Log.e("AddInfo :", "Error while creating temp file", e);
                    }
                }

            } else if (requestCode == PICK_CONTACT) {
                if (resultCode == RESULT_OK) {
                    // managedQuery ties the cursor to this activity's lifecycle, so it is not
                    // closed here.
                    Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                    if (cursor.moveToFirst()){

                        String contactID = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        // HAS_PHONE_NUMBER is read as text and compared with '1'; a contact
                        // without a number still supplies its display name below.
                        String HAS_PHONE_NUMBER=cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        if (HAS_PHONE_NUMBER.equalsIgnoreCase("1")) {

                            // Queries the phone rows of this contact id and uses only the first;
                            // data1 is the column behind Phone.NUMBER.
                            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactID}, null);
                            phones.moveToFirst();
                            String phoneNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();

                            // Numbers of 10 or more characters are split by position into 3, 3 and
                            // the rest, joined with dashes, e.g. '5551234567' becomes
                            // '555-123-4567'; shorter ones are copied unchanged. Punctuation
                            // already in the number stays inside the pieces.
                            if (phoneNumber.length() >= 10) {
                                // Each contact pick adds one more formatting watcher to the phone
                                // field, on top of the one added in init.
                                et_pediatrician_phone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
                                String cc = phoneNumber.substring(0, 3);
                                String ccc = phoneNumber.substring(3, 6);
                                String cccc = phoneNumber.substring(6);
                                String tenSizePhoneNumber = cc + "-" + ccc + "-" + cccc;
                                et_pediatrician_phone.setText(tenSizePhoneNumber);
                            } else {
                                et_pediatrician_phone.setText(phoneNumber);
                            }
                        }
                        // The display name goes into the pediatrician name field whether or not a
                        // phone number was found.
                        String contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        et_pediatrician_name.setText(contactName);
                    }
                }
            } else {
                // An OK result for any other request code resets the avatar to the default
                // add-photo image.
                mImageUser.setImageResource(R.drawable.add_photo);
            }

            // Added after every handled OK result, so repeated picks stack several of these on the
            // field. It records the length before each change and, after a change that grows the
            // text to exactly 4 characters, appends a dash; the append makes the text 5 long, so
            // its own change does not trigger another dash.
            et_pediatrician_phone.addTextChangedListener(new TextWatcher() {
                int len=0;
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    String str = et_pediatrician_phone.getText().toString();
                    len = str.length();

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void afterTextChanged(Editable s) {
                    String str = et_pediatrician_phone.getText().toString();
                    // Example: typing the fourth character takes the length from 3 to 4, so '-' is
                    // added; deleting back down to 4 characters adds nothing, because len was
                    // larger.
                    if(str.length()==4 && len<str.length())
                        et_pediatrician_phone.append("-");


                }
            });
        }

    }

    /**
     * Shows a small dialog for typing a medication missing from the list. Add with non-empty text
     * saves it to the medication table, writes it into the target row's field, reopens the
     * database helper and rebuilds list so later pickers include it; empty text leaves the dialog
     * open. Cancel closes it with no changes.
     */
    private void UpdateDialog(final EditText medication){

        dialog = new Dialog(AddDependentActivity.this);
        // requestFeature has to come before setContentView, which is why the title is removed
        // while the dialog is still empty.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
        View layout = inflater.inflate(R.layout.dialog_medication, (ViewGroup)
                dialog.findViewById(R.id.root));
        layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        dialog.setContentView(layout);
        // ColorDrawable(0) is fully transparent, replacing the default dialog window background
        // behind the inflated layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Neither Back nor a tap outside closes the dialog; only Add with text or Cancel do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        final EditText et_med = (EditText) dialog.findViewById(R.id.et_medication_dialog);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.frame_cancel);

        TextView tv_add = (TextView) dialog.findViewById(R.id.addCurMedication);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strMedication = et_med.getText().toString().trim();

                // Blank or whitespace-only input is ignored and the dialog stays open for another
                // try.
                if(!strMedication.equalsIgnoreCase("")){
                    try {
                        // Saved before the field is filled; if saving throws, the empty catch
                        // below swallows it and the dialog still closes.
                        mtTestAdapter.SaveMedicationsList(strMedication);
                        medication.setText(strMedication);

                        // The helper is closed and recreated, this time with the activity as
                        // context; the fresh instance is the one Continue later saves through.
                        mtTestAdapter.close();
                        mtTestAdapter = new TestAdapter(AddDependentActivity.this);
                        try {
                            mtTestAdapter.createDatabase();
                            mtTestAdapter.open();
                        } catch (Exception e1) {
                            System.err.println(e1);
                        }
                        Cursor cInfo = mtTestAdapter.getMEdicationsList();

                        // Rebuilt in the same shape as getMedication, the add entry first and then
                        // the table rows, so index 0 keeps opening this dialog.
                        list.clear();
                        list.add("Add Other Medication");

                        if(cInfo.moveToFirst()){
                            do{
                                String m_Medications= Utility.GetColumnValue(cInfo,"Medication");
                                list.add(m_Medications);
                            }while (cInfo.moveToNext());
                        }
                        cInfo.close();
                    }catch (Exception e){}
                    // Dismisses through the field, which holds this dialog since it was assigned
                    // above.
                    dialog.dismiss();
                }
            }
        });

        // Cancel leaves the target field and the list untouched.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();

    }
}
