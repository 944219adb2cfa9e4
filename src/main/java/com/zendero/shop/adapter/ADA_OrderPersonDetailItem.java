/*
 * Shows the dishes of one person's order as list rows with name, quantity and price. It hands a
 * row layout id, a holder factory and a binder to its base adapter. bindHolder takes the menu item
 * at the position from items and writes its fields into the holder, which it casts back to the
 * local ViewHolder type.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderPersonDetailReqEntity;
import com.zendero.shop.util.BaseListAdapter;

public class ADA_OrderPersonDetailItem extends BaseListAdapter<OrderPersonDetailReqEntity.MenuListBean> {

    public ADA_OrderPersonDetailItem(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_order_person_detail;
    }

    @Override
    protected Holder createHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    protected void bindHolder(int position, View convertView, Holder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OrderPersonDetailReqEntity.MenuListBean item = items.get(position);
        if (item != null) {
            viewHolder.tvFoodName.setText(StringUtils.nullToEmpty(item.getName()));
            // The quantity is prefixed with x, so a count of 2 shows as x2. The price is turned to
            // text and filled into the show_money string resource as its format.
            viewHolder.tvFoodNum.setText("x" + StringUtils.intToString(item.getNum()));
            viewHolder.tvFoodPrice.setText(String.format(context.getResources().getString(R.string.show_money), StringUtils.doubleToString(item.getPrice())));
        }
    }

    class ViewHolder extends Holder {
        @Bind(R.id.tv_food_name)
        TextView tvFoodName;
        @Bind(R.id.tv_food_num)
        TextView tvFoodNum;
        @Bind(R.id.tv_food_price)
        TextView tvFoodPrice;
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
