/*
 * Shows the EMS details for the sponsor code saved in shared preferences and lets the user act on
 * them. onCreate copies that code into VitalConstants, asks AccountServices for the EMS info,
 * binds the views through init and then attaches click handlers. The handlers open a map, the EMS
 * or donation web page, or the phone dialer, or move on to the next screen. Several views and
 * values are public static fields, so code outside this class can set them, and they keep their
 * values across instances.
 */
package com.welsaza;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Validator;
import com.welsaza.services.AccountServices;
import com.welsaza.services.JSONParser;

public class EMSScreen extends Activity
{
	private WelcomeScreen mWelcomeScreen;
	public static TextView mContinue,mNAtionFallenProvided,mAddress,mPhone,mFireHero,communityview5;
	public static ImageView mMap,mImage;
	LinearLayout back;
	 /**
	  * The static donate flag starts as "0", so the donate button stays hidden unless something
	  * sets it to exactly "1" before onCreate checks it.
	  */
	 public static String latitude,longitude,donate = "0",donateWebUrl;
	LinearLayout txtFireoProvided1;
	public static Button btnDonateNow;
	AccountServices mAccountServices;
	/**
	 * Starts as "NA" but is replaced by the "Ems" extra. If that extra is missing it becomes null.
	 */
	String checkWhichViewItis="NA";
	int heightdrawablenew,widthdrawalblenew; 
	ImageLoader imageLoader;
	public static ProgressBar imgcommunityprogress;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_community__outreach);
		JSONParser.isInternetOn(this);
		// The stored code is copied into VitalConstants before the request below, which receives
		// the same value.
		VitalConstants.SponserCode = SharedPreferencesHandler.getStringValues(getApplicationContext(), "sponsor_code");
		mAccountServices = new AccountServices(EMSScreen.this);
		// The request is made before init runs, so the views are not yet bound at the moment it is
		// issued.
		mAccountServices.getEmsInfo(VitalConstants.SponserCode);
		init();
		try
		{
			checkWhichViewItis=getIntent().getStringExtra("Ems");
		}
		catch (Exception e) {
			}
		// Visibility is decided once, from the value donate holds at creation time.
		if(donate.equals("1"))
		{
			btnDonateNow.setVisibility(View.VISIBLE);
		}
		else
		{
			btnDonateNow.setVisibility(View.GONE);
		}

		mContinue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (Validator.hasConnection(EMSScreen.this)) {
					try{

						// With a null checkWhichViewItis this call throws, and the catch below
						// opens the same add-info screen as the else branch.
						if(checkWhichViewItis.equalsIgnoreCase("mainEms"))
						{
							Intent intent=new Intent(getApplicationContext(),TabScreen.class);
							// Together these flags clear the existing task, so TabScreen becomes
							// the root and Back does not return here.
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
							finish();
						}

						else
						{
							Intent i=new Intent(getApplicationContext(), com.welsaza.utils.Utils.getInstance().getAddInfoClass());
							i.putExtra("myKey", "Enter Your Information");
							startActivity(i);
						}
					}catch(Exception e)
					{
						Intent i=new Intent(getApplicationContext(),com.welsaza.utils.Utils.getInstance().getAddInfoClass());
						i.putExtra("myKey", "Enter Your Information");
						startActivity(i);
					}
				}
				else
				{
					Validator.displayAlert("Unable to connect to network.", EMSScreen.this);
				}

			}
		});
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mMap.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Nothing happens until both coordinates are non-empty, for example when the map
				// is tapped before any location has been set.
				if(!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude))
				{
					Intent intent=new Intent(getApplicationContext(),Map.class);
					intent.putExtra("latitude", latitude);
					intent.putExtra("longitude", longitude);
					startActivity(intent);
				}
			}
		});
		mFireHero.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserintent=null;
				try{


					if(!mAccountServices.EMSWebUrl.equals("")){
						if(mAccountServices.EMSWebUrl.startsWith("http://") || mAccountServices.EMSWebUrl.startsWith("https://"))
						{
						}
						else{
							mAccountServices.EMSWebUrl="http://"+mAccountServices.EMSWebUrl;
						}

						browserintent=new Intent(Intent.ACTION_VIEW,Uri.parse(mAccountServices.EMSWebUrl));
						EMSScreen.this.startActivity(browserintent);

					}

				}	
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		txtFireoProvided1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Same URL handling as the EMS hero text above, but here a failure to start the
				// activity is not caught.
				if(!mAccountServices.EMSWebUrl.equals("")){
					if(mAccountServices.EMSWebUrl.startsWith("http://") || mAccountServices.EMSWebUrl.startsWith("https://"))
					{
					}
					else{
						mAccountServices.EMSWebUrl="http://"+mAccountServices.EMSWebUrl;
					}
					Intent browserintent=new Intent(Intent.ACTION_VIEW,Uri.parse(mAccountServices.EMSWebUrl));
					EMSScreen.this.startActivity(browserintent);
				}
			}
		});

		btnDonateNow.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {		
				Intent browserintent=null;
				try{
					// Unlike the EMS URL, this one is prefixed without an empty check. Any
					// exception from parsing or launching is only printed.
					if(!mAccountServices.donateWebUrl.startsWith("http://") && !mAccountServices.donateWebUrl.startsWith("https://"))
					{
						mAccountServices.donateWebUrl="http://"+mAccountServices.donateWebUrl;
					}
					browserintent=new Intent(Intent.ACTION_VIEW,Uri.parse(mAccountServices.donateWebUrl));
					EMSScreen.this.startActivity(browserintent);
				}	
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		});
		
		mPhone.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String phone = mPhone.getText().toString();

				// Strip the dashes before dialing
				String[] arr = phone.split("-");
				// For example, "555-123-4567" splits into three parts that are joined into
				// "5551234567", giving "tel:5551234567".
				phone = "";
				for(int i = 0; i < arr.length; i++){
					phone = phone + arr[i];
				}
				phone = "tel:" + phone.trim();
				Intent i1 = new Intent(Intent.ACTION_CALL);
				i1.setData(Uri.parse(phone));
				try {
					startActivity(i1);
				} catch (SecurityException e) {
					// Without the permission, open the dialer with the number instead
					startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));
				}
			}
		});
		
	}
		
	
	/**
	 * Binds every view field. It must run before the listeners in onCreate are attached, because
	 * each one dereferences these fields.
	 */
	void init()
	{
		mContinue = (TextView) findViewById(R.id.bContinue);
		back=(LinearLayout)findViewById(R.id.backbutton);
		mNAtionFallenProvided = (TextView) findViewById(R.id.txtNAtionalFallenProvide);
		mAddress = (TextView) findViewById(R.id.txtAddressProvide);
		mPhone = (TextView) findViewById(R.id.txtPhone);
		mFireHero = (TextView) findViewById(R.id.txtFireoProvided);
		mImage = (ImageView) findViewById(R.id.imgcommunity);
		mMap = (ImageView) findViewById(R.id.imgcommunity_3);
		communityview5 = (TextView) findViewById(R.id.communityview5);
		txtFireoProvided1 = (LinearLayout) findViewById(R.id.txtFireoProvided1);
		btnDonateNow = (Button) findViewById(R.id.btnDonateNow);
		imageLoader = new ImageLoader(getApplicationContext());
		imgcommunityprogress=(ProgressBar)findViewById(R.id.imgcommunityprogress);
	}
	
}
