package com.zendero.framework.library.view;

import com.zendero.framework.library.error.ApiError;

/**
 * 视图基接口：加载、消息与错误的显示
 * The abstract members are the ones every view implements itself; the defaults route the
 * presenters' other names onto them. The base activity and fragment implement all of them.
 */
public interface BaseView {

	void showLoading();

	void hideLoading();

	void showMessage(String msg);

	void showError(String msg);

	void showApiError(ApiError error);

	void showException(String msg);

	void showNetError(String msg);

	default void showLoading(String msg) {
		showLoading();
	}

	default void showLoadingDialog(String msg) {
		showLoading(msg);
	}

	default void dismissLoading() {
		hideLoading();
	}

	default void dismissLoadingDialog() {
		hideLoading();
	}

	default void showError(ApiError error) {
		showApiError(error);
	}

	default void showBusinessError(ApiError error) {
		showApiError(error);
	}

	default void showErrorMessage(String msg) {
		showError(msg);
	}

	default void showToast(String msg) {
		showMessage(msg);
	}

	default void onLoadFailed() {
		hideLoading();
	}
}
