/*
 * Collects a name for a new room and submits it with the access token and cached user id through
 * submitPresenter. A text watcher strips every character other than ASCII letters, digits and CJK
 * ideographs as the user types. It shows the delete icon and enables the finish button only while
 * some text remains. On a successful submit, showWarning closes this screen and, depending on
 * which boolean extras were passed, opens ACT_ManageRoom or ACT_ChooseRoom. Server errors with
 * code "500" or "652" are shown as a toast or a dialog.
 */
package com.zendero.shop.ui.room;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.base.BaseSwipeBackCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.common.util.TextValidator;
import com.zendero.framework.library.common.util.ValidateRule;
import com.zendero.framework.library.event.AppEvent;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.common.constant.AppConstants;
import com.zendero.shop.dialog.CustomAlertDialog;
import com.zendero.shop.callback.ThreeTextCallback;
import com.zendero.shop.presenter.SubmitPresenter;
import com.zendero.shop.ui.login.ACT_Login;
import com.zendero.shop.view.WarningView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 创建房间
 */
public class ACT_CreateRoom extends BaseSwipeBackCompatActivity implements WarningView {

    @Bind(R.id.et_room_name)
    EditText etRoomName;
    @Bind(R.id.im_delete)
    ImageView imDelete;

    @Bind(R.id.rb_finish)
    RadioButton rbFinish;

    @Bind(R.id.layout_create_room)
    LinearLayout layoutCreateRoom;


    private String userId;
    /**
     * Both flags read false when their extra is missing, and with both false showWarning takes the
     * ACT_ChooseRoom branch.
     */
    private boolean fromManageRoom = false;
    private boolean fromEmptyPage = false;
    private ThreeTextCallback submitPresenter;
    /**
     * Not used here except to be handed back to ACT_ChooseRoom under the same "request.bean" key.
     */
    private ModifyOrderStatusEntity requestBean;


    @Override
    protected void getBundleExtras(Bundle b) {

        fromManageRoom = b.getBoolean("is_from_manage_room");//判断是否来自房间管理页面
        fromEmptyPage = b.getBoolean("is_from_empty_page");//判断是否来自空页面
        requestBean = (ModifyOrderStatusEntity) b.getSerializable("request.bean");

    }


    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType type) {

    }

    /**
     * 错误状态码处理
     */
    @Override
    public void onApiError(ApiError event) {
        if (event != null) {
            // nullToEmpty keeps a null error code from throwing in the string switch. Any code
            // other than "500" and "652", and a null event, shows nothing.
            switch (StringUtils.nullToEmpty(event.getErrorCode())) {
                case "500":
                    CommonHelper.showToast(mContext, mContext.getResources().getString(R.string.common_request_fail), false);
                    break;
                case "652":
                    showErrorDialog(mContext, event.getErrorMessage());
                    break;
            }

        }

    }


    /**
     * 错误提示框
     */
    public void showErrorDialog(Context context, String message) {

        // A null message becomes empty text. The only button just dismisses the dialog.
        CustomAlertDialog.showAlert(context, StringUtils.nullToEmpty(message), getString(R.string.i_know), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
    }

    @Override
    protected void onEventMessage(AppEvent event) {

    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_create_room;
    }

    @Override
    protected View getLoadingTargetView() {
        return layoutCreateRoom;
    }

    @Override
    protected void initViews() {

        setTitleText(getResources().getString(R.string.create_private_room));

        submitPresenter = new SubmitPresenter(this, this);

        //取缓存中的userId
        userId = ACT_Login.getUserDao().userId;

        //房间名称
        updateDeleteIcon();
        if (!TextUtils.isEmpty(etRoomName.getText())) {
            int roomStrLength = 10;
            // Places the cursor at the end of the text, capped at 10: 14 characters give position
            // 10, and 6 characters give 6.
            etRoomName.setSelection(etRoomName.getText().length() > roomStrLength ? roomStrLength : etRoomName.getText().length());
        }
        // Stays disabled until the watcher sees non-empty filtered text.
        rbFinish.setEnabled(false);
        etRoomName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateDeleteIcon();
                String str = etRoomName.getText().toString();
                String content = filterRoomName(str.toString());
                // setText re-enters this watcher. On that pass the text is already filtered, so
                // str equals content and the recursion stops. The selection is then moved to the
                // end, because replacing the text resets it.
                if (!str.equals(content)) {
                    etRoomName.setText(content);
                    etRoomName.setSelection(content.length());
                }


                // Checks the text after filtering, so typing "!!" leaves an empty field and finish
                // disabled.
                if (TextUtils.isEmpty(etRoomName.getText().toString())) {
                    rbFinish.setEnabled(false);
                } else {
                    rbFinish.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 过滤房间名中的特殊字符
     */
    public static String filterRoomName(String str) {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected void initData() {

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

    /**
     * 房间创建成功回调
     */
    @Override
    public void showWarning(String message) {

        // From room management the screen just closes. From the empty page it opens ACT_ManageRoom
        // with "from.create" set. Otherwise it reopens ACT_ChooseRoom with "from.home" false and
        // the original request bean.
        if (fromManageRoom) {//从房间管理进入
            finish();
        } else if (fromEmptyPage) {//从空页面进入
            Bundle bundle = new Bundle();
            bundle.putBoolean("from.create", true);
            openActivity(ACT_ManageRoom.class, bundle);
            finish();

        } else {//从房间列表进入

            Bundle bundle = new Bundle();
            bundle.putBoolean("from.home", false);
            bundle.putSerializable("request.bean", requestBean);
            openActivity(ACT_ChooseRoom.class, bundle);
            finish();
        }

    }

    @OnClick({R.id.im_delete, R.id.rb_finish})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.im_delete:
                // Clearing the text fires the watcher, which hides this icon and disables finish.
                etRoomName.setText("");
                break;

            case R.id.rb_finish:
                // The presenter receives the token, the user id and the name, in that order, and
                // only when validation passes.
                if (validateInput()) {
                    String roomName = etRoomName.getText().toString();
                    submitPresenter.onThreeTexts(AppConstants.accessToken, userId, roomName);

                }
                break;

        }
    }

    /**
     * 输入校验 房间名称非空
     */
    private boolean validateInput() {
        // Checks each field in order with the default rule. At the first failure it shows that
        // field's hint as a centred toast, focuses the field and returns false.
        final TextValidator validator = new TextValidator();
        final TextView[] list = new TextView[]{etRoomName};
        validator.setRule(ValidateRule.DEFAULT);
        for (TextView item : list) {
            if (!validator.validate(item.getText()).valid) {
                CenterToast.makeCenterToast(mContext, item.getHint().toString(), false);
                item.requestFocus();
                return false;
            }

        }
        return true;
    }

    /**
     * 房间名为空时 隐藏删除icon
     */
    private void updateDeleteIcon() {
        // The delete icon uses GONE rather than INVISIBLE, so it takes no space while the name is
        // empty.
        if (!TextUtils.isEmpty(etRoomName.getText())) {

            imDelete.setVisibility(View.VISIBLE);
        } else {
            imDelete.setVisibility(View.GONE);
        }
    }


}
