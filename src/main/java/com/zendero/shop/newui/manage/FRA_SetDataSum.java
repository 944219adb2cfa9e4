/*
 * Shows one sales list inside the data statistics screen, either per-window sales or meal sales,
 * chosen by the type passed to newInstance. newInstance puts both lists and the type into the
 * argument Bundle. initViews reads them back, builds both adapters and attaches only the one
 * matching the type, hiding or showing tvSale with it. A fragment created without arguments falls
 * back to type 0.
 */
package com.zendero.shop.newui.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseFragment;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.log.LogUtil;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_DataSumFoodList;
import com.zendero.shop.adapter.ADA_WindowSalelList;
import com.zendero.shop.bean.SetDataSumReqEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的》数据统计 中的二级fra
 */

public class FRA_SetDataSum extends BaseFragment {
    private List<SetDataSumReqEntity.WindowSalesListBean> windowSalesList;
    private List<SetDataSumReqEntity.MealSalesListBean> mealSalesList;
    private int saleType;
    private ADA_DataSumFoodList mealAdapter;
    private ADA_WindowSalelList windowAdapter;
    @Bind(R.id.order_list_view)
    PLALoadMoreListView orderListView;
    @Bind(R.id.tv_sale)
    TextView tvSale;
    private int pageIndex = 1;

    /**
     * Both lists are cast to Serializable, so each must be a serializable implementation such as
     * ArrayList or a ClassCastException is thrown; null lists pass the cast.
     */
    public static FRA_SetDataSum newInstance(final int type,
                                             List<SetDataSumReqEntity.WindowSalesListBean> windowSalesList,
                                             List<SetDataSumReqEntity.MealSalesListBean> mealSalesList) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("windowSalesList", (Serializable) windowSalesList);
        // Meal sales are stored under the key "resultListBeans", and initViews must read
        // that same key.
        bundle.putSerializable("resultListBeans", (Serializable) mealSalesList);
        // 0 selects the window list and 1 the meal list; any other value leaves the list view
        // without an adapter.
        bundle.putInt("type", type);
        FRA_SetDataSum fra_setDataSum = new FRA_SetDataSum();
        fra_setDataSum.setArguments(bundle);
        return fra_setDataSum;
    }

    /**
     * API errors surface only as a toast carrying the error's message.
     */
    @Override
    public void onError(ApiError apiError) {
        CommonHelper.showToast(mContext, apiError.getMessage(), false);
    }

    @Override
    protected void onEventReceived(EventMessage msg) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return orderListView;
    }

    @Override
    protected void initViews() {

        Bundle argument = getArguments();
        // Without arguments the lists stay null and saleType keeps its default 0, so the window
        // branch runs.
        if (argument != null) {
            windowSalesList = (List<SetDataSumReqEntity.WindowSalesListBean>) argument.getSerializable("windowSalesList");
            mealSalesList = (List<SetDataSumReqEntity.MealSalesListBean>) argument.getSerializable("resultListBeans");
            saleType = argument.getInt("type");
            LogUtil.log("type = " + saleType);
        }
        // Both adapters are created up front, though only the one chosen by saleType is attached.
        windowAdapter = new ADA_WindowSalelList(getActivity());
        mealAdapter = new ADA_DataSumFoodList(getActivity());

        switch (saleType) {
            case 0:                    // 窗口
                tvSale.setVisibility(View.GONE);
                orderListView.setAdapter(windowAdapter);
                windowAdapter.setData(windowSalesList);
                break;
            case 1:
                tvSale.setVisibility(View.VISIBLE);
                orderListView.setAdapter(mealAdapter);
                // Meal items are set only when a meal list was passed; a null list leaves the
                // adapter as constructed.
                if (mealAdapter != null && mealSalesList != null) {
                    mealAdapter.setItems(mealSalesList);
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_organization_detail;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
