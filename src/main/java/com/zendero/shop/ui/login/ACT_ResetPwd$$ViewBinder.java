/*
 * Copies the reset-password layout's eight views into the activity's fields. It routes clicks on
 * five of them (the three clear icons, the code button and the submit button) to the activity's
 * single onClick, which tells them apart by view id. bind must run after the layout is set and
 * before the activity reads any of these fields. unbind clears the same eight fields. A missing id
 * or a view of the wrong type fails during bind, and the quoted field or method name appears in
 * the message.
 */
package com.zendero.shop.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_ResetPwd$$ViewBinder<T extends ACT_ResetPwd> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mEtResetPwdPhone = finder.castView(finder.findRequiredView(source, R.id.et_reset_pwd_phone, "field 'mEtResetPwdPhone'"), R.id.et_reset_pwd_phone, "field 'mEtResetPwdPhone'");
    // Reused for each view that needs both a field and a click listener, so the listener goes on
    // the same instance that was just cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'mIvClearPhone' and method 'onClick'");
    target.mIvClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'mIvClearPhone'");
    // Clicks go through the debouncing wrapper, so a rapid second tap is dropped instead of
    // reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtResetPwdCode = finder.castView(finder.findRequiredView(source, R.id.et_reset_pwd_code, "field 'mEtResetPwdCode'"), R.id.et_reset_pwd_code, "field 'mEtResetPwdCode'");
    view = finder.findRequiredView(source, R.id.iv_clear_code, "field 'mIvClearCode' and method 'onClick'");
    target.mIvClearCode = finder.castView(view, R.id.iv_clear_code, "field 'mIvClearCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.reset_btn_code, "field 'mResetBtnCode' and method 'onClick'");
    target.mResetBtnCode = finder.castView(view, R.id.reset_btn_code, "field 'mResetBtnCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNewPwd = finder.castView(finder.findRequiredView(source, R.id.et_new_pwd, "field 'mEtNewPwd'"), R.id.et_new_pwd, "field 'mEtNewPwd'");
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'mIvClearPwd' and method 'onClick'");
    target.mIvClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'mIvClearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_submit, "field 'mRbSubmit' and method 'onClick'");
    target.mRbSubmit = finder.castView(view, R.id.rb_submit, "field 'mRbSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mEtResetPwdPhone = null;
    target.mIvClearPhone = null;
    target.mEtResetPwdCode = null;
    target.mIvClearCode = null;
    target.mResetBtnCode = null;
    target.mEtNewPwd = null;
    target.mIvClearPwd = null;
    target.mRbSubmit = null;
  }
}
