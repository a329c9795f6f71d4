package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;

import java.util.ArrayList;

/**
 * Screen for blood type, health conditions, allergies and up to fifteen medication rows. Row 0 is
 * etName, etDosage and mCurrentMedicationPrescribing. It has no container and is never hidden.
 * Rows 1 to 14 are etNameN, etDosageN and etPrescribingPhysicianN, and row N sits inside
 * mLay(N+1). medicationCounter holds how many rows are visible, so row medicationCounter - 1 is
 * always the last one shown. Every click on the screen goes through onClick below.
 */
public class HealthInfo extends Activity implements View.OnClickListener {

    /**
     * Passed as the context to Links.displayAlert in the alert branches. The shown code only reads
     * it.
     */
    HealthInfo healthinfo;
    TextView mContinue;
    /**
     * Blood type field. It is static, so one reference is shared across instances. A click on it
     * opens the blood group dropdown at the end of onClick.
     */
    static EditText mblood;
    /**
     * Name fields of rows 1 to 14. Row k is shown inside mLay(k+1) and removed by btnRemove(k+1).
     */
    EditText etName1, etName2, etName3, etName4, etName5;
    EditText etName6, etName7, etName8, etName9, etName10;
    EditText etName11, etName12, etName13, etName14;
    /**
     * Dosage fields of rows 1 to 14, numbered the same way as the name fields.
     */
    EditText etDosage1, etDosage2, etDosage3, etDosage4, etDosage5;
    EditText etDosage6, etDosage7, etDosage8, etDosage9, etDosage10, etDosage11, etDosage12, etDosage13, etDosage14;
    /**
     * Prescribing physician fields of rows 1 to 14. A click on any of them opens the physician
     * picker for that row.
     */
    EditText etPrescribingPhysician1, etPrescribingPhysician2, etPrescribingPhysician3, etPrescribingPhysician4;
    EditText etPrescribingPhysician5, etPrescribingPhysician6, etPrescribingPhysician7, etPrescribingPhysician8;
    EditText etPrescribingPhysician9, etPrescribingPhysician10, etPrescribingPhysician11, etPrescribingPhysician12, etPrescribingPhysician13, etPrescribingPhysician14;

    /**
     * Row 0 fields. They are static, so one reference is shared across instances. Removing row 0
     * never hides it; it is either cleared or refilled from row 1.
     */
    public static EditText etName;
    public static EditText etDosage;
    public static EditText mCurrentMedicationPrescribing;

    /**
     * mLayN holds row N-1, so mLay2 holds row 1 and mLay15 holds row 14; there is no mLay1 because
     * row 0 is not hidden. btnRemove with no number removes row 0, and btnRemoveN removes row N-1.
     * For example, btnRemove3 removes the row made of etName2, etDosage2 and
     * etPrescribingPhysician2.
     */
    LinearLayout back, mLay2, mLay3, mLay4, mLay5, btnRemove, btnRemove2, btnRemove3, btnRemove4, btnRemove5;
    LinearLayout btnRemove6, btnRemove7, btnRemove8, btnRemove9, btnRemove10;
    LinearLayout btnRemove11, btnRemove12, btnRemove13, btnRemove14, btnRemove15;
    LinearLayout mLay6, mLay7, mLay8, mLay9, mLay10;
    LinearLayout mLay11, mLay12, mLay13, mLay14, mLay15;
    /**
     * Every remove branch makes this visible again before it checks the row count, even when no
     * row ends up removed.
     */
    TextView addMedication;

