/*
 * Hosts the app's five tab screens, each running one activity group, and sets tabs by index.
 * onCreate builds the tabs, then keeps mycustom in step with the selected tab. onResume reads two
 * intent extras: one jumps to the last tab, the other shows a notification dialog once. Static
 * tabHost and mainScreen let other classes reach the live host and this instance. onBackPressed
 * finishes on the first tab and otherwise reloads MainActivity inside MainActivityGroup.
 */
package com.welsaza;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.welsaza.database.TestAdapter;
import com.welsaza.group.FirstAddGroup;
import com.welsaza.group.InsuranceCardGroup;
import com.welsaza.group.MainActivityGroup;
import com.welsaza.group.MoreGroup;
import com.welsaza.group.ReminderGroup;

public class TabScreen extends TabActivity {
    String push_notification_msg;
    public int tabScreen = 1;
    /**
     * Static so other classes can switch tabs; every addTab call reassigns it from getTabHost().
     */
    public static TabHost tabHost;
    /**
     * Set to the running instance at the start of onCreate, before any tab is built.
     */
    public static TabScreen mainScreen;
    /**
     * Copy of the selected tab index, from 0 to 4 in the order setTabs adds the tabs.
     */
    public static int mycustom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab_bar);
        mainScreen = this;
        setTabs();
        mycustom = tabHost.getCurrentTab();
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            public void onTabChanged(String tabId) {
                System.out.println("**********TabChanged************  "+tabHost.getCurrentTab());
                // Every tab switch stops the Emergency media player first, whichever tab is
                // chosen.
                Emergency.mediaPHandler.stopMediaPlayer();
                // Only indexes 0 to 4 are copied; with exactly five tabs added, no other index
                // occurs.
                if (tabHost.getCurrentTab() == 0) {
                    mycustom = 0;
                } else if (tabHost.getCurrentTab() == 1) {
                    mycustom = 1;
                } else if (tabHost.getCurrentTab() == 2) {
                    mycustom = 2;
                } else if (tabHost.getCurrentTab() == 3) {
                    mycustom = 3;
                } else if (tabHost.getCurrentTab() == 4) {
                    mycustom = 4;
                }
            }
        });
    }

    private void setTabs() {
        // Call order fixes the indexes: 0 MainActivityGroup, 1 FirstAddGroup, 2
        // InsuranceCardGroup, 3 ReminderGroup, 4 MoreGroup. onResume's jump to 4 and
        // onBackPressed's test for 0 depend on it.
        addTab("", R.drawable.vitalinfotab, MainActivityGroup.class);
        addTab("", R.drawable.first_tab, FirstAddGroup.class);
        addTab("", R.drawable.insurance_card, InsuranceCardGroup.class);
        addTab("", R.drawable.reminderstab, ReminderGroup.class);
        addTab("", R.drawable.more_tab, MoreGroup.class);
    }

    private void addTab(String labelId, int drawableId, Class<?> c) {
        tabHost = getTabHost();
        Intent intent = new Intent(this, c);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tag is "tab" plus label plus class name; all labels are empty, so the class name alone
        // keeps tags distinct.
        TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId + c.getName());
        View tabIndicator = LayoutInflater.from(this).inflate(
                R.layout.tab_indicator, getTabWidget(), false);
        TextView title = (TextView) tabIndicator.findViewById(R.id.title);
        title.setText(labelId);
        ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
        icon.setImageResource(drawableId);
        spec.setIndicator(tabIndicator);
        spec.setContent(intent);
        tabHost.addTab(spec);
        // Reapplied after each add, so the tab widget shows no dividers.
        tabHost.getTabWidget().setDividerDrawable(null);
    }


    @Override
    protected void onResume() {
        super.onResume();

        Intent i = getIntent();

        try {
            String msg = i.getStringExtra("screenType");
            // When the extra is absent, getStringExtra gives null and this call throws. The catch
            // logs it and the tab stays as it is.
            if(msg.equalsIgnoreCase("EditInformation")) {
                tabHost.setCurrentTab(4);
            }
        } catch (Exception e) {
            Log.i("TabScreen ", e.toString());
        }

        try {
            String notificationMsg = i.getStringExtra("push_notification_msg");
            // Removed before the dialog is built, so a later onResume with the same intent does
            // not show the dialog again.
            i.removeExtra("push_notification_msg");

            if (null != notificationMsg) {
                AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
                mBuilder.setTitle("VitalICE Notification");
                mBuilder.setMessage(notificationMsg);

                mBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TestAdapter database = new TestAdapter(TabScreen.this);
                        try {
                            // A failure here is only printed; the queries below still run.
                            database.createDatabase();
                            database.open();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Cursor cursor_main = database.getUserInfoData();
                        Cursor cursor_health = database.getHealthInfoData();
                        // Counts are read before the cursors close. If either the user or the
                        // health table is empty, TermsOfUse starts in a fresh task.
                        boolean noData = cursor_main.getCount() <= 0 || cursor_health.getCount() <= 0;
                        cursor_main.close();
                        cursor_health.close();
                        if (noData) {
                            Intent myIntent = new Intent(TabScreen.this, TermsOfUse.class);
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(myIntent);
                        }

                        dialog.cancel();
                    }
                });

                mBuilder.show();
            }
        } catch (Exception e) {
            Log.i("TabScreen ", e.toString());
        }
    }

    /**
     * Returns the parent activity when this one runs embedded in another, otherwise this activity
     * itself.
     */
    public Context getDialogContext() {
        Context context;
        if (getParent() != null) {
            context = getParent();
        } else {
            context = this;
        }
        return context;
    }

    public void onBackPressed() {
        // Any tab other than 0 loads MainActivity into MainActivityGroup's view under the id
        // "newsdetail". CLEAR_TOP reuses an existing instance stored under that id.
        if (tabHost.getCurrentTab() == 0) {
            finish();
        } else {
            Intent myIntent = new Intent(getDialogContext(), MainActivity.class);
            String msg = "newsdetail";

            View localView = MainActivityGroup.group.getLocalActivityManager().startActivity(msg,
                    new Intent(myIntent).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).getDecorView();
            MainActivityGroup.group.replaceView(localView);
        }
    }


}
