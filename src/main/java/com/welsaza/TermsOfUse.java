/*
 * Shows the terms from the termscondition string in a web view and lets Continue act only while
 * the box is checked. Continue hands the same terms text and the device's push id to
 * AccountServices.submitDisclaimerWithTimeStamp. The button, box and flag are public static, so
 * they are reachable without an instance and hold the views of the most recently created screen.
 */
package com.welsaza;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import com.welsaza.services.AccountServices;

/**
 * The terms of use. Continue records the acceptance with the web service once the box is checked;
 * AccountServices then opens ManageInfo, or resets these views when the service fails.
 */
public class TermsOfUse extends Activity {

	public static Button mcontinue;
	public static CheckBox mcheck;
	public static boolean termsAndCondition = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.terms_of_use);

		WebView webview = (WebView) findViewById(R.id.webview);
		webview.loadData(getString(R.string.termscondition), "text/html", "UTF-8");

		mcheck = (CheckBox) findViewById(R.id.checkterms);
		mcontinue = (Button) findViewById(R.id.bcontinue);
		// Reset on each creation so that a flag left true by an earlier screen cannot let Continue
		// through before this box is checked.
		termsAndCondition = false;

		mcheck.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				termsAndCondition = isChecked;
				// The background only shows the state; the click handler goes by
				// termsAndCondition, not by the background.
				mcontinue.setBackgroundResource(isChecked ? R.drawable.terms_continue_btn : R.drawable.greybtn);
			}
		});

		mcontinue.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!termsAndCondition)
					return;
				// Disabled before the request so that repeated taps send one acceptance; nothing
				// in this class makes it clickable again.
				mcontinue.setClickable(false);
				new AccountServices(TermsOfUse.this).submitDisclaimerWithTimeStamp(
						getString(R.string.termscondition), SplashScreen.deviceGcmId, "");
			}
		});
	}
}