    /**
     * Rebuilt from list each time a name picker opens. The dialog listener reads it when an item
     * is tapped, so it must still describe the list that the open dialog was built from.
     */
    String[] stockArr;
    /**
     * Index of the last item picked in any name picker, always 1 or more when set, because index 0
     * never reaches the assignment. It is saved as a decimal string, so a pick of 3 is stored as
     * "3".
     */
    int dropdownidname1 = 0;
    /**
     * Source of the name picker items. Item 0 is never written into a field; tapping it hands the
     * field to UpdateDialog instead.
     */
    ArrayList<String> list = new ArrayList<String>();
    /**
     * Source of the physician picker items, rebuilt on each opening. When Physicianlist is empty,
     * an alert is shown and no dialog opens.
     */
    String[] PhysicianArr;
    ArrayList<String> Physicianlist = new ArrayList<String>();
    /**
     * Number of visible medication rows. The shown code keeps it between 1 and 15: removals only
     * decrement from 2 to 15, and removing row 0 at a count of 1 leaves it at 1. It is static, so
     * every instance of this activity shares it and it keeps its value for as long as the class
     * stays loaded. The remove switches trust it to match which mLay containers are visible. If
     * the two drift apart, the wrong container is hidden or a visible row is left out of the
     * shift.
     */
    static int medicationCounter = 1;
    /**
     * All three start as "" and are tested with equals on Continue. They must stay non-null, since
     * calling equals on null throws NullPointerException.
     */
    String bloodaa = "", healthaa = "", allergiesaa = "";

