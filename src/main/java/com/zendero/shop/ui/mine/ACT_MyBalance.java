/*
 * Balance screen whose shown behaviour is restyling the shared title bar. The title text is white
 * over a transparent background, with a white back arrow and a hidden bottom line. The base class
 * drives it through the overridden hooks: layout id, transition side, translucency and event-bus
 * flags. Fields are bound with Butter Knife, and initViews then applies the styling to them.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;

/**
 * 我的余额
 *
 */
public class ACT_MyBalance extends BaseSwipeBackCompatActivity {
    @Bind(R.id.ll_common_title)
    LinearLayout llCommonTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.v_bottom_line)
    View vBottomLine;
    @Bind(R.id.iv_arrow_left)
    ImageView ivArrowLeft;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.ToolbarPosition getTransitionMode() {
        return ToolbarPosition.RIGHT;
    }

    /**
     * Status bar translucency is on here. It goes with the transparent title background set in
     * initViews.
     */
    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_balance;
    }

    @Override
    protected View getLoadingTargetView() {
        // There is no loading target view, so this screen has no area for the base class to cover
        // with a loading state.
        return null;
    }

    @Override
    protected void initViews() {
        // The title is a fixed Chinese literal rather than a string resource, so it does not
        // follow the device language.
        setTitleText("我的余额");
        llCommonTitle.setBackgroundColor(getResources().getColor(R.color.color_00000000));
        ivArrowLeft.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_left_white));
        tvTitle.setTextColor(getResources().getColor(R.color.color_ffffff));
        // INVISIBLE rather than GONE keeps the line's space in the layout, so the title bar's
        // height does not change.
        vBottomLine.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    protected void onEventMessage(EventMessage event) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusListener) {

    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
