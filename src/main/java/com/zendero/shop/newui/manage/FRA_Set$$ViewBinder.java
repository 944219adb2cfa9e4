/*
 * Wires the settings fragment's thirteen view fields to their views in the inflated layout and
 * later releases them. bind takes each id in turn, fetches it with findRequiredView and casts it
 * with castView to the field's declared type. Each call passes a field description, which the
 * finder uses in its error message when the view is missing or of the wrong type. unbind sets the
 * same thirteen fields back to null, so the fragment must not touch them after it runs.
 */
package com.zendero.shop.newui.manage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zendero.shop.R;
import com.zendero.shop.widgets.SwitchView;

/**
 * T is bounded by FRA_Set so the binder can assign its package-private fields directly, which only
 * works while this class stays in the same package as FRA_Set.
 */
public class FRA_Set$$ViewBinder<T extends FRA_Set> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is independent of the others, so their order does not matter; one missing or
     * mistyped id stops binding at that field with an error naming it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_data_sum, "field 'llDataSum'");
        target.llDataSum = finder.castView(view, R.id.ll_data_sum, "field 'llDataSum'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
        view = finder.findRequiredView(source, R.id.ll_current_version, "field 'llCurrentVersion'");
        target.llCurrentVersion = finder.castView(view, R.id.ll_current_version, "field 'llCurrentVersion'");
        view = finder.findRequiredView(source, R.id.ll_money_receiving_code, "field 'llMoneyReceivingCode'");
        target.llMoneyReceivingCode = finder.castView(view, R.id.ll_money_receiving_code, "field 'llMoneyReceivingCode'");
        view = finder.findRequiredView(source, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
        target.llPrivacyPolicy = finder.castView(view, R.id.ll_privacy_policy, "field 'llPrivacyPolicy'");
        view = finder.findRequiredView(source, R.id.ll_user_agreement, "field 'llUserAgreement'");
        target.llUserAgreement = finder.castView(view, R.id.ll_user_agreement, "field 'llUserAgreement'");
        view = finder.findRequiredView(source, R.id.ll_switchover, "field 'llSwitchover'");
        target.llSwitchover = finder.castView(view, R.id.ll_switchover, "field 'llSwitchover'");
        view = finder.findRequiredView(source, R.id.tv_version, "field 'tvVersion'");
        target.tvVersion = finder.castView(view, R.id.tv_version, "field 'tvVersion'");
        view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout'");
        target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
        // The id ll_status_bar belongs to the field mLlStatusBar, so the description carries the
        // field name rather than a name derived from the id.
        view = finder.findRequiredView(source, R.id.ll_status_bar, "field 'mLlStatusBar'");
        target.mLlStatusBar = finder.castView(view, R.id.ll_status_bar, "field 'mLlStatusBar'");
        // btn_voice_remind is cast to the SwitchView type declared on voiceRemind, not to a button
        // type, so the layout must hold a SwitchView under that id.
        view = finder.findRequiredView(source, R.id.btn_voice_remind, "field 'voiceRemind'");
        target.voiceRemind = finder.castView(view, R.id.btn_voice_remind, "field 'voiceRemind'");
    }

    @Override
    public void unbind(T target) {
        target.llDataSum = null;
        target.llContent = null;
        target.llCurrentVersion = null;
        target.llMoneyReceivingCode = null;
        target.llPrivacyPolicy = null;
        target.llUserAgreement = null;
        target.llSwitchover = null;
        target.tvVersion = null;
        target.tvLogout = null;
        target.tvShopName = null;
        target.ivArrowLeft = null;
        target.mLlStatusBar = null;
        target.voiceRemind = null;
    }
}
