/*
 * Loads a health record, a set of VitalConstants values with the weight, and up to fifteen
 * medication rows from the local database into one form, lets the user edit them, and writes them
 * all back. onCreate opens TestAdapter, fills the medication and physician lists, and places each
 * saved medication row into the first hidden row container. onClick handles adding and removing
 * rows, the pickers, Continue and back. The static medicationCounter and the visibility of mLay2
 * to mLay15 must stay in step, because adding, removing and loading each read one of them. getData
 * must run before saveData, which stores the strings getData fills.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsaza.constants.Links;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

import java.util.ArrayList;
import java.util.List;

// Activity for the health information form: medication rows, dosages, prescribing
// physicians, allergies, conditions and layout containers.
/**
 * Screen for blood type, health conditions, allergies and up to fifteen medication rows. Row 0 is
 * etName, etDosage and mCurrentMedicationPrescribing, inside mLay1, which is never hidden.
 * Rows 1 to 14 are etNameN, etDosageN and etPrescribingPhysicianN, and row N sits inside
 * mLay(N+1). medicationCounter holds how many rows are visible, so row medicationCounter - 1 is
 * always the last one shown. The loading and saving code (onCreate, saveData) numbers the same
 * rows as slots 1 to 15, the CurrentMedication_table Id each is saved under: row N is slot N+1.
 * Every click on the screen goes through onClick below.
 */
public class HealthInfo extends Activity implements View.OnClickListener {
	private LinearLayout mParent, llChildAdd, llFurtherLAdd;
	private LinearLayout mllout;
	private TextView mAddMedication;
	/**
	 * Continue control. Its onClick branch collects the fields and requires blood type, conditions
	 * and allergies, checked in that order. Only when all three hold text does it save and open
	 * EnterInformation.
	 */
	TextView mContinue;
	/**
	 * Static, so one value is shared by every HealthInfo instance, and a newly created activity
	 * overwrites what an earlier one stored.
	 *
	 * mblood shows col_bloodtype and etWeight shows the Weight column. mblood also reports clicks
	 * to onClick.
	 *
	 * Static so setEditFieldstoBlank can reach the field without an instance.
	 *
	 * Blood type field. It is static, so one reference is shared across instances. A click on it
	 * opens the blood group dropdown at the end of onClick.
	 */
	static EditText mblood;
	/**
	 * Multi-line fields for health conditions and allergies, filled from col_healthinfo and
	 * col_allergies, and both required by the Continue check. They are static so
	 * setEditFieldstoBlank can clear them. init gives each one a touch listener that keeps the
	 * scrolling parent from taking over drags inside the field.
	 */
	static ActionEditText mhealthConditions, mAllergies;
	/**
	 * Database helper. onCreate, saveData and the UpdateDialog save handler each reassign it, open
	 * it and close it again, so no method can count on it being open when that method starts.
	 */
	private TestAdapter mtTestAdapter;
	/**
	 * Cursor over the physician table, read once in onCreate to build Physicianlist and then
	 * closed.
	 */
	Cursor curEmer;
	/**
	 * This activity: init sets it first thing. Passed as the context to Links.displayAlert in the
	 * alert branches, and used by UpdateDialog for its Dialog and TestAdapter.
	 */
	HealthInfo healthinfo;
	/**
	 * Weight field, filled from VitalConstants.Weight in onCreate. getData writes its trimmed text
	 * back into VitalConstants.Weight, and saveData stores it from there. Weight is not part of
	 * the Continue validation, so an empty weight is saved as an empty string.
	 */
	static EditText etWeight;
	private static EditText name, dosage, physician;
	private Boolean HealthInfoToggle = false;
	/**
	 * Number of visible medication rows, which is also the highest slot shown (1 to 15). Row 0
	 * counts, so it starts at 1. The shown code keeps it between 1 and 15: removals only
	 * decrement from 2 to 15, and removing row 0 at a count of 1 leaves it at 1. It is static, so
	 * every instance of this activity shares it and it keeps its value for as long as the class
	 * stays loaded; that is why onCreate resets it to 1 before it restores the saved rows. The
	 * remove switches trust it to match which mLay containers are visible. If the two drift apart,
	 * the wrong container is hidden or a visible row is left out of the shift. id_2 is never used.
	 */
	static int medicationCounter = 1, id_2;
	/**
	 * Row 0 (slot 1) fields: name, dosage and prescribing physician. They are static, so one
	 * reference is shared across instances. Removing row 0 never hides it; it is either cleared or
	 * refilled from row 1. mNameCurrentMedications and mCurrentMedicationDosage are never used.
	 */
	public static EditText mNameCurrentMedications, mCurrentMedicationDosage,
			mCurrentMedicationPrescribing, etName, etDosage;
	public static int spinnerLastValue;
	/**
	 * Trimmed copies of the form fields, written only by getData. The Continue check treats an
	 * empty string as missing, and saveData stores bloodaa, healthaa and allergiesaa as they are.
	 * Both therefore see stale values unless getData has run first in the same click.
	 */
	String bloodaa = "", healthaa = "", allergiesaa = "", weight = "";
	/**
	 * Both arrays stay null until assigned, unlike the lists below, which start empty.
	 *
	 * Rebuilt from list each time a name picker opens. The dialog listener reads it when an item
	 * is tapped, so it must still describe the list that the open dialog was built from.
	 */
	String[] stockArr;
	/**
	 * Rebuilt from Physicianlist each time a physician picker opens. The picker's listener indexes
	 * into it with the tapped position, so it must still be the array the open dialog was built
	 * from.
	 */
	String[] PhysicianArr;
	/**
	 * Dialog built by UpdateDialog for typing a new medication. Its save and cancel listeners
	 * dismiss whatever dialog this field holds when they are clicked, not a reference captured
	 * when the dialog was built.
	 */
	Dialog dialog;
	/**
	 * Back control in the layout. Its click collects and saves the form without the Continue
	 * checks, then finishes the activity.
	 */
	LinearLayout back;
	/**
	 * Hidden once medicationCounter reaches 15, since no slot is left to fill.
	 *
	 * Every remove branch makes this visible again before it checks the row count, even when no
	 * row ends up removed.
	 */
	TextView addMedication;
	private static TextView img_tvname, img_tvdosage, img_tvphysician;
	/**
	 * Name, dosage and prescribing physician fields of rows 1 to 14 (slots 2 to 15). The suffix is
	 * the row number, one less than the slot number and the view id number: etName1 binds
	 * R.id.etName2, is slot 2, is shown inside mLay2 and removed by btnRemove2; etName14 binds
	 * R.id.etName15 and is slot 15. etDosageK and etPrescribingPhysicianK are numbered the same
	 * way. A click on a name field opens the medication picker for that row, a click on a
	 * physician field the physician picker. etName15, etDosage15 and etPrescribingPhysician15 are
	 * never assigned or used.
	 */
	EditText etName1, etName2, etName3, etName4, etName5, etName6, etName7,
			etName8, etName9, etName10, etName11, etName12, etName13,
			etName14, etName15, etDosage1, etDosage2, etDosage3, etDosage4,
			etDosage5, etDosage6, etDosage7, etDosage8, etDosage9, etDosage10,
			etDosage11, etDosage12, etDosage13, etDosage14, etDosage15,
			etPrescribingPhysician1, etPrescribingPhysician2,
			etPrescribingPhysician3, etPrescribingPhysician4,
			etPrescribingPhysician5, etPrescribingPhysician6,
			etPrescribingPhysician7, etPrescribingPhysician8,
			etPrescribingPhysician9, etPrescribingPhysician10,
			etPrescribingPhysician11, etPrescribingPhysician12,
			etPrescribingPhysician13, etPrescribingPhysician14,
			etPrescribingPhysician15;
	/**
	 * mLay2 to mLay15 wrap slots 2 to 15. A slot counts as taken when its container is VISIBLE,
	 * and the placement code in onCreate reads exactly that state. btnRemove to btnRemove15 all
	 * report to onClick.
	 *
	 * mLayN holds row N-1 (slot N), so mLay1 holds row 0 and mLay15 holds row 14. mLay1 is looked
	 * up in init but never hidden or shown, because row 0 is always on screen. btnRemove with no
	 * number removes row 0, and btnRemoveN removes row N-1.
	 * For example, btnRemove3 removes the row made of etName2, etDosage2 and
	 * etPrescribingPhysician2.
	 */
	LinearLayout mLay1, mLay2, mLay3, mLay4, mLay5, mLay6, mLay7, mLay8,
			mLay9, mLay10, mLay11, mLay12, mLay13, mLay14, mLay15, btnRemove,
			btnRemove2, btnRemove3, btnRemove4, btnRemove5, btnRemove6,
			btnRemove7, btnRemove8, btnRemove9, btnRemove10, btnRemove11,
			btnRemove12, btnRemove13, btnRemove14, btnRemove15;
	List<EditText> allEds = new ArrayList<EditText>();
	List<EditText> allEds2 = new ArrayList<EditText>();
	List<EditText> allEds3 = new ArrayList<EditText>();
	/**
	 * Index of the blood type checked when showdropDown opens. onResume restores it from the
	 * HealthInfoBlood preference, and a blood-type pick updates both the field and the preference.
	 * It indexes into the select_bloodgroup array, so it has to stay below that array's length.
	 */
	int dropdownid = 0;
	/**
	 * Index last tapped in any medication name picker, whichever row it was opened from. It is
	 * written to the HealthInfoName1 preference and restored in onResume. The name pickers still
	 * open with item 0 checked rather than this index.
	 */
	int dropdownidname1 = 0;
	/**
	 * Restored from the HealthInfoName2 preference in onResume; a missing, empty or null-text
	 * value becomes 0.
	 */
	int dropdownidname2 = 0;
	/**
	 * Medication catalog. Index 0 is the add_other_med string, and the catalog names follow from
	 * index 1 in cursor order.
	 *
	 * Source of the name picker items. Item 0 is never written into a field; tapping it hands the
	 * field to UpdateDialog instead.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Physician names for the prescribing-physician pickers, in cursor order, with empty names
	 * left out. onCreate fills it once. Every physician picker copies it into PhysicianArr when it
	 * opens.
	 */
	ArrayList<String> Physicianlist = new ArrayList<String>();
	

