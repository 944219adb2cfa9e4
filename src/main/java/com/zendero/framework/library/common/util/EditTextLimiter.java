package com.zendero.framework.library.common.util;

import android.text.InputFilter;
import android.widget.EditText;

public class EditTextLimiter {

	/**
	 * Replaces the field's filters with a length limit of maxLength characters.
	 */
	public static void setMaxLength(EditText editText, int maxLength) {
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
	}
}
