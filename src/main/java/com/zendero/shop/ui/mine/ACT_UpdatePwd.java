/*
 * Runs a two-mode password screen: a Bundle flag read at launch decides whether the single input
 * asks for the current password (check mode) or a new one (update mode), and initViews sets the
 * title, hint and button text to match. Typing enables the next button once six characters are
 * entered. Clicking it MD5-hashes the input and passes it to the presenter's primary action in
 * check mode, or to its secondary action in update mode once CommonHelper.checkPassword passes.
 * The presenter answers through the LoadingRetryView callbacks, which show toasts, call
 * VoicePlayHelper, or post code 1008, the code onResultCode finishes on.
 */
package com.zendero.shop.ui.mine;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.Md5Utils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.callback.DualActionCallback;
import com.zendero.shop.presenter.OrderDetailPresenter;
import com.zendero.shop.util.UiHelper;
import com.zendero.shop.util.VoicePlayHelper;
import com.zendero.shop.view.LoadingRetryView;

/**
 * 编辑密码界面：校验原密码 / 设置新密码
 */
public class ACT_UpdatePwd extends BaseActivity implements LoadingRetryView {

    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.et_input_password)
    EditText mEtInputPassword; //原密码或新密码
    @Bind(R.id.rb_next)
    RadioButton mRbNext;
    @Bind(R.id.iv_clear_pwd)
    ImageView ivClearPwd;
    /**
     * False, the default when the extra is absent, means check-original-password mode; true means
     * set-new-password mode.
     */
    private boolean isUpdateMode; //是否是修改密码模式
    private DualActionCallback pwdPresenter;

    /**
     * 接受返回的回调
     */
    @Override
    protected void onResultCode(int resultCode, Bundle resultData) {
        // 1008 matches the code showRetry posts after a successful change; receiving it closes
        // this screen.
        if (resultCode == 1008) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_update_pwd;
    }

    /**
     * 从Bundle中阅读传递的数据
     */
    @Override
    protected void getBundleExtras(Bundle data) {
        // The extra is keyed by this class's fully qualified name, so the launcher must use the
        // same key; a missing key yields false, which means check mode.
        isUpdateMode = data.getBoolean(ACT_UpdatePwd.class.getName(), false);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {
        return llContent;
    }

    @Override
    protected void initViews() {
        //根据模式设置标题
        String title = isUpdateMode ? getString(R.string.update_pwd) : getString(R.string.check_origin_pwd);
        setTitleText(title);

        //输入提示和按钮文字
        String hint = isUpdateMode ? getString(R.string.input_new_password_hint) : getString(R.string.input_old_password_hint);
        mEtInputPassword.setHint(hint);
        String text = isUpdateMode ? getString(R.string.confirm) : getString(R.string.next_step);
        mRbNext.setText(text);

        PasswordTextWatcher passwordTextWatcher = new PasswordTextWatcher();

        // Without this watcher the next button's checked and clickable state and the clear icon's
        // visibility would never follow the input.
        mEtInputPassword.addTextChangedListener(passwordTextWatcher);

        // onClick dereferences this field, so initViews must run before any click reaches it.
        pwdPresenter = new OrderDetailPresenter(this, this);
    }

    @Override
    protected void onEventMessage(EventMessage paramEventMessage) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    protected void onNetworkDisconnected() {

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
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    /**
     * 处理请求错误
     */
    @Override
    public void showError(ApiError reason) {
        // The error code string is parsed as an integer; 500 goes to the base class's server-error
        // handling, and every other code only shows the server's message as a toast.
        switch (Integer.parseInt(reason.getErrorCode())) {
            case 500:
                handleServerError();
                break;
            default:
                CommonHelper.showToast(mContext, reason.getErrorMsg(), false);
                break;
        }
    }

    @Override
    public void showException(String reason) {
        CommonHelper.showToast(mContext, reason, false);
    }

    @Override
    public void showRetry() {
        // Shows the password-updated toast and posts event 1008, the code onResultCode reacts to
        // by finishing.
        CommonHelper.showToast(mContext, getString(R.string.update_pwd_done), false);
        postEvent(1008);
    }

    @Override
    public void dismissLoading() {
        // Hands control to VoicePlayHelper.startUpdatePwdActivity with the flag true; this screen
        // itself is not finished here.
        VoicePlayHelper.startUpdatePwdActivity(mContext, true);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rb_next, R.id.iv_clear_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_next:
                // The raw input is MD5-hashed before either presenter call, so the presenter only
                // receives the hash.
                String password = Md5Utils.md5Chars(mEtInputPassword.getText().toString());
                //验证原密码
                if (!isUpdateMode) {
                    pwdPresenter.onPrimary(password);
                }
                //更改密码
                if (isUpdateMode && CommonHelper.checkPassword(mContext, mEtInputPassword)) {
                    pwdPresenter.onSecondary(password);
                }

                break;
            case R.id.iv_clear_pwd:
                // Setting empty text fires the watcher, which unchecks and disables the next
                // button and hides this clear icon again.
                mEtInputPassword.setText("");
                UiHelper.hideKeyboard(mContext, mEtInputPassword);
                break;
        }
    }

    /**
     * 密码长度不少于6位时可点击下一步
     */
    class PasswordTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: five characters leave the button unchecked and unclickable, and typing the
            // sixth makes it checked and clickable.
            if (mEtInputPassword.getText().toString().length() >= 6) {
                mRbNext.setChecked(true);
                mRbNext.setClickable(true);
            } else {
                mRbNext.setChecked(false);
                mRbNext.setClickable(false);
            }
            // The clear icon shows whenever there is at least one character, independent of the
            // six-character rule.
            if (TextUtils.isEmpty(mEtInputPassword.getText().toString())) {
                ivClearPwd.setVisibility(View.GONE);
            } else {
                ivClearPwd.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
