/*
 * Shows the sub-orders of one scanned organization order and lets the shop confirm them one window
 * at a time or all at once. The details, order id, company name and department name come from the
 * launch bundle. initViews fills a header and the list, counts the taken details and sets the
 * take-all button. Both kinds of confirmation go through the same presenter. A single-item
 * submission records its row in pendingPosition, and the reply through showError marks that row
 * taken, while dismissLoading marks the whole order taken. The button state follows takeStatus,
 * where 0 means not yet taken.
 */
package com.zendero.shop.newui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.PreferenceHelper;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_ScanOraganizationDetailList;
import com.zendero.shop.bean.DetailBean;
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;
import com.zendero.shop.bean.OrderTakeMealEntity;
import com.zendero.shop.presenter.OrderOrganizationMealSummaryPresenter;
import com.zendero.shop.presenter.OrderTakeMealPresenter;
import com.zendero.shop.view.OrganizationMealView;
import com.zendero.shop.view.ShopErrorView;
import com.zendero.shop.widgets.ConfirmTakeMealDialog;

import java.util.List;

public class ACT_ScanOrganizationDetail extends BaseActivity implements ShopErrorView, OrganizationMealView {

    @Bind(R.id.order_list_view)
    PLALoadMoreListView orderListView;
    @Bind(R.id.tv_take_whole_meal)
    TextView tvTakeWholeMeal;
    private List<DetailBean> details;
    private String orderId;
    private ADA_ScanOraganizationDetailList detailAdapter;
    private OrderTakeMealPresenter presenter;
    private OrderOrganizationMealSummaryPresenter scanPresenter;
    private String shopId;
    /**
     * At 0 the take-all button stays active. It is set to 1 when every detail is taken or the
     * whole order is submitted, and it is never reset to 0 here.
     */
    private int takeStatus;//订单的取餐状态，全局刷新
    /**
     * totalDetails is the list size and takenDetails counts entries with take status 1.
     * takenDetails is only ever increased, by bindDetails and by showError.
     */
    int totalDetails;//子单总数
    int takenDetails;//已取子单总数
    private boolean showLoadMore = true;
    /**
     * Only one pending position is held, so a second confirmation before the reply replaces the
     * first.
     */
    private int pendingPosition;//等待确认餐点在list中的位置
    private String companyName;
    private String deptName;


    private void refreshTakeButton() {
        tvTakeWholeMeal.setEnabled(takeStatus == 0);//false，禁用点击响应 ；true 可点击
        tvTakeWholeMeal.setSelected(takeStatus != 0);
        tvTakeWholeMeal.setText(takeStatus != 0 ? getResources().getString(R.string.taked_meal) : getResources().getString(R.string.take_whole_meal));
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.act_scan_organization_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return orderListView;
    }

