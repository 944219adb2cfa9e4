/*
 * Shows one row per window sales entry: the window name, its total count, and a collapsible
 * container listing each meal's name and count. getView reuses or inflates a row, rebuilds the
 * meal container from the bean, and starts each bound row collapsed. Tapping the row flips the
 * arrow's selected state and shows or hides the meal list to match.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.SetDataSumReqEntity;

import java.util.List;

public class ADA_WindowSalelList extends
		BaseListAdapter<SetDataSumReqEntity.WindowSalesListBean> {

	public ADA_WindowSalelList(Context context) {
		super(context);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		final SetDataSumReqEntity.WindowSalesListBean bean =   mList.get(position);
		final ViewHolder viewHolder;
		if (view == null) {
			view = mInflater.inflate(
					R.layout.item_organization_order_detail, null);
			viewHolder = new ViewHolder(view);
			view.setTag(viewHolder);
			com.zhy.autolayout.utils.AutoUtils.autoSize(view);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		// Removes the meal views left from the item this row showed before, so only this bean's
		// meals remain.
		viewHolder.llItemMealContainer.removeAllViews();
		// The arrow's selected state is the expanded flag. Clearing it here keeps a recycled row
		// from carrying over the expanded state of its previous item.
		viewHolder.ivArrow.setSelected(false);
			if (bean != null) {

				List<SetDataSumReqEntity.WindowSalesListBean.MealListBean> mealList = bean.getMealList();
				for (int i = 0; i < mealList.size(); i++) {
					final SetDataSumReqEntity.WindowSalesListBean.MealListBean mealListBean = mealList.get(i);
					View mealView = mInflater.inflate(R.layout.item_single_meal,
							null);
					TextView tvFoodName = (TextView) mealView
							.findViewById(R.id.tv_food_name);
					TextView tvFoodNum= (TextView) mealView
							.findViewById(R.id.tv_food_num);
					tvFoodName.setText(mealListBean.getMealName());
					// Each meal count and the window total are formatted through the same
					// food_num_placeholder resource.
					tvFoodNum.setText(String.format(mContext
							.getResources().getString(
									R.string.food_num_placeholder),
							mealListBean.getNum()));
					// Adding at index i keeps the meals in the order of the bean's list.
					viewHolder.llItemMealContainer.addView(mealView, i);
				}
			}
		if (bean!=null) {
			viewHolder.tvOrderPeopleName.setText(bean.getShopWindowName());
				viewHolder.tvEachPersonOrderedNum.setText(String.format(mContext
						.getResources().getString(R.string.food_num_placeholder),bean.getNum() ));

			// The arrow was just deselected, so for a non-null bean this always hides the
			// container when the row is bound.
			viewHolder.llItemMealContainer
					.setVisibility(viewHolder.ivArrow
							.isSelected() ? View.VISIBLE : View.GONE);
		}
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewHolder.ivArrow.setSelected(!viewHolder.ivArrow
						.isSelected());
				viewHolder.llItemMealContainer
						.setVisibility(!viewHolder.ivArrow
								.isSelected() ? View.GONE : View.VISIBLE);
			}
		});
		return view;
	}

	class ViewHolder {
		@Bind(R.id.tv_order_people_name)
		TextView tvOrderPeopleName;
		@Bind(R.id.ll_item_meal_container)
		LinearLayout llItemMealContainer;
		@Bind(R.id.tv_each_person_ordered_num)
		TextView tvEachPersonOrderedNum;
		@Bind(R.id.iv_arrow)
		ImageView ivArrow;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
