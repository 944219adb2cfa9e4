/*
 * Binds payment options into rows, each with an icon and tip chosen by the option id, its name,
 * and a radio button. The button is checked when the option equals the current selection.
 * Available options get dark text, a white background and a tap that selects them. Unavailable
 * options are greyed and lose any tap listener. Each selection rebinds every row, so at most one
 * radio shows checked when option equality is one-to-one.
 */
package com.zendero.shop.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zendero.framework.library.adapter.common.CommonAdapter;
import com.zendero.framework.library.adapter.common.ViewHolder;
import com.zendero.shop.R;
import com.zendero.shop.bean.PayTypeEntity;

/**
 * <br/>类描述:支付方式适配器
 */
public class PayTypeAdapter2 extends CommonAdapter<PayTypeEntity> {
    /**
     * Null until the first tap or setSelected call; while it is null every radio is unchecked.
     */
    private PayTypeEntity selected;

    public PayTypeAdapter2(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pay_type;
    }

    @Override
    protected void convert(ViewHolder holder, final PayTypeEntity entity, int position) {
            if (entity != null) {
            // Only ids 1, 2, 6 and 7 set an icon and tip; any other id sets neither.
            switch (entity.getId()) {
                case 1:
                    holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_balance_pay);
                    holder.setText(R.id.tv_pay_tip, context.getString(R.string.pay_balance_tip));
                    break;
                case 2:
                    holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_offline_pay);
                    holder.setText(R.id.tv_pay_tip, context.getString(R.string.pay_offline_tip));
                    break;
                case 6:
                    holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_personal_wallet);
                    holder.setText(R.id.tv_pay_tip,  context.getString(R.string.pay_wallet_tip));
                    break;
                case 7:
                    holder.setImageResource(R.id.iv_pay_icon, R.drawable.ic_meals_pay);
                    holder.setText(R.id.tv_pay_tip, context.getString(R.string.pay_meal_tip));
                    break;
                default:
                    break;
            }
            holder.setText(R.id.tv_pay_name, entity.getName());
        }

        if (selected != null) {
            // Matching uses PayTypeEntity.equals, so a selection can check a row built from
            // another object that compares equal.
            holder.setChecked(R.id.rb_pay, selected.equals(entity));
        } else {
            holder.setChecked(R.id.rb_pay, false);
        }
        View view =holder.getConvertView();
        // The entity is read here without the null check used above.
        if (entity.isAvailable) {
            holder.setTextColor(R.id.tv_pay_name, Color.parseColor("#333333"));
            holder.setBackgroundColor(R.id.ll_pay_type, Color.parseColor("#ffffff"));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelected(entity);
                }
            });
        } else {
            holder.setTextColor(R.id.tv_pay_name, Color.parseColor("#999999"));
            holder.setBackgroundColor(R.id.ll_pay_type, Color.parseColor("#F9F9F9"));
            // Clearing the listener removes a tap handler left on a recycled view by an available
            // row.
            view.setOnClickListener(null);
        }
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the previously checked radio is unchecked and the
     * new one is checked.
     */
    public void setSelected(PayTypeEntity selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public PayTypeEntity getSelected() {
        return selected;
    }
}
