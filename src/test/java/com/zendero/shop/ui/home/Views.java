package com.zendero.shop.ui.home;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

/** Test support: finds shown views and dialogs by the text the user sees. */
public class Views {

	/** The shown TextView whose text contains the given text, or null. */
	public static TextView text(View root, String text) {
		if (root == null || !root.isShown()) {
			return null;
		}
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = text(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The child of the list (a row) that shows the given text, or null. */
	public static View row(ViewGroup list, String text) {
		for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
			if (text(list.getChildAt(i), text) != null) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	/** The showing dialog that shows the given text, or null. */
	public static Dialog dialog(String text) {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && text(dialog.getWindow().getDecorView(), text) != null) {
				return dialog;
			}
		}
		return null;
	}
}