    @Override
    protected void initViews() {
        setTitleText(mContext.getResources().getString(R.string.order_organization_detail));
        PreferenceHelper helper = new PreferenceHelper(this);
        shopId = helper.getString("shopId");
        scanPresenter = new OrderOrganizationMealSummaryPresenter(this, this);
        presenter = new OrderTakeMealPresenter(this, this);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_organization_order_detail, null);
        detailAdapter = new ADA_ScanOraganizationDetailList(this);
        orderListView.addHeaderView(headerView);
        orderListView.setAdapter(detailAdapter);
        orderListView.setCanLoadMore(false);
        // bindDetails must run after the adapter exists, since it hands the details to it. It also
        // sets the counts checked at the end of this method.
        bindDetails();
        detailAdapter.setTakeMealListener(new ADA_ScanOraganizationDetailList.OnTakeMealListener() {
            @Override
            public void onTakeMeal(final String showWindowId, final int position) {
                final ConfirmTakeMealDialog dialog = ConfirmTakeMealDialog.newInstance(getResources().getString(R.string.confirm_take_whole_order_dialog_content));
                dialog.show(getSupportFragmentManager(), ConfirmTakeMealDialog.class.getSimpleName());
                dialog.setConfirmListener(new ConfirmTakeMealDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        ACT_ScanOrganizationDetail.this.pendingPosition = position;
                        OrderTakeMealEntity entity = new OrderTakeMealEntity();
                        entity.setOrderId(orderId);
                        entity.setShop_id(shopId);
                        entity.setShowWindowId(showWindowId);
                        presenter.submitOrder(entity);
                        dialog.dismiss();
                    }
                });
            }
        });//头布局
        TextView tvSomeName = (TextView) headerView.findViewById(R.id.tv_company_name);
        TextView tvDepartName = (TextView) headerView.findViewById(R.id.tv_department_name);
        TextView tvOrderPeopleNum = (TextView) headerView.findViewById(R.id.tv_order_people_num);
        TextView tvFoodNum = (TextView) headerView.findViewById(R.id.tv_food_num);
        TextView tvDeliveryTime = (TextView) headerView.findViewById(R.id.tv_delivery_type);
        tvSomeName.setText(companyName);
        tvDepartName.setText(deptName);
        // Only the company and department names are shown; the people count, food count and
        // delivery rows are hidden.
        tvOrderPeopleNum.setVisibility(View.GONE);
        tvFoodNum.setVisibility(View.GONE);
        tvDeliveryTime.setVisibility(View.GONE);
        tvTakeWholeMeal.setOnClickListener(new View.OnClickListener() {//点击提交接口，让所有的订单餐点确认完成
            @Override
            public void onClick(View v) {
                final ConfirmTakeMealDialog dialog = ConfirmTakeMealDialog.newInstance(getResources().getString(R.string.confirm_take_whole_order_dialog_content));
                dialog.show(getSupportFragmentManager(), ConfirmTakeMealDialog.class.getSimpleName());
                dialog.setConfirmListener(new ConfirmTakeMealDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderTakeMealEntity entity = new OrderTakeMealEntity();
                        entity.setOrderId(orderId);
                        // An empty window id with the order id is the whole-order submission, as
                        // opposed to the per-row call that passes a window id.
                        entity.setShowWindowId("");
                        entity.setShop_id(shopId);
                        presenter.submitOrder(entity);
                        dialog.dismiss();
                    }
                });
            }
        });
        // The guard on totalDetails keeps an empty list from counting as fully taken: with 0 of 0
        // the button stays active, and with 3 of 3 it is disabled.
        if (totalDetails > 0 && takenDetails == totalDetails) {//打开时所有子单已取，则整单已取
            takeStatus = 1;
        }
        refreshTakeButton();

    }

    private void bindDetails() {//显示数据
        // A null list shows the empty view and leaves both counts at 0; an empty list is bound
        // normally.
        if (details != null) {
            detailAdapter.setData(details, showLoadMore);
            for (DetailBean bean : details) {
                if (bean.getTakeMealStatus() == 1) {
                    takenDetails = takenDetails + 1;
                }
            }
            totalDetails = details.size();
        } else {
            showEmptyView(R.drawable.ic_my_order_empty, mContext.getString(R.string.no_such_order), R.style.style_textview_epmty);
        }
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
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getTransitionMode() {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Only the List type is checked at this cast; an element of another type fails later, when
        // it is read as a DetailBean.
        details = (List<DetailBean>) bundle.getSerializable("result");
        orderId = bundle.getString("orderId");
        companyName = bundle.getString("companyName");
        deptName = bundle.getString("deptName");
    }

    @Override
    protected void onNetworkConnected(NetStatusUtil.NetType netType) {

    }

    @Override
    public void onApiError(ApiError apiError) {

    }

    @Override
    protected void onEventMessage(EventMessage eventMessage) {

    }

    @Override
    public void showOrganizationMealSummaries(List<OrderOrganizationMealSummaryReqEntity> datas) {
    }

    @Override
    public void showError(String errorMsg) {
        // Marks the row at the stored position taken and redraws the list. With 3 details of which
        // 2 were taken, this brings takenDetails to 3 and disables the take-all button.
        detailAdapter.getItem(pendingPosition).setTakeMealStatus(1);//既然已经取了这一部分订单，那么就要局部更新
        detailAdapter.notifyDataSetChanged();
        takenDetails = takenDetails + 1;
        if (takenDetails == totalDetails) {//既然已经取餐的了， 刷新订单状态为已取餐 从而刷新所有
            takeStatus = 1;
            refreshTakeButton();
        }
    }

    @Override
    public void dismissLoading() {
        // Marks the whole order taken and rebinds the list. The button changes before bindDetails
        // runs, so it does not depend on the counts.
        takeStatus = 1;
        refreshTakeButton();
        bindDetails();//直接提交成功之后,刷新数据
    }
}
