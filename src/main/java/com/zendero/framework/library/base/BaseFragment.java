package com.zendero.framework.library.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.loading.LoadingDialog;
import com.zendero.framework.library.loading.StatusViewController;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.view.BaseView;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 碎片基类
 * The view is inflated from getLayoutId and bound; then loadIntentData, initViews,
 * initListeners and initData run. Visibility: onFirstUserVisible the first time the fragment is
 * shown to the user, onUserVisible on every later showing, onUserInvisible when it is hidden
 * (page change or pause).
 */
public abstract class BaseFragment extends Fragment implements BaseView {

	protected Context mContext;
	protected Activity context;

	private LoadingDialog loadingDialog;
	private StatusViewController statusController;
	private boolean isPrepared;
	private boolean firstVisibleDone;
	private boolean firstResume = true;
	private final CodeEventSubscriber codeSubscriber = new CodeEventSubscriber(this);

	@Override
	public void onAttach(Context ctx) {
		super.onAttach(ctx);
		mContext = getActivity();
		context = getActivity();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
		EventBus.getDefault().register(codeSubscriber);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int layoutId = getLayoutId();
		if (layoutId != 0) {
			return inflater.inflate(layoutId, container, false);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		View target = getLoadingTargetView();
		statusController = target != null ? new StatusViewController(target) : null;
		loadIntentData();
		initViews();
		initListeners();
		initData();
		if (isNetworkChecked() && !NetStatusUtil.isNetworkAvailable(context)) {
			toggleNetworkError(true, null);
		}
		isPrepared = true;
		if (getUserVisibleHint() || isAutoLoad()) {
			dispatchUserVisible();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (!isPrepared) {
			return;
		}
		if (isVisibleToUser) {
			dispatchUserVisible();
		} else {
			onUserInvisible();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first resume follows the view's creation, which already dispatched.
		if (firstResume) {
			firstResume = false;
			return;
		}
		if (getUserVisibleHint()) {
			dispatchUserVisible();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (getUserVisibleHint()) {
			onUserInvisible();
		}
	}

	private void dispatchUserVisible() {
		if (!firstVisibleDone) {
			firstVisibleDone = true;
			onFirstUserVisible();
		} else if (!needLoadOnce()) {
			onUserVisible();
		}
	}

	@Override
	public void onDestroyView() {
		hideLoading();
		isPrepared = false;
		firstResume = true;
		ButterKnife.unbind(this);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(codeSubscriber);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		onDestroyed();
		super.onDestroy();
	}

	/**
	 * Registered for the fragment's whole life, so posted codes always reach onResultCode.
	 */
	public static class CodeEventSubscriber {
		private final BaseFragment host;

		CodeEventSubscriber(BaseFragment host) {
			this.host = host;
		}

		@Subscribe(threadMode = ThreadMode.MainThread)
		public void onCodeEvent(EventMessage event) {
			Object data = event.getData();
			host.onResultCode(event.getCode(), data instanceof Bundle ? (Bundle) data : null);
		}
	}

	/**
	 * Reaches the fragment only while it is registered (isBindEventBusHere, by default true).
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onBusEvent(EventMessage event) {
		onEventReceived(event);
	}

	// ---- hooks ----

	protected int getLayoutId() {
		return 0;
	}

	protected View getLoadingTargetView() {
		return null;
	}

	/**
	 * Reads the arguments, before initViews.
	 */
	protected void loadIntentData() {
	}

	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
	}

	/**
	 * A fragment hears the bus unless it says otherwise: the pages that post to their siblings and
	 * hosts (the order list's unread count, a taken group order) rely on it.
	 */
	protected boolean isBindEventBusHere() {
		return true;
	}

	protected void onEventReceived(EventMessage event) {
	}

	protected void onResultCode(int code, Bundle data) {
	}

	protected void onFirstUserVisible() {
	}

	protected void onUserVisible() {
	}

	protected void onUserInvisible() {
	}

	/**
	 * True: onUserVisible is not called after the first showing.
	 */
	protected boolean needLoadOnce() {
		return false;
	}

	/**
	 * True: onFirstUserVisible runs as soon as the view exists, visible or not.
	 */
	protected boolean isAutoLoad() {
		return false;
	}

	/**
	 * With no network when the view is created, the network error view is shown.
	 */
	protected boolean isNetworkChecked() {
		return false;
	}

	/**
	 * The framework keeps no login state; the flag is read by nothing.
	 */
	protected boolean isLoginRequired() {
		return false;
	}

	protected void onDestroyed() {
	}

	protected void onError(ApiError error) {
	}

	protected void onFailure(String msg) {
	}

	protected void onErrorMessage(String msg) {
	}

	// ---- BaseView ----

	@Override
	public void showLoading() {
		showLoading(null);
	}

	@Override
	public void showLoading(String msg) {
		hideLoading();
		LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity());
		if (msg != null) {
			builder.setMessage(msg);
		}
		loadingDialog = builder.create();
		loadingDialog.show();
	}

	@Override
	public void hideLoading() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	@Override
	public void showMessage(String msg) {
		CommonHelper.showToast(getActivity(), msg, false);
	}

	@Override
	public void showError(String msg) {
		hideLoading();
		onFailure(msg);
		onErrorMessage(msg);
	}

	@Override
	public void showException(String msg) {
		showError(msg);
	}

	@Override
	public void showNetError(String msg) {
		showError(msg);
	}

	@Override
	public void onLoadFailed() {
		showError(getString(R.string.common_error_msg));
	}

	@Override
	public void showApiError(ApiError error) {
		hideLoading();
		onError(error);
	}

	// ---- title ----

	/**
	 * Writes into tv_title inside this fragment's view, else into the activity's title.
	 */
	protected void setTitleText(String title) {
		View view = getView() != null ? getView().findViewById(R.id.tv_title) : null;
		if (view instanceof TextView) {
			((TextView) view).setText(title);
		} else if (getActivity() != null) {
			getActivity().setTitle(title);
		}
	}

	// ---- status views on the loading target ----

	protected void showEmptyView(int resId, String label) {
		if (statusController != null) {
			statusController.showEmpty(resId, label);
		}
	}

	protected void showEmptyView(int resId, String label, int styleId) {
		if (statusController != null) {
			statusController.showEmptyStyled(resId, label, styleId);
		}
	}

	protected void toggleShowEmpty(boolean toggle, int resId, String label, String buttonLabel,
			View.OnClickListener listener) {
		if (statusController == null) {
			return;
		}
		if (toggle) {
			statusController.showEmptyWithRetry(resId, label, buttonLabel, listener);
		} else {
			statusController.hide();
		}
	}

	protected void toggleNetworkError(boolean toggle, View.OnClickListener listener) {
		if (statusController == null) {
			return;
		}
		if (toggle) {
			statusController.showNoNetwork(listener);
		} else {
			statusController.hide();
		}
	}

	protected void toggleErrorView(boolean toggle, View.OnClickListener listener) {
		if (statusController == null) {
			return;
		}
		if (toggle) {
			statusController.showError(null, listener);
		} else {
			statusController.hide();
		}
	}

	protected void restoreView() {
		if (statusController != null) {
			statusController.hide();
		}
	}

	// ---- events and navigation ----

	protected void postEvent(int code) {
		EventBus.getDefault().post(new EventMessage<Object>(code));
	}

	protected void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	protected void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(getActivity(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void openActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
		Intent intent = new Intent(getActivity(), cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivityForResult(intent, requestCode);
	}
}
