package com.welsaza.constants;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.welsaza.model.Add_Reminder;

import java.util.ArrayList;

/**
 * Process-wide values shared by the screens.
 */
public class Links {

	/** Which banner the screens show: "default", "sponser", "ems" or "both". */
	public static String screen = "default";
	public static String screenType = "default";
	public static String isPurchased = "false";
	public static String LicenseKeyInApp = "";
	public static boolean reset = false;
	public static ArrayList<Add_Reminder> reminderList = new ArrayList<Add_Reminder>();
	/** The "Label: value" lines of the vital-info card, built by MainActivity. */
	public static ArrayList<String> UserInfo = new ArrayList<String>();

	public static void displayAlert(Context context, String message) {
		displayAlert(context, "", message);
	}

	public static void displayAlert(Context context, String title, String message) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	public static void displayToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
