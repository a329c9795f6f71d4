package com.welsaza;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;

import java.util.ArrayList;

/**
 * Screen that loads saved health details and up to 15 current medications into its fields. Slot 1
 * uses etName, etDosage and mCurrentMedicationPrescribing. Slot k from 2 to 15 uses the fields
 * numbered k minus 1, inside container mLay(k).
 */
public class HealthInfo extends Activity implements View.OnClickListener {
	/**
	 * Hidden once medicationCounter reaches 15, since no slot is left to fill.
	 */
	TextView addMedication;

	TextView mContinue;
	public static EditText etDosage, etName;

	/**
	 * These receive col_healthinfo and col_allergies from the last health-info row read.
	 */
	static ActionEditText mhealthConditions, mAllergies;

	private TestAdapter mtTestAdapter;
	/**
	 * Prescribing physician field for slot 1. The numbered physician fields begin at slot 2.
	 */
	public static EditText mCurrentMedicationPrescribing;
	/**
	 * Name fields for slots 2 to 15. The suffix is one less than the slot number, so etName1 is
	 * slot 2 and etName14 is slot 15.
	 */
	EditText etName1, etName2, etName3, etName4, etName5, etName6, etName7,
			etName8, etName9, etName10, etName11, etName12, etName13, etName14;

	/**
	 * Physician fields for slots 2 to 15, numbered like the name fields: etPrescribingPhysician3
	 * belongs to slot 4.
	 */
	EditText etPrescribingPhysician1, etPrescribingPhysician2,
			etPrescribingPhysician3, etPrescribingPhysician4,
			etPrescribingPhysician5, etPrescribingPhysician6,
			etPrescribingPhysician7, etPrescribingPhysician8,
			etPrescribingPhysician9, etPrescribingPhysician10,
			etPrescribingPhysician11, etPrescribingPhysician12,
			etPrescribingPhysician13, etPrescribingPhysician14;

	/**
	 * Dosage fields for slots 2 to 15, same numbering: etDosage14 belongs to slot 15.
	 */
	EditText etDosage1, etDosage2, etDosage3, etDosage4, etDosage5, etDosage6,
			etDosage7, etDosage8, etDosage9, etDosage10, etDosage11,
			etDosage12, etDosage13, etDosage14;

	/**
	 * Medication catalog. Index 0 is the add_other_med string, and the catalog names follow from
	 * index 1 in cursor order.
	 */
	ArrayList<String> list = new ArrayList<String>();
	/**
	 * Physician names from the physician table, with empty names left out. It differs only in
	 * letter case from the local PhysicianList in onCreate, which holds one prescriber per saved
	 * medication.
	 */
	ArrayList<String> Physicianlist = new ArrayList<String>();

	Cursor curEmer;

	/**
	 * mblood shows col_bloodtype and etWeight shows the Weight column. mblood also reports clicks
	 * to onClick.
	 */
	static EditText mblood;
	static EditText etWeight;
	/**
	 * mLay2 to mLay15 wrap slots 2 to 15. A slot counts as taken when its container is VISIBLE,
	 * and the placement code in onCreate reads exactly that state. btnRemove to btnRemove15 all
	 * report to onClick.
	 */
	LinearLayout back, mLay2, mLay3, mLay4, mLay5, mLay6, mLay7, mLay8, mLay9,

	mLay10, mLay11, mLay12, mLay13, mLay14, mLay15, btnRemove,

	btnRemove2, btnRemove3, btnRemove4, btnRemove5, btnRemove6, btnRemove7,
			btnRemove8, btnRemove9, btnRemove10, btnRemove11, btnRemove12,
			btnRemove13, btnRemove14, btnRemove15;
	/**
	 * Number of the highest medication slot shown, from 1 to 15. Being static, it keeps its value
	 * between instances of this screen, which is why onCreate resets it.
	 */
	static int medicationCounter = 1;

