/*
 * Binds OrderEntity rows for the home screen and turns each row's buttons into
 * ModifyOrderStatusEntity requests for an OrderStatusListener. Accept and seat send toStatus "1",
 * and refuse sends "6" with the typed reason. Each request carries the current status as
 * beforeStatus. Requests that complete at once go to onOrderStatusChanged; accept with a room now,
 * and seat, go to onOrderStatusRejected so the listener picks a room first. The listener must be
 * set before any button is tapped, since the click handlers call it unchecked.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.ModifyOrderStatusEntity;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.dialog.ArrangeRoomDialog;
import com.zendero.shop.dialog.RefuseReasonDialog;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders on the restaurant home. A new order (status 0) can be accepted, with a room now or
 * later, or refused with a reason; an accepted order not yet arrived can be seated in a room.
 * Every row can call the customer and opens the order detail when tapped.
 */
public class ADA_HomeOrder extends BaseAdapter {
    /**
     * Used to start the detail screen and to build dialogs, so it should be an Activity context.
     */
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter: setOrders copies entries in, so the caller's list can change freely
     * afterwards.
     */
    private final List<OrderEntity> orders = new ArrayList<>();
    private OrderStatusListener listener;

    public ADA_HomeOrder(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * isRefresh replaces the rows; otherwise the orders are added after them.
     */
    public void setOrders(List<OrderEntity> orders, boolean isRefresh) {
        // E.g. with 10 rows shown, a page of 10 with isRefresh false gives 20 rows and with true
        // gives 10; a null list with true leaves no rows.
        if (isRefresh) {
            this.orders.clear();
        }
        if (orders != null) {
            this.orders.addAll(orders);
        }
        notifyDataSetChanged();
    }

    public void setOrderStatusListener(OrderStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public OrderEntity getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable across setOrders.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when there is nothing to recycle; otherwise the old row view is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_order, parent, false);
        }
        // A recycled view still carries the previous row's texts, visibilities and listeners, so
        // each is set again below. A non-empty order_menu selects the dish label, otherwise the
        // seat label.
        final OrderEntity order = orders.get(position);
        ((TextView) convertView.findViewById(R.id.tv_dish_status)).setText(
                order.order_menu != null && order.order_menu.size() > 0 ? R.string.order_dish : R.string.order_seat);
        ((TextView) convertView.findViewById(R.id.tv_order_status)).setText(statusText(order));
        ((TextView) convertView.findViewById(R.id.tv_user_name)).setText(order.getCustomer_name());
        ((TextView) convertView.findViewById(R.id.tv_user_company)).setText(order.getCompany_name());
        ((TextView) convertView.findViewById(R.id.tv_order_time)).setText(
                order.appointment_time == null ? "" : DateUtils.formatDateTime(order.appointment_time));
        StringBuilder info = new StringBuilder();
        // The guest count comes first, followed by the people-count string; a non-empty remark is
        // added after a separator.
        info.append(order.getAppointment_num()).append(context.getString(R.string.dinner_person_amount));
        if (!TextUtils.isEmpty(order.getAppointment_remark())) {
            info.append(" \uff0c").append(order.getAppointment_remark());
        }
        ((TextView) convertView.findViewById(R.id.tv_order_info)).setText(info.toString());
        TextView roomView = (TextView) convertView.findViewById(R.id.tv_order_room);
        roomView.setText(order.room_name);
        // GONE rather than INVISIBLE, so rows without a room leave no gap for it.
        roomView.setVisibility(TextUtils.isEmpty(order.room_name) ? View.GONE : View.VISIBLE);

