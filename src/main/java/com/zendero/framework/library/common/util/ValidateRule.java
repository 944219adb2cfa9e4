package com.zendero.framework.library.common.util;

/**
 * 文本校验规则
 */
public enum ValidateRule {

	/**
	 * Not empty once surrounding blanks are trimmed.
	 */
	DEFAULT {
		@Override
		public boolean accept(CharSequence text) {
			return text != null && text.toString().trim().length() > 0;
		}
	};

	public abstract boolean accept(CharSequence text);
}
