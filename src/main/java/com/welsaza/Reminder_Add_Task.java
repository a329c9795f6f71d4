/*
 * Lets the user create or edit one reminder inside the ReminderGroup tab host: a type (medication,
 * physician or immunization), a date, a time, and optionally a repeat interval with a second daily
 * time. onCreate binds views, sets up the banner, puts placeholder texts in the pickers, reads the
 * intent extras and, in edit mode, restores the stored values. Pickers and dialogs then write into
 * shared fields such as selected, hour, min, mYear, mMonth, mDay, itemlastselected and
 * twicedailycheck. Submit checks those fields and calls saveReminder, which schedules AlarmManager
 * broadcasts to MyReceiver, writes the row through TestAdapter and returns to ReminderTabs.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.Widget.FixedHoloDatePickerDialog;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.database.Utility;
import com.welsaza.group.ReminderGroup;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Reminder_Add_Task extends Activity implements OnClickListener {

	String type = "";
	String date = "";
	EditText mSpinner, mEditTexttime, mEditTextdate, etTime2;
	Button btnSubmit;
	/**
	 * Captured once when the class loads; only its millisecond field is read, into miliseconds.
	 */
	static Calendar c = Calendar.getInstance();

	Calendar mcurrentTime;
	int hour, min, hour11, min1;
	ToggleButton tglbtn;
	String time = "";
	/**
	 * Type code and label joined by a space, such as "0 " plus a medication name or "5 " plus the
	 * immunization label. The literal "Select" means nothing is chosen and makes submit show the
	 * fill-details alert. It is static, so it outlives one screen until init resets it.
	 */
	public static String selected = "";
	String am_pm1, am_pm11;
	private static String bannerImage = "";
	Calendar calendar = Calendar.getInstance();
	ArrayList<String> list = new ArrayList<String>();
	String[] arr = null;
	LinearLayout txtSponser_button, txtEms_button, ll_banner;
	static final int RQS_1 = 1;
	private PendingIntent pendingIntent;
	private static Bitmap defaultBannerImage = null;
	ProgressBar imgcommunityprogress;
	/**
	 * Banner size chosen from screen density in initilizeBanner and passed to the image loader and
	 * the resizer.
	 */
	private static int width = 0;
	private static int height = 0;
	public ImageView bannerImg;
	LinearLayout buttonback;
	private LinearLayout llemsinfo;
	public TextView etSponsor;
	private LinearLayout mllspon;
	private TestAdapter mtTestAdapter;
	/**
	 * mYear, mMonth and mDay hold the chosen date. mMonth is zero-based like Calendar.MONTH, so
	 * every text built from it adds 1.
	 */
	int year, mYear, mMonth, mDay, millisec_repeatTwiceAday,mday,myear;
	String Secondtimedatabase = "";
	LinearLayout llsecondtime;
	Reminder_Add_Task reminder_add_task;
	static String currentTime;
	TextView txtEmsCompany;
	String alarmrepeatrespose = "";
	TextView mtxtReminder;
	String[] timeArray;
	String[] spinnerArray;
	String newvaluetime;
	String tmp;
	String tmpupdate;
	String reminder_type = "";
	/**
	 * reminder_id is the database row that UpdateReminderDetails targets. unchangedvalue is the
	 * raw list position from the intent, used to find that row.
	 */
	int reminder_id, newpositionclick, unchangedvalue, position;
	String update;
	String updateinfo;
	String tgchecked = "Y";
	/**
	 * Request code of the reminder's first alarm and the value saved in its Notification column;
	 * the second twice-daily alarm uses a separate code. It is static, so it carries over between
	 * screens.
	 */
	static int idfornotification = 1;
	String tgnotchecked = "N";
	/**
	 * Repeat interval in milliseconds given to setRepeating on the single-alarm paths; 0 while
	 * repeat is off.
	 */
	long reapeatAfterTime = 0;
	int rowposition;
	/**
	 * Index into R.array.time_array for the repeat choice. onCreate and saveReminder both use 0
	 * hourly, 1 daily, 2 twice daily, 3 monthly and 4 annually.
	 */
	int itemlastselected;
	/**
	 * Index preselected when the type dialog opens; restored from the stored code in edit mode.
	 */
	int itemlastselectedspinner;
	String repeatalarm = "";
	String selecteddateupdate = "";
	String selectedtime = "";
	String[] arra;
	/**
	 * True when the second daily time is in use; saveReminder takes the two-alarm path on it.
	 */
	boolean twicedailycheck = false;
	int spinnercount = 0;
	String notificationIDGetData;
	int iCurrentSelection;
	String getvaluefromshared;
	String getvaluefromshareddate;
	String getvaluefromsharedtime;
	static int miliseconds = c.get(Calendar.MILLISECOND);
	/**
	 * Notification text passed to MyReceiver as the UNIQUEMsg extra and stored with the reminder.
	 */
	String localPushNotication = "";
	Date date1dif, date2dif;
	SimpleDateFormat dateFormat;
	String one, one1, Secondtimegetdata;
	/**
	 * 24-hour hour and minute of the second daily alarm, set from the second picker or, in edit
	 * mode, from the stored second time.
	 */
	int sec_repeatTwiceAday, min_repeatTwiceAday, hour_repeatTwiceAday;
	Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The view is inflated through the parent's inflater because this activity runs inside
		// ReminderGroup; setContentView then takes the ready view.
		View view = LayoutInflater.from(getParent()).inflate( R.layout.reminder_add, null );
		setContentView( view );

		ReminderGroup.remindertask = true;
		// Order matters: init binds the views every later step touches, and getDataFromIntent sets
		// reminder_type before EditReminder checks it. That way restored edit values overwrite the
		// placeholders setDateTimePicker just set.
		init();
		initilizeBanner();
		setDateTimePicker();
		getDataFromIntent();
		EditReminder();

		try {
			// Restores the repeat switch and the preselected repeat index from the "alarmrepeat"
			// extra, mapping each label to the index saveReminder reads. If the extra is missing,
			// the string is null, the call throws, and the catch only logs, so the switch stays as
			// init drew it.
			if (alarmrepeatrespose.equalsIgnoreCase("")) {
				VitalConstants.AddReminderToggle = false;
				tglbtn.setBackgroundResource(R.drawable.off_btn);
				tglbtn.setChecked(false);
				itemlastselected = 0;
				llsecondtime.setVisibility(View.GONE);

			} else {

				if (alarmrepeatrespose.equalsIgnoreCase("Hourly")) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					// setChecked runs before the listener below is attached, so restoring the
					// state does not open the repeat dialog.
					tglbtn.setChecked(true);
					itemlastselected = 0;

				} else if (alarmrepeatrespose.equalsIgnoreCase("Daily")) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					tglbtn.setChecked(true);
					itemlastselected = 1;

				} else if (alarmrepeatrespose.equalsIgnoreCase("Twice Daily")) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					tglbtn.setChecked(true);
					itemlastselected = 2;

				} else if (alarmrepeatrespose.equalsIgnoreCase("Monthly")) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					tglbtn.setChecked(true);
					itemlastselected = 3;

				} else if (alarmrepeatrespose.equalsIgnoreCase("Annually")) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					tglbtn.setChecked(true);
					itemlastselected = 4;

				}
			}

		} catch (Exception e) {
			Log.e("Add_reminder task :", e.toString());
		}

		tglbtn.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				// Switching on resets the second-time text to the placeholder and opens the repeat
				// choice at once. The second-time row appears only if twice daily is picked there.
				if (isChecked) {
					VitalConstants.AddReminderToggle = true;
					tglbtn.setBackgroundResource(R.drawable.on_btn);
					etTime2.setText(getResources().getString(R.string.select_time));
					setdialogfortime();

				} else {
					// Switching off clears twicedailycheck, and saveReminder leaves it off while
					// repeat is off.
					VitalConstants.AddReminderToggle = false;
					llsecondtime.setVisibility(View.GONE);
					twicedailycheck = false;
					tglbtn.setBackgroundResource(R.drawable.off_btn);

				}
			}
		});

	}

	/**
	 * In edit mode, loads the row id and alarm code from the database, then refills the type,
	 * date, time and second time from shared preferences and intent extras. In add mode it only
	 * takes a fresh alarm code from the counter. Most parts sit in their own try block, so one bad
	 * value does not stop the rest.
	 */
	private void EditReminder() {

		if (reminder_type.equalsIgnoreCase("Edit Reminder")) {

			try {
				getdatfromDatabase();
			} catch (Exception e) { e.printStackTrace(); }

			try {
				getvaluefromshared = SharedPreferencesHandler.getStringValues(this, "getvalue");

				if (getvaluefromshared == null || getvaluefromshared.equalsIgnoreCase("") || getvaluefromshared.equalsIgnoreCase("null")) {
					getvaluefromshared = "";
				}

				String value = "";
				// The stored value is a type code, a space and the label. "0 Vitamin D" gives code
				// "0" and the name "Vitamin D " rejoined with a trailing space. Only mSpinner's
				// text changes here; selected keeps the intent's "type" extra.
				String[] value1 = getvaluefromshared.split(" ");
				value = value1[0];

				String name = "";
				for (int i = 1; i < value1.length; i++) {
					name = name + value1[i] + " ";
				}

				mSpinner.setText(name);

				// Codes 0 to 5 become the preselected dialog index; any other code leaves
				// itemlastselectedspinner at its default.
				if (value.equalsIgnoreCase("0")) {
					itemlastselectedspinner = 0;
				} else if (value.equalsIgnoreCase("1")) {
					itemlastselectedspinner = 1;

				} else if (value.equalsIgnoreCase("2")) {
					itemlastselectedspinner = 2;

				} else if (value.equalsIgnoreCase("3")) {
					itemlastselectedspinner = 3;

				} else if (value.equalsIgnoreCase("4")) {
					itemlastselectedspinner = 4;

				} else if (value.equalsIgnoreCase("5")) {
					itemlastselectedspinner = 5;

				}
			} catch (Exception e) {
			}

			try {
				// getting from shared prefs
				getvaluefromshareddate = SharedPreferencesHandler.getStringValues(this, "getvaluedate");

				// setting in reminder page
				if (getvaluefromshareddate == null || getvaluefromshareddate.equalsIgnoreCase("") || getvaluefromshareddate.equalsIgnoreCase("null")) {
					getvaluefromshareddate = "";
				}
				// The stored date only decides whether this runs. The text is built from mYear,
				// mMonth and mDay as they stand, and the parse of the selecteddate extra below
				// replaces it.
				if (!getvaluefromshareddate.equalsIgnoreCase("")) {
					try {
						Finaldate = (mMonth + 1) + "/" + mDay + "/" + mYear;
					} catch (Exception e) { e.printStackTrace(); }

					mEditTextdate.setText(Finaldate);
				}

			} catch (Exception e) {
			}

			try {
				// getting from shared prefs
				getvaluefromsharedtime = SharedPreferencesHandler.getStringValues(this, "getvaluetime");
				// setting in reminder page
				if (getvaluefromsharedtime == null || getvaluefromsharedtime.equalsIgnoreCase("") || getvaluefromsharedtime.equalsIgnoreCase("null")) {
					getvaluefromsharedtime = "";
				}
				if (!getvaluefromsharedtime.equalsIgnoreCase("")) {
					mEditTexttime.setText(getvaluefromsharedtime);
				}
			} catch (Exception e) {
			}

			// to select date in particular calendar/widgit // for edit/update record

			try {
				selecteddateupdate = selecteddateupdate.trim();
				String[] time1;
				String delimiter = "/"; // Specify the desired divider
				// The extra is month/day/year, the same form saveReminder stores in Finaldate, so
				// the first field less one becomes the zero-based mMonth. A parse failure leaves
				// today's values from setDateTimePicker.
				time1 = selecteddateupdate.split(delimiter);

				String yearselected = time1[2];
				String monthselected = time1[0];
				String dayselected = time1[1];

				int y = Integer.parseInt(yearselected);
				mYear = y;
				int m = Integer.parseInt(monthselected);
				m = m - 1;
				mMonth = m;
				int d = Integer.parseInt(dayselected);
				mDay = d;

			} catch (Exception e) {
			}

			try {
				Finaldate = (mMonth + 1) + "/" + mDay + "/" + mYear;
			} catch (Exception e) {
				e.printStackTrace();
			}

			mEditTextdate.setText(Finaldate);

			// ////////////////////////////////////////////////////Hour and minute select and update////////////////

			selectedtime = selectedtime.trim();
			// The stored 12-hour text is turned into 24-hour form so saveReminder can set
			// Calendar.HOUR_OF_DAY from hour: "2:05 PM" becomes "14:05", giving hour 14 and min 5.
			SimpleDateFormat timeformat = new SimpleDateFormat("HH:mm");
			SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);
			Date time5 = null;
			try {
				time5 = timeFormat.parse(selectedtime);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String timeToSaveInDB = timeformat.format(time5);

			String[] time1;
			String delimiter = ":"; // Specify the desired divider
			time1 = timeToSaveInDB.split(delimiter);

			String hour = time1[0];
			String min = time1[1];

			int hourupdate = Integer.parseInt(hour);
			int minupdate = Integer.parseInt(min);

			this.hour = hourupdate;
			this.min = minupdate;

			// ////////TwiceDaily update getting hours and minute////////////
			try {

				// A stored second time other than the placeholder shows the second row and fills
				// hour_repeatTwiceAday and min_repeatTwiceAday the same way, so "7:30 PM" gives 19
				// and 30. A null extra throws and is caught, leaving the row hidden as init set
				// it.
				if (!Secondtimegetdata.equalsIgnoreCase("") && (!Secondtimegetdata.equalsIgnoreCase(getResources().getString(R.string.select_time)))) {
					llsecondtime.setVisibility(View.VISIBLE);
					Secondtimegetdata = Secondtimegetdata.trim();
					etTime2.setText(Secondtimegetdata);

					SimpleDateFormat timeformat1 = new SimpleDateFormat("HH:mm");
					SimpleDateFormat timeFormat1 = new SimpleDateFormat("hh:mm a");

					Date time51 = null;
					try {
						time51 = timeFormat.parse(Secondtimegetdata);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					String timeToSaveInDB1 = timeformat.format(time51);

					String[] time11;
					String delimiter1 = ":"; // Specify the desired divider
					time11 = timeToSaveInDB1.split(delimiter1);

					String hour1 = time11[0];
					String min1 = time11[1];

					int hourupdate1 = Integer.parseInt(hour1);
					int minupdate1 = Integer.parseInt(min1);

					this.hour11 = hourupdate1;
					this.min1 = minupdate1;

					this.hour_repeatTwiceAday = hour11;
					this.min_repeatTwiceAday = this.min1;

				} else {
					llsecondtime.setVisibility(View.GONE);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			// A new reminder takes the next value of the stored alarm-code counter.
			try {
				getcountfromcursor();
			} catch (Exception e) {
			}

		}

	}

	/**
	 * Opens TestAdapter, maps the list position to the real ReminderId, takes the alarm code from
	 * the "notification_ID" extra and closes the adapter.
	 */
	private void getdatfromDatabase() {

		mtTestAdapter = new TestAdapter(this);
		try { // Create the database..
			mtTestAdapter.createDatabase();
			// Open the database..
			mtTestAdapter.open();
		} catch (Exception sqle) {
			System.err.println(sqle);
		}

		long getid = unchangedvalue + 1;
		mtTestAdapter.getQuantity(getid);

		// The list is built in getReminders() order, so the row at "position" gives the
		// ReminderId to update (ids have gaps once rows are deleted), and the reminder's own
		// Notification is the request code of the alarm to cancel and set again.
		Cursor rows = mtTestAdapter.getReminders();
		if (rows.moveToPosition(unchangedvalue)) {
			reminder_id = rows.getInt(rows.getColumnIndex("ReminderId"));
		}
		rows.close();
		// Using the stored code instead of a counter value makes saveReminder cancel and reset the
		// same PendingIntents the reminder was scheduled with. A missing or non-numeric extra
		// throws here, and EditReminder's catch prints it.
		idfornotification = Integer.parseInt(notificationIDGetData);

		mtTestAdapter.close();

	}

	/**
	 * Reads the "localPushNotificationId" counter, adds one and stores it back, so the new
	 * reminder owns that value: a stored 6 gives idfornotification 7 and leaves 7 stored. The
	 * twice-daily add path advances the same counter again for its second alarm.
	 */
	private void getcountfromcursor() {
		idfornotification = SharedPreferencesHandler.getIntValues(reminder_add_task, "localPushNotificationId");
		idfornotification++;
		SharedPreferencesHandler.setIntValues(reminder_add_task, "localPushNotificationId", idfornotification);

	}

	/**
	 * Reads the extras that tell add from edit and carry the stored reminder's values. A missing
	 * "key" extra leaves tmp and reminder_type null. The heading comparison then throws and is
	 * caught, after the other extras are already read.
	 */
	private void getDataFromIntent() {
		Intent i = getIntent();

		if (i != null) {
			try {
				tmp = i.getStringExtra("key");

				reminder_id = i.getIntExtra("position", 0);

				newpositionclick = i.getIntExtra("position", 0);

				// unchangedvalue keeps the raw list index that getdatfromDatabase moves the cursor
				// to.
				unchangedvalue = i.getIntExtra("position", 0);
				System.out.println("value position>>@@@@@@@@@@@@@@@@@@@@@@@@@@@@@>>>>>>>" + newpositionclick);
				// reminder_id is the row that UpdateReminderDetails updates; in edit mode
				// getdatfromDatabase replaces it with the ReminderId of that list row.
				reminder_id = reminder_id + 1;
				tmpupdate = i.getStringExtra("Edit Reminder");

				alarmrepeatrespose = i.getStringExtra("alarmrepeat");
				selecteddateupdate = i.getStringExtra("selecteddate");
				selected = i.getStringExtra("type");
				notificationIDGetData = i.getStringExtra("notification_ID");
				Secondtimegetdata = i.getStringExtra("SecondTimeGet");
				localPushNotication = i.getStringExtra("localNotification");

				selectedtime = i.getStringExtra("selectedtime");

				reminder_type = tmp;

				try {
					// A missing "type" extra falls back to "Select", the value the submit check
					// treats as not chosen.
					if (selected == null) {
						selected = "Select";
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (tmp.equalsIgnoreCase("Add Reminder")) {
					mtxtReminder.setText(tmp);

				} else if (tmp.equalsIgnoreCase("Edit Reminder")) {
					mtxtReminder.setText(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Seeds hour, min and the date fields with the current moment as picker defaults, then puts
	 * the placeholder texts in both fields. The placeholders are what the submit check compares
	 * against, so nothing is saved until the user picks a date and a time.
	 */
	private void setDateTimePicker() {

		try {
			Calendar dateAndTime = Calendar.getInstance();
			// Calendar.HOUR is 12-hour (0 to 11). In add mode, ShowTimePickerDialogone replaces
			// hour and min with the 24-hour values of mcurrentTime before they are used.
			this.hour = dateAndTime.get(Calendar.HOUR);
			this.min = dateAndTime.get(Calendar.MINUTE);

			int amPM = dateAndTime.get(Calendar.AM_PM);
			String stringAmOrPm = DateUtils.getAMPMString(amPM);

			String time = String.valueOf(hour) + ":" + pad(min) + " " + stringAmOrPm;
			mEditTexttime.setText(time.toUpperCase());

			mYear = dateAndTime.get(Calendar.YEAR);
			mMonth = dateAndTime.get(Calendar.MONTH);
			mDay = dateAndTime.get(Calendar.DAY_OF_MONTH);

			String dateselect = (mMonth + 1) + "/" + mDay + "/" + mYear;

			// This round trip through "MM/dd/yyyy" shows the date as "MMM dd yyyy", and the
			// placeholder set after the try replaces that text.
			SimpleDateFormat initialFormat = new SimpleDateFormat("MM/dd/yyyy");
			Date fromResponse;
			try {
				fromResponse = initialFormat.parse(dateselect);
				SimpleDateFormat requestedFormat = new SimpleDateFormat("MMM dd yyyy");
				String outputResponse = requestedFormat.format(fromResponse);
				mEditTextdate.setText(outputResponse);

			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		mEditTextdate.setText(getResources().getString(R.string.select_date));
		mEditTexttime.setText(getResources().getString(R.string.select_time));

		// mcurrentTime is the creation time and stays fixed; the second time picker always opens
		// at it, and the first one does in add mode.
		mcurrentTime = Calendar.getInstance();

	}

	/**
	 * Binds the form views and click listeners and resets selected to "Select". The switch
	 * background follows VitalConstants.AddReminderToggle, a static that keeps its value from the
	 * previous screen until onCreate sets it.
	 */
	private void init() {
		reminder_add_task = this;
		calSet = Calendar.getInstance();
		calNow = Calendar.getInstance();
		// Resources come from getDialogContext, the parent activity when hosted, for the repeat
		// labels and the type labels.
		Resources res = getDialogContext().getResources();
		timeArray = res.getStringArray(R.array.time_array);
		spinnerArray = res.getStringArray(R.array.medication_array);
		mEditTexttime = (EditText) findViewById(R.id.etTime);
		mEditTextdate = (EditText) findViewById(R.id.etDate);
		llsecondtime = (LinearLayout) findViewById(R.id.newsecondbartimer);
		etTime2 = (EditText) findViewById(R.id.etTime2);
		mtxtReminder = (TextView) findViewById(R.id.txtReminder);
		tglbtn = (ToggleButton) findViewById(R.id.toggleButton1);
		btnSubmit = (Button) findViewById(R.id.submtbutn);
		mSpinner = (EditText) findViewById(R.id.spinner1);
		buttonback = (LinearLayout) findViewById(R.id.backarrowbutn);
		llsecondtime.setVisibility(View.GONE);
		mSpinner.setText("Select");
		selected = "Select";

		if (!VitalConstants.AddReminderToggle) {
			tglbtn.setBackgroundResource(R.drawable.off_btn);
		} else {
			tglbtn.setBackgroundResource(R.drawable.on_btn);
		}

		buttonback.setOnClickListener(this);
		mSpinner.setOnClickListener(this);
		etTime2.setOnClickListener(this);
		btnSubmit.setOnClickListener(this);
		mEditTextdate.setOnClickListener(this);
		mEditTexttime.setOnClickListener(this);

	}

	/**
	 * Measures the gap from the first time to the second and stores the second time's text; with
	 * twicedailycheck off, both results are cleared.
	 */
	protected void dailymethodTime() {

		String newseconddate = mEditTexttime.getText().toString().trim();
		String newthirrddate = etTime2.getText().toString().trim();

		if (twicedailycheck) {

			// Both texts are parsed with "HH:mm", which reads from the start and stops after the
			// minutes, so "7:30 PM" gives 07:30 and the suffix plays no part. For "2:05 PM" and
			// "7:30 PM" the gap is 5 h 25 min, or 19,500,000 ms.
			SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
			try {
				date1dif = dateFormat.parse(newseconddate);
				date2dif = dateFormat.parse(newthirrddate);
				long difference = date2dif.getTime() - date1dif.getTime();

				long days = (int) (difference / (1000 * 60 * 60 * 24));
				long hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
				int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);

				Log.i("======= millise cond!!!!!!!!!>>>>>>>", " :: " + difference);

				// The two-alarm paths in saveReminder schedule with AlarmManager.INTERVAL_DAY, so
				// this gap is not passed to setRepeating there.
				reapeatAfterTime = difference;
				Secondtimedatabase = etTime2.getText().toString().trim();

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			reapeatAfterTime = 0;
			Secondtimedatabase = "";

		}
	}

	/**
	 * Offers the type list with the last choice preselected. Each choice puts its code digit in
	 * selected, and medication and physician then open a second list to pick the name.
	 */
	protected void methodarraySpinner() {

		AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
		builder.setTitle(getResources().getString(R.string.select_type));
		builder.setSingleChoiceItems(spinnerArray, itemlastselectedspinner, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				itemlastselectedspinner = which;
				// Dialog index and stored code differ for immunization: index 2 is saved as code
				// "5".
				if (which == 0) {// medication
					selected = "0" + " " + spinnerArray[which];
					methodtoselectmedicine();

				} else if (which == 1) {// Physician
					// selected is "1 " plus the label of the second entry before the physician
					// list opens. That list's listener compares it with fixed labels to choose the
					// code digit.
					selected = "1" + " " + spinnerArray[which];
					calltheupdatemethodtoadd();
				} else if (which == 2) {// immunization
					selected = "5" + " " + spinnerArray[which];
					localPushNotication = getResources().getString(R.string.time_for_immun);
					mSpinner.setText(spinnerArray[which]);
				}
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	// /////////////// For Adding Current Medication////////////////////////
	protected void methodtoselectmedicine() {
		try {
			list.clear();
		} catch (Exception e) {
		}

		mtTestAdapter = new TestAdapter(getDialogContext()); // medication
		try { // Create the database..
			mtTestAdapter.createDatabase();
			// Open the database..
			mtTestAdapter.open();
		} catch (Exception sqle) {
			System.err.println(sqle);
		}

		Cursor cc = mtTestAdapter.getMEdicationsList();
		list.add(getResources().getString(R.string.add_other_med));

		if (cc.moveToFirst()) {
			do {
				String ID = Utility.GetColumnValue(cc, "Medication");
				list.add(ID);
			} while (cc.moveToNext());
		}

		cc.close();
		mtTestAdapter.close();

		arra = list.toArray(new String[list.size()]);

		AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
		builder.setTitle(getResources().getString(R.string.select_med));
		builder.setSingleChoiceItems(arra, 0, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Index 0 opens the free-text dialog. Any other index takes that medication name
				// for the label, with code "0" and the "take your" message text.
				if (which == 0) {
					UpdateDialogOne();
				} else {
					localPushNotication = getResources().getString(R.string.take_your) + arra[which];
					selected = "0" + " " + arra[which];
					mSpinner.setText(arra[which]);

				}
				dialog.dismiss();
			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	// //////////////////////////////////////////////ForAddingPhysician_Edittext///////////////////////////////////////////////

	protected void calltheupdatemethodtoadd() {
		ArrayList<String> listPhysicianType = new ArrayList<String>();
		ArrayList<String> listPhysicianName = new ArrayList<String>();
		ArrayList<String> listPhysicianPhoneNo = new ArrayList<String>();
		ArrayList<String> listPhysicianAddress = new ArrayList<String>();

		try {
			listPhysicianType.clear();
			listPhysicianName.clear();
			listPhysicianPhoneNo.clear();
			listPhysicianAddress.clear();
		} catch (Exception e) {

		}

		String str = getResources().getString(R.string.physician_not_listed);
		listPhysicianType.add(str);
		listPhysicianName.add(str);
		listPhysicianPhoneNo.add(str);
		listPhysicianAddress.add(str);

		mtTestAdapter = new TestAdapter(this); // Physician
		try { // Create the database..
			mtTestAdapter.createDatabase();
			// Open the database..
			mtTestAdapter.open();
		} catch (Exception sqle) {
			System.err.println(sqle);
		}

		Cursor cursor = mtTestAdapter.RetrievePhysicianDeatail();

		if (cursor.moveToFirst()) {
			do {
				Utility.GetColumnValue(cursor, "PhysicianType");
				Utility.GetColumnValue(cursor, "PhysicianName");
				Utility.GetColumnValue(cursor, "PhysicianPhoneNo");

				try {
					String physiciantype = cursor.getString(cursor.getColumnIndexOrThrow("PhysicianType"));
					String physicianName = cursor.getString(cursor.getColumnIndexOrThrow("PhysicianName"));
					String physicianPhone = cursor.getString(cursor.getColumnIndexOrThrow("PhysicianPhoneNo"));

					if (!physicianName.equalsIgnoreCase("")) {

						listPhysicianName.add(physicianName);
					}
				} catch (IllegalArgumentException e) {
					Log.e("Reminder_ADD_Task", "calltheupdatemethodtoadd: 列不存在");
					e.printStackTrace();
				}
			} while (cursor.moveToNext());
		}

		cursor.close();
		mtTestAdapter.close();

		// arr is a field so the anonymous listener reads the same array the dialog shows.
		arr = listPhysicianName.toArray(new String[listPhysicianName.size()]);
		AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
		builder.setTitle(getResources().getString(R.string.select_physician));
		builder.setSingleChoiceItems(arr, 0, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				String sliest = String.valueOf(arr[which]);
				if (which == 0) {
					UpdateDialog();
				} else {
					// selected still holds "1 " plus the type label set by methodarraySpinner.
					// When it matches a known label, the matching code digit is kept with the
					// picked name, so "2 Physician-Specialist" and name N give "2 N". Otherwise
					// selected keeps its value and the message names no physician.
					if (selected.equalsIgnoreCase("1 Physician")) {
						selected = "1" + " " + arr[which];
						localPushNotication = "Appointment with " + arr[which];

					} else if (selected.equalsIgnoreCase("1 Physician-Primary")) {
						selected = "1" + " " + arr[which];
						localPushNotication = "Appointment with " + arr[which];
					} else if (selected.equalsIgnoreCase("2 Physician-Specialist")) {
						selected = "2" + " " + arr[which];
						localPushNotication = "Appointment with " + arr[which];
					} else if (selected.equalsIgnoreCase("3 Physician-OBGYN")) {
						selected = "3" + " " + arr[which];
						localPushNotication = "Appointment with " + arr[which];
					} else if (selected.equalsIgnoreCase("4 Physician-Pediatrician")) {
						selected = "4" + " " + arr[which];
						localPushNotication = "Appointment with " + arr[which];

					} else {
						localPushNotication = "Appointment with Physician";
					}
					mSpinner.setText(arr[which]);

				}

				dialog.dismiss();

			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Repeat-interval choice. Picking the third entry of time_array (twice daily) shows the
	 * second-time row, resets its text to the placeholder and sets twicedailycheck. Any other
	 * entry hides the row and clears the flag.
	 */
	protected void setdialogfortime() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getDialogContext());
		builder.setTitle(getResources().getString(R.string.repeat_time));
		builder.setSingleChoiceItems(timeArray, itemlastselected, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				itemlastselected = which;
				newvaluetime = timeArray[which];

				if (newvaluetime.equalsIgnoreCase(getResources().getStringArray(R.array.time_array)[2])) {

					llsecondtime.setVisibility(View.VISIBLE);
					Calendar dateAndTime = Calendar.getInstance();
					hour11 = dateAndTime.get(Calendar.HOUR);
					min1 = dateAndTime.get(Calendar.MINUTE);
					int amPM = dateAndTime.get(Calendar.AM_PM);
					String stringAmOrPm = DateUtils.getAMPMString(amPM);
					String time = String.valueOf(hour11) + ":" + pad(min1) + " " + stringAmOrPm;
					etTime2.setText(getResources().getString(R.string.select_time));
					twicedailycheck = true;

				} else {
					llsecondtime.setVisibility(View.GONE);
					twicedailycheck = false;
				}

				dialog.dismiss();

			}
		});

		AlertDialog alert = builder.create();
		alert.show();

	}

	/**
	 * Opens a 12-hour time picker for the second daily time, starting at mcurrentTime. It writes
	 * the 24-hour result into hour_repeatTwiceAday and min_repeatTwiceAday for saveReminder.
	 */
	protected void setanotherSecondAlarm() {

		hour11 = mcurrentTime.get(Calendar.HOUR_OF_DAY);
		min1 = mcurrentTime.get(Calendar.MINUTE);

		mTimePicker1 = new TimePickerDialog(getDialogContext(), AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker1, int selectedHour1, int selectedMinute1) {
				am_pm11 = (selectedHour1 < 12) ? "AM" : "PM";
				hour11 = selectedHour1;
				min1 = selectedMinute1;

				// The picker gives a 24-hour value; "H:mm" then "h:mm" turns it into a 12-hour
				// display with AM/PM added. For example, 14 and 5 give "14:5", then "2:05", shown
				// as "2:05 PM". The parse still reads the unpadded minute.
				one1 = pad(selectedHour1) + ":" + String.valueOf(selectedMinute1);
				// display12HOURand24HourWithAmPm
				String time1formAmPm1 = one1;

				try {
					final SimpleDateFormat sdf1 = new SimpleDateFormat("H:mm");
					final Date dateObj1 = sdf1.parse(time1formAmPm1);
					one1 = new SimpleDateFormat("h:mm").format(dateObj1);

				} catch (final ParseException e) {
					e.printStackTrace();
				}

				hour_repeatTwiceAday = hour11;
				min_repeatTwiceAday = min1;

				// am_pm11 is derived from the 24-hour value, so the shown suffix matches what
				// saveReminder schedules.
				etTime2.setText(one1 + " " + am_pm11.toUpperCase());

			}
		}, hour11, min1, false);

		mTimePicker1.setTitle(getResources().getString(R.string.select_2nd_reminder_time));

		mTimePicker1.show();

	}

	// //////////////////////////////////Date&timeSetting////////////////////////////////////////////////

	void showDatePicker() {

		// Opens the date picker at the current mYear, mMonth and mDay, with spinners only.
		final FixedHoloDatePickerDialog datePickerDialog = new FixedHoloDatePickerDialog(getDialogContext(), new mDateSetListener(), mYear, mMonth, mDay);
		// for set minimum date..
		datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
		datePickerDialog.getDatePicker().setSpinnersShown(true);
		datePickerDialog.getDatePicker().setCalendarViewShown(false);

		datePickerDialog.show();
	}

	Calendar calSet, calNow;

	/**
	 * Copies the picked date into the fields and shows it as month/day/year; monthOfYear1 is
	 * zero-based, so January (0) shows as 1.
	 */
	class mDateSetListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year1, int monthOfYear1, int dayOfMonth1) {

			mYear = year1;
			mMonth = monthOfYear1;
			mDay = dayOfMonth1;

			String selectedDate = (mMonth + 1) + "/" + mDay + "/" + mYear;

			try {
				mEditTextdate.setText((mMonth + 1) + "/" + mDay + "/" + mYear);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Dialogs need the window of the activity on screen: when hosted in ReminderGroup that is the
	 * parent, otherwise this activity.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}

	TimePickerDialog mTimePicker;

	/**
	 * Opens the main time picker. In edit mode, hour and min already hold the stored time from
	 * EditReminder, so the picker opens there; in add mode it opens at mcurrentTime.
	 */
	protected void ShowTimePickerDialogone() {
		if (!reminder_type.equalsIgnoreCase("Edit Reminder")) {
			hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
			min = mcurrentTime.get(Calendar.MINUTE);
		}

		mTimePicker = new TimePickerDialog(getDialogContext(), AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
				am_pm1 = (selectedHour < 12) ? "AM" : "PM";
				hour = selectedHour;
				min = selectedMinute;

				// Same 24-to-12-hour conversion as the second picker: 9 and 5 give "09:5", then
				// "9:05", shown as "9:05 AM". hour and min keep the 24-hour values.
				one = pad(selectedHour) + ":" + String.valueOf(selectedMinute);
				// display12HOURand24HourWithAmPm
				String time1formAmPm = one;
				try {
					final SimpleDateFormat sdf = new SimpleDateFormat("H:mm");
					final Date dateObj = sdf.parse(time1formAmPm);
					one = new SimpleDateFormat("h:mm").format(dateObj);
				} catch (final ParseException e) {
					e.printStackTrace();
				}

				mEditTexttime.setText(one + " " + am_pm1.toUpperCase());

			}
		}, hour, min, false);

		mTimePicker.setTitle(getResources().getString(R.string.set_time));
		mTimePicker.show();

	}

	/**
	 * Two-digit form for values under 10: 5 gives "05", 12 gives "12".
	 */
	private static String pad(int c) {
		if (c >= 10)
			return String.valueOf(c);
		else
			return "0" + String.valueOf(c);
	}

	/**
	 * Free-text dialog for a physician not in the list. A non-empty name is stored through
	 * savePhysicsDetail with the code digit taken from selected, then becomes the label, message
	 * and selected value. An empty name leaves the dialog open. Cancel resets only the label text,
	 * not selected.
	 */
	private void UpdateDialog() {
		dialog = new Dialog(getDialogContext());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater = (LayoutInflater) Reminder_Add_Task.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate( R.layout.dialog_physian, (ViewGroup) dialog.findViewById(R.id.root));
		view.setBackgroundColor(Color.TRANSPARENT);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		// Back and outside touches don't close it, so the user must choose add or cancel.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		final EditText et_name = (EditText) dialog.findViewById(R.id.et_name_dialog);
		TextView frame_cancel = (TextView) dialog.findViewById(R.id.frame_cancel);
		TextView adddatatoEMS = (TextView) dialog.findViewById(R.id.adddatatoPhysician);
		adddatatoEMS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String name = et_name.getText().toString().trim();
				if (!name.equalsIgnoreCase("")) {

					try {
						TestAdapter mtTestAdapter = new TestAdapter(Reminder_Add_Task.this);
						mtTestAdapter.open();
						String type = "";
						// The code digit comes from the type label that methodarraySpinner put in
						// selected.
						if (selected.equalsIgnoreCase("1 Physician")) {
							type = "1";
						}
						if (selected.equalsIgnoreCase("1 Physician-Primary")) {
							type = "1";
						} else if (selected.equalsIgnoreCase("2 Physician-Specialist")) {
							type = "2";
						} else if (selected.equalsIgnoreCase("3 Physician-OBGYN")) {
							type = "3";
						} else if (selected.equalsIgnoreCase("4 Physician-Pediatrician")) {
							type = "4";
						}

						mtTestAdapter.savePhysicsDetail(4, type, name, "");
						mtTestAdapter.close();
						mSpinner.setText(name);
						localPushNotication = "Appointment with " + name;
						selected = type + " " + name;
					} catch (Exception e) {

					}
					dialog.dismiss();

				}
			}
		});
		frame_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
				mSpinner.setText(getResources().getString(R.string.select));
			}
		});

		dialog.show();

	}

	/**
	 * Free-text dialog for a medication not in the list. A non-empty name becomes the label,
	 * message and selected value with code "0", and is saved to the medication table. list is then
	 * rebuilt from the table so it includes the new entry.
	 */
	private void UpdateDialogOne() {
		dialog = new Dialog(getDialogContext());
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		LayoutInflater layoutInflater = (LayoutInflater) Reminder_Add_Task.this.getSystemService(LAYOUT_INFLATER_SERVICE);
		View view = layoutInflater.inflate( R.layout.dialog_medication, (ViewGroup) dialog.findViewById(R.id.root));
		view.setBackgroundColor(Color.TRANSPARENT);
		dialog.setContentView(view);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);

		final EditText et_name = (EditText) dialog.findViewById(R.id.et_medication_dialog);
		TextView frame_cancel = (TextView) dialog.findViewById(R.id.frame_cancel);
		TextView adddatatoEMS = (TextView) dialog.findViewById(R.id.addCurMedication);
		frame_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				mSpinner.setText(getResources().getString(R.string.select));

			}
		});
		adddatatoEMS.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				String name = et_name.getText().toString().trim();
				if (!name.equalsIgnoreCase("")) {

					// These fields are set before the database work, so a failed save still leaves
					// the name selected for this reminder.
					localPushNotication = getResources().getString(R.string.take_your) + name;
					mSpinner.setText(name);
					selected = "0" + " " + name;
					try {

						TestAdapter medicationAdapter = new TestAdapter(getDialogContext()); // medication
						medicationAdapter.open();
						medicationAdapter.SaveMedicationsList(name);
						medicationAdapter.close();

						mtTestAdapter = new TestAdapter(getDialogContext());

						try { // Create the database..
							mtTestAdapter.createDatabase();
							// Open the database..
							mtTestAdapter.open();
						} catch (Exception sqle) {
							System.err.println(sqle);
						}

						Cursor cc = mtTestAdapter.getMEdicationsList();
						list.clear();
						list.add(getResources().getString(R.string.add_other_med));

						if (cc.moveToFirst()) {
							do {
								String ID = Utility.GetColumnValue(cc, "Medication");
								list.add(ID);
							} while (cc.moveToNext());
						}
						cc.close();
						mtTestAdapter.close();

					} catch (Exception e) {

					}
					dialog.dismiss();
				}
			}
		});
		frame_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}

	/**
	 * Date as month/day/year, the form stored with the reminder and split again by EditReminder;
	 * public static, so it keeps its last value between screens.
	 */
	public static String Finaldate = "Select Date";
	Calendar cal;
	TimePickerDialog mTimePicker1;

	/**
	 * Back shows ReminderTabs in place of this screen through ReminderGroup's activity manager,
	 * the same navigation used by the back arrow and after a save.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(this, ReminderTabs.class);
		View view = ReminderGroup.group.getLocalActivityManager().startActivity("newsdetail", new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
		ReminderGroup.group.replaceView(view);
	}

	/**
	 * Dispatches by view identity to the pickers, dialogs, navigation and submit.
	 */
	@Override
	public void onClick(View v) {

		if (v == mEditTexttime) {

			ShowTimePickerDialogone();

		} else if (v == mEditTextdate)

		{

			showDatePicker();

		}

		else if (v == buttonback) {

			Intent menute = new Intent(this, ReminderTabs.class);
			View view = ReminderGroup.group.getLocalActivityManager().startActivity("newsdetail", new Intent(menute).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
			ReminderGroup.group.replaceView(view);

		}

		else if (v == mSpinner)

		{
			methodarraySpinner();

		}

		else if (v == etTime2)

		{

			setanotherSecondAlarm();

		}

		else if (v == btnSubmit)

		{
			String type = selected;
			String date = mEditTextdate.getText().toString();
			String time = mEditTexttime.getText().toString();
			String secondtime = etTime2.getText().toString().trim();

			String validatemessage = getResources().getString(R.string.fill_details);
			// A field still equal to its placeholder means the user hasn't picked it.
			if (type.equalsIgnoreCase("Select") || date.equalsIgnoreCase(getResources().getString(R.string.select_date)) || time.equalsIgnoreCase(getResources().getString(R.string.select_time))) {
				Validator.displayAlert(validatemessage, getDialogContext());
			} else {
				// With repeat on and the second-time row shown (twice daily), the second time must
				// be picked too.
				if (tglbtn.isChecked() && llsecondtime.getVisibility() == View.VISIBLE) {

					if (etTime2.getText().toString().trim().equalsIgnoreCase(getResources().getString(R.string.select_time))) {
						Validator.displayAlert(validatemessage, getDialogContext());
					} else {
						saveReminder();
					}
				} else {
					saveReminder();
				}
			}

		}

		else if (v == ll_banner)

		{

			// Links.screen decides where the banner leads: the EMS screen or the community screen.
			if (Links.screen.equals("ems")) {
				Intent intent = new Intent(getDialogContext(), EMSScreen.class);
				intent.putExtra("Ems", "mainEms");
				startActivity(intent);
			} else if (Links.screen.equals("sponser")) {
				Intent intent = new Intent(getDialogContext(), CommunityActivity.class);
				intent.putExtra("sponsor", "main");
				startActivity(intent);
			}

		}

		else if ((v == mllspon || (v == txtSponser_button))) {
			Intent intent = new Intent(getDialogContext(), CommunityActivity.class);
			intent.putExtra("sponsor", "main");
			startActivity(intent);

		}

		else if (v == llemsinfo || v == txtEms_button) {
			Intent intent = new Intent(getDialogContext(), EMSScreen.class);
			intent.putExtra("Ems", "mainEms");
			startActivity(intent);

		}

	}

	/**
	 * Cancels the edited reminder's alarms, the first under idfornotification and the second
	 * under secondNotificationId. PendingIntent matching compares the receiver class and request
	 * code but ignores extras, so the bare intent finds each alarm scheduled earlier.
	 */
	private void cancelAlarms(Intent intent, int pendingIntentFlags, int secondNotificationId) {
		// The first alarm is looked up with the same flags used when it was scheduled.
		PendingIntent sender = PendingIntent.getBroadcast(getDialogContext(), idfornotification, intent,pendingIntentFlags);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.cancel(sender);
		sender.cancel();

		// The second alarm's PendingIntent is immutable; one of other flags is another
		// PendingIntent, whose cancel would leave the alarm set.
		sender = PendingIntent.getBroadcast(getDialogContext(), secondNotificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		alarmManager.cancel(sender);
		sender.cancel();
	}

	/**
	 * Works out the repeat interval, builds the trigger time from the date and time fields, and
	 * rejects times not in the future. In edit mode it then cancels and resets the alarms and
	 * updates the row; in add mode it schedules and inserts. A rejected second time writes neither
	 * alarms nor row in either mode.
	 */
	private void saveReminder() {

		String spinner = selected;
		String date = mEditTextdate.getText().toString();
		String time = mEditTexttime.getText().toString();
		String newScondtime = etTime2.getText().toString().trim();

		// A picked second time switches on the twice-daily scheduling below, but only while repeat
		// is on; with repeat off the reminder fires once.
		if (VitalConstants.AddReminderToggle && !newScondtime.equals("") && !(newScondtime.equalsIgnoreCase(getResources().getString(R.string.select_time)))) {

			twicedailycheck = true;
		}
		if (VitalConstants.AddReminderToggle) {

			// itemlastselected picks the interval; an index outside 0 to 4 leaves reapeatAfterTime
			// and repeatalarm from earlier.
			if

			(itemlastselected == 0)
			{
				reapeatAfterTime = AlarmManager.INTERVAL_HOUR; // hourly
				repeatalarm = getResources().getStringArray(R.array.time_array)[0];

			}

			else if (itemlastselected == 1)

			{
				reapeatAfterTime = AlarmManager.INTERVAL_DAY; // daily
				repeatalarm = getResources().getStringArray(R.array.time_array)[1];

			}

			// Twice daily
			else if (itemlastselected == 2)

			{
				dailymethodTime();
				repeatalarm = getResources().getStringArray(R.array.time_array)[2];

			}

			else if (itemlastselected == 3)

			{
				// The L suffix keeps the product in long: 730 × 3,600,000 = 2,628,000,000 ms,
				// about 30.4 days, which would overflow an int (max 2,147,483,647).
				reapeatAfterTime = 730L * (60 * (60 * 1000)); // monthly, 730 hours
				repeatalarm = getResources().getStringArray(R.array.time_array)[3];

			}

			else if (itemlastselected == 4)

			{
				// 8765 × 3,600,000 = 31,554,000,000 ms, about 365.2 days.
				reapeatAfterTime = 8765L * (60 * (60 * 1000)); // yearly, 8765 hours
				repeatalarm = getResources().getStringArray(R.array.time_array)[4];

			}

		} else {
			reapeatAfterTime = 0;
			repeatalarm = "";
			// Clearing newScondtime means a one-off reminder is stored with no second time.
			newScondtime = "";

		}

		cal = null;
		cal = Calendar.getInstance();

		// cal is the first trigger; hour and min are 24-hour values from the picker or from
		// EditReminder.
		cal.set(Calendar.MONTH, mMonth);
		cal.set(Calendar.YEAR, mYear);
		cal.set(Calendar.DAY_OF_MONTH, mDay);
		cal.set(Calendar.HOUR_OF_DAY, hour);
		cal.set(Calendar.MINUTE, min);
		cal.set(Calendar.SECOND, 0);

		String pattern = "dd/MM/yyyy HH:mm:ss";
		SimpleDateFormat sdftime = new SimpleDateFormat(pattern, Locale.US);

		int monthfortime = mMonth + 1;
		// Both the chosen moment and now go through "dd/MM/yyyy HH:mm:ss", so diff is counted in
		// whole seconds: choosing 14:05 when it is 13:50:00 on the same day gives 900,000 ms. If
		// parsing fails, diff stays 0 and the time is rejected below.
		String DateTodayEnterd = mDay + "/" + monthfortime + "/" + mYear + " " + hour + ":" + min + ":00";
		String DateToday = sdftime.format(new Date());

		long diff = 0;

		// sdf reads the month-first text built for the second time on the add path.
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);

		Date date1 = null;
		Date date2 = null;
		try {
			date1 = sdftime.parse(DateToday);
			date2 = sdftime.parse(DateTodayEnterd);

			diff = date2.getTime() - date1.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (spinner.equals("") || date.equals("") || time.equals("")) {
			Validator.displayAlert(getResources().getString(R.string.fill_fields), getDialogContext());

		} else if (diff <= 0) {

			Validator.displayAlert(getResources().getString(R.string.enter_time), getDialogContext());

		} else {

			mtTestAdapter = new TestAdapter(getDialogContext()); // medication
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();

			if (reminder_type.equalsIgnoreCase("Edit Reminder")) { // Set the alarm here....

				// The edit path takes the second alarm's code as the first plus one, the value the
				// add path's counter yields.
				int secondNotificationId = idfornotification + 1;

				Intent intent = new Intent(getDialogContext(), MyReceiver.class);

				int pendingIntentFlags;
				// From API 31 a PendingIntent must state its mutability, so FLAG_MUTABLE is added;
				// older versions take FLAG_UPDATE_CURRENT alone.
				if (Build.VERSION.SDK_INT >= 31) {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;}
				else {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;}

				// Starting at 1 lets the single-alarm path pass the update check below; only the
				// twice-daily path can make it zero or less.
				long difference1 = 1;

				if (twicedailycheck) {

					Calendar cal1 = Calendar.getInstance();

					cal1.set(Calendar.MONTH, mMonth);
					cal1.set(Calendar.YEAR, mYear);
					cal1.set(Calendar.DAY_OF_MONTH, mDay);
					cal1.set(Calendar.HOUR_OF_DAY, hour_repeatTwiceAday);
					cal1.set(Calendar.MINUTE, min_repeatTwiceAday);
					cal1.set(Calendar.SECOND, 0);

					String pattern1 = "MM/dd/yyyy HH:mm:ss";
					SimpleDateFormat sdftime1 = new SimpleDateFormat(pattern1);

					int monthfortime1 = mMonth + 1;
					// The second moment on the chosen date is compared with now in whole seconds;
					// a second time already past on that day is rejected.
					String DateTodayEnterd1 = monthfortime1 + "/" + mDay + "/" + mYear + " " + hour_repeatTwiceAday + ":" + min_repeatTwiceAday + ":" + "00";

					String DateToday1 = sdftime1.format(new Date());

					try {
						// Parsing the Date w.r.t format mentioned above
						Date ThisDate1 = sdftime1.parse(DateTodayEnterd1);
						Date ThisDate11 = sdftime1.parse(DateToday1);

						difference1 = ThisDate1.getTime() - ThisDate11.getTime();

					} catch (Exception e) {
						e.printStackTrace();
					}

					// ------------------------------------2nd alarm setting if second time is slected for twicedailycase-----------------------
					if (difference1 <= 0) {

						Validator.displayAlert(getResources().getString(R.string.enter_repeat_time), getDialogContext());
					} else {

						// Old alarms are cancelled only after the new second time passes the
						// check, so a rejected edit leaves the existing alarms in place.
						cancelAlarms(intent, pendingIntentFlags, secondNotificationId);

						Intent intent1 = new Intent(getDialogContext(),MyReceiver.class);
						intent1.putExtra("UNIQUE", idfornotification);
						intent1.putExtra("UNIQUEMsg", localPushNotication);

						pendingIntent = PendingIntent.getBroadcast(getDialogContext(), idfornotification, intent1, pendingIntentFlags);

						AlarmManager alarmManager1 = (AlarmManager) getSystemService(ALARM_SERVICE);
						// RTC_WAKEUP
						alarmManager1.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

						int UniqueNo;
						try {
							// The second alarm needs its own request code, or it would overwrite
							// the first alarm's PendingIntent. The stored "localPushNotificationId"
							// counter advances as in add mode; 0 is taken as unset and the count
							// starts at 1.
							int oldValue = SharedPreferencesHandler.getIntValues(reminder_add_task, "localPushNotificationId");
							if (oldValue != 0) {
								UniqueNo = oldValue + 1;
							} else {
								UniqueNo = 1;
							}
							SharedPreferencesHandler.setIntValues(reminder_add_task,"localPushNotificationId", UniqueNo);

						}catch (Exception e){
							Log.e("error while getting id of notification", e.toString());
							e.printStackTrace();
							UniqueNo = (int) System.currentTimeMillis() % (Integer.MAX_VALUE);
							if (UniqueNo == 0) { UniqueNo = 1; }
						}

						if (UniqueNo == 0) { UniqueNo = 1; }
						// The second alarm stays on the code cancelled above, the one ReminderTabs
						// cancels on delete (Notification + 1); a new code would be left firing.
						UniqueNo = secondNotificationId;

						Intent intent11 = new Intent(getDialogContext(),MyReceiver.class);
						intent11.putExtra("UNIQUE", UniqueNo);
						intent11.putExtra("UNIQUEMsg", localPushNotication);

						// Create the PendingIntent for your AlarmManager
						PendingIntent secondPendingIntent = PendingIntent.getBroadcast(getDialogContext(), UniqueNo, intent11, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

						AlarmManager alarmManager11 = (AlarmManager) getSystemService(ALARM_SERVICE);
						// RTC_WAKEUP
						alarmManager11.setRepeating(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, secondPendingIntent);

					}
					// 2nd Alarm setting Ends here--------------------------------------
				} else {

					// Cancelling both codes here also removes a second alarm left over from a
					// twice-daily setting that this edit turns off.
					cancelAlarms(intent, pendingIntentFlags, secondNotificationId);

					Intent intent11 = new Intent(getDialogContext(),MyReceiver.class);
					intent11.putExtra("UNIQUE", idfornotification);
					intent11.putExtra("UNIQUEMsg", localPushNotication);

					// Create the PendingIntent for your AlarmManager
					pendingIntent = PendingIntent.getBroadcast(getDialogContext(), idfornotification, intent11, pendingIntentFlags);

					AlarmManager alarmManager11 = (AlarmManager) getSystemService(ALARM_SERVICE);
					// RTC_WAKEUP
					alarmManager11.setRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), reapeatAfterTime, pendingIntent);
				}

				try {
					Finaldate = (mMonth + 1) + "/" + mDay + "/" + mYear;
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (difference1 > 0) {

					// reminder_id is the ReminderId found by list position; the alarm code is
					// saved unchanged.
					boolean check = mtTestAdapter.UpdateReminderDetails(reminder_id, spinner, Finaldate, time, repeatalarm, String.valueOf(idfornotification), newScondtime, localPushNotication);

					if (check) {
						new AlertDialog.Builder(getDialogContext())

										.setTitle(getResources().getString(R.string.success)).setMessage(getResources().getString(R.string.reminder_updated))

										.setCancelable(false)

										.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface alert, int which) {
												alert.dismiss();
												Intent menute = new Intent(ReminderGroup.group,ReminderTabs.class);
												View view = ReminderGroup.group.getLocalActivityManager().startActivity("newsdetail", new Intent(menute).addFlags(
																		Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
												ReminderGroup.group.replaceView(view);

											}
										}).show();

					} else {
						Links.displayToast(getDialogContext(),getResources().getString(R.string.err_saving));
					}
				}

				mtTestAdapter.close();
			}

			else if (tmp.equalsIgnoreCase("Add Reminder")) {

				long difference2 = 1;

				// The add path compares the second moment against date1, the "now" value parsed
				// above.
				if (twicedailycheck) {
					Calendar cal1 = Calendar.getInstance();
					cal1.set(Calendar.MONTH, mMonth);
					cal1.set(Calendar.YEAR, mYear);
					cal1.set(Calendar.DAY_OF_MONTH, mDay);
					cal1.set(Calendar.HOUR_OF_DAY, hour_repeatTwiceAday);
					cal1.set(Calendar.MINUTE, min_repeatTwiceAday);
					cal1.set(Calendar.SECOND, 0);
					int monthfortime1 = mMonth + 1;
					String DateTodayEnterd1 = monthfortime1 + "/" + mDay + "/" + mYear + " " + hour_repeatTwiceAday + ":" + min_repeatTwiceAday + ":" + "00";
					Date thisDate;

					try {

						thisDate = sdf.parse(DateTodayEnterd1);
						difference2 = thisDate.getTime() - date1.getTime();

					} catch (Exception e) {e.printStackTrace(); }

					if (difference2 <= 0) {
						Validator.displayAlert(getResources().getString(R.string.enter_repeat_time), getDialogContext());

					} else {

						Intent intent = new Intent(getDialogContext(),	MyReceiver.class);
						intent.putExtra("UNIQUE", idfornotification);
						intent.putExtra("UNIQUEMsg", localPushNotication);

						int pendingIntentFlags;
						if (Build.VERSION.SDK_INT >= 31) {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;}
						else {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;}

						pendingIntent = PendingIntent.getBroadcast(getDialogContext(), idfornotification, intent,pendingIntentFlags);
						AlarmManager alarmManager;
						alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
						// This first alarm uses RTC, which fires when the device is next awake,
						// while the second uses RTC_WAKEUP, which wakes it.
						alarmManager.setRepeating(AlarmManager.RTC,cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

						int UniqueNo = 0;
						try {
							// The counter already holds idfornotification from getcountfromcursor,
							// so this gives idfornotification + 1 and stores it: first code 7,
							// second code 8, and the next reminder starts at 9.
							UniqueNo = SharedPreferencesHandler.getIntValues(reminder_add_task, "localPushNotificationId") + 1;

							SharedPreferencesHandler.setIntValues(reminder_add_task, "localPushNotificationId", UniqueNo);

						} catch (Exception e) {
							Log.e("error while getting id of notification", e.toString());
							e.printStackTrace();
						}

						// A failed read leaves UniqueNo at 0, and code 1 is used instead.
						if (UniqueNo <= 0) {
							UniqueNo = 1;
						}

						Intent intent11 = new Intent(getDialogContext(),MyReceiver.class);
						intent11.putExtra("UNIQUE", UniqueNo);
						intent11.putExtra("UNIQUEMsg", localPushNotication);

						// Create the PendingIntent for your AlarmManager
						PendingIntent secondPendingIntent = PendingIntent.getBroadcast(getDialogContext(), UniqueNo, intent11, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

						AlarmManager alarmManager11 = (AlarmManager) getSystemService(ALARM_SERVICE);
						// The second alarm starts at the second time and repeats every
						// AlarmManager.INTERVAL_DAY.
						alarmManager11.setRepeating(AlarmManager.RTC_WAKEUP, cal1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, secondPendingIntent);

					}

				} else

				{
					// RepeatingAlarm Starts Here
					Intent intent = new Intent(getDialogContext(),MyReceiver.class);
					intent.putExtra("UNIQUE", idfornotification);
					intent.putExtra("UNIQUEMsg", localPushNotication);

					int pendingIntentFlags;
					if (Build.VERSION.SDK_INT >= 31) {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;}
					else {pendingIntentFlags = PendingIntent.FLAG_UPDATE_CURRENT;}

					pendingIntent = PendingIntent.getBroadcast(getDialogContext(), idfornotification, intent,pendingIntentFlags);
					AlarmManager alarmManager;
					alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

					// Single alarm: it repeats at reapeatAfterTime, which is 0 with repeat off.
					alarmManager.setRepeating(AlarmManager.RTC,cal.getTimeInMillis(), reapeatAfterTime, pendingIntent);

				}

				// The first alarm's code is stored as the Notification value that edit and delete
				// read back.
				String unique = String.valueOf(idfornotification);

				try {
					Finaldate = (mMonth + 1) + "/" + mDay + "/" + mYear;
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (difference2 > 0) {
					// The row is saved only if the second-time check passed or was not needed.
					boolean check = mtTestAdapter.SaveReminderInfo(spinner, Finaldate, time, repeatalarm, unique, newScondtime, localPushNotication);

					if (check) {

						new AlertDialog.Builder(getDialogContext()).setTitle(getResources().getString(R.string.success)).setMessage(getResources().getString(R.string.reminder_set)).setCancelable(false)

										.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
											public void onClick(DialogInterface alert, int which) {
												alert.dismiss();
												Intent menute = new Intent(ReminderGroup.group,

														ReminderTabs.class);
												View view5 = ReminderGroup.group	.getLocalActivityManager().startActivity(
																"newsdetail",
																new Intent(menute).addFlags(
																		Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
												ReminderGroup.group.replaceView(view5);

											}
										}).show();

					} else {
						Links.displayToast(getDialogContext(),getResources().getString(R.string.err_saving));
						// After a failed insert the static code moves on by one, so a retry from
						// this screen schedules under a different code.
						++idfornotification;
					}
				}
				mtTestAdapter.close();
			}

		}

	}

	/**
	 * Fills the sponsor and EMS texts from stored preferences and picks a layout by Links.screen.
	 * "ems" or "sponser" shows a loaded banner or an info block, "default" shows the bundled
	 * default banner, and "both" shows both info blocks. Any other value leaves the layout as
	 * inflated.
	 */
	private void initilizeBanner() {
		// sponser layout

		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);
		txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
		mllspon = (LinearLayout) findViewById(R.id.llsponinfo);

		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		txtSponser_button.setOnClickListener(this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));

		// banner image size

		int width1 = getWindowManager().getDefaultDisplay().getWidth();
		// Banner height per density; xxhigh also widens by 10 px, and any density not listed gets
		// 343.
		switch (getApplicationContext().getResources().getDisplayMetrics().densityDpi) {
		case DisplayMetrics.DENSITY_HIGH:
			width = width1;
			height = 143;
			break;

		case DisplayMetrics.DENSITY_XHIGH:
			width = width1;
			height = 200;
			break;

		case DisplayMetrics.DENSITY_XXHIGH:
			width = width1 + 10;
			height = 353;
			break;
		default:
			width = width1;
			height = 343;
			break;
		}

		// banner on the basis of url

		if (Links.screen.equals("ems")) {

			try {

				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerEmsImageUrl");
				// A stored URL shows the remote banner and hides both info blocks; an empty one
				// shows the EMS info block instead.
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, width);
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
		} else if (Links.screen.equals("sponser")) {

			try {
				bannerImage = SharedPreferencesHandler.getStringValues(getApplicationContext(), "bannerSponsorImageUrl");
				// Same rule for the sponsor banner: with no URL, the sponsor info block is shown
				// instead.
				if (!bannerImage.equals("")) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage, bannerImg, imgcommunityprogress, height, width);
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
		} else if (Links.screen.equals("default")) {
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(getApplicationContext().getResources(), (R.drawable.default_banner));
			// Decoded from resources and resized to the density size computed above.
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

}
