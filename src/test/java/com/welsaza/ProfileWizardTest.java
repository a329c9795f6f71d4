/*
 * Walks the profile wizard screen by screen under Robolectric, entering data through Host as a
 * user would, then checks both the tab screens and the SQLite rows the app wrote. setUp aligns the
 * framework clock with the real one, resets the static flags in VitalConstants, Audio and Links,
 * and creates a new Host. Tests that need stored data seed it through TestAdapter before they
 * start a screen. The helpers at the end act as the other apps: they answer a date picker, supply
 * a gallery document, provide a contacts provider with one contact, and run queries that flatten a
 * first row into a "|"-joined string or decode a stored image.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.DatePickerDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.welsaza.constants.Links;
import com.welsaza.constants.Validator;
import com.welsaza.database.DataBaseHelper;
import com.welsaza.database.TestAdapter;
import com.welsaza.utils.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

/** The profile wizard: AddInfo, EmergencyContact, HealthInfo, EnterInformation, Audio, the dependents. */
@RunWith(RobolectricTestRunner.class)
public class ProfileWizardTest {

	Context app = RuntimeEnvironment.getApplication();
	Host host;

	@Before
	public void setUp() {
		// The framework's clock starts at 1970 under Robolectric; the app reads the real one.
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		// These statics are shared by every test, so each is reset; a toggle or weight left by an
		// earlier test would otherwise change what the next one saves.
		VitalConstants.Pacemaker = VitalConstants.Pneuomia = VitalConstants.Anesthesia = VitalConstants.LivingWill = VitalConstants.Stroke = "N";
		VitalConstants.Diabetes = VitalConstants.Insulin = VitalConstants.Cancer = VitalConstants.Renal = "N";
		VitalConstants.Heartdisease = VitalConstants.Bloodpressure = "N";
		VitalConstants.Weight = "";
		VitalConstants.GenderToggle = VitalConstants.PregnentToggle = VitalConstants.AddDependentDisable = false;
		// Audio.outputFile stays null until recording starts; the full-chain test reads it between
		// the two recording toggles.
		Audio.outputFile = null;
		Links.screen = Links.screenType = "default";
		host = new Host();
	}

