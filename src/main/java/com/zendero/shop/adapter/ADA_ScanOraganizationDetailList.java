/*
 * Lists the shop windows for a scanned organization, one row per DetailBean. Each row shows its
 * ordered count, a take-meal button and a collapsible list of the dishes ordered from that window.
 * getView reuses or creates a row, refills its dish container from the bean's menu list, sets the
 * button from the take-meal status, and wires two click handlers. Tapping the button hands the
 * window id and row position to the OnTakeMealListener given through setTakeMealListener. Tapping
 * the row toggles the dish list.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.DetailBean;

import java.util.List;

public class ADA_ScanOraganizationDetailList extends
		BaseListAdapter<DetailBean> {
	/**
	 * The take-meal click handler calls this directly, so it must be set before any button can be
	 * tapped.
	 */
	private OnTakeMealListener takeMealListener;
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	public ADA_ScanOraganizationDetailList(Context context) {
		super(context);
	}

	public void setTakeMealListener(
			OnTakeMealListener takeMealListener) {
		this.takeMealListener = takeMealListener;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		final DetailBean bean = mList.get(position);
		final ViewHolder viewHolder;
		if (view == null) {
			view = mInflater.inflate(
					R.layout.item_scan_organization_detail, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
			com.zhy.autolayout.utils.AutoUtils.autoSize(view);

		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// A recycled row still holds the dish views of the bean it showed before, so the container
		// is emptied before this bean's dishes are added.
		viewHolder.llItemMealContainer.removeAllViews();
		List<DetailBean.CtnOrderWindowsMenuDtoBean> ctnOrderWindowsMenuDto = bean.getCtnOrderWindowsMenuDto();
		for (int i = 0; i < ctnOrderWindowsMenuDto.size(); i++) {
			final DetailBean.CtnOrderWindowsMenuDtoBean ctnOrderWindowsMenuDtoBean = ctnOrderWindowsMenuDto.get(i);
			View mealView = mInflater.inflate(R.layout.item_single_meal,
					null);
			TextView tvFoodName = (TextView) mealView
					.findViewById(R.id.tv_food_name);
			TextView tvFoodNum= (TextView) mealView
					.findViewById(R.id.tv_food_num);
			tvFoodName.setText(ctnOrderWindowsMenuDtoBean.getName());
			// The dish count and the row total both use the food_num_placeholder format resource,
			// with the number as its argument.
			tvFoodNum.setText(String.format(mContext
					.getResources().getString(
							R.string.food_num_placeholder),
							ctnOrderWindowsMenuDtoBean.getNum()));
			viewHolder.llItemMealContainer.addView(mealView, i);
		}
		if (bean!=null) {
			viewHolder.tvShopWindowName.setText(bean.getShopWindowName());
			viewHolder.tvMealOrderedNum.setText(String.format(mContext
					.getResources().getString(R.string.food_num_placeholder),bean.getNum()));
			// Status 0 gives an enabled, unselected button with the sure_to_take_meal text. Status
			// 1 gives a selected, disabled button with the taked_meal text. Any other value gives
			// a disabled, unselected button with the taked_meal text.
			viewHolder.tvTakeMeal.setSelected(bean.getTakeMealStatus()==1);
			viewHolder.tvTakeMeal.setEnabled(bean.getTakeMealStatus()==0);
			viewHolder.tvTakeMeal.setText(bean.getTakeMealStatus()==0?mContext
					.getResources().getString(R.string.sure_to_take_meal):mContext
					.getResources().getString(R.string.taked_meal));

		}
		// The selected state of tvMealOrderedNum serves as the expanded flag. Each tap flips it
		// and shows the dish container only while it is selected.
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewHolder.tvMealOrderedNum.setSelected(!viewHolder.tvMealOrderedNum.isSelected());
				viewHolder.llItemMealContainer
						.setVisibility(!viewHolder.tvMealOrderedNum
								.isSelected() ? View.GONE : View.VISIBLE);
			}
		});

		viewHolder.tvTakeMeal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Uses the bean and position captured for this bind, so the callback reports the
				// item last shown in this row.
				takeMealListener.onTakeMeal(bean.getShopWindowId(),position);
			}
		});

		return view;
	}

	class ViewHolder {
		@Bind(R.id.tv_shop_window_name)
		TextView tvShopWindowName;
		@Bind(R.id.tv_meal_ordered_num)
		TextView tvMealOrderedNum;
		@Bind(R.id.tv_take_meal)
		TextView tvTakeMeal;
		@Bind(R.id.ll_item_meal_container)
		LinearLayout llItemMealContainer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	/**
	 * Called when a row's take-meal button is tapped, with that row's shop window id and list
	 * position.
	 */
	public interface OnTakeMealListener{
		void onTakeMeal(String windowId,int position);
	}

}
