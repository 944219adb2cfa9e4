/*
 * Lets the user enter an amount and submit a withdrawal request. getBundleExtras takes the
 * ShopAccountEntity passed under "DataBean" and keeps its withdrawable amount. initViews installs
 * a TextWatcher and an InputFilter on the amount field, focuses it with the keyboard shown, and
 * creates the presenter. While the user types, the watcher enables or disables the withdraw button
 * and switches the limit line between the available amount and an over-limit warning. onClick
 * sends the amount through presenter.onAddress and disables the button until showError or
 * showException re-enables it, or showNotice reports success and closes the screen.
 */
package com.zendero.shop.ui.withdraw;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.MoneyInputHelper;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.MessageEvent;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.ShopAccountEntity;
import com.zendero.shop.callback.AddressCallback;
import com.zendero.shop.presenter.StringDataPresenter2;
import com.zendero.shop.view.NoticeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ACT_Withdrawal extends BaseSwipeBackCompatActivity implements NoticeView {

    @Bind(R.id.et_withdraw_amount)
    EditText etWithdraw;
    @Bind(R.id.iv_clear_text)
    ImageView ivClear;
    @Bind(R.id.tv_withdraw_limit)
    TextView tvWithdrawLimit;
    @Bind(R.id.rb_withdraw)
    RadioButton rbWithdraw;
    @Bind(R.id.llContent)
    AutoLinearLayout llContent;


    /**
     * Text form of account.getWithdraw_amount(). It stays null when no account was passed, and
     * string concatenation then puts "null" into the limit line.
     */
    private String withdrawableAmount;
    private ShopAccountEntity account;

    /**
     * Clears focus from whatever view currently holds it so the focus request lands on editText.
     * It then asks the input method to show the keyboard for that field with no flags.
     */
    private void focusAndShowKeyboard(Activity context, EditText editText) {

        View view = context.getWindow().getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
        editText.requestFocus();

        InputMethodManager inputManager =
                (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    // 限制最多两位小数，总长度不超过 8 位
    private void setAmountFilter(EditText editText) {
        editText.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Typing "." into an empty field inserts "0." instead, so the text never starts
                // with a bare dot.
                if (dest.toString().length() == 0 && source.equals(".")) {
                    return "0.";
                }
                // Once two digits follow the dot, further typing is dropped. For example, dest
                // "12.34" gives ".34" of length 3, so the filter returns "".
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    if ((dest.toString().substring(index)).length() >= 3) {
                        return "";
                    }
                }

                // A field already holding 8 characters, dot included, refuses further typing.
                // Returning null keeps the typed text as it is.
                if (dest.toString().length() >= 8) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters already on the field, so this is the only filter in
        // effect.
        editText.setFilters(filters);
    }

    private void updateClearButton() {
        if (TextUtils.isEmpty(etWithdraw.getText().toString())) {
            ivClear.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    private void addAmountWatcher() {
        etWithdraw.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Enables the button for any non-empty text. afterTextChanged runs next and may
                // disable it again, so the limit check has the final say.
                if (TextUtils.isEmpty(etWithdraw.getText().toString())) {
                    rbWithdraw.setEnabled(false);
                } else {
                    rbWithdraw.setEnabled(true);
                }
                updateClearButton();

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = etWithdraw.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    tvWithdrawLimit.setText(mContext
                            .getString(R.string.amount_withdrawable)
                            + withdrawableAmount
                            + mContext.getString(R.string.yuan));
                    tvWithdrawLimit.setTextColor(Color.parseColor("#666666"));
                } else {
                    // account must be non-null here and both values must parse as numbers.
                    // Example: with a withdrawable amount of "100.00", typing "150" disables the
                    // button and shows amount_out_of_limit in red. Typing "80" keeps the button
                    // enabled and shows the normal limit line.
                    if (Double.parseDouble(amount) > Double.valueOf(account.getWithdraw_amount())) {
                        rbWithdraw.setEnabled(false);
                        tvWithdrawLimit.setText(mContext
                                .getString(R.string.amount_out_of_limit));
                        tvWithdrawLimit.setTextColor(Color.parseColor("#FF5050"));
                    } else {
                        rbWithdraw.setEnabled(true);
                        tvWithdrawLimit.setText(mContext
                                .getString(R.string.amount_withdrawable)
                                + withdrawableAmount
                                + mContext.getString(R.string.yuan));
                        tvWithdrawLimit.setTextColor(Color.parseColor("#666666"));
                    }
                }
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {
        // The bundle is read directly, so it must be non-null. A missing "DataBean" entry leaves
        // both account and withdrawableAmount null.
        account = (ShopAccountEntity) savedInstanceState.getSerializable("DataBean");
        if (null != account) {
            withdrawableAmount = account.getWithdraw_amount();
        }
    }

    private AddressCallback presenter;

    @Override
    protected void onEventMessage(MessageEvent messageEvent) {

    }

    @Override
    public void showError(ApiError data) {
        rbWithdraw.setEnabled(true);
        CommonHelper.showToast(mContext, data.getMessage(), false);
    }

    @Override
    public void showException(String msg) {
        rbWithdraw.setEnabled(true);
        CommonHelper.showToast(mContext, msg, false);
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
        return R.layout.act_withdrawal;
    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getString(R.string.withdrawal));
        addAmountWatcher();
        setAmountFilter(etWithdraw);
        focusAndShowKeyboard(mContext, etWithdraw);
        tvWithdrawLimit.setText(mContext
                .getString(R.string.amount_withdrawable)
                + withdrawableAmount
                + mContext.getString(R.string.yuan));
        // Sets the clear icon for the field's starting text, since the watcher only reacts to
        // later changes.
        updateClearButton();
        // Created last, but onClick on the withdraw button depends on it, so it must exist before
        // the user can submit.
        presenter = new StringDataPresenter2(mContext, this);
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

    @OnClick({R.id.iv_clear_text, R.id.rb_withdraw})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear_text:
                etWithdraw.setText("");
                focusAndShowKeyboard(mContext, etWithdraw);
                break;
            case R.id.rb_withdraw:
                // An empty or null result sends nothing and leaves the button in its current
                // state.
                String money = MoneyInputHelper.formatAmount(mContext, etWithdraw, 0.1);
                if (!TextUtils.isEmpty(money)) {
                    presenter.onAddress(money);
                    // Disabled right after sending so repeated taps cannot submit twice. showError
                    // and showException turn it back on.
                    rbWithdraw.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void showNotice(String msg) {
        CommonHelper.showToast(mContext, getString(R.string.withdraw_apply_success), false);
        // Posts event 1006 before this screen closes.
        postEvent(1006);
        finish();
    }

}
