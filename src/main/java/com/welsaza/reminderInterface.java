package com.welsaza;

/**
 * Callback from the reminder list rows (ReminderAdapter) to ReminderTabs.
 */
public interface reminderInterface
{
	/**
	 * @param reminder_id the reminder's Notification value, the request code of its first alarm
	 * @param reminderRepeatTime its second time; "" or "Select Time" when it has no second alarm
	 */
	void deleteReminder(String reminder_id, String reminderRepeatTime);
}
