/*
 * Reminder list screen run inside ReminderGroup. It loads every saved reminder from the
 * TestAdapter database into the shared Links.reminderList, shows it through ReminderAdapter, and
 * lets the user open Reminder_Add_Task or delete a reminder. deleteReminder removes the row,
 * cancels the matching alarms and restarts this screen in the group so the list is rebuilt.
 * initilizeBanner picks a remote banner, a bundled default banner, or sponsor and EMS panels from
 * Links.screen. Every view routed to onClick except the add button first needs a network
 * connection.
 */
package com.welsaza;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.adapters.ReminderAdapter;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.group.ReminderGroup;
import com.welsaza.model.Add_Reminder;

import java.util.ArrayList;
import java.util.Calendar;

public class ReminderTabs extends Activity implements View.OnClickListener,
		reminderInterface
{

	Calendar calendar = Calendar.getInstance();
	int year;
	Button mButtonsubmit;
	ListView mListView;
	ReminderAdapter adapter;
	ReminderTabs reminderTabs;
	TextView intheremindernovalue;
	/**
	 * Static, so the last tapped row survives new instances of this screen and is sent as the
	 * "position" extra; it stays 0 until a row is tapped.
	 */
	static int reminder_id;
	private TestAdapter mtTestAdapter;
	String ItemDetails;
	int selectedYear;
	public TextView etSponsor;
	LinearLayout ll_trash;
	public ImageView bannerImg;
	LinearLayout ll_banner;
	TextView txtEmsCompany;
	LinearLayout txtEms_button, txtSponser_button;
	private LinearLayout llemsinfo;
	private LinearLayout mllspon;
	/**
	 * These date fields are read once, when the class is loaded, not each time the screen is
	 * created.
	 */
	static Calendar c = Calendar.getInstance();
	static int mYear = c.get(Calendar.YEAR);
	static int mMonth = c.get(Calendar.MONTH);
	static int mDay = c.get(Calendar.DAY_OF_MONTH);

	private static Bitmap defaultBannerImage = null;
	private static String bannerImage = "";

	/**
	 * Banner size in pixels, set by initilizeBanner from screen density and passed to the image
	 * loader and resizer.
	 */
	private static int height = 0;
	private static int width = 0;
	ProgressBar imgcommunityprogress;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reminder_tab);
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		ReminderGroup.remindertask = false;
		init();
		initilizeBanner();
		// The list must be loaded before the size check below, because Links.reminderList is
		// shared and would otherwise still hold what the last load left in it.
		getReminderListFromDB();
		if (Links.reminderList.size() == 0)
		{
			intheremindernovalue.setVisibility(View.VISIBLE);
		}
		else
		{
			intheremindernovalue.setVisibility(View.INVISIBLE);
			int layout = R.layout.rowlayout_reminder;
			ArrayList<Add_Reminder> items = Links.reminderList;
			// This adapter is local; the adapter field is set only by updateListView.
			ReminderAdapter adapter = new ReminderAdapter(this, layout, items, this.reminderTabs, reminderTabs);
			mListView.setAdapter(adapter);
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long rowId)
			{
				// Stores the one-based row number: tapping the third row (position 2) sets
				// reminder_id to 3.
				reminder_id = position + 1;
			}
		});

	}

	/**
	 * Rebuilds Links.reminderList from the database. It opens TestAdapter, queries the reminders,
	 * clears the shared list, and adds one Add_Reminder per cursor row in cursor order. It then
	 * closes the cursor and the database; an open failure is only printed to stderr.
	 */
	private void getReminderListFromDB()
	{
		mtTestAdapter = new TestAdapter(ReminderTabs.this);
		try
		{
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		}
		catch (Exception mSQLException)
		{
			System.err.println(mSQLException);
		}
		Cursor cur = mtTestAdapter.getReminders();
		Links.reminderList.clear();
		// moveToFirst is false for an empty result, which leaves the shared list empty; onCreate
		// and updateListView then show the no-records text.
		if (cur.moveToFirst())
		{
			do
			{
				@SuppressWarnings("unused")
				int id = cur.getInt(cur.getColumnIndex("ReminderId"));
				Add_Reminder reminder;
				String name = "", date = "", time = "";
				String reminderRepeat = "";
				String alert = "";
				String rem_specific_time = "";
				String localNotification = "";
				name = cur.getString(cur.getColumnIndex("Alarm"));
				date = cur.getString(cur.getColumnIndex("Date"));
				time = cur.getString(cur.getColumnIndex("Time"));
				reminderRepeat = cur.getString(cur.getColumnIndex("ReminderRecuring"));
				alert = cur.getString(cur.getColumnIndex("Notification"));
				rem_specific_time = cur.getString(cur.getColumnIndex("SecondTime"));
				localNotification = cur.getString(cur.getColumnIndex("LocalNotification"));

				if (reminderRepeat.equalsIgnoreCase(""))
				{
				}

				reminder = new Add_Reminder(name, date, time, reminderRepeat,
						alert, rem_specific_time, localNotification);
				Links.reminderList.add(reminder);
			} while (cur.moveToNext());
		}
		
		// A failure while closing is only logged, so the freshly loaded list is kept.
		try
		{
			cur.close();
			mtTestAdapter.close();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	
	}

	/**
	 * Keeps this instance in reminderTabs, which is handed to the adapter, calls stopMediaPlayer
	 * on Emergency.mediaPHandler, and wires the add button; the banner views are bound later in
	 * initilizeBanner.
	 */
	private void init()
	{
		reminderTabs = this;
		Emergency.mediaPHandler.stopMediaPlayer();
		mButtonsubmit = (Button) this.findViewById(R.id.submtdependbutn);
		mListView = (ListView) this.findViewById(R.id.listView1);
		intheremindernovalue = (TextView) findViewById(R.id.tvnocurrentrecords);
		ll_trash = (LinearLayout) findViewById(R.id.ll_trash);
		mButtonsubmit.setOnClickListener(this);
		
	}

	/**
	 * Back does not finish this screen; it switches TabScreen's tab host to its first tab.
	 */
	@Override
	public void onBackPressed()
	{
		TabScreen.tabHost.setCurrentTab(0);
	}

	/**
	 * The add button is handled before the connectivity check, so adding works offline; any other
	 * view needs a connection, or an alert is shown. The banner opens EMSScreen or
	 * CommunityActivity according to Links.screen, while the sponsor and EMS panels and their
	 * buttons open the matching screen directly.
	 */
	@Override
	public void onClick(View v)
	{
		if (v == mButtonsubmit)
		{
			VitalConstants.AddReminderToggle = false;
			// Starting through the group's LocalActivityManager under the id "newsdetail" and
			// swapping in its decor view keeps the add screen inside the same tab.
			Intent intent1 = new Intent(ReminderGroup.group, Reminder_Add_Task.class);
			intent1.putExtra("key", "Add Reminder");
			intent1.putExtra("position", reminder_id);
			View view = ReminderGroup.group.getLocalActivityManager()
					.startActivity("newsdetail",
							intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
					.getDecorView();
			ReminderGroup.group.replaceView(view);
		}
		else if (!Validator.hasConnection(getDialogContext()))
		{
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					getDialogContext());
			alertDialogBuilder.setTitle("Alert");
			alertDialogBuilder
					.setMessage("Unable to connect to network.")
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener()
							{
								public void onClick(DialogInterface dialog,
										int id)
								{
									dialog.cancel();
								}
							});

			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
		}
		else
		{
			if (v == ll_banner)
			{
				if (Links.screen.equals("ems"))
				{
					Intent i = new Intent(getDialogContext(), EMSScreen.class);
					i.putExtra("Ems", "mainEms");
					startActivity(i);
				}
				else if (Links.screen.equals("sponser"))
				{
					Intent i = new Intent(getDialogContext(), CommunityActivity.class);
					i.putExtra("sponsor", "main");
					startActivity(i);
				}
			}
			else
			{

				if (v == mllspon || v == txtSponser_button)
				{
					Intent i = new Intent(getDialogContext(), CommunityActivity.class);
					i.putExtra("sponsor", "main");
					startActivity(i);
				}
				else if (v == llemsinfo || v == txtEms_button)
				{
					Intent i = new Intent(getDialogContext(), EMSScreen.class);
					i.putExtra("Ems", "mainEms");
					startActivity(i);
				}
			}
		}
	}

	/**
	 * Asks for confirmation, then on Ok deletes the row, reloads the list, rebuilds the screen and
	 * cancels alarms by request code. The codes are the reminder id and, for a reminder with a
	 * second time, the next code: deleting reminder "7" cancels codes 7 and 8. reminder_id must
	 * therefore parse as an int.
	 */
	@Override
	public void deleteReminder(final String reminder_id,
			final String reminderRepeatTime)
	{
		new AlertDialog.Builder(getDialogContext()).setMessage("Are you sure you want to delete this reminder?").

		setPositiveButton("Ok", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				// The field's adapter was closed at the end of getReminderListFromDB, so a new one
				// is created and opened here.
				mtTestAdapter = new TestAdapter(getDialogContext());

				try
				{
					mtTestAdapter.createDatabase();
					mtTestAdapter.open();
				}
				catch (Exception mSQLException)
				{
					System.err.println(mSQLException);
				}
				boolean result = mtTestAdapter.DeleteReminder(reminder_id);
				mtTestAdapter.close();

				if (result)
				{
					Validator.displayAlert("Reminder deleted successfully", getDialogContext());

					// Reload before updateListView, which reads the shared list.
					getReminderListFromDB();
					updateListView();
					
					
					int int_reminder = Integer.parseInt(reminder_id);
					Intent intentAlarm = new Intent(getDialogContext(),
							MyReceiver.class);
						int mPendingFlag = getPendingIntentFlags();
						  
					// AlarmManager.cancel removes any alarm whose PendingIntent matches this one
					// by target and request code. Cancelling the PendingIntent afterwards also
					// stops anything still holding it from sending it.
					PendingIntent  pendingIntent = PendingIntent.getBroadcast(
							getDialogContext(), int_reminder,intentAlarm, mPendingFlag);
					 AlarmManager manager = (AlarmManager)ReminderTabs.this.getSystemService(ALARM_SERVICE);
				        manager.cancel(pendingIntent);
				        pendingIntent.cancel();

					// A second alarm exists only when a second time was chosen; an empty value or
					// the "Select Time" placeholder means none was set.
					if (!reminderRepeatTime.equals("")
							&& !reminderRepeatTime.equalsIgnoreCase("Select Time"))
					{
						Intent intent = new Intent(getDialogContext(),
								MyReceiver.class);
						// Immutable, as Reminder_Add_Task sets the second alarm: a PendingIntent
						// of other flags is another one, whose cancel leaves the alarm set.
						 pendingIntent = PendingIntent.getBroadcast(
								getDialogContext(), int_reminder + 1, intent,
								PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
						manager.cancel(pendingIntent);
						pendingIntent.cancel();
					}
				}
				else
				{
					Validator.displayAlert("Reminder not deleted", getDialogContext());
				}
				dialog.dismiss();
			}
		}).setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int whichButton)
			{
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Refreshes the adapter on the shared list, then starts a fresh ReminderTabs in ReminderGroup
	 * under the same id "newsdetail" with CLEAR_TOP and swaps its view in. The new instance's
	 * onCreate then reloads from the database and redraws the banner.
	 */
	void updateListView()
	{
		if (Links.reminderList.size() == 0)
		{
			intheremindernovalue.setVisibility(View.VISIBLE);
		}
		else
		{
			intheremindernovalue.setVisibility(View.INVISIBLE);
			int layout = R.layout.rowlayout_reminder;
			ArrayList<Add_Reminder> items = Links.reminderList;
			adapter = new ReminderAdapter(this, layout, items, this.reminderTabs, reminderTabs);
			adapter.notifyDataSetChanged();
			mListView.invalidateViews();
			mListView.setAdapter(adapter);
		}
		Context context = getDialogContext();
		Intent intent = new Intent(context, ReminderTabs.class);

		View view = ReminderGroup.group.getLocalActivityManager()
				.startActivity("newsdetail",intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		ReminderGroup.group.replaceView(view);
	}

	/**
	 * Inside ReminderGroup this activity is embedded and has a parent. Dialogs and intents then
	 * use the parent so they attach to the visible top-level window; the activity itself is used
	 * when it runs alone.
	 */
	public Context getDialogContext()
	{
		Context context;
		if (getParent() != null)
		{
			context = getParent();
		}
		else
		{
			context = this;
		}
		return context;
	}

	// Add Banner and handle events
	private void initilizeBanner()
	{
		llemsinfo = (LinearLayout) findViewById(R.id.llemsinfo);

		ll_banner = (LinearLayout) findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) findViewById(R.id.bannerImg);
		txtSponser_button = (LinearLayout) findViewById(R.id.txtSponser_button);
		etSponsor = (TextView) findViewById(R.id.etSponsor);
		txtEms_button = (LinearLayout) findViewById(R.id.txtEms_button);
		txtEmsCompany = (TextView) findViewById(R.id.txtEmsCompany);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany
				.setText(SharedPreferencesHandler.getStringValues(getApplicationContext(), "companyNameEms"));
		mllspon = (LinearLayout) findViewById(R.id.llsponinfo);
		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		txtSponser_button.setOnClickListener(this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany
		.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		@SuppressWarnings("deprecation")
		int deviceWidth =  this.getWindowManager().getDefaultDisplay()
				.getWidth();
		int densityDpi = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;

		// Banner height depends on the density bucket. On an xhdpi screen 720 px wide the banner
		// is 720 by 200; xxhdpi adds 10 px of width, so 1080 becomes 1090 by 353. Any other
		// density, including mdpi and xxxhdpi, gets a height of 343.
		switch (densityDpi)
		{
		case DisplayMetrics.DENSITY_HIGH:
			height = 143;
			width = deviceWidth;
			break;
		case DisplayMetrics.DENSITY_XHIGH:
			height = 200;
			width = deviceWidth;
			break;
		case DisplayMetrics.DENSITY_XXHIGH:
			width = deviceWidth + 10;
			height = 353;
			break;
		default:
			height = 343;
			width = deviceWidth;
		}

		if (Links.screen.equals("ems"))
		{
			try
			{
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerEmsImageUrl");
				// With a stored banner URL the remote image is loaded with its progress bar and
				// both info panels are hidden; with none, the EMS panel is shown instead.
				if (!bannerImage.equals(""))
				{
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);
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
			}
			catch (Exception e)
			{
				// A failure hides the progress bar so it does not keep spinning over an empty
				// banner.
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		}
		else if (Links.screen.equals("sponser"))
		{
			try
			{
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerSponsorImageUrl");
				if (!bannerImage.equals(""))
				{
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
					ApplicationBitmapManager.INSTANCE.loadBitmap(bannerImage,
							bannerImg, imgcommunityprogress, height, width);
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
			}
			catch (Exception e)
			{
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}
		}
		else if (Links.screen.equals("default"))
		{
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
					R.drawable.default_banner);
			// The bundled banner is resized to the computed height and width and also kept in the
			// static defaultBannerImage.
			Bitmap resizedBitmap = defaultBannerImage = ScalingUtilities.getResizedBitmap(  defaultBannerImage,height,width) ;
			bannerImg.setImageBitmap(resizedBitmap);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
		}
		else if (Links.screen.equals("both"))
		{
			// "both" shows both info panels and no banner.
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
	 * From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is added to
	 * FLAG_UPDATE_CURRENT there; older versions get FLAG_UPDATE_CURRENT alone.
	 */
	private int getPendingIntentFlags()
	{
		int mPendingFlag  = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			mPendingFlag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
		} else {
			mPendingFlag = PendingIntent.FLAG_UPDATE_CURRENT;
		}
		return mPendingFlag;
	}
}
