package com.welsaza;

import static org.junit.Assert.assertEquals;

import com.welsaza.database.TestAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
		TestAdapter db = new TestAdapter(RuntimeEnvironment.getApplication());
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				null, "Austin", "USA", "No");
		db.SaveHealthDetails("1", "O+", "None", "None");
		Host host = new Host();
		host.launch();
		host.advance(3000);
		assertEquals(TabScreen.class, host.top().get().getClass());
	}
}
