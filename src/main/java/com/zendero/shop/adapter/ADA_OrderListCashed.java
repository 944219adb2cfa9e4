/*
 * Renders OrderEntity items from the inherited dataList as list rows that carry the cashed status
 * label, using the shared no-present row layout. getView inflates a row only when none is recycled
 * and attaches a ViewHolder as the row's tag. On later calls it recovers that holder, so it only
 * needs to rewrite text, visibility and listeners. Tapping the phone icon opens a confirm dialog
 * that dials the contact number from resources. Tapping the row opens the order detail screen with
 * the order's id.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.framework.library.common.CommonHelper;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.dialog.DoubleConfirmDialog;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

public class ADA_OrderListCashed extends BaseListAdapter<OrderEntity> {
    /**
     * The context goes to the base adapter, and getView reads resources and starts activities
     * through the inherited context field.
     */
    public ADA_OrderListCashed(Context context) {
        super(context);
    }

    /**
     * How rows are drawn does not depend on the scroll position.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle. The layout is inflated, its views
        // are bound into a new holder, and the holder is stored as the tag so the else branch can
        // get it back. AutoUtils.autoSize rescales only freshly inflated rows, because recycled
        // rows were already scaled.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list_no_present, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every bound value below is rewritten on each call, because a recycled row still shows
        // the text and visibility of its previous order.
        final OrderEntity order = dataList.get(position);
        if (order != null) {
            // An order with at least one menu item gets the dish pre-order label. A null or empty
            // menu falls back to the seat reservation label.
            if (order.order_menu != null && order.order_menu.size() > 0) {
                holder.tvDishStatus.setText(R.string.order_dish);//预点菜
            } else {
                holder.tvDishStatus.setText(R.string.order_seat);//预约桌位
            }
            holder.tvOrderStatus.setText(context.getResources().getString(R.string.order_cashed));
            holder.tvUserName.setText(order.getCustomer_name());
            holder.tvUserCompany.setText(order.getCompany_name());
            holder.tvOrderTime.setText(DateUtils.formatDateTime(order.getAppointment_time()));
            // The room and money views are shown only when their text is non-empty and are set to
            // GONE otherwise, so a recycled row never keeps an earlier order's room or amount.
            if(!TextUtils.isEmpty(order.room_name)){
                holder.tvOrderRoom.setVisibility(View.VISIBLE);
                holder.tvOrderRoom.setText(order.room_name);
            }else{
                holder.tvOrderRoom.setVisibility(View.GONE);
            }
            // The info line is the party size followed by the person-count suffix, then a
            // full-width comma and the remark if there is one. For example, 4 guests with remark R
            // give "4" + suffix + " ，R".
            StringBuffer sb = new StringBuffer();
            sb.append(order.getAppointment_num()).append(context.getResources().getString(R.string.dinner_person_amount));
            if (!TextUtils.isEmpty(order.getAppointment_remark())) {
                sb.append(" ，").append(order.getAppointment_remark());
            }
            holder.tvOrderInfo.setText(sb.toString());
            if(!TextUtils.isEmpty(order.getOrderMoney())){
                holder.tvOrderMoney.setText(order.getOrderMoney());
                holder.tvOrderMoney.setVisibility(View.VISIBLE);
            }else{
                holder.tvOrderMoney.setVisibility(View.GONE);
            }

            // A fresh listener is set on every bind, replacing the one left by the row's previous
            // order. The title joins the call prompt with the contact number, and confirming
            // dismisses the dialog before dialing that same resource number.
            holder.ivOrderCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DoubleConfirmDialog(context);
                    String title = context.getString(R.string.call_service_phone)
                            + context.getString(R.string.our_contact_number);
                    DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CommonHelper.callPhone(context, context.getString(R.string.our_contact_number));
                        }
                    };
                    DoubleConfirmDialog.showDoubleConfirm(context, title, "", clickListener);
                }
            });
        }
        // The row listener captures this position's order and passes only its id, under the
        // "DataBean" extra, to the detail activity.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ACT_OrderDetail.class);
                intent.putExtra("DataBean", order.id);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so getView does not search the view tree on each call.
     * ButterKnife fills the annotated fields from the row view when the holder is built.
     */
    class ViewHolder {
        @Bind(R.id.tv_dish_status)
        TextView tvDishStatus;//预点菜
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_company)
        TextView tvUserCompany;//公司名称
        @Bind(R.id.iv_order_call)
        ImageView ivOrderCall;
        @Bind(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;//预约时间
        @Bind(R.id.tv_order_info)
        TextView tvOrderInfo;//2人用餐，要求辣
        @Bind(R.id.tv_order_room)
        TextView tvOrderRoom;//包厢
        @Bind(R.id.tv_order_money)
        TextView tvOrderMoney;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
