package com.welsaza;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import com.welsaza.constants.Links;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;

import java.util.ArrayList;

public class HealthInfo extends Activity implements View.OnClickListener {

	EditText etName3, etName4, etName5, etName6, etName7, etName8, etName9,
			etName10, etName11, etName12, etName13, etName14;
	public static EditText etName;
	EditText etName1, etName2;
	public static EditText etDosage;
	EditText etDosage1, etDosage2, etDosage3, etDosage4, etDosage5,
			etDosage6, etDosage7, etDosage8, etDosage9, etDosage10, etDosage11,
			etDosage12, etDosage13, etDosage14;

	EditText etPrescribingPhysician1, etPrescribingPhysician2,
			etPrescribingPhysician3, etPrescribingPhysician4,
			etPrescribingPhysician5, etPrescribingPhysician6,
			etPrescribingPhysician7, etPrescribingPhysician8,
			etPrescribingPhysician9, etPrescribingPhysician10,
			etPrescribingPhysician11, etPrescribingPhysician12,
			etPrescribingPhysician13, etPrescribingPhysician14;

	public static EditText mCurrentMedicationPrescribing;

	static EditText mblood;
	static ActionEditText mhealthConditions;
	static ActionEditText mAllergies;
	static EditText etWeight;

	private TestAdapter mtTestAdapter;
	HealthInfo healthinfo;
	Dialog dialog;


	ArrayList<String> list = new ArrayList<String>();

	String bloodaa = "";
	String healthaa = "";
	String allergiesaa = "";
	String weight = "";

	private void getData() {

		bloodaa = mblood.getText().toString().trim();
		healthaa = mhealthConditions.getText().toString().trim();
		allergiesaa = mAllergies.getText().toString().trim();
		VitalConstants.Weight = weight = etWeight.getText().toString().trim();


	}

