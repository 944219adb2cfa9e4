/*
 * Lets the user pick a start and an end time on an inline wheel picker and choose pay types, then
 * hands both back to the caller as an activity result. The two radio buttons only decide, through
 * pickType, whether the next picker selection fills startTime or endTime. The picker callback
 * stores the date and redraws both labels. btn_left clears everything and rebuilds the pay type
 * adapter, and btn_right returns only once checkTimeRange accepts the pair.
 */
package com.zendero.shop.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.PayTypeAdapter;
import com.zendero.shop.bean.PayTypeEntity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class ACT_ChooseTime extends BaseActivity {
    @Bind(R.id.iv_arrow_left)
    ImageView ivLeft;
    @Bind(R.id.ll_picker_view)
    FrameLayout llPickerView;
    @Bind(R.id.flowLayoutHistory)
    TagFlowLayout mFlowLayoutHistory;
    @Bind(R.id.rb_end_time)
    RadioButton rbEndTime;
    @Bind(R.id.rb_start_time)
    RadioButton rbStartTime;
    /**
     * Replaced on every initPayTypes call; btn_right reads the selection from whichever adapter is
     * current.
     */
    private PayTypeAdapter adapter;
    /**
     * endTime and startTime stay null until the picker reports a date for them, and return to null
     * on reset; a null time shows as an empty label.
     */
    private Date endTime;
    private int pickType = 0;   // 0:开始时间  1:结束时间
    private ArrayList<PayTypeEntity> payTypes = new ArrayList<>();
    private TimePickerView timePicker;
    private Date startTime;

    /**
     * 显示时间
     */
    private void setTimeText(Date startTime, Date endTime) {
        if (startTime != null) {
            rbStartTime.setText(DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm"));
        } else {
            rbStartTime.setText("");
        }

        if (endTime != null) {
            rbEndTime.setText(DateUtils.formatDate(endTime, "yyyy-MM-dd HH:mm"));
        } else {
            rbEndTime.setText("");
        }
    }

    /**
     * 检查时间范围
     */
    private boolean checkTimeRange() {
        boolean result = false;

        // Checks run in order and only the first failure is shown. Equal times pass because only
        // compareTo greater than zero is rejected: start 10:30 and end 10:30 returns true, while
        // start 10:31 and end 10:30 shows the error hint.
        if (startTime == null) {
            CommonHelper.showToast(mContext, getString(R.string.input_start_time_hint), false);
        } else if (endTime == null) {
            CommonHelper.showToast(mContext, getString(R.string.input_end_time_hint), false);
        } else if ((startTime != null) && (endTime != null) && (startTime.compareTo(endTime) > 0)) {
            CommonHelper.showToast(mContext, getString(R.string.input_time_error_hint), false);
        } else {
            result = true;
        }

        return result;
    }

    /**
     * 初始化支付方式
     */
    private void initPayTypes() {
        // A fresh list and a fresh adapter replace the old ones, which is how a reset drops any
        // change the user made to the selection; the whole list is then handed to the adapter as
        // its selected set.
        payTypes = new ArrayList<>();
        payTypes.add(new PayTypeEntity(getString(R.string.pay_offline), 2, false));
        payTypes.add(new PayTypeEntity(getString(R.string.pay_balance), 1, false));
        payTypes.add(new PayTypeEntity(getString(R.string.pay_meal), 7, false));
        payTypes.add(new PayTypeEntity(getString(R.string.pay_wallet), 6, false));

        adapter = new PayTypeAdapter(mContext, payTypes);
        adapter.setSelectedPayTypes(payTypes);

        mFlowLayoutHistory.setAdapter(adapter);
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Only year and month are set, so the earliest pickable moment is January 2016 with
        // today's day of month and clock time. The latest is now, so no future time can be chosen.
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, 2016);
        minDate.set(Calendar.MONTH, 0);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // This assigns a static field of the picker library, so the format holds for every
        // WheelTime in the process, not only for this picker.
        com.bigkoo.pickerview.view.WheelTime.dateFormat = sdf;

        timePicker = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // pickType, set by the radio buttons, decides which end of the range the chosen
                // date fills; the other end is left as it was, and both labels are redrawn.
                switch (pickType) {
                    case 0:
                        startTime = date;
                        break;

                    case 1:
                        endTime = date;
                        break;

                    default:
                        break;
                }

                setTimeText(startTime, endTime);
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, new com.bigkoo.pickerview.listener.CustomListener() {
            @Override
            public void customLayout(View v) {
            }
        }).setType(new boolean[] {true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false).setDividerColor(Color.parseColor("#cccccc")).setTextColorCenter(Color.parseColor("#333333")).setTextColorOut(Color.parseColor("#999999"))
                .setLineSpacingMultiplier(1.8f).setContentSize(16).setDate(selectedDate).setRangDate(minDate, selectedDate).setDecorView(llPickerView).setBackgroundId(0).setOutSideCancelable(false)
                .build();

        // The picker is embedded in llPickerView and can be dismissed neither by an outside touch
        // nor by the back key, so it stays on screen. Its wheels run from year to minute, with
        // seconds disabled, and start at now.
        timePicker.setKeyBackCancelable(false);
        timePicker.show(false);
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netStatusEvent) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_choose_time;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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

    @Override
    protected void initViews() {
        setTitleText(getString(R.string.filter));
        ivLeft.setImageResource(R.drawable.ic_close);

        initTimePicker();
        setTimeText(startTime, endTime);
        initPayTypes();
    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    protected void getBundleExtras(Bundle savedInstanceState) {

    }

    @Override
    public void onApiError(ApiError error) {

    }

    @OnClick({R.id.btn_right, R.id.btn_left, R.id.iv_arrow_left, R.id.rb_start_time, R.id.rb_end_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                // Moves the wheels back to the current time, then clears both times, points the
                // next selection at the start time and rebuilds the pay types with a new adapter.
                timePicker.setDate(Calendar.getInstance());

                // 清空数据
                startTime = null;
                endTime = null;
                pickType = 0;

                setTimeText(startTime, endTime);

                initPayTypes();
                break;

            case R.id.btn_right:
                if (checkTimeRange()) {
                    ArrayList<PayTypeEntity> payEntities = adapter.getSelectedPayTypes();

                    Intent intent = new Intent();
                    // The caller gets the start time under "DataBean" and the end time under
                    // "DataFloat", both as minute-precision text, and the selected pay types under
                    // "DataList".
                    intent.putExtra("DataBean", DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm"));
                    intent.putExtra("DataFloat", DateUtils.formatDate(endTime, "yyyy-MM-dd HH:mm"));
                    intent.putExtra("DataList", payEntities);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;

            case R.id.iv_arrow_left:
                finish();
                break;

            case R.id.rb_start_time:
                // The radio buttons only set pickType. For example, tapping rb_end_time and then
                // picking a time fills endTime and leaves startTime unchanged.
                pickType = 0;
                break;

            case R.id.rb_end_time:
                pickType = 1;
                break;

            default:
                break;
        }
    }
}
