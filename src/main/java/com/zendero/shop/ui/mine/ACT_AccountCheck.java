/*
 * Shows an account statement: order and money totals above a paged list of payment entries,
 * filtered by a time range and a set of payment types. initViews sets up the list, the refresh
 * layout and the filter header, then asks for page 1. Pull to refresh, load more, a retry tap and
 * a new filter from the filter screen all go through loadPage, which fills the shared request and
 * hands it to the presenter. The presenter was given this activity as its view, and
 * showCheckAccount or onFailure then update the screen. pageNum and hasMore track paging across
 * these calls, and updateFilterHeader must run before loadPage so the pay type filter is current.
 */
package com.zendero.shop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.sticky.StickyRecyclerHeadersDecoration;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_CheckAccount;
import com.zendero.shop.bean.AccountCheckReqEntity;
import com.zendero.shop.bean.CheckAccountEntity;
import com.zendero.shop.bean.PayTypeEntity;
import com.zendero.shop.callback.AccountCheckCallback;
import com.zendero.shop.presenter.AccountCheckPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.framework.library.common.util.DisplayUtil;
import com.zendero.shop.util.VoicePlayHelper;
import com.zendero.shop.view.CheckAccountView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 对账单界面
 */
public class ACT_AccountCheck extends BaseSwipeBackCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, CheckAccountView {


    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Bind(R.id.tv_right)
    TextView tvRight;

    @Bind(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @Bind(R.id.tv_money_amount)
    TextView tvMoneyAmount;

    @Bind(R.id.rvCheckAccount)
    LuRecyclerView mRecyclerView;
    @Bind(R.id.tv_order_tip)
    TextView tvOrderTip;
    @Bind(R.id.tv_money_tip)
    TextView tvMoneyTip;


    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.tv_chose_time)
    TextView tvChoseTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;

    private AccountCheckCallback presenter;
    private ADA_CheckAccount checkAccountAdapter;
    /**
     * The page last requested. It is reset to 1 on refresh, on a new filter and on failure, and
     * raised by onLoadMore.
     */
    private int pageNum = 1;
    /**
     * Set false by showNoMore; while false, onLoadMore stops requesting and only marks the list as
     * finished.
     */
    private boolean hasMore = true;
    private LuRecyclerViewAdapter luAdapter;

    /**
     * A single request object reused for every call; loadPage overwrites all of its fields each
     * time, so no value from an earlier page lingers.
     */
    private AccountCheckReqEntity request = new AccountCheckReqEntity();


    /**
     * Defaults to midnight at the start of today, while endTime defaults to the moment the
     * activity object was created, both formatted as "yyyy-MM-dd HH:mm:ss" strings.
     */
    private String startTime = DateUtils.formatDate(DateUtils.getDayStartMillis(new Date()), "yyyy-MM-dd HH:mm:ss");
    private String endTime = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss");
    /**
     * Replaced by the "DataList" extra that the filter screen returns; an empty list means all
     * payment types.
     */
    ArrayList<PayTypeEntity> payTypes = new ArrayList<PayTypeEntity>();
    /**
     * This is null when no pay type is selected, and then loadPage clears pay_type (all types). It is
     * rebuilt by updateFilterHeader, so that method must run before loadPage whenever payTypes
     * changes.
     */
    private String payTypeIds;


    private void loadPage(int pageNum, String beginTime, String endTime, boolean showContent, boolean refreshMode) {
        // The page size is fixed at 200, the same number passed to refreshComplete in updateList.
        request.page_num = String.valueOf(pageNum);
        request.page_size = StringUtils.intToString(200);
        request.start_time = beginTime;
        request.end_time = endTime;
        // showContent and refreshMode travel in the request as isRefresh and isSwipeRefresh and
        // come back to showCheckAccount as its isRefresh argument.
        request.isRefresh = showContent;
        request.isSwipeRefresh = refreshMode;
        request.setPay_type(payTypeIds);
        presenter.onAccountCheck(request);


    }

    private void updateList(boolean isRefresh, List<CheckAccountEntity.CheckAccountElementEntity> list) {
        // && binds tighter than ||, so this reads pageNum == 1 and (an empty list or null). For
        // example, pageNum 1 with a null list shows the empty view, while pageNum 3 with a null
        // list skips both branches.
        if (pageNum == 1 && (list != null && list.size() == 0 || list == null)) {
            showEmptyView(R.drawable.ic_my_order_empty, mContext.getString(R.string.no_such_cash_history), R.style.style_textview_epmty);
        } else if (pageNum != 1 && list != null && list.size() == 0) {
            showNoMore();
        } else {
            // isRefresh is handed to the adapter unchanged, so the adapter decides whether this
            // page replaces the rows or is added to them.
            checkAccountAdapter.setData(list, isRefresh);
            if (isRefresh && mRefreshLayout != null) {
                mRefreshLayout.setRefreshing(false);
            }
            mRecyclerView.refreshComplete(200);
            luAdapter.notifyDataSetChanged();
            // Only a first page scrolls back to the top, so loading a later page keeps the
            // reader's place.
            if (pageNum == 1) {
                mRecyclerView.scrollToPosition(0);
            }
        }
    }

