/*
 * Collects the user's stored profile from the local database, formats it as text with <br> line
 * breaks, and uploads it to a web service with Base64 images and an optional audio recording,
 * addressed to the e-mail typed on screen. Pressing send runs encryptedData, which calls the
 * section builders in a fixed order. Each builder fills shared string fields (userInfo,
 * emergencyInfo, physicianInfo, enterMyInfo, healthInfo, dependentInfo) and image fields, and the
 * background task ResponseapiAsync puts them into one JSON request. mtTestAdapter is created in
 * onCreate and opened in getUserDetails, while mTestAdapter is created and opened in
 * emergencyContactDetails. encryptedData closes both after the builders finish. The screen also
 * shows a banner or sponsor/EMS panels chosen by Links.screen, and tapping them opens other
 * activities.
 */
package com.welsaza;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.MobileConnectivity;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.zaltato.librarymsspro.Webservices;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.model.Dependent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A class to collect the user's stored information and send it to the
 * entered e-mail address.
 */
public class EmailInformation extends Activity implements View.OnClickListener {

	/**
	 * Send button; onClick compares the clicked view with it to start building and uploading the
	 * data.
	 */
	private Button mSend;

	/**
	 * Address field; encryptedData reads it on send, checks it against a pattern and
	 * Base64-encodes it, and onPostExecute clears it after a successful reply.
	 */
	private EditText mEmailAddress;
	Bitmap bitmap;
	LinearLayout backbutton;
	/**
	 * Checked together with Audio.outputFile before a recording is attached; the audio bytes are
	 * always read from Audio.outputFile.
	 */
	Uri path = null;
	File file = null;
	String email;
	String c1;
	/**
	 * Set in onClick just before encryptedData, which reads its isIntenetConnectionactive flag to
	 * decide whether to start the upload.
	 */
	MobileConnectivity mobile;
	private TextView mTxtContent;

	/**
	 * Database adapters
	 */
	TestAdapter mTestAdapter;
	EmailInformation EmailInformation_2;
	String pregnantstr;
	/**
	 * Created in onCreate and opened by getUserDetails; most builders read through it, but the
	 * emergency contact and physician sections use mTestAdapter. encryptedData closes both.
	 */
	private TestAdapter mtTestAdapter;
	/**
	 * Each section string is rebuilt by one builder method, and encryptedData joins them into the
	 * single text field sent to the server; a section left as an empty string adds nothing to the
	 * message.
	 */
	String userInfo = "";
	/**
	 * Base64 JPEG thumbnail produced by convertthumb (fitted within 400 by 400 pixels), sent under
	 * the userImage key.
	 */
	String base64_user_image = "";

	String emergencyInfo = "";
	String EmContact1;
	String EmContactphone1;
	String EmContact2;
	String EmContactphone2;
	String EmContact4;
	String EmContactphone4;
	String base64_emergencyContactImage1 = "";
	String base64_emergencyContactImage2 = "";

	String physicianInfo = "";
	String col_name1, dosage1, prephy1;
	String base64_physicianImage1 = "";
	String base64_physicianImage2 = "";
	String base64_physicianImage3 = "";

	/**
	 * Insurance card thumbnails filled by getInsuranceCardImage from col_id 1, 2 and any other id,
	 * sent as insuranceImg1 to insuranceImg3.
	 */
	String base64_insurancecard1_image;
	String base64_insurancecard2_image;
	String base64_insurancecard3_image;

	String dependentInfo = "";
	/**
	 * One slot per dependent id 1 to 8; DependentsDetails fills a slot with a 100-pixel thumbnail
	 * when that dependent row has an image, and each slot is sent under dependentImageN.
	 */
	String base64_dependentImage1 = "";
	String base64_dependentImage2 = "";
	String base64_dependentImage3 = "";
	String base64_dependentImage4 = "";
	String base64_dependentImage5 = "";
	String base64_dependentImage6 = "";
	String base64_dependentImage7 = "";
	String base64_dependentImage8 = "";

	/**
	 * Medical history answers copied from the history row as stored; only cWeight is trimmed, and
	 * getCurrentMedication prints it followed by "lbs".
	 */
	String pacemaker, pneumoniaVaccine, anesthesia, livingWill, stroke, diabetes,
	insulin, cancer, renal, heartdisease, bloodpressure, cWeight;
	String enterMyInfo = "";
	ToggleButton tgl_pacemaker, tgl_pneumoniaVaccine, tgl_anesthesia,
	tgl_livingWill, tgl_stroke, tgl_diabetes, tgl_insulin, tgl_cancer,
	tgl_renal, tgl_heartdisease, tgl_bloodpressure;

	String healthInfo = "";
	/**
	 * Filled by AddEmailHealthInfoDetails and read by getCurrentMedication, which therefore has to
	 * run after it.
	 */
	String bloodtype, allergies, healthcondition;
	String dosage, col_name, prephy;
	/**
	 * One dialog shared by encryptedData and the async task, so the task's onPreExecute checks
	 * isShowing before showing it again.
	 */
	private ProgressDialog dialog;

	/**
	 * Start empty and are overwritten by getUserDetails; they then stay in place for later sends
	 * from the same screen.
	 */
	String gen = "", fname = "", midname = "", lastname = "", dob = "",
			streetaddress = "", state = "", apt = "", zipcode = "",
			duedated = "", city = "";

	/**
	 * JSON payload fields: the address, names and combined section text hold Base64 of their UTF-8
	 * bytes, and the audio field holds Base64 of the recording file.
	 */
	String base64_encrypted_email_id, base64_encrypted_firstname,
			base64_encrypted_lastname, base64_encrypted_subject,
			base64_encrypted_audiofile;

	File encrypted_audiofile;
	public TextView etSponsor;
	private LinearLayout llemsinfo;
	LinearLayout ll_banner;
	private LinearLayout mllspon;
	public ImageView bannerImg;
	ProgressBar imgcommunityprogress;
	TextView txtEmsCompany;
	LinearLayout txtEms_button, txtSponser_button;
	/**
	 * Static, so every instance of this activity shares them; initilizeBanner sets width and
	 * height from the screen density before passing them to the bitmap loader.
	 */
	private static String bannerImage = "";
	private static int width;
	private static int height;
	private static Bitmap defaultBannerImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before any findViewById call, including the calls made in
		// initilizeBanner.
		setContentView(R.layout.email_information);
		/**
		 * Back button listener to finish the currently active screen( Activity)
		 */
		backbutton = (LinearLayout) findViewById(R.id.backbutton);
		// Created here so that both encryptedData and ResponseapiAsync can show and dismiss the
		// same dialog.
		dialog = new ProgressDialog(this);
		backbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Wires the banner and the sponsor/EMS panels to this activity's onClick and chooses which
		// ones are visible.
		initilizeBanner();

