/*
 * Offers two choices: entering information, which opens WelcomeScreen, or restoring a backup from
 * Dropbox. Restore starts OAuth2 authentication and sets action to "download"; when the activity
 * resumes with a token, onResume stores it, initialises DropboxClientFactory and runs
 * DownLoadFileFromDropBox once. That task downloads "/WelsaZa.sqlite" to a temporary file and
 * copies it over the app database, then on the UI thread reads audio, sponsor, EMS and key-code
 * rows from the restored database into a recording file, stored preferences and static fields
 * before opening TabScreen. action is saved across recreation so the pending download survives the
 * trip to the sign-in screen.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dropbox.core.DbxException;
import com.dropbox.core.android.Auth;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.dropbox.DropboxClientFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/*
 * Show Manage info screen
 */
public class ManageInfo extends Activity implements View.OnClickListener {
	Button btn_enter_your_info, btn_restore;
	private LinearLayout backButton;
	ManageInfo manageInfo;
	String Error = "";
	private ProgressDialog pDialog;

	// Dropbox
	private static final String ACCESS_KEY_NAME = "ACCESS_KEY";
	private static final String ACCESS_SECRET_NAME = "ACCESS_SECRET";

	private static final boolean USE_OAUTH1 = false;
	/**
	 * DB_PATH + DB_NAME is the file the restore overwrites; DB_PATH is filled in onCreate from the
	 * app's data directory.
	 */
	private static String DB_NAME = VitalConstants.Dbname;
	static final int REQUEST_LINK_TO_DBX = 0;

	private static final String ACCOUNT_PREFS_NAME = "prefs";
	private static final String ACCESS_TOKEN_DROPBOX = "ACCESS_TOKEN_DROPBOX";

	private static String DB_PATH = "";

	private String action;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		manageInfo = this;
		super.onCreate(savedInstanceState);
		// The activity may be recreated while the user is in the Dropbox sign-in screen, so the
		// pending action is read back here.
		if (savedInstanceState != null) {
			action = savedInstanceState.getString("action");
		}
		setContentView(R.layout.activity_manage_info);

		// Buttons IDs and setting ClickListeners
		btn_enter_your_info = (Button) findViewById(R.id.btn_enter_your_info);
		btn_restore = (Button) findViewById(R.id.btn_restore);

