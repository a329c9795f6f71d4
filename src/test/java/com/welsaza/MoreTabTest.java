/*
 * Robolectric tests of the More tab, index 4, and the screen that each of its rows opens. The rows
 * cover editing info, the wallpaper, reset, feedback, emailing my information, manage emergency,
 * the vaccination card, manage key code, and about. profile sets up StubServers' web services,
 * resets static state and writes a small profile before start launches the app. row then taps a
 * list item inside the tab's ActivityGroup. alert reads the message of the dialog still showing,
 * and received searches StubServers.OUTBOX for what a screen posted. The time-based tokens keep
 * files from earlier runs from matching.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welsaza.constants.Links;
import com.welsaza.database.TestAdapter;
import com.welsaza.services.AccountServices;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

/** The More tab (tab 4) and the screens of its rows, from the start with a saved profile. */
@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

	final Application app = RuntimeEnvironment.getApplication();
	Host host;
	TestAdapter db;

	@Before
	public void profile() {
		StubServers.webServices();
		// Links.screen and Audio.outputFile are static, so they are reset here; a test such as the
		// key code test changes Links.screen to "both".
		Links.screen = "default";
		Audio.outputFile = null;
		db = new TestAdapter(app);
		// The adapter is not opened here; tests call db.open() when they read or write rows after
		// start.
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				null, "Austin", "USA", "No");
		db.SaveEmContact(1, "Bob Lee", "555-0101", null);
		db.SaveEmContact(2, "", "", null);
		db.SaveHealthDetails("1", "O+", "None", "None");
	}

	/** Starts the app and opens the More tab. */
	void start() {
		host = new Host();
		host.launch();
		host.advance(3000);
		((TabActivity) host.top().get()).getTabHost().setCurrentTab(4);
		host.settle();
	}

	/** Taps row n of the More list, shown inside the tab's group. */
	void row(int n) {
		ListView list = (ListView) ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity()
				.findViewById(R.id.listview1);
		// Gets a fresh row view from the adapter and passes n as both position and id, the same as
		// a tap on that row.
		list.performItemClick(list.getAdapter().getView(n, null, list), n, n);
		host.settle();
	}

	static String alert() {
		Dialog d = ShadowDialog.getLatestDialog();
		// Returns null when no dialog exists or the latest one was dismissed, so tests can tell
		// whether a message is still up.
		return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
	}

	static byte[] jpeg(int width, int height) {
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// A single opaque colour fills the bitmap, so only its size matters to the tests that use
		// it.
		b.eraseColor(0xFF3366CC);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.JPEG, 90, out);
		return out.toByteArray();
	}

	static Bitmap blob(Cursor c, String column) {
		// The newest row is the last row, so the cursor must not be empty.
		assertTrue(c.moveToLast());
		byte[] b = c.getBlob(c.getColumnIndex(column));
		return BitmapFactory.decodeByteArray(b, 0, b.length);
	}

	/** The folder or file of the stand-in's outbox (feedback, testimonial) whose content holds text. */
	static File received(String kind, String text) throws Exception {
		// listFiles returns null when the kind folder does not exist, which is treated as no
		// entries and gives null.
		File[] all = new File(StubServers.OUTBOX, kind).listFiles();
		for (File f : all == null ? new File[0] : all) {
			// An entry is either a folder holding message.json, as testimonial posts are, or a
			// plain file, as feedback is.
			File content = f.isDirectory() ? new File(f, "message.json") : f;
			if (content.exists() && new String(Files.readAllBytes(content.toPath()), "UTF-8").contains(text))
				return f;
		}
		return null;
	}

	@Test
	public void editInfoAndAboutRowsOpenTheirScreens() {
		start();
		// Row 9 opens About; after going back, row 1 opens the profile form in edit mode.
		row(9);
		assertEquals(AboutLegal.class, host.current().getClass());
		host.back();
		row(1);
		assertEquals(AddInfo.class, host.current().getClass());
		assertEquals("Edit Your Information", ((TextView) host.find("ettextview8")).getText().toString());
		assertEquals("Ann", ((TextView) host.find("etFirstName")).getText().toString());
	}

	@Test
	public void wallpaperIsComposedAndSaved() throws Exception {
		start();
		row(2);
		host.click("btnSelectImage");
		host.answer("Gallery");
		host.pickDocument(jpeg(300, 200));
		assertTrue(alert().startsWith("Your image has been created!"));
		// The composed wallpaper carries the first emergency contact on the left and the name and
		// gender on the right.
		assertTrue(((TextView) host.find("wallpaper_left_side_tv")).getText().toString().contains("Bob Lee : 555-0101"));
		assertTrue(((TextView) host.find("wallpaper_right_side_tv")).getText().toString().startsWith("Ann Lee, Female"));
		ShadowContentResolver.InsertStatement gallery = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getUri());
		assertTrue(gallery.getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME).startsWith("IMG_"));
		// The picked 300 by 200 JPEG is stored at its full width of 300 in the wallpaper table.
		assertEquals(300, blob(db.open().RetrieveWallpaperImage(), "col_img").getWidth());
		host.answer("Ok");
		host.back();
		row(2);
		// Once a wallpaper is stored, reopening row 2 offers btnEditImage.
		assertEquals(View.VISIBLE, host.find("btnEditImage").getVisibility());
	}

	@Test
	public void resetLeavesAFreshInstall() {
		// The reminder, preferences and statics are all set before start, so a reset must clear
		// what the running app already loaded.
		db.SaveReminderInfo("Pills", "12/31/2030", "08:00 AM", "Twice a day", "7", "08:00 PM", "Take pills");
		SharedPreferencesHandler.setStringValues(app, "companyName", "Fund");
		SharedPreferencesHandler.setStringValues(app, "EmergencyMessage", "Help!");
		VitalConstants.Pacemaker = "Y";
		AccountServices.companyName = "Fund";
		AccountServices.manageKeyCode = true;
		Links.screenType = "sponser";
		start();
		// The reminder's two alarms, as Reminder_Add_Task sets them.
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (int code : new int[] { 7, 8 })
			alarms.setRepeating(AlarmManager.RTC_WAKEUP, 1L << 41, AlarmManager.INTERVAL_DAY, PendingIntent.getBroadcast(app, code,
					new Intent(app, MyReceiver.class).putExtra("UNIQUE", code), PendingIntent.FLAG_UPDATE_CURRENT
							| (code == 7 ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_IMMUTABLE)));
		row(3);
		host.answer("NO");
		// Answering NO keeps the profile, so one user row remains.
		assertEquals(1, db.open().getUserInfoData().getCount());
		row(3);
		host.answer("Yes");
		assertEquals(app.getString(R.string.reset_success_msg), alert());
		host.answer("Ok");
		assertEquals(SplashScreen.class, host.current().getClass());
		host.advance(3000);
		// After the reset the app starts again at the splash screen and then shows the terms of
		// use, as on a first install.
		assertEquals(TermsOfUse.class, host.current().getClass());
		// Only MainActivity's monthly reminder (request code 0) is left.
		for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms())
			assertEquals(0, shadowOf(alarm.operation).getRequestCode());
		assertEquals(0, new TestAdapter(app).createDatabase().open().getUserInfoData().getCount());
		assertEquals("", SharedPreferencesHandler.getStringValues(app, "companyName"));
		// The emergency message survives the reset while companyName is cleared, so reset does not
		// wipe all preferences.
		assertEquals("Help!", SharedPreferencesHandler.getStringValues(app, "EmergencyMessage"));
		assertEquals("N", VitalConstants.Pacemaker);
		assertEquals("", AccountServices.companyName);
		assertEquals(false, AccountServices.manageKeyCode);
		assertEquals("default", Links.screenType);
	}

	@Test
	public void feedbackIsPosted() throws Exception {
		// The nanoTime token makes this post unique, so received finds this one and not a file
		// from an earlier run.
		String token = "feedback " + System.nanoTime();
		start();
		row(4);
		host.type("etFeedback", token);
		host.type("etFirstName", "Ann");
		host.click("etstate");
		host.answer("Texas");
		host.type("etEmailAddress", "ann@example.com");
		host.click("btnSubmit");
		assertEquals("Thank you, your message has been sent.", alert());
		String sent = new String(Files.readAllBytes(received("feedback", token).toPath()), "UTF-8");
		assertTrue(sent.contains("Name: Ann") && sent.contains("State: Texas") && sent.contains("ann@example.com"));
		// A successful send empties the feedback field.
		assertEquals("", ((TextView) host.find("etFeedback")).getText().toString());
	}

	@Test
	public void feedbackNeedsTextAndAValidEmail() throws Exception {
		String token = "feedback " + System.nanoTime();
		start();
		row(4);
		host.click("btnSubmit");
		assertEquals("Please enter your feedback.", alert());
		host.answer("Ok");
		host.type("etFeedback", token);
		host.click("btnSubmit");
		assertEquals("Please enter your Email.", alert());
		host.answer("Ok");
		host.type("etEmailAddress", "ann@example");
		host.click("btnSubmit");
		assertEquals("Please Enter Valid Email", alert());
		assertNull(received("feedback", token));
	}

	@Test
	public void emailMyInformationPostsEverythingSaved() throws Exception {
		byte[] picture = jpeg(60, 40);
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				picture, "Austin", "USA", "No");
		db.SavePhysician("Dr. Kim", "555-0199", 1, null);
		db.SaveWeightEnterInfo("150", "N", "Y", "N", "N", "N", "N", "N", "N", "N", "N", "Y");
		db.SaveCurrentMedication(1, "Aspirin", "10mg", "Dr. Kim");
		db.SaveInsuranceCard(picture, 1);
		// As AddDependentActivity saves a dependent: medication 1 in the record, slots 2 to 15 apart.
		db.SaveDependent("Tim Lee", "Timmy", "03/04/2015", "A+", "Peanuts", "Syrup", "Asthma", "Dr. Kim", "555-0199", 1, picture);
		// Dependent medication slots 2 to 15 are saved separately, and only slot 2 has a name,
		// which must appear in the mail body.
		for (int slot = 2; slot <= 15; slot++)
			db.saveDependentMedication(slot, 1, slot == 2 ? "Inhaler" : "");
		db.saveAudio(1, "#!AMR voice".getBytes());
		String email = "ann." + System.nanoTime() + "@example.com";
		start();
		row(5);
		// A malformed address is tried first, so the valid one below is the only send.
		host.type("etEmailAddress", "ann@");
		host.click("btnSend");
		assertEquals("Please Enter Valid Email", alert());
		host.answer("OK");
		host.type("etEmailAddress", email);
		host.click("btnSend");
		assertEquals("Information sent successfully.", alert());
		// The testimonial folder is found by the unique email, then checked for body.html,
		// audio.amr and three images.
		File sent = received("testimonial", email);
		String body = new String(Files.readAllBytes(new File(sent, "body.html").toPath()), "UTF-8");
		for (String part : new String[] { "First Name :  Ann", "Name1 : Bob Lee", "Dr. Kim", "Pneumonia vaccine? : Y",
				"Weight: 150lbs", "Aspirin", "Dependent 1", "Tim Lee", "Name : Inhaler" })
			assertTrue(part, body.contains(part));
		// The saved audio bytes must come through unchanged as audio.amr.
		assertEquals("#!AMR voice", new String(Files.readAllBytes(new File(sent, "audio.amr").toPath())));
		for (String file : new String[] { "userImage.jpg", "insuranceImg1.jpg", "dependentImage1.jpg" })
			assertTrue(file, new File(sent, file).exists());
	}

	@Test
	public void manageEmergencySavesTheMessageAndTenContacts() {
		start();
		row(6);
		host.type("etMessage", "Help me now");
		host.type("etName", "Contact 1");
		// Contacts 2 to 10 are added one at a time; phones run from 555-0112 up to 555-0120 for i
		// = 10.
		for (int i = 2; i <= 10; i++) {
			host.click("tv_addAnotherContact");
			host.type("etName" + i, "Contact " + i);
			host.type("etPhone" + i, "555-01" + (10 + i));
		}
		// After the tenth contact the add link is hidden, so ten is the most that can be entered.
		assertEquals(View.GONE, host.find("tv_addAnotherContact").getVisibility());
		host.click("tv_save");
		assertEquals("Data saved sucessfully.", alert());
		assertEquals("Help me now", SharedPreferencesHandler.getStringValues(app, "EmergencyMessage"));
		Cursor c = db.open().getManageEmergencyContact();
		assertEquals(10, c.getCount());
		assertTrue(c.moveToLast());
		assertEquals("Contact 10", c.getString(c.getColumnIndex("name")));
		assertEquals("555-0120", c.getString(c.getColumnIndex("phone")));
	}

	@Test
	public void manageEmergencyNeedsAMessage() {
		start();
		row(6);
		// A message of only spaces counts as missing, so neither contacts nor the message are
		// stored.
		host.type("etMessage", "  ");
		host.type("etName", "Carl");
		host.click("tv_save");
		assertEquals("Please Provide Emergency Message.", alert());
		assertEquals(0, db.open().getManageEmergencyContact().getCount());
		assertEquals("", SharedPreferencesHandler.getStringValues(app, "EmergencyMessage"));
	}

	@Test
	public void vaccinationCardFromTheGalleryIsCroppedSavedShownAndZoomed() {
		start();
		row(7);
		host.click("tvVaccinationCardEdit");
		host.answer("Gallery");
		host.pickDocument(jpeg(960, 640));
		// The crop stand-in scales to at most 480 pixels a side.
		assertEquals(480, ((BitmapDrawable) ((ImageView) host.find("ivVaccinationCardPicture")).getDrawable()).getBitmap().getWidth());
		host.click("tvVaccinationCardSave");
		assertEquals("Data saved sucessfully.", alert());
		host.answer("OK");
		host.find("backbuttonVaccinationCard").performClick();
		host.settle();
		row(7);
		// After save and reopen, the stored picture is shown at 320 high, matching the cropped
		// size.
		assertEquals(320, ((BitmapDrawable) ((ImageView) host.find("ivVaccinationCardPicture")).getDrawable()).getBitmap().getHeight());
		host.click("ivVaccinationCardPicture");
		assertEquals(PinchZoomActivity.class, host.current().getClass());
		assertNotNull(host.current().getIntent().getStringExtra("image"));
	}

	@Test
	public void vaccinationCardFromTheCamera() throws Exception {
		// A phone's usual state: the camera writes through the app's FileProvider.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		start();
		row(7);
		host.click("tvVaccinationCardEdit");
		host.answer("Camera");
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, host.system.get(host.system.size() - 1).getAction());
		host.takePicture(jpeg(640, 480));
		host.click("tvVaccinationCardSave");
		// A 640 by 480 shot is limited to 480 wide, which makes the stored height 360.
		assertEquals(360, blob(db.open().getVaccinationCard(), "picture").getHeight());
	}

	@Test
	public void manageKeyCodeShowsAndReplacesTheCode() {
		db.saveKeyCode(1, "EMS300", "ems");
		start();
		row(8);
		assertEquals("EMS300", ((TextView) host.find("et_code")).getText().toString());
		host.type("et_code", "CITY500");
		// Replacing EMS300 with CITY500 opens CommunityActivity and sets Links.screen to "both"
		// for both the app and the stored key code row.
		host.click("tv_add_replace");
		host.answer("Ok");
		assertEquals(CommunityActivity.class, host.current().getClass());
		assertEquals("both", Links.screen);
		Cursor c = db.open().getKeyCode();
		assertTrue(c.moveToFirst());
		assertEquals("CITY500", c.getString(c.getColumnIndex("col_keycode")));
		assertEquals("both", c.getString(c.getColumnIndex("screen_type")));
	}

	@Test
	public void manageKeyCodeRefusesShortAndUnknownCodes() {
		db.saveKeyCode(1, "SPONSOR100", "sponser");
		start();
		row(8);
		// An empty code, a 3-character code and an unknown code each get their own alert, and the
		// stored SPONSOR100 stays.
		host.type("et_code", "");
		host.click("tv_add_replace");
		assertEquals("Please Enter The Code.", alert());
		host.answer("OK");
		host.type("et_code", "AB1");
		host.click("tv_add_replace");
		assertEquals("Please Enter valid Code.", alert());
		host.answer("OK");
		host.type("et_code", "NOPE99");
		host.click("tv_add_replace");
		host.answer("Ok");
		assertEquals("Invalid key code. Please try again.", alert());
		Cursor c = db.open().getKeyCode();
		assertTrue(c.moveToFirst());
		assertEquals("SPONSOR100", c.getString(c.getColumnIndex("col_keycode")));
	}
}
