/*
 * Screen for resetting a password from a phone number, an SMS code and a new password. After every
 * edit, a shared text watcher and a focus listener recompute whether the code and submit buttons
 * are enabled (checked and clickable together) and which clear icon is shown. The code button
 * passes the phone to presenter.onText. The presenter's showError callback starts the countdown on
 * that button and moves the keyboard to the code field. Submit sends the phone, the code and the
 * MD5 of the new password to onTripleText, and dismissLoading then shows the done message and
 * closes the screen.
 */
package com.zendero.shop.ui.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import java.net.HttpURLConnection;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.Md5Utils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.callback.TextAndTripleCallback;
import com.zendero.shop.common.util.SendCodeTimer;
import com.zendero.shop.presenter.RestaurantPresenter;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.view.ErrorLoadingView;

public class ACT_ResetPwd extends BaseActivity implements ErrorLoadingView {

    @Bind(R.id.et_reset_pwd_phone)
    EditText mEtResetPwdPhone;
    @Bind(R.id.iv_clear_phone)
    ImageView mIvClearPhone;
    @Bind(R.id.et_reset_pwd_code)
    EditText mEtResetPwdCode;
    @Bind(R.id.iv_clear_code)
    ImageView mIvClearCode;
    @Bind(R.id.et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.iv_clear_pwd)
    ImageView mIvClearPwd;
    @Bind(R.id.reset_btn_code)
    RadioButton mResetBtnCode;
    @Bind(R.id.rb_submit)
    RadioButton mRbSubmit;

