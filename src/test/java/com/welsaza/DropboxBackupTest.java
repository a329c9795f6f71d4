package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityGroup;
import android.app.Application;
import android.app.TabActivity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import com.dropbox.core.android.AuthActivity;
import com.welsaza.database.TestAdapter;
import com.welsaza.dropbox.DropboxClientFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * The backup from the More tab and the restore from ManageInfo, through the Dropbox SDK's
 * own sign-in (the host plays the browser) and an account of its own on the Dropbox stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DropboxBackupTest {

	final Application app = RuntimeEnvironment.getApplication();
	Process account;
	String dropboxHost;

	/** A new, empty account: a Dropbox stand-in of this test's own, which the setting names. */
	@Before
	public void newAccount() throws Exception {
		StubServers.webServices();
		// A new temporary folder for each test gives an account with no files.
		File dir = Files.createTempDirectory("dropbox").toFile();
		account = new ProcessBuilder("python3", "stubs/dropbox_server.py", "--port", "0", "--dir", dir.getPath())
				.redirectError(ProcessBuilder.Redirect.DISCARD).start();
		// "dropbox stand-in listening on 127.0.0.1:<port> (files in ...)"
		String address = new BufferedReader(new InputStreamReader(account.getInputStream())).readLine().split(" ")[4];
		// setProperty returns the earlier value, kept so closeAccount can restore it.
		dropboxHost = System.setProperty(DropboxClientFactory.HOST_PROPERTY, address);
		// Cleared so that a sign-in result left from an earlier test is not reused.
		AuthActivity.result = null;
	}

	@After
	public void closeAccount() {
		account.destroy();
		// Null means the property was unset before this test, so it is cleared rather than set.
		if (dropboxHost == null)
			System.clearProperty(DropboxClientFactory.HOST_PROPERTY);
		else
			System.setProperty(DropboxClientFactory.HOST_PROPERTY, dropboxHost);
	}

	/**
	 * Writes a user row and a health row into the app database; the tests look for the name "Ann
	 * Lee" after the backup and after the restore.
	 */
	void saveProfile() {
		TestAdapter db = new TestAdapter(app);
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				null, "Austin", "USA", "No");
		db.SaveHealthDetails("1", "O+", "None", "None");
		db.close();
	}

	static String message() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void backupFromTheMoreTabPutsTheProfileInDropbox() throws Exception {
		saveProfile();
		Host host = new Host();
		host.launch();
		host.advance(3000);
		((TabActivity) host.top().get()).getTabHost().setCurrentTab(4);
		host.settle();
		ListView more = (ListView) ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity().findViewById(R.id.listview1);
		more.performItemClick(null, 0, 0);
		host.settle();
		host.click("btnConnect");
		assertEquals("Vital ICE Backup Successful.", message());

		// The uploaded file is downloaded into a temporary file and opened read-only to check that
		// it holds the saved user.
		File copy = File.createTempFile("backup", ".sqlite");
		copy.deleteOnExit();
		try (OutputStream out = new FileOutputStream(copy)) {
			DropboxClientFactory.getClient().files().download("/WelsaZa.sqlite").download(out);
		}
		SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor user = db.rawQuery("SELECT FirstName, lastName FROM User_table", null);
		user.moveToFirst();
		assertEquals("Ann Lee", user.getString(0) + " " + user.getString(1));
		user.close();
		db.close();
	}

	@Test
	public void restoreFromManageInfoBringsTheProfileBack() throws Exception {
		// The backup made before the reset; then the data is cleared as the reset does.
		saveProfile();
		// The bytes are read before the database is deleted; they play the backup made before the
		// reset.
		byte[] backup = Files.readAllBytes(app.getDatabasePath(VitalConstants.Dbname).toPath());
		app.deleteDatabase(VitalConstants.Dbname);

		Host host = new Host();
		host.launch();
		host.advance(3000);
		host.click("checkterms");
		host.click("bcontinue");
		host.click("btn_restore");
		// The account has no file yet, so the first restore fails with this message.
		assertEquals("Vital ICE Import Unsuccessful. \n Exception occur : Dropbox Exception", message());
		host.answer("OK");

		// Uploads the saved bytes to the path that the backup writes and the restore reads.
		DropboxClientFactory.getClient().files().uploadBuilder("/WelsaZa.sqlite").uploadAndFinish(new ByteArrayInputStream(backup));
		host.click("btn_restore");
		assertEquals("Vital ICE Import Successful.", message());
		host.answer("Ok");
		// After a successful restore the app shows TabScreen, and its name field reads from the
		// restored database.
		assertEquals(TabScreen.class, host.top().get().getClass());
		TextView name = (TextView) ((ActivityGroup) host.current()).getLocalActivityManager().getCurrentActivity().findViewById(R.id.tv_user_name);
		assertEquals("Ann Lee", name.getText().toString());
	}
}
