package com.welsaza.group;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.welsaza.AddInsuranceCard;

/**
 * Tab 2 (insurance card) of TabScreen. It shows AddInsuranceCard and, in its place, the screens
 * started inside this tab through group.getLocalActivityManager().startActivity("newsdetail",
 * intent) and replaceView.
 */
public class InsuranceCardGroup extends ActivityGroup {

	public static InsuranceCardGroup group;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		group = this;
		View view = getLocalActivityManager().startActivity("AddInsuranceCard",
				new Intent(this, AddInsuranceCard.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		replaceView(view);
	}

	/** Shows the decor view of the screen just started in this group. */
	public void replaceView(View v) {
		setContentView(v);
	}

	/**
	 * The screens started in this tab (under "newsdetail") return by swapping another screen in,
	 * so their finish() leaves the tab as it is (InsuranceCardPinchZoomActivity calls finish()
	 * before it swaps AddInsuranceCard in). Only the first screen's finish() closes the tab, as an
	 * Activity's finish does.
	 */
	@Override
	public void finishFromChild(Activity child) {
		if (child != getLocalActivityManager().getActivity("AddInsuranceCard")) {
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
