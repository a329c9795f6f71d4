/*
 * Builds the main medical summary screen. onCreate opens the local database through TestAdapter,
 * and a fixed run of readers fills the profile, contacts, health answers, medications, dependents
 * button, recorded overview and physicians. Along the way the readers add readable lines to the
 * static list Links.UserInfo, which is then saved to SharedPreferences and announced to the
 * home-screen widget. The banner area follows Links.screen, and background tasks may refresh the
 * sponsor code and the EMS or sponsor details from the server, then redraw the banner. Clicks open
 * related screens, check the network first where needed, or confirm and place phone calls.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.Widget.WidgetProvider;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.group.MainActivityGroup;
import com.welsaza.services.AccountServices;
import com.welsaza.services.JSONParser;
import com.welsaza.tags.WebServicesURL;
import com.welsaza.utils.Global;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener. onClick compares the clicked view by reference against
 * the fields below, so a view reacts only if init or displayBannerAccToScreen registered it and
 * onClick has a matching branch.
 */
public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Static, so other classes can reach the button; the field keeps pointing at the view of the
	 * most recently created MainActivity.
	 */
	public static Button mTapOverview;
	private TextView mAllergies;
	private LinearLayout llemsinfo;
	private ImageButton mImageTapEmergence, mImageEmergence;
	private TextView mMediacalConditons;
	TextView txtEmergencyContact1;
	private Audio mAudio;
	AccountServices mAccountServices;
	TextView txtEmergencyContactPhoneNo1;
	public static Bitmap bitmap;
	private TestAdapter mtTestAdapter;
	TableRow tl_duedate;
	private ImageView imv_user_image;
	/**
	 * Values copied out of the database by getUserInfo, getMoreInfo and getHealthInfoData. Later
	 * steps read them back to build the Links.UserInfo lines, so those readers must run before the
	 * steps that use them. Fields a reader never sets stay null.
	 */
	String heartdisease, stroke, bloodpressure, diabetes, renal, pregnant = "", insulin, cancer, cdate,
            cState, cCountry, cStreetAddress, ZipCode, lastName, prearranged,
            cMedicationsHeathCondition, c, c2, c1, txtPotentialReaction1, txtPotentialReaction21,
            cweight, Pacemaker1, txtPneumoniaVaccine1, emergencyContact1,
            emergencyContact2, txtEmergency1, ctogl1, txtLivingBill1, dosage, dosage1;
	/**
	 * Holds the joined medication text once getCurrentMedication has built a non-empty one;
	 * onCreate resets it to empty.
	 */
	String mCurrentMedication = "";
	MediaPlayer mpPlayer;
	private WebServicesURL mWebServicesURL;
	/**
	 * Static, because getHealthInfoData reads its text to decide whether a Current Medications
	 * line is added.
	 */
	public static TextView current_medication;
	public static Button mDependentInfo;
	TextView txtPasscode, txtBloodtype, txtWeighttype, tv_user_name,
			tv_user_address, tv_user_prearranged, txtPacemaker,
			txtPneumoniaVaccine, txtPotentialReaction2, txtLivingBill,
			txtHeartDisease, txtHighBloodPressure, txtRenalDisease, txtCancer,
			txtInsulin, txtDiabetes, txtStroke, txtDueDate, txtEmergencyContact2,txtEmsInfo,
			txtEmergencyContactPhoneNo2;
	public ImageView bannerImg;
	/**
	 * height and width are set by getBannerHeightWidth and passed to the banner loader and scaler.
	 * exitCounter counts back presses and is reset in onCreate because statics survive a
	 * re-created activity.
	 */
	private static int height, width, exitCounter;
	private static Bitmap defaultBannerImage;
	/**
	 * Banner URL read from preferences for the current screen type; an empty value means no remote
	 * banner is shown.
	 */
	private static String bannerImage;
	LinearLayout ll_banner,txtEms_button,txtSponser_button;
	/**
	 * Static so setEditFieldstoBlank can clear the sponsor company name without an instance.
	 */
	public static TextView etSponsor;
	static TextView txtPhysician_name1, txtPhysicianLabel1, txtPhysician_phone1,txtEmsCompany;
	static TextView txtPhysician_name2, txtPhysicianLabel2, txtPhysician_phone2;
	static TextView txtPhysician_name3, txtPhysicianLabel3, txtPhysician_phone3;
	static TextView txtPhysician_name4, txtPhysicianLabel4, txtPhysician_phone4;
	static TextView txtPhysician_name5, txtPhysicianLabel5, txtPhysician_phone5;
	static TextView txtPhysician_name6, txtPhysicianLabel6, txtPhysician_phone6;
	static TextView txtPhysician_name7, txtPhysicianLabel7, txtPhysician_phone7;
	static TextView txtPhysician_name8, txtPhysicianLabel8, txtPhysician_phone8;
	static TextView txtPhysician_name9, txtPhysicianLabel9, txtPhysician_phone9;
	static TextView txtPhysician_name10, txtPhysicianLabel10,
			txtPhysician_phone10;
	TableRow physican1, physican2, physican3, physican4, physican5, physican6,
			physican7, physican8, physican9, physican10;
	/**
	 * Kept for the background tasks, which use it as the Context for API calls, preferences and
	 * database helpers.
	 */
	MainActivity mainActivity;
	private LinearLayout mllspon;
	public MainActivity() {
		super();
	}
	TextView txtSponserCourtesy;
	ProgressBar imgcommunityprogress;
	TableLayout phy1, phy2, phy3, phy4, phy5, phy6, phy7, phy8, phy9, phy10;
	TableLayout em1, em2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mainscreen);
		// Set before anything else so the AsyncTasks started below have a Context to use.
		mainActivity = this;
		// These statics outlive the activity, so they are reset to start each creation from a
		// known state.
		bannerImage = "";
		defaultBannerImage = null;
		exitCounter = 0;
		mCurrentMedication="";
		// Links.UserInfo is static and every reader below appends to it; clearing it stops lines
		// from a previous creation being repeated.
		if(Links.UserInfo.size()>0)
		{
			Links.UserInfo.clear();
		}
		// Must run before displayBannerAccToScreen, which passes height and width to the banner
		// loader and scaler.
		getBannerHeightWidth();
		try {
            // When SplashScreen.direct is set, the screen type and sponsor code come from
            // preferences. If reading fails, the screen type falls back to "default".
            if (SplashScreen.direct) {
                Links.screen = SharedPreferencesHandler.getStringValues(
                        getApplicationContext(), "screenType");
                VitalConstants.SponserCode = SharedPreferencesHandler
                        .getStringValues(getApplicationContext(), "sponsor_code");
                SharedPreferencesHandler.getStringValues(getApplicationContext(),
                        "companyName");
                SharedPreferencesHandler.getStringValues(getApplicationContext(),
                        "companyNameEms");
            }
        } catch (Exception e) {
            Links.screen = "default";
        }
		// createDatabase and open must succeed before any reader queries; a failure is only
		// printed, and later queries may then throw.
		mtTestAdapter = new TestAdapter(this);
		try {
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		} catch (Exception mSQLException) {
            mSQLException.printStackTrace();
		}
		// init binds every view the readers write to, so it has to come first.
		init();
		// Besides drawing the banner, this replaces mtTestAdapter with a newly opened adapter, and
		// it may overwrite Links.screen and the sponsor code from the key-code table. The readers
		// below use that new adapter.
		displayBannerAccToScreen();
		// Order matters. getUserInfo sets the gender and pregnancy flags that getPhysicians uses
		// for labels. getMoreInfo and getCurrentMedication must run before getHealthInfoData,
		// which lists their values. The lines in Links.UserInfo appear in call order: profile,
		// contacts, health data, then physicians.
		getUserInfo();
		getEmergencyContact();
		getPasscode();
		mAllergies.setMovementMethod(ScrollingMovementMethod.getInstance());
		getMoreInfo();
		getCurrentMedication();
		getHealthInfoData();
		displayDependentButton();
		displayVoiceOverview();
		getPhysicians();
		mtTestAdapter.close();
		try {
            // Network refresh runs only on a direct start with a non-empty sponsor code. With the
            // default serial executor, AsyncTask.execute runs the tasks one at a time in the order
            // they were started.
            if (SplashScreen.direct
                    && !VitalConstants.SponserCode.equals("")) {
                new getCodeVerification()
                        .execute(VitalConstants.SponserCode,
                                SplashScreen.deviceGcmId, "android");
                // "ems" fetches EMS details, "sponser" fetches sponsor details, "both" fetches
                // both, and any other type fetches neither.
                if (Links.screen.equals("ems")) {
                    new getEmsInfoInBackground().execute(VitalConstants.SponserCode);
                } else if (Links.screen.equals("sponser")) {
                    new getSponsorInfoInBackground()
                            .execute(VitalConstants.SponserCode);
                } else if (Links.screen.equals("both")) {
                    new getSponsorInfoInBackground()
                            .execute(VitalConstants.SponserCode);
                    new getEmsInfoInBackground().execute(VitalConstants.SponserCode);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		mtTestAdapter.close();
		// Cleared so a later onCreate skips the preference read and network refresh until
		// something sets the flag again.
		SplashScreen.direct = false;
		try {
			// Sends APPWIDGET_UPDATE with every current WidgetProvider id, then marks the widget
			// layout data as changed, so placed widgets redraw.
			Intent intent = new Intent(this, WidgetProvider.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(
                    new ComponentName(getApplication(), WidgetProvider.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			sendBroadcast(intent);
			AppWidgetManager.getInstance(mainActivity).notifyAppWidgetViewDataChanged(ids, R.layout.widget);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Persists the list as listSize N plus keys UserInfo1 to UserInfoN, numbered from 1. For
		// example, three entries become UserInfo1, UserInfo2 and UserInfo3.
		SharedPreferencesHandler.setIntValues(mainActivity,"listSize", Links.UserInfo.size());
	   int pos=0;
	   for(String s:Links.UserInfo)
	   {
		   pos=pos+1;
		   SharedPreferencesHandler.setStringValues(this,"UserInfo"+pos,s);
	   }
	}

	/**
	 * Binds views and listeners, shows the saved company names, adjusts labels on one screen
	 * height, and schedules the monthly reminder alarm the first time it runs.
	 */
	private void init() {
        // Audio's static outputFile, not this instance, is what displayVoiceOverview reads to
        // decide on the overview button.
        mAudio = new Audio();
		llemsinfo = findViewById(R.id.llemsinfo);
        ll_banner = findViewById(R.id.ll_banner);
        current_medication=findViewById(R.id.txtCurrentMedications);
		mMediacalConditons = findViewById(R.id.txtMedicalConditions);
		imgcommunityprogress = findViewById(R.id.imgcommunityprogress);
		mAllergies = findViewById(R.id.txtAllergiestype);
		txtPasscode = findViewById(R.id.txtPasscode);
		txtBloodtype = findViewById(R.id.txtBloodtype);
		txtWeighttype = findViewById(R.id.txtWeighttype);
		tv_user_name = findViewById(R.id.tv_user_name);
		tv_user_address = findViewById(R.id.tv_user_address);
		tv_user_prearranged = findViewById(R.id.tv_user_prearranged);
		txtPacemaker = findViewById(R.id.txtPacemaker);
		txtPneumoniaVaccine = findViewById(R.id.txtPneumoniaVaccine);
		txtPotentialReaction2 = findViewById(R.id.txtPotentialReaction2);
		txtLivingBill = findViewById(R.id.txtLivingBill);
		txtPacemaker = findViewById(R.id.txtPacemaker);
		txtHeartDisease = findViewById(R.id.txtHeartDisease);
		txtHighBloodPressure = findViewById(R.id.txtHighBloodPressure);
		txtRenalDisease = findViewById(R.id.txtRenalDisease);
		txtCancer = findViewById(R.id.txtCancer);
		txtInsulin = findViewById(R.id.txtInsulin);
		txtDiabetes = findViewById(R.id.txtDiabetes);
		txtStroke = findViewById(R.id.txtStroke);
		txtDueDate = findViewById(R.id.txtDueDate);
		mTapOverview = findViewById(R.id.btnTap_overView);
		mImageTapEmergence = findViewById(R.id.imgtapEmergence);
		mImageEmergence = findViewById(R.id.imgEmergence);
		txtEmergencyContact1 = findViewById(R.id.txtem_name1);
		em1 = findViewById(R.id.em1);
		em2 = findViewById(R.id.em2);
		txtEmergencyContact2 = findViewById(R.id.txtem_name2);
		txtEmergencyContactPhoneNo1 = findViewById(R.id.txtem_phoneno1);
		txtEmergencyContactPhoneNo2 = findViewById(R.id.txtem_phoneno2);
		imv_user_image = findViewById(R.id.imv_user_image);
		bannerImg = findViewById(R.id.bannerImg);
		txtSponserCourtesy = findViewById(R.id.txtSponserCourtesy);
		txtSponser_button=findViewById(R.id.txtSponser_button);
		etSponsor=findViewById(R.id.etSponsor);
		txtEms_button=findViewById(R.id.txtEms_button);
		txtEmsInfo=findViewById(R.id.txtEmsInfo);
		txtEmsCompany=findViewById(R.id.txtEmsCompany);
		// Shows the company names saved earlier; displayBannerAccToScreen sets them again after
		// reloading them from the database.
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
		mDependentInfo = findViewById(R.id.btnDependentsInfo);
		mllspon=findViewById(R.id.llsponinfo);
		mMediacalConditons.setMovementMethod(new ScrollingMovementMethod());
		// Hidden until displayVoiceOverview decides from the stored recording whether the button
		// is shown.
		mTapOverview.setVisibility(View.INVISIBLE);
		txtPhysicianLabel3 = findViewById(R.id.txtPhysicianLabel3);
		txtPhysicianLabel1 = findViewById(R.id.txtPhysicianLabel1);
		txtPhysicianLabel2 = findViewById(R.id.txtPhysicianLabel2);
		txtPhysicianLabel4 = findViewById(R.id.txtPhysicianLabel4);
		txtPhysicianLabel5 = findViewById(R.id.txtPhysicianLabel5);
		txtPhysicianLabel6 = findViewById(R.id.txtPhysicianLabel6);
		txtPhysicianLabel7 = findViewById(R.id.txtPhysicianLabel7);
		txtPhysicianLabel8 = findViewById(R.id.txtPhysicianLabel8);
		txtPhysicianLabel9 = findViewById(R.id.txtPhysicianLabel9);
		txtPhysicianLabel10 = findViewById(R.id.txtPhysicianLabel10);
		txtPhysician_name1 = findViewById(R.id.txtPhysician_name1);
		txtPhysician_name2 = findViewById(R.id.txtPhysician_name2);
		txtPhysician_name3 = findViewById(R.id.txtPhysician_name3);
		txtPhysician_name4 = findViewById(R.id.txtPhysician_name4);
		txtPhysician_name5 = findViewById(R.id.txtPhysician_name5);
		txtPhysician_name6 = findViewById(R.id.txtPhysician_name6);
		txtPhysician_name7 = findViewById(R.id.txtPhysician_name7);
		txtPhysician_name8 = findViewById(R.id.txtPhysician_name8);
		txtPhysician_name9 = findViewById(R.id.txtPhysician_name9);
		txtPhysician_name10 = findViewById(R.id.txtPhysician_name10);
		txtPhysician_phone1 = findViewById(R.id.txtPhysician_phone1);
		txtPhysician_phone2 = findViewById(R.id.txtPhysician_phone2);
		txtPhysician_phone3 = findViewById(R.id.txtPhysician_phone3);
		txtPhysician_phone4 = findViewById(R.id.txtPhysician_phone4);
		txtPhysician_phone5 = findViewById(R.id.txtPhysician_phone5);
		txtPhysician_phone6 = findViewById(R.id.txtPhysician_phone6);
		txtPhysician_phone7 = findViewById(R.id.txtPhysician_phone7);
		txtPhysician_phone8 = findViewById(R.id.txtPhysician_phone8);
		txtPhysician_phone9 = findViewById(R.id.txtPhysician_phone9);
		txtPhysician_phone10 = findViewById(R.id.txtPhysician_phone10);

		physican1 = findViewById(R.id.physican1);
		physican2 = findViewById(R.id.physican2);
		physican3 = findViewById(R.id.physican3);
		physican4 = findViewById(R.id.physican4);
		physican5 = findViewById(R.id.physican5);
		physican6 = findViewById(R.id.physican6);
		physican7 = findViewById(R.id.physican7);
		physican8 = findViewById(R.id.physican8);
		physican9 = findViewById(R.id.physican9);
		physican10 = findViewById(R.id.physican10);

		phy1 = findViewById(R.id.phy1);
		phy2 = findViewById(R.id.phy2);
		phy3 = findViewById(R.id.phy3);
		phy4 = findViewById(R.id.phy4);
		phy5 = findViewById(R.id.phy5);
		phy6 = findViewById(R.id.phy6);
		phy7 = findViewById(R.id.phy7);
		phy8 = findViewById(R.id.phy8);
		phy9 = findViewById(R.id.phy9);
		phy10 = findViewById(R.id.phy10);

		tl_duedate = findViewById(R.id.tl_duedate);

		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		em1.setOnClickListener(this);
		em2.setOnClickListener(this);
		mImageTapEmergence.setOnClickListener(this);
		mImageEmergence.setOnClickListener(this);

		txtSponser_button.setOnClickListener(this);

		txtEmsInfo.setOnClickListener(this);
		mDependentInfo.setOnClickListener(this);
		txtEmergencyContactPhoneNo1.setOnClickListener(this);
		txtEmergencyContactPhoneNo2.setOnClickListener(this);
		// Only the first three physician tables get a click listener, so only those rows start a
		// call when tapped.
		phy1.setOnClickListener(this);
		phy2.setOnClickListener(this);
		phy3.setOnClickListener(this);
		mTapOverview.setOnClickListener(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int h = dm.heightPixels;
        // Applies only when the display height is exactly 800 pixels: the three long labels are
        // split onto two lines with a newline.
        if (h == 800) {
            TextView Label_txtInsulin = findViewById(R.id.Label_txtInsulin);
            TextView Label_txtRenalDisease = findViewById(R.id.Label_txtRenalDisease);
            TextView Label_txtHeartDisease = findViewById(R.id.Label_txtHeartDisease);

            Label_txtInsulin.setText("Currently taking\ninsulin?:");
            Label_txtRenalDisease.setText("History of renal\ndisease?:");
            Label_txtHeartDisease.setText("History of heart\ndisease?:");
        }

		// getIntValues returns 0 here until the block below stores a non-zero marker, so the alarm
		// is set once per install of the preferences.
		int uniquedID = SharedPreferencesHandler.getIntValues(mainActivity,
                "MONTHLY_REMINDER_UUID");
		if (uniquedID == 0) {
			// Schedule the monthly reminder only once
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

			// The broadcast targets MyReceiver and carries the reminder text plus the id, which is
			// 0 inside this branch and is also used as the PendingIntent request code.
			Intent intent = new Intent(MainActivity.this.getDialogContext(),
					MyReceiver.class);
			intent.setAction(android.content.Intent.ACTION_VIEW);

			intent.putExtra("UNIQUEMsg",
					getResources().getString(R.string.monthlyreminder));
			intent.putExtra("UNIQUE", uniquedID);
            // Android 12 compatibility
			int flag = 0;
			// From API 31 a PendingIntent must state whether it is mutable or creation throws;
			// older versions pass no flags.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				flag = PendingIntent.FLAG_MUTABLE;
			PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.this
                            .getDialogContext(),
					uniquedID, intent, flag);
			// The first alarm fires at once (current time) and then repeats every 2,592,000,000
			// ms, which is 30 × 24 × 60 × 60 × 1000, or 30 days. From API 19 repeating alarms are
			// inexact.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis(),
					2592000000L, pendingIntent);
			// Any non-zero value stops the branch above from scheduling again on the next
			// creation.
			SharedPreferencesHandler.setIntValues(mainActivity,
					"MONTHLY_REMINDER_UUID", 12345);
		}
	}

	/**
	 * Fills up to ten physician rows. RetrievePhysician gives the count N, and slot k is read
	 * through RetrievePhysician2(k) only when N is at least k. For example, N = 3 fills slots 1 to
	 * 3 and leaves rows 4 to 10 as the layout set them. Each slot has its own try, so a failure in
	 * one slot is printed and the later slots still run. Slot 1 is always labelled Primary Care
	 * Physician.
	 */
	@SuppressWarnings("deprecation")
	private void getPhysicians() {
		String physiciannumber = "";
		Cursor cursor;
		cursor = mtTestAdapter.RetrievePhysician();
		Cursor cursor1;
		if (cursor.getCount() >= 1) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(1);
				if (cursor1.moveToFirst()) {
					do {
						physican1.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						// A slot whose name and phone are both empty is hidden and adds nothing to
						// Links.UserInfo. Otherwise the row shows the values and "Label: name
						// phone" is appended.
						if (name.equals("") && phone.equals("")) {
							physican1.setVisibility(View.GONE);
						} else {
							txtPhysician_name1.setText(name);
							txtPhysician_phone1.setText(phone);
							txtPhysicianLabel1
									.setText("Primary Care Physician:");
							physiciannumber = "Primary Care Physician: " + name
									+ " " + phone;
							Links.UserInfo.add(physiciannumber);
						}
					} while (cursor1.moveToNext());
				}
				cursor1.close();

			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}

		if (cursor.getCount() >= 2) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(2);
				if (cursor1.moveToFirst()) {
					do {
						physican2.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));

						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican2.setVisibility(View.GONE);
						} else {
							txtPhysician_name2.setText(name);
							txtPhysician_phone2.setText(phone);
							// The flags come from getUserInfo. For a pregnant female user slot 2
							// becomes OBGYN and every later slot is numbered one lower, so with N
							// = 3 the labels read Primary Care Physician, OBGYN, Physician 2;
							// otherwise they read Primary Care Physician, Physician 2, Physician
							// 3.
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel2.setText("OBGYN:");
								physiciannumber = "OBGYN: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel2.setText("Physician 2:");
								physiciannumber = "Physician 2: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
				mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 3) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(3);
				if (cursor1.moveToFirst()) {
					do {
						physican3.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican3.setVisibility(View.GONE);
						} else {
							txtPhysician_name3.setText(name);
							txtPhysician_phone3.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								// Numbered one lower in the pregnant case because slot 2 is taken
								// by the OBGYN label.
								txtPhysicianLabel3.setText("Physician 2:");
								physiciannumber = "Physician 2: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel3.setText("Physician 3:");
								physiciannumber = "Physician 3: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 4) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(4);
				if (cursor1.moveToFirst()) {
					do {
						physican4.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican4.setVisibility(View.GONE);
						} else {
							txtPhysician_name4.setText(name);
							txtPhysician_phone4.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel4.setText("Physician 3:");
								physiciannumber = "Physician 3: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel4.setText("Physician 4:");
								physiciannumber = "Physician 4: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}

		}
		if (cursor.getCount() >= 5) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(5);
				if (cursor1.moveToFirst()) {
					do {
						physican5.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican5.setVisibility(View.GONE);
						} else {
							txtPhysician_name5.setText(name);
							txtPhysician_phone5.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel5.setText("Physician 4:");
								physiciannumber = "Physician 4: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel5.setText("Physician 5:");
								physiciannumber = "Physician 5: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 6) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(6);
				if (cursor1.moveToFirst()) {
					do {
						physican6.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican6.setVisibility(View.GONE);
						} else {
							txtPhysician_name6.setText(name);
							txtPhysician_phone6.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel6.setText("Physician 5:");
								physiciannumber = "Physician 5: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel6.setText("Physician 6:");
								physiciannumber = "Physician 6: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 7) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(7);
				if (cursor1.moveToFirst()) {
					do {
						physican7.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican7.setVisibility(View.GONE);
						} else {
							txtPhysician_name7.setText(name);
							txtPhysician_phone7.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel7.setText("Physician 6:");
								physiciannumber = "Physician 6: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel7.setText("Physician 7:");
								physiciannumber = "Physician 7: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 8) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(8);
				if (cursor1.moveToFirst()) {
					do {
						physican8.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican8.setVisibility(View.GONE);
						} else {
							txtPhysician_name8.setText(name);
							txtPhysician_phone8.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel8.setText("Physician 7:");
								physiciannumber = "Physician 7: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel8.setText("Physician 8:");
								physiciannumber = "Physician 8: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 9) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(9);
				if (cursor1.moveToFirst()) {
					do {
						physican9.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican9.setVisibility(View.GONE);
						} else {
							txtPhysician_name9.setText(name);
							txtPhysician_phone9.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel9.setText("Physician 8:");
								physiciannumber = "Physician 8: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel9.setText("Physician 9:");
								physiciannumber = "Physician 9: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		if (cursor.getCount() >= 10) {
			try {
				cursor1 = mtTestAdapter.RetrievePhysician2(10);
				if (cursor1.moveToFirst()) {
					do {
						physican10.setVisibility(View.VISIBLE);
						String name = cursor1.getString(cursor
                                .getColumnIndex("col_name"));
						String phone = cursor1.getString(cursor
                                .getColumnIndex("col_phone"));
						if (name.equals("") && phone.equals("")) {
							physican10.setVisibility(View.GONE);
						} else {
							txtPhysician_name10.setText(name);
							txtPhysician_phone10.setText(phone);
							if (VitalConstants.GenderToggle
                                    && VitalConstants.PregnentToggle) {
								txtPhysicianLabel10.setText("Physician 9:");
								physiciannumber = "Physician 9: " + name + " "
                                        + phone;
							} else {
								txtPhysicianLabel10.setText("Physician 10:");
								physiciannumber = "Physician 10: " + name + " "
                                        + phone;
							}
							Links.UserInfo.add(physiciannumber);
						}

					} while (cursor1.moveToNext());
					cursor1.close();
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		}
		// Closes the counting cursor only after all ten slot checks, since each check reads its
		// count.
		cursor.close();
	}

	/**
	 * Shows the passcode kept in the Global application object, so it reflects whatever was last
	 * stored there.
	 */
	private void getPasscode() {

		final Global globalVariable = (Global) getApplication();
		String mPasscode = globalVariable.getPasscode();
		txtPasscode.setText(mPasscode);
	}

	/**
	 * Reads emergency contacts 1 and 2 into their views. Each contact with a name or phone adds
	 * "Contact n: Name Phone" to Links.UserInfo; a contact with both empty still sets the views
	 * but adds no line. If a query returns several rows, the views show the last row.
	 */
	private void getEmergencyContact() {
		String emergencyContact1 = "", emergencyContact2 = "";
		Cursor em = mtTestAdapter.RetrieveEmContact2(1);
		if (em.moveToFirst()) {
			do {
				String PhoneNo = em
                        .getString(em.getColumnIndex("Phoneno"));
				String Name = em.getString(em.getColumnIndex("Name"));
				txtEmergencyContact1.setText(Name);
				txtEmergencyContactPhoneNo1.setText(PhoneNo);
				// Both fields empty: the views were already cleared above and the contact is left
				// out of the shared list.
				if (Name.equals("") && PhoneNo.equals("")) {

				} else {
					emergencyContact1 = "Contact 1: " + Name + " " + PhoneNo;
					Links.UserInfo.add(emergencyContact1);
				}
			} while (em.moveToNext());
		}

		em.close();
		Cursor em1 = mtTestAdapter.RetrieveEmContact2(2);
		if (em1.moveToFirst()) {
			do {
				String PhoneNo = em1.getString(em.getColumnIndex("Phoneno"));
				String Name = em1
                        .getString(em.getColumnIndex("Name"));
				txtEmergencyContact2.setText(Name);
				txtEmergencyContactPhoneNo2.setText(PhoneNo);
				if (Name.equals("") && PhoneNo.equals("")) {

				} else {
					emergencyContact2 = "Contact 2: " + Name + " " + PhoneNo;
					Links.UserInfo.add(emergencyContact2);
				}
			} while (em1.moveToNext());
		}
		em1.close();
	}

	/**
	 * Reads the weight and the yes/no answers. With several rows the views keep the last row's
	 * values. With no rows these fields stay null, and getHealthInfoData then lists no weight.
	 */
	private void getMoreInfo() {
		Cursor cf = mtTestAdapter.getCursorMoreInformation();
		if (cf.moveToFirst()) {
			do {

				cweight = Utility.GetColumnValue(cf, "Weight");
				Pacemaker1 = Utility
						.GetColumnValue(cf, "Pacemaker");
				txtPneumoniaVaccine1 = Utility.GetColumnValue(cf,
                        "Pneuomia");
				txtPotentialReaction1 = Utility.GetColumnValue(cf,
                        "Anesthesia");

				txtLivingBill1 = Utility.GetColumnValue(cf,
                        "Will");
				stroke = Utility.GetColumnValue(cf, "Stroke");
				diabetes = Utility.GetColumnValue(cf, "Diabtes");
				insulin = Utility.GetColumnValue(cf, "Insluin");
				cancer = Utility.GetColumnValue(cf, "Cancer");
				renal = Utility.GetColumnValue(cf, "Renaldisease");
				heartdisease = Utility.GetColumnValue(cf,
                        "Heartdisease");
				bloodpressure = Utility.GetColumnValue(cf,
                        "HighBP");
				// An empty weight leaves the view as it was; otherwise the unit is added, so "150"
				// shows as "150 lbs".
				if (!cweight.equals("")) {
					txtWeighttype.setText(cweight + " lbs");
				}
				txtPacemaker.setText(Pacemaker1);
				txtPneumoniaVaccine.setText(txtPneumoniaVaccine1);
				txtPotentialReaction2.setText(txtPotentialReaction1);

				txtLivingBill.setText(txtLivingBill1);
				txtHeartDisease.setText(heartdisease);
				txtHighBloodPressure.setText(bloodpressure);
				txtRenalDisease.setText(renal);
				txtCancer.setText(cancer);
				txtInsulin.setText(insulin);
				txtDiabetes.setText(diabetes);
				txtStroke.setText(stroke);
			} while (cf.moveToNext());
		}
		cf.close();
	}

	/**
	 * Reads allergies, conditions and blood type (the last row wins), then appends the health
	 * lines to Links.UserInfo. It relies on getMoreInfo and getCurrentMedication having run first,
	 * because it reads their fields and the medication view.
	 */
	private void getHealthInfoData() {

		Cursor cursor = mtTestAdapter.getHealthInfoData();

		if (cursor.moveToFirst()) {
			do {
				c1 = Utility.GetColumnValue(cursor,
                        "col_allergies");
				cMedicationsHeathCondition = Utility.GetColumnValue(
                        cursor, "col_healthinfo");
				
				mMediacalConditons.setText(cMedicationsHeathCondition);
				mAllergies.setText(cursor.getString(cursor
                        .getColumnIndex("col_allergies")));
				txtBloodtype.setText(cursor.getString(cursor
                        .getColumnIndex("col_bloodtype")));

			} while (cursor.moveToNext());
		}
		cursor.close();
		
		try
		{
			// Blood type and allergies come from the views, so with no database row they carry
			// whatever text the views already held.
			Links.UserInfo.add("Blood Type: "+txtBloodtype.getText().toString().trim());
			// The weight line is skipped when getMoreInfo found no weight or an empty one.
			if (cweight != null && !cweight.equals("")) {
				Links.UserInfo.add("Weight: " + cweight + " lbs");
			}
			Links.UserInfo.add("Allergies: "+mAllergies.getText().toString().trim());
			Links.UserInfo.add("Medical Conditions: "+cMedicationsHeathCondition);
			// Added only when getCurrentMedication put non-empty text into the view.
			if(!current_medication.getText().toString().equals(""))
			{
			Links.UserInfo.add("Current Medications: "+current_medication.getText().toString());
			}
			
			// String concatenation prints a null field as "null", so with no more-information row
			// these lines read, for example, "Has a pacemaker?: null".
			Links.UserInfo.add("Has a pacemaker?: "+ Pacemaker1);
			Links.UserInfo.add("Pneumonia vaccine?: "+txtPneumoniaVaccine1);
			Links.UserInfo.add("Negative reaction to anesthesia?: "+txtPotentialReaction1);
			Links.UserInfo.add("Has a living will?: "+txtLivingBill1);
			Links.UserInfo.add("History of stroke?: "+stroke);
			Links.UserInfo.add("History of diabetes?: "+diabetes);
			Links.UserInfo.add("History of cancer?: "+cancer);
			
			Links.UserInfo.add("History of renal disease?: "+renal);
			Links.UserInfo.add("History of heart disease?: "+heartdisease);
			Links.UserInfo.add("History of blood pressure?: "+bloodpressure);
		}catch(Exception e){e.printStackTrace();}
		
	}

	/**
	 * Shows the dependents button when the dependent table has at least one row; otherwise the
	 * button is invisible but still takes its space.
	 */
	private void displayDependentButton() {
		Cursor mCursor = null;
		mCursor = mtTestAdapter.RetrieveDependent();
		if (mCursor.getCount() > 0) { // visible
			mDependentInfo.setVisibility(View.VISIBLE);
		} else { // invisible
			mDependentInfo.setVisibility(View.INVISIBLE);
		}
		mCursor.close();
		
	}

	/**
	 * Reads the profile (the last row wins), shows the name, address block and photo, and sets the
	 * static gender and pregnancy flags used later by getPhysicians. It then appends four lines to
	 * Links.UserInfo: full name, the gender and age line, the one-line address and the prearranged
	 * text. With no row those lines use the fields' current values, and null prints as "null".
	 */
	private void getUserInfo() {
		String NameGenderAge = "", strAddress = "";
		Cursor cur = mtTestAdapter.getUserInfoData();
		if (cur.moveToFirst()) {
			do {
				c = Utility.GetColumnValue(cur,
                        "FirstName");
				lastName = Utility.GetColumnValue(cur,
                        "lastName");
				prearranged = Utility.GetColumnValue(cur,
                        "Prearranged");
				c2 = Utility.GetColumnValue(cur, "Sex");
				cdate = Utility.GetColumnValue(cur, "DOB");
				cStreetAddress = Utility.GetColumnValue(cur,
                        "StreetAddress");
				String cCity = Utility.GetColumnValue(cur, "City");
				cState = Utility.GetColumnValue(cur, "State");
				cCountry = Utility.GetColumnValue(cur, "Country");
				ZipCode = Utility.GetColumnValue(cur, "ZipCode");
				pregnant = Utility.GetColumnValue(cur,
                        "Pregnant");
				String mAptNo = cur.getString(cur
						.getColumnIndex("APT"));

				// The photo is optional. A null blob leaves the view and its listener unset, so
				// tapping the image only opens the zoom screen when a photo was decoded here.
				try {
					byte[] image = cur.getBlob(cur
							.getColumnIndex("UserImage"));
					if (image != null) {
						Bitmap bitmap = BitmapFactory.decodeByteArray(image, 0,
                                image.length);
						imv_user_image.setImageBitmap(bitmap);
						imv_user_image.setOnClickListener(this);
					}
				} catch (Exception e) {
                    e.printStackTrace();
				}
				// Single-line address for the shared list: street, apartment, city, state, zip,
				// country, joined by spaces and commas. The on-screen version below puts street,
				// city and the rest on separate lines.
				strAddress = cStreetAddress + " " + mAptNo + ", " + cCity + ", "
                        + cState + " " + ZipCode + " " + cCountry;

				String gender;
				// Any value other than "female" (case ignored), including an empty one, is treated
				// as male.
				if (c2.equalsIgnoreCase("female")) {
					VitalConstants.GenderToggle = true;
					gender = "Female";
				} else {
					VitalConstants.GenderToggle = false;
					gender = "Male";
				}

				// Must come after cdate is set; it stores the age under "Age", which the strings
				// below read back.
				getUserAge();
				tv_user_name.setText(c + " " + lastName);
				tv_user_prearranged.setText(prearranged);
				// Only the exact lowercase "y" counts as pregnant. That case shows the due-date
				// row and adds "Pregnant" and a due-date line.
				if (pregnant.equals("y")) {
					VitalConstants.PregnentToggle = true;
					tl_duedate.setVisibility(View.VISIBLE);
					txtDueDate.setText(cur.getString(cur
                            .getColumnIndex("Duedate")));

					NameGenderAge = gender + ", Pregnant, " + cdate + " ("
                            + SharedPreferencesHandler.getStringValues(this, "Age")
                            + ")" + "\nDue Date: "
                            + txtDueDate.getText().toString().trim();

					// The on-screen text uses the stored Sex value as it is, while the shared-list
					// line uses the normalized "Female" or "Male".
					tv_user_address.setText(c2
                            + ", Pregnant, "
                            + cdate
                            + " ("
                            + SharedPreferencesHandler.getStringValues(this, "Age")
                            + ")" + "\n" + cStreetAddress + " " + mAptNo + "\n"
                            + cCity + ", " + cState + "  " + ZipCode + " "
                            + cCountry);
				} else {
					VitalConstants.PregnentToggle = false;
					tv_user_address
							.setText(c2
                                    + ", "
                                    + cdate
                                    + " ("
                                    + SharedPreferencesHandler.getStringValues(
                                    this, "Age") + ")" + "\n" + cStreetAddress
                                    + " " + mAptNo + "\n" + cCity + ", "
                                    + cState + "  " + ZipCode + " " + cCountry);
					NameGenderAge = gender + ", " + cdate + " ("
                            + SharedPreferencesHandler.getStringValues(this, "Age")
                            + ")";
				}

			} while (cur.moveToNext());
		}
		cur.close();
		
		Links.UserInfo.add(c+" "+lastName);
		Links.UserInfo.add(NameGenderAge);
		Links.UserInfo.add(strAddress);
		Links.UserInfo.add(prearranged);
		
	}

	/**
	 * Computes the age in whole years between cdate (MM/dd/yyyy) and today, and saves it as the
	 * "Age" preference. Years.yearsBetween counts completed years, so a birth date one day short
	 * of 34 years ago gives 33. If cdate is null or does not parse, the exception is printed and
	 * the earlier "Age" value is kept.
	 */
	private void getUserAge() {
		try {
			String date_ship_million = cdate;

			Calendar calendar = Calendar.getInstance();
			int year = calendar.get(Calendar.YEAR);
			int month = (calendar.get(Calendar.MONTH) + 1);
			int day = calendar.get(Calendar.DAY_OF_MONTH);

			String mdate = String.valueOf(month) + "/" + String.valueOf(day)
                    + "/" + String.valueOf(year);

			SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",
                    Locale.ENGLISH);
			Date date = sdf.parse(date_ship_million);

			SimpleDateFormat sdf1 = new SimpleDateFormat("MM/dd/yyyy",
                    Locale.ENGLISH);
			Date date1 = sdf1.parse(mdate);

			String sdatee;
			Date todaydate = new Date();
			SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
			sdatee = dateFormat.format(todaydate);
			DateTimeFormatter formatter = DateTimeFormat
					.forPattern("MM/dd/yyyy");
			// Today is formatted and parsed back with the same pattern, so both sides are midnight
			// dates and the time of day does not affect the year count.
			DateTime today = formatter.parseDateTime(sdatee);
			DateTime someDay = formatter.parseDateTime(date_ship_million);
			Years years = Years.yearsBetween(someDay, today);
			@SuppressWarnings("unused")
			String myYear = String.valueOf(years.getYears());
			SharedPreferencesHandler.setStringValues(this, "Age",
					String.valueOf(years.getYears()));
		} catch (Exception mException) {
            mException.printStackTrace();
		}

	}

	/**
	 * Builds the medication text as "name-dosage" entries joined by a comma and newline. A blank
	 * name is skipped, and the text is shown only if something was built. Entries are looked up by
	 * position Id - 1. For example, rows with Id 1 and 2, names A and B, and dosages 5mg and 10mg
	 * produce "A-5mg,\nB-10mg".
	 */
	private void getCurrentMedication() {
		
		String medicationname="";
		List<String> listItemName = new ArrayList<String>();
		List<String> listTime = new ArrayList<String>();
		List<String> listStatus = new ArrayList<String>();
		List<Integer> listId = new ArrayList<Integer>();		
		Cursor cursor = mtTestAdapter.RetrieveCurrentMedication();
		if (cursor.getCount() >= 1) {
			if (cursor.moveToFirst()) {
				do {
					int _id = cursor.getInt(cursor
                            .getColumnIndex("Id"));
					String name = Utility.GetColumnValue(
                            cursor, "col_name");
					String dosage = Utility.GetColumnValue(
                            cursor, "col_dosage");
					String prephy = Utility.GetColumnValue(
                            cursor, "col_prephy");
					listId.add(_id);
					listItemName.add(name);
					listTime.add(dosage);
					listStatus.add(prephy);

				} while (cursor.moveToNext());
				cursor.close();
				try {
					for (int i : listId) {
						if (listItemName.size() > 0) {
							if (!listItemName.get(i - 1).equals("")) {
								if (medicationname.equals("")) {
									medicationname += listItemName.get(i - 1)
											+ "-" + listTime.get(i - 1);
								} else {
									medicationname += ",\n"
											+ listItemName.get(i - 1) + "-"
											+ listTime.get(i - 1);
								}
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		// When nothing was built, the view keeps its layout text and mCurrentMedication stays
		// empty.
		if(!medicationname.equals(""))
		{
			mCurrentMedication=medicationname;
			current_medication.setText(medicationname);
		}
		
		
	}

	//TapOverview
	private void displayVoiceOverview() {
		// Writes the stored recording (audio id 1) to myrecording.3gp in the app's external files
		// directory and records that path in the static Audio.outputFile. The overview button is
		// then shown when that path is set. Because the field is static, a path set earlier in the
		// process also makes the button visible. getExternalFilesDir can return null, and any
		// failure is printed and leaves the button as it was.
		try {
			byte[] wav = null;
			Cursor audioCursor;
			try {
				audioCursor = mtTestAdapter.getAudio(1);
				if (audioCursor.moveToFirst()) {
					do {
						wav = audioCursor.getBlob(audioCursor
                                .getColumnIndex("audio"));
						if (wav != null) {
							Audio.outputFile = getExternalFilesDir(null).getAbsolutePath()
                                    + "/myrecording.3gp";
							File file = new File(Audio.outputFile);
							file.createNewFile();
							FileOutputStream fos = new FileOutputStream(file);
							fos.write(wav);
							fos.flush();
							fos.close();
						}
					} while (audioCursor.moveToNext());
				}
				audioCursor.close();
				if (Audio.outputFile == null) {
					mTapOverview.setVisibility(View.GONE);
				} else {
					mTapOverview.setVisibility(View.VISIBLE);
				}
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
	}

	/**
	 * Copies the sponsor, EMS and key-code rows from the database into preferences and statics,
	 * then draws the banner area for Links.screen. "ems" and "sponser" show the remote banner when
	 * its URL is non-empty, and the matching info panel otherwise. "default" shows the bundled
	 * banner scaled to height and width. "both" shows both panels and no banner. Any other value
	 * changes nothing. It is called from onCreate and again after each background info fetch.
	 */
	@SuppressWarnings("static-access")
	public void displayBannerAccToScreen() {
		try {

			// Replaces the adapter field with a newly opened one; the rest of onCreate reads
			// through this adapter.
			mtTestAdapter = new TestAdapter(this);
			try {
				mtTestAdapter.createDatabase();
				mtTestAdapter.open();
			} catch (Exception mSQLException) {
                mSQLException.printStackTrace();

			}
			Cursor sponsorCursor = mtTestAdapter.getSponsorInfo();
			if (sponsorCursor.moveToFirst()) {
				do {
					String sponsorImg = sponsorCursor
							.getString(sponsorCursor
									.getColumnIndex("Sponsor_banner_image"))
							.trim();
					String sponsorDonate = sponsorCursor
							.getString(sponsorCursor
									.getColumnIndex("Sponsor_donate"))
							.trim();
					String sponCompanyName = sponsorCursor
							.getString(
                                    sponsorCursor
                                            .getColumnIndex("Sponsor_company_name"))
							.trim();

					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "bannerSponsorImageUrl",
                            sponsorImg);
					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "donate", sponsorDonate);
					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "companyName",
                            sponCompanyName);

				} while (sponsorCursor.moveToNext());
			}
			sponsorCursor.close();

			Cursor emsCursor = mtTestAdapter.getEmsInfo();
			if (emsCursor.moveToFirst()) {
				do {
					String emsImg = emsCursor
							.getString(
                                    emsCursor.getColumnIndex("Ems_banner_image"))
							.trim();
					String emsDonate = emsCursor
							.getString(
                                    emsCursor.getColumnIndex("Ems_donate"))
							.trim();
					String emsCompanyName = emsCursor
							.getString(
                                    emsCursor
                                            .getColumnIndex("Ems_company_name"))
							.trim();

					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "bannerEmsImageUrl", emsImg);
					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "donate", emsDonate);
					SharedPreferencesHandler.setStringValues(
							getApplicationContext(), "companyNameEms",
                            emsCompanyName);

				} while (emsCursor.moveToNext());
			}
			emsCursor.close();

			// Each key-code row overwrites the sponsor code and Links.screen, so the last row
			// wins, and both values are saved to preferences for the next direct start.
			Cursor cursor = mtTestAdapter.getKeyCode();
			if (cursor.getColumnCount() >= 0) {

				Cursor cursor1 = mtTestAdapter.getKeyCode();
				if (cursor1.moveToFirst()) {
					do {
						VitalConstants.SponserCode = Utility.GetColumnValue(
                                cursor1, "col_keycode");
						Links.screen = cursor1.getString(
                                cursor1.getColumnIndex("screen_type"))
								.trim();
						SharedPreferencesHandler.setStringValues(
								getApplicationContext(), "screenType",
                                Links.screen);
						SharedPreferencesHandler.setStringValues(
								getApplicationContext(), "sponsor_code",
								VitalConstants.SponserCode);
					} while (cursor1.moveToNext());
				}
				cursor1.close();
			}
			cursor.close();

		} catch (Exception e) {
            e.printStackTrace();
		}
		// Set after the database copy so the views show the names just saved, or the older
		// preference values if no row was found.
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
                getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
                getApplicationContext(), "companyNameEms"));
		// load banner
		if (Links.screen.equals("ems")) {
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerEmsImageUrl");
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
                    // Loaded with the size from getBannerHeightWidth. Tapping the banner opens the
                    // EMS or community screen in onClick.
                    ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,
                            imgcommunityprogress, height, width);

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
				// On failure the progress indicator is hidden so it does not keep spinning over an
				// empty banner.
				imgcommunityprogress.setVisibility(View.GONE);
                e.printStackTrace();

			}

		} else if (Links.screen.equals("sponser")) {
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerSponsorImageUrl");
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
                    ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg,
                            imgcommunityprogress, height, width);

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
                e.printStackTrace();
			}

		} else if (Links.screen.equals("default")) {
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
                    R.drawable.default_banner);
			defaultBannerImage = ScalingUtilities.getResizedBitmap(defaultBannerImage, height, width);
			bannerImg.setImageBitmap(defaultBannerImage);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);

		} else if (Links.screen.equals("both")) {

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
	 * width is the display width in pixels, plus 10 on xxhigh density. height is a fixed value per
	 * density bucket: high, xhigh and xxhigh each have their own, and any other density uses the
	 * default case.
	 */
	private void getBannerHeightWidth() {
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		int densityDpi = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
		switch (densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			height = 143;
			width = width;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			height = 200;
			width = width;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			height = 353;
			width = width + 10;
			break;
		default:
			System.out
					.println("@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@Default case");
			height = 343;
			width = width;
		}
	}

	/**
	 * Each branch compares the clicked view by reference. The sponsor and EMS targets open their
	 * screens only when Validator reports a connection, and otherwise show an alert. Phone targets
	 * read the number from the matching view and ignore an empty one. The banner does nothing for
	 * screen types other than "ems" and "sponser".
	 */
	@Override
	public void onClick(View v) {

		if (v == mTapOverview) {

			Intent mIntent = new Intent(MainActivity.this, Voice_Overview.class);
			startActivity(mIntent);

		}

		// Both emergency images start Emergency inside MainActivityGroup under the id "newsdetail"
		// and swap its content view, so MainActivityGroup.group must already exist.
		if (v == mImageTapEmergence) {
			Intent i = new Intent(MainActivityGroup.group, Emergency.class);
			View view = MainActivityGroup.group.getLocalActivityManager()
					.startActivity("newsdetail", new Intent(i)).getDecorView();
			MainActivityGroup.group.replaceView(view);
			MainActivityGroup.isEmergency = true;

		}
		if (v == mImageEmergence) {
			Intent i = new Intent(MainActivityGroup.group, Emergency.class);
			View view = MainActivityGroup.group.getLocalActivityManager()
					.startActivity("newsdetail", new Intent(i)).getDecorView();
			MainActivityGroup.group.replaceView(view);
			MainActivityGroup.isEmergency = true;
		}
		// The branch follows the screen type used when the banner was drawn: "ems" opens the EMS
		// screen and "sponser" opens the community screen.
		if (v == ll_banner) {
			if (Links.screen.equals("ems")) {
				if (Validator.hasConnection(this.getDialogContext())) {

					Intent mIntent = new Intent(this.getDialogContext(),
							EMSScreen.class);
					mIntent.putExtra("Ems", "mainEms");
					startActivity(mIntent);
				} else {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.getDialogContext());
					builder.setTitle("Alert");
					builder.setMessage("Unable to connect to network.");
					builder.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();

								}
							});
					builder.show();
				}
			} else if (Links.screen.equals("sponser")) {
				if (Validator.hasConnection(this.getDialogContext())) {
					Log.i("1", "1");
					Intent mIntent = new Intent(this.getDialogContext(),
							CommunityActivity.class);
					mIntent.putExtra("sponsor", "main");
					startActivity(mIntent);
					Log.i("11", "1");

				} else {
					Log.i("13", "1");
					AlertDialog.Builder builder = new AlertDialog.Builder(
							this.getDialogContext());
					builder.setTitle("Alert");
					builder.setMessage("Unable to connect to network.");
					builder.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.cancel();
								}
							});
					builder.show();
				}
			}
		}
		if (v == mllspon) {

			if (Validator.hasConnection(this.getDialogContext())) {
				Log.i("1", "1");
				Intent mIntent = new Intent(this.getDialogContext(),
						CommunityActivity.class);
				mIntent.putExtra("sponsor", "main");
				startActivity(mIntent);
				Log.i("11", "1");

			} else {
				Log.i("13", "1");
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getDialogContext());
				builder.setTitle("Alert");
				builder.setMessage("Unable to connect to network.");
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			}

		}
		if (v == txtSponser_button) {

			if (Validator.hasConnection(this.getDialogContext())) {
				Log.i("1", "1");
				Intent mIntent = new Intent(this.getDialogContext(),
						CommunityActivity.class);
				mIntent.putExtra("sponsor", "main");
				startActivity(mIntent);
				Log.i("11", "1");

			} else {
				Log.i("13", "1");
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getDialogContext());
				builder.setTitle("Alert");
				builder.setMessage("Unable to connect to network.");
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			}

		}
		if (v == llemsinfo) {
			if (Validator.hasConnection(this.getDialogContext())) {

				Intent mIntent = new Intent(this.getDialogContext(), EMSScreen.class);
				mIntent.putExtra("Ems", "mainEms");
				startActivity(mIntent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getDialogContext());
				builder.setTitle("Alert");
				builder.setMessage("Unable to connect to network.");
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();
							}
						});
				builder.show();
			}

		}

		if (v == txtEms_button) {
			if (Validator.hasConnection(this.getDialogContext())) {
				Intent mIntent = new Intent(this.getDialogContext(),
						EMSScreen.class);
				mIntent.putExtra("Ems", "mainEms");
				startActivity(mIntent);
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.getDialogContext());
				builder.setTitle("Alert");
				builder.setMessage("Unable to connect to network.");
				builder.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.cancel();

							}
						});
				builder.show();
			}
		}
		if (v == mDependentInfo) {
			// The static flag tells the dependents list to run without its add button when opened
			// from here.
			VitalConstants.AddDependentDisable = true; // set true to
            // disable add
            // dependent
            // button
			Intent myIntent = new Intent(this.getApplicationContext(),
					DependentListActivity.class);
			myIntent.putExtra("myKey", "Dependents");
			startActivity(myIntent);
		}
		
		if (v == txtEmergencyContactPhoneNo1) {
			String mPhoneno = txtEmergencyContactPhoneNo1.getText().toString()
                    .trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}

		}
		// Tapping the whole contact table behaves like tapping its phone number.
		if (v == em1) {
			String mPhoneno = txtEmergencyContactPhoneNo1.getText().toString()
                    .trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}

		}
		if (v == txtEmergencyContactPhoneNo2) {
			String mPhoneno = txtEmergencyContactPhoneNo2.getText().toString()
                    .trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}
		}
		if (v == em2) {
			String mPhoneno = txtEmergencyContactPhoneNo2.getText().toString()
                    .trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}
		}
		if (v == phy1) {
			String mPhoneno = txtPhysician_phone1.getText().toString().trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}
		}
		if (v == phy2) {
			String mPhoneno = txtPhysician_phone2.getText().toString().trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}
		}
		if (v == phy3) {
			String mPhoneno = txtPhysician_phone3.getText().toString().trim();
			if (!mPhoneno.equals("")) {
				makeCall(mPhoneno);
			}
		}

		// Compresses the photo to JPEG at quality 20 and Base64-encodes it with default flags to
		// pass it as the "image" extra. If encoding throws, the zoom screen is still opened with a
		// null image extra.
		if (v == imv_user_image) {
			Bitmap selectedImage = ((BitmapDrawable) imv_user_image.getDrawable()).getBitmap();
			if (selectedImage != null) {
				String encodedImage = null;
				try {
					ByteArrayOutputStream baos = new ByteArrayOutputStream();

					selectedImage.compress(Bitmap.CompressFormat.JPEG, 20,
                            baos);
					encodedImage = Base64.encodeToString(baos.toByteArray(), 0);
				} catch (Exception mException) {
                    mException.printStackTrace();

				}
				startActivity(new Intent(this.getDialogContext(), PinchZoomActivity.class).putExtra("image", encodedImage).putExtra("screen", "vitalInfo"));
			}

		}

	}

	/**
	 * Asks for confirmation, then dials directly with ACTION_CALL, which needs the CALL_PHONE
	 * permission; without it the dialer opens with the number. The dialog cannot be dismissed by the back key or by an outside tap.
	 */
	private void makeCall(final String mPhoneno) {

		// The dialog uses the parent activity when this one is embedded, through getDialogContext.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this.getDialogContext());

		// Setting Dialog Title
		alertDialog.setTitle("Please confirm !");

		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want to call on this number ("
                + mPhoneno + ") ?");

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Call",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						// Only hyphens are removed before dialing, so "555-123-4567" becomes
						// "tel:5551234567"; spaces or brackets inside the number stay.
						String temp[] = mPhoneno.split("-");
						String finalPhoneNo = "";
						for (int i = 0; i < temp.length; i++) {
							finalPhoneNo += temp[i];
						}
						String tel = "tel:" + finalPhoneNo.trim();
						Intent phoneIntent = new Intent("android.intent.action.CALL");
						phoneIntent.setData(Uri.parse(tel));
						try {
							startActivity(phoneIntent);
						} catch (SecurityException e) {
							startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(tel)));
						}

					}
				});
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("Cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		alertDialog.setCancelable(false);
		alertDialog.show();
	}

	/**
	 * Static so it can be called without an instance. It clears the EMS and sponsor company names
	 * on whichever views the statics last pointed to, and skips either one that is null.
	 */
	public static void setEditFieldstoBlank() {
		if (txtEmsCompany != null)
			txtEmsCompany.setText("");
		if (etSponsor != null)
			etSponsor.setText("");

	}

	/**
	 * Returns the parent activity when this activity is embedded in another one (getParent not
	 * null), otherwise this activity. Dialogs and screen launches use it so they attach to the
	 * top-level window.
	 */
	public Context getDialogContext() {
		Context context = null;
		if (getParent() != null){
			context = getParent();
		} else {
			context = this;
		}
		return context;
	}

	/**
	 * The back key never closes the screen normally. The first press shows a toast, and the second
	 * press in the same creation kills the whole process.
	 */
	@Override
	public void onBackPressed() {
		exitCounter++;
		if(exitCounter==2) {
			android.os.Process.killProcess(android.os.Process.myPid());
			finish();
		}else if(exitCounter==1) {
			Validator.displayToast("Press again to exit.",getDialogContext());
		}
	}

	/**
	 * Verifies the sponsor code with the server.
	 *
	 * @param arr sponsor code, GCM token, device type
	 */
	private class getCodeVerification extends AsyncTask<String, Void, String> {
		/**
		 * Remembers the code sent in doInBackground, so onPostExecute saves the same code the
		 * server checked.
		 */
		String sponserCode = "";

		/**
		 * Sends the JSON fields sponserCode, tokenId and devicetype to the Login endpoint and
		 * returns the raw reply, or null after a caught exception.
		 */
		@Override
		protected String doInBackground(String... arr) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sponserCode", arr[0]);
				sponserCode = arr[0];
				jsonObject.put("tokenId", arr[1]);
				jsonObject.put("devicetype", arr[2]);
				String _webServiceURL = WebServicesURL.Login;
				String result = JSONParser.ApiCall(_webServiceURL, jsonObject, MainActivity.this);
				return result;
			} catch (NullPointerException e) {
				Log.e("NullPointerException", e.toString());
			} catch (JSONException e) {
                e.printStackTrace();
			} catch (IOException e) {
                e.printStackTrace();

			}
			return null;
		}

		/**
		 * Reads response.type from the reply and stores it as the screen type in Links, in
		 * preferences and with the code in the key-code table (row 1). A null or malformed reply
		 * throws before any assignment, so nothing changes. The new type is drawn only on the next
		 * banner refresh, because this method does not redraw.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				JSONObject jsonObject = null;
				JSONObject object = new JSONObject(result);
				jsonObject = object.getJSONObject("response");

				String resultText = jsonObject.getString("resultText");
				String type = jsonObject.getString("type");
				Links.screenType = type;
				Links.screen = type;
				VitalConstants.SponserCode = sponserCode;
				SharedPreferencesHandler.setStringValues(MainActivity.this,
                        "screenType", type);
				SharedPreferencesHandler.setStringValues(MainActivity.this,
                        "sponsor_code", sponserCode);
				TestAdapter mDbHelper = new TestAdapter(MainActivity.this);
				mDbHelper.saveKeyCode(1, sponserCode,type);
				mDbHelper.close();

			} catch (Exception e) {
				Log.e("JSONException", e.toString());

			}
		}
	}

	/**
	 * Get Ems Profile Information
	 * 
	 * @Param emsCode=Ems Code
	 */
	private class getEmsInfoInBackground extends
			AsyncTask<String, Void, String> {
		/**
		 * Posts the code as emsCode and returns the raw reply, or null if the call throws.
		 */
		@Override
		protected String doInBackground(String... arr) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("emsCode", arr[0]);
				String _webServiceURL = WebServicesURL.GetEMSInfo;
				String result = JSONParser.ApiCall(_webServiceURL, jsonObject, mainActivity);
				return result;

			} catch (Exception e) {
                e.printStackTrace();
			}
			return null;
		}

		/**
		 * Saves the EMS company name, donate value and banner URL to preferences and the EMS
		 * table, then calls displayBannerAccToScreen to redraw from the stored data. Spaces in the
		 * URL become %20, so "a b.png" turns into "a%20b.png". A null or incomplete reply is only
		 * logged.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				String company_name = "", bannerImageUrl = "", donate = "";
				JSONObject object = new JSONObject(result);
				bannerImageUrl = object.getString("BannerImageUrl");
				bannerImageUrl = bannerImageUrl.replace(" ", "%20");
				company_name = object.getString("companyName");
				donate = object.getString("Donate");
				SharedPreferencesHandler.setStringValues(mainActivity,
                        "companyNameEms", company_name);
				SharedPreferencesHandler.setStringValues(mainActivity,
                        "donateEms", donate);
				SharedPreferencesHandler.setStringValues(mainActivity,
						"bannerEmsImageUrl", bannerImageUrl);

				TestAdapter mDbHelper = new TestAdapter(mainActivity);
				mDbHelper.saveEmsInfo(company_name, bannerImageUrl, donate);
				mDbHelper.close();
				displayBannerAccToScreen();
			} catch (Exception e) {
				Log.e("JSONException", e.toString());
			}
		}
	}

	/**
	 * Get Sponsor Profile Information
	 * 
	 * @Param sponserCode=Sponsor Code
	 */
	private class getSponsorInfoInBackground extends
			AsyncTask<String, Void, String> {

		/**
		 * Same request shape as the EMS task, with the code sent as sponserCode to the sponsor
		 * endpoint.
		 */
		@Override
		protected String doInBackground(String... arr) {
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("sponserCode", arr[0]);
				String _webServiceURL = WebServicesURL.GetSponsorInfo;
				String result = JSONParser.ApiCall(_webServiceURL, jsonObject, mainActivity);
				return result;

			} catch (Exception e) {
                e.printStackTrace();
			}
			return null;

		}

		/**
		 * Saves the sponsor company name, donate value and banner URL (spaces encoded as %20) to
		 * preferences and the sponsor table, then redraws the banner. If parsing fails, the
		 * progress indicator is hidden and the bundled default banner is shown instead.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				String company_name = "", bannerImageUrl = "", donate = "";
				JSONObject object = new JSONObject(result);
				bannerImageUrl = object.getString("BannerImageUrl");
				bannerImageUrl = bannerImageUrl.replace(" ", "%20");
				company_name = object.getString("companyName");
				donate = object.getString("Donate");
				SharedPreferencesHandler.setStringValues(mainActivity,
                        "companyName", company_name);
				SharedPreferencesHandler.setStringValues(mainActivity,
						"donate", donate);
				SharedPreferencesHandler.setStringValues(mainActivity,
						"bannerSponsorImageUrl", bannerImageUrl);
				TestAdapter mDbHelper = new TestAdapter(MainActivity.this);
				mDbHelper.saveSponsorInfo(company_name, bannerImageUrl, donate);
				mDbHelper.close();
				displayBannerAccToScreen();
			} catch (Exception e) {
				Log.e("JSONException", e.toString());
				imgcommunityprogress.setVisibility(View.GONE);
				bannerImg.setImageResource(R.drawable.default_banner);
			}
		}
	}

}
