/*
 * Base for the app's screens. In onCreate it reads the overridable hooks to set up the window,
 * layout, extras, status views, action bar, event bus and network receiver, then calls the
 * subclass's init hooks; onDestroy undoes the registrations. It implements BaseView by keeping one
 * LoadingDialog at a time and routing every error call through hideLoading to the onFailure and
 * onErrorMessage hooks or to onApiError. Bus messages reach onResultCode through a nested
 * subscriber that is always registered, and reach onEventMessage only while isBindEventBusHere
 * holds.
 */
package com.zendero.framework.library.base;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zendero.framework.library.R;
import com.zendero.framework.library.cache.ActivityCache;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.AppEvent;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.event.MessageEvent;
import com.zendero.framework.library.loading.LoadingDialog;
import com.zendero.framework.library.loading.StatusViewController;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.view.BaseView;

import butterknife.ButterKnife;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 界面基类
 * onCreate runs, in this order: window flags, enter transition, layout, ButterKnife, extras,
 * status-view target, action bar, EventBus, network receiver, then initViews, initListeners and
 * initData. Every hook is a no-op until a subclass overrides it.
 */
public abstract class BaseAppCompatActivity extends FragmentActivity implements BaseView {

	/**
	 * What every transition/position type below shares; only the constant's name is read.
	 */
	public interface TransitionStyle {
		/**
		 * Every enum constant already has name(), so the enums below implement this without code.
		 */
		String name();
	}

	/**
	 * All these enums have the same six constants; applyTransition compares only the name, so LEFT
	 * from any of them picks the slide.
	 */
	public enum TransitionMode implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum TransitionType implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum TitleBarMode implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum TitleButtonType implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum Direction implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum ActionBarConfig implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum TitleGravity implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum PageAnimation implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum ToolbarPosition implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum Position implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	public enum TitlePosition implements TransitionStyle {
		LEFT, RIGHT, TOP, BOTTOM, SCALE, FADE
	}

	/**
	 * All four are set to this in onCreate and are null before it.
	 */
	protected Activity mContext;
	protected Activity context;
	protected Activity activity;
	protected Activity activityContext;

	/**
	 * At most one dialog is held; showLoading dismisses the previous one before creating another.
	 */
	private LoadingDialog loadingDialog;
	private StatusViewController statusController;
	/**
	 * Null unless isSwipeEnabled, and dispatchTouchEvent checks for that.
	 */
	private GestureDetector swipeDetector;
	/**
	 * A separate object, so it can stay registered whether or not the activity itself is.
	 */
	private final CodeEventSubscriber codeSubscriber = new CodeEventSubscriber(this);