		mTxtContent = (TextView) findViewById(R.id.txtcontent);
		mEmailAddress = (EditText) findViewById(R.id.etEmailAddress);
		mSend = (Button) findViewById(R.id.btnSend);
		mSend.setOnClickListener(this);
		// Only constructed here; the database is created and opened on a send, inside
		// getUserDetails.
		mtTestAdapter = new TestAdapter(this);

	}

	/**
	 * all the user details are fetched and concatenated to string variable
	 * UserInfo to display in the email.
	 * @throws UnsupportedEncodingException 
	 */
	void getUserDetails() throws UnsupportedEncodingException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		byte b[];
		Cursor extractedUserInfo = null;
		try {
			// createDatabase and open run on every send; a failure is only printed, and the query
			// below still runs on the adapter.
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		} catch (Exception ex) {
			System.err.println(ex);

		}
		extractedUserInfo = mtTestAdapter.getUserInfoData();

		// Every row is read and each one overwrites the fields, so with several rows the last one
		// wins; with no rows the fields keep their earlier values, which are empty on the first
		// send.
		if (extractedUserInfo.moveToFirst()) {
			do {
				gen = extractedUserInfo.getString(extractedUserInfo
						.getColumnIndex("Sex")).trim();

				// Kept in a field because physicianDetails uses it to label the second and third
				// physician.
				pregnantstr = extractedUserInfo.getString(extractedUserInfo
						.getColumnIndex("Pregnant")).trim();

				fname = extractedUserInfo.getString(extractedUserInfo
						.getColumnIndex("FirstName")).trim();
				// Base64.DEFAULT ends its output with a newline, so trim removes it before the
				// value goes into the JSON; short names give a single line.
				base64_encrypted_firstname = Base64.encodeToString(
						fname.getBytes("UTF-8"), Base64.DEFAULT).trim();

				midname = extractedUserInfo.getString(extractedUserInfo
						.getColumnIndex("MiddleName")).trim();

				lastname = extractedUserInfo.getString(extractedUserInfo
						.getColumnIndex("lastName")).trim();
				base64_encrypted_lastname = Base64.encodeToString(
						lastname.getBytes("UTF-8"), Base64.DEFAULT).trim();

				dob = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("DOB")).trim();

				streetaddress = extractedUserInfo
						.getString(
								extractedUserInfo
										.getColumnIndex("StreetAddress"))
						.trim();

				state = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("State")).trim();

				apt = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("APT")).trim();

				zipcode = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("ZipCode")).trim();

				duedated = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("Duedate")).trim();
				city = extractedUserInfo.getString(
						extractedUserInfo.getColumnIndex("City")).trim();

				b = extractedUserInfo.getBlob(extractedUserInfo
						.getColumnIndex("UserImage"));
				// Only a row with a stored image replaces base64_user_image; the blob is decoded
				// and then reduced by convertthumb.
				if (b != null) {
					base64_user_image = convertthumb(BitmapFactory
							.decodeByteArray(b, 0, b.length));
				}
			} while (extractedUserInfo.moveToNext());
		}
		extractedUserInfo.close();

		// The Due Date line is added only when the DueDate preference is true; apart from that
		// line, the two versions differ only in the spacing of the Gender label.
		if (!SharedPreferencesHandler.getBooleanValues(EmailInformation.this,
				"DueDate")) {
			userInfo = "  <b>User Information</b> :-<br>Gender : " + gen
					+ "<br>"
					+ "First Name :  " + fname
					+ "<br>" + "Middle Name :" + midname
					+ "<br>" + " Last Name :  " + lastname
					+ "<br>" + "Date Of Birth :  " + dob 
					+ "<br>" + "Street Address :  " + streetaddress
					+ "<br>" + "Apt :  " + apt + "<br>" + "City :  " + city
					+ "<br>" + "State :  " + state
					+ "<br>" + "Zip Code :  " + zipcode
					+ "<br>";
		} else {

			userInfo = "  <b>User Information</b> :-<br>Gender:"
					+ gen + "<br>"
					+ "First Name :  " + fname
					+ "<br>" + "Middle Name :" + midname
					+ "<br>" + " Last Name :  " + lastname
					+ "<br>" + "Date Of Birth :  " + dob 
					+ "<br>" + "Street Address :  " + streetaddress
					+ "<br>" + "Apt :  " + apt 
					+ "<br>" + "City :  " + city
					+ "<br>" + "State :  " + state
					+ "<br>" + "Zip Code :  " + zipcode
					+ "<br>" + "Due Date :  " + duedated
					+ "<br>";
		}

	}

	/**
	 * all the emergency contact details are fetched and concatenated to string
	 * variable emergencyInfo to display in the email.
	 */
	void emergencyContactDetails() {
		Cursor EmContact1c = null;

		// A new adapter is created on every call and kept in mTestAdapter, which physicianDetails
		// reuses, so this method must run before it.
		mTestAdapter = new TestAdapter(this);
		try {
			mTestAdapter.createDatabase();
			mTestAdapter.open();
		} catch (Exception ex) {
			System.err.println(ex);

		}

		// The header is set first and cleared at the end if both contacts turn out blank.
		emergencyInfo = "<br>    <b>Emergency Contacts</b> :-";
		/**
		 * for the first emergency contact
		 */
		EmContact1c = mTestAdapter.RetrieveEmContact();
		// The gates compare the column count of the cursor from RetrieveEmContact with 1 and 2
		// before each contact is fetched by its slot number.
		if (EmContact1c.getColumnCount() >= 1) {
			try {
				// RetrieveEmContact2(n) returns the rows for contact n; the Name and Phoneno
				// indices are taken from the EmContact1c cursor and used on this row cursor.
				Cursor emContactRow = mTestAdapter.RetrieveEmContact2(1);

				if (emContactRow.moveToFirst()) {
					do {
						EmContact1 = emContactRow.getString(
								EmContact1c.getColumnIndex("Name")).trim();
						EmContactphone1 = emContactRow.getString(
								EmContact1c.getColumnIndex("Phoneno")).trim();

						// A contact is printed when either its name or its phone is non-empty,
						// labelled Name1/Phone1 here and Name2/Phone2 for the second slot.
						if (!EmContact1.equals("") || !EmContactphone1.equals("")) {

							emergencyInfo += "<br>" + "Name1 : " + EmContact1
									+ "<br>" + "Phone1 : " + EmContactphone1
									+ "<br>";
						}

					} while (emContactRow.moveToNext());
				}
				emContactRow.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		if (EmContact1c.getColumnCount() >= 2) {

			try {
				Cursor emContactRow = mTestAdapter.RetrieveEmContact2(2);

				if (emContactRow.moveToFirst()) {
					do {
						EmContact2 = emContactRow.getString(
								EmContact1c.getColumnIndex("Name")).trim();
						EmContactphone2 = emContactRow.getString(
								EmContact1c.getColumnIndex("Phoneno")).trim();
						if (!EmContact2.equals("")
								|| !EmContactphone2.equals("")) {
							emergencyInfo += "<br>" + "Name2 : " + EmContact2
									+ "<br>" + "Phone2 : " + EmContactphone2
									+ "<br>";
						}
					} while (emContactRow.moveToNext());
				}
				emContactRow.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		EmContact1c.close();

		// When both contacts are blank the header set above is dropped, so no empty Emergency
		// Contacts heading is sent.
		if (EmContact1.equals("") && EmContactphone1.equals("")
				&& EmContact2.equals("") && EmContactphone2.equals("")) {
			emergencyInfo = "";
		}

	}

	/**
	 * all the physician/doctor details are fetched and concatenated to string
	 * variable physicianInfo to display in the email.
	 */
	void physicianDetails() {
		/**
		 * for physician 1
		 */
		String physiciancolName1 = "", physiciancolphone1 = "", physiciancolName2 = "", physiciancolphone2 = "", physiciancolName3 = "", physiciancolphone3 = "";
		// Reads through mTestAdapter, which emergencyContactDetails opened. The locals start
		// empty, so a slot that yields no row counts as blank in the final check.
		Cursor physicianD1c = mTestAdapter.RetrievePhysician();

		physicianInfo = "<br>    <b>Physician Contacts</b> :-";

		if (physicianD1c.getColumnCount() >= 1) {
			try {
				Cursor physicianRow = mTestAdapter.RetrievePhysician2(1);

				if (physicianRow.moveToFirst()) {
					do {
						physiciancolName1 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_name")).trim();
						physiciancolphone1 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_phone"))
								.trim();

						if (!physiciancolName1.equals("")
								|| !physiciancolphone1.equals("")) {

							// The first slot is always labelled Primary Care Physician.
							physicianInfo += "<br> Primary Care Physician <br>"
									+ "Name : " + physiciancolName1 + "<br>"
									+ "Phone : " + physiciancolphone1 + "<br>";
						}

					} while (physicianRow.moveToNext());
				}
				physicianRow.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		/**
		 * for physician 2
		 */

		if (physicianD1c.getColumnCount() >= 2) {

			try {
				Cursor physicianRow = mTestAdapter.RetrievePhysician2(2);

				if (physicianRow.moveToFirst()) {
					do {
						physiciancolName2 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_name")).trim();
						physiciancolphone2 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_phone"));
						if (!physiciancolName2.equals("")
								|| !physiciancolphone2.equals("")) {

							// For a female user whose Pregnant value is y in any case, slot 2 is
							// labelled OBGYN and slot 3 becomes Physician 2; otherwise the slots
							// keep their numbers. Example: gen "Female" and pregnantstr " Y " give
							// OBGYN, then Physician 2 for slot 3.
							if ((gen.equalsIgnoreCase("female"))
									&& pregnantstr != null
									&& pregnantstr.trim().equalsIgnoreCase("y")) {

								physicianInfo += "<br> OBGYN <br>" + "Name : "
										+ physiciancolName2 + "<br>"
										+ "Phone : " + physiciancolphone2
										+ "<br>";

							} else {
								physicianInfo += "<br> Physician 2 <br>"
										+ "Name : " + physiciancolName2 + "<br>"
										+ "Phone : " + physiciancolphone2
										+ "<br>";

							}

						}
					} while (physicianRow.moveToNext());
				}
				physicianRow.close();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}


		if (physicianD1c.getColumnCount() >= 3) {

			try {
				Cursor physicianRow = mTestAdapter.RetrievePhysician2(3);

				if (physicianRow.moveToFirst()) {
					do {
						physiciancolName3 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_name")).trim();
						physiciancolphone3 = physicianRow.getString(
								physicianD1c.getColumnIndex("col_phone"))
								.trim();

						if (!physiciancolName3.equals("")
								|| !physiciancolphone3.equals("")) {

							if ((gen.equalsIgnoreCase("female"))
									&& pregnantstr != null
									&& pregnantstr.trim().equalsIgnoreCase("y")) {

								physicianInfo += "<br> Physician 2 <br>"
										+ "Name : " + physiciancolName3 + "<br>"
										+ "Phone : " + physiciancolphone3
										+ "<br>";
							} else {

								physicianInfo += "<br> Physician 3 <br>"
										+ "Name : " + physiciancolName3 + "<br>"
										+ "Phone : " + physiciancolphone3
										+ "<br>";
							}
						}
					} while (physicianRow.moveToNext());
				}
				physicianRow.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		physicianD1c.close();

		// When all three slots are blank the header is removed so the section disappears from the
		// message.
		if (physiciancolName1.equals("") && physiciancolphone1.equals("")
				&& physiciancolName2.equals("")
				&& physiciancolphone2.equals("")
				&& physiciancolName3.equals("")
				&& physiciancolphone3.equals("")) {
			physicianInfo = "";
		}

	}

	/**
	 * all the dependent details are fetched and concatenated to string
	 * variable DependentInfo to display in the email.
	 */

	void DependentsDetails() {

		// Reset first so that a repeated send does not append the dependents a second time.
		dependentInfo = "";

		try {
			// One list is reused for each dependent and cleared at the start of each loop pass.
			List<String> medications = new ArrayList<String>();
			Cursor RetrieveDependent = mtTestAdapter.RetrieveDependent();

			if (RetrieveDependent.getCount() > 0) {

				if (RetrieveDependent.moveToFirst()) {
					do {
						medications.clear();

						// The dependent's id selects both its image slot and the medication rows
						// that belong to it.
						int i = RetrieveDependent.getInt(RetrieveDependent
								.getColumnIndex("id"));

						String col_name = Utility.GetColumnValue(
								RetrieveDependent, "Name");
						String col_nickname = Utility.GetColumnValue(
								RetrieveDependent, "Nick_name");
						String col_dob = Utility.GetColumnValue(
								RetrieveDependent, "DOB");
						String col_bloodtype = Utility.GetColumnValue(
								RetrieveDependent, "Blood_type");
						String col_allergies = Utility.GetColumnValue(
								RetrieveDependent, "Allergies");
						String col_medications = Utility.GetColumnValue(
								RetrieveDependent, "Medications");
						
						// The Medications column of the dependent row becomes the first list
						// entry, ahead of any rows from the medication table.
						medications.add(col_medications);
						
						String col_medicalconditions = Utility.GetColumnValue(
								RetrieveDependent,
								"Medical_condi");
						String col_phyName = Utility.GetColumnValue(
								RetrieveDependent,
								"phy_name");
						String col_phyPhone = Utility.GetColumnValue(
								RetrieveDependent,
								"phy_phone");
						
						byte[] b = RetrieveDependent
								.getBlob(RetrieveDependent
										.getColumnIndex("Dependent_Image"));
						if (b != null) {
							Bitmap bitMap = BitmapFactory.decodeByteArray(b, 0,
									b.length);

							// Ids 1 to 8 map to the eight image fields; any other id matches no
							// case, so that image is not sent.
							switch (i) {
							case 1:

								base64_dependentImage1 = dependentconvertthumb(bitMap);
								break;
							case 2:
								
								base64_dependentImage2 = dependentconvertthumb(bitMap);
								break;
							case 3:
								base64_dependentImage3 = dependentconvertthumb(bitMap);
								break;

							case 4:
								base64_dependentImage4 = dependentconvertthumb(bitMap);
								break;
							case 5:
								base64_dependentImage5 = dependentconvertthumb(bitMap);
								break;
							case 6:
								base64_dependentImage6 = dependentconvertthumb(bitMap);
								break;
							case 7:
								base64_dependentImage7 = dependentconvertthumb(bitMap);
								break;

							case 8:
								base64_dependentImage8 = dependentconvertthumb(bitMap);
								break;
							}

						}
						
						// Fetches the medication rows for this id, and only rows whose
						// dependent_type equals the id are added to the list.
						Cursor extractedDependentMedication = mtTestAdapter
								.getDependentMedication(i);

						List<String> medications1 = new ArrayList<String>();
						List<Integer> RowId = new ArrayList<Integer>();

						if (extractedDependentMedication.getColumnCount() >= 0) {

							if (extractedDependentMedication.moveToFirst()) {
								do {

									int DependentType = extractedDependentMedication
											.getInt(extractedDependentMedication
													.getColumnIndex("dependent_type"));
									
									RowId.add(extractedDependentMedication
											.getInt(extractedDependentMedication
													.getColumnIndex("col_id")));

									if (DependentType == i) {
										medications
												.add(extractedDependentMedication
														.getString(extractedDependentMedication
																.getColumnIndex("current_medication")));

									}
								} while (extractedDependentMedication
										.moveToNext());

							}
							extractedDependentMedication.close();
						}

						// The Dependent object only carries the fields into the text below; an
						// empty medication value is passed because the list is formatted
						// separately.
						Dependent dependent1 = new Dependent(i, col_name,
								col_nickname, col_dob, col_bloodtype,
								col_allergies, "", col_medicalconditions,
								col_phyName, col_phyPhone, null);
						
						// dependentMed1 is a field shared with AddDependentsDetails and
						// getMedicationOfDependents; it is reset here so each dependent's list
						// starts empty.
						dependentMed1 = "";
						if (medications.size() > 0) {
							for (int j = 0; j <= 14; j++) {
								// The first non-empty entry starts the text with "Name : " and
								// later ones are joined with "<br> Name : ", so blank entries are
								// skipped. Example: "A", "", "B" give "Name : A<br> Name : B".
								if (!medications.get(j).equals("")) {
									if (dependentMed1.equals("")) {
										dependentMed1 = "Name : "
												+ medications.get(j);
									} else {
										dependentMed1 += "<br> Name : "
												+ medications.get(j);
									}
								}
							}
						}

						// Each entry is headed by the dependent's id, not by its position in the
						// cursor.
						dependentInfo += "<br>   <b>Dependent "
								+ dependent1.getId() + "</b><br>"
								+ "Name :  " + dependent1.getName()
								+ "<br>" + "Nickname :  "
								+ dependent1.getNickName() + "<br>"
								+ "Date Of Birth :  "
								+ dependent1.getDateOfBirth() + "<br>"
								+ "BloodType :  " + dependent1.getBlood()
								+ "<br>" + "Allergies :  "
								+ dependent1.getAllergies() + "<br>"
								+ "Medical Conditions :  "
								+ dependent1.getMedicalConditions() + "<br>"
								+ "Pediatrician/Physician Name :  "
								+ dependent1.getPediatricianName() + "<br>"
								+ "Pediatrician/Physician Phone :  "
								+ dependent1.getPediatricianPhone() + "<br>"
								+ "Current Medications : <br>" + dependentMed1
								+ "<br>";
					} while (RetrieveDependent.moveToNext());

				}
			}
			RetrieveDependent.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adding a dependent details to string variable DependentInfo to display in
	 * the email.
	 */

	void AddDependentsDetails() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		// The locals for dependents 1 and 2 start empty, so a missing row leaves that dependent
		// blank in the checks below.
		String dependentColName1 = "", dependentnickname1 = "", dependentdob1 = "", dependentbloodtype1 = "", dependentallergies1 = "", dependentmedications1 = "", dependentmedicalcondi1 = "", dependentphyname1 = "", dependentphyphone1 = "";
		String dependentColName2 = "", dependentnickname2 = "", dependentdob2 = "", dependentbloodtype2 = "", dependentallergies2 = "", dependentmedications2 = "", dependentmedicalcondi2 = "", dependentphyname2 = "", dependentphyphone2 = "";

		/**
		 * Dependent list display
		 */
		Cursor RetrieveDependent = mtTestAdapter.RetrieveDependent();

		// Both gates test the column count of the RetrieveDependent cursor; the rows are then
		// fetched by number with RetrieveDependent2(1) and RetrieveDependent2(2).
		if (RetrieveDependent.getColumnCount() >= 0) {
			Cursor RetrieveDependent1 = mtTestAdapter.RetrieveDependent2(1);

			if (RetrieveDependent1.moveToFirst()) {
				do {

					dependentColName1 = Utility.GetColumnValue(
							RetrieveDependent1, "Name").trim();

					dependentnickname1 = Utility.GetColumnValue(
							RetrieveDependent1, "Nick_name")
							.trim();

					dependentdob1 = Utility.GetColumnValue(RetrieveDependent1,
							"DOB").trim();
					dependentbloodtype1 = Utility.GetColumnValue(
							RetrieveDependent1, "Blood_type")
							.trim();
					dependentallergies1 = Utility.GetColumnValue(
							RetrieveDependent1, "Allergies")
							.trim();
					dependentmedications1 = Utility.GetColumnValue(
							RetrieveDependent1, "Medications")
							.trim();
					dependentmedicalcondi1 = Utility.GetColumnValue(
							RetrieveDependent1,
							"Medical_condi").trim();

					dependentphyname1 = Utility.GetColumnValue(
							RetrieveDependent1, "phy_name")
							.trim();
					dependentphyphone1 = Utility.GetColumnValue(
							RetrieveDependent1, "phy_phone").trim();

					// The image index is taken from the RetrieveDependent cursor and used on the
					// row cursor; this path uses the 400-pixel convertthumb, unlike
					// DependentsDetails, which uses the 100-pixel one.
					byte[] b1 = RetrieveDependent1
							.getBlob(RetrieveDependent
									.getColumnIndex("Dependent_Image"));

					if (b1 != null) {

						try {

							base64_dependentImage1 = convertthumb(BitmapFactory
									.decodeByteArray(b1, 0, b1.length));
						} catch (Exception e) {

							e.printStackTrace();
						}
					}

				} while (RetrieveDependent1.moveToNext());
			}
		}

		if (RetrieveDependent.getColumnCount() >= 1) {
			Cursor RetrieveDependent1 = mtTestAdapter.RetrieveDependent2(2);

			if (RetrieveDependent1.moveToFirst()) {
				do {
					try {

						dependentColName2 = Utility.GetColumnValue(
								RetrieveDependent1, "Name")
								.trim();

						dependentnickname2 = Utility.GetColumnValue(
								RetrieveDependent1, "Nick_name")
								.trim();

						dependentdob2 = Utility.GetColumnValue(
								RetrieveDependent1, "DOB").trim();
						dependentbloodtype2 = Utility.GetColumnValue(
								RetrieveDependent1, "Blood_type")
								.trim();
						dependentallergies2 = Utility.GetColumnValue(
								RetrieveDependent1, "Allergies")
								.trim();
						dependentmedications2 = Utility.GetColumnValue(
								RetrieveDependent1, "Medications")
								.trim();
						dependentmedicalcondi2 = Utility.GetColumnValue(
								RetrieveDependent1,
								"Medical_condi").trim();

						dependentphyname2 = Utility.GetColumnValue(
								RetrieveDependent1, "phy_name")
								.trim();
						dependentphyphone2 = Utility.GetColumnValue(
								RetrieveDependent1, "phy_phone").trim();

						byte[] b1 = RetrieveDependent1
								.getBlob(RetrieveDependent
										.getColumnIndex("Dependent_Image"));

						if (b1 != null) {

							base64_dependentImage2 = convertthumb(BitmapFactory
									.decodeByteArray(b1, 0, b1.length));
						}
					} catch (Exception e) {

						e.printStackTrace();
					}
				} while (RetrieveDependent1.moveToNext());

			}
		}

		
		// Fills dependentMed1 and dependentMed2, which are placed after each dependent's
		// Medications column in the text below.
		getMedicationOfDependents();

	
		// Dependent 2 counts as present when any of its nine fields is non-empty.
		boolean dependent2 = false;
		if (!dependentColName2.equals("") || !dependentnickname2.equals("")
				|| !dependentdob2.equals("") || !dependentbloodtype2.equals("")
				|| !dependentallergies2.equals("")
				|| !dependentmedications2.equals("")
				|| !dependentmedicalcondi2.equals("")
				|| !dependentphyname2.equals("")
				|| !dependentphyphone2.equals("")) {
			dependent2 = true;
		}

		// Dependent 2 is printed only alongside dependent 1. If dependent 1 is entirely blank, the
		// section is emptied even when dependent 2 has data.
		if (!dependentColName1.equals("") || !dependentnickname1.equals("")
				|| !dependentdob1.equals("") || !dependentbloodtype1.equals("")
				|| !dependentallergies1.equals("")
				|| !dependentmedications1.equals("")
				|| !dependentmedicalcondi1.equals("")
				|| !dependentphyname1.equals("")
				|| !dependentphyphone1.equals("")) {
			if (dependent2 == true) {

				dependentInfo = "<br>   <b>Dependent 1</b><br>"
						+ "Name :  " + dependentColName1
						+ "<br>" + "Nickname :  " + dependentnickname1
						+ "<br>" + "Date Of Birth :  " + dependentdob1
						+ "<br>" + "BloodType :  " + dependentbloodtype1 + "<br>"
						+ "Allergies :  " + dependentallergies1 
						+ "<br>" + "Medical Conditions :  " + dependentmedicalcondi1
						+ "<br>" + "Pediatrician/Physician Name :  " + dependentphyname1 
						+ "<br>" + "Pediatrician/Physician Phone :  " + dependentphyphone1
						+ "<br>" + "Current Medications : <br>" + " Name : "
						+ dependentmedications1 + dependentMed1
						+ "<br> <br>   <b>Dependent 2</b><br>" 
						+ "Name :  "
						+ dependentColName2 
						+ "<br>" + "Nickname :  " + dependentnickname2
						+ "<br>" + "Date Of Birth :  " + dependentdob2
						+ "<br>" + "BloodType :  " + dependentbloodtype2 + "<br>"
						+ "Allergies :  " + dependentallergies2 
						+ "<br>" + "Medical Conditions :   " + dependentmedicalcondi2
						+ "<br>" + "Pediatrician/Physician Name :  " + dependentphyname2 
						+ "<br>" + "Pediatrician/Physician Phone :  " + dependentphyphone2
						+ "<br>" + "Current Medications : <br>" + " Name : "
						+ dependentmedications2 
						 + dependentMed2
						+ "<br>";

			} else {
				dependentInfo = "<br>   <b>Dependent 1</b><br>" 
						+ "Name :  "
						+ dependentColName1
						+ "<br>" + "Nickname :  " + dependentnickname1
						+ "<br>" + "Date Of Birth :  " + dependentdob1
						+ "<br>" + "BloodType :  " + dependentbloodtype1 + "<br>"
						+ "Allergies :  " + dependentallergies1 
						+ "<br>" + "Medical Conditions:   " + dependentmedicalcondi1 
						+ "<br>" + "Pediatrician/Physician Name :  " + dependentphyname1 
						+ "<br>" + "Pediatrician/Physician Phone :  " + dependentphyphone1
						+ "<br>" + "Current Medications : <br>" + " Name : "
						+ dependentmedications1 + dependentMed1 + "<br>";

			}

		} else {
			dependentInfo = "";
		}

	}

	/**
	 * get the list of current medications of both Dependents
	 */
	String dependentMed1 = "", dependentMed2 = "";

	private void getMedicationOfDependents() {
		List<String> medicationD1 = new ArrayList<String>();
		List<String> medicationD2 = new ArrayList<String>();
		List<Integer> RowId = new ArrayList<Integer>();
		
		// collect the medications of the two dependents

		Cursor extractedDependentMedication = mtTestAdapter
				.getDependentMedication(1);
		// Rows of getDependentMedication(1) go to medicationD1 and those of
		// getDependentMedication(2) to medicationD2, in cursor order.
		if (extractedDependentMedication.getColumnCount() >= 0) {

			if (extractedDependentMedication.moveToFirst()) {
				do {
					RowId.add(extractedDependentMedication
							.getInt(extractedDependentMedication
									.getColumnIndex("col_id")));
					medicationD1.add(extractedDependentMedication
							.getString(extractedDependentMedication
									.getColumnIndex("current_medication")));

				} while (extractedDependentMedication.moveToNext());

			}
			extractedDependentMedication.close();
		}

		extractedDependentMedication = mtTestAdapter.getDependentMedication(2);
		if (extractedDependentMedication.getColumnCount() >= 0) {

			if (extractedDependentMedication.moveToFirst()) {
				do {
					RowId.add(extractedDependentMedication
							.getInt(extractedDependentMedication
									.getColumnIndex("col_id")));
					medicationD2.add(extractedDependentMedication
							.getString(extractedDependentMedication
									.getColumnIndex("current_medication")));
				} while (extractedDependentMedication.moveToNext());

			}
			extractedDependentMedication.close();
		}

		// Non-empty entries are joined, each with its own "<br> Name : " prefix, so the text can
		// follow the Medications column directly. Example: "A" and "B" give "<br> Name : A<br>
		// Name : B".
		if (medicationD1.size() > 0) {
			for (int i = 0; i <= 13; i++) {
				if (!medicationD1.get(i).equals("")) {
					if (dependentMed1.equals("")) {
						dependentMed1 = "<br> Name : " + medicationD1.get(i);
					} else {
						dependentMed1 += "<br> Name : " + medicationD1.get(i);
					}
				}
			}
		}

		if (medicationD2.size() > 0) {
			for (int i = 0; i <= 13; i++) {
				if (!medicationD2.get(i).equals("")) {
					if (dependentMed2.equals("")) {
						dependentMed2 = "<br> Name : " + medicationD2.get(i);
					} else {
						dependentMed2 += "<br> Name : " + medicationD2.get(i);
					}
				}
			}
		}
	}

	/**
	 * get cursor to retrieve the medical history data and concatenate it to
	 * string variable enterMyInfo to display in the email.
	 */
	void EnterInfomationDetails() {
		Cursor extractedMedicalHistory = null;

		// Every row overwrites the answers, so the last row wins.
		extractedMedicalHistory = mtTestAdapter.getCursorMoreInformation();

		if (extractedMedicalHistory.moveToFirst()) {
			do {

				cWeight = Utility
						.GetColumnValue(extractedMedicalHistory,
								"Weight").trim();
				// The yes/no answers are printed exactly as stored; only the weight is trimmed.
				pacemaker = Utility.GetColumnValue(extractedMedicalHistory,
						"Pacemaker");
				pneumoniaVaccine = Utility.GetColumnValue(
						extractedMedicalHistory, "Pneuomia");
				anesthesia = Utility.GetColumnValue(extractedMedicalHistory,
						"Anesthesia");
				livingWill = Utility.GetColumnValue(extractedMedicalHistory,
						"Will");
				stroke = Utility.GetColumnValue(extractedMedicalHistory,
						"Stroke");
				diabetes = Utility.GetColumnValue(extractedMedicalHistory,
						"Diabtes");
				insulin = Utility.GetColumnValue(extractedMedicalHistory,
						"Insluin");
				cancer = Utility.GetColumnValue(extractedMedicalHistory,
						"Cancer");
				renal = Utility.GetColumnValue(extractedMedicalHistory,
						"Renaldisease");
				heartdisease = Utility.GetColumnValue(extractedMedicalHistory,
						"Heartdisease");
				bloodpressure = Utility.GetColumnValue(extractedMedicalHistory,
						"HighBP");
			} while (extractedMedicalHistory.moveToNext());

		}
		extractedMedicalHistory.close();

		// The section is built whether or not the cursor had rows, and no blank check removes it.
		enterMyInfo = "<br>    <b>Medical History</b> :-<br>" + "Has a pacemaker? : "
				+ pacemaker + "<br>" + "Pneumonia vaccine? : " + pneumoniaVaccine
				+ "<br>" + "Negative reaction to anesthesia? : " + anesthesia
				+ "<br>" + "Has a living will? : " + livingWill + "<br>"
				+ "History of stroke? : " + stroke + "<br>"
				+ "History of diabetes? : " + diabetes + "<br>"
				+ "Currently taking insulin? : " + insulin + "<br>"
				+ "History of cancer? : " + cancer + "<br>"
				+ "History of renal disease? : " + renal + "<br>"
				+ "History of heart disease? :" + heartdisease + "<br>"
				+ "History of high blood pressure? :" + bloodpressure;
	}

	/**
	 * get cursor to retrieve the health info data and keep it in the blood
	 * type, allergies and health condition fields.
	 */
	void AddEmailHealthInfoDetails() {
		Cursor extractedHealthInfo = null;

		// With several rows the last one wins; the values stay in fields for getCurrentMedication,
		// which must run after this method.
		extractedHealthInfo = mtTestAdapter.getHealthInfoData();

		if (extractedHealthInfo.moveToFirst()) {
			do {
				bloodtype = Utility.GetColumnValue(extractedHealthInfo,
						"col_bloodtype");
				allergies = Utility.GetColumnValue(extractedHealthInfo,
						"col_allergies").trim();
				healthcondition = Utility.GetColumnValue(extractedHealthInfo,
						"col_healthinfo").trim();

			} while (extractedHealthInfo.moveToNext());

		}
		extractedHealthInfo.close();
	}

	/**
	 * all the current medications are retrieved and, together with the health
	 * info, concatenated to string variable healthInfo to display in the email.
	 */
	private void getCurrentMedication() {

		// The first pass fetches only medication 1, through RetrieveCurrentMedication2(1), into
		// the fields col_name1, dosage1 and prephy1.
		Cursor physicianD1c = mtTestAdapter.RetrieveCurrentMedication();

		physicianD1c.getCount();

		if (physicianD1c.getCount() >= 1) {
			Cursor physicianD1c1 = mtTestAdapter.RetrieveCurrentMedication2(1);

			if (physicianD1c1.moveToFirst()) {
				do {

					col_name1 = Utility
							.GetColumnValue(physicianD1c1, "col_name").trim();
					dosage1 = Utility.GetColumnValue(physicianD1c1,
							"col_dosage").trim();
					prephy1 = Utility.GetColumnValue(physicianD1c1,
							"col_prephy").trim();

				} while (physicianD1c1.moveToNext());
				physicianD1c1.close();
			}

		}

		physicianD1c.close();

		List<String> medications = new ArrayList<String>();
		List<String> dosage = new ArrayList<String>();
		List<String> prePhysician = new ArrayList<String>();
		List<Integer> id = new ArrayList<Integer>();

		// The second pass collects id, name, dosage and prescriber of every row into parallel
		// lists. The locals declared in the loop shadow the fields only inside it.
		physicianD1c = mtTestAdapter.RetrieveCurrentMedication();

		String currentMedications;
		int flag;

		if (physicianD1c.getCount() >= 1 && physicianD1c.moveToFirst()) {
			do {

				Integer medId = physicianD1c.getInt(physicianD1c
						.getColumnIndex("Id"));
				String col_name1 = Utility.GetColumnValue(physicianD1c,
						"col_name").trim();
				String dosage1 = Utility.GetColumnValue(physicianD1c,
						"col_dosage").trim();
				String prephy1 = Utility.GetColumnValue(physicianD1c,
						"col_prephy").trim();

				id.add(medId);
				medications.add(col_name1);
				dosage.add(dosage1);
				prePhysician.add(prephy1);

			} while (physicianD1c.moveToNext());

			physicianD1c.close();

			// These names refer to the fields from the first pass, since the loop's locals are out
			// of scope here.
			if (col_name1.equals("") && dosage1.equals("")
					&& prephy1.equals("")) {
				currentMedications = "";
			} else {
				currentMedications = "   <b>Current Medications</b> :-<br>" + "Name1 :  " + col_name1
						+ "<br>" + "Dosage1 :  " + dosage1 + "<br>"
						+ "Prescribing Physician 1 : " + prephy1;

			}
			// 1 for false(all blank) and 2 for true(any one filled with some
			// value)

			if (!currentMedications.equals("")) {
				// Flag meanings: 0 means no rows, 1 means medication 1 is blank, 2 means
				// medication 1 is filled, and -1 means a further entry was appended below.
				flag = 2;
			} else {
				currentMedications = "   <b>Current Medications</b> :-<br>";
				flag = 1;
			}
			try {
				if (id.size() > 0) {
					// Each stored id is used as a list index and printed as id + 1. Example: id 1
					// reads the second collected row and labels it Name2, Dosage2 and Prescribing
					// Physician2.
					for (Integer i : id) {
						
						if (!medications.get(i).equals("")) {
							currentMedications += "<br>" + "Name" + (i + 1) + " : "
									+ medications.get(i) + "<br> "
									+ "Dosage" + (i + 1) + " : "
									+ dosage.get(i) + "<br> "
									+ "Prescribing Physician" + (i + 1) + " : "
									+ prePhysician.get(i);
							flag = -1;
						}
					}
				}
			}catch(Exception e){
				e.printStackTrace();
			}

		} else {
			flag = 0;
			currentMedications = "";
		}
		// Medications are attached only when flag is 2 or -1. With no rows (flag 0) or only a
		// blank first entry (flag 1), the section carries blood type, allergies, conditions and
		// weight alone. Example: cWeight "150" prints "Weight: 150lbs".
		if (!currentMedications.equals("") && flag != 1) {
			if (flag == 2 || flag == -1) {

				healthInfo = "<br><br>   <b>Health Information</b> :-<br>" + "Blood Type :  "
						+ bloodtype + "<br>" + "Allergies :  " + allergies
						+ "<br>" + "Health Conditions :  " + healthcondition + " <br>" +
								"Weight: "+cWeight+"lbs"+
								"<br><br><br>" + currentMedications + "<br>";
			}

		} else {
			healthInfo = "<br><br>   <b>Health Information</b> :-<br>" + "Blood Type :  "
					+ bloodtype + "<br>" + "Allergies :  " + allergies
					+ "<br>" + "Health Conditions :  " + healthcondition + "<br>" +
							" Weight: "+cWeight+"lbs"+
							"<br>";
		}

	}

	/**
	 * to retrieve all the insurance card images as base64 thumbnails to be
	 * sent with the email.
	 */
	private void getInsuranceCardImage() {
		try {
			Cursor insurance = mtTestAdapter.RetrieveInsuranceCard();
			if (insurance.moveToFirst()) {
				do {
					// col_id 1 and 2 fill their own slots, and every other id writes the third
					// slot, so with several such rows the last one wins.
					int cl_id = insurance.getInt(insurance
							.getColumnIndex("col_id"));

					byte[] b = insurance.getBlob(insurance
							.getColumnIndex("col_image"));
					Bitmap bitMap = BitmapFactory.decodeByteArray(b, 0,
							b.length);

					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					if (cl_id == 1) {
						base64_insurancecard1_image = convertthumb(BitmapFactory
								.decodeByteArray(b, 0, b.length));
					} else if (cl_id == 2) {

						base64_insurancecard2_image = convertthumb(BitmapFactory
								.decodeByteArray(b, 0, b.length));
					} else {

						base64_insurancecard3_image = convertthumb(BitmapFactory
								.decodeByteArray(b, 0, b.length));
					}

				} while (insurance.moveToNext());
			}

			insurance.close();

		} catch (Exception ex) {
			System.err.println(ex);
		}
	}

	/**
	 * Fits the bitmap within 400 by 400 through ScalingUtilities with FIT logic, compresses it as
	 * JPEG at quality 100 and returns Base64 with flag 0, which equals Base64.DEFAULT. If the
	 * scaled bitmap is null nothing is written, and an empty byte array is encoded.
	 */
	private String convertthumb(Bitmap bitMap) {
		String encodedString = "";
		getSize(bitMap);
		Bitmap convetBitmap = ScalingUtilities.createScaledBitmap(bitMap, 400,
				400, ScalingUtilities.ScalingLogic.FIT);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		if (convetBitmap != null) {
			convetBitmap
					.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		}
		getSize(convetBitmap);
		byte[] byte_arr = stream.toByteArray();
		encodedString = Base64.encodeToString(byte_arr, 0);
		return encodedString;
	}

	/**
	 * Same steps as convertthumb but with a 100 by 100 bound; DependentsDetails uses it for the
	 * dependent thumbnails.
	 */
	private String dependentconvertthumb(Bitmap bitMap) {
		String encodedString = "";
		getSize(bitMap);
		Bitmap convetBitmap = ScalingUtilities.createScaledBitmap(bitMap, 100,
				100, ScalingUtilities.ScalingLogic.FIT);
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		if (convetBitmap != null) {
			convetBitmap
					.compress(Bitmap.CompressFormat.JPEG, 100, stream);
		}
		getSize(convetBitmap);
		byte[] byte_arr = stream.toByteArray();
		encodedString = Base64.encodeToString(byte_arr, 0);
		return encodedString;
	}

	/**
	 * Returns the bitmap's allocated byte count; Bitmap.getAllocationByteCount needs API level 19
	 * or later.
	 */
	private int getSize(Bitmap b) {
		return b.getAllocationByteCount();
	}

	/**
	 * An OnClick listener to call the services to send e-mail after clicking
	 * on send button.
	 */
	@Override
	public void onClick(View v) {
		// The keyboard is hidden and connectivity is sampled before encryptedData, which reads the
		// result from the mobile field.
		if (v == mSend) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(mSend.getWindowToken(), 0);
			mobile = MobileConnectivity.checkNetworkConnections(this);

			encryptedData();
		} else if (v == ll_banner) {

			// The banner's target follows Links.screen: EMSScreen for "ems", CommunityActivity for
			// "sponser", and nothing for any other value.
			if (Links.screen.equals("ems")) {
				Intent i = new Intent(getDialogContext(), EMSScreen.class);
				i.putExtra("Ems", "mainEms");
				startActivity(i);

			} else if (Links.screen.equals("sponser")) {
				Intent i = new Intent(getDialogContext(),CommunityActivity.class);
				i.putExtra("sponsor","main");
				startActivity(i);

			} 

		} else if (v == mllspon || v == txtSponser_button) {
			// The sponsor panel and its button both open CommunityActivity with the extra
			// sponsor=main.
			Intent i = new Intent(getDialogContext(),CommunityActivity.class);
			i.putExtra("sponsor","main");
			startActivity(i);
		} else if (v == llemsinfo || v == txtEms_button) {
			// The EMS panel and its button both open EMSScreen with the extra Ems=mainEms.
			Intent i = new Intent(getDialogContext(), EMSScreen.class);
			i.putExtra("Ems", "mainEms");
			startActivity(i);
		}
	}

	private void encryptedData() {
		try {
			// Order matters: getUserDetails sets gen and pregnantstr, which physicianDetails
			// reads, and emergencyContactDetails opens mTestAdapter, which physicianDetails
			// queries.
			getUserDetails();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		emergencyContactDetails();
		physicianDetails();
		getInsuranceCardImage();
		DependentsDetails();
		EnterInfomationDetails();
		AddEmailHealthInfoDetails();
		// Must follow EnterInfomationDetails and AddEmailHealthInfoDetails, whose fields it
		// prints.
		getCurrentMedication();
		// Both adapters are closed before the address is checked, so all database reads repeat on
		// each tap, even when the address is then rejected.
		mtTestAdapter.close();
		mTestAdapter.close();

		email = mEmailAddress.getText().toString();

		if (email
				.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
			try {

				if (mobile.isIntenetConnectionactive) {

					// The dialog is shown before the encoding work, so the async task's
					// onPreExecute finds it showing and does not show it again.
					if (!dialog.isShowing()) {
						try {
							dialog.setMessage("Please wait...");
							dialog.setCancelable(false);
							dialog.show();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					base64_encrypted_email_id = Base64.encodeToString(
							mEmailAddress.getText().toString()
									.getBytes("UTF-8"), Base64.DEFAULT);
					// The six sections are joined in this order (user, emergency, physician,
					// history, health, dependents) and sent as one Base64 text field.
					base64_encrypted_subject = Base64.encodeToString((userInfo
							+ emergencyInfo + physicianInfo + enterMyInfo
							+ healthInfo + dependentInfo).getBytes("UTF-8"),
							Base64.DEFAULT);

					// The whole recording is read into memory by loadFile and Base64-encoded; a
					// read failure jumps to the catch below.
					if (Audio.outputFile != null || path != null) {
						file = new File(Audio.outputFile);
						byte[] encoded_byte_array = Base64.encode(
								loadFile(file), Base64.DEFAULT);
						encrypted_audiofile = new File(Audio.outputFile);
						String encrypted_audiofile = new String(
								encoded_byte_array, "UTF-8");
						base64_encrypted_audiofile = encrypted_audiofile;
					}

					// The request runs off the main thread; onPostExecute dismisses the dialog and
					// reports the outcome.
					ResponseapiAsync emailServiceCall = new ResponseapiAsync();
					emailServiceCall.execute();
				}

				else {
					Validator.displayAlert("Unable to connect to network.",
							this);
				}

			} catch (Exception e) {
				// Any failure while preparing the request dismisses the dialog and shows the
				// failure message.
				e.printStackTrace();
				dialog.dismiss();
				Validator.displayAlertMessage("Message",
						"Information not sent, Please try again.",
						EmailInformation.this);
			}
		} else {
			// An address that fails the pattern only shows an alert; the sections built above are
			// not sent.
			Links.displayAlert(EmailInformation.this,
					"Please Enter Valid Email");
		}
	}

	/**
	 * Posts the prepared fields to the SendEmail service on a background thread and reports
	 * success or failure on the main thread, judged by the resultText the server returns.
	 */
	class ResponseapiAsync extends AsyncTask<Void, String, Void> {
		String Result;
		String resulttoken = "";
		final String mimeType = "text/html";
		final String encoding = "UTF-8";
		String result = "";
		String resultText = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			if (!dialog.isShowing()) {
				try {
					dialog.setMessage("Please wait...");
					dialog.setCancelable(false);
					dialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				JSONObject json = new JSONObject();

				try {

					// Each key carries one of the fields filled by encryptedData and the builders;
					// fields that were never set go in as their current values.
					json.put("email", base64_encrypted_email_id);
					json.put("firstname", base64_encrypted_firstname);
					json.put("lastname", base64_encrypted_lastname);
					json.put("text", base64_encrypted_subject);
					json.put("audio", base64_encrypted_audiofile);
					json.put("userImage", base64_user_image);

					json.put("insuranceImg3", base64_insurancecard3_image);
					json.put("insuranceImg1", base64_insurancecard1_image);
					json.put("insuranceImg2", base64_insurancecard2_image);
					json.put("dependentImage1", base64_dependentImage1);
					json.put("dependentImage2", base64_dependentImage2);
					json.put("dependentImage3", base64_dependentImage3);
					json.put("dependentImage4", base64_dependentImage4);
					json.put("dependentImage5", base64_dependentImage5);
					json.put("dependentImage6", base64_dependentImage6);
					json.put("dependentImage7", base64_dependentImage7);
					json.put("dependentImage8", base64_dependentImage8);

				} catch (Exception e) {
					e.printStackTrace();
				}

				try {

					// If ApiCall throws, the error is printed and result stays empty; parsing the
					// empty text below then throws, the outer catch logs it, and the failure
					// message is shown.
					result = Webservices
							.ApiCall(com.welsaza.tags.WebServicesURL.SendEmail,
									json, EmailInformation.this);

				} catch (Exception e) {
					e.printStackTrace();
				}

				// A reply other than the literal "true" is parsed as
				// {"Response":{"result":...,"resultText":...}}, and resultText is kept for
				// onPostExecute.
				if (!result.equals("true")) {
					JSONObject userRoot = new JSONObject(result);
					JSONObject json1 = userRoot.getJSONObject("Response");
					json1.getString("result");
					resultText = json1.getString("resultText");
				}

			} catch (Exception e) {
				Log.e("Json error :", e.toString());
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			try {
				dialog.dismiss();

				// Only a resultText of "success" counts as sent, and only then is the address
				// field cleared; any other value shows the retry message.
				if (resultText.equals("success")) {
					Validator.displayAlertMessage("Message",
							"Information sent successfully.",
							EmailInformation.this);
					mEmailAddress.setText("");
				}

				else {
					dialog.dismiss();
					Validator.displayAlertMessage("Message",
							"Information not sent, Please try again.",
							EmailInformation.this);
				}

			} catch (Exception e) {
				dialog.dismiss();
				Validator.displayAlertMessage("Message",
						"Information not sent, Please try again.",
						EmailInformation.this);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the parent activity when this screen is embedded in one, otherwise this activity;
	 * the banner and panel handlers use it to start their intents.
	 */
	public Context getDialogContext() {
		Context context = null;
		if (getParent() != null)
			context = getParent();
		else
			context = EmailInformation.this;
		return context;
	}

	@Override
	public void onBackPressed() {
		// Closes the screen, the same as the on-screen back button.
		finish();
	}

	/**
	 * Reads the whole file into an array sized from file.length cast to int, repeating reads until
	 * the array is full or the stream ends. A short read throws IOException, and the finally block
	 * closes the stream in both cases.
	 */
	private static byte[] loadFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		try {

		long length = file.length();

		byte[] bytes = new byte[(int) length];

		int offset = 0;
		int numRead = 0;
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}

		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		return bytes;
		} finally {
			is.close();
		}
	}

	/**
	 * Divides by 1024.0 and formats with two decimals. Example: 2048 gives k = 2.0 and "2.00 MB",
	 * while 512 gives k = 0.5, so the raw value is formatted as "512.00 KB".
	 */
	public String size(int size) {
		String hrSize = "";

		double k = size / 1024.0;

		DecimalFormat dec = new DecimalFormat("0.00");

		if (k > 1) {
			hrSize = dec.format(k).concat(" MB");
		} else {
			hrSize = dec.format(size).concat(" KB");
		}

		return hrSize;
	}

	/**
	 * Reads only the image bounds first, then halves the width while half of it still exceeds the
	 * target of 480 (or the image width if that is smaller), doubling inSampleSize each time.
	 * Example: width 2000 halves to 1000, then 500, with sample size 4, and the decoded bitmap is
	 * scaled by 480/500 = 0.96.
	 */
	private Bitmap resizeImage(final String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		BitmapFactory.decodeFile(path, options);
		int photoW = options.outWidth;
		int scaleFactor = 1;
		int resizeScale = 480;

		if (resizeScale > photoW) {

			resizeScale = photoW;
		}
		while (true) {
			if (photoW / 2 > resizeScale) {
				photoW /= 2;
				scaleFactor *= 2;
			} else {
				break;
			}
		}

		float ratio = (float) resizeScale / (float) photoW;
		options.inJustDecodeBounds = false;
		options.inDither = false;
		options.inSampleSize = scaleFactor;
		options.inScaled = false;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;

		Bitmap sourceBitmap = BitmapFactory.decodeFile(path, options);
		Matrix matrix = new Matrix();
		matrix.postScale(ratio, ratio);
		Bitmap resizedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0,
				sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);

		return resizedBitmap;
	}

	private void initilizeBanner() {
		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);

		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);

		txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);

		txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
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

		// Display.getWidth returns the width in pixels, which becomes the banner's requested
		// width.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		final int density = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;

		// banner height depends on the screen density
		switch (density) {
		// Example: a screen 1080 pixels wide at xxhdpi requests a 1090 by 353 banner; densities
		// without a case, such as mdpi, get a height of 343.
		case DisplayMetrics.DENSITY_HIGH:
			width = screenWidth;
			height = 143;
			break;

		case DisplayMetrics.DENSITY_XHIGH:
			width = screenWidth;
			height = 200;
			break;

		case DisplayMetrics.DENSITY_XXHIGH:
			width = screenWidth + 10;
			height = 353;
			break;

		default:
			width = screenWidth;
			height = 343;
			break;

		}

		// Links.screen decides the layout: "ems" and "sponser" show a downloaded banner or the
		// matching panel, "default" shows the bundled banner, and "both" shows both panels without
		// a banner.
		if (Links.screen.equals("ems")) {
			try {

				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerEmsImageUrl");

				// When no banner URL is stored, the EMS info panel is shown and made clickable in
				// place of the banner.
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);

					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);

					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
				} else {

					llemsinfo.setVisibility(View.VISIBLE);
					llemsinfo.setOnClickListener(this);
					txtEms_button.setOnClickListener(this);

					mllspon.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				// On a failure the spinner is hidden and the error message is logged, leaving the
				// visibility as set before the exception.
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		} else if (Links.screen.equals("sponser")) {

			try {

				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerSponsorImageUrl");

				// When no sponsor banner URL is stored, the sponsor panel is shown and made
				// clickable in place of the banner.
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);

					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);

					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);

				} else {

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
			// The bundled default banner is resized to the density-based height and width; the
			// banner gets no click listener in this case.
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
					R.drawable.default_banner);

			defaultBannerImage = ScalingUtilities.getResizedBitmap(
					defaultBannerImage, height, width);

			bannerImg.setImageBitmap(defaultBannerImage);

			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);

		} else if (Links.screen.equals("both")) {

			// Both panels are shown and made clickable, and the banner is hidden.
			mllspon.setVisibility(View.VISIBLE);
			llemsinfo.setVisibility(View.VISIBLE);

			mllspon.setOnClickListener(this);
			llemsinfo.setOnClickListener(this);
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);

			ll_banner.setVisibility(View.GONE);

		}

	}

}
