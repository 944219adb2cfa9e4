/*
 * Shows a per-window summary of how many portions of each dish were taken against the total, for
 * the current shop and the current date. initViews reads the shop id from preferences and asks the
 * presenter for data, and the presenter answers through showData, showErrorMessage or onApiError.
 * showData fills a two-level list: an outer row per window, each holding an inner list of dishes.
 * With no network the page shows a retry view, and a click on it repeats the load.
 */
package com.zendero.shop.newui.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.bean.DataSumEntity;
import com.zendero.shop.bean.DataSumReqEntity;
import com.zendero.shop.presenter.DataSumPresenter;
import com.zendero.shop.view.DataView;
import com.zendero.framework.library.common.util.DateUtils;
import com.mcxtzhang.nestlistview.NestFullListView;
import com.mcxtzhang.nestlistview.NestFullListViewAdapter;
import com.mcxtzhang.nestlistview.NestFullViewHolder;

import java.util.List;

public class ACT_DataSum extends BaseActivity implements DataView<List<DataSumReqEntity>> {

    private static final String TAG = "ACT_DataSum";
    @Bind(R.id.tv_deadline)
    TextView tvDeadline;
    @Bind(R.id.cstFullShowListView)
    NestFullListView nestFullListView;
    @Bind(R.id.ll_whole_content)
    LinearLayout ll_whole_content;
    private DataSumPresenter dataSumPresenter;
    private PreferenceHelper prefs;
    private String shopId;
    private int pageIndex = 1;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_data_sum;
    }

    @Override
    protected View getLoadingTargetView() {
        return ll_whole_content;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getResources().getString(R.string.order_data_sum));
        dataSumPresenter = new DataSumPresenter(this, this);
        prefs = new PreferenceHelper(this);
        // The shop id comes from the "shopId" preference and is read once here, so every later
        // load, including retries, sends the same value.
        shopId = prefs.getString("shopId");
        loadData(true);
    }

    /**
     * Builds the request from the shop id and the current date and hands it to the presenter only
     * when a network is available. Otherwise it switches the page to the retry view and sends
     * nothing.
     */
    private void loadData(boolean fromCache) {
        if (NetStatusUtil.isNetworkAvailable(mContext)) {
            DataSumEntity dataSumEntity = new DataSumEntity();
            dataSumEntity.setShop_id(shopId);
            // Keeps only the first ten characters of the current date-time string, so the request
            // names a day rather than a moment. A string shorter than ten characters would throw
            // here.
            dataSumEntity.setDate(DateUtils.getCurrentDateTime().substring(0, 10));
            dataSumPresenter.onData(dataSumEntity);
        } else {
            showRetry(true);
            return;
        }
    }

    private void showRetry(boolean retry) {
        // The click handler calls loadData again, which checks the network again, so repeated taps
        // keep showing the retry view until a connection exists.
        toggleNetworkError(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData(true);
            }
        });
    }


    @Override
    protected void onNetworkDisconnected() {

    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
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
    protected void getBundleExtras(Bundle bundle) {

    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    /**
     * API errors go through showErrorMessage, which replaces the content with the empty view and
     * the error text.
     */
    @Override
    public void onApiError(ApiError apiError) {
        showErrorMessage(apiError.getErrorMessage());
    }

    @Override
    public void showData(List<DataSumReqEntity> datas) {
        if (datas == null || datas.size() == 0) {
            showEmptyView(R.drawable.ic_my_order_empty, "没有数据显示");
        } else {
            // The deadline label shows only the first entry's date, whatever dates later entries
            // carry.
            tvDeadline.setText(getResources().getString(R.string.data_sum_deadline) + datas.get(0).getDate());
            NestFullListViewAdapter<DataSumReqEntity> adapter = new NestFullListViewAdapter<DataSumReqEntity>(R.layout.item_list_view, datas) {
                @Override
                public void onBind(int pos, final DataSumReqEntity dataSumReqEntity, NestFullViewHolder bsHolder) {
                    Log.d(TAG, "嵌套第一层ScrollView onBind() called with: pos = [" + pos + "], testBean = [" + dataSumReqEntity + "], v = [" + bsHolder + "]");
                    bsHolder.setText(R.id.tv_window, dataSumReqEntity.getShopWindowName());
                    // This local variable shadows the field of the same name. Here it is the inner
                    // list inside the row, while the adapter set at the end goes on the outer list
                    // bound to the activity.
                    NestFullListView nestFullListView = (NestFullListView) bsHolder.getView(R.id.lv2);
                    NestFullListViewAdapter<DataSumReqEntity.StatisticsDtosBean> childAdpter = new NestFullListViewAdapter<DataSumReqEntity.StatisticsDtosBean>(R.layout.item_nest_lv, dataSumReqEntity.getStatisticsDtos()) {
                        @Override
                        public void onBind(int pos, final DataSumReqEntity.StatisticsDtosBean nestBean, NestFullViewHolder bsHolder) {
                            Log.d(TAG, "嵌套第二层onBind() called with: pos = [" + pos + "], nestBean = [" + nestBean + "], v = [" + bsHolder + "]");
                            bsHolder.setText(R.id.food_name, nestBean.getName());
                            // Counts are shown as text with the portion suffix appended: a take
                            // count of 3 and a total of 5 give "3份" and "5份".
                            bsHolder.setText(R.id.taked_num, StringUtils.intToString(nestBean.getTakeCount()) + "份");
                            bsHolder.setText(R.id.total_num, StringUtils.intToString(nestBean.getTotalCount()) + "份");
                        }
                    };
                    nestFullListView.setAdapter(childAdpter);
                }
            };
            nestFullListView.setAdapter(adapter);//设置adapter
        }
    }

    @Override
    public void showErrorMessage(String msg) {
        showEmptyView(R.drawable.ic_my_order_empty, msg);
    }


}
