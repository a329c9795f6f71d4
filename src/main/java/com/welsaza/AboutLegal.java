package com.welsaza;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The About / Legal screen, row 9 of the More tab (MoreTab1). It shows the about and legal text of
 * the layout and the app's name and version; the back control closes it.
 */
public class AboutLegal extends Activity implements View.OnClickListener {
	private LinearLayout mBackButton;
	private TextView mCopyright;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboulegal);
		mBackButton = (LinearLayout) findViewById(R.id.backbutton);
		mCopyright = (TextView) findViewById(R.id.txtCopyright);
		mBackButton.setOnClickListener(this);
		mCopyright.setText(getString(R.string.app_name) + ", version " + getVersionName());
	}

	/** The versionName of the manifest, or "" when the package cannot be read. */
	private String getVersionName() {
		try {
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			return versionName == null ? "" : versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("AboutLegal", "Package not found: " + e.getMessage());
			return "";
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBackButton) {
			finish();
		}
	}
}
