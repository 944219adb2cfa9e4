/*
 * Injects the three views FRA_HomeList needs from its layout into the fragment's fields in bind,
 * looking each one up by id and casting it to the field's type, and clears the same three fields
 * in unbind.
 */
package com.zendero.shop.ui.home;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zendero.framework.library.widgets.ESwipeRefreshLayout;
import com.zendero.framework.library.widgets.pla.PLALoadMoreListView;
import com.zendero.shop.R;

public class FRA_HomeList$$ViewBinder<T extends FRA_HomeList> implements ButterKnife.ViewBinder<T> {

    /**
     * For each field, findRequiredView finds the view by id and gets a field description for
     * ButterKnife's missing-view error, and castView then casts the view to the field's declared
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // homeSwipeLayout属性注入
        View linkedView = (View) finder.findRequiredView(source, R.id.home_list_swipe_layout, "field 'homeSwipeLayout'");
        target.homeSwipeLayout = finder.castView(linkedView, R.id.home_list_swipe_layout, "field 'homeSwipeLayout'");

        //  homeListView属性注入
        linkedView = (View) finder.findRequiredView(source, R.id.home_list_view, "field 'homeListView'");
        target.homeListView = finder.castView(linkedView, R.id.home_list_view, "field 'homeListView'");

        //  rgFilterOrder属性注入
        linkedView = (View) finder.findRequiredView(source, R.id.rg_filter_order, "field 'rgFilterOrder'");
        target.rgFilterOrder = finder.castView(linkedView, R.id.rg_filter_order, "field 'rgFilterOrder'");
    }

    /**
     * Nulls the same three fields, which is why FRA_HomeList checks homeSwipeLayout and
     * homeListView for null in its callbacks.
     */
    @Override
    public void unbind(T target) {
        target.homeSwipeLayout = null;
        target.homeListView = null;
        target.rgFilterOrder = null;
    }
}