	/**
	 * Builds the screen in a fixed order: inflate and bind the views, reset the row count,
	 * register this activity as the click listener, open the database, then load the medication
	 * catalog, the VitalConstants values with the weight, the health record, the physician list,
	 * and last the saved medication rows. Every load step calls setText on views, so it must come
	 * after init has bound them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_information);
		// The soft keyboard stays hidden when the screen first appears, even though one of the
		// EditText fields may take focus.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// init binds every view and sets healthinfo. Nothing below may touch a view before this
		// call, or the field it uses is still null.
		init();

		// From here the count covers row 0 alone. Each time the placement loop below shows a
		// container it sets the count to that container's slot, so after the loop the count is the
		// last slot filled.
		medicationCounter = 1;

		// Every clickable view reports to the single onClick, which compares the clicked view with
		// each field in turn.
		mContinue.setOnClickListener(this);
		back.setOnClickListener(this);
		mblood.setOnClickListener(this);
		// The add control reveals one more medication row per click, until slot 15 is used.
		addMedication.setOnClickListener(this);

		// The name fields of rows 0 to 14 open the medication picker for their own row.
		etName.setOnClickListener(this);
		etName1.setOnClickListener(this);
		etName2.setOnClickListener(this);
		etName3.setOnClickListener(this);
		etName4.setOnClickListener(this);
		etName5.setOnClickListener(this);
		etName6.setOnClickListener(this);
		etName7.setOnClickListener(this);
		etName8.setOnClickListener(this);
		etName9.setOnClickListener(this);
		etName10.setOnClickListener(this);
		etName11.setOnClickListener(this);
		etName12.setOnClickListener(this);
		etName13.setOnClickListener(this);
		etName14.setOnClickListener(this);

		// The physician fields of rows 0 to 14 open the physician picker for their own row, or
		// show an alert when Physicianlist is empty.
		mCurrentMedicationPrescribing.setOnClickListener(this);

		etPrescribingPhysician1.setOnClickListener(this);
		etPrescribingPhysician2.setOnClickListener(this);
		etPrescribingPhysician3.setOnClickListener(this);
		etPrescribingPhysician4.setOnClickListener(this);
		etPrescribingPhysician5.setOnClickListener(this);
		etPrescribingPhysician6.setOnClickListener(this);
		etPrescribingPhysician7.setOnClickListener(this);
		etPrescribingPhysician8.setOnClickListener(this);
		etPrescribingPhysician9.setOnClickListener(this);
		etPrescribingPhysician10.setOnClickListener(this);
		etPrescribingPhysician11.setOnClickListener(this);
		etPrescribingPhysician12.setOnClickListener(this);
		etPrescribingPhysician13.setOnClickListener(this);
		etPrescribingPhysician14.setOnClickListener(this);

		// One remove control per row. The branch in onClick fixes which row a control removes; how
		// many rows shift and which container is hidden depend on medicationCounter.
		btnRemove.setOnClickListener(this);
		btnRemove2.setOnClickListener(this);
		btnRemove3.setOnClickListener(this);
		btnRemove4.setOnClickListener(this);
		btnRemove5.setOnClickListener(this);
		btnRemove6.setOnClickListener(this);
		btnRemove7.setOnClickListener(this);
		btnRemove8.setOnClickListener(this);
		btnRemove9.setOnClickListener(this);
		btnRemove10.setOnClickListener(this);
		btnRemove11.setOnClickListener(this);
		btnRemove12.setOnClickListener(this);
		btnRemove13.setOnClickListener(this);
		btnRemove14.setOnClickListener(this);
		btnRemove15.setOnClickListener(this);

		// The adapter opened here serves every query in onCreate and is closed near its end.
		mtTestAdapter = new TestAdapter(this);

		// A failure to create or open the database is only printed to standard error. The queries
		// below still run on the same adapter.
		try {
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		} catch (Exception e) {
			System.err.println(e);
		}

		// Catalog of medication names, read from the Medication column, for the name pickers.
		Cursor curdist = mtTestAdapter.getMEdicationsList();

		// Index 0 must be the add_other_med entry. The name pickers treat a tap on index 0 as a
		// request to type a new name through UpdateDialog, not as a choice, so every catalog name
		// sits one index higher than its cursor position.
		list.add(getResources().getString(R.string.add_other_med));
		// An empty catalog leaves list holding only the add entry, so the picker then offers only
		// the option to type a new name.
		if (curdist.moveToFirst()) {
			do {
				String name = Utility.GetColumnValue(curdist, "Medication");
				list.add(name);

			} while (curdist.moveToNext());
		}
		// Closed before the next query, which opens a new cursor on the same adapter.
		curdist.close();

		// Reads the extra-information record. The VitalConstants values are loaded so that
		// saveData can write them back with the new weight. Without this load, saveData would
		// store whatever those static fields held before this screen opened.
		Cursor curMOre=mtTestAdapter.getCursorMoreInformation();
		
				// When the cursor has several rows, each pass overwrites the same static fields,
				// so the last row's values are the ones kept.
				if (curMOre.moveToFirst()) {
					do {
		
						VitalConstants.Weight =Utility.GetColumnValue(curMOre, "Weight");

						// The field shows the stored weight at once. getData later replaces
						// VitalConstants.Weight with whatever the field holds at that time.
						etWeight.setText(VitalConstants.Weight);
												
						// The column names are passed to GetColumnValue exactly as written, and
						// each must match a column of the cursor returned by
						// getCursorMoreInformation.
						VitalConstants.Pacemaker =Utility.GetColumnValue(curMOre,"Pacemaker");

						VitalConstants.Pneuomia =Utility.GetColumnValue(curMOre,"Pneuomia");

						VitalConstants.Anesthesia =Utility.GetColumnValue(curMOre,"Anesthesia");

						// LivingWill is read from the Will column, so the field name and the
						// column name differ here.
						VitalConstants.LivingWill =Utility.GetColumnValue(curMOre,"Will");

						VitalConstants.Stroke =Utility.GetColumnValue(curMOre,"Stroke");

						VitalConstants.Diabetes =Utility.GetColumnValue(curMOre,"Diabtes");

						VitalConstants.Insulin =Utility.GetColumnValue(curMOre,"Insluin");

						VitalConstants.Cancer =Utility.GetColumnValue(curMOre,"Cancer");

						// Renal is read from the Renaldisease column, and further down
						// Bloodpressure is read from HighBP.
						VitalConstants.Renal =Utility.GetColumnValue(curMOre,"Renaldisease");

						VitalConstants.Heartdisease =Utility.GetColumnValue(curMOre,"Heartdisease");

						VitalConstants.Bloodpressure =Utility.GetColumnValue(curMOre,"HighBP");

						
					} while (curMOre.moveToNext());
				}
				// Closed before the health record query opens its own cursor.
				curMOre.close();
				
				
		// Health record: blood type, conditions and allergies. With more than one row the three
		// fields end up showing the last row's values.
		Cursor cursor = mtTestAdapter.getHealthInfoData();
		if (cursor.moveToFirst()) {
			do {
				// getColumnIndex is used here rather than Utility.GetColumnValue, so each of the
				// three named columns has to be present in this cursor for getString to read it.
				mblood.setText(cursor.getString(cursor
						.getColumnIndex("col_bloodtype")));
				mhealthConditions.setText(cursor.getString(cursor
						.getColumnIndex("col_healthinfo")));
				mAllergies.setText(cursor.getString(cursor
						.getColumnIndex("col_allergies")));

			} while (cursor.moveToNext());
		}
		cursor.close();

		// Retrieve physician list from physician table

		curEmer = mtTestAdapter.RetrievePhysician();
		// A fresh list replaces the field before filling, so it holds exactly the names read in
		// this pass and nothing from an earlier one.
		Physicianlist = new ArrayList<>();

		if (curEmer.moveToFirst()) {
			do {

				String name = Utility.GetColumnValue(curEmer, "col_name");

				// Physicians with an empty name are left out, so the pickers show only named
				// entries, and a table with only empty names leads to the no-physician alert.
				if (name.equals("")) {
					
				} else {
					Physicianlist.add(name); 

				}

			} while (curEmer.moveToNext());
		}
		// The physician cursor is no longer needed once Physicianlist holds the names.
		curEmer.close();

		// Retrieve medication list from medication table
		ArrayList<String> list = new ArrayList<>();
		// The four lists are parallel: index i of the name list, DosageList, PhysicianList and
		// IdList all describe the i-th cursor row. The local list declared just above shadows the
		// catalog field of the same name for the rest of onCreate, so the placement code reads
		// saved names, not catalog names.
		ArrayList<String> DosageList = new ArrayList<>();
		ArrayList<String> PhysicianList = new ArrayList<>();
		ArrayList<Integer> IdList = new ArrayList<>();
		Cursor cursorMed = mtTestAdapter.RetrieveCurrentMedication();

		// A count below 1 skips the whole read and leaves the lists empty, so the placement loop
		// does nothing and only row 0 stays on screen.
		int pCount2 = cursorMed.getCount();

		if (pCount2 >= 1) {
			if (cursorMed.moveToFirst()) {

				do {
					// Id is the slot number saveData wrote: 1 for row 0 up to 15 for row 14.
					int id = cursorMed
							.getInt(cursorMed.getColumnIndex("Id"));
					String name = Utility.GetColumnValue(cursorMed, "col_name");
					String dosage = Utility.GetColumnValue(cursorMed,
							"col_dosage");

					String Physician;

					Physician = Utility.GetColumnValue(cursorMed, "col_prephy");

					// Each Id is paired with its values purely by position in the parallel lists.
					IdList.add(id);
					list.add(name);
					DosageList.add(dosage);
					PhysicianList.add(Physician);

				} while (cursorMed.moveToNext());

				cursorMed.close();
			}
		}

		// Each saved row goes into the first medication slot that is still hidden
		for (int item : IdList) {
			// Each case reads its values with item - 1 as the list index, not with the loop
			// position, so the values belong to that Id only when the row with Id k is the k-th
			// cursor row, as when Ids run 1, 2, 3 in cursor order. An Id outside 1 to 15 matches
			// no case and is skipped. Id k searches only rows 1 to k-1, so it never lands below
			// its own row.
			switch (item) {
			// Id 1 always goes to slot 1 (row 0), whose container mLay1 is always visible, so
			// nothing is shown and medicationCounter stays at 1.
			case 1:
				// A row whose name, dosage and physician are all empty is skipped and takes no
				// slot. saveData writes hidden rows as empty strings, so rows cleared by a removal
				// do not come back on the next load.
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					// Row 0 is filled directly, with no visibility test.
					etName.setText(list.get(item - 1));
					etDosage.setText(DosageList.get(item - 1));
					mCurrentMedicationPrescribing.setText(PhysicianList.get(item - 1));
				}

				break;
			// Id 2 is written into row 1 without a visibility test. It assumes row 1 is still
			// free, as it is when Ids are read in ascending order, because case 1 shows no
			// container.
			case 2:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					etName1.setText(list.get(item - 1));
					etDosage1.setText(DosageList.get(item - 1));
					etPrescribingPhysician1.setText(PhysicianList.get(item - 1));
					mLay2.setVisibility(View.VISIBLE);
					// Slot 2 is now the highest in use.
					medicationCounter = 2;
				}
				break;
			// Id 3 goes to row 2 if row 1 is already taken, otherwise to row 1. For example, with
			// Id 2 saved empty and Id 3 filled, mLay2 is still hidden, so Id 3's values land in
			// row 1 and the count becomes 2; the empty slot is closed up.
			case 3:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {

					// The visibility of mLay2 is the only sign that row 1 is taken. It becomes
					// VISIBLE only when an earlier Id filled row 1.
					if (mLay2.getVisibility() == View.VISIBLE) {

						etName2.setText(list.get(item - 1));
						etDosage2.setText(DosageList.get(item - 1));
						etPrescribingPhysician2.setText(PhysicianList
								.get(item - 1));
						mLay3.setVisibility(View.VISIBLE);
						medicationCounter = 3;
					} else {
						// Row 1 was free, so Id 3 moves up into it and mLay2 is shown.
						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;

					}
				}
				break;
			// Id 4 searches rows 1 to 3. If Ids 2 and 3 were both filled, mLay2 and mLay3 are
			// visible and Id 4 takes row 3 with a count of 4. If only Id 2 was filled, it takes
			// row 2 and the count becomes 3.
			case 4:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					// The same search as case 3 with the test turned around: each level checks
					// whether the next container is still hidden and fills that row, and otherwise
					// goes one level deeper. Cases 5 to 15 repeat this one level further each
					// time.
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							// Reached only when mLay2 and mLay3 are both visible. Row 3 is then
							// the next free row, and it is also the row Id 4 was saved from.
							etName3.setText(list.get(item - 1));
							etDosage3.setText(DosageList.get(item - 1));
							etPrescribingPhysician3.setText(PhysicianList
									.get(item - 1));
							mLay4.setVisibility(View.VISIBLE);
							medicationCounter = 4;
						}
					}
				}
				break;

			// Id 5 searches mLay2 to mLay5 in order. If Ids 2 and 3 were filled and Id 4 was saved
			// empty, mLay2 and mLay3 are visible and mLay4 is hidden, so Id 5 fills row 3 and sets
			// the count to 4.
			case 5:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								// The deepest branch for Id 5: every container up to mLay4 is
								// taken, so Id 5 returns to its own row 4, mLay5 is shown and the
								// count becomes 5.
								etName4.setText(list.get(item - 1));
								etDosage4.setText(DosageList.get(item - 1));
								etPrescribingPhysician4.setText(PhysicianList
										.get(item - 1));
								mLay5.setVisibility(View.VISIBLE);
								medicationCounter = 5;
							}
						}
					}

				}
				break;
			// If Ids 2 to 5 all held data, every test finds its container visible and Id 6 lands
			// in row 5 with mLay6 shown and a count of 6. Each earlier Id saved empty moves it up
			// by one row.
			case 6:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									// Rows 1 to 4 are all taken here, so Id 6 fills its own row 5.
									etName5.setText(list.get(item - 1));
									etDosage5.setText(DosageList.get(item - 1));
									etPrescribingPhysician5
											.setText(PhysicianList.get(item - 1));
									mLay6.setVisibility(View.VISIBLE);
									medicationCounter = 6;
								}
							}
						}
					}
				}

				break;
			// Example: if only Ids 1 and 7 hold data, mLay2 is still hidden at the first test, so
			// Id 7's values go to row 1 and the count becomes 2 rather than 7.
			case 7:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										// The deepest branch for Id 7: rows 1 to 5 are taken, so
										// it fills row 6 and shows mLay7.
										etName6.setText(list.get(item - 1));
										etDosage6.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician6
												.setText(PhysicianList
														.get(item - 1));
										mLay7.setVisibility(View.VISIBLE);
										medicationCounter = 7;
									}
								}
							}
						}
					}
				}

				break;
			// Example: with Ids 2, 3 and 4 filled and Ids 5 to 7 saved empty, mLay5 is the first
			// hidden container, so Id 8 fills row 4 and the count becomes 5.
			case 8:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											// Row 7 and mLay8 are reached only when rows 1 to 6
											// all took earlier Ids.
											etName7.setText(list.get(item - 1));
											etDosage7.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician7
													.setText(PhysicianList
															.get(item - 1));
											mLay8.setVisibility(View.VISIBLE);
											medicationCounter = 8;
										}
									}
								}
							}
						}
					}
				}
				break;
			// Nine levels deep: the first hidden container among mLay2 to mLay9 decides the row.
			// With Ids 2 to 8 all filled, the last else runs, row 8 is filled and the count
			// becomes 9.
			case 9:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												// Every container through mLay8 is visible, so Id 9
												// fills row 8 and shows mLay9.
												etName8.setText(list
														.get(item - 1));
												etDosage8.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician8
														.setText(PhysicianList
																.get(item - 1));
												mLay9.setVisibility(View.VISIBLE);
												medicationCounter = 9;
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Example: with Ids 2 to 6 filled and Ids 7 to 9 saved empty, mLay7 is the first
			// hidden container, so Id 10 goes to row 6 and the count becomes 7.
			case 10:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													// Row 9 and mLay10 are reached only when rows 1 to 8
													// are all on screen.
													etName9.setText(list
															.get(item - 1));
													etDosage9.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician9
															.setText(PhysicianList
																	.get(item - 1));
													mLay10.setVisibility(View.VISIBLE);
													medicationCounter = 10;
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Example: with only Ids 1 and 11 holding data, Id 11 takes row 1 and the count is 2.
			// With all of Ids 2 to 10 filled, it reaches row 10, shows mLay11 and the count is 11.
			case 11:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													if (mLay10.getVisibility() != View.VISIBLE) {
														etName9.setText(list
																.get(item - 1));
														etDosage9
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician9
																.setText(PhysicianList
																		.get(item - 1));
														mLay10.setVisibility(View.VISIBLE);
														medicationCounter = 10;
													} else {
														// The deepest branch for Id 11: mLay2 to mLay10 are
														// all visible, so row 10 is filled.
														etName10.setText(list
																.get(item - 1));
														etDosage10
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician10
																.setText(PhysicianList
																		.get(item - 1));
														mLay11.setVisibility(View.VISIBLE);
														medicationCounter = 11;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Example: with Ids 2 to 9 filled and Ids 10 and 11 saved empty, the first hidden
			// container is mLay10, so Id 12 fills row 9 and the count becomes 10.
			case 12:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													if (mLay10.getVisibility() != View.VISIBLE) {
														etName9.setText(list
																.get(item - 1));
														etDosage9
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician9
																.setText(PhysicianList
																		.get(item - 1));
														mLay10.setVisibility(View.VISIBLE);
														medicationCounter = 10;
													} else {

														if (mLay11
																.getVisibility() != View.VISIBLE) {
															etName10.setText(list
																	.get(item - 1));
															etDosage10
																	.setText(DosageList
																			.get(item - 1));
															etPrescribingPhysician10
																	.setText(PhysicianList
																			.get(item - 1));
															mLay11.setVisibility(View.VISIBLE);
															medicationCounter = 11;
														} else {
															// Row 11 and mLay12 are reached only when mLay2 to
															// mLay11 are all visible.
															etName11.setText(list
																	.get(item - 1));
															etDosage11
																	.setText(DosageList
																			.get(item - 1));
															etPrescribingPhysician11
																	.setText(PhysicianList
																			.get(item - 1));
															mLay12.setVisibility(View.VISIBLE);
															medicationCounter = 12;
														}

													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Example: with Ids 2 to 4 filled and Ids 5 to 12 saved empty, mLay5 is the first
			// hidden container, so Id 13 fills row 4 and the count becomes 5.
			case 13:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {

					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													if (mLay10.getVisibility() != View.VISIBLE) {
														etName9.setText(list
																.get(item - 1));
														etDosage9
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician9
																.setText(PhysicianList
																		.get(item - 1));
														mLay10.setVisibility(View.VISIBLE);
														medicationCounter = 10;
													} else {
														if (mLay11
																.getVisibility() != View.VISIBLE) {

															etName10.setText(list
																	.get(item - 1));
															etDosage10
																	.setText(DosageList
																			.get(item - 1));
															etPrescribingPhysician10
																	.setText(PhysicianList
																			.get(item - 1));
															mLay11.setVisibility(View.VISIBLE);
															medicationCounter = 11;
														} else {
															if (mLay12
																	.getVisibility() != View.VISIBLE) {
																etName11.setText(list
																		.get(item - 1));
																etDosage11
																		.setText(DosageList
																				.get(item - 1));
																etPrescribingPhysician11
																		.setText(PhysicianList
																				.get(item - 1));
																mLay12.setVisibility(View.VISIBLE);
																medicationCounter = 12;
															} else {
																// The deepest branch for Id 13: rows 1 to 11 are
																// taken, so it fills row 12 and shows mLay13.
																etName12.setText(list
																		.get(item - 1));
																etDosage12
																		.setText(DosageList
																				.get(item - 1));
																etPrescribingPhysician12
																		.setText(PhysicianList
																				.get(item - 1));
																mLay13.setVisibility(View.VISIBLE);
																medicationCounter = 13;
															}

														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Example: with Ids 2 to 12 filled and Id 13 saved empty, mLay2 to mLay12 are visible
			// and mLay13 is hidden, so Id 14 fills row 12 and the count becomes 13.
			case 14:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													if (mLay10.getVisibility() != View.VISIBLE) {
														etName9.setText(list
																.get(item - 1));
														etDosage9
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician9
																.setText(PhysicianList
																		.get(item - 1));
														mLay10.setVisibility(View.VISIBLE);
														medicationCounter = 10;
													} else {
														if (mLay11
																.getVisibility() != View.VISIBLE) {
															etName10.setText(list
																	.get(item - 1));
															etDosage10
																	.setText(DosageList
																			.get(item - 1));
															etPrescribingPhysician10
																	.setText(PhysicianList
																			.get(item - 1));
															mLay11.setVisibility(View.VISIBLE);
															medicationCounter = 11;
														} else {
															if (mLay12
																	.getVisibility() != View.VISIBLE) {
																etName11.setText(list
																		.get(item - 1));
																etDosage11
																		.setText(DosageList
																				.get(item - 1));
																etPrescribingPhysician11
																		.setText(PhysicianList
																				.get(item - 1));
																mLay12.setVisibility(View.VISIBLE);
																medicationCounter = 12;
															} else {
																if (mLay13
																		.getVisibility() != View.VISIBLE) {
																	etName12.setText(list
																			.get(item - 1));
																	etDosage12
																			.setText(DosageList
																					.get(item - 1));
																	etPrescribingPhysician12
																			.setText(PhysicianList
																					.get(item - 1));
																	mLay13.setVisibility(View.VISIBLE);
																	medicationCounter = 13;
																} else {
																	// Rows 1 to 12 are all taken here, so Id 14 fills
																	// its own row 13 and shows mLay14.
																	etName13.setText(list
																			.get(item - 1));
																	etDosage13
																			.setText(DosageList
																					.get(item - 1));
																	etPrescribingPhysician13
																			.setText(PhysicianList
																					.get(item - 1));
																	mLay14.setVisibility(View.VISIBLE);
																	medicationCounter = 14;
																}

															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;
			// Id 15 can reach row 14, the last row. With Ids 2 to 14 all filled, every container
			// through mLay14 is visible and the final branch shows mLay15 as well.
			case 15:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					if (mLay2.getVisibility() != View.VISIBLE) {

						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;
					} else {
						if (mLay3.getVisibility() != View.VISIBLE) {
							etName2.setText(list.get(item - 1));
							etDosage2.setText(DosageList.get(item - 1));
							etPrescribingPhysician2.setText(PhysicianList
									.get(item - 1));
							mLay3.setVisibility(View.VISIBLE);
							medicationCounter = 3;
						} else {
							if (mLay4.getVisibility() != View.VISIBLE) {
								etName3.setText(list.get(item - 1));
								etDosage3.setText(DosageList.get(item - 1));
								etPrescribingPhysician3.setText(PhysicianList
										.get(item - 1));
								mLay4.setVisibility(View.VISIBLE);
								medicationCounter = 4;

							} else {
								if (mLay5.getVisibility() != View.VISIBLE) {

									etName4.setText(list.get(item - 1));
									etDosage4.setText(DosageList.get(item - 1));
									etPrescribingPhysician4
											.setText(PhysicianList.get(item - 1));
									mLay5.setVisibility(View.VISIBLE);
									medicationCounter = 5;

								} else {
									if (mLay6.getVisibility() != View.VISIBLE) {
										etName5.setText(list.get(item - 1));
										etDosage5.setText(DosageList
												.get(item - 1));
										etPrescribingPhysician5
												.setText(PhysicianList
														.get(item - 1));
										mLay6.setVisibility(View.VISIBLE);
										medicationCounter = 6;
									} else {
										if (mLay7.getVisibility() != View.VISIBLE) {
											etName6.setText(list.get(item - 1));
											etDosage6.setText(DosageList
													.get(item - 1));
											etPrescribingPhysician6
													.setText(PhysicianList
															.get(item - 1));
											mLay7.setVisibility(View.VISIBLE);
											medicationCounter = 7;
										} else {
											if (mLay8.getVisibility() != View.VISIBLE) {
												etName7.setText(list
														.get(item - 1));
												etDosage7.setText(DosageList
														.get(item - 1));
												etPrescribingPhysician7
														.setText(PhysicianList
																.get(item - 1));
												mLay8.setVisibility(View.VISIBLE);
												medicationCounter = 8;
											} else {
												if (mLay9.getVisibility() != View.VISIBLE) {
													etName8.setText(list
															.get(item - 1));
													etDosage8.setText(DosageList
															.get(item - 1));
													etPrescribingPhysician8
															.setText(PhysicianList
																	.get(item - 1));
													mLay9.setVisibility(View.VISIBLE);
													medicationCounter = 9;
												} else {
													if (mLay10.getVisibility() != View.VISIBLE) {
														etName9.setText(list
																.get(item - 1));
														etDosage9
																.setText(DosageList
																		.get(item - 1));
														etPrescribingPhysician9
																.setText(PhysicianList
																		.get(item - 1));
														mLay10.setVisibility(View.VISIBLE);
														medicationCounter = 10;
													} else {
														if (mLay11
																.getVisibility() != View.VISIBLE) {
															etName10.setText(list
																	.get(item - 1));
															etDosage10
																	.setText(DosageList
																			.get(item - 1));
															etPrescribingPhysician10
																	.setText(PhysicianList
																			.get(item - 1));
															mLay11.setVisibility(View.VISIBLE);
															medicationCounter = 11;
														} else {
															if (mLay12
																	.getVisibility() != View.VISIBLE) {
																etName11.setText(list
																		.get(item - 1));
																etDosage11
																		.setText(DosageList
																				.get(item - 1));
																etPrescribingPhysician11
																		.setText(PhysicianList
																				.get(item - 1));
																mLay12.setVisibility(View.VISIBLE);
																medicationCounter = 12;
															} else {
																if (mLay13
																		.getVisibility() != View.VISIBLE) {
																	etName12.setText(list
																			.get(item - 1));
																	etDosage12
																			.setText(DosageList
																					.get(item - 1));
																	etPrescribingPhysician12
																			.setText(PhysicianList
																					.get(item - 1));
																	mLay13.setVisibility(View.VISIBLE);
																	medicationCounter = 13;
																} else {
																	if (mLay14
																			.getVisibility() != View.VISIBLE) {
																		etName13.setText(list
																				.get(item - 1));
																		etDosage13
																				.setText(DosageList
																						.get(item - 1));
																		etPrescribingPhysician13
																				.setText(PhysicianList
																						.get(item - 1));
																		mLay14.setVisibility(View.VISIBLE);
																		medicationCounter = 14;
																	} else {
																		// Reached only when every container from mLay2 to
																		// mLay14 is visible, so row 14 is the one free row
																		// left.
																		etName14.setText(list
																				.get(item - 1));
																		etDosage14
																				.setText(DosageList
																						.get(item - 1));
																		etPrescribingPhysician14
																				.setText(PhysicianList
																						.get(item - 1));
																		mLay15.setVisibility(View.VISIBLE);
																		// Slot 15 is the last container, so the add control
																		// is hidden here. The check after the loop would
																		// hide it as well, since the count is now 15.
																		addMedication
																				.setVisibility(View.GONE);
																		medicationCounter = 15;
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				break;

			}

		}
		cursorMed.close();
		// The adapter is closed once loading is done. saveData and the UpdateDialog save handler
		// each open their own.
		mtTestAdapter.close();
		curEmer.close();

		// The add control is shown exactly when fewer than fifteen slots are in use. The else
		// branch also undoes a hidden state left on the control by an earlier layout pass.
		if (medicationCounter==15) {
			addMedication.setVisibility(View.GONE);
		} else {
			addMedication.setVisibility(View.VISIBLE);
		}

	}

    /**
     * Reveals the first hidden container from mLay2 to mLay15 and counts it. Removal always hides
     * mLay(medicationCounter) and shifts text up, so while the count matches the screen the
     * visible containers form a run starting at mLay2, and the first hidden one comes right after
     * the last row shown. When every container is visible, nothing changes.
     */
    void addMedication() {
        // Tests for GONE, the state every remove branch uses to hide a row.
        if (mLay2.getVisibility() == View.GONE) {
            // The count rises only when a container is actually shown, so it keeps matching the
            // number of visible rows.
            medicationCounter++;
            mLay2.setVisibility(View.VISIBLE);
        } else if (mLay3.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay3.setVisibility(View.VISIBLE);

        } else if (mLay4.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay4.setVisibility(View.VISIBLE);

        } else if (mLay5.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay5.setVisibility(View.VISIBLE);

        } else if (mLay6.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay6.setVisibility(View.VISIBLE);

        } else if (mLay7.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay7.setVisibility(View.VISIBLE);

        } else if (mLay8.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay8.setVisibility(View.VISIBLE);

        } else if (mLay9.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay9.setVisibility(View.VISIBLE);

        } else if (mLay10.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay10.setVisibility(View.VISIBLE);

        } else if (mLay11.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay11.setVisibility(View.VISIBLE);

        } else if (mLay12.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay12.setVisibility(View.VISIBLE);

        } else if (mLay13.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay13.setVisibility(View.VISIBLE);

        } else if (mLay14.getVisibility() == View.GONE) {
            medicationCounter++;
            mLay14.setVisibility(View.VISIBLE);

        } else if (mLay15.getVisibility() == View.GONE) {
            // The fifteenth row fills the last slot.
            medicationCounter++;
            mLay15.setVisibility(View.VISIBLE);
            // No slot is left, so the add control is hidden. Any remove branch makes it visible
            // again.
            addMedication.setVisibility(View.GONE);
        }
    }

