/*
 * Connects ACT_Login's view fields to its inflated layout through ButterKnife. bind finds each
 * required view by id, casts it to the field's declared type and stores it on the activity. It
 * also attaches click forwarding to three of the views, all of which end in the activity's single
 * onClick. unbind clears the same nine fields, so the activity may use them only between the two
 * calls.
 */
package com.zendero.shop.newui.home;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zendero.shop.R;

public class ACT_Login$$ViewBinder<T extends ACT_Login> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the layout lacks the id, so a missing
   * view is reported here at bind time rather than appearing later as a null field. castView
   * reports a view of the wrong class with the same description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_layout, "field 'main_layout'");
    target.main_layout = (View) view;
    view = finder.findRequiredView(source, R.id.login_btn_code, "field 'login_btn_code' and method 'onClick'");
    target.login_btn_code = (RadioButton) finder.castView(view, R.id.login_btn_code, "field 'login_btn_code'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a double tap cannot send two code requests. The same forwarding is repeated
    // for the login button and the clear icon. ACT_Login.onClick tells the three apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'login_et_phone'");
    target.login_et_phone = (EditText) finder.castView(view, R.id.login_et_phone, "field 'login_et_phone'");
    // The field login_et_pwd is bound to the message-code input id, so it holds the
    // verification-code entry.
    view = finder.findRequiredView(source, R.id.login_et_msg_code, "field 'login_et_pwd'");
    target.login_et_pwd = (EditText) finder.castView(view, R.id.login_et_msg_code, "field 'login_et_pwd'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'login_btn_login' and method 'onClick'");
    target.login_btn_login = (Button) finder.castView(view, R.id.login_btn_login, "field 'login_btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'");
    target.cbAgree = (CheckBox) finder.castView(view, R.id.cb_agree, "field 'cbAgree'");
    view = finder.findRequiredView(source, R.id.tv_login_title, "field 'tvLoginTitle'");
    target.tvLoginTitle = (TextView) finder.castView(view, R.id.tv_login_title, "field 'tvLoginTitle'");
    view = finder.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    target.tvUserAgreement = (TextView) finder.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'");
    view = finder.findRequiredView(source, R.id.iv_clear_text, "field 'ivClearPhone' and method 'onClick'");
    target.ivClearPhone = (ImageView) finder.castView(view, R.id.iv_clear_text, "field 'ivClearPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the nine fields that bind assigned; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.main_layout = null;
    target.login_btn_code = null;
    target.login_et_phone = null;
    target.login_et_pwd = null;
    target.login_btn_login = null;
    target.cbAgree = null;
    target.tvLoginTitle = null;
    target.tvUserAgreement = null;
    target.ivClearPhone = null;
  }
}
