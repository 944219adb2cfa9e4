/*
 * Splash screen that fades its root layout from 30% to full opacity over two seconds and then
 * opens the login screen. The base activity drives it through the overridden hooks:
 * getContentViewLayoutId supplies the layout, and the flags turn off the title bar, full screen
 * and the network requirement. initData starts the animation on the bound rlRoot view, and the
 * animation's end callback does the navigation.
 */
package com.zendero.shop.ui.guide;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.newui.home.ACT_Login;

/**
* @Description: app启动动画界面
*/
public class ACT_Splash extends BaseActivity {

	/**
	 * Root of act_splash, filled in by ACT_Splash$$ViewBinder.bind and set back to null by its
	 * unbind, so it must be bound before initData uses it.
	 */
	@Bind(R.id.rl_root)
	RelativeLayout rlRoot;

	@Override
	protected void getBundleExtras(Bundle savedInstanceState) {

	}

	@Override
	public void onApiError(ApiError error) {

	}

	@Override
	protected void onEventMessage(EventMessage event) {

	}

	@Override
	protected void onNetworkConnected(NetStatusUtil.NetType netWorkState) {

	}

	@Override
	protected boolean isTitleBarVisible() {
		return false;
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_splash;
	}

	@Override
	protected View getLoadingTargetView() {
		return null;
	}

	@Override
	protected void initData() {
		// Alpha goes from 0.3 to 1.0 over 2000 ms, and onAnimationEnd then opens ACT_Login, so the
		// splash stays up for about two seconds.
		AlphaAnimation aa = new AlphaAnimation(0.3f, 1.0f);
		aa.setDuration(2000);
		rlRoot.startAnimation(aa);
		aa.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				openActivity(ACT_Login.class);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	@Override
	protected void initListeners() {

	}

	@Override
	protected boolean isSwipeEnabled() {
		return true;
	}

	@Override
	protected boolean isFullScreen() {
		return false;
	}

	@Override
	protected boolean isNetworkRequired() {
		return false;
	}

	@Override
	protected BaseAppCompatActivity.ActionBarConfig getTransitionMode() {
		return null;
	}
}
