package com.welsaza.group;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * A tab of TabScreen. It shows its first screen and, in its place, the screens started inside the
 * tab through group.getLocalActivityManager().startActivity("newsdetail", intent) and replaceView.
 */
public abstract class TabGroup extends ActivityGroup {

	private final Class<? extends Activity> first;

	protected TabGroup(Class<? extends Activity> first) {
		this.first = first;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = getLocalActivityManager().startActivity(first.getSimpleName(),
				new Intent(this, first).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		replaceView(view);
	}

	/** Shows the decor view of the screen just started in this group. */
	public void replaceView(View v) {
		setContentView(v);
	}

	/**
	 * The screens started in this tab (under "newsdetail") return by swapping another screen in,
	 * so their finish() leaves the tab as it is (Emergency's Back key calls finish() after it swaps
	 * MainActivity in). Only the first screen's finish() closes the tab, as an Activity's finish
	 * does.
	 */
	@Override
	public void finishFromChild(Activity child) {
		if (child != getLocalActivityManager().getActivity(first.getSimpleName())) {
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