    /**
     * Initialization Of Variables
     */
    void init() {
        healthinfo = this;
        // Each lookup needs its id to exist in activity_health_information, which setContentView
        // loaded just before init is called.
        mContinue = (TextView) findViewById(R.id.bContinue);
        back = (LinearLayout) findViewById(R.id.backbutton);
        mblood = (EditText) findViewById(R.id.bloodtype);
        mllout = (LinearLayout) findViewById(R.id.llout);
        llChildAdd = (LinearLayout) findViewById(R.id.llChildAdd);
        mParent = (LinearLayout) findViewById(R.id.mllParent);
        llFurtherLAdd = (LinearLayout) findViewById(R.id.llFurtherChildLAdd);

        // Cast to ActionEditText, so these two layout ids must be declared with that view type.
        mhealthConditions = (ActionEditText) findViewById(R.id.etHealthConditions);
        mAllergies = (ActionEditText) findViewById(R.id.etAllergies);
        // The generic findViewById infers EditText from the field type, so no cast is written.
        etWeight = findViewById(R.id.etWeight);
        addMedication = (TextView) findViewById(R.id.txtAddMedication);
        etName = (EditText) findViewById(R.id.etName);
        etName1 = (EditText) findViewById(R.id.etName2);
        etName2 = (EditText) findViewById(R.id.etName3);
        etName3 = (EditText) findViewById(R.id.etName4);
        etName4 = (EditText) findViewById(R.id.etName5);
        etName5 = (EditText) findViewById(R.id.etName6);
        etName6 = (EditText) findViewById(R.id.etName7);
        etName7 = (EditText) findViewById(R.id.etName8);
        etName8 = (EditText) findViewById(R.id.etName9);
        etName9 = (EditText) findViewById(R.id.etName10);
        etName10 = (EditText) findViewById(R.id.etName11);
        etName11 = (EditText) findViewById(R.id.etName12);
        etName12 = (EditText) findViewById(R.id.etName13);
        etName13 = (EditText) findViewById(R.id.etName14);
        etName14 = (EditText) findViewById(R.id.etName15);
        etDosage = (EditText) findViewById(R.id.etDosage);
        etDosage1 = (EditText) findViewById(R.id.etDosage2);
        etDosage2 = (EditText) findViewById(R.id.etDosage3);
        etDosage3 = (EditText) findViewById(R.id.etDosage4);
        etDosage4 = (EditText) findViewById(R.id.etDosage5);
        etDosage5 = (EditText) findViewById(R.id.etDosage6);
        etDosage6 = (EditText) findViewById(R.id.etDosage7);
        etDosage7 = (EditText) findViewById(R.id.etDosage8);
        etDosage8 = (EditText) findViewById(R.id.etDosage9);
        etDosage9 = (EditText) findViewById(R.id.etDosage10);
        etDosage10 = (EditText) findViewById(R.id.etDosage11);
        etDosage11 = (EditText) findViewById(R.id.etDosage12);
        etDosage12 = (EditText) findViewById(R.id.etDosage13);
        etDosage13 = (EditText) findViewById(R.id.etDosage14);
        etDosage14 = (EditText) findViewById(R.id.etDosage15);
        // Row 0's physician field binds R.id.etPrescribingPhysician, the id without a number.
        mCurrentMedicationPrescribing = (EditText) findViewById(R.id.etPrescribingPhysician);
        etPrescribingPhysician1 = (EditText) findViewById(R.id.etPrescribingPhysician2);
        etPrescribingPhysician2 = (EditText) findViewById(R.id.etPrescribingPhysician3);
        etPrescribingPhysician3 = (EditText) findViewById(R.id.etPrescribingPhysician4);
        etPrescribingPhysician4 = (EditText) findViewById(R.id.etPrescribingPhysician5);
        etPrescribingPhysician5 = (EditText) findViewById(R.id.etPrescribingPhysician6);
        etPrescribingPhysician6 = (EditText) findViewById(R.id.etPrescribingPhysician7);
        etPrescribingPhysician7 = (EditText) findViewById(R.id.etPrescribingPhysician8);
        etPrescribingPhysician8 = (EditText) findViewById(R.id.etPrescribingPhysician9);
        etPrescribingPhysician9 = (EditText) findViewById(R.id.etPrescribingPhysician10);
        etPrescribingPhysician10 = (EditText) findViewById(R.id.etPrescribingPhysician11);
        etPrescribingPhysician11 = (EditText) findViewById(R.id.etPrescribingPhysician12);
        etPrescribingPhysician12 = (EditText) findViewById(R.id.etPrescribingPhysician13);
        etPrescribingPhysician13 = (EditText) findViewById(R.id.etPrescribingPhysician14);
        etPrescribingPhysician14 = (EditText) findViewById(R.id.etPrescribingPhysician15);
        btnRemove = (LinearLayout) findViewById(R.id.btnRemove);
        btnRemove2 = (LinearLayout) findViewById(R.id.btnRemove2);
        btnRemove3 = (LinearLayout) findViewById(R.id.btnRemove3);
        btnRemove4 = (LinearLayout) findViewById(R.id.btnRemove4);
        btnRemove5 = (LinearLayout) findViewById(R.id.btnRemove5);
        btnRemove6 = (LinearLayout) findViewById(R.id.btnRemove6);
        btnRemove7 = (LinearLayout) findViewById(R.id.btnRemove7);
        btnRemove8 = (LinearLayout) findViewById(R.id.btnRemove8);
        btnRemove9 = (LinearLayout) findViewById(R.id.btnRemove9);
        btnRemove10 = (LinearLayout) findViewById(R.id.btnRemove10);
        btnRemove11 = (LinearLayout) findViewById(R.id.btnRemove11);
        btnRemove12 = (LinearLayout) findViewById(R.id.btnRemove12);
        btnRemove13 = (LinearLayout) findViewById(R.id.btnRemove13);
        btnRemove14 = (LinearLayout) findViewById(R.id.btnRemove14);
        btnRemove15 = (LinearLayout) findViewById(R.id.btnRemove15);
        mLay1 = (LinearLayout) findViewById(R.id.mLay1);
        mLay2 = (LinearLayout) findViewById(R.id.mLay2);
        mLay3 = (LinearLayout) findViewById(R.id.mLay3);
        mLay4 = (LinearLayout) findViewById(R.id.mLay4);
        mLay5 = (LinearLayout) findViewById(R.id.mLay5);
        mLay6 = (LinearLayout) findViewById(R.id.mLay6);
        mLay7 = (LinearLayout) findViewById(R.id.mLay7);
        mLay8 = (LinearLayout) findViewById(R.id.mLay8);
        mLay9 = (LinearLayout) findViewById(R.id.mLay9);
        mLay10 = (LinearLayout) findViewById(R.id.mLay10);
        mLay11 = (LinearLayout) findViewById(R.id.mLay11);
        mLay12 = (LinearLayout) findViewById(R.id.mLay12);
        mLay13 = (LinearLayout) findViewById(R.id.mLay13);
        mLay14 = (LinearLayout) findViewById(R.id.mLay14);
        mLay15 = (LinearLayout) findViewById(R.id.mLay15);
        // Let multi-line fields scroll inside the scrolling parent while touched
        mAllergies.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // While a finger is down on the allergies field, the parent is told not to
                // intercept, so a vertical drag scrolls the field's own text instead of the page.
                if (v.getId() == R.id.etAllergies) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer-index bits, so the test also matches when
                    // other pointers are down. After the lift the parent may intercept again, and
                    // the page scrolls normally.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }


                }
                // Returning false leaves the event to the field itself, so cursor placement and
                // clicks inside it still work.
                return false;
            }
        });
        // Same handling for the conditions field, so long condition text can scroll inside its own
        // box.
        mhealthConditions.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Compares with the conditions id, the view this listener is attached to.
                if (v.getId() == R.id.etHealthConditions) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }


                }
                return false;
            }
        });
    }

    /**
     * Shows a single-choice list with dropdownid checked. Only the blood-type title has any effect
     * on a tap: it writes the chosen item into mblood, remembers the index and stores it under
     * HealthInfoBlood so onResume can check it again next time. With any other title a tap just
     * closes the list.
     */
    void showdropDown(final String title, final CharSequence[] items) {

        final AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(title);

        // dropdownid was restored in onResume, so the blood type picked last appears checked.
        b.setSingleChoiceItems(items, dropdownid,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        // Dismissed before anything else, so the list closes even for titles that
                        // do nothing.
                        dialog.dismiss();

                        // The title text, compared ignoring case, is the only link between caller
                        // and action; a caller passing a different title gets no update.
                        if (title.equalsIgnoreCase(getResources().getString(R.string.select_blood_type))) {
                            mblood.setText(items[which]);
                            dropdownid = which;
                            // Stored as a string; onResume parses it back with Integer.parseInt.
                            SharedPreferencesHandler.setStringValues(
                                    HealthInfo.this, "HealthInfoBlood", String.valueOf(dropdownid));
                        }

                    }
                });
        AlertDialog alert = b.create();
        alert.show();
    }

    /**
     * Blank All the Fields
     */
    public static void setEditFieldstoBlank() {
        // Clears blood type, conditions and allergies through the static references. Each null
        // check covers the case where no HealthInfo instance has run init yet. Weight and the
        // medication rows are left as they are, and the database is not touched.
        if (mblood != null)
            mblood.setText("");
        if (mhealthConditions != null)
            mhealthConditions.setText("");
        if (mAllergies != null)
            mAllergies.setText("");
    }

    /**
     * Restores the picker indexes from preferences each time the screen comes to the foreground,
     * after onCreate on the first start. HealthInfoBlood and HealthInfoName1 are written from int
     * indexes by this class, so parseInt succeeds for them; any other stored text would throw
     * NumberFormatException.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String mstrBlood = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoBlood");
        // A missing value, an empty string or the literal text null all fall back to index 0.
        if (mstrBlood == null || mstrBlood.equalsIgnoreCase("") || mstrBlood.equalsIgnoreCase("null"))
            mstrBlood = "0";
        // With no stored pick, the blood list opens with item 0 checked.
        dropdownid = Integer.parseInt(mstrBlood);

        String mstrName1 = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoName1");
        if (mstrName1 == null || mstrName1.equalsIgnoreCase("") || mstrName1.equalsIgnoreCase("null"))
            mstrName1 = "0";
        // Picks in any row's name picker share this one index.
        dropdownidname1 = Integer.parseInt(mstrName1);

        String mstrName2 = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoName2");
        if (mstrName2 == null || mstrName2.equalsIgnoreCase("") || mstrName2.equalsIgnoreCase("null"))
            mstrName2 = "0";
        // Restored the same way as the other two, falling back to 0.
        dropdownidname2 = Integer.parseInt(mstrName2);

    }

    /**
     * Single handler for every view. The checks are separate ifs, not an else chain, but each
     * compares v with a different view, so one branch runs per click. Add and remove run before
     * the resource strings are read. Those strings are loaded on every click, though only the
     * Continue, picker and alert branches use them.
     */
    @Override
    public void onClick(View v) {
        // add new medication
        if (addMedication == v) {
            // Shows one more row; addMedication chooses the container.
            addMedication();
        }

        // Removes row 0. Its container never hides, so the rows below shift up by one and the last
        // visible container is hidden instead.
        if (v == btnRemove) {
            addMedication.setVisibility(View.VISIBLE);
            // The count tells how far to shift: with count c, rows 1 to c-1 each copy into the row
            // above, then row c-1 is cleared and mLay(c) is hidden.
            switch (medicationCounter) {
                // Only row 0 is on screen, so it is emptied. Nothing is hidden and the count stays
                // at 1, because row 0 is always shown.
                case 1:
                    etName.setText("");
                    etDosage.setText("");
                    mCurrentMedicationPrescribing.setText("");
                    break;
                // Row 1 moves into row 0, row 1 is emptied and mLay2 is hidden, leaving a single
                // row.
                case 2:
                    // The text of the row below is written into this row before that row is itself
                    // overwritten or cleared.
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    // Clearing the vacated row matters: saveData writes every slot whether it is
                    // visible or not, and the loader skips only all-empty rows, so leftover text
                    // would come back after a reload.
                    etName1.setText("");
                    etDosage1.setText("");
                    etPrescribingPhysician1.setText("");
                    mLay2.setVisibility(View.GONE);
                    // The count follows the container just hidden, so the next removal or addition
                    // still finds the right one.
                    medicationCounter--;
                    break;
                // Example with rows A, B and C in rows 0 to 2: afterwards rows 0 and 1 hold B and
                // C, row 2 is empty, mLay3 is hidden and the count is 2.
                case 3:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    // The copies run top to bottom, so each source row is read before it receives
                    // the next row's values.
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());

                    etName2.setText("");
                    etDosage2.setText("");
                    etPrescribingPhysician2.setText("");
                    mLay3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Four rows: rows 1 to 3 move up into rows 0 to 2, row 3 is cleared, mLay4 is
                // hidden and the count becomes 3.
                case 4:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());

                    etName3.setText("");
                    etDosage3.setText("");
                    etPrescribingPhysician3.setText("");
                    mLay4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Five rows: rows 1 to 4 move up into rows 0 to 3, row 4 is cleared and mLay5
                // hidden; the count becomes 4.
                case 5:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());

                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Six rows: five copies move rows 1 to 5 up, row 5 is cleared and mLay6 hidden;
                // the count becomes 5.
                case 6:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());

                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Seven rows: rows 1 to 6 move up, row 6 is cleared and mLay7 hidden, leaving 6.
                case 7:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Eight rows: rows 1 to 7 move up, row 7 is cleared and mLay8 hidden, leaving 7.
                case 8:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Nine rows: rows 1 to 8 move up into rows 0 to 7, row 8 is cleared and mLay9
                // hidden, leaving 8.
                case 9:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Ten rows: nine copies, then row 9 is cleared and mLay10 hidden, leaving 9.
                case 10:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Eleven rows: rows 1 to 10 move up, row 10 is cleared and mLay11 hidden, leaving
                // 10.
                case 11:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Twelve rows: rows 1 to 11 move up, row 11 is cleared and mLay12 hidden, leaving
                // 11.
                case 12:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Thirteen rows: rows 1 to 12 move up, row 12 is cleared and mLay13 hidden,
                // leaving 12.
                case 13:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Fourteen rows: rows 1 to 13 move up, row 13 is cleared and mLay14 hidden,
                // leaving 13.
                case 14:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 1 to 14 move up into rows 0 to 13, row 14 is cleared and
                // mLay15 hidden, leaving 14. The add control was made visible above, so a
                // fifteenth row can be added again.
                case 15:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    // Row 14 is the last row, so clearing it leaves no stale text in slot 15 for
                    // saveData to write.
                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Any count outside 1 to 15 leaves the form unchanged.
                default:
                    break;
            }
        }
        // Removes row 1. The rows below it shift up one place, and row 0 is left untouched.
        if (v == btnRemove2) {
            addMedication.setVisibility(View.VISIBLE);
            // With count c, rows 2 to c-1 copy into the row above, row c-1 is cleared and mLay(c)
            // hidden.
            switch (medicationCounter) {
                // Row 1 is the last row shown, so it is simply emptied and mLay2 hidden, leaving
                // row 0 alone.
                case 2:
                    etName1.setText("");
                    etDosage1.setText("");
                    etPrescribingPhysician1.setText("");
                    mLay2.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Rows 1 and 2 in use: row 2 moves into row 1, row 2 is cleared and mLay3 hidden;
                // the count becomes 2.
                case 3:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());

                    etName2.setText("");
                    etDosage2.setText("");
                    etPrescribingPhysician2.setText("");
                    mLay3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 4: row 1 takes row 2, row 2 takes row 3, row 3 is cleared,
                // mLay4 is hidden and the count becomes 3.
                case 4:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());

                    etName3.setText("");
                    etDosage3.setText("");
                    etPrescribingPhysician3.setText("");
                    mLay4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Five rows: rows 2 to 4 move up into rows 1 to 3, row 4 is cleared and mLay5
                // hidden.
                case 5:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());

                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Six rows: rows 2 to 5 move up, row 5 is cleared and mLay6 hidden, leaving 5.
                case 6:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());

                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Eight rows: rows 2 to 7 move up, row 7 is cleared and mLay8 hidden, leaving 7.
                case 8:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Ten rows: rows 2 to 9 move up, row 9 is cleared and mLay10 hidden, leaving 9.
                case 10:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Twelve rows: rows 2 to 11 move up, row 11 is cleared and mLay12 hidden, leaving
                // 11.
                case 12:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Fourteen rows: rows 2 to 13 move up, row 13 is cleared and mLay14 hidden,
                // leaving 13.
                case 14:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 2 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // A count of 1 means row 1 is already hidden, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 2, the one shown inside mLay3. Rows 0 and 1 keep their text.
        if (v == btnRemove3) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 2 is the last row shown, so it is emptied and mLay3 hidden; the count
                // becomes 2.
                case 3:
                    etName2.setText("");
                    etDosage2.setText("");
                    etPrescribingPhysician2.setText("");
                    mLay3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Four rows: row 3 moves into row 2, row 3 is cleared and mLay4 hidden, leaving 3.
                case 4:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());

                    etName3.setText("");
                    etDosage3.setText("");
                    etPrescribingPhysician3.setText("");
                    mLay4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 5:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());

                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 6: rows 3, 4 and 5 copy into rows 2, 3 and 4, row 5 is
                // cleared, mLay6 is hidden and the count becomes 5.
                case 6:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());

                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Nine rows: rows 3 to 8 move up, row 8 is cleared and mLay9 hidden, leaving 8.
                case 9:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Twelve rows: rows 3 to 11 move up, row 11 is cleared and mLay12 hidden, leaving
                // 11.
                case 12:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 3 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName2.setText(etName3.getText());
                    etDosage2.setText(etDosage3.getText());
                    etPrescribingPhysician2.setText(etPrescribingPhysician3.getText());
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 3 mean row 2 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 3, shown inside mLay4. Only rows below it move.
        if (v == btnRemove4) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 3 is the last row shown, so it is emptied, mLay4 hidden and the count
                // becomes 3.
                case 4:
                    etName3.setText("");
                    etDosage3.setText("");
                    etPrescribingPhysician3.setText("");
                    mLay4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Five rows: row 4 moves into row 3, row 4 is cleared and mLay5 hidden.
                case 5:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());

                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 6:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());

                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 9: rows 4 to 8 copy into rows 3 to 7, row 8 is cleared, mLay9
                // is hidden and the count becomes 8.
                case 9:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Twelve rows: rows 4 to 11 move up, row 11 is cleared and mLay12 hidden, leaving
                // 11.
                case 12:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 4 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName3.setText(etName4.getText());
                    etDosage3.setText(etDosage4.getText());
                    etPrescribingPhysician3.setText(etPrescribingPhysician4.getText());
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 4 mean row 3 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 4, shown inside mLay5.
        if (v == btnRemove5) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 4 is the last row, so it is emptied and mLay5 hidden; the count becomes 4.
                case 5:
                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 6:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());

                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 7: rows 5 and 6 copy into rows 4 and 5, row 6 is cleared,
                // mLay7 is hidden and the count becomes 6.
                case 7:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Eleven rows: rows 5 to 10 move up, row 10 is cleared and mLay11 hidden, leaving
                // 10.
                case 11:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 5 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName4.setText(etName5.getText());
                    etDosage4.setText(etDosage5.getText());
                    etPrescribingPhysician4.setText(etPrescribingPhysician5.getText());
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 5 mean row 4 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 5, shown inside mLay6.
        if (v == btnRemove6) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 5 is the last row, so it is emptied and mLay6 hidden; the count becomes 5.
                case 6:
                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 7:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());

                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 8:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 10: rows 6 to 9 copy into rows 5 to 8, row 9 is cleared,
                // mLay10 is hidden and the count becomes 9.
                case 10:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 6 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName5.setText(etName6.getText());
                    etDosage5.setText(etDosage6.getText());
                    etPrescribingPhysician5.setText(etPrescribingPhysician6.getText());
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 6 mean row 5 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 6, shown inside mLay7.
        if (v == btnRemove7) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 6 is the last row, so it is emptied and mLay7 hidden; the count becomes 6.
                case 7:
                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 8: row 7 copies into row 6, row 7 is cleared, mLay8 is hidden
                // and the count becomes 7.
                case 8:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());

                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 7 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName6.setText(etName7.getText());
                    etDosage6.setText(etDosage7.getText());
                    etPrescribingPhysician6.setText(etPrescribingPhysician7.getText());
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 7 mean row 6 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 7, shown inside mLay8.
        if (v == btnRemove8) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 7 is the last row, so it is emptied and mLay8 hidden; the count becomes 7.
                case 8:
                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 9:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());

                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Twelve rows: rows 8 to 11 move up into rows 7 to 10, row 11 is cleared and
                // mLay12 hidden, leaving 11.
                case 12:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 15: rows 8 to 14 copy into rows 7 to 13, row 14 is cleared,
                // mLay15 is hidden and the count becomes 14, while the add control shown above
                // lets a row be added again.
                case 15:
                    etName7.setText(etName8.getText());
                    etDosage7.setText(etDosage8.getText());
                    etPrescribingPhysician7.setText(etPrescribingPhysician8.getText());
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 8 mean row 7 is not shown, so nothing changes.
                default:
                    break;
            }
        }


        // Removes row 8, shown inside mLay9.
        if (v == btnRemove9) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 8 is the last row, so it is emptied and mLay9 hidden; the count becomes 8.
                case 9:
                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 10:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());

                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 11:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 12: rows 9, 10 and 11 copy into rows 8, 9 and 10, row 11 is
                // cleared, mLay12 is hidden and the count becomes 11.
                case 12:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etName8.setText(etName9.getText());
                    etDosage8.setText(etDosage9.getText());
                    etPrescribingPhysician8.setText(etPrescribingPhysician9.getText());
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Counts below 9 mean row 8 is not shown, so nothing changes.
                default:
                    break;
            }
        }
        // Removes row 9, shown inside mLay10.
        if (v == btnRemove10) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 9 is the last row, so it is emptied and mLay10 hidden; the count becomes 9.
                case 10:
                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 11: row 10 copies into row 9, row 10 is cleared, mLay11 is
                // hidden and the count becomes 10.
                case 11:
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());

                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 10 to 14 move up, row 14 is cleared and mLay15 hidden,
                // leaving 14.
                case 15:
                    etName9.setText(etName10.getText());
                    etDosage9.setText(etDosage10.getText());
                    etPrescribingPhysician9.setText(etPrescribingPhysician10.getText());
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }
        // Removes row 10, shown inside mLay11.
        if (v == btnRemove11) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 10 is the last row, so it is emptied and mLay11 hidden; the count becomes
                // 10.
                case 11:
                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 12:
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());

                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 13: rows 11 and 12 copy into rows 10 and 11, row 12 is
                // cleared, mLay13 is hidden and the count becomes 12.
                case 13:
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etName10.setText(etName11.getText());
                    etDosage10.setText(etDosage11.getText());
                    etPrescribingPhysician10.setText(etPrescribingPhysician11.getText());
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }
        // Removes row 11, shown inside mLay12.
        if (v == btnRemove12) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 11 is the last row, so it is emptied and mLay12 hidden; the count becomes
                // 11.
                case 12:
                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 13:
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());

                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 14: rows 12 and 13 copy into rows 11 and 12, row 13 is
                // cleared, mLay14 is hidden and the count becomes 13.
                case 14:
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 15:
                    etName11.setText(etName12.getText());
                    etDosage11.setText(etDosage12.getText());
                    etPrescribingPhysician11.setText(etPrescribingPhysician12.getText());
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }
        // Removes row 12, shown inside mLay13.
        if (v == btnRemove13) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Example with count 13: row 12 is the last row, so it is emptied, mLay13 is
                // hidden and the count becomes 12.
                case 13:
                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                case 14:
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());

                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // All fifteen rows: rows 13 and 14 move up into rows 12 and 13, row 14 is cleared
                // and mLay15 hidden.
                case 15:
                    etName12.setText(etName13.getText());
                    etDosage12.setText(etDosage13.getText());
                    etPrescribingPhysician12.setText(etPrescribingPhysician13.getText());
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }
        // Removes row 13, shown inside mLay14.
        if (v == btnRemove14) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                case 14:
                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Example with count 15: row 14 copies into row 13, row 14 is cleared, mLay15 is
                // hidden and the count becomes 14.
                case 15:
                    etName13.setText(etName14.getText());
                    etDosage13.setText(etDosage14.getText());
                    etPrescribingPhysician13.setText(etPrescribingPhysician14.getText());

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }
        // Removes row 14, the last possible row, shown inside mLay15.
        if (v == btnRemove15) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Only a count of 15 shows row 14, so this is the single case: row 14 is emptied,
                // mLay15 hidden and the count drops to 14. Any other count leaves the form
                // unchanged.
                case 15:
                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                default:
                    break;
            }
        }

        // Resolved on every click before the branches below, whichever view was tapped.
        String mAlert = getResources().getString(R.string.alert);
        String mBloodType = getResources().getString(R.string.enter_blood_type);
        String mHealthConditin = getResources().getString(R.string.enter_health_conditin);
        String mAllergy = getResources().getString(R.string.enter_allergy);
        String mMedication = getResources().getString(R.string.mediciation);
        String mPhysicianAlert = getResources().getString(R.string.no_physician_alert);
        String mPrescribingPhysician = getResources().getString(R.string.prescribing_physician);

        // Continue path: the three required fields are checked in order, and only the first
        // missing one is reported in an alert.
        if (v == mContinue) {
            // getData must run first, because the checks read bloodaa, healthaa and allergiesaa
            // rather than the views.
            getData();
            if (bloodaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mBloodType);
            else if (healthaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mHealthConditin);
            else if (allergiesaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mAllergy);
            else {
                // The save completes before EnterInformation starts. This activity is not
                // finished, so it stays beneath the next screen.
                saveData();
                startActivity(new Intent(HealthInfo.this, EnterInformation.class));
            }
        }
        // Medication picker for row 0. stockArr is rebuilt from the current catalog every time, so
        // names added through UpdateDialog appear in later pickers.
        if (v == etName) {
            stockArr = new String[list.size()];
            // toArray fills the presized array and returns it, so stockArr ends up holding the
            // whole catalog, the add entry at index 0 included.
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            // Item 0, the add entry, is checked when the list opens, whatever was picked last.
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    // Index 0 is the add_other_med entry: instead of being written into the field,
                    // it opens UpdateDialog, which writes the typed name into this same field once
                    // it is saved.
                    if (arg1 != 0) {
                        etName.setText(stockArr[arg1]);
                        // The index is stored under HealthInfoName1 whichever row opened the
                        // picker, and onResume loads it into dropdownidname1.
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName);
                    // The picker closes in both branches. The dialog UpdateDialog opens is a
                    // separate window and stays up.
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 1, slot 2 inside mLay2. A pick writes etName1; index 0 hands
        // etName1 to UpdateDialog.
        if (v == etName1) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        // Items from index 1 on are catalog names, shifted by one from their
                        // cursor position.
                        etName1.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName1);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 2, slot 3 inside mLay3. A pick writes etName2; index 0 opens
        // UpdateDialog for etName2.
        if (v == etName2) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName2.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName2);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 3, slot 4 inside mLay4, writing etName3.
        if (v == etName3) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName3.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName3);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 4, slot 5 inside mLay5, writing etName4.
        if (v == etName4) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName4.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName4);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 5, slot 6 inside mLay6, writing etName5.
        if (v == etName5) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName5.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName5);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 6, slot 7 inside mLay7, writing etName6.
        if (v == etName6) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName6.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName6);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 7, slot 8 inside mLay8, writing etName7.
        if (v == etName7) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName7.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName7);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 8, slot 9 inside mLay9, writing etName8.
        if (v == etName8) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName8.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName8);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 9, slot 10 inside mLay10, writing etName9.
        if (v == etName9) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName9.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName9);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 10, slot 11 inside mLay11, writing etName10.
        if (v == etName10) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName10.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName10);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 11, slot 12 inside mLay12, writing etName11.
        if (v == etName11) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName11.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName11);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 12, slot 13 inside mLay13, writing etName12.
        if (v == etName12) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName12.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName12);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 13, slot 14 inside mLay14, writing etName13.
        if (v == etName13) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName13.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName13);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Medication picker for row 14, slot 15 inside mLay15, the last row, writing etName14.
        if (v == etName14) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        etName14.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName14);
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Physician picker for row 0. PhysicianArr is rebuilt from Physicianlist, which onCreate
        // filled once.
        if (v == mCurrentMedicationPrescribing) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            // With no named physicians an alert is shown in place of the list, and the field keeps
            // its text.
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                // Every index here is a real physician, unlike the medication picker, so any tap
                // is written into the field. The list opens with the first physician checked.
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        mCurrentMedicationPrescribing.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 1, slot 2, writing etPrescribingPhysician1.
        if (v == etPrescribingPhysician1) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician1.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 2, slot 3, writing etPrescribingPhysician2.
        if (v == etPrescribingPhysician2) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician2.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 3, slot 4, writing etPrescribingPhysician3.
        if (v == etPrescribingPhysician3) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician3.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 4, slot 5, writing etPrescribingPhysician4.
        if (v == etPrescribingPhysician4) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician4.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 5, slot 6, writing etPrescribingPhysician5.
        if (v == etPrescribingPhysician5) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician5.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 6, slot 7, writing etPrescribingPhysician6.
        if (v == etPrescribingPhysician6) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician6.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 7, slot 8, writing etPrescribingPhysician7.
        if (v == etPrescribingPhysician7) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician7.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 8, slot 9, writing etPrescribingPhysician8.
        if (v == etPrescribingPhysician8) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician8.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 9, slot 10, writing etPrescribingPhysician9.
        if (v == etPrescribingPhysician9) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician9.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 10, slot 11, writing etPrescribingPhysician10.
        if (v == etPrescribingPhysician10) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician10.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 11, slot 12, writing etPrescribingPhysician11.
        if (v == etPrescribingPhysician11) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician11.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 12, slot 13, writing etPrescribingPhysician12.
        if (v == etPrescribingPhysician12) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician12.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 13, slot 14, writing etPrescribingPhysician13.
        if (v == etPrescribingPhysician13) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician13.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 14, slot 15, the last row, writing etPrescribingPhysician14.
        if (v == etPrescribingPhysician14) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        etPrescribingPhysician14.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }

        // Saves without the Continue checks, so empty required fields are stored as empty strings,
        // then finishes.
        if (v == back) {
            getData();
            saveData();
            finish();
        }

        if (v == mblood) {
            // showdropDown compares this exact title to decide that a tap sets the blood type.
            showdropDown(getResources().getString(R.string.select_blood_type),
                    getResources().getStringArray(R.array.select_bloodgroup));
        }
    }

	/**
	 * Copies the trimmed text of the four plain fields. It also writes the weight into
	 * VitalConstants.Weight, where saveData reads it, so skipping this call would save the weight
	 * loaded in onCreate rather than the one typed.
	 */
	private void getData() {

		bloodaa = mblood.getText().toString().trim();
		healthaa = mhealthConditions.getText().toString().trim();
		allergiesaa = mAllergies.getText().toString().trim();
		VitalConstants.Weight = weight = etWeight.getText().toString().trim();


	}

	/**
	 * Writes all fifteen medication slots, the health record and the extra-information record
	 * through a fresh adapter. Every slot is written whether its row is visible or not. Hidden
	 * rows hold empty strings after a removal, and the loader in onCreate skips all-empty rows.
	 */
	private void saveData() {

		// A new adapter is created and opened here rather than reusing the one closed at the end
		// of onCreate. Unlike onCreate, no try block surrounds these calls.
		mtTestAdapter = new TestAdapter(this);
		mtTestAdapter.createDatabase();
		mtTestAdapter.open();



				// Slot 1 is row 0. Names and dosages are trimmed, while the physician text is
				// stored without trimming.
				String med1 = etName.getText().toString().trim();
				String dos1 = etDosage.getText().toString().trim();
				String phy1 = mCurrentMedicationPrescribing.getText().toString();

				// The first argument is the Id the loader in onCreate reads back to choose a row.
				mtTestAdapter.SaveCurrentMedication(1,med1, dos1, phy1);

				String med2 = etName1.getText().toString().trim();
				String dos2 = etDosage1.getText().toString().trim();
				String phy2 = etPrescribingPhysician1.getText().toString();

				// Slot 2 is row 1, the fields named with suffix 1.
				mtTestAdapter.SaveCurrentMedication(2,med2, dos2, phy2);

				String med3 = etName2.getText().toString().trim();
				String dos3 = etDosage2.getText().toString().trim();
				String phy3 = etPrescribingPhysician2.getText().toString();

				// Slot 3 is row 2, shown inside mLay3.
				mtTestAdapter.SaveCurrentMedication(3,med3, dos3, phy3);

				// Medication 4
				String med4 = etName3.getText().toString().trim();
				String dos4 = etDosage3.getText().toString().trim();
				String phy4 = etPrescribingPhysician3.getText().toString();

				// Slot 4 is row 3, shown inside mLay4.
				mtTestAdapter.SaveCurrentMedication(4,med4, dos4, phy4);

				// Medication 5
				String med5 = etName4.getText().toString().trim();
				String dos5 = etDosage4.getText().toString().trim();
				String phy5 = etPrescribingPhysician4.getText().toString();

				// Slot 5 is row 4, shown inside mLay5.
				mtTestAdapter.SaveCurrentMedication(5,med5, dos5, phy5);

				// Medication 6
				String med6 = etName5.getText().toString().trim();
				String dos6 = etDosage5.getText().toString().trim();
				String phy6 = etPrescribingPhysician5.getText().toString();

				// Slot 6 is row 5, shown inside mLay6.
				mtTestAdapter.SaveCurrentMedication(6,med6, dos6, phy6);

				// Medication 7
				String med7 = etName6.getText().toString().trim();
				String dos7 = etDosage6.getText().toString().trim();
				String phy7 = etPrescribingPhysician6.getText().toString();

				// Slot 7 is row 6, shown inside mLay7.
				mtTestAdapter.SaveCurrentMedication(7,med7, dos7, phy7);

				// Medication 8
				String med8 = etName7.getText().toString().trim();
				String dos8 = etDosage7.getText().toString().trim();
				String phy8 = etPrescribingPhysician7.getText().toString();

				// Slot 8 is row 7, shown inside mLay8.
				mtTestAdapter.SaveCurrentMedication(8,med8, dos8, phy8);

				// Medication 9
				String med9 = etName8.getText().toString().trim();
				String dos9 = etDosage8.getText().toString().trim();
				String phy9 = etPrescribingPhysician8.getText().toString();

				// Slot 9 is row 8, shown inside mLay9.
				mtTestAdapter.SaveCurrentMedication(9,med9, dos9, phy9);

				// Medication 10
				String med10 = etName9.getText().toString().trim();
				String dos10 = etDosage9.getText().toString().trim();
				String phy10 = etPrescribingPhysician9.getText().toString();

				// Slot 10 is row 9, shown inside mLay10.
				mtTestAdapter.SaveCurrentMedication(10,med10, dos10, phy10);

				// Medication 11
				String med11 = etName10.getText().toString().trim();
				String dos11 = etDosage10.getText().toString().trim();
				String phy11 = etPrescribingPhysician10.getText().toString();

				// Slot 11 is row 10, shown inside mLay11.
				mtTestAdapter.SaveCurrentMedication(11,med11, dos11, phy11);

				// Medication 12
				String med12 = etName11.getText().toString().trim();
				String dos12 = etDosage11.getText().toString().trim();
				String phy12 = etPrescribingPhysician11.getText().toString();

				// Slot 12 is row 11, shown inside mLay12.
				mtTestAdapter.SaveCurrentMedication(12,med12, dos12, phy12);

				// Medication 13
				String med13 = etName12.getText().toString().trim();
				String dos13 = etDosage12.getText().toString().trim();
				String phy13 = etPrescribingPhysician12.getText().toString();

				// Slot 13 is row 12, shown inside mLay13.
				mtTestAdapter.SaveCurrentMedication(13,med13, dos13, phy13);

				// Medication 14
				String med14 = etName13.getText().toString().trim();
				String dos14 = etDosage13.getText().toString().trim();
				String phy14 = etPrescribingPhysician13.getText().toString();

				// Slot 14 is row 13, shown inside mLay14.
				mtTestAdapter.SaveCurrentMedication(14,med14, dos14, phy14);

				// Medication 15
				String med15 = etName14.getText().toString().trim();
				String dos15 = etDosage14.getText().toString().trim();
				String phy15 = etPrescribingPhysician14.getText().toString();

				// Slot 15 is row 14, the last row this screen has.
				mtTestAdapter.SaveCurrentMedication(15,med15, dos15, phy15);







		// The record is saved under key 1. A false return only shows a toast, and the weight
		// record below is still saved.
		if(!mtTestAdapter.SaveHealthDetails("1",bloodaa,healthaa,allergiesaa)){
			Links.displayToast(this, "Error while saving data");

		}


		// The weight comes from getData, and the other eleven values are the ones onCreate loaded.
		// They are passed back unchanged, so this save keeps them as they were.
		if(!mtTestAdapter.SaveWeightEnterInfo(VitalConstants.Weight,VitalConstants.Pacemaker,VitalConstants.Pneuomia,
				VitalConstants.Anesthesia,VitalConstants.LivingWill,VitalConstants.Stroke,VitalConstants.Diabetes,VitalConstants.Insulin,
				VitalConstants.Cancer,VitalConstants.Renal,VitalConstants.Heartdisease,VitalConstants.Bloodpressure)){
			Links.displayToast(this, "Error While Saving Data.");
		}

		// Closed here; the next save or load opens its own adapter.
		mtTestAdapter.close();
	}

	/**
	 * Opens a dialog for typing a medication that is not in the catalog. Saving a non-empty name
	 * adds it to the catalog table, writes it into the field passed in, reloads list so later
	 * pickers include it, and closes the dialog. An empty name keeps the dialog open.
	 */
	private void UpdateDialog(final EditText medication) {
		dialog = new Dialog(healthinfo);
		// requestFeature has to come before setContentView, so the title is removed before the
		// layout is set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_medication,
				(ViewGroup) dialog.findViewById(R.id.root));
		// The layout and the window background are both made transparent, so only what the layout
		// itself draws is visible.
		layout.setBackgroundColor(Color.TRANSPARENT);
		dialog.setContentView(layout);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		// Neither the back key nor a tap outside closes it; only save with a name or cancel does.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		final EditText et_med = (EditText) dialog
				.findViewById(R.id.et_medication_dialog);
		TextView cancelView = (TextView) dialog.findViewById(R.id.frame_cancel);
		TextView save = (TextView) dialog.findViewById(R.id.addCurMedication);
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Trimmed, so a name of only spaces counts as empty and the tap does nothing.
				final String med = et_med.getText().toString().trim();
				if (!med.equalsIgnoreCase("")) {
					try {
						// A separate short-lived adapter does the insert and is closed right
						// after.
						TestAdapter adapter = new TestAdapter(healthinfo);

						adapter.open();
						adapter.SaveMedicationsList(med);
						adapter.close();

						// The field is set only after the insert returned without an exception.
						medication.setText(med);

						// mtTestAdapter is replaced and reopened just for the reload, then closed
						// again below.
						mtTestAdapter = new TestAdapter(HealthInfo.this);
						try {
							mtTestAdapter.createDatabase();
							mtTestAdapter.open();
						} catch (Exception e) {
							System.err.println(e);

						}
						// Reload the medication list with the new entry
						Cursor mCursorMedication = mtTestAdapter
								.getMEdicationsList();
						// Cleared and rebuilt, so index 0 is again the add entry and the new name
						// appears wherever the catalog query places it.
						list.clear();
						list.add(getResources().getString(R.string.add_other_med));
						if (mCursorMedication.moveToFirst()) {
							do {
								String mname = Utility.GetColumnValue(
										mCursorMedication, "Medication");
								list.add(mname);
							} while (mCursorMedication.moveToNext());
						}
						mCursorMedication.close();
						mtTestAdapter.close();

					} catch (Exception ex) {
						// Any exception from the insert or the reload ends here: a toast, and
						// return leaves the dialog open so the name can be saved again.
						Links.displayToast(HealthInfo.this, "Error while saving data");
						return;
					}
					// Reached only after a successful save.
					dialog.dismiss();
				}
			}
		});
		cancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Cancel closes without saving, and the field keeps its old text.
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * The system back key saves like the back control does, without the Continue checks.
	 * super.onBackPressed runs first and only requests the finish, so getData can still read the
	 * views in the same call.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		getData();
		saveData();

	}
}