	@Test
	public void wholeProfileThroughTheChainIsSavedAndShownInTheTabs() throws Exception {
		host.start(new Intent(app, WelcomeScreen.class));
		host.click("txtSkipStepNow");

		// AddInfo
		host.click("etGender");
		host.answer("Female");
		host.type("etFirstName", "Ann");
		host.type("etLastName", "Lee");
		host.type("etPrearranged", "No");
		host.click("etDateOfBirth");
		// The month is zero-based, so (1980, 2, 4) is stored as "3/4/1980", as the User_table
		// check below shows.
		pickDate(1980, 2, 4);
		host.type("etStreetAddress", "1 Main St");
		host.type("etCity", "Austin");
		host.click("etCountry");
		host.answer("USA");
		host.click("etStates");
		host.answer("Texas");
		host.type("etZipCode", "78701");
		host.click("tglButton");
		host.click("dueDate");
		// The due date is set 60 days after today, so it stays in the future whatever day the test
		// runs.
		Calendar due = Calendar.getInstance();
		due.add(Calendar.DATE, 60);
		pickDate(due.get(Calendar.YEAR), due.get(Calendar.MONTH), due.get(Calendar.DATE));
		host.click("clickPhoto");
		host.answer("Camera");
		// The 400x300 JPEG is what the camera returns; the 400 reappears as the width of the
		// stored UserImage.
		host.takePicture(MoreTabTest.jpeg(400, 300));
		host.click("bContinue");

		// EmergencyContact
		host.type("etName", "Bob");
		host.type("etPhone", "5125550101");
		host.type("etName2", "Cy");
		host.type("etPhone2", "5125550102");
		host.type("etName4", "Dr Dee");
		host.type("etPhone4", "5125550103");
		// This adds a second physician row; its name field is etName3, while etName4 belongs to
		// the first, so Physician_table lists Dr Dee before Dr Eve.
		host.click("AddPhysicianEmergency");
		host.type("etName3", "Dr Eve");
		host.type("etPhone3", "5125550104");
		host.type("etPasscode", "1234");
		host.click("bContinue");

		// HealthInfo
		host.click("bloodtype");
		host.answer("A+");
		host.type("etHealthConditions", "Asthma");
		host.type("etAllergies", "Penicillin");
		host.type("etWeight", "140");
		host.click("etName");
		// "Add other medication" opens a dialog whose et_medication_dialog text is added by
		// addCurMedication; each later medication picker can then offer that name, as the third
		// row does with Aspirin.
		host.answer("Add other medication");
		host.type("et_medication_dialog", "Aspirin");
		host.click("addCurMedication");
		host.type("etDosage", "81 mg");
		host.click("etPrescribingPhysician");
		host.answer("Dr Dee");
		host.click("txtAddMedication");
		host.click("etName2");
		host.answer("Add other medication");
		host.type("et_medication_dialog", "Insulin");
		host.click("addCurMedication");
		host.click("etPrescribingPhysician2");
		host.answer("Dr Eve");
		host.click("txtAddMedication");
		host.click("etName3");
		host.answer("Aspirin");
		host.click("bContinue");

		// EnterInformation, and the voice message through Audio
		host.click("tgl_pacemaker");
		host.click("tap4overview");
		host.click("togglebtn_recording");
		// Grants the permission request that the first recording toggle raised.
		host.allow();
		writeFile(new File(Audio.outputFile), new byte[] { 1, 2, 3, 4 }); // what the microphone gave
		// The second toggle stops recording; the 4 bytes written between the toggles become the
		// 4-byte blob checked in audio_table.
		host.click("togglebtn_recording");
		host.click("backbutton");
		host.click("bContinue");

		// The dependents
		host.click("AddDependent");
		host.type("etName", "Kid");
		host.type("etDateOfBirth", "1/2/2012");
		host.click("imvUser");
		host.answer("Gallery");
		// Answers the ACTION_OPEN_DOCUMENT request with a 200x200 PNG, whose width is checked
		// later in Dependent_table.
		gallery(200, 200);
		host.click("etCurrentMedications");
		host.answer("Insulin");
		host.click("txtContinue");
		host.click("AddDependent");
		host.type("etName", "Kim");
		host.type("etDateOfBirth", "5/6/2015");
		host.click("txtContinue");
		assertEquals(2, ((ListView) host.find("lv_dependents_list")).getAdapter().getCount());
		host.click("txtContinue");

		assertEquals(TabScreen.class, host.top().get().getClass());
		assertEquals("Ann Lee", tabText("tv_user_name"));
		// Each medication shows as name-dosage, and rows are joined by ",\n"; an empty dosage
		// gives "Insulin-,".
		assertEquals("Aspirin-81 mg,\nInsulin-,\nAspirin-", tabText("txtCurrentMedications"));
		assertEquals("1234", tabText("txtPasscode"));

		// Calendar months are zero-based, hence the +1 to match the stored M/D/YYYY form.
		String dueDate = (due.get(Calendar.MONTH) + 1) + "/" + due.get(Calendar.DATE) + "/" + due.get(Calendar.YEAR);
		// The "y" comes from tglButton and the DOB from the picked date; neither is typed.
		assertEquals("Ann|Lee|3/4/1980|Female|y|" + dueDate + "|Texas|78701",
				row("SELECT FirstName, lastName, DOB, Sex, Pregnant, Duedate, State, ZipCode FROM User_table"));
		assertEquals(400, picture("SELECT UserImage FROM User_table").getWidth());
		// The typed digits 5125550101 are stored formatted as "(512) 555-0101".
		assertEquals("Bob|(512) 555-0101|Cy|(512) 555-0102", row("SELECT group_concat(Name || '|' || Phoneno, '|') FROM (SELECT * FROM Emcontact_table ORDER BY Id)"));
		// Rows with an empty name are filtered out because the table also holds blank physician
		// slots, as the ten-physician test shows for col_id 2.
		assertEquals("Dr Dee|Dr Eve", row("SELECT group_concat(col_name, '|') FROM (SELECT * FROM Physician_table WHERE col_name <> '' ORDER BY col_id)"));
		assertEquals("A+|Asthma|Penicillin", row("SELECT col_bloodtype, col_healthinfo, col_allergies FROM Healthinfo_table"));
		// The third medication has no physician, so its pair ends in an empty col_prephy and the
		// string ends with "|".
		assertEquals("Aspirin|Dr Dee|Insulin|Dr Eve|Aspirin|", row("SELECT group_concat(col_name || '|' || col_prephy, '|') FROM (SELECT * FROM CurrentMedication_table WHERE col_name <> '' ORDER BY Id)"));
		// Pacemaker is Y from its toggle; Diabtes is the column's name as it stands.
		assertEquals("140|Y|N", row("SELECT Weight, Pacemaker, Diabtes FROM More_table"));
		assertEquals("4", row("SELECT length(audio) FROM audio_table WHERE audio_id = 1"));
		// Kim was given no medication, so the string ends with an empty Medications value after
		// the last "|".
		assertEquals("1|Kid|1/2/2012|Insulin|2|Kim|5/6/2015|", row("SELECT group_concat(id || '|' || Name || '|' || DOB || '|' || Medications, '|') FROM (SELECT * FROM Dependent_table ORDER BY id)"));
		assertEquals(200, picture("SELECT Dependent_Image FROM Dependent_table WHERE id = 1").getWidth());
	}

