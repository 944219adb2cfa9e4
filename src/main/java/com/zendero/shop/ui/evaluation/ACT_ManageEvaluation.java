/*
 * Lists a shop's evaluations in a paged list with pull-to-refresh and load-more. initViews takes
 * the shop id from the cached login entity, requests page 1 at 20 items per page, and sets up the
 * adapter chain and footer. The presenter delivers each page to showObject, which hands it to
 * renderList. Three fields are shared across these paths. onRefresh resets pageNum to 1 and sets
 * refreshing so that the next result replaces the list. loadNextPage raises pageNum until an empty
 * page clears hasMore. Offline cases show a retry view or a toast.
 */
package com.zendero.shop.ui.evaluation;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_EvaluationManage;
import com.zendero.shop.bean.EvaluationEntity;
import com.zendero.shop.bean.EvaluationListEntity;
import com.zendero.shop.bean.EvaluationListRequestEntity;
import com.zendero.shop.presenter.EvaluationListPresenter;
import com.zendero.shop.view.ObjectView;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.db.entity.CacheEntity;

import java.util.List;

public class ACT_ManageEvaluation extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ObjectView<EvaluationListEntity> {
    @Bind(R.id.evaluation_list_view)
    LuRecyclerView evaluationRecyclerView;
    @Bind(R.id.evaluation_list_swipe_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.ll_whole_content)
    LinearLayout ll_whole_content;
    /**
     * Created at field initialisation with the activity as its context, and attached to the list
     * in initViews.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false);
    private EvaluationListPresenter presenter;
    private ADA_EvaluationManage adapter;
    private LuRecyclerViewAdapter recyclerAdapter;
    /**
     * One-based page index. onRefresh resets it to 1, and each load-more raises it by one.
     */
    private int pageNum = 1;
    /**
     * Cleared by markNoMore; only onRefresh sets it back to true.
     */
    private boolean hasMore = true;
    private String shopId;
    /**
     * Set by onRefresh and cleared after the next delivered page, so exactly one render clears the
     * adapter.
     */
    private boolean refreshing = false;

    /**
     * The page size 20 here matches the refreshComplete(20) calls. When offline, the retry view is
     * shown with the refresh spinner on.
     */
    private void requestEvaluations(boolean isShowLoadingUI) {
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            EvaluationListRequestEntity requestEntity = new EvaluationListRequestEntity();
            requestEntity.setShowLoading(isShowLoadingUI);
            requestEntity.setShop_id(shopId);
            requestEntity.setPage_num(pageNum);
            requestEntity.setPage_count(20);
            presenter.onList(requestEntity);
        } else {

            showRetryView(true);
        }
    }

    /**
     * INVISIBLE hides the list but keeps its space. The retry button re-requests the current
     * pageNum with loading UI.
     */
    private void showRetryView(boolean isRefresh) {
        evaluationRecyclerView.setVisibility(View.INVISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(isRefresh);
        }
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestEvaluations(true);
            }
        });
    }

    /**
     * pageNum is raised before the request. For example, after page 1 the next load asks for page
     * 2. The swipe spinner is stopped because load-more progress shows in the footer.
     */
    private void loadNextPage() {
        if (hasMore) {
            if (NetStatusUtil.isNetworkAvailable(mContext)) {
                pageNum++;
                requestEvaluations(false);
                mRefreshLayout.setRefreshing(false);
            } else {
                showNetworkError();
            }
        } else {
            evaluationRecyclerView.setNoMore(true);
        }
    }

    /**
     * 刷新列表
     *
     * @param isClear          是否清空原有的list
     * @param evaluationEntity 列表数据
     */
    private void renderList(boolean isClear, List<EvaluationEntity> evaluationEntity) {
        // Page 1 that comes back null or empty shows the empty view. A later page that is null or
        // empty marks the end instead. For example, page 3 with 0 items calls markNoMore, and the
        // next load-more only shows the no-more footer.
        if ((pageNum == 1 && evaluationEntity != null && evaluationEntity.size() == 0) || (evaluationEntity == null && pageNum == 1)) {
            showEmptyView();
        } else if ((evaluationEntity != null && evaluationEntity.size() == 0 && pageNum != 1) || (evaluationEntity == null && pageNum != 1)) {
            markNoMore();
        } else {
            if (isClear) {
                adapter.clear();
            }
            adapter.addAll(evaluationEntity);
            evaluationRecyclerView.refreshComplete(20);
            // Only the first page scrolls back to the top.
            if (pageNum == 1) {
                evaluationRecyclerView.scrollToPosition(0);
            }
            if (mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            recyclerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stops the swipe spinner before the base class swaps in the empty image and text.
     */
    private void showEmptyView() {
        mRefreshLayout.setRefreshing(false);
        showEmptyView(R.drawable.ic_evaluation_empty, mContext.getResources().getString(R.string.empty_organization));
    }

    /**
     * Stops both indicators and shows a toast while keeping the rows already loaded.
     */
    private void showNetworkError() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        if (evaluationRecyclerView != null) {
            evaluationRecyclerView.refreshComplete(20);
        }
        CommonHelper.showToast(mContext, mContext.getResources().getString(R.string.network_error_toast), false);
    }

    private void markNoMore() {
        evaluationRecyclerView.setNoMore(true);
        hasMore = false;
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onApiError(ApiError apiError) {
        // Shows the retry view, whose button re-requests the same page.
        showRetryView(false);
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netMobile) {

    }

    @Override
    public void showObject(EvaluationListEntity obj) {
        evaluationRecyclerView.setVisibility(View.VISIBLE);
        renderList(refreshing, obj.getList());
        // only the first page after a pull-to-refresh replaces the list
        refreshing = false;
    }

    @Override
    public void onFailure(String msg) {
        showEmptyView(R.drawable.ic_evaluation_empty, mContext.getResources().getString(R.string.empty_organization));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_evaluation_manage;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_whole_content;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getResources().getString(R.string.evaluation_manage));
        presenter = new EvaluationListPresenter(this, this);
        CacheEntity cacheEntity = ACT_Login.getUserDao();
        if (MyApplication.isLogin && cacheEntity != null) {
            // shopId stays null when the user is not logged in or there is no cache entry.
            shopId = cacheEntity.getIcon();
        }
        requestEvaluations(true);
        adapter = new ADA_EvaluationManage(mContext);
        recyclerAdapter = new LuRecyclerViewAdapter(adapter);
        evaluationRecyclerView.setAdapter(recyclerAdapter);
        evaluationRecyclerView.setLoadMoreEnabled(true);
        evaluationRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setOnRefreshListener(this);
        evaluationRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        evaluationRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), null);
        // Starts the refresh indicator 30 dp below the top edge.
        mRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources().getColor
                (R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources().getColor(R.color
                .gplus_color_4));
        evaluationRecyclerView.setLayoutManager(layoutManager);
        // Scrolling to the footer triggers loadNextPage.
        evaluationRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadNextPage();
            }
        });
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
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

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // State is reset before the request so that renderList sees page 1 and clears the old
        // rows.
        pageNum = 1;
        hasMore = true;
        refreshing = true;
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        if (evaluationRecyclerView != null) {
            evaluationRecyclerView.setRefreshing(true);
        }
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            requestEvaluations(false);
        } else {
            showNetworkError();
        }
    }
}
