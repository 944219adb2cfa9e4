package com.zendero.framework.library.common.util;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zendero.framework.library.common.CommonHelper;

import java.math.BigDecimal;

/**
 * 金额输入：只能输入金额（最多两位小数），为空时提交按钮不可用
 */
public class MoneyInputHelper {

	/**
	 * Accepts text that stays a money amount: digits with at most one point and two decimals,
	 * e.g. "12", "12.", "12.5", "12.50"; "1.234", "1..2" and ".5" are refused.
	 */
	static final InputFilter MONEY_FILTER = new InputFilter() {
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
					+ dest.subSequence(dend, dest.length());
			return result.isEmpty() || result.matches("\\d+(\\.\\d{0,2})?") ? null : "";
		}
	};

	/**
	 * Limits the field to money input and keeps submit enabled only while the field has text.
	 */
	public static void setupInput(Context context, EditText editText, final View submit) {
		editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		editText.setFilters(new InputFilter[]{MONEY_FILTER});
		submit.setEnabled(editText.getText().length() > 0);
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				submit.setEnabled(s.length() > 0);
			}
		});
	}

	/**
	 * The field's amount with two decimals ("12.5" gives "12.50"), or "" after a toast when the
	 * field is empty or the amount is below min.
	 */
	public static String formatAmount(Context context, EditText editText, double min) {
		String text = editText.getText().toString().trim();
		if (text.isEmpty()) {
			CommonHelper.showToast(context, "请输入金额", false);
			return "";
		}
		BigDecimal amount;
		try {
			amount = new BigDecimal(text);
		} catch (NumberFormatException e) {
			CommonHelper.showToast(context, "请输入正确的金额", false);
			return "";
		}
		BigDecimal limit = new BigDecimal(String.valueOf(min));
		if (amount.compareTo(limit) < 0) {
			CommonHelper.showToast(context, "金额不能小于" + limit.toPlainString() + "元", false);
			return "";
		}
		return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
	}
}
