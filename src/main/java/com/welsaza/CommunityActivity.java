/*
 * Shows a sponsor's community screen and routes the user onward from it. onCreate reads the saved
 * "sponsor_code" into VitalConstants.SponserCode, asks AccountServices for that sponsor's info,
 * binds the views in init(), then attaches click handlers. The handlers open the donation and
 * sponsor web pages, a map at the stored coordinates and a phone call, or go on to the next
 * screen. The next screen depends on the "sponsor" extra, Links.screen and
 * AccountServices.manageKeyCode. The views and coordinates are public static fields, so code
 * outside this activity can reach them.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltato.librarymsspro.MobileConnectivity;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.Validator;
import com.welsaza.services.AccountServices;

public class CommunityActivity extends Activity {
	private WelcomeScreen mWelcomeScreen;
	/**
	 * Public static view references point at the current activity's views only after init() has
	 * run.
	 */
	static public ImageView map, mLogo;
	static public TextView  mNationalFallen, mAddress,
			mPhone,mContinue, mFireHEro, txtTextSponsor;
	String checkWhichViewItis = "NA";
	LinearLayout mllLayoutMAp, imageButtongo,txtFireHero1;
	
    ImageLoader imageLoader;

	public static ProgressBar imgcommunityprogress;

	/**
	 * The coordinates are kept as strings and passed unchanged to the Map screen as extras.
	 */
	static public String latitude;
	static public String longitude;

	ImageButton imvBackButtonSponser;
	public static Button btnDonateNowComm;
	AccountServices mAccountServices;
	/**
	 * Public static donation fields; the donate button reads the AccountServices instance's
	 * donateWebUrl instead of these.
	 */
	public static String donate = "0";
	public static String donateWebUrl = "";
	MobileConnectivity mobile;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community);
		mWelcomeScreen = new WelcomeScreen();
		mAccountServices = new AccountServices(this);
		// The sponsor code must be stored and fetched before init(), because the request is
		// started from the saved preference and not from the views.
		VitalConstants.SponserCode = SharedPreferencesHandler.getStringValues(getApplicationContext(),
				"sponsor_code");
		mAccountServices.getSponserInfo(VitalConstants.SponserCode);

		// init() must run before the listeners below are attached, or the view fields are still
		// null.
		init();

		try {

			// With no "sponsor" extra this is null, so the equals("main") call in the continue
			// handler throws, and its catch block runs the same routing as the non-"main" branch.
			checkWhichViewItis = getIntent().getStringExtra("sponsor");

		} catch (Exception e) {
			e.printStackTrace();
		}
		btnDonateNowComm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// An empty URL means the sponsor has no donation page, so the tap does
					// nothing; a failed parse or a missing browser is caught and printed.
					if (!mAccountServices.donateWebUrl.equals("")){
						if (!mAccountServices.donateWebUrl.startsWith("http://") && !mAccountServices.donateWebUrl.startsWith("https://")){
							mAccountServices.donateWebUrl ="http://"+ mAccountServices.donateWebUrl;
						}
						Uri uri = Uri.parse(mAccountServices.donateWebUrl);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		mContinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
					// Navigation needs a connection; without one the user gets an alert and stays
					// here.
					if (Validator.hasConnection(CommunityActivity.this)) {
						try {
							if (checkWhichViewItis.equals("main")) {
								Intent intent = new Intent(CommunityActivity.this, TabScreen.class);
								// NEW_TASK with CLEAR_TASK empties the back stack, so TabScreen
								// becomes the root and Back cannot return here.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
										| Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
								CommunityActivity.this.finish();
							
							}else{
								// In "both" mode the EMS screen opens, with "Ems"="mainEms" only
								// when manageKeyCode is set. Otherwise the class chosen by Utils
								// opens with the "Enter Your Information" title.
								if (Links.screen .equals("both")){
									if (AccountServices.manageKeyCode) {
										startActivity(new Intent(getApplicationContext(),EMSScreen.class)
										.putExtra("Ems", "mainEms"));
									} else {
										startActivity(new Intent(getApplicationContext(),EMSScreen.class));
									}
								}else{
									startActivity(new Intent(CommunityActivity.this, com.welsaza.utils.Utils.getInstance()
											.getAddInfoClass())
											.putExtra("myKey",
													"Enter Your Information"));
								}
							}

						} catch (Exception e) {
							if (Links.screen.equals("both")) {
								if (AccountServices.manageKeyCode) {
									startActivity(new Intent(
											getApplicationContext(),
											EMSScreen.class).putExtra("Ems",
											"mainEms"));
								} else {
									startActivity(new Intent(
											getApplicationContext(),
											EMSScreen.class));
								}
							} else {
								startActivity(new Intent(
										CommunityActivity.this, com.welsaza.utils.Utils.getInstance()
												.getAddInfoClass()).putExtra(
										"myKey",
										"Enter Your Information"));
							}
						}
					} else {
						Validator.displayAlert("Unable to connect to network.",
								CommunityActivity.this);
					}
				}
			});
		map.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// TextUtils.isEmpty covers null too, so taps made before the coordinates are set
				// are ignored.
				if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
					Intent i = new Intent(getApplicationContext(), com.welsaza.Map.class);
					i.putExtra("latitude", latitude);
					i.putExtra("longitude", longitude);
					startActivity(i);
				}

			}
		});

		mFireHEro.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
					
				
				if (!mAccountServices.SponserWebUrl.startsWith("http://") && !mAccountServices.SponserWebUrl.startsWith("https://")){
					mAccountServices.SponserWebUrl ="http://"+ mAccountServices.SponserWebUrl;
				}
			       Uri uri = Uri.parse(mAccountServices.SponserWebUrl);
			       Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			       startActivity(intent);
				}catch (Exception e) {
					Log.e("Community Activity :", e.toString());
				}
			}
				});

		imageButtongo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// Strip hyphens from the displayed number and dial it
		mPhone.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v)
			{
				try{
				// For example, "555-123-4567" splits into three parts that join to "5551234567",
				// which is dialled as "tel:5551234567".
				String separted[] = mPhone.getText().toString().split("-");
			      String MOBILE_NO_Success = "";
				 for(int i=0;i<separted.length;i++)
				 {
					 MOBILE_NO_Success+=separted[i];
				 }
			// ACTION_CALL dials directly and needs the call permission; a refused launch is caught
			// and logged.
			Intent callIntent = new Intent(Intent.ACTION_CALL);
			    callIntent.setData(Uri.parse("tel:" +MOBILE_NO_Success.trim() ));            
			   startActivity(callIntent);
				}catch(Exception e)
				{
					Log.e("Community Activity :", e.toString());
				}
			}
		});

	}
	/**
	 * Binds every view the handlers use and creates the image loader; onCreate calls it before any
	 * listener is set.
	 */
	void init() {

		mContinue = (TextView) findViewById(R.id.bContinue);

		mNationalFallen = (TextView) findViewById(R.id.txtNationalFallen);
		mAddress = (TextView) findViewById(R.id.txtAddress);
		mPhone = (TextView) findViewById(R.id.txtPhoneProvide);
		mFireHEro = (TextView) findViewById(R.id.txtFireHero);
		mLogo = (ImageView)findViewById(R.id.imgcommunity_logo);
		imageButtongo = (LinearLayout) findViewById(R.id.backbutton);
		txtTextSponsor = (TextView) findViewById(R.id.txtTextSponsor);
		map = (ImageView) findViewById(R.id.imgcommunity_3);
		txtFireHero1 = (LinearLayout) findViewById(R.id.txtFireHero1);
		btnDonateNowComm = (Button)findViewById(R.id.btnDonateNow);
		imageLoader = new ImageLoader(getApplicationContext());
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
	}

}
