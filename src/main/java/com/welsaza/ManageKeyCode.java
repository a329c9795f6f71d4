/*
 * Shows the stored key code, lets the user submit a new one, and fills a banner area below it with
 * sponsor or EMS content. onCreate first finds the views in init, then loads the saved code from
 * the database into the text field, then lays out the banner area according to Links.screen. A
 * submitted code of four or more characters, with a network connection, goes through a
 * confirmation dialog before AccountServices.login runs. Pressing back hands the surrounding
 * MoreGroup over to MoreTab1.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.group.MoreGroup;
import com.welsaza.services.AccountServices;

public class ManageKeyCode extends Activity implements OnClickListener {

	private AccountServices mAccountServices;

	private LinearLayout backbutton_em;

	private ManageKeyCode manageKeyCode;

	private EditText et_code;

	/**
	 * Code last read from the database; onClick compares the entered text with it to pick the
	 * dialog message, and it stays empty when no row exists.
	 */
	private String key_code = "";

	private TextView tv_add_replace;

	private TestAdapter mtTestAdapter;
	
	public TextView etSponsor;
	
	TextView txtEmsCompany;
	

	LinearLayout ll_banner;

	private static String bannerImage = "";

	public ImageView bannerImg;
	
	/**
	 * Banner size in pixels handed to the bitmap loader and the scaler; initilizeBanner sets both
	 * from the display before any banner is loaded.
	 */
	private static int height = 0;
	
	private static int width = 0;
	
	private static Bitmap defaultBannerImage;
	
	LinearLayout txtEms_button;
	
	LinearLayout txtSponser_button;
	ProgressBar imgcommunityprogress;
	private LinearLayout mllspon;
	private LinearLayout llemsinfo;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.welsaza.R.layout.manage_key_code);
		// Keeps the keyboard hidden when the screen opens, even though et_code is an editable
		// field.
		this.getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		// init must come first because getCurrentCodeFromDB writes into et_code and onClick relies
		// on the listeners set there.
		init();
		getCurrentCodeFromDB();
		initilizeBanner();

	}

	private void init() {
		manageKeyCode = this;
		backbutton_em = (LinearLayout) findViewById(R.id.backbutton_em);
		et_code = (EditText) findViewById(R.id.et_code);
		tv_add_replace = (TextView) findViewById(R.id.tv_add_replace);
		tv_add_replace.setOnClickListener(this);
		backbutton_em.setOnClickListener(this);

	}

	/**
	 * Reads getKeyCode rows into key_code and et_code; with several rows the last one wins, since
	 * each pass overwrites both. Every cursor and the adapter are closed before returning.
	 */
	private void getCurrentCodeFromDB() {
		mtTestAdapter = new TestAdapter(getApplicationContext());
		mtTestAdapter.createDatabase();
		mtTestAdapter.open();
		Cursor dataNoteset = mtTestAdapter.getKeyCode();
		if (dataNoteset.getColumnCount() >= 0) {
			Cursor keyCodeSet = mtTestAdapter.getKeyCode();
			if (keyCodeSet.moveToFirst()) {
				do {
					key_code = Utility.GetColumnValue(keyCodeSet,
							"col_keycode");
					et_code.setText(key_code);
				} while (keyCodeSet.moveToNext());
			}
			keyCodeSet.close();
		}
		dataNoteset.close();
		mtTestAdapter.close();
	}

	@Override
	public void onClick(View v) {
		if (v == backbutton_em) {
			finish();
		} else if (v == tv_add_replace) {
			final String sponsorCode = et_code.getText().toString();
			// Checks run in order: empty, shorter than four characters, then connectivity. For
			// example "abc" only gets the valid-code alert and no dialog is shown.
			if (sponsorCode.length() == 0) {
				Validator.displayAlert("Please Enter The Code.",
						manageKeyCode);
			}else if(sponsorCode.length() <4){
				Validator.displayAlert("Please Enter valid Code.",
						manageKeyCode);
			} else if (Validator.hasConnection(manageKeyCode)) {
				String dialogStr = "";
				// An unchanged code still reaches the same Ok path and login; only the wording of
				// the warning differs.
				if (key_code.equals(sponsorCode)) {
					dialogStr = "There is no change in key code, so the sponsor data will remain the same.";
				} else {
					dialogStr = "This action will overwrite any previous sponsor information, if applicable. Ok to continue?";

				}

				AlertDialog.Builder builder = new AlertDialog.Builder(
						manageKeyCode);
				builder.setMessage(dialogStr)
						.setPositiveButton("Ok",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										// The shared static code and the manageKeyCode flag are
										// set before login is called with the code,
										// SplashScreen.deviceGcmId and the platform string
										// "Android".
										VitalConstants.SponserCode = sponsorCode;
										AccountServices.manageKeyCode = true;
										mAccountServices = new AccountServices(
												manageKeyCode);
										mAccountServices.login(sponsorCode,
												SplashScreen.deviceGcmId,
												"Android");
										dialog.dismiss();
									}
								})
						.setNegativeButton("Cancel",
								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
											int id) {
										dialog.dismiss();
									}
								}).setCancelable(false).show();
			}else{
				Validator.displayAlert("Unable to connect to network.",
						manageKeyCode);
			}
		}else if (v == ll_banner) {
			if(Links.screen.equals("ems")){
				Intent intent = new Intent(this.getDialogContext(), EMSScreen.class);
				intent.putExtra("Ems", "mainEms");
				startActivity(intent);
			}else  if(Links.screen.equals("sponser")){
				Intent intent = new Intent(this.getDialogContext(), CommunityActivity.class);
				intent.putExtra("sponsor", "main");
				startActivity(intent);
			}
		}else  if(v == mllspon || v == txtSponser_button){
			Intent intent = new Intent(this.getDialogContext(), CommunityActivity.class);
			intent.putExtra("sponsor", "main");
			startActivity(intent);
		}else  if(v == llemsinfo || v == txtEms_button){
			Intent intent = new Intent(this.getDialogContext(), EMSScreen.class);
			intent.putExtra("Ems", "mainEms");
			startActivity(intent);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		final Intent intent_myvitalboard = new Intent(manageKeyCode,
				MoreTab1.class);
		View view = MoreGroup.group
				.getLocalActivityManager()
				.startActivity("newsdetail", new Intent(intent_myvitalboard))
				.getDecorView();
		MoreGroup.group.replaceView(view);
	}
	
	/**
	 * Finds the banner views, fills both company names from shared preferences, and computes the
	 * banner size. It then shows one arrangement chosen by Links.screen: "ems" and "sponser" show
	 * the remote banner if its URL is stored and the matching info block otherwise, "default"
	 * shows the bundled image, and "both" shows both info blocks. Any other value leaves the
	 * layout's own visibilities.
	 */
	private void initilizeBanner() {
		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button=(LinearLayout)findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);
		txtEms_button=(LinearLayout)findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		   mllspon	=(LinearLayout)findViewById(R.id.llsponinfo);	
		   txtSponser_button.setOnClickListener(this);
		   txtEms_button.setOnClickListener(this);
		   txtSponser_button.setOnClickListener(this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		// Width comes from the display and density picks the height. For example, an XXHIGH
		// display 1080 wide gives 353 by 1090. Every density not listed, low or higher, gets 343.
		width = getWindowManager().getDefaultDisplay().getWidth();
		int density = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
		// banner height depends on the screen density
		switch (density) {
		case DisplayMetrics.DENSITY_HIGH:
			height = 143;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			height = 200;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			height = 353;
			width = width + 10;
			break;
		default:
			height = 343;
			break;

		}
		if(Links.screen.equals("ems")){
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(),
						"bannerEmsImageUrl");

				// A stored URL shows the clickable banner and hides both info blocks; an empty one
				// shows the EMS info block instead.
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
				} else {
					llemsinfo.setVisibility(View.VISIBLE);
					llemsinfo.setOnClickListener(this);
					txtEms_button.setOnClickListener(this);
					mllspon.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		}else if(Links.screen.equals("sponser")){
			
			try {

				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(),
						"bannerSponsorImageUrl");

				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);
					mllspon.setVisibility(View.GONE);
					llemsinfo.setVisibility(View.GONE);
				} else {
					mllspon.setVisibility(View.VISIBLE);
					mllspon.setOnClickListener(this);
					txtSponser_button.setOnClickListener(this);
					llemsinfo.setVisibility(View.GONE);
					ll_banner.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		}else if(Links.screen.equals("default")){
			ll_banner.setVisibility(View.VISIBLE);
			// The bundled image is decoded and scaled to the same height and width, then set
			// directly without the bitmap loader.
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
					R.drawable.default_banner);
			defaultBannerImage = ScalingUtilities.getResizedBitmap(
					defaultBannerImage, height, width);
			bannerImg.setImageBitmap(defaultBannerImage);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
		}else if(Links.screen.equals("both")){
			mllspon.setVisibility(View.VISIBLE);
			llemsinfo.setVisibility(View.VISIBLE);
			mllspon.setOnClickListener(this);
			llemsinfo.setOnClickListener(this);
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			
			ll_banner.setVisibility(View.GONE);
		}
		
	}
	/**
	 * Returns the parent activity when this one is embedded in another (getParent non-null),
	 * otherwise itself, and is used as the context of every intent started from onClick.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}
}
