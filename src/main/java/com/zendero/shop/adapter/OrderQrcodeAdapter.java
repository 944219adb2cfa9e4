/*
 * Feeds an expandable list with orders grouped under titled headers: each OrderGroup gives one
 * header row, and its orders become the child rows. A child row shows the phone number, the remark
 * with its first characters highlighted, the appointment time and the party size. For order_status
 * 1 it also shows the waiter and arrival time; otherwise it shows the check-in button. A row tap
 * opens the order detail with the order id. Check-in asks for confirmation and then reports
 * through the OrderActionListener, and checkout opens the settle screen with the whole order.
 * Group and child ids are plain positions, so hasStableIds returns false.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendero.framework.library.common.util.CenterToast;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.CustomerEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.ui.payment.ACT_SettleAmount;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * <br/>类描述:  订单适配器
 */
public class OrderQrcodeAdapter extends BaseExpandableListAdapter {
    // 事件监听接口(API接口)
    public interface OrderActionListener {
        /**
         * From the check-in path here, state is the order status as a string, scheduleId is the
         * order id, restaurantId is empty and type is "1".
         */
        public void onOrderAction(String state, String scheduleId,
                                  String restaurantId, String type);
    }
    Context context;
    /**
     * Swapped by reference in setGroups; the list is read directly by every count and view method.
     */
    ArrayList<OrderGroup> groups = new ArrayList<OrderGroup>();

    /**
     * Holds the title view of a group header row.
     */
    static class CategoryViewHolder {
        TextView categoryView;

        public CategoryViewHolder(View v) {
            categoryView = (TextView) v.findViewById(R.id.order_qrcode_list_category);
        }
    }

    /**
     * 用作不同的分组。
     */
    public static class OrderGroup {
        public String title;
        public List<OrderEntity> orders = new ArrayList<OrderEntity>();
    }

    /**
     * Holds the views of one order row; a row is bound to a new order each time it is recycled.
     */
    class OrderChildViewHolder {

        // 到店时间
        TextView dinnerTimeView;
        // 入座时间
        TextView presentTimeView;
        // 预约备注
        TextView remarkView;
        // 入座服务员的名字
        TextView waiterView;
        // 就餐人数
        TextView numberView;
        // 客户电话
        TextView phoneView;
        // 顾客入座操作按钮
        TextView checkinButton;
        // 结账操作按钮
        TextView checkoutButton;
        // 入座服务员， 就餐时间，的布局
        LinearLayout presentLayout, waiterLayout;
        // 备注布局
        LinearLayout remarkLayout;

        OrderChildViewHolder(View v) {
            dinnerTimeView = (TextView) v.findViewById(R.id.item_order_tv_dinner_time);
            presentTimeView = (TextView) v.findViewById(R.id.item_order_tv_present_time);
            remarkView = (TextView) v.findViewById(R.id.item_order_appointment_remark);
            waiterView = (TextView) v.findViewById(R.id.item_order_waiter);
            numberView = (TextView) v.findViewById(R.id.item_order_tv_number);
            phoneView = (TextView) v.findViewById(R.id.item_order_phone);
            checkinButton = (TextView) v.findViewById(R.id.item_order_btn_checkin);
            checkoutButton = (TextView) v.findViewById(R.id.item_order_btn_checkout);
            presentLayout = (LinearLayout) v.findViewById(R.id.ll_present_time);
            waiterLayout = (LinearLayout) v.findViewById(R.id.ll_waiter);
            remarkLayout = (LinearLayout) v.findViewById(R.id.ll_order_remark_info);
        }
    }

    public OrderQrcodeAdapter(Context context) {
        this.context = context;
    }

    /* 点击事件接口 */
    private OrderActionListener listener;

    /**
     * Must be set before a check-in is confirmed, because the confirm handler calls it without a
     * null check.
     */
    public void setListener(OrderActionListener listener) {
        this.listener = listener;
    }

    CustomerEntity customer;

    public void setCustomer(CustomerEntity customer) {
        this.customer = customer;
    }

