/*
 * Attaches the popup's nine radio views to their fields by view id, and clears them again. bind
 * looks up each id inside source through the Finder and casts the result to the field's type, so
 * source must be the view tree that holds these ids. unbind nulls the same fields so the target
 * keeps no view references.
 */
package com.zendero.shop.widgets;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.zendero.shop.R;

public class PopupWindowOrderFilter$$ViewBinder<T extends PopupWindowOrderFilter> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the field when the id is absent, so every id
   * listed here must exist in the inflated layout. castView then casts the found view to the
   * field's declared RadioButton or RadioGroup type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_delivery_type_all, "field 'rbDeliveryTypeAll'");
    target.rbDeliveryTypeAll = finder.castView(view, R.id.rb_delivery_type_all, "field 'rbDeliveryTypeAll'");
    view = finder.findRequiredView(source, R.id.rb_take_theirself, "field 'rbTakeTheirself'");
    target.rbTakeTheirself = finder.castView(view, R.id.rb_take_theirself, "field 'rbTakeTheirself'");
    view = finder.findRequiredView(source, R.id.rb_delivery, "field 'rbDelivery'");
    target.rbDelivery = finder.castView(view, R.id.rb_delivery, "field 'rbDelivery'");
    view = finder.findRequiredView(source, R.id.rg_delivery_type, "field 'rgDeliveryType'");
    target.rgDeliveryType = finder.castView(view, R.id.rg_delivery_type, "field 'rgDeliveryType'");
    view = finder.findRequiredView(source, R.id.rb_take_meal_status_all, "field 'rbTakeMealStatusAll'");
    target.rbTakeMealStatusAll = finder.castView(view, R.id.rb_take_meal_status_all, "field 'rbTakeMealStatusAll'");
    view = finder.findRequiredView(source, R.id.rb_untake, "field 'rbUntake'");
    target.rbUntake = finder.castView(view, R.id.rb_untake, "field 'rbUntake'");
    view = finder.findRequiredView(source, R.id.rb_taked, "field 'rbTaked'");
    target.rbTaked = finder.castView(view, R.id.rb_taked, "field 'rbTaked'");
    view = finder.findRequiredView(source, R.id.rb_canceled, "field 'rbCanceled'");
    target.rbCanceled = finder.castView(view, R.id.rb_canceled, "field 'rbCanceled'");
    view = finder.findRequiredView(source, R.id.rg_take_meal, "field 'rgTakeMeal'");
    target.rgTakeMeal = finder.castView(view, R.id.rg_take_meal, "field 'rgTakeMeal'");
  }

  /**
   * Clears every field that bind set, in the same order.
   */
  @Override public void unbind(T target) {
    target.rbDeliveryTypeAll = null;
    target.rbTakeTheirself = null;
    target.rbDelivery = null;
    target.rgDeliveryType = null;
    target.rbTakeMealStatusAll = null;
    target.rbUntake = null;
    target.rbTaked = null;
    target.rbCanceled = null;
    target.rgTakeMeal = null;
  }
}
