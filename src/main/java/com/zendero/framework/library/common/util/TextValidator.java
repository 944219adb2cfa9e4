/*
 * Checks text against the chosen ValidateRule, DEFAULT until setRule is called, and wraps the
 * answer in a Result.
 */
package com.zendero.framework.library.common.util;

/**
 * 按规则校验输入文本
 */
public class TextValidator {

	public static class Result {
		public final boolean valid;

		Result(boolean valid) {
			this.valid = valid;
		}
	}

	private ValidateRule rule = ValidateRule.DEFAULT;

	public void setRule(ValidateRule rule) {
		this.rule = rule;
	}

	public Result validate(CharSequence text) {
		return new Result(rule.accept(text));
	}
}
