package com.example.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zaltato.librarymsspro.SharedPreferencesHandler;
import com.welsaza.R;
import com.welsaza.ReminderTabs;
import com.welsaza.Reminder_Add_Task;
import com.welsaza.VitalConstants;
import com.welsaza.group.ReminderGroup;
import com.welsaza.model.Add_Reminder;
import com.welsaza.reminderInterface;

import java.util.ArrayList;

/**
 * Rows of the reminder list in ReminderTabs: what, when, how often, with Edit and Delete.
 * Edit opens Reminder_Add_Task in edit mode inside ReminderGroup; Delete goes back to
 * ReminderTabs through reminderInterface, which asks, deletes the row and cancels its alarms.
 */
public class ReminderAdapter extends ArrayAdapter<Add_Reminder>
{
	private static final String TAG = "ReminderAdapter";

	private final Context context;
	private final int layoutResourceId;
	private final ArrayList<Add_Reminder> items;
	private final ReminderTabs reminderTabs;
	private final reminderInterface callback;

	public ReminderAdapter(Context context, int layoutResourceId,
			ArrayList<Add_Reminder> items, ReminderTabs reminderTabs,
			reminderInterface callback)
	{
		super(context, layoutResourceId, items);
		this.context = context;
		this.layoutResourceId = layoutResourceId;
		this.items = items;
		this.reminderTabs = reminderTabs;
		this.callback = callback;
	}

	static class ViewHolder
	{
		TextView txtName;
		TextView txtDate;
		TextView txtTime;
		TextView txtRepeat;
		TextView tvEdit;
		TextView tvDelete;
	}

	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Add_Reminder getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		ViewHolder holder;
		if (row == null)
		{
			row = LayoutInflater.from(context).inflate(layoutResourceId, parent, false);
			holder = new ViewHolder();
			holder.txtName = (TextView) row.findViewById(R.id.txtName);
			holder.txtDate = (TextView) row.findViewById(R.id.txtDate);
			holder.txtTime = (TextView) row.findViewById(R.id.txtTime);
			holder.txtRepeat = (TextView) row.findViewById(R.id.txtRepeat);
			holder.tvEdit = (TextView) row.findViewById(R.id.tvEditReminder);
			holder.tvDelete = (TextView) row.findViewById(R.id.tvDeleteReminder);
			row.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) row.getTag();
		}

		final Add_Reminder item = items.get(position);

		holder.txtName.setText(displayName(item.getName()));
		holder.txtDate.setText(blank(item.getDate()));
		String time = blank(item.getTime());
		String secondTime = blank(item.getRem_specific_time());
		if (hasSecondTime(secondTime))
		{
			time = time + " and " + secondTime;
		}
		holder.txtTime.setText(time);
		String repeat = blank(item.getReminderRepeat());
		holder.txtRepeat.setText(repeat.equals("") ? "Once" : repeat);

		holder.tvEdit.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				editReminder(position, item);
			}
		});
		holder.tvDelete.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// ReminderTabs deletes by the Notification value and cancels the alarm with that
				// request code, and the one after it when there is a second time.
				callback.deleteReminder(blank(item.getAlert()),
						blank(item.getRem_specific_time()));
			}
		});
		return row;
	}

	/**
	 * Opens Reminder_Add_Task in edit mode. It reads the type, date and time back from the prefs
	 * "getvalue", "getvaluedate" and "getvaluetime", and the rest from the extras.
	 */
	private void editReminder(int position, Add_Reminder item)
	{
		Context ctx = reminderTabs != null ? reminderTabs : context;
		String repeat = blank(item.getReminderRepeat());
		SharedPreferencesHandler.setStringValues(ctx, "getvalue", blank(item.getName()));
		SharedPreferencesHandler.setStringValues(ctx, "getvaluedate", blank(item.getDate()));
		SharedPreferencesHandler.setStringValues(ctx, "getvaluetime", blank(item.getTime()));
		// The add button sets the toggle off before opening the form; an edit starts from the
		// reminder's own repeat state, since saveReminder picks the interval by this flag.
		VitalConstants.AddReminderToggle = !repeat.equals("");

		Intent intent = new Intent(ReminderGroup.group, Reminder_Add_Task.class);
		intent.putExtra("key", "Edit Reminder");
		// The 0-based row of the list, which is built in the order of getReminders().
		intent.putExtra("position", position);
		intent.putExtra("Edit Reminder", "Edit Reminder");
		intent.putExtra("alarmrepeat", repeat);
		intent.putExtra("selecteddate", blank(item.getDate()));
		intent.putExtra("type", blank(item.getName()));
		intent.putExtra("notification_ID", blank(item.getAlert()));
		intent.putExtra("SecondTimeGet", blank(item.getRem_specific_time()));
		intent.putExtra("localNotification", blank(item.getLocalNotification()));
		intent.putExtra("selectedtime", blank(item.getTime()));
		Log.i(TAG, "edit reminder at row " + position + ", notification " + item.getAlert());

		View view = ReminderGroup.group.getLocalActivityManager()
				.startActivity("newsdetail",
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView();
		ReminderGroup.group.replaceView(view);
	}

	/**
	 * The Alarm column holds "<code> <name>"; the row shows the name only.
	 */
	private static String displayName(String alarm)
	{
		String value = blank(alarm).trim();
		int space = value.indexOf(' ');
		if (space >= 0)
		{
			return value.substring(space + 1).trim();
		}
		return value;
	}

	private static boolean hasSecondTime(String secondTime)
	{
		return !secondTime.equals("") && !secondTime.equalsIgnoreCase("Select Time");
	}

	private static String blank(String value)
	{
		return value == null ? "" : value;
	}
}
