/*
 * Binds the fragment's two view fields from the inflated layout and clears them again. bind looks
 * up each required view by its resource id and casts it to the field's declared type. unbind sets
 * both fields to null so the fragment holds no view references once its views are gone.
 */
package com.zendero.shop.newui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_MyOrder$$ViewBinder<T extends com.zendero.shop.newui.order.FRA_MyOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field description is what ButterKnife puts in the exception it throws when
        // the id is not found in the layout.
        view = finder.findRequiredView(source, R.id.order_list_view, "field 'orderListView'");
        target.orderListView = (PLALoadMoreListView) finder.castView(view, R.id.order_list_view, "field 'orderListView'");
        view = finder.findRequiredView(source, R.id.order_list_swipe_layout, "field 'orderListSwipeLayout'");
        target.orderListSwipeLayout = (ESwipeRefreshLayout) finder.castView(view, R.id.order_list_swipe_layout, "field 'orderListSwipeLayout'");
    }

    @Override
    public void unbind(T target) {
        target.orderListView = null;
        target.orderListSwipeLayout = null;
    }
}
