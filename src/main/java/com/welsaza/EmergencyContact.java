/*
 * Edits two emergency contacts and up to ten physician slots, each with a name, a phone number and
 * a photo, and stores them in the local database through TestAdapter. onCreate inflates the layout
 * and init binds every view, with all clicks going to onClick. The stored rows are then read back
 * to fill the fields and to reveal the physician blocks that hold data. Contact picks, camera
 * shots, crops and gallery picks all leave through startActivityForResult and return to
 * onActivityResult, which uses contactStatus or the static selectImage, set before launch, to
 * choose the target slot. Photos wait as byte arrays until saveData writes every slot on continue,
 * on the back button and on the system back press.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.utils.Global;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Serves as the single click listener for every button, pick link, photo view and delete control,
 * and as a TextWatcher whose onTextChanged inserts dashes into phone fields. The shared keyDel
 * field links the key listeners that method installs to its own formatting passes.
 */
public class EmergencyContact extends Activity implements View.OnClickListener, TextWatcher {
	
	
	/**
	 * onCreate opens one instance and closes it after reading. saveData replaces this field with a
	 * newly opened adapter each time it runs, so every caller of saveData closes the instance
	 * saveData left here.
	 */
	TestAdapter mTestAdapter;
	TextView  mContinue, mSelectContact,mSelectContact2,mSelectContact3,obgyn_title,AnotherPhysician_title;
	/**
	 * Static so that the static setEditFieldstoBlank can reach them without an instance. They
	 * refer to the views of whichever instance last ran init and stay null until then.
	 * mName/mPhone and mName2/mPhone2 are the two emergency contacts, and mName3/mPhone3 is
	 * physician slot 2.
	 */
	public static EditText mPasscode, mName, mPhone, mName2, mPhone2, mName3,mPhone3 ;	
	/**
	 * Physician fields. mName4/mPhone4 hold physician slot 1, and mName5 through mName12 hold
	 * slots 3 to 10, so from 5 upward the number in the field name is two more than its slot.
	 */
	public static EditText  mName4, mPhone4,mName5, mPhone5,mName6, mPhone6,mName7, mPhone7,mName8, mPhone8,
			mName9, mPhone9,mName10, mPhone10,mName11, mPhone11,mName12, mPhone12;
	LinearLayout backbuttongoEmergency;

 File file;
 /**
  * mImageView and mImageView2 show the emergency contacts' photos, mImageView3 shows physician
  * slot 2, mImageView4 shows slot 1, and mImageView5 to mImageView12 show slots 3 to 10. A click
  * on any of them opens the image source dialog for that slot.
  */
 private ImageView mImageView,mImageView2,mImageView3,mImageView4,mImageView5,mImageView6,mImageView7,mImageView8,mImageView9,mImageView10,mImageView11,mImageView12;
 
 TextView mSelectContact4,mSelectContact5,mSelectContact6,mSelectContact7,mSelectContact8,mSelectContact9,mSelectContact10,mSelectContact11,mSelectContact12;
 LinearLayout llOBGYN;
 TextView  AddPhysicianEmergency,AnotherPhysician_title2,AnotherPhysician_title3,AnotherPhysician_title4,AnotherPhysician_title5,AnotherPhysician_title6,AnotherPhysician_title7,AnotherPhysician_title8,AnotherPhysician_title9,AnotherPhysician_title10;
   private LinearLayout parentLayout_physician;
   /**
    * deletephy1 clears physician slot 1, deletephy2 clears slot 2, and deletephyN for N from 3 to
    * 10 clears slot N. All of them except deletephy1 also hide their slot's block.
    */
   private LinearLayout deletephy1,deletephy2,deletephy3,deletephy4,deletephy5,deletephy6,deletephy7,deletephy8,deletephy9,deletephy10;
   private Boolean AnotherPhysicianToggle1 =false;
   private Boolean AnotherPhysicianToggle = AnotherPhysicianToggle1;
   /**
    * layout_anotherphysician2 to layout_anotherphysician9 hold physician slots 3 to 10. The add
    * button reveals them in that order, after the slot 2 block. layout_anotherphysician is the
    * container that the programmatic row builders append to.
    */
   private LinearLayout layout_anotherphysician,layout_anotherphysician2,layout_anotherphysician3,layout_anotherphysician4,layout_anotherphysician5,layout_anotherphysician6,layout_anotherphysician7,layout_anotherphysician8,layout_anotherphysician9;
   String phyprimename1,phyprimephone1,phyprimename2,phyprimephone2,phyprimename3,phyprimephone3,phyprimename4,phyprimephone4,phyprimename5,phyprimephone5,
   phyprimename6,phyprimephone6,phyprimename7,phyprimephone7,phyprimename8,phyprimephone8,phyprimename9,phyprimephone9,phyprimename10,phyprimephone10;
   EmergencyContact mEmergencyContact;
   
   /**
    * Encoded photos waiting for saveData. byte1 and byte2 belong to the emergency contacts, byte3
    * to physician slot 2, byte4 to slot 1, and byte5 to byte12 to slots 3 to 10. onCreate does not
    * load them from the database, so each stays null unless a photo is picked, captured or taken
    * from a contact during this visit.
    */
   private  byte[] byte1= null;
   private  byte[] byte2= null;
   private  byte[] byte3= null;
   private  byte[] byte4= null;
   private  byte[] byte5= null;
   private  byte[] byte6= null;
   private  byte[] byte7= null;
   private  byte[] byte8= null;
   private  byte[] byte9= null;
   private  byte[] byte10= null;
   private  byte[] byte11= null;
   private  byte[] byte12= null;
   /**
    * Name of the image view a photo is being chosen for. onClick sets it before the source dialog
    * opens, and updatePhoto reads it when the result arrives. The initial "n/a" matches no branch
    * of updatePhoto. Because the field is static, its value is shared by every instance in the
    * process.
    */
   static String selectImage = "n/a";
   private LinearLayout mainLayout12,Layout1;
   String c1;
   String physianType;
   /**
    * Records which slot a contacts-picker result belongs to, from "emergencyContact1" to
    * "emergencyContact12". It is set by the pick click just before launch and is null until the
    * first such click.
    */
   String contactStatus;
   private byte[] contact_image1 , contact_image2;
   /**
    * onCreate fills this with the ContactImage blob of every emergency-contact row, in cursor
    * order.
    */
   private List<byte[]> contactImageList = new ArrayList<byte[]>();
   private List<byte[]> physicianImageList = new ArrayList<byte[]>();
   
   /**
    * FileProvider Uri of the file the camera writes into, or of the gallery scratch file. It is
    * set before each launch, and the request 1 result reads it instead of the returned intent.
    */
   Uri recus = null;
   
	/**
	 * Request code for the contacts picker. The camera capture uses the literal 1, the crop uses
	 * the literal 2 and the gallery uses 200, so a new request code must avoid all of these.
	 */
	private static final int PICK_CONTACT = 3;
	private static final int REQUEST_IMAGE_CAMERA = 100;
	private static final int REQUEST_IMAGE_PICK = 200;
	/**
	 * The single scratch file in the app's external files directory that the gallery flow writes
	 * into. Each gallery pick overwrites it.
	 */
	private static final String TEMP_PHOTO_FILE = "temporary_holder.jpg";	
    
