/*
 * Opens UpgradePro directly, taps the upgrade image and checks that nothing was unlocked:
 * Links.isPurchased stays "false", no upgradeProCode is kept, no dialog appears, the screen stays
 * on top and no screen outside the app is requested. Back then leaves no current activity.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.welsaza.constants.Links;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class UpgradeProTest {

	@Before
	public void reset() {
		// A static string flag that WebServicesTest sets to "true", so it is reset here so every
		// test starts unpaid.
		Links.isPurchased = "false";
	}

	/** The store's stand-in owns nothing for the user and refuses the purchase: nothing is unlocked. */
	@Test
	public void startedOnItsOwnTheItemStaysUnpaidAndAPurchaseIsRefused() {
		Application app = RuntimeEnvironment.getApplication();
		Host host = new Host();
		host.start(new Intent(app, UpgradePro.class));
		host.click("imgGreenUpgrade");
		assertEquals("false", Links.isPurchased);
		assertEquals("", SharedPreferencesHandler.getStringValues(app, "upgradeProCode"));
		assertNull("no \"Already purchased\" dialog", ShadowDialog.getLatestDialog());
		assertEquals(UpgradePro.class, host.current().getClass());
		assertTrue("no buy screen was asked for", host.system.isEmpty());
		host.back();
		assertNull(host.current());
	}
}
