/*
 * Turns the merchant's individual order records into list rows. For each position getView reuses
 * or inflates a row, maps the take-meal type to a delivery label and shows the address block only
 * for delivery. It fills order number, buyer, window, pay and booking times, the unread dot and
 * the address, then derives a status label and badge colour from order status and take-meal
 * status. Tapping the badge hands the record to the registered OnTakeMealListener, and tapping the
 * row opens the person order detail screen.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderPersonReqEntity;
import com.zendero.shop.newui.order.ACT_OrderPersonDetail;
import com.zendero.framework.library.common.util.DateUtils;
import com.zhy.autolayout.AutoLinearLayout;

/**
 *
 * 商家端订单 个体列表
 */

public class ADA_OrderPersonList extends BaseListAdapter<OrderPersonReqEntity.RecordsBean> {


    /**
     * Receives badge taps; it is called without a check, so it has to be set through
     * setOnTakeMealListener before a badge is tapped.
     */
    private OnTakeMealListener listener;
    /**
     * Both labels hold values for the row being bound and are written and read inside getView.
     */
    private String deliveryTypeText;
    private String statusText;

    public void setOnTakeMealListener(OnTakeMealListener listener) {
        this.listener = listener;
    }

    public ADA_OrderPersonList(Context context) {
        super(context);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list_person, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderPersonReqEntity.RecordsBean record = dataList.get(position);
        if (record != null) {
            // Only code 1, delivery, shows the shipping address block, while 0 and 2 hide it.
            // Because visibility is set on each bind, a reused row does not keep the block of the
            // row it showed before.
            switch (record.getTakeMealType()) {
                case 0:
                    deliveryTypeText = "自提";
                    holder.llShopAddress.setVisibility(View.GONE);
                    break;
                case 1:
                    deliveryTypeText = "配送";
                    holder.llShopAddress.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    deliveryTypeText = "堂食";
                    holder.llShopAddress.setVisibility(View.GONE);
                    break;
            }

            holder.tvDeliveryType.setText(deliveryTypeText);
            // Cycle and meal name are joined with no separator.
            holder.tvMenuName.setText(record.getCycle() + record.getMealName());
            holder.tvWindow.setText(record.getShopWindowName());
            holder.tvOrderNum.setText(record.getOrderNo());
            holder.tvOrderPeople.setText(record.getUserName());
            // The pay time is turned into a string and formatted by DateUtils as a timestamp; the
            // booking time is shown as it comes.
            holder.tvPayTime.setText(DateUtils.formatTimestamp(String.valueOf(record.getPayTime())));
            holder.tvBookTime.setText(String.valueOf(record.getUseMealTime()));
            // isRead 为0时显示小圆点
            holder.ivCircle.setVisibility(record.getIsRead() != 0 ? View.GONE : View.VISIBLE);
            holder.tvShopAddress.setText(record.getShippingAddress());
            // 订单状态
            switch (record.getOrderStatus()) {
                case 0:
                    statusText = "待付款";
                    break;
                case 1:
                    statusText = "已取消";
                    break;
                case 2:
                    if (record.getTakeMealStatus().equals("0")) {
                        statusText = "待取餐";
                    } else if (record.getTakeMealStatus().equals("1")) {
                        statusText = "已取餐";
                    } else {
                        statusText = "已取消";
                    }
                    break;
                case 3:
                    statusText = "付款失败";
                    break;
                case 4:
                    statusText = "已取消";
                    break;
                default:
                    statusText = "未知状态";
            }
            holder.tvTakeMeal.setText(statusText);
            // The badge is yellow only for status 0 or for status 2 with take-meal status "0", and
            // dark gray for everything else. For example, status 2 with "1" is gray while status 0
            // is yellow.
            if (!(record.getOrderStatus() == 0 ||  (record.getOrderStatus() == 2 && record.getTakeMealStatus().equals("0")))) {
                holder.tvTakeMeal.setBackgroundResource(R.drawable.bg_dark_gray_rounded_corner_radius_25dp);
                holder.tvTakeMeal.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                holder.tvTakeMeal.setBackgroundResource(R.drawable.bg_yellow_rounded_corner_radius_25dp);
                holder.tvTakeMeal.setTextColor(context.getResources().getColor(R.color.white));
            }

        }

        // Both listeners are reset on each bind so they capture this row's record, which is
        // declared final so the anonymous classes can use it.
        holder.tvTakeMeal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTakeMeal(record);
            }
        });

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets only the record id under DataBean and the meal time under
                // DataTitle, not the whole record.
                Intent intent = new Intent(context, ACT_OrderPersonDetail.class);
                intent.putExtra("DataBean", record.getId());
                intent.putExtra("DataTitle", record.getUseMealTime());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(R.id.tv_order_people)
        TextView tvOrderPeople;
        @Bind(R.id.tv_window)
        TextView tvWindow;
        @Bind(R.id.tv_pay_time)
        TextView tvPayTime;
        @Bind(R.id.tv_book_time)
        TextView tvBookTime;
        @Bind(R.id.tv_take_meal)
        TextView tvTakeMeal;
        @Bind(R.id.tv_delivery_type)
        TextView tvDeliveryType;
        @Bind(R.id.tv_menu_name)
        TextView tvMenuName;
        @Bind(R.id.tv_shop_address)
        TextView tvShopAddress;
        @Bind(R.id.iv_circle)
        ImageView ivCircle;
        @Bind(R.id.ll_shop_address)
        AutoLinearLayout llShopAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Implemented by the host to act on a badge tap for the given record.
     */
    public interface OnTakeMealListener {
        /**
         * 取餐
         */
        void onTakeMeal(OrderPersonReqEntity.RecordsBean dataBean);
    }
}
