package com.zendero.framework.library.widgets.pla;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 上拉加载更多的列表：滚到底部时请求下一页，加载中在底部显示提示
 */
public class PLALoadMoreListView extends ListView implements AbsListView.OnScrollListener {

	public interface OnLoadMoreListener {
		void onLoadMore();
	}

	private OnLoadMoreListener onLoadMoreListener;
	private boolean canLoadMore = true;
	private boolean loadingMore;
	private TextView footerText;

	public PLALoadMoreListView(Context context) {
		super(context);
		init(context);
	}

	public PLALoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PLALoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		LinearLayout footer = new LinearLayout(context);
		footerText = new TextView(context);
		footerText.setText("正在加载...");
		footerText.setGravity(Gravity.CENTER);
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		footerText.setPadding(0, padding, 0, padding);
		footerText.setVisibility(View.GONE);
		footer.addView(footerText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addFooterView(footer, null, false);
		super.setOnScrollListener(this);
	}

	public void setOnLoadMoreListener(OnLoadMoreListener listener) {
		this.onLoadMoreListener = listener;
	}

	/**
	 * false stops asking for more until set back to true.
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
	}

	/**
	 * The page asked for has arrived (or failed): hides the footer and allows the next request.
	 */
	public void onLoadMoreComplete() {
		loadingMore = false;
		footerText.setVisibility(View.GONE);
	}

	public void finishLoadMore() {
		onLoadMoreComplete();
	}

	public void scrollToPosition(int position, int offsetTop) {
		setSelectionFromTop(position, offsetTop);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Asks once for more when the last row comes into view of a list longer than the screen;
	 * no further request until onLoadMoreComplete. The footer, hidden until then, is not a row.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (onLoadMoreListener == null || !canLoadMore || loadingMore) {
			return;
		}
		int rows = totalItemCount - getFooterViewsCount();
		if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount >= rows) {
			loadingMore = true;
			footerText.setVisibility(View.VISIBLE);
			onLoadMoreListener.onLoadMore();
		}
	}
}
