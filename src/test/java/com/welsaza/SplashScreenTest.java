/*
 * Launches the app and, after advance(3000), checks the first screen: TermsOfUse when no profile
 * is saved, TabScreen when SavedProfile.save has filled the database first.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Test
	public void freshInstallOpensTheTerms() {
		Host host = new Host();
		host.launch();
		host.advance(3000);
		assertEquals(TermsOfUse.class, host.current().getClass());
	}

	@Test
	public void savedProfileOpensTheTabs() {
		SavedProfile.save();
		Host host = new Host();
		host.launch();
		host.advance(3000);
		assertEquals(TabScreen.class, host.top().get().getClass());
	}
}
