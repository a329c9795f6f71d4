/*
 * Tab container that builds five tabs, each an icon with an empty title that starts its own
 * activity, the first being the Emergency screen. The host and this activity are kept in static
 * fields for other code to reach, and cleared on destroy.
 */
package com.welsaza;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

public class Emergency_Tab extends TabActivity {
    public static TabHost tabHost;
    public static Window.Callback Emergency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_bar);
        Emergency = this;
        setTabs();
    }

    @Override
    protected void onDestroy() {
        // Clears the static references only if they still point to this instance, so a newer
        // instance's references are not wiped.
        if (Emergency == this) {
            Emergency = null;
            tabHost = null;
        }
        super.onDestroy();
    }

    private void setTabs() {
        addTab("", R.drawable.vitalinfotab, Emergency.class);
        addTab("", R.drawable.first_tab, FirstAidTab.class);
        addTab("", R.drawable.insurance_card, AddInsuranceCard.class);
        addTab("", R.drawable.reminderstab, ReminderTabs.class);
        addTab("", R.drawable.more_tab, MoreTab1.class);
    }

    @SuppressWarnings("deprecation")
    private void addTab(String labelId, int drawableId, Class<?> c) {
        tabHost = getTabHost();

        // Each tab's content is its own activity started from this intent.
        Intent intent = new Intent(this, c);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // Every label is "", so the tag is "tab" plus the class name, which keeps it distinct for
        // each of the five classes.
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId + c.getName());

        // The tab widget is given as parent only for layout parameters; with false, the view is
        // not attached, and addTab attaches it.
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, getTabWidget(), false);


        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
        title.setText(labelId);

        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);

        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
        tabHost.getTabWidget().setDividerDrawable(null);
    }

}