    /**
     * Hides the list and stops the spinner. The error view's click reloads the current pageNum,
     * which onFailure has already reset to 1.
     */
    private void showRetryView(boolean isSwipeRefresh) {
        mRecyclerView.setVisibility(View.INVISIBLE);
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // Uses the outer instance so the base class error view is toggled on this activity, not on
        // the listener.
        ACT_AccountCheck.this.toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage(pageNum, startTime, endTime, true, true);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected View getLoadingTargetView() {
        return mRefreshLayout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_account_check;
    }

    @Override
    public void onApiError(ApiError networkError) {
        // Steps paging back so the next request asks for the failed page again.
        if (pageNum > 1) {
            pageNum--;
        }
        CommonHelper.showToast(mContext, networkError.getMessage(), false);
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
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
    protected void initViews() {
        setTitleText(getString(R.string.check_account));
        tvRight.setText(R.string.filter);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setVisibility(View.VISIBLE);
        // The presenter must exist before the loadPage call at the end of this method, because
        // loadPage calls it directly.
        presenter = new AccountCheckPresenter(this, this);

        // A sort value of 1 picks the overall tip labels and, further down, sticky section
        // headers; any other value gets the today labels and a plain list.
        if (ACT_Login.getUserDao().sort == 1) {
            tvOrderTip.setText(R.string.check_account_order);
            tvMoneyTip.setText(R.string.check_account_order_money);
        } else {
            tvOrderTip.setText(R.string.check_account_order_today);
            tvMoneyTip.setText(R.string.check_account_order_money_today);
        }
        checkAccountAdapter = new ADA_CheckAccount(mContext);
        // The wrapper supplies the load more footer that showNoMore later makes visible through
        // getFooterView.
        luAdapter = new LuRecyclerViewAdapter(checkAccountAdapter);
        mRecyclerView.setAdapter(luAdapter);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setOnLoadMoreListener(this);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint(mContext.getResources().getString(R.string.loading_note), mContext.getResources().getString(R.string.no_more_note), null);
        // Moves the refresh spinner 30 dp down from the top of the layout.
        mRefreshLayout.setProgressViewOffset(false, 0, DisplayUtil.dpToPx(mContext, 30));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.gplus_color_1), getResources()
                .getColor(R.color.gplus_color_2), getResources().getColor(R.color.gplus_color_3), getResources()
                .getColor(R.color.gplus_color_4));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (ACT_Login.getUserDao().sort == 1) {
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(checkAccountAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
        }
        // Builds the header and sets payTypeIds before the first request reads them.
        updateFilterHeader();
        loadPage(pageNum, startTime, endTime, true, true);
    }


    @Override
    protected void onNetworkDisconnected() {
    }

    @OnClick({R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // The filter the user picks is read back in onActivityResult under request code
                // 10001.
                VoicePlayHelper.startChooseTimeActivity(mContext);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 日期筛选返回
            case 10001:
                if (resultCode == Activity.RESULT_OK) {
                    // The start time comes back in "DataBean", the end time in "DataFloat" and the
                    // chosen pay types in "DataList".
                    startTime = data.getStringExtra("DataBean");
                    endTime = data.getStringExtra("DataFloat");
                    payTypes = (ArrayList<PayTypeEntity>) data.getSerializableExtra("DataList");
                    // The header must be rebuilt first, because it recomputes payTypeIds, which
                    // the loadPage call below sends.
                    updateFilterHeader();
                    // A new filter starts paging over, and hasMore is reset so load more works
                    // again after an earlier last page.
                    pageNum = 1;
                    hasMore = true;
                    loadPage(1, startTime, endTime, true, true);
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh restarts at page 1 and re-enables load more before fetching.
        pageNum = 1;
        hasMore = true;
        mRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        // Goes through loadData, which checks the network first and then sends showContent false
        // with refreshMode true.
        loadData();
    }

    @Override
    protected void onEventMessage(EventMessage msg) {

    }

    /**
     * 网络不可用的处理
     */
    public void showNetworkError() {
        // 停止刷新
        if (mRefreshLayout != null) {
            // Both spinners are stopped, each behind a null check, so the user is not left waiting
            // after the toast.
            mRefreshLayout.setRefreshing(false);
        }
        if (mRecyclerView != null) {
            mRecyclerView.setRefreshing(false);
            mRecyclerView.refreshComplete(200);
        }
        CommonHelper.showToast(mContext, getString(R.string.network_error_toast), false);
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType status) {
    }

    @Override
    public void showCheckAccount(CheckAccountEntity data, boolean isRefresh) {


        // Makes the list visible again, since showRetryView may have hidden it before this answer
        // arrived.
        mRecyclerView.setVisibility(View.VISIBLE);
        restoreView();
        if (data != null) {
            // The totals change only when the answer is not both "0". An answer with order_count
            // "0" and amount "0" keeps the totals already on screen, while amount "12" is shown as
            // "+" followed by formatPrice of "12".
            if (!(data.order_count.equals("0") && data.amount.equals("0"))) {
                tvOrderAmount.setText(data.order_count);
                tvMoneyAmount.setText("+" + StringUtils.formatPrice(data.amount));
            }
            updateList(isRefresh, data.pay_list);
        } else {
            // A null answer on a later page ends paging, and on page 1 it shows the empty view,
            // the same split updateList uses for an empty list.
            if (pageNum != 1) {
                showNoMore();
            } else {

                showEmptyView(R.drawable.ic_my_order_empty, mContext.getString(R.string.no_such_cash_history), R.style.style_textview_epmty);
            }
        }


    }


    @Override
    public void onFailure(String s) {
        // Resetting to page 1 first means a tap on the retry view reloads from the top.
        pageNum = 1;
        showRetryView(true);
    }

    @Override
    public void onLoadMore() {
        // 增加页码
        pageNum++;
        // pageNum was raised before this check. For example, from page 2 it asks for page 3, and
        // if the network is down it steps back to 2 so the next try asks for page 3 again.
        if (hasMore) {
            if (NetStatusUtil.isNetworkAvailable(mContext)) {
                loadPage(pageNum, startTime, endTime, false, false);

            } else {
                pageNum--;
                showNetworkError();
            }
        } else {
            // Once showNoMore has cleared hasMore, scrolling to the end only shows the no more
            // footer and sends no request.
            mRecyclerView.setNoMore(true);

        }
    }

    /**
     * Builds the two header lines, each as a gray label followed by black values, and recomputes
     * payTypeIds from payTypes.
     */
    private void updateFilterHeader() {
        StringBuilder builder = new StringBuilder();
        builder.append(mContext.getString(R.string.choose_time) + ":");
        builder.append("    ");
        builder.append(startTime);
        builder.append(" ");
        builder.append(mContext.getString(R.string.end));
        builder.append(" ");
        builder.append(endTime);

        String timeStr = mContext.getString(R.string.choose_time) + ":";
        // The label is the first text appended, so pos is 0 and the gray span covers the label
        // with its colon while the black span covers the rest.
        int pos = builder.indexOf(timeStr);
        SpannableString spannableString = new SpannableString(builder);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_gray), 0, pos + timeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_black), timeStr.length() + pos, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChoseTime.setText(spannableString);

        builder = new StringBuilder();
        builder.append(mContext.getString(R.string.order_pay_method) + ":");
        builder.append("    ");
        // No selected types leaves payTypeIds null, which loadPage sends as all types, and the
        // header shows the all string.
        if (ListUtils.isEmpty(payTypes)) {
            payTypeIds = null;
            builder.append(mContext.getString(R.string.all));
        } else {
            payTypeIds = "";
            for (PayTypeEntity payType : payTypes) {
                // Each id is followed by a comma, so ids 3 and 5 give "3,5," and the names line
                // shows each name followed by a space.
                payTypeIds = payTypeIds.concat(payType.getId() + ",");
                builder.append(payType.getName() + " ");
            }
        }
        String payMentStr = mContext.getString(R.string.order_pay_method) + ":";
        pos = builder.indexOf(payMentStr);
        spannableString = new SpannableString(builder);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_gray), 0, pos + payMentStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(mContext, R.style.style_tv_black), pos + payMentStr.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayType.setText(spannableString);

    }

    /**
     * 加载数据
     */
    private void loadData() {
        // Offline, nothing is sent; showNetworkError stops the spinners and shows a toast instead.
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            loadPage(pageNum, startTime, endTime, false, true);

        } else {
            showNetworkError();
        }
    }

    private void showNoMore() {
        // The footer is forced visible so the no more hint shows even when the list is short.
        luAdapter.getFooterView().setVisibility(View.VISIBLE);
        mRecyclerView.setNoMore(true);
        // Clearing hasMore makes later onLoadMore calls stop at setNoMore instead of requesting.
        hasMore = false;

    }


}
