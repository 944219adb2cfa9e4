/*
 * Binds the filter screen's views into ACT_Filter. bind looks up each required view by its
 * resource id in the source and casts it into the target field of the same name, and unbind sets
 * those same fields back to null. The target's view fields are assigned only here, so bind must
 * run before the target reads any of them. The description strings name the field that an error
 * reports when a view cannot be found or cast.
 */
package com.zendero.shop.newui.home;

import android.view.View;

import butterknife.ButterKnife;

import com.zendero.shop.R;

/**
 * Typed on ACT_Filter or a subclass so the assignments can reach its package-private view fields
 * directly from the same package.
 */
public class ACT_Filter$$ViewBinder<T extends ACT_Filter> implements ButterKnife.ViewBinder<T> {
	/**
	 * Each view is first found and then cast as a separate step, and both steps carry the same
	 * field description, so either failure names the field involved.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null when an id is absent, so every view
		// listed here must exist in the layout the target inflated.
		view = finder.findRequiredView(source, R.id.iv_arrow_left, "field 'ivArrowLeft'");
		target.ivArrowLeft = finder.castView(view, R.id.iv_arrow_left, "field 'ivArrowLeft'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		// The tv_address view goes into the field spelled tvAdress, and the description string
		// keeps that spelling, so a rename must change the field, this assignment and the string
		// together.
		view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAdress'");
		target.tvAdress = finder.castView(view, R.id.tv_address, "field 'tvAdress'");
		view = finder.findRequiredView(source, R.id.tv_shop_address_selected, "field 'tvShopAddressSelected'");
		target.tvShopAddressSelected = finder.castView(view, R.id.tv_shop_address_selected, "field 'tvShopAddressSelected'");
		view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
		target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
		view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
		target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
		view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
		target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
		view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
		target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
		view = finder.findRequiredView(source, R.id.rg_date, "field 'rgDate'");
		target.rgDate = finder.castView(view, R.id.rg_date, "field 'rgDate'");
		view = finder.findRequiredView(source, R.id.rg_distribution, "field 'rgDistribution'");
		target.rgDistribution = finder.castView(view, R.id.rg_distribution, "field 'rgDistribution'");
		view = finder.findRequiredView(source, R.id.rg_take_meal, "field 'rgTakeMeal'");
		target.rgTakeMeal = finder.castView(view, R.id.rg_take_meal, "field 'rgTakeMeal'");
		view = finder.findRequiredView(source, R.id.rb_today, "field 'rbToday'");
		target.rbToday = finder.castView(view, R.id.rb_today, "field 'rbToday'");
		view = finder.findRequiredView(source, R.id.rb_yesterday, "field 'rbYesterday'");
		target.rbYesterday = finder.castView(view, R.id.rb_yesterday, "field 'rbYesterday'");
		view = finder.findRequiredView(source, R.id.rb_tomorrow, "field 'rbTomorrow'");
		target.rbTomorrow = finder.castView(view, R.id.rb_tomorrow, "field 'rbTomorrow'");
		view = finder.findRequiredView(source, R.id.rb_this_week, "field 'rbThisWeek'");
		target.rbThisWeek = finder.castView(view, R.id.rb_this_week, "field 'rbThisWeek'");
		view = finder.findRequiredView(source, R.id.rb_this_month, "field 'rbThisMonth'");
		target.rbThisMonth = finder.castView(view, R.id.rb_this_month, "field 'rbThisMonth'");
		view = finder.findRequiredView(source, R.id.rb_take_meal_status_all, "field 'rbTakeMealStatusAll'");
		target.rbTakeMealStatusAll = finder.castView(view, R.id.rb_take_meal_status_all, "field 'rbTakeMealStatusAll'");
		// The rb_take_theirself view is stored in the field spelled rbTakeThireself; the field
		// name and the id differ in spelling.
		view = finder.findRequiredView(source, R.id.rb_take_theirself, "field 'rbTakeThireself'");
		target.rbTakeThireself = finder.castView(view, R.id.rb_take_theirself, "field 'rbTakeThireself'");
		view = finder.findRequiredView(source, R.id.rb_distribution, "field 'rbDistribution'");
		target.rbDistribution = finder.castView(view, R.id.rb_distribution, "field 'rbDistribution'");
		view = finder.findRequiredView(source, R.id.rb_distribution_all, "field 'rbDistributionAll'");
		target.rbDistributionAll = finder.castView(view, R.id.rb_distribution_all, "field 'rbDistributionAll'");
		view = finder.findRequiredView(source, R.id.rb_untake, "field 'rbUntake'");
		target.rbUntake = finder.castView(view, R.id.rb_untake, "field 'rbUntake'");
		view = finder.findRequiredView(source, R.id.rb_taked, "field 'rbTaked'");
		target.rbTaked = finder.castView(view, R.id.rb_taked, "field 'rbTaked'");
		// The rb_canceled id maps to the field rbCancles, so the two names cannot be matched by
		// simple search.
		view = finder.findRequiredView(source, R.id.rb_canceled, "field 'rbCancles'");
		target.rbCancles = finder.castView(view, R.id.rb_canceled, "field 'rbCancles'");
		// llContent is the outer container; ACT_Filter closes itself when it is clicked.
		view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
		target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
	}

	/**
	 * Clears exactly the 24 fields that bind assigned, dropping the target's references to its
	 * views; any use of these fields after this reads null.
	 */
	@Override public void unbind(T target) {
		target.ivArrowLeft = null;
		target.tvTitle = null;
		target.tvAdress = null;
		target.tvShopAddressSelected = null;
		target.tvCancel = null;
		target.tvConfirm = null;
		target.tvStartTime = null;
		target.tvEndTime = null;
		target.rgDate = null;
		target.rgDistribution = null;
		target.rgTakeMeal = null;
		target.rbToday = null;
		target.rbYesterday = null;
		target.rbTomorrow = null;
		target.rbThisWeek = null;
		target.rbThisMonth = null;
		target.rbTakeMealStatusAll = null;
		target.rbTakeThireself = null;
		target.rbDistribution = null;
		target.rbDistributionAll = null;
		target.rbUntake = null;
		target.rbTaked = null;
		target.rbCancles = null;
		target.llContent = null;
	}
}
