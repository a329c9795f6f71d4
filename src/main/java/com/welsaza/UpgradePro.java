/*
 * Offers a one-time in-app upgrade and, once bought, sends the user to the screen that opened it.
 * onCreate starts IabHelper setup and stores the "Screen" extra in the static screen field. The
 * upgrade image and the restore text both launch the purchase flow. Its result returns through
 * onActivityResult to mPurchaseFinishedListener. Success, or an item already owned, sets
 * Links.isPurchased and the "upgradeProCode" preference, then updateScreen routes by screen. Back
 * navigation uses the same field through onBackPress. sendSMS is a separate helper that sends one
 * text and records its outcome in response.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zaltato.inapp.utility.IabHelper;
import com.zaltato.inapp.utility.IabResult;
import com.zaltato.inapp.utility.Inventory;
import com.zaltato.inapp.utility.Purchase;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.group.InsuranceCardGroup;
import com.welsaza.group.ReminderGroup;
import com.welsaza.services.AccountServices;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpgradePro extends Activity implements View.OnClickListener{
	private TextView mTapTo,mtxtUpgrade,tv_restore_upgrade;
	private ImageView mGreenUpgrade;
	private LinearLayout backButton;
	boolean mIsPremium = false;
	IabHelper mHelper;
	UpgradePro mUpgradePro;
	public static String mInAppPurchase="0";

	/**
	 * The only SKU the code buys, looks up in the inventory and consumes.
	 */
	static final String ITEM_SKU = "vitalice_3.99_managed";
	static final String TAG = "Vitalboards";
	/**
	 * Static, so it holds the extra from the most recent onCreate; both onBackPress and
	 * updateScreen branch on it.
	 */
	public static String screen;
	/**
	 * Written by the broadcast receiver in sendSMS when the send result arrives.
	 */
	String response="";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgradepro);

		Emergency.mediaPHandler.stopMediaPlayer();
		mTapTo=(TextView)findViewById(R.id.txtTapto);
		tv_restore_upgrade=(TextView)findViewById(R.id.tv_restore_upgrade);
		mtxtUpgrade=(TextView)findViewById(R.id.txtUpgradePro);
		mGreenUpgrade=(ImageView)findViewById(R.id.imgGreenUpgrade);
		backButton=(LinearLayout)findViewById(R.id.backbutton);
		mTapTo.setOnClickListener(this);
		tv_restore_upgrade.setOnClickListener(this);
		mGreenUpgrade.setOnClickListener(this);
		mtxtUpgrade.setOnClickListener(this);
		backButton.setOnClickListener(this);

		String base64EncodedPublicKey = Links.LicenseKeyInApp;

		try
		{
			// If the constructor throws, mHelper stays null, and later calls on it throw into
			// their own catch blocks.
			mHelper = new IabHelper(this, base64EncodedPublicKey);
			// Setup runs asynchronously and a failure is only logged; the click handlers are wired
			// up before it finishes.
			mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
				public void onIabSetupFinished(IabResult result) {
					if (!result.isSuccess()) {
						Log.d(TAG, "In-app Billing setup failed: " + result);
					} else {
						Log.d(TAG, "mhelper :In-app Billing is set up OK");
					}
				}
			});

		}catch(Exception ee) {ee.printStackTrace();}

		try {
			Bundle b = getIntent().getExtras();
			// Without the extra, screen is "" (the else branches), not null or the last start's.
			screen = b == null ? "" : b.getString("Screen", "");
		}catch (Exception e) {}


	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
		// IabHelper consumes results for the purchase request it launched (code 10001 in onClick);
		// it hands any other result to super.
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
		}catch(Exception e){
			e.printStackTrace();
		}
	}


	public void consumeItem() {
		Log.i("inApp", "mPurchaseFinished2");
		// Asynchronous; mReceivedInventoryListener carries on and consumes the purchase.
		mHelper.queryInventoryAsync(mReceivedInventoryListener);
	}

	protected void saveSubscriptionOnServer()
	{
		AccountServices accountServices = new AccountServices(UpgradePro.this);
		accountServices.submitInAppPurcharse(SplashScreen.deviceGcmId, "Android" , "N");
	}



	@Override 
	protected void onDestroy() {
		super.onDestroy();
		if (mHelper != null) mHelper.dispose();
		// Nulled after dispose; mGotInventoryListener checks for null and stops if the helper has
		// gone.
		mHelper = null;
	}

	public void onClick(View v) {
		// Both views start the same purchase flow. For an item already owned, the result returns
		// as response 7 in mPurchaseFinishedListener, which then marks the item purchased.
		if(v == mGreenUpgrade || v == tv_restore_upgrade)
		{
			try{
				// Request code 10001 ties the later onActivityResult to this flow through
				// handleActivityResult.
				mHelper.launchPurchaseFlow(this, ITEM_SKU, 10001,   
						mPurchaseFinishedListener, "mypurchasetoken");
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
		}
		if(v==backButton) {
			System.out.println("back button pressed in upgrade pro : screen :**"+screen);
			onBackPress();
		}
	}

	void onBackPress() {
		// Matching here ignores case, unlike updateScreen. An empty screen falls through to the
		// final finish.
		if (screen.equalsIgnoreCase("BackupData") || screen.equalsIgnoreCase("CreateWallpaperImage") || screen.equalsIgnoreCase("ManageEmergency") ||
				screen.equalsIgnoreCase("EmailInformation") || screen.equalsIgnoreCase("Emergency")) {
			finish();
		} else if(screen.equalsIgnoreCase("ManageData")) {
			startActivity(new Intent(UpgradePro.this, ManageInfo.class));
			finish();
		} else if(screen.equalsIgnoreCase("AddInsuranceCard") || screen.equalsIgnoreCase("ReminderTabs")) {
			Intent myIntent = new Intent(this, TabScreen.class);
			// NEW_TASK with CLEAR_TASK restarts TabScreen as the root of its task instead of
			// returning to a tab.
			myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(myIntent);
		}else{
			finish();
		}
	}

	private void updateScreen(){

		// Matching is case-sensitive. Every branch opens its target and finishes this activity,
		// except the last.
		if(screen.equals("BackupData")){
			Intent intent=new Intent(getDialogContext(),BackupData.class);
			startActivity(intent);
			finish();

		}else if(screen.equals("ManageData")){
			Intent intent=new Intent(getDialogContext(),ManageInfo.class).putExtra("purchased", true);
			startActivity(intent);
			finish();

		}else if(screen.equals("CreateWallpaperImage")){
			Intent intent=new Intent(getDialogContext(),CreateWallpaperImage.class);
			startActivity(intent);
			finish();

		}else if(screen.equals("ManageEmergency")){
			// Stores a default emergency message under "EmergencyMessage" before ManageEmergency
			// opens.
			SharedPreferencesHandler.setStringValues(UpgradePro.this, "EmergencyMessage", "This is NOT a joke! I am in an emergency situation. Please call, come, or send help now! Click here for my location.");
			Intent intent=new Intent(getApplicationContext(),ManageEmergency.class);
			startActivity(intent);
			finish();

		}else if(screen.equals("EmailInformation")){
			Intent intent=new Intent(getDialogContext(),EmailInformation.class);
			startActivity(intent);
			finish();
		} else if(screen.equals("ReminderTabs")){
			Intent mIntent = new Intent(getDialogContext(),ReminderTabs.class);
			String msg="newsdetail";
			// Tab screens are swapped into their group's content under the id "newsdetail" and not
			// started as new activities. This needs ReminderGroup.group (and
			// InsuranceCardGroup.group below) to be set, so the tab must already exist.
			View localView = ReminderGroup.group.getLocalActivityManager().startActivity(msg,
					new Intent(mIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			ReminderGroup.group.replaceView(localView);
			finish();
		} else if(screen.equals("AddInsuranceCard")){
			Intent mInInsurance=new Intent(getDialogContext(),AddInsuranceCard.class);
			String msg="newsdetail";

			View localView = InsuranceCardGroup.group.getLocalActivityManager().startActivity(msg,
					new Intent(mInInsurance).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			InsuranceCardGroup.group.replaceView(localView);
			finish();

		} else if(screen.equals("Emergency")){
			finish();

		}else{
			// Reached for an empty or unknown screen. Opens Emergency with "widget" set to "true"
			// and leaves this activity open.
			Intent intent=new Intent(getDialogContext(),Emergency.class);
			intent.putExtra("widget","true");
			startActivity(intent);
		}
	}

	public Context getDialogContext() {
		Context context;
		if (getParent() != null) {
			context = getParent();
		} else {
			context = this;
		}
		return context;
	}

	public void onBackPressed() {
		// super finishes this activity first. onBackPress may then also start another screen, and
		// the flag is set last.
		super.onBackPressed();
		onBackPress();
		VitalConstants.BackBoolean=true;
	}


	public String sendSMS(String phoneno, String message){

		try {
			String SENT = "send";
			
			// A fixed request code of 0 and the same "send" action make every call get the same
			// PendingIntent.
			int random = 0;
			   int flag = 0;
			   if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
			   // From API 31 on, a PendingIntent must state its mutability; below that level the
			   // flag stays 0.
			   flag = PendingIntent.FLAG_MUTABLE;
			   }
			   
			PendingIntent sentPI = PendingIntent.getBroadcast(this, random,
					new Intent(SENT), flag);

			// For when the SMS has been sent
			registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// The receiver removes itself on its first broadcast, so each call's receiver
					// handles exactly one result.
					UpgradePro.this.unregisterReceiver(this);
					switch (getResultCode()) {
					case Activity.RESULT_OK:
						response="success";

						break;
					default:
						response ="error";
						break;
					}
				}
			}, new IntentFilter(SENT));
			SmsManager sms = SmsManager.getDefault();
			sms.sendTextMessage(phoneno, null, message, sentPI, null);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), e.getMessage().toString(),Toast.LENGTH_LONG).show();
			e.printStackTrace();
		}
		// Returns the field as it stands when the method ends; the receiver writes it only when
		// the sent broadcast arrives.
		return response;
	}

	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener()
	{
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory)
		{
			Log.d("", "Query inventory finished.");
			Validator.displayToast(""+result, UpgradePro.this);
			// Have we been disposed of in the meantime? If so, quit.
			if (mHelper == null)
			{
				return;
			}

			// Is it a failure?
			if (result.isFailure())
			{
				Log.e("splash screen : in app :",""+result);
				try {
					// A failure whose message mentions owned subscriptions, or response 7, counts
					// as already bought. The dialog cannot be cancelled, so only Ok closes it,
					// which marks the item purchased and routes on. Other failures just return.
					if(result.getMessage().contains("querying owned subscription")||result.getResponse() == 7){
						new AlertDialog.Builder(UpgradePro.this).setMessage("Already purchased").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								Links.isPurchased="true";
								SharedPreferencesHandler.setStringValues(UpgradePro.this, "upgradeProCode", Links.isPurchased);
								updateScreen();
							}
						}).setCancelable(false).show();
					}
				}
				catch(Exception ew){
					ew.printStackTrace();
				}

				return;
			} 
		}
	};

	//	Following variables are created for in-app purchase.

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
	= new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{

			if (result.isFailure()) {
				// Only response 7 leads on to the already-purchased dialog; every other failure is
				// logged and returns.
				if(result.getResponse() == 7){
					new AlertDialog.Builder(UpgradePro.this).setMessage("Already purchased").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Links.isPurchased="true";
							SharedPreferencesHandler.setStringValues(UpgradePro.this, "upgradeProCode", Links.isPurchased);
							updateScreen();
						}
					}).setCancelable(false).show();
				}
				Log.i("inApp","mPurchaseFinished");
				return;
			}      

			// Order: start consuming, set the flag, persist it, save today's date, then route. The
			// date and preference are written before the activity may finish.
			if (purchase.getSku().equals(ITEM_SKU) || result.isSuccess()) {
				Log.i("inApp","mPurchaseFinished1");
				consumeItem();
				Links.isPurchased="true";
				SharedPreferencesHandler.setStringValues(UpgradePro.this, "upgradeProCode", Links.isPurchased);
				saveSubscriptionDateInDB();
				updateScreen();
			}
		}

		private void saveSubscriptionDateInDB() { 
			//Here save date on which user has successfully purchasse the in-app purchase in database  

			TestAdapter testAdapter = new TestAdapter(UpgradePro.this);
			testAdapter.createDatabase();
			testAdapter.open();

			// Month, day and a four-digit year, saved together with the device GCM id.
			SimpleDateFormat dateformet =new SimpleDateFormat("MM/dd/yyyy");
			Date dt=new Date();
			String dates = dateformet.format(dt);

			testAdapter.saveSubscriptionDate(dates,SplashScreen.deviceGcmId);
			testAdapter.close();
		}
	};  



	IabHelper.QueryInventoryFinishedListener mReceivedInventoryListener
	= new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {

			if (result.isFailure()) {
				// On failure nothing is consumed; only a log line is written.
				Log.i("inApp","mPurchaseFinished3");
			} else {
				Log.i("inApp","mPurchaseFinished4");
				// Consumes the ITEM_SKU purchase found in the inventory; the outcome goes to
				// mConsumeFinishedListener, which only logs it.
				mHelper.consumeAsync(inventory.getPurchase(ITEM_SKU),
						mConsumeFinishedListener);
			}

		}
	};



	IabHelper.OnConsumeFinishedListener mConsumeFinishedListener =
			new IabHelper.OnConsumeFinishedListener() {
		public void onConsumeFinished(Purchase purchase, IabResult result) {

			if (result.isSuccess()) {

				Log.i("inApp","mPurchaseFinished5");
			} 
			else {
				Log.e("In app result : ", result.toString());
			}
		}
	};
}
