/*
 * Lists shop windows with their ordered meals in a ListView. Each row shows the window name, the
 * total meal count, a take-meal button and a collapsible list of the single meals. Tapping the row
 * toggles that list. Tapping the button reports the window id and row position to the
 * OnTakeMealListener set through setListener. Rows are reused through a ViewHolder kept in the
 * view tag.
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
import com.zendero.shop.bean.OrderOrganizationMealSummaryReqEntity;

import java.util.List;

/**
 * 某个门店下 已下单的 菜品简要摘要列表
 */

public class ADA_FoodSummaryList extends BaseListAdapter<OrderOrganizationMealSummaryReqEntity> {
    public interface OnTakeMealListener{
        void onTakeMeal(String organizationId,int position);
    }
    /**
     * Must be set before a take-meal tap, since the click handler calls it without a null check.
     */
    private OnTakeMealListener listener;
    public ADA_FoodSummaryList(Context context){
        super(context);
    }

    public void setListener(OnTakeMealListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OrderOrganizationMealSummaryReqEntity item = list.get(position);
        final ViewHolder holder;
        // A new row is inflated, given its holder as tag and scaled by AutoUtils; a reused row
        // takes its holder back from the tag.
        if (convertView == null){
            convertView = inflater.inflate(R.layout.item_food_summary,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Meal rows are rebuilt for the current item each time the row view is bound.
        holder.llItemMealContainer.removeAllViews();
        // item and its meal list are both read here, so both must be non-null at this point.
        final List<OrderOrganizationMealSummaryReqEntity.CtnOrderWindowsMenuDtoBean> meals = item.getCtnOrderWindowsMenuDto();
        for (int i = 0;i < meals.size();i ++){
            OrderOrganizationMealSummaryReqEntity.CtnOrderWindowsMenuDtoBean meal = meals.get(i);
            final View mealItemView = inflater.inflate(R.layout.item_single_meal,null);
            TextView tvFoodName = (TextView)mealItemView.findViewById(R.id.tv_food_name);
            TextView tvFoodNum = (TextView)mealItemView.findViewById(R.id.tv_food_num);
            tvFoodName.setText(meal.getName());
            tvFoodNum.setText(String.format(context.getResources().getString(R.string.food_num_placeholder),meal.getNum()));
            // Inserting at index i keeps the meals in list order.
            holder.llItemMealContainer.addView(mealItemView,i);
        }
        if (item != null){
            holder.tvShopWindowName.setText(item.getShopWindowName());
            holder.tvMealOrderedNum.setText(String.format(context.getResources().getString(R.string.food_num_placeholder),item.getNum()));
            // The expanded state is the selected flag of tvMealOrderedNum, which belongs to the
            // row view, so it carries over when the view is reused for another item.
            holder.llItemMealContainer.setVisibility(holder.tvMealOrderedNum.isSelected() ? View.VISIBLE : View.GONE);
            // Status 1 marks the button selected and status 0 keeps it clickable; any other value
            // leaves it neither.
            holder.tvTakeMeal.setSelected(item.getTakeMealStatus()==1);
            holder.tvTakeMeal.setEnabled(item.getTakeMealStatus()==0);
            final String ss=item.getTakeMealStatus()==0? context.getResources().getString(R.string.sure_to_take_meal) : context.getResources().getString(R.string.taked_meal);
            holder.tvTakeMeal.setText(ss);
        }
       final ViewHolder  clickHolder=holder;
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag first, then shows the container only when the flag is now set.
                clickHolder.tvMealOrderedNum.setSelected(!clickHolder.tvMealOrderedNum.isSelected());
                clickHolder.llItemMealContainer.setVisibility(!clickHolder.tvMealOrderedNum.isSelected() ? View.GONE : View.VISIBLE);
            }
        });


        holder.tvTakeMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop window id is passed as the first argument, which the interface declares
                // as organizationId.
                listener.onTakeMeal(item.getShopWindowId(),position);
            }
        });
        return convertView;
    }

    class ViewHolder{
        @Bind(R.id.tv_shop_window_name)
        TextView tvShopWindowName;
        @Bind(R.id.tv_meal_ordered_num)
        TextView tvMealOrderedNum;
        @Bind(R.id.tv_take_meal)
        TextView tvTakeMeal;
        @Bind(R.id.ll_item_meal_container)
        LinearLayout llItemMealContainer;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