	/**
	 * Writes all 15 medication slots on every save, empty ones included, so cleared fields
	 * overwrite stored rows.
	 */
	private void saveData() {

		mtTestAdapter = new TestAdapter(this);
		mtTestAdapter.createDatabase();
		mtTestAdapter.open();



				// Slot numbers are one ahead of the field suffix: slot 1 uses the unsuffixed
				// static fields, and slot n uses the fields ending in n-1 (slot 15 uses etName14).
				// Name and dosage are trimmed; the physician text is not.
				String med1 = etName.getText().toString().trim();
				String dos1 = etDosage.getText().toString().trim();
				String phy1 = mCurrentMedicationPrescribing.getText().toString();

				mtTestAdapter.SaveCurrentMedication(1,med1, dos1, phy1);

				String med2 = etName1.getText().toString().trim();
				String dos2 = etDosage1.getText().toString().trim();
				String phy2 = etPrescribingPhysician1.getText().toString();

				mtTestAdapter.SaveCurrentMedication(2,med2, dos2, phy2);

				String med3 = etName2.getText().toString().trim();
				String dos3 = etDosage2.getText().toString().trim();
				String phy3 = etPrescribingPhysician2.getText().toString();

				mtTestAdapter.SaveCurrentMedication(3,med3, dos3, phy3);

				// Medication 4
				String med4 = etName3.getText().toString().trim();
				String dos4 = etDosage3.getText().toString().trim();
				String phy4 = etPrescribingPhysician3.getText().toString();

				mtTestAdapter.SaveCurrentMedication(4,med4, dos4, phy4);

				// Medication 5
				String med5 = etName4.getText().toString().trim();
				String dos5 = etDosage4.getText().toString().trim();
				String phy5 = etPrescribingPhysician4.getText().toString();

				mtTestAdapter.SaveCurrentMedication(5,med5, dos5, phy5);

				// Medication 6
				String med6 = etName5.getText().toString().trim();
				String dos6 = etDosage5.getText().toString().trim();
				String phy6 = etPrescribingPhysician5.getText().toString();

				mtTestAdapter.SaveCurrentMedication(6,med6, dos6, phy6);

				// Medication 7
				String med7 = etName6.getText().toString().trim();
				String dos7 = etDosage6.getText().toString().trim();
				String phy7 = etPrescribingPhysician6.getText().toString();

				mtTestAdapter.SaveCurrentMedication(7,med7, dos7, phy7);

				// Medication 8
				String med8 = etName7.getText().toString().trim();
				String dos8 = etDosage7.getText().toString().trim();
				String phy8 = etPrescribingPhysician7.getText().toString();

				mtTestAdapter.SaveCurrentMedication(8,med8, dos8, phy8);

				// Medication 9
				String med9 = etName8.getText().toString().trim();
				String dos9 = etDosage8.getText().toString().trim();
				String phy9 = etPrescribingPhysician8.getText().toString();

				mtTestAdapter.SaveCurrentMedication(9,med9, dos9, phy9);

				// Medication 10
				String med10 = etName9.getText().toString().trim();
				String dos10 = etDosage9.getText().toString().trim();
				String phy10 = etPrescribingPhysician9.getText().toString();

				mtTestAdapter.SaveCurrentMedication(10,med10, dos10, phy10);

				// Medication 11
				String med11 = etName10.getText().toString().trim();
				String dos11 = etDosage10.getText().toString().trim();
				String phy11 = etPrescribingPhysician10.getText().toString();

				mtTestAdapter.SaveCurrentMedication(11,med11, dos11, phy11);

				// Medication 12
				String med12 = etName11.getText().toString().trim();
				String dos12 = etDosage11.getText().toString().trim();
				String phy12 = etPrescribingPhysician11.getText().toString();

				mtTestAdapter.SaveCurrentMedication(12,med12, dos12, phy12);

				// Medication 13
				String med13 = etName12.getText().toString().trim();
				String dos13 = etDosage12.getText().toString().trim();
				String phy13 = etPrescribingPhysician12.getText().toString();

				mtTestAdapter.SaveCurrentMedication(13,med13, dos13, phy13);

				// Medication 14
				String med14 = etName13.getText().toString().trim();
				String dos14 = etDosage13.getText().toString().trim();
				String phy14 = etPrescribingPhysician13.getText().toString();

				mtTestAdapter.SaveCurrentMedication(14,med14, dos14, phy14);

				// Medication 15
				String med15 = etName14.getText().toString().trim();
				String dos15 = etDosage14.getText().toString().trim();
				String phy15 = etPrescribingPhysician14.getText().toString();

				mtTestAdapter.SaveCurrentMedication(15,med15, dos15, phy15);







		// Health details always go to record "1".
		if(!mtTestAdapter.SaveHealthDetails("1",bloodaa,healthaa,allergiesaa)){
			Links.displayToast(this, "Error while saving data");

		}


		// VitalConstants.Weight is set in getData, so getData must run before this call or a stale
		// weight is saved.
		if(!mtTestAdapter.SaveWeightEnterInfo(VitalConstants.Weight,VitalConstants.Pacemaker,VitalConstants.Pneuomia,
				VitalConstants.Anesthesia,VitalConstants.LivingWill,VitalConstants.Stroke,VitalConstants.Diabetes,VitalConstants.Insulin,
				VitalConstants.Cancer,VitalConstants.Renal,VitalConstants.Heartdisease,VitalConstants.Bloodpressure)){
			Links.displayToast(this, "Error While Saving Data.");
		}

		mtTestAdapter.close();
	}

	/**
	 * Shows a modal dialog for typing a new medication name; on save the name is stored, written
	 * into the given field, and the shared list is rebuilt. healthinfo must already refer to this
	 * activity, since the dialog and first adapter are built from it.
	 */
	private void UpdateDialog(final EditText medication) {
		dialog = new Dialog(healthinfo);
		// Must come before setContentView, because window features cannot be requested once
		// content is set.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.dialog_medication,
				(ViewGroup) dialog.findViewById(R.id.root));
		layout.setBackgroundColor(android.R.color.transparent);
		dialog.setContentView(layout);
		// A color of 0 is fully transparent, so only the inflated layout's own background is
		// visible.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

		// With both flags off, back and outside taps do nothing; only the cancel and save views
		// close the dialog.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		final EditText et_med = (EditText) dialog
				.findViewById(R.id.et_medication_dialog);
		TextView cancelView = (TextView) dialog.findViewById(R.id.frame_cancel);
		TextView save = (TextView) dialog.findViewById(R.id.addCurMedication);
		save.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				final String med = et_med.getText().toString().trim();
				// Blank input saves nothing and leaves the dialog open.
				if (!med.equalsIgnoreCase("")) {
					try {
						TestAdapter adapter = new TestAdapter(healthinfo);

						adapter.open();
						adapter.SaveMedicationsList(med);
						adapter.close();

						// The field is filled before the list reload, so it keeps the new name
						// even if the reload below fails.
						medication.setText(med);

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
						// Rebuilt from scratch so entries do not repeat. The "add other" item
						// always stays first, and an empty table leaves it as the only entry.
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

					} catch (Exception ex) {
					}
					dialog.dismiss();
				}
			}
		});
		cancelView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		getData();
		saveData();

	}
}
