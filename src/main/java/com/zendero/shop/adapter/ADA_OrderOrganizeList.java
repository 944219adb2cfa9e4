/*
 * Turns a list of OrderOrganizeReqEntity rows into list items showing department, meal type name,
 * head count, portion count, pickup state and delivery mode. getView inflates a row only when no
 * view is offered for reuse and keeps the holder in the view's tag. It then fills the text from
 * the entity at that position and sets a click handler that opens the organization detail screen
 * with the whole entity under DataBean. The dataList, inflater and context it reads come from the
 * base adapter.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderOrganizeReqEntity;
import com.zendero.shop.newui.order.ACT_OrderOrganizationDetail;

public class ADA_OrderOrganizeList extends BaseListAdapter<OrderOrganizeReqEntity> {

    /**
     * Label for the row being bound, set in getView just before it is shown.
     */
    private String deliveryType;

    public ADA_OrderOrganizeList(Context context) {
        super(context);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // autoSize runs only for a newly inflated row, so a reused row is not scaled a second
            // time.
            convertView = inflater.inflate(R.layout.item_order_list_organize, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderOrganizeReqEntity item = dataList.get(position);
        if (item != null) {
            // The take-meal type arrives as a string and must parse as an integer: 0 maps to self
            // pickup, 1 to delivery and 2 to dine-in, so "1" shows the delivery label.
            switch (Integer.parseInt(item.getTakeMealType())) {
                case 0:
                    deliveryType = "自提";
                    break;
                case 1:
                    deliveryType = "配送";
                    break;
                case 2:
                    deliveryType = "堂食";
                    break;
            }
            holder.tvDeliveryType.setText(deliveryType);
            holder.tvCompany.setText("餐别：" + item.getMealTypeName());
            holder.tvDepartment.setText(item.getDeptName());
            holder.tvFoodNum.setText(item.getMenuNum() + "份");
            holder.tvOrderPeopleNum.setText(item.getUserNum() + "人");
            // Status 0 shows waiting for pickup on a yellow badge; any other value, such as 1,
            // shows picked up on a dark gray badge, with white text in both cases.
            holder.tvTakeMeal.setText(item.getStatus() == 0 ? "待取餐" : "已取餐");
            if (item.getStatus() == 0) {
                holder.tvTakeMeal.setBackgroundResource(R.drawable.bg_yellow_rounded_corner_radius_25dp);
                holder.tvTakeMeal.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tvTakeMeal.setBackgroundResource(R.drawable.bg_dark_gray_rounded_corner_radius_25dp);
                holder.tvTakeMeal.setTextColor(context.getResources().getColor(R.color.white));
            }

        }
        // The listener is set on every bind, so a reused row opens the item now at this position
        // rather than the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ACT_OrderOrganizationDetail.class);
                intent.putExtra("DataBean", item);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_department)
        TextView tvDepartment;
        @Bind(R.id.tv_company)
        TextView tvCompany;
        @Bind(R.id.tv_order_people_num)
        TextView tvOrderPeopleNum;
        @Bind(R.id.tv_food_num)
        TextView tvFoodNum;
        @Bind(R.id.tv_take_meal)
        TextView tvTakeMeal;
        @Bind(R.id.tv_delivery_type)
        TextView tvDeliveryType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
