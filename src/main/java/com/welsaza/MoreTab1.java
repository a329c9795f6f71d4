/*
 * Builds the app's "more" tab: a ten-row action list, a banner area whose content depends on
 * Links.screen, and a full app reset. Row taps start other screens, and row 3 asks for
 * confirmation before resetting. A reset runs getReminderListFromDB to cancel each stored reminder
 * alarm, then clearApplicationData to wipe the data directory and static form state. It then
 * clears shared preferences except two keys, refreshes home-screen widgets and restarts at the
 * splash screen. The banner size and the static width and height are set in initilizeBanner before
 * any bitmap is loaded with them, and onClick only acts on banner taps when a network connection
 * exists.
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
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.Widget.WidgetProvider;
import com.zaltato.librarymsspro.ApplicationBitmapManager;
import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.constants.Links;
import com.welsaza.constants.ScalingUtilities;
import com.welsaza.constants.Validator;
import com.welsaza.database.TestAdapter;
import com.welsaza.services.AccountServices;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreTab1 extends Activity implements View.OnClickListener {
	public TextView etSponsor;
	/**
	 * Static flag set to true just before the wallpaper screen is started from row 2; it stays set
	 * after this activity goes away.
	 */
	public static Boolean s = false;
	/**
	 * Static flag set to true once a reset has completed and its success dialog is shown.
	 */
	public static boolean stringValidation = false;
	private static Bitmap defaultBannerImage = null;
	private static String bannerImage = "";
	/**
	 * Banner height and width in pixels, chosen per screen density in initilizeBanner and passed
	 * to the bitmap loader and resizer.
	 */
	private static int height = 0;
	private static int width = 0;
	public ImageView bannerImg;
	ProgressBar imgcommunityprogress;
	LinearLayout ll_banner;
	LinearLayout morebackbutn;
	LinearLayout txtSponser_button;
	LinearLayout txtEms_button;
	TextView txtEmsCompany;
	private LinearLayout mllspon, llemsinfo;
	String tmp;
	/**
	 * Held only while getReminderListFromDB runs; it is closed and set back to null in that
	 * method's finally block.
	 */
	private TestAdapter mtTestAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_more_tab);

		initilizeBanner();
		// Stops any media playing through the shared emergency player as soon as this tab is
		// created.
		Emergency.mediaPHandler.stopMediaPlayer();
		morebackbutn = (LinearLayout) findViewById(R.id.backbutton);
		morebackbutn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back here switches the host to the first tab instead of finishing this activity.
				TabScreen.tabHost.setCurrentTab(0);
			}
		});
		// Each title index is also used to read the three parallel drawable arrays, so this string
		// array must not have more than their ten entries.
		String title[] = getResources().getStringArray(R.array.more_tabs);

		int icon[] = { R.drawable.backupdata, R.drawable.editinformation,
				R.drawable.createwallpaper, R.drawable.resetapp,
				R.drawable.pen, R.drawable.email, R.drawable.manage_emergency,
				R.drawable.manage_emergency, R.drawable.key, R.drawable.about };
		int arraow[] = { R.drawable.arrow_icon, R.drawable.arrow_icon,
				R.drawable.arrow_icon, R.drawable.arrow_icon,
				R.drawable.arrow_icon, R.drawable.arrow_icon,
				R.drawable.arrow_icon, R.drawable.arrow_icon,
				R.drawable.arrow_icon, R.drawable.arrow_icon };
		// The last row uses a transparent divider, so no separator line is drawn under the final
		// item.
		int divider[] = { R.drawable.divider, R.drawable.divider,
				R.drawable.divider, R.drawable.divider, R.drawable.divider,
				R.drawable.divider, R.drawable.divider, R.drawable.divider,
				R.drawable.divider, R.drawable.transparent };
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
		for (int i = 0; i < title.length; i++) {
			HashMap<String, String> hm = new HashMap<String, String>();

			hm.put("txt", "" + title[i]);
			hm.put("arrow", Integer.toString(arraow[i]));
			hm.put("symbol", Integer.toString(icon[i]));
			hm.put("divider", Integer.toString(divider[i]));
			aList.add(hm);
		}

		// Keys pair in order with the row view ids, e.g. "symbol" feeds imageview11 and "txt"
		// feeds textview11; the drawable ids were stored as strings so the adapter can bind them.
		String[] from = { "symbol", "txt", "arrow", "divider" };
		int[] to = { R.id.imageview11, R.id.textview11, R.id.imageview33,
				R.id.layoutdivider };

		SimpleAdapter sAdap;
		sAdap = new SimpleAdapter(this, aList, R.layout.more_tab_rowlayout,
				from, to);
		ListView cf = (ListView) findViewById(R.id.listview1);
		cf.setAdapter(sAdap);
		cf.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> l, View v, int position,
					long id) {
				// Positions follow the order of the titles array: 0 backup, 1 edit info, 2
				// wallpaper, 3 reset, 4 feedback, 5 email, 6 emergency, 7 vaccination card, 8 key
				// code, 9 about.
				if (position == 0) {
					Intent backup = new Intent(getApplicationContext(),
							BackupData.class);
					startActivity(backup);
				}
				if (position == 1) {
					Intent i2 = new Intent(getApplicationContext(),
							com.welsaza.utils.Utils.getInstance()
									.getAddInfoClass());
					i2.putExtra(
							"myKey",
							getResources().getString(R.string.edit_your_info));
					startActivity(i2);
					// Only this row finishes the tab after starting its screen; the edit screen
					// gets the edit title through the "myKey" extra.
					finish();
				}
				if (position == 2) {
					s = true;
					Intent intent = new Intent(getApplicationContext(),
							CreateWallpaperImage.class);
					startActivity(intent);

				}
				if (position == 3) {
					AlertDialog.Builder alg = new AlertDialog.Builder(
							getDialogContext());
					String message = getResources().getString(
							R.string.reset_app_msg);
					alg.setMessage(message);
					alg.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// Runs before the data directory is deleted, so the reminder
									// rows can still be read and their alarms cancelled first.
									getReminderListFromDB();
									clearApplicationData();
									// These two preference values are read before the clear and
									// written back after it, so they survive the reset while every
									// other key is dropped.
									String upgradeProCode = SharedPreferencesHandler
											.getStringValues(MoreTab1.this,
													"upgradeProCode");
									String bannerEmsImageUrl = SharedPreferencesHandler
											.getStringValues(MoreTab1.this,
													"EmergencyMessage");
									SharedPreferencesHandler
											.clearSharedPref(MoreTab1.this);
									SharedPreferencesHandler.setStringValues(
											MoreTab1.this, "upgradeProCode",
											upgradeProCode);
									SharedPreferencesHandler.setStringValues(
											MoreTab1.this, "EmergencyMessage",
											bannerEmsImageUrl);
									Links.reset = true;
									Links.screen = "default";
									// The key code's screen type and the Manage Key Code route are
									// cleared too, or a new start would take them over.
									Links.screenType = "default";
									AccountServices.manageKeyCode = false;
									// Broadcasts an update to all placed widgets so they redraw
									// from the cleared data; a failure is only printed, so the
									// success dialog still appears.
									try {
										Intent intent = new Intent(
												getDialogContext(),
												WidgetProvider.class);
										intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
										int[] ids = AppWidgetManager.getInstance(getApplication()).getAppWidgetIds(new ComponentName(getApplication(), WidgetProvider.class));
										intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
										sendBroadcast(intent);
										AppWidgetManager.getInstance(getDialogContext()).notifyAppWidgetViewDataChanged(ids, R.layout.widget);
									} catch (Exception e) {
										e.printStackTrace();
									}

									AlertDialog.Builder alg1 = new AlertDialog.Builder(
											getDialogContext());
									String message1 = getResources().getString(
											R.string.reset_success_msg);
									alg1.setMessage(message1);
									alg1.setPositiveButton(
											"Ok",
											new DialogInterface.OnClickListener() {
												public void onClick(
														DialogInterface dialog,
														int whichButton1) {
													Intent i = new Intent(
															getApplicationContext(),
															SplashScreen.class);
													// NEW_TASK with CLEAR_TASK removes every activity in
													// the current task, so the app starts again from the
													// splash screen.
													i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
															| Intent.FLAG_ACTIVITY_CLEAR_TASK);
													startActivity(i);

												}
											});
									
									alg1.setCancelable(false);
									alg1.show();
									stringValidation = true;

								}

							});
					alg.setNegativeButton("NO",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									dialog.cancel();
								}
							});
					alg.setCancelable(false);
					alg.show();
				}

				if (position == 4) {
					Intent FeedbackTestimonial = new Intent(
							getApplicationContext(), FeedbackTestimonials.class);
					startActivity(FeedbackTestimonial);
				}
				if (position == 5) {
					Intent EmailInformation = new Intent(
							getApplicationContext(), EmailInformation.class);
					startActivity(EmailInformation);
				}
				if (position == 6) {
					Intent i = new Intent(getApplicationContext(),
							ManageEmergency.class);
					startActivity(i);
				}
				if (position == 7) {
					Intent i = new Intent(getApplicationContext(),
							VaccinationCard.class);
					startActivity(i);
				}

				if (position == 8) {
					Intent i = new Intent(getApplicationContext(),
							ManageKeyCode.class);
					startActivity(i);
					
				}				
				if (position == 9) {
					Intent i = new Intent(getApplicationContext(),
							AboutLegal.class);
					startActivity(i);
					
				}
			}

		});

	}

	/**
	 * Removes every entry under the app's data directory except "lib" and sets each vital flag
	 * back to "N". The static name fields and screen edit fields are blanked inside the loop, so
	 * they run once per deleted entry and not at all when only "lib" is present.
	 */
	public void clearApplicationData() {
		new Audio();
		if (Audio.outputFile != null) {
			Audio.outputFile = null;
		}

		VitalConstants.Pacemaker = "N";
		VitalConstants.Pneuomia = "N";
		VitalConstants.Anesthesia = "N";
		VitalConstants.LivingWill = "N";
		VitalConstants.Stroke = "N";
		VitalConstants.Diabetes = "N";
		VitalConstants.Insulin = "N";
		VitalConstants.Cancer = "N";
		VitalConstants.Renal = "N";
		VitalConstants.Heartdisease = "N";
		VitalConstants.Bloodpressure = "N";

		File cache = getCacheDir();

		// The cache directory's parent is the app's own data root, so its children are folders
		// such as cache, files and shared_prefs.
		File appDir = new File(cache.getParent());
		if (appDir.exists()) {
			String[] children = appDir.list();
			for (String s : children) {
				if (!s.equals("lib")) {
					deleteDir1(new File(appDir, s));
					AccountServices.companyName = "";
					AccountServices.companyNameEms = "";
					WelcomeScreen.setEditFieldstoBlank();
					MainActivity.setEditFieldstoBlank();
					AddInfo.setEditFieldstoBlank();
					EmergencyContact.setEditFieldstoBlank();
					HealthInfo.setEditFieldstoBlank();
				}
			}
		}
	}

	/**
	 * Opens the reminder database and clears Links.reminderList without refilling it. For each row
	 * it cancels the alarm registered under the Notification number and, when a second time is
	 * set, the one under that number plus one. Example: Notification "40" with SecondTime "09:30"
	 * cancels request codes 40 and 41.
	 */
	private void getReminderListFromDB() {

		this.mtTestAdapter = new TestAdapter(this);
		// Creation or open errors are only printed, and getReminders is still called on the
		// adapter afterwards.
		try {
			mtTestAdapter.createDatabase();
			mtTestAdapter.open();
		} catch (Exception e) {
			System.err.println(e);
		}
		Cursor cursor = this.mtTestAdapter.getReminders();
		Links.reminderList.clear();
		try {
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					do {
						int ReminderId = cursor.getInt(cursor
								.getColumnIndex("ReminderId"));
						String alarm = cursor.getString(cursor
								.getColumnIndex("Alarm"));
						String date = cursor.getString(cursor
								.getColumnIndex("Date"));
						String time = cursor.getString(cursor
								.getColumnIndex("Time"));
						String ReminderRecuring = cursor.getString(cursor
								.getColumnIndex("ReminderRecuring"));
						String Notification = cursor.getString(cursor
								.getColumnIndex("Notification"));
						String SecondTime = cursor.getString(cursor
								.getColumnIndex("SecondTime"));
						String LocalNotification = cursor.getString(cursor
								.getColumnIndex("LocalNotification"));
						ReminderRecuring.equalsIgnoreCase("");
						PendingIntent pendingIntent = null;
						Intent intent = null;
						intent = new Intent(getDialogContext(),
								MyReceiver.class);
						// Same request code and flags as the first alarm set by Reminder_Add_Task.
						pendingIntent = PendingIntent.getBroadcast(
								getDialogContext(), Integer.parseInt(Notification), intent,
								Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
						AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
						// AlarmManager matches by an equal intent and request code, so this plain
						// MyReceiver intent with the same code finds the scheduled alarm;
						// cancelling the PendingIntent too stops it from being reused.
						am.cancel(pendingIntent);
						pendingIntent.cancel();

						// An empty value or the "Select Time" placeholder means no second alarm
						// was scheduled, so only the first code is cancelled.
						if (!SecondTime.equals("")
								&& !SecondTime.equalsIgnoreCase("Select Time")) {

							pendingIntent = null;
							intent = null;
							intent = new Intent(getDialogContext(),
									MyReceiver.class);
							int request = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 
									PendingIntent.FLAG_IMMUTABLE : 0;
							pendingIntent = PendingIntent.getBroadcast(
									MoreTab1.this.getDialogContext(), Integer.parseInt(Notification) + 1,
									intent, request);

							AlarmManager amn = (AlarmManager) getSystemService(ALARM_SERVICE);
							amn.cancel(pendingIntent);
							pendingIntent.cancel();
						}
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception e) {
			// stop cancelling on the first unreadable reminder; resources are released below
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (mtTestAdapter != null) {
				mtTestAdapter.close();
				mtTestAdapter = null;
			}
		}
	}

	/**
	 * Same recursive steps as deleteDir, used as the entry point from clearApplicationData for
	 * each top-level entry. A plain file is deleted directly.
	 */
	public static boolean deleteDir1(File dir) {
		// Children are deleted depth-first because File.delete fails on a directory that still has
		// content; the first failed child stops the walk and returns false, leaving the rest in
		// place.
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * Recursively deletes a file or a directory tree and returns true only if every entry, and the
	 * directory itself, was removed.
	 */
	public static boolean deleteDir(File dir) {
		if (dir != null && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDir(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir.delete();
	}

	/**
	 * When this activity is embedded in a tab host, getParent returns the hosting activity, which
	 * owns the visible window. Dialogs and intents here are built on that activity; otherwise this
	 * activity is used.
	 */
	public Context getDialogContext() {
		Context context;
		if (getParent() != null)
			context = getParent();
		else
			context = this;
		return context;
	}

	@Override
	public void onBackPressed() {
		TabScreen.tabHost.setCurrentTab(0);
	}

	/**
	 * Binds the banner views and fills the sponsor and EMS company names from preferences. It then
	 * picks the banner size for the screen density and shows one of four layouts by Links.screen.
	 * Any other value leaves the layout's own visibility unchanged.
	 */
	private void initilizeBanner() {

		llemsinfo = (LinearLayout) this.findViewById(R.id.llemsinfo);
		ll_banner = (LinearLayout) this.findViewById(R.id.ll_banner);
		imgcommunityprogress = (ProgressBar) this
				.findViewById(R.id.imgcommunityprogress);
		bannerImg = (ImageView) this.findViewById(R.id.bannerImg);
		txtSponser_button=(LinearLayout) this.findViewById(R.id.txtSponser_button);
		etSponsor=(TextView) this.findViewById(R.id.etSponsor);
		txtEms_button=(LinearLayout) this.findViewById(R.id.txtEms_button);
		txtEmsCompany=(TextView) this.findViewById(R.id.txtEmsCompany);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		mllspon = (LinearLayout) this.findViewById(R.id.llsponinfo);
		txtSponser_button.setOnClickListener(this);
		txtEms_button.setOnClickListener(this);
		txtSponser_button.setOnClickListener(this);
		etSponsor.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyName"));
		txtEmsCompany.setText(SharedPreferencesHandler.getStringValues(
				getApplicationContext(), "companyNameEms"));
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		int density = getApplicationContext().getResources()
				.getDisplayMetrics().densityDpi;
		// banner height depends on the screen density
		switch (density) {
		case DisplayMetrics.DENSITY_HIGH:
			width = screenWidth;
			height = 143;
			break;

		case DisplayMetrics.DENSITY_XHIGH:
			width = screenWidth;
			height = 200;
			break;

		case DisplayMetrics.DENSITY_XXHIGH:
			width = screenWidth + 10;
			height = 353;
			break;
		default:
			width = screenWidth;
			height = 343;
			break;
		}
		// With a stored banner URL the image is loaded into bannerImg with the progress bar shown
		// during loading; without one, the EMS info row is shown and made clickable instead.
		if (Links.screen.equals("ems")) {
			try {
				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerEmsImageUrl");
				if ((!bannerImage.equals(""))) {
					ll_banner.setVisibility(View.VISIBLE);
					ll_banner.setOnClickListener(this);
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
				// A failure here only hides the spinner and logs the message, leaving the views as
				// they were when it was thrown.
				imgcommunityprogress.setVisibility(View.GONE);
				Log.e("BannerImage", e.getMessage());
			}

		} else if (Links.screen.equals("sponser")) {

			// Same choice as the EMS branch, using the sponsor image URL and the sponsor info row.
			try {

				bannerImage = SharedPreferencesHandler.getStringValues(
						getApplicationContext(), "bannerSponsorImageUrl");
				if ((!bannerImage.equals(""))) {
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
				Log.e("BannerImage", e.getMessage());
			}

		} else if (Links.screen.equals("default")) {

			// The bundled default banner is decoded and resized to the density-based height and
			// width. No click listener is attached, so tapping it does nothing.
			ll_banner.setVisibility(View.VISIBLE);
			defaultBannerImage = BitmapFactory.decodeResource(
					getApplicationContext().getResources(),
					R.drawable.default_banner);
			defaultBannerImage = ScalingUtilities.getResizedBitmap(
					defaultBannerImage, height, width);
			bannerImg.setImageBitmap(defaultBannerImage);
			mllspon.setVisibility(View.GONE);
			llemsinfo.setVisibility(View.GONE);
			

		} else if (Links.screen.equals("both")) {
			// Both info rows are shown and the banner is hidden, so taps go to the sponsor or EMS
			// screen through their rows and buttons.
			mllspon.setVisibility(View.VISIBLE);
			llemsinfo.setVisibility(View.VISIBLE);
			mllspon.setOnClickListener(this);
			llemsinfo.setOnClickListener(this);
			txtSponser_button.setOnClickListener(this);
			txtEms_button.setOnClickListener(this);
			ll_banner.setVisibility(View.GONE);
			
		}

	}
	@Override
	public void onClick(View v) {
		// Every tap first requires a network connection; without one an alert is shown and nothing
		// is opened.
		if (!Validator.hasConnection(getDialogContext())) {
			AlertDialog.Builder bld = new AlertDialog.Builder(
					getDialogContext());
			bld.setTitle("Alert");
			bld.setMessage("Unable to connect to network.");
			bld.setPositiveButton("Ok",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog, int which) {
							dialog.cancel();
						}
					});
			bld.show();
			return;
		}
		// Banner taps route by the current Links.screen value. Only the "ems" and "sponser"
		// layouts attach this listener to the banner, so only those two cases are handled.
		if (v == ll_banner) {
			if (Links.screen.equals("ems")) {
				Intent ems = new Intent(getDialogContext(), EMSScreen.class);
				ems.putExtra("Ems", "mainEms");
				startActivity(ems);
			} else if (Links.screen.equals("sponser")) {
				Intent sponsr = new Intent(getDialogContext(),
						CommunityActivity.class);
				sponsr.putExtra("sponsor", "main");
				startActivity(sponsr);
			}

		} else if (v == mllspon || v == txtSponser_button) {
			Intent intent1 = new Intent(getDialogContext(),
					CommunityActivity.class);
			intent1.putExtra("sponsor", "main");
			startActivity(intent1);
		} else if (v == llemsinfo || v == txtEms_button) {
			Intent ems = new Intent(getDialogContext(), EMSScreen.class);
			ems.putExtra("Ems", "mainEms");
			startActivity(ems);
		}
	}

}
