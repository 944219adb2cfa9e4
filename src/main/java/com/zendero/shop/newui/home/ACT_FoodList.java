/*
 * Shows dishes ranked by sales amount over the last seven days. initViews asks WeekFoodPresenter
 * for the range from seven days ago to today. The presenter delivers the result to showValue,
 * which turns each sales entry into a RankBean of total price and dish name and gives the list to
 * ADA_FoodList. llContent is returned as the loading target view, and an empty ranking shows the
 * empty view instead. The network, event-bus and transition hooks do nothing.
 */
package com.zendero.shop.newui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.zendero.framework.library.error.ApiError;
import com.zendero.framework.library.event.EventMessage;
import com.zendero.framework.library.base.BaseActivity;
import com.zendero.framework.library.base.BaseAppCompatActivity;
import com.zendero.framework.library.common.util.ListUtils;
import com.zendero.framework.library.netstatus.NetStatusUtil;
import com.zendero.shop.R;
import com.zendero.shop.adapter.ADA_FoodList;
import com.zendero.shop.bean.HomeDataBean;
import com.zendero.shop.bean.WeekFoodBean;
import com.zendero.shop.presenter.impl.DateRangePresenter;
import com.zendero.shop.presenter.WeekFoodPresenter;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.view.ValueView;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜品销售额排行列表
 */
public class ACT_FoodList extends BaseActivity implements ValueView<WeekFoodBean> {

	@Bind(R.id.rv_food_list)
	RecyclerView rvFoodList;

	@Bind(R.id.ll_content)
	LinearLayout llContent;

	/**
	 * Grows on every non-empty showValue call and is never cleared, so a second result would be
	 * added after the first.
	 */
	private List<HomeDataBean.RankBean> rankList = new ArrayList<>();

	/**
	 * onAction(start, end) sends the request, and the answer comes back through showValue.
	 */
	private DateRangePresenter presenter;

	private ADA_FoodList adapter;

	/**
	 * 数据时间
	 */
	private String startDate, endDate;

	private List<WeekFoodBean.SalesAmountRankingBean> salesRanking;

	@Override
	protected boolean isBindEventBusHere() {
		return false;
	}

	@Override
	protected int getContentViewLayoutId() {
		return R.layout.act_food_list;
	}

	@Override
	protected View getLoadingTargetView() {
		return llContent;
	}

	@Override
	protected void initViews() {
		setTitleText(getResources().getString(R.string.all_food_ranking));
		LinearLayoutManager layoutManager = new LinearLayoutManager(ACT_FoodList.this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		presenter = new WeekFoodPresenter(this, this);
		// The request covers from seven days before the current date up to the current date, in
		// the string form DateUtils returns.
		startDate = DateUtils.getDateBeforeDays(7);
		endDate = DateUtils.getCurrentDate();
	    presenter.onAction(startDate, endDate);
		rvFoodList.setLayoutManager(layoutManager);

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
		return false;
	}

	@Override
	protected BaseAppCompatActivity.TransitionType getTransitionMode() {
		return null;
	}

	@Override
	protected void getBundleExtras(Bundle savedInstaceState) {


	}

	@Override
	protected void onEventMessage(EventMessage message) {

	}

	@Override
	protected void onNetworkConnected(NetStatusUtil.NetType type) {

	}

	@Override
	public void showValue(WeekFoodBean bean) {
		salesRanking = bean.getSalesAmountRanking();
		// ListUtils.isNotEmpty decides between filling the list and showing the empty view.
		if (ListUtils.isNotEmpty(salesRanking)) {
			for (int i = 0; i < salesRanking.size(); i++) {
				rankList.add(new HomeDataBean.RankBean(salesRanking.get(i).getDishTotalPrice(), salesRanking.get(i).getDishName()));
			}
			// Passes mode 1 to ADA_FoodList. Each non-empty result creates a new adapter over the
			// same growing rankList.
			adapter = new ADA_FoodList(this, rankList, 1);
			rvFoodList.setAdapter(adapter);
		} else {
			showEmptyView(R.drawable.ic_my_order_empty, "没有数据显示");
		}
	}

	@Override
	public void onApiError(ApiError error) {

	}
}
