package com.welsaza.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welsaza.VitalConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the app's database file VitalConstants.Dbname. Its tables are those of assets/schema.sql,
 * created when missing, so a file restored from a backup gets any table it lacks.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	private final Context mContext;

	public DataBaseHelper(Context context) {
		super(context, VitalConstants.Dbname, null, 1);
		mContext = context;
	}

	public void createDataBase() throws IOException {
		getWritableDatabase();
	}

	public void openDataBase() throws SQLException {
		getReadableDatabase();
	}

	@Override
	public void onConfigure(SQLiteDatabase db) {
		// Backup and restore copy the main file alone, so no write-ahead log may hold data.
		db.disableWriteAheadLogging();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		InputStream in = null;
		try {
			in = mContext.getAssets().open("schema.sql");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			for (String statement : out.toString("UTF-8").split(";"))
				if (statement.trim().length() > 0)
					db.execSQL(statement);
		} catch (IOException e) {
			throw new SQLException("schema.sql: " + e);
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
			}
		}
	}

	@Override
	public void onOpen(SQLiteDatabase db) {
		if (!db.isReadOnly())
			onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
