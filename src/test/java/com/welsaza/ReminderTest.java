/*
 * Drives the reminders tab of a user with a saved profile through Host, using clicks, typed text
 * and dialog answers to fill the add form. Each test then reads back the list rows made by the
 * adapter, the reminder alarms in Robolectric's AlarmManager shadow and the posted notifications.
 * remindersTab saves the profile and opens tab 3, so the monthly alarm with request code 0 is
 * already set when a test begins. Expected alarm times come from at and are compared to the
 * second.
 */
package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The reminders tab (ReminderTabs, Reminder_Add_Task), its alarms and notifications. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

	/**
	 * One day in milliseconds, 24 × 60 × 60 × 1000; it is the interval of a Daily or Twice Daily
	 * alarm, and 30 times it is the monthly interval.
	 */
	static final long DAY = 86400000L;
	Context app;
	Host host;

	@Before
	public void remindersTab() {
		// A static flag, set back before the tab opens so each test begins with the same toggle
		// state.
		VitalConstants.AddReminderToggle = false;
		app = RuntimeEnvironment.getApplication();
		SavedProfile.save();
		host = SavedProfile.openTab(3);
	}

	/** Days from today at h:m, as the pickers give it. */
	static Calendar at(int days, int h, int m) {
		// Seconds are zeroed but milliseconds stay those of now: at(1, 8, 0) is tomorrow 08:00:00
		// plus the current milliseconds, which is why alarms and the asserts compare whole
		// seconds.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		c.set(Calendar.HOUR_OF_DAY, h);
		c.set(Calendar.MINUTE, m);
		c.set(Calendar.SECOND, 0);
		return c;
	}

	void pickTime(String field, int h, int m) {
		host.click(field);
		((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(h, m);
		host.answer("OK");
	}

	void pickDateAndTime(Calendar when) {
		// The date picker's calendar reads the framework's clock, its minimum the app's
		// (java.util) clock: a device has one clock.
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli());
		host.click("etDate");
		((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
		host.answer("OK");
		pickTime("etTime", when.get(Calendar.HOUR_OF_DAY), when.get(Calendar.MINUTE));
	}

	/** Clicks a control of a list row (the list is not laid out: the adapter makes the row). */
	void row(int position, String id) {
		ListView list = (ListView) host.find("listView1");
		// Passing null asks the adapter for a new row view rather than one to recycle.
		View row = list.getAdapter().getView(position, null, list);
		// Control ids are looked up by resource name; a name missing from the resources gives 0
		// from getIdentifier.
		row.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName())).performClick();
		host.settle();
	}

	String rowText(int position) {
		ListView list = (ListView) host.find("listView1");
		View row = list.getAdapter().getView(position, null, list);
		// Each field is followed by "|", so a row reads like "Vitamin D|<date>|10:45 AM|Daily|"
		// with a trailing bar.
		String text = "";
		for (String id : new String[] { "txtName", "txtDate", "txtTime", "txtRepeat" })
			text += ((TextView) row.findViewById(app.getResources().getIdentifier(id, "id", app.getPackageName()))).getText() + "|";
		return text;
	}

	/** Request code, type, time (to the second: the app keeps the milliseconds of the save) and interval of each reminder alarm set. */
	List<String> alarms() {
		List<String> out = new ArrayList<String>();
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		for (ShadowAlarmManager.ScheduledAlarm a : shadowOf(alarms).getScheduledAlarms())
			if (shadowOf(a.operation).getRequestCode() != 0)
				out.add(shadowOf(a.operation).getRequestCode() + " " + a.type + " " + a.triggerAtTime / 1000 + " " + a.interval);
		// Natural string order makes the result independent of the order in which the app set the
		// alarms; with one-digit request codes it orders by code.
		out.sort(null);
		return out;
	}

	String notification(int id) {
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
		return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
	}

	/** An immunization reminder tomorrow at 8:00, twice daily with 20:00 as the second time, not yet submitted. */
	void fillTwiceDaily() {
		host.click("submtdependbutn");
		host.click("spinner1");
		host.answer("Immunization");
		pickDateAndTime(at(1, 8, 0));
		host.click("toggleButton1");
		host.answer("Twice Daily");
		pickTime("etTime2", 20, 0);
	}

	static String date(Calendar c) {
		// Calendar.MONTH counts from 0, so 1 is added, and nothing is zero-padded: March 5 gives
		// "3/5/" then the year.
		return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
	}

	@Test
	public void remindersAddedEditedAndDeletedShowAsSavedAndTheOneLeftNotifies() throws Exception {
		host.click("submtdependbutn");
		host.click("spinner1");
		host.answer("Medication");
		host.answer("Add other medication");
		host.type("et_medication_dialog", "Vitamin D");
		host.click("addCurMedication");
		Calendar medication = at(1, 9, 30);
		pickDateAndTime(medication);
		host.click("toggleButton1");
		host.answer("Daily");
		host.click("submtbutn");
		host.answer("Ok");

		host.click("submtdependbutn");
		host.click("spinner1");
		host.answer("Physician");
		host.answer("Physician not listed");
		host.type("et_name_dialog", "Dr Smith");
		host.click("adddatatoPhysician");
		Calendar visit = at(2, 14, 5);
		pickDateAndTime(visit);
		host.click("submtbutn");
		host.answer("Ok");
		// Row 1 is the visit added second; with no repeat chosen it shows as Once, with a 12-hour
		// time.
		assertEquals("Dr Smith|" + date(visit) + "|2:05 PM|Once|", rowText(1));
		// The daily medication has code 1, type 1 (RTC) and interval DAY; the single visit has
		// code 2 and interval 0, meaning no repeat.
		assertEquals(List.of("1 1 " + medication.getTimeInMillis() / 1000 + " " + DAY, "2 1 " + visit.getTimeInMillis() / 1000 + " 0"), alarms());

		row(0, "tvEditReminder");
		pickTime("etTime", 10, 45);
		host.click("submtbutn");
		host.answer("Ok");
		row(1, "tvDeleteReminder");
		host.answer("Ok");

		assertEquals(1, ((ListView) host.find("listView1")).getAdapter().getCount());
		assertEquals("Vitamin D|" + date(medication) + "|10:45 AM|Daily|", rowText(0));
		// The edited alarm keeps code 1 and DAY but moves to 10:45 with type 0 (RTC_WAKEUP); code
		// 2 is gone along with its reminder.
		assertEquals(List.of("1 0 " + at(1, 10, 45).getTimeInMillis() / 1000 + " " + DAY), alarms());

		host.fireAlarm(1);
		assertEquals("Reminder: " + app.getString(R.string.take_your) + "Vitamin D", notification(1));
		// Nothing is posted under id 2, the deleted visit's code.
		assertNull(notification(2));
	}

	@Test
	public void theMonthlyReminderNotifies() throws Exception {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// Right after the tab opens, before any reminder is added, the first scheduled alarm is
		// the monthly one.
		ShadowAlarmManager.ScheduledAlarm monthly = shadowOf(alarms).getScheduledAlarms().get(0);
		assertEquals(0, shadowOf(monthly.operation).getRequestCode());
		assertEquals(AlarmManager.RTC_WAKEUP, monthly.type);
		assertEquals(30 * DAY, monthly.interval);
		host.fireAlarm(0);
		assertEquals("Reminder: " + app.getString(R.string.monthlyreminder), notification(0));
		// Its empty intent can't be filled in by another app.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertTrue(shadowOf(n.contentIntent).isImmutable());
	}

	@Test
	public void aTwiceDailyReminderEditedThenDeletedLeavesNoAlarm() throws Exception {
		fillTwiceDaily();
		host.click("submtbutn");
		host.answer("Ok");
		// One alarm per time: code 1 at 8:00 with type 1 (RTC) and code 2 at 20:00 with type 0
		// (RTC_WAKEUP), both daily.
		assertEquals(List.of("1 1 " + at(1, 8, 0).getTimeInMillis() / 1000 + " " + DAY, "2 0 " + at(1, 20, 0).getTimeInMillis() / 1000 + " " + DAY), alarms());

		row(0, "tvEditReminder");
		// Submitted unchanged; the only difference afterwards is code 1's type, 1 before and 0
		// after.
		host.click("submtbutn");
		host.answer("Ok");
		assertEquals(List.of("1 0 " + at(1, 8, 0).getTimeInMillis() / 1000 + " " + DAY, "2 0 " + at(1, 20, 0).getTimeInMillis() / 1000 + " " + DAY), alarms());
		row(0, "tvDeleteReminder");
		host.answer("Ok");

		assertEquals(List.of(), alarms());
		// Nor is a PendingIntent of either alarm left that could still be set off.
		for (int code = 1; code <= 2; code++)
			for (int flag : new int[] { PendingIntent.FLAG_MUTABLE, PendingIntent.FLAG_IMMUTABLE })
				assertNull(PendingIntent.getBroadcast(app, code, new Intent(app, MyReceiver.class), PendingIntent.FLAG_NO_CREATE | flag));
	}

	@Test
	public void aSecondTimeLeftWhenRepeatIsSwitchedOffSetsOneAlarm() {
		fillTwiceDaily();
		host.click("toggleButton1");
		host.click("submtbutn");
		host.answer("Ok");
		assertEquals("Immunization|" + date(at(1, 8, 0)) + "|8:00 AM|Once|", rowText(0));
		// Only code 1 is left, with interval 0; the 20:00 time still in etTime2 makes no alarm.
		assertEquals(List.of("1 1 " + at(1, 8, 0).getTimeInMillis() / 1000 + " 0"), alarms());
	}

	@Test
	public void submitRefusesMissingFieldsAndAPastTime() {
		host.click("submtdependbutn");
		host.click("spinner1");
		host.answer("Immunization");
		host.click("submtbutn");
		// Only the type is chosen, with no date or time, so submit shows the fill_details alert.
		assertEquals(app.getString(R.string.fill_details), alert());
		host.answer("OK");
		// Today at 00:00 is already past when the test runs, so submit refuses it with enter_time.
		pickDateAndTime(at(0, 0, 0));
		host.click("submtbutn");
		assertEquals(app.getString(R.string.enter_time), alert());
		host.answer("OK");
		assertEquals(List.of(), alarms());
		host.click("backarrowbutn");
		assertEquals(View.VISIBLE, host.find("tvnocurrentrecords").getVisibility());
	}

	static String alert() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
	}
}
