/*
 * Drives the welcome screen's key-code entry under Robolectric and checks where each kind of code
 * leads. A sponsor code opens CommunityActivity and an EMS code opens EMSScreen; skipping, or
 * continuing from the sponsor page, opens the AddInfo profile form; empty and unknown codes raise
 * alerts. Each test starts from setUp, which installs the web service stubs, resets shared static
 * flags and launches WelcomeScreen in a new Host. Helpers read view text by id and turn the
 * intents the Host recorded into "action data" strings for comparison.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsaza.constants.Links;
import com.welsaza.services.AccountServices;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The key-code screen and the sponsor and EMS pages it leads to, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

	Application app = RuntimeEnvironment.getApplication();
	Host host;

	@Before
	public void setUp() {
		StubServers.webServices();
		// These are static fields shared by every test in the JVM, so they are reset before the
		// screen starts; otherwise a value left by an earlier test would carry over.
		AccountServices.manageKeyCode = false;
		Links.screen = "default";
		host = new Host();
		host.start(new Intent(app, WelcomeScreen.class));
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	/**
	 * Each recorded intent becomes "action data", for example "android.intent.action.CALL
	 * tel:5550101234", in the order the Host recorded them.
	 */
	List<String> asked() {
		List<String> out = new ArrayList<String>();
		for (Intent i : host.system)
			out.add(i.getAction() + " " + i.getData());
		return out;
	}

	/**
	 * An empty string here exercises the empty-code alert rather than a lookup.
	 */
	void enterCode(String code) {
		host.type("txtSponserCode", code);
		host.click("bContinue");
	}

	void assertOnTheProfileForm() {
		assertEquals(AddInfo.class, host.current().getClass());
		assertEquals("Enter Your Information", host.current().getIntent().getStringExtra("myKey"));
	}

	@Test
	public void sponsorCodeOpensTheSponsorPageWithItsLinksAndMap() {
		enterCode("SPONSOR100");
		assertEquals(CommunityActivity.class, host.current().getClass());
		assertEquals("Hometown Fire Fighters Fund", text("txtNationalFallen"));
		assertEquals("12 Station Road, Springfield, IL 62701", text("txtAddress"));
		assertEquals("555-010-1234", text("txtPhoneProvide"));
		assertTrue(text("txtTextSponsor").startsWith("Keeping your medical information at hand"));
		BitmapDrawable logo = (BitmapDrawable) ((ImageView) host.find("imgcommunity_logo")).getDrawable();
		// The cast to BitmapDrawable fails unless the ImageView holds a bitmap; the width of 160
		// pixels then identifies the logo.
		assertEquals(160, logo.getBitmap().getWidth());

		host.click("txtFireHero");
		host.click("btnDonateNow");
		host.click("txtPhoneProvide");
		// The three taps must produce these intents in this order: the site, then the donate page,
		// then a CALL whose number has the dashes of 555-010-1234 removed.
		assertEquals(List.of("android.intent.action.VIEW http://www.hometown-fire.example",
				"android.intent.action.VIEW https://www.hometown-fire.example/donate",
				"android.intent.action.CALL tel:5550101234"), asked());

		host.click("imgcommunity_3");
		// Only a prefix of the marker's coordinates is matched.
		assertTrue(text("map").contains("Marker at 39.799000, -89.64"));
		// Back returns from the map to the sponsor page, whose Continue button leads on to the
		// profile form.
		host.back();
		host.click("bContinue");
		assertOnTheProfileForm();
	}

	@Test
	public void emsCodeOpensTheEmsPageWithItsLinksAndMap() {
		enterCode("EMS300");
		assertEquals(EMSScreen.class, host.current().getClass());
		assertEquals("County Rescue Squad", text("txtNAtionalFallenProvide"));
		assertEquals("300 Main Street, Lakeview, OR 97630", text("txtAddressProvide"));
		assertEquals("555-010-3000", text("txtPhone"));
		assertTrue(text("communityview5").startsWith("County Rescue Squad: in an emergency"));

		host.click("txtFireoProvided");
		host.click("btnDonateNow");
		host.click("txtPhone");
		// Unlike the sponsor page, this donate link is expected as plain http.
		assertEquals(List.of("android.intent.action.VIEW http://www.county-rescue.example",
				"android.intent.action.VIEW http://www.county-rescue.example/donate",
				"android.intent.action.CALL tel:5550103000"), asked());

		host.click("imgcommunity_3");
		assertTrue(text("map").contains("Marker at 42.188"));
	}

	@Test
	public void skippingOpensTheProfileForm() {
		host.click("txtSkipStepNow");
		assertOnTheProfileForm();
	}

	@Test
	public void emptyAndUnknownCodesGetAlerts() {
		enterCode("");
		assertEquals("Please Enter The Code.", text("message"));
		host.answer("OK");
		enterCode("NOPE999");
		assertEquals("Invalid key code. Please try again.", text("message"));
		assertEquals(WelcomeScreen.class, host.current().getClass());
		// A rejected code must leave sponsor_code stored as an empty string.
		assertEquals("", SharedPreferencesHandler.getStringValues(app, "sponsor_code"));
	}
}
