package com.welsaza;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.welsaza.constants.Validator;
import com.welsaza.services.AccountServices;
import com.welsaza.utils.Utils;

/**
 * Setup step after ManageInfo: the user types the sponsor or EMS key code. Continue sends it to
 * CodeVerification through AccountServices.login, which opens CommunityActivity or EMSScreen for a
 * valid code and shows "Invalid key code" otherwise. "Skip this step" goes on to the information
 * form without a code.
 */
public class WelcomeScreen extends Activity implements OnClickListener {

	/**
	 * Static so that setEditFieldstoBlank (called by MoreTab1's reset) reaches it without an
	 * instance. Reassigned each time the screen is created.
	 */
	static EditText mSponserCode;
	TextView mContinue, mSkipStepNow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_screen);

		mSponserCode = (EditText) findViewById(R.id.txtSponserCode);
		mContinue = (TextView) findViewById(R.id.bContinue);
		mSkipStepNow = (TextView) findViewById(R.id.txtSkipStepNow);

		mContinue.setOnClickListener(this);
		mSkipStepNow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == mContinue) {
			String code = mSponserCode.getText().toString().trim();
			if (code.equals("")) {
				Validator.displayAlert("Please Enter The Code.", getDialogContext());
			} else if (!Validator.hasConnection(getDialogContext())) {
				Validator.displayAlert("Unable to connect to network.", getDialogContext());
			} else {
				hideKeyboard();
				// This is the first-time path: the answer opens the sponsor or EMS page without the
				// "main" markers, so their Continue leads on to the information form. ManageKeyCode
				// sets the flag to true and nothing else resets it.
				AccountServices.manageKeyCode = false;
				new AccountServices(this).login(code, SplashScreen.deviceGcmId, "Android");
			}
		}
		if (v == mSkipStepNow) {
			hideKeyboard();
			startActivity(new Intent(WelcomeScreen.this, Utils.getInstance().getAddInfoClass())
					.putExtra("myKey", "Enter Your Information"));
		}
	}

	private void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(mSponserCode.getWindowToken(), 0);
	}

	/**
	 * When hosted inside a parent activity, dialogs must use the parent's context.
	 */
	public Context getDialogContext() {
		if (getParent() != null)
			return getParent();
		return this;
	}

	/**
	 * Clears the typed code. The field exists only after a WelcomeScreen has been created.
	 */
	public static void setEditFieldstoBlank() {
		if (mSponserCode != null) {
			mSponserCode.setText("");
		}
	}
}
