/*
 * Wraps the app's on-device SQLite database: the constructor builds a DataBaseHelper,
 * createDatabase() and open() set up the handle kept in mDb, and the remaining methods either
 * write rows or return raw query cursors. Each write method first replaces mDb with the helper's
 * writable database, so later reads go through whichever handle the last call stored. Most saves
 * are upserts: they query by key, remember the key text of the last matching row, then update when
 * it equals the requested key and insert otherwise. Write failures are logged and turned into
 * false, null or nothing, while most query methods log and rethrow SQLException.
 */
package com.welsaza.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.IOException;

/**
 * Intended call order is construct, createDatabase(), open(), then any getter. Getters dereference
 * mDb directly and catch only SQLException, so calling one before open() or a save throws an
 * uncaught NullPointerException.
 */
public class TestAdapter {

	/**
	 * Log tag for the query methods; write methods log under their own per-method tags instead.
	 */
	protected static final String TAG = "DataAdapter";

	/**
	 * Kept only to hand to the helper in the constructor.
	 */
	private final Context mContext;
	/**
	 * Shared handle: open() sets it to the readable database, and every write method overwrites it
	 * with the writable one, so getters read through whatever was stored last.
	 */
	private SQLiteDatabase mDb;
	private DataBaseHelper mDbHelper;

	/**
	 * Only builds the helper; no file is created or opened until createDatabase() and open() are
	 * called.
	 */
	public TestAdapter(Context context) {
		this.mContext = context;
		mDbHelper = new DataBaseHelper(mContext);
	}

	/**
	 * Returns this so calls can chain as new TestAdapter(ctx).createDatabase().open().
	 */
	public TestAdapter createDatabase() throws SQLException {
		try {
			mDbHelper.createDataBase();
		} catch (IOException mIOException) {
			Log.e(TAG, mIOException.toString() + "  UnableToCreateDatabase");
			// An IOException is converted into java.lang.Error, which is not an Exception, so
			// callers' catch (Exception) blocks will not stop it.
			throw new Error("UnableToCreateDatabase");
		}
		return this;
	}

	public TestAdapter open() throws SQLException {
		try {
			mDbHelper.openDataBase();
			// The helper is closed before getReadableDatabase(), so the only handle kept in mDb is
			// the one returned after that close.
			mDbHelper.close();
			mDb = mDbHelper.getReadableDatabase();
		} catch (SQLException mSQLException) {
			Log.e(TAG, "open >>" + mSQLException.toString());
			throw mSQLException;
		}
		return this;
	}

	public void close() {
		// mDb is not cleared here, so the field still points at the handle obtained before
		// closing.
		mDbHelper.close();
	}

	public Cursor getTestData() {
		try {
			String sql = "SELECT * FROM myTable";

			Cursor mCur = mDb.rawQuery(sql, null);
			if (mCur != null) {
				// A fresh cursor sits before the first row, so this single moveToNext lands on row
				// 0; callers must read before advancing or they skip it, and on an empty table the
				// cursor is already past the end.
				mCur.moveToNext();
			}
			return mCur;
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	/**
	 * Upserts one User_table row keyed by the string Id; returns true when no exception is thrown,
	 * false otherwise.
	 */
	public boolean SaveInfoDetails(String Id, String FirstName,
			String MiddleName, String LastName, String DOB, String StreetAddress,
			String Apt, String ZipCode, String Sex, String State,
			String Pregnant, String Duedate, byte[] image, String City, String country,String prearranged) {

		try {
			String s = "0";
			// From here on mDb is the writable handle for every later call, reads included.
			mDb = mDbHelper.getWritableDatabase();
			
			String query = "SELECT * FROM User_table WHERE Id=?";
			ContentValues cVal = new ContentValues();
			cVal.put("Id", Id);
			cVal.put("FirstName", FirstName);
			cVal.put("MiddleName", MiddleName);
			cVal.put("lastName", LastName);
			cVal.put("DOB", DOB);
			cVal.put("StreetAddress", StreetAddress);
			cVal.put("APT", Apt);
			cVal.put("State", State);
			cVal.put("Country", country);
			cVal.put("ZipCode", ZipCode);
			cVal.put("Sex", Sex);
			cVal.put("Pregnant", Pregnant);
			cVal.put("Duedate", Duedate);
			cVal.put("UserImage", image);
			cVal.put("City", City);
			cVal.put("Prearranged", prearranged);
			// Id is bound as a parameter here, unlike most other methods, which concatenate the
			// key into the SQL text.
			Cursor cursor2 = mDb.rawQuery(query, new String[] { Id });
			
			// The loop keeps the Id of the last matching row; with no match s keeps its "0"
			// default.
			if (cursor2.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor2, "Id");
				} while (cursor2.moveToNext());
			}
			cursor2.close();
			// Example: Id "12" with a stored row gives s "12" and an update; without a row s stays
			// "0" and the row is inserted.
			if(Id.equals(s)){
				mDb.update("User_table", cVal, "Id=?", new String[] { Id });
			}else{
				mDb.insert("User_table", null, cVal);
			}
			// True only means nothing threw: the row id from insert (-1 on failure) and the row
			// count from update are not checked.
			return true;
		} catch (Exception e) {
			Log.e("SaveInfoDetails", e.toString());
		}
		return false;
	}