    /**
     * Takes the caller's list without copying and does not call notifyDataSetChanged, so the
     * caller has to refresh the list after replacing the groups.
     */
    public void setGroups(ArrayList<OrderGroup> groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        OrderGroup group = groups.get(groupPosition);
        return group.orders.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child position within its group, so the same id repeats across groups.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        OrderGroup group = groups.get(groupPosition);
        OrderChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list_qrcode, null);
            holder = new OrderChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderChildViewHolder) convertView.getTag();
        }
        final OrderEntity order = group.orders.get(childPosition);
        // Text and visibility are bound only for a non-null order.
        if (order != null) {

            // Every non-null order gets a visible checkout button, whatever its status.
            holder.checkoutButton.setVisibility(View.VISIBLE);
            // 顾客电话
            holder.phoneView.setText(order.getOrder_phone());
            // 预约备注(为空的界面隐藏)
            if (order.getAppointment_remark() != null && order.getAppointment_remark().length() > 0) {
                holder.remarkLayout.setVisibility(View.VISIBLE);
                // A space goes before and after the first four characters (or fewer, for a
                // shorter remark): "ABCDEFG" becomes " ABCD EFG".
                int head = Math.min(4, order.getAppointment_remark().length());
                String result = " " + order.getAppointment_remark().substring(0, head) + " " + order.getAppointment_remark().substring(head);
                int color = context.getResources().getColor(R.color.color_FE7453);
                int bgcolor = context.getResources().getColor(R.color.color_25fe7453);
                // Range 0..head + 2 covers the leading space, the head characters and the inserted
                // space, so only that head is coloured.
                holder.remarkView.setText(StringUtils.highlightText(result, 0, head + 2, color, bgcolor));
            } else {
                holder.remarkLayout.setVisibility(View.GONE);
            }
            // 设置到店时间
            holder.dinnerTimeView.setText(StringUtils.nullToEmpty(DateUtils.formatDate(order.getAppointment_time(),
                    "yyyy-MM-dd HH:mm")));
            // 就餐人数
            holder.numberView.setText(StringUtils.intToString(order.appointment_num)
                    + context.getString(R.string.order_dinner_number_unit));
            // Status 1 counts as seated here: the check-in button is hidden and the waiter and
            // arrival-time rows are shown.
            if (order.getOrder_status() == 1) {
                // 已入座：显示入座服务员和入座时间
                holder.checkinButton.setVisibility(View.GONE);
                holder.waiterLayout.setVisibility(View.VISIBLE);
                holder.presentLayout.setVisibility(View.VISIBLE);
                holder.waiterView.setText(order.getVerify_waiter());

                holder.presentTimeView.setText(StringUtils.nullToEmpty(DateUtils.formatDate(order.getArrive_time(),
                        "yyyy-MM-dd HH:mm")));
            } else {
                // For any other status, the check-in button is shown and the waiter row is hidden.
                holder.checkinButton.setVisibility(View.VISIBLE);
                holder.waiterLayout.setVisibility(View.GONE);
            }

        }
        // Listeners are set again on every bind so that each one captures this row's order rather
        // than the order of the view's previous use.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ACT_OrderDetail.class);
                intent.putExtra("DataBean", order.id);
                context.startActivity(intent);
            }
        });
        // 入座按钮点击事件
        holder.checkinButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new DoubleConfirmDialog(context);
                // On confirm, it reports the current status and the order id (null becomes ""),
                // shows a toast and dismisses the dialog.
                DialogInterface.OnClickListener confrimListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onOrderAction(StringUtils.intToString(order.order_status),
                                StringUtils.nullToEmpty(order.id), "", "1");
                        CenterToast.makeCenterToast(context, context.getResources().getString(R.string.comfirm_present), false);
                        dialog.dismiss();
                    }
                };
                // Shows the confirmation with a title from resources and an empty message; the
                // action runs only through confirmListener.
                DoubleConfirmDialog.showDoubleConfirm(context,
                        context.getResources().getString(R.string.comfirm_present_title), "", confrimListener);
            }
        });
        // 结账按钮点击事件
        holder.checkoutButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,
                        ACT_SettleAmount.class);
                Bundle bundle = new Bundle();
                // The settle screen gets QRCodeFlag false and the whole order serialized under
                // "DataBean", while the detail screen gets only the id under the same key.
                bundle.putBoolean("QRCodeFlag", false);
                bundle.putSerializable("DataBean", order);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Throws if groupPosition is outside the current groups list.
        return groups.get(groupPosition).orders.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group's position, matching hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OrderGroup group = groups.get(groupPosition);
        if (convertView == null) {
            // The title is set in both branches, so a recycled header always shows its new group's
            // title.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list_qrcode_category,
                    null);
            CategoryViewHolder holder = new CategoryViewHolder(convertView);
            convertView.setTag(holder);
            holder.categoryView.setText(group.title);
        } else {
            CategoryViewHolder holder = (CategoryViewHolder) convertView.getTag();
            holder.categoryView.setText(group.title);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows count as selectable, so taps on them are delivered.
        return true;
    }
}
