/*
 * Wires the data statistics fragment's list view and sales text view from the layout with
 * findRequiredView and castView, and unbind nulls both fields again, so the layout used must
 * contain order_list_view and tv_sale.
 */
package com.zendero.shop.newui.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_SetDataSum$$ViewBinder<T extends FRA_SetDataSum> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
        target.orderListView = finder.castView(view, R.id.order_list_view, "field 'orderListView'");
        view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale'");
        target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    }

    @Override
    public void unbind(T target) {
        target.orderListView = null;
        target.tvSale = null;
    }
}
