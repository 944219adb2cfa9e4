/*
 * Attaches the account check screen's views to its activity and clears them again. bind looks up
 * each view by id in the source with findRequiredView, which fails with the given description if
 * the view is absent, and castView turns it into the field's type before it is stored on the
 * target. The tv_right view is also the only one given a click listener, which forwards to
 * target.onClick. unbind sets the same ten fields back to null, so it must pair with a bind that
 * filled them.
 */
package com.zendero.shop.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_AccountCheck$$ViewBinder<T extends ACT_AccountCheck> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One lookup serves both the tvRight field and the click listener, which is why its
        // description names both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap opens the filter screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.tvOrderAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
        target.tvMoneyAmount = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'"), R.id.tv_money_amount, "field 'tvMoneyAmount'");
        target.mRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rvCheckAccount, "field 'mRecyclerView'"), R.id.rvCheckAccount, "field 'mRecyclerView'");
        target.tvOrderTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip'"), R.id.tv_order_tip, "field 'tvOrderTip'");
        target.tvMoneyTip = finder.castView((View) finder.findRequiredView(source, R.id.tv_money_tip, "field 'tvMoneyTip'"), R.id.tv_money_tip, "field 'tvMoneyTip'");
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
        target.mRefreshLayout = finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'"), R.id.refresh_layout, "field 'mRefreshLayout'");
        target.tvChoseTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_time, "field 'tvChoseTime'"), R.id.tv_chose_time, "field 'tvChoseTime'");
        target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    }

    /**
     * Clears every field bind set so the activity holds no view references after unbinding; the
     * listener is not touched.
     */
    @Override
    public void unbind(T target) {
        target.tvRight = null;
        target.tvOrderAmount = null;
        target.tvMoneyAmount = null;
        target.mRecyclerView = null;
        target.tvOrderTip = null;
        target.tvMoneyTip = null;
        target.llContent = null;
        target.mRefreshLayout = null;
        target.tvChoseTime = null;
        target.tvPayType = null;
    }
}
