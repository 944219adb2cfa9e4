/*
 * Renders dish rows for an order detail by giving the util BaseListAdapter three overrides:
 * getLayoutId names the row layout, createHolder wraps a row in a ViewHolder, and bindHolder
 * writes one DishEntity into it. Each row shows name, count, price after the currency sign, and a
 * remark line only when a specification exists.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.DishEntity;
import com.zendero.shop.util.BaseListAdapter;

/**
 * 菜式 适配器
 *
 */

public class ADA_OrderItem extends BaseListAdapter<DishEntity> {
    public ADA_OrderItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_detail_list;
    }

    @Override
    protected Holder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(int position, View convertView, Holder holder_) {
        // createHolder in this class always returns this ViewHolder type, which the cast relies
        // on.
        ViewHolder holder = (ViewHolder) holder_;
        DishEntity entity = items.get(position);
        if (entity != null) {
            holder.item_order_tv_name.setText(StringUtils.nullToEmpty(entity.getName()));
            // For a dish with num 2 the count reads X2; the price is the rmb string followed by
            // doubleToString of the price.
            holder.item_order_tv_number.setText("X" + StringUtils.intToString(entity.getNum()));
            holder.item_order_tv_price.setText(context.getResources().getString(R.string.rmb) + StringUtils.doubleToString(entity.getPrice()));
            if (TextUtils.isEmpty(entity.getSpecification())) {
                holder.tv_remarks.setVisibility(View.GONE);
            } else {
                holder.tv_remarks.setVisibility(View.VISIBLE);
                holder.tv_remarks.setText(entity.getSpecification());
            }
        }
    }

    class ViewHolder extends Holder {
        @Bind(R.id.item_order_tv_name)
        TextView item_order_tv_name;
        @Bind(R.id.item_order_tv_number)
        TextView item_order_tv_number;
        @Bind(R.id.tv_remarks)
        TextView tv_remarks;
        @Bind(R.id.item_order_tv_price)
        TextView item_order_tv_price;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
