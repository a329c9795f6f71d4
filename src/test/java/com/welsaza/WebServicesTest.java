/*
 * Exercises the app's web-service calls against the local server that StubServers starts, which
 * keeps what it receives as JSON lines under OUTBOX. Success paths are checked by finding the sent
 * record with outbox. Failure paths are checked by the alert text in the view with id "message"
 * and by the screens' static fields afterwards.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.welsaza.constants.Links;
import com.welsaza.services.AccountServices;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's web-service calls (AccountServices) against the stand-in, success and error paths. */
@RunWith(RobolectricTestRunner.class)
public class WebServicesTest {

	Application app = RuntimeEnvironment.getApplication();
	Host host;

	@Before
	public void setUp() {
		// Starts the server only when its URL doesn't answer yet, so later tests reuse the one
		// already running.
		StubServers.webServices();
		Links.isPurchased = "false";
		host = new Host();
	}

	String alert() {
		return ((TextView) host.find("message")).getText().toString();
	}

	/** The outbox record of this file whose field has this value, or null. */
	static JSONObject outbox(String file, String field, String value) throws Exception {
		// Records are read in file order and the first match wins; optString reads a record
		// without the field as "", so it never matches a non-empty value. The file must exist, or
		// readAllLines throws.
		for (String line : Files.readAllLines(Paths.get(StubServers.OUTBOX, file), StandardCharsets.UTF_8)) {
			JSONObject record = new JSONObject(line);
			if (value.equals(record.optString(field)))
				return record;
		}
		return null;
	}

	@Test
	public void acceptedTermsAreRecordedAndLeadThroughManageInfoToTheKeyCode() throws Exception {
		host.launch();
		host.advance(3000);
		host.click("checkterms");
		host.click("bcontinue");
		assertEquals(ManageInfo.class, host.current().getClass());
		JSONObject record = outbox("disclaimers.jsonl", "TokenId", SplashScreen.deviceGcmId);
		assertEquals(app.getString(R.string.termscondition), record.getString("Text"));
		host.click("btn_enter_your_info");
		assertEquals(WelcomeScreen.class, host.current().getClass());
	}

	@Test
	public void termsServiceFailingResetsTheTerms() {
		host.start(new Intent(app, TermsOfUse.class));
		// With no active network, the terms submission fails and gives the connection error alert.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		host.click("checkterms");
		host.click("bcontinue");
		assertEquals("Error connecting to server.", alert());
		host.answer("Ok");
		assertEquals(TermsOfUse.class, host.current().getClass());
		// After the failure, the checkbox, the accepted flag and the continue button are set back,
		// so the terms can be accepted again.
		assertFalse(TermsOfUse.mcheck.isChecked());
		assertFalse(TermsOfUse.termsAndCondition);
		assertTrue(TermsOfUse.mcontinue.isClickable());
	}

	/** GetSponsorInfo and GetEMSInfo for a saved code that the server doesn't know. */
	@Test
	public void unknownSavedCodeAlertsOnTheSponsorAndEmsPages() {
		// Set before either screen starts, because each shows the alert as it opens and leaves its
		// field empty.
		SharedPreferencesHandler.setStringValues(app, "sponsor_code", "GONE42");
		String wrong = "Something went wrong with sponsor code please add/replace keycode from Manage Key Code.";
		host.start(new Intent(app, CommunityActivity.class));
		assertEquals(wrong, alert());
		assertEquals("", CommunityActivity.mNationalFallen.getText().toString());
		host.answer("OK");
		host.start(new Intent(app, EMSScreen.class));
		assertEquals(wrong, alert());
		assertEquals("", EMSScreen.mNAtionFallenProvided.getText().toString());
	}

	@Test
	public void purchaseRecordIsKeptAndStaysUnpaid() throws Exception {
		// nanoTime makes the token unique, so outbox finds this run's record and not one left in
		// the outbox by an earlier run.
		String token = "purchase-test-" + System.nanoTime();
		// Set to "true" first, so the "false" checked later shows that the call put it back.
		Links.isPurchased = "true";
		new AccountServices(app).submitInAppPurcharse(token, "Android", "N");
		host.settle();
		assertEquals("N", outbox("purchases.jsonl", "device_token", token).getString("alreadyPurchased"));
		assertEquals("false", Links.isPurchased);
		assertEquals("false", SharedPreferencesHandler.getStringValues(app, "upgradeProCode"));
	}
}
