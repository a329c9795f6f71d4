package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltato.librarymsspro.SharedPreferencesHandler;

public class HealthInfo extends Activity implements View.OnClickListener {
    LinearLayout back;
    /**
     * Static so setEditFieldstoBlank can reach the field without an instance.
     */
    static EditText mblood;
    HealthInfo healthinfo;
    private LinearLayout mllout;
    TextView mContinue;
    private LinearLayout llFurtherLAdd;
    public static EditText mCurrentMedicationPrescribing;
    static EditText etWeight;
    private LinearLayout mParent;
    static ActionEditText mAllergies;
    static ActionEditText mhealthConditions;
    LinearLayout mLay1, mLay2, mLay3, mLay4, mLay5, mLay6, mLay7, mLay8, mLay9, mLay10, mLay11, mLay12, mLay13, mLay14, mLay15;
    LinearLayout btnRemove, btnRemove2, btnRemove3, btnRemove4, btnRemove5, btnRemove6, btnRemove7, btnRemove8, btnRemove9, btnRemove10, btnRemove11, btnRemove12, btnRemove13, btnRemove14, btnRemove15;
    private LinearLayout llChildAdd;
    /**
     * Counts visible medication rows, starting at 1 for the first row. It is static, so the count
     * outlives this activity instance, and nothing in this class resets it.
     */
    static int medicationCounter = 1;
    TextView addMedication;

    public static EditText etName;
    EditText etName1, etName2, etName3, etName4, etName5, etName6, etName7,
            etName8, etName9, etName10, etName11, etName12, etName13, etName14;
    public static EditText etDosage;
    EditText etDosage1, etDosage2, etDosage3, etDosage4, etDosage5, etDosage6, etDosage7,
            etDosage8, etDosage9, etDosage10, etDosage11, etDosage12, etDosage13, etDosage14;
    EditText etPrescribingPhysician1, etPrescribingPhysician2, etPrescribingPhysician3,
            etPrescribingPhysician4, etPrescribingPhysician5, etPrescribingPhysician6, etPrescribingPhysician7, etPrescribingPhysician8,
            etPrescribingPhysician9, etPrescribingPhysician10, etPrescribingPhysician11, etPrescribingPhysician12, etPrescribingPhysician13,
            etPrescribingPhysician14;

    /**
     * Reveals the first hidden row among mLay2 to mLay15, checked in that order, so a gap left
     * lower in the list is filled before any later row. It shows one row per call and bumps
     * medicationCounter only when a row is actually shown.
     */
    void addMedication() {
        if (mLay2.getVisibility() == View.GONE) {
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
            medicationCounter++;
            mLay15.setVisibility(View.VISIBLE);
            // Showing mLay15 uses the last row, so the add control is hidden and no further row
            // can be added. Once every row is visible, a call changes nothing.
            addMedication.setVisibility(View.GONE);
        }
    }

    /**
     * Initialization Of Variables
     */
    void init() {
        healthinfo = this;
        mContinue = (TextView) findViewById(R.id.bContinue);
        back = (LinearLayout) findViewById(R.id.backbutton);
        mblood = (EditText) findViewById(R.id.bloodtype);
        mllout = (LinearLayout) findViewById(R.id.llout);
        llChildAdd = (LinearLayout) findViewById(R.id.llChildAdd);
        mParent = (LinearLayout) findViewById(R.id.mllParent);
        llFurtherLAdd = (LinearLayout) findViewById(R.id.llFurtherChildLAdd);

        mhealthConditions = (ActionEditText) findViewById(R.id.etHealthConditions);
        mAllergies = (ActionEditText) findViewById(R.id.etAllergies);
        etWeight = findViewById(R.id.etWeight);
        addMedication = (TextView) findViewById(R.id.txtAddMedication);
        etName = (EditText) findViewById(R.id.etName);
        // Field suffixes run one below the view id numbers. For example, etName5 binds
        // R.id.etName6, which sits in mLay6. etDosage and etPrescribingPhysician fields follow the
        // same offset, while mLay and btnRemove numbers match their ids.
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

                if (v.getId() == R.id.etAllergies) {
                    // Stops the scrolling parent from taking over the gesture, so the text inside
                    // this field can scroll while it is being touched.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // ACTION_MASK strips the pointer-index bits, so the check also works during
                    // multi-touch. The parent gets interception back on finger lift.
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }


                }
                // Returning false leaves the event for the EditText's own handling, such as cursor
                // placement and scrolling.
                return false;
            }
        });
        mhealthConditions.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (v.getId() == R.id.etHealthConditions) {
                    // Same hand-off as the allergies field, applied to the health-conditions
                    // field.
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }


                }
                return false;
            }
        });
    }

    int dropdownid = 0;

    void showdropDown(final String title, final CharSequence[] items) {

        final AlertDialog.Builder b = new AlertDialog.Builder(this);
        b.setTitle(title);

        // dropdownid marks the preselected choice, so the dialog opens on the last saved or loaded
        // index.
        b.setSingleChoiceItems(items, dropdownid,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();

                        // The dialog title decides which field the choice belongs to. It is
                        // matched case-insensitively against the blood-type string, and only that
                        // title updates a field or stores anything.
                        if (title.equalsIgnoreCase(getResources().getString(R.string.select_blood_type))) {
                            mblood.setText(items[which]);
                            dropdownid = which;
                            // Stores the list index as text, not the label. For example, picking
                            // the fourth item stores "3", which onResume turns back into index 3.
                            SharedPreferencesHandler.setStringValues(
                                    HealthInfo.this, "HealthInfoBlood", String.valueOf(dropdownid));
                        }

                    }
                });
        AlertDialog alert = b.create();
        alert.show();
    }

    int dropdownidname1 = 0, dropdownidname2 = 0;

    /**
     * Blank All the Fields
     */
    public static void setEditFieldstoBlank() {
        // These views are static and stay null until init runs, so each one is checked before it
        // is cleared. Only these three fields are blanked here.
        if (mblood != null)
            mblood.setText("");
        if (mhealthConditions != null)
            mhealthConditions.setText("");
        if (mAllergies != null)
            mAllergies.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mstrBlood = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoBlood");
        // A missing value, an empty string or the literal text "null" all fall back to index 0.
        // Any other non-numeric text makes Integer.parseInt throw NumberFormatException.
        if (mstrBlood == null || mstrBlood.equalsIgnoreCase("") || mstrBlood.equalsIgnoreCase("null"))
            mstrBlood = "0";
        // Loads the saved blood-type index on every resume, so the next dialog preselects it.
        dropdownid = Integer.parseInt(mstrBlood);

        String mstrName1 = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoName1");
        // Uses the same fallback to 0 as the blood-type value.
        if (mstrName1 == null || mstrName1.equalsIgnoreCase("") || mstrName1.equalsIgnoreCase("null"))
            mstrName1 = "0";
        dropdownidname1 = Integer.parseInt(mstrName1);

        String mstrName2 = SharedPreferencesHandler.getStringValues(
                HealthInfo.this, "HealthInfoName2");
        // Uses the same fallback to 0 as the blood-type value.
        if (mstrName2 == null || mstrName2.equalsIgnoreCase("") || mstrName2.equalsIgnoreCase("null"))
            mstrName2 = "0";
        dropdownidname2 = Integer.parseInt(mstrName2);

    }


}
