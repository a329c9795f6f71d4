/*
 * Gathers a feedback form (feedback text, name, city, state, email), checks it, and posts it to a
 * feedback web service, with a sponsor or EMS banner above it. A submit click reads the fields and
 * a connectivity snapshot into fields. sendEmail then Base64-encodes a fixed recipient and an HTML
 * summary into base64_email_id and base64_subject, and ResponseapiAsync sends those as JSON on a
 * background thread before reporting the outcome on the UI thread. The state field opens a
 * single-choice list whose last pick is kept in shared preferences. initilizeBanner picks which
 * banner panel shows from Links.screen, and onClick routes banner taps to EMSScreen or
 * CommunityActivity.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.MobileConnectivity;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.zaltato.librarymsspro.Webservices;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackTestimonials extends Activity implements View.OnClickListener {

	private EditText mFirstname, mEmail;
	private EditText mCity,mState;
	private Button mSubmit;
	ActionEditText mFeedback;
	ImageButton imageButtonfeedback;
	private LinearLayout mBackButton,mllspon;
	private String firstname,city,state,feedback;
	private String email ="";
	/**
	 * Written by sendEmail and read by ResponseapiAsync.doInBackground, so sendEmail must run
	 * before the task starts.
	 */
	String base64_email_id,base64_subject;
		/**
		 * Taken anew on each submit click; sendEmail reads its isIntenetConnectionactive flag, so
		 * sendEmail must not run before this is set.
		 */
		MobileConnectivity mobile;
		int dropdownidState=0;
		private LinearLayout llemsinfo;
		private static Bitmap defaultBannerImage;
		private static String bannerImage="";
		LinearLayout txtEms_button,txtSponser_button;
		public TextView etSponsor;
		TextView txtEmsCompany;
		LinearLayout ll_banner;
		public ImageView bannerImg;
		/**
		 * Static target size for the banner image, shared by every instance of this class and
		 * recomputed from the screen density on each initilizeBanner call.
		 */
		private static int width,height;
		ProgressBar imgcommunityprogress;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback_testimonials);
		
		// Keeps the soft keyboard hidden when the screen opens, even if a text field takes focus.
		this.getWindow().setSoftInputMode(
	            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
				 // Runs after setContentView because it looks up banner views in this layout; it
				 // touches only banner views, so running before the form lookups is fine.
				 initilizeBanner();
		mFeedback = (ActionEditText) findViewById(R.id.etFeedback);
		mBackButton = (LinearLayout) findViewById(R.id.feedbackbuttongo);
		mFirstname = (EditText) findViewById(R.id.etFirstName);
		mCity = (EditText) findViewById(R.id.etCity);
		mState=(EditText) findViewById(R.id.etstate);
		mEmail = (EditText)findViewById(R.id.etEmailAddress);
		mSubmit = (Button) findViewById(R.id.btnSubmit);
		
		// Returning false leaves every key event to the field's normal handling, so this listener
		// changes nothing.
		mFeedback.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				return false;
			}
		});

		mSubmit.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
		// Tapping the state field goes to onClick, which hides the keyboard and opens the state
		// list.
		mState.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v==mSubmit) {
			mobile=MobileConnectivity.checkNetworkConnections(FeedbackTestimonials.this);
			// Values are trimmed, so input of only spaces counts as empty in the checks below.
			firstname = mFirstname.getText().toString().trim();
			state=mState.getText().toString().trim();
			city = mCity.getText().toString().trim();
			feedback = mFeedback.getText().toString().trim();
			email=mEmail.getText().toString().trim();
				    	// Checks run in order (feedback present, email present, email format), and
				    	// the first that fails shows an alert and sends nothing; name, city and
				    	// state may be empty.
				    	if (feedback.equals("")) {
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Please enter your feedback.")
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface dialog,int which) {

											dialog.dismiss();
										}
									});
					
					AlertDialog alert = builder.create();
					alert.show();
				} else if (email.equals("")) {
			    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage("Please enter your Email.")
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {

										public void onClick(DialogInterface dialog,int which) {

											dialog.dismiss();
										}
									});
					
					AlertDialog alert = builder.create();
					alert.show();
					
				} else if(email.equals("")){
        			sendEmail();
				} else if (!email.matches("^[\\w-_\\.+]*[\\w-_\\.]\\@([\\w]+\\.)+[\\w]+[\\w]$")) {
						{
							Links.displayAlert(FeedbackTestimonials.this,
						        		"Please Enter Valid Email");
						        return ;
						      }
				} else {
					sendEmail();
				}
		}

		// These are separate if statements, not else-if, but each compares v with a different
		// view, so only the branch for the clicked view acts.
		if (v==mBackButton) {
			
			finish();
		}
		if(mState==v)
		{
			 // Hides the keyboard first so it does not cover the list dialog.
			 hideKeyboard1(mState);

			 showdropDown("Select State", getResources().getStringArray(R.array.select_state));
		}
		
		// A banner tap opens the screen named by Links.screen; for "default" or "both" it does
		// nothing here.
		if (v == ll_banner) 
		{
			if (Links.screen.equals("ems")) 
			{
				// The intent is built on getDialogContext, which is the parent activity when there
				// is one.
				Intent i = new Intent(this.getDialogContext(), EMSScreen.class);
				i.putExtra("Ems", "mainEms");
				startActivity(i);
			}
			else if (Links.screen.equals("sponser"))
			{
				Intent i = new Intent(this.getDialogContext(),CommunityActivity.class);
				i.putExtra("sponsor", "main");
				startActivity(i);
			}
		} 
		else if (v == mllspon || v == txtSponser_button) 
		{
			Intent i = new Intent(this.getDialogContext(), CommunityActivity.class);
			i.putExtra("sponsor", "main");
			startActivity(i);
		}
		else if (v == llemsinfo || v == txtEms_button) 
		{
			Intent i = new Intent(this.getDialogContext(), EMSScreen.class);
			i.putExtra("Ems", "mainEms");
			startActivity(i);
		}
	}
	
	/**
	 * Needs the fields and mobile set by a submit click in onClick. UTF-8 is a charset every Java
	 * platform must support, so the catch blocks are not expected to run.
	 */
	private void sendEmail() {
		
		try {
			// The recipient is a fixed address, not the email typed by the user; the typed email
			// goes into the message body instead.
			base64_email_id = Base64.encodeToString("info@feedback-desk.example".getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// For example, feedback "Great app" and name "Ann" give "<br><b>Feedback: Great
		// app<br>Name: Ann<br>City: ..."; empty optional fields leave their labels with nothing
		// after them.
		String s="<br><b>Feedback: "+feedback+"<br>Name: "+firstname+"<br>City: "+city+"<br> State: "+state+"<br>Email :"+email+" </b>";
		
		try {
			// Base64.DEFAULT inserts line breaks in its output, so both encoded strings can
			// contain newlines.
			base64_subject = Base64.encodeToString(s.getBytes("UTF-8"), Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Without a connection only an alert shows, and the form keeps its text.
		if(mobile.isIntenetConnectionactive)
		{
			new ResponseapiAsync().execute();
		}
		else
		{
			Validator.displayAlert("Unable to connect to network.", FeedbackTestimonials.this);
		}
	}

	/**
	 * Runs one send. onPreExecute shows a modal wait dialog on the UI thread, doInBackground calls
	 * the service and turns the reply into resultText, and onPostExecute dismisses the dialog and
	 * reports. Each submit creates a new instance, since an AsyncTask can execute only once.
	 */
	class ResponseapiAsync extends AsyncTask<Void, String, Void> {
		final String mimeType = "text/html";
	    final String encoding = "UTF-8";
	    String Result;
	    private final ProgressDialog dialog = new ProgressDialog(FeedbackTestimonials.this);
		ResponseapiAsync() {

		}
		String resulttoken="";
		String result="";
		String resultText="";
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			try {
				this.dialog.setMessage("Please wait...");
				// Not cancelable, so the user cannot close it while the request runs; only
				// onPostExecute dismisses it.
				this.dialog.setCancelable(false);
			    this.dialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		@Override
		protected Void doInBackground(Void... param) {
			try {
				// The request body has two keys, "email" and "text", each holding a Base64 string
				// from sendEmail.
				JSONObject obj = new JSONObject();
				
				try {
					obj.put("email",base64_email_id);
					obj.put("text",base64_subject);
					
				} catch (JSONException e) {
		
					e.printStackTrace();
				}
				
				// Runs on the background thread, so a blocking network call here does not freeze
				// the screen.
				result=Webservices.ApiCall(com.welsaza.tags.WebServicesURL.SendFeedback, obj,FeedbackTestimonials.this);
		
				Log.e("", "result testimony " + result);
				
				// Any answer other than "true" is a JSON object carrying the result text
				if (!(result.equals("true"))) {
					
					JSONObject jobj1 = null;
					// Expects a body like {"Response":{"resultText":...}}. A parse error, a
					// missing key or a null result lands in the outer catch and leaves resultText
					// unchanged.
					jobj1 = new JSONObject(result);
					JSONObject jobresponse = jobj1
							.getJSONObject("Response");
					resultText=jobresponse.getString("resultText");

				} else {
					resultText="success";
				}

			} catch (Exception e) {

				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			try {
				
							this.dialog.dismiss();
						    
							// Only resultText "success" counts as sent; a plain "true" reply sets
							// it. An empty value counts as not sent.
							if(resultText.equals("success"))
							{
								Validator.displayAlertMessage("Message","Thank you, your message has been sent.",FeedbackTestimonials.this);
								// Fields are cleared only on success, so after a failure the user
								// can retry with the same text; the state index saved in
								// preferences is not reset.
								mFirstname.setText("");
								mState.setText("");
								mCity.setText("");
								mFeedback.setText("");
								mEmail.setText("");
							}
							else
							{
								Validator.displayAlertMessage("Message","Your message has not sent.Please try again.",FeedbackTestimonials.this);
							}
			} catch (Exception e) {

				e.printStackTrace();
			}

		}
	}

/**
 * Hides the soft keyboard for the window holding the given field; flag 0 adds no extra hide
 * conditions.
 */
public void hideKeyboard1(EditText mEtPassword)
{
    InputMethodManager imm = (InputMethodManager)getSystemService(
    Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(mEtPassword.getWindowToken(), 0);
}

/**
 * Index of the checked state, reloaded from preferences each time the list opens and saved back on
 * each pick.
 */
int dropdownid=0;
void showdropDown(String titleName, final CharSequence[] m) {
	
	dropdownid = SharedPreferencesHandler.getIntValues(FeedbackTestimonials.this, "feedback");

	AlertDialog.Builder builder = new AlertDialog.Builder(FeedbackTestimonials.this);
	builder.setTitle(titleName);

	// The stored index preselects its row, so the last pick shows as checked.
	builder.setSingleChoiceItems(m, dropdownid,
			new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int item) {
					
					dialog.dismiss();
					
					// A pick closes the dialog, copies that row's text into the field and saves
					// its index under "feedback".
					mState.setText(m[item]);
					dropdownid = item;
					SharedPreferencesHandler.setIntValues(FeedbackTestimonials.this, "feedback", dropdownid);
				}
			});
	AlertDialog alert = builder.create();
	alert.show();
	
}

/**
 * Must run after setContentView, since it looks up banner views in this layout. It fills the
 * company names from preferences, sizes the banner by screen density, then shows one panel
 * according to the Links.screen mode.
 */
private void initilizeBanner() {
	llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
	ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
	imgcommunityprogress=(ProgressBar)findViewById(R.id.imgcommunityprogress);
	bannerImg = (ImageView) findViewById(R.id.bannerImg);
	txtSponser_button=(LinearLayout) findViewById(R.id.txtSponser_button);
	etSponsor=(TextView)findViewById(R.id.etSponsor);
	txtEms_button=(LinearLayout) findViewById(R.id.txtEms_button);
	txtEmsCompany=(TextView)findViewById(R.id.txtEmsCompany);
	
				etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
				txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
	
	
	mllspon=(LinearLayout) findViewById(R.id.llsponinfo);
	txtSponser_button.setOnClickListener(this);
	txtEms_button.setOnClickListener(this);
	txtSponser_button.setOnClickListener(this);
	etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
	txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
	
	Display display = getWindowManager().getDefaultDisplay();
	width= display.getWidth();
	
	DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
    int densityDpi= metrics.densityDpi;
   // Height is fixed per density bucket, and width follows the display. Example: an xxhdpi screen
   // 1080 px wide gives width 1090 and height 353; any bucket not listed, such as mdpi, gets
   // height 343.
   if( densityDpi == DisplayMetrics.DENSITY_HIGH) {
    	height = 143;
    	width = display.getWidth();
    }else  if( densityDpi == DisplayMetrics.DENSITY_XHIGH) {
    	height = 200;
    	width = display.getWidth();
    }else if(densityDpi == DisplayMetrics.DENSITY_XXHIGH) {
    	height = 353;
    	width = display.getWidth()+10;
    }else {
    	height = 343;
    	width = display.getWidth();
    }

	
	
	// "ems" and "sponser" show a remote banner when a URL is stored, else their info panel;
	// "default" shows the bundled image; "both" shows both info panels. Any other value leaves
	// visibility as the layout sets it.
	if(Links.screen.equals("ems"))
	{
		try{
	 bannerImage=SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerEmsImageUrl");
	
	// An empty stored URL falls back to the EMS info panel, which then takes the clicks.
	if(!bannerImage.equals(""))
	{
		ll_banner.setVisibility(View.VISIBLE);
		ll_banner.setOnClickListener(this);
		// The loader receives the URL, the target view, the progress bar and the computed height
		// and width.
		ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,imgcommunityprogress,height,width);
		mllspon.setVisibility(View.GONE);
		llemsinfo.setVisibility(View.GONE);
	}
	else
	{
		llemsinfo.setVisibility(View.VISIBLE);
		llemsinfo.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		mllspon.setVisibility(View.GONE);
		ll_banner.setVisibility(View.GONE);
		
	}
	}catch(Exception e)
	{
		// On error the progress bar is hidden; the panels keep any visibility set before the
		// exception.
		imgcommunityprogress.setVisibility(View.GONE);
		Log.e("BannerImage", e.getMessage());
	
	}
	}
	else if(Links.screen.equals("sponser"))
				{
				    try{
				     bannerImage=SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerSponsorImageUrl");
				     if(!bannerImage.equals(""))
				     {
				    	ll_banner.setVisibility(View.VISIBLE);
				    	ll_banner.setOnClickListener(this);
				    	ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,imgcommunityprogress,height,width);
				    	mllspon.setVisibility(View.GONE);
	    				llemsinfo.setVisibility(View.GONE);
				       }
			    		else
					    {
			    			mllspon.setVisibility(View.VISIBLE);
			    			mllspon.setOnClickListener(this);
			    			txtSponser_button.setOnClickListener(this);
			    			llemsinfo.setVisibility(View.GONE);
			    			ll_banner.setVisibility(View.GONE);
	    					
				    	}
			    }catch(Exception e)
			    {
			    	imgcommunityprogress.setVisibility(View.GONE);
			    	Log.e("BannerImage", e.getMessage());
				
			    }
		}else if(Links.screen.equals("default"))
		{
				// In this mode the banner gets no click listener, and onClick has no "default"
				// case either, so taps on it do nothing.
				ll_banner.setVisibility(View.VISIBLE);
				defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.default_banner);
				// The bundled image is resized to the computed height and width before display.
				defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height, width);
				bannerImg.setImageBitmap(defaultBannerImage);
				mllspon.setVisibility(View.GONE);
				llemsinfo.setVisibility(View.GONE);
		}else if(Links.screen.equals("both"))
			{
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
 * Returns the parent activity when this one is embedded in another, otherwise this activity; the
 * intents in onClick use it.
 */
public Context getDialogContext() {
    Context context;
    if (getParent() != null) context = getParent();
    else context = this;
    return context;
}

}
