/*
 * Lists account entries in a RecyclerView with a sticky month header. getHeaderId turns each row's
 * pay_month into a number, so rows of the same month share one header. onCreateHeaderViewHolder
 * inflates the header view and onBindHeaderViewHolder writes the month text into it. convert fills
 * each row's time, payment name and amount.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendero.framework.library.adapter.rv.CommonAdapter;
import com.zendero.framework.library.adapter.rv.ViewHolder;
import com.zendero.framework.library.common.util.DateUtils;
import com.zendero.framework.library.common.util.StringUtils;
import com.zendero.framework.library.widgets.sticky.StickyHeaderAdapter;
import com.zendero.shop.R;
import com.zendero.shop.bean.CheckAccountEntity;

/**
 * 账户明细
 */

public class ADA_CheckAccount extends CommonAdapter<CheckAccountEntity.CheckAccountElementEntity>implements StickyHeaderAdapter<RecyclerView.ViewHolder> {

    public ADA_CheckAccount(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_check_account;
    }

    @Override
    public long getHeaderId(int pos) {
        // Returns 0 when the data, the row or its pay_month is missing, so such rows group under
        // header 0. Otherwise the first two hyphen-separated parts are joined and parsed: "12-34"
        // gives "1234" and header id 1234. pay_month must hold at least one hyphen, with digits on
        // both sides.
        long headerId =0;
        if (datas==null||datas.get(pos)==null|| datas.get(pos).pay_month==null){
            return headerId;
        }
        String pay_month=datas.get(pos).pay_month;
        String[] split = pay_month.split("\\-");
        pay_month=split[0]+split[1];
        headerId=Long.valueOf(pay_month);
        return headerId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        //顶部粘性的头部局
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_account_header, parent, false);
        return new RecyclerView.ViewHolder(v) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (datas==null||datas.get(pos)==null|| datas.get(pos).pay_month==null){
            return;
        }
        // The header layout's root must be a TextView, since itemView is cast to one; the two
        // parts get 年 and 月 appended.
        TextView textView = (TextView) holder.itemView;
        String pay_month=datas.get(pos).pay_month;
        String[] split = pay_month.split("\\-");
        pay_month=split[0]+"年"+split[1]+"月";
        textView.setText(pay_month);
    }

    @Override
    protected void convert(ViewHolder holder, CheckAccountEntity.CheckAccountElementEntity items, int position) {
       if (items!=null){
           // pay_time is parsed with Long.valueOf, so it must be a decimal integer string; the
           // amount always gets a leading plus sign.
           holder.setText(R.id.tv_order_time, DateUtils.formatDate(Long.valueOf(items.pay_time), "MM-dd HH:mm"));
           holder.setText(R.id.tv_pay_type, StringUtils.nullToEmpty(items.pay_name));
           holder.setText(R.id.tv_order_money,"+"+ StringUtils.formatPrice(items.amount));
       }
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
