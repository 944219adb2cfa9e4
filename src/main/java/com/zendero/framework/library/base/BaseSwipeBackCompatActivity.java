/*
 * Screens extending this class report swipe-back as enabled to BaseAppCompatActivity.
 */
package com.zendero.framework.library.base;

/**
 * 可滑动返回的界面基类：从左缘向右滑动关闭界面
 */
public abstract class BaseSwipeBackCompatActivity extends BaseAppCompatActivity {

	@Override
	protected boolean isSwipeEnabled() {
		return true;
	}
}
