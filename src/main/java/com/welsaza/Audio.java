package com.welsaza;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.welsaza.constants.Links;
import com.welsaza.database.TestAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Records the voice message. togglebtn_recording starts the recorder (after asking for the
 * microphone if needed) and stops it again; on stop the recording is read back and saved as
 * audio_table row 1 through TestAdapter.saveAudio, where MainActivity, ManageInfo and BackupData
 * read it. Leaving the screen while recording stops and saves the same way.
 */
public class Audio extends Activity implements View.OnClickListener {

	private static final String TAG = "Audio";
	private static final int REQUEST_RECORD_AUDIO = 1;
	/** Same name MainActivity, ManageInfo and BackupData write the stored message to. */
	private static final String FILE_NAME = "myrecording.3gp";

	/**
	 * Path of the voice message file, shared with the player (Voice_Overview) and the e-mail
	 * (EmailInformation). Set when a recording starts; MainActivity, ManageInfo and BackupData set
	 * it when they write the stored message out, MoreTab1 clears it on reset. null: no message.
	 */
	public static String outputFile = null;

	private MediaRecorder myAudioRecorder;
	private boolean recording = false;
	ToggleButton mRecordButton;
	LinearLayout mBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.audio);
		mRecordButton = (ToggleButton) findViewById(R.id.togglebtn_recording);
		mBack = (LinearLayout) findViewById(R.id.backbutton);
		mRecordButton.setChecked(false);
		mRecordButton.setOnClickListener(this);
		mBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mRecordButton) {
			// The button has already changed its state when this runs.
			if (mRecordButton.isChecked()) {
				if (hasMicrophone()) {
					startRecording();
				} else {
					mRecordButton.setChecked(false);
					requestPermissions(new String[] { Manifest.permission.RECORD_AUDIO },
							REQUEST_RECORD_AUDIO);
				}
			} else {
				stopRecording();
			}
		} else if (v == mBack) {
			stopRecording();
			finish();
		}
	}

	private boolean hasMicrophone() {
		return Build.VERSION.SDK_INT < 23
				|| checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode == REQUEST_RECORD_AUDIO) {
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				mRecordButton.setChecked(true);
				startRecording();
			} else {
				Links.displayToast(this, "The microphone is needed to record your voice message.");
			}
		}
	}

	private void startRecording() {
		File dir = getExternalFilesDir(null);
		if (dir == null) {
			dir = getFilesDir();
		}
		String previous = outputFile;
		outputFile = new File(dir, FILE_NAME).getAbsolutePath();
		myAudioRecorder = new MediaRecorder();
		try {
			myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			myAudioRecorder.setOutputFile(outputFile);
			myAudioRecorder.prepare();
			myAudioRecorder.start();
			recording = true;
		} catch (IOException | RuntimeException e) {
			Log.e(TAG, "Recording could not start", e);
			myAudioRecorder.release();
			myAudioRecorder = null;
			outputFile = previous;
			mRecordButton.setChecked(false);
			Links.displayToast(this, "Recording could not start.");
		}
	}

	/** Stops a running recording and saves it; does nothing when not recording. */
	private void stopRecording() {
		if (!recording) {
			return;
		}
		recording = false;
		mRecordButton.setChecked(false);
		try {
			myAudioRecorder.stop();
		} catch (RuntimeException e) {
			// stop() throws when nothing valid was recorded (stopped right after start).
			Log.e(TAG, "Recording stopped with no data", e);
		}
		myAudioRecorder.release();
		myAudioRecorder = null;
		saveRecording();
	}

	/** Reads outputFile and keeps its bytes as audio_table row 1. */
	private void saveRecording() {
		byte[] bytes = readFile(outputFile);
		if (bytes == null || bytes.length == 0) {
			Links.displayToast(this, "Nothing was recorded.");
			return;
		}
		TestAdapter adapter = new TestAdapter(this);
		adapter.createDatabase();
		adapter.open();
		Boolean saved = adapter.saveAudio(1, bytes);
		adapter.close();
		if (saved != null && saved) {
			Links.displayToast(this, "Voice message saved.");
		} else {
			Links.displayToast(this, "Error While Saving Data.");
		}
	}

	private static byte[] readFile(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		InputStream in = null;
		try {
			in = new FileInputStream(file);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) != -1) {
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} catch (IOException e) {
			Log.e(TAG, "Error while reading " + path, e);
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					Log.e(TAG, "Error while closing " + path, e);
				}
			}
		}
	}

	@Override
	protected void onPause() {
		// The recorder can't outlive the screen: leaving it ends and keeps the message.
		stopRecording();
		super.onPause();
	}
}
