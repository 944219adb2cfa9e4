// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LuRecyclerView (not served here): a RecyclerView whose footer row loads the next page when scrolled to.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private LuRecyclerViewAdapter mWrapAdapter;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean isNoMore = false;

    private LinearLayout mFootView;
    private ProgressBar mProgressView;
    private TextView mHintView;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "已经全部为你呈现了";

    public LuRecyclerView(Context context) {
        this(context, null);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mFootView = new LinearLayout(context);
        mFootView.setOrientation(LinearLayout.HORIZONTAL);
        mFootView.setGravity(Gravity.CENTER);
        mFootView.setPadding(padding, padding, padding, padding);
        mFootView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressView = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFootView.addView(mProgressView);
        mHintView = new TextView(context);
        mHintView.setPadding(padding, 0, 0, 0);
        mFootView.addView(mHintView);
        showFooterNormal();
    }

    private void showFooterNormal() {
        mProgressView.setVisibility(GONE);
        mHintView.setVisibility(GONE);
    }

    private void showFooterLoading() {
        mFootView.setVisibility(VISIBLE);
        mProgressView.setVisibility(VISIBLE);
        mHintView.setVisibility(VISIBLE);
        mHintView.setText(mLoadingHint);
    }

    private void showFooterNoMore() {
        mFootView.setVisibility(VISIBLE);
        mProgressView.setVisibility(GONE);
        mHintView.setVisibility(VISIBLE);
        mHintView.setText(mNoMoreHint);
    }

    /** The adapter set here must be a LuRecyclerViewAdapter; it gets the load-more footer. */
    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = (LuRecyclerViewAdapter) adapter;
        super.setAdapter(mWrapAdapter);
        if (mLoadMoreEnabled) {
            mWrapAdapter.setFooterView(mFootView);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (mWrapAdapter == null) {
            return;
        }
        if (!enabled) {
            mWrapAdapter.removeFooterView();
        } else if (mWrapAdapter.getFooterView() != mFootView) {
            mWrapAdapter.setFooterView(mFootView);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        isNoMore = noMore;
        if (noMore) {
            showFooterNoMore();
        } else {
            showFooterNormal();
        }
    }

    /**
     * Ends a refresh or a page load. After a refresh that brought fewer rows than pageSize the
     * footer is hidden until the next page load shows it.
     */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            isNoMore = false;
            showFooterNormal();
            if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() < pageSize) {
                mFootView.setVisibility(GONE);
            }
        } else if (mLoadingData) {
            mLoadingData = false;
            showFooterNormal();
        }
    }

    /** Colours are resource ids: the progress indicator, the hint text and the footer background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        mProgressView.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), indicatorColor)));
        mHintView.setTextColor(ContextCompat.getColor(getContext(), hintColor));
        mFootView.setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor));
    }

    /** A null hint keeps the default text. The network-error hint has no use without a network-error listener. */
    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        // The noNetWork argument is never stored in this stub, unlike LRecyclerView, whose footer
        // keeps it as the text of its network-error state.
        if (loading != null) {
            mLoadingHint = loading;
        }
        if (noMore != null) {
            mNoMoreHint = noMore;
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mLoadingData || mRefreshing || isNoMore) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            lastVisible = 0;
            for (int position : ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null)) {
                lastVisible = Math.max(lastVisible, position);
            }
        } else {
            return;
        }
        int visibleCount = layoutManager.getChildCount();
        int totalCount = layoutManager.getItemCount();
        if (visibleCount > 0 && lastVisible >= totalCount - 1 && totalCount > visibleCount) {
            mLoadingData = true;
            showFooterLoading();
            mLoadMoreListener.onLoadMore();
        }
    }
}
