/*
 * TabActivity that builds five icon-only tabs, each launching its own activity, and opens on the
 * fourth. The instance and its TabHost are kept in static fields so other code can reach them
 * after onCreate.
 */
package com.welsaza;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

@SuppressWarnings("deprecation")
public class Reminder_Bottom_Tabs extends TabActivity {
	public static Reminder_Bottom_Tabs reminder_add;
	public static TabHost tabHost;
		
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_bar);
		reminder_add = this;
		setTabs();
		// Index 3 is the fourth tab added by setTabs, the one with the reminders icon.
		tabHost.setCurrentTab(3);
	}

	private void setTabs()
	{
		addTab("", R.drawable.vitalinfotab, Reminder_Add_Task.class);
		addTab("", R.drawable.first_tab, FirstAidTab.class);
		addTab("", R.drawable.insurance_card, AddInsuranceCard.class);
		addTab("", R.drawable.reminderstab, Reminder_Add_Task.class);
		addTab("", R.drawable.more_tab, MoreTab1.class);
	}

	private void addTab(String label, int drawable, Class<?> activityClass)
	{
		// getTabHost returns the same host on each call, so the static field is set before the
		// first tab is added.
		tabHost = getTabHost();
		
		// Create an Intent to launch an Activity for the tab
		Intent intent = new Intent(this, activityClass);
		
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
		// Every label passed here is empty, so the class name keeps each tab's tag its own.
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + label + activityClass.getName());
		
		// Inflating with the TabWidget as parent but without attaching gives the indicator the
		// widget's layout params, and the TabHost adds it itself.
		View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, getTabWidget(), false);
		
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		
		title.setText(label);
		
		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		
		icon.setImageResource(drawable);
		
		spec.setIndicator(tabIndicator);
		
		spec.setContent(intent);
		
		tabHost.addTab(spec);
		
		tabHost.getTabWidget().setDividerDrawable(null);
	}
}
