/*
 * Binds the about screen's logo, name and update-label views into the activity, and sends clicks
 * on the update row and the contact row to its onClick. The two rows get listeners but no fields,
 * so unbind clears only the three view fields.
 */
package com.zendero.shop.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_AboutUs$$ViewBinder<T extends ACT_AboutUs> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.aboutImLogo = finder.castView(finder.findRequiredView(source, R.id.about_im_logo, "field 'aboutImLogo'"), R.id.about_im_logo, "field 'aboutImLogo'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvUpdate = finder.castView(finder.findRequiredView(source, R.id.tv_update, "field 'tvUpdate'"), R.id.tv_update, "field 'tvUpdate'");
    View view;
    // The message names only the method because this row is not stored in a field.
    view = finder.findRequiredView(source, R.id.layout_update, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_contacts_us, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set on the two rows in bind are left in place.
   */
  @Override public void unbind(T target) {
    target.aboutImLogo = null;
    target.tvName = null;
    target.tvUpdate = null;
  }
}
