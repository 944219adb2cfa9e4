/*
 * Lists the people in an organization order as expandable rows: each row shows a person's name and
 * ordered total, and holds a container of that person's meal lines that a tap on the row shows or
 * hides. The arrow's selected state is the only expand flag, and it is stored on the row view,
 * which getView reuses across positions.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity;
import com.zendero.shop.bean.OrderOrganizationDetailReqEntity.ListBean;

import java.util.List;

public class ADA_OraganizationOrderDetailList extends BaseListAdapter<OrderOrganizationDetailReqEntity> {

	public ADA_OraganizationOrderDetailList(Context context) {
		super(context);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		final OrderOrganizationDetailReqEntity bean = list.get(position);
		if (convertView == null) {
			// Inflating with a null parent and storing the holder in the tag lets later calls
			// reuse this row through getTag without finding its views again.
			convertView = inflater.inflate(R.layout.item_organization_order_detail, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
			com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Old meal rows are cleared first because a recycled container may still hold the lines of
		// the position it showed before.
		viewHolder.llItemMealContainer.removeAllViews();
		if (null != bean) {
			// Meal rows are rebuilt on every bind: one item_single_meal
			// per ListBean, added at index i so they keep list order.
			List<ListBean> itemMeals = bean.getList();// 订餐列表
			for (int i = 0; i < itemMeals.size(); i++) {
				ListBean listBean = itemMeals.get(i);
				View meal = inflater.inflate(R.layout.item_single_meal, null);
				TextView tvFoodName = (TextView) meal.findViewById(R.id.tv_food_name);
				TextView tvFoodNum = (TextView) meal.findViewById(R.id.tv_food_num);
				tvFoodName.setText(listBean.getName());
				tvFoodNum.setText(String.format(context.getResources().getString(R.string.food_num_placeholder), listBean.getNum()));
				viewHolder.llItemMealContainer.addView(meal, i);
			}
		}

		if (null != bean) {
			viewHolder.tvOrderPeopleName.setText(bean.getUserName());
			viewHolder.tvEachPersonOrderedNum.setText(String.format(context.getResources().
					getString(R.string.food_num_placeholder), bean.getNumCount()));
			// Visibility follows the arrow: selected shows the meal container, unselected hides it
			// with GONE so it takes no space in the row.
			viewHolder.llItemMealContainer.setVisibility(viewHolder.ivArrow.isSelected() ? View.VISIBLE : View.GONE);
		}

		// toggles the meal list of this row
		convertView.setOnClickListener(new OnClickListener() {


			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// Flips the arrow and then applies the same visibility rule as the bind above, so
				// one tap expands a collapsed row and the next tap collapses it again.
				viewHolder.ivArrow.setSelected(!viewHolder.ivArrow.isSelected());
				viewHolder.llItemMealContainer.setVisibility(viewHolder.ivArrow.isSelected() ? View.VISIBLE : View.GONE);
			}

		});

		return convertView;
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i2, int i3) {

	}

	class ViewHolder {
		@Bind(R.id.tv_order_people_name)
		TextView tvOrderPeopleName;
		@Bind(R.id.tv_each_person_ordered_num)
		TextView tvEachPersonOrderedNum;
		@Bind(R.id.iv_arrow)
		ImageView ivArrow;
		@Bind(R.id.ll_item_meal_container)
		LinearLayout llItemMealContainer;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