	/** Starts the app on its tabs and taps the More tab's "Edit info" row. */
	void editFromTheMoreTab() {
		// Tab index 4 is the More tab, and position 1 of listview1 is its "Edit info" row; each
		// settle lets the pending UI work run before the next step.
		host.start(new Intent(app, TabScreen.class));
		((TabActivity) host.top().get()).getTabHost().setCurrentTab(4);
		host.settle();
		ListView more = (ListView) ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity().findViewById(R.id.listview1);
		// performItemClick needs a view, so the adapter builds one for position 1.
		more.performItemClick(more.getAdapter().getView(1, null, more), 1, 1);
		host.settle();
	}

	@Test
	public void editingFromTheMoreTabShowsTheProfileAgainAndKeepsIt() throws Exception {
		// Seeds a full profile directly in the database and sets the passcode on the Global
		// application, so each wizard screen opens prefilled.
		TestAdapter db = new TestAdapter(app);
		db.createDatabase();
		db.open();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "3/4/1980", "1 Main St", "", "78701", "Female", "Texas", "n", "",
				Validator.getImageInByte(photo(50, 50)), "Austin", "USA", "No");
		db.SaveEmContact(1, "Bob", "(512) 555-0101", null);
		db.SavePhysician("Dr Dee", "(512) 555-0103", 1, null);
		db.SaveHealthDetails("1", "A+", "Asthma", "Penicillin");
		db.SaveCurrentMedication(1, "Aspirin", "81 mg", "Dr Dee");
		db.SaveWeightEnterInfo("140", "Y", "N", "N", "N", "N", "N", "N", "N", "N", "N", "N");
		db.close();
		((Global) app).setPasscode("1234");

		editFromTheMoreTab();

