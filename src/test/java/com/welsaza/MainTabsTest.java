/*
 * Robolectric tests of the five main tabs: the card screen, Emergency, first aid, the first screen
 * of each tab, and the photo and voice screens. Each test starts from a profile written straight
 * into the database. savedProfile writes it with the adapter open, and start closes the adapter,
 * launches through Host and advances 3000 ms. Rows a test adds must therefore be saved before
 * start. tab, inTab, text and dialog read the current screen. pinch, twoFingers and tap build raw
 * MotionEvents for the zoom screen. The default Locale is captured when the test object is built
 * and restored after each test, because the first aid test switches it.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.SmsManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.welsaza.database.TestAdapter;
import com.welsaza.services.MediaplayerHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/** The main tabs from the start with a saved profile: the card, Emergency, first aid. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

	Context app = RuntimeEnvironment.getApplication();
	TestAdapter db;
	Host host;
	/**
	 * Captured as the instance is created, before any test changes it, so restoreLocale can put
	 * back the original.
	 */
	Locale locale = Locale.getDefault();

	/** The profile as the wizard saves it (AddInfo, EmergencyContact, HealthInfo, AddDependentActivity). */
	@Before
	public void savedProfile() {
		// Both are static, so they are reset; otherwise an output file or sent texts from an
		// earlier test would show through here.
		Audio.outputFile = null;
		DeviceShadows.Radio.sent.clear();
		db = new TestAdapter(app);
		db.createDatabase();
		db.open();
		// The profile picture is null here; thePhotoOpensZoomable saves the profile again with a
		// PNG.
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "n", "",
				null, "Austin", "USA", "Cremation");
		db.SaveEmContact(1, "Bob Lee", "512-555-0101", null);
		db.SaveEmContact(2, "Cat Lee", "512-555-0102", null);
		// The wizard saves every slot, the empty ones as "".
		for (int i = 1; i <= 10; i++)
			db.SavePhysician(i == 1 ? "Dr Hart" : "", i == 1 ? "512-555-0200" : "", i, null);
		// Only slots 1 and 3 get medications and slot 2 is blank, so the card must skip blanks;
		// the expected text is "Aspirin-81mg,\nMetformin-500mg".
		for (int i = 1; i <= 15; i++)
			db.SaveCurrentMedication(i, i == 1 ? "Aspirin" : i == 3 ? "Metformin" : "", i == 1 ? "81mg" : i == 3 ? "500mg" : "", "");
		db.SaveHealthDetails("1", "O+", "Asthma", "Penicillin");
		db.SaveWeightEnterInfo("150", "Y", "N", "N", "Y", "N", "N", "N", "N", "N", "N", "Y");
	}

	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	void start() {
		// Closed before launch so that the app works with its own connection to the rows written
		// above.
		db.close();
		host = new Host();
		host.launch();
		// Advancing 3000 ms moves past the splash screen to the tabs; resetLeavesAFreshInstall
		// relies on the same delay.
		host.advance(3000);
	}

	void tab(int n) {
		((TabActivity) host.top().get()).getTabHost().setCurrentTab(n);
		// settle lets the newly selected tab finish starting before the test reads it.
		host.settle();
	}

	/** The screen a tab group shows. */
	Activity inTab() {
		// Each tab hosts an ActivityGroup, and the screen the user sees is that group's current
		// local activity.
		return ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity();
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	AlertDialog dialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	@Test
	public void eachTabShowsItsFirstScreen() {
		start();
		// The order matches the tab indexes 0 to 4, so screens[i] is what tab(i) must show.
		Class<?>[] screens = { MainActivity.class, FirstAidTab.class, AddInsuranceCard.class, ReminderTabs.class, MoreTab1.class };
		for (int i = 0; i < screens.length; i++) {
			tab(i);
			assertEquals(screens[i], inTab().getClass());
		}
	}

	@Test
	public void theCardShowsTheSavedProfile() {
		// A saved dependent is what makes btnDependentsInfo visible on the card.
		db.SaveDependent("Dan Lee", "Danny", "03/04/2010", "A+", "None", "", "", "", "", 1, null);
		start();
		assertEquals("Ann Lee", text("tv_user_name"));
		assertTrue(text("tv_user_address").contains("1 Main St"));
		assertEquals("O+", text("txtBloodtype"));
		// The stored weight "150" is shown with " lbs" appended.
		assertEquals("150 lbs", text("txtWeighttype"));
		assertEquals("Penicillin", text("txtAllergiestype"));
		assertEquals("Asthma", text("txtMedicalConditions"));
		assertEquals("Aspirin-81mg,\nMetformin-500mg", text("txtCurrentMedications"));
		assertEquals("Y", text("txtHighBloodPressure"));
		assertEquals("Cat Lee", text("txtem_name2"));
		assertEquals("512-555-0102", text("txtem_phoneno2"));
		assertEquals("Dr Hart", text("txtPhysician_name1"));
		// Physician slots 2 to 10 were saved as "", so their rows are hidden.
		assertEquals(View.GONE, host.find("physican2").getVisibility());
		assertEquals(View.VISIBLE, host.find("btnDependentsInfo").getVisibility());
		host.click("btnDependentsInfo");
		assertEquals(DependentListActivity.class, host.current().getClass());
	}

	@Test
	public void aCallGoesOutOnlyAfterTheConfirm() {
		start();
		host.click("phy1");
		host.answer("Cancel");
		// Cancel must send nothing to the system; only Call starts ACTION_CALL.
		assertTrue(host.system.isEmpty());
		host.click("txtem_phoneno2");
		host.answer("Call");
		Intent call = host.system.get(0);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The number is dialled with its dashes removed.
		assertEquals("tel:5125550102", call.getDataString());
	}

	@Test
	public void emergencyCalls911() {
		start();
		host.click("imgEmergence");
		assertEquals(Emergency.class, inTab().getClass());
		host.click("imgview1");
		assertEquals(Intent.ACTION_CALL, host.system.get(0).getAction());
		assertEquals("tel:911", host.system.get(0).getDataString());
	}

	MediaPlayer siren() throws Exception {
		// Reads the mediaPlayer field of the shared Emergency handler; it is null once the siren
		// has been stopped.
		return (MediaPlayer) Host.get(Emergency.mediaPHandler, "mediaPlayer");
	}

	@Test
	public void theSirenTogglesAndStopsOnATabChange() throws Exception {
		// The device plays the app's res/raw/siren.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.welsaza/" + R.raw.siren),
				new ShadowMediaPlayer.MediaInfo(2000, 0));
		start();
		// The first alarm tap plays, the second stops and clears the player, and the third starts
		// it again so the tab change below must stop it.
		host.click("imgtapEmergence");
		host.click("alarmbtn");
		assertTrue(siren().isPlaying());
		host.click("alarmbtn");
		assertNull(siren());
		host.click("alarmbtn");
		tab(1);
		assertNull(siren());
		assertFalse(MediaplayerHandler.newCheck);
	}

	@Test
	public void theEmergencyTextWithTheLocationGoesToTheGroupOncePerRound() throws Exception {
		db.saveManageEmergencyContact(1, "Eve", "(512) 555-0301");
		// Slot 2 is blank, so each round texts only the two filled contacts; their punctuated
		// numbers must arrive as digits.
		db.saveManageEmergencyContact(2, "", "");
		db.saveManageEmergencyContact(3, "Fay", "512 555-0303");
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
				Manifest.permission.ACCESS_COARSE_LOCATION);
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(30.25);
		here.setLongitude(-97.75);
		here.setTime(System.currentTimeMillis());
		// A last known GPS fix is set, so the text can end with a map query for 30.25,-97.75.
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
		start();
		host.click("imgEmergence");
		host.click("imgview3");
		host.answer("Cancel");
		host.click("imgview3");
		host.answer("OK");
		// Nothing is sent until the location permission request is answered with host.allow.
		assertTrue(DeviceShadows.Radio.sent.isEmpty());
		host.allow();
		List<ShadowSmsManager.TextMultipartParams> sent = DeviceShadows.Radio.sent;
		assertEquals(2, sent.size());
		// The radio reports each text sent in turn: once every contact's report is in, the summary shows.
		for (ShadowSmsManager.TextMultipartParams sms : sent)
			for (PendingIntent report : sms.getSentIntents()) {
				// settle after each report lets the app's receiver handle it before the next
				// report fires.
				report.send(Activity.RESULT_OK);
				host.settle();
			}
		assertEquals("Your emergency notification has been sent!", shadowOf(dialog()).getMessage().toString());
		host.answer("OK");
		host.click("imgview3");
		host.answer("OK");
		// The second round appends two more texts, so even indexes go to the first contact and odd
		// ones to the third.
		assertEquals(4, sent.size());
		for (int i = 0; i < 4; i++) {
			assertEquals(i % 2 == 0 ? "5125550301" : "5125550303", sent.get(i).getDestinationAddress());
			assertTrue(String.join("", sent.get(i).getParts()).endsWith(" http://maps.google.com/?q=30.25,-97.75"));
		}
	}

	@Test
	public void eachContactTextedIsFiledByItsOwnReport() throws Exception {
		db.saveManageEmergencyContact(1, "Eve", "(512) 555-0301");
		db.saveManageEmergencyContact(2, "Fay", "512 555-0303");
		start();
		host.click("imgEmergence");
		host.click("imgview3");
		host.answer("OK");
		host.allow();
		List<ShadowSmsManager.TextMultipartParams> sent = DeviceShadows.Radio.sent;
		// The first contact's report fails with no service and the second succeeds. The summary
		// therefore names the second number as sent and the first as failed.
		sent.get(0).getSentIntents().get(0).send(SmsManager.RESULT_ERROR_NO_SERVICE);
		host.settle();
		sent.get(1).getSentIntents().get(0).send(Activity.RESULT_OK);
		host.settle();
		assertEquals(" Your emergency notification has been sent! to these numbers :, 5125550303 but not able to send notification to these numbers :[5125550301] due to some failure.",
				shadowOf(dialog()).getMessage().toString());
	}

	@Test
	public void noEmergencyGroupGetsTheAlert() {
		start();
		host.click("imgEmergence");
		host.click("imgview3");
		// No manage-emergency contacts were saved, so the alert shows and no text goes out.
		assertEquals(app.getString(R.string.no_emergency_group), shadowOf(dialog()).getMessage().toString());
		assertTrue(DeviceShadows.Radio.sent.isEmpty());
	}

	@Test
	public void thePhotoOpensZoomable() {
		Bitmap photo = Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888);
		// A blue 60 by 80 PNG is saved as the profile picture, so the card has an image to open.
		photo.eraseColor(Color.BLUE);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo.compress(Bitmap.CompressFormat.PNG, 100, png);
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "n", "",
				png.toByteArray(), "Austin", "USA", "Cremation");
		start();
		host.click("imv_user_image");
		PinchZoomActivity zoom = (PinchZoomActivity) host.current();
		MyImageView image = (MyImageView) host.find("imageView");
		assertNotNull(image.getDrawable());
		// The scale the view fits the picture to before any gesture; the pinch result is measured
		// against it.
		float fitted = scale(image);
		// The finger spread grows from 200 to 1000 pixels; the matrix scale is then expected at
		// four times the fitted scale, within 0.01.
		pinch(image, 200, 1000);
		assertEquals(4f, scale(image) / fitted, 0.01f);
		// A tap closes it.
		tap(image);
		assertTrue(zoom.isDestroyed());
		assertEquals(MainActivity.class, inTab().getClass());
	}

	static float scale(MyImageView image) {
		float[] v = new float[9];
		image.getImageMatrix().getValues(v);
		// Matrix value MSCALE_X is the horizontal scale factor of the image matrix.
		return v[Matrix.MSCALE_X];
	}

	/** Two fingers from `from` apart to `to` apart, across the view's middle. */
	static void pinch(View v, int from, int to) {
		float cx = v.getWidth() / 2f, cy = v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// The first finger goes down alone, half the starting span left of centre, which is where
		// twoFingers puts pointer 0.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cx - from / 2f, cy, 0));
		// ACTION_POINTER_DOWN with pointer index 1 in the index bits adds the second finger.
		v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, from));
		// Moves in steps of 20 pixels: 200, 220 and so on to 1000, which is 41 move events.
		for (int span = from; span <= to; span += 20)
			v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, cx, cy, span));
		// The second finger lifts first and the first finger last, both at the final span.
		v.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), cx, cy, to));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, cx - to / 2f, cy, 0));
	}

	static MotionEvent twoFingers(long t, int action, float cx, float cy, float span) {
		MotionEvent.PointerProperties[] props = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			props[i].id = i;
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			// The two pointers sit span/2 either side of the centre on one row. For example, cx
			// 100 and span 200 give x 0 and x 200.
			coords[i].x = cx + (i == 0 ? -span : span) / 2f;
			coords[i].y = cy;
			coords[i].pressure = 1;
			coords[i].size = 1;
		}
		// After the two pointers come metaState 0, buttonState 0, xPrecision and yPrecision 1, and
		// then deviceId, edgeFlags, source and flags all 0.
		return MotionEvent.obtain(t, t, action, 2, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	void tap(View v) {
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		// Down and up at the same point and time make a tap, not a drag; settle lets any finish it
		// triggers complete.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10, 0));
		host.settle();
	}

	@Test
	public void theVoiceMessagePlays() throws Exception {
		// An audio blob in slot 1 makes the tap-overview button visible; the card writes the blob
		// out to Audio.outputFile.
		db.saveAudio(1, new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', '3', 'g', 'p', '4' });
		start();
		assertEquals(View.VISIBLE, host.find("btnTap_overView").getVisibility());
		// The device can decode the file that the card wrote out of audio_table.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(Audio.outputFile)),
				new ShadowMediaPlayer.MediaInfo(3000, 0));
		host.click("btnTap_overView");
		Voice_Overview voice = (Voice_Overview) host.current();
		host.click("play_pause_butn");
		assertTrue(voice.mpPlayer.isPlaying());
		assertEquals(DataSource.toDataSource(app, Uri.parse(Audio.outputFile)), shadowOf(voice.mpPlayer).getDataSource());
		host.click("play_pause_butn");
		assertFalse(voice.mpPlayer.isPlaying());
	}

	@Test
	public void eachFirstAidTopicOpensItsPage() throws Exception {
		start();
		tab(1);
		String[] topics = app.getResources().getStringArray(R.array.first_aids_items);
		// There are 16 topics, and the loop below visits each topic in both English and Spanish.
		assertEquals(16, topics.length);
		for (String lang : new String[] { "en", "es" }) {
			// Switching the default Locale selects the Spanish pages, whose asset names end in
			// _es.html.
			Locale.setDefault(new Locale(lang));
			for (int i = 0; i < topics.length; i++) {
				host.item("listview1", i);
				assertEquals(topics[i], text("firstaidview"));
				String url = shadowOf((WebView) host.find("webView1")).getLastLoadedUrl();
				// The asset prefix is stripped so the page can be opened through AssetManager.
				String page = url.substring("file:///android_asset/".length());
				assertEquals(lang.equals("es"), page.endsWith("_es.html"));
				String html;
				try (InputStream in = app.getAssets().open(page)) {
					// A Scanner with the \A delimiter returns the whole stream as a single token.
					html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
				}
				// Only English pages are checked for the topic as their title.
				if (lang.equals("en"))
					assertTrue(page, html.contains("<title>" + topics[i] + "</title>"));
				// Going back returns to the topic list so the next item can be picked.
				host.click("backbuttonfirst");
				assertEquals(FirstAidTab.class, inTab().getClass());
			}
		}
	}
}
