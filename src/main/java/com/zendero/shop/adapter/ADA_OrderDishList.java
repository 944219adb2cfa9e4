/*
 * Shows the dishes of an order in a list, one row per DishEntity with its name, a count written as
 * "x" plus the number, and an optional specification line. Rows are recycled through a ViewHolder
 * kept in the view tag.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.DishEntity;

public class ADA_OrderDishList extends BaseListAdapter<DishEntity> {

    public ADA_OrderDishList(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is built only when no recycled view is passed in, so autoSize runs on this
            // freshly inflated layout and not on each reuse.
            convertView = View.inflate(context, R.layout.item_order_dish, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DishEntity bean = list.get(position);
        if (bean != null) {
            holder.dishName.setText(bean.getName());
            // A dish with num 3 shows as x3.
            holder.dishAmount.setText("x" + bean.getNum());
            // The description row is reset on every bind and hidden when the specification is null
            // or empty, so a reused row never keeps the previous dish's text visible.
            if (!TextUtils.isEmpty(bean.getSpecification())) {
                holder.dishDescribe.setVisibility(View.VISIBLE);
                holder.dishDescribe.setText(bean.getSpecification());
            } else {
                holder.dishDescribe.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    static class ViewHolder {
        @Bind(R.id.dish_name)
        TextView dishName;
        @Bind(R.id.dish_amount)
        TextView dishAmount;
        @Bind(R.id.dish_describe)
        TextView dishDescribe;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
