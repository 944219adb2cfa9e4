/*
 * Shows the logged-in user's withdrawable amount and lets them start a withdrawal or open the
 * withdrawal record list. Each resume and each pull-to-refresh reads the user cache entry and asks
 * the account presenter for the account, passing true only on the first resume after initViews.
 * The answer arrives in showShopAccount, onApiError or onFailure. showShopAccount keeps the
 * entity, shows the amount and enables the payment button only for a positive amount. Tapping that
 * button calls the withdraw presenter's onDone, and showHint opens the withdrawal screen with the
 * kept entity.
 */
package com.zendero.shop.ui.withdraw;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.shop.R;
import com.zendero.shop.bean.ShopAccountEntity;
import com.zendero.shop.callback.SimpleCallback;
import com.zendero.shop.callback.StringFlagCallback;
import com.zendero.shop.db.entity.CacheEntity;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.presenter.ShopAccountPresenter;
import com.zendero.shop.presenter.StringPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.HintView;
import com.zendero.shop.view.ShopAccountView;

public class ACT_MyWallet extends BaseSwipeBackCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, HintView, ShopAccountView {
    @Bind(R.id.srl_home)
    ESwipeRefreshLayout srlHome;
    @Bind(R.id.rb_payment)
    RadioButton rbWithdraw;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.layout_content)
    LinearLayout layoutContent;
    @Bind(R.id.tv_right)
    TextView tvRight;
    /**
     * Overwritten by every showShopAccount call, null included, and handed unchanged to the
     * withdrawal screen by showHint.
     */
    private ShopAccountEntity accountEntity;//用来保存获取得所有账户信息

    private StringFlagCallback walletPresenter = new ShopAccountPresenter(this,
            this);

    private SimpleCallback withdrawPresenter = new StringPresenter(this, this);
    /**
     * Set true in initViews and false in every onPause, so only the first onResume passes true to
     * loadAccount; later resumes and refreshes send false.
     */
    private boolean resumed;


    /**
     * Sends the cache entry's icon field as the account id. With no cache entry nothing is
     * requested, so a spinner started by a swipe keeps spinning.
     */
    private void loadAccount(boolean onRefresh) {
        CacheEntity cacheEntity = ACT_Login.getUserDao();
        if (cacheEntity != null) {
            String accountId = cacheEntity.icon;
            walletPresenter.onStringFlag(accountId, onRefresh);
        }
    }

    @Override
    protected void onResultCode(int what, Bundle bundle) {
        super.onResultCode(what, bundle);
        switch (what) {
            default:

                break;
        }
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onApiError(ApiError error) {
        // Stopped before the code is read, so every error code ends the refresh.
        srlHome.setRefreshing(false);
        // Expects a numeric code. For 651 the message appears in a dialog that needs a tap; for
        // 500 and every other code it appears as a toast.
        int code = Integer.parseInt(error.getCode());
        switch (code) {
            case 500:
                CommonHelper.showToast(mContext, error.getMessage(), false);
                break;
            case 651:
                showDialog(mContext, error.getMessage());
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
    protected void onNetworkConnected(NetStatusUtil.NetType status) {

    }

    @Override
    public void showShopAccount(ShopAccountEntity data) {//保存获取到的账户信息
        accountEntity = data;
        if (data != null) {
            // A null amount becomes an empty string, so the text view shows nothing instead of the
            // word null.
            String withdrawAmount = StringUtils.nullToEmpty(data.getWithdraw_amount());
            tvAccount.setText(withdrawAmount);
            // A blank amount counts as 0. For example "12.50" parses to 12.5 and enables the
            // button, while "0", "0.00" and "" disable it.
            double amout = withdrawAmount.trim().isEmpty() ? 0 : Double.parseDouble(withdrawAmount);
            rbWithdraw.setEnabled(amout > 0);
        }
        // Sits outside the null check, so a null response still ends the refresh.
        srlHome.setRefreshing(false);
    }

    @Override
    public void onFailure(String message) {
        // Swaps in the error view. Its retry sends the same request as loadAccount(true) and does
        // nothing when the cache entry is gone.
        toggleErrorView(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CacheEntity cacheEntity = ACT_Login.getUserDao();
                if (cacheEntity != null) {
                    String accountId = cacheEntity.icon;
                    walletPresenter.onStringFlag(accountId, true);
                }
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_my_wallet;
    }

    @Override
    protected View getLoadingTargetView() {
        return srlHome;
    }

    @Override
    protected void initViews() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.withdraw_detail);
        setTitleText(getString(R.string.my_walllet));
        srlHome.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.gplus_color_1), ContextCompat.getColor(mContext, R.color.gplus_color_2),
                ContextCompat.getColor(mContext, R.color.gplus_color_3),
                ContextCompat.getColor(mContext, R.color.gplus_color_4));
        srlHome.setOnRefreshListener(this);
        resumed = true;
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

    @OnClick({R.id.rb_payment, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_payment://提现，对接服务器
                // Only notifies the withdraw presenter; the withdrawal screen itself is opened in
                // showHint.
                withdrawPresenter.onDone();
                break;
            case R.id.tv_right:
                openActivity(ACT_WithdrawCashList.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always sends false, the same value every resume after the first uses.
        loadAccount(false);
    }

    @Override
    public void showHint(String s) {
        Bundle bundle = new Bundle();
        // Passes the last account response under "DataBean"; it is null if no response has arrived
        // or if the last one was null.
        bundle.putSerializable("DataBean", accountEntity);
        openActivity(ACT_Withdrawal.class, bundle);
    }

    public void showDialog(Context context, String content) {
        // A null message is shown as empty text, and the single button only closes the dialog.
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(content), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so the amount is current after any screen opened
        // from here closes.
        loadAccount(resumed);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.debug("-----------onPause");
        resumed = false;
    }


}
