package com.welsaza;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Lets the camera write its picture into the app's internal files folder when external storage is
 * not mounted. The photo screens hand CONTENT_URI to ACTION_IMAGE_CAPTURE as EXTRA_OUTPUT and then
 * crop getFilesDir()/temp_photo.jpg (AddInfo, CanadaAddInfo, VaccinationCard).
 * CONTENT_URI/dependent_photo.jpg serves getFilesDir()/dependent_photo.jpg, the temp file of
 * AddDependentActivity. Only those two files are served, for reading and writing.
 */
public class InternalStorageContentProvider extends ContentProvider {

	private static final String TAG = "InternalStorageProvider";
	public static final String AUTHORITY = "com.welsaza.InternalStorageContentProvider";
	public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/");
	/** The temp photo of AddInfo, CanadaAddInfo and VaccinationCard; served for CONTENT_URI itself. */
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
	/** The temp photo of AddDependentActivity. */
	public static final String DEPENDENT_PHOTO_FILE_NAME = "dependent_photo.jpg";

	@Override
	public boolean onCreate() {
		return true;
	}

	/**
	 * The file a uri names: its last path segment when that is one of the two temp photo names,
	 * temp_photo.jpg for CONTENT_URI itself, null for anything else.
	 */
	private File fileFor(Uri uri) {
		String name = uri.getLastPathSegment();
		if (name == null || name.equals("")) {
			name = TEMP_PHOTO_FILE_NAME;
		}
		if (!name.equals(TEMP_PHOTO_FILE_NAME) && !name.equals(DEPENDENT_PHOTO_FILE_NAME)) {
			return null;
		}
		return new File(getContext().getFilesDir(), name);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		File file = fileFor(uri);
		if (file == null) {
			throw new FileNotFoundException("Not served: " + uri);
		}
		int fileMode = ParcelFileDescriptor.parseMode(mode);
		if ((fileMode & ParcelFileDescriptor.MODE_CREATE) != 0 && !file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				Log.e(TAG, "Error while creating " + file, e);
				throw new FileNotFoundException(e.getMessage());
			}
		}
		return ParcelFileDescriptor.open(file, fileMode);
	}

	@Override
	public String getType(Uri uri) {
		return fileFor(uri) == null ? null : "image/jpeg";
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
