/*
 * Holds a server error's code and message, plus whether its request showed loading; all stay null
 * or false until set. The extra getters are aliases: getErrorCode returns code, getErrorMessage
 * and getErrorMsg return message, and isRefresh and shouldRetry return showLoading.
 */
package com.zendero.framework.library.error;

/**
 * 接口错误：服务端返回的错误码和提示
 */
public class ApiError {

	private String code;
	private String message;
	/**
	 * Whether the failed request showed its loading UI; a retry keeps the same choice.
	 */
	private boolean showLoading;

	public ApiError() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getErrorCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return message;
	}

	public String getErrorMsg() {
		return message;
	}

	public boolean isShowLoading() {
		return showLoading;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}

	public boolean isRefresh() {
		return showLoading;
	}

	public boolean shouldRetry() {
		return showLoading;
	}
}
