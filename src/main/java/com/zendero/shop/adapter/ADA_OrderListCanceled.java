/*
 * Fills the cancelled-order list: each row shows whether the order included pre-ordered dishes or
 * only a table booking, a fixed canceled status, the customer, company, appointment time, optional
 * room and a guest-count line with the remark. A call icon asks for confirmation before dialing
 * the service number, and tapping the row opens ACT_OrderDetail for that order's id. Rows are
 * reused through a ViewHolder kept in the view tag.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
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

public class ADA_OrderListCanceled extends BaseListAdapter<OrderEntity> {

    public ADA_OrderListCanceled(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list_no_present, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity bean = list.get(position);
        if (bean != null) {
            // The label depends only on the menu: any order_menu item gives the pre-ordered-dish
            // label, while a null or empty menu gives the table-booking label.
            if (bean.order_menu != null && bean.order_menu.size() > 0) {
                viewHolder.tvDishStatus.setText("预点菜");
            } else {
                viewHolder.tvDishStatus.setText("预约桌位");
            }
            // Every row in this adapter carries the canceled status text, whatever state the
            // entity holds.
            viewHolder.tvOrderStatus.setText(context.getResources().getString(R.string.canceled));
            viewHolder.tvUserName.setText(bean.getUser_name());
            viewHolder.tvUserCompany.setText(bean.getCompany_name());
            viewHolder.tvOrderTime.setText(DateUtils.formatDateTime(bean.getAppointment_time()));
            // Room visibility is set on both branches so a reused row does not keep the previous
            // order's room.
            if (!TextUtils.isEmpty(bean.room_name)) {
                viewHolder.tvOrderRoom.setVisibility(View.VISIBLE);
                viewHolder.tvOrderRoom.setText(bean.room_name);
            } else {
                viewHolder.tvOrderRoom.setVisibility(View.GONE);
            }
            StringBuffer strBuffer = new StringBuffer();
            // With 4 guests and the remark window the line reads 4, the dinner_person_amount text,
            // then " ，window"; with no remark only the count and unit appear.
            strBuffer.append(bean.getAppointment_num()).append(context.getResources().getString(R.string.dinner_person_amount));
            if (!TextUtils.isEmpty(bean.getAppointment_remark())) {
                strBuffer.append(" ，").append(bean.getAppointment_remark());
            }
            viewHolder.tvOrderInfo.setText(strBuffer.toString());
            viewHolder.ivOrderCall.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DoubleConfirmDialog(context);
                    // The prompt joins the call_service_phone text with the number itself, and the
                    // same our_contact_number string is dialed, so the shown and called numbers
                    // stay the same.
                    String msg = context.getString(R.string.call_service_phone) + context.getString(R.string.our_contact_number);
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            CommonHelper.callPhone(context, context.getString(R.string.our_contact_number));
                        }
                    };
                    DoubleConfirmDialog.showDoubleConfirm(context, msg, "", listener);
                }
            });
        }

        // The click is reattached on each bind and captures this position's bean, so a recycled
        // row opens the order it now shows; the detail screen receives its id under the key
        // DataBean.
        convertView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ACT_OrderDetail.class);
                i.putExtra("DataBean", bean.id);
                context.startActivity(i);
            }
        });

        return convertView;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {

    }

    class ViewHolder {
        @Bind(R.id.tv_dish_status)
        TextView tvDishStatus;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_company)
        TextView tvUserCompany;
        @Bind(R.id.iv_order_call)
        ImageView ivOrderCall;
        @Bind(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;
        @Bind(R.id.tv_order_info)
        TextView tvOrderInfo;
        @Bind(R.id.tv_order_room)
        TextView tvOrderRoom;
        @Bind(R.id.tv_order_money)
        TextView tvOrderMoney;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
