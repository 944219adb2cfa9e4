/*
 * Wires ACT_SettleAccount's view fields to the views of its layout and sends clicks back to it.
 * bind looks up each required view by id through the ButterKnife Finder, casts it to the field's
 * type and stores it on the target. Three of the views also get a debounced listener that calls
 * the target's single onClick, which tells them apart by view id. unbind clears the same nineteen
 * fields that bind set.
 */
package com.zendero.shop.ui.payment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

/**
 * T extends ACT_SettleAccount, so the binder also accepts subclasses; it writes the target's
 * package-visible fields directly, which needs the same package.
 */
public class ACT_SettleAccount$$ViewBinder<T extends ACT_SettleAccount> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for the three clickable views, because each one needs both its cast field
        // and a listener on the same View.
        View view;
        // findRequiredView throws an exception whose message includes this description when the id
        // is absent from source, so binding fails at once instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // The debounced listener ignores a repeat click that arrives before it re-enables itself,
        // then calls the target's onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llSettleAccount = finder.castView(finder.findRequiredView(source, R.id.ll_settle_account, "field 'llSettleAccount'"), R.id.ll_settle_account, "field 'llSettleAccount'");
        target.tvUserName = finder.castView(finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        // tvCustomerName is bound to the view with id tv_honorific_name, so the field name and the
        // id differ.
        target.tvCustomerName = finder.castView(finder.findRequiredView(source, R.id.tv_honorific_name, "field 'tvCustomerName'"), R.id.tv_honorific_name, "field 'tvCustomerName'");
        target.tvDinnNumber = finder.castView(finder.findRequiredView(source, R.id.tv_dinner_number, "field 'tvDinnNumber'"), R.id.tv_dinner_number, "field 'tvDinnNumber'");
        target.tvPresentTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_present_time, "field 'tvPresentTime'"), R.id.tv_order_present_time, "field 'tvPresentTime'");
        target.tvOrderCreateTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'"), R.id.tv_order_create_time, "field 'tvOrderCreateTime'");
        target.tvReservePhone = finder.castView(finder.findRequiredView(source, R.id.tv_reserve_phone, "field 'tvReservePhone'"), R.id.tv_reserve_phone, "field 'tvReservePhone'");
        target.tvCompanyName = finder.castView(finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'"), R.id.tv_company_name, "field 'tvCompanyName'");
        target.tvOrderSerialNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_serial_num, "field 'tvOrderSerialNum'"), R.id.tv_order_serial_num, "field 'tvOrderSerialNum'");
        target.tvOrderMoney = finder.castView(finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'"), R.id.tv_order_money, "field 'tvOrderMoney'");
        target.llCustomerInfo = finder.castView(finder.findRequiredView(source, R.id.custom_info, "field 'llCustomerInfo'"), R.id.custom_info, "field 'llCustomerInfo'");
        view = finder.findRequiredView(source, R.id.tv_confirm_pay, "field 'tvConfirmPay' and method 'onClick'");
        target.tvConfirmPay = finder.castView(view, R.id.tv_confirm_pay, "field 'tvConfirmPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llOrderCompany is bound to order_tv_company_name_hint and cast to LinearLayout, so that
        // id must belong to a LinearLayout or castView throws.
        target.llOrderCompany = finder.castView(finder.findRequiredView(source, R.id.order_tv_company_name_hint, "field 'llOrderCompany'"), R.id.order_tv_company_name_hint, "field 'llOrderCompany'");
        target.payTypeList = finder.castView(finder.findRequiredView(source, R.id.pay_type_list, "field 'payTypeList'"), R.id.pay_type_list, "field 'payTypeList'");
        target.llMoreType = finder.castView(finder.findRequiredView(source, R.id.ll_more_type, "field 'llMoreType'"), R.id.ll_more_type, "field 'llMoreType'");
        view = finder.findRequiredView(source, R.id.tv_more_pay_type, "field 'tvMorePayType' and method 'onClick'");
        target.tvMorePayType = finder.castView(view, R.id.tv_more_pay_type, "field 'tvMorePayType'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvMoneyNotEnough = finder.castView(finder.findRequiredView(source, R.id.tv_money_not_enough, "field 'tvMoneyNotEnough'"), R.id.tv_money_not_enough, "field 'tvMoneyNotEnough'");
        // vDividerLine is a plain View, so no cast is needed.
        target.vDividerLine = finder.findRequiredView(source, R.id.v_divider_line, "field 'vDividerLine'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay set on the views themselves.
        target.tvRight = null;
        target.llSettleAccount = null;
        target.tvUserName = null;
        target.tvCustomerName = null;
        target.tvDinnNumber = null;
        target.tvPresentTime = null;
        target.tvOrderCreateTime = null;
        target.tvReservePhone = null;
        target.tvCompanyName = null;
        target.tvOrderSerialNum = null;
        target.tvOrderMoney = null;
        target.llCustomerInfo = null;
        target.tvConfirmPay = null;
        target.llOrderCompany = null;
        target.payTypeList = null;
        target.llMoreType = null;
        target.tvMorePayType = null;
        target.tvMoneyNotEnough = null;
        target.vDividerLine = null;
    }
}
