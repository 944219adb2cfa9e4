/*
 * Binds and releases the nine views of the data-summary screen through ButterKnife: the date
 * field, the two arrow icons, three summary text views, the outer content layout, the tab strip
 * and the view pager. bind finds each view by its layout id and casts it to the field's declared
 * type. unbind nulls all nine fields.
 */
package com.zendero.shop.newui.manage;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

public class ACT_SetDataSum$$ViewBinder<T extends ACT_SetDataSum>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The description strings name the target field and appear in the error ButterKnife reports
     * when a required view is missing from the layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        // tv_time is cast to an EditText, not a TextView, because the activity declares that field
        // as EditText. The layout must use a matching view type or the cast fails.
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.tv_total_sales, "field 'tvTotalSales'");
        target.tvTotalSales = finder.castView(view, R.id.tv_total_sales, "field 'tvTotalSales'");
        view = finder.findRequiredView(source, R.id.tv_order_count, "field 'tvOrderCount'");
        target.tvOrderCount = finder.castView(view, R.id.tv_order_count, "field 'tvOrderCount'");
        view = finder.findRequiredView(source, R.id.tv_food_sales, "field 'tvFoodSales'");
        target.tvFoodSales = finder.castView(view, R.id.tv_food_sales, "field 'tvFoodSales'");
        view = finder.findRequiredView(source, R.id.ll_whole_content, "field 'llWholeContent'");
        target.llWholeContent = finder.castView(view, R.id.ll_whole_content, "field 'llWholeContent'");
        view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
        // The tab strip is a custom PagerSlidingTabStrip from the app's widgets package, so the
        // layout must declare that class for the tabs id.
        target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        // The ViewPager is bound here, but it is linked to the tab strip only later, when the
        // activity gets a result.
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    }

    /**
     * Nulls all nine fields that bind set. Keep this list matching bind when the layout bindings
     * change.
     */
    @Override public void unbind(T target) {
        target.tvTime = null;
        target.ivLeft = null;
        target.ivRight = null;
        target.tvTotalSales = null;
        target.tvOrderCount = null;
        target.tvFoodSales = null;
        target.llWholeContent = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
