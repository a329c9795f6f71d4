package com.Widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import com.welsaza.Emergency;
import com.welsaza.R;
import com.zaltato.librarymsspro.SharedPreferencesHandler;

/**
 * Home-screen widget: shows the summary of the vital information that MainActivity saves
 * ("UserInfo1".."UserInfoN", count "listSize") and an emergency button that opens Emergency in
 * widget mode, which sends the emergency message at once.
 */
public class WidgetProvider extends AppWidgetProvider {

	private static final String TAG = "WidgetProvider";

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		String summary = getSummary(context);
		for (int appWidgetId : appWidgetIds) {
			RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget);
			views.setTextViewText(R.id.userData, summary);

			Intent emergencyIntent = new Intent(context, Emergency.class);
			emergencyIntent.putExtra("widget", "true");
			emergencyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				flags = flags | PendingIntent.FLAG_IMMUTABLE;
			}
			PendingIntent pendingIntent = PendingIntent.getActivity(context, appWidgetId, emergencyIntent, flags);
			views.setOnClickPendingIntent(R.id.sendEmergency, pendingIntent);

			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
		Log.d(TAG, "Updated " + appWidgetIds.length + " widget(s)");
	}

	/**
	 * The saved lines, one a line. Only the first listSize lines count: keys of a longer earlier
	 * list are left behind by MainActivity.
	 */
	static String getSummary(Context context) {
		int listSize = SharedPreferencesHandler.getIntValues(context, "listSize");
		StringBuilder summary = new StringBuilder();
		for (int pos = 1; pos <= listSize; pos++) {
			String line = SharedPreferencesHandler.getStringValues(context, "UserInfo" + pos);
			if (line.length() > 0) {
				if (summary.length() > 0) {
					summary.append("\n");
				}
				summary.append(line);
			}
		}
		if (summary.length() == 0) {
			return "No information saved yet. Open Vital ICE to enter your information.";
		}
		return summary.toString();
	}
}
