package com.welsaza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import com.Widget.WidgetProvider;
import com.google.android.gcm.GCMRegistrar;
import com.welsaza.database.TestAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.List;

/** A pushed message and its notification; the home-screen widget and its emergency button. */
@RunWith(RobolectricTestRunner.class)
public class PushWidgetTest {

	final Application app = RuntimeEnvironment.getApplication();

	@Before
	public void saveProfile() {
		TestAdapter db = new TestAdapter(app);
		db.createDatabase();
		db.SaveInfoDetails("1", "Ann", "", "Lee", "01/02/1980", "1 Main St", "", "78701", "Female", "Texas", "No", "",
				null, "Austin", "USA", "No");
		db.SaveHealthDetails("1", "O+", "None", "None");
		db.saveManageEmergencyContact(1, "Bob", "(555) 123-4567");
		db.close();
	}

	/** The intent the push stand-in hands the app's push service for a message. */
	Intent push(String message) {
		Intent intent = new Intent(GCMRegistrar.ACTION_MESSAGE).setClassName(app, GCMIntentService.class.getName());
		return message == null ? intent : intent.putExtra("message", message);
	}

	@Test
	public void pushedMessageShowsInTabScreenFromItsNotification() throws Exception {
		Host host = new Host();
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		host.deliver(push(null));
		assertEquals(0, shadowOf(notifications).getAllNotifications().size());

		host.deliver(push("Flu shots this week"));
		List<Notification> posted = shadowOf(notifications).getAllNotifications();
		assertEquals(1, posted.size());
		posted.get(0).contentIntent.send();
		host.settle();
		host.advance(3000);
		assertEquals(TabScreen.class, host.top().get().getClass());
		assertEquals("Flu shots this week", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void widgetShowsTheSummaryAndItsButtonTextsTheEmergencyGroup() throws Exception {
		shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_FINE_LOCATION);
		Host host = new Host();
		host.launch();
		host.advance(3000);
		// The widget is placed once MainActivity has saved the summary: under Robolectric each
		// context has its own AppWidgetManager, so a later update broadcast can't reach it.
		AppWidgetManager widgets = AppWidgetManager.getInstance(app);
		View widget = shadowOf(widgets).getViewFor(shadowOf(widgets).createWidget(WidgetProvider.class, R.layout.widget));
		String summary = ((TextView) widget.findViewById(R.id.userData)).getText().toString();
		// The profile has no weight or yes/no answers saved, and the lines after them still show.
		assertTrue(summary, summary.startsWith("Ann Lee\n") && summary.contains("Blood Type: O+") && summary.contains("Allergies: None"));

		widget.findViewById(R.id.sendEmergency).performClick();
		host.settle();
		assertEquals(Emergency.class, host.top().get().getClass());
		assertEquals("true", host.top().get().getIntent().getStringExtra("widget"));
		host.answer("OK");
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("5551234567", sms.getDestinationAddress());
		assertTrue(String.join("", sms.getParts()).startsWith("This is NOT a joke! I am in an emergency situation."));
		// Closing the screen ends the location updates it asked for.
		host.back();
		assertTrue(shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
	}
}
