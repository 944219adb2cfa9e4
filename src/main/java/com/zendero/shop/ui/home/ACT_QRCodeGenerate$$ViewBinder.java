/*
 * Binds the views of the QR code screen's layout to the fields of ACT_QRCodeGenerate, routes taps
 * on the right-hand title text to the activity's onClick, and on unbind clears the same five
 * fields. The field names do not always follow the ids: mine_tv_name is bound from code_tv_name
 * and mine_tv_company from code_tv_company.
 */
package com.zendero.shop.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_QRCodeGenerate$$ViewBinder<T extends ACT_QRCodeGenerate> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the layout, and the quoted text names the
    // field in that failure, so every bound id must exist in the layout.
    view = finder.findRequiredView(source, R.id.code_im, "field 'code_im'");
    target.code_im = finder.castView(view, R.id.code_im, "field 'code_im'");
    view = finder.findRequiredView(source, R.id.code_tv_name, "field 'mine_tv_name'");
    target.mine_tv_name = finder.castView(view, R.id.code_tv_name, "field 'mine_tv_name'");
    view = finder.findRequiredView(source, R.id.code_tv_company, "field 'mine_tv_company'");
    target.mine_tv_company = finder.castView(view, R.id.code_tv_company, "field 'mine_tv_company'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The debouncing listener ignores a second tap that comes in quick succession, so one burst of
    // taps saves the image only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = view;
  }

  /**
   * Clears every field bound above so the activity holds no views after its layout is gone.
   */
  @Override public void unbind(T target) {
    target.code_im = null;
    target.mine_tv_name = null;
    target.mine_tv_company = null;
    target.tvRight = null;
    target.layoutContent = null;
  }
}
