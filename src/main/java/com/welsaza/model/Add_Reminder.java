package com.welsaza.model;

/**
 * One saved reminder, as ReminderTabs reads it from the Reminder table.
 */
public class Add_Reminder {

	String name, date, time, reminderRepeat, alert, rem_specific_time, localNotification;

	public Add_Reminder(String name, String date, String time, String reminderRepeat, String alert,
			String rem_specific_time, String localNotification) {
		this.name = name;
		this.date = date;
		this.time = time;
		this.reminderRepeat = reminderRepeat;
		this.alert = alert;
		this.rem_specific_time = rem_specific_time;
		this.localNotification = localNotification;
	}

	/** The Alarm column: "<code> <name>", e.g. "0 Vitamin D". */
	public String getName() {
		return name;
	}

	/** M/d/yyyy. */
	public String getDate() {
		return date;
	}

	/** "h:mm AM/PM", as Reminder_Add_Task writes it. */
	public String getTime() {
		return time;
	}

	/** A label of time_array, or "" for a reminder that fires once. */
	public String getReminderRepeat() {
		return reminderRepeat;
	}

	/** The Notification column: the first alarm's request code, as a decimal string. */
	public String getAlert() {
		return alert;
	}

	/** The second time of a twice-daily reminder, or "" / "Select Time" when there is none. */
	public String getRem_specific_time() {
		return rem_specific_time;
	}

	/** The text the reminder's notification shows. */
	public String getLocalNotification() {
		return localNotification;
	}
}
