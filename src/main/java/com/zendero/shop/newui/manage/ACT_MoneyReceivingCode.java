/*
 * Shows a shop window's payment-receiving QR code as an image on a screen with its own
 * white-styled title views. initViews reads the window code saved under "windowCodeId" in
 * preferences and hands it to a ReceivingQrCodePresenter built with this activity as its view. The
 * result comes back through showReceivingQrCode, which loads the image from the HTTP client's base
 * URL plus the returned relative path. No bundle extras, events, network changes or API errors are
 * handled here.
 */
package com.zendero.shop.newui.manage;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.MyApplication;
import com.zendero.shop.R;
import com.zendero.shop.bean.ReceivingQrCodeBean;
import com.zendero.shop.callback.TitleCallback;
import com.zendero.shop.presenter.ReceivingQrCodePresenter;
import com.zendero.shop.util.HttpClient;
import com.zendero.shop.view.ReceivingQrCodeView;

/**
 * 二维码收款
 */

public class ACT_MoneyReceivingCode extends BaseActivity implements ReceivingQrCodeView{

    /**
     * Created in initViews from the application context and used only to read the stored window
     * code.
     */
    private PreferenceHelper prefs;
    @Bind(R.id.iv_code)
    ImageView ivCode;
    /**
     * Window code read from preferences in initViews and sent to the presenter to pick which QR
     * code to fetch.
     */
    private String windowCode;
    /**
     * Held as a TitleCallback, so only onTitle is called on it here.
     */
    TitleCallback presenter;
    @Bind(R.id.v_bottom_line)
    View    line;
    @Bind(R.id.iv_arrow_left)
    ImageView   ivArrowLeft;
    @Bind(R.id.tv_title)
    TextView    tvTitle;
    @Bind(R.id.ll_content)
    LinearLayout llContent;

    @Override
    protected void getBundleExtras(Bundle arguments) {

    }

    @Override
    protected boolean isTitleBarVisible() {
        // The base title bar is hidden, and the layout's own arrow and title views are styled in
        // initViews instead.
        return false;
    }

    @Override
    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TitleButtonType getTransitionMode() {
        return BaseAppCompatActivity.TitleButtonType.RIGHT;
    }

    @Override
    public void onApiError(ApiError error) {

    }

    @Override
    protected boolean isLoadingShown() {
        return false;
    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }



    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType newStatus) {

    }

    /**
     * Callback from the presenter with the QR code data for the requested window.
     */
    @Override
    public void showReceivingQrCode(ReceivingQrCodeBean qrCodeBean) {
        // The bean carries a relative path, which is joined to the base URL with no separator. Any
        // slash between them must come from the base URL or the path.
        String url = qrCodeBean.getUrl();
        // Glide shows the placeholder drawable in ivCode until the QR image has loaded.
        Glide.with(context).load(HttpClient.getInstance().getBaseUrl() + url).placeholder(R.drawable.bg_restaurant_default_img).into(ivCode);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_money_receiving_code;
    }

    @Override
    protected View getLoadingTargetView() {
        // llContent is the area the base class uses when it shows loading or error views.
        return llContent;
    }

    /**
     * The views are styled first, then the window code is read, the presenter is built, and only
     * then is it called with that code.
     */
    @Override
    protected void initViews() {
        setTitleText(getResources().getString(R.string.fixed_cashier));
        // Hides the bottom line under the title area for this screen.
        line.setVisibility(View.GONE);
        ivArrowLeft.setImageResource(R.drawable.ic_arrow_left_white);
        tvTitle.setTextColor(Color.WHITE);
        prefs = new PreferenceHelper(MyApplication.getContext());
        windowCode = prefs.getString("windowCodeId");
        presenter = new ReceivingQrCodePresenter(this, this);
        // Starts the QR code request, and the image arrives later through showReceivingQrCode.
        presenter.onTitle(windowCode);

    }

    @Override
    protected void initData() {

    }
    @Override
    protected boolean isBackEnabled() {
        return true;
    }
}
