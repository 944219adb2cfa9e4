/*
 * ButterKnife view binder for FRA_Order: bind finds fourteen views in the source by resource id
 * and stores each one in the fragment field of the same name, and unbind clears those same fields.
 * FRA_Order.onCreateView reaches bind through ButterKnife.bind, and onDestroyView reaches unbind
 * through ButterKnife.unbind, so the fields hold views only between those two calls.
 */
package com.zendero.shop.newui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.PagerSlidingTabStrip;

/**
 * The type parameter lets this binder fill the fields of FRA_Order or of any subclass of it.
 */
public class FRA_Order$$ViewBinder<T extends FRA_Order> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds a view that must be present and then casts it to the field's
    // declared type. The quoted text names the field in the error raised when the id is missing or
    // the cast fails, so a layout that lacks any of these ids stops binding at that field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.ll_common_title, "field 'llCommonTitle'");
    target.llCommonTitle = finder.castView(view, R.id.ll_common_title, "field 'llCommonTitle'");
    view = finder.findRequiredView(source, R.id.ll_status_bar, "field 'llStatusBar'");
    target.llStatusBar = finder.castView(view, R.id.ll_status_bar, "field 'llStatusBar'");
    // The description spells llSeach the way the field does, so an error names the real field.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSeach'");
    target.llSeach = finder.castView(view, R.id.ll_search, "field 'llSeach'");
    view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
    view = finder.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete'");
    target.ivSearchDelete = finder.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'");
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'ivFilter'");
    target.ivFilter = finder.castView(view, R.id.iv_filter, "field 'ivFilter'");
    view = finder.findRequiredView(source, R.id.v_bottom_line, "field 'vBottomLine'");
    // vBottomLine is declared as a plain View, so the found view is stored without a cast.
    target.vBottomLine = view;
    view = finder.findRequiredView(source, R.id.vp_my_order, "field 'vpMyOrder'");
    target.vpMyOrder = finder.castView(view, R.id.vp_my_order, "field 'vpMyOrder'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  @Override public void unbind(T target) {
    // Only the fragment's references are dropped and the views themselves are left as they are.
    // After this, a late callback that reads any of these fields gets null.
    target.tv_title = null;
    target.tvSearch = null;
    target.etSearch = null;
    target.llCommonTitle = null;
    target.llStatusBar = null;
    target.llSeach = null;
    target.ivArrowLeft = null;
    target.ivSearchDelete = null;
    target.ivRight = null;
    target.ivFilter = null;
    target.vBottomLine = null;
    target.vpMyOrder = null;
    target.tabs = null;
    target.llContent = null;
  }
}
