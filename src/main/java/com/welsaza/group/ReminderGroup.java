package com.welsaza.group;

import android.os.Bundle;

import com.welsaza.ReminderTabs;

/**
 * Tab 3 (reminders) of TabScreen, showing ReminderTabs first.
 */
public class ReminderGroup extends TabGroup {

	public static ReminderGroup group;
	/**
	 * True while Reminder_Add_Task is the screen of this tab: Reminder_Add_Task sets it when it
	 * opens, ReminderTabs clears it when it opens.
	 */
	public static boolean remindertask = false;

	public ReminderGroup() {
		super(ReminderTabs.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		group = this;
		super.onCreate(savedInstanceState);
	}
}
