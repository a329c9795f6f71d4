package com.welsaza.group;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welsaza.MainActivity;

/**
 * Tab 0 of TabScreen. It shows MainActivity (the vital-info card) and, in its place, the screens
 * that are started inside this tab (Emergency). Those screens are started through
 * group.getLocalActivityManager().startActivity("newsdetail", intent) and shown with replaceView.
 */
public class MainActivityGroup extends ActivityGroup {

	public static MainActivityGroup group;
	/**
	 * True while Emergency is the screen of this tab: MainActivity sets it after it swaps Emergency
	 * in, and every swap clears it first.
	 */
	public static boolean isEmergency = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		isEmergency = false;
		View view = getLocalActivityManager().startActivity("MainActivity",
				new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		replaceView(view);
	}

	/** Shows the decor view of the screen just started in this group. */
	public void replaceView(View v) {
		isEmergency = false;
		setContentView(v);
	}

	/**
	 * The screens started in this tab (under "newsdetail") return by swapping another screen in,
	 * so their finish() leaves the tab as it is (Emergency's Back key calls finish() after it
	 * swaps MainActivity in). Only the first screen's finish() closes the tab, as an Activity's
	 * finish does.
	 */
	@Override
	public void finishFromChild(Activity child) {
		if (child != getLocalActivityManager().getActivity("MainActivity")) {
			return;
		}
		super.finishFromChild(child);
	}

	/** Back reaching the group is the Back of the screen it shows. */
	@Override
	public void onBackPressed() {
		Activity current = getLocalActivityManager().getCurrentActivity();
		if (current != null) {
			current.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}
}
