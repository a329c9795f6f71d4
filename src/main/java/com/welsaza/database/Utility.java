package com.welsaza.database;

import android.database.Cursor;

public class Utility {

	/**
	 * The text of the named column in the cursor's current row; "" for a missing column or NULL.
	 */
	public static String GetColumnValue(Cursor cursor, String columnName) {
		int index = cursor.getColumnIndex(columnName);
		if (index < 0 || cursor.isNull(index))
			return "";
		return cursor.getString(index);
	}
}
