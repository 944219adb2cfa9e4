/*
 * Lists the user's withdrawal records ten per page, with pull-to-refresh and load-more on scroll.
 * Every request goes through the presenter built in initViews, carrying account id, token, page
 * number, page size 10 and two flags. Results come back in showWithdrawData, errors in onApiError
 * and onFailure. pageIndex and hasMore are shared state: onResume and onRefresh reset them to page
 * 1 with more expected, loadNextPage advances the page only while more is expected and the network
 * is up, and an empty later page clears hasMore. An empty or null first page shows the empty view
 * instead of the list.
 */
package com.zendero.shop.ui.withdraw;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_WithdrawCashList;
import com.zendero.shop.bean.WithdrawDataEntity;
import com.zendero.shop.bean.WithdrawalEntity;
import com.zendero.shop.callback.FlaggedSubmitCallback;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.presenter.WithdrawDataPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.view.WithdrawDataView;

import java.util.List;

/**
 * 提现列表，这个实际上是提现记录
 */
public class ACT_WithdrawCashList extends BaseSwipeBackCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener, WithdrawDataView {

    @Bind(R.id.withdraw_cash_swipe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.withdraw_cash_list_view)
    LuRecyclerView mRecyclerView;

    /**
     * Rows are given to adapter and then announced through recyclerAdapter, the wrapper that the
     * list view holds and that adds the load-more footer.
     */
    private ADA_WithdrawCashList adapter;
    private LuRecyclerViewAdapter recyclerAdapter = null;
    /**
     * The 1-based page number, sent as text; onResume, onRefresh and onFailure reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Read once from AppConstants in initViews and reused for every request.
     */
    private String token = "";
    /**
     * The cache entry's icon field, read once in initViews, which needs a logged-in cache entry to
     * be present.
     */
    private String accountId;
    /**
     * Set false once a later page comes back empty; only onRefresh and onResume set it true again.
     */
    private boolean hasMore = true;
    /**
     * Assigned only in initViews; onResume and every request path use it without a null check.
     */
    private FlaggedSubmitCallback cashListPresenter;

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_withdraw_cash_list;
    }

    @Override
    protected View getLoadingTargetView() {
        return mSwipeRefreshLayout;
    }

    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.withdraw_cash_detail));
        token = AppConstants.accessToken;
        accountId = ACT_Login.getUserDao().icon;
        cashListPresenter = new WithdrawDataPresenter(this, this);
        if (mSwipeRefreshLayout != null) {
            // Moves the spinner's resting position 30dp below the top, converted to pixels,
            // without scaling it.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30.0F));
            mSwipeRefreshLayout.setColorSchemeColors(
                    getResources().getColor(R.color.gplus_color_1),
                    getResources().getColor(R.color.gplus_color_2),
                    getResources().getColor(R.color.gplus_color_3),
                    getResources().getColor(R.color.gplus_color_4));
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        adapter = new ADA_WithdrawCashList(mContext);
        recyclerAdapter = new LuRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note),
                mContext.getResources().getString(R.string.no_more_note), null);
    }


    @Override
    protected void initData() {

    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
    }


    @Override
    public void onRefresh() {
        // Resetting before the request makes it ask for page 1 and lifts an earlier no-more state
        // for load-more.
        pageIndex = 1;
        hasMore = true;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();
    }

    private void requestData() {
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            // Sends flags false, true here. onResume sends true, true, loadNextPage sends false,
            // false, and the error retry sends true plus loadData's argument.
            cashListPresenter.onFlaggedSubmit(accountId, token,
                    String.valueOf(pageIndex), StringUtils.intToString(10), false, true);
        } else {
            showNetworkError();
        }
    }


    @Override
    public void showWithdrawData(WithdrawDataEntity entity, boolean onRefresh) {
        mRecyclerView.setVisibility(View.VISIBLE);
        if (entity != null) {
            showWithdrawList(onRefresh, entity.list);
        } else {
            // A null response for a later page ends load-more; for page 1 it shows the empty view.
            if (pageIndex != 1) {
                showNoMore();
            } else {
                showEmpty();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Restarts from page 1, since the response replaces the whole list.
        pageIndex = 1;
        hasMore = true;
        // Unlike requestData, this sends without checking the network first.
        cashListPresenter.onFlaggedSubmit(accountId, token,
                String.valueOf(pageIndex), StringUtils.intToString(10), true, true);
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType status) {

    }


    @Override
    public void onApiError(ApiError error) {
        // Expects a numeric code; 500 goes to handleServerError and every other code to a toast.
        int code = Integer.parseInt(error.getCode());
        switch (code) {
            case 500:
                handleServerError();
                break;
            default:
                CommonHelper.showToast(mContext, error.getMessage(), false);
                break;
        }
    }


    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    public void onFailure(String hint) {
        // Resets to page 1 so the error view's retry asks for the first page again.
        pageIndex = 1;
        loadData(true);
    }

    private void loadData(final boolean onRefresh) {
        // The list stays hidden until showWithdrawData makes it visible again.
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // The retry reads pageIndex when tapped, not when the error view is shown.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cashListPresenter.onFlaggedSubmit(accountId, token,
                        String.valueOf(pageIndex), StringUtils.intToString(10),
                        true, onRefresh);
            }
        });
    }

    private void showWithdrawList(boolean onRefresh, List<WithdrawalEntity> data) {
        // Trace: page 1 with null or no rows shows the empty view, and page 3 with 0 rows sets
        // no-more and keeps the rows already shown. Every other case reaches the adapter,
        // including a later page with null data.
        if ((pageIndex == 1) && ((data != null && data.size() == 0) || data == null)) {
            showEmpty();
        } else if (pageIndex != 1 && data != null && data.size() == 0) {
            showNoMore();
        } else {
            // onRefresh is passed through to the adapter, and the pull spinner is stopped only
            // when it is true.
            adapter.setItems(data, onRefresh);
            if (onRefresh) {
                if (mSwipeRefreshLayout != null) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
            // Tells the list the load finished with page size 10, then redraws through the
            // wrapping adapter.
            mRecyclerView.refreshComplete(10);
            recyclerAdapter.notifyDataSetChanged();
            // Only page-1 responses jump back to the top, so appended pages keep the scroll
            // position.
            if (pageIndex == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    private void showNoMore() {
        // The footer shows the no-more hint, and loadNextPage sends no requests until onRefresh or
        // onResume resets hasMore.
        mRecyclerView.setNoMore(true);
        hasMore = false;
    }

    private void showEmpty() {
        // Stops the pull spinner, then replaces the list with the empty-records image and text.
        mSwipeRefreshLayout.setRefreshing(false);
        showEmptyView(R.drawable.bg_empty_withdrawal, mContext.getResources().getString(R.string.empty_no_withdraw));
    }

    /**
     * pageIndex advances only when a request for the next page is sent.
     */
    private void loadNextPage() {
        if (hasMore) {
            if (NetStatusUtil.isNetworkAvailable(mContext)) {
                // Example: after page 2 loaded, the next scroll sends page 3. When offline,
                // pageIndex stays 2, so page 3 is requested again on the next scroll.
                pageIndex = pageIndex + 1;
                cashListPresenter.onFlaggedSubmit(accountId, token,
                        String.valueOf(pageIndex), StringUtils.intToString(10),
                        false, false);
                // Only the pull spinner is stopped here; the footer carries the loading hint for
                // load-more.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            mRecyclerView.setNoMore(true);
        }
    }

    /**
     * Stops both spinners and completes the list's load so its footer stops loading, then shows a
     * network error toast. The null checks let it run when the views are not bound.
     */
    public void showNetworkError() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
            mRecyclerView.refreshComplete(10);
        }
        CommonHelper.showToast(mContext, getString(R.string.network_error_toast), false);
    }
}