		assertEquals(AddInfo.class, host.current().getClass());
		assertEquals("Edit Your Information", text("ettextview8"));
		assertEquals("Ann", text("etFirstName"));
		assertEquals("3/4/1980", text("etDateOfBirth"));
		host.type("etFirstName", "Anne");
		host.click("bContinue");
		assertEquals("Bob", text("etName"));
		assertEquals("Dr Dee", text("etName4"));
		assertEquals("1234", text("etPasscode"));
		host.click("bContinue");
		assertEquals("A+", text("bloodtype"));
		assertEquals("Aspirin", text("etName"));
		assertEquals("Dr Dee", text("etPrescribingPhysician"));
		host.click("bContinue");
		assertTrue(((CompoundButton) host.find("tgl_pacemaker")).isChecked());
		assertEquals("140", text("etWeight"));
		host.type("etWeight", "150");
		host.click("bContinue");
		// txtDontDependents skips the dependents step and goes straight to the tabs.
		host.click("txtDontDependents");

		assertEquals(TabScreen.class, host.top().get().getClass());
		assertEquals("Anne Lee", tabText("tv_user_name"));
		assertEquals("1234", tabText("txtPasscode"));
		// No new photo was taken during the edit, so the stored 50x50 image keeps its width.
		assertEquals(50, picture("SELECT UserImage FROM User_table").getWidth());
		assertEquals("150|Y", row("SELECT Weight, Pacemaker FROM More_table"));
	}

	@Test
	public void backFromEditingKeepsTheStoredPregnancy() {
		TestAdapter db = new TestAdapter(app);
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "3/4/1980", "1 Main St", "", "78701", "Female", "Texas", "y", "6/1/2027",
				null, "Austin", "USA", "No");
		editFromTheMoreTab();
		host.back();
		assertEquals("Female|y|6/1/2027", row("SELECT Sex, Pregnant, Duedate FROM User_table"));
	}

	@Test
	public void personalInformationMissingOrWrongGetsItsAlertAndIsNotSaved() throws Exception {
		// The myKey extra is the one the onboarding path passes to open the form for a new
		// profile.
		host.start(new Intent(app, AddInfo.class).putExtra("myKey", "Enter Your Information"));
		host.click("bContinue");
		assertAlert("Please enter Gender.");
		host.click("etGender");
		host.answer("Male");
		host.type("etFirstName", "Al");
		host.type("etLastName", "Lee");
		host.type("etPrearranged", "No");
		host.type("etDateOfBirth", "3/4/2999");
		host.type("etStreetAddress", "1 Main St");
		host.type("etCity", "Austin");
		host.click("etCountry");
		host.answer("USA");
		host.click("etStates");
		host.answer("Texas");
		host.click("bContinue");
		assertAlert("Please enter Zip Code.");
		// Typing a sixth digit raises an alert at once, before Continue is pressed.
		host.type("etZipCode", "787012");
		assertAlert("ZipCode cannot be more than 5 digits.");
		host.click("bContinue");
		assertAlert("Please Enter ZipCode less than 5 digits for US.");
		host.type("etZipCode", "78701");
		host.click("bContinue");
		// The future birth date is only reported once every other field passes, so the alerts come
		// in the order gender, zip, then date.
		assertAlert("Please enter valid 'Date of Birth'.");
		assertEquals(AddInfo.class, host.current().getClass());
		// While any check fails, no User_table row is written.
		assertEquals(null, row("SELECT * FROM User_table"));

		// Canada: provinces, and postal codes up to 7 characters
		host.type("etDateOfBirth", "3/4/1970");
		host.click("etCountry");
		host.answer("Canada");
		host.click("etStates");
		host.answer("Manitoba");
		// A Canadian postal code of 7 characters, including its space, is accepted where the US
		// limit is 5 digits.
		host.type("etZipCode", "R3C 4T3");
		host.click("bContinue");
		assertEquals(EmergencyContact.class, host.current().getClass());
		assertEquals("Canada|Manitoba|R3C 4T3", row("SELECT Country, State, ZipCode FROM User_table"));
	}

	@Test
	public void healthInformationMissingGetsItsAlertAndMedicationRowsMoveUpWhenOneIsRemoved() {
		host.start(new Intent(app, HealthInfo.class));
		host.click("etPrescribingPhysician");
		// With no physician stored, the prescribing-physician picker alerts instead of opening.
		assertAlert("Please add a physician first.");
		host.click("bContinue");
		assertAlert("Please enter blood type.");
		host.click("bloodtype");
		host.answer("O-");
		host.click("bContinue");
		assertAlert("Please enter health conditions.");
		host.type("etHealthConditions", "None");
		host.click("bContinue");
		assertAlert("Please enter allergies.");
		assertEquals(HealthInfo.class, host.current().getClass());

		host.type("etAllergies", "None");
		host.click("etName");
		host.answer("Add other medication");
		host.click("addCurMedication"); // nothing typed: the dialog stays
		host.type("et_medication_dialog", "Aspirin");
		host.click("addCurMedication");
		host.type("etDosage", "81 mg");
		// Adds rows 2 and 3, picking the name in etName2 for Ibuprofen and etName3 for Insulin.
		for (String name : new String[] { "Ibuprofen", "Insulin" }) {
			host.click("txtAddMedication");
			host.click(name.equals("Insulin") ? "etName3" : "etName2");
			host.answer("Add other medication");
			host.type("et_medication_dialog", name);
			host.click("addCurMedication");
		}
		host.type("etDosage3", "10 u");
		// Removing the first row shifts the others up: Ibuprofen moves into etName, Insulin and
		// its "10 u" dosage into row 2, and the third row is hidden.
		host.click("btnRemove");
		assertEquals("Ibuprofen", text("etName"));
		assertEquals("Insulin", text("etName2"));
		assertEquals("10 u", text("etDosage2"));
		assertEquals(android.view.View.GONE, host.find("mLay3").getVisibility());
		host.click("bContinue");

		assertEquals(EnterInformation.class, host.current().getClass());
		assertEquals("O-|None|None", row("SELECT col_bloodtype, col_healthinfo, col_allergies FROM Healthinfo_table"));
		// The first three rows are read; the third is empty after the shift, which gives the
		// trailing "||".
		assertEquals("Ibuprofen||Insulin|10 u||", row("SELECT group_concat(col_name || '|' || col_dosage, '|') FROM (SELECT * FROM CurrentMedication_table WHERE Id < 4 ORDER BY Id)"));
		// All three names entered through the dialog are kept in Medication_List, including
		// Aspirin, whose row was removed.
		assertEquals("3", row("SELECT count(*) FROM Medication_List"));
	}

	@Test
	public void aContactsPhotoComesFromTheGalleryAndACameraLeftWithoutOneChangesNothing() {
		// External storage is reported as mounted so that the Camera choice goes on to send the
		// capture request.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		host.start(new Intent(app, EmergencyContact.class));
		host.click("imageView");
		host.answer("Camera");
		// A cancelled camera result leaves the screen unchanged; the last system intent is still
		// the capture request.
		host.reply(Activity.RESULT_CANCELED, null);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.system.get(host.system.size() - 1).getAction());
		host.click("imageView");
		host.answer("Gallery");
		// The gallery returns a 60x40 JPEG, and 60 is the width later read back from ContactImage.
		host.pickDocument(MoreTabTest.jpeg(60, 40));
		host.type("etName", "Bob");
		host.type("etPhone", "5125550101");
		host.click("bContinue");
		assertEquals(60, picture("SELECT ContactImage FROM Emcontact_table WHERE Id = 1").getWidth());
	}

	@Test
	public void physiciansAreAddedUpToTenAndRemovedAndAContactIsPickedFromThePhone() {
		// Registers the contacts provider below under the contacts authority, so that the pick
		// result's URI can be queried.
		ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new Contacts());
		host.start(new Intent(app, EmergencyContact.class));
		// Nine clicks plus the first row make ten physicians; at ten, the add button is hidden.
		for (int i = 0; i < 9; i++)
			host.click("AddPhysicianEmergency");
		assertEquals(android.view.View.GONE, host.find("AddPhysicianEmergency").getVisibility());
		// etName12 is the tenth row's field, which is stored under col_id 10.
		host.type("etName12", "Dr Ten");
		host.type("etName3", "Dr Two");
		// Deleting the second row hides it and shows the add button again, because the count is
		// now below ten.
		host.click("delete2");
		assertEquals(android.view.View.GONE, host.find("llObygyn1").getVisibility());
		assertEquals(android.view.View.VISIBLE, host.find("AddPhysicianEmergency").getVisibility());

		host.click("SelectContact4");
		// The reply points at contact id 7; the provider gives the name "Dr Contact" and the
		// number 5125550199, which is shown as 512-555-0199.
		host.reply(host.asked(Intent.ACTION_PICK), Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("Dr Contact", text("etName4"));
		assertEquals("512-555-0199", text("etPhone4"));
		host.click("bContinue");

		assertEquals(HealthInfo.class, host.current().getClass());
		assertEquals("Dr Contact|512-555-0199", row("SELECT col_name, col_phone FROM Physician_table WHERE col_id = 1"));
		// The deleted second slot stays in the table with an empty name.
		assertEquals("", row("SELECT col_name FROM Physician_table WHERE col_id = 2"));
		assertEquals("Dr Ten", row("SELECT col_name FROM Physician_table WHERE col_id = 10"));
	}

	@Test
	public void aDependentIsEditedFromItsRowAndRemovedAndTheNextTakesTheFreeId() {
		TestAdapter db = new TestAdapter(app);
		db.createDatabase();
		db.open();
		// Seeds two dependents with ids 1 and 2 and no images.
		db.SaveDependent("Kid", "", "1/2/2012", "", "", "Aspirin", "", "", "", 1, null);
		db.SaveDependent("Kim", "", "5/6/2015", "", "", "", "", "", "", 2, null);
		db.close();
		host.start(new Intent(app, DependentListActivity.class));

		row("lv_dependents_list", 1).performClick();
		host.settle();
		assertEquals("Kim", text("etName"));
		host.type("etNickName", "Kimmy");
		host.click("etDateOfBirth");
		// With the zero-based month, (2015, 5, 7) is stored as "6/7/2015".
		pickDate(2015, 5, 7);
		host.click("txtContinue");
		assertEquals("Dependent 2: Kim (Kimmy)", ((TextView) row("lv_dependents_list", 1).findViewById(R.id.txtName)).getText().toString());

		row("lv_dependents_list", 0).performClick();
		host.settle();
		// "Yes" confirms the removal and "Ok" dismisses the notice that follows, which returns to
		// the list.
		host.click("txtRemove");
		host.answer("Yes");
		host.answer("Ok");
		assertEquals(DependentListActivity.class, host.current().getClass());
		assertEquals(1, ((ListView) host.find("lv_dependents_list")).getAdapter().getCount());

		host.click("AddDependent");
		host.type("etName", "Lu");
		host.type("etDateOfBirth", "7/8/2019");
		host.click("txtContinue");
		// After Kid (id 1) is removed, Lu takes the free id 1, and Kim keeps id 2 with her new
		// date and the nickname Kimmy.
		assertEquals("1|Lu|7/8/2019|2|Kim|6/7/2015|Kimmy", row("SELECT group_concat(id || '|' || Name || '|' || DOB, '|'), (SELECT Nick_name FROM Dependent_table WHERE id = 2) FROM (SELECT * FROM Dependent_table ORDER BY id)"));
	}

	@Test
	public void aDependentWithoutNameOrBirthDateOrBornLaterGetsItsAlert() {
		// The dependent_id extra is 1, so a successful save would write the row with that id.
		host.start(new Intent(app, AddDependentActivity.class).putExtra("dependent_id", 1));
		host.type("etName", "Kid");
		host.click("txtContinue");
		assertAlert("Please fill dependent name and date of birth.");
		host.type("etDateOfBirth", "1/2/2999");
		host.click("txtContinue");
		assertAlert("Please enter valid 'Date of Birth'.");
		assertEquals(AddDependentActivity.class, host.current().getClass());
		assertEquals(null, row("SELECT * FROM Dependent_table"));
	}

	// ---- helpers: what the user and the other apps do

	void assertAlert(String message) {
		// The latest dialog must be showing with this exact message; it is dismissed so that the
		// next alert becomes the latest.
		android.app.Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		dialog.dismiss();
	}

	/** The row view the list shows at this position. */
	android.view.View row(String list, int position) {
		// getChildAt counts from the first visible row, which equals the adapter position while
		// the list is at its top.
		return ((ListView) host.find(list)).getChildAt(position);
	}

	/** The phone's contacts: one contact, id 7, with one number. */
	public static class Contacts extends android.content.ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// Phone queries match only contact 7, and spaces are removed from the selection first
			// so that "contact_id = 7" also matches; any other id returns an empty cursor.
			if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { ContactsContract.CommonDataKinds.Phone.NUMBER });
				if (selection.replace(" ", "").equals(ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=7"))
					phones.addRow(new Object[] { "5125550199" });
				return phones;
			}
			// Any other URI returns the single contact row, whatever the projection or selection.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
					ContactsContract.Contacts.HAS_PHONE_NUMBER, ContactsContract.Contacts.PHOTO_URI });
			contact.addRow(new Object[] { "7", "Dr Contact", "1", null });
			return contact;
		}

		/**
		 * The write methods change nothing, and onCreate reports success so the provider can be
		 * used.
		 */
		public boolean onCreate() { return true; }
		public String getType(Uri uri) { return null; }
		public Uri insert(Uri uri, android.content.ContentValues values) { return null; }
		public int delete(Uri uri, String selection, String[] args) { return 0; }
		public int update(Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
	}

	void pickDate(int year, int month, int day) {
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
		host.answer("OK");
	}

	static Bitmap photo(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// Fills the bitmap with one opaque colour, so it keeps its size once compressed and
		// decoded.
		bitmap.eraseColor(0xFF3366CC);
		return bitmap;
	}

	/** The document picker: answers with a picture of the phone's gallery. */
	void gallery(int width, int height) throws Exception {
		Intent request = host.asked(Intent.ACTION_OPEN_DOCUMENT);
		// The PNG is written to the cache directory and returned as a file URI in the RESULT_OK
		// reply.
		File file = new File(app.getCacheDir(), "gallery.png");
		FileOutputStream stream = new FileOutputStream(file);
		photo(width, height).compress(Bitmap.CompressFormat.PNG, 100, stream);
		stream.close();
		host.reply(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
	}

	static void writeFile(File file, byte[] bytes) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		out.write(bytes);
		out.close();
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/** A text of the screen a tab group shows (Host.find stops at the group's own window). */
	String tabText(String id) {
		Activity shown = ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity();
		// The id is looked up by its resource name, because Host.find does not reach into the
		// tab's child activity.
		return ((TextView) shown.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()))).getText().toString();
	}

	/** The first row of a query, its columns joined with "|". */
	String row(String sql) {
		Cursor c = new DataBaseHelper(app).getReadableDatabase().rawQuery(sql, null);
		try {
			// A query with no rows gives null, which the tests use to show nothing was saved; a
			// null column would be appended as "null".
			if (!c.moveToFirst())
				return null;
			StringBuilder out = new StringBuilder();
			for (int i = 0; i < c.getColumnCount(); i++)
				out.append(i > 0 ? "|" : "").append(c.getString(i));
			return out.toString();
		} finally {
			c.close();
		}
	}

	Bitmap picture(String sql) {
		Cursor c = new DataBaseHelper(app).getReadableDatabase().rawQuery(sql, null);
		try {
			// The first row must exist and its first column must hold a blob, which is then
			// decoded so tests can compare its width.
			assertTrue(c.moveToFirst());
			byte[] bytes = c.getBlob(0);
			assertNotNull(bytes);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} finally {
			c.close();
		}
	}
}