        // Status 0 shows accept and refuse, status 1 with no arrive_time shows seat, and any other
        // order shows none of the three.
        boolean isNew = order.order_status == OrderEntity.ORDER_STATUS_0;
        boolean toSeat = order.order_status == OrderEntity.ORDER_STATUS_1 && order.arrive_time == null;
        View acceptView = convertView.findViewById(R.id.tv_order_accept);
        View refuseView = convertView.findViewById(R.id.tv_order_refuse);
        View seatView = convertView.findViewById(R.id.tv_order_seat);
        acceptView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        refuseView.setVisibility(isNew ? View.VISIBLE : View.GONE);
        seatView.setVisibility(toSeat ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind so they capture this row's order, not the one a
        // recycled view last showed.
        acceptView.setOnClickListener(v -> acceptOrder(order));
        refuseView.setOnClickListener(v -> refuseOrder(order));
        // Seating sends the same request as accepting with a room now, so the listener chooses the
        // room before sending.
        seatView.setOnClickListener(v -> listener.onOrderStatusRejected(request(order, "1", null)));
        // The listener receives only the order id.
        convertView.findViewById(R.id.iv_order_call).setOnClickListener(v -> listener.onCallPhone(order.id));
        convertView.setOnClickListener(v -> {
            Intent intent = new Intent(context, ACT_OrderDetail.class);
            // The detail screen receives the order id under the key "DataBean".
            intent.putExtra("DataBean", order.id);
            context.startActivity(intent);
        });
        return convertView;
    }

    private String statusText(OrderEntity order) {
        // Status 0 has its own text. Every other status is told apart only by whether arrive_time
        // is set.
        if (order.order_status == OrderEntity.ORDER_STATUS_0) {
            return "\u5f85\u63a5\u5355";
        }
        return order.arrive_time == null ? "\u5f85\u5230\u5e97" : "\u670d\u52a1\u4e2d";
    }

    private ModifyOrderStatusEntity request(OrderEntity order, String toStatus, String remark) {
        ModifyOrderStatusEntity request = new ModifyOrderStatusEntity();
        request.orderId = order.id;
        // The status as shown now, converted to a string; e.g. order_status 0 gives "0".
        request.beforeStatus = String.valueOf(order.order_status);
        request.toStatus = toStatus;
        request.remark = remark;
        return request;
    }

    /**
     * Accepting asks whether to give the order a room now (the room screens finish the change)
     * or later (the order is accepted at once).
     */
    private void acceptOrder(final OrderEntity order) {
        new ArrangeRoomDialog(context, new ArrangeRoomDialog.ArrangeRoomListener() {
            @Override
            public void onArrangeNow() {
                // Both choices send the same request; only the listener method differs.
                listener.onOrderStatusRejected(request(order, "1", null));
            }

            @Override
            public void onArrangeLater() {
                listener.onOrderStatusChanged(request(order, "1", null));
            }
        }).getDialog().show();
    }

    /**
     * Refusing needs a reason; confirming with an empty one keeps the dialog open.
     */
    private void refuseOrder(final OrderEntity order) {
        new RefuseReasonDialog(context, "\u786e\u5b9a", "\u53d6\u6d88").setListener(new RefuseReasonDialog.RefuseReasonListener() {
            @Override
            public void onConfirm(View view, DialogInterface dialog, int which) {
                // The dialog passes its reason field as view. Trimming makes a reason of only
                // spaces count as empty.
                String reason = ((EditText) view).getText().toString().trim();
                if (reason.isEmpty()) {
                    CommonHelper.showToast(context, "\u8bf7\u8f93\u5165\u62d2\u5355\u539f\u56e0", false);
                    return;
                }
                // Dismissed only once a non-empty reason is present.
                dialog.dismiss();
                // The trimmed reason goes into the request as its remark.
                listener.onOrderStatusChanged(request(order, "6", reason));
            }

            @Override
            public void onCancel(View view, DialogInterface dialog, int which) {
            }
        }).show2();
    }

    public interface OrderStatusListener {
        /**
         * For changes that need no further step: accepting with a room later, and refusing.
         */
        void onOrderStatusChanged(ModifyOrderStatusEntity request);

        void onCallPhone(String orderId);

        /**
         * The order needs a room first: the listener picks one, then sends the request.
         */
        void onOrderStatusRejected(ModifyOrderStatusEntity request);
    }
}
