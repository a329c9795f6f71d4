/*
 * Lets the user edit an emergency message and up to ten name-and-phone contacts. The message is
 * stored in shared preferences and the contacts in a local database through TestAdapter. onCreate
 * inflates the layout, binds the views in init, sets up the banner area in initilizeBanner,
 * restores the saved message and packs the non-empty stored contacts into the lowest free slots.
 * The field em_contact_counter tracks the highest visible contact slot, and the load, add and
 * delete paths all read and update it. Delete buttons shift later slots up one place so the
 * visible slots stay contiguous.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * An activity that is its own click listener for every view registered with this, and that also
 * declares the TextWatcher callbacks. Its view fields are looked up once, in init and
 * initilizeBanner, and are then used for the rest of the screen's life.
 */
public class ManageEmergency extends Activity implements View.OnClickListener,
		TextWatcher {

	/**
	 * Banner image URL read from preferences in initilizeBanner. It is static, so it belongs to
	 * the class rather than to an instance and keeps the last value read by any instance.
	 */
	private static String bannerImage = "";

	/**
	 * Image view that shows either the remote banner loaded through ApplicationBitmapManager or
	 * the scaled default drawable, depending on Links.screen.
	 */
	public ImageView bannerImg;
	/**
	 * Scaled copy of the bundled default banner, set only when Links.screen is "default". Like the
	 * size fields, it is held by the class rather than by the instance.
	 */
	private static Bitmap defaultBannerImage;
	/**
	 * Progress bar passed to the bitmap loader together with bannerImg. It is hidden here when
	 * reading the banner preference throws.
	 */
	ProgressBar imgcommunityprogress;

	/**
	 * Banner row plus the sponsor and EMS button rows. Taps on them reach onClick only after
	 * initilizeBanner registers this activity as their listener.
	 */
	LinearLayout ll_banner, txtSponser_button, txtEms_button;
	/**
	 * EMS info panel. It is shown when EMS mode has no stored banner URL, or when both panels are
	 * requested.
	 */
	private LinearLayout llemsinfo;
	/**
	 * Banner target width in pixels, computed in initilizeBanner from the display width and
	 * density before any banner is loaded or scaled.
	 */
	private static int width;
	/**
	 * Banner target height in pixels, chosen per density bucket. It is passed with width to the
	 * bitmap loader and to ScalingUtilities.getResizedBitmap.
	 */
	private static int height;
	/**
	 * Sponsor info panel. It is shown when sponsor mode has no stored banner URL, or when both
	 * panels are requested.
	 */
	private LinearLayout mllspon;
	/**
	 * Shows the company name stored under the "companyName" preference.
	 */
	public TextView etSponsor;
	/**
	 * Shows the company name stored under the "companyNameEms" preference.
	 */
	TextView txtEmsCompany;
	/**
	 * The add button reveals the next hidden contact slot, and the save button writes the message
	 * and all ten slots.
	 */
	TextView tv_addAnotherContact, tv_save;

	/**
	 * Emergency message field. onCreate installs a touch listener on it and restores its text from
	 * the "EmergencyMessage" preference.
	 */
	ActionEditText etMessage;
	/**
	 * Name and phone fields for slots one to ten. Slot one uses the unnumbered names etName and
	 * etPhone, and slot k uses the suffix k from two upward.
	 */
	EditText etName, etPhone, etName2, etPhone2, etName3, etPhone3, etName4,
			etPhone4, etName5, etPhone5, etName6, etPhone6, etName7, etPhone7,
			etName8, etPhone8, etName9, etPhone9, etName10, etPhone10;
	/**
	 * Row containers for the ten contact slots. Their visibility decides which slots are shown,
	 * and it is the state the add button and the loader inspect.
	 */
	LinearLayout ll_em_contact1, ll_em_contact2, ll_em_contact3,
			ll_em_contact4, ll_em_contact5, ll_em_contact6, ll_em_contact7,
			ll_em_contact8, ll_em_contact9, ll_em_contact10;
	/**
	 * Back button plus one delete button per slot. deleteK removes slot K by copying each later
	 * visible slot one place up and hiding the last visible row.
	 */
	LinearLayout backbutton, delete1, delete2, delete3, delete4, delete5,
			delete6, delete7, delete8, delete9, delete10;
	/**
	 * Set to 1 by a key listener when the delete key is pressed on a phone field. onTextChanged
	 * reads it to skip dash insertion for one change, then resets it to 0.
	 */
	int keyDel;
	/**
	 * Database helper. onCreate opens one for loading, and each save replaces it with a freshly
	 * created and opened instance.
	 */
	TestAdapter mTestAdapter;
	/**
	 * Trimmed snapshot of the message and of each slot's name and phone, filled from the fields on
	 * every save. name1 and phone1 hold slot one, and name and phone are not assigned anywhere
	 * here.
	 */
	String message, name = "", phone = "", name1 = "", phone1 = "",
			name2 = "", phone2 = "", name3 = "", phone3 = "", name4 = "",
			phone4 = "", name5 = "", phone5 = "", name6 = "", phone6 = "",
			name7 = "", phone7 = "", name8 = "", phone8 = "", name9 = "",
			phone9 = "", name10 = "", phone10 = "";
	/**
	 * Highest visible contact slot, from 1 to 10. Adding increments it, deleting decrements it,
	 * and each delete switch uses it to choose how far to shift; at 10 the add button is hidden.
	 * Example: with slots one to three shown it is 3, so delete1 shifts slots two and three up,
	 * hides slot three and leaves 2.
	 */
	private int em_contact_counter = 1;

	/**
	 * Builds the screen in a fixed order: views first, then the banner, then the saved message,
	 * then the stored contacts, because the loading steps write into the views that init assigns.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manage_emergency);
		hideKeyboard();
		// init assigns every contact, delete and action view field. It must run before the touch
		// listener and the contact loading below, which dereference those fields.
		init();
		// Binds the banner views and chooses which of the banner, sponsor panel or EMS panel is
		// visible, according to Links.screen.
		initilizeBanner();
		// Keeps the soft keyboard hidden when this window gains focus. The same mode is re-applied
		// on each lifecycle callback below through hideKeyboard.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// While a finger is on the message field, the parent is asked not to intercept touch
		// events, so a scrolling parent does not take over gestures aimed at the field. The
		// request is lifted again on ACTION_UP.
		etMessage
				.setOnTouchListener(new View.OnTouchListener() {
					public boolean onTouch(View v, MotionEvent event) {
						if (v.getId() == R.id.etMessage) {
							v.getParent().requestDisallowInterceptTouchEvent(
									true);
							// Masking with ACTION_MASK removes the pointer-index bits before the
							// action is compared with ACTION_UP.
							if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
								v.getParent()
										.requestDisallowInterceptTouchEvent(
												false);
							}
						}
						// Returning false leaves the event unconsumed, so the EditText still
						// handles it normally.
						return false;
					}
				});
		// Restores the saved message only when the preference holds a non-empty string. Any
		// exception from reading it is printed, and the field keeps its layout text.
		try {
			if (!SharedPreferencesHandler.getStringValues(this,
					"EmergencyMessage").equals("")) {
				etMessage.setText(SharedPreferencesHandler
						.getStringValues(this, "EmergencyMessage"));
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		// createDatabase runs before open. A failure in either is printed, and loading continues
		// with the same adapter.
		mTestAdapter = new TestAdapter(this);
		try {
			mTestAdapter.createDatabase();
			mTestAdapter.open();
		}

		catch (Exception e) {
			System.err.println(e);
		}

		// Copies every stored contact row into three parallel lists that share one index, so index
		// i of each list belongs to the same row.
		Cursor manageEmergencyContact_Cursor = mTestAdapter
				.getManageEmergencyContact();
		List<Integer> id_List = new ArrayList<Integer>();
		List<String> name_List = new ArrayList<String>();
		List<String> phone_List = new ArrayList<String>();
		// moveToFirst returns false on an empty result. In that case the lists stay empty, no slot
		// is filled, and the loop below does not run.
		if (manageEmergencyContact_Cursor.moveToFirst()) {
			do {

				id_List.add(manageEmergencyContact_Cursor
						.getInt(manageEmergencyContact_Cursor
								.getColumnIndex("id")));
				name_List.add(manageEmergencyContact_Cursor.getString(manageEmergencyContact_Cursor
						.getColumnIndex("name")));
				phone_List.add(manageEmergencyContact_Cursor.getString(manageEmergencyContact_Cursor
						.getColumnIndex("phone")));
			} while (manageEmergencyContact_Cursor.moveToNext());
		}
		// The cursor is closed once the rows are copied, and the rest of the method works only
		// from the lists.
		manageEmergencyContact_Cursor.close();
		// Row i goes into the lowest-numbered slot, from slot one up to slot i+1, whose row is not
		// yet visible, so blank stored rows leave no gaps. Example: with rows 0 and 1 blank and
		// slot one still hidden, row 2 lands in slot one. Only indexes 0 to 9 have cases; any
		// further rows match none and are skipped.
		for (int i = 0; i < id_List.size(); i++) {

			switch (i) {
			// A row counts as present when either its name or its phone is non-empty. A row with
			// both blank changes nothing.
			case 0:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					// Filling slot one leaves em_contact_counter at its starting value of 1.
					ll_em_contact1.setVisibility(View.VISIBLE);
					etName.setText(name_List.get(i));
					etPhone.setText(phone_List.get(i));
					tv_addAnotherContact.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {

					// Slot one is still free here only if row 0 was blank; otherwise row 1 takes
					// slot two and the counter becomes 2.
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}

				}
				break;
			// Each later case repeats the same search with one more candidate slot. The counter is
			// set to the number of the slot actually filled, which tracks the number of visible
			// slots because slots fill in order.
			case 2:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {

					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}

				}
				break;

			// Row 3 can land anywhere from slot one to slot four, depending on how many earlier
			// rows were non-blank.
			case 3:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			// Same search extended to slot five. Example: rows 0 and 2 non-blank, rows 1 and 3
			// blank, and slots three onward still hidden; row 4 then fills slot three and sets the
			// counter to 3.
			case 4:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 5:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact5.getVisibility() != View.VISIBLE) {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact6.setVisibility(View.VISIBLE);
						etName6.setText(name_List.get(i));
						etPhone6.setText(phone_List.get(i));
						em_contact_counter = 6;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 6:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact5.getVisibility() != View.VISIBLE) {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact6.getVisibility() != View.VISIBLE) {
						ll_em_contact6.setVisibility(View.VISIBLE);
						etName6.setText(name_List.get(i));
						etPhone6.setText(phone_List.get(i));
						em_contact_counter = 6;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact7.setVisibility(View.VISIBLE);
						etName7.setText(name_List.get(i));
						etPhone7.setText(phone_List.get(i));
						em_contact_counter = 7;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 7:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact5.getVisibility() != View.VISIBLE) {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact6.getVisibility() != View.VISIBLE) {
						ll_em_contact6.setVisibility(View.VISIBLE);
						etName6.setText(name_List.get(i));
						etPhone6.setText(phone_List.get(i));
						em_contact_counter = 6;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact7.getVisibility() != View.VISIBLE) {
						ll_em_contact7.setVisibility(View.VISIBLE);
						etName7.setText(name_List.get(i));
						etPhone7.setText(phone_List.get(i));
						em_contact_counter = 7;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact8.setVisibility(View.VISIBLE);
						etName8.setText(name_List.get(i));
						etPhone8.setText(phone_List.get(i));
						em_contact_counter = 8;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 8:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact5.getVisibility() != View.VISIBLE) {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact6.getVisibility() != View.VISIBLE) {
						ll_em_contact6.setVisibility(View.VISIBLE);
						etName6.setText(name_List.get(i));
						etPhone6.setText(phone_List.get(i));
						em_contact_counter = 6;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact7.getVisibility() != View.VISIBLE) {
						ll_em_contact7.setVisibility(View.VISIBLE);
						etName7.setText(name_List.get(i));
						etPhone7.setText(phone_List.get(i));
						em_contact_counter = 7;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact8.getVisibility() != View.VISIBLE) {
						ll_em_contact8.setVisibility(View.VISIBLE);
						etName8.setText(name_List.get(i));
						etPhone8.setText(phone_List.get(i));
						em_contact_counter = 8;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						ll_em_contact9.setVisibility(View.VISIBLE);
						etName9.setText(name_List.get(i));
						etPhone9.setText(phone_List.get(i));
						em_contact_counter = 9;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					}
				}
				break;
			// The last case can reach slot ten, which only happens when all ten stored rows are
			// non-blank.
			case 9:
				if (!name_List.get(i).equals("")
						|| !phone_List.get(i).equals("")) {
					if (ll_em_contact1.getVisibility() != View.VISIBLE) {
						ll_em_contact1.setVisibility(View.VISIBLE);
						etName.setText(name_List.get(i));
						etPhone.setText(phone_List.get(i));
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact2.getVisibility() != View.VISIBLE) {
						ll_em_contact2.setVisibility(View.VISIBLE);
						etName2.setText(name_List.get(i));
						etPhone2.setText(phone_List.get(i));
						em_contact_counter = 2;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact3.getVisibility() != View.VISIBLE) {

						ll_em_contact3.setVisibility(View.VISIBLE);
						etName3.setText(name_List.get(i));
						etPhone3.setText(phone_List.get(i));
						em_contact_counter = 3;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact4.getVisibility() != View.VISIBLE) {
						ll_em_contact4.setVisibility(View.VISIBLE);
						etName4.setText(name_List.get(i));
						etPhone4.setText(phone_List.get(i));
						em_contact_counter = 4;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact5.getVisibility() != View.VISIBLE) {
						ll_em_contact5.setVisibility(View.VISIBLE);
						etName5.setText(name_List.get(i));
						etPhone5.setText(phone_List.get(i));
						em_contact_counter = 5;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact6.getVisibility() != View.VISIBLE) {
						ll_em_contact6.setVisibility(View.VISIBLE);
						etName6.setText(name_List.get(i));
						etPhone6.setText(phone_List.get(i));
						em_contact_counter = 6;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact7.getVisibility() != View.VISIBLE) {
						ll_em_contact7.setVisibility(View.VISIBLE);
						etName7.setText(name_List.get(i));
						etPhone7.setText(phone_List.get(i));
						em_contact_counter = 7;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact8.getVisibility() != View.VISIBLE) {
						ll_em_contact8.setVisibility(View.VISIBLE);
						etName8.setText(name_List.get(i));
						etPhone8.setText(phone_List.get(i));
						em_contact_counter = 8;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else if (ll_em_contact9.getVisibility() != View.VISIBLE) {
						ll_em_contact9.setVisibility(View.VISIBLE);
						etName9.setText(name_List.get(i));
						etPhone9.setText(phone_List.get(i));
						em_contact_counter = 9;
						tv_addAnotherContact.setVisibility(View.VISIBLE);
					} else {
						// Filling slot ten hides the add button, since no slot is left to reveal.
						ll_em_contact10.setVisibility(View.VISIBLE);
						etName10.setText(name_List.get(i));
						etPhone10.setText(phone_List.get(i));
						em_contact_counter = 10;
						tv_addAnotherContact.setVisibility(View.GONE);
					}
				}
				break;
			}
			// Re-evaluated after every row, so the button state follows the latest counter. It is
			// hidden only once the counter is 10 and shown otherwise, including after a blank row.
			if (em_contact_counter == 10) {
				tv_addAnotherContact.setVisibility(View.GONE);
			} else {
				tv_addAnotherContact.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Binds every contact, delete and action view by id and routes their clicks to this activity's
	 * onClick. It also attaches the platform phone-number formatting watcher to each phone field.
	 */
	private void init() {
		ll_em_contact1 = (LinearLayout) findViewById(R.id.ll_em_contact1);
		ll_em_contact2 = (LinearLayout) findViewById(R.id.ll_em_contact2);
		ll_em_contact3 = (LinearLayout) findViewById(R.id.ll_em_contact3);
		ll_em_contact4 = (LinearLayout) findViewById(R.id.ll_em_contact4);
		ll_em_contact5 = (LinearLayout) findViewById(R.id.ll_em_contact5);
		ll_em_contact6 = (LinearLayout) findViewById(R.id.ll_em_contact6);
		ll_em_contact7 = (LinearLayout) findViewById(R.id.ll_em_contact7);
		ll_em_contact8 = (LinearLayout) findViewById(R.id.ll_em_contact8);
		ll_em_contact9 = (LinearLayout) findViewById(R.id.ll_em_contact9);
		ll_em_contact10 = (LinearLayout) findViewById(R.id.ll_em_contact10);

		backbutton = (LinearLayout) findViewById(R.id.backbutton_em);
		// The message field is cast to ActionEditText, so the layout must declare that type for
		// etMessage or the cast throws.
		etMessage = (ActionEditText) findViewById(R.id.etMessage);
		etName = (EditText) findViewById(R.id.etName);
		etPhone = (EditText) findViewById(R.id.etPhone);

		etName2 = (EditText) findViewById(R.id.etName2);
		etPhone2 = (EditText) findViewById(R.id.etPhone2);

		etName3 = (EditText) findViewById(R.id.etName3);
		etPhone3 = (EditText) findViewById(R.id.etPhone3);

		etName4 = (EditText) findViewById(R.id.etName4);
		etPhone4 = (EditText) findViewById(R.id.etPhone4);

		etName5 = (EditText) findViewById(R.id.etName5);
		etPhone5 = (EditText) findViewById(R.id.etPhone5);

		etName6 = (EditText) findViewById(R.id.etName6);
		etPhone6 = (EditText) findViewById(R.id.etPhone6);

		etName7 = (EditText) findViewById(R.id.etName7);
		etPhone7 = (EditText) findViewById(R.id.etPhone7);

		etName8 = (EditText) findViewById(R.id.etName8);
		etPhone8 = (EditText) findViewById(R.id.etPhone8);

		etName9 = (EditText) findViewById(R.id.etName9);
		etPhone9 = (EditText) findViewById(R.id.etPhone9);

		etName10 = (EditText) findViewById(R.id.etName10);
		etPhone10 = (EditText) findViewById(R.id.etPhone10);

		delete1 = (LinearLayout) findViewById(R.id.delete1);
		delete2 = (LinearLayout) findViewById(R.id.delete2);
		delete3 = (LinearLayout) findViewById(R.id.delete3);
		delete4 = (LinearLayout) findViewById(R.id.delete4);
		delete5 = (LinearLayout) findViewById(R.id.delete5);
		delete6 = (LinearLayout) findViewById(R.id.delete6);
		delete7 = (LinearLayout) findViewById(R.id.delete7);
		delete8 = (LinearLayout) findViewById(R.id.delete8);
		delete9 = (LinearLayout) findViewById(R.id.delete9);
		delete10 = (LinearLayout) findViewById(R.id.delete10);

		tv_addAnotherContact = (TextView) findViewById(R.id.tv_addAnotherContact);
		tv_save = (TextView) findViewById(R.id.tv_save);

		// The add and save buttons share onClick with the back and delete buttons, and onClick
		// tells them apart by comparing view identity.
		tv_addAnotherContact.setOnClickListener(this);
		tv_save.setOnClickListener(this);

		backbutton.setOnClickListener(this);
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
		// Each phone field gets its own PhoneNumberFormattingTextWatcher instance, which reformats
		// digits as they are typed.
		etPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

		etPhone2.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone3.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone4.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone5.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone6.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone7.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone8.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone9.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
		etPhone10.addTextChangedListener(new PhoneNumberFormattingTextWatcher());

	}

	/**
	 * Compares the clicked view by identity against the stored fields. The views are distinct, so
	 * one click runs only its own branch even though the tests are separate if statements.
	 */
	@Override
	public void onClick(View ClickedButton) {
		// finish closes this activity directly, so the tab switch in onBackPressed does not run on
		// this path.
		if (ClickedButton == backbutton) {
			this.finish();
		}
		// Reveals the first GONE slot from two to ten, in order, and counts it; slot one is never
		// revealed here. Revealing slot ten also hides the button. Example: with slots one to
		// three visible and the counter at 3, a tap shows slot four and sets the counter to 4.
		if (ClickedButton == tv_addAnotherContact) {
			if (ll_em_contact2.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact2.setVisibility(View.VISIBLE);
			} else if (ll_em_contact3.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact3.setVisibility(View.VISIBLE);
			} else if (ll_em_contact4.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact4.setVisibility(View.VISIBLE);
			} else if (ll_em_contact5.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact5.setVisibility(View.VISIBLE);
			} else if (ll_em_contact6.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact6.setVisibility(View.VISIBLE);
			} else if (ll_em_contact7.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact7.setVisibility(View.VISIBLE);
			} else if (ll_em_contact8.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact8.setVisibility(View.VISIBLE);
			} else if (ll_em_contact9.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact9.setVisibility(View.VISIBLE);
			} else if (ll_em_contact10.getVisibility() == View.GONE) {
				em_contact_counter++;
				ll_em_contact10.setVisibility(View.VISIBLE);
				tv_addAnotherContact.setVisibility(View.GONE);
			}
		}

		else if (ClickedButton == tv_save) {
			// Every slot is read whether it is visible or not. A slot hidden by a delete is blank,
			// because delete clears its text before hiding it.
			message = etMessage.getText().toString().trim();
			name1 = etName.getText().toString().trim();
			phone1 = etPhone.getText().toString().trim();

			name2 = etName2.getText().toString().trim();
			phone2 = etPhone2.getText().toString().trim();

			name3 = etName3.getText().toString().trim();
			phone3 = etPhone3.getText().toString().trim();

			name4 = etName4.getText().toString().trim();
			phone4 = etPhone4.getText().toString().trim();

			name5 = etName5.getText().toString().trim();
			phone5 = etPhone5.getText().toString().trim();

			name6 = etName6.getText().toString().trim();
			phone6 = etPhone6.getText().toString().trim();

			name7 = etName7.getText().toString().trim();
			phone7 = etPhone7.getText().toString().trim();

			name8 = etName8.getText().toString().trim();
			phone8 = etPhone8.getText().toString().trim();

			name9 = etName9.getText().toString().trim();
			phone9 = etPhone9.getText().toString().trim();

			name10 = etName10.getText().toString().trim();
			phone10 = etPhone10.getText().toString().trim();

			try {
				// Each save creates and opens a new adapter, replacing the one opened in onCreate.
				mTestAdapter = new TestAdapter(this);
				mTestAdapter.open();
				// An empty trimmed message blocks the whole save. Neither the message nor any
				// contact is written, and an alert asks for a message.
				if (message.equals("")) {
					Validator.displayAlertMessage("Message",
							"Please Provide Emergency Message.", this);

				} else {
					// The message is stored under "EmergencyMessage", the same key onCreate reads
					// back.
					SharedPreferencesHandler.setStringValues(this,
							"EmergencyMessage", message);

					// All ten slots are written with the fixed ids 1 to 10, so a deleted or blank
					// slot overwrites its row with empty strings. On the next load, rows that are
					// blank in both name and phone are skipped.
					mTestAdapter.saveManageEmergencyContact(1, name1, phone1);
					mTestAdapter.saveManageEmergencyContact(2, name2, phone2);
					mTestAdapter.saveManageEmergencyContact(3, name3, phone3);
					mTestAdapter.saveManageEmergencyContact(4, name4, phone4);
					mTestAdapter.saveManageEmergencyContact(5, name5, phone5);
					mTestAdapter.saveManageEmergencyContact(6, name6, phone6);
					mTestAdapter.saveManageEmergencyContact(7, name7, phone7);
					mTestAdapter.saveManageEmergencyContact(8, name8, phone8);
					mTestAdapter.saveManageEmergencyContact(9, name9, phone9);
					mTestAdapter
							.saveManageEmergencyContact(10, name10, phone10);
					// The success alert appears only after all ten writes. An exception in any
					// write jumps to the catch, which skips the remaining writes and the alert and
					// only prints the trace.
					Validator
							.displayAlertMessage("Message",
									"Data saved sucessfully.", this);
				}
			} catch (Exception e) {

				e.printStackTrace();
			}
		}

		// Deleting slot one: the switch on the counter copies each later visible slot into the one
		// before it, clears the last visible slot, hides its row and lowers the counter. Example:
		// with the counter at 3 and slots holding A, B and C, slot one gets B, slot two gets C,
		// and slot three is cleared and hidden, leaving 2.
		if (ClickedButton == delete1) {
			// Every delete press re-shows the add button, even when the switch below matches no
			// case, because at most nine slots remain visible afterwards.
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			// With only slot one shown, its fields are cleared but its row stays visible and the
			// counter stays at 1, so this button never hides slot one.
			case 1:
				etName.setText("");
				etPhone.setText("");
				break;
			case 2:
				// Each slot takes the next slot's text before that slot is overwritten in turn.
				// Working from low to high slots keeps each value until it has been copied.
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText("");
				etPhone2.setText("");
				ll_em_contact2.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 3:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText("");
				etPhone3.setText("");
				ll_em_contact3.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 4:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText("");
				etPhone4.setText("");
				ll_em_contact4.setVisibility(View.GONE);
				em_contact_counter--;
				break;

			case 5:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText("");
				etPhone5.setText("");
				ll_em_contact5.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 6:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName.setText(etName2.getText());
				etPhone.setText(etPhone2.getText());

				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// The same shift as delete1, starting at slot two. Example: with the counter at 4, slot
		// two gets slot three, slot three gets slot four, and slot four is cleared and hidden,
		// leaving 3. With the counter below 2 no case matches.
		if (ClickedButton == delete2) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			// Slot two is the last visible slot, so it is only cleared and hidden, with nothing to
			// move up.
			case 2:
				etName2.setText("");
				etPhone2.setText("");
				ll_em_contact2.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 3:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText("");
				etPhone3.setText("");
				ll_em_contact3.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 4:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText("");
				etPhone4.setText("");
				ll_em_contact4.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 5:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText("");
				etPhone5.setText("");
				ll_em_contact5.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 6:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName2.setText(etName3.getText());
				etPhone2.setText(etPhone3.getText());

				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot three. Cases begin at 3 because the button can only matter when
		// slot three is within the visible range.
		if (ClickedButton == delete3) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 3:
				etName3.setText("");
				etPhone3.setText("");
				ll_em_contact3.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 4:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText("");
				etPhone4.setText("");
				ll_em_contact4.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 5:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText("");
				etPhone5.setText("");
				ll_em_contact5.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 6:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName3.setText(etName4.getText());
				etPhone3.setText(etPhone4.getText());

				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot four, covering counters 4 to 10. Example: with the counter at 6,
		// slots five and six move into four and five, and slot six is hidden.
		if (ClickedButton == delete4) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 4:
				etName4.setText("");
				etPhone4.setText("");
				ll_em_contact4.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 5:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText("");
				etPhone5.setText("");
				ll_em_contact5.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 6:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName4.setText(etName5.getText());
				etPhone4.setText(etPhone5.getText());

				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot five. Every case ends by clearing and hiding the slot equal to
		// the old counter.
		if (ClickedButton == delete5) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 5:
				etName5.setText("");
				etPhone5.setText("");
				ll_em_contact5.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 6:
				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName5.setText(etName6.getText());
				etPhone5.setText(etPhone6.getText());

				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot six. As with the other delete buttons, nothing moves when the
		// counter is below this slot's number.
		if (ClickedButton == delete6) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 6:
				etName6.setText("");
				etPhone6.setText("");
				ll_em_contact6.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 7:
				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName6.setText(etName7.getText());
				etPhone6.setText(etPhone7.getText());

				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot seven, covering counters 7 to 10.
		if (ClickedButton == delete7) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 7:
				etName7.setText("");
				etPhone7.setText("");
				ll_em_contact7.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 8:
				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName7.setText(etName8.getText());
				etPhone7.setText(etPhone8.getText());

				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());
				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot eight. At most two slots move up, when the counter is 10.
		if (ClickedButton == delete8) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 8:
				etName8.setText("");
				etPhone8.setText("");
				ll_em_contact8.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 9:
				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());
				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName8.setText(etName9.getText());
				etPhone8.setText(etPhone9.getText());

				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Shift starting at slot nine. With the counter at 10 only slot ten moves up; otherwise
		// slot nine itself is cleared and hidden.
		if (ClickedButton == delete9) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			switch (em_contact_counter) {
			case 9:
				etName9.setText("");
				etPhone9.setText("");
				ll_em_contact9.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			case 10:
				etName9.setText(etName10.getText());
				etPhone9.setText(etPhone10.getText());

				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
				break;
			}

		}
		// Slot ten has nothing after it, so it is cleared and hidden only when the counter shows
		// all ten slots are visible.
		if (ClickedButton == delete10) {
			tv_addAnotherContact.setVisibility(View.VISIBLE);
			if (em_contact_counter == 10) {
				etName10.setText("");
				etPhone10.setText("");
				ll_em_contact10.setVisibility(View.GONE);
				em_contact_counter--;
			}

		}

		else if (ClickedButton == ll_banner) {

			// Banner taps open the screen for the active banner mode: EMSScreen with extra Ems set
			// to mainEms, or CommunityActivity with extra sponsor set to main. Any other mode does
			// nothing.
			if (Links.screen.equals("ems")) {
				// The intent is built against getDialogContext, which is the parent activity when
				// one exists.
				Intent bannerIntent = new Intent(getDialogContext(),
						EMSScreen.class);
				bannerIntent.putExtra("Ems", "mainEms");
				startActivity(bannerIntent);
			}

			else if (Links.screen.equals("sponser")) {
				Intent bannerIntent = new Intent(getDialogContext(),
						CommunityActivity.class);
				bannerIntent.putExtra("sponsor", "main");
				startActivity(bannerIntent);
			}

		}

		else if (ClickedButton == mllspon || ClickedButton == txtSponser_button) {

			// The sponsor panel and its button open the same community screen, with the same
			// extra, as a sponsor banner tap.
			Intent bannerIntent = new Intent(getDialogContext(),
					CommunityActivity.class);
			bannerIntent.putExtra("sponsor", "main");
			startActivity(bannerIntent);
		}

		else if (ClickedButton == llemsinfo || ClickedButton == txtEms_button) {

			// The EMS panel and its button open EMSScreen with the same extra as an EMS banner
			// tap.
			Intent bannerIntent = new Intent(getDialogContext(),
					EMSScreen.class);
			bannerIntent.putExtra("Ems", "mainEms");
			startActivity(bannerIntent);
		}

	}

	/**
	 * Closes this activity and then switches the shared tab host to tab index 4. TabScreen.tabHost
	 * is a static field that must already be set, or this call throws.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		TabScreen.tabHost.setCurrentTab(4);

	}

	@Override
	protected void onResume() {
		// Re-applies the hidden-keyboard mode each time the activity returns to the foreground.
		super.onResume();
		hideKeyboard();
	}

	@Override
	protected void onPause() {
		// The same keyboard mode is applied on pause, so it is already set when the window next
		// gains focus.
		super.onPause();
		hideKeyboard();
	}

	@Override
	protected void onRestart() {
		// Also applied when the activity restarts after having been stopped.
		super.onRestart();
		hideKeyboard();
	}

	@Override
	protected void onStop() {
		// Also applied on stop, which keeps the mode consistent across every lifecycle callback.
		super.onStop();
		hideKeyboard();
	}

	/**
	 * Sets the window's soft input state to always hidden, so the keyboard is not shown
	 * automatically when the window gains focus.
	 */
	public void hideKeyboard() {
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Finds the phone field that produced s by comparing the hash of that field's Editable with
	 * the hash of s. Unless a delete key was just pressed, it appends a dash when the length
	 * reaches 3 or 7 and moves the cursor to the end. Example: typing 555 gives "555-", and typing
	 * on to "555-123" gives "555-123-".
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

		if (etPhone.getText().hashCode() == s.hashCode()) {
			// A new key listener replaces the old one on each call. It sets keyDel when the delete
			// key is pressed and returns false, so the key is still processed.
			etPhone.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			// keyDel at 0 means the change was not a deletion, so a dash may be added. Otherwise
			// the flag is cleared, and only the change right after the delete press is skipped.
			if (keyDel == 0) {

				int len = etPhone.getText().length();

				// Lengths 1 to 3 move the cursor to the end. At exactly 3 a dash is appended
				// first, making the text four characters long.
				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone.setText(etPhone.getText().toString().trim()
								+ "-");
					}
					etPhone.setSelection(etPhone.getText().length());

				} else if (len > 3) {

					// Past three characters only length 7 adds a dash: three digits, a dash and
					// three more digits. Other lengths leave the text as typed.
					if (len == 7) {
						etPhone.setText(etPhone.getText().toString().trim()
								+ "-");
						etPhone.setSelection(etPhone.getText().length());
					}

				}
			} else {
				// Consumes the delete flag so the next non-deleting change is formatted again.
				keyDel = 0;
			}
		}


		// The same rule repeats for slots two to ten, each block using its own field. The keyDel
		// flag is shared by all the fields.
		if (etPhone2.getText().hashCode() == s.hashCode()) {
			etPhone2.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone2.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone2.setText(etPhone2.getText().toString().trim()
								+ "-");
					}
					etPhone2.setSelection(etPhone2.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone2.setText(etPhone2.getText().toString().trim()
								+ "-");
						etPhone2.setSelection(etPhone2.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		// Slot three: the hash match selects this field, then the same length checks at 3 and 7
		// apply.
		if (etPhone3.getText().hashCode() == s.hashCode()) {
			etPhone3.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone3.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone3.setText(etPhone3.getText().toString().trim()
								+ "-");
					}
					etPhone3.setSelection(etPhone3.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone3.setText(etPhone3.getText().toString().trim()
								+ "-");
						etPhone3.setSelection(etPhone3.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		if (etPhone4.getText().hashCode() == s.hashCode()) {
			etPhone4.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone4.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone4.setText(etPhone4.getText().toString().trim()
								+ "-");
					}
					etPhone4.setSelection(etPhone4.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone4.setText(etPhone4.getText().toString().trim()
								+ "-");
						etPhone4.setSelection(etPhone4.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		// Slot five, with formatting identical to slot one.
		if (etPhone5.getText().hashCode() == s.hashCode()) {
			etPhone5.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone5.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone5.setText(etPhone5.getText().toString().trim()
								+ "-");
					}
					etPhone5.setSelection(etPhone5.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone5.setText(etPhone5.getText().toString().trim()
								+ "-");
						etPhone5.setSelection(etPhone5.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		if (etPhone6.getText().hashCode() == s.hashCode()) {
			etPhone6.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone6.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone6.setText(etPhone6.getText().toString().trim()
								+ "-");
					}
					etPhone6.setSelection(etPhone6.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone6.setText(etPhone6.getText().toString().trim()
								+ "-");
						etPhone6.setSelection(etPhone6.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		// Slot seven, with formatting identical to slot one.
		if (etPhone7.getText().hashCode() == s.hashCode()) {
			etPhone7.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone7.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone7.setText(etPhone7.getText().toString().trim()
								+ "-");
					}
					etPhone7.setSelection(etPhone7.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone7.setText(etPhone7.getText().toString().trim()
								+ "-");
						etPhone7.setSelection(etPhone7.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		if (etPhone8.getText().hashCode() == s.hashCode()) {
			etPhone8.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone8.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone8.setText(etPhone8.getText().toString().trim()
								+ "-");
					}
					etPhone8.setSelection(etPhone8.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone8.setText(etPhone8.getText().toString().trim()
								+ "-");
						etPhone8.setSelection(etPhone8.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		if (etPhone9.getText().hashCode() == s.hashCode()) {
			etPhone9.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone9.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone9.setText(etPhone9.getText().toString().trim()
								+ "-");
					}
					etPhone9.setSelection(etPhone9.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone9.setText(etPhone9.getText().toString().trim()
								+ "-");
						etPhone9.setSelection(etPhone9.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}
		// Slot ten, the last block. Each block runs independently, so any field whose text hash
		// equals that of s is processed.
		if (etPhone10.getText().hashCode() == s.hashCode()) {
			etPhone10.setOnKeyListener(new View.OnKeyListener() {
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					if (keyCode == KeyEvent.KEYCODE_DEL) {
						keyDel = 1;
					}

					return false;
				}
			});

			if (keyDel == 0) {

				int len = etPhone10.getText().length();

				if (len == 1 || len == 2 || len == 3) {

					if (len == 3) {
						etPhone10.setText(etPhone10.getText().toString().trim()
								+ "-");
					}
					etPhone10.setSelection(etPhone10.getText().length());

				} else if (len > 3) {

					if (len == 7) {
						etPhone10.setText(etPhone10.getText().toString().trim()
								+ "-");
						etPhone10.setSelection(etPhone10.getText().length());
					}

				}
			} else {
				keyDel = 0;
			}
		}

	}

	/**
	 * Required by TextWatcher; does nothing.
	 */
	@Override
	public void afterTextChanged(Editable s) {

	}

	/**
	 * Required by TextWatcher; does nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	/**
	 * Binds the banner area, fills the sponsor and EMS company names from preferences, and
	 * computes the banner size from the screen width and density. It then arranges the views
	 * according to Links.screen: a remote banner, a fallback info panel, the bundled default
	 * banner, or both info panels. Any other value leaves the views as the layout declares them.
	 */
	private void initilizeBanner() {
		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);
		txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);

		// Company names come from the "companyName" and "companyNameEms" preferences.
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		mllspon = (LinearLayout) findViewById(R.id.llsponinfo);
		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);

		txtSponser_button.setOnClickListener(this);

		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));

		// Display width in pixels, used as the banner width for every density except 480, which
		// adds 10.
		int dispWidht = getWindowManager().getDefaultDisplay().getWidth();
		// display resolution dependent code
		int densityDpi = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
		// Height is picked by the exact densityDpi value: 240 gives 143, 320 gives 200, 480 gives
		// 353 with the width widened by 10, and any other density gives 343. Example: a
		// 1080-pixel-wide screen at 480 dpi yields a target of 1090 by 353.
		switch (densityDpi) {

		case 240:
			width = dispWidht;
			height = 143;

			break;

		case 320:

			width = dispWidht;
			height = 200;

			break;

		case 480:

			width = dispWidht + 10;
			height = 353;

			break;

		default:
			width = dispWidht;
			height = 343;

			break;
		}

		// EMS mode: a non-empty "bannerEmsImageUrl" preference shows the banner, hands the URL,
		// image view, progress bar and size to ApplicationBitmapManager, and hides both info
		// panels.
		if (Links.screen.equals("ems")) {
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerEmsImageUrl");
				if (!bannerImage.equals(""))

				{
					ll_banner.setVisibility(View.VISIBLE);
					// The banner gets a click listener only in this branch, so taps reach
					// onClick's banner branch.
					ll_banner.setOnClickListener(this);

					ApplicationBitmapManager.INSTANCE
							.loadBitmap(bannerImage, bannerImg,
									imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);

				} // no stored banner URL: show the EMS info panel instead

				else {
					// Without a URL, the EMS panel and its button become the clickable entry to
					// the EMS screen, and the banner and sponsor panel are hidden.
					llemsinfo.setVisibility(View.VISIBLE);
					llemsinfo.setOnClickListener(this);
					txtEms_button.setOnClickListener(this);
					mllspon.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}

			} catch (Exception e) {
				// On an exception the progress bar is hidden and the message is logged. The views
				// keep whatever visibility they had before the failure.
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());

			}
		} else if (Links.screen.equals("sponser")) {
			// Sponsor mode mirrors EMS mode but reads "bannerSponsorImageUrl" and falls back to
			// the sponsor panel.
			try {

				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerSponsorImageUrl");
				if (!bannerImage.equals(""))

				{
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);

					ApplicationBitmapManager.INSTANCE
							.loadBitmap(bannerImage, bannerImg,
									imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);

				} // no stored banner URL: show the sponsor info panel instead

				else {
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
			// Default mode shows the bundled drawable scaled to the computed size. No click
			// listener is set on the banner here, so tapping it does nothing.
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
					R.drawable.default_banner);
			// getResizedBitmap receives the height before the width, the same argument order used
			// for loadBitmap.
			defaultBannerImage = ScalingUtilities.getResizedBitmap(
					defaultBannerImage, height, width);

			bannerImg.setImageBitmap(defaultBannerImage);

			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
		}

		else if (Links.screen.equals("both")) {
			// Both mode shows the sponsor and EMS panels together, each with its click handler,
			// and hides the banner.
			mllspon.setVisibility(View.VISIBLE);
			llemsinfo.setVisibility(View.VISIBLE);
			mllspon.setOnClickListener(this);
			llemsinfo.setOnClickListener(this);
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			ll_banner.setVisibility(View.GONE);
		}

	}

	/**
	 * Returns the parent activity when this one is embedded in another activity, and this activity
	 * otherwise. onClick uses it as the context for the intents it builds.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}

}