	private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context c, Intent intent) {
			// The sticky broadcast delivered on registering is the state before this screen.
			if (isInitialStickyBroadcast()) {
				return;
			}
			// The receiver runs from onCreate to onDestroy, so only changes in that span reach the
			// hooks.
			if (NetStatusUtil.isNetworkAvailable(c)) {
				onNetworkConnected(NetStatusUtil.getNetType(c));
			} else {
				onNetworkDisconnected();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		if (isFullScreen()) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		// The translucent flags exist only from KitKat (API 19), hence the version check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			if (isApplyStatusBarTranslucency()) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			}
			if (isApplyKitKatTranslucency()) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			}
		}
		super.onCreate(savedInstanceState);
		// The enter animation is set right after super.onCreate; finish applies the same mode
		// again for the exit.
		if (toggleOverridePendingTransition()) {
			applyTransition();
		}
		mContext = this;
		context = this;
		activity = this;
		activityContext = this;

		int layoutId = getContentViewLayoutId();
		// 0 means the subclass sets its own content, and ButterKnife is not bound, as there are no
		// layout views to bind.
		if (layoutId != 0) {
			setContentView(layoutId);
			ButterKnife.bind(this);
		}
		// An intent without extras gives an empty Bundle, so the hook always runs.
		Bundle extras = getIntent().getExtras();
		getBundleExtras(extras != null ? extras : new Bundle());
		View target = getLoadingTargetView();
		// Without a target, statusController stays null and every status-view method does nothing.
		if (target != null) {
			statusController = new StatusViewController(target);
		}
		// getActionBar gives null when the theme has no action bar, and then these settings are
		// skipped.
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			if (!isTitleBarVisible()) {
				actionBar.hide();
			}
			actionBar.setDisplayShowTitleEnabled(isTitleShown());
			actionBar.setDisplayHomeAsUpEnabled(isBackEnabled());
			actionBar.setHomeButtonEnabled(isHomeAsUp());
		}
		if (isSwipeEnabled()) {
			swipeDetector = new GestureDetector(this, new SwipeBackListener());
		}

		if (isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
		// Registered unconditionally, to match the unconditional unregister in onDestroy.
		EventBus.getDefault().register(codeSubscriber);
		registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		// The loading view needs the status controller, so it shows only when a target view
		// exists.
		if (isLoadingShown() && statusController != null) {
			statusController.showLoading(null);
		}
		// Checked once at start; later changes arrive through netReceiver.
		if (isNetworkRequired() && !NetStatusUtil.isNetworkAvailable(this)) {
			onNetworkDisconnected();
		}
		// These run last, so subclasses can rely on the views, the extras and the status
		// controller.
		initViews();
		initListeners();
		initData();
	}

	@Override
	protected void onDestroy() {
		// The dialog is dismissed while the window still exists.
		hideLoading();
		unregisterReceiver(netReceiver);
		EventBus.getDefault().unregister(codeSubscriber);
		// The activity was registered only if isBindEventBusHere was true, so that is checked
		// first.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		ButterKnife.unbind(this);
		super.onDestroy();
	}

	@Override
	public void finish() {
		super.finish();
		// Setting the transition after finish gives the closing animation.
		if (toggleOverridePendingTransition()) {
			applyTransition();
		}
	}

	/**
	 * Click handler for a layout's back button; closes the screen.
	 */
	public void onActionFinish(View view) {
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow closes the screen only with isBackEnabled; otherwise the platform handles
		// it.
		if (item.getItemId() == android.R.id.home && isBackEnabled()) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// onTouchEvent passes on onFling's result, so the event is held back from the views only
		// when the swipe closed the screen.
		if (swipeDetector != null && swipeDetector.onTouchEvent(ev)) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Only the platform's own animations are used: LEFT slides, every other mode fades.
	 */
	private void applyTransition() {
		TransitionStyle mode = getTransitionMode();
		if (mode == null) {
			return;
		}
		// For example, TransitionMode.LEFT slides, while TransitionMode.RIGHT or SCALE fades.
		if ("LEFT".equals(mode.name())) {
			overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
		} else {
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
	}

	/**
	 * A fling to the right that starts near the left edge closes the screen.
	 */
	private class SwipeBackListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// If either event is null, the fling is ignored.
			if (e1 == null || e2 == null) {
				return false;
			}
			float dx = e2.getX() - e1.getX();
			float dy = Math.abs(e2.getY() - e1.getY());
			// With a decor width of 1080, edge is 108: a fling from x=50 to x=400 with dy=100
			// passes (50≤108, 350>108, 350>200) and closes the screen, but one starting at x=200
			// does nothing.
			int edge = getWindow().getDecorView().getWidth() / 10;
			if (e1.getX() <= edge && dx > edge && dx > dy * 2) {
				finish();
				return true;
			}
			return false;
		}
	}

	/**
	 * Registered for the whole life of the screen, whatever isBindEventBusHere says, so that
	 * event codes (postEvent) always reach onResultCode.
	 */
	public static class CodeEventSubscriber {
		private final BaseAppCompatActivity host;

		CodeEventSubscriber(BaseAppCompatActivity host) {
			this.host = host;
		}

		@Subscribe(threadMode = ThreadMode.MainThread)
		public void onCodeEvent(EventMessage event) {
			Object data = event.getData();
			// Data that is not a Bundle, including null, reaches onResultCode as null.
			host.onResultCode(event.getCode(), data instanceof Bundle ? (Bundle) data : null);
		}
	}

	/**
	 * Reaches the screen only while it is registered (isBindEventBusHere).
	 */
	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onBusEvent(EventMessage event) {
		// The cast picks the overload. By default the AppEvent and MessageEvent overloads forward
		// to onEventMessage(EventMessage), so a subclass may override just that one.
		if (event instanceof AppEvent) {
			onEventMessage((AppEvent) event);
		} else if (event instanceof MessageEvent) {
			onEventMessage((MessageEvent) event);
		} else {
			onEventMessage(event);
		}
	}

	// ---- hooks ----

	protected int getContentViewLayoutId() {
		// 0 means this class sets no layout.
		return 0;
	}

	/**
	 * The view whose place the empty, error and network views take; null means none.
	 */
	protected View getLoadingTargetView() {
		return null;
	}

	protected void getBundleExtras(Bundle extras) {
	}

	protected void initViews() {
	}

	protected void initListeners() {
	}

	protected void initData() {
	}

	protected boolean isBindEventBusHere() {
		return false;
	}

	protected void onEventMessage(EventMessage event) {
	}

	protected void onEventMessage(AppEvent event) {
		// The cast sends the call to the EventMessage overload instead of back into this one.
		onEventMessage((EventMessage) event);
	}

	protected void onEventMessage(MessageEvent event) {
		onEventMessage((EventMessage) event);
	}

	/**
	 * Every code posted with postEvent, with the event's data when it is a Bundle.
	 */
	protected void onResultCode(int code, Bundle data) {
	}

	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	protected TransitionStyle getTransitionMode() {
		return null;
	}

	protected boolean isApplyStatusBarTranslucency() {
		return false;
	}

	/**
	 * Makes the navigation bar translucent too.
	 */
	protected boolean isApplyKitKatTranslucency() {
		return false;
	}

	protected boolean isFullScreen() {
		return false;
	}

	/**
	 * Shows the action bar's up arrow, which closes the screen.
	 */
	protected boolean isBackEnabled() {
		return false;
	}

	protected boolean isHomeAsUp() {
		return false;
	}

	protected boolean isSwipeEnabled() {
		return false;
	}

	protected boolean isTitleBarVisible() {
		return true;
	}

	protected boolean isTitleShown() {
		return true;
	}

	/**
	 * No screen of this framework has a drawer; the flag is read by nothing.
	 */
	protected boolean hasDrawer() {
		return false;
	}

	/**
	 * Shows the loading view on the target from the start, until restoreView.
	 */
	protected boolean isLoadingShown() {
		return false;
	}

	/**
	 * With no network at start, onNetworkDisconnected is called at once.
	 */
	protected boolean isNetworkRequired() {
		return false;
	}

	protected void onNetworkConnected(NetStatusUtil.NetType type) {
	}

	protected void onNetworkDisconnected() {
	}

	protected void onApiError(ApiError error) {
	}

	protected void onFailure(String msg) {
	}

	/**
	 * Called after onFailure with the same message.
	 */
	protected void onErrorMessage(String msg) {
	}

	// ---- BaseView ----

	@Override
	public void showLoading() {
		showLoading(null);
	}

	@Override
	public void showLoading(String msg) {
		// The old dialog is closed first so it is not left on screen with its reference lost.
		hideLoading();
		LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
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
		// The reference is cleared even when the dialog was not showing, so the next hideLoading
		// does nothing.
		loadingDialog = null;
	}

	@Override
	public void showMessage(String msg) {
		CommonHelper.showToast(this, msg, false);
	}

	@Override
	public void showError(String msg) {
		// Order: the dialog closes, then onFailure, then onErrorMessage, each with the same text.
		hideLoading();
		onFailure(msg);
		onErrorMessage(msg);
	}

	@Override
	public void showException(String msg) {
		// Exceptions and network errors take the same path as showError.
		showError(msg);
	}

	@Override
	public void showNetError(String msg) {
		showError(msg);
	}

	@Override
	public void onLoadFailed() {
		// The message is the library's common_error_msg string.
		showError(getString(R.string.common_error_msg));
	}

	@Override
	public void showApiError(ApiError error) {
		hideLoading();
		onApiError(error);
	}

	// ---- title ----

	/**
	 * Writes into the layout's tv_title when it has one, else into the window title.
	 */
	protected void setTitleText(String title) {
		// A layout without a tv_title TextView falls back to the window title.
		View view = findViewById(R.id.tv_title);
		if (view instanceof TextView) {
			((TextView) view).setText(title);
		} else {
			setTitle(title);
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
		// false hides whichever status view is showing, not only the empty one.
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
			// No message is passed to the error view.
			statusController.showError(null, listener);
		} else {
			statusController.hide();
		}
	}

	protected void handleServerError() {
		if (statusController != null) {
			statusController.showServerError();
		}
	}

	protected void restoreView() {
		if (statusController != null) {
			statusController.hide();
		}
	}

	// ---- events and navigation ----

	protected void postEvent(int code) {
		// The event carries only the code, so onResultCode gets a null Bundle. It goes to every
		// registered subscriber, including this screen's own CodeEventSubscriber.
		EventBus.getDefault().post(new EventMessage<Object>(code));
	}

	protected void openActivity(Class<?> cls) {
		openActivity(cls, null);
	}

	protected void openActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			// With no bundle, the started screen's getBundleExtras still gets an empty Bundle.
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	protected void goToThenFinish(Class<?> cls, Bundle bundle) {
		openActivity(cls, bundle);
		// The next screen starts first and then this one closes; if
		// toggleOverridePendingTransition is on, finish applies its animation.
		finish();
	}

	/**
	 * Closes every open screen and starts the app again from its launcher screen.
	 */
	protected void logout() {
		ActivityCache.getInstance().finishAll();
		Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
		// Without a launch intent for the package, only the screens are closed.
		if (intent != null) {
			// NEW_TASK with CLEAR_TASK starts a fresh task and drops any activity left in the old
			// one.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}
	}
}