	/**
	 * Appends a new Medicine row on every call; repeated names are not detected.
	 */
	public boolean SaveMedicineDetails(String medicineName) {

		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("name", medicineName);
			mDb.insert("Medicine", null, cVal);
			return true;

		} catch (Exception e) {
			Log.e("SaveMedicineDetails", e.toString());
		}
		return false;
	}

	/**
	 * Writes to the Physician table, which differs from Physician_table used by SavePhysician,
	 * RetrievePhysician and DropPhysician.
	 */
	public boolean SavePhysicianDetails(String PhysicianName) {

		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("name", PhysicianName);
			mDb.insert("Physician", null, cVal);
			return true;

		} catch (Exception e) {
			Log.e("SavePhysicianDetails", e.toString());
		}
		return false;
	}

	/**
	 * Upserts Healthinfo_table by id with the same last-row comparison as SaveInfoDetails;
	 * getHealthInfoData reads back only the row with id 1.
	 */
	public boolean SaveHealthDetails(String id, String bloodtype,
			String healthinfo, String allergies) {
		try {

			String s = "0";
			mDb = mDbHelper.getWritableDatabase();
			String query = "SELECT * FROM Healthinfo_table WHERE id=?";
			ContentValues cVal = new ContentValues();
			cVal.put("id", id);
			cVal.put("col_bloodtype", bloodtype);
			cVal.put("col_healthinfo", healthinfo);
			cVal.put("col_allergies", allergies);
			Cursor cursor2 = mDb.rawQuery(query, new String[] { id });
			
			if (cursor2.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor2, "id");
				} while (cursor2.moveToNext());
			}
			
			cursor2.close();
			if(id.equals(s)){
				mDb.update("Healthinfo_table", cVal, "id=?", new String[] { id });
			}else{
				mDb.insert("Healthinfo_table", null, cVal);
			}
			return true;

		} catch (Exception e) {
			Log.e("SaveHealthDetails", e.toString());
		}
		return false;
	}

	/**
	 * Always inserts into Medications; SQLiteDatabase.insert reports a constraint conflict by
	 * returning -1 instead of throwing, so a duplicate id still yields true.
	 */
	public boolean SaveHealthDetailsMedications(String id, String healthid,
			String medname, String dosage, String phyname) {
		try {

			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("id", id);
			cVal.put("health_id", healthid);
			cVal.put("med_name", medname);
			cVal.put("dosage", dosage);
			cVal.put("phy_name", phyname);
			mDb.insert("Medications", null, cVal);
			return true;

		} catch (Exception e) {
			Log.e("SaveMedicationsDetails", e.toString());
		}
		return false;
	}

	/**
	 * Adds three Emcontact_table rows using one ContentValues: each put replaces the previous Name
	 * and Phoneno, so the rows hold pairs 1, 2 and 3 in that order.
	 */
	public boolean SaveEmergencycontact(String Name1, String Phone1,
			String Name2, String Phone2, String Name3, String Phone3) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Name", Name1);
			cVal.put("Phoneno", Phone1);
			// No transaction wraps the three inserts, so an exception after the first leaves the
			// earlier rows in place.
			mDb.insert("Emcontact_table", null, cVal);
			cVal.put("Name", Name2);
			cVal.put("Phoneno", Phone2);
			mDb.insert("Emcontact_table", null, cVal);
			cVal.put("Name", Name3);
			cVal.put("Phoneno", Phone3);
			mDb.insert("Emcontact_table", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("SaveEmergencycontact", e.toString());
		}
		return false;
	}

	public Cursor getEmergencyContactList() {
		try {
			String sql = "SELECT * From Emcontact_table";
			// The returned cursor starts before the first row and belongs to the caller to close.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	// Save more information
	public boolean SaveWeightEnterInfo(String Weight, String Pacemaker,
			String Pneuomia, String Anesthesia, String Will, String Stroke,
			String Diabtes, String Insluin, String Cancer,
			String Reanldisease, String Heartdisease, String HighBP) {
		try {

			// More_table holds one fixed row with Id 1; the Id is always written as 1 regardless
			// of input.
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Id", 1);
			cVal.put("Weight", Weight);
			cVal.put("Pacemaker", Pacemaker);
			cVal.put("Pneuomia", Pneuomia);
			cVal.put("Anesthesia", Anesthesia);
			cVal.put("Will", Will);
			cVal.put("Stroke", Stroke);
			cVal.put("Diabtes", Diabtes);
			cVal.put("Insluin", Insluin);
			cVal.put("Cancer", Cancer);
			cVal.put("Renaldisease", Reanldisease);
			cVal.put("Heartdisease", Heartdisease);
			cVal.put("HighBP", HighBP);
			String query = "SELECT * FROM More_table WHERE Id=1";

			Cursor cursor = mDb.rawQuery(query, null);
			// Starts empty rather than "0", so a missing row leaves id as "" and falls through to
			// the insert.
			String id = "";
			if (cursor.moveToNext()) {
				do {
					id = Utility.GetColumnValue(cursor, "Id");
				} while (cursor.moveToNext());
			}

			cursor.close();
			// Example: a stored row makes id "1", so the update targets Id=1; otherwise a new row
			// with Id 1 is inserted.
			if (id.equals("1")) {
				mDb.update("More_table", cVal, "Id=" + id, null);
			} else {
				mDb.insert("More_table", null, cVal);
			}
			return true;

		} catch (Exception e) {
			Log.e("SaveMedicineDetails", e.toString());
		}
		return false;
	}

	public Cursor getCursorMoreInformation() {
		try {
			String sql = "SELECT * From More_table";

			// Returns every More_table row, normally the single Id 1 row written by
			// SaveWeightEnterInfo.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	/**
	 * Only updates; when no Company row has this Id nothing changes and the method still returns
	 * true.
	 */
	public boolean UpdateCompanyDetails(String Name, String Logo,
			String BackgroundImage, Integer Id, String VersioNumber) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Name", Name);
			cVal.put("BackgroundImage", BackgroundImage);
			cVal.put("Logo", Logo);
			cVal.put("VersionNumber", VersioNumber);

			mDb.update("Company", cVal, "Id=" + Id, null);
			return true;
		} catch (Exception e) {
			Log.e("SaveCompanyDetails", e.toString());
		}
		return false;
	}

	/**
	 * Inserts a new Company row carrying only VersionNumber; getVersionNumber reads only the row
	 * with Id 1.
	 */
	public boolean SaveVersionNumber(String VersioNumber) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("VersionNumber", VersioNumber);

			mDb.insert("Company", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("SaveVersionNumber", e.toString());
		}
		return false;
	}

	public Cursor getBAckData(int companyId) {
		try {
			// SQL keywords are case-insensitive, so spellings such as FROm parse normally; this
			// query returns Id, Name, BackgroundImage and Logo for every Company row.
			String sql = "SELECT Id, Name, BackgroundImage, Logo FROm Company";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}
	
	/**
	 * Always inserts a new Tabs row tied to company CId; UpdateTabDetails and Updateimages later
	 * locate it by CId together with Id.
	 */
	public boolean SaveTabDetails(String Title, String Image1, String Text1,
			String Image2, String Text2, String Image3, String Text3,
			String Image4, String Text4, String Type, String Video,
			String Heading1, String Heading2, String Heading3, int CId) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("CId", CId);
			cVal.put("Video", Video);
			cVal.put("Type", Type);
			cVal.put("Title", Title);
			cVal.put("Image1", Image1);
			cVal.put("Text1", Text1);
			cVal.put("Image2", Image2);
			cVal.put("Text2", Text2);
			cVal.put("Image3", Image3);
			cVal.put("Text3", Text3);
			cVal.put("Image4", Image4);
			cVal.put("Text4", Text4);
			cVal.put("Heading1", Heading1);
			cVal.put("Heading2", Heading2);
			cVal.put("Heading3", Heading3);
			mDb.insert("Tabs", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("SaveTabsDetails", e.toString());
		}

		return false;
	}

	public boolean UpdateTabDetails(String Title, String Image1, String Text1,
			String Image2, String Text2, String Image3, String Text3,
			String Image4, String Text4, String Type, String Video,
			String Heading1, String Heading2, String Heading3, int TabId, int CId) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Video", Video);
			cVal.put("Type", Type);
			cVal.put("Title", Title);
			cVal.put("Image1", Image1);
			cVal.put("Text1", Text1);
			cVal.put("Image2", Image2);
			cVal.put("Text2", Text2);
			cVal.put("Image3", Image3);
			cVal.put("Text3", Text3);
			cVal.put("Image4", Image4);
			cVal.put("Text4", Text4);
			cVal.put("Heading1", Heading1);
			cVal.put("Heading2", Heading2);
			cVal.put("Heading3", Heading3);
			// Both CId and the tab Id must match; CId is not in cVal, so the tab never moves to
			// another company.
			mDb.update("Tabs", cVal, "CId=" + CId + " and Id=" + TabId, null);
			return true;
		} catch (Exception e) {
			Log.d("UpdateTabsDetails", e.toString());
		}
		return false;
	}

	/**
	 * Writes one image column of one tab, where the column name is built from imageno.
	 */
	public boolean Updateimages(String image, int CId, int TabId, int imageno) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			// Example: imageno 3 gives column "Image3"; Tabs columns written elsewhere are Image1
			// to Image4, and a name the table lacks makes update throw, which returns false.
			cVal.put("Image" + imageno, image);

			mDb.update("Tabs", cVal, "CId=" + CId + " and Id=" + TabId, null);
			return true;
		} catch (Exception e) {
			Log.e("UpdateTabsDetails", e.toString());
		}
		return false;
	}

	public boolean InsertVideos(String videoname, int CId) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			// CId is stored as its decimal text here, while getVideos compares CId against an
			// unquoted integer.
			cVal.put("CId", String.valueOf(CId));
			cVal.put("VideoPath", videoname);

			mDb.insert("Videos", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("UpdateTabsDetails", e.toString());
		}
		return false;
	}

	/**
	 * Inserts a new Reminder row each call; Recuring goes to the ReminderRecuring column and
	 * localNotification to LocalNotification.
	 */
	public boolean SaveReminderInfo(String Alarm, String Date, String Time,
			String Recuring, String Notification, String SecondTime,
			String localNotification) {

		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Alarm", Alarm);
			cVal.put("Date", Date);
			cVal.put("Time", Time);
			cVal.put("ReminderRecuring", Recuring);
			cVal.put("Notification", Notification);
			cVal.put("SecondTime", SecondTime);
			cVal.put("LocalNotification", localNotification);
			mDb.insert("Reminder", null, cVal);
			return true;

		} catch (Exception e) {
			Log.e("SaveInfoDetails", e.toString());
		}
		return false;
	}

	public boolean UpdateReminderDetails(int ID, String Alarm, String Date,
			String Time, String Recuring, String Notification,
			String SecondTime, String localNotification) {
		try {
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("Alarm", Alarm);
			cVal.put("Date", Date);
			cVal.put("Time", Time);
			cVal.put("ReminderRecuring", Recuring);
			cVal.put("Notification", Notification);
			cVal.put("SecondTime", SecondTime);
			cVal.put("LocalNotification", localNotification);
			// Rows are located by ReminderId, a column this class never writes, so its value comes
			// from the table itself.
			mDb.update("Reminder", cVal, "ReminderId=" + ID, null);
			return true;

		} catch (Exception e) {
			Log.e("Update Reminder", e.toString());
		}
		return false;
	}

	public boolean DeleteReminder(String Notification) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			// Removes every Reminder row whose Notification equals the argument; zero matches
			// still returns true.
			mDb.delete("Reminder", "Notification=?", new String[] { Notification });
			return true;
		} catch (Exception e) {
			Log.e("Del Reminder_table Details", e.toString());
		}
		return false;
	}

	public Cursor getVideos(int companyId) {
		try {
			// Returns only the VideoPath column for videos of one company, in table order.
			String sql = "SELECT VideoPath FROm Videos WHERE CId=" + companyId;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getUpdatedImages(int companyId, int tabid) {
		try {
			// Returns the four image columns for a single tab, matched on both company and tab id.
			String sql = "SELECT Image1, Image2, Image3, Image4 FROm Tabs WHERE CId="
					+ companyId + " and Id=" + tabid;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getTabData(int companyId) {
		try {
			// Selects only the first three image and text pairs plus Video, Type and Title;
			// getTabsDetail returns every column.
			String sql = "SELECT Video, Type, Title, Image1, Text1, Image2, Text2, Image3, Text3 FROm Tabs WHERE CId=?";
			return mDb.rawQuery(sql, new String[] { String.valueOf(companyId) });
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getBackgroundImagePath() {
		try {
			String sql = "SELECT BackgroundPath FROm PicturesPath";
			// Returns every saved background path, one row per SaveBackgroundImagePath call.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getVersionNumber() {
		try {
			// Reads the version of the Company row with Id 1 only.
			String sql = "SELECT VersionNumber FROm Company " + "WHERE Id=1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public boolean SaveBackgroundImagePath(String Path) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("BackgroundPath", Path);
			// Inserts rather than replaces, so PicturesPath grows by one row per call.
			mDb.insert("PicturesPath", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("SaveBackgroundImagePath", e.toString());
		}
		return false;
	}

	public boolean SaveLogoImagePath(String Path) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("LogoPath", Path);
			// Like SaveBackgroundImagePath, appends a row; getLogoImagePath returns all of them.
			mDb.insert("Logos", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("SaveLogoImagePath", e.toString());
		}
		return false;
	}

	public Cursor getLogoImagePath() {
		try {
			String sql = "SELECT LogoPath FROm Logos";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getTabsDetail(int CId) {
		try {
			// Unlike getTabData, returns all Tabs columns, including Image4, Text4 and the
			// headings.
			String sql = "SELECT * FROm Tabs" + " WHERE CId=" + CId;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getMedicineData() {
		try {
			String sql = "SELECT * FROM Medicine";

			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getHealthInfoData() {
		try {

			// Fixed to id 1, even though SaveHealthDetails accepts any id.
			String sql = "SELECT * From Healthinfo_table WHERE id = 1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	// get user info from user table
	public Cursor getUserInfoData() {
		try {
			// Returns every User_table row; SaveInfoDetails is the only writer shown here.
			String sql = "SELECT * From User_table";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getUserInfoData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getReminders() {
		try {
			// Returns all reminders; DeleteReminder and UpdateReminderDetails act on rows from
			// this set.
			String sql = "SELECT * From Reminder";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getMEdicationsList() {
		try {
			String sql = "SELECT * From Medication_List";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	/**
	 * Appends to Medication_List; getMEdicationsList returns all such rows.
	 */
	public boolean SaveMedicationsList(String Medicattion) {
		try {
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("Medication", Medicattion);

			mDb.insert("Medication_List", null, cVal);
			return true;
		} catch (Exception e) {
			Log.e("Save Medication_List Details", e.toString());
		}
		return false;
	}

	// add Dependents

	public boolean SaveDependent(String Name, String NickName, String DOB,
			String BloodType, String Allergies, String Medications,
			String Medicalcond, String PhyName, String PhyPhone, int Id,
			byte[] Dimage) {
		try {
			// Default "0" means "no row found"; Integer.parseInt below turns the stored text back
			// into a number.
			String s = "0";
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();

			cVal.put("Name", Name);
			cVal.put("Nick_name", NickName);
			cVal.put("DOB", DOB);
			cVal.put("Blood_type", BloodType);
			cVal.put("Allergies", Allergies);
			cVal.put("Medications", Medications);
			cVal.put("Medical_condi", Medicalcond);
			cVal.put("phy_name", PhyName);
			cVal.put("phy_phone", PhyPhone);
			cVal.put("id", Id);
			cVal.put("Dependent_Image", Dimage);
			// Upserts Dependent_table keyed by the integer Id, concatenated into the query text.
			String query = "SELECT * FROm Dependent_table WHERE id=" + Id;

			Cursor cursor2 = mDb.rawQuery(query, null);
			
			if (cursor2.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor2, "id");
				} while (cursor2.moveToNext());
			}
			cursor2.close();
			// Example: Id 7 with a stored row gives s "7" and an update; without one s is "0" and
			// a row is inserted. Stored text that is not numeric makes parseInt throw, which
			// returns false.
			if (Id == Integer.parseInt(s)) {
				// SQLite column names are case-insensitive, so "Id=" here and "id=" in the select
				// address the same column.
				mDb.update("Dependent_table", cVal, "Id=" + Id, null);
			} else {
				mDb.insert("Dependent_table", null, cVal);
			}
			return true;
		} catch (Exception e) {
			Log.e("Save Dependents Details", e.toString());
		}
		return false;
	}

	public Cursor RetrieveDependent() {
		try {
			String sql = "SELECT * From Dependent_table";
			// Returns every dependent; RetrieveDependent2 returns one by id.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public Cursor RetrieveDependent2(int Id) {
		try {
			String sql = "SELECT * From Dependent_table WHERE id = " + Id;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public boolean deleteDependent(int Id) {
		try {
			mDb = mDbHelper.getWritableDatabase();
			// Deletes the dependent with this id; zero matches still returns true.
			mDb.delete("Dependent_table", "id=" + Id, null);
			return true;
		}

		catch (Exception e) {
			Log.e("Delete Reminder_table Details", e.toString());
		}
		return false;

	}

	// remove all rows from physician_table
	public void DropPhysician() {

		// Deletes every row of Physician_table; being void, callers never learn of a failure,
		// which is only logged.
		try {

			mDb = mDbHelper.getWritableDatabase();

			// A null where clause makes delete remove all rows.
			mDb.delete("Physician_table", null, null);

		}

		catch (Exception e) {
			Log.e("Drop Pyysician Exception:  ", e.toString());
		}

	}

	// save physician details
	public void SavePhysician(String name, String phone, int id,
			byte[] physicianbyte) {
		// Upserts Physician_table keyed by col_id; any exception, including a non-numeric stored
		// col_id, is only logged.
		try {
			String s = "0";
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();

			cVal.put("col_name", name);
			cVal.put("col_phone", phone);
			cVal.put("col_id", id);
			cVal.put("physician_image", physicianbyte);
			String query = "SELECT * FROm Physician_table WHERE col_id=" + id;

			Cursor cursor = mDb.rawQuery(query, null);
			if (cursor.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor, "col_id");
				} while (cursor.moveToNext());
			}
			cursor.close();
			// Equal only when the lookup found the row, since the query already filtered on
			// col_id; otherwise s stays "0" and a new row is inserted.
			if (id == Integer.parseInt(s)) {
				mDb.update("Physician_table", cVal, "col_id=" + id, null);
			} else {
				mDb.insert("Physician_table", null, cVal);
			}

		} catch (Exception e) {
			Log.e("Save Physician Details", e.toString());
		}

	}

	public Cursor RetrievePhysician() {
		try {
			String sql = "SELECT * From Physician_table";
			// Returns all Physician_table rows, including the physician_image blob column.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public Cursor RetrievePhysician2(int id) {
		try {
			String sql = "SELECT * From Physician_table where col_id ="
					+ id;
			// Returns the single physician whose col_id matches, or an empty cursor.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	// Emergency contact methods

	public void SaveEmContact(int id, String name, String number, byte[] Image)
	{
		// Upserts Emcontact_table keyed by Id, the same table that SaveEmergencycontact appends to
		// without an Id.
		try {
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			String s = "0";
			cVal.put("Id", id);
			cVal.put("Name", name);
			cVal.put("Phoneno", number);
			cVal.put("ContactImage", Image);
			String query = "SELECT * FROM Emcontact_table WHERE Id="+id;
			
			Cursor cursor2 = mDb.rawQuery(query, null);
			
			if (cursor2.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor2, "Id");
				} while (cursor2.moveToNext());
			}
			
			cursor2.close();
			// Example: id 2 with a stored row parses to 2 and updates; without one s is "0" and
			// the contact is inserted.
			if(id==Integer.parseInt(s))
			{
			   mDb.update("Emcontact_table", cVal, "Id="+id,null);
			}
			
		    else
		    {
		    	mDb.insert("Emcontact_table", null, cVal);
		    }
		} catch (Exception e) {
			Log.e("Save EmContact Details", e.toString());
		}
	}

	public Cursor RetrieveEmContact() {
		try {
			String sql = "SELECT * From Emcontact_table";
			// Same rows as getEmergencyContactList; both return every Emcontact_table row.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public Cursor RetrieveEmContact2(int id) {
		try {
			// Returns the one contact with this Id, or an empty cursor.
			String sql = "SELECT * From Emcontact_table where Id =" + id;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	// Current medication methods

	public void SaveCurrentMedication(int id, String name, String Dosage,
			String prephysician) {
		// Upserts CurrentMedication_table keyed by Id using the same lookup-then-compare steps as
		// SaveEmContact.
		try {
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			String s = "0";
			cVal.put("Id", id);
			cVal.put("col_name", name);
			cVal.put("col_dosage", Dosage);
			cVal.put("col_prephy", prephysician);
			String query = "SELECT * FROM CurrentMedication_table WHERE Id="+id;
			Cursor cursor2 = mDb.rawQuery(query, null);
			
			if (cursor2.moveToNext()) {
				do {
					s = Utility.GetColumnValue(cursor2, "Id");
				} while (cursor2.moveToNext());
			}
			
			cursor2.close();
			if(id==Integer.parseInt(s))
			{
			   mDb.update("CurrentMedication_table", cVal, "Id="+id,null);
			}
		    else
		    {	
		    	mDb.insert("CurrentMedication_table", null, cVal);
		    }
		} catch (Exception e) {
			Log.e("Save EmContact Details", e.toString());
		}
	}

	public Cursor RetrieveCurrentMedication() {

		// Unlike its neighbours there is no try block, so a query failure propagates without being
		// logged.
		String sql = "SELECT * From CurrentMedication_table";
		return mDb.rawQuery(sql, null);

	}

	public Cursor RetrieveCurrentMedication2(int id) {
		try {
			String sql = "SELECT * From CurrentMedication_table where Id ="
					+ id;
			// Returns the one medication with this Id, or an empty cursor.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	// Wallpaper

	public Boolean SaveWallpaper(byte[] colImg) {

		// Stays 0 when no wallpaper row exists, which leads to the insert branch.
		int i = 0;
		String query;
		try {

			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("col_img", colImg);

			// Wallpaper_table holds a single row with col_id 1; the image is the only value
			// written.
			query = "SELECT col_id FROM Wallpaper_table WHERE col_id=1";
			Cursor cursor = mDb.rawQuery(query, null);
			try {
				if (cursor.getCount() > 0) {
					// Only col_id 1 rows can match, so i ends as 1 when the row exists and 0
					// otherwise.
					while (cursor.moveToNext()) {
						i = cursor.getInt(cursor.getColumnIndex("col_id"));
					}
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			cursor.close();
			// Example: a stored row gives i 1 and an update of col_id 1; an empty table inserts a
			// row without a col_id value.
			if (i > 0) {
				if (i == 1) {
					mDb.update("Wallpaper_table", cVal, "col_id=" + 1, null);
				} else {
					mDb.insert("Wallpaper_table", null, cVal);
				}
			} else {
				mDb.insert("Wallpaper_table", null, cVal);
			}
			return true;
		} catch (Exception e) {
			Log.e("Save Wallpaper_table Details", e.toString());
		}
		// Failure returns null rather than false, so callers must check for null before unboxing
		// the Boolean.
		return null;

	}

	public Cursor RetrieveWallpaperImage() {
		try {

			String sql = "SELECT * From Wallpaper_table";

			// Returns every Wallpaper_table row with all columns, including col_img.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData Wallpaper_table >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	// Insurance card image methods

	public Boolean SaveInsuranceCard(byte[] colImg, int colId)
	{		
		try {
			// mDb is closed and then replaced with a writable handle; a null mDb throws here,
			// lands in the catch and yields null.
			mDb.close();
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("col_id", colId);
			cVal.put("col_image", colImg);


			int i = 0;
			// Upserts Insurance_table keyed by colId; i stays 0 when no row matches.
			String query = "SELECT col_id FROM Insurance_table WHERE col_id="+colId;
			Cursor cursor = mDb.rawQuery(query, null);
			try {
				if (cursor.getCount() > 0) {

					while (cursor.moveToNext()) {
						i = cursor.getInt(cursor.getColumnIndex("col_id"));
					}


				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			cursor.close();

			// The i > 0 guard means a colId of 0 or below always inserts. Example: colId 4 with a
			// stored row gives i 4 and an update; without one it inserts.
			if(i > 0)
			{
				if (colId == i) {
					mDb.update("Insurance_table", cVal, "col_id=" +colId, null);
				} else {
					mDb.insert("Insurance_table", null, cVal);
				}
			}else{

				mDb.insert("Insurance_table", null, cVal);

			}
			return true;
		} catch (Exception e) {
			Log.e("Save Insurance_table Details", e.toString());
		}
		// Like SaveWallpaper, failure returns null rather than false.
		return null;

	}

	public Boolean deleteInsuranceCard(int colId) {

		try {
			mDb = mDbHelper.getWritableDatabase();
			// Removes the card with this col_id; returns false only when an exception is thrown.
			mDb.delete("Insurance_table", "col_id=" +colId, null);
			return true;
		} catch (Exception e) {
			Log.e("Save Insurance_table Details", e.toString());
		}
		return false;

	}

	public Cursor RetrieveInsuranceCard() {
		try {
			String sql = "SELECT * From Insurance_table";

			// Returns all stored cards; SaveInsuranceCard and deleteInsuranceCard maintain them by
			// col_id.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData ins_table >>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public boolean savePhysicsDetail(int pysicianId, String physicianType,
			String phisicianName, String physicianPhoneNo) {
		try {

			// Upserts PhysicianCategory keyed by PhysicianId; s stays "0" when the lookup finds
			// nothing.
			String s="0";
			int i;
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();

			cVal.put("PhysicianId", pysicianId);
			cVal.put("PhysicianType", physicianType);
			cVal.put("PhysicianName", phisicianName);
			cVal.put("PhysicianPhoneNo", physicianPhoneNo);

			String query = "SELECT * FROM PhysicianCategory" + " WHERE PhysicianId=" + pysicianId;
			Cursor cursor = mDb.rawQuery(query, null);
			// A failure while reading the cursor is printed and leaves s at the last value read,
			// so the method can still proceed.
			try {
				if (cursor.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor, "PhysicianId");
					} while (cursor.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			i=0;
			cursor.close();
			// Non-numeric stored text makes parseInt throw, which the outer catch turns into
			// false.
			i = Integer.parseInt(s);

			if(i==pysicianId){

				mDb.update("PhysicianCategory", cVal, "PhysicianId="+pysicianId, null);


			}else{

				mDb.insert("PhysicianCategory", null, cVal);
			}

			return true;
		} catch (Exception e) {
			Log.e("SaveInfoDetails", e.toString());
		}
		return false;
	}

	/**
	 * Looks up a Reminder row whose Notification equals currentValue as text and returns that
	 * stored text, or null when there is no match or the database is unavailable.
	 */
	public String getQuantity(long currentValue) {

		// This local copy shadows the field; it uses the current handle without replacing it with
		// a writable one.
		SQLiteDatabase mDb = this.mDb;
		// query parameters
		String query;
		Cursor cursor   = null;
		String quantity = null;
		// Returns null without querying when open() has not run or the handle has been closed.
		if (mDb == null || !mDb.isOpen()) {
			Log.e("Database", "Database is not open");
			return null;
		}
		try {
			query = "Notification";

			String[] projection = { "Notification" };
			String selection = query + " = ?";
			// Example: currentValue 42 binds "42", so a matching row returns "42" and no match
			// returns null.
			String[] selectionArgs = { String.valueOf(currentValue) };

			cursor = mDb.query("Reminder", projection, selection, selectionArgs, null, null, null);
			if (cursor != null && cursor.moveToFirst()) {
				int quantityColumnIndex = cursor.getColumnIndex(query); // Get column index
				// getColumnIndex returns -1 for an unknown column, so the read happens only when
				// the column exists.
				if (quantityColumnIndex != -1) { // Check if column exists
					quantity = cursor.getString(quantityColumnIndex);
				}
			}
		} catch (Exception e) {
			Log.e("Database", "Error querying quantity", e);
		} finally {
			if (cursor != null) {
				// The cursor is closed on every path, including after an error, because the close
				// sits in finally.
				cursor.close();
			}
		}

		return quantity;

	}

	public Cursor RetrievePhysicianDeatail()
	{
		try {

			String sql = "SELECT * From PhysicianCategory";
			// Returns every PhysicianCategory row written by savePhysicsDetail.
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getTestData >>" + mSQLException.toString());
			throw mSQLException;
		}
	}


	public Boolean saveManageEmergencyContact(int id,
			String name, String phoneNo) {

		try {
			String sql;
			mDb = mDbHelper.getWritableDatabase();

			ContentValues cVal = new ContentValues();
			cVal.put("id", id);
			cVal.put("name", name);
			cVal.put("phone", phoneNo);

			// Upserts Manage_Emergency keyed by id, concatenated into the query text.
			sql = "SELECT * FROM Manage_Emergency WHERE id="+id;
			String s="0";
			int i;
			Cursor cursor = mDb.rawQuery(sql, null);

			try {
				if (cursor.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor, "id");
					} while (cursor.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			i=0;
			cursor.close();
			// Example: id 5 with a stored row parses to 5 and updates; otherwise inserts.
			// Non-numeric stored text throws and returns false.
			i = Integer.parseInt(s);
			if(i==id){
				mDb.update("Manage_Emergency", cVal, "id="+id, null);
			}else{

				mDb.insert("Manage_Emergency", null, cVal);
			}


			return true;
		} catch (Exception mSQLException) {
			mSQLException.printStackTrace();
			Log.e("saveManageEmergencyContact", mSQLException.toString());
		}
		return false;
	}

	public Cursor getManageEmergencyContact() {

		try {
			// Returns every Manage_Emergency row; the caller must close the cursor.
			String sql = "SELECT * From Manage_Emergency";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get Manage_Emergency >>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Cursor getVaccinationCard() {
		try {
			// Returns only id and picture for every stored card.
			String sql = "SELECT id, picture From vaccination_card";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "getVaccinationCard" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Boolean saveVaccinationCard(int id,byte[] image) {

		try {

			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("id",id);
			cVal.put("picture", image);
			// Replacement is done as delete then insert, so at most one card exists per id after a
			// successful call; no transaction joins the two steps.
			mDb.delete("vaccination_card", "id=" + id, null);
			// An insert failure returns -1 rather than throwing, so true can be returned after the
			// old row was removed.
			mDb.insert("vaccination_card", null, cVal);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("saveVaccinationCard", e.toString());
		}
		return false;

	}

	public Boolean saveDependentMedication(int colId,
			int dependenttype, String currentmed) {

		try {

			String query;
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("col_id", colId);
			cVal.put("dependent_type", dependenttype);
			cVal.put("current_medication",currentmed);
			// The key is the pair col_id and dependent_type; both are in the query, so a match
			// means both agree.
			query="SELECT * FROM Dependent_Medication" + " WHERE col_id="+colId+" AND dependent_type ="+dependenttype;
			Cursor cursor = mDb.rawQuery(query, null);
			String s="0";
			int i;

			try {
				if (cursor.moveToNext()) {
					do {
			s = Utility.GetColumnValue(cursor, "col_id");
					} while (cursor.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			i = 0; 
			cursor.close();
			i = Integer.parseInt(s);
			// Only col_id is compared, which suffices because the lookup already filtered on
			// dependent_type. Example: colId 3, type 2 with a stored row gives s "3" and an update
			// of that pair.
			if(colId==i){

				mDb.update("Dependent_Medication", cVal, " col_id = " +colId+" AND dependent_type =" + dependenttype, null);
			}else{
				mDb.insert("Dependent_Medication", null, cVal);

			}
		} catch (Exception mSQLException) {
			mSQLException.printStackTrace();
			Log.e("save KeyCode", mSQLException.toString());
			// Here false is returned from inside the catch, and true only after the upsert
			// completes without an exception.
			return false;
		}
		return true;
	}

	// Retrieve dependent medication
	public Cursor getDependentMedication(int dependentType) {
		try {
			// Returns every medication row for one dependent_type.
			String sql = "SELECT * From Dependent_Medication WHERE dependent_type ="+dependentType;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get KeyCode>>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	public Boolean saveAudio(int colId, byte[] colImg) {

		String query;
		try {
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("audio_id", colId);
			cVal.put("audio", colImg);
			// Upserts audio_table keyed by audio_id; the byte array goes into the audio column.
			query="SELECT * FROM audio_table" + " WHERE audio_id="+colId;

			Cursor cursor = mDb.rawQuery(query, null);
			String s="0";
			int i;
			try {
				if (cursor.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor, "audio_id");
					} while (cursor.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			i = 0; 
			cursor.close();
			i = Integer.parseInt(s);
			// A stored row parses back to colId and is updated; otherwise s stays "0" and a new
			// row is inserted.
			if(colId==i){

				mDb.update("audio_table", cVal, " audio_id = " +colId, null);
			}else{
				mDb.insert("audio_table", null, cVal);

			}
		} catch (Exception mSQLException) {
			mSQLException.printStackTrace();
			Log.e("save KeyCode", mSQLException.toString());
			return false;
		}
		return true;
	}

	// Retrieve audio
	public Cursor getAudio(int colid) {

		try {
			// Returns the audio row for one id, or an empty cursor.
			String sql = "SELECT * From audio_table WHERE audio_id ="+colid;
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get KeyCode>>" + mSQLException.toString());
			throw mSQLException;
		}

	}

	public Boolean saveKeyCode(int colId,String keycode,String ScreenName) {

		try {
			String s,query;
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			cVal.put("col_id", colId);
			cVal.put("col_keycode", keycode);
			cVal.put("screen_type",ScreenName);
			// Upserts keycode_table keyed by col_id, storing the code together with screen_type.
			query = "SELECT * FROM keycode_table WHERE col_id="+colId;
			Cursor cursor2 = mDb.rawQuery(query, null);
			s = "0";
			try {
				if (cursor2.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor2, "col_id");
					} while (cursor2.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			int i = 0; 
			cursor2.close();
			i = Integer.parseInt(s);
			// Example: colId 1 with a stored row parses to 1 and updates; no row inserts.
			if(colId==i){
				mDb.update("keycode_table", cVal, "col_id=" +colId, null);
			}else{
				mDb.insert("keycode_table", null, cVal);

			}


		} catch (Exception mSQLException) {
			mSQLException.printStackTrace();
			Log.e("save KeyCode", mSQLException.toString());
			return false;
		}
		return true;
	}

	//Retreive key code

	public Cursor getKeyCode() {
		try {
			// Reads only the row with col_id 1, so codes saved under other ids are not returned
			// here.
			String sql = "SELECT * From keycode_table WHERE col_id = 1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get KeyCode>>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	// save Ems info

	public Boolean saveEmsInfo(String companyname, String bannerimage,String donatevisible) {
		try {
			String s="0";
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			// Ems_table holds one fixed row with Ems_id 1, whatever the caller passes.
			cVal.put("Ems_id", 1);
			cVal.put("Ems_company_name", companyname);
			cVal.put("Ems_banner_image", bannerimage);
			cVal.put("Ems_donate",donatevisible);
			String query = "SELECT * FROM Ems_table WHERE Ems_id=1";
			Cursor cursor2 = mDb.rawQuery(query, null);
			
			try {
				if (cursor2.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor2, "Ems_id");
					} while (cursor2.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			int i=0;
			cursor2.close();
			i = Integer.parseInt(s);
			// A stored row parses to 1 and is updated; with no row s stays "0" and the single row
			// is inserted.
			if(i==1){
				mDb.update("Ems_table", cVal, "Ems_id="+1, null);
			}else{
				mDb.insert("Ems_table", null, cVal);
			}		
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("save Ems_table", e.toString());
			return false;
		}
		return true;
	}

	//retrieve_ems info

	public Cursor getEmsInfo() {
		try {
			// Reads the single Ems_id 1 row written by saveEmsInfo.
			String sql = "SELECT * From Ems_table WHERE Ems_id = 1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get Ems_table>>" + mSQLException.toString());
			throw mSQLException;
		}
	}

	//sponsor


	public Boolean saveSponsorInfo(String sponcompanyname, String sponbannerimage,String sponsordonatevisibel) {
		try {
			String s="0";
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			// Sponsor_table follows the same single-row pattern with Sponsor_id fixed at 1.
			cVal.put("Sponsor_id", 1);
			cVal.put("Sponsor_company_name", sponcompanyname);
			cVal.put("Sponsor_banner_image", sponbannerimage);
			cVal.put("Sponsor_donate",sponsordonatevisibel);

			String query = "SELECT * FROM Sponsor_table WHERE Sponsor_id=1";
			Cursor cursor2 = mDb.rawQuery(query, null);
			
			try {
				if (cursor2.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor2, "Sponsor_id");
					} while (cursor2.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			int i=0;
			cursor2.close();
			i = Integer.parseInt(s);
			// i is 1 only when the Sponsor_id 1 row already exists; otherwise it is inserted.
			if(i==1){
				mDb.update("Sponsor_table", cVal, "Sponsor_id="+1, null);
			}else{
				mDb.insert("Sponsor_table", null, cVal);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("save Sponsor_table", e.toString());
			return false;
		}
		return true;
	}

	// retrieve sponsor info

	public Cursor getSponsorInfo() {
		try {
			// Reads back the single row written by saveSponsorInfo.
			String sql = "SELECT * From Sponsor_table WHERE Sponsor_id = 1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get Sposor>>" + mSQLException.toString());
			throw mSQLException;
		}

	}



	// subscription

	public Boolean saveSubscriptionDate(String subDate,String dfv) {

		try {
			String s="0",query;
			mDb = mDbHelper.getWritableDatabase();
			ContentValues cVal = new ContentValues();
			// The subscription table keeps one row with id 1 holding the date and device id.
			cVal.put("id", 1);
			cVal.put("subscription_date",subDate);
			cVal.put("device_id",dfv);
			query = "SELECT * FROM subscription WHERE id=1";
			Cursor cursor2 = mDb.rawQuery(query, null);
			
			try {
				if (cursor2.moveToNext()) {
					do {
						s = Utility.GetColumnValue(cursor2, "id");
					} while (cursor2.moveToNext());
				}
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			int i=0;
			cursor2.close();
			i = Integer.parseInt(s);
			// A stored row parses to 1 and is updated; otherwise the first row is inserted.
			if(i==1){
				mDb.update("subscription", cVal, "id="+1, null);
			}else{
				mDb.insert("subscription", null, cVal);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("save subscription", e.toString());
			return false;
		}
		return true;
	}

	// retrieve subscription info

	public Cursor getSubscription() {

		try {
			// Reads back only the id 1 row written by saveSubscriptionDate.
			String sql = "SELECT * From subscription WHERE id = 1";
			return mDb.rawQuery(sql, null);
		} catch (SQLException mSQLException) {
			Log.e(TAG, "get Sposor>>" + mSQLException.toString());
			throw mSQLException;
		}
	}
}
