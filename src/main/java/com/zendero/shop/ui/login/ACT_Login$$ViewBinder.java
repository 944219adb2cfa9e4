/*
 * Wires the login screen's layout views into the fields of an ACT_Login (or subclass) and routes
 * clicks back to it. bind looks up each view by id, casts it to the field's declared type and
 * stores it. It also gives six of the views a debounced click listener that forwards to
 * target.onClick. unbind must come after bind; it drops the thirteen view references so the
 * activity no longer holds them.
 */
package com.zendero.shop.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_Login$$ViewBinder<T extends ACT_Login> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a view missing from the source fails at once with the
   * quoted description instead of leaving a null field. castView then checks that the view fits
   * the field type. The local `view` is reused for every id, so each listener is attached to the
   * view fetched just before it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = view;
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'login_et_phone'");
    target.login_et_phone = finder.castView(view, R.id.login_et_phone, "field 'login_et_phone'");
    view = finder.findRequiredView(source, R.id.login_et_pwd, "field 'login_et_pwd'");
    target.login_et_pwd = finder.castView(view, R.id.login_et_pwd, "field 'login_et_pwd'");
    // The description names both the field and the click method, so an error for this id points at
    // both bindings.
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'login_btn_login' and method 'onClick'");
    target.login_btn_login = finder.castView(view, R.id.login_btn_login, "field 'login_btn_login'");
    // ButterKnife's debouncing listener drops further clicks until the main thread has moved on,
    // so a double tap on this button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The checkbox gets no click listener here; ACT_Login watches its checked state with its own
    // listener.
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onClick'");
    target.tvPrivacyPolicy = finder.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onClick'");
    target.tvUserAgreement = finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = finder.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_phone, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = finder.castView(view, R.id.iv_clear_phone, "field 'ivClearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_clear_pwd, "field 'ivClearPwd' and method 'onClick'");
    target.ivClearPwd = finder.castView(view, R.id.iv_clear_pwd, "field 'ivClearPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like main_layout, this field is a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
  }

  /**
   * Clears every field that bind set; the activity must not touch these views after this call.
   */
  @Override public void unbind(T target) {
    target.main_layout = null;
    target.login_et_phone = null;
    target.login_et_pwd = null;
    target.login_btn_login = null;
    target.cbAgree = null;
    target.tvPrivacyPolicy = null;
    target.tvUserAgreement = null;
    target.tvForgetPwd = null;
    target.ivClearPhone = null;
    target.ivClearPwd = null;
    target.content = null;
    target.scrollView = null;
    target.logo = null;
  }
}
