/*
 * Plain holder for a list of Add_Reminder objects; the list is null until setReminder_list is
 * called.
 */
package com.welsaza;

import com.welsaza.model.Add_Reminder;

import java.util.ArrayList;

public class Reminder_List  
{
	
	ArrayList<Add_Reminder> reminder_list;
	public ArrayList<Add_Reminder> getReminder_list() 
	{
		return reminder_list;
	}

	public void setReminder_list(ArrayList<Add_Reminder> reminder_list) 
	{
		this.reminder_list = reminder_list;
	}

}