	int name_CONTACT =101;
   
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_emergency);
		// Stops the soft keyboard from opening when the screen first shows. hideKeyboard reapplies
		// this on later lifecycle steps.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// init must run before the database reads below, because they write into the views it
		// binds.
		init();
		
		mTestAdapter = new TestAdapter(this);
		// If creating or opening the database fails, the error is only printed and the queries
		// below still run on the adapter.
		try 
		{
			mTestAdapter.createDatabase();
			mTestAdapter.open();
			
		}
		catch (Exception ioe) 
		{
			System.err.println(ioe);
		}
		
		List<String> emergencyNames = new ArrayList<>();
		List<String> emergencyPhone = new ArrayList<>();
		
		// Walks every emergency-contact row and collects the names, phones and ContactImage blobs
		// in cursor order. contactImageList keeps the blobs for the life of the instance.
		Cursor cc = mTestAdapter.RetrieveEmContact();
		if (cc.moveToFirst()) {
			do {
				
				String emName = cc.getString(cc.getColumnIndex("Name"));
				String emPhone = cc.getString(cc.getColumnIndex("Phoneno"));
				contactImageList.add(cc.getBlob(cc.getColumnIndex("ContactImage")));
				emergencyNames.add(emName);
				emergencyPhone.add(emPhone);
			} while (cc.moveToNext());
		}
		
		
		// Loads emergency contact row 1 into mName and mPhone. If the query returns several rows,
		// each one overwrites the fields, so the last row wins. An exception is printed and leaves
		// the fields as inflated.
		if (cc.getColumnCount() >= 1){
			try{
				
				Cursor cursor = mTestAdapter.RetrieveEmContact2(1);
				if (cursor.moveToFirst()) {
					do {
						c1 = Utility.GetColumnValue(cursor, "Name");
					    c1 = Utility.GetColumnValue(cursor, "Phoneno");
					    String emName = cursor.getString(cc.getColumnIndex("Name"));
						String emPhone = cursor.getString(cc.getColumnIndex("Phoneno"));
						mName.setText(emName);
						mPhone.setText(emPhone);
						
					} while (cursor.moveToNext());
				}
				cursor.close();
		
			}catch(Exception ex){
				ex.printStackTrace();
			}
			
			
		}
		
	        	// Same as above for row 2 into mName2 and mPhone2. The cc cursor is also closed
	        	// inside this block.
	        	if (cc.getColumnCount() >= 2){
					try{
					    Cursor cursor = mTestAdapter.RetrieveEmContact2(2);
						if (cursor.moveToFirst()) {
							do{
								String emName = cursor.getString(cc.getColumnIndex("Name"));
							    String emPhone = cursor.getString(cc.getColumnIndex("Phoneno"));
							     mName2.setText(emName);
							     mPhone2.setText(emPhone);
							    }
							while(cursor.moveToNext());
			                  }
						
						cursor.close();
						cc.close();
					 }
					
					catch(Exception ex)
					 {
						ex.printStackTrace();
					}
				}
        // Physician rows are read into three parallel lists, indexed by cursor position: ids,
        // names and phones.
        List<Integer> IdFromPhysicians = new ArrayList<>();
        List<String> PhysicianNames = new ArrayList<>();
        List<String> PhysicianPhone = new ArrayList<>();
        Cursor c = null;
        c=mTestAdapter.RetrievePhysician();

        if(c.moveToFirst())
        {

            try
            {
                do
                {
                    // col_id chooses the slot in the switch below, while the name and phone are
                    // fetched by position i - 1. The switch therefore depends on rows arriving
                    // ordered by id with no gaps: for id 3, get(2) must be the third row read.
                    IdFromPhysicians.add(c.getInt(c.getColumnIndex("col_id")));
                    String PhysicianName = c.getString(c.getColumnIndex("col_name"));
                    String PhysicianPhoneNumber = c.getString(c.getColumnIndex("col_phone"));

                    PhysicianNames.add(PhysicianName);
                    PhysicianPhone.add(PhysicianPhoneNumber);

                }
                while (c.moveToNext());
                PhysicianNames.size();
            }

            catch (Exception ioe)
            {
                ioe.printStackTrace();
            }
        }
        // The onCreate adapter is closed here, before any view is filled. saveData later opens a
        // separate one.
        mTestAdapter.close();
        c.close();

        cc.close();
        try {
            String image4URIString = SharedPreferencesHandler.getStringValues(EmergencyContact.this, "EmergencyContactImage4");
            if (image4URIString != null && !image4URIString.equalsIgnoreCase("")) {
                image4URIString.equalsIgnoreCase("null");
            }
            String image5URIString = SharedPreferencesHandler.getStringValues(EmergencyContact.this, "EmergencyContactImage5");
            if (image5URIString != null && !image5URIString.equalsIgnoreCase("")) {
                image5URIString.equalsIgnoreCase("null");
            }
        } catch (Exception e) {
        }

        // Counts the physician slots that hold a name or phone number
        int n = 0;
        // Each id from 1 to 10 fills one slot, and only when its name or its phone is non-empty.
        // It then reveals that slot's block, shows the add button and counts the slot. Any other
        // id is ignored.
        for (int i : IdFromPhysicians) {
            switch (i) {
                // Id 1 maps to mName4/mPhone4, the primary block. This case changes no block's
                // visibility; it only fills the fields.
                case 1:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        mName4.setText(PhysicianNames.get((i-1)));
                        mPhone4.setText(PhysicianPhone.get((i-1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                    }
                    break;
                case 2:
                    // Id 2 maps to mName3/mPhone3 inside llOBGYN, which init hid, so it has to be
                    // made visible here.
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        llOBGYN.setVisibility(View.VISIBLE);
                        mName3.setText(PhysicianNames.get((i - 1)));
                        mPhone3.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        // When both toggles are set, slot 2 is titled OBGYN and each later slot k
                        // uses the physician_(k-1) string, so slot 3 reads physician_2. Otherwise
                        // slot k uses physician_k, so slot 3 reads physician_3.
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            obgyn_title.setText("OBGYN");
                        } else {
                            obgyn_title.setText("Physician 2");
                        }
                    }
                    break;
                case 3:
                    // Ids 3 to 10 map in order to mName5 to mName12 and to
                    // layout_anotherphysician2 to layout_anotherphysician9.
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician2.setVisibility(View.VISIBLE);
                        mName5.setText(PhysicianNames.get((i - 1)));
                        mPhone5.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title2.setText(getResources().getString(R.string.physician_2));
                        } else {
                            AnotherPhysician_title2.setText(getResources().getString(R.string.physician_3));
                        }
                    }
                    break;
                case 4:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician3.setVisibility(View.VISIBLE);
                        mName6.setText(PhysicianNames.get((i - 1)));
                        mPhone6.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title3.setText(getResources().getString(R.string.physician_3));
                        } else {
                            AnotherPhysician_title3.setText(getResources().getString(R.string.physician_4));
                        }
                    }
                    break;
                case 5:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician4.setVisibility(View.VISIBLE);
                        mName7.setText(PhysicianNames.get((i - 1)));
                        mPhone7.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;

                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title4.setText(getResources().getString(R.string.physician_4));
                        } else {
                            AnotherPhysician_title4.setText(getResources().getString(R.string.physician_5));
                        }
                    }
                    break;
                case 6:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician5.setVisibility(View.VISIBLE);
                        mName8.setText(PhysicianNames.get((i - 1)));
                        mPhone8.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title5.setText(getResources().getString(R.string.physician_5));
                        } else {
                            AnotherPhysician_title5.setText(getResources().getString(R.string.physician_6));
                        }
                    }
                    break;
                case 7:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician6.setVisibility(View.VISIBLE);
                        mName9.setText(PhysicianNames.get((i - 1)));
                        mPhone9.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title6.setText(getResources().getString(R.string.physician_6));
                        } else {
                            AnotherPhysician_title6.setText(getResources().getString(R.string.physician_7));
                        }
                    }
                    break;
                case 8:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician7.setVisibility(View.VISIBLE);
                        mName10.setText(PhysicianNames.get((i - 1)));
                        mPhone10.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title7.setText(getResources().getString(R.string.physician_7));
                        } else {
                            AnotherPhysician_title7.setText(getResources().getString(R.string.physician_8));
                        }
                    }
                    break;
                case 9:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician8.setVisibility(View.VISIBLE);
                        mName11.setText(PhysicianNames.get((i - 1)));
                        mPhone11.setText(PhysicianPhone.get((i - 1)));
                        AddPhysicianEmergency.setVisibility(View.VISIBLE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title8.setText(getResources().getString(R.string.physician_8));
                        } else {
                            AnotherPhysician_title8.setText(getResources().getString(R.string.physician_9));
                        }
                    }
                    break;
                case 10:
                    if (!PhysicianNames.get(i - 1).equals("") || !PhysicianPhone.get(i - 1).equals("")) {
                        layout_anotherphysician9.setVisibility(View.VISIBLE);
                        mName12.setText(PhysicianNames.get((i - 1)));
                        mPhone12.setText(PhysicianPhone.get((i - 1)));
                        // Slot 10 is the last block, so filling it hides the add button. The count
                        // check after the loop still has the final word.
                        AddPhysicianEmergency.setVisibility(View.GONE);
                        n++;
                        if (VitalConstants.GenderToggle && VitalConstants.PregnentToggle == true) {
                            AnotherPhysician_title9.setText(getResources().getString(R.string.physician_9));
                        } else {
                            AnotherPhysician_title9.setText(getResources().getString(R.string.physician_10));
                        }
                    }
                    break;

            }
    }

            // This count check overrides every visibility set inside the loop. If ids 1 to 10 are
            // all non-empty, n = 10 and the button is hidden. If only ids 1 and 10 have data, n =
            // 2 and the button is shown again, even though case 10 hid it.
            if (n == 10) {
                AddPhysicianEmergency.setVisibility(View.GONE);
            } else {
                AddPhysicianEmergency.setVisibility(View.VISIBLE);
            }
	
    }
   
	   
	/**
	 * Binds every view by id, loads the passcode from the application object and creates two
	 * LinearLayouts that are never attached. It hides the slot 2 block, sets the primary title and
	 * registers this activity as the click listener for the add, continue, back, pick, photo and
	 * delete views.
	 */
	void init() {
		mEmergencyContact=this;
		mContinue = (TextView) findViewById(R.id.bContinue);
		backbuttongoEmergency=(LinearLayout)findViewById(R.id.backbuttongoEmergency);
		mPasscode = (EditText) findViewById(R.id.etPasscode);
		// The passcode lives in the Global application object. saveData writes the trimmed field
		// back to it on every save.
		mPasscode.setText(((Global) getApplication()).getPasscode());
		mSelectContact = (TextView) findViewById(R.id.selectContact);
		mName = (EditText) findViewById(R.id.etName);
		mPhone = (EditText) findViewById(R.id.etPhone);
		 
		obgyn_title =  (TextView) findViewById(R.id.obgyn_title);
		 

		mName2 = (EditText) findViewById(R.id.etName2);
		mPhone2 = (EditText) findViewById(R.id.etPhone2);
		mName3 = (EditText) findViewById(R.id.etName3);
		mPhone3 = (EditText) findViewById(R.id.etPhone3);
		mSelectContact2=(TextView)findViewById(R.id.selectContact2);
		mSelectContact3=(TextView)findViewById(R.id.SelectContact3);
		mImageView=(ImageView)findViewById(R.id.imageView);
		mImageView2=(ImageView)findViewById(R.id.imvEmergencyContacts2);
		mImageView3=(ImageView)findViewById(R.id.imvObjyn);
		llOBGYN = (LinearLayout)findViewById(R.id.llObygyn1);

		
		
		AddPhysicianEmergency=(TextView)findViewById(R.id.AddPhysicianEmergency);
		AnotherPhysician_title = (TextView) findViewById(R.id.anotherphysician_title);
		mName4 = (EditText) findViewById(R.id.etName4);
		mPhone4 = (EditText) findViewById(R.id.etPhone4);
		mSelectContact4=(TextView)findViewById(R.id.SelectContact4);
		mImageView4=(ImageView)findViewById(R.id.imvObjyn4);
		mainLayout12 = new LinearLayout(this);
		Layout1 = new LinearLayout(this);
		layout_anotherphysician = (LinearLayout)findViewById(R.id.layout_anotherphysician);
		
		
		mName5 = (EditText) findViewById(R.id.etName5);
		mPhone5 = (EditText) findViewById(R.id.etPhone5); 
		
		mName6 = (EditText) findViewById(R.id.etName6);
		mPhone6 = (EditText) findViewById(R.id.etPhone6); 
		
		mName7 = (EditText) findViewById(R.id.etName7);
		mPhone7 = (EditText) findViewById(R.id.etPhone7);  
		
		mName8 = (EditText) findViewById(R.id.etName8);
		mPhone8 = (EditText) findViewById(R.id.etPhone8);  
		
		mName9 = (EditText) findViewById(R.id.etName9);
		mPhone9 = (EditText) findViewById(R.id.etPhone9); 
		
		mName10 = (EditText) findViewById(R.id.etName10);
		mPhone10 = (EditText) findViewById(R.id.etPhone10);  
		
		mName11 = (EditText) findViewById(R.id.etName11);
		mPhone11 = (EditText) findViewById(R.id.etPhone11); 
		
		mName12 = (EditText) findViewById(R.id.etName12);
		mPhone12 = (EditText) findViewById(R.id.etPhone12);
		layout_anotherphysician2 = (LinearLayout) findViewById(R.id.layout_anotherphysician2);
		layout_anotherphysician3 = (LinearLayout) findViewById(R.id.layout_anotherphysician3);
		layout_anotherphysician4 = (LinearLayout) findViewById(R.id.layout_anotherphysician4);
		layout_anotherphysician5 = (LinearLayout) findViewById(R.id.layout_anotherphysician5);
		layout_anotherphysician6 = (LinearLayout) findViewById(R.id.layout_anotherphysician6);
		layout_anotherphysician7 = (LinearLayout) findViewById(R.id.layout_anotherphysician7);
		layout_anotherphysician8 = (LinearLayout) findViewById(R.id.layout_anotherphysician8);
		layout_anotherphysician9 = (LinearLayout) findViewById(R.id.layout_anotherphysician9);
		
		 
		AnotherPhysician_title2 =  (TextView) findViewById(R.id.anotherphysician_title2);
		AnotherPhysician_title3 =  (TextView) findViewById(R.id.anotherphysician_title3);
		AnotherPhysician_title4 =  (TextView) findViewById(R.id.anotherphysician_title4);
		AnotherPhysician_title5 =  (TextView) findViewById(R.id.anotherphysician_title5);
		AnotherPhysician_title6 =  (TextView) findViewById(R.id.anotherphysician_title6);
		AnotherPhysician_title7 =  (TextView) findViewById(R.id.anotherphysician_title7);
		AnotherPhysician_title8 =  (TextView) findViewById(R.id.anotherphysician_title8);
		AnotherPhysician_title9 =  (TextView) findViewById(R.id.anotherphysician_title9);
		
		
		
		mImageView5=(ImageView)findViewById(R.id.imvObjyn5);
		mImageView6=(ImageView)findViewById(R.id.imvObjyn6);
		mImageView7=(ImageView)findViewById(R.id.imvObjyn7);
		mImageView8=(ImageView)findViewById(R.id.imvObjyn8);
		mImageView9=(ImageView)findViewById(R.id.imvObjyn9);
		mImageView10=(ImageView)findViewById(R.id.imvObjyn10);
		mImageView11=(ImageView)findViewById(R.id.imvObjyn11);
		mImageView12=(ImageView)findViewById(R.id.imvObjyn12);
		
		
		mSelectContact5=(TextView)findViewById(R.id.SelectContact5);
		mSelectContact6=(TextView)findViewById(R.id.SelectContact6);
		mSelectContact7=(TextView)findViewById(R.id.SelectContact7);
		mSelectContact8=(TextView)findViewById(R.id.SelectContact8);
		mSelectContact9=(TextView)findViewById(R.id.SelectContact9);
		mSelectContact10=(TextView)findViewById(R.id.SelectContact10);
		mSelectContact11=(TextView)findViewById(R.id.SelectContact11);
		mSelectContact12=(TextView)findViewById(R.id.SelectContact12);
		
		
		deletephy1=(LinearLayout)findViewById(R.id.delete1);
		deletephy2=(LinearLayout)findViewById(R.id.delete2);
        deletephy3=(LinearLayout)findViewById(R.id.delete3);
        deletephy4=(LinearLayout)findViewById(R.id.delete4);
        deletephy5=(LinearLayout)findViewById(R.id.delete5);
        deletephy6=(LinearLayout)findViewById(R.id.delete6);
        deletephy7=(LinearLayout)findViewById(R.id.delete7);
        deletephy8=(LinearLayout)findViewById(R.id.delete8);
        deletephy9=(LinearLayout)findViewById(R.id.delete9);
        deletephy10=(LinearLayout)findViewById(R.id.delete10);
		
        parentLayout_physician=new LinearLayout(this);
		
		  
		 
		 // Slot 2 starts hidden. onCreate reveals it when the stored slot has data, and the add
		 // button reveals it on demand.
		 llOBGYN.setVisibility(View.GONE);
		 // The primary block's title is fixed here and is not changed by either toggle.
		 AnotherPhysician_title.setText(getResources().getString(R.string.primary_physician));
		 
		AddPhysicianEmergency.setOnClickListener(this);
		mContinue.setOnClickListener(this);
		backbuttongoEmergency.setOnClickListener(this);
		mSelectContact.setOnClickListener(this);
		mSelectContact2.setOnClickListener(this);
		mSelectContact3.setOnClickListener(this);
		
		mSelectContact4.setOnClickListener(this);
		mSelectContact5.setOnClickListener(this);
		mSelectContact6.setOnClickListener(this);
		mSelectContact7.setOnClickListener(this);
		mSelectContact8.setOnClickListener(this);
		mSelectContact9.setOnClickListener(this);
		mSelectContact10.setOnClickListener(this);
		mSelectContact11.setOnClickListener(this);
		mSelectContact12.setOnClickListener(this);
		
		mImageView.setOnClickListener(this);
		mImageView2.setOnClickListener(this);
		mImageView3.setOnClickListener(this);
		
		mImageView4.setOnClickListener(this);
		mImageView5.setOnClickListener(this);
		mImageView6.setOnClickListener(this);
		mImageView7.setOnClickListener(this);
		mImageView8.setOnClickListener(this);
		mImageView9.setOnClickListener(this);
		mImageView10.setOnClickListener(this);
		mImageView11.setOnClickListener(this);
		mImageView12.setOnClickListener(this);
		
		
		// Each phone field gets the platform's PhoneNumberFormattingTextWatcher, which formats
		// numbers as they are typed using the default locale's country.
		mPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone2.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone3.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		
		mPhone4.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone5.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone6.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone7.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone8.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone9.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone10.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone11.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		mPhone12.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		
		deletephy1.setOnClickListener(this);
		deletephy2.setOnClickListener(this);
		deletephy3.setOnClickListener(this);
		deletephy4.setOnClickListener(this);
		deletephy5.setOnClickListener(this);
		deletephy6.setOnClickListener(this);
		deletephy7.setOnClickListener(this);
		deletephy8.setOnClickListener(this);
		deletephy9.setOnClickListener(this);
		deletephy10.setOnClickListener(this);
	}
	
	@Override
	public void onActivityResult(final int requestCode, int resultCode, final Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		
		if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The camera wrote its image into the file behind recus, so that Uri is handed to
                // the crop screen. If no activity handles the crop action, a toast is shown and
                // the photo stays as it was.
                cropCapturedImage(recus);
            } catch (ActivityNotFoundException anfe) {
                // display an error message
                String errorMessage = "Sorry - your device doesn't support the crop action!";
                Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
                toast.show();
            }
        }else if (requestCode == 2 && resultCode == RESULT_OK) {
			// The crop was requested with return-data, so the cropped bitmap arrives in the "data"
			// extra rather than in a file.
			Bundle extras = imageReturnedIntent.getExtras();
			Bitmap bitmap = (Bitmap)extras.get("data");
			updatePhoto(bitmap);
		}
		else if (requestCode == REQUEST_IMAGE_PICK) {
			
			// Request 200 is the gallery pick. The image at the Uri in the result is copied into
			// the temp file that getTempUri created, and is then read from that file.
			if(resultCode == RESULT_OK){
				try {
					// Makes sure the scratch file exists. The path built next names the same file
					// in the external files directory.
					getTempFile();
		            String path = getExternalFilesDir(null) + "/" + TEMP_PHOTO_FILE;
		            copyUriToFile(imageReturnedIntent.getData(), path);
		            BitmapFactory.decodeFile(path);
		            int target_width = 480;
		            int target_height = 800;
		            // Decodes with a sample size chosen for 480 by 800. For a 3000 by 4000 photo,
		            // calculateInSampleSize returns 5.
		            Bitmap rorate = decodeSampledBitmapFromResource(path, target_width,target_height);
		            // The rotation reads the EXIF tag from the copied file, because a decoded
		            // bitmap carries no orientation.
		            rorate = ImageOrientation(rorate, path);
		           // Integer division of the bitmap's byte count by 1044480. Only a result above 5
		           // triggers the square crop. A 480 by 800 ARGB_8888 bitmap has 1536000 bytes,
		           // which gives 1, so it is kept whole.
		           int nh= rorate.getByteCount()/1044480;
		            if(nh> 5)
		            {
		            	// Rescales so the shorter side matches the target, then cuts the centred
		            	// square.
		            	rorate= getCropedResizedImageSIRThumbnail(rorate,480,800);
		            }
		            updatePhoto(rorate);  
				} catch (Exception e) {
					// Any failure in the copy, the decode or the rotation is printed, and no photo
					// is set.
					e.printStackTrace();
				}
			}
		}
		
		
		
		else if (requestCode == PICK_CONTACT  && resultCode == RESULT_OK) 
		  {
			  // The picker returns a Contacts Uri. This row supplies the contact id, the has-phone
			  // flag, the photo Uri and, further down, the display name.
			  Cursor cursor = managedQuery(imageReturnedIntent.getData(), null, null, null, null);
	          if (cursor.moveToFirst()) 
	          {
	          
	            int isContactID = cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID);
	            int hasPhone = cursor.getColumnIndex( ContactsContract.Contacts.HAS_PHONE_NUMBER);
	            int photoUri = cursor.getColumnIndex(ContactsContract.Contacts. PHOTO_URI);
	            
	            String contactID = cursor.getString(isContactID);
	            String is_hasPhone = cursor.getString(hasPhone);
	            String photo_Uri = cursor.getString(photoUri);
	            
	            // HAS_PHONE_NUMBER is read as the string "1" or "0". The phone table is queried
	            // only for "1".
	            if (is_hasPhone.equalsIgnoreCase("1")) 
	            {
	            	// Filters the phone table by contact id and uses only the first number, in
	            	// whatever order the provider returns rows.
	            	Cursor pCur = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactID, null, null);
	                pCur.moveToFirst();
	                String strPhoneNumber = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
	                pCur.close();
	                // contactStatus routes the number to one field. Values 1 and 2 go to the
	                // emergency contacts, 3 to mPhone3 (physician slot 2), 4 to mPhone4 (slot 1),
	                // and 5 to 12 to mPhone5 to mPhone12.
	                if(contactStatus.equalsIgnoreCase("emergencyContact1"))
	                {
	                	// A number of ten or more characters is split 3-3-rest with dashes, so
	                	// "5551234567" becomes "555-123-4567". A shorter number is copied
	                	// unchanged.
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone.setText(phonenumber);
	                	}
	                	else
	                	{
	                		
	                		mPhone.setText(strPhoneNumber);
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact2"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		
	                		mPhone2.setText(phonenumber);
	                	}
	                	else
	                	{
	                		
	                		mPhone2.setText(strPhoneNumber);
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact4"))
	                {
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone4.setText(phonenumber);
	                	}
	                	else{
	                		mPhone4.setText(strPhoneNumber);	
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact3"))
	                {
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone3.setText(phonenumber);
	                	}
	                	else{
	                		mPhone3.setText(strPhoneNumber);	
	                	}
	                	 
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact5"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone5.setText(phonenumber);
	                	}
	                	else{
	                		mPhone5.setText(strPhoneNumber);	
	                	}
	                	 
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact6"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone6.setText(phonenumber);
	                	}
	                	else{
	                		mPhone6.setText(strPhoneNumber);	
	                	}
	                	 
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact7"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone7.setText(phonenumber);
	                	}
	                	else{
	                		mPhone7.setText(strPhoneNumber);	
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact8"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone8.setText(phonenumber);
	                	}
	                	else{
	                		mPhone8.setText(strPhoneNumber);	
	                	}
	                	 
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact9"))
	                {
	                	
                    	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone9.setText(phonenumber);
	                	}
	                	else{
	                		mPhone9.setText(strPhoneNumber);	
	                	}
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact10"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone10.setText(phonenumber);
	                	}
	                	else{
	                		mPhone10.setText(strPhoneNumber);	
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact11"))
	                {
	                	
	                	if(strPhoneNumber.length() >= 10)
	                	{
	                		String countrycode = strPhoneNumber.substring(0 ,3);
	                		String middleno = strPhoneNumber.substring(3,6);
	                		String lastno = strPhoneNumber.substring(6);
	                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
	                		mPhone11.setText(phonenumber);
	                	}
	                	else{
	                		mPhone11.setText(strPhoneNumber);	
	                	}
	                	
	                }
	                else if(contactStatus.equalsIgnoreCase("emergencyContact12"))
	                {
	                	
	                	
		                	if(strPhoneNumber.length() >= 10)
		                	{
		                		String countrycode = strPhoneNumber.substring(0 ,3);
		                		String middleno = strPhoneNumber.substring(3,6);
		                		String lastno = strPhoneNumber.substring(6);
		                		String phonenumber = countrycode + "-" + middleno + "-" + lastno;
		                		mPhone12.setText(phonenumber);
		                	}
		                	else{
		                		mPhone12.setText(strPhoneNumber);	
		                	}
		                	
	                }
	                	
	                
	                
	            } 
	            else if(is_hasPhone.equalsIgnoreCase("0")) 
	            {
	            	// A contact without a number clears the target phone field, so an old number
	            	// does not stay next to the new name.
	            	if(contactStatus.equalsIgnoreCase("emergencyContact1"))
	                mPhone.setText("");	
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact2"))
	                mPhone2.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact3"))
	                mPhone3.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact4"))
	                mPhone4.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact5"))
	                mPhone5.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact6"))
	                mPhone6.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact7"))
	                mPhone7.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact8"))
	                mPhone8.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact9"))
	                mPhone9.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact10"))
	                mPhone10.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact11"))
	                mPhone11.setText("");
	            
	            if(contactStatus.equalsIgnoreCase("emergencyContact12"))
	                mPhone12.setText("");		
	            	
	            }
	            
	            // The photo is loaded only when the contact row has a photo Uri. The bitmap itself
	            // is read from the photo sub-path of the contact Uri built from the id.
	            if (photo_Uri != null) 
	            {
	                Long contactIdL = Long.parseLong(contactID);
	            	
	                Uri contactGlobleUri1 = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactIdL);
	            	Uri photoUri1 = Uri.withAppendedPath(contactGlobleUri1, "photo");
	            	Bitmap bmp = null;
					try {
						// A read failure is printed and leaves bmp null.
						bmp = MediaStore.Images.Media.getBitmap(this.getContentResolver(), photoUri1);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
					
	                // The bitmap is encoded into the slot's byte field, which saveData stores, and
	                // shown in the matching image view. The mapping is the same as for the phone
	                // numbers.
	                if(contactStatus.equalsIgnoreCase("emergencyContact1"))
	                {
	                	byte1=Validator.getImageInByte(bmp);
		                mImageView.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact2"))
	               {
	            	   byte2 = Validator.getImageInByte(bmp);
		            	mImageView2.setImageBitmap(bmp);
	               }
	                if(contactStatus.equalsIgnoreCase("emergencyContact3"))
	                {
	                	byte3 = Validator.getImageInByte(bmp);
		            	mImageView3.setImageBitmap(bmp);
	                }
	               
	                if(contactStatus.equalsIgnoreCase("emergencyContact4"))
	                {
	                	byte4 = Validator.getImageInByte(bmp);
	                	mImageView4.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact5"))
	                {
	                	byte5 = Validator.getImageInByte(bmp);
	                	mImageView5.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact6"))
	                {
	                	byte6 = Validator.getImageInByte(bmp);
	                	mImageView6.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact7"))
	                {
	                	byte7 = Validator.getImageInByte(bmp);
	                	mImageView7.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact8"))
	                {
	                	byte8 = Validator.getImageInByte(bmp);
	                	mImageView8.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact9"))
	                {
	                	byte9 = Validator.getImageInByte(bmp);
	                	mImageView9.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact10"))
	                {
	                	byte10 = Validator.getImageInByte(bmp);
	                	mImageView10.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact11"))
	                {
	                	byte11 = Validator.getImageInByte(bmp);
	                	mImageView11.setImageBitmap(bmp);
	                }
	                
	                if(contactStatus.equalsIgnoreCase("emergencyContact12"))
	                {
	                	byte12 = Validator.getImageInByte(bmp);
	                	mImageView12.setImageBitmap(bmp);
	                }
	                
	            }
	            
	              // The display name is written last, into the name field matching contactStatus,
	              // whether or not a number or a photo was found.
	              int indexName = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
	              String name = cursor.getString(indexName);
	              
	              if(contactStatus.equalsIgnoreCase("emergencyContact1"))
				  mName.setText(name);  
				            	
					            	
					if(contactStatus.equalsIgnoreCase("emergencyContact2"))
					mName2.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact4"))
					mName4.setText(name);
							
					if(contactStatus.equalsIgnoreCase("emergencyContact3"))
					mName3.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact5"))
					mName5.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact6"))
					mName6.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact7"))
					mName7.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact8"))
					mName8.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact9"))
					mName9.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact10"))
					mName10.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact11"))
					mName11.setText(name); 
					
					if(contactStatus.equalsIgnoreCase("emergencyContact12"))
					mName12.setText(name); 
	            
				  
			}
	          
			 
			
		}
		
	}
	
	 /**
	  * Encodes the bitmap through Validator into the byte field chosen by selectImage and shows it
	  * in the matching view. Slots mImageView4 to mImageView12 also store "true" under
	  * EmergencyContactImageN in shared preferences. Names are compared whole, ignoring case, so
	  * "mImageView" never matches "mImageView10". A value such as "n/a" runs no branch and the
	  * bitmap is dropped.
	  */
	 private void updatePhoto(Bitmap rorate) {
	        if (selectImage.equalsIgnoreCase("mImageView")) {
	            byte1 = Validator.getImageInByte(rorate);
	            mImageView.setImageBitmap(rorate);
	            mImageView.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView2")) {
	            byte2 = Validator.getImageInByte(rorate);
	            mImageView2.setImageBitmap(rorate);
	            mImageView2.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView3")) {
	            byte3 = Validator.getImageInByte(rorate);
	            mImageView3.setImageBitmap(rorate);
	            mImageView3.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView4")) {
	            byte4 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage4", "true");
	            mImageView4.setImageBitmap(rorate);
	            mImageView4.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView5")) {

	            byte5 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage5", "true");
	            mImageView5.setImageBitmap(rorate);
	            mImageView5.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView6")) {
	            byte6 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage6", "true");
	            mImageView6.setImageBitmap(rorate);
	            mImageView6.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView7")) {
	            byte7 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage7", "true");
	            mImageView7.setImageBitmap(rorate);
	            mImageView7.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView8")) {
	            byte8 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage8", "true");
	            mImageView8.setImageBitmap(rorate);
	            mImageView8.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView9")) {
	            byte9 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage9", "true");
	            mImageView9.setImageBitmap(rorate);
	            mImageView9.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView10")) {
	            byte10 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage10", "true");
	            mImageView10.setImageBitmap(rorate);
	            mImageView10.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView11")) {
	            byte11 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage11", "true");
	            mImageView11.setImageBitmap(rorate);
	            mImageView11.invalidate();
	        } else if (selectImage.equalsIgnoreCase("mImageView12")) {
	            byte12 = Validator.getImageInByte(rorate);
	            SharedPreferencesHandler.setStringValues(this, "EmergencyContactImage12", "true");
	            mImageView12.setImageBitmap(rorate);
	            mImageView12.invalidate();
	        }
	    }
	
	void getImageFromCameraGallery( ) 
	{
		// The item positions 0, 1 and 2 must stay in step with the switch cases below: gallery,
		// camera, cancel.
		final CharSequence[] items = {getResources().getString(R.string.gallery), getResources().getString(R.string.camera), getResources().getString(R.string.cancel)};
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.choose_image_source));
		builder.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog, final int item) {
				switch (item) 
				{
					case 0:
						dialog.dismiss();
						// Gallery. The picker answers with the image's Uri, which the
						// request-200 branch copies into the temp file.
						final Intent i = new Intent(Intent.ACTION_OPEN_DOCUMENT);
						// CATEGORY_OPENABLE limits the picker to documents that can be opened as a
						// stream, which copyUriToFile needs.
						i.addCategory(Intent.CATEGORY_OPENABLE);
						i.setType("image/*");
						i.putExtra("crop", "true");
						// getTempUri also points recus at the scratch file as a side effect. The
						// result is still read through the Uri the picker returns.
						i.putExtra(MediaStore.EXTRA_OUTPUT, getTempUri() );
						i.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
						
						startActivityForResult(i, REQUEST_IMAGE_PICK);
						break;

					case 1: 
						dialog.dismiss();
						Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				        // The camera photo goes into a POC folder under the app's external files
				        // directory. mkdirs does nothing if the folder already exists.
				        String dirPath = getExternalFilesDir(null).toString();
				        File newdir = new File(dirPath+ "/POC");
				        newdir.mkdirs();

				        // The name is Image-N.jpg with N from 0 to 9999. An existing file with the
				        // same name is deleted first, so an earlier capture can be replaced.
				        String file = "Image-"+ new Random().nextInt(10000) + ".jpg";
				        EmergencyContact.this.file = new File(newdir, file);
				        if(EmergencyContact.this.file.exists())
							EmergencyContact.this.file.delete();

				        // The Uri is kept in recus because the request 1 branch crops from recus,
				        // not from the returned intent.
				        recus = FileProvider.getUriForFile(
								getDialogContext(), "com.welsaza.vitalice.fileProvider", EmergencyContact.this.file);

				        intent.putExtra(MediaStore.EXTRA_OUTPUT, recus);

				        startActivityForResult(intent, 1);
						break;

					// Cancel only closes the dialog. selectImage keeps the value the click set.
					case 2:
					    dialog.dismiss();
						break;
				}
			}
		});
		builder.show( );
	}	
	
	/**
	 * Returns the parent activity when this one is embedded in another, and this activity
	 * otherwise. It is used as the context for FileProvider Uris.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = EmergencyContact.this;
		return context;
	}
	
	/**
	 * Queries the MediaStore DATA column for uri and returns the first row's value. It expects the
	 * query to yield at least one row.
	 */
	public String getPath(Uri uri) {
	    String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(uri, projection, null, null, null);
	    int column_index = cursor
	            .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	    cursor.moveToFirst();
	    return cursor.getString(column_index);
	}
	// decode image  in memory
		public static Bitmap decodeSampledBitmapFromResource(String pathName, 
		     int reqWidth, int reqHeight) {
		  // First decode with inJustDecodeBounds=true to check dimensions
		  final BitmapFactory.Options options = new BitmapFactory.Options();
		  // The first pass fills only outWidth and outHeight and allocates no pixels, so the
		  // sample size can be chosen before the real decode.
		  options.inJustDecodeBounds = true;
		  BitmapFactory.decodeFile(pathName, options);

		  // Calculate inSampleSize
		  options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

		  // Decode bitmap with inSampleSize set
		  options.inJustDecodeBounds = false;
		  // BitmapFactory returns null here when the file cannot be decoded.
		  return BitmapFactory.decodeFile(pathName, options);
		}
		
		// Rotates the bitmap according to the EXIF orientation of the file at path
		public Bitmap ImageOrientation(Bitmap scaledBitmap,final String path) {
			
			  int width = scaledBitmap.getWidth();
			    int height = scaledBitmap.getHeight();
			    
			    // The scale factors are 1 for any non-zero size, so the matrix only rotates. An
			    // 800 by 600 bitmap tagged "6" comes back as 600 by 800.
			    float scaleX = width/(float)width;
			    float scaleY = height/(float)height;
			    Matrix matrix = new Matrix();
			    matrix.postScale(scaleX, scaleY);
			   
			            ExifInterface exif;
					try {
						exif = new ExifInterface(path);
						String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
				        // A missing tag, "1" or any value other than 6, 3 and 8 leaves the matrix
				        // unrotated.
				        if (orientString != null && !orientString.equals("1"))
				        {
				        	if (orientString.equals("6")) matrix.postRotate(90);
				        	else if (orientString.equals("3")) matrix.postRotate(180);
				        	else if (orientString.equals("8")) matrix.postRotate(270);
				        }
					} catch (IOException e) {
						// An unreadable EXIF block is printed and the bitmap is returned without
						// rotation.
						e.printStackTrace();
					}
		            
				// Applies the matrix to the full bitmap with filtering, which smooths the rotated
				// pixels.
				return Bitmap.createBitmap(scaledBitmap, 0, 0, width, height, matrix, true);
				}
		
				
		// calculator  inSampleSize  
		public static int calculateInSampleSize( BitmapFactory.Options options, int 
		      reqWidth, int reqHeight) {
		    // Raw height and width of image
		     int inSampleSize = 1;
		  final int height = options.outHeight;
		    final int width = options.outWidth;
		     // An image within both limits keeps a sample size of 1. Otherwise each ratio is
		     // rounded and the smaller one wins, so no side shrinks much below its target. With
		     // 3000 wide, 4000 high and a target of 480 by 800, the width ratio is round(6.25) = 6
		     // and the height ratio is 5, so the result is 5.
		     if (height > reqHeight || width > reqWidth) {
		        // Calculate ratios of height and width to requested height and width
		        final int heightRatio = Math.round((float) height / (float) reqHeight);
		         final int widthRatio = Math.round((float) width / (float) reqWidth); 
		           // Choose the smallest ratio as inSampleSize value
		           inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		      }     
		     return inSampleSize;
		  }
		
		// Scales the bitmap and crops it to a centered square; null on failure
		public Bitmap getCropedResizedImageSIRThumbnail(Bitmap bmp, final int w, final int h)
		    	{
		    		try {
		    			
		    			// Called with w = 480 and h = 800, a 1200 by 900 bitmap scales to 1066 by
		    			// 800 and keeps the middle 800 by 800 square from x = 133. A 900 by 1200
		    			// bitmap scales to 480 by 640 and keeps 480 by 480 from y = 80.
		    			Float nwidth = new Float(bmp.getWidth());
		    			Float nheight = new Float(bmp.getHeight());
		    			Float per = nwidth / nheight;
		    			int neww = 100;
		    			int newh = 100;
		    			// A wide image gets height h and a tall one gets width w, so the square's
		    			// side is h for wide images and w for tall ones. The starting values of
		    			// 100 are always overwritten.
		    			if (nwidth >= nheight) {
		    				neww = (int) (h * per);
		    				newh = h;

		    			} else {
		    				neww = w;
		    				newh = (int) (w * (nheight / nwidth));
		    			}
		    			Bitmap bitmap = null;
		    			bitmap = Bitmap.createScaledBitmap(bmp, neww, newh, false);
		    			if (bitmap.getWidth() >= bitmap.getHeight()) {

		    				bmp = Bitmap.createBitmap(
		    						bitmap,
		    						bitmap.getWidth() / 2 - bitmap.getHeight() / 2,
		    						0,
		    						bitmap.getHeight(), bitmap.getHeight()
		    				);

		    			} else {

		    				bmp = Bitmap.createBitmap(
		    						bitmap,
		    						0,
		    						bitmap.getHeight() / 2 - bitmap.getWidth() / 2,
		    						bitmap.getWidth(), bitmap.getWidth()
		    						);
		    			}
		    		} catch (Exception e) {
		    			e.printStackTrace();
		    			return null;
		    		}
		    		return bmp;
		    	}
		
					
		/**
		 * Clears only the first three name and phone pairs: the two emergency contacts and
		 * physician slot 2. The null checks cover calls made before any instance has run init.
		 */
		public static void setEditFieldstoBlank()
		  {
		   if(mName!=null)
		    mName.setText("");
		   if(mPhone!=null)
		    mPhone.setText("");
		         
		   if(mName2!=null)
		    mName2.setText("");
		   if(mPhone2!=null)
		    mPhone2.setText("");
		   if(mName3!=null)
		    mName3.setText("");
		   if(mPhone3!=null)
		    mPhone3.setText("");
		   
		  }
		/**
		 * Builds a grey row holding a black title and the shared mSelectContact4 styled as a
		 * white-text button, and appends it to layout_anotherphysician. Each call appends one more
		 * row.
		 */
		void setanotherphysician()
       {
    	final LinearLayout layout1 = new LinearLayout(this);
		 layout1.setOrientation(LinearLayout.HORIZONTAL);
		 LinearLayout.LayoutParams layoutParams2 =
                 new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
         // setMargins and setPadding take raw pixels, not dp, so these gaps change size across
         // screen densities.
         layoutParams2.setMargins(0, 20, 0, 0);
         layout1.setLayoutParams(layoutParams2);
         LinearLayout.LayoutParams layoutPar  = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         layoutPar.setMargins(15, 0, 0, 0);
         layoutPar.gravity = Gravity.CENTER_VERTICAL;
             
         layout1.setBackgroundResource(R.drawable.grey_tab);
         
         ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         final TextView physicianname = new TextView(this);
         physicianname.setLayoutParams(params);
         physicianname.setGravity(Gravity.CENTER);
         
         physicianname.setText(getResources().getString(R.string.primary_physician_2));
         
         physicianname.setTextColor(Color.parseColor("#000000"));
         physicianname.setLayoutParams(layoutPar);    
 	    layout1.addView(physicianname) ;
         
 	    LinearLayout layout2 = new LinearLayout(this);
   		
	 	// layout2 fills the remaining width of the row, so its gravity decides where the contact
	 	// button sits.
	 	layout2.setGravity(5);
	 	
	 	LinearLayout.LayoutParams layoutParams3 =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.gravity = Gravity.CENTER_VERTICAL;
		layoutParams3.setMargins(0, 0, 10, 0);
		layout2.setLayoutParams(layoutParams3);
        
		
		  
        LinearLayout.LayoutParams contacts_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contacts_params.setMargins(1, 0, 10, 2);
        // The pick view is shared with the inflated layout. It keeps its click registration from
        // init, so a tap still targets physician slot 1 through contactStatus "emergencyContact4".
        mSelectContact4.setBackgroundResource(R.drawable.rectangle_arrondi3);
        mSelectContact4.setFocusable(false);
        mSelectContact4.setText(" Select from contacts ");
        mSelectContact4.setTextColor(Color.parseColor("#ffffff"));
        mSelectContact4.setPadding(5, 10, 5, 10);
        mSelectContact4.setLayoutParams(contacts_params);
        
        layout2.addView(mSelectContact4) ;
        
   		layout1.addView(layout2);
		
		layout_anotherphysician.addView(layout1);
       }
		
		
		

		/**
		 * Builds the same row as setanotherphysician but with the title "OBGYN 2". It also uses
		 * mSelectContact4, so picks made from it fill slot 1's fields.
		 */
		void setobgyn()
       {
    	final LinearLayout layout1 = new LinearLayout(this);
		 layout1.setOrientation(LinearLayout.HORIZONTAL);
		 LinearLayout.LayoutParams layoutParams2 =
                 new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
         layoutParams2.setMargins(0, 20, 0, 0);
         layout1.setLayoutParams(layoutParams2);
         LinearLayout.LayoutParams layoutPar  = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         layoutPar.setMargins(15, 0, 0, 0);
         layoutPar.gravity = Gravity.CENTER_VERTICAL;
             
         layout1.setBackgroundResource(R.drawable.grey_tab);
         
         ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
         final TextView physicianname = new TextView(this);
         physicianname.setLayoutParams(params);
         physicianname.setGravity(Gravity.CENTER);
         physicianname.setText("OBGYN 2");
         physicianname.setTextColor(Color.parseColor("#000000"));
         physicianname.setLayoutParams(layoutPar);    
 	    layout1.addView(physicianname) ;
         
 	    LinearLayout layout2 = new LinearLayout(this);
   		
	 	layout2.setGravity(5);
	 	
	 	LinearLayout.LayoutParams layoutParams3 =
        new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams3.gravity = Gravity.CENTER_VERTICAL;
		layoutParams3.setMargins(0, 0, 10, 0);
		layout2.setLayoutParams(layoutParams3);
        
		
		  
        LinearLayout.LayoutParams contacts_params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contacts_params.setMargins(1, 0, 10, 2);
        mSelectContact4.setBackgroundResource(R.drawable.rectangle_arrondi3);
        mSelectContact4.setFocusable(false);
        mSelectContact4.setText(" Select from contacts ");
        mSelectContact4.setTextColor(Color.parseColor("#ffffff"));
        mSelectContact4.setPadding(5, 10, 5, 10);
        mSelectContact4.setLayoutParams(contacts_params);
        
        layout2.addView(mSelectContact4) ;
        
   		layout1.addView(layout2);
		
		layout_anotherphysician.addView(layout1);
       }
	
        /**
         * Builds a horizontal row. A vertical column holds an icon plus the name field and an icon
         * plus the phone field, and the photo view follows. The row reuses mName4, mPhone4 and
         * mImageView4 and is appended to layout_anotherphysician.
         */
        void setNameView()
       {
    	 LinearLayout layout1 = new LinearLayout(this);
         LinearLayout layout2 = new LinearLayout(this);
         layout1.setOrientation(LinearLayout.HORIZONTAL);
         layout2.setOrientation(LinearLayout.VERTICAL);
         
         LinearLayout.LayoutParams layoutParams3 =
                 new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
         layoutParams3.setMargins(10, 10, 10, 0);    
         LinearLayout.LayoutParams layoutParams2 =
                 new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1f);
         layoutParams2.setMargins(0, 10, 0, 0);
         layout1.setLayoutParams(layoutParams3);
         layout2.setLayoutParams(layoutParams2);
         
         
         LinearLayout layoutName = new LinearLayout(this);    
	     layoutName.setOrientation(LinearLayout.HORIZONTAL);
	     
	     LinearLayout.LayoutParams glParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     layoutName.setGravity(Gravity.CENTER_HORIZONTAL);
	     
	     ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     final TextView iv = new TextView(this);
	     iv.setLayoutParams(params);
	     iv.setGravity(Gravity.CENTER_VERTICAL);
	     iv.setBackgroundResource(R.drawable.male_user);
	     layoutName.addView(iv, glParams);
	     
	     
	     mName4.setBackgroundResource(R.drawable.text_box1);
		 LinearLayout.LayoutParams layoutParams_name = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 layoutParams_name.setMargins(18, 20, 0, 0);
		 mName4.setLayoutParams(layoutParams_name);
		 mName4.setFocusable(true);
		 mName4.setClickable(true);           
		 mName4.setHint("Name") ;
		 // The name takes plain text. The phone field uses TYPE_CLASS_PHONE, which brings up the
		 // dial-pad keyboard.
		 mName4.setInputType(InputType.TYPE_CLASS_TEXT);
		 mName4.setPadding(25, 8, 0, 0);
		 // setTextSize with one argument is in sp, so both fields follow the user's font scale.
		 mName4.setTextSize(20);
		 mName4.setSingleLine(true);
		 layoutName.addView(mName4);
		 layout2.addView(layoutName);
		 
		 
		 LinearLayout layoutPhone = new LinearLayout(this);    
	     layoutPhone.setOrientation(LinearLayout.HORIZONTAL);
	     
	     LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     layoutParams.setMargins(0, 15, 0, 0);
	     layoutPhone.setGravity(Gravity.CENTER_HORIZONTAL);
	         
	     ViewGroup.LayoutParams params2 = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	     final TextView iv2 = new TextView(this);     
	     iv2.setLayoutParams(params2);
	     iv2.setGravity(Gravity.CENTER_VERTICAL);
	     iv2.setBackgroundResource(R.drawable.end_call);
	     layoutPhone.addView(iv2, layoutParams);
	     
	     
	     mPhone4.setBackgroundResource(R.drawable.text_box1);
		 LinearLayout.LayoutParams layoutParams_phone = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		 layoutParams_phone.setMargins(18, 15, 0, 0);
		 mPhone4.setLayoutParams(layoutParams_phone);
		 mPhone4.setFocusable(true);
		 mPhone4.setClickable(true);
		 mPhone4.setInputType(InputType.TYPE_CLASS_PHONE);
		 mPhone4.setPadding(25, 5, 0, 0);
		 mPhone4.setHint("Phone");
		 mPhone4.setTextSize(20);
		 
		 layoutPhone.addView(mPhone4);
		 layout2.addView(layoutPhone);
		
		 layout1.addView(layout2);
		 // Converts 80 dp to pixels for the current density, so on a density 2.0 screen the photo
		 // is 160 by 160 pixels.
		 int pixel6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
		 int pixel7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
		 LinearLayout.LayoutParams layoutParams_emerge = new LinearLayout.LayoutParams(pixel6, pixel7);
		 layoutParams_emerge.setMargins(10, 10, 20, 0);
		 // These 80 by 80 raw-pixel params are replaced a few steps below by the dp-based ones,
		 // which are the ones that apply.
		 mImageView4.setLayoutParams(new ViewGroup.LayoutParams(80, 80));
		 mImageView4.setBackgroundResource(R.drawable.add_photo);
	     mImageView4.setScaleType(ImageView.ScaleType.CENTER_CROP);
	     mImageView4.setLayoutParams(layoutParams_emerge);
	     layout1.addView(mImageView4);
		 layout1.setPadding(10, 0, 0, 0);
		 layout_anotherphysician.addView(layout1);
       }
               
        
		/**
		 * Draws an opaque rounded rectangle with corner radius pixels onto a transparent ARGB_8888
		 * canvas, then draws the bitmap with SRC_IN. The picture survives only inside the
		 * rectangle and the corners stay transparent. A null bitmap or a failed allocation returns
		 * null.
		 */
		public static final Bitmap getRoundedRectBitmap(final Bitmap bitmap, final int pixels) {
		    Bitmap result = null;
		    try {
		        result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		        Canvas canvas = new Canvas(result);

		        // Only the alpha of this colour matters. SRC_IN keeps the bitmap's own colours
		        // wherever the rectangle is opaque.
		        int color = 0xff424242;
		        Paint paint = new Paint();
		        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		        RectF rectF = new RectF(rect);
		        
		        paint.setAntiAlias(true);
		        // Clears the new canvas to fully transparent before the mask is drawn.
		        canvas.drawARGB(0, 0, 0, 0);
		        paint.setColor(color);
		        canvas.drawRoundRect(rectF, pixels, pixels, paint);

		        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		        canvas.drawBitmap(bitmap, rect, rect, paint);

		    } 
		    catch (NullPointerException e) 
		    {
		    } 
		    catch (OutOfMemoryError o) 
		    {
		    }

		    return result;
		}
		
		@Override
	    public void onClick(View v) 
	    {
				
			 // The click is matched by identity against each field. Every check except the
			 // photo-view chain is an independent if, so only the view that was clicked acts.
			 if(v==AddPhysicianEmergency){ 
				 // Reveals the first hidden block in the fixed order llOBGYN, then
				 // layout_anotherphysician2 to 9, and gives it a title. Revealing the last one
				 // hides the add button. When all blocks are visible a click changes nothing.
				 if(VitalConstants.GenderToggle && VitalConstants.PregnentToggle==true){
		    			
		    			if(llOBGYN.getVisibility()==View.GONE)
		    			{
		    				llOBGYN.setVisibility(View.VISIBLE);
		    				AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    				obgyn_title.setText(getResources().getString(R.string.obgyn));
		    	        }
		    			else if (layout_anotherphysician2.getVisibility() == View.GONE) {
		    				layout_anotherphysician2.setVisibility(View.VISIBLE);
		    				AnotherPhysician_title2.setText(getResources().getString(R.string.physician_2));
		    	        }
		    	        else if (layout_anotherphysician3.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician3.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title3.setText(getResources().getString(R.string.physician_3));
		    	        }
		    	        else if (layout_anotherphysician4.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician4.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title4.setText(getResources().getString(R.string.physician_4));
		    	        }
		    	        else if (layout_anotherphysician5.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician5.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title5.setText(getResources().getString(R.string.physician_5));
		    	        }
		    	        
		    	        else if (layout_anotherphysician6.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician6.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title6.setText(getResources().getString(R.string.physician_6));
		    	        }
		    	        
		    	        else if (layout_anotherphysician7.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician7.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title7.setText(getResources().getString(R.string.physician_7));
		    	        }
		    	        else if (layout_anotherphysician8.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician8.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title8.setText(getResources().getString(R.string.physician_8));
		    	        }
		    	        else if (layout_anotherphysician9.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician9.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title9.setText(getResources().getString(R.string.physician_9));
		    	        	AddPhysicianEmergency.setVisibility(View.GONE);
		    	        }
		    			
		    		}else{
		    			// Outside the OBGYN mode, slot 2 is retitled physician_2 on every click.
		    			// Each later block's title is one number higher than in the branch above,
		    			// matching onCreate.
		    			obgyn_title.setText(getResources().getString(R.string.physician_2));
		    			if (llOBGYN.getVisibility() == View.GONE) {
		    				obgyn_title.setText(getResources().getString(R.string.physician_2));
		    				llOBGYN.setVisibility(View.VISIBLE);
		    	        }
		    	        else if (layout_anotherphysician2.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician2.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title2.setText(getResources().getString(R.string.physician_3));
		    	        }
		    	        else if (layout_anotherphysician3.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician3.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title3.setText(getResources().getString(R.string.physician_4));
		    	        }
		    	        else if (layout_anotherphysician4.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician4.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title4.setText(getResources().getString(R.string.physician_5));
		    	        }
		    	        else if (layout_anotherphysician5.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician5.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title5.setText(getResources().getString(R.string.physician_6));
		    	        }
		    	        
		    	        else if (layout_anotherphysician6.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician6.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title6.setText(getResources().getString(R.string.physician_7));
		    	        }
		    	        
		    	        else if (layout_anotherphysician7.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician7.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title7.setText(getResources().getString(R.string.physician_8));
		    	        }
		    	        else if (layout_anotherphysician8.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician8.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title8.setText(getResources().getString(R.string.physician_9));
		    	        }
		    	        else if (layout_anotherphysician9.getVisibility() == View.GONE) {
		    	        	layout_anotherphysician9.setVisibility(View.VISIBLE);
		    	        	AnotherPhysician_title9.setText(getResources().getString(R.string.physician_10));
		    	        	AddPhysicianEmergency.setVisibility(View.GONE); 
		    	        }
		    		}
		
	        	}
			 
			 // deletephy1 clears the primary slot's fields but leaves its block visible. Every
			 // delete shows the add button, since a slot is free again.
			 if(v== deletephy1){
		    		 mName4.setText("");
		    		 mPhone4.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 
			 // The other delete controls also hide their block, which makes it the next one the
			 // add button can reveal.
			 if(v== deletephy2){
		    		 llOBGYN.setVisibility(View.GONE);
		    		 mName3.setText("");
		    		 mPhone3.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy3){
		    		 layout_anotherphysician2.setVisibility(View.GONE);
		    		 mName5.setText("");
		    		 mPhone5.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy4){
		    		 layout_anotherphysician3.setVisibility(View.GONE);
		    		 mName6.setText("");
		    		 mPhone6.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy5){
		    		 layout_anotherphysician4.setVisibility(View.GONE);
		    		 mName7.setText("");
		    		 mPhone7.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy6){
		    		 layout_anotherphysician5.setVisibility(View.GONE);
		    		 mName8.setText("");
		    		 mPhone8.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy7){
		    		 layout_anotherphysician6.setVisibility(View.GONE);
		    		 mName9.setText("");
		    		 mPhone9.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy8){
		    		 layout_anotherphysician7.setVisibility(View.GONE);
		    		 mName10.setText("");
		    		 mPhone10.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy9){
		    		 layout_anotherphysician8.setVisibility(View.GONE);
		    		 mName11.setText("");
		    		 mPhone11.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 if(v== deletephy10){
		    		 layout_anotherphysician9.setVisibility(View.GONE);
		    		 mName12.setText("");
		    		 mPhone12.setText("");
		    		 AddPhysicianEmergency.setVisibility(View.VISIBLE);
		    	 }
			 
			// saveData runs before HealthInfo starts. It leaves mTestAdapter on the adapter it
			// opened, and that adapter is closed here.
			if(v == mContinue ){
				 saveData();
	                 Intent i = new Intent(EmergencyContact.this , HealthInfo.class);
	                 startActivity(i);
	                 mTestAdapter.close();
			}
			
			// Saves, closes the adapter that saveData opened and finishes, returning to the
			// previous screen.
			if(v==backbuttongoEmergency){
				
				saveData();
				mTestAdapter.close();
				finish();
			
				
			}

	    	
	    	
			// Each pick link stores its slot in contactStatus before launching the system contacts
			// picker. All of them share PICK_CONTACT, so the string alone tells onActivityResult
			// which fields to fill.
			if(v == mSelectContact ){
				 contactStatus = "emergencyContact1";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	
			
			if(v == mSelectContact2 ){
				 contactStatus = "emergencyContact2";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			if(v == mSelectContact3 ){
				 contactStatus = "emergencyContact3";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	 
			
			if(v == mSelectContact4 ){
				 contactStatus = "emergencyContact4";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			
			if(v == mSelectContact5 ){
				 contactStatus = "emergencyContact5";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	
			
			if(v == mSelectContact6 ){
				 contactStatus = "emergencyContact6";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			if(v == mSelectContact7 ){
				 contactStatus = "emergencyContact7";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	
			
			if(v == mSelectContact8 ){
				 contactStatus = "emergencyContact8";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			
			if(v == mSelectContact9 ){
				 contactStatus = "emergencyContact9";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	
			
			if(v == mSelectContact10 ){
				 contactStatus = "emergencyContact10";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			
			if(v == mSelectContact11 ){
				 contactStatus = "emergencyContact11";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}	
			
			if(v == mSelectContact12 ){
				 contactStatus = "emergencyContact12";
				 Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
		         startActivityForResult(intent, PICK_CONTACT);
	    	}
			
	    	
		    // Stores the tapped view's name in the static selectImage and opens the source dialog.
		    // updatePhoto reads the name when the photo comes back.
		    if(v == mImageView ){
		    	 selectImage="mImageView";
		    	 getImageFromCameraGallery();  
		    	 
		    	 
	    	}
		    else if(v == mImageView2 ){
		    	 selectImage="mImageView2";
		    	 getImageFromCameraGallery();  
		    	 
		    	 
	    	}
		    else if(v == mImageView3 ){
		    	selectImage="mImageView3";
		    	 getImageFromCameraGallery();  
	    	}
		    else if(v == mImageView4 ){
		    	selectImage="mImageView4";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView5 ){
		    	 selectImage="mImageView5";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView6 ){
		    	selectImage="mImageView6";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView7 ){
		    	 selectImage="mImageView7";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView8 ){
		    	selectImage="mImageView8";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView9 ){
		    	 selectImage="mImageView9";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView10 ){
		    	 selectImage="mImageView10";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView11 ){
		    	 selectImage="mImageView11";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		    else if(v == mImageView12 ){
		    	 selectImage="mImageView12";
		    	 getImageFromCameraGallery();  
		    	 
	    	}
		 }
	     

	   
	    /**
	     * Saves the passcode to the Global application object and reads every name and phone,
	     * trimmed. It then opens a new adapter and writes two emergency contacts and ten physician
	     * slots. Empty fields are written as empty strings and photos not chosen as null, so every
	     * slot is written on each save.
	     */
	    private void saveData() 
	 {
	  	String Key= "",Key2="";

	    String k1= mPasscode.getText().toString().trim();
        ((Global) getApplication()).setPasscode(k1);
	 // Emergency contact  
		Key = mName.getText().toString().trim(); 
	 	Key2 = mPhone.getText().toString().trim();
	 	
	 	String Key5 = mName2.getText().toString().trim(); 
	 	String Key6 = mPhone2.getText().toString().trim();
	 	
	 	
	 	String Key7= mName4.getText().toString().trim();  
	 	String Key8 = mPhone4.getText().toString().trim();
	 	
	 	String Key9 = mName3.getText().toString().trim();  
	 	String Key10 = mPhone3.getText().toString().trim();
	 	
	 	String key11 = mName5.getText().toString().trim();
	 	String key12 = mPhone5.getText().toString().trim();
	 	
	 	String key13 = mName6.getText().toString().trim();
	 	String key14 = mPhone6.getText().toString().trim();
	 	
	 	String key15 = mName7.getText().toString().trim();
	 	String key16 = mPhone7.getText().toString().trim();
	 	
	 	String key17 = mName8.getText().toString().trim();
	 	String key18 = mPhone8.getText().toString().trim();
	 	
	 	String key19 = mName9.getText().toString().trim();
	 	String key20 = mPhone9.getText().toString().trim();
	 	
	 	String key21 = mName10.getText().toString().trim();
	 	String key22 = mPhone10.getText().toString().trim();
	 	
	 	String key23 = mName11.getText().toString().trim();
	 	String key24 = mPhone11.getText().toString().trim();
	 	
	 	String key25 = mName12.getText().toString().trim();
	 	String key26 = mPhone12.getText().toString().trim();
		 	
		// A new adapter replaces the field on each call. The caller closes it.
		mTestAdapter = new TestAdapter(this);
		mTestAdapter.open();
		// Emergency contacts 1 and 2 use byte1 and byte2, which are null unless a photo was set
		// during this visit.
		mTestAdapter.SaveEmContact(1,Key, Key2,byte1);
		mTestAdapter.SaveEmContact(2,Key5, Key6,byte2);

        // Each physician slot is written twice. SavePhysician gets the slot number and photo
        // bytes, and savePhysicsDetail gets an index, a type string and the same name and phone.
        // mName4 is physician 1 with byte4 but detail index 2. mName3 below is physician 2 with
        // detail index 1. The other slots use the same number in both calls.
        mTestAdapter.SavePhysician(Key7, Key8,  1,byte4);
        if (VitalConstants.GenderToggle) {
             physianType = "1";
        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(2, physianType, Key7, Key8);

        mTestAdapter.SavePhysician(Key9, Key10, 2,byte3);
        // Slot 2's detail type is "3" when GenderToggle is set and "1" otherwise. Every other
        // slot's type is "1" in both branches.
        if (VitalConstants.GenderToggle) {
            physianType = "3";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(1, physianType, Key9, Key10);

        mTestAdapter.SavePhysician(key11, key12,  3,byte5);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(3, physianType, key11, key12);

        mTestAdapter.SavePhysician(key13, key14,  4,byte6);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(4, physianType, key13, key14);

        mTestAdapter.SavePhysician(key15, key16,  5,byte7);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(5, physianType, key15, key16);

        mTestAdapter.SavePhysician(key17, key18,  6,byte8);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(6, physianType, key17, key18);

        mTestAdapter.SavePhysician(key19, key20,  7,byte9);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(7, physianType, key19, key20);

        mTestAdapter.SavePhysician(key21, key22,  8,byte10);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(8, physianType, key21, key22);

        mTestAdapter.SavePhysician(key23, key24,  9,byte11);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(9, physianType, key23, key24);

        mTestAdapter.SavePhysician(key25, key26,  10,byte12);
        if (VitalConstants.GenderToggle) {
            physianType = "1";

        } else {
            physianType = "1";

        }
        mTestAdapter.savePhysicsDetail(10, physianType, key25, key26);
	}


	    // Inserts a dash after the third and the sixth digit while the user types
	    public void onTextChanged(CharSequence s, int start, int before,int count) 
	    {
	    	
	    	
	    	//mPhone
	    	if(mPhone.getText().hashCode() == s.hashCode())
            {
	    		// Each block handles one field, found by comparing the hash of its Editable with
	    		// that of s. A new key listener is installed on every change and flags the delete
	    		// key in keyDel.
	    		mPhone.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							// Returning false lets the key still reach the field. The listener
							// only marks that the next text change came from a delete.
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            // After a delete, formatting is skipped once and keyDel goes back to 0, so
		            // backspacing over a dash does not re-add it. Typing "555" gives length 3 and
		            // becomes "555-". Continuing to "555-123" gives length 7 and becomes
		            // "555-123-".
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone).getText().toString().trim();
		                    
		                    	((EditText)mPhone).setText(num + "-");
		                    }
		                    // setText resets the cursor, so it is moved back to the end of the
		                    // text.
		                    int pos = ((EditText)mPhone).getText().length();
		                    ((EditText)mPhone).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone).getText().toString().trim();
		                    	((EditText)mPhone).setText(num + "-");
		                    	int pos = ((EditText)mPhone).getText().length();
		                    	((EditText)mPhone).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	// Same dash rule for emergency contact 2's phone field.
	    	if(mPhone2.getText().hashCode() == s.hashCode())
            {
	    		mPhone2.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone2).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone2).getText().toString().trim();
		                    
		                    	((EditText)mPhone2).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone2).getText().length();
		                    ((EditText)mPhone2).setSelection(pos); 
		                }
		                else if(len > 3)
		                {	
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone2).getText().toString().trim();
		                    	((EditText)mPhone2).setText(num + "-");
		                    	int pos = ((EditText)mPhone2).getText().length();
		                    	((EditText)mPhone2).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	
	    	
	    	// Same dash rule for physician slot 2's phone field, mPhone3.
	    	if(mPhone3.getText().hashCode() == s.hashCode())
            {
	    		mPhone3.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone3).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone3).getText().toString().trim();
		                    
		                    	((EditText)mPhone3).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone3).getText().length();
		                    ((EditText)mPhone3).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone3).getText().toString().trim();
		                    	((EditText)mPhone3).setText(num + "-");
		                    	int pos = ((EditText)mPhone3).getText().length();
		                    	((EditText)mPhone3).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	// Same dash rule for physician slot 1's phone field, mPhone4.
	    	if(mPhone4.getText().hashCode() == s.hashCode())
            {
	    		mPhone4.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone4).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone4).getText().toString().trim();
		                    
		                    	((EditText)mPhone4).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone4).getText().length();
		                    ((EditText)mPhone4).setSelection(pos); 
		                }
		                else if(len > 3)
		                {	
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone4).getText().toString().trim();
		                    	((EditText)mPhone4).setText(num + "-");
		                    	int pos = ((EditText)mPhone4).getText().length();
		                    	((EditText)mPhone4).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	
	    	
	    	//mPhone5
	    	
	    	if(mPhone5.getText().hashCode() == s.hashCode())
            {
	    		// Same dash rule for physician slot 3's phone field.
	    		mPhone5.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone5).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone5).getText().toString().trim();
		                    
		                    	((EditText)mPhone5).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone5).getText().length();
		                    ((EditText)mPhone5).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone5).getText().toString().trim();
		                    	((EditText)mPhone5).setText(num + "-");
		                    	int pos = ((EditText)mPhone5).getText().length();
		                    	((EditText)mPhone5).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	
	    	
	    	// Same dash rule for physician slot 4's phone field.
	    	if(mPhone6.getText().hashCode() == s.hashCode())
            {
	    		mPhone6.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone6).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone6).getText().toString().trim();
		                    
		                    	((EditText)mPhone6).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone6).getText().length();
		                    ((EditText)mPhone6).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone6).getText().toString().trim();
		                    	((EditText)mPhone6).setText(num + "-");
		                    	int pos = ((EditText)mPhone6).getText().length();
		                    	((EditText)mPhone6).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	// Same dash rule for physician slot 5's phone field.
	    	if(mPhone7.getText().hashCode() == s.hashCode())
            {
	    		mPhone7.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone7).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone7).getText().toString().trim();
		                    
		                    	((EditText)mPhone7).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone7).getText().length();
		                    ((EditText)mPhone7).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone7).getText().toString().trim();
		                    	((EditText)mPhone7).setText(num + "-");
		                    	int pos = ((EditText)mPhone7).getText().length();
		                    	((EditText)mPhone7).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	
	    	
	    	
	    	//mPhone8
	    	
	    	if(mPhone8.getText().hashCode() == s.hashCode())
            {
	    		// Same dash rule for physician slot 6's phone field.
	    		mPhone8.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone8).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone8).getText().toString().trim();
		                    
		                    	((EditText)mPhone8).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone8).getText().length();
		                    ((EditText)mPhone8).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone8).getText().toString().trim();
		                    	((EditText)mPhone8).setText(num + "-");
		                    	int pos = ((EditText)mPhone8).getText().length();
		                    	((EditText)mPhone8).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	// Same dash rule for physician slot 7's phone field.
	    	if(mPhone9.getText().hashCode() == s.hashCode())
            {
	    		mPhone9.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone9).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone9).getText().toString().trim();
		                    
		                    	((EditText)mPhone9).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone9).getText().length();
		                    ((EditText)mPhone9).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone9).getText().toString().trim();
		                    	((EditText)mPhone9).setText(num + "-");
		                    	int pos = ((EditText)mPhone9).getText().length();
		                    	((EditText)mPhone9).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	
	    	
	    	//mPhone10
	    	if(mPhone10.getText().hashCode() == s.hashCode())
            {
	    		// Same dash rule for physician slot 8's phone field.
	    		mPhone10.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone10).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone10).getText().toString().trim();
		                    
		                    	((EditText)mPhone10).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone10).getText().length();
		                    ((EditText)mPhone10).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone10).getText().toString().trim();
		                    	((EditText)mPhone10).setText(num + "-");
		                    	int pos = ((EditText)mPhone10).getText().length();
		                    	((EditText)mPhone10).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	// Same dash rule for physician slot 9's phone field.
	    	if(mPhone11.getText().hashCode() == s.hashCode())
            {
	    		mPhone11.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone11).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone11).getText().toString().trim();
		                    
		                    	((EditText)mPhone11).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone11).getText().length();
		                    ((EditText)mPhone11).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone11).getText().toString().trim();
		                    	((EditText)mPhone11).setText(num + "-");
		                    	int pos = ((EditText)mPhone11).getText().length();
		                    	((EditText)mPhone11).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    	// Same dash rule for physician slot 10's phone field.
	    	if(mPhone12.getText().hashCode() == s.hashCode())
            {
	    		mPhone12.setOnKeyListener(new View.OnKeyListener() {
						
						@Override
						public boolean onKey(View v, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_DEL )
								keyDel = 1;
							return false;
						}
					});
		            if (keyDel == 0) {
		                int len = ((EditText)mPhone12).getText().length();
		                if(len == 1 || len == 2 || len == 3) 
		                {
		                    if(len == 3)
		                    {
		                    	String num = ((EditText)mPhone12).getText().toString().trim();
		                    
		                    	((EditText)mPhone12).setText(num + "-");
		                    }
		                    int pos = ((EditText)mPhone12).getText().length();
		                    ((EditText)mPhone12).setSelection(pos); 
		                }
		                else if(len > 3)
		                {
		                	if(len == 7)
		                    {
		                    	String num = ((EditText)mPhone12).getText().toString().trim();
		                    	((EditText)mPhone12).setText(num + "-");
		                    	int pos = ((EditText)mPhone12).getText().length();
		                    	((EditText)mPhone12).setSelection(pos);
		                    }
		                }
		                    
		            }
		            else
		            	keyDel = 0;

            }
	    	
	    } 
	    
	    /**
	     * Shared by all twelve phone blocks: 1 means the last key was delete, and the next
	     * formatting pass is skipped. A delete in one field therefore skips the next pass in
	     * whichever field changes next.
	     */
	    int keyDel ;
	    
	 public void beforeTextChanged(CharSequence s, int start, int count,int after)
	 {
	  
	 }
	 
	public void afterTextChanged(Editable s) 
	 {
		 
	 }
	
	 @Override
	    protected void onResume() 
	    {
	        super.onResume();
	        // Reapplies the hidden-keyboard mode, so coming back to the screen does not bring up
	        // the keyboard.
	        hideKeyboard();
	     }
	 
	 @Override
	    protected void onPause() 
	    {
	        super.onPause();
	        hideKeyboard();
	     }
	 
	 @Override
	    protected void onRestart() 
	    {
	        super.onRestart();
	        hideKeyboard();
	     }
	 
	 @Override
	    protected void onStop()
	    {
	        super.onStop();
	        hideKeyboard();
	     }
	 
	 
	 /**
	  * Only sets the window's soft input mode to always hidden. The four lifecycle overrides above
	  * call it.
	  */
	 public void hideKeyboard() 
	    {
	          getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    }
		 
	 /**
	  * Launches the crop action on picUri with read permission granted. It asks for a 1:1 square
	  * of 256 by 256 returned inline, and the result returns to onActivityResult as request 2.
	  * ActivityNotFoundException reaches the caller when nothing handles the action.
	  */
	 public void cropCapturedImage(Uri picUri){
		    //call the standard crop action intent (the user device may not support it)
		    Intent cropIntent = new Intent("com.android.camera.action.CROP"); 
		        //indicate image type and Uri
		        cropIntent.setDataAndType(picUri, "image/*");
		        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		        //set crop properties
		        cropIntent.putExtra("crop", "true");
		        //indicate aspect of desired crop
		        cropIntent.putExtra("aspectX", 1);
		        cropIntent.putExtra("aspectY", 1);
		        //indicate output X and Y
		        cropIntent.putExtra("outputX", 256);
		        cropIntent.putExtra("outputY", 256);
		        //retrieve data on return
		        cropIntent.putExtra("return-data", true);

		        //start the activity - we handle returning in onActivityResult
		        startActivityForResult(cropIntent, 2);

		}
	private Uri getTempUri() {
		// Stores a Uri for the scratch file in recus and returns a second Uri for the same file.
		// getTempFile runs twice, and the second createNewFile finds the file already there.
		recus = FileProvider.getUriForFile(
				getDialogContext(), "com.welsaza.vitalice.fileProvider", getTempFile());
		return FileProvider.getUriForFile(getDialogContext(), "com.welsaza.vitalice.fileProvider", getTempFile());
	}
    private File getTempFile() {
		// Returns the scratch file in the external files directory, creating it empty if absent,
		// or null when external storage is not mounted. A failed create is ignored and the File is
		// still returned.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			File f = new File(getExternalFilesDir(null), TEMP_PHOTO_FILE);
			try {
				f.createNewFile();
			} catch (IOException e) {
			}
			return f;
		} else {
			return null;
		}
	}
	// Copies the content at uri into the file at path, with AddInfo's copy loop.
	private void copyUriToFile(Uri uri, String path) throws IOException {
		// Both streams close when the try exits, even if the copy throws. The IOException then
		// reaches the caller, which prints it in the gallery branch.
		try (InputStream in = getContentResolver().openInputStream(uri);
				OutputStream out = new FileOutputStream(path)) {
			AddInfo.copyStream(in, out);
		}
	}
@Override
public void onBackPressed() 
{

	// super runs first and finishes the activity. The save and close below still run in this same
	// call.
	super.onBackPressed();
	saveData();
	mTestAdapter.close();
}
}
