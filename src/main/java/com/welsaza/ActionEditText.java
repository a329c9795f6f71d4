package com.welsaza;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * Multi-line EditText that keeps the keyboard's action key (the layouts give it
 * android:imeOptions="actionDone"). A multi-line field normally asks the keyboard for an Enter key
 * instead of its action; this one clears that request, so "Done" closes the keyboard while the
 * text still wraps over several lines. Used for the free-text fields (allergies, health
 * conditions, the emergency message, feedback).
 */
public class ActionEditText extends EditText {

	public ActionEditText(Context context) {
		super(context);
	}

	public ActionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActionEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		// TextView sets IME_FLAG_NO_ENTER_ACTION for multi-line text; dropping it shows the
		// action from imeOptions on the Enter key.
		outAttrs.imeOptions &= ~EditorInfo.IME_FLAG_NO_ENTER_ACTION;
		return connection;
	}
}