	/**
	 * Loads the layout and wires the listeners, then fills the screen from the database in this
	 * order: medication catalog, more-information row, health info, physicians, current
	 * medications. It ends by deciding whether addMedication stays visible.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_health_information);
		// Keeps the soft keyboard hidden when the screen opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// init() must assign every view field used below. A field left null makes its
		// setOnClickListener call throw NullPointerException.
		init();

		// Reset before restoring saved rows, because each placed row only ever raises it. Without
		// this, a value left by an earlier instance would carry over, and a leftover 15 would hide
		// addMedication even with no rows.
		medicationCounter = 1;

		// Every registered view shares this one listener, so onClick has to tell them apart by
		// view.
		mContinue.setOnClickListener(this);
		back.setOnClickListener(this);
		mblood.setOnClickListener(this);
		addMedication.setOnClickListener(this);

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

		// Slot 1's physician field is registered apart from the numbered ones because it does not
		// follow their naming.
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

		mtTestAdapter = new TestAdapter(this);

		// createDatabase runs before open. A failure in either is only printed, and the queries
		// below still run on the adapter.
		try {
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		} catch (Exception e) {
			System.err.println(e);
		}

		Cursor curdist = mtTestAdapter.getMEdicationsList();

		// Added before the catalog rows so it always sits at index 0, ahead of every name from the
		// cursor.
		list.add(getResources().getString(R.string.add_other_med));
		// moveToFirst returns false on an empty cursor, which leaves the catalog holding only the
		// add_other_med entry.
		if (curdist.moveToFirst()) {
			do {
				String name = Utility.GetColumnValue(curdist, "Medication");
				list.add(name);

			} while (curdist.moveToNext());
		}
		curdist.close();

		// Each row overwrites the VitalConstants fields and etWeight, so only the last row's
		// values remain. Column names are read exactly as spelled here.
		Cursor curMOre=mtTestAdapter.getCursorMoreInformation();
		
				if (curMOre.moveToFirst()) {
					do {
		
						// Weight is both shown in etWeight and kept in VitalConstants.Weight. The
						// other columns are kept only in VitalConstants.
						VitalConstants.Weight =Utility.GetColumnValue(curMOre, "Weight");

						etWeight.setText(VitalConstants.Weight);
												
						VitalConstants.Pacemaker =Utility.GetColumnValue(curMOre,"Pacemaker");

						VitalConstants.Pneuomia =Utility.GetColumnValue(curMOre,"Pneuomia");

						VitalConstants.Anesthesia =Utility.GetColumnValue(curMOre,"Anesthesia");

						// The Will column is stored under LivingWill.
						VitalConstants.LivingWill =Utility.GetColumnValue(curMOre,"Will");

						VitalConstants.Stroke =Utility.GetColumnValue(curMOre,"Stroke");

						VitalConstants.Diabetes =Utility.GetColumnValue(curMOre,"Diabtes");

						VitalConstants.Insulin =Utility.GetColumnValue(curMOre,"Insluin");

						VitalConstants.Cancer =Utility.GetColumnValue(curMOre,"Cancer");

						VitalConstants.Renal =Utility.GetColumnValue(curMOre,"Renaldisease");

						VitalConstants.Heartdisease =Utility.GetColumnValue(curMOre,"Heartdisease");

						VitalConstants.Bloodpressure =Utility.GetColumnValue(curMOre,"HighBP");

						
					} while (curMOre.moveToNext());
				}
				curMOre.close();
				
				
		// Here too the last row wins: each row overwrites blood type, conditions and allergies.
		Cursor cursor = mtTestAdapter.getHealthInfoData();
		if (cursor.moveToFirst()) {
			do {
				// getColumnIndex returns -1 for a missing column, and getString then throws. All
				// three columns must exist in the health-info result.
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
		// Starts from a fresh list, replacing the one the field was initialised with.
		Physicianlist = new ArrayList<>();

		if (curEmer.moveToFirst()) {
			do {

				String name = Utility.GetColumnValue(curEmer, "col_name");

				// Empty names are skipped, so Physicianlist holds only non-empty names.
				if (name.equals("")) {
					
				} else {
					Physicianlist.add(name); 

				}

			} while (curEmer.moveToNext());
		}
		curEmer.close();

		// Retrieve medication list from medication table
		ArrayList<String> list = new ArrayList<>();
		// The local list declared just above hides the field list. From here to the end of
		// onCreate, list means saved medication names, not the catalog. The four lists are filled
		// in step, so index i in each one refers to the same row.
		ArrayList<String> DosageList = new ArrayList<>();
		ArrayList<String> PhysicianList = new ArrayList<>();
		ArrayList<Integer> IdList = new ArrayList<>();
		// Each row supplies Id, col_name, col_dosage and col_prephy.
		Cursor cursorMed = mtTestAdapter.RetrieveCurrentMedication();

		int pCount2 = cursorMed.getCount();

		// On an empty result nothing is read, IdList stays empty and no slot beyond slot 1 is
		// shown.
		if (pCount2 >= 1) {
			if (cursorMed.moveToFirst()) {

				do {
					// Id is later used as a 1-based position into the four lists, so the row with
					// Id n is expected to be the n-th row read. For example, rows with Ids 1, 2
					// and 3 sit at list indexes 0, 1 and 2.
					int id = cursorMed
							.getInt(cursorMed.getColumnIndex("Id"));
					String name = Utility.GetColumnValue(cursorMed, "col_name");
					String dosage = Utility.GetColumnValue(cursorMed,
							"col_dosage");

					String Physician;

					Physician = Utility.GetColumnValue(cursorMed, "col_prephy");

					IdList.add(id);
					list.add(name);
					DosageList.add(dosage);
					PhysicianList.add(Physician);

				} while (cursorMed.moveToNext());

				// Closed here only when rows were read. The close after the placement loop covers
				// an empty result.
				cursorMed.close();
			}
		}

		// Each saved row goes into the first medication slot that is still hidden
		for (int item : IdList) {
			// The Id sets both the list index (Id minus 1) and the highest slot the row may use. A
			// row with Id n can land in any slot from 2 up to n, and only Id 1 reaches slot 1. Ids
			// outside 1 to 15 match no case and are ignored. Example: with Ids 1 to 4 and row 3
			// all empty, row 1 fills slot 1 and row 2 fills slot 2. Row 3 is skipped, and row 4
			// finds mLay3 hidden and fills slot 3, so medicationCounter ends at 3.
			switch (item) {
			// Id 1 always goes to slot 1, which has no container to show, so medicationCounter
			// stays at 1.
			case 1:
				// A row whose name, dosage and physician are all empty is skipped and takes no
				// slot. One non-empty value is enough to place it.
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					etName.setText(list.get(item - 1));
					etDosage.setText(DosageList.get(item - 1));
					mCurrentMedicationPrescribing.setText(PhysicianList.get(item - 1));
				}

				break;
			// Slot 2 is written without checking mLay2, so placement relies on rows arriving in
			// ascending Id order. If an Id 3 row were read first, it would already hold slot 2
			// when this case runs.
			case 2:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {
					etName1.setText(list.get(item - 1));
					etDosage1.setText(DosageList.get(item - 1));
					etPrescribingPhysician1.setText(PhysicianList.get(item - 1));
					// Showing mLay2 marks slot 2 as taken for every later row.
					mLay2.setVisibility(View.VISIBLE);
					// The counter always equals the slot just filled. With rows in ascending
					// order, each fill is higher than the one before.
					medicationCounter = 2;
				}
				break;
			// Id 3 goes to slot 2 if it is still hidden, otherwise to slot 3.
			case 3:
				if (((list.get(item - 1).equals("")) && ((DosageList.get(
						item - 1).equals(""))) && ((PhysicianList.get(
						item - 1).equals(""))))) {
				} else {

					if (mLay2.getVisibility() == View.VISIBLE) {

						etName2.setText(list.get(item - 1));
						etDosage2.setText(DosageList.get(item - 1));
						etPrescribingPhysician2.setText(PhysicianList
								.get(item - 1));
						mLay3.setVisibility(View.VISIBLE);
						medicationCounter = 3;
					} else {
						etName1.setText(list.get(item - 1));
						etDosage1.setText(DosageList.get(item - 1));
						etPrescribingPhysician1.setText(PhysicianList
								.get(item - 1));
						mLay2.setVisibility(View.VISIBLE);
						medicationCounter = 2;

					}
				}
				break;
			// Id 4 tries slots 2 and 3 and takes the first hidden one. Otherwise it takes slot 4
			// without checking mLay4.
			case 4:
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

			// Id 5 takes the first hidden slot among 2 to 4, otherwise slot 5.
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
			// Id 6 takes the first hidden slot among 2 to 5, otherwise slot 6.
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
			// Id 7 takes the first hidden slot among 2 to 6, otherwise slot 7.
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
			// Id 8 takes the first hidden slot among 2 to 7, otherwise slot 8.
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
			// Id 9 takes the first hidden slot among 2 to 8, otherwise slot 9.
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
			// Id 10 takes the first hidden slot among 2 to 9, otherwise slot 10.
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
			// Id 11 takes the first hidden slot among 2 to 10, otherwise slot 11.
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
			// Id 12 takes the first hidden slot among 2 to 11, otherwise slot 12.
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
			// Id 13 takes the first hidden slot among 2 to 12, otherwise slot 13.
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
			// Id 14 takes the first hidden slot among 2 to 13, otherwise slot 14.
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
			// Id 15 takes the first hidden slot among 2 to 14, otherwise slot 15, which also hides
			// addMedication.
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
																		etName14.setText(list
																				.get(item - 1));
																		etDosage14
																				.setText(DosageList
																						.get(item - 1));
																		etPrescribingPhysician14
																				.setText(PhysicianList
																						.get(item - 1));
																		// Slot 15 is the last one. addMedication is hidden
																		// here, and the check after the loop hides it again.
																		mLay15.setVisibility(View.VISIBLE);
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
		// Runs even when no medication rows were read and the close inside the if was never
		// reached.
		cursorMed.close();
		// No query runs after this point in onCreate.
		mtTestAdapter.close();
		curEmer.close();

		// Decided from the counter rather than left to the case 15 branch, so the button is set
		// visible whenever fewer than 15 slots are in use. At 15 every slot is shown.
		if (medicationCounter==15) {
			addMedication.setVisibility(View.GONE);
		} else {
			addMedication.setVisibility(View.VISIBLE);
		}

	}

}