    /**
     * Assigned in initViews; onText takes the phone for a code request and onTripleText takes
     * phone, code and hashed password.
     */
    private TextAndTripleCallback presenter;
    private SendCodeTimer countdownTimer;//发送验证码倒计时
    /**
     * With intervalMillis this gives 60000 / 1000 = 60 one-second steps for the countdown.
     */
    private final int countdownMillis = 60 * 1000;//60秒
    private final int intervalMillis = 1 * 1000;//1秒

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return BaseAppCompatActivity.TransitionMode.RIGHT;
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
    protected void getBundleExtras(Bundle ex) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_reset_password;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.reset_pwd));

        UiHelper.showKeyboard(this, mEtResetPwdPhone);

        //默认获取验证码不可点击
        updateCodeButton();
        //默认提交按钮不可点击
        mRbSubmit.setChecked(false);
        mRbSubmit.setClickable(false);
        //默认清除按钮不可见
        updateClearIcons();

        //设置监听器
        InputWatcher inputWatcher = new InputWatcher();
        // One watcher instance serves all three fields, because its handler re-reads every field
        // instead of using the changed text it receives.
        mEtResetPwdPhone.addTextChangedListener(inputWatcher);
        mEtResetPwdCode.addTextChangedListener(inputWatcher);
        mEtNewPwd.addTextChangedListener(inputWatcher);
        // Focus changes alone can change which clear icon should show, so focus is watched as well
        // as text.
        FocusListener focusListener = new FocusListener();
        mEtResetPwdPhone.setOnFocusChangeListener(focusListener);
        mEtResetPwdCode.setOnFocusChangeListener(focusListener);
        mEtNewPwd.setOnFocusChangeListener(focusListener);

        // The presenter reports back through this activity's ErrorLoadingView methods.
        presenter = new RestaurantPresenter(activity, this);
        // The countdown is given the code button and is started only from showError, not when the
        // button is tapped.
        countdownTimer = new SendCodeTimer(countdownMillis, intervalMillis, mResetBtnCode, activity);
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    protected void onEventMessage(EventMessage message) {

    }

    @OnClick({R.id.iv_clear_phone, R.id.reset_btn_code, R.id.iv_clear_code, R.id.iv_clear_pwd, R.id.rb_submit})
    public void onClick(View v) {
        // One handler for all five clickable views, chosen by view id.
        switch (v.getId()) {
            case R.id.iv_clear_phone:
                //清除当前手机号
                mEtResetPwdPhone.setText("");
                // Setting empty text above fires InputWatcher, which recomputes the buttons and
                // hides this clear icon, so no manual update is needed here.
                UiHelper.hideKeyboard(activity, mEtResetPwdPhone);
                break;
            case R.id.iv_clear_code:
                //清除当前验证码
                mEtResetPwdCode.setText("");
                UiHelper.hideKeyboard(activity, mEtResetPwdCode);
                break;
            case R.id.iv_clear_pwd:
                //清除当前密码
                mEtNewPwd.setText("");
                UiHelper.hideKeyboard(activity, mEtNewPwd);
                break;
            case R.id.reset_btn_code:
                //获取验证码
                if (!CommonHelper.checkPhoneNumber(activity, mEtResetPwdPhone)) {
                    return;
                }
                // Only the phone is sent here; the countdown starts later, in showError.
                presenter.onText(mEtResetPwdPhone.getText().toString());
                break;
            case R.id.rb_submit:
                //提交重置密码
                if (!CommonHelper.checkPhoneNumber(activity, mEtResetPwdPhone)) {
                    return;
                }
                // Submit is clickable only after InputWatcher saw an 11-character phone, a
                // 6-character code and a password of at least 6 characters. These checks run on
                // top of that gate, and the code is not checked again.
                if (!CommonHelper.checkPassword(activity, mEtNewPwd)) {
                    return;
                }

                String phone = mEtResetPwdPhone.getText().toString();
                String code = mEtResetPwdCode.getText().toString();
                // The presenter receives the MD5 hash of the new password, not the typed text.
                String pwd = Md5Utils.md5(mEtNewPwd.getText().toString());

                presenter.onTripleText(phone, code, pwd);
                break;
        }
    }

    @Override
    public void dismissLoading() {
        // Reaching this callback is treated as a finished reset: the done message is shown and the
        // screen is closed.
        CommonHelper.showToast(activity, getString(R.string.update_pwd_done), false);
        finish();
    }

    @Override
    public void onApiError(ApiError error) {
        // The code string is parsed with parseInt, and a non-numeric code throws
        // NumberFormatException, which this method does not catch. A 500 (HTTP_INTERNAL_ERROR)
        // goes to handleServerError; any other code shows the error's own message as a toast.
        switch (Integer.parseInt(error.getCode())) {
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                handleServerError();
                break;
            default:
                CommonHelper.showToast(activity, error.getMessage(), false);
                break;
        }
    }


    @Override
    public void showErrorMessage(String error) {
        CommonHelper.showToast(activity, error, false);
    }

    /**
     * The type argument is not used; each call restarts the countdown and puts the keyboard on the
     * code field.
     */
    @Override
    public void showError(String type) {
        //开始倒计时
        countdownTimer.start();
        //自动选中验证码输入框,并弹出输入键盘
        UiHelper.showKeyboard(this, mEtResetPwdCode);
    }

    /**
     * Only onTextChanged does work, and it reads all three fields every time, so it does not
     * matter which field fired.
     */
    class InputWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //设置获取验证码可点击状态
            updateCodeButton();

            //设置提交按钮可点击状态
            if (mEtResetPwdPhone.getText().toString().length() == 11
                    && mEtResetPwdCode.getText().toString().length() == 6
                    && mEtNewPwd.getText().toString().length() >= 6) {
                // Example: an 11-character phone, a 6-character code and a 6-character password
                // enable submit, while a 5-character code leaves it off. Only lengths are counted,
                // not whether the characters are digits.
                mRbSubmit.setChecked(true);
                mRbSubmit.setClickable(true);
            } else {
                mRbSubmit.setChecked(false);
                mRbSubmit.setClickable(false);
            }

            //设置清除按钮是否可见
            updateClearIcons();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * 设置获取验证码可点击状态
     */
    private void updateCodeButton() {
        // Enabled exactly when the phone text has 11 characters; 10 or 12 both disable it. Called
        // from initViews and on every text change in any of the three fields.
        int length = mEtResetPwdPhone.getText().toString().length();
        if (length == 11) {
            mResetBtnCode.setChecked(true);
            mResetBtnCode.setClickable(true);
        } else {
            mResetBtnCode.setChecked(false);
            mResetBtnCode.setClickable(false);
        }
    }

    /**
     * 设置清除按钮是否可见
     */
    private void updateClearIcons() {

        // At most one clear icon is visible, and only for a field that has both focus and text.
        // Each block that shows its icon hides the other two. A later block only hides its own
        // icon when its field lacks focus or text, so it cannot undo an earlier block's VISIBLE.
        if (mEtResetPwdPhone.hasFocus() && !TextUtils.isEmpty(String.valueOf(mEtResetPwdPhone.getText().toString()))) {
            mIvClearPhone.setVisibility(View.VISIBLE);
            mIvClearCode.setVisibility(View.GONE);
            mIvClearPwd.setVisibility(View.GONE);
        } else {
            mIvClearPhone.setVisibility(View.GONE);
        }

        if (mEtResetPwdCode.hasFocus() && !TextUtils.isEmpty(mEtResetPwdCode.getText().toString())) {
            mIvClearCode.setVisibility(View.VISIBLE);
            mIvClearPhone.setVisibility(View.GONE);
            mIvClearPwd.setVisibility(View.GONE);
        } else {
            mIvClearCode.setVisibility(View.GONE);
        }

        if (mEtNewPwd.hasFocus() && !TextUtils.isEmpty(mEtNewPwd.getText().toString())) {
            mIvClearPwd.setVisibility(View.VISIBLE);
            mIvClearPhone.setVisibility(View.GONE);
            mIvClearCode.setVisibility(View.GONE);
        } else {
            mIvClearPwd.setVisibility(View.GONE);
        }
    }

    class FocusListener implements View.OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Moving focus between fields changes no text, so the watcher would not fire; this
            // call shows the icon for the newly focused non-empty field.
            updateClearIcons();
        }
    }

}
