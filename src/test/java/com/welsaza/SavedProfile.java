package com.welsaza;

import android.app.TabActivity;

import com.welsaza.database.TestAdapter;

import org.robolectric.RuntimeEnvironment;

/** The start of a user who has saved a profile: the app opens TabScreen, the tests go to a tab. */
class SavedProfile {

	static void save() {
		TestAdapter db = new TestAdapter(RuntimeEnvironment.getApplication());
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				null, "Austin", "USA", "No");
		db.SaveHealthDetails("1", "O+", "None", "None");
	}

	/** Starts the app from the launcher, as a new Host (a new start of the app), on this tab. */
	static Host openTab(int tab) {
		Host host = new Host();
		host.launch();
		host.advance(3000);
		((TabActivity) host.top().get()).getTabHost().setCurrentTab(tab);
		host.settle();
		return host;
	}
}
