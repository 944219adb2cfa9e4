/*
 * Shows the details of one withdrawal record. initViews reads the record id from the launching
 * intent, creates a WithdrawDetailPresenter with the activity as its view, and asks it to load
 * that id. showWithdrawDetail renders the entity: it fills each row or substitutes the unknown
 * string, and hides the channel row and the remark row when they do not apply. showError and
 * showException both switch to the error view, whose click reloads the same id.
 */
package com.zendero.shop.ui.withdraw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.MessageEvent;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.WithdrawDetailEntity;
import com.zendero.shop.callback.RefreshCallback;
import com.zendero.shop.presenter.WithdrawDetailPresenter;
import com.zendero.shop.view.WithdrawDetailView;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_WithdrawDetail extends BaseSwipeBackCompatActivity implements WithdrawDetailView {
    @Bind(R.id.tv_withdraw_id)
    TextView tvWithdrawId;
    @Bind(R.id.tv_withdraw_name)
    TextView tvWithdrawName;
    @Bind(R.id.tv_withdraw_amount)
    TextView tvWithdrawAmount;
    @Bind(R.id.tv_withdraw_request_time)
    TextView tvWithdrawRequestTime;
    @Bind(R.id.tv_withdraw_deal_time)
    TextView tvWithdrawDealTime;
    @Bind(R.id.tv_withdraw_status)
    TextView tvWithdrawStatus;
    @Bind(R.id.tv_withdraw_remark)
    TextView tvWithdrawRemark;
    @Bind(R.id.activity_main)
    View main_layout;
    @Bind(R.id.iv_right)
    ImageView iv_right;
    @Bind(R.id.iv_arrow_left)
    ImageView iv_left;
    @Bind(R.id.ll_channel_id)
    LinearLayout llChannelId;
    @Bind(R.id.tv_channel_id)
    TextView tvChannelId;
    @Bind(R.id.ll_withdraw_remark_info)
    AutoLinearLayout llWithdraw;
    /**
     * The retry listeners in showError and showException use this, so it is set in
     * initViews before the first load starts.
     */
    private RefreshCallback presenter;
    /**
     * Set once in initViews from the intent extra. It may be null if the extra is absent, and it
     * is passed unchanged to each reload.
     */
    private String withdrawId;

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventMessage(MessageEvent messageEvent) {

    }

    @Override
    public void showError(ApiError data) {
        // Both failure paths behave identically: the error view's click re-requests the stored
        // withdrawId.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRefresh(withdrawId);
            }
        });
    }

    @Override
    public void showException(String msg) {
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRefresh(withdrawId);
            }
        });
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netWorkState) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_withdraw_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return main_layout;
    }

    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.withdraw_detail_title));
        Intent intent = getIntent();
        // Stored before the presenter is created, so the first onRefresh and every retry use the
        // same id.
        withdrawId = intent.getStringExtra("DataBean");
        iv_right.setVisibility(View.GONE);
        // The activity passes itself as the WithdrawDetailView, so the presenter can report back
        // through showWithdrawDetail, showError or showException.
        presenter = new WithdrawDetailPresenter(mContext, this);
        presenter.onRefresh(withdrawId);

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
    protected BaseAppCompatActivity.TitlePosition getTransitionMode() {
        return BaseAppCompatActivity.TitlePosition.RIGHT;
    }


    @Override
    public void showWithdrawDetail(WithdrawDetailEntity entity) {
        // A null entity leaves every row exactly as the layout inflated it.
        if (entity != null) {
            //打款单号
            if (entity.getTrans_no() != null) {
                tvWithdrawId.setText(StringUtils.nullToEmpty(entity.getTrans_no()));
            } else {
                tvWithdrawId.setText(StringUtils.nullToEmpty(getResources().getString(R.string.unknown)));
            }
            //交易流水号
            if (!TextUtils.isEmpty(entity.third_no)) {
                tvChannelId.setText(StringUtils.nullToEmpty(entity.third_no));
            } else {
                llChannelId.setVisibility(View.GONE);
            }
            //提现方式
            if (entity.getWithdrawName() != null) {
                tvWithdrawName.setText(StringUtils.nullToEmpty(entity.withdrawName));
            } else {
                tvWithdrawName.setText(StringUtils.nullToEmpty(getResources().getString(R.string.unknown)));
            }
            ///提现金额
            if (entity.getAmount() != null) {
                // Example: an amount of "50.00" is shown as the yuan_symbol string followed by
                // "50.00".
                tvWithdrawAmount.setText(mContext.getText(R.string.yuan_symbol) + StringUtils.nullToEmpty(entity.getAmount()));
            } else {
                tvWithdrawAmount.setText(StringUtils.nullToEmpty(getResources().getString(R.string.unknown)));
            }
//          提现申请时间
            if (entity.getCreate_time() != null) {
                // create_time must be a decimal long string, or Long.parseLong throws
                // NumberFormatException. The resulting number is formatted by DateUtils with the
                // pattern "yyyy-MM-dd HH:mm". The same applies to update_time below.
                tvWithdrawRequestTime.setText(DateUtils.formatDate(Long.parseLong(entity.create_time), "yyyy-MM-dd HH:mm"));
            } else {
                tvWithdrawRequestTime.setText(StringUtils.nullToEmpty(getResources().getString(R.string.unknown)));
            }
//          提现处理时间
            if (entity.getUpdate_time() != null) {
                tvWithdrawDealTime.setText(DateUtils.formatDate(Long.parseLong(entity.update_time), "yyyy-MM-dd HH:mm"));
            } else {
                tvWithdrawDealTime.setText(mContext.getText(R.string.unknown));
            }
//          提现状态
            if (entity.getStatus() != null && entity.status.equals("2")) {
                tvWithdrawStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff5050));
                tvWithdrawStatus.setText(StringUtils.nullToEmpty(entity.getStatus()));
            } else if (entity.getStatus() != null && !entity.status.equals("2")) {
                tvWithdrawStatus.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                tvWithdrawStatus.setText(StringUtils.nullToEmpty(entity.getStatus()));
            } else {
                tvWithdrawStatus.setText(mContext.getText(R.string.unknown));
            }
//          状态不为 2 时隐藏备注
            if (!"2".equals(entity.status)) {
                llWithdraw.setVisibility(View.GONE);
            } else {
                // Reached only for status "2". The remark, or the unknown string when it is null,
                // fills the row, which stays visible.
                if (entity.getRemark() != null) {
                    tvWithdrawRemark.setText(StringUtils.nullToEmpty(entity.remark));
                } else {
                    tvWithdrawRemark.setText(mContext.getText(R.string.unknown));
                }
            }

        }
    }


}
