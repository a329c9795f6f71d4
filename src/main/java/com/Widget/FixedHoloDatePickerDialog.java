package com.Widget;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * DatePickerDialog that always shows the spinner (Holo) picker. The callers turn the spinners on
 * and the calendar off through getDatePicker(); those calls only take effect on a picker in
 * spinner mode, and the Material theme gives a calendar-mode picker. A Holo Light dialog theme
 * gives the spinner picker with dark text on a light background.
 */
public class FixedHoloDatePickerDialog extends DatePickerDialog {

	public FixedHoloDatePickerDialog(Context context, OnDateSetListener listener, int year,
			int monthOfYear, int dayOfMonth) {
		super(context, android.R.style.Theme_Holo_Light_Dialog, listener, year, monthOfYear,
				dayOfMonth);
	}
}