    /**
     * One handler serves every clickable view. The checks are separate if statements, not else-if,
     * so each click is compared against every view, and only the branch whose view is v does
     * anything. The order is: add row, remove buttons, Continue, name pickers, physician pickers,
     * back, blood type.
     */
    @Override
    public void onClick(View v) {
        // add new medication
        if (addMedication == v) {
            // Adding a row is handled entirely by addMedication(); none of the remove logic below
            // runs for this click.
            addMedication();
        }

        // Removes row 0. The rows after it move up one place, the last visible row is cleared, and
        // its container is hidden.
        if (v == btnRemove) {
            // Shown before the switch, so it reappears even if the count matches no case.
            addMedication.setVisibility(View.VISIBLE);
            // The count tells how many rows must move up and which container now holds the empty
            // last row.
            switch (medicationCounter) {
                // Only row 0 exists, so it is just cleared. The count stays at 1 and nothing is
                // hidden, which keeps at least one row on screen.
                case 1:
                    etName.setText("");
                    etDosage.setText("");
                    mCurrentMedicationPrescribing.setText("");
                    break;
                // Row 1 is the last row: its values move into row 0, and row 1 is then cleared and
                // hidden. The count goes from 2 to 1.
                case 2:
                    // Copied before row 1 is cleared below; clearing first would blank row 0 as
                    // well.
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    etName1.setText("");
                    etDosage1.setText("");
                    etPrescribingPhysician1.setText("");
                    // mLay2 holds row 1, which is now empty and past the end.
                    mLay2.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Three rows: rows 1 and 2 each move up one place, then row 2 is cleared and mLay3
                // hidden.
                case 3:
                    etName.setText(etName1.getText());
                    etDosage.setText(etDosage1.getText());
                    mCurrentMedicationPrescribing.setText(etPrescribingPhysician1.getText());

                    // Row 1 is refilled from row 2 only after row 1 has already been copied into
                    // row 0. Every case copies in this ascending order, and that order is what
                    // moves each entry up exactly one place. Copying from the far end first would
                    // put the same entry into several rows and lose the ones in between.
                    etName1.setText(etName2.getText());
                    etDosage1.setText(etDosage2.getText());
                    etPrescribingPhysician1.setText(etPrescribingPhysician2.getText());

                    etName2.setText("");
                    etDosage2.setText("");
                    etPrescribingPhysician2.setText("");
                    // mLay3 holds row 2, the last row before the removal.
                    mLay3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Four rows: rows 1 to 3 move up, and row 3 is cleared and hidden inside mLay4.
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
                // Five rows. For example, if rows 0 to 4 hold A, B, C, D, E, afterwards rows 0 to
                // 3 hold B, C, D, E, row 4 is empty, mLay5 is hidden and the count is 4.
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

                    // The last visible row is cleared so that a row added later starts empty.
                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Six rows: rows 1 to 5 move up, and row 5 is cleared and hidden inside mLay6.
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
                // Seven rows: rows 1 to 6 move up, and row 6 is cleared and hidden inside mLay7.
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
                // Eight rows: rows 1 to 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Nine rows: rows 1 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Ten rows: rows 1 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Eleven rows: rows 1 to 10 move up, and row 10 is cleared and hidden inside
                // mLay11.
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
                // Twelve rows: rows 1 to 11 move up, and row 11 is cleared and hidden inside
                // mLay12.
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
                // Thirteen rows: rows 1 to 12 move up, and row 12 is cleared and hidden inside
                // mLay13.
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
                // Fourteen rows: rows 1 to 13 move up, and row 13 is cleared and hidden inside
                // mLay14.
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
                // The full set of fifteen rows: all fourteen later rows move up, and row 14 is
                // cleared and hidden inside mLay15. This is the highest count any remove switch
                // handles.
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

                    etName14.setText("");
                    etDosage14.setText("");
                    etPrescribingPhysician14.setText("");
                    // mLay15 is the last container; after this it is hidden and the count is 14.
                    mLay15.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // A count outside 1 to 15 changes no field and no visibility; only addMedication
                // has been made visible.
                default:
                    break;
            }
        }
        // Removes row 1. The cases start at 2, because row 1 is only on screen when at least two
        // rows exist. A count of 1 falls to the default and changes nothing.
        if (v == btnRemove2) {
            // Shown even when the count matches no case below.
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 1 is the last row, so there is nothing to move; it is cleared and mLay2
                // hidden.
                case 2:
                    etName1.setText("");
                    etDosage1.setText("");
                    etPrescribingPhysician1.setText("");
                    mLay2.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 2 moves into row 1, then row 2 is cleared and mLay3 hidden. The count goes
                // from 3 to 2.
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
                // Rows 2 and 3 move up one place, and row 3 is cleared and hidden inside mLay4.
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
                // For example, if rows 1 to 4 hold B, C, D, E, removing row 1 leaves C, D, E in
                // rows 1 to 3, an empty row 4 and mLay5 hidden.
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
                // Rows 2 to 5 move up in ascending order, and row 5 is cleared and hidden inside
                // mLay6.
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
                // Rows 2 to 6 move up, and row 6 is cleared and hidden inside mLay7.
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
                // Rows 2 to 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Rows 2 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 2 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 2 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 2 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 2 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 2 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // All fifteen rows are visible: rows 2 to 14 move up, and row 14 is cleared and
                // hidden inside mLay15.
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
                // A count below 2 or above 15 leaves every row as it is.
                default:
                    break;
            }
        }
        // Removes row 2. The cases start at 3, because row 2 exists only from a count of 3;
        // smaller counts fall to the default.
        if (v == btnRemove3) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 2 is the last row: it is cleared and mLay3 hidden, with nothing to move.
                case 3:
                    etName2.setText("");
                    etDosage2.setText("");
                    etPrescribingPhysician2.setText("");
                    mLay3.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 3 moves into row 2, then row 3 is cleared and mLay4 hidden.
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
                // Rows 3 and 4 move up one place, and row 4 is cleared and hidden inside mLay5.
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
                // Rows 3 to 5 move up, and row 5 is cleared and hidden inside mLay6.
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
                // For example, if rows 2 to 6 hold C, D, E, F, G, the result is D, E, F, G in rows
                // 2 to 5 and an empty row 6 hidden inside mLay7.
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
                // Rows 3 to 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Rows 3 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 3 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 3 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 3 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 3 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 3 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 3 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 3 have no row 2 to remove and change nothing.
                default:
                    break;
            }
        }
        // Removes row 3, which exists only from a count of 4.
        if (v == btnRemove4) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 3 is last: it is cleared and mLay4 hidden.
                case 4:
                    etName3.setText("");
                    etDosage3.setText("");
                    etPrescribingPhysician3.setText("");
                    mLay4.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 4 moves into row 3, then row 4 is cleared and mLay5 hidden.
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
                // Rows 4 and 5 move up, and row 5 is cleared and hidden inside mLay6.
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
                // Rows 4 to 6 move up, and row 6 is cleared and hidden inside mLay7.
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
                // Rows 4 to 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Rows 4 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 4 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 4 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 4 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 4 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 4 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 4 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 4 have no row 3 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 4, which exists only from a count of 5.
        if (v == btnRemove5) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 4 is last: it is cleared and mLay5 hidden.
                case 5:
                    etName4.setText("");
                    etDosage4.setText("");
                    etPrescribingPhysician4.setText("");
                    mLay5.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 5 moves into row 4, then row 5 is cleared and mLay6 hidden.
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
                // Rows 5 and 6 move up, and row 6 is cleared and hidden inside mLay7.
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
                // Rows 5 to 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Rows 5 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 5 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 5 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 5 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 5 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 5 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 5 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 5 have no row 4 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 5, which exists only from a count of 6.
        if (v == btnRemove6) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 5 is last: it is cleared and mLay6 hidden.
                case 6:
                    etName5.setText("");
                    etDosage5.setText("");
                    etPrescribingPhysician5.setText("");
                    mLay6.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 6 moves into row 5, then row 6 is cleared and mLay7 hidden.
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
                // Rows 6 and 7 move up, and row 7 is cleared and hidden inside mLay8.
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
                // Rows 6 to 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 6 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 6 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 6 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 6 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 6 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 6 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 6 have no row 5 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 6, which exists only from a count of 7.
        if (v == btnRemove7) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 6 is last: it is cleared and mLay7 hidden.
                case 7:
                    etName6.setText("");
                    etDosage6.setText("");
                    etPrescribingPhysician6.setText("");
                    mLay7.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 7 moves into row 6, then row 7 is cleared and mLay8 hidden.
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
                // Rows 7 and 8 move up, and row 8 is cleared and hidden inside mLay9.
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
                // Rows 7 to 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 7 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 7 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 7 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 7 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 7 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 7 have no row 6 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 7, which exists only from a count of 8.
        if (v == btnRemove8) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 7 is last: it is cleared and mLay8 hidden.
                case 8:
                    etName7.setText("");
                    etDosage7.setText("");
                    etPrescribingPhysician7.setText("");
                    mLay8.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 8 moves into row 7, then row 8 is cleared and mLay9 hidden.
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
                // Rows 8 and 9 move up, and row 9 is cleared and hidden inside mLay10.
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
                // Rows 8 to 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 8 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 8 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 8 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 8 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 8 have no row 7 and change nothing.
                default:
                    break;
            }
        }


        // Removes row 8, which exists only from a count of 9.
        if (v == btnRemove9) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 8 is last: it is cleared and mLay9 hidden.
                case 9:
                    etName8.setText("");
                    etDosage8.setText("");
                    etPrescribingPhysician8.setText("");
                    mLay9.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 9 moves into row 8, then row 9 is cleared and mLay10 hidden.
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
                // Rows 9 and 10 move up, and row 10 is cleared and hidden inside mLay11.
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
                // Rows 9 to 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 9 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 9 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 9 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 9 have no row 8 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 9, which exists only from a count of 10.
        if (v == btnRemove10) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 9 is last: it is cleared and mLay10 hidden.
                case 10:
                    etName9.setText("");
                    etDosage9.setText("");
                    etPrescribingPhysician9.setText("");
                    mLay10.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 10 moves into row 9, then row 10 is cleared and mLay11 hidden.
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
                // Rows 10 and 11 move up, and row 11 is cleared and hidden inside mLay12.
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
                // Rows 10 to 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 10 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 10 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 10 have no row 9 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 10, which exists only from a count of 11.
        if (v == btnRemove11) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 10 is last: it is cleared and mLay11 hidden.
                case 11:
                    etName10.setText("");
                    etDosage10.setText("");
                    etPrescribingPhysician10.setText("");
                    mLay11.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 11 moves into row 10, then row 11 is cleared and mLay12 hidden.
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
                // Rows 11 and 12 move up, and row 12 is cleared and hidden inside mLay13.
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
                // Rows 11 to 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 11 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 11 have no row 10 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 11, which exists only from a count of 12.
        if (v == btnRemove12) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 11 is last: it is cleared and mLay12 hidden.
                case 12:
                    etName11.setText("");
                    etDosage11.setText("");
                    etPrescribingPhysician11.setText("");
                    mLay12.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 12 moves into row 11, then row 12 is cleared and mLay13 hidden.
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
                // Rows 12 and 13 move up, and row 13 is cleared and hidden inside mLay14.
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
                // Fifteen rows: rows 12 to 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
                // Counts below 12 have no row 11 and change nothing.
                default:
                    break;
            }
        }
        // Removes row 12, which exists only from a count of 13.
        if (v == btnRemove13) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 12 is last: it is cleared and mLay13 hidden.
                case 13:
                    etName12.setText("");
                    etDosage12.setText("");
                    etPrescribingPhysician12.setText("");
                    mLay13.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 13 moves into row 12, then row 13 is cleared and mLay14 hidden.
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
                // Fifteen rows: rows 13 and 14 move up, and row 14 is cleared and hidden inside
                // mLay15.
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
        // Removes row 13, which exists only from a count of 14.
        if (v == btnRemove14) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Row 13 is last: it is cleared and mLay14 hidden.
                case 14:
                    etName13.setText("");
                    etDosage13.setText("");
                    etPrescribingPhysician13.setText("");
                    mLay14.setVisibility(View.GONE);
                    medicationCounter--;
                    break;
                // Row 14 moves into row 13, then row 14 is cleared and mLay15 hidden.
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
        // Removes row 14, the last possible row. It is on screen only when all fifteen rows are,
        // so 15 is the only count handled here.
        if (v == btnRemove15) {
            addMedication.setVisibility(View.VISIBLE);
            switch (medicationCounter) {
                // Nothing follows row 14, so it is only cleared; mLay15 is hidden and the count
                // becomes 14.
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

        // Looked up on every click, whichever view was tapped, because the Continue, name picker
        // and physician picker branches below all need these texts.
        String mAlert = getResources().getString(R.string.alert);
        String mBloodType = getResources().getString(R.string.enter_blood_type);
        String mHealthConditin = getResources().getString(R.string.enter_health_conditin);
        String mAllergy = getResources().getString(R.string.enter_allergy);
        String mMedication = getResources().getString(R.string.mediciation);
        String mPhysicianAlert = getResources().getString(R.string.no_physician_alert);
        String mPrescribingPhysician = getResources().getString(R.string.prescribing_physician);

        // Continue validates the three required entries before saving and moving on.
        if (v == mContinue) {
            getData();
            // The checks read bloodaa, healthaa and allergiesaa after getData has run. Blood type
            // is tested first, then health conditions, then allergies. Only the first empty one is
            // reported, so the user fixes them one at a time.
            if (bloodaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mBloodType);
            else if (healthaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mHealthConditin);
            else if (allergiesaa.equals(""))
                Links.displayAlert(healthinfo, mAlert, mAllergy);
            else {
                // Reached only when none of the three is empty, so Continue never saves a record
                // that fails these checks.
                saveData();
                // This activity is not finished here, so it stays beneath EnterInformation on the
                // back stack.
                startActivity(new Intent(HealthInfo.this, EnterInformation.class));
            }
        }
        // Name picker for row 0. The same pattern repeats for etName1 to etName14, changing only
        // the field that receives the pick.
        if (v == etName) {
            stockArr = new String[list.size()];
            // The array is sized to the list first, so toArray fills it and returns that same
            // length. A list of 5 gives 5 items.
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            // Item 0 starts out marked. With an empty list the dialog has no items, so the
            // listener below can never run.
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    // Index 0 is never written into the field; only indexes 1 and up put the list
                    // text in place. Tapping item 0 passes the field to UpdateDialog.
                    if (arg1 != 0) {
                        etName.setText(stockArr[arg1]);
                        dropdownidname1 = arg1;
                        // Every name picker, whichever row it belongs to, writes this same key, so
                        // the stored value is the index of the most recent pick on any row.
                        SharedPreferencesHandler.setStringValues(HealthInfo.this, "HealthInfoName1", dropdownidname1 + "");
                    } else
                        UpdateDialog(etName);
                    // Runs after either branch, so the picker closes whether or not UpdateDialog
                    // was called.
                    dialog.dismiss();
                }
            });
            AlertDialog d = b.create();
            d.show();
        }

        // Name picker for row 1, shown in mLay2 and removed by btnRemove2.
        if (v == etName1) {
            stockArr = new String[list.size()];
            stockArr = list.toArray(stockArr);
            AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
            b.setTitle(mMedication);
            b.setSingleChoiceItems(stockArr, 0, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int arg1) {
                    if (arg1 != 0) {
                        // Written only for index 1 or higher, matching the row 0 picker.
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

        // Name picker for row 2, shown in mLay3 and removed by btnRemove3.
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

        // Name picker for row 3, shown in mLay4 and removed by btnRemove4.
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

        // Name picker for row 4, shown in mLay5 and removed by btnRemove5.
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

        // Name picker for row 5, shown in mLay6 and removed by btnRemove6.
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

        // Name picker for row 6, shown in mLay7 and removed by btnRemove7.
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

        // Name picker for row 7, shown in mLay8 and removed by btnRemove8.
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

        // Name picker for row 8, shown in mLay9 and removed by btnRemove9.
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

        // Name picker for row 9, shown in mLay10 and removed by btnRemove10.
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

        // Name picker for row 10, shown in mLay11 and removed by btnRemove11.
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

        // Name picker for row 11, shown in mLay12 and removed by btnRemove12.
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

        // Name picker for row 12, shown in mLay13 and removed by btnRemove13.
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

        // Name picker for row 13, shown in mLay14 and removed by btnRemove14.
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

        // Name picker for row 14, shown in mLay15 and removed by btnRemove15.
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

        // Physician picker for row 0. The same pattern repeats for etPrescribingPhysician1 to 14.
        if (v == mCurrentMedicationPrescribing) {
            PhysicianArr = new String[Physicianlist.size()];
            PhysicianArr = Physicianlist.toArray(PhysicianArr);
            // With no physicians an alert is shown and no dialog opens, so the listener below
            // never sees an empty array.
            if (PhysicianArr.length == 0) {
                Links.displayAlert(healthinfo, mAlert, mPhysicianAlert);
            } else {
                AlertDialog.Builder b = new AlertDialog.Builder(HealthInfo.this);
                b.setTitle(mPrescribingPhysician);
                // Item 0 starts out marked, but nothing is written until an item is tapped.
                b.setSingleChoiceItems(PhysicianArr, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int arg1) {
                        // Unlike the name pickers, every index, 0 included, is written straight
                        // into the field.
                        mCurrentMedicationPrescribing.setText(PhysicianArr[arg1]);
                        dialog.dismiss();
                    }
                });
                AlertDialog d = b.create();
                d.show();
            }
        }
        // Physician picker for row 1; an empty list shows the alert instead.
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
        // Physician picker for row 2.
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
        // Physician picker for row 3.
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
        // Physician picker for row 4.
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
        // Physician picker for row 5.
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
        // Physician picker for row 6.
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
        // Physician picker for row 7.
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
        // Physician picker for row 8.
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
        // Physician picker for row 9.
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
        // Physician picker for row 10.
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
        // Physician picker for row 11.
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
        // Physician picker for row 12.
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
        // Physician picker for row 13.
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
        // Physician picker for row 14.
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

        // Back saves without the empty-field checks that Continue makes, so blank blood type,
        // health or allergy entries are saved as they are.
        if (v == back) {
            getData();
            // Saving happens before finish, so the entries are stored before the activity closes.
            saveData();
            finish();
        }

        // Opens the blood type dropdown, titled with select_blood_type and filled from the
        // select_bloodgroup array.
        if (v == mblood) {
            showdropDown(getResources().getString(R.string.select_blood_type),
                    getResources().getStringArray(R.array.select_bloodgroup));
        }
    }

}
