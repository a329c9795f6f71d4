/*
 * Runs the app's account web calls: key-code login, disclaimer submission, sponsor and EMS info
 * lookups, and in-app purchase reporting. Each public method starts its own AsyncTask. Every task
 * builds a JSON request in doInBackground, sends it through JSONParser.ApiCall, and returns the
 * raw response string, or null if that call throws. onPostExecute then parses the string on the UI
 * thread. It writes values into static views and fields of CommunityActivity, EMSScreen or
 * TermsOfUse, and saves them to shared preferences and the TestAdapter database. Every task except
 * the purchase one uses the single mDialog field for its progress dialog.
 */
package com.welsaza.services;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.CommunityActivity;
import com.welsaza.EMSScreen;
import com.welsaza.ManageInfo;
import com.welsaza.R;
import com.welsaza.SplashScreen;
import com.welsaza.TermsOfUse;
import com.welsaza.VitalConstants;
import com.welsaza.constants.Links;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.tags.WebServicesURL;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountServices {
	
	private CommunityActivity mCommunityActivity;
	private EMSScreen mEmsScreen;
	private WebServicesURL mWebServicesURL;
	private JSONParser mJsonParser = new JSONParser();
	/**
	 * Shared by four tasks. Each onPreExecute replaces it with a new dialog, and each
	 * onPostExecute dismisses whatever the field holds at that moment. When tasks overlap, the
	 * field holds the dialog of the task that started last.
	 */
	private ProgressDialog mDialog;
	private Context mContext;
	/**
	 * Written by Login.doInBackground and read back in Login.onPostExecute, so the code saved to
	 * preferences and the database is exactly the one that was sent.
	 */
	private String sponsor_code="";
	
	/**
	 * Static copies of the last sponsor and EMS responses. donate and donateWebUrl are written by
	 * both lookups, so the response that arrives last wins. Only the two banner URLs start as
	 * empty strings; the others stay null until a lookup parses them.
	 */
	public static String companyName,sponserAddress,sponserPhone,SponserLong,SponsorImageUrl,SponserImageUrl,
	EMSAddress,EMSPhoneNumber,EMSWebUrl,SponserLat,SponserWebUrl
	,donate,donateWebUrl,companyNameEms,bannerEmsImageUrl = "",bannerSponsorImageUrl = "",txtTextSponsor,communityview5Ems;

	/**
	 * When true, Login adds an extra to the sponsor ("sponsor"="main") or EMS ("Ems"="mainEms")
	 * intent. When false, those intents carry no extra. The "both" case starts the same intent
	 * either way.
	 */
	public static  boolean manageKeyCode;
	
	int height = 0, width = 0;
	
	/**
	 * Every dialog, activity start, preference write and TestAdapter instance is built from this
	 * context, so it has to be able to show dialogs, as an Activity context can.
	 */
	public AccountServices(Context context) {
		this.mContext = context;
	}
	
	/**
	 * Returns at once; the outcome is handled later in Login.onPostExecute on the UI thread.
	 */
	public void login(String mSponsorCode, String tokenId, String devicetype) {
		new Login().execute(mSponsorCode, tokenId,devicetype);
	}
    
    
    /**
     * Adds SplashScreen.android_uniqe_id as a fourth parameter, which becomes uniqueDeviceID in
     * the request.
     */
    public void submitDisclaimerWithTimeStamp (String tempDisclaimerText, String tokenId, String sponserId){
    	new SubmitDisclaimerWithTimeStamp().execute(tempDisclaimerText, tokenId, sponserId, SplashScreen.android_uniqe_id);
    }
    
	public void getSponserInfo(String sponserCode) {
		new GetSponsorInfo().execute(sponserCode);
	}
	
	public void getEmsInfo(String EMScode){
		new getEmsInfo().execute(EMScode);
	}
	
	/**
	 * Login to Application. If Key Code is valid then to next screen.
	 */
	private class Login extends AsyncTask<String, Void, String> {

		/**
		 * Runs on the UI thread before the request, and blocks the user with a non-cancelable
		 * progress dialog.
		 */
		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(mContext);
			mDialog.setCancelable(false);
			mDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			// Builds {sponserCode, tokenId, devicetype} from params in the order login passes
			// them.
			try {
				JSONObject json = new JSONObject();
				json.put("sponserCode", params[0]);
				// Kept so onPostExecute can store the code that was actually submitted.
				sponsor_code = params[0];
				json.put("tokenId", params[1]);
				json.put("devicetype", params[2]);
				
				return JSONParser.ApiCall(
						WebServicesURL.Login
						, json, mContext);
			} catch (NullPointerException e) {
				Log.e("NullPointerException", e.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// A null result tells onPostExecute that the request failed.
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			// Dismissed before parsing, so the dialog closes even when parsing throws.
			mDialog.dismiss();
			
			try {
				
				// Only a null result gets the connection message. A body that cannot be parsed
				// falls to the catch below and is reported as an invalid key code.
				if (result == null) {
					Validator.displayAlert("Error connecting to server.", mContext);
					return;
				}
				// Expects {"response":{"resultText","result","type"}}. Any missing key throws and
				// lands in the catch.
				JSONObject rootJSON = new JSONObject(result);
				JSONObject responseJSON = rootJSON
						.getJSONObject("response");
				@SuppressWarnings("unused")
				String resultText = responseJSON
						.getString("resultText");
				// "0" means the key code was accepted; any other value is rejected.
				String result1 = responseJSON.getString("result"); //0 for true
				String screenType = responseJSON.getString("type");
				
				// For example, result "0" with type "ems" sets Links.screen to "ems", starts
				// EMSScreen, then stores "ems" and the code.
				if (result1.equals("0")) {
					Links.screenType = screenType;
					VitalConstants.SponserCode = sponsor_code;
				// Each accepted type starts its screen first, then saves screenType and
				// sponsor_code to preferences and the database. An unknown type only shows the
				// invalid-code alert and saves nothing.
				if (screenType.equals("both")) {
					Links.screen = "both";
					if(manageKeyCode){
						Intent intent = new Intent(mContext, CommunityActivity.class);
						mContext.startActivity(intent);
					}else{
					Intent intent = new Intent(mContext, CommunityActivity.class);
					mContext.startActivity(intent);
					}
					SharedPreferencesHandler.setStringValues(mContext, "screenType", screenType);
					SharedPreferencesHandler.setStringValues(mContext, "sponsor_code", sponsor_code);
					TestAdapter mTestAdapter = new TestAdapter(mContext);
					// Called with 1 for every screen type. The boolean it returns only decides
					// whether the log line is written.
					if (mTestAdapter.saveKeyCode(1, sponsor_code, screenType)) {
						Log.d("sponsor code :",sponsor_code+" saved");
					}
					mTestAdapter.close();
				}
				else if (screenType.equals("sponser")) {
					Links.screen = "sponser";
					if(manageKeyCode){
						Intent intent = new Intent(mContext, CommunityActivity.class).putExtra("sponsor", "main");
						mContext.startActivity(intent);
					}else{
					Intent intent = new Intent(mContext,
							CommunityActivity.class);
					mContext.startActivity(intent);
					}
					SharedPreferencesHandler.setStringValues(mContext, "screenType", screenType);
					SharedPreferencesHandler.setStringValues(mContext, "sponsor_code", sponsor_code);
					TestAdapter mTestAdapter = new TestAdapter(mContext);
					if (mTestAdapter.saveKeyCode(1, sponsor_code, screenType)) {
						Log.d("sponsor code :",sponsor_code+" saved");
					}
					mTestAdapter.close();
				} else if (screenType.equals("ems")) {
					Links.screen = "ems";
					if(manageKeyCode){
						Intent intent = new Intent(mContext, EMSScreen.class).putExtra("Ems", "mainEms");
						mContext.startActivity(intent);
					}else{
					Intent intent = new Intent(mContext, EMSScreen.class);
					mContext.startActivity(intent);
					}
					SharedPreferencesHandler.setStringValues(mContext, "screenType", screenType);
					SharedPreferencesHandler.setStringValues(mContext, "sponsor_code", sponsor_code);
					TestAdapter mTestAdapter = new TestAdapter(mContext);
					if (mTestAdapter.saveKeyCode(1, sponsor_code, screenType)) {
						Log.d("sponsor code :",sponsor_code+" saved");
					}
					mTestAdapter.close();
					
				}else{
					Validator.displayAlert("Invalid key code. Please try again.", mContext);
				}
				}else {
					Validator.displayAlert("Invalid key code. Please try again.", mContext);
				}
			} catch (Exception e) {
				Log.e("JSONException", e.toString());
				Validator.displayAlert("Invalid key code. Please try again.", mContext);
			}
		}
	}
	
	/**
	 * Submits the signed disclaimer with a time stamp.
	 */
	private class SubmitDisclaimerWithTimeStamp extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			mDialog = new ProgressDialog(mContext);
			mDialog.setCancelable(false);
			mDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			try {
				// Request keys are Text, TokenId, sponserId and uniqueDeviceID, in the order
				// submitDisclaimerWithTimeStamp passes them.
				JSONObject json = new JSONObject();
				json.put("Text", params[0]);
				json.put("TokenId", params[1]);
				json.put("sponserId", params[2]);
				json.put("uniqueDeviceID", params[3]);
				
				Log.e("Paramters-->>", json+"");
				
				return JSONParser.ApiCall(
						WebServicesURL.SubmitDisclaimerWithTimeStamp
						, json, mContext);
			} catch (Exception e) {
				Log.e("NullPointerException", e.toString());
			} 

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			mDialog.dismiss();
			
			try {
				// A null result or unparsable body throws here and reaches the catch, which shows
				// the same error alert as a non-zero result.
				JSONObject rootJSON = new JSONObject(result);
				// This endpoint's wrapper key is "Response", capitalised, unlike Login's
				// "response".
				JSONObject responseJSON = rootJSON.getJSONObject("Response");

				String result1 = responseJSON.getString("result");
				
				// Zero opens ManageInfo; any other value shows the error alert.
				if (result1.equals("0")) {
					Intent intent = new Intent(mContext, ManageInfo.class);
					mContext.startActivity(intent);
				}else if(!result1.equals("0")){
					AlertDialog.Builder alert=new AlertDialog.Builder(mContext);    
			    	alert.setTitle("");  
			    	alert.setMessage("Error connecting to server.");
			    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {

							// Reads TermsOfUse's static views, so that screen must still hold
							// them. The reset leaves the continue button clickable with a grey
							// background, unchecks the box and clears termsAndCondition, so the
							// terms have to be accepted again.
							TermsOfUse.mcontinue.setClickable(true);
							TermsOfUse.mcontinue.setBackgroundResource(R.drawable.greybtn);
							
							TermsOfUse.mcheck.setChecked(false);
							TermsOfUse.termsAndCondition = false;
							dialog.cancel();
						}
					});
			    	alert.setCancelable(false);
			    	alert.show();
				}

			} catch (Exception e) {
				// Same alert and TermsOfUse reset as the non-zero branch, applied to parse and
				// null failures.
				AlertDialog.Builder alert=new AlertDialog.Builder(mContext);    
		    	alert.setTitle("");  
		    	alert.setMessage("Error connecting to server.");
		    	alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						TermsOfUse.mcontinue.setBackgroundResource(R.drawable.greybtn);
						TermsOfUse.mcontinue.setClickable(true);

						
						TermsOfUse.mcheck.setChecked(false);
						TermsOfUse.termsAndCondition = false;
						dialog.cancel();
					}
				});
		    	alert.setCancelable(false);
		    	alert.show();
				Log.e("JSONException", e.toString());
			}
		}
	}
	
	//-- GetSponsorInfo API Call
	private class GetSponsorInfo extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			
			height = 0;
			width = 0;
			
			mDialog = new ProgressDialog(mContext);
			mDialog.setCancelable(false);
			mDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			try {
				JSONObject json = new JSONObject();
				// The lookup sends only sponserCode.
				json.put("sponserCode", params[0]);
				
				return JSONParser.ApiCall(
						WebServicesURL.GetSponsorInfo
						, json, mContext);
			} catch (NullPointerException e) {
				Log.e("NullPointerException", e.toString());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			mDialog.dismiss();
			System.err.println(">>>>>>>>>>>>>>>>>>>>>>API sponser Response>>>>>>>>>>>>>>>>>>>"+result);
			
			try {
				
				  // Sponsor fields are read from the top level, not from "Response". Each
				  // getString throws on a missing key and stops the sequence. Views set before
				  // that point keep their new text, and nothing is persisted.
				  JSONObject rootJSON = new JSONObject(result);
					
					companyName = rootJSON.getString("companyName");
					// Assumes CommunityActivity's static views are already set; if not, the
					// exception is caught and the sponsor-code alert is shown.
					CommunityActivity.mNationalFallen.setText(companyName);
					sponserAddress = rootJSON.getString("SponserAddress");
					CommunityActivity.mAddress.setText(sponserAddress);
					sponserPhone = rootJSON.getString("SponserPhoneNumber");
					CommunityActivity.mPhone.setText(sponserPhone);
					SponserLong = rootJSON.getString("SponserLong");
					CommunityActivity.longitude = SponserLong;
					SponserImageUrl = rootJSON.getString("SponserImageUrl");
					SponserLat = rootJSON.getString("SponserLat");
					CommunityActivity.latitude = SponserLat;
					SponserWebUrl = rootJSON.getString("SponserWebUrl");
					CommunityActivity.mFireHEro.setText(SponserWebUrl);
					txtTextSponsor = rootJSON.getString("SponserMessage");
					CommunityActivity.txtTextSponsor.setText(txtTextSponsor);
					donate = rootJSON.getString("Donate");
					CommunityActivity.donate=donate;
					// Donate "1" shows the donate button; any other value, such as "0", hides it.
					if(donate.equals("1")){
						CommunityActivity.btnDonateNowComm.setVisibility(View.VISIBLE);
					}else{
						CommunityActivity.btnDonateNowComm.setVisibility(View.GONE);
					}
					donateWebUrl = rootJSON.getString("DonateWebUrl");
					bannerSponsorImageUrl = rootJSON.getString("BannerImageUrl");
					// Encodes spaces only, for example "my banner.png" becomes "my%20banner.png".
					// Other characters are left unchanged.
					bannerSponsorImageUrl = bannerSponsorImageUrl.replace(" ", "%20");
					
					SponserImageUrl=SponserImageUrl.replace(" ", "%20");
					System.out.println("Get the image Size of Sponsor Screen SponsorImageURL>>>>>>>>>>>>>"+SponsorImageUrl);
					// The logo loads asynchronously into CommunityActivity.mLogo while
					// imgcommunityprogress marks progress.
					ApplicationBitmapManager.INSTANCE.loadBitmap(SponserImageUrl, CommunityActivity.mLogo, CommunityActivity.imgcommunityprogress);
					
					// Read after the views are filled but before saving. A missing Response object
					// or a non-numeric result throws here and skips all persistence below. The
					// value itself is not checked.
					JSONObject responseJSON = rootJSON.getJSONObject("Response");
					@SuppressWarnings("unused")
					int result1 = responseJSON.getInt("result");
	
					
					// Runs only after every field above parsed, so preferences and the database
					// always receive a complete sponsor record.
					SharedPreferencesHandler.setStringValues(mContext, "companyName", companyName);
					SharedPreferencesHandler.setStringValues(mContext, "sponserAddress", sponserAddress);
					SharedPreferencesHandler.setStringValues(mContext, "sponserPhone", sponserPhone);
					SharedPreferencesHandler.setStringValues(mContext, "SponserLong", SponserLong);
					SharedPreferencesHandler.setStringValues(mContext, "SponserLat", SponserLat);
					SharedPreferencesHandler.setStringValues(mContext, "SponserImageUrl", SponserImageUrl);
					SharedPreferencesHandler.setStringValues(mContext, "SponserWebUrl", SponserWebUrl);
					SharedPreferencesHandler.setStringValues(mContext, "txtTextSponsor", txtTextSponsor);
					SharedPreferencesHandler.setStringValues(mContext, "donate", donate);
					SharedPreferencesHandler.setStringValues(mContext, "donateWebUrl", donateWebUrl);
					SharedPreferencesHandler.setStringValues(mContext, "bannerSponsorImageUrl", bannerSponsorImageUrl);
					TestAdapter mTestAdapter = new TestAdapter(mContext);
					mTestAdapter.saveSponsorInfo(companyName, bannerSponsorImageUrl, donate);
					mTestAdapter.close();

			} catch (Exception e) {
				Log.e("JSONException", e.toString());
				// Same message as the EMS lookup's failure alert.
				Validator.displayAlert("Something went wrong with sponsor code please add/replace keycode from Manage Key Code.", mContext);
			}
		}
	}
	
	private class getEmsInfo extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
			
			mDialog = new ProgressDialog(mContext);
			mDialog.setCancelable(false);
			mDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			try {
				JSONObject json = new JSONObject();
				// The lookup sends only emsCode.
				json.put("emsCode", params[0]);
				
				return JSONParser.ApiCall(
						WebServicesURL.GetEMSInfo
						, json, mContext);
			} catch (NullPointerException e) {
				Log.e("NullPointerException", e.toString());
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			mDialog.dismiss();
			try {
				System.err.println(">>>>API ems Response>>>>>"+result);
				JSONObject rootJSON = new JSONObject(result);
					
				// Same flow as the sponsor lookup: read a top-level key, update an EMSScreen
				// static view, and abort on the first missing key.
				companyNameEms = rootJSON.getString("companyName");
				EMSScreen.mNAtionFallenProvided.setText(companyNameEms);
				EMSAddress = rootJSON.getString("EMSAddress");
				EMSScreen.mAddress.setText(EMSAddress);
				EMSPhoneNumber = rootJSON.getString("EMSPhoneNumber");
				EMSScreen.mPhone.setText(EMSPhoneNumber);
				EMSWebUrl = rootJSON.getString("EMSWebUrl");
				EMSScreen.mFireHero.setText(EMSWebUrl);
				communityview5Ems = rootJSON.getString("EMSMessage");
				EMSScreen.communityview5.setText(communityview5Ems);
				// Latitude and longitude are kept in locals here. They go only to EMSScreen and
				// preferences, not to this class's static fields.
				String EMSLat = rootJSON.getString("EMSLat");
				EMSScreen.latitude = EMSLat;
				String EMSLong = rootJSON.getString("EMSLong");
				EMSScreen.longitude = EMSLong;
				String EMSImageUrl = rootJSON.getString("EMSImageUrl");
				// Overwrites the donate field shared with the sponsor lookup.
				donate = rootJSON.getString("Donate");
				if(donate.equals("1")){
					EMSScreen.btnDonateNow.setVisibility(View.VISIBLE);
				}
				else{
					EMSScreen.btnDonateNow.setVisibility(View.GONE);
				}
				
				EMSScreen.donate=donate;
				
				donateWebUrl = rootJSON.getString("DonateWebUrl");
				bannerEmsImageUrl = rootJSON.getString("BannerImageUrl");
				bannerEmsImageUrl = bannerEmsImageUrl.replace(" ", "%20");
				
				EMSImageUrl = EMSImageUrl.replace(" ", "%20");
				ApplicationBitmapManager.INSTANCE.loadBitmap(EMSImageUrl.trim(), EMSScreen.mImage, EMSScreen.imgcommunityprogress);
				
				// A missing Response object or non-numeric result throws here, before anything is
				// saved.
				JSONObject responseJSON = rootJSON.getJSONObject("Response");
				@SuppressWarnings("unused")
				int result1 = responseJSON.getInt("result");
				
				SharedPreferencesHandler.setStringValues(mContext, "companyNameEms", companyNameEms);
				SharedPreferencesHandler.setStringValues(mContext, "EMSAddress", EMSAddress);
				SharedPreferencesHandler.setStringValues(mContext, "EMSPhoneNumber", EMSPhoneNumber);
				SharedPreferencesHandler.setStringValues(mContext, "EMSWebUrl", EMSWebUrl);
				SharedPreferencesHandler.setStringValues(mContext, "EMSLat", EMSLat);
				SharedPreferencesHandler.setStringValues(mContext, "EMSImageUrl", EMSImageUrl);
				SharedPreferencesHandler.setStringValues(mContext, "EMSLong", EMSLong);
				SharedPreferencesHandler.setStringValues(mContext, "communityview5Ems", communityview5Ems);
				// Stored under "donateEms" and "donateWebUrlEms", so the sponsor's "donate" and
				// "donateWebUrl" preference keys are not overwritten, even though the static
				// fields are shared.
				SharedPreferencesHandler.setStringValues(mContext, "donateEms", donate);
				SharedPreferencesHandler.setStringValues(mContext, "donateWebUrlEms", donateWebUrl);
				SharedPreferencesHandler.setStringValues(mContext, "bannerEmsImageUrl", bannerEmsImageUrl);
				
				TestAdapter mTestAdapter = new TestAdapter(mContext);
				mTestAdapter.saveEmsInfo(companyNameEms, bannerEmsImageUrl, donate);
				mTestAdapter.close();

			} catch (Exception e) {
				Log.e("JSONException", e.toString());
				Validator.displayAlert("Something went wrong with sponsor code please add/replace keycode from Manage Key Code.", mContext);
			}
		}
	}
	
	private void getBannerHeightWidth(){
		
		int width1 = mContext.getResources().getDisplayMetrics().widthPixels;
		
		int densityDpi = mContext.getResources().getDisplayMetrics().densityDpi;
		
		switch(densityDpi){
		
		case DisplayMetrics.DENSITY_HIGH:
			width = width1;
			height = 143;
			break;
		  
		case DisplayMetrics.DENSITY_XHIGH:
			 width = width1;
			 height = 200;
			 break;
			  
		case DisplayMetrics.DENSITY_XXHIGH:
			 width = width1+10;
			 height = 353;
			 break;
			
		default:
			width = width1;
			height = 343;
			break;
		}
	}

	
	public void submitInAppPurcharse (String device_token, String type, String alreadyPurchased){
    	// Runs without a progress dialog; failures are only logged.
    	new submitInAppPurcharse().execute(device_token, type, alreadyPurchased, SplashScreen.android_uniqe_id);
    }
	
	private class submitInAppPurcharse extends AsyncTask<String, Void, String> {

		@Override
		protected void onPreExecute() {
		}

		@SuppressWarnings("deprecation")
		@Override
		protected String doInBackground(String... params) {

			try {
				
				JSONObject json = new JSONObject();
				// Request keys are device_token, type, alreadyPurchased and uniqueDeviceID, in the
				// order submitInAppPurcharse passes them.
				json.put("device_token", params[0]);
				json.put("type", params[1]);
				json.put("alreadyPurchased", params[2]);
				json.put("uniqueDeviceID", params[3]);

				Log.e("json in app purchase :", json.toString());
				
				return JSONParser.ApiCall(
						WebServicesURL.SubmitInAppPurcharse
						, json, mContext);
			} catch (NullPointerException e) {
				Log.e("NullPointerException", e.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			
			try {
				Log.e("result ", result);
				JSONObject rootJSON = new JSONObject(result);
				JSONObject responseJSON = rootJSON.getJSONObject("response");
				String result1 = responseJSON.getString("result");
				String resultText = responseJSON.getString("resultText");

				// "0" stores isPurchased "true" and "1" stores "false". Any other value leaves
				// Links.isPurchased and the saved upgradeProCode unchanged.
				if (result1.equals("0")) {
					Links.isPurchased = "true";
					SharedPreferencesHandler.setStringValues(mContext, "upgradeProCode", Links.isPurchased);
				} else if(result1.equals("1")) {
					Links.isPurchased = "false";
					SharedPreferencesHandler.setStringValues(mContext, "upgradeProCode", Links.isPurchased);
				}
			} catch (Exception e) {
				Log.e("JSONException", e.toString());
			}
		}
	}
}
