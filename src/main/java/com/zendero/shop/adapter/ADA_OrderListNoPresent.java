/*
 * Supplies list rows for OrderEntity items by inflating the shared order row layout and caching a
 * ViewHolder on each row through its tag. getView reuses the holder of a recycled row when one is
 * given. It sets a click listener that opens the order detail screen with the order's id.
 */
package com.zendero.shop.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zendero.framework.library.base.BaseListAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.OrderEntity;
import com.zendero.shop.ui.scheduled.ACT_OrderDetail;

public class ADA_OrderListNoPresent extends BaseListAdapter<OrderEntity> {
    protected ADA_OrderListNoPresent() {
        super(null);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a brand-new row is inflated, tagged with its holder and rescaled by AutoUtils. A
        // recycled row already carries its holder, which getTag returns.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_order_list_no_present, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderEntity data = dataList.get(position);
        // The listener is replaced on each call so that a recycled row opens the order now at this
        // position. The order's id is sent under the "DataBean" extra.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ACT_OrderDetail.class);
                intent.putExtra("DataBean", data.id);
                context.startActivity(intent);
            }
        });
        if(data.appointee_phone!=null){

        }
        return convertView;
    }

    /**
     * Caches the row's child views by id so each inflated row looks them up only once.
     */
    class ViewHolder {
        @Bind(R.id.tv_dish_status)
        TextView tvDishStatus;//预点菜
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_user_name)
        TextView tvUserName;
        @Bind(R.id.tv_user_phone)
        TextView tvUserPhone;
        @Bind(R.id.tv_user_company)
        TextView tvUserCompany;//公司名称
        @Bind(R.id.iv_order_call)
        TextView tvOrderCall;
        @Bind(R.id.ll_order_info)
        TextView llOrderInfo;
        @Bind(R.id.tv_order_time)
        TextView tvOrderTime;//预约时间
        @Bind(R.id.tv_order_info)
        TextView tvOrderInfo;//2人用餐，要求辣

        ViewHolder(View v) {
            ButterKnife.bind(v);
        }
    }
}
