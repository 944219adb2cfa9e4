/*
 * A SwipeRefreshLayout that adds no behaviour. Its two constructors only pass through, so it can
 * be created in code or inflated from XML with attributes.
 */
package com.zendero.framework.library.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * 下拉刷新布局
 */
public class ESwipeRefreshLayout extends SwipeRefreshLayout {

	public ESwipeRefreshLayout(Context context) {
		super(context);
	}

	public ESwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