		backButton = (LinearLayout) findViewById(R.id.backbutton);
		btn_enter_your_info.setOnClickListener(this);
		btn_restore.setOnClickListener(this);
		backButton.setOnClickListener(this);
		Intent intent2 = getIntent();
		Boolean purchased = intent2.getBooleanExtra("purchased", false);
		DB_PATH = getApplicationInfo().dataDir + "/databases/";
	}

	// Clicks handling of all the Buttons
	@Override
	public void onClick(View v) {
		if (v == btn_enter_your_info) {
			Intent enterInfoView = new Intent(getApplicationContext(),
					WelcomeScreen.class);
			startActivity(enterInfoView);
		}
		if (v == btn_restore) {
			if (Validator.hasConnection(getDialogContext()) == true) {
				Auth.startOAuth2Authentication(manageInfo,
						"YOUR_DROPBOX_APP_KEY");
				// onResume checks this value after authentication returns; it is only acted on
				// once a token is available.
				action = "download";
			} else {
				Validator.displayAlert("Unable to connect to network.",
						getDialogContext());
			}
		}
		if (v == backButton) {
			finish();
		}
	}

	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("action", action);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Dropbox Log
			SharedPreferences prefs = getSharedPreferences(ACCOUNT_PREFS_NAME,0);
			String accessToken = Auth.getOAuth2Token(); // Access Token from the OAuth2 flow
			// The token is saved under ACCESS_TOKEN_DROPBOX in the "prefs" file whenever
			// authentication has produced one.
			if (accessToken != null) {
				prefs.edit().putString(ACCESS_TOKEN_DROPBOX, accessToken)
						.apply();
			}
			if (accessToken != null) {
				try {
					// Authenticate and create the Dropbox client here.
					DropboxClientFactory.init(accessToken);
					if (DropboxClientFactory.getClient() != null) {
						if ("download".equals(action)) {
							new DownLoadFileFromDropBox().execute();
							// Setting action to "nothing" keeps later resumes, with the same token
							// still available, from starting another download.
							action="nothing";
						}
					}
				} catch (IllegalStateException e) {
					Log.i("DbAuthLog", "Error authenticating", e);
				}
			}
		} catch (Exception e) {
			Log.e("dropbox sesion error :", e.toString());
		}

	}

	/**
	 * Returns the parent activity when this screen is hosted in an activity group, otherwise this
	 * activity, so dialogs use the window that is on screen.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}

	public class DownLoadFileFromDropBox extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The dialog cannot be cancelled; both branches of onPostExecute dismiss it.
			pDialog = new ProgressDialog(ManageInfo.this);
			pDialog.setCancelable(false);
			pDialog.setMessage("Downloading data...");
			pDialog.show();
		}

		@Override
		protected Boolean doInBackground(Void... params) {

			File file = null;
			FileOutputStream outputStream = null;
			try {
				

				File path = new File(DB_PATH);
				if (!path.exists()) {
					path.mkdir();
				}
				// The download goes to a separate file first, so the database file is only
				// overwritten after the whole download has succeeded; a Dropbox or I/O failure
				// before that point leaves it untouched.
				file = new File(DB_PATH, "WelsaZaNew.sqlite");
				outputStream = new FileOutputStream(file);
				DropboxClientFactory
						.getClient()
						.files()
						.download("/WelsaZa.sqlite").download(
								outputStream);

				// copy the downloaded *.sqlite file over the app database file
				byte[] data = loadFile(file);
				File outputFile = new File(DB_PATH + DB_NAME);
				FileOutputStream str = new FileOutputStream(outputFile);
				// write bytes to file
				str.write(data);
				str.close();
				return true;
			} catch (DbxException e) {
				Error = "Dropbox Exception";
				Log.e("DbExampleLog",
						"Something went wrong while downloading." + e);
			} catch (FileNotFoundException e) {
				Error = "File Not Found Exception";
				e.printStackTrace();
			} catch (Exception e) {
				Error = e.toString();
				e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException e) {
					}
				}
			}
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if (result) {
				// This helper now opens the restored file, since it replaced the database above.
				TestAdapter mDbHelper = new TestAdapter(manageInfo);
				try {
					mDbHelper.createDatabase();
					mDbHelper.open();
					// Every non-null "audio" blob from getAudio(1) is written to the same path, so
					// with several rows only the last one remains; Audio.outputFile is pointed at
					// that file.
					Cursor cursor = mDbHelper.getAudio(1);
					if (cursor.moveToFirst()) {
						do {
							byte[] data = cursor.getBlob(cursor
									.getColumnIndex("audio"));
							if (data != null) {
								
								Audio.outputFile = getExternalFilesDir(null).getAbsolutePath() + "/myrecording.3gp";
								File file = new File(Audio.outputFile);
								file.createNewFile();
								FileOutputStream fos = new FileOutputStream(file);							 
								fos.write(data);
						        fos.flush();
								fos.close();

							}

						} while (cursor.moveToNext());
					}
					cursor.close();
					String codeUrl="";
					String companyName="";
					String donate="";
					String s1="";
					String s2="";
					Cursor sponsinfo = mDbHelper.getSponsorInfo();
					 s1 = "Sponsor_banner_image";
					 s2 = "Sponsor_donate";
					// Each sponsor row overwrites the stored values, so the last row's banner,
					// donate and company name remain; a null column makes trim throw, which ends
					// processing in the catch below and shows the unsuccessful alert.
					if (sponsinfo.moveToFirst()) {
						do {
							 codeUrl = sponsinfo.getString(sponsinfo.getColumnIndex(s1)).trim();
							SharedPreferencesHandler.setStringValues(getApplicationContext(), "bannerSponsorImageUrl", codeUrl);
							donate =sponsinfo.getString(sponsinfo.getColumnIndex(s2)).trim();
							SharedPreferencesHandler.setStringValues(getApplicationContext(), "donate", donate);
							companyName = sponsinfo.getString(sponsinfo.getColumnIndex("Sponsor_company_name")).trim();
							SharedPreferencesHandler.setStringValues(getApplicationContext(), "companyName", companyName);					
						} while (sponsinfo.moveToNext());
					}
					sponsinfo.close();
					
					Cursor emsInfo = mDbHelper.getEmsInfo();
					 s1 = "Ems_banner_image";
					 s2 = "Ems_donate";
					 String s3 = "Ems_company_name";
					 companyName = "";
					 donate = "";
					// EMS rows are handled like sponsor rows but write "bannerEmsImageUrl" and
					// "companyNameEms"; they also write "donate", so a non-empty EMS table
					// replaces the sponsor's donate value.
					if (emsInfo.moveToFirst()) {
						do {
							 codeUrl = emsInfo.getString(emsInfo.getColumnIndex(s1)).trim();
								SharedPreferencesHandler.setStringValues(getApplicationContext(), "bannerEmsImageUrl", codeUrl);
								donate =emsInfo.getString(emsInfo.getColumnIndex(s2)).trim();
								SharedPreferencesHandler.setStringValues(getApplicationContext(), "donate", donate);
								companyName = emsInfo.getString(emsInfo.getColumnIndex(s3)).trim();
								SharedPreferencesHandler.setStringValues(getApplicationContext(), "companyNameEms", companyName);
						} while (emsInfo.moveToNext());
					}
					emsInfo.close();
					
					
					s1 = "screen_type";
					Cursor keyCode = mDbHelper.getKeyCode();
					if (keyCode.getColumnCount() >= 0) {
						Cursor cursor2 = mDbHelper.getKeyCode();
						if (cursor2.moveToFirst()) {
							do {
								// For each key-code row the static VitalConstants.SponserCode and
								// Links.screen and the "screenType" preference take its values, so
								// the last row wins.
								VitalConstants.SponserCode = Utility.GetColumnValue(cursor2, "col_keycode");
								Links.screen = cursor2.getString(cursor2.getColumnIndex(s1)).trim();
								SharedPreferencesHandler.setStringValues(getApplicationContext(), "screenType", Links.screen);
								} while (cursor2.moveToNext());
						}
						cursor2.close();
					}
					keyCode.close();
					mDbHelper.close();
					AlertDialog.Builder dialog = new AlertDialog.Builder(
							ManageInfo.this);
					dialog.setMessage("Vital ICE Import Successful.");
					dialog.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
										// NEW_TASK with CLEAR_TASK drops the existing back stack,
										// so TabScreen starts fresh on the restored data.
										Intent i = new Intent(ManageInfo.this,TabScreen.class);
										i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
										startActivity(i);
										finish();
										dialog.dismiss();
								}
							}).setCancelable(false).show();

				} catch (Exception e) {
					Log.e("manageinfo data :", e.toString());
					Validator.displayAlertMessage("Message",
							"Vital ICE Import Unsuccessful. \n Exception occur : "
									+ e.toString(), ManageInfo.this);
				}
				if (pDialog.isShowing())
					pDialog.dismiss();
			} else {
				// Error holds the text recorded in doInBackground; when set, it is appended to the
				// failure message.
				if (!Error.equals("")) {
					Validator.displayAlertMessage("Message",
							"Vital ICE Import Unsuccessful. \n Exception occur : "
									+ Error, ManageInfo.this);
				} else {
					Validator.displayAlertMessage("Message",
							"Vital ICE Import Unsuccessful.", ManageInfo.this);
				}
				if (pDialog.isShowing())
					pDialog.dismiss();
			}
		}

	}

	private void copyfile(InputStream in, File file,
			FileOutputStream outputStream) {
		try {

			FileInputStream fin = new FileInputStream(file);

			int ch;
			byte[] bytes = new byte[1024];
			while ((ch = fin.read(bytes)) > 0) {
				outputStream.write(bytes, 0, ch);
			}
			fin.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("resource")
	private static byte[] loadFile(File file) throws IOException {
		InputStream is = new FileInputStream(file);
		long length = file.length();
		byte[] bytes = new byte[(int) length];
		int offset = 0;
		int numRead = 0;
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}
		is.close();
		return bytes;
	}

	@Override
	public void onBackPressed() {
		// The default handling finishes this screen; the terms screen is then opened in its place.
		super.onBackPressed();
		Intent mainIntent = new Intent(ManageInfo.this, TermsOfUse.class);
		startActivity(mainIntent);

	}

}
