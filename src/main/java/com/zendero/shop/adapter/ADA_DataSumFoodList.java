/*
 * Fills rows of dish sales. Each row shows the dish name, the count with 份 appended, and the sales
 * sum with two decimals and 元 appended; rows whose item is null are left unset.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.SetDataSumReqEntity;
import com.zendero.shop.util.BaseListAdapter;

/**
 * 菜品销量列表的小窗
 */

public class ADA_DataSumFoodList extends BaseListAdapter<SetDataSumReqEntity.MealSalesListBean> {
    public ADA_DataSumFoodList(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_data_sum_window;
    }

    @Override
    protected Holder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(int position, View itemView, Holder holder1) {
        final ViewHolder holder = (ViewHolder) holder1;
        SetDataSumReqEntity.MealSalesListBean   item = items.get(position);
        if (item!=null){
            holder.tvFoodName.setText(StringUtils.nullToEmpty(item.getMenuName()));
            holder.tvFoodNum.setText(StringUtils.intToString(item.getNum())+ "份");
            // %.2f rounds to two places using the default locale, so 12.5 prints as "12.50元"; this
            // format accepts only a floating-point or decimal value from getSale.
            holder.tvFoodPrice.setText(String.format("%.2f",item.getSale())+"元");
        }
    }


    class ViewHolder extends BaseListAdapter.Holder {

        @Bind(R.id.tv_food_name)
        TextView tvFoodName;
        @Bind(R.id.tv_food_num)
        TextView tvFoodNum;
        @Bind(R.id.tv_food_frice)
        TextView tvFoodPrice;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
