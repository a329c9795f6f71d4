package com.welsaza;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.welsaza.database.TestAdapter;

import java.util.ArrayList;
import java.util.List;

// Activity for the health information form: medication rows, dosages, prescribing
// physicians, allergies, conditions and layout containers.
public class HealthInfo extends Activity implements View.OnClickListener {
	private LinearLayout mParent, llChildAdd, llFurtherLAdd;
	private LinearLayout mllout;
	private TextView mAddMedication;
	TextView mContinue;
	/**
	 * Static, so one value is shared by every HealthInfo instance, and a newly created activity
	 * overwrites what an earlier one stored.
	 */
	static EditText mblood;
	static ActionEditText mhealthConditions, mAllergies;
	private TestAdapter mtTestAdapter;
	Cursor curEmer;
	HealthInfo healthinfo;
	static EditText etWeight;
	private static EditText name, dosage, physician;
	private Boolean HealthInfoToggle = false;
	/**
	 * Static, so medicationCounter starts at 1 once per process and keeps its value across
	 * activity instances; id_2 starts at 0.
	 */
	static int medicationCounter = 1, id_2;
	public static EditText mNameCurrentMedications, mCurrentMedicationDosage,
			mCurrentMedicationPrescribing, etName, etDosage;
	public static int spinnerLastValue;
	String bloodaa = "", healthaa = "", allergiesaa = "", weight = "";
	/**
	 * Both arrays stay null until assigned, unlike the lists below, which start empty.
	 */
	String[] stockArr;
	String[] PhysicianArr;
	Dialog dialog;
	LinearLayout back;
	TextView addMedication;
	private static TextView img_tvname, img_tvdosage, img_tvphysician;
	/**
	 * Fifteen slots each for name, dosage and prescribing physician, matching the fifteen mLay
	 * rows and remove buttons below.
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
	LinearLayout mLay1, mLay2, mLay3, mLay4, mLay5, mLay6, mLay7, mLay8,
			mLay9, mLay10, mLay11, mLay12, mLay13, mLay14, mLay15, btnRemove,
			btnRemove2, btnRemove3, btnRemove4, btnRemove5, btnRemove6,
			btnRemove7, btnRemove8, btnRemove9, btnRemove10, btnRemove11,
			btnRemove12, btnRemove13, btnRemove14, btnRemove15;
	List<EditText> allEds = new ArrayList<EditText>();
	List<EditText> allEds2 = new ArrayList<EditText>();
	List<EditText> allEds3 = new ArrayList<EditText>();
	int dropdownid = 0;
	int dropdownidname1 = 0;
	int dropdownidname2 = 0;
	ArrayList<String> list = new ArrayList<String>();
	ArrayList<String> Physicianlist = new ArrayList<String>();
	
}
