package com.welsaza.group;

import android.os.Bundle;
import android.view.View;

import com.welsaza.MainActivity;

/**
 * Tab 0 of TabScreen, showing MainActivity (the vital-info card) first, and Emergency in its place.
 */
public class MainActivityGroup extends TabGroup {

	public static MainActivityGroup group;
	/**
	 * True while Emergency is the screen of this tab: MainActivity sets it after it swaps Emergency
	 * in, and every swap clears it first.
	 */
	public static boolean isEmergency = false;

	public MainActivityGroup() {
		super(MainActivity.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}

	@Override
	public void replaceView(View v) {
		isEmergency = false;
		super.replaceView(v);
	}
}
